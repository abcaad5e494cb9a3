/*
 * Opens the phone dialer with the number shown in the profile's phone text, and does nothing when
 * that text is empty or the placeholder dash.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialPhoneClickListener implements View.OnClickListener {
    public final TrainerProfileActivity activity;

    public DialPhoneClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // "-" is shown when no phone number is available
        if (!activity.phoneText.getText().toString().equals("") && !activity.phoneText.getText().toString().equals("-")) {
            // ACTION_DIAL only fills in the dialer, so the user still places the call. The text is
            // trimmed only here, so a whitespace-only value passes the check above and gives an
            // empty number.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneText.getText().toString().trim()));
            activity.startActivity(intent);
        }
    }
}
