/*
 * Binds assigned-workout exercise rows for a RecyclerView; each row shows an optional round
 * header, a media thumbnail, reps, weight, time, a set-type summary and notes. bindItem fills a
 * recycled ExerciseViewHolder in a fixed order: header, media, raw values, and then the summary,
 * which is built by reading back the text just written to the sets, reps, weight and time views.
 * It then tags the row and move buttons with the position and attaches click listeners that
 * receive this adapter, through which they reach its context, client fields and exercise list. Any
 * exception while binding is logged and ends that row's binding.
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
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ExerciseListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Rows in display order. Header rows are ordinary entries flagged isHeader, so positions count
     * headers too.
     */
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> exercises;
    public String clientId;
    public String clientName;
    public String checkInId;
    /**
     * When false, the move-up and move-down buttons are hidden at the end of every bind,
     * overriding the single-exercise rule.
     */
    public boolean showActions = false;
    public Intent launchIntent;
    public ItemActionListener callback;

    /**
     * Keeps the given list by reference, not a copy, so the caller and this adapter read the same
     * items.
     */
    public ExerciseListAdapter(Context context, ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> 
    assignedExercises, String clientId, String clientName, String workoutDay, String workoutDayValue,
                               AssignWorkoutDaysExerciseListDO workoutDaysExerciseListDO,
                               String checkInID, boolean showActions, ItemActionListener callback) {
        this.context = context;
        this.exercises = assignedExercises;
        this.clientId = clientId;
        this.clientName = clientName;
        this.checkInId = checkInID;
        this.showActions = showActions;
        this.callback = callback;
    }

    @Override
    public int getItemCount() { 
        // An empty list shows no rows.
        return exercises.size(); 
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from this adapter's onCreateViewHolder.
        bindItem((ExerciseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout whatever the view type, so header rows and plain rows
        // differ only in which views bindItem shows or hides.
        view = LayoutInflater.from(context).inflate(R.layout.item_added_workout_days, parent, false);
        return new ExerciseViewHolder(view);
    }

    /**
     * Holders are recycled, so most choices below set both the shown and the hidden state;
     * otherwise a previous row's header, icon or notes would stay visible.
     */
    public void bindItem(ExerciseViewHolder holder, final int position) {
        try {
            // The header band appears only on rows flagged as headers. Its title is the round
            // unit, or a fixed label when the unit is null or blank.
            if (exercises.get(position).isHeader()) {
                if (exercises.get (position).getCustomerRoundUnit() != null
                        && !exercises.get (position).getCustomerRoundUnit().trim ().equalsIgnoreCase("")) {
                    holder.headerTitle.setText (exercises.get (position).getCustomerRoundUnit ());

                    // A null sets value leaves the header sets text empty.
                    if (exercises.get(position).getCustomerWorkoutExerciseSets() == null) {
                        holder.headerSets.setText ("");
                    } else if (exercises.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        holder.headerSets.setText ("(" + exercises.get (position).getCustomerWorkoutExerciseSets ().trim () + " Set)");
                    } else {
                        holder.headerSets.setText ("(" + exercises.get (position).getCustomerWorkoutExerciseSets ().trim () + " Sets)");
                    }
                } else {
                    holder.headerTitle.setText ("Regular/Uncategorized Exercises");
                    if (exercises.get(position).getCustomerWorkoutExerciseSets() == null) {
                        holder.headerSets.setText ("");
                    } else if (exercises.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        holder.headerSets.setText ("(" + exercises.get (position).getCustomerWorkoutExerciseSets ().trim () + " Set)");
                    } else {
                        holder.headerSets.setText ("(" + exercises.get (position).getCustomerWorkoutExerciseSets ().trim () + " Sets)");
                    }
                }
                CommonUtils.showViews (holder.headerLayout);
            }
            else {
                CommonUtils.hideViews (holder.headerLayout);
            }

            // Media is chosen by precedence: uploaded video URL first, then the third-party video
            // link, then the YouTube link, then the exercise image. A row with both a video URL
            // and a YouTube link uses the video URL. The play icon shows only in the three video
            // cases.
            if (exercises.get (position).getVideoURL () != null && !exercises.get (position).getVideoURL ().equalsIgnoreCase("")) {
                CommonUtils.showViews (holder.videoIcon);
                if (exercises.get(position).getVideoThumbnail() != null && !exercises.get(position).getVideoThumbnail().equalsIgnoreCase("")) {
                    // A video without a thumbnail still shows the play icon, over the placeholder.
                    CommonUtils.loadImageWithFlag(context, holder.thumbnail, exercises.get(position).getVideoThumbnail(), false);
                } else {
                    holder.thumbnail.setImageResource(R.drawable.ic_placeholder_icon);
                }
            }
            else if (exercises.get(position).getThirdPartyVideoLink() != null && !exercises.get(position).getThirdPartyVideoLink().equalsIgnoreCase("")) {
                // The third-party link itself is loaded as the thumbnail image.
                CommonUtils.showViews(holder.videoIcon);
                if (exercises.get(position).getThirdPartyVideoLink() != null && !exercises.get(position).getThirdPartyVideoLink().equalsIgnoreCase("")) {
                    CommonUtils.loadImageWithFlag(context, holder.thumbnail, exercises.get(position).getThirdPartyVideoLink(), false);
                } else {
                    holder.thumbnail.setImageResource(R.drawable.ic_placeholder_icon);
                }
            }
            else if (exercises.get(position).getYoutubeVideoLink() != null && !exercises.get(position).getYoutubeVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews (holder.videoIcon);
                // CommonUtils derives the thumbnail address from the YouTube link; a null or empty
                // result falls back to the placeholder.
                String thumbUrl = CommonUtils.getYoutubeThumbnailUrl(exercises.get(position).getYoutubeVideoLink());
                if (thumbUrl != null && !thumbUrl.equalsIgnoreCase("")) {
                    CommonUtils.loadImageWithFlag(context, holder.thumbnail, thumbUrl, false);
                } else {
                    holder.thumbnail.setImageResource (R.drawable.ic_placeholder_icon);
                }
            }
            else {
                // The bare static base path counts as "no image". A null gif value, or one with no
                // dot, shows the placeholder.
                if (exercises.get(position).getExerciseGif() != null && exercises.get(position).getExerciseGif().contains(".") && !exercises.get(position).getExerciseGif().equalsIgnoreCase("") &&
                        !exercises.get(position).getExerciseGif().trim().equalsIgnoreCase("https://www.trainer-portal.example/static/")) {
                    CommonUtils.hideViews (holder.videoIcon);

                    // The extension is taken from the last dot, so "a/b.GIF" matches ".gif".
                    if (exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().
                            lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                        // Files ending in .gif go through the animated loader. .jpg, .jpeg and
                        // .png load as static images, and any other extension shows the
                        // placeholder.
                        CommonUtils.loadGif(context,holder.thumbnail, exercises.get(position).getExerciseGif());
                    } else if (exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().
                            lastIndexOf(".")).equalsIgnoreCase(".jpg") || exercises.get(position).getExerciseGif().
                            substring(exercises.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg") || exercises.get(position).getExerciseGif().
                            substring(exercises.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                        CommonUtils.loadImageWithFlag(context, holder.thumbnail, exercises.get(position).getExerciseGif(), false);
                    } else {
                        holder.thumbnail.setImageResource (R.drawable.ic_placeholder_icon);
                    }
                }
                else {
                    CommonUtils.hideViews (holder.videoIcon);
                    holder.thumbnail.setImageResource (R.drawable.ic_placeholder_icon);
                }
            }

            // These raw values are written first because the summary below reads them back from
            // the views, not from the model.
            holder.exerciseId.setText (exercises.get(position).getCustomerWorkoutExerciseId());
            holder.exerciseName.setText (exercises.get(position).getCustomerWorkoutExercise());
            holder.bodyPart.setText (exercises.get(position).getCustomerWorkoutExerciseBodyPart());
            // Sets and time are shown as given, with no "--" fallback, so a null value leaves the
            // view empty.
            holder.sets.setText (exercises.get(position).getCustomerWorkoutExerciseSets ());
            holder.time.setText (exercises.get(position).getCustomerWorkoutExerciseTime ());

            // Reps show as a range when both bounds are non-blank and differ after trimming, so
            // reps "8" and max "12" give "8 to 12". Equal bounds show once, and a single non-blank
            // bound shows alone. A null bound, or two blank bounds, show "--".
            if (exercises.get(position).getCustomerWorkoutExerciseReps() != null &&
                    exercises.get(position).getCustomerWorkoutExerciseMaxReps() != null) {
                if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")
                        && !exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                    if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equals(exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.reps.setText (exercises.get (position).getCustomerWorkoutExerciseReps() + " to " + exercises.get (position).getCustomerWorkoutExerciseMaxReps ().trim ());
                    } else if (exercises.get(position).getCustomerWorkoutExerciseReps().trim().equals(exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.reps.setText(exercises.get(position).getCustomerWorkoutExerciseReps());
                    } else {
                        holder.reps.setText("--");
                    }
                } else {
                    if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")) {
                        holder.reps.setText (exercises.get (position).getCustomerWorkoutExerciseReps ().trim ());
                    } else if (!exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                        holder.reps.setText (exercises.get (position).getCustomerWorkoutExerciseMaxReps ().trim ());
                    } else {
                        holder.reps.setText ("--");
                    }
                }
            } else {
                holder.reps.setText ("--");
            }

            // Weight follows the rules for reps with the unit appended, so min "10", max "20" and
            // unit "kg" give "10 to 20 kg". A null unit makes the whole weight "--" even when both
            // bounds are set.
            if (exercises.get(position).getCustomerMinWeight() != null &&
                    exercises.get(position).getCustomerMaxWeight() != null && exercises.get(position).getCustomerWeightUnit() != null) {
                if (!exercises.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("")
                        && !exercises.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                    if (!exercises.get(position).getCustomerMinWeight().trim().equals(exercises.get(position).getCustomerMaxWeight().trim())) {
                        holder.weight.setText (exercises.get (position).getCustomerMinWeight() + " to " + exercises.get (position).getCustomerMaxWeight ().trim ()+" " + exercises.get (position).getCustomerWeightUnit ());
                    } else if (exercises.get(position).getCustomerMinWeight().trim().equals(exercises.get(position).getCustomerMaxWeight().trim())) {
                        holder.weight.setText(exercises.get(position).getCustomerMinWeight() + " " + exercises.get(position).getCustomerWeightUnit());
                    } else {
                        holder.weight.setText("--");
                    }
                } else {
                    if (!exercises.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("")) {
                        holder.weight.setText (exercises.get (position).getCustomerMinWeight ().trim () + " " + exercises.get (position).getCustomerWeightUnit ());
                    } else if (!exercises.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                        holder.weight.setText (exercises.get (position).getCustomerMaxWeight ().trim () + " " + exercises.get (position).getCustomerWeightUnit ());
                    } else {
                        holder.weight.setText ("--");
                    }
                }
            } else {
                holder.weight.setText ("--");
            }

            // Actions, edit and remove are shown on every row whatever showActions is; that flag
            // only governs the move buttons.
            CommonUtils.showViews (holder.actionsLayout, holder.removeButton, holder.editButton);
            StringBuilder summary = new StringBuilder();

            // The set type picks which values join the summary: "1" sets, reps and weight; "3"
            // sets and reps; "2" and "4" time; "20" a fixed as-many-reps line. Values that read
            // blank, "0" or "--" are left out, and a null or other set type gives an empty
            // summary.
            if (exercises.get(position).getSetType() != null) {
                if (exercises.get(position).getSetType().equalsIgnoreCase("1")) {
                    // With sets "3", reps "8 to 12" and weight "10 kg", type "1" builds "3 Sets --
                    // 8 to 12 Reps -- 10 kg Weight -- ".
                    if (!holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("")
                            && !holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("0")
                            && !holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("--")) {
                        if (holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("1")) {
                            summary.append (holder.sets.getText ()).append (" Set -- ");
                        }
                        else {
                            summary.append (holder.sets.getText ()).append (" Sets -- ");
                        }
                    }
                    if (!holder.reps.getText ().toString ().trim ().equalsIgnoreCase ("")
                            && !holder.reps.getText ().toString ().trim ().equalsIgnoreCase ("0")
                            && !holder.reps.getText ().toString ().trim ().equalsIgnoreCase ("--")) {
                        summary.append (holder.reps.getText ()).append (" Reps -- ");
                    }
                    if (!holder.weight.getText ().toString ().trim ().equalsIgnoreCase ("")
                            && !holder.weight.getText ().toString ().trim ().equalsIgnoreCase ("0")
                            && !holder.weight.getText ().toString ().trim ().equalsIgnoreCase ("--")) {
                        summary.append (holder.weight.getText ()).append (" Weight -- ");
                    }
                }
                else if (exercises.get(position).getSetType().equalsIgnoreCase("3")) {
                    if (!holder.sets.getText().toString().trim().equalsIgnoreCase("") &&
                            !holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("0")
                            && !holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("--")) {
                        if (holder.sets.getText ().toString ().trim ().equalsIgnoreCase ("1")) {
                            summary.append (holder.sets.getText ()).append (" Set -- ");
                        }
                        else {
                            summary.append (holder.sets.getText ()).append (" Sets -- ");
                        }
                    }
                    if (!holder.reps.getText ().toString ().trim ().equalsIgnoreCase ("")
                            && !holder.reps.getText ().toString ().trim ().equalsIgnoreCase ("0")
                            && !holder.reps.getText ().toString ().trim ().equalsIgnoreCase ("--")) {
                        summary.append (holder.reps.getText ()).append (" Reps -- ");
                    }
                }
                else if (exercises.get(position).getSetType().equalsIgnoreCase("2")) {
                    // Time is checked only against "--"; unlike the other values, it is not
                    // filtered for blank or "0".
                    if (!holder.time.getText ().toString ().trim ().equalsIgnoreCase ("--")) {
                        summary.append (holder.time.getText()).append (" -- ");
                    }
                }
                else if (exercises.get(position).getSetType().equalsIgnoreCase("4")) {
                    if (!holder.time.getText().toString().trim().equalsIgnoreCase("--")) {
                        summary.append(holder.time.getText()).append(" -- ");
                    }
                }
                else if (exercises.get(position).getSetType().equalsIgnoreCase("20")) {
                    summary.append("Sets - As many reps as possible -- ");
                }
            }

            // The summary container is hidden on every bind; only the summary text view's
            // visibility changes below.
            CommonUtils.hideViews (holder.summaryLayout);
            // Dropping the last three characters removes "-- " and keeps the space before it, so
            // the earlier example shows as "3 Sets -- 8 to 12 Reps -- 10 kg Weight ".
            if (summary.length() > 0) {
                CommonUtils.showViews (holder.summaryText);
                // cut the trailing "-- " separator
                holder.summaryText.setText (summary.substring (0, summary.length() - 3));
            } else {
                CommonUtils.hideViews (holder.summaryText);
            }

            // Only an isSingleExercise value of "1" shows the move-up button; showActions set to
            // false hides it again further down.
            if (exercises.get(position).getIsSingleExercise() != null && exercises.get(position).getIsSingleExercise().equalsIgnoreCase("1")) {
                CommonUtils.showViews (holder.moveUpButton);
            } else {
                CommonUtils.hideViews (holder.moveUpButton);
            }

            // Notes are shown when present and hidden otherwise.
            if (exercises.get(position).getNotes() != null && !exercises.get(position).getNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews (holder.notesText);
                holder.notesText.setText ("Note: " + exercises.get(position).getNotes());
            } else {
                CommonUtils.hideViews (holder.notesText);
            }

            // The position is stored as a tag so listeners that get only the adapter can read it
            // back from the clicked view. It is reset on each bind because a recycled holder can
            // move to another position.
            holder.itemLayout.setTag (position);
            holder.itemLayout.setOnClickListener(new OpenWorkoutDetailsListener(this));
            // The edit listener receives the position and the holder directly, while the remove
            // listener receives only the holder.
            holder.editButton.setOnClickListener(new OpenRecordedWorkoutListener(this, position, holder));
            holder.removeButton.setOnClickListener (new StartExerciseLogClickListener(this, holder));
            holder.moveUpButton.setTag(position);
            holder.moveUpButton.setOnClickListener(new EditExerciseClickListener(this));
            holder.moveDownButton.setTag(position);
            holder.moveDownButton.setOnClickListener(new WorkoutExerciseClickListener(this));
            // Only hiding happens here. When showActions is true, the move buttons keep whatever
            // visibility the layout or the earlier steps gave them.
            if (!showActions) {
                holder.moveUpButton.setVisibility(View.GONE);
                holder.moveDownButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure part-way through is only logged, so the row's later views keep whatever
            // the previous bind left in them.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A non-static inner class, so its constructor can use the adapter's context for fonts. It
     * looks up each row view once per inflation rather than on every bind.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, videoIcon;
        public TextView exerciseId, exerciseName, bodyPart, sets, restLabel, reps, durationLabel, time, weight, weightUnit, countLabel, editButton, removeButton, headerTitle, headerSets;
        public RelativeLayout headerLayout, itemLayout;
        public LinearLayout actionsLayout;
        public TextView summaryText, notesText;
        public LinearLayout summaryLayout;
        public ImageView moveUpButton, moveDownButton;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            exerciseId = itemView.findViewById (R.id.exercise_no);
            exerciseName = itemView.findViewById (R.id.exercise_name);
            bodyPart = itemView.findViewById (R.id.body_part_title);
            sets = itemView.findViewById (R.id.sets);
            restLabel = itemView.findViewById (R.id.set_txt);
            reps = itemView.findViewById (R.id.reps);
            durationLabel = itemView.findViewById (R.id.date_text);
            weight = itemView.findViewById (R.id.weight);
            weightUnit = itemView.findViewById (R.id.weight_unit);
            time = itemView.findViewById (R.id.time);
            countLabel = itemView.findViewById (R.id.coins_text);
            actionsLayout = itemView.findViewById (R.id.action_layout);
            editButton = itemView.findViewById (R.id.edit_button);
            removeButton = itemView.findViewById (R.id.remove_button);
            moveUpButton = itemView.findViewById (R.id.move_up_button);
            moveDownButton = itemView.findViewById (R.id.move_down_button);
            headerLayout = itemView.findViewById (R.id.header_layout);
            headerTitle = itemView.findViewById (R.id.day_text);
            headerSets = itemView.findViewById (R.id.week_text);
            videoIcon = itemView.findViewById (R.id.video_icon);
            itemLayout = itemView.findViewById (R.id.item_layout);
            summaryLayout = itemView.findViewById (R.id.summary_layout);
            summaryText = itemView.findViewById (R.id.workout_summary);
            notesText = itemView.findViewById (R.id.resume_coins_text);

            // Fonts are applied once when the holder is created, not on each bind.
            CommonUtils.applyFontLight (context, exerciseName, restLabel, durationLabel, countLabel,
                    weightUnit, removeButton, editButton);
            CommonUtils.applyFontLight (context, headerTitle, headerSets);
            CommonUtils.applyFontMedium (context, notesText);
        }
    }
}
