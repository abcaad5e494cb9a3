/*
 * Handles taps on promotion cards and chooses the action from the promotion's link type.
 * TRAINER_PROFILE opens the trainer's profile, and WEB opens a URL either in an external app or in
 * the in-app ArcWebViewActivity. Any other link value does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

public class PromotionalClickListener implements View.OnClickListener {

    public final PromotionalAdapter adapter;
    public final PromotionalDO promotion;

    public PromotionalClickListener(PromotionalAdapter adapter, PromotionalDO promotion) {
        this.adapter = adapter;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // This local shadows the promotion field: the trainer branch uses this position-based
        // item, while the WEB branch reads the constructor-supplied field through this.
        PromotionalDO promotion = adapter.promotions.get(position);
        switch (promotion.getLink()) {
            case "TRAINER_PROFILE": {
                Intent intent = new Intent(adapter.context, TrainerProfileActivity.class);
                intent.putExtra("categoryId", promotion.getCategoryId());
                intent.putExtra("TrainerId", promotion.getTrainerId());
                intent.putExtra("clientId", adapter.clientId);
                adapter.context.startActivity(intent);
                break;
            }
            case "WEB": {
                String webUrl = this.promotion.getWebURL();
                // With the append flag "1", the stored user id (or "0" when unset), the promotion
                // id and the auth token are added as a query string that starts with "?"; user 42
                // and id 7 give "?CustomerUserId=42&Id=7&Auth=" followed by the token.
                if (this.promotion.getAppendData().equals("1")) {
                    AppPrefs appPrefs = AppPrefs.getInstance();
                    webUrl = webUrl.concat(StringOps.newBuilderConcatThree("?CustomerUserId=", appPrefs.getString("USER_ID", "0"), "&Id=")
                            .append(this.promotion.getId()).append("&Auth=").append(CalculatorConstants.authToken).toString());
                }
                // The external app is used only when the link is marked external and no user data
                // was appended, so a URL carrying the auth token always opens in the in-app web
                // view.
                if (this.promotion.getIsExternalLink() != null && this.promotion.getIsExternalLink().equals("1") && !this.promotion.getAppendData().equals("1")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                        adapter.context.startActivity(intent);
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                } else {
                    Intent intent = new Intent(adapter.context, ArcWebViewActivity.class);
                    intent.putExtra("url", webUrl);
                    intent.putExtra("body", this.promotion.getBlogBody());
                    intent.putExtra("title", this.promotion.getTitle());
                    intent.putExtra("clientId", adapter.clientId);
                    adapter.context.startActivity(intent);
                }
                break;
            }
        }
    }
}
