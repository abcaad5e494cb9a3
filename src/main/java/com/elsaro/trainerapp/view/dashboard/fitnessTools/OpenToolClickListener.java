/*
 * Starts a new ToolActivity with TOOL_TYPE 3 whatever view was clicked, passing no other extras.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.content.Intent;
import android.view.View;

public class OpenToolClickListener implements View.OnClickListener {

    public final ToolActivity activity;

    public OpenToolClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ToolActivity.class);
        intent.putExtra("TOOL_TYPE", 3);
        activity.startActivity(intent);
    }
}
