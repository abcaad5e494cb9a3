/*
 * Handles a tap on a plan card in MembershipPlansSheet: it looks up the plan by the card's
 * position tag, computes the period end date, copies the plan's fields into the hosting
 * AssignSubscriptionActivity and dismisses the sheet. The static
 * MembershipPlansSheet.selectedStartDate carries the computed end date into the activity's
 * endDate.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.MembershipPlanDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Date;

public class PlanSelectClickListener implements View.OnClickListener {
    public final MembershipPlansSheet.MembershipPlanAdapter adapter;
    public final String currencyPrefix;

    public PlanSelectClickListener(MembershipPlansSheet.MembershipPlanAdapter adapter, String currencyPrefix) {
        this.adapter = adapter;
        this.currencyPrefix = currencyPrefix;
    }

    @Override
    public void onClick( View view) {
        // The tag was set to the adapter position during binding and indexes the adapter's plans
        // list.
        int planIndex = (Integer) view.getTag();

        MembershipPlanDO planDO = adapter.plans.get(planIndex);

        // Reset first so a failed date calculation leaves an empty end date instead of the value
        // left behind by row binding.
        MembershipPlansSheet.selectedStartDate = "";

        String endDate = "";
        try {
            String currentDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
            Date expDate = CommonUtils.addDateOffset(currentDate, planDO.getPlanPeriodUnits(),
                    planDO.getPlanPeriodLength());
            endDate = CommonUtils.formatDate(expDate, "dd MMM yyyy");
            MembershipPlansSheet.selectedStartDate = CommonUtils.formatDate(expDate, "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }

        endDate = CommonUtils.reformatDate(endDate, "dd MMM yyyy");

        MembershipPlansSheet.PlanSelectionListener listener = adapter.sheet.listener;
        String membershipPlanId = planDO.getMembershipPlanId();
        String planName = planDO.getPlanName();
        // currencyPrefix was resolved for this plan's currency in onBindViewHolder and passed in
        // with the listener.
        String planPrice = currencyPrefix + planDO.getPlanPrice();
        String planPeriodUnits = planDO.getPlanPeriodUnits();
        String planPeriodLength = planDO.getPlanPeriodLength();
        String category = planDO.getCategory();
        // Start is today in yyyy-MM-dd; expiry is today plus the plan period in the same format,
        // or empty if that calculation failed.
        String startDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
        String expiryDate = MembershipPlansSheet.selectedStartDate;

        // Fill the chosen plan into the assigning screen
        AssignSubscriptionActivity activity = (AssignSubscriptionActivity) listener;
        // The sheet's listener must be an AssignSubscriptionActivity for the cast above; errors
        // while filling its views are printed and do not stop the dismissal below.
        try {
            activity.periodUnit = planPeriodUnits;
            activity.periodValue = planPeriodLength;
            activity.startDate = startDate;
            activity.endDate = expiryDate;
            // The amount field is cleared on each new plan selection.
            activity.amountText.setText("");
            activity.membershipId = membershipPlanId;
            activity.titleText.setText(planName);
            activity.subtitleText.setText(category);
            activity.summaryText.setText(planPeriodUnits + " " + planPeriodLength);
            // For the one package named here the price is left blank, in line with the sheet rows,
            // where the price block is skipped for that package.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.superwellnesscoach")) {
                activity.priceText.setText("");
            } else {
                activity.priceText.setText(planPrice);
            }
            activity.membershipText.setText(planName);
            // The content layout is revealed only after all fields are filled.
            CommonUtils.showViews(activity.contentLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.sheet.dismiss();
    }
}
