/*
 * Lists a client's sessions, passed in as a serialized ClientSessionListDO extra, through a
 * SessionListAdapter, or shows an empty message. The adapter's onFilterApplied callback is the
 * only action wired, and it sends a delete request for the given session id. Results arrive as
 * EventBus events between onStart and onStop. A BaseResponseDO closes the screen, and an
 * ErrorResponse tagged with this class's name offers a retry of the same delete.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.session.adapter.SessionListAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.BaseResponseCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientCreateSessionListActivity extends AppCompatActivity implements View.OnClickListener {

    public Intent launchIntent = null;

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView clientNameView, clientIdView, emptyView;
    public RecyclerView sessionsRecyclerView;
    public String clientId;
    public String clientName;
    /**
     * Holds the id of the most recent delete request so the retry snackbar resends it.
     */
    public String sessionId = "";
    public String pendingSessionId = "";
    public SessionListAdapter sessionAdapter;
    /**
     * Replaced in onCreate by the intent extra, which is null when the caller does not pass one;
     * bindSessionList then throws and logs.
     */
    public ClientSessionListDO sessionList = new ClientSessionListDO();
    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            // Blocks screenshots and screen recording of this screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_list_session);

        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.back_button);
            titleView = findViewById(R.id.title);
            clientNameView = findViewById(R.id.client_name);
            clientIdView = findViewById(R.id.client_id);
            emptyView = findViewById(R.id.empty_view);
            sessionsRecyclerView = findViewById(R.id.sessions_recycler_view);

            backButton.setOnClickListener(this);
            launchIntent = getIntent();

            clientId = launchIntent.getStringExtra("clientId");
            clientName = launchIntent.getStringExtra("clientName");
            // The cast requires the extra to have been put as a ClientSessionListDO.
            sessionList = (ClientSessionListDO) launchIntent.getSerializableExtra("sessionList");
            CommonUtils.applyFontLight(this, titleView, clientNameView);
            bindSessionList(clientId, clientName, sessionList);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    public final void bindSessionList(String clientId, String clientName, ClientSessionListDO sessionList) {
        try {
            clientIdView.setText(clientId);
            // The first letter is upper-cased, so "anna" shows as "Anna". An empty or null name
            // throws, and the catch skips the list setup.
            clientNameView.setText(clientName.substring(0, 1).toUpperCase() + clientName.substring(1));

            // An empty list swaps the recycler for the "No session found." message.
            if (sessionList.getSessionLogID().size() == 0) {
                sessionsRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("No session found.");
            } else {
                emptyView.setVisibility(View.GONE);
                sessionsRecyclerView.setVisibility(View.VISIBLE);

                // Of the four listener callbacks, only onFilterApplied does anything here; its id
                // is taken as the session to delete.
                sessionAdapter = new SessionListAdapter(this, sessionList.getSessionLogID(), new ItemActionListener() {
                    @Override
                    public void onItemChosen(View view, int position, String id, int session) {
                    }

                    @Override
                    public void onAdvancedFilter(View view, String id, String clientId, String name, String date, String attended, String total, String duration, String mode, int sessionNo, String pendingSession) {
                    }

                    @Override
                    public void onItemToggled(View view, String id, String name, boolean prefs) {
                    }

                    @Override
                    public void onFilterApplied(View view, String id, String name) {
                        deleteSession(id);
                    }
                });
                sessionsRecyclerView.setLayoutManager(new LinearLayoutManager(ClientCreateSessionListActivity.this, RecyclerView.VERTICAL, false));
                // Fixed size lets RecyclerView skip relayout of itself when item contents change.
                sessionsRecyclerView.setHasFixedSize(true);
                sessionsRecyclerView.setAdapter(sessionAdapter);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * The progress dialog is shown before the request and cleared by an event handler or
     * onDestroy.
     */
    public final void deleteSession(String sessionId) {
        try {
            // Remembered so the retry action deletes the same session
            this.sessionId = sessionId;
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            ClientRepository repository = new ClientRepository(this);

            // The delete is sent without a client or trainer id, only the session id.
            ClientRepository.clientApi.clientDeleteSession(CalculatorConstants.authToken, "application/x-www-form-urlencoded", sessionId)
                    .enqueue(new BaseResponseCallback(repository));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so a response arriving while stopped is not seen by
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(List<Object> responses) {
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class's name are handled; the retry deletes the last
        // requested session id again.
        if (error.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", BaseTransientBottomBar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSession(sessionId);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
