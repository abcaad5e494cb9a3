/*
 * Edits a trainer's profile. onCreate binds the form, reads the service category list from the
 * launching intent, and fills the fields from stored preferences and from the "experience" and
 * "specialisation" extras. Tapping submit validates every field, then submitButtonData sends the
 * values as a form-encoded request behind a progress dialog. The outcome is received by @Subscribe
 * handlers, which get events only between onStart and onStop, while the screen is registered with
 * EventBus. A success writes the edited values back to the preference keys that prefillData reads,
 * marks the profile for refresh and closes the screen; an error tagged for this class offers a
 * retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.adapters.ServiceListAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click listener for the close button, the birth-date field, the specialisation
 * label and the submit button; onClick dispatches on the view id.
 */
public class TrainerProfileEditActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton mCloseBtn;
    public EditText mFirstNameInput, mLastNameInput, mDobInput, mEmailInput, mAddress1Input, mAddress2Input, mLandmarkInput, mPincodeInput, mCityInput, mStateInput, mCountryInput;
    public EditText mExperienceInput, mMotivationInput;
    public RadioGroup mGenderRadioGroup;
    public RadioButton mMaleBtn, mFemaleBtn, mOtherBtn;
    public Button mSubmitBtn;
    /**
     * mSpecialisationText shows the chosen service names to the user, while
     * mSpecialisationServiceIds holds the matching service ids built in prefillData; only the ids
     * text is sent on submit.
     */
    public TextView mSpecialisationText, mSpecialisationServiceIds, mSpecialisationBox, mTitle, mSubtitle, mProfileLabel, mPersonalLabel, mContactLabel;
    public LinearLayout settingsLayout;
    /**
     * Service categories from the intent's "list" extra; prefillData matches names against it and
     * the specialisation dialog lists it. Stays null if onCreate fails before reading it.
     */
    public ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> mFitnessCenterCategoryDOs = null;
    /**
     * Set only while a submit is being validated, from the checked radio button; the request, the
     * retry and the saved preferences all read it, so it is null until a submit reaches the gender
     * check.
     */
    public String gender;
    /**
     * Kept for prefillData, which reads the experience and specialisation extras from it, so it
     * must be assigned before prefillData runs.
     */
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds the window is marked secure, which keeps its contents out of screenshots
        // and off non-secure displays.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.trainer_profile_edit_layout);
        // All binding and setup steps share one try block, so a failure logs the message and
        // leaves every later step, including the prefill, undone.
        try {
            settingsLayout=findViewById(R.id.settingsLayout);
            mCloseBtn = findViewById(R.id.action_close_btn);
            mTitle = findViewById(R.id.ytitle);
            mSubtitle = findViewById(R.id.ysubtitle);
            mMotivationInput = findViewById(R.id.tr_motivation);

            mProfileLabel = findViewById(R.id.profile_label);
            mFirstNameInput = findViewById(R.id.tr_first_name);
            mLastNameInput = findViewById(R.id.tr_last_name);
            mDobInput = findViewById(R.id.tr_dob);
            mDobInput = findViewById(R.id.tr_dob);
            mGenderRadioGroup = findViewById(R.id.tr_gender);
            mMaleBtn = findViewById(R.id.tr_male);
            mFemaleBtn = findViewById(R.id.tr_female);
            mOtherBtn = findViewById(R.id.tr_other);
            mEmailInput = findViewById(R.id.tr_email);

            mPersonalLabel = findViewById(R.id.personal_label);
            mAddress1Input = findViewById(R.id.tr_addr1);
            mAddress2Input = findViewById(R.id.tr_addr2);
            mLandmarkInput = findViewById(R.id.tr_landmark);
            mPincodeInput = findViewById(R.id.tr_pincode);
            mCityInput = findViewById(R.id.tr_city);
            mStateInput = findViewById(R.id.tr_state);
            mCountryInput = findViewById(R.id.tr_country);

            mContactLabel = findViewById(R.id.contact_label);
            mExperienceInput = findViewById(R.id.tr_experience_year);
            mSpecialisationBox = findViewById(R.id.specialisation_label);
            mSpecialisationText = findViewById(R.id.specialisation_text);
            mSpecialisationServiceIds = findViewById(R.id.specialisation_text_coded);
            mSubmitBtn = findViewById(R.id.action_submit_btn);

            mCloseBtn.setOnClickListener(this);
            mDobInput.setOnClickListener(this);
            mSpecialisationBox.setOnClickListener(this);
            mSubmitBtn.setOnClickListener(this);

            new TrainerProfileActivity();
            intent = this.getIntent();
            // The cast is unchecked: whatever was stored under "list" is treated as a list of
            // categories.
            mFitnessCenterCategoryDOs = (ArrayList<TrainerProfileDO.FitnessCenterCategoryDO>) this.getIntent().getSerializableExtra("list");

            // Clears the "Please select a gender" errors that a failed submit puts on all three
            // buttons as soon as any choice is made.
            mGenderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    mMaleBtn.setError(null);
                    mFemaleBtn.setError(null);
                    mOtherBtn.setError(null);
                }
            });
            // The prefill runs after every view and the intent are bound, because it writes into
            // those views and reads the intent extras.
            prefillData();
            setTypeface();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends the profile in the argument order the service method takes. The progress dialog shown
     * first stays up until an EventBus handler here, or onDestroy, dismisses it. The request is
     * queued asynchronously, so this returns at once; an exception while building it is only
     * logged and leaves the dialog showing.
     */
    public final void submitButtonData(String tr_user_id, String tr_avb_status, String tr_first_name, String tr_last_name, String tr_dob, String tr_gender, String tr_email, String tr_addr1, String tr_addr2, String tr_landmark, String tr_pincode, String tr_city, String tr_state, String tr_country, String tr_experience_year, String specialisation) {
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            TrainerBO trainerBO = new TrainerBO(this);
            // The call goes through the static trainerService after a TrainerBO is built for this
            // activity, and that instance is handed to the response callback.
            TrainerBO.trainerService.getTrainerProfileEdit(CalculatorConstants.authToken, "application/x-www-form-urlencoded", tr_user_id, tr_avb_status, tr_first_name, tr_last_name, tr_dob, tr_gender, tr_email, tr_addr1, tr_addr2, tr_landmark, tr_pincode, tr_city, tr_state, tr_country, tr_experience_year, specialisation).enqueue(new TrainerResponseCallback(trainerBO));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the light font to the headings and the specialisation texts only; the input fields
     * keep the font from their layout.
     */
    public final void setTypeface() {
        CommonUtils.applyFontLight(this, mTitle, mSubtitle, mProfileLabel, mPersonalLabel, mContactLabel, mSpecialisationBox, mSpecialisationText);
    }

    /**
     * Copies stored profile values into the form. Each preference is read with the default "no",
     * so a missing key, or any stored value equal to "no" ignoring case, leaves its field
     * untouched. Experience and specialisation come from the intent instead. One try block covers
     * every step, so the first exception skips the rest.
     */
    public final void prefillData() {
        try {
            if (!(AppPrefs.getInstance().getString("TRAINER_MOTIVATION_STATUS", "no")).equalsIgnoreCase("no")) {
                mMotivationInput.setText(AppPrefs.getInstance().getString("TRAINER_MOTIVATION_STATUS", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_FIRST_NAME", "no")).equalsIgnoreCase("no")) {
                mFirstNameInput.setText(AppPrefs.getInstance().getString("TRAINER_FIRST_NAME", "no"));
            }

            if (!(AppPrefs.getInstance().getString("TRAINER_LAST_NAME", "no")).equalsIgnoreCase("no")) {
                mLastNameInput.setText(AppPrefs.getInstance().getString("TRAINER_LAST_NAME", "no"));
            }

            if (!(AppPrefs.getInstance().getString("TRAINER_EMAIL", "no")).equalsIgnoreCase("no")) {
                mEmailInput.setText(AppPrefs.getInstance().getString("TRAINER_EMAIL", "no"));
            }

            if (!(AppPrefs.getInstance().getString("TRAINER_EMAIL", "no")).equalsIgnoreCase("no")) {
                mEmailInput.setText(AppPrefs.getInstance().getString("TRAINER_EMAIL", "no"));
            }

            if (!(AppPrefs.getInstance().getString("TRAINER_DOB", "no")).equalsIgnoreCase("no")) {
                mDobInput.setText(AppPrefs.getInstance().getString("TRAINER_DOB", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_ADDRESS1", "no")).equalsIgnoreCase("no")) {
                mAddress1Input.setText(AppPrefs.getInstance().getString("TRAINER_ADDRESS1", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_ADDRESS2", "no")).equalsIgnoreCase("no")) {
                mAddress2Input.setText(AppPrefs.getInstance().getString("TRAINER_ADDRESS2", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_LANDMARK", "no")).equalsIgnoreCase("no")) {
                mLandmarkInput.setText(AppPrefs.getInstance().getString("TRAINER_LANDMARK", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_CITY", "no")).equalsIgnoreCase("no")) {
                mCityInput.setText(AppPrefs.getInstance().getString("TRAINER_CITY", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_COUNTRY", "no")).equalsIgnoreCase("no")) {
                mCountryInput.setText(AppPrefs.getInstance().getString("TRAINER_COUNTRY", "no"));
            }

            if (!(AppPrefs.getInstance().getString("TRAINER_STATE", "no")).equalsIgnoreCase("no")) {
                mStateInput.setText(AppPrefs.getInstance().getString("TRAINER_STATE", "no"));
            }
            if (!(AppPrefs.getInstance().getString("TRAINER_PINCODE", "no")).equalsIgnoreCase("no")) {
                mPincodeInput.setText(AppPrefs.getInstance().getString("TRAINER_PINCODE", "no"));
            }
            // The stored gender is compared, ignoring case, with each radio button's label; a
            // value that matches none of the three leaves no button checked.
            if (!(AppPrefs.getInstance().getString("TRAINER_GENDER", "no")).equalsIgnoreCase("no")) {
                String savedGender = AppPrefs.getInstance().getString("TRAINER_GENDER", "no");
                if (mMaleBtn.getText().toString().toLowerCase().equalsIgnoreCase(savedGender)) {
                    mMaleBtn.setChecked(true);
                } else if (mFemaleBtn.getText().toString().toLowerCase().equalsIgnoreCase(savedGender)) {
                    mFemaleBtn.setChecked(true);
                } else if (mOtherBtn.getText().toString().toLowerCase().equalsIgnoreCase(savedGender)) {
                    mOtherBtn.setChecked(true);
                }
            }
            // getStringExtra returns null for a missing extra, so equalsIgnoreCase then throws and
            // the catch skips the remaining steps; an empty extra just leaves the field as laid
            // out.
            if (!(intent.getStringExtra("experience")).equalsIgnoreCase("")) {
                mExperienceInput.setText(intent.getStringExtra("experience"));
            }
            // An empty specialisation extra shows the placeholder, which both the mapping below
            // and submit validation treat as nothing selected.
            if (!(intent.getStringExtra("specialisation")).equalsIgnoreCase("")) {
                mSpecialisationText.setText(intent.getStringExtra("specialisation"));
            } else {
                mSpecialisationText.setText("Select Specialization");
            }
            // Map the selected specialisation names to their service ids
            if (!(mSpecialisationText.getText().toString()).equalsIgnoreCase("Select Specialization")) {
                // Names are split on commas and each is trimmed before a case-insensitive match
                // against every category's service name. Each matching category adds its id
                // followed by ", ", so a name shared by two categories yields both ids.
                List<String> specialisationNames = Arrays.asList(mSpecialisationText.getText().toString().split(","));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < specialisationNames.size(); i++) {
                    for (int j = 0; j < mFitnessCenterCategoryDOs.size(); j++) {
                        String serviceName = mFitnessCenterCategoryDOs.get(j).getServiceName();
                        if (serviceName.equalsIgnoreCase(specialisationNames.get(i).trim())) {
                            sb.append(mFitnessCenterCategoryDOs.get(j).getServiceId() + ", ");
                        }
                    }
                }
                // deleteCharAt(length - 2) removes the last comma and keeps the trailing space,
                // which submit trims off. Example: names "Yoga, Zumba" with ids 3 and 7 build "3,
                // 7, ", which becomes "3, 7 ". If no name matches, the builder is empty, the index
                // is -2, and the exception lands in the catch, leaving the ids text as laid out.
                mSpecialisationServiceIds.setText(sb.deleteCharAt(sb.length() - 2));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // allValid starts true and each failing check clears it without returning, so every
        // invalid field gets its own error message in a single pass.
        boolean allValid = true;
        switch (view.getId()) {
            case R.id.action_close_btn:
                finish();
                break;
            case R.id.tr_dob:
                // The picker opens on today's date, and the max date taken from this same calendar
                // keeps future dates from being picked. The listener later writes the chosen day
                // into this calendar.
                final Calendar myCalendar = Calendar.getInstance();
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The picker's month is zero-based like Calendar.MONTH, so it is set
                        // directly; the output uses the same "dd/MM/yyyy" pattern that submit
                        // parses.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        mDobInput.setText(sdf.format(myCalendar.getTime()));
                    }

                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(TrainerProfileEditActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.action_submit_btn:
                try {
                    // An empty name gets a "required" message; a non-empty one must pass
                    // CommonUtils.isValidName, or it gets the format message.
                    if (mFirstNameInput.getText().toString().equalsIgnoreCase("")) {
                        mFirstNameInput.setError("Enter first Name");
                        allValid = false;
                    } else if (CommonUtils.isValidName(mFirstNameInput.getText().toString())) {
                        mFirstNameInput.setError(null);
                    } else {
                        mFirstNameInput.setError("Enter a valid first name. The name can contain only alphabets and apostrophe.");
                        allValid = false;
                    }
                    if (mLastNameInput.getText().toString().equalsIgnoreCase("")) {
                        mLastNameInput.setError("Enter last Name");
                        allValid = false;
                    } else if (CommonUtils.isValidName(mLastNameInput.getText().toString())) {
                        mLastNameInput.setError(null);
                    } else {
                        mLastNameInput.setError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                        allValid = false;
                    }

                    // age stays 0 when no birth date is entered, so the experience check below
                    // then rejects any value above 0.
                    int age = 0;
                    if (!mDobInput.getText().toString().equalsIgnoreCase("")) {
                        // The text is parsed with the picker's "dd/MM/yyyy" pattern.
                        Date dob = CommonUtils.parseDate(mDobInput.getText().toString().trim(), "dd/MM/yyyy");
                        Date today = new Date();
                        Calendar dobc = Calendar.getInstance(Locale.US);
                        dobc.setTime(dob);
                        Calendar today_date = Calendar.getInstance(Locale.US);
                        today_date.setTime(today);
                        // The year difference is reduced by one when this year's birthday has not
                        // yet come. Since && binds tighter than ||, the test reads: later month,
                        // or the same month with a later day. Example: born 15/08/2006 and checked
                        // on 10/08/2024 gives 2024 - 2006 = 18, same month, 15 > 10, so age
                        // becomes 17 and the check fails.
                        age = today_date.get(Calendar.YEAR) - dobc.get(Calendar.YEAR);
                        if (dobc.get(Calendar.MONTH) > today_date.get(Calendar.MONTH)
                                || dobc.get(Calendar.MONTH) == today_date.get(Calendar.MONTH)
                                && dobc.get(Calendar.DAY_OF_MONTH) > today_date.get(Calendar.DAY_OF_MONTH)) {
                            age--;
                        }
                        // Passes when the computed age is 18 or more.
                        if (age >= 18) {
                            mDobInput.setError(null);
                        } else {
                            // An under-age date shows a toast as well as the field error, and so
                            // does a missing date below.
                            CommonUtils.showErrorToast(this, "You must be 18 +");
                            mDobInput.setError("You must be 18 +");
                            allValid = false;
                        }

                    } else {
                        CommonUtils.showErrorToast(this, "Enter birth date");
                        mDobInput.setError("Enter birth date");
                        allValid = false;
                    }
                    // getCheckedRadioButtonId returns -1 when nothing is checked, so any
                    // non-negative id means a choice exists. Any checked id other than male or
                    // female is taken as "Other".
                    if (mGenderRadioGroup.getCheckedRadioButtonId() >= 0) {
                        mMaleBtn.setError(null);
                        mFemaleBtn.setError(null);
                        mOtherBtn.setError(null);
                        if (mGenderRadioGroup.getCheckedRadioButtonId() == R.id.tr_male) {
                            gender = "Male";
                        } else if (mGenderRadioGroup.getCheckedRadioButtonId() == R.id.tr_female) {
                            gender = "Female";
                        } else {
                            gender = "Other";
                        }
                    } else {
                        mFemaleBtn.setError("Please select a gender");
                        mMaleBtn.setError("Please select a gender");
                        mOtherBtn.setError("Please select a gender");
                        allValid = false;
                    }
                    // Email is optional, so an empty field skips the check. The emptiness test
                    // uses the untrimmed text, so a field of only spaces reaches the pattern and
                    // fails it.
                    if (!mEmailInput.getText().toString().equals("")) {
                        if (Patterns.EMAIL_ADDRESS.matcher(mEmailInput.getText().toString().trim()).matches()) {
                            mEmailInput.setError(null);
                        } else {
                            mEmailInput.setError("Enter a valid Email Id");
                            allValid = false;
                        }
                    }
                    // Experience must parse as a number no larger than the computed age: with age
                    // 25, 25 passes and 25.5 fails. Text that does not parse throws into the catch
                    // below, which skips the specialisation check.
                    if (!mExperienceInput.getText().toString().equalsIgnoreCase("")) {
                        double experience = Double.parseDouble(mExperienceInput.getText().toString());
                        if (!(experience > age)) {
                            mExperienceInput.setError(null);
                        } else {
                            mExperienceInput.setError("Enter valid experience");
                            allValid = false;
                        }
                    } else {
                        mExperienceInput.setError("Enter total experience");
                        allValid = false;
                    }
                    // An empty text, the placeholder and "--" all count as nothing selected. Only
                    // a toast is shown, because the text view gets no error.
                    if (mSpecialisationText.getText().toString().equalsIgnoreCase("") || mSpecialisationText.getText().toString().equalsIgnoreCase("Select Specialization") || mSpecialisationText.getText().toString().equalsIgnoreCase("--")) {
                        CommonUtils.showErrorToast(this, "Select Specialisation");
                        allValid = false;
                    }
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                    allValid = false;
                }
                if (!allValid)
                    return;

                // The user id defaults to "0" when none is stored. Every value is trimmed, and
                // specialisation sends the coded ids, not the displayed names.
                String tr_user_id = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
                String tr_avb_status = mMotivationInput.getText().toString().trim();
                String tr_first_name = mFirstNameInput.getText().toString().trim();
                String tr_last_name = mLastNameInput.getText().toString().trim();
                String tr_dob = mDobInput.getText().toString().trim();
                String tr_gender = gender;
                String tr_email = mEmailInput.getText().toString().trim();
                String tr_addr1 = mAddress1Input.getText().toString().trim();
                String tr_addr2 = mAddress2Input.getText().toString().trim();
                String tr_landmark = mLandmarkInput.getText().toString().trim();
                String tr_pincode = mPincodeInput.getText().toString().trim();
                String tr_city = mCityInput.getText().toString().trim();
                String tr_state = mStateInput.getText().toString().trim();
                String tr_country = mCountryInput.getText().toString().trim();
                String tr_experience_year = mExperienceInput.getText().toString().trim();
                String specialisation = mSpecialisationServiceIds.getText().toString().trim();

                submitButtonData(tr_user_id, tr_avb_status, tr_first_name, tr_last_name, tr_dob, tr_gender, tr_email, tr_addr1, tr_addr2, tr_landmark, tr_pincode, tr_city, tr_state, tr_country, tr_experience_year, specialisation);
                break;
            // Builds a new picker each time the label is tapped: the categories in a vertical
            // RecyclerView inside a cancelable dialog. The OK button's listener gets this
            // activity, the adapter and the dialog.
            case R.id.specialisation_label:
                try {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.diagelog_layout, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    final AlertDialog alertDialog = dialogBuilder.create();
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview_service);
                    TextView mServiceTxt = dialogView.findViewById(R.id.action_service_btn);
                    TextView mOkayDialog = dialogView.findViewById(R.id.action_okay_btn);
                    ServiceListAdapter adapter = new ServiceListAdapter(this, mFitnessCenterCategoryDOs);
                    mServiceTxt.setText("Select Specialisation");
                    LinearLayoutManager llmFitnessCenter = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(llmFitnessCenter);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                    mOkayDialog.setOnClickListener(new SpecializationSelectListener(this, adapter, alertDialog));
                    alertDialog.show();
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the handlers below active only while
        // the screen is started; a non-sticky event posted while it is stopped does not reach
        // them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog in case the screen is destroyed while a request is still
        // pending.
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            AppPrefs.getInstance().putString("TRAINER_MOTIVATION_STATUS", mMotivationInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_FIRST_NAME", mFirstNameInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_LAST_NAME", mLastNameInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_EMAIL", mEmailInput.getText().toString().trim());
            // gender holds the value set by validation, which always runs before a request is
            // first sent.
            AppPrefs.getInstance().putString("TRAINER_GENDER", gender);
            AppPrefs.getInstance().putString("TRAINER_DOB", mDobInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_ADDRESS1", mAddress1Input.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_ADDRESS2", mAddress2Input.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_LANDMARK", mLandmarkInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_CITY", mCityInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_COUNTRY", mCountryInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_STATE", mStateInput.getText().toString().trim());
            AppPrefs.getInstance().putString("TRAINER_PINCODE", mPincodeInput.getText().toString().trim());

            // finish() only schedules closing, so the refresh flag below is still set.
            finish();
            AppApplication.refreshTrainerProfile = true;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> list) {
        CommonUtils.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors reach every registered subscriber, so only those tagged with this activity's
        // class name are handled; others are ignored and the progress dialog stays up for them.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            // RETRY reads the fields as they are when tapped and resends them through
            // submitButtonData without running the submit validation again.
            CommonUtils.showSnackbarWithAction(settingsLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tr_user_id = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
                    String tr_avb_status = mMotivationInput.getText().toString().trim();
                    String tr_first_name = mFirstNameInput.getText().toString().trim();
                    String tr_last_name = mLastNameInput.getText().toString().trim();
                    String tr_dob = mDobInput.getText().toString().trim();
                    String tr_gender = gender;
                    String tr_email = mEmailInput.getText().toString().trim();
                    String tr_addr1 = mAddress1Input.getText().toString().trim();
                    String tr_addr2 = mAddress2Input.getText().toString().trim();
                    String tr_landmark = mLandmarkInput.getText().toString().trim();
                    String tr_pincode = mPincodeInput.getText().toString().trim();
                    String tr_city = mCityInput.getText().toString().trim();
                    String tr_state = mStateInput.getText().toString().trim();
                    String tr_country = mCountryInput.getText().toString().trim();
                    String tr_experience_year = mExperienceInput.getText().toString().trim();
                    String specialisation = mSpecialisationServiceIds.getText().toString().trim();
                    submitButtonData(tr_user_id, tr_avb_status, tr_first_name, tr_last_name, tr_dob, tr_gender, tr_email, tr_addr1, tr_addr2, tr_landmark, tr_pincode, tr_city, tr_state, tr_country, tr_experience_year, specialisation);
                }
            });
        }
    }
}
