/*
 * Shows one client's personal-training subscription (trainer, validity dates, plan and payment
 * status, session counts, payment summary and pending session requests) and lets the user accept
 * or reject a request or raise a new one. Data comes either from the "subscriptionData" extra or,
 * when that is absent, from a loadPersonalTraining reply matched by subscriptionId. In both cases
 * populateSubscriptionDetails fills the views and loadSubscriptionDetails fetches the request
 * list. Replies reach the onSuccessEvent and onErrorEvent subscribers through EventBus. A
 * BaseResponseDO starts a full reload (personal training, then session requests), which rewrites
 * subscription, requestButtonFlag and totalAmountEarned before the views are repainted.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.model.clients.personalTraining.PTCustomerSubscriptions;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.RequestSessionAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click, swipe-refresh and category-choice listener, so every tappable view routes
 * into onClick and the bottom sheet's choice comes back through onCategoryChosen.
 */
public class PTSubscriptionDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, ServiceCategoryBottomSheet.OnCategoryChosenListener {

    /**
     * Total paid amount shown first in the payment summary. It is filled from the "totalAmtEarned"
     * extra and replaced by the first overall-stats entry of a PersonalTrainingDO. While it is
     * empty, the payment summary block and its details button stay hidden even when payment
     * history is allowed.
     */
    public String totalAmountEarned = "";

    @Override
    public void onCategoryChosen(String categoryId, String sessionDate) {
        CommonUtils.showProgress(PTSubscriptionDetailsActivity.this);
        new ClientRepository(PTSubscriptionDetailsActivity.this, getClass().getName()).submitSessionRequest(clientId, subscriptionId, categoryId, sessionDate);
    }

    /**
     * Requests the session-request list for the subscription; the list is rendered in
     * onSuccessEvent(RequestSessionListDO). The blocking progress message is skipped during a
     * swipe refresh so only one loading indicator shows; onRefresh sets refreshing to true before
     * calling this for that reason.
     */
    public final void loadSubscriptionDetails(String subscriptionId, String clientId) {
        ClientRepository repository = new ClientRepository(PTSubscriptionDetailsActivity.this, getClass().getName());
        if (!swipeRefreshLayout.isRefreshing()) {
            CommonUtils.showProgressWithMessage(PTSubscriptionDetailsActivity.this, "Please wait...", true);
        }
        repository.loadPtSessionRequests(subscriptionId, clientId);
    }

    /**
     * Needs every view field already found, so onCreate calls it only after its findViewById block
     * and before any data is bound.
     */
    public final void bindViewStates() {
        CommonUtils.applyFontLight(PTSubscriptionDetailsActivity.this, txtSessionsHeader, txtRequestedHeader, subscriptionTitle, sessionRequestButton);
        CommonUtils.applyFontLight(PTSubscriptionDetailsActivity.this, txtSubsId, txtTotalSessions, txtRecordedSessions, txtPendingSessions, txtNoShowTasks, txtSessionExtra, lbPaymentSummary);
        CommonUtils.applyFontBold(PTSubscriptionDetailsActivity.this, trainerName, membershipPlanNamePayment, membershipPlanName, btnPaymentHistory, btnPaySummaryDetails);
        CommonUtils.applyFontRegular(PTSubscriptionDetailsActivity.this, txtValidFrom, pendingPaymentLabel, txtMeasurementTitle, txtTotalSessionsName, txtRecordedSessionsName, txtPendingSessionsName, txtNoShowTasksName, txtExtraSessionsName, txtNoSessionRequest);
        CommonUtils.applyFontBold(PTSubscriptionDetailsActivity.this, txtTotalMembers, txtNextDueDate, txtLastPaid, txtLastPaidAmount, txtLastPaidDate, txtDueAmount, txtBalanceDuedate);
        CommonUtils.applyFontRegular(PTSubscriptionDetailsActivity.this, startDateAndEndDate, txtRemainingAmount, txtRemainingAmountName, txtPendingAmountName, txtSessionRemaining, txtSessionRemainingName, txtBalanceName, txtDueAmountName);
    }

