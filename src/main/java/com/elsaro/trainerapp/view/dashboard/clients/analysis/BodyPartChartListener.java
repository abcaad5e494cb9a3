/*
 * Listener for a pie chart. Both callbacks forward to the activity's updateStats with a flag and
 * an index. A picked slice passes false and the entry's x index; clearing the selection passes
 * true and NO_SELECTION.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Pie chart taps on the body part analysis screen: a slice shows that body part's figures, a tap
 * off the slices goes back to the totals.
 */
public class BodyPartChartListener implements OnChartValueSelectedListener {
    /**
     * Held for the listener's lifetime so each chart callback can reach the same activity.
     */
    public final BodyPartAnalysisActivity activity;

    public BodyPartChartListener(BodyPartAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
        // Slices were added in filteredSessions order, so the x index is the session's index.
        activity.updateStats(false, entry.getXIndex());
    }

    @Override
    public void onNothingSelected() {
        activity.updateStats(true, BodyPartAnalysisActivity.NO_SELECTION);
    }
}
