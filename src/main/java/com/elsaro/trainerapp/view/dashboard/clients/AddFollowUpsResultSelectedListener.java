/*
 * Turns the label picked in the follow-up result spinner into a status code and stores it on the
 * activity's response field, where later activity code can read it.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.view.View;
import android.widget.AdapterView;

public class AddFollowUpsResultSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddFollowUpsActivity activity;

    public AddFollowUpsResultSelectedListener(AddFollowUpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Matching uses the item's exact toString text, including case and spacing. A label with
        // no case leaves response at its previous value.
        switch (parent.getItemAtPosition(pos).toString()) {
            case "Successful Follow Up":
                activity.response = "SUCCESSFULL";
                break;
            case "Open Follow Up":
                activity.response = "OPEN";
                break;
            case "Follow Up Again":
                activity.response = "AGAIN_FOLLOW_UP";
                break;
            // Five different "Not Interested" labels all collapse to the same NOT_INTERESTED code,
            // so the specific reason is not kept in response.
            case "Not Interested- Wrong Number":
                activity.response = "NOT_INTERESTED";
                break;
            case "Not Interested- Rate to High":
                activity.response = "NOT_INTERESTED";
                break;
            case "Not Interested- Relocated":
                activity.response = "NOT_INTERESTED";
                break;
            case "Not Interested- Joined Another Gym":
                activity.response = "NOT_INTERESTED";
                break;
            case "Not Interested- Other":
                activity.response = "NOT_INTERESTED";
                break;
            case "Closed":
                activity.response = "CLOSED";
                break;
        }
    }

    /**
     * Nothing happens when the selection is cleared, so response keeps whatever was last set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
