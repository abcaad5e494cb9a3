/*
 * Binds a list of custom exercises into cards of a RecyclerView. Each card picks one thumbnail
 * source in a fixed order: YouTube link, third-party link, then an image URL judged by its
 * extension, with a placeholder drawable when none applies. It then fills name, body part,
 * category, filter and created date. Every view's visibility is set on each bind because holders
 * are reused for other rows. The card's controls get click listener objects built from this
 * adapter and the row position.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO.CustomExerciseList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ExerciseListAdapter3 extends RecyclerView.Adapter {
    /**
     * This class only stores callback, checkInId, clientId and makeSilentCall; they are public so
     * code holding the adapter can reach them.
     */
    public ItemActionListener callback;
    public Context context;
    /**
     * The caller's list reference is kept as given and indexed by position in onBindViewHolder; it
     * must not be null, since getItemCount calls size on it.
     */
    public ArrayList<CustomExerciseList> exercises;
    public String checkInId;
    public String clientId;
    public boolean makeSilentCall = false;


    public ExerciseListAdapter3(Context context, ArrayList<CustomExerciseList> exercises,
                                String clientId, String checkInId, boolean makeSilentCall, ItemActionListener callback) {
        this.context = context;
        this.exercises = exercises;
        this.callback = callback;
        this.checkInId = checkInId;
        this.clientId = clientId;
        this.makeSilentCall = makeSilentCall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = inflater.inflate(R.layout.trainer_item_exercise_cvs, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        // The adapter uses the raw RecyclerView.Adapter type, so this cast is needed; it holds
        // because onCreateViewHolder only ever creates ExerciseViewHolder.
        ExerciseViewHolder holder = (ExerciseViewHolder) holders;
        // Any exception during the bind is caught and logged, leaving the row with whatever was
        // applied before the failure.
        try {

            CustomExerciseList exercise = exercises.get(position);
            // Visibility is reset first because a reused holder may carry the previous row's
            // state; every branch below then sets it again.
            CommonUtils.hideViews(holder.thumbnailImage);

            // A YouTube link wins over a third-party link and an image, even when those are also
            // present.
            if (exercise.getYoutubeVideoLink() != null && !exercise.getYoutubeVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.thumbnailImage, holder.videoThumbnail);
                // Load thumbnail from a YouTube video
                String videoUrl = exercise.getYoutubeVideoLink();
                String thumbnailUrl = CommonUtils.getYoutubeThumbnailUrl(videoUrl);


                CommonUtils.loadImage(context, holder.thumbnailImage, thumbnailUrl);
            } else if (exercise.getThirdPartyVideoLink() != null && !exercise.getThirdPartyVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.thumbnailImage, holder.videoThumbnail);
                // Display thumbnail for third-party videos
                CommonUtils.loadImage(context, holder.thumbnailImage, exercise.getThirdPartyVideoLink());
            } else if (exercise.getExerciseImage() != null && exercise.getExerciseImage().contains(".") && !exercise.getExerciseImage().equalsIgnoreCase("") && !exercise.getExerciseImage().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                // This branch needs a non-empty image URL with a dot that is not just the static
                // media base address. The dot check keeps lastIndexOf from returning -1, which
                // would make substring throw.
                CommonUtils.hideViews(holder.videoThumbnail);
                CommonUtils.showViews(holder.thumbnailImage);
                // Load image from URL

                if (exercise.getExerciseImage().substring(exercise.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                    // The extension is the text from the last dot, compared ignoring case. For
                    // example, "a/b.GIF" gives ".GIF" and loads as a GIF. "pic.jpg?w=1" gives
                    // ".jpg?w=1", which matches no check and ends in the placeholder.
                    CommonUtils.loadGif(context, holder.thumbnailImage, exercise.getExerciseImage());
                } else if (exercise.getExerciseImage().substring(exercise.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                        exercise.getExerciseImage().substring(exercise.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".jpeg") ||
                        exercise.getExerciseImage().substring(exercise.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                    CommonUtils.loadImage(context, holder.thumbnailImage, exercise.getExerciseImage());

                    // Show the video thumbnail icon when an in-app video exists
                    if (exercise.getInAppVideoURL() != null && !exercise.getInAppVideoURL().equals("")) {
                        // The video icon is laid over the still image only when an in-app video
                        // URL is non-null and non-empty.
                        CommonUtils.showViews(holder.videoThumbnail);
                    } else {
                        CommonUtils.hideViews(holder.videoThumbnail);
                    }
                } else {
                    // Other extensions such as ".webp" show the placeholder, with the video icon
                    // already hidden above.
                    holder.thumbnailImage.setImageResource(R.drawable.ic_no_image_video);
                }
            } else {
                CommonUtils.hideViews(holder.videoThumbnail);
                CommonUtils.showViews(holder.thumbnailImage);
                // No usable source at all still shows the thumbnail view, but with the placeholder
                // drawable.
                holder.thumbnailImage.setImageResource(R.drawable.ic_no_image_video);
            }

            holder.nameText.setText(exercise.getExerciseName());

            if (exercise.getExerciseBodyPart() != null && !exercise.getExerciseBodyPart().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.bodyPartText);
                // The label is the string resource text, " : " and the value. The view is hidden
                // when the value is null or empty so a reused row does not keep old text.
                holder.bodyPartText.setText(context.getResources().getString(R.string.body_part_text) + " : " + exercise.getExerciseBodyPart());
            } else {
                CommonUtils.hideViews(holder.bodyPartText);
            }

            if (exercise.getExerciseCategory() != null && !exercise.getExerciseCategory().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.categoryText);
                holder.categoryText.setText(context.getResources().getString(R.string.category_text) + " : " + exercise.getExerciseCategory());
            } else {
                CommonUtils.hideViews(holder.categoryText);
            }

            if (exercise.getExerciseFilter() != null && !exercise.getExerciseFilter().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.filterText);
                // The filter label uses literal text rather than a string resource, unlike the two
                // labels above.
                holder.filterText.setText( "Filter" + " : " + exercise.getExerciseFilter());
            } else {
                CommonUtils.hideViews(holder.filterText);
            }

            String formattedDate = exercise.getCreatedDate();
            // A null created date is concatenated as the text "null", giving "Created null".
            holder.createdDateText.setText("Created "+formattedDate);
            holder.statusBadge.setBackgroundResource(R.drawable.rounded_corner_layout);
            // setPadding takes pixels, so the badge padding does not scale with screen density.
            holder.statusBadge.setPadding(20, 10, 20, 10); // Adjust padding as needed
            // The cast needs the background set just above to be a GradientDrawable; any other
            // drawable type throws ClassCastException, which the catch below logs.
            GradientDrawable logWorkoutBackground = (GradientDrawable) holder.statusBadge.getBackground();

            holder.statusBadge.setTextColor(context.getResources().getColor(R.color.white));

            // "0" means multi-series; any other value is treated as single. A null value is
            // also treated as single.
            if ("0".equalsIgnoreCase(exercises.get(position).getIsSingleExercise())) {
                holder.statusBadge.setText("Multi-series exercise");
                logWorkoutBackground.setColor(context.getResources().getColor(R.color.green));
            } else {
                holder.statusBadge.setText("Single Exercise");
                logWorkoutBackground.setColor(context.getResources().getColor(R.color.purpleColor));
            }

            // The badge's text and color are set above, yet the view is hidden here and again at
            // the end of the bind.
            CommonUtils.hideViews(holder.statusBadge);

            // Each listener keeps the position from this bind. If items are inserted or removed
            // without a rebind, that number can point at a different exercise.
            holder.playButton.setOnClickListener(new EditExerciseClickListener2(this, position));

            holder.detailsText.setOnClickListener(new LogWorkoutClickListener(this, position));
            holder.infoButton.setOnClickListener(new DeleteExerciseClickListener(this, position));


            holder.editLabel.setTag(position);
            holder.editLabel.setOnClickListener(new OpenWorkoutDetailsClickListener2(this, position));

            // Set item click listener

            holder.cardView.setTag(position);
            holder.cardView.setOnClickListener(new OpenExerciseDetailsClickListener(this, position));


            holder.editLabel.setTag(position);
            // A view keeps a single click listener, so this one replaces the
            // OpenWorkoutDetailsClickListener2 set above and is what editLabel runs.
            holder.editLabel.setOnClickListener(new OpenWorkoutDetailsClickListener3(this, position));

            CommonUtils.hideViews(holder.containerLayout);

            CommonUtils.hideViews(holder.statusBadge);

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list, so changes to it show only after a notify call
        // on this adapter.
        return exercises.size();
    }


    /**
     * Looks up each child view once per holder so binds only touch fields. An id missing from the
     * inflated layout leaves a null field, which fails inside the bind's try block.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailImage;
        public ImageView videoThumbnail;

        public TextView nameText;
        public TextView bodyPartText, categoryText, filterText;

        public TextView createdDateText;

        public ImageView playButton, infoButton;

        public TextView detailsText, statusBadge, editLabel;
        public CardView cardView;

        public RelativeLayout containerLayout;

        public ExerciseViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.exerciseCardView);
            thumbnailImage = itemView.findViewById(R.id.exercise_thumbnail);
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumb);
            nameText = itemView.findViewById(R.id.exercise_name);
            playButton = itemView.findViewById(R.id.iv_play);
            // infoButton holds the iv_delete view; onBindViewHolder gives it a
            // DeleteExerciseClickListener.
            infoButton = itemView.findViewById(R.id.iv_delete);
            createdDateText = itemView.findViewById(R.id.tv_created_date);

            detailsText = itemView.findViewById(R.id.tv_details);
            bodyPartText = itemView.findViewById(R.id.tv_body_part);
            categoryText = itemView.findViewById(R.id.tv_category);
            filterText = itemView.findViewById(R.id.tv_filters);
            editLabel = itemView.findViewById(R.id.tv_edit_label);
            statusBadge = itemView.findViewById(R.id.status_badge);
            containerLayout = itemView.findViewById(R.id.relative_layout_detail);

        }
    }


}
