/*
 * Shows a list of promotions as cards in a RecyclerView. onCreateViewHolder inflates the card
 * layout, and the holder looks up its child views and sets their fonts once. onBindViewHolder then
 * fills those views for one position. It hides the whole card when the title, description and
 * image URL are all empty, and hides the action text or small picture when that field is empty.
 * Cards with a link get a PromotionalClickListener; any exception while binding is logged instead
 * of thrown.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

import com.elsaro.trainerapp.R;

public class PromotionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Kept by reference to the caller's list, so the list must be non-null and later changes to it
     * show up once the adapter is notified.
     */
    public List<PromotionalDO> promotions;

    public String clientId;

    public PromotionalAdapter(Context context,  List<PromotionalDO> promotions, String clientId) {
        this.promotions = promotions;
        this.context = context;
        this.clientId = clientId;
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PromotionalViewHolder
        // instances.
        PromotionalViewHolder holder = (PromotionalViewHolder) viewHolder;

        try {
            PromotionalDO promotionalDO = promotions.get(i);

            // Each getter is compared with equals, so a null field throws here; the catch below
            // logs it and the rest of this row's binding is skipped.
            if (promotionalDO.getTitle().equals("") && promotionalDO.getDescription().equals("") && promotionalDO.getImageUrl().equals("")) {
                CommonUtils.hideViews(holder.card);
            } else {
                CommonUtils.showViews(holder.card);

                if (promotionalDO.getActionTitle().equals("")) {
                    CommonUtils.hideViews(holder.actionText);
                } else {
                    CommonUtils.showViews(holder.actionText);
                }

                // The text is set even when the view is hidden, so a recycled holder never keeps
                // the previous promotion's action title.
                holder.actionText.setText(promotionalDO.getActionTitle());

                CommonUtils.loadImage(context, holder.imageView, promotionalDO.getImageUrl());
                holder.titleText.setText(promotionalDO.getTitle());
                holder.subtitleText.setText(promotionalDO.getSubTitle());
                holder.descriptionText.setText(promotionalDO.getDescription());

                if (promotionalDO.getSmallPic().equals("")) {
                    CommonUtils.hideViews(holder.smallPicView);
                } else {
                    CommonUtils.showViews(holder.smallPicView);
                    CommonUtils.loadCircleImage(context, holder.smallPicView, promotionalDO.getSmallPic());
                    // The card is tagged with its position only in this branch, so a card without
                    // a small picture keeps whatever tag it had before.
                    holder.card.setTag(i);
                }

                // if link is present then onclick listener for the card should work
                if (!promotionalDO.getLink().equals("")) {
                    // The listener is attached here and cleared below when there is no link, so a
                    // recycled card does not keep a previous promotion's listener.
                    holder.card.setOnClickListener(new PromotionalClickListener(this, promotionalDO));
                } else {
                    holder.card.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            // Any failure while binding one row is logged, so one bad promotion does not stop the
            // rest of the list from being shown.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the card's layout params are applied, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotional_card, parent, false);
        return new PromotionalViewHolder(view);
    }

    public class PromotionalViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public TextView actionText;

        public TextView titleText;

        public TextView subtitleText;

        public TextView descriptionText;

        public ImageView smallPicView;

        public CardView card;

        public PromotionalViewHolder(View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.container);
            card = itemView.findViewById(R.id.card);
            smallPicView = itemView.findViewById(R.id.smallPic);
            LinearLayout linearLayout = itemView.findViewById(R.id.title_layout);
            actionText = itemView.findViewById(R.id.action_text);
            descriptionText = itemView.findViewById(R.id.description);
            titleText = itemView.findViewById(R.id.title);
            subtitleText = itemView.findViewById(R.id.subtitle);
            imageView = itemView.findViewById(R.id.imageView);

            // Fonts are applied once per holder rather than on every bind; the inner class can use
            // the adapter's context because it is not static.
            CommonUtils.applyFontRegular(context, descriptionText, subtitleText);
            CommonUtils.applyFontLight(context, titleText, actionText);
        }
    }
}
