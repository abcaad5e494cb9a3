/*
 * Lists body parts with a checkbox each and keeps a multi-selection across rebinds, while showing
 * per-gender check-in counts and a one-line total. Binding reads each BodyPartDO and the adapter's
 * selectedIds to set the checkmark and its tint. Taps go to BodyPartClickListener, which edits
 * selectedIds and selectedNames on this adapter and reports the joined result through
 * SelectionListener. The summary wording depends on string resources that flag yoga or gym.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.BodyPartDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BodyPartAdapter extends RecyclerView.Adapter {

    public List<BodyPartDO> bodyParts;
    public Context context;
    public SelectionListener listener;
    /**
     * The two lists run in parallel: BodyPartClickListener adds and removes an id and its name
     * together, and keeping them here rather than in the views lets checkmarks survive holder
     * recycling.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<String> selectedNames = new ArrayList<>();

    /**
     * The clientId and makeSilentCall arguments are accepted but not stored.
     */
    public BodyPartAdapter(List<BodyPartDO> bodyParts, Context context, String clientId, SelectionListener listener, boolean makeSilentCall) {
        this.bodyParts = bodyParts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bodyParts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyPartViewHolder viewHolder = (BodyPartViewHolder) holder;
        try {
            BodyPartDO bodyPart = bodyParts.get(position);
            viewHolder.titleView.setText(bodyPart.getBodyPartName());
            viewHolder.container.setTag(position);
            // The checkmark comes from selectedIds, not from the view, because a recycled holder
            // may still show another row's image.
            if (selectedIds.contains(bodyPart.getBodyPartId())) {
                viewHolder.checkImage.setImageResource(R.drawable.checkbox_selected);
                viewHolder.checkImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.appPrimaryColor)));
            } else {
                viewHolder.checkImage.setImageResource(R.drawable.select_bg);
                viewHolder.checkImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.genderBorderFemale)));
            }

            // A new listener per bind ties the click to this holder; the position itself is read
            // back from the container's tag.
            viewHolder.container.setOnClickListener(new BodyPartClickListener(this, viewHolder));

            // The summary is shown here and hidden again below when the total is zero.
            CommonUtils.showViews(viewHolder.countLayout, viewHolder.summaryView);
            viewHolder.maleCountView.setText(bodyPart.getMaleCheckins());
            viewHolder.femaleCountView.setText(bodyPart.getFemaleCheckins());
            viewHolder.otherCountView.setText(bodyPart.getOtherCheckins());
            // Counts arrive as strings; with "2", "3" and "0" the total is 5. A null or
            // non-numeric count throws, is caught below, and leaves the count texts set but the
            // summary as previously bound.
            final int total = Integer.parseInt(bodyPart.getMaleCheckins()) + Integer.parseInt(bodyPart.getFemaleCheckins()) + Integer.parseInt(bodyPart.getOtherCheckins());
            if (total > 0) {
                // hasYoga "1" wins over hasGym "1", and with neither the word is "workout"; both
                // checks ignore case, so a total of 5 on a yoga build reads "Total 5 are doing
                // Back yoga".
                if (context.getResources().getString(R.string.hasYoga).equalsIgnoreCase("1")) {
                    viewHolder.summaryView.setText("Total " + total + " are doing " + bodyPart.getBodyPartName() + " yoga");

                    CommonUtils.showViews(viewHolder.summaryView);
                } else if (context.getString(R.string.hasGym).equalsIgnoreCase("1")) {
                    viewHolder.summaryView.setText("Total " + total + " are doing " + bodyPart.getBodyPartName() + " exercise");

                    CommonUtils.showViews(viewHolder.summaryView);
                } else {
                    viewHolder.summaryView.setText("Total " + total + " are doing " + bodyPart.getBodyPartName() + " workout");

                    CommonUtils.showViews(viewHolder.summaryView);
                }
            } else {

                CommonUtils.hideViews(viewHolder.summaryView);
            }
        } catch (Exception e) {
            // Any binding error is only logged, so one bad row does not stop the rest of the list
            // from drawing.
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_part_select, parent, false);
        return new BodyPartViewHolder(view);
    }

    /**
     * Receives the comma-joined selected ids and names after every toggle, including an empty
     * string when nothing is selected.
     */
    public interface SelectionListener {
        void onSelectionChanged(String ids, String title);
    }

    /**
     * An inner, non-static class, so its constructor can use the adapter's context when applying
     * the font.
     */
    public class BodyPartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RelativeLayout container;
        public ImageView checkImage;
        public RelativeLayout countLayout;
        public TextView femaleCountView, maleCountView, otherCountView, summaryView;


        public BodyPartViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.checkImageContainer);
            titleView = itemView.findViewById(R.id.name);
            checkImage = itemView.findViewById(R.id.checkImage);
            countLayout = itemView.findViewById(R.id.countLayout);
            femaleCountView = itemView.findViewById(R.id.femaleCount);
            ImageView femaleImageView = itemView.findViewById(R.id.femaleImage);
            maleCountView = itemView.findViewById(R.id.maleCount);
            ImageView maleImageView = itemView.findViewById(R.id.maleImage);
            ImageView otherImage = itemView.findViewById(R.id.otherImage);
            otherCountView = itemView.findViewById(R.id.otherCount);
            summaryView = itemView.findViewById(R.id.summaryView);

            CommonUtils.applyFontRegular(context, titleView, (TextView) null, maleCountView, femaleCountView, otherCountView, summaryView);
        }
    }

}
