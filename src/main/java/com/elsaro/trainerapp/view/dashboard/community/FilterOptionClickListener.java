/*
 * Click listener built for one row by the filter sheet's adapter, holding that row's position. On
 * a click it reads the option text from adapter.items at that position, forwards it to the sheet's
 * listener if one is set, and dismisses the sheet whether or not a listener exists.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.view.View;

/**
 * Sends the tapped filter option to the sheet's FilterSelectListener and closes the sheet. The
 * "Clear" option is sent as an empty filter.
 */
public class FilterOptionClickListener implements View.OnClickListener {
    public final FilterBottomSheet.FilterAdapter adapter;
    public final int position;
    public final FilterBottomSheet.FilterAdapter.FilterItemHolder holder;

    public FilterOptionClickListener(FilterBottomSheet.FilterAdapter adapter, int position,
                                     FilterBottomSheet.FilterAdapter.FilterItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String option = adapter.items.get(position);
        if (adapter.sheet.listener != null) {
            adapter.sheet.listener.onFilterSelected(option.equalsIgnoreCase("Clear") ? "" : option);
        }
        adapter.sheet.dismiss();
    }
}
