/*
 * Shows one client's personal training subscription and lets the trainer act on it. Each resume
 * asks a ClientRepository for the client's PT data, and the @Subscribe handlers, active between
 * onStart and onStop, render whatever arrives. A PersonalTrainingDO leads to one of three views:
 * the empty state, a list of subscriptions, or a single subscription's trainer, validity, session
 * counts and payment figures, after which that subscription's session requests are loaded.
 * Responding to a request sets requestType and selectedSessionId, so that when a BaseResponseDO
 * triggers a reload, only the counters update and the handled row is removed. The request button
 * loads categories into a bottom sheet, and its choice submits a new session request.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.RequestSessionAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.PtSubscriptionAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for its own views, the pull-to-refresh listener and the receiver of
 * the category bottom sheet's choice. Network results come back as typed events, and each handler
 * updates the views bound in onCreateView.
 */
public class PersonalTrainingFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,ServiceCategoryBottomSheet.OnCategoryChosenListener {

    public TextView titleText, emptyRequestsText, clientShowLabelText;
    public ImageView trainerImage, trainerPlaceholderImage;
    public RelativeLayout rootLayout;
    public SwipeRefreshLayout refreshLayout;
    public TextView trainerNameText, amountLabelText;
    public TextView validityText;
    public TextView subscriptionLabelText;
    public TextView paymentSummaryButton;
    public TextView planNameText;
    public TextView paymentStatusText, ptSessionsTitleText, totalSessionsText, ptDetailsLabel;
    public TextView recordedCountText, recordedLabelText, pendingSessionsText, pendingLabelText;
    public TextView noShowCountText;
    public TextView sessionsSummaryLabel, subscriptionTitleText;
    public TextView sessionStatusText, sessionsLabelText, paidLabelText, dueLabelText, totalPaidAmountText, lastPaidLabelText, lastPaidAmountText, lastPaidDateText, pendingAmountText, balanceDueDateText, paymentHistoryButton, nextDueDateText, noSubscriptionText;
    public TextView validUntilLabelText, qrCodeTitleText;
    public TextView infoLabelOne, infoLabelTwo, infoLabelThree, infoLabelFour;
    public TextView pendingAmountLabelText, balanceLabelText, balanceDueLabelText, planLabelText;
    public LinearLayout detailsLayout;
    public LinearLayout sessionsLayout;
    public LinearLayout recordedSessionsLayout;
    public LinearLayout noShowSessionsLayout;
    public LinearLayout subscriptionCardLayout;
    public LinearLayout trainerInfoLayout;
    public LinearLayout measurementsLayout;
    public LinearLayout extraInfoLayout;
    public LinearLayout paymentDetailsLayout;
    public LinearLayout requestsLayout, noSubscriptionLayout;
    public View paymentDivider, topDivider, middleDivider, lowerDivider, firstDivider, secondDivider, thirdDivider;
    public Button requestButton;
    /**
     * Reused for every screen this fragment launches from onClick, so it only ever holds the most
     * recently built intent.
     */
    public Intent launchIntent;
    public RecyclerView subscriptionsRecyclerView;
    public CardView qrCodeCard;
    /**
     * Created in the RequestSessionListDO handler. The "ptSessionRequest" branch of the details
     * handler only runs after a row in this adapter has fired onFilterApplied, so it is set by
     * then.
     */
    public RequestSessionAdapter requestsAdapter;
    public RecyclerView requestsRecyclerView;
    /**
     * The last PersonalTrainingDO received. onClick and the category handler read its first
     * subscription entry, so they depend on a details response having arrived.
     */
    public PersonalTrainingDO trainingData;
    /**
     * Set only when exactly one subscription is shown. It is sent with the session list intents
     * and with new session requests.
     */
    public String subscriptionId;
    /**
     * Backs requestsAdapter. It is cleared and refilled on every request list response, and a
     * single row is removed after the trainer responds to that row.
     */
    public ArrayList<RequestSessionListDO.PTRequest> sessionRequests = new ArrayList<>();
    /**
     * Either "ptDetails", which renders everything, or "ptSessionRequest", which updates only
     * counters and the request list. It picks the branch in the PersonalTrainingDO handler, and
     * only onResume and onRefresh set it back to "ptDetails".
     */
    public String requestType = "";
    /**
     * The request button can appear only when requestButtonFlag is "1". selectedSessionId names
     * the row to drop after a response, and totalPaidAmount is carried between
     * showSubscriptionDetails calls.
     */
    public String selectedSessionId = "", clientId = "", clientName = "", clientType = "", totalPaidAmount = "", requestButtonFlag = "";


    /**
     * Called by ServiceCategoryBottomSheet once a category and date are picked. The request uses
     * subscriptionId, which is only set in the single-subscription view, the only view where the
     * request button can be shown.
     */
    @Override
    public void onCategoryChosen(String categoryId,String sessionDate) {
        // The progress dialog stays up until a response handler dismisses it.
        CommonUtils.showProgress(getActivity());
        ClientRepository clientRepository = new ClientRepository(getActivity(), getClass().getName());
        clientRepository.submitSessionRequest(clientId, subscriptionId,categoryId,sessionDate);
    }

