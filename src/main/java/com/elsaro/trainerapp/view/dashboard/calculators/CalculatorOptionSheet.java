/*
 * Shows a bottom sheet listing option labels for one calculator choice and reports the picked row
 * to whichever host implements OptionSheetListener. Callers fill the static labels, values and
 * selectionType before showing the sheet. onCreateView finds the heading and list views.
 * onViewCreated sets the heading from selectionType and binds an OptionAdapter over those lists.
 * Each row click goes through OptionClickListener, which reads the row position from the view tag,
 * notifies the listener and dismisses the sheet. The listener is resolved in onAttach and cleared
 * in onDetach, so it is only valid while the sheet is attached.
 */
package com.elsaro.trainerapp.view.dashboard.calculators;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class CalculatorOptionSheet extends BottomSheetDialogFragment {

    public TextView titleView;
    /**
     * Static, so every sheet instance shares them and they must be filled before the sheet is
     * shown. labels and values are parallel lists read by the same row position: row 2 shows
     * labels.get(2) and reports values.get(2).
     */
    public static ArrayList<String> labels, values;
    public RecyclerView optionsList;
    /**
     * Compared case-insensitively against "goal" and "speed"; any other value keeps the heading
     * from the layout. If it is null, onViewCreated throws inside its try, so neither heading nor
     * list is set.
     */
    public static String selectionType;
    public OptionSheetListener listener;

    /**
     * A parent fragment is preferred as listener, with the host context as fallback; whichever is
     * used must implement OptionSheetListener or the cast throws ClassCastException here.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (OptionSheetListener) parent;
        }

        else {
            listener = (OptionSheetListener) context ;
        }
    }

    /**
     * Lookup failures are logged instead of thrown so a view is always returned; the fields may
     * then be null, and onViewCreated's own try absorbs the resulting error.
     */
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sheet_calculator_options, container, false);

        try {
            ViewGroup vsContainer = view.findViewById(R.id.container);
            titleView = view.findViewById(R.id.txtScreenHeading);
            optionsList = view.findViewById(R.id.calc_options_list);

            CommonUtils.applyFontLight(getContext(), titleView);
        }
        catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return view;
    }

    /**
     * Releasing the listener keeps the detached sheet from holding on to its host.
     */
    @Override public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        try {

            if (selectionType.equalsIgnoreCase("goal")) {
                titleView.setText("Select Goal");
            }

            else if (selectionType.equalsIgnoreCase("speed")) {
                titleView.setText("Select Speed");
            }

            // With an empty labels list no layout manager or adapter is set, so the sheet shows
            // only its heading.
            if (labels.size() > 0) {

                optionsList.setLayoutManager(new LinearLayoutManager(getContext()));
                optionsList.setHasFixedSize(false);
                optionsList.setNestedScrollingEnabled(false);
                // values goes first to match the adapter constructor's (values, labels, type)
                // order.
                optionsList.setAdapter(new OptionAdapter(CalculatorOptionSheet.values, labels, CalculatorOptionSheet.selectionType));
            }
        }
        catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * type is the sheet's selectionType; label and value come from the same row position.
     */
    public interface OptionSheetListener {
        void onGoalOptionSelected(String type, String label, String value);
    }

    /**
     * Keeps its own references to the lists and type passed in, plus the enclosing sheet, so
     * OptionClickListener can reach the sheet's listener and dismiss it.
     */
    public class OptionAdapter extends RecyclerView.Adapter {
        public ArrayList<String> labels, values;
        public String selectionType;
        final CalculatorOptionSheet sheet;

        public OptionAdapter(ArrayList<String> values, ArrayList<String> labels, String selectionType) {
            this.values = values;
            this.labels = labels;
            this.selectionType = selectionType;
            this.sheet = CalculatorOptionSheet.this;
        }

        @Override public int getItemCount() {
            // Row count follows labels, so values needs at least as many entries or the click
            // lookup throws.
            return labels.size();
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            OptionViewHolder item = (OptionViewHolder) holder;
            try {
                item.label.setText(labels.get(position));
                // The tag stores the adapter position as an Integer, which OptionClickListener
                // unboxes to index both lists.
                item.container.setTag(position);

                item.container.setOnClickListener(new com.elsaro.trainerapp.view.dashboard.calculators.OptionClickListener(this));
            }
            catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calculator_option, parent, false));
        }

        public class OptionViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView label;

            public OptionViewHolder(@NonNull View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.container);
                label = itemView.findViewById(R.id.txtName);

                // getContext() resolves to the enclosing sheet's context, not the row view's.
                CommonUtils.applyFontBold(getContext(), label);
            }
        }
    }
}
