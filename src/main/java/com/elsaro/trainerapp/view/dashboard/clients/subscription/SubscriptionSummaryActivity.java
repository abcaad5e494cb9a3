/*
 * Shows one client's membership plan as an order summary, lets the user apply or remove a coupon,
 * and reacts when a payment attempt returns. onCreate reads the plan, client and subscription ids
 * from the launching intent and calls loadOrderSummary, which sends those ids, the stored trainer
 * id and the current coupon code to the server. The result comes back as an event-bus object:
 * receivedMasterResponse stores it in subscriptionSummary and populateSummary redraws every
 * section from it. Each coupon change and each later resume repeats that load-and-populate cycle.
 * Events are received only between onStart and onStop, because that is when the activity is
 * registered on the default bus.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.subscription.AddSubscriptionDO;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionInstallmentDO;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionSummaryDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.SubscriptionSummaryCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The screen's state is split between the view fields, the ids taken from the intent, and
 * subscriptionSummary. subscriptionSummary is null until the first summary event arrives, and
 * onResume uses that to tell a fresh start from a return to the screen.
 */
public class SubscriptionSummaryActivity  extends AppCompatActivity implements View.OnClickListener {


    public RelativeLayout rootLayout;
    public TextView titleText, planNameText, categoryText, periodText, priceText, discountText,originalPriceText;
    public ImageView trainerImageView;
    public LinearLayout trainerLayout;
    public TextView trainerNameText;
    public LinearLayout couponAppliedLayout;
    public TextView couponCodeText, applyCouponButton, viewDetailsButton;
    public ImageView removeCouponButton;
    public RelativeLayout couponInputLayout;
    public EditText couponEditText;
    public TextView messageText;
    public RecyclerView installmentsRecycler;
    public ImageButton backButton;

    /**
     * Holds the most recent summary received from the bus and is replaced on every reload.
     * populateSummary, onResume, subscriptionAdded and the retry path all read it.
     */
    public SubscriptionSummaryDO subscriptionSummary;

    public TextView sessionCountText;

    public LinearLayout installmentsLayout;
    public CardView summaryCard;

    public TextView couponText, couponToggleArrow;
    public LinearLayout couponDetailsLayout;
    public TextView dateRangeText;
    public Intent detailIntent;
    public TextView newBillPriceText,newBillLabel;

    public TextView paymentStatusText,couponDiscountText,couponDiscountLabel,billPriceText,billLabel;

    /**
     * All ids start as empty strings. clientId and membershipPlanId can become null, because
     * onCreate assigns their extras without a null check. couponCode is the code sent with the
     * next summary request, and populateSummary overwrites it with the code the server reports as
     * applied.
     */
    public String clientId = "", batchId = "", trainerId = "", couponCode = "";
    public String membershipPlanId = "", subscriptionId = "", subscriptionStartDate = "";
    /**
     * Passed as the status argument to the payment dialog that subscriptionAdded shows.
     */
    public int resultStatus=1;
    /**
     * Comes from the "enableCoupon" extra and defaults to true. When false, populateSummary hides
     * the coupon-applied layout and the remove button.
     */
    public boolean enableCoupon = true;
    /**
     * Sent as the last argument of addSubscription when a failed payment is retried.
     */
    public String ownerId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On live builds FLAG_SECURE is set before the layout is inflated, so the window content
        // cannot be captured in screenshots or shown in non-secure recent-app previews.
        super.onCreate(savedInstanceState);

        if (AppApplication.isLiveBuild) {
            //prevent screenshots
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
        }


