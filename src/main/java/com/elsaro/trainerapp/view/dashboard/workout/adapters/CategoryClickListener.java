/*
 * Handles a tap on a category card from SubscriptionCategoriesAdapter. It reads the row index from
 * the view tag and the list and client settings from the adapter's public fields. With no callback
 * set, it picks one of three screens from the category's flags and starts it with the adapter's
 * client and check-in extras. With a callback set, it instead shows progress on the tracking
 * activity and asks WorkoutRepository to load that category's details there.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity.TrackWOActivityCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

public class CategoryClickListener implements View.OnClickListener {

    public final SubscriptionCategoriesAdapter adapter;

    public CategoryClickListener(SubscriptionCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position boxed as an Integer by onBindViewHolder, and the cast
        // unboxes it, so the tag must be set before the card can be clicked.
        int position = (int) v.getTag();
        if (adapter.categoryCallback == null) {
            Intent intent;
            // Only the exact string "0" marks a non-workout category; any other value goes to
            // WorkoutActivity.
            if (adapter.categories.get(position).getIsWorkout().equals("0")) {
                // A non-empty body-part id list goes to the exercise list, which receives it under
                // "ids"; null or "" goes to the generic details screen instead.
                if (adapter.categories.get(position).getBodyPartId() != null
                        && !adapter.categories.get(position).getBodyPartId().equals("")) {
                    intent = new Intent(adapter.context, ExercisesActivity.class);
                    intent.putExtra("categoryId", adapter.categories.get(position).getId());
                    intent.putExtra("title", adapter.categories.get(position).getTitle());
                    intent.putExtra("checkInID", adapter.checkInId);
                    intent.putExtra("ids", adapter.categories.get(position).getBodyPartId());
                    intent.putExtra("clientId",adapter.clientId);
                    intent.putExtra("makeSilentCall",adapter.makeSilentCall);
                    intent.putExtra("performanceFlow",adapter.performanceFlow);
                    intent.putExtra("clientType",adapter.clientType);
                } else {
                    // This screen receives the title under "name" plus the image, while
                    // ExercisesActivity takes it under "title".
                    intent = new Intent(adapter.context, OtherFitnessDetailsActivity.class);
                    intent.putExtra("categoryId", adapter.categories.get(position).getId());
                    intent.putExtra("name", adapter.categories.get(position).getTitle());
                    intent.putExtra("image", adapter.categories.get(position).getImage());
                    intent.putExtra("checkInID", adapter.checkInId);
                    intent.putExtra("clientId",adapter.clientId);
                    intent.putExtra("makeSilentCall",adapter.makeSilentCall);
                    intent.putExtra("performanceFlow",adapter.performanceFlow);
                    intent.putExtra("clientType",adapter.clientType);
                }
            } else {
                intent = new Intent(adapter.context, WorkoutActivity.class);
                intent.putExtra("categoryId", adapter.categories.get(position).getId());
                intent.putExtra("clientId",adapter.clientId);
                intent.putExtra("checkInID", adapter.checkInId);
                intent.putExtra("makeSilentCall",adapter.makeSilentCall);
                intent.putExtra("performanceFlow",adapter.performanceFlow);
                // Only WorkoutActivity receives the client name.
                intent.putExtra("clientName",adapter.clientName);
                intent.putExtra("clientType",adapter.clientType);
            }
            adapter.context.startActivity(intent);
        } else {
            // With a callback set, the category's data is loaded on the tracking screen instead
            String title = adapter.categories.get(position).getTitle();
            String categoryId = adapter.categories.get(position).getId();
            String clientId = adapter.clientId;
            // Callback mode requires the callback to be a TrackWOActivityCallback; any other
            // implementation makes this cast throw ClassCastException.
            TrackWOActivityCallback callback = (TrackWOActivityCallback) adapter.categoryCallback;
            CommonUtils.showProgress(callback.activity);
            // The check-in id is read from the tracking activity's own intent, because the
            // callback-mode adapter constructor leaves checkInId as an empty string.
            new WorkoutRepository(callback.activity, TrackWOActivityCallback.class.getName())
                    .loadOtherFitnessDetails(categoryId, callback.activity.getIntent().getStringExtra("checkInID"), clientId);
        }
    }
}
