/*
 * Handles a tap on one cell of the date grid sheet. It finds the tapped date from the position
 * stored in the view's tag and writes it into the first or second comparison date of the sheet's
 * host screen. It then asks that screen to fetch the comparison and closes the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet;

import android.view.View;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ProgressComparisonActivity;

public class ComparisonOptionClickListener implements View.OnClickListener {
    public final DateGridSheet.DateAdapter adapter;

    public ComparisonOptionClickListener(DateGridSheet.DateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = ((Integer) view.getTag()).intValue();
        DateGridSheet.DateGridListener listener = adapter.sheet.listener;
        String date = adapter.dates.get(position);
        String selectedDate = adapter.selectedDate;
        // The sheet's listener is cast to the comparison screen, so this listener only works when
        // the sheet is hosted by ProgressComparisonActivity.
        ProgressComparisonActivity activity = (ProgressComparisonActivity) listener;
        try {
            // "first" fills the first comparison date, anything else the second one
            if (selectedDate.equalsIgnoreCase("first")) {
                activity.firstDate = date;
            } else {
                activity.secondDate = date;
            }
            activity.fetchMeasurementComparison();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        // This runs after the try and catch, so the sheet closes even when storing the date or
        // fetching throws.
        adapter.sheet.dismiss();
    }
}