        // View lookup and intent parsing share one outer try, so a failure anywhere in setup is
        // logged and the rest of onCreate is skipped rather than crashing the activity.
        try {
            setContentView(R.layout.activity_subscription_summary);

            rootLayout = findViewById(R.id.layoutRoot);
            titleText = findViewById(R.id.txtTitle);

            LinearLayout layoutPlan = findViewById(R.id.layoutPlan);
            planNameText = findViewById(R.id.txtPlanName);
            categoryText = findViewById(R.id.txtCategory);
            periodText = findViewById(R.id.txtPeriod);
            originalPriceText = findViewById(R.id.txtOriginalPrice);
            priceText = findViewById(R.id.txtPrice);
            discountText = findViewById(R.id.txtDiscount);

            trainerLayout = findViewById(R.id.layoutTrainer);
            trainerImageView = findViewById(R.id.imgvwTrainerPic);
            trainerNameText = findViewById(R.id.txtTrainerName);
            installmentsRecycler = findViewById(R.id.recyclerInstallments);

            messageText = findViewById(R.id.txt_errMessage);

            newBillPriceText = findViewById(R.id.txtnewBillPrice);
            newBillLabel = findViewById(R.id.txtnewBillLabel);
            couponDiscountText = findViewById(R.id.txtCouponDiscount);
            couponDiscountLabel = findViewById(R.id.txtCouponDiscountPrice);
            billPriceText = findViewById(R.id.txtBillPrice);
            billLabel = findViewById(R.id.txtBillLabel);
            couponToggleArrow = findViewById(R.id.txtToggleArrow);
            couponText = findViewById(R.id.txtCouponDesc);
            installmentsLayout = findViewById(R.id.layoutInstallment);

            summaryCard = findViewById(R.id.layoutSummary);
            couponDetailsLayout = findViewById(R.id.layoutCouponDetails);


            couponCodeText = findViewById(R.id.txtCouponCode);
            couponAppliedLayout = findViewById(R.id.layoutCouponApplied);
            couponInputLayout = findViewById(R.id.layoutCouponInput);
            applyCouponButton = findViewById(R.id.btnApplyCoupon);
            removeCouponButton = findViewById(R.id.btnRemoveCoupon);
            couponEditText = findViewById(R.id.edtCoupon);

            viewDetailsButton = findViewById(R.id.btnViewDetails);

            backButton = findViewById(R.id.btnBack);

            sessionCountText = findViewById(R.id.txtSession);
            paymentStatusText = findViewById(R.id.txt_paymentStatus);
            NestedScrollView layoutNestedSummary = findViewById(R.id.layoutNestedSummary);

            dateRangeText = findViewById(R.id.txt_daterange);


            try {
                clientId = getIntent().getStringExtra("clientId");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            try { getIntent().getBooleanExtra("isFromSignUp", false); } catch (Exception e) {
                                                                                                               AppLog.logError(e.getLocalizedMessage());
                                                                                                           }

            try { membershipPlanId = getIntent().getStringExtra("membershipPlanId"); } catch (Exception e) {
                                                                                                               AppLog.logError(e.getLocalizedMessage());
                                                                                                           }

            try {
                // A missing trainerId extra becomes "" instead of null. populateSummary may later
                // replace it with the trainer id from the summary.
                trainerId =
                        getIntent().getStringExtra("trainerId") == null ?                                          "" : getIntent().getStringExtra("trainerId");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            // batchId and subscriptionStartDate keep their "" default unless the extra is present
            // and non-empty. Both are sent to addSubscription on a payment retry.
            if (getIntent().getStringExtra("batchId") != null &&                                         !getIntent().getStringExtra("batchId").equalsIgnoreCase("")) {
                batchId = getIntent().getStringExtra("batchId");
            }

            if (getIntent().getStringExtra("subscriptionStartDate") != null &&                                         !getIntent().getStringExtra("subscriptionStartDate").equalsIgnoreCase("")) {
                subscriptionStartDate = getIntent().getStringExtra("subscriptionStartDate");
            }

            if (getIntent().getStringExtra("subscriptionEndDate") != null &&                                         !getIntent().getStringExtra("subscriptionEndDate").equalsIgnoreCase("")) {
                getIntent().getStringExtra("subscriptionEndDate");
            }

            try {
                // The layout's title is replaced only when a navBarTitle extra is present. Screens
                // opened from the payment dialogs pass "Payment Details" here.
                String navBarTitle = getIntent().getStringExtra("navBarTitle");
                if (navBarTitle != null) {
                    titleText.setText(navBarTitle);
                }
            } catch (Exception e) {

            }

            try { enableCoupon = getIntent().getBooleanExtra("enableCoupon", true); } catch (Exception e) {
                                                                                                                AppLog.logError(e.getLocalizedMessage());
                                                                                                            }

            try {
                // A missing subscriptionId becomes "". That empty string is sent with the summary
                // request and forwarded to the payment-details screen.
                subscriptionId = getIntent().getStringExtra("subscriptionId") != null ?                                     getIntent().getStringExtra("subscriptionId") : "";
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            //-----Set listeners-----
            backButton.setOnClickListener(this);
            applyCouponButton.setOnClickListener(this);
            removeCouponButton.setOnClickListener(this);
            couponToggleArrow.setOnClickListener(this);
            viewDetailsButton.setOnClickListener(this);

            // The summary request starts before the views are hidden below. The coupon,
            // installment, summary, trainer and coupon-details sections all start hidden, and
            // populateSummary reveals the ones that apply to the received plan.
            loadOrderSummary();
            applyTypefaces();

            //initially keep all the views hidden
            CommonUtils.hideViews(couponAppliedLayout, couponInputLayout,                                 installmentsLayout, summaryCard, trainerLayout,                                 couponDetailsLayout);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop limits the @Subscribe handlers to
        // while the activity is visible. A response that arrives while the screen is stopped is
        // therefore not applied to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        super.onStop();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows a progress indicator, then asks the client API for an order summary. The request
     * carries the auth token, a form-urlencoded content type, clientId, membershipPlanId, the
     * stored TRAINER_ID (defaulting to "0"), couponCode and subscriptionId. The indicator is
     * dismissed in receivedMasterResponse, onError and subscriptionAdded. The repository is
     * created first and also given to SubscriptionSummaryCallback, which handles the reply.
     */
    public final void loadOrderSummary() {

        CommonUtils.showProgress(this);

        ClientRepository repo = new ClientRepository(this);
        ClientInterface clientInterface = ClientRepository.clientApi;
        clientInterface.orderSummary(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, membershipPlanId,
                AppPrefs.getInstance().getString("TRAINER_ID", "0"), couponCode, subscriptionId)
                .enqueue(new SubscriptionSummaryCallback(repo));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Hides the soft keyboard, then sends the trimmed coupon text with a fresh summary
            // request. If the server reports no applied coupon for a non-empty code,
            // populateSummary marks the field "Invalid code".
            case R.id.btnApplyCoupon:
                InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                couponCode = couponEditText.getText().toString().trim();

                loadOrderSummary();

                break;
            case R.id.btnRemoveCoupon:
                // The coupon is cleared only after the user confirms. Clearing both the field and
                // couponCode before reloading makes the next request carry an empty coupon.
                CommonUtils.showConfirmDialog(SubscriptionSummaryActivity.this,                                             "Are you sure you want to remove this coupon?",                                             "Remove Coupon", "Yes", "No",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            couponEditText.setText("");
                            couponCode = "";
                            loadOrderSummary();
                        }
                    });
                break;
            // The plan id is passed under the key "membershipId", together with clientId, to the
            // subscription detail screen.
            case R.id.btnViewDetails:
                detailIntent = new Intent(this, UserSubscriptionDetailActivity.class);
                detailIntent.putExtra("membershipId", membershipPlanId);
                detailIntent.putExtra("clientId", clientId);
                startActivity(detailIntent);
                break;
            // Toggles the coupon-details section by its current visibility and swaps the end
            // drawable. The arrow points up while the details are shown and down while they are
            // hidden.
            case R.id.txtToggleArrow:
                if (couponDetailsLayout.getVisibility() == View.VISIBLE) {
                    CommonUtils.hideViews(couponDetailsLayout);
                    couponToggleArrow.setCompoundDrawablesWithIntrinsicBounds(                                                 0, 0, R.drawable.ic_down_grey, 0);
                } else {
                    CommonUtils.showViews(couponDetailsLayout);
                    couponToggleArrow.setCompoundDrawablesWithIntrinsicBounds(                                                 0, 0, R.drawable.ic_up_grey, 0);
                }
                break;
        }
    }

    /**
     * Light is the font for titles, prices and buttons. Regular is used for labels, the coupon
     * description and the trainer name.
     */
    public final void applyTypefaces() {

        CommonUtils.applyFontLight(this, titleText, discountText, couponCodeText,                                         messageText, planNameText, categoryText,                                         priceText, originalPriceText,
                                 applyCouponButton, couponToggleArrow,newBillPriceText,billPriceText,couponDiscountText,viewDetailsButton,paymentStatusText);

        CommonUtils.applyFontLight(this, periodText,couponEditText);

        CommonUtils.applyFontRegular(this, couponText,billLabel,couponDiscountLabel,newBillLabel,trainerNameText);
    }


    /**
     * Redraws the whole summary card from subscriptionSummary, so it must run only after that
     * field is set. Every section either sets or hides its views, because the same views are
     * reused across reloads.
     */
    public final void populateSummary() {

        CommonUtils.showViews(summaryCard);
        //------Plan details------

        planNameText.setText(subscriptionSummary.getPlanName());
        categoryText.setText(subscriptionSummary.getCategory());
        // The period reads as units followed by length, each taken from the summary getters of
        // those names.
        periodText.setText(subscriptionSummary.getPlanPeriodUnits() + " " +                                 subscriptionSummary.getPlanPeriodLength());

        // Every price on the card is prefixed with this currency string, which is derived from the
        // summary's currency unicode.
        String currencyUnicodeC = CommonUtils.defaultCurrency(subscriptionSummary.getCurrencyUnicode());

        String discountedPrice = subscriptionSummary.getDiscountedPrice();
        // A discounted price of "", "0" or "None" means no discount, so only the plan price is
        // shown. For example, a discounted price of "800" with a plan price of "1000" shows C800
        // as the price and reveals C1000 as the original, where C is the currency prefix.
        if (discountedPrice.equals("") || discountedPrice.equals("0") || discountedPrice.equals("None")) {
            priceText.setText(currencyUnicodeC + subscriptionSummary.getPlanPrice());
            originalPriceText.setVisibility(View.GONE);
        } else {
            priceText.setText(currencyUnicodeC + discountedPrice);

            originalPriceText.setVisibility(View.VISIBLE);
            originalPriceText.setText(currencyUnicodeC + subscriptionSummary.getPlanPrice());

        }

        // The trainer row is shown only when the summary has a non-empty trainer id. That id then
        // replaces the intent value, so the payment-details screen opened later receives it.
        if (!subscriptionSummary.getTrainerId().equals("")) {
            CommonUtils.showViews(trainerLayout);
            trainerNameText.setText(subscriptionSummary.getTrainerName());
            trainerId = subscriptionSummary.getTrainerId();
            CommonUtils.loadCircleImage(this, trainerImageView,                                     subscriptionSummary.getTrainerProfilePic());
        }

        //------Coupon Details-----

        if (!subscriptionSummary.getCouponCodeApplied().equals("")) {
            // A non-empty applied coupon from the server fills in the code and its description
            // text.
            CommonUtils.showViews(couponInputLayout);
            CommonUtils.hideViews(couponAppliedLayout);
            couponCodeText.setText(subscriptionSummary.getCouponCodeApplied() + "\n");
            couponText.setText(subscriptionSummary.getCouponText());
        } else {
            // An empty applied coupon while the user had typed a code means the server rejected
            // that code, so the input gets an "Invalid code" error.
            if (!couponCode.equals("")) {
                couponEditText.setError("Invalid code");
            }
            CommonUtils.showViews(couponAppliedLayout);
            CommonUtils.hideViews(couponInputLayout);
        }
        // couponCode is synced to what the server applied. A rejected code is therefore dropped
        // from later reloads, and an accepted one is kept for them.
        couponCode = subscriptionSummary.getCouponCodeApplied();


        // When coupons are disabled by the intent, the applied layout and remove button stay
        // hidden whatever the server returned.
        if (!enableCoupon) {
            CommonUtils.hideViews(couponAppliedLayout);
            CommonUtils.hideViews(removeCouponButton);
        }





        //----Installments Recycler----
        if (subscriptionSummary.getInstallments() != null &&                                 subscriptionSummary.getInstallments().size() > 0) {
            // The adapter is rebuilt on each populate from the latest installment list. An empty
            // or null list hides the whole installments section.
            installmentsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            InstallmentAdapter installmentAdapter =
                new InstallmentAdapter(this, subscriptionSummary.getInstallments(),                                             subscriptionSummary.getIsPaymentEnabled());
            installmentsRecycler.setAdapter(installmentAdapter);
            CommonUtils.showViews(installmentsLayout);
        } else {
            CommonUtils.hideViews(installmentsLayout);
        }

        //---- Bill Summary----
        billPriceText.setText(currencyUnicodeC + subscriptionSummary.getBillPrice());


        // The coupon discount row is hidden only for the exact string "0". For example, a discount
        // of "150" shows as "-  C150" alongside its label.
        if (!subscriptionSummary.getCouponDiscountPrice().equals("0")) {
            couponDiscountText.setText("-  " + currencyUnicodeC + subscriptionSummary.getCouponDiscountPrice());
            CommonUtils.showViews(couponDiscountLabel, couponDiscountText);
        } else {
            CommonUtils.hideViews(couponDiscountLabel, couponDiscountText);
        }

        // The new bill price is displayed as sent by the server, not computed from the bill price
        // and the discount here.
        newBillPriceText.setText(currencyUnicodeC + subscriptionSummary.getNewBillPrice());

        // The session count is shown only when it is non-null, non-blank and not "0". For example,
        // "3" shows as "3 Session".
        if(subscriptionSummary.getNoOfSession() !=null &&                             !subscriptionSummary.getNoOfSession().trim().equalsIgnoreCase("") && !subscriptionSummary.getNoOfSession().trim().equalsIgnoreCase("0")){

            sessionCountText.setText(subscriptionSummary.getNoOfSession() +" Session");
        }else{
            CommonUtils.hideViews(sessionCountText);
        }


        // The status text comes from getDisplayStatus, but whether it is shown depends on
        // getDisplayPaymentStatus. It is hidden when that value is null or "Pending", compared
        // trimmed and ignoring case.
        if(subscriptionSummary.getDisplayPaymentStatus()!=null && !subscriptionSummary.getDisplayPaymentStatus().trim().equalsIgnoreCase("Pending")){

            paymentStatusText.setText(subscriptionSummary.getDisplayStatus());
        }else{
            CommonUtils.hideViews(paymentStatusText);
        }

        //setDate Range
        if(subscriptionSummary.getStartDate() !=null && !subscriptionSummary.getStartDate().trim().equalsIgnoreCase("")  && subscriptionSummary.getEndDate()!=null && !subscriptionSummary.getEndDate().trim().equalsIgnoreCase("")){

            // When both dates are present they go on two lines. When only one is present, only
            // that line is shown. When neither is present, the date view is hidden.
            dateRangeText.setText("Start Date - "+subscriptionSummary.getStartDate() +"\n"+"End Date - "+subscriptionSummary.getEndDate());

        }else if(subscriptionSummary.getStartDate() !=null && !subscriptionSummary.getStartDate().trim().equalsIgnoreCase("")){
            dateRangeText.setText("Start Date - "+subscriptionSummary.getStartDate());

        }else if(subscriptionSummary.getEndDate() !=null && !subscriptionSummary.getEndDate().trim().equalsIgnoreCase("")){

            dateRangeText.setText("End Date - "+subscriptionSummary.getEndDate());
        }else{
            CommonUtils.hideViews(dateRangeText);
        }

        // This runs last, after the coupon branches above, so both coupon layouts end every
        // populate hidden.
        CommonUtils.hideViews(couponAppliedLayout,couponInputLayout);
    }


    @Override
    public void  onResume() {
        super.onResume();

        // A null summary means no response has arrived yet, so the initial onResume does not send
        // a second request on top of the one from onCreate. On later resumes the screen reloads,
        // or finishes if markMembershipActiveAndFinish has set membershipChanged. This also closes
        // any earlier copy of this screen left in the back stack.
        if (subscriptionSummary != null) {
            if (AppApplication.membershipChanged) {
                finish();
            } else {
                loadOrderSummary();
            }
        }

    }



    //----- Installment Recycler Adapter-------

    public class InstallmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The activity is passed in as context and used for colours and fonts. The installments
         * list is the summary's own list, kept without copying.
         */
        public Context context;
        public List<SubscriptionInstallmentDO> installments;

        /**
         * Stores the context and list. isPaymentEnabled is only compared with "1" and does not
         * change the adapter's state.
         */
        public InstallmentAdapter(Context context,                                                             List<SubscriptionInstallmentDO> installments,                                                             String isPaymentEnabled) {
            this.context = context;
            this.installments = installments;
            if(isPaymentEnabled != null){
                if (isPaymentEnabled.equalsIgnoreCase("1")) {
                }else{
                }}
        }

        @Override
        public int getItemCount() {
            return installments.size();
        }

        /**
         * Every row inflates the same item layout, whatever the view type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,                                                                                          int viewType) {
            View v =                             LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_installment, parent, false);
            return new InstallmentViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,                                                                                     int position) {
            // The row position is stored as the action button's tag.
            InstallmentViewHolder h = (InstallmentViewHolder) holder;
            h.actionButton.setTag(position);

            // The schedule header belongs only to the first row. It is hidden explicitly for other
            // positions because recycled holders may still have it visible.
            if (position==0) {
                CommonUtils.showViews(h.installmentHeader);
            }else {
                CommonUtils.hideViews(h.installmentHeader);
            }


            SubscriptionInstallmentDO installmentDO = installments.get(position);

            h.dueDateText.setText(installmentDO.getSchedulePayments());
            // The row index is 1-based. Position 0 shows "1".
            h.indexText.setText("" + (position + 1));
            // Each installment carries its own currency unicode, so the prefix is derived per row
            // rather than taken from the summary.
            String currencyUnicodeC =                                 CommonUtils.defaultCurrency(installmentDO.getCurrencyUnicode());
            h.amountText.setText(currencyUnicodeC + installmentDO.getInstallmentPrice());

            // The payment status code picks the row state. "PD" shows a red "Pending" label with
            // no date. "CN" and "WF" show "Cancelled" or "Write Off" in the default colour, both
            // with a "Cancelled on" date. Any other code restores the layout's default status text
            // and shows a "Paid on" date. The action button is hidden in every case.
            if (installmentDO.getPaymentStatus().equals("PD")) {
                CommonUtils.hideViews(h.actionButton, h.dateText);

                CommonUtils.showViews(h.statusText);
                h.statusText.setText("Pending");
                h.statusText.setTextColor(ContextCompat.getColor(context, R.color.red_E));
            } else if (installmentDO.getPaymentStatus().equals("CN")) {
                h.statusText.setText("Cancelled");
                h.statusText.setTextColor(h.defaultStatusColor);
                CommonUtils.showViews(h.statusText, h.dateText);
                CommonUtils.hideViews(h.actionButton);
                h.dateText.setText("Cancelled on " + installmentDO.getPaymentDate());
            }else if(installmentDO.getPaymentStatus().equals("WF")){
                h.statusText.setText("Write Off");
                h.statusText.setTextColor(h.defaultStatusColor);
                CommonUtils.showViews(h.statusText, h.dateText);
                CommonUtils.hideViews(h.actionButton);
                h.dateText.setText("Cancelled on " + installmentDO.getPaymentDate());

            }else {
                // The default text and colour captured in the holder undo the red "Pending"
                // styling a recycled row may still carry.
                CommonUtils.showViews(h.statusText, h.dateText);
                h.statusText.setText(h.defaultStatusText);
                h.statusText.setTextColor(h.defaultStatusColor);
                CommonUtils.hideViews(h.actionButton);
                h.dateText.setText("Paid on " + installmentDO.getPaymentDate());
            }
        }

        /**
         * Caches the row's views and the status view's original text and colour. Those values are
         * read once at construction, before any binding changes them, so every bind can restore
         * them.
         */
        public class InstallmentViewHolder extends RecyclerView.ViewHolder {
            public TextView indexText, dueDateText, labelText, amountText, statusText, actionButton, dateText;
            public TextView secondaryText;
            public TextView headerLabel;
            public LinearLayout installmentHeader;
            public CharSequence defaultStatusText;
            public int defaultStatusColor;

            public InstallmentViewHolder(View v) {
                super(v);

                statusText = v.findViewById(R.id.txtStatus);
                // These values must be read before findViewById is used on the other views and
                // before any binding, while the status view still holds its layout defaults.
                defaultStatusText = statusText.getText();
                defaultStatusColor = statusText.getCurrentTextColor();
                dateText = v.findViewById(R.id.txtDate);
                actionButton = v.findViewById(R.id.btnStatus);
                LinearLayout secondaryRow = v.findViewById(R.id.layoutSecondaryRow);
                amountText = v.findViewById(R.id.txtPrice);
                dueDateText = v.findViewById(R.id.txtDueDate);
                indexText = v.findViewById(R.id.txtIndex);
                installmentHeader=v.findViewById(R.id.headerLayout);
                headerLabel=v.findViewById(R.id.headersSchedue);
                labelText=v.findViewById(R.id.txtLabel);
                secondaryText = v.findViewById(R.id.txtSecondary);

                // Fonts are applied once per holder, not on every bind, because recycled holders
                // keep them.
                CommonUtils.applyFontLight(context, headerLabel,secondaryText, labelText, amountText,actionButton);
                CommonUtils.applyFontRegular(context, indexText, dueDateText, statusText);
                CommonUtils.applyFontMedium(context, dateText);
            }
        }
    }

