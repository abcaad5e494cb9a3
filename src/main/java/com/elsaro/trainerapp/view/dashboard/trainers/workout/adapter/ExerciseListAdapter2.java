/*
 * Shows a list of exercises in a RecyclerView, one row_search_exercise row for each entry in the
 * shared exercises list. Binding picks a thumbnail from the first non-empty video or image source,
 * fills the body-part, name and id texts, and stores the row position as a tag on the delete and
 * edit views. Clicks are handled by separate listener objects that read this adapter's public
 * fields, so those fields act as shared state: ExerciseEditClickListener2 reads the plan, day,
 * client, sequence and editor values and writes the intent field.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ExerciseListAdapter2 extends RecyclerView.Adapter {

    /**
     * Sequence number sent with the add screen's extras; both constructors set it, the short one
     * to 1.
     */
    public int sequenceForEdit = 1;
    public Context context;
    /**
     * Reused intent; ExerciseEditClickListener2 overwrites it on each click that starts the add
     * screen.
     */
    public Intent intent;
    /**
     * Kept by reference; getItemCount and every bind read it directly.
     */
    public ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exercises;
    public String workoutPlanId, workoutPlanName, selectDay, clientId;
    public ItemActionListener editor;

    /**
     * Short form for callers with no client: clientId becomes an empty string, sequenceForEdit
     * becomes 1 and the editor callback stays null.
     */
    public ExerciseListAdapter2(Context context, ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exercises, String workoutPlanId, String selectDay, String workoutPlanName) {
        this.context = context;
        this.exercises = exercises;
        this.workoutPlanId = workoutPlanId;
        this.selectDay = selectDay;
        this.workoutPlanName = workoutPlanName;
        this.clientId = "";
        this.sequenceForEdit = 1;
    }

    /**
     * Full constructor; a non-null callback makes edit clicks go to onAdvancedFilter instead of
     * starting a screen.
     */
    public ExerciseListAdapter2(Context context, ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exercises, String workoutPlanId, String selectDay, String workoutPlanName, String clientId, int sequenceForEdit, ItemActionListener editor) {
        this.context = context;
        this.exercises = exercises;
        this.workoutPlanId = workoutPlanId;
        this.selectDay = selectDay;
        this.workoutPlanName = workoutPlanName;
        this.clientId = clientId;
        this.sequenceForEdit = sequenceForEdit;
        this.editor = editor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_search_exercise, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is made by onCreateViewHolder, so this cast always holds.
        ExerciseViewHolder holderView = (ExerciseViewHolder) holder;
        // Any exception while binding is logged and the remaining steps are skipped, so a recycled
        // row may keep earlier values or listeners.
        try {

            // Sources are tried in a fixed order: uploaded video, third-party link, YouTube link,
            // exercise image, then the placeholder drawable; only the first non-empty one is used.
            // The video branches show placeholderImage and the image branches hide it.
            if (exercises.get(position).getVideoURL() != null && !exercises.get(position).getVideoURL().equalsIgnoreCase("")) {
                CommonUtils.showViews(holderView.placeholderImage);
                if (exercises.get(position).getVideoThumbnail() != null && !exercises.get(position).getVideoThumbnail().equalsIgnoreCase("")) {
                    CommonUtils.loadImage(context, holderView.thumbnailImage, exercises.get(position).getVideoThumbnail());
                } else {
                    holderView.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }
            } else if (exercises.get(position).getThirdPartyVideoLink() != null && !exercises.get(position).getThirdPartyVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(holderView.placeholderImage);
                if (exercises.get(position).getThirdPartyVideoLink() != null && !exercises.get(position).getThirdPartyVideoLink().equalsIgnoreCase("")) {
                    // The third-party link itself is loaded as the thumbnail image.
                    CommonUtils.loadImage(context, holderView.thumbnailImage, exercises.get(position).getThirdPartyVideoLink());
                } else {
                    holderView.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }
            } else if (exercises.get(position).getYoutubeVideoLink() != null && !exercises.get(position).getYoutubeVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(holderView.placeholderImage);
                // CommonUtils derives the thumbnail address from the YouTube link; a null or empty
                // result falls back to the placeholder drawable.
                String youtubeThumbnailUrl = CommonUtils.getYoutubeThumbnailUrl(exercises.get(position).getYoutubeVideoLink());
                if (youtubeThumbnailUrl != null && !youtubeThumbnailUrl.equalsIgnoreCase("")) {
                    CommonUtils.loadImage(context, holderView.thumbnailImage, youtubeThumbnailUrl);
                } else {
                    holderView.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }
            } else if (exercises.get(position).getExerciseGif() != null && exercises.get(position).getExerciseGif().contains(".") && !exercises.get(position).getExerciseGif().equalsIgnoreCase("") && !exercises.get(position).getExerciseGif().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                CommonUtils.hideViews(holderView.placeholderImage);
                // The extension is taken from the last dot; a null path or one with no dot shows
                // the default image below.
                if (exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                    // The suffix match ignores case, so "jump.GIF" is loaded as a GIF.
                    CommonUtils.loadGif(context, holderView.thumbnailImage, exercises.get(position).getExerciseGif());
                } else if (exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                        exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg") ||
                        exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                    // Example: "squat.png" or "squat.JPEG" loads as a still image.
                    CommonUtils.loadImage(context, holderView.thumbnailImage, exercises.get(position).getExerciseGif());
                } else {
                    // Any other suffix gets the placeholder, including a query after the
                    // extension: "a.gif?v=2" yields ".gif?v=2".
                    holderView.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }
            } else {
                CommonUtils.hideViews(holderView.placeholderImage);
                holderView.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);

            }

            // Only "0" means multi-series; any other value, such as "1" or null, counts as a
            // single exercise.
            if ("0".equalsIgnoreCase(exercises.get(position).getIsSingleExercise())) {
                holderView.typeText.setText("Multi-series exercise");
                holderView.typeText.setTextColor(context.getResources().getColor(R.color.status_rescheduled));
            } else {
                holderView.typeText.setText("Single Exercise");
                holderView.typeText.setTextColor(context.getResources().getColor(R.color.status_attended));
            }
            CommonUtils.hideViews(holderView.typeText);

            holderView.bodyPartText.setText(exercises.get(position).getCustomerWorkoutExerciseBodyPart());
            holderView.exerciseNameText.setText(exercises.get(position).getCustomerWorkoutExercise());
            holderView.exerciseIdText.setText(exercises.get(position).getCustomerWorkoutExerciseId());

            // The position is stored as a tag at bind time, and ExerciseEditClickListener2 reads
            // it back on click, so it is stale if the list changes without a rebind.
            holderView.deleteLayout.setTag(position);
            // A new listener is made on every bind, replacing the one from the row's previous use.
            holderView.deleteLayout.setOnClickListener(new OpenWorkoutDetailsClickListener(this));

            holderView.editButton.setTag(position);
            // This listener also keeps the holder, whose name text it reads on click.
            holderView.editButton.setOnClickListener(new ExerciseEditClickListener2(this, holderView));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here.
        return exercises.size();
    }

    /**
     * Inner, non-static class, so its constructor can use the adapter's context for the font.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public ImageView editButton;
        public ImageView thumbnailImage, placeholderImage;
        public TextView exerciseIdText, bodyPartText, typeText, exerciseNameText;
        public RelativeLayout deleteLayout;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            LinearLayout exerciseImageContainerLayout = itemView.findViewById(R.id.exerciseImageContainerLayout);
            thumbnailImage = itemView.findViewById(R.id.imageViewThumbnail);
            placeholderImage = itemView.findViewById(R.id.plyaForm);
            exerciseIdText = itemView.findViewById(R.id.textViewExcerciseID);
            exerciseNameText = itemView.findViewById(R.id.textViewExerciseName);
            bodyPartText = itemView.findViewById(R.id.textViewBodypart);
            editButton = itemView.findViewById(R.id.editButton);
            deleteLayout = itemView.findViewById(R.id.deleteLayout);
            typeText = itemView.findViewById(R.id.textViewType);
            // The regular font is applied once here, not on each bind.
            CommonUtils.applyFontRegular(context, typeText);
        }
    }

}
