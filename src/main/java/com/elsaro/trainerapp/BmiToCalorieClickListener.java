/*
 * Click handler that opens CalorieGoalActivity in the "clientCalculate" screen mode. It forwards
 * the height, weight, age and gender held by the BMI results activity under lowercase keys.
 */
package com.elsaro.trainerapp;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;

public final class BmiToCalorieClickListener implements View.OnClickListener {
    public final BMIResultsActivity activity;

    public BmiToCalorieClickListener(BMIResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BMIResultsActivity resultsActivity = this.activity;
        Intent intent = new Intent(resultsActivity.getApplicationContext(), CalorieGoalActivity.class);
        intent.putExtra("screenType", "clientCalculate");
        // Only non-empty fields are forwarded, so the receiver sees a missing extra rather than ""
        // for anything the results screen did not get.
        if (!resultsActivity.height.isEmpty()) {
            intent.putExtra("height", resultsActivity.height);
        }
        if (!resultsActivity.weightKg.isEmpty()) {
            intent.putExtra("weightKg", resultsActivity.weightKg);
        }
        if (!resultsActivity.age.isEmpty()) {
            intent.putExtra("age", resultsActivity.age);
        }
        if (!resultsActivity.gender.isEmpty()) {
            intent.putExtra("gender", resultsActivity.gender);
        }
        // Always sent, and false when the results screen had no unit extra.
        intent.putExtra("isCentimeter", resultsActivity.isCentimeter);
        resultsActivity.startActivity(intent);
    }
}
