/*
 * Turns a tap on an analysis menu row into the launch of the matching analysis screen. The row's
 * label is read back from the holder and trimmed, and that label picks the branch, so the strings
 * ExerciseMenuAdapter puts on the rows must match these case strings exactly. Each branch builds a
 * new Intent and stores it in the adapter's shared intent field. It then copies the adapter's
 * customer id, and for body-part screens the client type, into extras before starting the activity
 * from the adapter's context.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.ExerciseGraphActivity;

public class AnalysisMenuClickListener implements View.OnClickListener {
    /**
     * Both are fixed at construction, and ExerciseMenuAdapter creates a new listener on every
     * bind, so the holder here is the one currently showing this row.
     */
    public final ExerciseMenuAdapter adapter;
    public final ExerciseMenuAdapter.ExerciseMenuViewHolder holder;

    public AnalysisMenuClickListener(ExerciseMenuAdapter adapter, ExerciseMenuAdapter.ExerciseMenuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        // The label is read at click time rather than looked up by position; a label matching no
        // case, such as an empty one, passes through the switch and nothing is launched.
        String session = holder.labelView.getText().toString().trim();
        switch (session) {
            case "Workout Analysis":
            case "Exercise Analysis":
                // Workout and Exercise labels share this branch: BodyPartAnalysisActivity with
                // BodyPartsOnly true and screen set to wtAnalysis.
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", "wtAnalysis");
                adapter.intent.putExtra("clientType", adapter.clientType);
                adapter.context.startActivity(adapter.intent);
                break;
            case "Cardio Analysis":
                // Same extras as the workout branch except that screen is cardioAnalysis, the
                // value BodyPartAdapter compares against when deciding to hide its row icons.
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", "cardioAnalysis");
                adapter.intent.putExtra("clientType", adapter.clientType);
                adapter.context.startActivity(adapter.intent);
                break;
            case "Running Analysis":
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", "runningAnalysis");
                adapter.intent.putExtra("clientType", adapter.clientType);
                adapter.context.startActivity(adapter.intent);
                break;
            case "Yoga Analysis":
                // Yoga rows pass screen wtAnalysis, the same value as the workout and weight
                // training branches, so the target screen receives identical extras apart from the
                // customer and client values.
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", "wtAnalysis");
                adapter.intent.putExtra("clientType", adapter.clientType);
                adapter.context.startActivity(adapter.intent);
                break;
            case "Diet Plan Analysis":
            case "Weekly Diet Analysis":
                // Both diet labels open DietAnalysisActivity with only the customer id and an
                // empty recordDate; no BodyPartsOnly, screen or clientType extra is added.
                adapter.intent = new Intent(adapter.context, DietAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.intent.putExtra("recordDate", "");
                adapter.context.startActivity(adapter.intent);
                break;
            case "Weight Training Analysis":
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", "wtAnalysis");
                adapter.intent.putExtra("clientType", adapter.clientType);
                adapter.context.startActivity(adapter.intent);
                break;
            case "Exercise Volume Graphs":
                // The volume graph screen gets only the customer id.
                adapter.intent = new Intent(adapter.context, ExerciseGraphActivity.class);
                adapter.intent.putExtra("customerUserId", adapter.customerUserId);
                adapter.context.startActivity(adapter.intent);
                break;
        }
    }
}
