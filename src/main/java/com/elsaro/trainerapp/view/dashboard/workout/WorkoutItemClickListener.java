/*
 * Handles a tap on a body-part session row and chooses which screen to open for it. Rows with no
 * check-in id do nothing. For the rest, an empty title opens workout tracking, diary mode opens
 * that check-in's workout diary, and any other row opens the exercises screen or the other-fitness
 * details screen depending on the session type. The target screens get the client id and user type
 * from the adapter and its activity, along with performanceFlow set to true.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

public class WorkoutItemClickListener implements View.OnClickListener {
    private final NewDetailedStatsActivity.BodyPartSessionsAdapter adapter;

    public WorkoutItemClickListener(NewDetailedStatsActivity.BodyPartSessionsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The row's position comes from the clicked view's tag, so the adapter must tag each row
        // view with an Integer. A missing tag throws a NullPointerException when it is unboxed.
        int itemPosition = (Integer) view.getTag();
        // A session with a null or empty check-in id does not react to the tap.
        if (this.adapter.sessions.get(itemPosition).getCheckedInId() != null &&
                !this.adapter.sessions.get(itemPosition).getCheckedInId().equals("")) {
            // An empty title is checked before diaryMode, so a row with an empty title opens
            // tracking even when diary mode is on.
            if (this.adapter.sessions.get(itemPosition).getTitle().equals("")) {
                // Opens tracking with the recorded-workout alert shown. The body-part id is sent
                // as both "id" and "categoryId", and the type as both "Route" and "categoryType".
                Intent intent = new Intent(this.adapter.context, TrackWOActivity.class);
                intent.putExtra("checkInID", this.adapter.sessions.get(itemPosition).getCheckedInId());
                intent.putExtra("showRecordedAlert", true);
                intent.putExtra("Route", this.adapter.sessions.get(itemPosition).getType());
                intent.putExtra("id", this.adapter.sessions.get(itemPosition).getBodyPartId());
                intent.putExtra("name", this.adapter.sessions.get(itemPosition).getTitle());
                intent.putExtra("image", this.adapter.sessions.get(itemPosition).getImage());
                intent.putExtra("categoryType", this.adapter.sessions.get(itemPosition).getType());
                intent.putExtra("categoryId", this.adapter.sessions.get(itemPosition).getBodyPartId());
                intent.putExtra("performanceFlow", true);
                intent.putExtra("clientId", this.adapter.activity.userId);
                intent.putExtra("userType", this.adapter.userType);
                this.adapter.activity.startActivity(intent);
            } else if (this.adapter.diaryMode) {
                Intent diaryIntent = new Intent(this.adapter.context, DiaryListActivity.class);
                diaryIntent.putExtra("customerUserId", this.adapter.activity.userId);
                diaryIntent.putExtra("customerUserType", this.adapter.userType);
                diaryIntent.putExtra("checkInId", this.adapter.sessions.get(itemPosition).getCheckedInId());
                diaryIntent.putExtra("diaryType", "WORKOUT");
                this.adapter.context.startActivity(diaryIntent);
            } else {
                Intent detailsIntent;
                // An empty or "EXERCISES" type opens ExercisesActivity; any other type opens
                // OtherFitnessDetailsActivity. A null type opens OtherFitnessDetailsActivity.
                if ((this.adapter.sessions.get(itemPosition).getType() != null && this.adapter.sessions.get(itemPosition).getType().equals("")) || "EXERCISES".equals(this.adapter.sessions.get(itemPosition).getType())) {
                    // The exercises screen receives the body-part id under the key "ids".
                    detailsIntent = new Intent(this.adapter.context, ExercisesActivity.class);
                    detailsIntent.putExtra("checkInID", this.adapter.sessions.get(itemPosition).getCheckedInId());
                    detailsIntent.putExtra("categoryType", this.adapter.sessions.get(itemPosition).getType());
                    detailsIntent.putExtra("ids", this.adapter.sessions.get(itemPosition).getBodyPartId());
                    detailsIntent.putExtra("performanceFlow", true);
                    detailsIntent.putExtra("clientId", this.adapter.activity.userId);
                    detailsIntent.putExtra("userType", this.adapter.userType);
                } else {
                    detailsIntent = new Intent(this.adapter.context, OtherFitnessDetailsActivity.class);
                    detailsIntent.putExtra("checkInID", this.adapter.sessions.get(itemPosition).getCheckedInId());
                    detailsIntent.putExtra("name", this.adapter.sessions.get(itemPosition).getTitle());
                    detailsIntent.putExtra("image", this.adapter.sessions.get(itemPosition).getImage());
                    detailsIntent.putExtra("categoryType", this.adapter.sessions.get(itemPosition).getType());
                    // On this path the category id comes from getCatId, not from the body-part id
                    // that the other branches send.
                    detailsIntent.putExtra("categoryId", this.adapter.sessions.get(itemPosition).getCatId());
                    detailsIntent.putExtra("performanceFlow", true);
                    detailsIntent.putExtra("clientId", this.adapter.activity.userId);
                    detailsIntent.putExtra("userType", this.adapter.userType);
                }
                // Both branches start their screen from the adapter's activity, whereas the diary
                // path starts from the adapter's context.
                this.adapter.activity.startActivity(detailsIntent);
            }
        }
    }
}
