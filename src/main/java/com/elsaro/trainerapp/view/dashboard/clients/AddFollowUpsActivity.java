/*
 * Lets a trainer add, reschedule or update a follow-up with a client, and also schedules a local
 * reminder for it. onCreate binds the views and spinners, then populateFromIntent fills the form
 * from the launching intent. Clicks are routed through onClick, where submit validates the form,
 * enqueues a one-time WorkManager reminder and sends the follow-up to the server through
 * TrainerBO. Server results come back as EventBus events, which reach the activity only between
 * onStart and onStop; each handler dismisses the progress indicator shown before its request. The
 * public fields are the form state, and the date, time and spinner listener helpers are each
 * handed this activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpDO;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpTypeDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.CategoryPickerSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddFollowUpsCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AddFollowUpsActivity extends AppCompatActivity implements View.OnClickListener, CategoryPickerSheet.CategorySelectListener {

    /**
     * When true, a successful save only closes the screen; otherwise the new record id is returned
     * to the caller with RESULT_OK.
     */
    public boolean screenDismiss = false;
    /**
     * These start as empty strings, so the equals("") checks treat an unset value as missing.
     * dateText and followUpId can become null from the intent: submit checks dateText for null,
     * and populateFromIntent turns a null followUpId back into "". dateText holds the yyyy-MM-dd
     * form that submit parses.
     */
    public String followUpId = "", clientId = "", dateText = "", followUpTypeId = "";
    public EditText dateEdit, timeEdit, notesEdit;
    public Date followUpDate;
    /**
     * Submit sends this as the mode argument of every request, unchanged.
     */
    public String followUpMode = "PHN";
    /**
     * Submit sends response and convertibility as they stand. mode only picks the title, where
     * "reschedule" gives the reschedule title.
     */
    public String convertibility = "", response = "", mode = "";
    public ImageButton backButton;
    public TextView titleText, followUpTypeText, footerText, headerText, selectedClientText, selectClientText, clientLabel;
    /**
     * Cache of the follow-up types loaded from the server; once it is set, tapping the type field
     * opens the picker without another request.
     */
    public FollowUpTypeDO selectedFollowUpType;
    public Button submitButton;
    public Spinner responseSpinner, convertibilitySpinner;

    /**
     * Must run after onCreate has found the views, since it writes into titleText,
     * followUpTypeText and dateEdit. The mode, convertibility and clientId extras are taken only
     * when non-empty, so otherwise the fields keep their "" defaults. The title is decided in two
     * passes: mode "reschedule" picks the reschedule title, then a non-empty id overrides either
     * choice with the update title. Any exception is printed, and the form is left as filled so
     * far.
     */
    public final void populateFromIntent() {
        try {
            dateText = getIntent().getStringExtra("date");
            followUpId = getIntent().getStringExtra("id");

            if (getIntent().getStringExtra("followUpType") != null && !getIntent().getStringExtra("followUpType").equalsIgnoreCase("")) {
                followUpTypeText.setText(getIntent().getStringExtra("followUpType"));
            }
            if (getIntent().getStringExtra("mode") != null && !getIntent().getStringExtra("mode").equalsIgnoreCase("")) {
                mode = getIntent().getStringExtra("mode");
            }
            if (getIntent().getStringExtra("convertibility") != null && !getIntent().getStringExtra("convertibility").equalsIgnoreCase("")) {
                convertibility = getIntent().getStringExtra("convertibility");
            }
            boolean showStatusDialog = getIntent().getBooleanExtra("showStatusDialog", false);
            screenDismiss = getIntent().getBooleanExtra("screenDismiss", false);


            if (mode.equalsIgnoreCase("reschedule")) {
                titleText.setText("Reschedule Follow Up");
            } else {
                titleText.setText("Add Follow Ups");
            }

            titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }

            // A missing or unparsable date leaves the "Select Date" placeholder; otherwise the
            // yyyy-MM-dd extra is shown as dd MMM yyyy, with the numeric month turned into its
            // short name.
            if (dateText == null) {
                dateEdit.setText("Select Date");
            } else {
                try {
                    followUpDate = CommonUtils.parseDate(dateText, "yyyy-MM-dd");
                    String formattedDate = CommonUtils.formatDate(followUpDate, "dd MMM yyyy");
                    dateEdit.setText(formattedDate);
                } catch (Exception e) {
                    dateEdit.setText("Select Date");
                }
            }


            // When the caller fixes the client, the select link, the selected-client text and its
            // label are all hidden, so the client can't be changed here.
            if (clientId != null && !clientId.equals("")) {
                CommonUtils.hideViews(selectClientText, selectedClientText, clientLabel);
            }

            // A null id is normalised to "" so that submit and success(IdResponseDO) can compare
            // it with equals("").
            if (followUpId == null || followUpId.equals("")) {
                followUpId = "";
            } else {
                titleText.setText("Update Follow-Up");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategorySelected(String id, String name) {
        // The picked category id is what submit sends as the follow-up type.
        followUpTypeId = id;
        followUpTypeText.setText(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the client list started from the select_client click; a cancelled pick
        // leaves the current client unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                clientId = data.getStringExtra("clientId");
                CommonUtils.hideViews(selectClientText);
                CommonUtils.showViews(selectedClientText);

                String client = "";
                // A comma in the returned id means more than one client, so "12,15" gives the
                // heading "Selected clients:".
                if (clientId.contains(",")) {
                    client = "s";
                }
                selectedClientText.setText("Selected client" + client + ": \n" + data.getStringExtra("clientName"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            // The picker opens on today, and its minimum date is the current moment, so earlier
            // days can't be chosen.
            case R.id.date:
                long now = System.currentTimeMillis() - 1000;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Calendar c = Calendar.getInstance();
                    DatePickerDialog dpDialog = new DatePickerDialog(AddFollowUpsActivity.this, new AddFollowUpsDateSetListener(AddFollowUpsActivity.this, c), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                    dpDialog.show();
                }
                break;

            case R.id.time:
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                // false asks for a 12-hour picker that starts at the current time; submit later
                // parses the field with the pattern hh:mm aa.
                TimePickerDialog mTimePicker = new TimePickerDialog(AddFollowUpsActivity.this, new AddFollowUpsTimeSetListener(AddFollowUpsActivity.this, true), hour, minute, false);

                mTimePicker.show();
                break;

            // Checks run in a fixed order (client, type, response, convertibility, date, then
            // time), and only the first failure is reported. The type check compares the displayed
            // label with its placeholder rather than checking followUpTypeId.
            case R.id.submit:
                boolean allowed = false;
                if (clientId == null || clientId.equals("")) {
                    CommonUtils.showColoredToast(AddFollowUpsActivity.this, "Add a client", Toast.LENGTH_LONG, getResources().getColor(R.color.error));
                } else if (followUpTypeText.getText().toString().equals("Select Follow Up Type")) {
                    CommonUtils.showColoredToast(AddFollowUpsActivity.this, "Enter Follow Up Type", Toast.LENGTH_LONG, getResources().getColor(R.color.error));
                } else if (responseSpinner.getSelectedItem().toString().equals("Select Response")) {
                    // A spinner still on its placeholder gets the error set on its displayed
                    // TextView, with the text turned red, instead of a toast.
                    View selectedView = responseSpinner.getSelectedView();
                    if (selectedView instanceof TextView) {
                        responseSpinner.requestFocus();
                        TextView selectedTextView = (TextView) selectedView;
                        selectedTextView.setError("Enter Response");
                        selectedTextView.setTextColor(Color.RED);
                    }
                } else if (convertibilitySpinner.getSelectedItem().toString().equals("Select Convertibility")) {
                    View selectedView = convertibilitySpinner.getSelectedView();
                    if (selectedView instanceof TextView) {
                        convertibilitySpinner.requestFocus();
                        TextView selectedTextView = (TextView) selectedView;
                        selectedTextView.setError("Enter Convertibility");
                        selectedTextView.setTextColor(Color.RED);
                    }
                } else if (dateText == null || dateText.equals("")) {
                    CommonUtils.showColoredToast(AddFollowUpsActivity.this, "Please select follow up date", Toast.LENGTH_LONG, getResources().getColor(R.color.error));
                } else if (timeEdit.getText().toString().equals("")) {
                    CommonUtils.showColoredToast(AddFollowUpsActivity.this, "Please enter time", Toast.LENGTH_LONG, getResources().getColor(R.color.error));
                } else {
                    allowed = true;
                }

                if (allowed) {
                    String date = dateText;
                    String time = timeEdit.getText().toString();
                    // hh:mm aa reads a 12-hour time, so "05:30 PM" parses to hour 17 and minute
                    // 30.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");

                    Date parsedDate = null;
                    Date parsedTime = null;
                    try {
                        parsedDate = dateFormat.parse(date);
                        parsedTime = timeFormat.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar calendar = Calendar.getInstance();
                    long reminderTimeMillis = 0;

                    // The date and time parts are copied onto a calendar that starts at now,
                    // giving the reminder's local time in millis. If either parse failed,
                    // reminderTimeMillis stays 0 and the delay below comes out negative.
                    if (parsedDate != null && parsedTime != null) {
                        // Date.getYear() counts from 1900
                        calendar.set(Calendar.YEAR, parsedDate.getYear() + 1900);
                        calendar.set(Calendar.MONTH, parsedDate.getMonth());
                        calendar.set(Calendar.DAY_OF_MONTH, parsedDate.getDate());
                        calendar.set(Calendar.HOUR_OF_DAY, parsedTime.getHours());
                        calendar.set(Calendar.MINUTE, parsedTime.getMinutes());
                        reminderTimeMillis = calendar.getTimeInMillis();
                    }

                    long currentTimeMillis = System.currentTimeMillis();
                    // For example, a reminder at 17:30 submitted at 17:00 the same day gives a
                    // delay of 1,800,000 ms.
                    long delayMillis = reminderTimeMillis - currentTimeMillis;

                    // The name takes a fresh timestamp on each submit, so REPLACE applies only to
                    // a request with the same name, and earlier reminders normally stay queued.
                    String reminderTagName = "ReminderTag_" + System.currentTimeMillis();

                    Data data = new Data.Builder().put("message", "Hi this is reminder for").build();

                    WorkRequest reminderWorkRequest =
                            new OneTimeWorkRequest.Builder(ReminderWorker.class)
                                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                                    .setInputData(data)
                                    .addTag(reminderTagName)
                                    .build();
                    WorkManager.getInstance().enqueueUniqueWork(reminderTagName, ExistingWorkPolicy.REPLACE, Collections.singletonList((OneTimeWorkRequest) reminderWorkRequest));

                    // Progress is shown before the call and is dismissed by the success and error
                    // event handlers below. The callback is built around this TrainerBO, which
                    // takes the activity, and the trainer id read from preferences falls back to
                    // "0".
                    CommonUtils.showProgress(AddFollowUpsActivity.this);
                    TrainerBO trainerBO = new TrainerBO(AddFollowUpsActivity.this);
                    // followUpId is "" when adding and an existing id when updating.
                    TrainerBO.trainerService.addFollowUp(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), clientId, followUpTypeId, dateText, timeEdit.getText().toString().trim(), response, convertibility, notesEdit.getText().toString(), CommonUtils.currentTimestampString(), followUpMode, followUpId).enqueue(new AddFollowUpsCallback(trainerBO));
                }
                break;

            case R.id.select_client:
                // Opens the client list in single-select mode for follow-ups; the pick comes back
                // in onActivityResult under request code 1.
                Intent intent = new Intent(AddFollowUpsActivity.this, ClientsListActivity.class);
                intent.putExtra("screenType", "FOLLOW_UPS");
                intent.putExtra("isMultiSelect", false);
                startActivityForResult(intent, 1);

                break;
            case R.id.remove_client:
                // Only the positive button clears the client and swaps back to the select link;
                // answering No leaves the selection as it was.
                CommonUtils.showConfirmDialog(this, "Do you want to remove this invitee?", "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            selectedClientText.setText("");
                            clientId = "";
                            CommonUtils.hideViews(selectedClientText);
                            CommonUtils.showViews(selectClientText);
                        }
                    }
                });
                break;
            case R.id.follow_up_type:
                // The first tap loads the types for the current client, and the picker then opens
                // from success(FollowUpTypeDO); later taps reuse the cached types.
                if (selectedFollowUpType == null) {
                    CommonUtils.showProgress(AddFollowUpsActivity.this);
                    TrainerBO trainerBO = new TrainerBO(AddFollowUpsActivity.this);
                    trainerBO.getFollowUpsTypes(clientId);
                } else {
                    CategoryPickerSheet.newInstance(selectedFollowUpType).show(AddFollowUpsActivity.this.getSupportFragmentManager(), "");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps the window content out of screenshots, screen
        // recordings and non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_add_follow_ups);

        try {
            RelativeLayout baseLayout = findViewById(R.id.base_layout);
            backButton = findViewById(R.id.back_btn);
            titleText = findViewById(R.id.title);
            headerText = findViewById(R.id.follow_up_header);
            followUpTypeText = findViewById(R.id.follow_up_type);
            responseSpinner = findViewById(R.id.spinnerResponse);
            convertibilitySpinner = findViewById(R.id.spinnerConvertibility);
            footerText = findViewById(R.id.footer_txt);
            selectClientText = findViewById(R.id.select_client);
            LinearLayout requestInviteId = findViewById(R.id.request_invite);
            timeEdit = findViewById(R.id.time);
            dateEdit = findViewById(R.id.date);
            notesEdit = findViewById(R.id.notes);
            // The remove_client view doubles as the selected-client text, so tapping the shown
            // selection asks whether to remove it.
            selectedClientText = findViewById(R.id.remove_client);
            clientLabel = findViewById(R.id.client_label);
            submitButton = findViewById(R.id.submit);

            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            followUpTypeText.setOnClickListener(this);
            dateEdit.setOnClickListener(this);
            timeEdit.setOnClickListener(this);
            selectClientText.setOnClickListener(this);
            selectedClientText.setOnClickListener(this);

            // The form starts with no client shown; populateFromIntent may hide these views again
            // when the caller supplies a client.
            CommonUtils.showViews(selectClientText);
            CommonUtils.hideViews(selectedClientText);

            // The spinner items come from string-array resources; submit compares the selected
            // text with the "Select Response" and "Select Convertibility" labels.
            ArrayAdapter<CharSequence> responseAdapter = ArrayAdapter.createFromResource(this, R.array.respons_array, android.R.layout.simple_spinner_item);
            responseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            responseSpinner.setAdapter(responseAdapter);

            ArrayAdapter<CharSequence> convertibilityAdapter = ArrayAdapter.createFromResource(this, R.array.convertibility_array, android.R.layout.simple_spinner_item);
            convertibilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            convertibilitySpinner.setAdapter(convertibilityAdapter);

            // The selection listeners are given the activity so they can reach its public fields.
            convertibilitySpinner.setOnItemSelectedListener(new AddFollowUpsStatusSelectedListener(AddFollowUpsActivity.this));
            responseSpinner.setOnItemSelectedListener(new AddFollowUpsResultSelectedListener(AddFollowUpsActivity.this));

            // Called last because it writes into the views found above.
            populateFromIntent();

        } catch (Exception e) {
            // Any failure during setup is logged, and the screen stays up with whatever had been
            // bound.
            AppLog.logError(e.getLocalizedMessage());
            System.out.println("Error" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress indicator left open by a request still in flight when the activity
        // goes away.
        CommonUtils.dismissProgress(AddFollowUpsActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are posted for any screen, so only those naming this class are handled here.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            // error occurred.
            CommonUtils.dismissProgress(AddFollowUpsActivity.this);
            try {
                CommonUtils.showColoredToast(AddFollowUpsActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG, getResources().getColor(R.color.error));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop, so results that arrive while the
        // activity is stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccess(BaseResponseDO baseResponseDO) {
        // Any BaseResponseDO posted on the bus while registered lands here, and its message is
        // shown as an alert.
        CommonUtils.dismissProgress(AddFollowUpsActivity.this);
        CommonUtils.showAlert(this, baseResponseDO.getMessage(), "Alert");
    }

    @Subscribe
    public void options(FollowUpDO followUpDO) {
        // A FollowUpDO result only closes the progress indicator.
        CommonUtils.dismissProgress(AddFollowUpsActivity.this);
    }

    @Subscribe
    public void success(FollowUpTypeDO followUpTypeDO) {
        CommonUtils.dismissProgress(AddFollowUpsActivity.this);
        try {
            // Cached so that later taps on the type field open the picker without another request.
            selectedFollowUpType = followUpTypeDO;
            CategoryPickerSheet.newInstance(followUpTypeDO).show(AddFollowUpsActivity.this.getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void success(IdResponseDO idResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            // followUpId is still "" for a new follow-up, so the toast can tell adding from
            // updating; the add message quotes the date text shown on screen.
            if (followUpId == null || followUpId.equals("")) {
                CommonUtils.showMessageToast(this, "Follow Up has been added on " + dateEdit.getText().toString());
            } else {
                CommonUtils.showMessageToast(this, "Follow Up has been updated");
            }

            // When screenDismiss is false, the saved record id goes back to the caller as
            // RESULT_OK data. FollowUpsActivity is only the intent's target class and is not
            // started here.
            if (screenDismiss) {
                finish();
            } else {
                Intent intent = new Intent(AddFollowUpsActivity.this, FollowUpsActivity.class);
                intent.putExtra("recordId", idResponseDO.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
