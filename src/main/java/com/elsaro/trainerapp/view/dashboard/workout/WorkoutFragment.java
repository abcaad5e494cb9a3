/*
 * Shows a client's workout home. On each resume it registers with EventBus, picks the check-in id
 * and requests body-part data. The reply arrives as a BaseWorkoutDO event, which fills the
 * body-part list and shows or hides cards according to the workout's flags. Error events are
 * matched by this class's name, the same tag given to the repository. Body-part selections update
 * selectedIds and selectedTitle, and the start actions pass these, with the client context, as
 * extras to ExercisesActivity; the host context must implement OnFragmentInteractionListener.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.performance.BodyStatsDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.BodyPartAdapter;
import com.elsaro.trainerapp.viewmodel.workout.bo.BaseWorkoutCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Objects;

public class WorkoutFragment extends Fragment {
    /**
     * Read from the arguments in onCreateView and passed to the body-parts request and to each
     * screen opened from here.
     */
    public String clientId;
    public String clientName;
    /**
     * Set only in onResume and sent as the checkInID extra by the last-session card and the
     * day-plan list.
     */
    public String checkInId;
    /**
     * Overwritten only when the arguments carry a non-null value; otherwise it stays null and is
     * forwarded as it is to ExercisesActivity.
     */
    public String categoryId;


    /**
     * Host context, held from onAttach until onDetach.
     */
    public OnFragmentInteractionListener listener;
    /**
     * Starts from the arguments and is set to true when the start button shows the start-workout
     * label; it is forwarded to the adapter and to opened screens.
     */
    public boolean makeSilentCall = false;
    /**
     * Trimmed ids and title from the adapter's latest selection callback; both are reset to empty
     * when the selection becomes empty.
     */
    public String selectedIds = "";
    public String selectedTitle = "";

    /**
     * Latest server reply, null until the first workOutsReceived; refreshWorkoutViews,
     * startExercisesActivity and the card handlers dereference it, so they need it loaded first.
     */
    public BaseWorkoutDO workout;
    public TextView description, selectionHint, autoRecordHint;
    public TextView title;
    public TextView lastWorkoutName, lastSession, lastWorkoutDate, lastSessionHint;
    public RecyclerView recyclerView;
    public ImageView image;
    public View errorView, loadingView;
    public RelativeLayout errorLayout, listLayout;
    public Button startButton;
    public CardView workoutPlanCard, startWorkoutCard, lastSessionCard;
    public RelativeLayout infoPanel;
    public TextView heading, bodyparts_subHeading, greeting;
    public LinearLayout options, bodyParts, selectionActions;
    public TextView toggleInfo, workoutTodayName, pt_details, personalizeTitle, personalizeDescription;
    public TextView bodyPartsHeading, bodyPartsPrompt, sub_workoutPlanHint;
    public TextView status;
    public View divider, headerDivider, subDivider;
    /**
     * Chooses where onResume takes the check-in id, and is forwarded as an extra.
     */
    public boolean performanceFlow = false;
    /**
     * Sent as the clientType extra by every screen opened from here.
     */
    public String clientType = "";


    public WorkoutFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the ExercisesActivity intent from the given values plus the fragment's categoryId and
     * clientType; StartExercisesClickListener calls it with the fragment as the first argument.
     */
    public static void startExercisesActivity(WorkoutFragment fragment, boolean silentCall,
                                              String id, String title, boolean bodyPartWiseFlow, String clientId, boolean performanceFlow) {
        Intent intent = new Intent(fragment.getActivity(), ExercisesActivity.class);
        intent.putExtra("ids", id);
        intent.putExtra("makeSilentCall", silentCall);
        // Takes the check-in id from the workout reply, not from the checkInId field set in
        // onResume.
        intent.putExtra("checkInID", fragment.workout.getCheckInId());
        intent.putExtra("title", title);
        intent.putExtra("categoryId", fragment.categoryId);
        intent.putExtra("bodyPartWiseFlow", bodyPartWiseFlow);
        intent.putExtra("clientId", clientId);
        intent.putExtra("performanceFlow", performanceFlow);
        intent.putExtra("clientType", fragment.clientType);
        fragment.startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_workout, container, false);
        selectionActions = view.findViewById(R.id.btnStartWOLayout);
        autoRecordHint = view.findViewById(R.id.btnStartWOInfo);
        ImageView exercisesButton = view.findViewById(R.id.image);
        headerDivider = view.findViewById(R.id.wo_header_divider);
        subDivider = view.findViewById(R.id.wo_sub_divider);

        title = view.findViewById(R.id.title);
        image = view.findViewById(R.id.image);
        lastSession = view.findViewById(R.id.wo_last_session);
        divider = view.findViewById(R.id.woDivider);
        description = view.findViewById(R.id.OFListInfo);
        sub_workoutPlanHint = view.findViewById(R.id.woORLabel);
        options = view.findViewById(R.id.bodyPartListLayout);
        workoutPlanCard = view.findViewById(R.id.btnViewWOPlan);
        bodyparts_subHeading = view.findViewById(R.id.woSectionL);
        bodyParts = view.findViewById(R.id.otherFitnessListLayout);
        RecyclerView secondaryList = view.findViewById(R.id.otherFitnessRV);
        heading = view.findViewById(R.id.OFListLabel);
        lastSessionCard = view.findViewById(R.id.wo_last_session_card);
        lastWorkoutDate = view.findViewById(R.id.wo_last_workout_date);
        lastWorkoutName = view.findViewById(R.id.wo_last_workout_name);
        lastSessionHint = view.findViewById(R.id.wo_last_session_hint);
        errorLayout = view.findViewById(R.id.mainContainer);
        errorView = view.findViewById(R.id.wo_error_view);
        loadingView = view.findViewById(R.id.loaderLayout);
        listLayout = view.findViewById(R.id.workoutsLayout);
        RecyclerView bodyPartsList = view.findViewById(R.id.bodyPartList);
        selectionHint = view.findViewById(R.id.wo_selection_hint);
        pt_details = view.findViewById(R.id.wo_pt_details);
        startButton = view.findViewById(R.id.btnStartWO);
        bodyPartsPrompt = view.findViewById(R.id.wo_body_parts_prompt);
        bodyPartsHeading = view.findViewById(R.id.wo_body_parts_heading);
        startWorkoutCard = view.findViewById(R.id.wo_start_workout_card);
        infoPanel = view.findViewById(R.id.wo_info_panel);
        personalizeDescription = view.findViewById(R.id.wo_personalize_description);
        workoutTodayName = view.findViewById(R.id.wo_workout_today_name);
        personalizeTitle = view.findViewById(R.id.wo_personalize_title);
        toggleInfo = view.findViewById(R.id.btnLastWODetails);
        status = view.findViewById(R.id.postCheckinTitle);
        greeting = view.findViewById(R.id.wo_greeting);
        recyclerView = view.findViewById(R.id.bodyPartList);

        ImageView trainerImage = view.findViewById(R.id.backBtn);
        CommonUtils.hideViews(trainerImage);


        // getArguments() must be non-null here; missing booleans read as false, and categoryId and
        // clientType are optional.
        clientId = getArguments().getString("clientId");
        clientName = getArguments().getString("clientName");
        makeSilentCall = getArguments().getBoolean("makeSilentCall");
        performanceFlow = getArguments().getBoolean("performanceFlow");
        if (getArguments().getString("categoryId") != null) {
            categoryId = getArguments().getString("categoryId");
        }
        // An empty clientType is treated like a missing one, so the field keeps its empty default.
        if (getArguments().getString("clientType") != null && !getArguments().getString("clientType").equalsIgnoreCase("")) {
            clientType = getArguments().getString("clientType");
        }
        new ArrayList<>();
        // For a personalized workout, opens exercises for today's workout; a value of "0" means
        // the workout is not personalized.
        startWorkoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workout.getIsPersonalized().equals("0")) {
                    Objects.requireNonNull((WorkoutActivity) listener);
                } else {
                    // When flagT is set, the id and name come from CalculatorConstants.gymId and
                    // AppApplication.trainerId instead of today's workout.
                    String id = AppApplication.flagT ? CalculatorConstants.gymId : workout.getTodayWOID();
                    String name = AppApplication.flagT ? AppApplication.trainerId : workout.getTodayWOName();
                    // The body-part flow is used only when the shown title no longer matches
                    // today's workout name; if the card still shows that name, it is false.
                    boolean bodyPartWiseFlow = !workoutTodayName.getText().toString().equals(workout.getTodayWOName());
                    startExercisesActivity(WorkoutFragment.this, makeSilentCall,
                            id, name, bodyPartWiseFlow, clientId, performanceFlow);
                }
            }
        });
        // Swaps the toggle for the info panel that it reveals.
        toggleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideViews(toggleInfo);
                CommonUtils.showViews(infoPanel);
            }
        });


        // Starts hidden; refreshWorkoutViews shows it only while flagS is set.
        CommonUtils.hideViews(status);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refreshWorkoutViews always sets this label, so once data has loaded every press
                // takes this branch and forces a silent call.
                String buttonLabel = startButton.getText().toString();
                if (buttonLabel.equals(getResources().getString(R.string.lbl_start_workout))) {
                    makeSilentCall = true;
                }
                // With a silent call and a non-empty id for today's workout, the user has to
                // confirm changing the workout. The dialog listener fixes the silent flag now but
                // reads the selection when OK is tapped. Otherwise the exercises screen opens
                // directly in the body-part flow with the current selection.
                if (makeSilentCall && !workout.getTodayWOID().equals("")) {
                    CommonUtils.showConfirmDialog(getActivity(),
                            getResources().getString(R.string.lbl_changing_your_workout),
                            getResources().getString(R.string.lbl_changing_workout),
                            "OK", "CANCEL", new StartExercisesClickListener(WorkoutFragment.this, makeSilentCall));
                } else {
                    startExercisesActivity(WorkoutFragment.this, makeSilentCall,
                            selectedIds, selectedTitle, true, clientId, performanceFlow);
                }
            }
        });
        CommonUtils.applyFontMedium(getActivity(),
                bodyPartsPrompt, sub_workoutPlanHint, lastWorkoutDate);
        //Light
        CommonUtils.applyFontLight(getActivity(), greeting, status, bodyPartsHeading,
                personalizeTitle, workoutTodayName, personalizeDescription,
                selectionHint, startButton, bodyparts_subHeading,
                workoutPlanCard, lastWorkoutName, lastSession,
                title);

        CommonUtils.applyFontRegular(getActivity(),
                toggleInfo, pt_details, lastSessionHint, description, autoRecordHint);
        // Uses the stored first name; setupRecyclerView and refreshWorkoutViews hide the greeting
        // again once data loads.
        greeting.setText("Hi, " + AppPrefs.getInstance().getString("USER_F_NAME", ""));
        lastSessionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this client's recorded workouts, passing the checkInId field set in
                // onResume rather than the workout's own check-in id.
                Intent intent = new Intent(getActivity(), BodyStatsDetailsActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("type", "RECORDED_WORKOUTS");
                intent.putExtra("clientId", clientId);
                intent.putExtra("checkInID", checkInId);
                intent.putExtra("makeSilentCall", makeSilentCall);
                intent.putExtra("performanceFlow", performanceFlow);
                intent.putExtra("clientType", clientType);
                startActivity(intent);

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onResume; onPause unregisters as well.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep the activity after detaching.
        listener = null;
    }


    @Subscribe
    public void onError(ErrorResponse response) {
        // Any registered subscriber can receive an ErrorResponse, so only responses tagged with
        // this class's name, the tag fetchWorkouts gives the repository, switch this screen to the
        // error view.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.showViews(errorView);
            CommonUtils.hideViews(loadingView);
            CommonUtils.showSnackbar(errorLayout, "Failed to connect with server!", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // When the fragment is shown again with data already loaded, the views are redrawn from
        // the cached workout first.
        if (!hide && workout != null) {
            refreshWorkoutViews();
        }
        // By operator precedence this reads as visible and either no workout yet or a workout with
        // flagV set. In those cases the data is fetched again and flagV is cleared after the
        // request is made.
        if (!hide && workout != null && AppApplication.flagV || !hide && workout == null) {
            fetchWorkouts(clientId);
            AppApplication.flagV = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers before the request below is enqueued, so the reply event can reach this
        // fragment; events posted while it is paused are not delivered to it.
        EventBus.getDefault().register(this);
        // Outside the performance flow the check-in id comes from AppApplication.checkedInId.
        // Inside it, the id comes from the arguments. A failure is logged and checkInId keeps its
        // old value.
        try {
            if (!performanceFlow) {
                checkInId = AppApplication.checkedInId;
            } else {
                checkInId = getArguments().getString("checkInID");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        // Fetches on every resume, so coming back from any screen opened here reloads the body
        // parts.
        fetchWorkouts(clientId);


    }

    /**
     * Shows the loader and hides the start button, hints, error view, status, greeting and list
     * until a reply comes. It then enqueues the body-parts request for the given client, handled
     * by a BaseWorkoutCallback whose repository is tagged with this class's name.
     */
    public final void fetchWorkouts(String clientId) {
        getResources().getString(R.string.lbl_workouts);
        getResources().getString(R.string.lbl_fetching_workout);

        showLoading();

        CommonUtils.hideViews(startButton, autoRecordHint, errorView, status, greeting, listLayout);
        final WorkoutRepository repository = new WorkoutRepository(getActivity(), getClass().getName());
        WorkoutRepository.workoutApi.getBodyParts(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId)
                .enqueue(new BaseWorkoutCallback(repository));

    }

    public final void showLoading() {
        CommonUtils.showViews(loadingView);
    }


    @Subscribe
    public void workOutsReceived(BaseWorkoutDO newWorkout) {
        try {
            CommonUtils.hideViews(loadingView);

            workout = newWorkout;

            setupRecyclerView();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }


    public final void setupRecyclerView() {

        CommonUtils.hideViews(errorView, loadingView, greeting);
        CommonUtils.showViews(listLayout);
        // Builds a new adapter on each load from the workout's body parts. Its selection callback
        // keeps selectedIds and selectedTitle up to date and shows the start actions only while
        // something is selected.
        RecyclerView.Adapter adapter = new BodyPartAdapter(workout.getBodyParts(), getActivity(), clientId, new BodyPartAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(String ids, String title) {
                // An empty id string means nothing is selected; the fields reset to empty so a
                // stale selection is not forwarded.
                if (ids.length() > 0) {
                    selectedIds = ids.trim();
                    selectedTitle = title.trim();
                    CommonUtils.showViews(selectionActions, startButton);
                } else {
                    selectedIds = "";
                    selectedTitle = "";
                    CommonUtils.hideViews(selectionActions, startButton);
                }
            }
        }, makeSilentCall);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppApplication.appContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the list scrolls together with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // View state is applied right after the adapter, so both reflect the same workout.
        refreshWorkoutViews();
    }

    /**
     * Applies the cached workout to the cards; runs after each load and each time the fragment is
     * shown with data, so workout must be non-null.
     */
    public final void refreshWorkoutViews() {
        // With flagS set, the status line takes the greeting's place; the greeting is hidden on
        // both branches.
        if (AppApplication.flagS) {
            CommonUtils.showViews(status);
            status.setText(getResources().getString(R.string.lbl_track_record_workout));
            CommonUtils.hideViews(greeting);
        } else {
            CommonUtils.hideViews(status);
            CommonUtils.hideViews(greeting);
        }
        // The card is hidden only when both the last workout name and the last session are empty;
        // with just a session, the card shows and only the name row is hidden.
        if (workout.getLastWOName().equals("") && workout.getLastSession().equals("")) {
            CommonUtils.hideViews(lastSessionCard);
        } else {
            CommonUtils.showViews(lastSessionCard);
            // The hint wording depends on whether the workout lists any other fitness categories.
            if (workout.getOtherFitnessCat() != null && workout.getOtherFitnessCat().size() > 0) {
                lastSessionHint.setText("Your last session was");
            } else {
                lastSessionHint.setText(getResources().getString(R.string.lbl_last_workouts));
            }

            if (!workout.getLastWOName().equals("")) {
                CommonUtils.showViews(lastWorkoutName);
                lastWorkoutName.setText(workout.getLastWOName());
            } else {
                CommonUtils.hideViews(lastWorkoutName);
            }
            lastSession.setText(workout.getLastSession());
            lastWorkoutDate.setText(workout.getLastWOdate());
        }
        CommonUtils.showViews(options);
        CommonUtils.showViews(listLayout, bodyparts_subHeading);

        // The plan card and its hint hidden here are shown again further down in every case, so
        // this branch lasts only for the offer texts, today's name and the start card.
        if (workout.getIsPersonalized().equals("0")) { // no
            CommonUtils.hideViews(workoutPlanCard, sub_workoutPlanHint);
            personalizeTitle.setText(getResources().getString(R.string.lbl_get_cool_workout));
            pt_details.setText(getResources().getString(R.string.lbl_get_customized_workout));
            CommonUtils.hideViews(workoutTodayName);
            CommonUtils.hideViews(startWorkoutCard);
        } else {
            // The start-workout card ends up hidden on both branches.
            CommonUtils.hideViews(startWorkoutCard);
            CommonUtils.showViews(workoutPlanCard, sub_workoutPlanHint);
            CommonUtils.loadImage(getActivity(), image, workout.getWoImage());
        }
        if (workout.getShowPersonalizeCard().equals("0")) {
            CommonUtils.hideViews(startWorkoutCard,
                    workoutPlanCard, sub_workoutPlanHint, bodyparts_subHeading);
        }
        // Hides the body-parts section and its sub-heading after every refresh, overriding the
        // show a few steps above.
        CommonUtils.hideViews(bodyParts, bodyparts_subHeading);

        // Shown after all the flag checks, so the plan card is visible after every refresh.
        CommonUtils.showViews(sub_workoutPlanHint, workoutPlanCard);
        // Sets the label that the start button's click handler compares against.
        startButton.setText(getResources().getString(R.string.lbl_start_workout));
        autoRecordHint.setText("Selected bodyparts will be automatically recorded");
        CommonUtils.showViews(autoRecordHint);
        bodyPartsHeading.setText("Tell us what's on your mind today");
        bodyPartsPrompt.setText("* Select body part you want to train today. \n   Also see what other people are doing in the gym now.");

        // Clients without a personalized workout go to the trainer plan list in client mode; the
        // others go to the day-plan assignment list with the current check-in id. The handler
        // reads workout at click time, so it follows the latest reply.
        workoutPlanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workout.getIsPersonalized().equals("0")) {
                    Intent intent = new Intent(getActivity(), TrainerWorkoutPlanListActivity.class);
                    intent.putExtra("screenType", "client");
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("clientType", clientType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AssignWorkoutDayPlanListActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("clientType", clientType);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * The host must implement this for onAttach to succeed; it declares no methods.
     */
    public interface OnFragmentInteractionListener {
    }
}
