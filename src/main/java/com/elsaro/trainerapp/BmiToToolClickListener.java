/*
 * Click handler that opens ToolActivity with TOOL_TYPE 1 and fixed starting values.
 */
package com.elsaro.trainerapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.fitnessTools.ToolActivity;

public final class BmiToToolClickListener implements View.OnClickListener {
    public final BMIResultsActivity activity;

    public BmiToToolClickListener(BMIResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity resultsActivity = activity;
        Intent intent = new Intent(resultsActivity, ToolActivity.class);
        intent.putExtra("TOOL_TYPE", 1);
        // Weight "0.0", height and age "0", and gender "male" are constants. None of the results
        // activity's own fields are passed, unlike the calorie button.
        intent.putExtra("weightKg", "0.0");
        intent.putExtra("height", "0");
        intent.putExtra("age", "0");
        intent.putExtra("gender", "male");
        resultsActivity.startActivity(intent);
    }
}
