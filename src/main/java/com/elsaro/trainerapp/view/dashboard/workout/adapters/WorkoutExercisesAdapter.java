/*
 * Shows workout exercises as cards with a name, type, body part, a media preview, and optional
 * sets/reps/time and log button. Each bind picks the preview source in a fixed order of
 * preference. It also tags the card and log button with the position, so
 * WorkoutDetailsClickListener and LogWorkoutClickListener, each given this adapter, can handle
 * taps. The card width is derived from the screen width when one was given.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.WorkoutDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class WorkoutExercisesAdapter extends RecyclerView.Adapter<WorkoutExercisesAdapter.WorkoutExerciseViewHolder> {

    public List<WorkoutDO> workouts;
    public Context context;
    public int screenWidth;
    public boolean showLogButton, showDetails;
    /**
     * A default text that the full constructor always overwrites and the short constructor keeps.
     */
    public String logButtonText = "Log Exercise";
    public String checkInId;
    public String clientId;
    public boolean makeSilentCall = false;

    public WorkoutExercisesAdapter(Context context, List<WorkoutDO> workouts, int screenwidth, boolean showDetails,
                                   boolean showLogButton, String logButtonText, String checkInID,String clientId,boolean makeSilentCall) {
        this.workouts = workouts;
        this.context = context;
        this.screenWidth = screenwidth;
        this.showLogButton = showLogButton;
        this.showDetails = showDetails;
        this.logButtonText = logButtonText;
        this.checkInId = checkInID;
        this.clientId = clientId;
        this.makeSilentCall = makeSilentCall;
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /**
     * An inner class, so the constructor can reach the adapter's context for fonts.
     */
    public class WorkoutExerciseViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView exerciseName, exerciseType, bodyPart;
        public ImageView exerciseImage, playIcon;
        public LinearLayout detailsLayout;
        public TextView logButton;
        public TextView setsLabel, repsLabel, timeLabel;
        public TextView setsValue, repsValue, timeValue;

        public WorkoutExerciseViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.container);
            logButton = view.findViewById(R.id.logBtn);
            detailsLayout = view.findViewById(R.id.info_container);
            LinearLayout layout1 = view.findViewById(R.id.time_container);
            timeValue = view.findViewById(R.id.timeValue);
            timeLabel = view.findViewById(R.id.time_label);
            LinearLayout layout2 = view.findViewById(R.id.reps_container);
            repsValue = view.findViewById(R.id.repsValue);
            repsLabel = view.findViewById(R.id.reps_label);
            LinearLayout layout3 = view.findViewById(R.id.sets_container);
            setsValue = view.findViewById(R.id.setsValue);
            setsLabel = view.findViewById(R.id.sets_label);
            bodyPart = view.findViewById(R.id.bodyPart);
            exerciseType = view.findViewById(R.id.exerciseType);
            exerciseName = view.findViewById(R.id.exerciseName);
            exerciseImage = view.findViewById(R.id.exerciseImage);
            RelativeLayout imageBg = view.findViewById(R.id.image_container);
            playIcon = view.findViewById(R.id.playBtn);
            // Only the name gets the light font; the other texts, including the log button, get
            // the regular one.
            CommonUtils.applyFontLight(context, exerciseName);
            CommonUtils.applyFontRegular(context, exerciseType, bodyPart, logButton, setsValue, timeValue, repsValue);
        }
    }

    @Override
    public WorkoutExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringOps.inflateView(parent, R.layout.recycle_card_exercise, parent, false);
        return new WorkoutExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkoutExercisesAdapter.WorkoutExerciseViewHolder holder, int position) {
        try {
            if (AppApplication.logEnabled) {
                CommonUtils.showViews(holder.logButton);
            } else {
                CommonUtils.hideViews(holder.logButton);
            }
            // The log button's final visibility is set by showLogButton on every bind, so a
            // recycled holder never keeps the previous row's state.
            if (showLogButton) {
                CommonUtils.showViews(holder.logButton);
            } else {
                CommonUtils.hideViews(holder.logButton);
            }
            // The image is hidden first and shown again only by a branch below that has something
            // to display, so a recycled card does not keep a stale preview.
            CommonUtils.hideViews(holder.exerciseImage);
            WorkoutDO workoutDO = workouts.get(position);
            int imageSize = screenWidth;
            // This value is used as the card width below: the screen width minus 20% in integer
            // steps, so 1080 gives 1080/100 = 10, times 20 = 200, leaving 880 px.
            int imageHeight = imageSize - (screenWidth /100 * 20);
            // A zero width, as left by the short constructor, skips resizing and keeps the
            // layout's own width; the margins are raw pixels.
            if (screenWidth != 0) {
                LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(imageHeight,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                pr.setMargins(16, 16, 16, 16);
                holder.cardView.setLayoutParams(pr);
            }
            // Details are hidden in the else branch so a recycled holder does not show a previous
            // row's numbers.
            if (showDetails) {
                CommonUtils.showViews(holder.detailsLayout);
                holder.setsValue.setText(workoutDO.getCustomerWorkoutExerciseSets());
                holder.repsValue.setText(workoutDO.getCustomerWorkoutExerciseReps());
                holder.timeValue.setText(workoutDO.getCustomerWorkoutExerciseTime());
            } else {
                CommonUtils.hideViews(holder.detailsLayout);
            }
            holder.exerciseName.setText(workoutDO.getCustomerWorkoutExercise());
            holder.exerciseType.setText(workoutDO.getCustomerWorkoutExerciseType());
            holder.bodyPart.setText(workoutDO.getCustomerWorkoutExerciseBodyPart());
            holder.cardView.setTag(position);
            holder.cardView.setOnClickListener(new WorkoutDetailsClickListener(this));
            // Preview preference is in-app video, then third-party video link, YouTube link,
            // exercise GIF, static image and finally the placeholder. Only the three video kinds
            // show the play icon, and an empty string counts the same as null.
            if (workoutDO.getInAppVideoUrl() != null && !workoutDO.getInAppVideoUrl().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.exerciseImage, holder.playIcon);
                // An in-app video without a thumbnail shows the placeholder behind the play icon.
                if (workoutDO.getVideoThumbnail() != null && !workoutDO.getVideoThumbnail().equalsIgnoreCase("")) {
                    CommonUtils.loadImage(context, holder.exerciseImage, workoutDO.getVideoThumbnail());
                } else {
                    holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
                }
            } else if (workoutDO.getThirdPartyVideoLink() != null  && !workoutDO.getThirdPartyVideoLink().equals("")) {
                CommonUtils.showViews(holder.exerciseImage, holder.playIcon);
                if (workoutDO.getThirdPartyVideoLink() != null && !workoutDO.getThirdPartyVideoLink().equals("")) {
                    // The third-party link itself is handed to the image loader as the preview
                    // source.
                    CommonUtils.loadImage(context, holder.exerciseImage, workoutDO.getThirdPartyVideoLink());
                } else {
                    holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
                }
            } else if (workoutDO.getYoutubeVideoLink() != null && !workoutDO.getYoutubeVideoLink().equals("")) {
                CommonUtils.showViews(holder.exerciseImage, holder.playIcon);
                // CommonUtils derives the thumbnail URL from the YouTube link; a null or empty
                // result falls back to the placeholder.
                String youtubeThumbnail = CommonUtils.getYoutubeThumbnailUrl(workoutDO.getYoutubeVideoLink());
                if (youtubeThumbnail != null && !youtubeThumbnail.equals("")) {
                    CommonUtils.loadImage(context, holder.exerciseImage, youtubeThumbnail);
                } else {
                    holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
                }
            } else if (workoutDO.getExerciseGif() != null && !workoutDO.getExerciseGif().equals("")) {
                // GIFs and still images are not videos, so the play icon is hidden and the image
                // is made visible.
                CommonUtils.hideViews(holder.playIcon);
                CommonUtils.showViews(holder.exerciseImage);
                CommonUtils.loadGif(context, holder.exerciseImage, workoutDO.getExerciseGif());
            } else if (workoutDO.getExerciseImage() != null && !workoutDO.getExerciseImage().equals("")) {
                CommonUtils.hideViews(holder.playIcon);
                CommonUtils.showViews(holder.exerciseImage);
                CommonUtils.loadImage(context, holder.exerciseImage, workoutDO.getExerciseImage());
            } else {
                // With no media at all, the play icon is hidden and the placeholder is set, but
                // the image view stays hidden from the reset above.
                CommonUtils.hideViews(holder.playIcon);
                holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
            }
            // Both the card and the log button carry the position tag that their click listeners
            // read.
            holder.logButton.setTag(position);
            holder.logButton.setText(logButtonText);
            holder.logButton.setOnClickListener(new LogWorkoutClickListener(this));

        } catch (Exception e) {
            // A bind failure is only logged, leaving the card partly filled.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Short constructor: screenWidth stays 0, so cards keep their layout width; showDetails and
     * showLogButton stay false, and the log text keeps its default.
     */
    public WorkoutExercisesAdapter(Context context, String clientId,String checkInId,boolean makeSilentCall) {
        this.workouts = workouts;
        this.context = context;
        this.clientId = clientId;
        this.checkInId = checkInId;
        this.makeSilentCall = makeSilentCall;
    }
}