    @SuppressLint("SetTextI18n")
    public final void populateSubscriptionDetails() {
        try {
            // The status icon, QR card and last-payment row are hidden on every pass, and nothing
            // later in this method shows them again.
            CommonUtils.hideViews(imgStatusIcon, imgQrCode, lastPaymentLayout);

            // A blank or missing picture falls back to the bundled placeholder, so an earlier
            // trainer image is not left in place after a repaint.
            if (subscription.getTrainerProfilePic() != null && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("")) {
                CommonUtils.loadCircleImage(PTSubscriptionDetailsActivity.this, imgTrainerIcon, subscription.getTrainerProfilePic().trim());
            } else {
                imgTrainerIcon.setImageResource(R.drawable.no_profile_image_trans);
            }

            // A blank name leaves whatever text the view already had.
            if (subscription.getTrainerName() != null && !subscription.getTrainerName().trim().equalsIgnoreCase("")) {
                trainerName.setText(subscription.getTrainerName().trim());
            }

            // The validity line is built in two parts: a white label ending in a newline, then the
            // start and end dates appended as larger bold white text. For example, start S and end
            // E render as "S till E" on the second line. The line is written only when an end date
            // exists.
            if (subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("")) {

                SpannableString spannableString = new SpannableString("PT Subscription vaild from \n");
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.1f), 0, spannableString.length(), 0);
                startDateAndEndDate.setText(spannableString);

                SpannableString spannableString1 = new SpannableString(subscription.getStartDate() + " till " + subscription.getEndDate());
                spannableString1.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString1.length(), 0);
                spannableString1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startDateAndEndDate.append(spannableString1);
            }

            // An empty plan name is written explicitly so the visibility check below sees it as
            // blank.
            if (subscription.getMembershipPlanName() != null && !subscription.getMembershipPlanName().trim().equalsIgnoreCase("")) {
                membershipPlanName.setText(subscription.getMembershipPlanName());
            } else {
                membershipPlanName.setText("");
            }
            // Status values are matched case-sensitively against each listed spelling; for example
            // "PD" and "Pending" both give "Payment pending" on orange. A value matching no case,
            // such as "paid", leaves the label's previous text untouched.
            if (subscription.getDisplayPaymentStatus() != null && !subscription.getDisplayPaymentStatus().trim().equalsIgnoreCase("")) {
                switch (subscription.getDisplayPaymentStatus()) {
                    case "Paid":
                    case "PAID":
                    case "PI":
                        membershipPlanNamePayment.setText("Payment fully paid");
                        membershipPlanNamePayment.setBackgroundColor(getResources().getColor(R.color.green));
                        membershipPlanNamePayment.setBackground(getResources().getDrawable(R.drawable.round_online_trainer));
                        break;
                    case "Pending":
                    case "PENDING":
                    case "PD":
                        membershipPlanNamePayment.setText("Payment pending");
                        membershipPlanNamePayment.setBackgroundColor(getResources().getColor(R.color.orange));
                        membershipPlanNamePayment.setBackground(getResources().getDrawable(R.drawable.round_online_trainer));
                        break;
                    case "Failed":
                    case "FAILED":
                    case "FL":
                        membershipPlanNamePayment.setText("Payment failed");
                        membershipPlanNamePayment.setBackgroundColor(getResources().getColor(R.color.red));
                        membershipPlanNamePayment.setBackground(getResources().getDrawable(R.drawable.round_online_trainer));
                        break;
                    case "CN":
                    case "Cancelled":
                    case "CANCELLED":
                        membershipPlanNamePayment.setText("Payment cancelled");
                        membershipPlanNamePayment.setBackgroundColor(getResources().getColor(R.color.red));
                        membershipPlanNamePayment.setBackground(getResources().getDrawable(R.drawable.round_online_trainer));
                        break;
                }

            } else {
                membershipPlanNamePayment.setText("");
            }

            // The status row appears only when both the plan name and the payment label have text.
            // For example, a plan name with a null payment status sets the label to "" and keeps
            // the row hidden.
            if (membershipPlanName.getText().toString().trim().equalsIgnoreCase("") || membershipPlanNamePayment.getText().toString().trim().equalsIgnoreCase("")) {
                CommonUtils.hideViews(llPaymentStatus, viewSeparator7);
            } else {
                CommonUtils.showViews(llPaymentStatus, viewSeparator7);
            }

            // Missing counts display as "0". The clicks on the recorded and no-show rows test for
            // exactly that text to decide whether to open the session list.
            if (subscription.getTotalPTSessions() != null && !subscription.getTotalPTSessions().trim().equalsIgnoreCase("")) {
                txtTotalSessions.setText(subscription.getTotalPTSessions().trim());
            } else {
                txtTotalSessions.setText("0");
            }

            if (subscription.getClientShow() != null && !subscription.getClientShow().trim().equalsIgnoreCase("")) {
                txtRecordedSessions.setText(subscription.getClientShow().trim());
            } else {
                txtRecordedSessions.setText("0");
            }

            if (subscription.getPendingSessions() != null && !subscription.getPendingSessions().trim().equalsIgnoreCase("")) {
                txtPendingSessions.setText(subscription.getPendingSessions().trim());
            } else {
                txtPendingSessions.setText("0");
            }

            if (subscription.getClientNoShow() != null && !subscription.getClientNoShow().trim().equalsIgnoreCase("")) {
                txtNoShowTasks.setText(subscription.getClientNoShow().trim());
            } else {
                txtNoShowTasks.setText("0");
            }

            // The request button needs requestButtonFlag "1" and a recorded count different from
            // the total. Example: total "10" and recorded "10" hide it, while total "10" and
            // recorded "7" show it. The comparison is on the displayed strings, not on numbers.
            if (requestButtonFlag != null && requestButtonFlag.trim().equalsIgnoreCase("1")) {
                if (txtTotalSessions.getText().toString().trim().equals(txtRecordedSessions.getText().toString().trim())) {
                    CommonUtils.hideViews(sessionRequestButton);
                } else {
                    CommonUtils.showViews(sessionRequestButton);
                }
            } else {
                CommonUtils.hideViews(sessionRequestButton);
            }

            // The currency prefix comes from the subscription's currency unicode and is prepended
            // to each amount below; a prefix P and amount 500 show as "P500".
            String currency = CommonUtils.defaultCurrency(subscription.getCurrencyUnicode());
            // The whole summary depends on the app-wide ptPaymentHistoryAllowed flag. When it is
            // off, both the summary block and its details button are hidden whatever the data.
            if (AppApplication.ptPaymentHistoryAllowed) {
                CommonUtils.showViews(btnPaySummaryDetails);
                // The details button is shown first and hidden again in the else branch when no
                // earned amount is known, so the summary and its button appear only with a
                // non-empty totalAmountEarned.
                if (totalAmountEarned != null && !totalAmountEarned.equals("")) {

                    CommonUtils.showViews(rlPaymentSummary);

                    if (totalAmountEarned != null) {
                        txtTotalMembers.setText(currency + totalAmountEarned);
                    } else {
                        txtTotalMembers.setText("--");
                    }

                    // Each summary value falls back to "--" when blank. The next due date shown is
                    // the subscription end date.
                    if (subscription.getLastPaidAmount() != null && !subscription.getLastPaidAmount().equalsIgnoreCase("")) {
                        txtLastPaidAmount.setText(currency + subscription.getLastPaidAmount());
                    } else {
                        txtLastPaidAmount.setText("--");
                    }

                    if (subscription.getLastPaidDate() != null && !subscription.getLastPaidDate().equalsIgnoreCase("")) {
                        txtLastPaidDate.setText(subscription.getLastPaidDate());
                    } else {
                        txtLastPaidDate.setText("--");
                    }

                    if (subscription.getEndDate() != null && !subscription.getEndDate().equalsIgnoreCase("")) {
                        txtNextDueDate.setText(subscription.getEndDate());
                    } else {
                        txtNextDueDate.setText("--");
                    }

                    // Only the exact text "0.0" counts as nothing due: "0.0" shows "--", while
                    // "250.0" shows the currency followed by 250.0.
                    if (subscription.getTotalPendingAmount() != null && !subscription.getTotalPendingAmount().equalsIgnoreCase("") &&
                            !subscription.getTotalPendingAmount().equalsIgnoreCase("0.0")) {
                        txtDueAmount.setText(currency + subscription.getTotalPendingAmount());
                    } else {
                        txtDueAmount.setText("--");
                    }

                    if (subscription.getBalanceDueDate() != null && !subscription.getBalanceDueDate().equalsIgnoreCase("")) {
                        txtBalanceDuedate.setText(subscription.getBalanceDueDate());
                    } else {
                        txtBalanceDuedate.setText("--");
                    }

                } else {
                    CommonUtils.hideViews(rlPaymentSummary, btnPaySummaryDetails);
                }
            } else {
                CommonUtils.hideViews(rlPaymentSummary, btnPaySummaryDetails);
            }

        } catch (Exception error) {
            // Failures are logged by their localized message only, and the screen stays open.
            AppLog.logError(error.getLocalizedMessage());
        }
    }

    @Override
    public void onRefresh() {
        try {
            populateSubscriptionDetails();
            swipeRefreshLayout.setRefreshing(true);
            loadSubscriptionDetails(subscriptionId, clientId);
        } catch (Exception error) {
            AppLog.logError(error.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Each view registered in onCreate is dispatched on its id, and ids with no case here do
        // nothing.
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.imgQrCode:
                // Opens the zoom screen with a fixed image address passed as "url".
                navigationIntent = new Intent(PTSubscriptionDetailsActivity.this, ZoomImageActivity.class);
                navigationIntent.putExtra("url", "https://www.dev.trainerhub.example/static/fitness_center/qr_code/CheckIn_32.png");
                PTSubscriptionDetailsActivity.this.startActivity(navigationIntent);
                break;
            case R.id.btnPaySummaryDetails:
                // The flag is checked again on tap. Coupons are disabled for this summary, and the
                // plan and subscription ids come from the subscription on display.
                if (AppApplication.ptPaymentHistoryAllowed) {
                    Intent intent = new Intent(PTSubscriptionDetailsActivity.this, SubscriptionSummaryActivity.class);
                    intent.putExtra("navBarTitle", "Payment Details");
                    intent.putExtra("membershipPlanId", subscription.getMembershipPlanId());
                    intent.putExtra("subscriptionId", subscription.getSubscriptionId());
                    intent.putExtra("enableCoupon", false);
                    intent.putExtra("clientId", clientId);
                    startActivity(intent);
                }
                break;
            case R.id.measurementLayout:
                // Passes on the client extras from the launching intent; clientName and clientType
                // are null when the screen was opened without "subscriptionData".
                navigationIntent = new Intent(PTSubscriptionDetailsActivity.this, ClientShowMeasurementListActivity.class);
                navigationIntent.putExtra("clientId", clientId);
                navigationIntent.putExtra("clientName", clientName);
                navigationIntent.putExtra("clientType", clientType);
                PTSubscriptionDetailsActivity.this.startActivity(navigationIntent);
                break;
            case R.id.txtTrainerName:
            case R.id.imgTrainerIcon:
                // Both the name text and the icon open the trainer profile with the displayed
                // subscription's trainer id, picture and name.
                navigationIntent = new Intent(PTSubscriptionDetailsActivity.this, TrainerProfileActivity.class);
                navigationIntent.putExtra("TrainerId", subscription.getTrainerId());
                navigationIntent.putExtra("Image", subscription.getTrainerProfilePic());
                navigationIntent.putExtra("Name", subscription.getTrainerName());
                PTSubscriptionDetailsActivity.this.startActivity(navigationIntent);
                break;

            case R.id.btnPayHistory:
                // Only clientId is passed on to the payment history screen.
                navigationIntent = new Intent(PTSubscriptionDetailsActivity.this, PaymentHistoryActivity.class);
                navigationIntent.putExtra("clientId", clientId);
                PTSubscriptionDetailsActivity.this.startActivity(navigationIntent);
                break;

            case R.id.sessionRequestButton:
                // Loads the category list first. The bottom sheet is shown from
                // onSuccessEvent(ClientTrainerCategoryListDO), and the choice returns through
                // onCategoryChosen.
                new ClientRepository(PTSubscriptionDetailsActivity.this, getClass().getName()).loadCategoryList();

                break;

            case R.id.rlRecordSessionSeries:
                // A recorded count of "0" makes the row inert. Otherwise the session list opens
                // with sessionType "RECORDED" for this subscription.
                if (txtRecordedSessions.getText().toString().trim().equalsIgnoreCase("0")) {

                } else {
                    navigationIntent = new Intent(PTSubscriptionDetailsActivity.this, PtSubscriptionSessionListActivity.class);
                    navigationIntent.putExtra("clientId", clientId);
                    navigationIntent.putExtra("clientName", clientName);
                    navigationIntent.putExtra("clientType", clientType);
                    navigationIntent.putExtra("sessionType", "RECORDED");
                    navigationIntent.putExtra("subscriptionId", subscriptionId);
                    PTSubscriptionDetailsActivity.this.startActivity(navigationIntent);
                }
                break;
            case R.id.rllNoShorSessionSeries:
                // Uses the same rule for no-show sessions, with sessionType "NO_SHOW".
                if (txtNoShowTasks.getText().toString().trim().equalsIgnoreCase("0")) {

                } else {
                    navigationIntent = new Intent(PTSubscriptionDetailsActivity.this, PtSubscriptionSessionListActivity.class);
                    navigationIntent.putExtra("clientId", clientId);
                    navigationIntent.putExtra("clientName", clientName);
                    navigationIntent.putExtra("clientType", clientType);
                    navigationIntent.putExtra("sessionType", "NO_SHOW");
                    navigationIntent.putExtra("subscriptionId", subscriptionId);
                    PTSubscriptionDetailsActivity.this.startActivity(navigationIntent);
                }
                break;
        }
    }

    /**
     * View references are assigned in onCreate and shared by the bind, populate and event methods.
     */
    public RelativeLayout rlRoot;
    public ImageButton imgBack;
    public TextView txtToolbarTitle;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout rlRecordSessionSeries, rllNoShorSessionSeries, lastPaymentLayout,
            rllBalancePayment, llPendingPayment, measurementLayout;

    public ImageView imgTrainerIcon, imgStatusIcon;
    public CardView imgQrCode;
    public TextView txtSubsId, trainerName, membershipPlanName, subscriptionTitle,
            txtTotalSessions, txtRecordedSessions, txtPendingSessions, txtNoShowTasks, txtSessionExtra,
            txtMeasurementTitle, txtSessionRemaining, txtRemainingAmount, txtTotalSessionsName,
            txtRecordedSessionsName, txtPendingSessionsName, txtNoShowTasksName, txtExtraSessionsName, pendingPaymentLabel,
            txtSessionRemainingName, txtRemainingAmountName, txtPendingAmountName, txtNoSessionRequest, txtBalanceName, txtDueAmountName;
    /**
     * Read from the "clientId" extra in both launch paths. It is used by every repository call
     * here and passed on to the screens opened from this one.
     */
    public String clientId;
    public String clientType;
    public String clientName;
    /**
     * requestSessionId starts empty and holds the id of the last session that was accepted or
     * rejected. It is kept for reference only.
     */
    public String subscriptionId, requestSessionId = "";
    public Button sessionRequestButton;

    /**
     * Empty unless onCreate's second launch path sets it to "getSubDetails"; nothing in this class
     * clears it afterwards.
     */
    public String pendingAction = "";
    /**
     * Backing list for the request adapter. Each non-empty RequestSessionListDO clears and refills
     * it, so repeated loads do not duplicate rows; an empty reply leaves its contents but hides
     * the list.
     */
    public ArrayList<RequestSessionListDO.PTRequest> sessionRequests = new ArrayList<>();
    public RequestSessionAdapter sessionRequestAdapter;
    public RecyclerView rvRequested;
    public TextView startDateAndEndDate, membershipPlanNamePayment;
    public View viewSeparator7;
    public LinearLayout llPaymentStatus;

    /**
     * Comes from the "requestButton" extra or from the PersonalTrainingDO whose subscription
     * matched. Only "1", ignoring case and surrounding spaces, allows the request button.
     */
    public String requestButtonFlag;


    public LinearLayout emptyRequestedLayout, rlPaymentSummary;
    public TextView btnPaymentHistory, btnPaySummaryDetails, txtSessionsHeader, txtRequestedHeader, lbPaymentSummary, txtValidFrom;
    public View firstView, secondView, thirdView, review_layout, review_layout1, review_layout2;
    public TextView txtTotalMembers, txtLastPaid, txtLastPaidAmount, txtLastPaidDate, txtNextDueDate;

    public TextView txtDueAmount, txtBalanceDuedate;

    /**
     * The subscription on display, taken from the intent extra or chosen from a PersonalTrainingDO
     * by subscriptionId. It stays null if the second launch path finds no match.
     */
    public PTCustomerSubscriptions subscription;

    /**
     * Reused for each navigation; a fresh Intent is built every time before use.
     */
    public Intent navigationIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds the window is marked secure, which blocks screenshots and display on
        // non-secure screens.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.c_pt_subscription_detail_activity);

        try {
            rlRoot = findViewById(R.id.rlRoot);
            imgBack = findViewById(R.id.rlBack);
            txtToolbarTitle = findViewById(R.id.txtToolBarTitle);
            NestedScrollView nestedScroll = findViewById(R.id.nestedScroll);
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            LinearLayout llSubMeasurement = findViewById(R.id.llSubMeasurement);
            txtSubsId = findViewById(R.id.txtSubsId);
            imgTrainerIcon = findViewById(R.id.imgTrainerIcon);
            imgStatusIcon = findViewById(R.id.imgStatusIcon);
            trainerName = findViewById(R.id.txtTrainerName);
            startDateAndEndDate = findViewById(R.id.txtValidForPt);
            llPaymentStatus = findViewById(R.id.llPaymentStatus);
            subscriptionTitle = findViewById(R.id.txtSubscriptionTitle);
            btnPaySummaryDetails = findViewById(R.id.btnPaySummaryDetails);
            membershipPlanName = findViewById(R.id.txtMembershipPlanName);
            membershipPlanNamePayment = findViewById(R.id.txtMembershipPlanNamePayment);
            viewSeparator7 = findViewById(R.id.viewSeparator7);
            txtSessionsHeader = findViewById(R.id.txtSessionsHeader);
            LinearLayout llTotal = findViewById(R.id.ll_total);
            LinearLayout llSessions = findViewById(R.id.ll_sessions);
            txtTotalSessions = findViewById(R.id.txtTotalSessions);
            txtTotalSessionsName = findViewById(R.id.txtTotalSessionsName);
            review_layout = findViewById(R.id.review_layout);
            rlRecordSessionSeries = findViewById(R.id.rlRecordSessionSeries);
            txtRecordedSessions = findViewById(R.id.txtRecordedSessions);
            txtRecordedSessionsName = findViewById(R.id.txtRecordedSessionsName);
            review_layout1 = findViewById(R.id.review_layout1);
            LinearLayout llRequestLayout = findViewById(R.id.ll_request);
            txtPendingSessions = findViewById(R.id.txtPendingSessions);
            txtPendingSessionsName = findViewById(R.id.txtPendingSessionsName);
            review_layout2 = findViewById(R.id.review_layout2);
            rllNoShorSessionSeries = findViewById(R.id.rllNoShorSessionSeries);
            txtNoShowTasks = findViewById(R.id.txtNoShowTasks);
            txtNoShowTasksName = findViewById(R.id.txtNoShowTasksName);
            imgQrCode = findViewById(R.id.imgQrCode);
            LinearLayout llTotal1 = findViewById(R.id.ll_total1);
            txtSessionExtra = findViewById(R.id.txtSessionExtra);
            txtExtraSessionsName = findViewById(R.id.txtExtraSessionsName);
            lastPaymentLayout = findViewById(R.id.lastPaymentLayout);
            rllBalancePayment = findViewById(R.id.rllBalancePayment);
            txtValidFrom = findViewById(R.id.txtValidFrom);
            firstView = findViewById(R.id.firstView);
            llPendingPayment = findViewById(R.id.llPendingPayment);
            pendingPaymentLabel = findViewById(R.id.pendingPaymentLabel);
            secondView = findViewById(R.id.secondView);
            measurementLayout = findViewById(R.id.measurementLayout);
            txtMeasurementTitle = findViewById(R.id.txtMeasurementTitle);
            txtRequestedHeader = findViewById(R.id.txtRequestedHeader);
            rvRequested = findViewById(R.id.recyclerViewRequested);
            txtNoSessionRequest = findViewById(R.id.txtNoSessionRequest);
            thirdView = findViewById(R.id.thirdView);
            sessionRequestButton = findViewById(R.id.sessionRequestButton);
            rlPaymentSummary = findViewById(R.id.llPaymentSummary);
            lbPaymentSummary = findViewById(R.id.lbPaymentSummary);
            txtTotalMembers = findViewById(R.id.txtTotalMembers);
            txtRemainingAmount = findViewById(R.id.txtRemainingAmount);
            txtLastPaid = findViewById(R.id.txtLastPaid);
            txtPendingAmountName = findViewById(R.id.txtPendingAmountName);
            txtNextDueDate = findViewById(R.id.txtNextDueDate);
            txtRemainingAmountName = findViewById(R.id.txtRemainingAmountName);
            btnPaymentHistory = findViewById(R.id.btnPayHistory);
            txtLastPaidAmount = findViewById(R.id.txtLastPaidAmount);
            txtLastPaidDate = findViewById(R.id.txtLastPaidDate);
            txtSessionRemainingName = findViewById(R.id.txtSessionRemainingName);
            txtSessionRemaining = findViewById(R.id.txtSessionRemaining);
            txtDueAmount = findViewById(R.id.txtDueAmount);
            txtBalanceName = findViewById(R.id.txtBalanceName);
            txtBalanceDuedate = findViewById(R.id.txtBalanceDuedate);
            txtDueAmountName = findViewById(R.id.txtDueAmountName);
            emptyRequestedLayout = findViewById(R.id.emptyRequestedLayout);


            // Refreshing starts cleared so the first loadSubscriptionDetails call shows its
            // progress message.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setOnRefreshListener(this);

            // Each of these views sends its taps to onClick.
            imgBack.setOnClickListener(this);
            trainerName.setOnClickListener(this);
            imgTrainerIcon.setOnClickListener(this);
            membershipPlanNamePayment.setOnClickListener(this);
            measurementLayout.setOnClickListener(this);
            rllBalancePayment.setOnClickListener(this);
            llPendingPayment.setOnClickListener(this);
            imgQrCode.setOnClickListener(this);
            rlRecordSessionSeries.setOnClickListener(this);
            rllNoShorSessionSeries.setOnClickListener(this);
            sessionRequestButton.setOnClickListener(this);
            btnPaymentHistory.setOnClickListener(this);
            btnPaySummaryDetails.setOnClickListener(this);

            txtToolbarTitle.setText(R.string.web_menu_personal_training);
            txtToolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            bindViewStates(); // set styles to views
            // The request list, its empty layout, separator and payment summary start hidden.
            // onSuccessEvent(RequestSessionListDO) and populateSubscriptionDetails reveal them as
            // data arrives.
            CommonUtils.hideViews(emptyRequestedLayout, rvRequested, thirdView, rlPaymentSummary);
            clientId = getIntent().getStringExtra("clientId");

            // With "subscriptionData" present, the screen renders at once from the extras and only
            // fetches session requests. Without it, only "clientId" and "subscriptionId" are read,
            // and the subscription is looked up later in the personal-training reply.
            if (getIntent().getSerializableExtra("subscriptionData") != null) {
                clientName = getIntent().getStringExtra("clientName");
                clientType = getIntent().getStringExtra("clientType");
                requestButtonFlag = getIntent().getStringExtra("requestButton");
                totalAmountEarned = getIntent().getStringExtra("totalAmtEarned");
                subscription = (PTCustomerSubscriptions) getIntent().getSerializableExtra("subscriptionData");
                subscriptionId = subscription.getSubscriptionId();

                // Runs after requestButtonFlag and totalAmountEarned are read, since
                // populateSubscriptionDetails uses both.
                populateSubscriptionDetails();
                loadSubscriptionDetails(subscriptionId, clientId);

            } else {
                pendingAction = "getSubDetails";
                subscriptionId = getIntent().getStringExtra("subscriptionId");
                // The reply is handled by onSuccessEvent(PersonalTrainingDO), which repaints the
                // views and then requests the session list.
                new ClientRepository(PTSubscriptionDetailsActivity.this, getClass().getName()).loadPersonalTraining(clientId);
            }

        } catch (Exception error) {
            AppLog.logError(error.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(PTSubscriptionDetailsActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        if (event.getClassName().equals(getClass().getName())) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            CommonUtils.dismissProgress(PTSubscriptionDetailsActivity.this);
            CommonUtils.showSnackbarWithAction(rlRoot, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadSubscriptionDetails(subscriptionId, clientId);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("SetTextI18n")
    @Subscribe
    public void onSuccessEvent(RequestSessionListDO event) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        CommonUtils.dismissProgress(PTSubscriptionDetailsActivity.this);

        try {
            // The section container and separator are shown for both outcomes, so they become
            // visible after the first reply of either kind.
            CommonUtils.showViews(emptyRequestedLayout, thirdView);

            if (event.getPTRequests().size() > 0) {
                CommonUtils.hideViews(txtNoSessionRequest);
                CommonUtils.showViews(rvRequested);
                sessionRequests.clear();
                for (int i = 0; i < event.getPTRequests().size(); i++) {
                    sessionRequests.add(event.getPTRequests().get(i));
                }

                // A new adapter is built on each non-empty reply. Only onFilterApplied does
                // anything: it shows progress and sends the accept or reject status for that
                // session; the other callbacks are empty.
                sessionRequestAdapter = new RequestSessionAdapter(PTSubscriptionDetailsActivity.this, sessionRequests, new ItemActionListener() {
                    @Override
                    public void onItemChosen(View view, int itemType, String resourceId, int actionId) {

                    }

                    @Override
                    public void onFilterApplied(View view, String sessionId, String sessionStatus) {
                        // The session id is kept in requestSessionId before the request is
                        // sent.
                        requestSessionId = sessionId;
                        CommonUtils.showProgress(PTSubscriptionDetailsActivity.this);
                        new ClientRepository(PTSubscriptionDetailsActivity.this, getClass().getName()).acceptOrRejectPtSession(sessionId, sessionStatus, clientId);
                    }

                    @Override
                    public void onItemToggled(View view, String id, String clientFlag, boolean checkedFlag) {

                    }

                    @Override
                    public void onAdvancedFilter(View view, String type, String sessionId, String sessionStatus, String day, String date, String time, String clientId, String location, int position, String sessionRequestId) {

                    }
                });

                // setHasFixedSize tells RecyclerView that adapter changes do not alter the list
                // view's own size.
                rvRequested.setLayoutManager(new LinearLayoutManager(PTSubscriptionDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                rvRequested.setHasFixedSize(true);
                rvRequested.setAdapter(sessionRequestAdapter);

            } else {
                // An empty reply hides the list and shows the "no requests" text instead.
                CommonUtils.hideViews(rvRequested);
                CommonUtils.showViews(txtNoSessionRequest);
                txtNoSessionRequest.setText("No session requests found.");
            }

        } catch (Exception error) {
            AppLog.logError(error.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO event) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        CommonUtils.dismissProgress(PTSubscriptionDetailsActivity.this);

        try {
            CommonUtils.showProgress(PTSubscriptionDetailsActivity.this);
            new ClientRepository(PTSubscriptionDetailsActivity.this, getClass().getName()).loadPersonalTraining(clientId);

        } catch (Exception error) {
            AppLog.logError(error.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PersonalTrainingDO event) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        CommonUtils.dismissProgress(PTSubscriptionDetailsActivity.this);

        try {

            // pendingAction is "getSubDetails" only when the screen was opened without
            // "subscriptionData". In that case the subscription is matched by the subscriptionId
            // from the intent. Otherwise this is a reload after a BaseResponseDO, and the match
            // also uses subscriptionId.
            if (!pendingAction.equalsIgnoreCase("getSubDetails")) {

                // This branch trims each subscription id before comparing, so " 42" matches "42";
                // the other branch compares the ids untrimmed.
                for (int i = 0; i < event.getPTCustomerSubscriptions().size(); i++) {
                    if (event.getPTCustomerSubscriptions().get(i).getSubscriptionId().trim().equalsIgnoreCase(subscriptionId)) {
                        subscription = event.getPTCustomerSubscriptions().get(i);
                        requestButtonFlag = event.getIsRequestedButton();
                        break;
                    }
                }

            } else {
                if (event.getPTCustomerSubscriptions().size() > 0) {

                    for (int i = 0; i < event.getPTCustomerSubscriptions().size(); i++) {
                        if (event.getPTCustomerSubscriptions().get(i).getSubscriptionId().equalsIgnoreCase(subscriptionId)) {
                            subscription = event.getPTCustomerSubscriptions().get(i);
                            requestButtonFlag = event.getIsRequestedButton();
                            break;
                        }
                    }
                }
            }

            // Only the first overall-stats entry is read. With no stats or a null paid total, the
            // previous totalAmountEarned is kept.
            if (event.getOverAllStats() != null && event.getOverAllStats().size() > 0 &&
                    event.getOverAllStats().get(0).getTotalPaidAmount() != null) {

                totalAmountEarned = event.getOverAllStats().get(0).getTotalPaidAmount();
            }
            populateSubscriptionDetails();
            loadSubscriptionDetails(subscriptionId, clientId);

        } catch (Exception error) {
            AppLog.logError(error.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientTrainerCategoryListDO event) {
        CommonUtils.dismissProgress(PTSubscriptionDetailsActivity.this);

        try {
            if (event.getCategoryListDOS().size() > 0) {
                new ServiceCategoryBottomSheet();
                ArrayList<ClientTrainerCategoryListDO.CategoryListDO> listDoArrayList = event.getCategoryListDOS();
                // Backlog support comes from the subscription on display. A null subscription
                // throws here and is logged, so no sheet is shown.
                String backlogSupport = subscription.getBackLogSupport();
                // the bottom sheet reads its list and backlog flag from static fields
                ServiceCategoryBottomSheet.categories = listDoArrayList;
                ServiceCategoryBottomSheet.clientFlag = backlogSupport;
                // Both static fields are set before show, so the sheet created here sees this
                // reply's categories and flag rather than leftover values.
                new ServiceCategoryBottomSheet().show(getSupportFragmentManager(), "");
            }

        } catch (Exception error) {
            AppLog.logError(error.getLocalizedMessage());
        }
    }


}
