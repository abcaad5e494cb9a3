/*
 * Binds each exercise entry of a workout day into a row_workout_day_exercise row for a
 * RecyclerView. onCreateViewHolder inflates the row, and ExerciseViewHolder looks up its views and
 * sets fonts once. onBindViewHolder hands every bind to bindExercise, which picks a thumbnail
 * source and fills the round header, sequence, sets, reps, weight and time. It then builds a
 * one-line summary from the text already written into those views. The row and icon listeners
 * receive this adapter, and the icon listeners also receive the row position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class WorkoutDaysAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images and apply fonts in the holder, and reachable by the
     * listeners through this adapter.
     */
    public Context context;
    public ItemActionListener callback;
    /**
     * screenType is compared with "history" on every bind, so it must be non-null; a null value
     * throws inside bindExercise, where the error is caught and logged, and the rest of that row
     * is left unbound.
     */
    public String planStatus,screenType;
    /**
     * Read by position on every bind, and getItemCount returns its size, so it must not be null.
     * The list is kept by reference, so the caller's later edits show only after a RecyclerView
     * notify call.
     */
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays;

    public WorkoutDaysAdapter(Context context, ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays, String workoutPlanId, String workoutPlanName,String selectDay, String planStatus,String screenType,ItemActionListener callback) {
        this.context = context;
        this.workoutDays = workoutDays;
        this.callback = callback;
        this.planStatus = planStatus;
        this.screenType = screenType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.row_workout_day_exercise, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ExerciseViewHolder
        // instances.
        bindExercise((ExerciseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return workoutDays.size();
    }

    /**
     * Fills one recycled row from workoutDays.get(position). Most optional views get their
     * visibility or text set on both branches, so a reused row does not keep state from its
     * earlier item. The whole body sits in one try block: any exception, such as trim() on a null
     * field, is logged and the remaining steps for that row are skipped.
     */
    public void bindExercise(ExerciseViewHolder holder, final int position) {

        // The thumbnail source is chosen in priority order: uploaded video URL, then third-party
        // link, then YouTube link, then the exercise image. The first non-null, non-empty source
        // wins. The three video cases show mediaImage, and the image cases hide it.
        try {
            // Handle different types of content
            if (workoutDays.get(position).getVideoURL() != null && !workoutDays.get(position).getVideoURL().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.mediaImage);

                if (workoutDays.get(position).getVideoThumbnail() != null && !workoutDays.get(position).getVideoThumbnail().equalsIgnoreCase("")) {
                    // Uses the stored video thumbnail; a video without a thumbnail falls back to
                    // the placeholder drawable.
                    CommonUtils.loadImageWithFlag(context, holder.thumbnailImage, workoutDays.get(position).getVideoThumbnail(), false);
                } else {
                    holder.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }

            } else if (workoutDays.get(position).getThirdPartyVideoLink() != null && !workoutDays.get(position).getThirdPartyVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.mediaImage);

                if (workoutDays.get(position).getThirdPartyVideoLink() != null && !workoutDays.get(position).getThirdPartyVideoLink().equalsIgnoreCase("")) {
                    // The third-party link itself is passed to the image loader as the thumbnail
                    // source.
                    CommonUtils.loadImageWithFlag(context, holder.thumbnailImage, workoutDays.get(position).getThirdPartyVideoLink(), false);
                } else {
                    holder.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }

            } else if(workoutDays.get(position).getYoutubeVideoLink() != null && !workoutDays.get(position).getYoutubeVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.mediaImage);

                // CommonUtils derives the thumbnail URL from the YouTube link; a null or empty
                // result falls back to the placeholder.
                String youtubeURL = CommonUtils.getYoutubeThumbnailUrl(workoutDays.get(position).getYoutubeVideoLink());

                if (youtubeURL != null && !youtubeURL.equalsIgnoreCase("")) {
                    CommonUtils.loadImageWithFlag(context, holder.thumbnailImage, youtubeURL, false);
                } else {
                    holder.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }

            }  else if (workoutDays.get(position).getExerciseGif() == null || workoutDays.get(position).getExerciseGif().lastIndexOf(".") < 0 || workoutDays.get(position).getExerciseGif().trim().equalsIgnoreCase("") || workoutDays.get(position).getExerciseGif().trim().equalsIgnoreCase("https://cdn.example/static/")) {
                // A missing or blank exercise image, one with no '.', or one equal to the bare
                // static base path, counts as no media.
                CommonUtils.hideViews(holder.mediaImage);
                holder.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);

            } else {
                // Media Thumbnail
                CommonUtils.hideViews(holder.mediaImage);

                // The extension is the text from the last '.', compared case-insensitively. For
                // example, "x/pushup.GIF" gives ".GIF", which is loaded as a GIF. A URL with no
                // '.' is handled by the branch above.
                if (workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                    // GIF files go through loadGif, and .jpg, .jpeg and .png go through the
                    // still-image loader. Any other extension, such as ".mp4", shows the
                    // placeholder.
                    CommonUtils.loadGif(context, holder.thumbnailImage, workoutDays.get(position).getExerciseGif());
                } else if (workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg") || workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg") || workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                    CommonUtils.loadImageWithFlag(context, holder.thumbnailImage, workoutDays.get(position).getExerciseGif(), false);
                } else {
                    holder.thumbnailImage.setImageResource(R.drawable.ic_exercise_thumbnail_placeholder);
                }

            }

            // If the exercise belongs to round group unit
            if (workoutDays.get(position).isHeader()) {

                // Header rows start a round group. The group's unit name is shown when present;
                // otherwise the fallback title is shown. The set label is singular only for
                // exactly "1", so "1" gives "(1 Set)" and "3" gives "(3 Sets)".
                if (!workoutDays.get(position).getCustomerRoundUnit().trim().equalsIgnoreCase("") && workoutDays.get(position).getCustomerRoundUnit().trim() != null) {
                    holder.roundUnitView.setText(workoutDays.get(position).getCustomerRoundUnit());

                    if (workoutDays.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        holder.headerSetsView.setText("(" + workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Set)");
                    } else {
                        holder.headerSetsView.setText("(" + workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Sets)");
                    }

                } else {
                    holder.roundUnitView.setText("Regular/Uncategorized Exercises");

                    if (workoutDays.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        holder.headerSetsView.setText("(" + workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Set)");
                    } else {
                        holder.headerSetsView.setText("(" + workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Sets)");
                    }
                }

                holder.headerLayout.setVisibility(View.VISIBLE);

            } else {
                // Hidden explicitly for non-header rows because a recycled holder may still show
                // the header of an earlier item.
                holder.headerLayout.setVisibility(View.GONE);
            }

            holder.exerciseIdView.setText(workoutDays.get(position).getCustomerWorkoutExerciseId());
            holder.exerciseNameView.setText(workoutDays.get(position).getCustomerWorkoutExercise());
            holder.bodyPartView.setText(workoutDays.get(position).getCustomerWorkoutExerciseBodyPart());

            holder.sequenceView.setVisibility(View.VISIBLE);

            // A round sequence count of 7777 or 0 falls back to the 1-based list position, so
            // position 4 shows "Sequence No : 5"; any other count is shown as stored.
            if (workoutDays.get(position).getRoundSeqCount() == 7777 || workoutDays.get(position).getRoundSeqCount() == 0) {
                holder.sequenceView.setText("Sequence No : " + String.valueOf(position + 1));
            } else {
                holder.sequenceView.setText("Sequence No : " + workoutDays.get(position).getRoundSeqCount());
            }

            // setsView and timeView get the raw item values here. Together with repsView and
            // weightView, they are the only input the summary builder reads, so all four must be
            // written before it runs.
            holder.setsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseSets());
            holder.timeView.setText(workoutDays.get(position).getCustomerWorkoutExerciseTime());

            // Reps Value
            if (workoutDays.get(position).getCustomerWorkoutExerciseReps() != null && workoutDays.get(position).getCustomerWorkoutExerciseMaxReps() != null) {

                // When both rep bounds are present and differ, they form a range: reps "8" and max
                // "12" give "8 to 12". Equal bounds give the single value, and if only one bound
                // is non-blank it is shown alone. Blank values or a null bound give "--".
                if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("") && !workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                    if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equals(workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseReps() + " to " + workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim());

                    } else if (workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equals(workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseReps());

                    } else {
                        holder.repsView.setText("--");
                    }

                } else if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")) {
                    holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseReps().trim());

                } else if (!workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                    holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim());

                } else {
                    holder.repsView.setText("--");
                }
            } else {
                holder.repsView.setText("--");
            }

            // Weight Value
            if (workoutDays.get(position).getCustomerMinWeight() != null && workoutDays.get(position).getCustomerMaxWeight() != null && workoutDays.get(position).getCustomerWeightUnit() != null) {
                // Weight follows the same rules as reps but appends the unit: min "20", max "30"
                // and unit "u" give "20 to 30 u". Min, max and unit must all be non-null, or "--"
                // is shown.
                if (!workoutDays.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("") && !workoutDays.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                    if (!workoutDays.get(position).getCustomerMinWeight().trim().equals(workoutDays.get(position).getCustomerMaxWeight().trim())) {
                        holder.weightView.setText(workoutDays.get(position).getCustomerMinWeight() + " to " + workoutDays.get(position).getCustomerMaxWeight().trim() + " " + workoutDays.get(position).getCustomerWeightUnit());

                    } else if (workoutDays.get(position).getCustomerMinWeight().trim().equals(workoutDays.get(position).getCustomerMaxWeight().trim())) {
                        holder.weightView.setText(workoutDays.get(position).getCustomerMinWeight() + " " + workoutDays.get(position).getCustomerWeightUnit());

                    } else {
                        holder.weightView.setText("--");
                    }

                } else if (!workoutDays.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("")) {
                    holder.weightView.setText(workoutDays.get(position).getCustomerMinWeight().trim() + " " + workoutDays.get(position).getCustomerWeightUnit());

                } else if (!workoutDays.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                    holder.weightView.setText(workoutDays.get(position).getCustomerMaxWeight().trim() + " " + workoutDays.get(position).getCustomerWeightUnit());

                } else {
                    holder.weightView.setText("--");
                }
            } else {
                holder.weightView.setText("--");
            }

            // Collects the summary parts chosen by setType, each followed by " -- "; the trailing
            // separator is cut off when the text is set.
            StringBuilder dataBuilder = new StringBuilder();

            // A null setType, or one that matches none of the values below, leaves the builder
            // empty and hides the summary. Sets, reps and weight are each skipped when their view
            // text is blank, "0" or "--".
            if (workoutDays.get(position).getSetType() != null) {

                // Sets, reps and weight
                if (workoutDays.get(position).getSetType().equalsIgnoreCase("1")) {

                    if (!holder.setsView.getText().toString().trim().equalsIgnoreCase("") && !holder.setsView.getText().toString().trim().equalsIgnoreCase("0") && !holder.setsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        if (holder.setsView.getText().toString().trim().equalsIgnoreCase("1")) {
                            dataBuilder.append(holder.setsView.getText() + " Set").append(" -- ");
                        } else {
                            dataBuilder.append(holder.setsView.getText() + " Sets").append(" -- ");
                        }
                    }
                    if (!holder.repsView.getText().toString().trim().equalsIgnoreCase("") && !holder.repsView.getText().toString().trim().equalsIgnoreCase("0") && !holder.repsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        dataBuilder.append(holder.repsView.getText() + " Reps").append(" -- ");
                    }
                    if (!holder.weightView.getText().toString().trim().equalsIgnoreCase("") && !holder.weightView.getText().toString().trim().equalsIgnoreCase("0") && !holder.weightView.getText().toString().trim().equalsIgnoreCase("--")) {
                        dataBuilder.append(holder.weightView.getText() + " Weight").append(" -- ");
                    }

                    // Sets and reps
                } else if (workoutDays.get(position).getSetType().equalsIgnoreCase("3")) {

                    if (!holder.setsView.getText().toString().trim().equalsIgnoreCase("") && !holder.setsView.getText().toString().trim().equalsIgnoreCase("0") && !holder.setsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        if (holder.setsView.getText().toString().trim().equalsIgnoreCase("1")) {
                            dataBuilder.append(holder.setsView.getText() + " Set").append(" -- ");
                        } else {
                            dataBuilder.append(holder.setsView.getText() + " Sets").append(" -- ");
                        }
                    }

                    if (!holder.repsView.getText().toString().trim().equalsIgnoreCase("") && !holder.repsView.getText().toString().trim().equalsIgnoreCase("0") && !holder.repsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        dataBuilder.append(holder.repsView.getText() + " Reps").append(" -- ");
                    }

                    // Time
                } else if (workoutDays.get(position).getSetType().equalsIgnoreCase("2")) {

                    // For setType "2" and "4" only the time text is used, and it is skipped only
                    // when it equals "--".
                    if (!holder.timeView.getText().toString().trim().equalsIgnoreCase("--")) {
                        dataBuilder.append(holder.timeView.getText()).append(" -- ");
                    }

                    // Time
                } else if (workoutDays.get(position).getSetType().equalsIgnoreCase("4")) {

                    if (!holder.timeView.getText().toString().trim().equalsIgnoreCase("--")) {
                        dataBuilder.append(holder.timeView.getText()).append(" -- ");
                    }

                } else if (workoutDays.get(position).getSetType().equalsIgnoreCase("20")) {
                    // setType "20" adds a fixed phrase and ignores the sets, reps, weight and time
                    // views.
                    dataBuilder.append("Sets - As many reps as possible").append(" -- ");
                }
            }

            // summaryLayout is hidden on every bind, while summaryView's own visibility depends on
            // whether any part was built.
            CommonUtils.hideViews(holder.summaryLayout);

            // Workout Summary
            if (dataBuilder.length() > 0) {
                CommonUtils.showViews(holder.summaryView);
                // Dropping the last three characters removes the final " --", so "3 Sets -- 10
                // Reps -- " becomes "3 Sets -- 10 Reps " with a trailing space.
                holder.summaryView.setText(dataBuilder.substring(0, dataBuilder.length() - 3));
            } else {
                CommonUtils.hideViews(holder.summaryView);
            }

            // Single Exercise
            if (workoutDays.get(position).getIsSingleExercise() != null && workoutDays.get(position).getIsSingleExercise().equalsIgnoreCase("1")) {
                // The primary icon appears only when isSingleExercise equals "1", compared
                // case-insensitively; null or any other value hides it.
                CommonUtils.showViews(holder.singleExerciseIcon);
            } else {
                CommonUtils.hideViews(holder.singleExerciseIcon);
            }

            // Note
            if (workoutDays.get(position).getNotes() != null && !workoutDays.get(position).getNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.noteView);
                // Notes are shown with the prefix "Note: "; a null or empty note hides the view.
                holder.noteView.setText("Note: " + workoutDays.get(position).getNotes());
            } else {
                CommonUtils.hideViews(holder.noteView);
            }

            // Runs after the single-exercise check so that on the history screen both icons end up
            // hidden, whatever that check decided. The secondary icon is hidden nowhere else in
            // this method.
            if (screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(holder.singleExerciseIcon,holder.secondaryIcon);
            }

            // Listeners
            holder.rowLayout.setTag(position);
            // The position is stored as the row's tag, and the row listener is built from the
            // adapter alone. The two icon listeners capture the position directly. New listener
            // objects are created on every bind.
            holder.rowLayout.setOnClickListener(new OpenWorkoutDetailsListener2(this));

            holder.singleExerciseIcon.setOnClickListener(new ExerciseEditClickListener(this,position));

            holder.secondaryIcon.setOnClickListener(new WorkoutExerciseDeleteClickListener(this,position));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * An inner (non-static) class so its constructor can use the adapter's context for fonts. It
     * looks up the row's views once, when the holder is created, and later binds reuse them.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public TextView exerciseNameView, exerciseIdView,bodyPartView,sequenceView,setsView,repsView,weightView,timeView, summaryView, noteView;
        public TextView unitView, extraInfoView, detailView, subtitleView;
        public ImageView thumbnailImage, singleExerciseIcon,secondaryIcon,mediaImage;
        public RelativeLayout headerLayout,rowLayout;
        public TextView roundUnitView,headerSetsView;
        public LinearLayout summaryLayout;

        public ExerciseViewHolder(View view) {
            super(view);

            exerciseNameView = view.findViewById(R.id.exercise_name);
            exerciseIdView = view.findViewById(R.id.exercise_id);
            bodyPartView = view.findViewById(R.id.body_part);
            thumbnailImage = view.findViewById(R.id.exercise_image);
            sequenceView = view.findViewById(R.id.sequence);
            setsView = view.findViewById(R.id.sets);
            unitView = view.findViewById(R.id.unit);
            repsView = view.findViewById(R.id.reps);
            extraInfoView = view.findViewById(R.id.extra_info);
            weightView = view.findViewById(R.id.weight);
            subtitleView = view.findViewById(R.id.subtitle);
            timeView = view.findViewById(R.id.time);
            detailView = view.findViewById(R.id.detail);
            singleExerciseIcon = view.findViewById(R.id.icon_primary);
            secondaryIcon = view.findViewById(R.id.icon_secondary);
            headerLayout = view.findViewById(R.id.round_layout);
            roundUnitView = view.findViewById(R.id.round_unit);
            headerSetsView = view.findViewById(R.id.round_sets);
            LinearLayout likeDislikeLayout = view.findViewById(R.id.workout_track_layout);
            mediaImage = view.findViewById(R.id.video_icon);
            rowLayout = view.findViewById(R.id.single_row_container);
            summaryLayout = view.findViewById(R.id.summary_layout);
            summaryView = view.findViewById(R.id.summary);
            noteView = view.findViewById(R.id.notes);

            // Fonts are applied once per holder rather than per bind, because the same views are
            // reused for later items.
            CommonUtils.applyFontLight(context, exerciseNameView, unitView, extraInfoView, detailView,subtitleView);
            CommonUtils.applyFontLight(context, roundUnitView,headerSetsView);
            CommonUtils.applyFontMedium(context, noteView);
        }
    }

}
