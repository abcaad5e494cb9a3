/*
 * Opens the screen for a tapped tool menu row. The row position comes from the view tag that
 * ToolMenuAdapter sets, and the row's label picks the target. Macros Calculator goes to
 * MacrosCalculatorActivity, Calorie Intake goes to CalorieGoalActivity, and the seven other labels
 * go to ToolActivity, each with its own TOOL_TYPE. The adapter's weight, height, age and gender
 * strings are passed as extras to every target except the macros calculator.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.MacrosCalculatorActivity;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.ToolActivity;

public class ToolItemClickListener implements View.OnClickListener {

    /**
     * Supplies the labels, the context used to start activities and the profile values; its fields
     * are read at click time, so later changes to them are picked up.
     */
    public final ToolMenuAdapter adapter;

    public ToolItemClickListener(ToolMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position recorded in ToolMenuAdapter.onBindViewHolder.
        int position = (int)v.getTag();

        Intent intent = null;
        // Labels are matched exactly, case included, against the strings ToolMenuAdapter shows, so
        // renaming a tool means changing this switch and the adapter's icon switch together.
        switch (adapter.items.get(position)){
            case "Macros Calculator":
                intent = new Intent(adapter.context, MacrosCalculatorActivity.class);
                intent.putExtra("screenType", "calculator");
                break;
            case "Calorie Intake":
                intent = new Intent(adapter.context, CalorieGoalActivity.class);
                // Calorie Intake uses screenType "calculate", unlike the macros screen's
                // "calculator".
                intent.putExtra("screenType", "calculate");
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "Body Mass Index (BMI)":
                intent = new Intent(adapter.context, ToolActivity.class);
                // BMI is TOOL_TYPE 1, and the same four profile extras follow in every
                // ToolActivity case, so ToolActivity gets the same keys whatever the type.
                intent.putExtra("TOOL_TYPE", 1);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "TDEE":
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 8);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "Basal Metabolic Rate (BMR)":
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 2);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "Resting Metabolic Rate (RMR)":
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 7);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "Ideal Weight":
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 4);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "Body Fat":
                intent = new Intent(adapter.context, ToolActivity.class);
                // Type 5 is also the value that the female and male click listeners test to show
                // or hide the hip input.
                intent.putExtra("TOOL_TYPE", 5);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
            case "Lean Body Mass":
                intent = new Intent(adapter.context, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 6);
                intent.putExtra("weightKg", adapter.weightKg);
                intent.putExtra("height", adapter.height);
                intent.putExtra("age", adapter.age);
                intent.putExtra("gender", adapter.gender);
                break;
        }
        adapter.context.startActivity(intent);
    }
}
