/*
 * Bottom sheet that lists filter strings, one row for each entry of the static filterOptions list.
 * onAttach picks which object receives callbacks. onCreateView inflates the layout and looks up
 * the title, the list and two buttons. onViewCreated runs after onCreateView and gives the list a
 * layout manager and a FilterAdapter over filterOptions. Each bound row gets a
 * FilterOptionClickListener built from the adapter, the row position and the holder, and the
 * adapter's sheet field lets that listener reach the enclosing sheet.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class FilterBottomSheet extends BottomSheetDialogFragment {
    /**
     * Assigned in onAttach and set back to null in onDetach, so it is only non-null while the
     * sheet is attached.
     */
    public FilterSelectListener listener;
    public RecyclerView filterList;
    public Button clearButton, applyButton;
    public TextView titleVw;
    public View rootView;
    /**
     * Static, so every instance shares it, and it must be assigned before onViewCreated runs. The
     * adapter keeps a reference to this same list object.
     */
    public static List<String> filterOptions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes priority over the host context as the callback target. Whichever
        // is chosen must implement FilterSelectListener, or the cast throws ClassCastException
        // during attach.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null)
            listener = (FilterSelectListener) parentFragment;
        else
            listener = (FilterSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_filter, container, false);
        // If a lookup or the font step fails, the error is logged and the partly filled root view
        // is still returned, so fields assigned later in this block may stay null.
        try {
            RelativeLayout containerLayout = rootView.findViewById(R.id.container);
            titleVw = rootView.findViewById(R.id.bottomTitle);
            filterList = rootView.findViewById(R.id.filterList);
            clearButton = rootView.findViewById(R.id.clearButton);
            applyButton = rootView.findViewById(R.id.applyButton);
            CommonUtils.applyFontLight(getContext(), titleVw, applyButton, clearButton);
            titleVw.setText("Select Filter");
        } catch (Exception exp) {
            AppLog.logError(exp.getLocalizedMessage());
        }

        return rootView;
    }

    public interface FilterSelectListener {
        void onFilterSelected(String filter);
    }


    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // filterList is assigned in onCreateView, so this step depends on that lookup having
            // succeeded; a null list ends up in the catch below.
            filterList.setLayoutManager(new LinearLayoutManager(getContext()));
            // A null filterOptions is not caught here; getItemCount then reports an empty
            // list.
            FilterAdapter adapter = new FilterAdapter(filterOptions);
            filterList.setAdapter(adapter);
        } catch (Exception exp) {
            AppLog.logError(exp.getLocalizedMessage());
        }
    }

    /**
     * An inner class, so its holders can call the sheet's getContext() when they apply fonts.
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> items;
        // enclosing sheet, reached by FilterOptionClickListener
        public final FilterBottomSheet sheet = FilterBottomSheet.this;

        public FilterAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View filterView = StringOps.inflateView(parent, R.layout.filter_item, parent, false);
            return new FilterItemHolder(filterView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FilterItemHolder filterholder = (FilterItemHolder) holder;
            try {
                // Any exception while binding a row, such as an index past the end of items, is
                // logged and leaves that row without text or a click handler.
                filterholder.label.setText(items.get(position));
                filterholder.label.setOnClickListener(new FilterOptionClickListener(this, position, filterholder));
            } catch (Exception exp) {
                AppLog.logError(exp.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class FilterItemHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public FilterItemHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.text);
                CommonUtils.applyFontRegular(getContext(), label);
            }
        }
    }
}
