/*
 * Shows one workout plan's days, its public or requested status, how many clients it is assigned
 * to, its note and its PDF link, and lets the trainer change each of these. onResume calls
 * fetchWorkoutPlan with the current operation. Replies reach the @Subscribe handlers, which
 * receive events only between onStart and onStop and which redraw the status switch, day list,
 * assignment row, note and PDF row. The switch sends a visibility request, and the reply sets
 * isPublic, isRequested and publicText again. Assigning to a batch runs in order: client-selection
 * choice, loadBatchList, onBatchListLoaded, the batch sheet, onBatchesSelected storing
 * selectedOption, then the day dialog, whose Ok sends the assignment. The BaseResponseDO event
 * answers both that assignment and a note save started in onNoteSaved, so operation, screenType,
 * planDate, descriptionDraft and isDescriptionClick decide what it shows.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.bottomsheet.BatchSelectSheet;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.diary.AddDiaryActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.WorkoutDaysAdapter2;
import com.elsaro.trainerapp.viewmodel.trainer.requests.RequestPlanPublicFallbackCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.WorkoutDaysPlanListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;
import com.elsaro.trainerapp.viewmodel.trainer.requests.WorkoutListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the listener for its own clicks, the input bottom sheet, TrainerBO, the batch
 * sheet and WorkoutListener results. Many of those interface methods are left empty below because
 * this screen acts on only a few of them.
 */