    /**
     * Pull-to-refresh resets the mode to "ptDetails" so the reload re-renders the whole screen,
     * not just the counters.
     */
    @Override
    public void onRefresh() {
        // Marking the indicator as refreshing first makes loadPersonalTraining skip its own
        // progress dialog.
        refreshLayout.setRefreshing(true);
        requestType = "ptDetails";
        loadPersonalTraining(clientId);
    }

    /**
     * The host activity must implement this marker interface, and onAttach throws if it does not.
     */
    public interface FragmentInteractionListener {

    }

    /**
     * Fails fast with a RuntimeException when the host context lacks FragmentInteractionListener.
     * The cast value is not kept.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dispatches on the view id. The payment summary and trainer cases read the first subscription
     * of trainingData, so they assume details have loaded.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Opens the payment summary only when the app-wide ptPaymentHistoryAllowed flag is
            // set. It passes the first subscription's plan and subscription ids and turns coupons
            // off.
            case R.id.paymentSummaryButton:
                if (AppApplication.ptPaymentHistoryAllowed) {
                    Intent intent = new Intent(getContext(), SubscriptionSummaryActivity.class);
                    intent.putExtra("navBarTitle", "Payment Details");
                    intent.putExtra("membershipPlanId", trainingData.getPTCustomerSubscriptions().get(0).getMembershipPlanId());
                    intent.putExtra("subscriptionId", trainingData.getPTCustomerSubscriptions().get(0).getSubscriptionId());
                    intent.putExtra("enableCoupon", false);
                    intent.putExtra("clientId", clientId);
                    startActivity(intent);
                }
                break;

            case R.id.measurementsLayout:
                launchIntent = new Intent(getActivity(), ClientShowMeasurementListActivity.class);
                launchIntent.putExtra("clientId", clientId);
                launchIntent.putExtra("clientName", clientName);
                launchIntent.putExtra("clientType", clientType);
                startActivity(launchIntent);
                break;

            // R.id.button is requestButton. It only starts loading categories, and the bottom
            // sheet appears later in the ClientTrainerCategoryListDO handler.
            case R.id.button:
                ClientRepository clientRepository = new ClientRepository(getContext(), getClass().getName());
                clientRepository.loadCategoryList();
                break;

            case R.id.paymentHistoryButton:
                launchIntent = new Intent(getContext(), PaymentHistoryActivity.class);
                launchIntent.putExtra("clientId", clientId);
                startActivity(launchIntent);
                break;

            // Compares the displayed count with "0", so the recorded list opens only when the
            // count is non-zero. showSubscriptionDetails writes "0" when the value is missing, so
            // this text is never left blank by that path.
            case R.id.recordedSessionsLayout:
                if (!recordedCountText.getText().toString().trim().equalsIgnoreCase("0")) {
                    launchIntent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
                    launchIntent.putExtra("clientId", clientId);
                    launchIntent.putExtra("clientName", clientName);
                    launchIntent.putExtra("sessionType", "RECORDED");
                    launchIntent.putExtra("subscriptionId", subscriptionId);
                    startActivity(launchIntent);
                }
                break;

            // The trainer name and the trainer image both open the same profile screen, built from
            // the first subscription's trainer fields.
            case R.id.trainerName:
            case R.id.trainerImage:
                launchIntent = new Intent(getActivity(), TrainerProfileActivity.class);
                launchIntent.putExtra("TrainerId", trainingData.getPTCustomerSubscriptions().get(0).getTrainerId());
                launchIntent.putExtra("Image", trainingData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic());
                launchIntent.putExtra("Name", trainingData.getPTCustomerSubscriptions().get(0).getTrainerName());
                startActivity(launchIntent);
                break;

            // Same gate as recorded sessions, but opens the list with the "NO_SHOW" session type.
            case R.id.noShowSessionsLayout:
                if (!noShowCountText.getText().toString().trim().equalsIgnoreCase("0")) {
                    launchIntent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
                    launchIntent.putExtra("clientId", clientId);
                    launchIntent.putExtra("clientName", clientName);
                    launchIntent.putExtra("sessionType", "NO_SHOW");
                    launchIntent.putExtra("subscriptionId", subscriptionId);
                    startActivity(launchIntent);
                }
                break;

            // Opens the fixed check-in QR image in the zoom viewer, whatever the client.
            case R.id.qrCodeCard:
                launchIntent = new Intent(getContext(), ZoomImageActivity.class);
                launchIntent.putExtra("url","https://www.dev.fitnesscenter.example/static/fitness_center/qr_code/CheckIn_32.png");
                startActivity(launchIntent);
                break;
        }
    }


    /**
     * Binds every view, reads the client arguments, wires the listeners and hides the data
     * sections until the first response chooses what to show. Any exception in here is logged, and
     * the inflated view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_personal_training, container, false);
        try {
            rootLayout = view.findViewById(R.id.rootLayout);
            refreshLayout=view.findViewById(R.id.refreshLayout);
            LinearLayout container1 = view.findViewById(R.id.container);
            ImageView backArrow = view.findViewById(R.id.backArrow);
            ImageView helpImage = view.findViewById(R.id.helpImage);
            ImageView menuImage = view.findViewById(R.id.menuImage);
            ImageView notificationImage = view.findViewById(R.id.notificationImage);
            titleText = view.findViewById(R.id.titleText);
            noSubscriptionLayout = view.findViewById(R.id.noSubscriptionLayout);
            noSubscriptionText = view.findViewById(R.id.noSubscriptionText);
            subscriptionsRecyclerView = view.findViewById(R.id.subscriptionsRecyclerView);
            subscriptionTitleText = view.findViewById(R.id.subscriptionTitleText);
            sessionsLayout = view.findViewById(R.id.sessionsLayout);
            clientShowLabelText  = view.findViewById(R.id.clientShowLabelText);
            trainerImage = view.findViewById(R.id.trainerImage);
            trainerPlaceholderImage = view.findViewById(R.id.trainerPlaceholderImage);
            trainerNameText = view.findViewById(R.id.trainerName);
            validityText = view.findViewById(R.id.validityText);
            detailsLayout = view.findViewById(R.id.detailsLayout);
            subscriptionLabelText = view.findViewById(R.id.subscriptionLabelText);
            paymentSummaryButton = view.findViewById(R.id.paymentSummaryButton);
            planNameText = view.findViewById(R.id.planNameText);
            paymentStatusText = view.findViewById(R.id.paymentStatusText);
            sessionStatusText = view.findViewById(R.id.sessionStatusText);
            paymentDivider = view.findViewById(R.id.paymentDivider);
            ptSessionsTitleText = view.findViewById(R.id.ptSessionsTitleText);
            LinearLayout totalSessionsLayout = view.findViewById(R.id.totalSessionsLayout);
            LinearLayout sessionCountLayout = view.findViewById(R.id.sessionCountLayout);
            totalSessionsText = view.findViewById(R.id.totalSessionsText);
            ptDetailsLabel = view.findViewById(R.id.ptDetailsLabel);
            topDivider = view.findViewById(R.id.topDivider);
            recordedSessionsLayout = view.findViewById(R.id.recordedSessionsLayout);
            recordedCountText = view.findViewById(R.id.recordedCountText);
            recordedLabelText = view.findViewById(R.id.recordedLabelText);
            middleDivider = view.findViewById(R.id.middleDivider);
            LinearLayout pendingSessionsLayout = view.findViewById(R.id.pendingSessionsLayout);
            pendingSessionsText = view.findViewById(R.id.pendingSessionsText);
            pendingLabelText = view.findViewById(R.id.pendingLabelText);
            lowerDivider = view.findViewById(R.id.lowerDivider);
            noShowSessionsLayout = view.findViewById(R.id.noShowSessionsLayout);
            noShowCountText = view.findViewById(R.id.noShowCountText);
            sessionsSummaryLabel = view.findViewById(R.id.sessionsSummaryLabel);
            qrCodeCard = view.findViewById(R.id.qrCodeCard);
            LinearLayout qrCodeLayout = view.findViewById(R.id.qrCodeLayout);
            qrCodeTitleText = view.findViewById(R.id.qrCodeTitleText);
            amountLabelText = view.findViewById(R.id.amountLabelText);
            subscriptionCardLayout = view.findViewById(R.id.subscriptionCardLayout);
            trainerInfoLayout = view.findViewById(R.id.trainerInfoLayout);
            infoLabelOne = view.findViewById(R.id.infoLabelOne);
            firstDivider = view.findViewById(R.id.firstDivider);
            extraInfoLayout = view.findViewById(R.id.extraInfoLayout);
            infoLabelTwo = view.findViewById(R.id.infoLabelTwo);
            secondDivider = view.findViewById(R.id.secondDivider);
            measurementsLayout = view.findViewById(R.id.measurementsLayout);
            infoLabelThree = view.findViewById(R.id.infoLabelThree);
            thirdDivider = view.findViewById(R.id.thirdDivider);
            infoLabelFour = view.findViewById(R.id.infoLabelFour);
            requestsRecyclerView = view.findViewById(R.id.requestsRecyclerView);
            emptyRequestsText = view.findViewById(R.id.emptyRequestsText);
            requestButton = view.findViewById(R.id.button);
            paymentDetailsLayout = view.findViewById(R.id.paymentDetailsLayout);
            sessionsLabelText = view.findViewById(R.id.sessionsLabelText);
            totalPaidAmountText = view.findViewById(R.id.totalPaidAmountText);
            paidLabelText = view.findViewById(R.id.paidLabelText);
            lastPaidLabelText = view.findViewById(R.id.lastPaidLabelText);
            dueLabelText = view.findViewById(R.id.dueLabelText);
            nextDueDateText = view.findViewById(R.id.nextDueDateText);
            validUntilLabelText = view.findViewById(R.id.validUntilLabelText);
            paymentHistoryButton = view.findViewById(R.id.paymentHistoryButton);
            lastPaidAmountText = view.findViewById(R.id.lastPaidAmountText);
            lastPaidDateText = view.findViewById(R.id.lastPaidDateText);
            pendingAmountLabelText = view.findViewById(R.id.pendingAmountLabelText);
            balanceLabelText = view.findViewById(R.id.balanceLabelText);
            pendingAmountText = view.findViewById(R.id.pendingAmountText);
            balanceDueLabelText = view.findViewById(R.id.balanceDueLabelText);
            balanceDueDateText = view.findViewById(R.id.balanceDueDateText);
            planLabelText = view.findViewById(R.id.planLabelText);
            requestsLayout = view.findViewById(R.id.requestsLayout);
            
            // Must run after all the findViewById calls above, because it reads the fields they
            // set.
            applyTypefaces();

            // The arguments are read as plain strings under the keys "clientId", "clientName",
            // "clientType" and "requestButton".
            clientId = getArguments().getString("clientId");
            clientName = getArguments().getString("clientName");
            clientType = getArguments().getString("clientType");
            requestButtonFlag = getArguments().getString("requestButton");
            // Pull-to-refresh stays disabled until the first response or error, and each handler
            // enables it again.
            refreshLayout.setEnabled(false);
            

            paymentSummaryButton.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            trainerImage.setOnClickListener(this);
            trainerNameText.setOnClickListener(this);
            paymentStatusText.setOnClickListener(this);
            measurementsLayout.setOnClickListener(this);
            trainerInfoLayout.setOnClickListener(this);
            extraInfoLayout.setOnClickListener(this);
            qrCodeCard.setOnClickListener(this);
            recordedSessionsLayout.setOnClickListener(this);
            noShowSessionsLayout.setOnClickListener(this);
            paymentHistoryButton.setOnClickListener(this);
            requestButton.setOnClickListener(this);



            // These sections start hidden. showNoSubscription or showSubscriptionDetails reveal
            // the right ones once data arrives.
            CommonUtils.hideViews(noSubscriptionLayout, subscriptionsRecyclerView, subscriptionTitleText, sessionsLayout, thirdDivider,paymentDetailsLayout,requestButton,detailsLayout);
            
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return view;
    }

    /**
     * Reloads on every resume, so coming back from any launched screen refreshes the data. The
     * mode is reset so the full view is rendered.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestType = "ptDetails";
        loadPersonalTraining(clientId);
    }

    /**
     * Dismisses any progress dialog still open, so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds a new repository on each call, tagged with this class name, which onErrorEvent
     * matches against. A blocking progress dialog appears only when the refresh indicator is not
     * already visible.
     */
    public final void loadPersonalTraining(String clientId) {
        ClientRepository personalTrainingCustomerRepository = new ClientRepository(getActivity(), getClass().getName());
        // no progress dialog while the swipe refresh indicator is already showing
        if (!refreshLayout.isRefreshing())
            CommonUtils.showProgressWithMessage(getActivity(), "Please wait...", true);
        personalTrainingCustomerRepository.loadPersonalTraining(clientId);
    }

