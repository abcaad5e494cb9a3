package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.view.View;

/**
 * this is an simple class to handle click events and then
 * finish the activity
 */
public class FinishActivityListener implements View.OnClickListener {

    /*****************************************************************************
     ********************************** BUTTON LISTENER VARIABLES *******************
     ******************************************************************************/

    public final YDLFormActivity activity;

    /**
     * This listener holds the activity it finishes. It closes that activity on any click.
     */
    public FinishActivityListener(YDLFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
