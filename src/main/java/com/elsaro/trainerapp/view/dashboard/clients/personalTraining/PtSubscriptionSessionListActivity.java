/*
 * Shows the personal-training sessions of one client subscription, filtered by a session type read
 * from the launching intent. onCreate binds the views, reads clientId, sessionType and
 * subscriptionId from the intent extras and calls fetchSessions. fetchSessions shows a progress
 * indicator and queues an asynchronous API call. Results are handled by the EventBus subscribers:
 * onSuccessEvent sets the title and the list, and onErrorEvent offers a retry. The activity is on
 * the bus only between onStart and onStop, so those subscribers run only while it is started.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import static com.elsaro.trainerapp.utils.AppLog.logError;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontBold;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontLight;
import static com.elsaro.trainerapp.utils.CommonUtils.dismissProgress;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;
import static com.elsaro.trainerapp.utils.CommonUtils.showProgress;
import static com.elsaro.trainerapp.utils.CommonUtils.showSnackbarWithAction;
import static com.elsaro.trainerapp.utils.CommonUtils.showViews;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.personalTraining.PtSubscriptionSessionListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.PtSessionAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.PtSubscriptionSessionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PtSubscriptionSessionListActivity extends AppCompatActivity implements View.OnClickListener {
    public String subscriptionId;
    public String sessionType;
    public String clientId;
    public ImageButton backButton;
    public LinearLayout container;
    public TextView titleText, subtitleText, emptyText;
    public RecyclerView sessionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prevent screenshots and screen recording of this screen
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pt_subscription_session_list);
        // Any exception during setup is only logged. The steps after the failing one are skipped,
        // including the fetch.
        try {
            container = findViewById(R.id.container);
            backButton = findViewById(R.id.backButton);
            NestedScrollView sessionListScrollView = findViewById(R.id.sessionListScrollView);
            titleText = findViewById(R.id.headerTitle);

            subtitleText = findViewById(R.id.subtitleText);
            sessionList = findViewById(R.id.sessionList);
            emptyText = findViewById(R.id.emptyText);


            backButton.setOnClickListener(this);

            applyFontLight(this, titleText);
            applyFontBold(this, subtitleText, emptyText);

            // Any of these extras is null if the caller did not set it. They are kept in fields so
            // the snackbar retry can send the same request again.
            clientId = getIntent().getStringExtra("clientId");
            sessionType = getIntent().getStringExtra("sessionType");
            subscriptionId = getIntent().getStringExtra("subscriptionId");
            // The subtitle starts hidden, and nothing in this class shows it again.
            hideViews(subtitleText);
            fetchSessions(sessionType, subscriptionId, clientId);
        } catch (Exception exception) {
            logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Creates a ClientRepository for this activity and hands it to the
     * PtSubscriptionSessionCallback. The request itself goes through the static clientApi on
     * ClientRepository, with the shared auth token and a form-encoded content type. The progress
     * indicator shown here is dismissed by onSuccessEvent, by onErrorEvent or by onDestroy.
     */
    public final void fetchSessions(String sessionType, String subscriptionId, String clientId) {
        ClientRepository repository = new ClientRepository(this);
        showProgress(this);
        ClientRepository.clientApi.getsubscriptionSessionList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, sessionType, subscriptionId).enqueue(new PtSubscriptionSessionCallback(repository));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress indicator in case the activity closes before a response arrives.
        dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister call in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any PtSubscriptionSessionListDO posted on the default bus reaches this method. Unlike
     * onErrorEvent, it does not check which screen made the request.
     */
    @Subscribe
    public void onSuccessEvent(PtSubscriptionSessionListDO response) {
        dismissProgress(this);
        try {
            // The title comes from the session type, matched case-insensitively. An empty type
            // gives Total Session, RECORDED gives Session Recorded, NO_SHOW in any case gives No
            // Show, and any other value gives Session Logs. A null sessionType throws here and is
            // only logged, so the title and list stay unchanged.
            if ((sessionType.equalsIgnoreCase("")))
                titleText.setText("Total Session");
            else if ((sessionType.equalsIgnoreCase("RECORDED")))
                titleText.setText("Session Recorded");
            else if ((sessionType.equalsIgnoreCase("NO_SHOw")))
                titleText.setText("No Show");
            else
                titleText.setText("Session Logs");
            // When there is at least one session, a new adapter is attached every time a response
            // arrives. An empty list hides the RecyclerView and shows emptyText instead.
            if (response.getPTSessions().size() > 0) {
                hideViews(emptyText);
                showViews(sessionList);
                PtSessionAdapter adapter = new PtSessionAdapter(this, response.getPTSessions());
                sessionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                sessionList.setHasFixedSize(true);
                sessionList.setNestedScrollingEnabled(false);
                sessionList.setAdapter(adapter);
            } else {
                hideViews(sessionList);
                showViews(emptyText);
            }
        } catch (Exception exception) {
            logError(exception.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only ErrorResponse events whose class name equals this activity's class name are
        // handled. Errors meant for other screens on the same bus are ignored here.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            dismissProgress(this);
            // The RETRY action repeats the request with the ids saved in onCreate, which also
            // shows the progress indicator again.
            showSnackbarWithAction(container, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchSessions(sessionType, subscriptionId, clientId);
                }
            });
        }
    }
}
