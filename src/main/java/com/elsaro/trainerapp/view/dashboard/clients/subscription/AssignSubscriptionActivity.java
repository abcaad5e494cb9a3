/*
 * Assigns a membership plan to one client, with optional batch, level and start date, then starts
 * payment handling or a follow-up message. Client details come from the launching Intent in
 * onCreate. Taps then drive three loops: the membership request, answered by
 * onMemberShipsRecieved; the batch request, answered by onBatchListLoaded and onBatchesSelected;
 * and the date picker, which derives the end date from the plan period. Pressing assign checks the
 * inputs and calls addSubscription. Results come back through EventBus @Subscribe methods, which
 * only run between the registration in onStart and the unregistration in onStop. The subscription,
 * summary and payment-status handlers share the subscription, transaction and gateway string
 * fields.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.clients.subscription.AddSubscriptionDO;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionSummaryDO;
import com.elsaro.trainerapp.model.fitnesscenter.MembershipListDO;
import com.elsaro.trainerapp.model.fitnesscenter.PaymentStatusDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.bottomsheet.BatchSelectSheet;
import com.elsaro.trainerapp.view.dashboard.clients.SendAppLinkActivity;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.MembershipListCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.PaymentStatusCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.interfaces.FCInterface;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Works as the click listener for its own views and as the listener for trainer requests, the
 * batch sheet and the plan sheet, so each result lands in one of this class's callback methods.
 */
