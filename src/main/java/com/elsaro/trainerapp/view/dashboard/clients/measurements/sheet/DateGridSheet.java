/*
 * Shows a dialog with a three-column grid of dates from the static dates list, reformatting each
 * from yyyy-MM-dd to dd/MM/yyyy. Callers set the static dates, and optionally selectedDate, before
 * showing the sheet, because onCreateView reads them when it builds the adapter. onAttach requires
 * the parent fragment, or the host context when there is no parent, to implement DateGridListener.
 * Each cell stores its position in its tag, and its click goes to ComparisonOptionClickListener
 * together with the adapter.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Date;
import java.util.List;

import com.elsaro.trainerapp.R;

public class DateGridSheet extends DialogFragment {

    public DateGridListener listener;
    public View rootView;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    /**
     * These are static, so they are shared by every instance and keep their values after
     * dismissal. dates must be non-null by the time the grid is laid out, because getItemCount
     * reads it outside any try.
     */
    public static List<String> dates;
    public static String selectedDate = "";

    public DateGridSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the custom theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sheet_date_grid, container, false);

        try {
            recyclerView = rootView.findViewById(R.id.recyclerView);
            closeButton = rootView.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateGridSheet.this.dismiss();
                }
            });
            // The adapter captures the static values as they are at view creation.
            DateAdapter dateAdapter = new DateAdapter(getContext(), dates, selectedDate);
            // Three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(dateAdapter);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // The cast runs outside a try, so a host that does not implement DateGridListener
            // throws ClassCastException on attach.
            listener = (DateGridListener) parentFragment;
        } else {
            listener = (DateGridListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface DateGridListener {

    }

    public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> dates;
        public String selectedDate;
        /**
         * The sheet this adapter belongs to, read by ComparisonOptionClickListener.
         */
        public DateGridSheet sheet = DateGridSheet.this;

        public DateAdapter(Context context, List<String> dates, String selectedDate) {
            this.context = context;
            this.dates = dates;
            this.selectedDate = selectedDate;
        }

        @Override
        public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_grid_date, parent, false);
            return new DateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            try {
                // Each string must match yyyy-MM-dd. A parse failure is caught and logged, leaving
                // that cell without text or a click listener.
                Date calDate = CommonUtils.parseDate(dates.get(position), "yyyy-MM-dd");
                String date = CommonUtils.formatDate(calDate, "dd/MM/yyyy");
                dateViewHolder.dateText.setText(date);
                // The position is stored in the tag, and the click listener receives this adapter,
                // so the tapped cell can be mapped back to its date.
                dateViewHolder.container.setTag(position);
                dateViewHolder.container.setOnClickListener(new ComparisonOptionClickListener(this));
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        public class DateViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public TextView dateText;

            public DateViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                dateText = itemView.findViewById(R.id.dateText);
            }
        }
    }

}
