/*
 * Lets a trainer add or edit a client's session count. onCreate reads client details and a mode
 * ("add" or "edit") from the launch intent and binds them. On submit, a non-empty count is sent
 * through ClientRepository.clientApi with a CreateClientSessionCallback. Results come back as
 * EventBus events, received only between onStart and onStop. A CreateClientSessionDO closes the
 * screen, and an ErrorResponse tagged with this class's name offers a retry snackbar.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CreateClientSessionDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.CreateClientSessionCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientCreateSessionActivity extends AppCompatActivity implements View.OnClickListener {

    public Intent launchIntent = null;

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView clientNameView, clientAgeView, clientGenderView,
            clientLevelView, clientIdView;
    public Button submitButton;
    public EditText sessionCountInput;
    public String clientId;
    public String clientName;
    public String clientAge;
    public String clientGender;
    public String clientLevel;
    public String totalSession;
    public String mode;
    /**
     * Stays empty in add mode and is sent that way; edit mode replaces it with the "sessionId"
     * extra.
     */
    public String sessionId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only live builds set FLAG_SECURE.
        if (AppApplication.isLiveBuild) {
            // Blocks screenshots and screen recording of this screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_create_session);

        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.back_button);
            titleView = findViewById(R.id.title);
            CardView clientView = findViewById(R.id.client_layout);
            clientNameView = findViewById(R.id.client_name);
            clientAgeView = findViewById(R.id.client_age);
            clientGenderView = findViewById(R.id.client_gender);
            clientLevelView = findViewById(R.id.client_level);
            clientIdView = findViewById(R.id.client_id);
            sessionCountInput = findViewById(R.id.session_count);
            submitButton = findViewById(R.id.submit_button);

            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            // Every extra below may be null if the caller omitted it; bindClientDetails does not
            // check for null.
            launchIntent = getIntent();

            clientId = launchIntent.getStringExtra("clientId");
            clientName = launchIntent.getStringExtra("clientName");
            clientAge = launchIntent.getStringExtra("clientAge");
            clientGender = launchIntent.getStringExtra("clientGender");
            clientLevel = launchIntent.getStringExtra("clientLevel");
            mode = launchIntent.getStringExtra("mode");
            bindClientDetails(clientId, clientName, clientAge, clientGender, clientLevel, mode);
            CommonUtils.applyFontLight(this, titleView, clientNameView, submitButton);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * A null extra throws on its first string call. The catch then skips every later step; for
     * example, a null clientAge leaves gender, level, title and the edit prefill all unbound.
     */
    public final void bindClientDetails(String clientId, String clientName, String clientAge, String clientGender, String clientLevel, String mode) {
        try {
            clientIdView.setText(clientId);
            clientNameView.setText(clientName);
            // Empty and "--" both mean unknown and hide the view; the empty check comes first, so
            // the substring calls below never run on an empty string.
            if (clientAge.equalsIgnoreCase("") || clientAge.equalsIgnoreCase("--"))
                clientAgeView.setVisibility(View.GONE);
            else clientAgeView.setText(clientAge);

            if (clientGender.equalsIgnoreCase("") || clientGender.equalsIgnoreCase("--"))
                clientGenderView.setVisibility(View.GONE);
            else
                clientGenderView.setText(clientGender.substring(0, 1).toUpperCase() + clientGender.substring(1));

            if (clientLevel.equalsIgnoreCase("") || clientLevel.equalsIgnoreCase("--"))
                clientLevelView.setVisibility(View.GONE);
            else
                clientLevelView.setText(clientLevel.substring(0, 1).toUpperCase() + clientLevel.substring(1));

            // Edit mode alone reads the existing count and session id and prefills the input. Any
            // other mode keeps the layout's title and button text.
            if (mode.equalsIgnoreCase("add")) {
                titleView.setText("Add Session");
                submitButton.setText("ADD SESSION");
            } else if (mode.equalsIgnoreCase("edit")) {
                totalSession = launchIntent.getStringExtra("totalSession");
                sessionId = launchIntent.getStringExtra("sessionId");
                sessionCountInput.setText(totalSession);
                titleView.setText("Edit Session");
                submitButton.setText("EDIT SESSION");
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
            case R.id.submit_button:
                // When the helper finds the field text equal to an empty string, an inline error
                // is set and no request is sent.
                if (!StringOps.trimmedTextEqualsIgnoreCase(sessionCountInput, "")) {
                    createSession(clientId, sessionCountInput.getText().toString(), mode, sessionId);
                } else {
                    sessionCountInput.setError("Enter No of Session");
                }
                break;
        }
    }

    /**
     * Both "add" and "edit" send a request; in "edit" the sessionId names the session to change.
     */
    public final void createSession(String clientId, String sessionCount, String mode, String sessionId) {
        try {
            // The progress dialog stays up until an event handler or onDestroy dismisses it.
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            ClientRepository repository = new ClientRepository(this);
            // Add and edit use the same endpoint. For any other mode nothing is sent, and the
            // progress dialog stays.
            if (mode.equalsIgnoreCase("add") || mode.equalsIgnoreCase("edit")) {
                // The trainer id comes from AppPrefs, with "0" when none is stored; the sessionId
                // is empty for add.
                ClientRepository.clientApi.clientCreateSession(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        clientId, sessionCount, AppPrefs.getInstance().getString("TRAINER_ID", "0"), sessionId)
                        .enqueue(new CreateClientSessionCallback(repository));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop; a response arriving while the screen
        // is stopped is not delivered here.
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
        // Errors posted for other screens are ignored by matching the class name. The retry reads
        // the count field again, so edits made since are sent.
        if (error.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", BaseTransientBottomBar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createSession(clientId, sessionCountInput.getText().toString(), mode, sessionId);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(CreateClientSessionDO response) {
        CommonUtils.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
