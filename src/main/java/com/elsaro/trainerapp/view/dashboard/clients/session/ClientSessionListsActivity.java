/*
 * Shows one client's training sessions and lets the trainer delete a session or open the screens
 * for creating sessions. loadSessions sends either a list request or a delete request through
 * ClientRepository.clientApi. Results come back through the EventBus subscriber methods, which are
 * registered only between onStart and onStop. A list result is drawn by showSessions, a delete
 * result triggers a fresh list request, and an error for this class offers a retry. onResume
 * requests the list, so it is fetched on first display and again every time the screen returns to
 * the front.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.clients.session.adapter.CustomerSessionLogAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientSessionListCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.RawResponseCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientSessionListsActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleText, clientNameText, subtitleText, emptyText, totalSessionsText,
            remainingSessionsText, createSessionButton, sessionIdsText, createSessionLink;
    public CardView totalsCard, addSessionCard;
    public RecyclerView sessionRecycler;
    public CustomerSessionLogAdapter sessionAdapter;
    /**
     * Holds the launching intent after onCreate, then is overwritten by each outgoing intent built
     * in onClick.
     */
    public Intent intent = null;
    public String clientId, clientAge, clientGender, clientLevel, clientName,
            action = "", sessionId = "";
    /**
     * Starts as an empty object so onClick can forward something before the first list arrives;
     * showSessions replaces it.
     */
    public ClientSessionListDO sessionListData = new ClientSessionListDO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording when enabled for the app
        if (AppApplication.preventScreenCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_session_lists);

        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            clientNameText = findViewById(R.id.clientNameText);
            subtitleText = findViewById(R.id.subtitleText);
            totalsCard = findViewById(R.id.totalsCard);
            totalSessionsText = findViewById(R.id.totalSessionsText);
            remainingSessionsText = findViewById(R.id.remainingSessionsText);
            addSessionCard = findViewById(R.id.addSessionCard);
            sessionIdsText = findViewById(R.id.sessionIdsText);
            emptyText = findViewById(R.id.emptyText);
            sessionRecycler = findViewById(R.id.sessionRecycler);
            createSessionButton = findViewById(R.id.createSessionButton);
            createSessionLink = findViewById(R.id.createSessionLink);

            backButton.setOnClickListener(this);
            createSessionButton.setOnClickListener(this);
            createSessionLink.setOnClickListener(this);
            addSessionCard.setOnClickListener(this);

            // Extras are read without checks, so a missing extra is null; a null clientName later
            // makes showSessions throw at the capitalisation step, and the exception is only
            // logged.
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            clientAge = intent.getStringExtra("clientAge");
            clientGender = intent.getStringExtra("clientGender");
            clientLevel = intent.getStringExtra("clientLevel");
            CommonUtils.applyFontLight(this, titleText, clientNameText, createSessionButton,
                    sessionIdsText, createSessionLink);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Both branches enqueue an asynchronous call and return at once; the result is delivered to
     * one of the onSuccessEvent or onErrorEvent methods below, which also close the progress
     * dialog opened here.
     */
    public final void loadSessions(String clientId, String action, String sessionId) {
        try {
            // Hides the old list and empty message while the request runs; showSessions makes
            // exactly one of them visible again.
            emptyText.setVisibility(View.GONE);
            sessionRecycler.setVisibility(View.GONE);
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            ClientRepository repository = new ClientRepository(this);
            // A "delete" action sends only sessionId. Any other value, including "", fetches the
            // list for the client and for the stored TRAINER_ID, which falls back to "0" when none
            // is saved.
            if (action.equalsIgnoreCase("delete")) {
                ClientRepository.clientApi.clientDeleteSessionLog(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        sessionId).enqueue(new RawResponseCallback(repository));
            } else {
                ClientRepository.clientApi.clientSessionLists(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        clientId, AppPrefs.getInstance().getString("TRAINER_ID", "0")).enqueue(new ClientSessionListCallback(repository));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the list for onClick, fills the header and totals, then shows either the empty
     * message or a recycler bound to a new adapter. Any exception stops the rest of the display
     * and is logged.
     */
    public final void showSessions(ClientSessionListDO sessionList) {
        try {
            sessionListData = sessionList;
            titleText.setText("Sessions List");
            // Upper-cases only the first letter, so "maria" becomes "Maria"; an empty name throws
            // here and the remaining views stay as they were.
            clientNameText.setText(clientName.substring(0, 1).toUpperCase() + clientName.substring(1));
            // The totals card is hidden if either count is an empty string; when both are present,
            // both lines are filled.
            if (!sessionList.getTotalSessionCount().equalsIgnoreCase("") && !sessionList.getRemainingSessionCount().equalsIgnoreCase("")) {
                if (!sessionList.getTotalSessionCount().equalsIgnoreCase("")) {
                    totalSessionsText.setText("Total Sessions : " + sessionList.getTotalSessionCount());
                    if (!sessionList.getRemainingSessionCount().equalsIgnoreCase("")) {
                        remainingSessionsText.setText("Remaining Sessions : " + sessionList.getRemainingSessionCount());
                        // Counts are compared as text, so total "12" and remaining "12" switch the
                        // label to "Create New Session", while "12" and "9" keep the label from
                        // the layout.
                        if (sessionList.getRemainingSessionCount().equalsIgnoreCase(sessionList.getTotalSessionCount())) {
                            createSessionButton.setText("Create New Session");
                        }
                    } else {
                        remainingSessionsText.setVisibility(View.GONE);
                    }
                } else {
                    totalSessionsText.setVisibility(View.GONE);
                }
            } else {
                totalsCard.setVisibility(View.GONE);
            }
            // The session id line is visible only when the server returned at least one session
            // log id.
            if (sessionList.getSessionLogID().size() == 0) {
                sessionIdsText.setVisibility(View.GONE);
            } else {
                sessionIdsText.setVisibility(View.VISIBLE);
            }
            if (sessionList.getCustomerSessionLogList().size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("No session found");
                sessionRecycler.setVisibility(View.GONE);
            } else {
                sessionList.getCustomerSessionLogList().get(0).getCategoryId();
                emptyText.setVisibility(View.GONE);
                sessionRecycler.setVisibility(View.VISIBLE);
                // Only onFilterApplied does anything: it deletes the tapped session, and the
                // resulting BaseResponseDO event reloads the list. The other three callbacks are
                // intentionally empty.
                sessionAdapter = new CustomerSessionLogAdapter(this,
                        sessionList.getCustomerSessionLogList(), new ItemActionListener() {
                    @Override
                    public void onFilterApplied(View v, String sessionId, String action) {
                        loadSessions(clientId, "delete", sessionId);
                    }

                    @Override
                    public void onAdvancedFilter(View v, String sessionId, String exerciseType, String exerciseId, String order, String repsAndTime, String weight,
                                    String remarks, String type, int notifyPos, String action) {

                    }

                    @Override
                    public void onItemToggled(View v, String sessionId, String rpe, boolean isChanged) {

                    }

                    @Override
                    public void onItemChosen(View v, int action, String id, int notifyPos) {

                    }
                });
                sessionRecycler.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
                // Tells the recycler its size does not depend on adapter contents, which avoids
                // relayout when items change.
                sessionRecycler.setHasFixedSize(true);
                sessionRecycler.setAdapter(sessionAdapter);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // addSessionCard and createSessionLink share one branch and open the session-list creator;
        // createSessionButton opens the single-session creator in "add" mode with the client's
        // details.
        switch (view.getId()) {
            case R.id.addSessionCard:
            case R.id.createSessionLink:
                intent = new Intent(this, ClientCreateSessionListActivity.class);
                intent.putExtra("clientId", clientId);
                // Sends the capitalised name shown on screen, not the raw extra.
                intent.putExtra("clientName", clientNameText.getText().toString());
                // Before the first list response, this is the empty default object.
                intent.putExtra("sessionList", sessionListData);
                startActivity(intent);
                break;
            case R.id.createSessionButton:
                intent = new Intent(this, ClientCreateSessionActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientAge", clientAge);
                intent.putExtra("clientGender", clientGender);
                intent.putExtra("clientLevel", clientLevel);
                intent.putExtra("mode", "add");
                startActivity(intent);
                break;
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so results posted while the screen is
        // stopped are not handled here; onResume's reload covers that gap.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open when the activity is destroyed, such as one whose
        // request never answered.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first display and again on every return, for example after a
        // session was created in another screen.
        loadSessions(clientId, "", sessionId);
    }

    @Subscribe
    public void onSuccessEvent(ClientSessionListDO sessionList) {
        CommonUtils.dismissProgress(this);
        try {
            showSessions(sessionList);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO session) {
        CommonUtils.dismissProgress(this);
        try {
            loadSessions(clientId, "", sessionId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> object) {
        // This result type only closes the dialog and leaves the screen unchanged.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every registered screen receives every error event, so only errors tagged with this
        // class's name are shown here.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(ClientSessionListsActivity.this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the action and sessionId fields, not the values of the failed call, so
                    // a failed delete is retried as a list request.
                    loadSessions(clientId, action, sessionId);
                }
            });
        }
    }
}
