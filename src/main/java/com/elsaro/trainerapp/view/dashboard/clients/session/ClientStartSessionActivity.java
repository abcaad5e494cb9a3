/*
 * Starts a training session for one client after the trainer picks a service category and may
 * enter a note. onCreate requests the category list, and the ClientTrainerCategoryListDO handler
 * fills the spinner with a placeholder followed by the service names. Pressing Start maps the
 * chosen name back to a service id and sends the start request; a ClientStartSessionDO result
 * closes the screen. Results and errors arrive through EventBus subscribers registered between
 * onStart and onStop.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientStartSessionDO;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientStartSessionCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientStartSessionActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleText, clientNameText, subtitleText;
    public EditText noteInput;
    public Spinner categorySpinner;
    public Button startButton;
    public Intent intent = null;
    /**
     * selectedServiceId stays "" until Start finds a matching name, and keeps its last value when
     * a later choice matches nothing.
     */
    public String clientId = "", clientName, selectedServiceId = "";
    /**
     * Filled by the category handler, with the placeholder at index 0 ahead of the service names.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayAdapter<String> categoryAdapter;
    public ClientTrainerCategoryListDO categoryList = new ClientTrainerCategoryListDO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording when enabled for the app
        if (AppApplication.preventScreenCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_start_session);

        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            clientNameText = findViewById(R.id.clientNameText);
            subtitleText = findViewById(R.id.subtitleText);
            categorySpinner = findViewById(R.id.categorySpinner);
            noteInput = findViewById(R.id.noteInput);
            startButton = findViewById(R.id.startButton);

            backButton.setOnClickListener(this);
            startButton.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            CommonUtils.applyFontLight(this, titleText, clientNameText, startButton);
            // Only starts the category request; its result is handled once onStart has registered
            // this activity. The note and service id are unused for this action.
            submitRequest("category", clientId, noteInput.getText().toString(), selectedServiceId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the progress dialog, then either asks the repository for categories or enqueues the
     * start call; the matching subscriber closes the dialog.
     */
    public final void submitRequest(String action, String clientId, String notes, String serviceId) {
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            ClientRepository repository = new ClientRepository(this);
            if (action.equalsIgnoreCase("category")) {
                repository.loadCategoryList();
            } else if (action.equalsIgnoreCase("start")) {
                // Sends the client id, the note text, the stored TRAINER_ID (or "0" when none is
                // saved) and the chosen service id.
                ClientRepository.clientApi.clientStartSession(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        clientId, notes, AppPrefs.getInstance().getString("TRAINER_ID", "0"), serviceId)
                        .enqueue(new ClientStartSessionCallback(repository));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startButton:
                // "Select Category" is the placeholder put first in the list; an item with that
                // exact text is treated as no choice. getSelectedItem is null until the adapter
                // has items, which is also treated as no choice.
                if (categorySpinner.getSelectedItem() != null && !categorySpinner.getSelectedItem().toString().equals("Select Category")) {
                    // Matches the spinner text to a service name ignoring case, and the last match
                    // wins; for example, choosing "Boxing" when service "boxing" has id "3" sets
                    // selectedServiceId to "3".
                    for (int i = 0; i < categoryList.getCategoryListDOS().size(); i++) {
                        if (categoryList.getCategoryListDOS().get(i).getServiceName().equalsIgnoreCase(categorySpinner.getSelectedItem().toString())) {
                            selectedServiceId = categoryList.getCategoryListDOS().get(i).getServiceId();
                        }
                    }
                    // Sent even if no name matched, in which case the previous or empty service id
                    // is used.
                    submitRequest("start", clientId, noteInput.getText().toString(), selectedServiceId);
                } else {
                    CommonUtils.showSnackbar(rootLayout, "Select Category", Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired so no events reach this activity while it is stopped.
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
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onSuccessEvent(ClientStartSessionDO startSession) {
        CommonUtils.dismissProgress(this);
        try {
            // A successful start simply closes the screen.
            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientTrainerCategoryListDO data) {
        CommonUtils.dismissProgress(this);
        try {
            // Kept so onClick can look up service ids by name.
            categoryList = data;
            clientNameText.setText(clientName);
            // The placeholder is added only when categories exist. An empty result leaves the
            // adapter empty, so getSelectedItem returns null and Start shows the prompt.
            if (data.getCategoryListDOS().size() != 0) {
                // Names are appended without clearing, so a second category result adds another
                // placeholder and another copy of each name.
                categoryNames.add("Select Category");
                for (int i = 0; i < data.getCategoryListDOS().size(); i++) {
                    categoryNames.add(data.getCategoryListDOS().get(i).getServiceName());
                }
            }
            categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> object) {
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors tagged for other classes are ignored, since all registered screens receive them.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(ClientStartSessionActivity.this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RETRY always reloads the categories, even when the failed request was the
                    // start call.
                    submitRequest("category", clientId, noteInput.getText().toString(), selectedServiceId);
                }
            });
        }
    }
}
