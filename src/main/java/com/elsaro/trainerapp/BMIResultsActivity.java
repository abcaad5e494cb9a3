/*
 * Shows a BMI result passed in through intent extras and offers two follow-up screens. onCreate
 * copies each extra into a public field and keeps the empty-string default (or false) when an
 * extra is absent. It then fills the score, category and description views from those fields. The
 * category string picks one color shared by the score and category text, and the description's
 * length decides whether its card is filled or hidden. The two click listeners read the height,
 * weight, age, gender and isCentimeter fields back off this activity when tapped, so they see
 * whatever onCreate stored.
 */
package com.elsaro.trainerapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.elsaro.trainerapp.utils.CommonUtils;

public class BMIResultsActivity extends AppCompatActivity {

    public Intent intent;
    /**
     * An empty string means "not supplied"; every later check on these fields tests isEmpty.
     */
    public String bmiScore = "";
    public String bmiCategory = "";
    public String bmiDescription = "";

    /**
     * Public because BmiToCalorieClickListener reads these values directly when its button is
     * tapped.
     */
    public String height = "";
    public String weightKg = "";
    public String age = "";
    public String gender = "";
    /**
     * Stays false unless the IS CENTIMETER extra is present.
     */
    public boolean isCentimeter;

    public TextView bmiValueView, categoryView, descriptionView;
    public CardView cardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_results);


        cardView = findViewById(R.id.youll_need_calculator);
        bmiValueView = findViewById(R.id.results_bmi_value);
        categoryView = findViewById(R.id.results_bmi_status);
        descriptionView = findViewById(R.id.results_bmi_status_description);

        intent = getIntent();
        if (intent.hasExtra("BMI SCORE")) {
            bmiScore = intent.getStringExtra("BMI SCORE");
        }
        if (intent.hasExtra("HEIGHT")) {
            height = intent.getStringExtra("HEIGHT");
        }
        if (intent.hasExtra("GENDER")) {
            gender = intent.getStringExtra("GENDER");
        }
        if (intent.hasExtra("WEIGHT")) {
            weightKg = intent.getStringExtra("WEIGHT");
        }
        if (intent.hasExtra("IS CENTIMETER")) {
            isCentimeter = intent.getBooleanExtra("IS CENTIMETER", false);
        }
        if (intent.hasExtra("AGE")) {
            age = intent.getStringExtra("AGE");
        }
        // The category text arrives under the BMI UNIT key.
        if (intent.hasExtra("BMI UNIT")) {
            bmiCategory = intent.getStringExtra("BMI UNIT");
        }
        if (intent.hasExtra("BMI DESCRIPTION")) {
            bmiDescription = intent.getStringExtra("BMI DESCRIPTION");
        }

        // An empty score leaves the layout's own text in the view.
        if (!bmiScore.isEmpty()) {
            bmiValueView.setText(bmiScore);
        }

        if (!bmiCategory.isEmpty()) {
            categoryView.setText(bmiCategory);
            // Matching is exact and case-sensitive, so any other text, such as "Overweight" or
            // "Underweight", falls through to the gray default.
            switch (bmiCategory) {
                case "Normal":
                    categoryView.setTextColor(getResources().getColor(R.color.md_green_900));
                    bmiValueView.setTextColor(getResources().getColor(R.color.md_green_900));
                    break;
                case "Over weight":
                    categoryView.setTextColor(getResources().getColor(R.color.colorPrimaryDarker));
                    bmiValueView.setTextColor(getResources().getColor(R.color.colorPrimaryDarker));
                    break;
                case "Obesity":
                    categoryView.setTextColor(getResources().getColor(R.color.md_red_700));
                    bmiValueView.setTextColor(getResources().getColor(R.color.md_red_700));
                    break;
                case "Severe Obesity":
                    categoryView.setTextColor(getResources().getColor(R.color.md_pink_900));
                    bmiValueView.setTextColor(getResources().getColor(R.color.md_pink_900));
                    break;
                default:
                    categoryView.setTextColor(getResources().getColor(R.color.md_gray_900));
                    bmiValueView.setTextColor(getResources().getColor(R.color.md_gray_900));
            }
        }

        // An empty description leaves the card as the layout defines it. One or two characters
        // hide the whole card: "ok" (length 2) is hidden, while "Low" (length 3) is shown.
        if (!bmiDescription.isEmpty()) {
            if (bmiDescription.length() > 2) {
                descriptionView.setText(bmiDescription);
            } else {
                CommonUtils.hideViews(cardView);
            }
        }

        // Each listener keeps a reference to this activity and reads its fields only at click
        // time.
        findViewById(R.id.start_calorie_calculator).setOnClickListener(new BmiToCalorieClickListener(this));
        findViewById(R.id.start_macros_calculator).setOnClickListener(new BmiToToolClickListener(this));
    }
}
