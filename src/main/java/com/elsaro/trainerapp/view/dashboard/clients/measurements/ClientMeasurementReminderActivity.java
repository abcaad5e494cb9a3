/*
 * Screen listing a client's measurement reminders, with a ReminderSheet opened for adding and row
 * actions coming back from the list adapter. Every server call goes through dispatchRequest, which
 * picks the request from an action string and enqueues it with a callback. Response objects reach
 * the @Subscribe methods on the default EventBus, which is registered only between onStart and
 * onStop. Success handlers either rebuild the list adapter or reset action to "showList" and
 * reload, while onErrorEvent offers a retry that repeats the current action with the stored
 * fields. The action field also decides whether onResume loads anything.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ReminderDO;
import com.elsaro.trainerapp.model.clients.ReminderListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.ReminderAdapter;
import com.elsaro.trainerapp.view.dashboard.general.ReminderSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.BaseResponseCallback2;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ReminderCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ReminderListCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ClientMeasurementReminderActivity extends AppCompatActivity implements View.OnClickListener, ReminderSheet.ReminderListener {

    public ImageButton backButton;
    public RelativeLayout rootLayout;
    public TextView clientNameText, titleText, emptyText, addButton;
    public String clientId, clientName;
    public Intent intent;
    public RecyclerView reminderList;
    public ReminderAdapter adapter;
    /**
     * Current request kind: "showList", "addReminder", "delete", or "add" while the sheet is open;
     * onResume and the retry snackbar both read it.
     */
    public String action = "showList";
    public String reminderValue = "";
    public String deleteId = "";

    /**
     * Shows a progress dialog first, then matches action case-insensitively, so an action matching
     * none of the three branches sends no request. The trainer id comes from preferences,
     * defaulting to "0" when unset, and the auth token comes from CalculatorConstants.
     */
    public final void dispatchRequest(String action, String clientId, String reminderVal, String deleteId) {
        try {
            ClientRepository repository = new ClientRepository(ClientMeasurementReminderActivity.this);
            CommonUtils.showProgressWithMessage(ClientMeasurementReminderActivity.this, "Please wait...", true);

            if (action.equalsIgnoreCase("showList")) {
                Call<BaseResponseDO> call = ClientRepository.clientApi.showReminderMeasure(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                        clientId);

                call.enqueue(new ReminderListCallback(repository));
            } else if (action.equalsIgnoreCase("addReminder")) {

                Call<BaseResponseDO> call = ClientRepository.clientApi.addReminderMeasure(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                        clientId, reminderVal, "MEASUREMENT", "");

                call.enqueue(new ReminderCallback(repository));


            } else if (action.equalsIgnoreCase("delete")) {

                // Delete needs only the reminder id; neither trainer nor client is sent.
                Call<BaseResponseDO> call = ClientRepository.clientApi.deleteReminderMeasure(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        deleteId);


                call.enqueue(new BaseResponseCallback2(repository));


            }
        } catch (Exception e) {
            // Failures building or enqueuing the call are only logged.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the add text are wired to this listener in onCreate.
        int id = v.getId();

        switch (id) {
            case R.id.ImgToolbar_backButtonID:
                finish();
                break;
            case R.id.txtAdd:
                // Setting this means a resume while the sheet is open skips dispatching, since
                // "add" makes no request.
                action = "add";
                ReminderSheet sheet = new ReminderSheet();
                sheet.show(getSupportFragmentManager(), "");

                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isLiveBuild) {
            // block screenshots and screen recording
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_measurement_reminder);


        try {

            rootLayout = findViewById(R.id.rootLayout);
            NestedScrollView scrollView = findViewById(R.id.scrollView);


            backButton = findViewById(R.id.ImgToolbar_backButtonID);
            titleText = findViewById(R.id.title);
            clientNameText = findViewById(R.id.subTitle);
            reminderList = findViewById(R.id.reminderList);

            emptyText = findViewById(R.id.emptyText);
            LinearLayout bottomLayout = findViewById(R.id.bottom_layout);
            addButton = findViewById(R.id.txtAdd);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);

            intent = getIntent();

            // clientId and clientName come from the launching intent; a missing extra leaves them
            // null, and they are passed into the requests and title as is.
            clientId = intent.getStringExtra("clientId");

            clientName = intent.getStringExtra("clientName");

            clientNameText.setText(clientName);

            CommonUtils.applyFontLight(this, titleText, clientNameText, addButton);


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from a pending request so it does not outlive the
        // screen.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void errorResponse(ErrorResponse errorResponse) {

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {

        // Errors carry the name of the class they belong to, so only errors for this activity are
        // acted on and those for other screens on the same bus are ignored.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the fields as they are at the moment of the click, so the retry repeats
                    // whatever action is current then.
                    dispatchRequest(action, clientId, reminderValue, deleteId);
                }
            });

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already registered with the EventBus when this runs, so the response can be
        // received; the first resume loads the list because action starts as "showList".
        if (!action.equalsIgnoreCase("add")) {
            dispatchRequest(action, clientId, reminderValue, deleteId);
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
        // Events posted while the activity is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ReminderListDO reminderListDO) {
        CommonUtils.dismissProgress(this);
        try {
            // A non-empty list replaces the adapter on every load, and an empty one shows the
            // empty text instead.
            if (reminderListDO.getReminderList().size() > 0) {
                emptyText.setVisibility(View.GONE);
                reminderList.setVisibility(View.VISIBLE);
                adapter = new ReminderAdapter(this,
                        reminderListDO.getReminderList(),new ItemActionListener() {
                    @Override
                    public void onItemToggled(View v, String clientId, String reminderId, boolean public_) {

                    }

                    @Override
                    public void onItemChosen(View v, int day, String clientId, int description) {

                    }

                    // The adapter reports a row action here with its id. It is dispatched with
                    // that type as the action and the id as deleteId, while the action field is
                    // left as it was.
                    @Override
                    public void onFilterApplied(View v, String id, String type) {
                        dispatchRequest(type,
                                ClientMeasurementReminderActivity.this.clientId,
                                reminderValue, id);
                    }

                    @Override
                    public void onAdvancedFilter(View v, String reminderName, String followUpReminderId,
                                   String clientName, String clientId, String clientImage,String backDate, String Date, String reminderDate, int diffDay, String time) {

                    }


                });

                reminderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // setHasFixedSize tells RecyclerView that content changes do not alter the list's
                // own size.
                reminderList.setHasFixedSize(true);
                reminderList.setAdapter(adapter);

            } else {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("Reminder Measurement Not Available.");
                reminderList.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            // Resetting action keeps onResume and the retry on the list request after the request
            // that produced this response completes.
            action = "showList";
            dispatchRequest("showList", clientId, reminderValue, deleteId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ReminderDO reminderDO) {
        CommonUtils.dismissProgress(this);
        try {
            // Same reset and reload as for BaseResponseDO, run when a ReminderDO arrives.
            action = "showList";
            dispatchRequest("showList", clientId, reminderValue, deleteId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
