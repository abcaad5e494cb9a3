/*
 * Maps the label chosen in a spinner to the response code stored on FollowUpFilterActivity.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;
import android.widget.AdapterView;

public class ResponseSelectListener implements AdapterView.OnItemSelectedListener {
    public final FollowUpFilterActivity activity;

    public ResponseSelectListener(FollowUpFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // Labels are matched exactly, including case. All five "Not Interested-" labels collapse
        // into NOT_INTERESTED, so the specific reason is not kept; for example, "Not Interested-
        // Relocated" gives NOT_INTERESTED. Any other label leaves the previous response unchanged.
        switch (item) {
            case "Not Interested- Wrong Number":
            case "Not Interested- Rate to High":
            case "Not Interested- Relocated":
            case "Not Interested- Joined Another Gym":
            case "Not Interested- Other":
                this.activity.response = "NOT_INTERESTED";
                break;
            case "Successful Follow Up":
                this.activity.response = "SUCCESSFULL";
                break;
            case "Follow Up Again":
                this.activity.response = "AGAIN_FOLLOW_UP";
                break;
            case "Open Follow Up":
                this.activity.response = "OPEN";
                break;
            case "Closed":
                this.activity.response = "CLOSED";
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