    /**
     * Handles only errors tagged with this fragment's class name and clears both loading
     * indicators. RETRY calls loadPersonalTraining without changing requestType, so the retried
     * response is handled in whichever mode was last set.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(getClass().getName())) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            CommonUtils.dismissProgress(getActivity());
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadPersonalTraining(clientId);
                }
            });
        }
    }

    /**
     * Handles the details response in one of two modes, chosen by requestType. Any exception while
     * rendering is logged, and the screen keeps whatever it already showed.
     */
    @Subscribe
    public void onSuccessEvent(PersonalTrainingDO personalTrainingDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        CommonUtils.dismissProgress(getActivity());
        try {
            // Replaces the stored data with the new response before either branch runs, so later
            // clicks use the newest subscription values.
            this.trainingData = personalTrainingDO;
            // After a request response, only the four counters and the request list change, and
            // the rest of the screen keeps its earlier rendering. The counters are set exactly as
            // received, without the "0" fallback that showSubscriptionDetails uses.
            if (requestType.trim().equalsIgnoreCase("ptSessionRequest")){
                totalSessionsText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                recordedCountText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientShow());
                pendingSessionsText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getPendingSessions());
                noShowCountText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientNoShow());

                trainingData.getPTCustomerSubscriptions().get(0).setTotalPTSessions(personalTrainingDO.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                trainingData.getPTCustomerSubscriptions().get(0).setClientShow(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientShow());
                trainingData.getPTCustomerSubscriptions().get(0).setPendingSessions(personalTrainingDO.getPTCustomerSubscriptions().get(0).getPendingSessions());
                trainingData.getPTCustomerSubscriptions().get(0).setClientNoShow(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientNoShow());


                // Removes the first row whose session id matches selectedSessionId, ignoring case.
                // The loop stops right after the removal, so the shifted indices never matter. For
                // ids [a, b, c] with "B" selected, index 1 is removed and [a, c] remain; with no
                // match the list is unchanged.
                for (int i = 0; i < sessionRequests.size(); i++) {
                    if (sessionRequests.get(i).getSessionId().equalsIgnoreCase(selectedSessionId)) {
                        sessionRequests.remove(i);
                        break;
                    }
                }
                requestsAdapter.notifyDataSetChanged();
                // Switches between the list and the empty message depending on how many rows
                // remain after the removal.
                if (sessionRequests.size() > 0) {
                    CommonUtils.hideViews(emptyRequestsText);
                    CommonUtils.showViews(requestsRecyclerView);
                } else {
                    CommonUtils.hideViews(requestsRecyclerView);
                    CommonUtils.showViews(emptyRequestsText);
                    emptyRequestsText.setText("No session requests found.");
                }
            }else {
                // An isPTActive of "0" shows the empty state and "1" shows details. Any other
                // value leaves the views as they were.
                if (trainingData.getIsPTActive().trim().equalsIgnoreCase("0")) {
                    showNoSubscription();
                } else if (trainingData.getIsPTActive().trim().equalsIgnoreCase("1")) {
                    showSubscriptionDetails();
                    // Session requests are loaded only after the details are rendered. They always
                    // use the first subscription's id, even when several subscriptions are listed.
                    ClientRepository requestRepository = new ClientRepository(getActivity(), getClass().getName());
                    requestRepository.loadPtSessionRequests(trainingData.getPTCustomerSubscriptions().get(0).getSubscriptionId(), clientId);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Always shows the empty-state layout. The message is set, and the request button, details and
     * dividers are hidden, only when the response carries at least one promotion.
     */
    public final void showNoSubscription() {
        try {
            CommonUtils.showViews(noSubscriptionLayout);
            if (trainingData.getPromotions() != null && trainingData.getPromotions().size() > 0) {
                noSubscriptionText.setText("No Personal Training Subscription available.");
                CommonUtils.hideViews(requestButton, detailsLayout, paymentDivider, thirdDivider);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Fills in the subscription views from trainingData. Several subscriptions are handed to a
     * list adapter; one subscription is rendered into the fixed layout field by field.
     */
    public final void showSubscriptionDetails() {
        try {
            // totalPaidAmount comes from the first overall stats entry when it is non-null. The
            // field is not cleared here, so without stats it keeps its earlier value, which starts
            // as "".
            if (trainingData.getOverAllStats() != null && trainingData.getOverAllStats().size() > 0) {
                if (trainingData.getOverAllStats().get(0).getTotalPaidAmount() != null)
                    totalPaidAmount = trainingData.getOverAllStats().get(0).getTotalPaidAmount();
            }

            // With more than one subscription, the detail card, request button and dividers are
            // hidden. Each row is built by PtSubscriptionAdapter, which receives the client
            // fields, the button flag and the total paid.
            if (trainingData.getPTCustomerSubscriptions().size() > 1) {
                CommonUtils.hideViews(noSubscriptionLayout,noSubscriptionText, sessionsLayout);
                CommonUtils.hideViews(subscriptionTitleText, qrCodeCard, subscriptionCardLayout);
                CommonUtils.showViews(subscriptionsRecyclerView);
                CommonUtils.hideViews(requestButton, detailsLayout, paymentDivider, thirdDivider);
                PtSubscriptionAdapter subscriptionAdapter = new PtSubscriptionAdapter(getActivity(), trainingData.getPTCustomerSubscriptions(), clientId, clientName, clientType,requestButtonFlag,totalPaidAmount);
                subscriptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                subscriptionsRecyclerView.setHasFixedSize(true);
                subscriptionsRecyclerView.setAdapter(subscriptionAdapter);
            } else {

                // Single-subscription path. The requests section is hidden here and shown again by
                // the RequestSessionListDO handler when the request list arrives.
                CommonUtils.hideViews(noSubscriptionLayout,noSubscriptionText, subscriptionsRecyclerView, subscriptionTitleText, trainerPlaceholderImage, requestsLayout, requestsRecyclerView);
                CommonUtils.hideViews(qrCodeCard, subscriptionCardLayout);
                CommonUtils.showViews(sessionsLayout, detailsLayout);
                // Trimmed before storing, because it is later sent to the session lists and the
                // new-request call.
                subscriptionId = trainingData.getPTCustomerSubscriptions().get(0).getSubscriptionId().trim();
                // Loads the trainer picture as a circle when a non-blank URL exists, and otherwise
                // shows the no-data icon.
                if (trainingData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic() != null && !trainingData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().trim().equalsIgnoreCase(""))
                    CommonUtils.loadCircleImageWithFlag(getActivity(), trainerImage, trainingData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().trim(), false);
                else
                    trainerImage.setImageResource(R.drawable.ic_no_data_icon);

                if (trainingData.getPTCustomerSubscriptions().get(0).getTrainerName() != null && !trainingData.getPTCustomerSubscriptions().get(0).getTrainerName().equalsIgnoreCase(""))
                    trainerNameText.setText(trainingData.getPTCustomerSubscriptions().get(0).getTrainerName().trim());


                // Runs only when an end date exists, but writes both dates. The first span is a
                // white line at 1.1 size, and the second reads "<start> till <end>" in white bold
                // at 1.2 size.
                if (trainingData.getPTCustomerSubscriptions().get(0).getEndDate() != null && !trainingData.getPTCustomerSubscriptions().get(0).getEndDate().equalsIgnoreCase("")) {
                    SpannableString spanStr_fromDate = new SpannableString("PT Subscription vaild from \n");
                    spanStr_fromDate.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanStr_fromDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr_fromDate.setSpan(new RelativeSizeSpan(1.1f), 0, spanStr_fromDate.length(), 0);
                    validityText.setText(spanStr_fromDate);
                    SpannableString spanStr_toDate = new SpannableString(trainingData.getPTCustomerSubscriptions().get(0).getStartDate() + " till " + trainingData.getPTCustomerSubscriptions().get(0).getEndDate());
                    spanStr_toDate.setSpan(new RelativeSizeSpan(1.2f), 0, spanStr_toDate.length(), 0);
                    spanStr_toDate.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanStr_toDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr_toDate.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr_toDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    validityText.append(spanStr_toDate);
                }
                if (trainingData.getPTCustomerSubscriptions().get(0).getMembershipPlanName() != null && !trainingData.getPTCustomerSubscriptions().get(0).getMembershipPlanName().trim().equalsIgnoreCase(""))
                    planNameText.setText(trainingData.getPTCustomerSubscriptions().get(0).getMembershipPlanName());
                else planNameText.setText("");

                // Each status is matched in three spellings, such as "PAID", "Paid" and "PI". A
                // value outside these cases leaves the text and background from the previous
                // render.
                if (trainingData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus() != null && !trainingData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus().trim().equalsIgnoreCase("")) {
                    switch (trainingData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus()) {
                        case "FAILED":
                        case "Failed":
                        case "FL":
                            paymentStatusText.setText("Payment failed");
                            paymentStatusText.setBackgroundColor(getResources().getColor(R.color.colorDanger));
                            paymentStatusText.setBackground(getResources().getDrawable(R.drawable.layout_background_edittext));
                            break;
                        case "PAID":
                        case "Paid":
                        case "PI":
                            paymentStatusText.setText("Payment fully paid");
                            paymentStatusText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            paymentStatusText.setBackground(getResources().getDrawable(R.drawable.layout_background_edittext));
                            break;
                        case "PENDING":
                        case "Pending":
                        case "PD":
                            paymentStatusText.setText("Payment pending");
                            paymentStatusText.setBackgroundColor(getResources().getColor(R.color.colorPending));
                            paymentStatusText.setBackground(getResources().getDrawable(R.drawable.layout_background_edittext));
                            break;
                        case "CANCELLED":
                        case "Cancelled":
                        case "CN":
                            paymentStatusText.setText("Payment cancelled");
                            paymentStatusText.setBackgroundColor(getResources().getColor(R.color.colorDanger));
                            paymentStatusText.setBackground(getResources().getDrawable(R.drawable.layout_background_edittext));
                            break;
                    }
                } else paymentStatusText.setText("");
                // The divider is shown only when both the plan name and the payment status are
                // non-empty, so it never separates a blank half.
                if (!planNameText.getText().toString().trim().equalsIgnoreCase("") && !paymentStatusText.getText().toString().trim().equalsIgnoreCase("")) {
                    CommonUtils.showViews(paymentDivider);
                } else CommonUtils.hideViews(paymentDivider);

                // Each counter falls back to "0" when missing or blank. The session list taps and
                // the request button check below compare these texts.
                if (trainingData.getPTCustomerSubscriptions().get(0).getTotalPTSessions() != null && !trainingData.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim().equalsIgnoreCase(""))
                    totalSessionsText.setText(trainingData.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim());
                else totalSessionsText.setText("0");

                if (trainingData.getPTCustomerSubscriptions().get(0).getClientShow() != null && !trainingData.getPTCustomerSubscriptions().get(0).getClientShow().trim().equalsIgnoreCase(""))
                    recordedCountText.setText(trainingData.getPTCustomerSubscriptions().get(0).getClientShow().trim());
                else recordedCountText.setText("0");

                if (trainingData.getPTCustomerSubscriptions().get(0).getPendingSessions() != null && !trainingData.getPTCustomerSubscriptions().get(0).getPendingSessions().trim().equalsIgnoreCase(""))
                    pendingSessionsText.setText(trainingData.getPTCustomerSubscriptions().get(0).getPendingSessions().trim());
                else pendingSessionsText.setText("0");

                if (trainingData.getPTCustomerSubscriptions().get(0).getClientNoShow() != null && !trainingData.getPTCustomerSubscriptions().get(0).getClientNoShow().trim().equalsIgnoreCase(""))
                    noShowCountText.setText(trainingData.getPTCustomerSubscriptions().get(0).getClientNoShow().trim());
                else noShowCountText.setText("0");

                // The button shows only when requestButtonFlag is "1" and the total differs from
                // the recorded count. The comparison is on text: "10" against "10" hides it, "10"
                // against "8" shows it.
                if (requestButtonFlag != null && requestButtonFlag.trim().equalsIgnoreCase("1")) {
                    if (totalSessionsText.getText().toString().trim().equals(recordedCountText.getText().toString().trim()))
                        CommonUtils.hideViews(requestButton);
                    else CommonUtils.showViews(requestButton);
                } else CommonUtils.hideViews(requestButton);

                // The currency symbol is placed in front of each amount shown below.
                String currencyUtf16Symbol = CommonUtils.defaultCurrency(trainingData.getPTCustomerSubscriptions().get(0).getCurrencyUnicode());
                // Payment details need the app-wide flag and a non-empty total paid. If the total
                // is empty, the summary button is hidden again right after being shown.
                if (AppApplication.ptPaymentHistoryAllowed) {
                    CommonUtils.showViews(paymentSummaryButton);
                    if (totalPaidAmount == null || totalPaidAmount.equals("")){
                        CommonUtils.hideViews(paymentDetailsLayout,paymentSummaryButton);
                    }else {
                        CommonUtils.showViews(paymentDetailsLayout);

                        if (totalPaidAmount != null)
                            totalPaidAmountText.setText(currencyUtf16Symbol + totalPaidAmount);
                        else totalPaidAmountText.setText("--");

                        if (trainingData.getPTCustomerSubscriptions().get(0).getLastPaidAmount() != null && !trainingData.getPTCustomerSubscriptions().get(0).getLastPaidAmount().equalsIgnoreCase(""))
                            lastPaidAmountText.setText(currencyUtf16Symbol + trainingData.getPTCustomerSubscriptions().get(0).getLastPaidAmount());
                        else lastPaidAmountText.setText("--");

                        if (trainingData.getPTCustomerSubscriptions().get(0).getLastPaidDate() != null && !trainingData.getPTCustomerSubscriptions().get(0).getLastPaidDate().equalsIgnoreCase(""))
                            lastPaidDateText.setText(trainingData.getPTCustomerSubscriptions().get(0).getLastPaidDate());
                        else lastPaidDateText.setText("--");
                        // Parses the end date in "dd MMM yyyy" form and adds one day with
                        // Calendar, which carries into the next month or year. The last day of a
                        // month therefore shows the first of the following month.
                        if (trainingData.getPTCustomerSubscriptions().get(0).getEndDate() != null && !trainingData.getPTCustomerSubscriptions().get(0).getEndDate().equalsIgnoreCase("")){
                            // next due date is the day after the subscription ends
                            Date date = CommonUtils.parseDate(trainingData.getPTCustomerSubscriptions().get(0).getEndDate(),"dd MMM yyyy");
                            Calendar c = Calendar.getInstance();
                            c.setTime(date);
                            c.add(Calendar.DATE, 1);
                            String makeDateFormat = CommonUtils.formatDate(c.getTime(),"dd MMM yyyy");
                            nextDueDateText.setText(makeDateFormat);
                        }
                        else nextDueDateText.setText("--");



                        // "--" appears when the pending amount is null, empty or exactly "0.0". A
                        // value such as "0" or "0.00" is still shown with the currency symbol.
                        if (trainingData.getPTCustomerSubscriptions().get(0).getTotalPendingAmount() != null && !trainingData.getPTCustomerSubscriptions().get(0).getTotalPendingAmount().equalsIgnoreCase("") && !trainingData.getPTCustomerSubscriptions().get(0).getTotalPendingAmount().equalsIgnoreCase("0.0"))
                            pendingAmountText.setText(currencyUtf16Symbol + trainingData.getPTCustomerSubscriptions().get(0).getTotalPendingAmount());
                        else pendingAmountText.setText("--");
                        if (trainingData.getPTCustomerSubscriptions().get(0).getBalanceDueDate() != null && !trainingData.getPTCustomerSubscriptions().get(0).getBalanceDueDate().equalsIgnoreCase(""))
                            balanceDueDateText.setText(trainingData.getPTCustomerSubscriptions().get(0).getBalanceDueDate());
                        else balanceDueDateText.setText("--");
                    }
                } else {
                    // Without payment history permission, both the details block and the summary
                    // button stay hidden.
                    CommonUtils.hideViews(paymentDetailsLayout,paymentSummaryButton);
                }

            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the requests section and copies the rows into the shared sessionRequests list. Every
     * response builds a new adapter, and only onFilterApplied does anything; the other listener
     * methods are empty.
     */
    @Subscribe
    public void onSuccessEvent(RequestSessionListDO requestSessionDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        CommonUtils.dismissProgress(getActivity());
        try{
            CommonUtils.showViews(requestsLayout,thirdDivider);
            if (requestSessionDO.getPTRequests().size() >0){
                CommonUtils.hideViews(emptyRequestsText);
                CommonUtils.showViews(requestsRecyclerView);
                sessionRequests.clear();
                for (int i=0;i<requestSessionDO.getPTRequests().size(); i++){
                    sessionRequests.add(requestSessionDO.getPTRequests().get(i));
                }
                // This reassignment is the adapter that the "ptSessionRequest" branch later
                // notifies after removing a row.
                requestsAdapter = new RequestSessionAdapter(getActivity(), sessionRequests, new ItemActionListener() {
                    @Override
                    public void onAdvancedFilter(View v, String countValue, String type, String categoryId, String categoryName, String isAllotted, String sessionId, String clientId, String trainerId, int adapterPosition, String className) {

                    }
                    @Override
                    public void onItemChosen(View v, int type, String selectedItem, int position) {

                    }

                    @Override
                    public void onItemToggled(View v, String message, String className, boolean b) {

                    }

                    // The response ("REJECT") comes from the adapter row; the fragment's own
                    // clientId is sent as the customer. Setting requestType and selectedSessionId
                    // here is what makes the next details response remove this row.
                    @Override
                    public void onFilterApplied(View v, String sessionId, String response) {
                        requestType = "ptSessionRequest";
                        selectedSessionId = sessionId;
                        CommonUtils.showProgress(getActivity());
                        ClientRepository sessionRepository = new ClientRepository(getActivity(), getClass().getName());
                        sessionRepository.acceptOrRejectPtSession(sessionId, response, PersonalTrainingFragment.this.clientId);
                    }
                });
                requestsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                requestsRecyclerView.setHasFixedSize(true);
                // Nested scrolling is off so the list scrolls together with the surrounding
                // layout.
                requestsRecyclerView.setNestedScrollingEnabled(false);
                requestsRecyclerView.setAdapter(requestsAdapter);
            }else {
                CommonUtils.hideViews(requestsRecyclerView);
                CommonUtils.showViews(emptyRequestsText);
                emptyRequestsText.setText("No session requests found.");
            }
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Any BaseResponseDO triggers a fresh details load. requestType is left as it is, so after a
     * request response only the counters and the request list are refreshed.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        CommonUtils.dismissProgress(getActivity());
        try {
            CommonUtils.showProgress(getActivity());
            ClientRepository personalTrainingCustomerRepository = new ClientRepository(getActivity(), getClass().getName());
            personalTrainingCustomerRepository.loadPersonalTraining(clientId);

        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Opens the bottom sheet only when at least one category came back. The categories and the
     * first subscription's backlog flag are passed through the sheet's static fields before
     * show().
     */
    @Subscribe
    public void onSuccessEvent(ClientTrainerCategoryListDO categoryListDO) {
        // Only the progress dialog is dismissed here, because this load never starts the refresh
        // indicator.
        CommonUtils.dismissProgress(getContext());
        try {
            if (categoryListDO.getCategoryListDOS().size() > 0){
                ServiceCategoryBottomSheet bottomSheetDialogFragment = new ServiceCategoryBottomSheet();
                ArrayList<ClientTrainerCategoryListDO.CategoryListDO> category = categoryListDO.getCategoryListDOS();
                String clientFlag = trainingData.getPTCustomerSubscriptions().get(0).getBackLogSupport();
                ServiceCategoryBottomSheet.categories = category;
                ServiceCategoryBottomSheet.clientFlag = clientFlag;
                bottomSheetDialogFragment.show(getChildFragmentManager(), "");
            }
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The fragment receives events only between onStart and onStop. A response posted while it is
     * stopped is not handled, and the reload in onResume covers that gap.
     */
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

    /**
     * Applies light, regular and bold fonts to groups of bound views, so it needs onCreateView's
     * lookups to have run first.
     */
    public final void applyTypefaces() {
        CommonUtils.applyFontLight(getActivity(), subscriptionTitleText, ptSessionsTitleText, infoLabelFour, subscriptionLabelText, requestButton);
        CommonUtils.applyFontLight(getActivity(), clientShowLabelText, totalSessionsText, recordedCountText, pendingSessionsText, noShowCountText, qrCodeTitleText, sessionsLabelText);
        CommonUtils.applyFontBold(getActivity(), trainerNameText, paymentStatusText, planNameText, paymentHistoryButton, paymentSummaryButton);
        CommonUtils.applyFontRegular(getActivity(), infoLabelOne, infoLabelTwo, infoLabelThree, ptDetailsLabel, recordedLabelText, pendingLabelText, sessionsSummaryLabel, amountLabelText);
        CommonUtils.applyFontBold(getActivity(), totalPaidAmountText, nextDueDateText, lastPaidLabelText, lastPaidAmountText, lastPaidDateText, pendingAmountText, balanceDueDateText);
        CommonUtils.applyFontRegular(getActivity(), validityText, paidLabelText, validUntilLabelText, dueLabelText, balanceLabelText, pendingAmountLabelText, balanceDueLabelText, planLabelText);
    }

}
