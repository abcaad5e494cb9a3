/*
 * Shows one row per week-day name from CalculatorConstants.weekDayNames, using the grid or the
 * list row layout as showGrid says, and marks a row checked when its name is in selectedItems.
 * Each bind reads selectedItems afresh, so changing that list and notifying the adapter redraws
 * the ticks.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Arrays;
import java.util.List;

public class CheckableItemAdapter extends RecyclerView.Adapter {

    /**
     * Day names, matched by equality against weekDayNames entries; the list is held by reference,
     * not copied.
     */
    public List<String> selectedItems;
    public Context context;
    public boolean showGrid;

    public CheckableItemAdapter(
            Context context,
            boolean showGrid,
            List<String> selectedItems,
            String clientId,
            boolean makeSilentCall,
            boolean showTitles
    ) {
        this.context = context;
        this.showGrid = showGrid;
        this.selectedItems = selectedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(
                        showGrid ? R.layout.row_checkable_item_grid : R.layout.row_checkable_item,
                        parent,
                        false
                );
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        try {
            // position always lies within weekDayNames, because getItemCount returns that array's
            // length.
            vh.titleText.setText(CalculatorConstants.weekDayNames[position]);
            String dayName = CalculatorConstants.weekDayNames[position];
            // Same test as selectedItems.contains(dayName); a null list throws here and is only
            // logged, leaving the row's icon as it was.
            if (Arrays.asList(selectedItems.toArray()).contains(dayName)) {
                vh.iconView.setImageResource(R.drawable.ic_day_checked);
            } else {
                vh.iconView.setImageResource(R.drawable.ic_day_unchecked);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return CalculatorConstants.weekDayNames.length;
    }

    /**
     * An inner class, so its constructor can use the adapter's context to apply the regular font.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.item_text);
            iconView = itemView.findViewById(R.id.check_icon);

            CommonUtils.applyFontRegular(context, titleText);
        }
    }
}
