/*
 * Lets a trainer create or edit a meal (name, time, note and customer visibility) in a diet plan,
 * optionally for one client on a given date. onCreate reads the plan, client, day, note and
 * visibility from the intent, works out recordDate, and prefills the fields when not adding. The
 * meal-time field opens a 12-hour time picker. Save checks the name and calls saveMealPlan, which
 * posts to the client meal-schedule endpoint when clientId is non-empty and to the plain meal-plan
 * endpoint otherwise. The result returns through EventBus: CreateMealPlanDO shows a toast and
 * finishes, and ErrorResponse offers a retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.StringOps;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealPlanDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.CreateMealPlanCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerAddMealPlanActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout rootLayout;

    public ImageButton backButton;
    public TextView titleView, planNameView, submitButton;
    public EditText mealNameField, mealNoteField;
    public EditText mealTimeField;
    public CheckBox showToCustomerCheckBox;


    public Intent launchIntent = null;

    /**
     * showToCustomer is "1" or "0" and defaults to "1". recordDate uses yyyy-MM-dd. dayId and
     * mealNote stay null unless the intent supplies non-empty values, and are sent as they are.
     */
    public String dietPlanId, mealId = "", mealName, mealTime, dietPlanName, mode = "",
            clientId,recordDate = "",dayId,mealNote,showToCustomer = "1",message;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_add_edit_meal_plan);

        try {
            rootLayout = findViewById(R.id.rootlayout);
            backButton = findViewById(R.id.navbtn_left);
            titleView = findViewById(R.id.tv_activity_title);
            planNameView = findViewById(R.id.tv_plan_name);
            mealNameField = findViewById(R.id.et_meal_name);
            mealTimeField = findViewById(R.id.et_meal_time);
            submitButton = findViewById(R.id.tv_save);
            mealNoteField = findViewById(R.id.et_note);
            showToCustomerCheckBox = findViewById(R.id.checkbox);

            backButton.setOnClickListener(this);
            // The time field takes clicks so that tapping it opens the time picker.
            mealTimeField.setOnClickListener(this);

            submitButton.setOnClickListener(this);
            showToCustomerCheckBox.setOnClickListener(this);

            launchIntent = getIntent();
            mode = launchIntent.getStringExtra("mode");
            dietPlanId = launchIntent.getStringExtra("dietPlanId");
            dietPlanName = launchIntent.getStringExtra("dietPlanName");
            clientId = launchIntent.getStringExtra("clientId");

            if(launchIntent.getStringExtra("dayId") != null && !launchIntent.getStringExtra("dayId").equalsIgnoreCase(""))
            {
                dayId = launchIntent.getStringExtra("dayId");
            }

            if(launchIntent.getStringExtra("mealNote") != null && !launchIntent.getStringExtra("mealNote").equalsIgnoreCase(""))
            {
                mealNote = launchIntent.getStringExtra("mealNote");
            }

            // Any value other than "1" unchecks the box and stores "0". A missing or empty extra
            // leaves showToCustomer at "1" and the checkbox as laid out.
            if(launchIntent.getStringExtra("showMealToCustomer") != null && !launchIntent.getStringExtra("showMealToCustomer").equalsIgnoreCase(""))
            {
                if (launchIntent.getStringExtra("showMealToCustomer").equalsIgnoreCase("1")) {
                    showToCustomerCheckBox.setChecked(true);
                    showToCustomer = "1";
                } else {
                    showToCustomerCheckBox.setChecked(false);
                    showToCustomer = "0";
                }
            }

            // Turning null into "" makes saveMealPlan choose the plain meal-plan endpoint.
            if(clientId == null)
            {
                clientId = "";
            }



            // The parse only tests the date; its result is discarded, and recordDate keeps the
            // supplied string even when the parse fails. With no date supplied, today's date is
            // formatted as yyyy-MM-dd.
            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                recordDate = getIntent().getStringExtra("recordDate");
                try {
                    CommonUtils.parseDate(recordDate, "yyyy-MM-dd");
                } catch (Exception exc) {
                    // an unparsable date is ignored
                }

            } else {
                recordDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");

            }






            // Any mode other than "add" is handled as an edit and prefills the fields from the
            // intent extras.
            if (mode.equalsIgnoreCase("add")) {
                titleView.setText("Add Meal");
                planNameView.setText("Plan Name : " + dietPlanName);
            } else {
                mealId = launchIntent.getStringExtra("mealId");
                mealName = launchIntent.getStringExtra("mealName");
                mealTime = launchIntent.getStringExtra("mealTime");

                titleView.setText("Edit Meal");
                planNameView.setText("Plan Name : " + dietPlanName);
                mealNameField.setText(mealName);
                mealTimeField.setText(mealTime);

                mealNoteField.setText(mealNote);
            }
            // The plan name view is hidden in both modes, even though its text is set above.
            CommonUtils.hideViews(planNameView);

            CommonUtils.applyFontLight(this, titleView, planNameView, submitButton);

        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        switch (viewId) {
            case R.id.navbtn_left:
                finish();
                break;

            case R.id.et_meal_time:
                // The picker opens at the current time; the final false argument selects a 12-hour
                // display.
                Calendar timeCalender = Calendar.getInstance();
                int hour = timeCalender.get(Calendar.HOUR_OF_DAY);
                int min = timeCalender.get(Calendar.MINUTE);
                TimePickerDialog timepicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        String dayTime = "AM";
                        // Converts the 24-hour picker value to 12-hour text. For example, 13:30
                        // becomes "01:30 PM" and 12:30 becomes "12:30 PM". Hour 0 is not shifted,
                        // so 00:15 becomes "00:15 AM".
                        if (hourOfDay < 12) {
                            dayTime = "AM";
                        } else {
                            dayTime = "PM";
                        }
                        if (hourOfDay > 12) {
                            String timeText = String.format("%02d:%02d", hourOfDay - 12, minute) + " " + dayTime;
                            mealTimeField.setText(timeText);
                        } else {
                            String timeText = String.format("%02d:%02d", hourOfDay, minute) + " " + dayTime;
                            mealTimeField.setText(timeText);
                        }
                    }
                }, hour, min, false);
                timepicker.show();
                break;

            case R.id.tv_save:
                CommonUtils.hideKeyboard(TrainerAddMealPlanActivity.this, rootLayout);
                // The trimmed name must have at least 3 characters, but the untrimmed text is what
                // gets saved.
                if (!StringOps.trimmedTextEqualsIgnoreCase(mealNameField, "") && StringOps.trimmedTextLength(mealNameField) >= 3) {
                    // mealName is stored so the success toast can name the meal.
                    mealName = mealNameField.getText().toString();
                    mealTime = mealTimeField.getText().toString();
                    saveMealPlan(mealNameField.getText().toString(), mealTimeField.getText().toString(),
                            dietPlanId, mealId, dayId, mealNoteField.getText().toString());
                } else {
                    mealNameField.setError("Enter Minimum 3 Characters");
                }
                break;

            case R.id.checkbox:
                // Copies the checkbox state into showToCustomer, which the next save sends.
                if (showToCustomerCheckBox.isChecked()) {
                    showToCustomer = "1";
                } else {
                    showToCustomer = "0";
                }


                break;
        }
    }

    public final void saveMealPlan(String mealName, String mealTime, String dietPlan, String mealId,
                              String dayId, String mealNote) {
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            if (clientId != null && !clientId.equals("")) {
                TrainerDietPlanBO.dietPlanApi.addEditCustomMealSchedule(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        dietPlan, mealName, mealTime, mealId, clientId, recordDate, dayId, mealNote, showToCustomer)
                        .enqueue(new CreateMealPlanCallback(trainerDietPlanBO));
            } else {
                TrainerDietPlanBO.dietPlanApi.addMealPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        dietPlan, mealName, mealTime, mealId, dayId, mealNote, showToCustomer)
                        .enqueue(new CreateMealPlanCallback(trainerDietPlanBO));
            }
        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(CreateMealPlanDO createMealPlanDO) {
        CommonUtils.dismissProgress(this);
        try {
            // Stores the meal id returned by the server in dietPlanId.
            dietPlanId = createMealPlanDO.getMealId();

            // Only "edit" produces the "updated" wording; every other mode says "created". For
            // example, an edited meal named Breakfast shows "Breakfast has been updated."
            if (mode.equalsIgnoreCase("add")) {
                message = mealName + " has been created.";
            } else if (mode.equalsIgnoreCase("edit")) {
                message = mealName + " has been updated.";
            } else {
                message = mealName + " has been created.";
            }


            CommonUtils.showMessageToast(TrainerAddMealPlanActivity.this, message);
            finish();

        } catch (Exception exc) {
            AppLog.logError(exc.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {

        // Only errors tagged with this activity's class name are handled, so failures from other
        // screens are ignored.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            // Retry resends the current field contents together with the stored ids.
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> saveMealPlan(mealNameField.getText().toString(), mealTimeField.getText().toString(),
                    dietPlanId, mealId, dayId, mealNoteField.getText().toString()));
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> data) {
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers in onStart and unregisters in onStop, so results that arrive while the screen
        // is stopped are not delivered to it.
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
}
