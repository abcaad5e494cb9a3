/*
 * Opens an app chooser for a plain-text send intent addressed to the e-mail shown on the profile,
 * and does nothing for empty or dash placeholder text.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.view.View;

public class SendEmailClickListener implements View.OnClickListener {
    public final TrainerProfileActivity activity;

    public SendEmailClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // "-" is shown when no e-mail address is available
        if (!activity.emailText.getText().toString().equals("") && !activity.emailText.getText().toString().equals("-")) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            // EXTRA_EMAIL takes a String array of recipients, so the single trimmed address is
            // wrapped in a one-element array.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.emailText.getText().toString().trim()});
            // The chooser makes the user pick the sending app each time rather than going straight
            // to a default.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail"));
        }
    }
}