    //----Onevent---

    @Subscribe
    public void receivedMasterResponse(SubscriptionSummaryDO subscriptionSummaryDO) {
        // This handler receives SubscriptionSummaryDO events from the bus. It dismisses the
        // progress indicator, stores the summary and redraws it. Any exception during the redraw
        // is logged, so a bad field leaves the card partly filled instead of crashing.
        try {
            CommonUtils.dismissProgress(this);

            subscriptionSummary = subscriptionSummaryDO;
            populateSummary();
        } catch (Exception e) {
                                                                                             AppLog.logError(e.getLocalizedMessage());
                                                                                         }
    }


    /**
     * The decision reads the payable price from subscriptionSummary, not from the event object. A
     * positive parsed amount, such as "250", goes to showPaymentRequired. "0" or "0.00" parses to
     * zero and shows the success dialog. A null or empty price shows nothing beyond dismissing the
     * progress indicator.
     */
    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO addClientSubscriptionDO) {

        CommonUtils.dismissProgress(this);


        if (subscriptionSummary.getPayablePrice() != null &&                 !subscriptionSummary.getPayablePrice().equalsIgnoreCase("")) {
            if (Double.parseDouble(subscriptionSummary.getPayablePrice()) > 0) {

                showPaymentRequired();

            } else {


                // The DONE button, the second button and dismissing the dialog all call
                // markMembershipActiveAndFinish. The last listener opens a fresh copy of this
                // screen titled "Payment Details", with coupons disabled, for the same plan,
                // subscription and trainer.
                CommonUtils.showPaymentDialog(SubscriptionSummaryActivity.this,                                                 R.drawable.ic_payment_success, "THANK YOU!!!",
                    "Your transaction was successful.", "DONE",                                                 new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            markMembershipActiveAndFinish(SubscriptionSummaryActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            markMembershipActiveAndFinish(SubscriptionSummaryActivity.this);
                        }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            markMembershipActiveAndFinish(SubscriptionSummaryActivity.this);
                        }
                    },                                                 resultStatus, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent membershipIntent = new Intent(SubscriptionSummaryActivity.this, SubscriptionSummaryActivity.class);

                            membershipIntent.putExtra("membershipPlanId", membershipPlanId);
                            membershipIntent.putExtra("isFromSignUp", false);
                            membershipIntent.putExtra("enableCoupon", false);
                            membershipIntent.putExtra("subscriptionId", subscriptionId);
                            membershipIntent.putExtra("trainerId", trainerId);
                            membershipIntent.putExtra("navBarTitle", "Payment Details");
                            startActivity(membershipIntent);

                        }

                    });
            }
        }
    }

    /**
     * Records in preferences that a membership is active and not about to expire, then sets the
     * shared membershipChanged flag before finishing. The flag makes other copies of this screen
     * finish on their next onResume. It is static so dialog listeners can call it with the
     * activity instance.
     */
    public static void markMembershipActiveAndFinish(SubscriptionSummaryActivity subscriptionSummaryActivity) {

        AppPrefs.getInstance().putString("IS_MEMBERSHIP_ACTV", "1");

        AppPrefs.getInstance().putString("WILL_MEMBERSHIP_EXPIRE", "0");
        AppApplication.membershipChanged = true;

        subscriptionSummaryActivity.finish();
    }


    /**
     * Errors are tagged with a class name, and only those naming this activity dismiss the
     * progress indicator and show the connection snackbar. Errors meant for other screens are
     * ignored while this one is registered.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {

if (errorResponse.getClassName().equals(getClass().getName())) {

    CommonUtils.dismissProgress(this);
    CommonUtils.showSnackbar(rootLayout, "Failed to connect to server", Snackbar.LENGTH_LONG);
}

    }

    public final void showPaymentRequired() {
    }


    /**
     * Only a result code of 7777 is handled. The status extra defaults to 0, and any value other
     * than 1 is treated as a failed transaction.
     */
    @Override
    public void onActivityResult(int requestCode,                                     int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == 7777) {
            // The membership, trainer and subscription ids come from the result intent and shadow
            // the fields of the same names inside this method. The success dialog's details link
            // forwards these ids, not the fields.
            int status = resultData.getIntExtra("status", 0);
            final String membershipId =                                 resultData.getStringExtra("membershipId");
            final String trainerId = resultData.getStringExtra("trainerId");
            final String subscriptionId =                                 resultData.getStringExtra("subscriptionId");

            if (status == 1) {
                // A status of 1 shows the same success dialog as subscriptionAdded. Each close
                // path marks the membership active and finishes, and the details listener opens
                // this screen as "Payment Details".
                CommonUtils.showPaymentDialog(this,                                         R.drawable.ic_payment_success, "THANK YOU!!!",
                    "Your transaction was successful.", "DONE",                                         new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            markMembershipActiveAndFinish(SubscriptionSummaryActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            markMembershipActiveAndFinish(SubscriptionSummaryActivity.this);                                     }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            markMembershipActiveAndFinish(SubscriptionSummaryActivity.this);                                     }
                    }, status, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent membershipIntent = new Intent(SubscriptionSummaryActivity.this, SubscriptionSummaryActivity.class);
                            membershipIntent.putExtra("membershipPlanId", membershipId);
                            membershipIntent.putExtra("isFromSignUp", false);
                            membershipIntent.putExtra("enableCoupon", false);
                            membershipIntent.putExtra("subscriptionId", subscriptionId);
                            membershipIntent.putExtra("trainerId", trainerId);
                            membershipIntent.putExtra("navBarTitle", "Payment Details");
                            startActivity(membershipIntent);
                        }

                    });
            } else {
                // On failure, RETRY creates the subscription again with the "OL" mode and ownerId.
                // The second button only closes the dialog, and a plain dismiss does nothing.
                CommonUtils.showPaymentDialog(this, R.drawable.ic_payment_failure,                                         "OOPS!!!", "Your transaction failed.", "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry takes the plan id from the loaded summary rather than the
                            // intent field. It reuses the current couponCode, batchId and start
                            // date, and a fresh timestamp.
                            String membershipPlanId = subscriptionSummary.getMembershipPlanId();
                            CommonUtils.showProgress(SubscriptionSummaryActivity.this);
                            FitnessCenterRepository fitnessCenterRepository = new FitnessCenterRepository(SubscriptionSummaryActivity.this);                                 fitnessCenterRepository.addSubscription(clientId,                                         membershipPlanId,                                         couponCode,                                         batchId,                                         "",                                         subscriptionStartDate,                                         "", CommonUtils.currentTimestampString(),                                         "",                                         "",                                         "",                                         "",                                         "",                                         "",                                         "",                                         "OL",                                         ownerId                                 );
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed through CommonUtils' shared dialog field. Any
                            // exception from that call is swallowed, so the cancel button never
                            // crashes the screen.
                            try {

                                CommonUtils.dialog.dismiss();
                            } catch (Exception ignored) {
                            }

                        }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {}
                    }, status, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    });
            }

        }
    }
}
