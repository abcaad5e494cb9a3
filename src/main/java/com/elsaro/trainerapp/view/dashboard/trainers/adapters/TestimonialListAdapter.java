/*
 * Renders testimonial or achievement entries as rows with an optional image, title, expandable
 * description and a details block holding a client name and a value-with-unit figure. Each part is
 * hidden when its text is empty or "None". The edit and delete icons are shown or hidden by
 * achievementType, then listType, then showActions, so each later check overrides the earlier
 * ones. Each bind attaches three click listeners that read this adapter's public fields: the row
 * body opens the edit screen, the edit icon opens the add screen, and the delete icon goes to
 * actionHandler.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class TestimonialListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<TrainerTesimonialDO.ClientTestimonial> testimonials;
    /**
     * The click listeners forward achievementType, clientId and screenType unchanged; listType
     * only controls icon visibility in onBindViewHolder.
     */
    public String achievementType, clientId, screenType, listType;
    public ItemActionListener actionHandler;
    /**
     * When false, the edit and delete icons are hidden on every row, and the value is also passed
     * to the opened screens as canEdit.
     */
    public boolean showActions = true;

    public TestimonialListAdapter(Context context, ArrayList<TrainerTesimonialDO.ClientTestimonial> testimonials, String achievementType, String clientId, String screenType, String listType, ItemActionListener actionHandler, boolean showActions) {
        this.context = context;
        this.testimonials = testimonials;
        this.achievementType = achievementType;
        this.clientId = clientId;
        this.screenType = screenType;
        this.listType = listType;
        this.actionHandler = actionHandler;
        this.showActions = showActions;
    }

    @Override
    public int getItemCount() {
        return testimonials.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TestimonialViewHolder testiHolder = (TestimonialViewHolder) holder;
        try {
            testiHolder.idText.setText(testimonials.get(position).getId());
            testiHolder.clientIdText.setText(clientId);

            // The image is hidden when its string is empty, "None" in any letter case, or exactly
            // the fixed address in the third test; any other value is loaded.
            if (!testimonials.get(position).getImage().equalsIgnoreCase("") &&
                    !testimonials.get(position).getImage().equalsIgnoreCase("None") &&
                    !testimonials.get(position).getImage().equalsIgnoreCase("https://www.fitnessapp.example/static/")) {
                CommonUtils.showViews(testiHolder.imageView);
                CommonUtils.loadImage(context, testiHolder.imageView, testimonials.get(position).getImage());
            } else {
                CommonUtils.hideViews(testiHolder.imageView);
            }

            if (!testimonials.get(position).getTitle().equalsIgnoreCase("") &&
                    !testimonials.get(position).getTitle().equalsIgnoreCase("None")) {
                CommonUtils.showViews(testiHolder.titleText);
                testiHolder.titleText.setText(testimonials.get(position).getTitle());
            } else {
                CommonUtils.hideViews(testiHolder.titleText);
            }

            if (!testimonials.get(position).getShortDescription().equalsIgnoreCase("") &&
                    !testimonials.get(position).getShortDescription().equalsIgnoreCase("None")) {
                CommonUtils.showViews(testiHolder.descriptionText);
                testiHolder.descriptionText.setText(testimonials.get(position).getShortDescription());
            } else {
                CommonUtils.hideViews(testiHolder.descriptionText);
            }

            // The details block shows when there is a client name, or when both the trimmed value
            // and the trimmed unit are non-empty; a value without a unit counts as absent.
            if (((!testimonials.get(position).getClientName().equalsIgnoreCase("") &&
                    !testimonials.get(position).getClientName().equalsIgnoreCase("None")) ||
                    (!testimonials.get(position).getTranUnit().trim().equalsIgnoreCase("") &&
                            !testimonials.get(position).getTranValue().trim().equalsIgnoreCase("")))) {
                CommonUtils.showViews(testiHolder.detailsLayout);

                if (!testimonials.get(position).getClientName().equalsIgnoreCase("") &&
                        !testimonials.get(position).getClientName().equalsIgnoreCase("None")) {
                    CommonUtils.showViews(testiHolder.clientNameLayout);
                    testiHolder.clientNameText.setText(testimonials.get(position).getClientName());
                } else {
                    CommonUtils.hideViews(testiHolder.clientNameLayout);
                }

                if (!testimonials.get(position).getTranUnit().trim().equalsIgnoreCase("") &&
                        !testimonials.get(position).getTranValue().trim().equalsIgnoreCase("")) {
                    // The divider depends on the client-name visibility set just above, so these
                    // two steps must stay in this order; it appears only when both parts of the
                    // details block are shown.
                    if (testiHolder.clientNameLayout.getVisibility() == View.VISIBLE) {
                        CommonUtils.showViews(testiHolder.divider);
                    } else {
                        CommonUtils.hideViews(testiHolder.divider);
                    }

                    CommonUtils.showViews(testiHolder.tranLayout);
                    // Both parts are trimmed and joined with one space, so a value of " 12 " with
                    // unit "kg" displays as "12 kg".
                    testiHolder.tranValueText.setText(testimonials.get(position).getTranValue().trim() + " " + testimonials.get(position).getTranUnit().trim());
                } else {
                    CommonUtils.hideViews(testiHolder.tranLayout);
                }
            } else {
                CommonUtils.hideViews(testiHolder.detailsLayout);
            }

            // For TESTI both the details block and the edit icon are hidden, but the listType
            // check below can show the edit icon again: a TESTI row with listType MPT still ends
            // up with a visible edit icon.
            if (achievementType.equalsIgnoreCase("TESTI")) {
                CommonUtils.hideViews(testiHolder.detailsLayout, testiHolder.editButton);
            }

            if (listType.equalsIgnoreCase("MPT") || listType.equalsIgnoreCase("GT")) {
                CommonUtils.showViews(testiHolder.editButton,testiHolder.deleteButton);
            } else if (listType.equalsIgnoreCase("OPT") || listType.equalsIgnoreCase("")) {
                CommonUtils.hideViews(testiHolder.editButton,testiHolder.deleteButton);
            }

            // The row position is stored as the tag because the shared listener classes find the
            // item through it; editLayout opens the edit screen, while editButton below opens the
            // add screen.
            testiHolder.editLayout.setTag(position);
            testiHolder.editLayout.setOnClickListener(new TestimonialEditClickListener(this));

            testiHolder.editButton.setTag(position);
            testiHolder.editButton.setOnClickListener(new TestimonialAddClickListener(this));

            // The delete listener keeps the holder rather than a position, and it reads the id
            // text set at the top of this method.
            testiHolder.deleteButton.setOnClickListener(new TestimonialDeleteClickListener(this, testiHolder));

            // Applied last, so it overrides every earlier decision about the two icons.
            if (!showActions){
                CommonUtils.hideViews(testiHolder.editButton,testiHolder.deleteButton);
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    public class TestimonialViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout editLayout, clientNameLayout, tranLayout, detailsLayout;
        public TextView idText, clientNameText, tranValueText, titleText;
        public ReadMoreTextView descriptionText;
        public TextView clientIdText;
        public ImageView imageView, editButton, deleteButton;
        public View divider;

        public TestimonialViewHolder(View itemView) {
            super(itemView);
            editLayout = itemView.findViewById(R.id.l_editLayout);
            idText = itemView.findViewById(R.id.tv_idText);
            clientNameText = itemView.findViewById(R.id.tv_clientNameText);
            tranValueText = itemView.findViewById(R.id.tv_tranValueText);
            titleText = itemView.findViewById(R.id.tv_titleText);
            descriptionText = itemView.findViewById(R.id.tv_descriptionText);
            clientIdText = itemView.findViewById(R.id.tv_clientIdText);
            imageView = itemView.findViewById(R.id.iv_image);
            editButton = itemView.findViewById(R.id.iv_editButton);
            deleteButton = itemView.findViewById(R.id.iv_deleteButton);
            detailsLayout = itemView.findViewById(R.id.l_details);
            clientNameLayout = itemView.findViewById(R.id.l_clientName);
            divider = itemView.findViewById(R.id.v_divider);
            tranLayout = itemView.findViewById(R.id.l_trainValues);

            // Fonts are applied once per holder, not on each bind, because the holder's views are
            // reused across rows.
            CommonUtils.applyFontLight(context, clientNameText, tranValueText, titleText);
            CommonUtils.applyFontRegular(context, descriptionText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_testimonial, parent, false);
        return new TestimonialViewHolder(view);
    }
}
