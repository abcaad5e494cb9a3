/*
 * Lists subscription categories as image-and-title cards in a RecyclerView and attaches a
 * CategoryClickListener to each card, which reads this adapter's public fields on every tap. The
 * adapter runs in one of two modes fixed at construction. In navigation mode, check-in and client
 * details are passed on to the next screen; in callback mode, taps load data into the tracking
 * screen. Card width can be narrowed for multi-column lists.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.profile.SubscriptionCategoryDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class SubscriptionCategoriesAdapter extends RecyclerView.Adapter<SubscriptionCategoriesAdapter.SubscriptionCategoryViewHolder> {

    /**
     * A marker type with no methods; CategoryClickListener casts it to TrackWOActivityCallback, so
     * only that implementation works here.
     */
    public interface SubscriptionCategoryCallback {
    }

    public List<SubscriptionCategoryDO> categories;
    public Context context;
    public int screenWidth;
    public boolean multiColumn = false;
    public String checkInId, clientId;
    /**
     * When non-null, CategoryClickListener loads data for the tracking screen instead of starting
     * an activity.
     */
    public SubscriptionCategoryCallback categoryCallback = null;
    public boolean makeSilentCall = false;
    public boolean performanceFlow = false;
    public String clientName;
    public String clientType;

    /**
     * Navigation-mode constructor; the callback is always null here.
     */
    public SubscriptionCategoriesAdapter(List<SubscriptionCategoryDO> categories, Context context,
                                         boolean multiColumn, int screenWidth, String checkInId,
                                         String clientId, boolean makeSilentCall,boolean performanceFlow,
                                         String clientName, String clientType) {
        this.categories = categories;
        this.context = context;
        this.screenWidth = screenWidth;
        this.multiColumn = multiColumn;
        this.checkInId = checkInId;
        this.categoryCallback = null;
        this.clientId = clientId;
        this.makeSilentCall = makeSilentCall;
        this.performanceFlow = performanceFlow;
        this.clientName = clientName;
        this.clientType = clientType;
    }

    /**
     * Callback-mode constructor: check-in id and client type become empty strings, client name
     * stays null and performanceFlow stays false.
     */
    public SubscriptionCategoriesAdapter(List<SubscriptionCategoryDO> categories, Context context,
                                         boolean multiColumn, int screenWidth, String clientId, SubscriptionCategoryCallback categoryCallback, boolean makeSilentCall) {
        this.categories = categories;
        this.context = context;
        this.screenWidth = screenWidth;
        this.multiColumn = multiColumn;
        this.checkInId = "";
        this.clientId = clientId;
        this.categoryCallback = categoryCallback;
        this.makeSilentCall = makeSilentCall;
        this.clientType = "";
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public SubscriptionCategoriesAdapter.SubscriptionCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringOps.inflateView(parent, R.layout.recycle_card_categories_home, parent, false);
        return new SubscriptionCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionCategoriesAdapter.SubscriptionCategoryViewHolder holder, int position) {
        try {
            // Narrowing applies only to multi-column lists with at least two items, so a lone card
            // keeps its layout width.
            if (multiColumn && categories.size() > 1) {
                int contentWidth = screenWidth;
                // Removes 10% in integer steps: a 1080 px screen gives 1080/100 = 10, times 10 =
                // 100, so the card is 980 px wide; screens under 100 px lose nothing.
                contentWidth -= (contentWidth / 100) * 10;
                LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                pr.setMargins(16, 30, 8, 8);
                holder.categoryContainer.setLayoutParams(pr);
            }
            CommonUtils.loadImage(context, holder.categoryImage, categories.get(position).getImage());
            holder.categoryTitle.setText(categories.get(position).getTitle());
            // CategoryClickListener reads this position tag back, and a fresh listener is attached
            // on every bind.
            holder.categoryContainer.setTag(position);
            holder.categoryContainer.setOnClickListener(new CategoryClickListener(this));
        } catch (Exception e) {
            // A bind failure is only logged, and the row is left as far as it got.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * An inner (non-static) class, so it can use the adapter's context to apply the light font to
     * the title.
     */
    public class SubscriptionCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryImage;
        public TextView categoryTitle;
        public CardView categoryContainer;

        public SubscriptionCategoryViewHolder(View view) {
            super(view);
            categoryImage = view.findViewById(R.id.image);
            categoryContainer = view.findViewById(R.id.container);
            categoryTitle = view.findViewById(R.id.title);
            CommonUtils.applyFontLight(context, categoryTitle);
        }
    }
}