public class WorkoutDaysPlanListActivity extends AppCompatActivity implements View.OnClickListener,
        InputBottomSheet.InputSheetListener, TrainerBO.TrainerResultListener,
        BatchSelectSheet.BatchSelectListener, WorkoutListener.SearchResultListener {

    public RelativeLayout rootLayout;
    public ImageButton backBtn;
    /**
     * operation picks the request fetchWorkoutPlan sends: "showList" loads the days, "planPublic"
     * sends the visibility request, and any other value sends none. isPublic and isRequested hold
     * "0" or "1" and together give planStatus. All start as "" so the equalsIgnoreCase checks
     * below work when an intent extra is missing.
     */
    public String operation = "", planId = "", planName = "", isPublic = "", isRequested = "", publicText = "", planStatus = "";
    public Intent intent;
    public RecyclerView daysRecyclerView;
    public WorkoutDaysAdapter2 workoutDaysAdapter;
    public TextView titleText, subTitleText, emptyTxt, publicText2, assignedTxt;
    public WorkoutDaysPlanListDO workoutDaysPlanListDO;
    public LinearLayout bodyPartLayout;
    /**
     * planDays is the plan's day count as text and is parsed as an integer when the day dialog's
     * Ok is pressed. selectedOption holds the batch chosen in the batch sheet. clientId has no
     * default and stays null without a "ClientId" extra, which is why the click handler tests it
     * for null.
     */
    public String planDays = "", selectedOption = "", clientId;
    public SwitchCompat switchCompat;
    public RelativeLayout assignClientsLayout;
    public TextView tvPublic, assignClients, clientSelection;
    /**
     * Weekday labels, cleared and refilled each time the day dialog opens.
     */
    public ArrayList<String> dayName = new ArrayList<String>();
    /**
     * Checkbox indices 0 to 6 of the days ticked in the day dialog, kept in tick order and cleared
     * when the dialog opens.
     */
    public ArrayList<Integer> selectedItems = new ArrayList<Integer>();
    public LinearLayout noteLayout, pdfLinearLayout;
    public ImageView noteIc, pdfIc;
    /**
     * Start date text taken from the day dialog on Ok; the BaseResponseDO handler compares it with
     * today's date to choose its message.
     */
    public String planDate = "";
    public String selectedDaysText = "";
    public String description = "";
    public TextView notePlanTxt, notePlanStatus, pdfPlanTxt;
    public String screenType = "";
    /**
     * Set from each load response, from onPdfSaved or from a picked file's URI. A non-empty value
     * turns the PDF row into a "View Plan Pdf" link.
     */
    public String pdfLink = "";
    /**
     * Root of external storage, looked up once when the class is initialised.
     */
    public static final File FILE_DIR = Environment.getExternalStorageDirectory();
    public String filePath;
    /**
     * onActivityResult handles only results that carry this code.
     */
    public int PICK_PDF_FILE = 5556; // Request code for picking a PDF file
    public Uri fileUri;

    /**
     * Binds the views, reads the intent extras and sets up the listeners
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set first. Everything after it sits in one try, so an exception while
        // binding views or reading extras is logged and the rest of the block is skipped, leaving
        // later fields unset.
        super.onCreate(savedInstanceState);
        // Live builds mark the window secure, which blocks screenshots and keeps the content off
        // non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.view_plan_detail_layout);
        try {
            rootLayout = findViewById(R.id.relativeLayout);
            backBtn = findViewById(R.id.button_block_1);
            NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
            titleText = findViewById(R.id.text_block_1);
            subTitleText = findViewById(R.id.text_block);
            daysRecyclerView = findViewById(R.id.recyclerView);
            emptyTxt = findViewById(R.id.txt_image_msg);
            bodyPartLayout = findViewById(R.id.linearLayout_block_1);
            LinearLayout linearLayout = findViewById(R.id.linearLayout_block);
            tvPublic = findViewById(R.id.text_block_4);
            switchCompat = findViewById(R.id.switchCompat);
            publicText2 = findViewById(R.id.text_block_2);
            assignClientsLayout = findViewById(R.id.relativelayout_id);
            assignedTxt = findViewById(R.id.text_assigned);
            clientSelection = findViewById(R.id.txt_client_selection);
            assignClients = findViewById(R.id.layout_client);
            noteLayout = findViewById(R.id.note_linear_layout);
            noteIc = findViewById(R.id.img_notes);
            notePlanStatus = findViewById(R.id.txt_workout_status);
            notePlanTxt = findViewById(R.id.text_block_5);
            pdfLinearLayout = findViewById(R.id.pdf_linear_layout);
            pdfIc = findViewById(R.id.img_pdf);
            pdfPlanTxt = findViewById(R.id.txt_pdf_upload);

            backBtn.setOnClickListener(this);
            switchCompat.setOnClickListener(this);
            assignClientsLayout.setOnClickListener(this);
            assignedTxt.setOnClickListener(this);
            assignClients.setOnClickListener(this);
            clientSelection.setOnClickListener(this);
            noteIc.setOnClickListener(this);
            pdfPlanTxt.setOnClickListener(this);
            pdfIc.setOnClickListener(this);


            // Each extra is copied only when present, so a missing one leaves the field's default.
            intent = getIntent();
            if (intent.getStringExtra("screenType") != null) {
                screenType = intent.getStringExtra("screenType");
            }
            if (intent.getStringExtra("operation") != null) {
                operation = intent.getStringExtra("operation");
            }
            if (intent.getStringExtra("workoutPlanId") != null) {
                planId = intent.getStringExtra("workoutPlanId");
            }
            if (intent.getStringExtra("workoutPlanName") != null) {
                planName = intent.getStringExtra("workoutPlanName");
            }
            if (intent.getStringExtra("workoutPlanDays") != null) {
                planDays = intent.getStringExtra("workoutPlanDays");
            }
            if (intent.getStringExtra("isPublic") != null) {
                isPublic = intent.getStringExtra("isPublic");
            }
            if (intent.getStringExtra("isRequested") != null) {
                isRequested = intent.getStringExtra("isRequested");
            }
            if (intent.getStringExtra("statusText") != null) {
                publicText = intent.getStringExtra("statusText");
            }
            if (intent.getStringExtra("planStatus") != null) {
                planStatus = intent.getStringExtra("planStatus");
            }
            if (intent.getStringExtra("ClientId") != null) {
                clientId = intent.getStringExtra("ClientId");
            }
            // Runs after binding, since it styles the bound views.
            applyFonts();
            // Toggling stores the new request flag and sets operation to "planPublic" before
            // sending. Because of that, a later onResume or retry sends the same visibility
            // request with that flag. The handlers below call setChecked, which fires this
            // listener too. In the usual pairs the state they set matches isRequested; for
            // example, 0/1 sets the switch checked while isRequested is "1", so the early return
            // stops a request.
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A state the plan already has (as set by a load or a response) sends nothing.
                    if (isChecked == "1".equals(isRequested)) {
                        return;
                    }
                    if (isChecked) {
                        isRequested = "1";
                        operation = "planPublic";
                        fetchWorkoutPlan("planPublic", planId, "1");
                    } else {
                        isRequested = "0";
                        operation = "planPublic";
                        fetchWorkoutPlan("planPublic", planId, "0");
                    }
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * method to apply the required fonts to the elements
     */
    public final void applyFonts() {
        CommonUtils.applyFontLight(this, titleText, tvPublic, clientSelection, assignClients, notePlanStatus);
        CommonUtils.applyFontMedium(this, publicText2, assignedTxt, notePlanTxt);
        CommonUtils.applyFontRegular(this, subTitleText);
    }

    /**
     * this method is used to identify the button event on its click
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Back finishes the screen. The assignment row, its text and the client label open the
        // assigned-clients list. The selection label starts assignment, the note and PDF icons
        // open the input sheet, and the PDF label opens the link.
        switch (v.getId()) {
            case R.id.button_block_1:
                finish();
                break;
            case R.id.relativelayout_id:
            case R.id.text_assigned:
            case R.id.layout_client:
                // totalClients is set by each load. Before the first load it is "", which is not
                // "0", so the list opens then as well.
                if (!totalClients.equalsIgnoreCase("0")) {
                    intent = new Intent(this, AssignPlanClientListActivity.class);
                    intent.putExtra("screenType", "Workout");
                    intent.putExtra("planId", planId);
                    intent.putExtra("planName", planName);
                    startActivity(intent);
                }
                break;
            case R.id.txt_client_selection:
                // Without a client id from the intent, the trainer chooses between clients and a
                // batch; with one, the client picker opens directly.
                if (clientId == null || clientId.equals("")) {
                    CommonUtils.showConfirmDialogWithOptions(this, "Please choose one option",
                            "Select",
                            "Select clients",
                            "Select a batch",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface warningDialog, int which) {
                                    // The positive button is the first option, "Select
                                    // clients". Any other button loads the batch list, and the
                                    // result comes back in onBatchListLoaded.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        openClientPicker();
                                    } else {
                                        CommonUtils.showProgress(WorkoutDaysPlanListActivity.this);
                                        TrainerBO business = new TrainerBO(WorkoutDaysPlanListActivity.this);
                                        business.listener = WorkoutDaysPlanListActivity.this;
                                        business.loadBatchList();
                                    }
                                }
                            }, true, true);
                } else {
                    openClientPicker();
                }
                break;
            case R.id.img_notes: {
                DialogFragment inputBottomFragment;
                // The sheet is prefilled with the note of the plan last stored by onSuccessEvent.
                // onNoteSaved is the listener method that sends a note to the server.
                inputBottomFragment = InputBottomSheet.newInstance("planNote", "", workoutDaysPlanListDO.getNotes() != null ? workoutDaysPlanListDO.getNotes() : "", "edit", 0);
                // Not cancelable, so back presses and outside touches don't close the sheet.
                inputBottomFragment.setCancelable(false);
                inputBottomFragment.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.img_pdf: {
                // The PDF sheet starts with the current pdfLink as it stands, which may be "" or
                // null before a load.
                DialogFragment inputBottomFragment = InputBottomSheet.newInstance("workoutPlanPdf", "", pdfLink, "edit", 0);
                inputBottomFragment.setCancelable(false);
                inputBottomFragment.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.txt_pdf_upload:
                // With no link nothing happens. Otherwise the link is parsed as a URI and offered
                // through a chooser to any app that can view it.
                if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pdfLink));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_mail_to)));
                }
                break;
        }
    }

    /**
     * Assigned-client count as text from the last load; it decides whether the assigned-clients
     * list may open.
     */
    public String totalClients = "";

    // Method to open client picker
    public void openClientPicker() {
        // Opens the gym member list when member subscriptions are allowed and the plain client
        // list otherwise. Both receive the same extras, so either screen gets this plan's id and
        // day count for assignment.
        if (AppApplication.gymMemberSubscriptionAllowed) {
            intent = new Intent(WorkoutDaysPlanListActivity.this, GymClientsActivity.class);
            intent.putExtra("screenType", "assignWorkout");
            intent.putExtra("planId", planId);
            intent.putExtra("workoutPlanDays", planDays);
            startActivity(intent);
        } else {
            intent = new Intent(WorkoutDaysPlanListActivity.this, ClientsListActivity.class);
            intent.putExtra("screenType", "assignWorkout");
            intent.putExtra("planId", planId);
            intent.putExtra("workoutPlanDays", planDays);
            startActivity(intent);
        }
    }

    /**
     * this method is invoked so as to call the webservice to load data from API
     */
    @Override
    public void onResume() {
        // Reloads with the current operation and isRequested each time the screen returns to the
        // foreground, for example after the client picker or assigned-clients list closes.
        super.onResume();
        fetchWorkoutPlan(operation, planId, isRequested);
    }

    @Override
    public void onDestroy() {
        // Closes any progress dialog still showing so it doesn't outlive the activity.
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * @param action      a operation type
     * @param planId      a workout plan id
     * @param isRequested a request status
     */
    public final void fetchWorkoutPlan(String action, String planId, String isRequested) {
        // The progress dialog is shown before branching, and the @Subscribe handlers each dismiss
        // it. "showList" requests the plan's days by id. "planPublic" sends the visibility flag
        // with the trainer user id and trainer id from AppPrefs, each "0" when not stored. The
        // isRequested parameter, not the field, is what gets sent. enqueue returns at once, and
        // the callback, wrapping a WorkoutListener for this activity, receives the reply later.
        try {
            CommonUtils.showProgressWithMessage(WorkoutDaysPlanListActivity.this, "Please wait...", true);
            WorkoutListener listener = new WorkoutListener(this);
            if (action.equalsIgnoreCase("showList")) {
                WorkoutListener.api.getTrainerDaysWorkoutPlanList(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded", planId).enqueue(new WorkoutDaysPlanListCallback(listener));
            } else if (action.equalsIgnoreCase("planPublic")) {
                WorkoutListener.api.requestWorkoutPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                        planId, isRequested).enqueue(new RequestPlanPublicFallbackCallback(listener));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Registers for events from the event bus
     */
    @Override
    public void onStart() {
        // Registering here and unregistering in onStop keep the pair balanced, since EventBus
        // throws when a subscriber registers twice. Events posted while the activity is stopped
        // are not delivered to it.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from the event bus
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * this method is used to parse the success result given by the server and display it into the list
     *
     * @param response workout plan days data
     */
    @Subscribe
    public void onSuccessEvent(WorkoutDaysPlanListDO response) {
        // Stores the response for later note edits, then redraws the screen. The visibility state
        // comes from isPublic and isRequested as they stand, set by the intent or the last
        // visibility reply, not from this response.
        CommonUtils.dismissProgress(this);
        try {
            workoutDaysPlanListDO = response;
            titleText.setText(planName);
            subTitleText.setText("");
            CommonUtils.hideViews(subTitleText);
            // Condition to check the value of public and request
            if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("0")) {
                // Pairs map as follows: 0/0 is Private, 0/1 Requested, 1/1 Public, and any other
                // pair, such as 1/0 or "" before any reply, is Private. The Requested and Public
                // branches make the switch unclickable. planStatus goes into the day adapter
                // below.
                switchCompat.setChecked(false);
                planStatus = "Private";
                tvPublic.setText(getResources().getString(R.string.public_workout));
                publicText2.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("1")) {
                switchCompat.setClickable(false);
                switchCompat.setChecked(true);
                planStatus = "Requested";
                tvPublic.setText(getResources().getString(R.string.workout_requested));
                publicText2.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("1") && isRequested.equalsIgnoreCase("1")) {
                switchCompat.setChecked(true);
                switchCompat.setClickable(false);
                planStatus = "Public";
                tvPublic.setText(getResources().getString(R.string.workout_is_public));
                publicText2.setText(publicText);
            } else {
                planStatus = "Private";
                switchCompat.setChecked(false);
                tvPublic.setText(getResources().getString(R.string.public_workout));
                publicText2.setText(publicText);
            }
            // An empty day list shows "No days found" in place of the list. Otherwise a new
            // adapter over the days is built on each load.
            if (response.getCustomerWorkoutData().size() == 0) {
                CommonUtils.hideViews(daysRecyclerView);
                CommonUtils.showViews(emptyTxt);
                emptyTxt.setText("No days found");
            } else {
                CommonUtils.hideViews(emptyTxt);
                CommonUtils.showViews(daysRecyclerView);
                workoutDaysAdapter = new WorkoutDaysAdapter2(this, response.getCustomerWorkoutData(), planName, planId, planStatus, screenType);
                daysRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                daysRecyclerView.setHasFixedSize(true);
                daysRecyclerView.setAdapter(workoutDaysAdapter);
                workoutDaysAdapter.notifyDataSetChanged();
            }
            // Each day that has a body-part total shows the three views, and the first day whose
            // total is "" hides them and ends the loop. So totals "2", "", "1" end hidden, all
            // non-empty totals end shown, and no days leaves the views as they were.
            // assignClientsLayout is then reset by the count below, and bodyPartLayout by the last
            // step.
            for (int i = 0; i < response.getCustomerWorkoutData().size(); i++) {
                if (response.getCustomerWorkoutData().get(i).getTotalBodyPart().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(bodyPartLayout, clientSelection, assignClientsLayout);
                    break;
                }
                CommonUtils.showViews(bodyPartLayout, clientSelection, assignClientsLayout);
            }
            // A count of "0" hides the assignment row, and "1" reads "Assigned to: 1 customer.".
            // Any other value, e.g. "4", reads "Assigned to 4 customers.".
            totalClients = response.getTotalClient();
            if (response.totalClient.equalsIgnoreCase("0")) {
                CommonUtils.hideViews(assignClientsLayout);
                CommonUtils.hideViews(assignClients);
                assignedTxt.setText("");
            } else if (response.totalClient.equalsIgnoreCase("1")) {
                CommonUtils.showViews(assignClientsLayout);
                CommonUtils.showViews(assignClients);
                assignedTxt.setText("Assigned to: " + response.getTotalClient() + " customer.");
            } else {
                CommonUtils.showViews(assignClientsLayout);
                CommonUtils.showViews(assignClients);
                assignedTxt.setText("Assigned to " + response.getTotalClient() + " customers.");
            }

            // The note row is always shown. A non-empty note gets a done icon and its text;
            // otherwise the row gets an add icon and a placeholder.
            if (response.getNotes() != null && !response.getNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews(noteLayout, noteIc);
                noteIc.setImageResource(R.drawable.ic_done);
                notePlanTxt.setText("Note: " + response.getNotes());
            } else {
                CommonUtils.showViews(noteLayout, noteIc);
                noteIc.setImageResource(R.drawable.ic_add);
                notePlanTxt.setText("No note available");
            }
            // The PDF row is drawn from the link this load returned.
            pdfLink = response.getPdfLink();
            updatePdfSection();
            // History mode hides the assignment controls, the body-part layout and the note icon.
            // The PDF row then stays only when there is a link to view and is hidden otherwise.
            if (screenType.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(clientSelection, assignClientsLayout, bodyPartLayout, noteIc);
                if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                    CommonUtils.hideViews(noteIc);
                } else {
                    CommonUtils.hideViews(pdfLinearLayout);
                }
            }
            // The body-part layout ends hidden whatever the loop above decided.
            CommonUtils.hideViews(bodyPartLayout);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * @param error error event of a failed request
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this activity's class name are handled, so failures from other
        // screens on the same bus are ignored here. RETRY repeats fetchWorkoutPlan with operation
        // and isRequested as they are at tap time.
        if (error.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchWorkoutPlan(operation, planId, isRequested);
                }
            });
        }
    }

    /**
     * @param response plan visibility response
     */
    @Subscribe
    public void onSuccessEvent(RequestPlanPublicDO response) {

        CommonUtils.dismissProgress(this);
        try {
            // The server's flags and public text replace the local ones before the switch is set.
            // Because isRequested is updated first, setChecked matches it and the switch
            // listener's early return stops a second request. For example, turning the switch on
            // and receiving 0/0 sets isRequested to "0", then unchecks the switch without sending
            // anything.
            isPublic = response.getIsPublic();
            isRequested = response.getRequestedPublic();
            publicText = response.getPublicText();
            // Same mapping as in the days handler, but planStatus is only stored. The day adapter
            // keeps the value it got at the last load until the next load builds a new one.
            if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("0")) {
                switchCompat.setChecked(false);
                planStatus = "Private";
                tvPublic.setText(getResources().getString(R.string.public_workout));
                publicText2.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("1")) {
                switchCompat.setClickable(false);
                switchCompat.setChecked(true);
                planStatus = "Requested";
                tvPublic.setText(getResources().getString(R.string.workout_requested));
                publicText2.setText(publicText);
            } else if (isPublic.equalsIgnoreCase("1") && isRequested.equalsIgnoreCase("1")) {
                switchCompat.setChecked(true);
                switchCompat.setClickable(false);
                planStatus = "Public";
                tvPublic.setText(getResources().getString(R.string.workout_is_public));
                publicText2.setText(publicText);
            } else {
                switchCompat.setChecked(false);
                planStatus = "Private";
                tvPublic.setText(getResources().getString(R.string.public_workout));
                publicText2.setText(publicText);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a non-cancelable dialog with seven weekday checkboxes and a start date. It sends the
     * assignment only when exactly plan_days days are ticked. Selections are cleared first, so
     * each opening starts empty.
     */
    public void showDaySelectionDialog(String plan_days) {
        try {
            selectedItems.clear();
            dayName.clear();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customView = layoutInflater.inflate(R.layout.dialog_workout_days, null);
            builder.setView(customView);
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            final RelativeLayout layout = customView.findViewById(R.id.main_dial);
            TextView day1 = customView.findViewById(R.id.txt_day1);
            final CheckBox checkBox1 = customView.findViewById(R.id.checkBox);
            TextView day2 = customView.findViewById(R.id.txt_day2);
            final CheckBox checkBox2 = customView.findViewById(R.id.checkBox2);
            TextView day3 = customView.findViewById(R.id.txt_day3);
            final CheckBox checkBox3 = customView.findViewById(R.id.checkBox3);
            TextView day4 = customView.findViewById(R.id.txt_day4);
            final CheckBox checkBox4 = customView.findViewById(R.id.checkBox4);
            TextView day5 = customView.findViewById(R.id.txt_day5);
            final CheckBox checkBox5 = customView.findViewById(R.id.checkBox5);
            TextView day6 = customView.findViewById(R.id.txt_day6);
            final CheckBox checkBox6 = customView.findViewById(R.id.checkBox6);
            TextView day7 = customView.findViewById(R.id.txt_day7);
            final CheckBox checkBox7 = customView.findViewById(R.id.checkBox7);
            final EditText editTextDate = customView.findViewById(R.id.edit_text);
            TextView okButton = customView.findViewById(R.id.txt_ok);
            TextView noButton = customView.findViewById(R.id.txt_no);

            dayName.add("Mon");
            dayName.add("Tue");
            dayName.add("Wed");
            dayName.add("Thu");
            dayName.add("Fri");
            dayName.add("Sat");
            dayName.add("Sun");

            // The date field starts at today's date in dd/MM/yyyy, the same format the
            // BaseResponseDO handler compares planDate against.
            Date currentDate = new Date();
            String formattedDate = CommonUtils.formatDate(currentDate, "dd/MM/yyyy");
            editTextDate.setText(formattedDate);

            checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(0);
                    } else {
                        // The (Integer) cast makes remove act on the value, not on a list
                        // position. Without it, remove(0) would drop whichever day was ticked
                        // first.
                        selectedItems.remove((Integer) 0);
                    }

                }
            });
            checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(1);
                    } else {
                        selectedItems.remove((Integer) 1);
                    }

                }
            });
            checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(2);
                    } else {
                        selectedItems.remove((Integer) 2);
                    }

                }
            });
            checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(3);
                    } else {
                        selectedItems.remove((Integer) 3);
                    }

                }
            });

            checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(4);
                    } else {
                        selectedItems.remove((Integer) 4);
                    }

                }
            });
            checkBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(5);
                    } else {
                        selectedItems.remove((Integer) 5);
                    }

                }
            });
            checkBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(6);
                    } else {
                        selectedItems.remove((Integer) 6);
                    }

                }
            });

            // Tapping the date field hands the field and this activity to DatePickerClickListener.
            editTextDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DatePickerClickListener(WorkoutDaysPlanListActivity.this, editTextDate).onClick(v);
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter ends equal to selectedItems' size.
                    int selectedItemsCount = 0;
                    ArrayList<String> selectedDays = new ArrayList<>();
                    // Checkbox indices 0..6 are sent as day numbers 1..7 in the order they were
                    // ticked. For example, ticking Wed and then Mon gives ["3", "1"].
                    for (int i : selectedItems) {
                        selectedDays.add(String.valueOf(i + 1));
                        selectedItemsCount++; // Increment the count for each loop iteration
                    }
                    // plan_days is parsed here, so the count must match exactly. A 3-day plan with
                    // 2 or 4 ticks shows the snackbar and leaves the dialog open, while 3 ticks
                    // sends the assignment.
                    if (selectedItemsCount == Integer.parseInt(plan_days)) {
                        planDate = editTextDate.getText().toString();
                        // selectedOption comes from the preceding onBatchesSelected call and is sent
                        // as the batch, along with the ticked days; the BaseResponseDO event
                        // answers it.
                        CommonUtils.showProgress(WorkoutDaysPlanListActivity.this);
                        // The days go as one comma-joined string such as "1,3,5"; the first
                        // argument is sent as "".
                        new TrainerWorkoutBo(WorkoutDaysPlanListActivity.this).assignWorkoutPlan("", planId,
                                TextUtils.join(",", selectedDays), editTextDate.getText().toString(), selectedOption);
                        alertDialog.dismiss();
                    } else {
                        // The snackbar has no action, as its label is "" and its listener null. It
                        // is attached to the dialog's layout so it shows over the dialog.
                        CommonUtils.showSnackbarWithAction(layout,
                                "Select" + " " + plan_days+" "+getString(R.string.workout_days_selection_exceed),
                                Snackbar.LENGTH_SHORT,
                                "",
                                null);

                    }
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * onSuccess and onError from TrainerBO have no work on this screen.
     */
    @Override
    public void onSuccess(BaseResponseDO response) {

    }

    @Override
    public void onError(String s) {

    }

    /**
     * Keeps only batches whose enrolled count is set, non-empty and not "0"; counts "5", "0" and
     * "" keep just the first. With none left, or no list at all, the no-batches dialog offers the
     * client picker instead.
     */
    @Override
    public void onBatchListLoaded(BatchListDO data) {
        CommonUtils.dismissProgress(WorkoutDaysPlanListActivity.this);
        if (data.getBatchList() != null && data.getBatchList().size() > 0) {
            ArrayList<BatchList> enrolledBatches = new ArrayList<>();
            for (int i = 0; i < data.getBatchList().size(); i++) {
                if (data.getBatchList().get(i).getTotalEnrolled() != null && !data.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("") && !data.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("0")) {
                    enrolledBatches.add(data.getBatchList().get(i));
                }
            }
            if (enrolledBatches.size() > 0) {
                // The batch choice made in this sheet is what onBatchesSelected, the
                // BatchSelectListener method, stores.
                BatchSelectSheet.newInstance(enrolledBatches, "").show(getSupportFragmentManager(), "");
            } else {
                showNoBatchesDialog();
            }
        } else {
            showNoBatchesDialog();
        }
    }

    /**
     * Shown when no batch has anyone enrolled. Its Select clients button opens the same picker as
     * the client option.
     */
    public final void showNoBatchesDialog() {
        CommonUtils.showConfirmDialogWithOptions(WorkoutDaysPlanListActivity.this, "No batches found",
                "Alert",
                "Select clients",
                "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface warningDialog, int which) {
                        // The positive button is "Select clients". The other button only closes
                        // the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            openClientPicker();
                        } else {
                            warningDialog.dismiss();
                        }
                    }
                }, true, false);
    }


    @Override
    public void onRequestFailed(String errorMessage) {
        // A failure reported as "batch-listing/" reloads the batch list with progress shown; other
        // failures leave the screen unchanged.
        if (errorMessage.equalsIgnoreCase("batch-listing/")) {
            CommonUtils.showProgress(WorkoutDaysPlanListActivity.this);
            TrainerBO business = new TrainerBO(WorkoutDaysPlanListActivity.this);
            business.listener = WorkoutDaysPlanListActivity.this;
            business.loadBatchList();
        }
    }

    @Override
    public void onBatchesSelected(String option, String notes) {
        // Stores the batch choice before the day dialog opens, because the dialog's Ok sends
        // selectedOption. The plan's day count comes from the intent.
        this.selectedOption = option;
        showDaySelectionDialog(planDays);
    }

    /**
     * Note text awaiting the server's answer, and the flag that tells the BaseResponseDO handler
     * the answer belongs to a note save.
     */
    public String descriptionDraft = "";
    public boolean isDescriptionClick = false;

    @Override
    public void onNoteSaved(String type, String note) {
        // The draft and flag are set before the request so the reply can apply the note. An empty
        // note is sent as is, and the reply then shows the no-note state.
        descriptionDraft = note;
        isDescriptionClick = true;
        CommonUtils.showProgress(this);
        WorkoutListener listener = new WorkoutListener(this);
        listener.addNotes(note, planId, "", "");
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        // This event answers both note saves and plan assignments. The note branch runs only after
        // onNoteSaved and clears its flag, so a later assignment reply doesn't touch the note.
        CommonUtils.dismissProgress(this);
        // condition for the note
        if (isDescriptionClick) {
            if (descriptionDraft != null && !descriptionDraft.equalsIgnoreCase("")) {
                workoutDaysPlanListDO.setNotes(descriptionDraft);
                CommonUtils.showViews(noteLayout, noteIc);
                noteIc.setImageResource(R.drawable.ic_done);
                notePlanTxt.setText("Note: " + descriptionDraft);
            } else {
                workoutDaysPlanListDO.setNotes("");
                CommonUtils.showViews(noteLayout, noteIc);
                noteIc.setImageResource(R.drawable.ic_add);
                notePlanTxt.setText("No note available");
            }
            isDescriptionClick = false;
        }
        // A planDate equal to today's date gives the assigned message; any other start, such as
        // tomorrow, gives the upcoming-date message. planDate stays "" until a day dialog is
        // confirmed.
        String currentDate = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
        String message = getResources().getString(R.string.workout_assigned_success);
        if (!planDate.equalsIgnoreCase(currentDate)) {
            message = getResources().getString(R.string.diet_assign_upcoming_date_message);
        }
        // The success dialog shows only in an assignment flow. With screenType "assignWorkout",
        // its Ok closes the screen. Otherwise, with operation "assignWorkout", Ok switches
        // operation to "showList", so the next onResume reloads the days. In neither mode no
        // dialog appears.
        if (screenType.equalsIgnoreCase("assignWorkout")) {
            CommonUtils.showConfirmDialogWithOptions(this, message,
                    "Successful",
                    "Ok",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface warningDialog, int which) {
                            warningDialog.dismiss();
                            finish();
                        }
                    }, true, false);
        } else if (operation.equalsIgnoreCase("assignWorkout")) {
            CommonUtils.showConfirmDialogWithOptions(this, message,
                    "Successful",
                    "Ok",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface warningDialog, int which) {
                            warningDialog.dismiss();
                            operation = "showList";
                        }
                    }, true, false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Check if the result is from our request code
            if (requestCode == PICK_PDF_FILE) {
                // A result without data, such as a cancelled pick, throws here and lands in the
                // outer catch. Otherwise the URI string becomes pdfLink, and the picked content is
                // copied to the cache, measured with AddDiaryActivity.formatFileSize and deleted.
                // If copying gives no path, new File throws and the inner catch shows a toast.
                fileUri = data.getData();
                pdfLink = fileUri.toString();
                try {
                    filePath = copyUriToStorage(this, fileUri);
                    File file = new File(filePath);
                    getFileNameFromUri(fileUri);
                    AddDiaryActivity.formatFileSize(file);
                    file.delete();
                } catch (Exception e) {
                    Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the text after the last '/' of the URI path; for example, "/document/plan.pdf" gives
     * "plan.pdf". A null URI or a path without '/' gives null, and a path ending in '/' gives "".
     */
    public final String getFileNameFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        String fileName = null;
        int lastSlashIndex = path.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            fileName = path.substring(lastSlashIndex + 1);
        }
        return fileName;
    }

    /**
     * Copies the content behind a URI into the cache folder and returns the copy's absolute path,
     * or null when the URI yields no file name.
     */
    public final String copyUriToStorage(Context context, Uri fileUri) {
        String fileName = getFileNameFromUri(fileUri);
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // The copy goes to the app's cache folder under the source file's own name, so a file
        // with the same name there is overwritten.
        File selectedFile = new File(context.getCacheDir() + File.separator + fileName);
        FileOutputStream fileOutputStream = null;

        // Makes sure the cache folder exists, then opens and closes an output stream on the
        // destination, which creates the file or truncates it to empty. destFile and selectedFile
        // name the same file.
        try {
            File currentFolder = context.getCacheDir();
            if (!currentFolder.exists()) {
                currentFolder.mkdirs();
            }
            File destFile = new File(currentFolder, fileName);
            fileOutputStream = new FileOutputStream(destFile);
        } catch (Exception e) {
            // Ignored: the copy below still writes to the same destination
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logged before the copy, so the length shown is the pre-copy size, which is 0 once the
        // truncating open above succeeded.
        AppLog.logError("Path " + fileUri.getPath() + "--" + selectedFile.getAbsolutePath() + "--" + selectedFile.length());

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The content resolver reads the URI, and IOUtils.copy writes its bytes to the cache
            // file. The path is returned even when no stream opens or an IOException is caught, so
            // the file there may be empty or partial.
            inputStream = context.getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                outputStream = new FileOutputStream(selectedFile);
                IOUtils.copy(inputStream, outputStream);
                inputStream.close();
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return selectedFile.getAbsolutePath();
    }

    /**
     * Called after each load. A link gives an underlined "View Plan Pdf" label with a done icon,
     * and the label's click opens the link; no link gives "Add Plan Pdf" with an add icon.
     */
    public final void updatePdfSection() {
        try {
            // The PDF row shows; its icon and label change with the link.
            CommonUtils.showViews(pdfLinearLayout);
            if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                pdfPlanTxt.setText("View Plan Pdf");
                pdfPlanTxt.setTextColor(getResources().getColor(R.color.link_color));
                pdfIc.setImageResource(R.drawable.ic_done);
                pdfPlanTxt.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            } else {
                pdfIc.setImageResource(R.drawable.ic_add);
                pdfPlanTxt.setText("Add Plan Pdf");
                pdfPlanTxt.setTextColor(getResources().getColor(R.color.colorBase));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * These listener callbacks change nothing on this screen.
     */
    @Override
    public void onResponseReceived(BaseResponseDO response) {

    }

    @Override
    public void onDataReceived(BaseResponseDO response) {

    }

    @Override
    public void onLogoutSuccess(BaseResponseDO response) {

    }

    @Override
    public void onUpdated(BaseResponseDO response) {

    }

    @Override
    public void onDeleted(BaseResponseDO response) {

    }

    @Override
    public void onBodyPartCategoryExercises(BodyPartCategoryExerciseListDO bodyPartCategoryExerciseListDO) {

    }

    @Override
    public void onLeaveAdded(BaseResponseDO response) {

    }

    @Override
    public void onTrainerLeaveListLoaded(TrainerLeaveListDO data) {

    }

    @Override
    public void onPdfSaved(String pdfLink) {
        // Replaces the link the PDF label opens. The row's icon and text are redrawn by
        // updatePdfSection on the next load.
        this.pdfLink = pdfLink;
    }

    @Override
    public void onLeaveCancelled(BaseResponseDO response) {

    }

    @Override
    public void onSetAdded(AddSetDO data) {

    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO data) {

    }

    @Override
    public void onItemSaved(String value, String clientId, String planType, String planId, int pos) {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

}