public class AssignSubscriptionActivity extends AppCompatActivity
        implements View.OnClickListener, TrainerBO.TrainerResultListener,
        BatchSelectSheet.BatchSelectListener,
        MembershipPlansSheet.PlanSelectionListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView membershipText;
    public ConstraintLayout contentLayout;
    public Button assignButton;
    public TextView receiptButton;
    public EditText startDateField;

    public EditText endDateField;
    /**
     * Stored by receivedMasterResponse just before submitSubscription reads its price, gateway and
     * installment data.
     */
    public SubscriptionSummaryDO subscriptionSummary;
    public TextView batchText;

    public TextView titleText;
    public TextView subtitleText;
    public ImageView clearButton;
    public Spinner levelSpinner;

    /**
     * Spinner entries: index 0 is the "Select Level" placeholder that validation refuses, and
     * indexes 1 to 7 are the selectable levels.
     */
    public ArrayList<String> levelOptions = new ArrayList<>();
    public ArrayAdapter<String> levelAdapter;

    public TextView summaryText;
    public TextView priceText;
    public TextView amountText;
    /**
     * Starts empty. It can be filled from the Intent and is overwritten in addSubscription from
     * the spinner when level selection is on. It is sent as the last argument of the
     * add-subscription request.
     */
    public String clientLevel = "";

    /**
     * Both are filled from the first installment in submitSubscription. sendPaymentStatus sends
     * them, and paymentStatusResponse returns them to the caller.
     */
    public String transactionId = "";
    public String transactionNo = "";
    /**
     * Plan period passed to CommonUtils.addDateOffset when a start date is picked, to work out the
     * end date.
     */
    public String periodUnit = "";
    public String periodValue = "";

    // Payment status
    public String gatewayResponseId = "";
    /**
     * Gateway values start empty and are sent unchanged in sendPaymentStatus.
     */
    public String gatewayOrderId = "";
    public String gatewayPaymentId = "";
    public String gatewaySignature = "";
    public String gatewayStatus = "";
    /**
     * Empty until subscriptionAdded stores the server's id. While it is empty, submitSubscription
     * creates a subscription instead of reporting payment status.
     */
    public String subscriptionId = "";

    /**
     * Identity and contact fields keep their empty default unless the matching Intent extra is
     * present and non-empty.
     */
    public String clientId = "";
    public String clientFirstName = "";
    public String clientLastName = "";
    public String clientEmail = "";
    public String clientNumber = "";
    public String categoryId = "";
    public String batchId = "";
    public String startDate = "";
    public String endDate = "";
    /**
     * Stays empty until a plan is chosen. It gates both the start-date picker and the assign
     * button.
     */
    public String membershipId = "";

    @Override public void onLeaveAdded(BaseResponseDO leaveRes) {

    }

    @Override public void onLeaveCancelled(BaseResponseDO leaveRes) {

    }

    @Override public void onTrainerLeaveListLoaded(TrainerLeaveListDO leaveRes) {

    }

    @Override public void onDataReceived(BaseResponseDO res) {

    }

    @Override public void onLogoutSuccess(BaseResponseDO res) {

    }

    /**
     * Shared failure path for trainer requests, such as the batch list load. It closes the
     * progress dialog opened before the request.
     */
    @Override public void onRequestFailed(String error) {
        CommonUtils.dismissProgress(this);
        CommonUtils.showErrorToast(this, "Unable to load data");
    }

    @Override public void onResponseReceived(BaseResponseDO res) {

    }

    /**
     * Binds the views, reads the client extras and fills the level spinner. The whole setup sits
     * in one try, so an exception stops the remaining steps and is only printed.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_subscription);
        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            membershipText = findViewById(R.id.membershipText);
            startDateField = findViewById(R.id.startDateField);
            endDateField = findViewById(R.id.endDateField);

            batchText = findViewById(R.id.batchText);
            contentLayout = findViewById(R.id.contentLayout);
            RelativeLayout priceLayout = findViewById(R.id.priceDetailsLayout);
            titleText = findViewById(R.id.subTitleText);
            subtitleText = findViewById(R.id.productDesc);
            priceText = findViewById(R.id.priceText);
            levelSpinner = findViewById(R.id.levelSpinner);
            amountText = findViewById(R.id.amountText);
            summaryText = findViewById(R.id.summaryText);
            clearButton = findViewById(R.id.clearButton);
            assignButton = findViewById(R.id.addSubscButton);
            receiptButton = findViewById(R.id.viewReceiptText);

            backButton.setOnClickListener(this);
            membershipText.setOnClickListener(this);
            startDateField.setOnClickListener(this);
            // The end date gets no listener because it is always derived from the start date and
            // plan period.
            endDateField.setOnClickListener(null);
            batchText.setOnClickListener(this);
            clearButton.setOnClickListener(this);
            assignButton.setOnClickListener(this);
            receiptButton.setOnClickListener(this);

            // Each extra is copied only when it is non-null and non-empty, so a missing key leaves
            // the field's empty default in place.
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra(
                    "clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }
            if (getIntent().getStringExtra("clientFirstName") != null
                    && !getIntent().getStringExtra("clientFirstName").equalsIgnoreCase("")) {
                clientFirstName = getIntent().getStringExtra("clientFirstName");
            }
            if (getIntent().getStringExtra("clientLastName") != null
                    && !getIntent().getStringExtra("clientLastName").equalsIgnoreCase("")) {
                clientLastName = getIntent().getStringExtra("clientLastName");
            }
            if (getIntent().getStringExtra("emailId") != null
                    && !getIntent().getStringExtra("emailId").equalsIgnoreCase("")) {
                clientEmail = getIntent().getStringExtra("emailId");
            }
            if (getIntent().getStringExtra("number") != null
                    && !getIntent().getStringExtra("number").equalsIgnoreCase("")) {
                clientNumber = getIntent().getStringExtra("number");
            }
            if (getIntent().getStringExtra("categoryId") != null
                    && !getIntent().getStringExtra("categoryId").equalsIgnoreCase("")) {
                categoryId = getIntent().getStringExtra("categoryId");
            }
            if (getIntent().getStringExtra("clientLevel") != null
                    && !getIntent().getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = getIntent().getStringExtra("clientLevel");
            }

            //Add values to spinner with level 1 - level 7...

            levelOptions.add("Select Level");
            // The labels use two digits, so they must stay in line with the rewrite in the next
            // block and the digit stripping in addSubscription.
            levelOptions.add("LEVEL 01");
            levelOptions.add("LEVEL 02");
            levelOptions.add("LEVEL 03");
            levelOptions.add("LEVEL 04");
            levelOptions.add("LEVEL 05");
            levelOptions.add("LEVEL 06");
            levelOptions.add("LEVEL 07");
            levelAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    levelOptions);
            levelSpinner.setAdapter(levelAdapter);

            // Preselects the client's stored level. A stored value of "LEVEL 3", for example,
            // becomes "LEVEL 03" and selects index 3.
            if (!clientLevel.isEmpty()) {
                //Level names like LEVEL 1 are matched to the spinner's LEVEL 01
                String changedLevelName = clientLevel.replace("LEVEL", "LEVEL 0");

                int spinnerPosition = levelAdapter.getPosition(changedLevelName);
                levelSpinner.setSelection(spinnerPosition);
            }

            // When level selection is off, the spinner is hidden, and both validation and
            // addSubscription skip the level.
            if (AppApplication.isChallengeLevelWhileAddingSubscription) {
                System.out.println("INSIDE LEVEL CONDITION");
            } else {
                CommonUtils.hideViews(levelSpinner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Registering here and unregistering in onStop means event results that arrive while the
     * screen is stopped are not delivered to it.
     */
    @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override public void onClick(View view) {

        // One handler for every clickable view, chosen by view id.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.addSubscButton:
                // Every check runs before the single break, so all missing inputs are flagged
                // together instead of only the first one.
                boolean isValid = true;
                if (membershipText.getText().toString().equalsIgnoreCase("Select Membership")
                        || membershipId.equalsIgnoreCase("")) {
                    isValid = false;
                    membershipText.setError("Select membership");
                } else {
                    membershipText.setError(null);
                }
                if (AppApplication.isChallengeLevelWhileAddingSubscription
                        && levelSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Level")) {
                    isValid = false;
                    CommonUtils.showErrorToast(this, "Please select level");
                }

                // Only the displayed text is checked here, while the request sends the startDate
                // and endDate fields set by the date picker.
                if (startDateField.getText().toString().isEmpty()) {
                    isValid = false;
                    startDateField.setError("Please start date");
                    CommonUtils.showErrorToast(this, "Please enter start date");
                } else {
                    startDateField.setError(null);
                }
                if (endDateField.getText().toString().isEmpty()) {
                    isValid = false;
                    endDateField.setError("Please enter end date");
                    CommonUtils.showErrorToast(this, "Please enter end date");
                } else {
                    endDateField.setError(null);
                }
                if (!isValid) {
                    break;
                }

                addSubscription(membershipId);

                break;

            case R.id.clearButton:
                // Hides the content area and resets the membership and both date forms, so a new
                // plan and start date must be picked before assigning.
                CommonUtils.hideViews(contentLayout);

                membershipText.setText("Select Membership");
                membershipId = "";
                startDate = "";
                endDate = "";
                endDateField.setText("");
                startDateField.setText("");

                break;

            case R.id.batchText:
                // Cleared before the request, so an empty or failed batch load leaves no batch
                // chosen.
                batchId = "";
                CommonUtils.showProgress(this);
                TrainerBO trainerListBO = new TrainerBO(this);
                trainerListBO.listener = this;
                trainerListBO.loadBatchList();

                break;
            case R.id.membershipText: {

                // The progress dialog opened here is closed in onMemberShipsRecieved or, for this
                // class's own errors, in onError.
                CommonUtils.showProgress(this);
                FitnessCenterRepository fitnessCenterRepository = new FitnessCenterRepository(this);
                try {
                    String clientId = this.clientId;
                    String categoryId = this.categoryId;
                    FCInterface fitnessCenterApi = FitnessCenterRepository.fcApi;
                    String apiKeyString = CalculatorConstants.authToken;
                    // The membership list is requested with the trainer id, defaulting to empty.
                    // sendPaymentStatus uses the USER_ID preference with a default of "0".
                    String userId = AppPrefs.getInstance().getString("TRAINER_ID", "");
                    fitnessCenterApi.getFCMemberShips(
                            apiKeyString, "application/x-www-form-urlencoded", clientId, categoryId,
                            userId).enqueue(new MembershipListCallback(fitnessCenterRepository));
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }

                break;
            }

            case R.id.startDateField:
                // The end date depends on the plan period, so a start date can only be picked once
                // a membership is chosen.
                if (!membershipId.equalsIgnoreCase("")) {
                    // The picker opens on today's date. The same Calendar is then set to the
                    // picked date in the callback.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePicker = new DatePickerDialog(this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override public void onDateSet(DatePicker datePicker, int year,
                                        int monthOfYear, int dayOfMonth) {

                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    SimpleDateFormat endadateFormat = new SimpleDateFormat("yyyy-MM-dd");

                                    // The start date is kept in two forms: yyyy-MM-dd for the
                                    // request and dd MMM yyyy for display.
                                    startDate = endadateFormat.format(calendar.getTime());
                                    String date = CommonUtils.formatDate(calendar.getTime(),
                                            "dd MMM yyyy");
                                    startDateField.setText(date);

                                    String endDateText = "";
                                    // If addDateOffset throws, endDateText stays empty and endDate
                                    // keeps whatever value it had before.
                                    try {
                                        Date resultDate =
                                                CommonUtils.addDateOffset(startDate, periodUnit,
                                                        periodValue);
                                        endDateText = CommonUtils.formatDate(resultDate,
                                                "dd MMM yyyy");

                                        endDate = CommonUtils.formatDate(resultDate,
                                                "yyyy-MM-dd");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The shown end date comes from the dd MMM yyyy text built
                                    // above, passed through CommonUtils.reformatDate.
                                    String formattedDate = CommonUtils.reformatDate(
                                            endDateText, "dd MMM yyyy");
                                    endDateField.setText(formattedDate);
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    datePicker.show();
                } else {
                    CommonUtils.showErrorToast(this, "Please select membership plan first!");
                }

                break;
            case R.id.viewReceiptText:
                // Opens the client's subscription list, keyed by clientId.
                Intent intent = new Intent(this, UserSubscriptionsActivity.class);
                intent.putExtra("clientId", clientId);

                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Called by the plan sheet. It loads batches so a batch can be chosen next, and the planId
     * argument is not read here.
     */
    @Override
    public void onPlanSelected(String planId) {
        CommonUtils.showProgress(this);
        TrainerBO trainerListBO = new TrainerBO(this);
        trainerListBO.listener = this;
        trainerListBO.loadBatchList();
    }

    /**
     * Closes the progress dialog and then shows either the batch sheet or a "No batches found"
     * alert. The sheet receives a new list holding every loaded batch in order.
     */
    @Override public void onBatchListLoaded(BatchListDO batchList) {
        CommonUtils.dismissProgress(this);
        // A null or empty list resets batchId, so no earlier batch is sent with the subscription.
        if (batchList.getBatchList() != null && batchList.getBatchList().size() > 0) {
            ArrayList<BatchList> filteredBatchList = new ArrayList<>();
            for (int i = 0; i < batchList.getBatchList().size(); i++) {
                filteredBatchList.add(batchList.getBatchList().get(i));
            }
            if (batchList.getBatchList() != null && batchList.getBatchList().size() > 0) {
                BatchSelectSheet batchSelectSheet = BatchSelectSheet.newInstance(filteredBatchList,
                        "AssignSubscription");
                batchSelectSheet.show(getSupportFragmentManager(), "");
            } else {
                CommonUtils.showAlert(this, "No batches found", "Alert");
                this.batchId = "";
            }
        } else {
            CommonUtils.showAlert(this, "No batches found", "Alert");
            this.batchId = "";
        }
    }

    /**
     * Receives the membership plans requested from the membership click and opens the plan sheet,
     * or shows a toast when there are no plans.
     */
    @Subscribe
    public void onMemberShipsRecieved(final MembershipListDO memberShipListDO) {
        CommonUtils.dismissProgress(this);
        try {
            if (memberShipListDO.getMembershipPlans() != null
                    && memberShipListDO.getMembershipPlans().size() > 0) {
                memberShipListDO.getIsPaymentEnabled();

                // The sheet reads its plans from this static field, so it must be set before the
                // sheet is shown.
                MembershipPlansSheet.plans = memberShipListDO.getMembershipPlans();

                MembershipPlansSheet planSelectionSheet = new MembershipPlansSheet();
                planSelectionSheet.show(getSupportFragmentManager(), "");
            } else {
                CommonUtils.showErrorToast(this, "No Membership Plans");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Every ErrorResponse posted on the bus reaches this method, but only those naming this class
     * close the progress dialog and show the snackbar.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(rootLayout, "Failed to connect to server", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Sends the add-subscription request. The result is expected back as an AddSubscriptionDO
     * event in subscriptionAdded.
     */
    public final void addSubscription(String membershipId) {

        CommonUtils.showProgress(this);

        // Removes the assign listener so repeated taps cannot send the request twice while it is
        // in progress.
        assignButton.setOnClickListener(null);

        FitnessCenterRepository fitnessCenterRepository = new FitnessCenterRepository(this);
        // Here the label of the selected spinner item is converted into the form the request uses.
        if (AppApplication.isChallengeLevelWhileAddingSubscription) {
            String selectedLevel = levelSpinner.getSelectedItem().toString();
            // For example, "LEVEL 01" loses its "0" and then its space, giving "LEVEL1". The
            // "Select Level" placeholder is refused in onClick before this runs.
            clientLevel = selectedLevel.replace("0", "").replace(" ", "");
        }

        // Sends the client, plan, batch, both dates, the current timestamp, the fixed code "OF"
        // and the level. The remaining slots are empty strings.
        fitnessCenterRepository.addSubscription(clientId, membershipId, "", batchId, "",
                startDate, endDate, CommonUtils.currentTimestampString(), "",
                "", "", "",
                "",
                "",
                "", "OF", clientLevel);
    }

    /**
     * Called by the batch sheet with the chosen batch. The id goes into the request and the name
     * is shown on the batch text.
     */
    @Override
    public void onBatchesSelected(String batchId, String batchName) {
        this.batchId = batchId;
        batchText.setText(batchName);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * Matches the registration in onStart.
     */
    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes sure a subscription exists before reporting payment. Without a subscription id it
     * creates one, otherwise it reports status "PI" for the first installment.
     */
    public void submitSubscription() {
        try {
            if (subscriptionId.equalsIgnoreCase("")) {
                addSubscription(membershipId);
            } else {
                String currencyUnit = subscriptionSummary.getGatewayKey();
                String amount = subscriptionSummary.getPlanPrice();

                // Only the first installment is used. An empty installment list or a null summary
                // throws, the exception is printed, and no status is sent.
                transactionId = subscriptionSummary.getInstallments()
                        .get(0)
                        .getTransactionId();
                transactionNo = subscriptionSummary.getInstallments()
                        .get(0)
                        .getTransactionNo();

                String currencyISO = subscriptionSummary.getCurrencyStd();
                String currencyUniCode = subscriptionSummary.getCurrencyUnicode();

                sendPaymentStatus("PI", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends payment status for the current plan, transaction, batch and start date, together with
     * the gateway fields and the caller type "Trainer". The reply is expected as a PaymentStatusDO
     * event in paymentStatusResponse.
     */
    public void sendPaymentStatus(String status, String payMode) {
        FitnessCenterRepository fitnessCenterRepository = new FitnessCenterRepository(this);
        String membershipId = this.membershipId;
        String transactionNo = this.transactionNo;
        String transactionId = this.transactionId;

        // An empty payMode means the transaction id is sent as the payment reference. For example,
        // ("PI", "") sends transactionId in that slot.
        String paymentReference = payMode.equals("") ? this.transactionId : payMode;

        String batchId = this.batchId;
        String startDate = this.startDate;
        String timestamp = CommonUtils.currentTimestampString();
        String responseId = this.gatewayResponseId;
        String orderID = this.gatewayOrderId;
        String paymentID = this.gatewayPaymentId;
        String signature = this.gatewaySignature;
        String paymentStatus = this.gatewayStatus;
        String userId = AppPrefs.getInstance().getString("USER_ID", "0");
        FitnessCenterRepository.fcApi.sendPaymentStatus(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded", userId, membershipId, transactionNo,
                        transactionId, status, paymentReference, batchId, startDate, timestamp,
                        responseId, orderID, paymentID, signature, paymentStatus, "Trainer")
                .enqueue(new PaymentStatusCallback(fitnessCenterRepository));
        // The progress dialog is opened after the request is queued and closed in
        // paymentStatusResponse.
        CommonUtils.showProgress(this);
    }

    /**
     * Handles the payment-status reply. It either returns a result to the caller or tells the user
     * the membership is pending.
     */
    @Subscribe
    public void paymentStatusResponse(PaymentStatusDO paymentStatusDO) {
        CommonUtils.dismissProgress(this);
        // On "FL" the activity returns result code 7777 with the transaction id, the transaction
        // number and status 0, then finishes.
        if (paymentStatusDO.getPaymentStatus().equals("FL")) {
            Intent intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("transactionNo", transactionNo);
            intent.putExtra("status", 0);
            setResult(7777, intent);
            finish();
        } else {
            CommonUtils.dismissProgress(this);
            try {
                CommonUtils.showCancelableConfirmDialog(this,
                        "Membership has been assigned but now it is in pending state to make it paid please contact your management",
                        "MEMBERSHIP IN PENDING STATE", "Ok", "", new AssignConfirmListener(this), false);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Handles a created subscription. It records the id and then either builds a message for the
     * client or shows an admin-approval notice.
     */
    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO addSubscription) {

        CommonUtils.dismissProgress(this);
        subscriptionId = addSubscription.getSubscriptionId();

        // The assign listener stays off after success, so the same plan cannot be assigned twice
        // from this screen.
        assignButton.setOnClickListener(null);

        CommonUtils.showMessageToast(this, "Membership Plan assigned successfully.");

        // When auto-paid is on, a message is built and passed on to SendAppLinkActivity. Otherwise
        // a dialog says the admin must mark the subscription paid and then opens the client's
        // subscription list.
        if (AppApplication.autoPaid) {

            StringBuilder msgBuilder = new StringBuilder();

            SpannableStringBuilder sBody = new SpannableStringBuilder();

            // The price is rounded to a whole number. For example, "2499.6" becomes "2500".
            String price = String.format("%.0f", Double.parseDouble(addSubscription.getPrice()));

            // The last name is added only when it is non-empty, so a first-name-only client reads
            // "Dear <first>,".
            String clientName = !clientLastName.equalsIgnoreCase("")
                    ? clientFirstName + " " + clientLastName
                    : clientFirstName;

            // When the currency sign is U+20B9 it is written as "Rs". Any other sign is used as it
            // is.
            String currencySymbol = addSubscription.getCurrencyUnicode().equalsIgnoreCase("\u20b9") ? "Rs" : addSubscription.getCurrencyUnicode();

            // One application package gets a short message without the amount or receipt link.
            // Every other package gets the full text.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.superwellnesscoach")) {
                msgBuilder.append("Dear " + clientName + ",\n\n")
                        .append("Thank you for subscribing ")
                        .append(membershipText.getText().toString() + ".");
            } else {
                msgBuilder.append("Dear " + clientName + ",\n\n")
                        .append("Thank you for subscribing ")
                        .append(membershipText.getText().toString())
                        .append(" MEMBERSHIP, Your total amount paid is ")
                        .append(currencySymbol + ". " + price + " . You can find your receipt on clicking this link ");
            }

            // Same package check as above: the receipt link is only added outside the
            // short-message package, and only when it is non-empty.
            String link = addSubscription.getReceiptLink();

            if (!AppApplication.packageName.equalsIgnoreCase("com.ydl.superwellnesscoach")) {
                if (!link.equalsIgnoreCase("")) {
                    sBody.append(link);
                    // sBody is empty before the link is appended, so both spans cover the whole
                    // link, from 0 to link.length().
                    sBody.setSpan(new ClickableSpan() {
                        @Override public void onClick(View widget) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(addSubscription.getReceiptLink()));
                            startActivity(intent);
                        }
                    }, sBody.length() - link.length(), sBody.length(), 0);

                    sBody.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                            sBody.length() - link.length(), sBody.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    msgBuilder.append(sBody);
                }
            }

            // The sign-off always ends with the trainer's first and last name from preferences.
            // The app name is added only outside this package.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.nutritionistapp")) {
                msgBuilder.append("\n\n" + "Programs create Magic. Hence, attend all the programs for achieving best results. \n\nAll the best" + "\n")

                        .append(AppPrefs.getInstance()
                                .getString("TRAINER_FIRST_NAME", ""))
                        .append(" ")
                        .append(AppPrefs.getInstance()
                                .getString("TRAINER_LAST_NAME", ""));
            } else {
                msgBuilder.append("\n\n" + "Programs create Magic. Hence, attend all the programs for achieving best results. \n\nAll the best" + "\n")

                        .append(AppPrefs.getInstance()
                                .getString("TRAINER_FIRST_NAME", ""))
                        .append(" ")
                        .append(AppPrefs.getInstance()
                                .getString("TRAINER_LAST_NAME", ""))
                        .append("\n")
                        .append("- ")
                        .append(getResources().getString(R.string.app_name));
            }

            // Passes the same message as app-invite text, inside a share URL built from the client
            // number, and with the client's email. It then finishes this screen.
            Intent intent = new Intent(this, SendAppLinkActivity.class);
            intent.putExtra("appInviteMsg", msgBuilder.toString());
            intent.putExtra("whatsAppMsg", "https://api.whatsapp.com/send?phone="
                    + clientNumber
                    + "&text="
                    + msgBuilder);
            intent.putExtra("emailId", clientEmail);
            intent.putExtra("screenType", "AssignSubscription");
            startActivity(intent);
            finish();
        } else {
            CommonUtils.showConfirmDialog(this,
                    "Subscription has been added for the client. Request has been sent to Admin. Subscription will be activated once admin marks this subscription as paid.",
                    "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            final Intent intent =
                                    new Intent(AssignSubscriptionActivity.this,
                                            UserSubscriptionsActivity.class);
                            intent.putExtra("clientId", clientId);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * Stores the summary that submitSubscription reads, then runs it, so payment status is
     * reported only once a summary is present.
     */
    @Subscribe
    public void receivedMasterResponse(SubscriptionSummaryDO subscriptionSummary) {
        try {
            CommonUtils.dismissProgress(this);
            this.subscriptionSummary = subscriptionSummary;
            submitSubscription();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
