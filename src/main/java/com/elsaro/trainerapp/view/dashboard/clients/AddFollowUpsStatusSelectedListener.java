/*
 * Turns the label picked in the follow-up status spinner into a short code and stores it on the
 * activity's convertibility field.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;
import android.widget.AdapterView;

public class AddFollowUpsStatusSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddFollowUpsActivity activity;

    public AddFollowUpsStatusSelectedListener(AddFollowUpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Labels must match exactly; any other text leaves convertibility unchanged.
        switch (parent.getItemAtPosition(pos).toString()) {
            case "Successful Follow Up":
                activity.convertibility = "SUCCESSFULL";
                break;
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
        }
    }

    /**
     * A cleared selection does nothing, so convertibility keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
