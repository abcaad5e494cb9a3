/*
 * Turns the label picked in the follow-up status spinner into the code stored in the activity's
 * convertibility field.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;
import android.widget.AdapterView;

public class FollowUpStatusSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FollowUpFilterActivity activity;

    public FollowUpStatusSelectedListener(FollowUpFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label must match exactly, case included. For example "Warm / Maybe" stores "WARM". A
        // label not listed leaves convertibility unchanged, and so does clearing the selection,
        // since onNothingSelected is empty.
        String selected = parent.getItemAtPosition(position).toString();
        switch (selected) {
            case "Hot":
                activity.convertibility = "HOT";
                break;
            case "Warm / Maybe":
                activity.convertibility = "WARM";
                break;
            case "Cold / Not So Interested":
                activity.convertibility = "COLD";
                break;
            case "Expected":
                activity.convertibility = "EXPT";
                break;
            case "Successful Follow Up":
                activity.convertibility = "SUCCESSFULL";
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
