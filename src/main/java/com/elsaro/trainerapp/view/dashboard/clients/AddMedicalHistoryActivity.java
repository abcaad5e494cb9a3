/*
 * Shows a client's medical-history points and notes and sends the trainer's choices back to the
 * server. onCreate binds the views, reads customerId and MODE from the intent, sets the submit
 * button's label or hides it, and starts the load through fetchMedicalHistoryPointers. Results
 * come back as EventBus events: MedicalHistoryDO fills the list and notes, BaseResponseDO shows a
 * confirmation that closes the screen, and ErrorResponse clears the progress. Registration runs
 * from onStart to onStop, so these subscribers receive events only while the activity is started.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.MedicalHistoryPointerAdapter;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.MedicalHistoryCallback2;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.GenericLoggingCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.elsaro.trainerapp.R;

public class AddMedicalHistoryActivity extends AppCompatActivity {

    public RelativeLayout rootLayout;
    public TextView submitButton;
    public ImageButton backButton;
    public RecyclerView recyclerView;
    public String customerId = "";
    /**
     * Comma-joined ids of the points marked selected, built in populateMedicalHistory and sent
     * as-is on submit; for example, selected ids "3" and "7" give "3,7".
     */
    public String selectedIds = "";
    public EditText notesEditText;
    /**
     * Overwritten in onCreate from the "MODE" extra, and becomes null when that extra is missing.
     */
    public String mode = "ADD";
    public TextView messageText;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.preventScreenCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_add_medical_history);
        try {
            rootLayout = findViewById(R.id.rootLayout);
            submitButton = findViewById(R.id.button);
            recyclerView = findViewById(R.id.recyclerView);

            titleText = findViewById(R.id.screenName);
            ImageView notification = findViewById(R.id.notificationImage);
            LinearLayout titleConstraint = findViewById(R.id.titleLayout);
            backButton = findViewById(R.id.backButton);
            notesEditText = findViewById(R.id.commentEditText);
            messageText = findViewById(R.id.message);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks submission only when no point is selected and the note is empty. The
                    // note is checked untrimmed, so a note of only spaces passes this check and is
                    // then sent as an empty string.
                    if (selectedIds.equals("") && notesEditText.getText().toString().equals("")) {
                        CommonUtils.showSnackbar(rootLayout, "Please select any points which are suitable for your medical history", Snackbar.LENGTH_LONG);
                        return;
                    }
                    CommonUtils.showProgress(AddMedicalHistoryActivity.this);
                    // The new repository is handed to GenericLoggingCallback, but the request goes
                    // through the static profileApi.
                    ProfileRepository commonRepository = new ProfileRepository(AddMedicalHistoryActivity.this);
                    // The server gets the auth token, a form-encoded content type, the trainer id
                    // from prefs ("0" if unset), customerId, selectedIds and the trimmed note.
                    ProfileRepository.profileApi.submitMedicalHistroy(CalculatorConstants.authToken,
                            "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                            customerId, selectedIds, notesEditText.getText().toString().trim())
                            .enqueue(new GenericLoggingCallback(commonRepository));
                }
            });

            // getStringExtra returns null when the extra is absent, so this can replace the ""
            // default with null before the fetch uses it.
            customerId = getIntent().getStringExtra("customerId");
            try {
                String medicalHistoryId = getIntent().getStringExtra("medicalId");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            // Only "ADD" and "EDIT" show the button; null or any other value hides it, which
            // leaves the screen read-only.
            mode = getIntent().getStringExtra("MODE");
            if (mode != null && mode.equals("ADD")) {
                submitButton.setText("Submit Medical History");
                CommonUtils.showViews(submitButton);
            } else if (mode != null && mode.equals("EDIT")) {
                submitButton.setText("Modify Medical History");
                CommonUtils.showViews(submitButton);
            } else {
                CommonUtils.hideViews(submitButton);
            }

            // Runs inside the outer try, so an exception during view setup skips the load.
            fetchMedicalHistoryPointers();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void fetchMedicalHistoryPointers() {
        // Dismissed by onSuccsessEvent, or by onError when the error names this class.
        CommonUtils.showProgressWithMessage(this, "Please wait...", true);
        ProfileRepository profileRepository = new ProfileRepository(AddMedicalHistoryActivity.this);
        ProfileRepository.profileApi.getMedicalHistoryPointers(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), customerId)
                .enqueue(new MedicalHistoryCallback2(profileRepository));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes sure a progress dialog tied to this activity does not outlive it.
        CommonUtils.dismissProgress(this);
    }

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

    @Subscribe
    public void onSuccsess(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showCancelableConfirmDialog(AddMedicalHistoryActivity.this, "Medical History Submitted", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, false);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccsessEvent(MedicalHistoryDO event) {
        CommonUtils.dismissProgress(this);
        try {
            populateMedicalHistory(event);

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    public final void populateMedicalHistory(MedicalHistoryDO event) {
        try {
            // matches("") is true only for the empty string, so an empty note from the server
            // leaves any text already in the field untouched.
            if (event.getNotes() != null && !event.getNotes().matches("")) {
                notesEditText.setText(event.getNotes());
            }

            // Collect the ids of the pointers that are already selected
            ArrayList<String> selectedIdArrayList = new ArrayList<>();
            for (int i = 0; i < event.getMedicalHistoryPointers().size(); i++) {
                // Only an isSelected value of exactly "1" counts as selected; any other value,
                // such as "0", is left out.
                if (event.getMedicalHistoryPointers().get(i).getIsSelected().equals("1")) {
                    selectedIdArrayList.add(event.getMedicalHistoryPointers().get(i).getId());
                }
            }

            selectedIds = TextUtils.join(",", selectedIdArrayList);

            // The adapter receives the same list instance that was joined into selectedIds.
            MedicalHistoryPointerAdapter medicalHistoryPointerAdapter = new MedicalHistoryPointerAdapter(AddMedicalHistoryActivity.this, event.getMedicalHistoryPointers(), selectedIdArrayList, new MedicalHistoryPointerAdapter.MedicalHistoryPointerListener() {
            });
            recyclerView.setAdapter(medicalHistoryPointerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(AddMedicalHistoryActivity.this, RecyclerView.VERTICAL, false));
            recyclerView.setNestedScrollingEnabled(false);

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Errors are filtered by the full class name they carry, so failures from other screens
        // are ignored here. Even for this screen, nothing is shown to the user; only the progress
        // is cleared.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(AddMedicalHistoryActivity.this);
        }
    }

}
