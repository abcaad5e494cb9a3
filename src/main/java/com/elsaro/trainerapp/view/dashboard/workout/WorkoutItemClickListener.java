package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

/**
 * Opens the screen for a tapped session. The view's tag must hold the Integer position in the
 * adapter's sessions list.
 */
public class WorkoutItemClickListener implements View.OnClickListener {
    private final NewDetailedStatsActivity.BodyPartSessionsAdapter item;

    public WorkoutItemClickListener(NewDetailedStatsActivity.BodyPartSessionsAdapter item) {
        this.item = item;
    }

    public void onClick(View view) {
        int itemPosition = (Integer) view.getTag();
        // Sessions without a check-in id are ignored on tap.
        if (this.item.sessions.get(itemPosition).getCheckedInId() != null &&
                !this.item.sessions.get(itemPosition).getCheckedInId().equals("")) {
            // An empty title routes to TrackWOActivity and takes precedence over diary mode.
            if (this.item.sessions.get(itemPosition).getTitle().equals("")) {
                Intent intent = new Intent(this.item.context, TrackWOActivity.class);
                intent.putExtra("checkInID", this.item.sessions.get(itemPosition).getCheckedInId());
                intent.putExtra("showRecordedAlert", true);
                intent.putExtra("Route", this.item.sessions.get(itemPosition).getType());
                intent.putExtra("id", this.item.sessions.get(itemPosition).getBodyPartId());
                intent.putExtra("name", this.item.sessions.get(itemPosition).getTitle());
                intent.putExtra("image", this.item.sessions.get(itemPosition).getImage());
                intent.putExtra("categoryType", this.item.sessions.get(itemPosition).getType());
                intent.putExtra("categoryId", this.item.sessions.get(itemPosition).getBodyPartId());
                intent.putExtra("performanceFlow", true);
                intent.putExtra("clientId", this.item.activity.userId);
                intent.putExtra("userType", this.item.userType);
                this.item.activity.startActivity(intent);
            } else if (this.item.diaryMode) {
                Intent intent2 = new Intent(this.item.context, DiaryListActivity.class);
                intent2.putExtra("customerUserId", this.item.activity.userId);
                intent2.putExtra("customerUserType", this.item.userType);
                intent2.putExtra("checkInId", this.item.sessions.get(itemPosition).getCheckedInId());
                intent2.putExtra("diaryType", "WORKOUT");
                this.item.context.startActivity(intent2);
            } else {
                Intent intent3;
                // An empty or "EXERCISES" type opens ExercisesActivity; any other type opens
                // OtherFitnessDetailsActivity. A null type opens OtherFitnessDetailsActivity.
                if ((this.item.sessions.get(itemPosition).getType() != null && this.item.sessions.get(itemPosition).getType().equals("")) || "EXERCISES".equals(this.item.sessions.get(itemPosition).getType())) {
                    intent3 = new Intent(this.item.context, ExercisesActivity.class);
                    intent3.putExtra("checkInID", this.item.sessions.get(itemPosition).getCheckedInId());
                    intent3.putExtra("categoryType", this.item.sessions.get(itemPosition).getType());
                    intent3.putExtra("ids", this.item.sessions.get(itemPosition).getBodyPartId());
                    intent3.putExtra("performanceFlow", true);
                    intent3.putExtra("clientId", this.item.activity.userId);
                    intent3.putExtra("userType", this.item.userType);
                } else {
                    intent3 = new Intent(this.item.context, OtherFitnessDetailsActivity.class);
                    intent3.putExtra("checkInID", this.item.sessions.get(itemPosition).getCheckedInId());
                    intent3.putExtra("name", this.item.sessions.get(itemPosition).getTitle());
                    intent3.putExtra("image", this.item.sessions.get(itemPosition).getImage());
                    intent3.putExtra("categoryType", this.item.sessions.get(itemPosition).getType());
                    intent3.putExtra("categoryId", this.item.sessions.get(itemPosition).getCatId());
                    intent3.putExtra("performanceFlow", true);
                    intent3.putExtra("clientId", this.item.activity.userId);
                    intent3.putExtra("userType", this.item.userType);
                }
                this.item.activity.startActivity(intent3);
            }
        }
    }
}
