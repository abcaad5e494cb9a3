/*
 * Bottom sheet that lists membership plans from the static plans list and lets the user pick one.
 * onAttach takes the selection listener from the parent fragment or the host activity, and
 * onCreateView builds the list with the inner adapter. Each row's click goes to a
 * PlanSelectClickListener, which reads the row's position tag, fills the assigning screen and
 * dismisses the sheet through the adapter's sheet reference. Both the adapter binding and the
 * click handler write the static selectedStartDate, so it holds the value from whichever ran last.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.MembershipPlanDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Date;
import java.util.List;

public class MembershipPlansSheet extends BottomSheetDialogFragment {
    /**
     * Null until onAttach and again after onDetach; PlanSelectClickListener reads it through the
     * adapter to reach the hosting screen.
     */
    public PlanSelectionListener listener;
    public int screenWidth;
    public TextView titleText;
    public RecyclerView plansList;

    /**
     * Static and read directly when the adapter is built, so callers must assign it before the
     * sheet creates its view; it outlives any one sheet instance.
     */
    public static List<MembershipPlanDO> plans;
    /**
     * Holds the computed end of a plan period in yyyy-MM-dd form, despite its name, or an empty
     * string when no date could be computed.
     */
    public static String selectedStartDate = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment, when present, takes priority over the host activity; whichever is
        // used must implement PlanSelectionListener or the cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (PlanSelectionListener) parent;
        } else {
            listener = (PlanSelectionListener) context;
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.membership_plans_sheet, container, false);
        titleText = rootView.findViewById(R.id.title_text);
        plansList = rootView.findViewById(R.id.membership_plans_list);
        Button doneButton = rootView.findViewById(R.id.done_button);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in pixels of the default display, passed on to the adapter constructor.
        screenWidth = displayMetrics.widthPixels;

        plansList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets RecyclerView skip relayout of the list itself when only item contents
        // change.
        plansList.setHasFixedSize(true);
        plansList.setNestedScrollingEnabled(false);
        MembershipPlanAdapter adapter = new MembershipPlanAdapter(plans, getContext(), screenWidth);
        plansList.setAdapter(adapter);

        CommonUtils.applyFontLight(getContext(),
                titleText
                );

        titleText.setText("All Plans");

        return rootView;
    }

    @Override
    public void onDetach() {
        // Drops the reference to the host once detached, so a later click sees null rather than a
        // detached host.
        listener = null;
        super.onDetach();
    }

    public interface PlanSelectionListener{
        void onPlanSelected(String planId);
    }

    /**
     * Binds each MembershipPlanDO to a card; the sheet field lets the click listener reach the
     * sheet's listener and dismiss the sheet.
     */
    public class MembershipPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<MembershipPlanDO> plans;
        public Context context;
        MembershipPlansSheet sheet;

        public MembershipPlanAdapter(List<MembershipPlanDO> fcVideosDOS, Context context,
                                     int screenWidth) {
            this.plans = fcVideosDOS;
            this.context = context;
            // Captures the enclosing sheet so code outside the inner class, such as
            // PlanSelectClickListener, can reach it.
            this.sheet = MembershipPlansSheet.this;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.membership_plan_item, parent, false);
            return new PlanViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PlanViewHolder planViewHolder = (PlanViewHolder) holder;
            // Any exception during binding is logged, and the fields of this row after the failing
            // step, including its click listener, are left as they were.
            try {

                MembershipPlanDO planDO = plans.get(position);
                planViewHolder.planNameText.setText(planDO.getPlanName());
                planViewHolder.categoryText.setText(planDO.getCategory());

                // Period units and length are joined with a single space after the label.
                planViewHolder.durationText.setText("Duration : "+planDO.getPlanPeriodUnits()+" "+planDO.getPlanPeriodLength());

                String offerPrice = planDO.getDiscountPrice();
                String currencyChar = CommonUtils.defaultCurrency(planDO.getCurrencyUnicode());

                // This condition is handling for apps - WL
                if(!AppApplication.packageName.equalsIgnoreCase("com.ydl.superwellnesscoach")){
                    // An empty, "0" or "None" discount means no offer: the plain price shows and
                    // the struck view is hidden. Otherwise, with prefix "$", discount "40" and
                    // price "50", the row shows "$40" and a struck "$50".
                    if (offerPrice.equals("") || offerPrice.equals("0") || offerPrice.equals("None")) {
                        planViewHolder.priceText.setText(currencyChar + planDO.getPlanPrice());
                        planViewHolder.strikePriceText.setVisibility(View.GONE);
                    } else {

                        planViewHolder.priceText.setText(currencyChar + offerPrice);
                        planViewHolder.strikePriceText.setVisibility(View.VISIBLE);
                        planViewHolder.strikePriceText.setText(currencyChar + planDO.getPlanPrice());
                        // The strike flag is OR-ed into the current paint flags so other flags
                        // already on the view are kept.
                        planViewHolder.strikePriceText.setPaintFlags(planViewHolder.strikePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                String endDate = "";
                // The end date is today plus the plan period; if formatting or the offset fails,
                // endDate stays empty and the row falls back to a start-date-only label.
                try {
                    String currentDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
                    Date expDate = CommonUtils.addDateOffset(currentDate, planDO.getPlanPeriodUnits(), planDO.getPlanPeriodLength());
                    endDate = CommonUtils.formatDate(expDate, "dd MMM yyyy");
                    // Runs for every bound row, so after scrolling this holds the date of the last
                    // row bound; the click handler recomputes it for the chosen plan.
                    selectedStartDate = CommonUtils.formatDate(expDate, "yyyy-MM-dd");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The reformatted end date picks the label: non-empty gives a range from today to
                // the end date, empty gives only today's start date.
                endDate = CommonUtils.reformatDate(endDate, "dd MMM yyyy");
                if (!endDate.equalsIgnoreCase("")) {
                    planViewHolder.dateRangeText.setText(CommonUtils.formatDate(new Date(), "dd MMM yyyy")+" to "+endDate);
                } else {
                    planViewHolder.dateRangeText.setText("Start Date - "+CommonUtils.formatDate(new Date(), "dd MMM yyyy"));
                }

                // The adapter position is stored as the card's tag; PlanSelectClickListener casts
                // it back to Integer to index plans.
                planViewHolder.container.setTag(position);
                planViewHolder.container.setOnClickListener(new PlanSelectClickListener(this,currencyChar));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

        }

        @Override
        public int getItemCount() {
            // Counts the adapter's own plans reference, which is the static list as it was when
            // the adapter was built.
            return plans.size();
        }


        public class PlanViewHolder extends RecyclerView.ViewHolder {
            public TextView durationText, planNameText, categoryText, priceText, strikePriceText, dateRangeText;
            public CardView container;

            public PlanViewHolder(View v) {

                super(v);
                // durationText is found through v and the rest through itemView; after super(v)
                // both refer to the same inflated row.
                durationText = v.findViewById(R.id.period_value_text);
                planNameText = itemView.findViewById(R.id.membership_plan_title_text);
                categoryText = itemView.findViewById(R.id.membership_plan_category_text);
                priceText = itemView.findViewById(R.id.membership_plan_price_text);
                strikePriceText = itemView.findViewById(R.id.membership_plan_dis_price_text);
                dateRangeText = itemView.findViewById(R.id.date_range_text);
                container = itemView.findViewById(R.id.container);
            }
        }
    }

}
