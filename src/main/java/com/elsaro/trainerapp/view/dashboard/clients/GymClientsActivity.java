/*
 * Lists a gym's clients page by page and, depending on the screenType extra, lets the trainer pick
 * clients for a workout plan, a diet plan or a live session. Every request goes through
 * loadClients, which chooses between loading a list page, sending a plan assignment or returning
 * the chosen ids, based on the actionType it is given. Results arrive as EventBus events between
 * onStart and onStop: a ClientGymListDO appends a page through showClients, a BaseResponseDO
 * confirms an assignment, and an ErrorResponse offers a retry. Search text, the plan radio group
 * and the clear-filter button each reset pageNumber to 1 and empty gymClients before reloading.
 * Scrolling to the bottom requests the next page.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientGymListDO;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.ClientGymListAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.SortAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener for its own buttons and DateSelectSheet.DateSelectListener so
 * that the diet date sheet reports back through onDateSelected. Its public fields are the state
 * that every loadClients call is built from. Several helper listener classes receive the activity
 * itself.
 */
public class GymClientsActivity extends AppCompatActivity implements View.OnClickListener , DateSelectSheet.DateSelectListener {

    public TextView titleText, emptyText, filterButton, clearFilterButton;
    public TextView filterNameText, filterStatusText, maxClientsText;
    public EditText searchEdit;
    public ClientGymListAdapter clientsAdapter;
    public ImageButton backButton;
    public RecyclerView clientsRecycler;
    public NestedScrollView scrollView;
    /**
     * Backing list shared with clientsAdapter. Pages are appended in showClients and the list is
     * cleared in place. Within this class it is assigned only once, so the adapter keeps seeing
     * the same list after every reset.
     */
    public ArrayList<ClientGymListDO.GymClient> gymClients;
    public AlertDialog filterDialog;
    public LinearLayoutManager layoutManager;
    /**
     * planStatus is sent with every list load and is set once in onCreate from screenType:
     * Assigned for either assign screen, StartLiveSession, or Search. actionType picks the
     * loadClients branch and is empty for plain list loads.
     */
    public String screenType, planStatus = "", extraFilter = "", actionType = "" ;
    /**
     * selectedClientIds holds the adapter's selection as comma-separated ids, rebuilt in
     * onFilterApplied. planId and workoutPlanDays come from the launching intent.
     */
    public String  selectedClientIds = "", planId = "", workoutPlanDays = "";
    /**
     * pageNumber is the last page requested, starting at 1. totalCount is the server total that
     * stops paging. maxAssignCount is replaced from each list response and falls back to 5.
     */
    public int pageNumber = 1, totalCount, maxAssignCount = 5;
    /**
     * Sort options copied from a first-page response and shown by the filter dialog. The list
     * object is kept and refilled in place.
     */
    public ArrayList<ClientsListDO.SortList> sortList = new ArrayList<>();
    public RelativeLayout rootLayout, filterLayout;
    public SpinKitView progressView;
    /**
     * planFilter mirrors the plan radio group as ALL, GT or MPT. filterCode comes from the home
     * intent and is emptied by the clear-filter button.
     */
    public String searchQuery = "", filterCode = "", planFilter = "ALL" , batchId = "";
    public Button actionButton;
    public RadioGroup planRadioGroup;
    public RadioButton allPlansRadio;
    /**
     * weekDayNames is refilled Mon to Sun each time the workout dialog opens, so index 0 is
     * Monday. selectedWeekDays is emptied at the same moment.
     */
    public ArrayList<String> weekDayNames = new ArrayList<>();
    public ArrayList<Integer> selectedWeekDays = new ArrayList<>();
    public String scheduledDate = "";
    /**
     * True from a next-page request until its success or error event arrives. This stops repeated
     * scroll events from requesting the same page twice.
     */
    private boolean isPageLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isLiveBuild is set, FLAG_SECURE keeps the window's contents out of screenshots and
        // screen recordings.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_clients_list);
        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            searchEdit = findViewById(R.id.searchEdit);
            filterButton = findViewById(R.id.filterButton);
            emptyText = findViewById(R.id.emptyText);
            clientsRecycler = findViewById(R.id.clientsRecycler);
            filterLayout = findViewById(R.id.filterLayout);
            filterNameText = findViewById(R.id.filterNameText);
            filterStatusText = findViewById(R.id.filterStatusText);
            clearFilterButton = findViewById(R.id.clearFilterButton);
            maxClientsText = findViewById(R.id.maxClientsText);
            scrollView = findViewById(R.id.scrollView);
            progressView = findViewById(R.id.progressView);
            actionButton = findViewById(R.id.actionButton);

            LinearLayout filterLayout = findViewById(R.id.parentLayout);
            planRadioGroup = findViewById(R.id.plan_radio_group);
            allPlansRadio = findViewById(R.id.all_plans_radio);
            RadioButton gtRadio = findViewById(R.id.gt_radio);
            RadioButton mptRadio = findViewById(R.id.mpt_radio);

            // The launching intent must supply screenType. If it is missing, the comparison below
            // throws and the catch at the end logs it, so the listeners and the adapter are never
            // set up.
            screenType = getIntent().getStringExtra("screenType");

            if (screenType.equalsIgnoreCase("assignWorkout")) {
                planId = getIntent().getStringExtra("planId");
                workoutPlanDays = getIntent().getStringExtra("workoutPlanDays");
                planStatus = "Assigned";
                titleText.setText(getResources().getString(R.string.assign_workout_plan));
                actionButton.setText(getResources().getString(R.string.assign_workout_plan));
                // In each branch the action button starts hidden and only appears once
                // onFilterApplied reports at least one selected client.
                CommonUtils.hideViews(actionButton);
            } else if (screenType.equalsIgnoreCase("assignDiet")) {
                planId = getIntent().getStringExtra("planId");
                planStatus = "Assigned";
                titleText.setText("Assign Diet Plan");
                actionButton.setText("Assign Diet Plan");
                CommonUtils.hideViews(actionButton);
            } else if (screenType.equalsIgnoreCase("startLiveSession")) {
                batchId = getIntent().getStringExtra("batchId");
                planStatus = "StartLiveSession";
                titleText.setText("Start Live Session");
                actionButton.setText("Go Live");
                CommonUtils.hideViews(actionButton);
            } else if (screenType.equalsIgnoreCase("home")) {
                // The home screen expects a filter extra. An empty value means no status filter,
                // while AC, EX and ABT_END set the label that showClients reveals whenever
                // filterCode is not empty.
                filterCode = getIntent().getStringExtra("filter");
                planStatus = "Search";
                titleText.setText(getResources().getString(R.string.gym_clients));
                CommonUtils.hideViews(actionButton);
                if (!filterCode.equalsIgnoreCase("")) {
                    if (filterCode.equalsIgnoreCase("AC"))
                        filterStatusText.setText("Showing only Active");
                    else if (filterCode.equalsIgnoreCase("EX"))
                        filterStatusText.setText("Showing only Expire");
                    else if (filterCode.equalsIgnoreCase("ABT_END"))
                        filterStatusText.setText("Showing only About to End");
                }
            }

            // Set the listener
            backButton.setOnClickListener(this);
            // The back, filter, clear and action buttons all go to this activity's onClick switch.
            filterButton.setOnClickListener(this);
            clearFilterButton.setOnClickListener(this);
            actionButton.setOnClickListener(this);

            actionType = "";
            // First page load. actionType is empty, so loadClients takes the plain list branch
            // with the blocking progress dialog.
            loadClients(searchQuery, pageNumber, filterCode, "", planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);

            gymClients = new ArrayList<>();
            // The adapter receives maxAssignCount by value at construction, so later updates in
            // showClients change only the field. Of the four callbacks, only onFilterApplied does
            // anything.
            clientsAdapter = new ClientGymListAdapter(this, gymClients, screenType, maxAssignCount,
                    new ItemActionListener() {
                        @Override
                        public void onAdvancedFilter(View parentView, String menuGroup, String filterText,
                                                    String paramAction, String status, String creator,
                                                    String invoiceRefNo, String invoiceStartDate,
                                                    String invoiceEndDate, int newFilter, String text) {

                        }

                        @Override
                        public void onItemToggled(View itemView, String planId, String status, boolean isChecked) {

                        }

                        @Override
                        public void onItemChosen(View itemView, int position, String planStatus, int viewType) {

                        }

                        @Override
                        public void onFilterApplied(View parentView, String selectedIds, String selectedCount) {
                            // selectedCount arrives as a decimal string; a non-numeric value
                            // throws here and the selection update is skipped.
                            int totalSelected = Integer.parseInt(selectedCount);
                            // Example: an input of "[12, 34]" becomes "12,34", and "[]" becomes an
                            // empty string, ready to send as one comma-separated value.
                            selectedClientIds = selectedIds.replace("[","").replace("]","").replace(", ",",").trim();
                            if (totalSelected != 0)
                                CommonUtils.showViews(actionButton);
                            else
                                CommonUtils.hideViews(actionButton);
                        }
                    });
            clientsRecycler.setAdapter(clientsAdapter);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            clientsRecycler.setLayoutManager(layoutManager);
            clientsRecycler.setHasFixedSize(true);
            // Nested scrolling is off so the outer NestedScrollView does all the scrolling. That
            // is why paging is driven by its scroll listener rather than by the RecyclerView.
            clientsRecycler.setNestedScrollingEnabled(false);

            // Add Scroll View for Pagination:
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                        // True once the scroll reaches the bottom. With a child 2400 px tall in a
                        // 1600 px viewport, scrollY must be at least 800.
                        if (scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                            // Only downward movement counts, so scrolling back up at the bottom
                            // does not trigger a load.
                            if (scrollY > oldScrollY) {
                                // lastCompletelyVisibleItemPosition holds the attached child
                                // count, findLastCompletelyVisibleItemPosition holds the number of
                                // loaded items, and visibleItemCount holds the first visible
                                // position.
                                int lastCompletelyVisibleItemPosition = layoutManager.getChildCount();
                                int findLastCompletelyVisibleItemPosition = layoutManager.getItemCount();
                                // Example: 10 items loaded out of a totalCount of 25, 6 attached
                                // children and the first visible at position 4 gives 6 + 4 = 10,
                                // which reaches 10, so page 2 is requested.
                                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                                // Stops paging once the loaded count reaches totalCount, so no
                                // page past the server's total is requested.
                                if (!isPageLoading && (findLastCompletelyVisibleItemPosition < totalCount) && ((lastCompletelyVisibleItemPosition + visibleItemCount) >= findLastCompletelyVisibleItemPosition)) {
                                    // pageNumber advances before the request; further scroll
                                    // events wait until this page's response arrives.
                                    isPageLoading = true;
                                    pageNumber += 1;
                                    loadClients(searchQuery, pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                                }
                            }
                        }
                    }
                }
            });

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // One character is ignored. Two or more characters run a search, and an empty
                    // box reloads the unsearched list. Both paths empty the list and reset to page
                    // 1, so new results are not appended to the old query's rows.
                    if (s.length() >= 2) {
                        gymClients.clear();
                        clientsAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = s.toString();
                        actionType = "";
                        loadClients(String.valueOf(searchQuery), pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                    } else if (s.length() == 0) {
                        gymClients.clear();
                        clientsAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = s.toString();
                        actionType = "";
                        loadClients(String.valueOf(searchQuery), pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            planRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int check) {
                    // Each choice restarts from page 1 with an empty list and the chosen
                    // planFilter.
                    switch (check) {
                        case R.id.all_plans_radio:
                            gymClients.clear();
                            clientsAdapter.notifyDataSetChanged();
                            pageNumber = 1;
                            planFilter = "ALL";
                            loadClients(searchQuery, pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                            break;
                        case R.id.gt_radio:
                            gymClients.clear();
                            clientsAdapter.notifyDataSetChanged();
                            pageNumber = 1;
                            planFilter = "GT";
                            loadClients(searchQuery, pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                            break;
                        case R.id.mpt_radio:
                            gymClients.clear();
                            clientsAdapter.notifyDataSetChanged();
                            pageNumber = 1;
                            planFilter = "MPT";
                            loadClients(searchQuery, 1, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                            break;
                        // Any other id, such as the -1 a RadioGroup reports when nothing is
                        // checked, falls back to ALL and checks the all-plans button again.
                        default:
                            gymClients.clear();
                            clientsAdapter.notifyDataSetChanged();
                            pageNumber = 1;
                            planFilter = "ALL";
                            allPlansRadio.setChecked(true);
                            loadClients(searchQuery, pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                            break;
                    }
                }
            });

            // Apply Font TypeFace:
            CommonUtils.applyFontLight(GymClientsActivity.this, titleText, filterButton, clearFilterButton, actionButton);
            CommonUtils.applyFontMedium(GymClientsActivity.this, maxClientsText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the method reads only what callers
     * pass in, usually the current field values. A pending list call kept in
     * ClientRepository.gymClientCall is cancelled first, so an older page request is dropped
     * before the next one is sent.
     */
    public void loadClients(String searchQuery, int pageNumber, String filterCode, String actionType,
                             String planStatus, String selectedClientIds, String planId,
                             String extraFilter, String planFilter, String scheduledDate,
                             String batchId) {
        try {
            ClientRepository clientRepository = new ClientRepository(GymClientsActivity.this);
            if (ClientRepository.gymClientCall != null) {
                ClientRepository.gymClientCall.cancel();
                ClientRepository.gymClientCall = null;
            }
            // An empty actionType loads a page. Page 1 shows the blocking progress dialog, while
            // later pages show only the inline progressView.
            if (actionType.equalsIgnoreCase("")) {
                if (pageNumber == 1) {
                    CommonUtils.showProgressWithMessage(GymClientsActivity.this, "Please wait...", true);
                    clientRepository.loadGymClients(searchQuery, pageNumber, filterCode, planStatus, planFilter, batchId);
                } else {
                    CommonUtils.showViews(progressView);
                    clientRepository.loadGymClients(searchQuery, pageNumber, filterCode, planStatus, planFilter, batchId);
                }
            } else if (actionType.equalsIgnoreCase("search")) {
                new ClientRepository(GymClientsActivity.this);
                RetrofitClient.client.dispatcher().cancelAll();
                if (pageNumber == 1) {
                    clientRepository.loadGymClients(searchQuery, pageNumber, filterCode, planStatus, planFilter, batchId);
                } else {
                    CommonUtils.showViews(progressView);
                    clientRepository.loadGymClients(searchQuery, pageNumber, filterCode, planStatus, planFilter, batchId);
                }
            } else if (actionType.equalsIgnoreCase("assignDiet")) {
                CommonUtils.showProgress(GymClientsActivity.this);
                new TrainerDietPlanBO(GymClientsActivity.this).assignClientDietPlan(selectedClientIds, planId, "", scheduledDate, "");
            } else if (actionType.equalsIgnoreCase("assignWorkout")) {
                CommonUtils.showProgress(GymClientsActivity.this);
                // extraFilter goes in as the third argument. Nothing in this class changes it from
                // empty.
                new TrainerWorkoutBo(GymClientsActivity.this).assignWorkoutPlan(selectedClientIds, planId, extraFilter, scheduledDate, "");
            } else if (actionType.equalsIgnoreCase("startLiveSession")) {
                CommonUtils.dismissProgress(GymClientsActivity.this);
                Intent intent = new Intent();
                intent.putExtra("clientIds", selectedClientIds);
                setResult(150, intent);
                finish();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientGymListDO clientsListDO) {
        // Cleared first so that a later scroll can request the next page even if showClients
        // throws.
        isPageLoading = false;
        CommonUtils.dismissProgress(GymClientsActivity.this);
        CommonUtils.hideViews(progressView);
        try {
            showClients(clientsListDO);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events reach every registered subscriber. Only those tagged with this activity's
        // class name are handled here.
        if (errorResponse.getClassName().equals(GymClientsActivity.this.getClass().getName())) {
            isPageLoading = false;
            // Messages from cancelled calls, such as those cancelled in loadClients or onStop, are
            // skipped, so switching filters or leaving the screen does not raise the retry prompt.
            if (!errorResponse.getMessage().equalsIgnoreCase("Canceled") &&
                    !errorResponse.getMessage().equalsIgnoreCase("Socket closed") &&
                    !errorResponse.getMessage().equalsIgnoreCase("Socket is closed")) {
                CommonUtils.dismissProgress(GymClientsActivity.this);
                CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data",
                        Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry repeats the request from the current fields. For a failed
                                // next page, pageNumber was already advanced, so the same page is
                                // fetched again.
                                loadClients(searchQuery, pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                            }
                        });
            }
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> objectEvent) {
        CommonUtils.dismissProgress(GymClientsActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO objectEvent) {
        try {
            // The wording depends on scheduledDate matching today's date formatted here as
            // dd/MM/yyyy; any other date gives the scheduled message. Action types other than the
            // two assign ones get no dialog.
            String currentDate = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
            if (actionType.equalsIgnoreCase("assignDiet")) {
                String msg = "Diet Plan assigned successfully.";
                if (!scheduledDate.equalsIgnoreCase(currentDate))
                    msg = "Diet Plan scheduled successfully.";
                CommonUtils.showConfirmDialogWithOptions(GymClientsActivity.this, msg,
                        "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Closing the dialog also closes the screen without setting a
                                // result.
                                finish();
                            }
                        }, true, false);
            } else if (actionType.equalsIgnoreCase("assignWorkout")) {
                String msg = getResources().getString(R.string.workout_plan_assigned_successfully);
                if (!scheduledDate.equalsIgnoreCase(currentDate))
                    msg = getResources().getString(R.string.workout_plan_scheduled_successfully);
                CommonUtils.showConfirmDialogWithOptions(GymClientsActivity.this, msg,
                        "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }, true, false);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    private void showClients(ClientGymListDO clientGymListDO) {
        try {
            CommonUtils.showViews(searchEdit);

            // A null or blank count falls back to 5. A non-numeric value throws, and the catch
            // below skips the whole page.
            if (clientGymListDO.getAssignMemberPlanCount() != null && !clientGymListDO.getAssignMemberPlanCount().equalsIgnoreCase(""))
                maxAssignCount = Integer.parseInt(clientGymListDO.getAssignMemberPlanCount());
            else
                maxAssignCount = 5;

            // The limit label appears only on the two assign screens and only for a positive
            // limit.
            if (maxAssignCount > 0 && (screenType.equalsIgnoreCase("assignWorkout") || screenType.equalsIgnoreCase("assignDiet"))) {
                maxClientsText.setText("You can select maximum " + maxAssignCount + " clients.");
                CommonUtils.showViews(maxClientsText);
            }

            if (!filterCode.equalsIgnoreCase(""))
                CommonUtils.showViews(filterLayout);

            // Sort options are refreshed only from first-page responses. A first page without them
            // hides the filter button, and nothing in this class shows it again.
            if (pageNumber == 1) {
                if (clientGymListDO.getSortList() != null && clientGymListDO.getSortList().size() > 0) {
                    sortList.clear();
                    for (int x = 0; x < clientGymListDO.getSortList().size(); x++)
                        sortList.add(clientGymListDO.getSortList().get(x));
                } else {
                    CommonUtils.hideViews(filterButton);
                }
            }

            // Refreshed from every page. It bounds the pagination check in the scroll listener.
            totalCount = Integer.parseInt(clientGymListDO.getTotalCount());
            // Rows are appended to the shared list, so pages accumulate in the order their
            // responses arrive.
            if (clientGymListDO.getGymClient().size() != 0) {
                for (int x = 0; x < clientGymListDO.getGymClient().size(); x++)
                    gymClients.add(clientGymListDO.getGymClient().get(x));
                clientsAdapter.notifyDataSetChanged();
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(clientsRecycler);
            } else {
                // An empty later page leaves the loaded rows visible. Only an empty first page
                // shows the not-found text.
                if (pageNumber == 1) {
                    emptyText.setText("No " + getResources().getString(R.string.txt_gyms) + " found");
                    CommonUtils.showViews(emptyText);
                    CommonUtils.hideViews(clientsRecycler);
                }
            }
            clientsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;

            // The dialog lists the sortList from the last first-page response. Choices go to
            // GymClientsFilterCallback, which receives this activity.
            case R.id.filterButton:
                try {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GymClientsActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.dialog_filter_advanced, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    filterDialog = dialogBuilder.create();

                    RecyclerView filtersRecycler = dialogView.findViewById(R.id.filtersRecycler);
                    TextView titleText = dialogView.findViewById(R.id.dialogTitleText);
                    TextView cancelButton = dialogView.findViewById(R.id.cancelText);

                    SortAdapter sortAdapter = new SortAdapter(GymClientsActivity.this, sortList, new GymClientsFilterCallback(GymClientsActivity.this));
                    titleText.setText("Select Filter");
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(GymClientsActivity.this, RecyclerView.VERTICAL, false);
                    filtersRecycler.setLayoutManager(layoutManager);
                    filtersRecycler.setHasFixedSize(true);
                    filtersRecycler.setAdapter(sortAdapter);

                    CommonUtils.hideViews(cancelButton);
                    cancelButton.setOnClickListener(new GymClientsFilterItemClickListener(GymClientsActivity.this, sortAdapter));
                    filterDialog.show();
                } catch (Exception ex) {
                    AppLog.logError(ex.getLocalizedMessage());
                }
                break;

            // Resets to the unfiltered first page. The query comes from the search box text, which
            // can differ from searchQuery when the box holds a single character.
            case R.id.clearFilterButton:
                filterStatusText.setText("");
                filterNameText.setText("");
                CommonUtils.hideViews(filterLayout);
                gymClients.clear();
                clientsAdapter.notifyDataSetChanged();
                pageNumber = 1;
                filterCode = "";
                actionType = "";
                loadClients(searchEdit.getText().toString(), pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, scheduledDate, batchId);
                break;

            case R.id.actionButton:
                // For a diet plan, the date sheet opens and the assignment starts in
                // onDateSelected. actionType is set now so that call takes the assignDiet branch.
                if (screenType.equalsIgnoreCase("assignDiet")) {
                    actionType = screenType;
                    try {
                        DateSelectSheet selectSheet = new DateSelectSheet();
                        selectSheet.setCancelable(false);
                        selectSheet.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                } else if (screenType.equalsIgnoreCase("assignWorkout")) {
                    // The selection, plan and days are captured now and handed to the confirm
                    // listener, so reassigning the fields later does not change this dialog's
                    // request.
                    actionType = screenType;
                    final String clientIds = selectedClientIds;
                    final String assignPlanId = planId;
                    final String assignDays = workoutPlanDays;
                    try {
                        // Both lists are emptied before the dialog is built, so reopening it
                        // starts with no days chosen and weekDayNames is not filled twice.
                        selectedWeekDays.clear();
                        weekDayNames.clear();
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GymClientsActivity.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView = inflater.inflate(R.layout.dialog_select_assign_date, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(false);
                        AlertDialog alertDialog = dialogBuilder.create();

                        RelativeLayout rootLayout = dialogView.findViewById(R.id.dialogRootLayout);
                        TextView mondayText = dialogView.findViewById(R.id.mondayText);
                        CheckBox mondayCheckBox = dialogView.findViewById(R.id.mondayCheckBox);
                        TextView tuesdayText = dialogView.findViewById(R.id.tuesdayText);
                        CheckBox tuesdayCheckBox = dialogView.findViewById(R.id.tuesdayCheckBox);
                        TextView wednesdayText = dialogView.findViewById(R.id.wednesdayText);
                        CheckBox wednesdayCheckBox = dialogView.findViewById(R.id.wednesdayCheckBox);
                        TextView thursdayText = dialogView.findViewById(R.id.thursdayText);
                        CheckBox thursdayCheckBox = dialogView.findViewById(R.id.thursdayCheckBox);
                        TextView fridayText = dialogView.findViewById(R.id.fridayText);
                        CheckBox fridayCheckBox = dialogView.findViewById(R.id.fridayCheckBox);
                        TextView saturdayText = dialogView.findViewById(R.id.saturdayText);
                        CheckBox saturdayCheckBox = dialogView.findViewById(R.id.saturdayCheckBox);
                        TextView sundayText = dialogView.findViewById(R.id.sundayText);
                        CheckBox sundayCheckBox = dialogView.findViewById(R.id.sundayCheckBox);
                        EditText dateEdit = dialogView.findViewById(R.id.startDateEdit);
                        TextView assignText = dialogView.findViewById(R.id.assignText);
                        TextView cancelText = dialogView.findViewById(R.id.cancelText);

                        weekDayNames.add("Mon");
                        weekDayNames.add("Tue");
                        weekDayNames.add("Wed");
                        weekDayNames.add("Thu");
                        weekDayNames.add("Fri");
                        weekDayNames.add("Sat");
                        weekDayNames.add("Sun");

                        // The start date defaults to today in dd/MM/yyyy.
                        dateEdit.setText(CommonUtils.formatDate(new Date(), "dd/MM/yyyy"));

                        // Each day's checkbox gets its own listener class, built with this
                        // activity and that checkbox.
                        mondayCheckBox.setOnCheckedChangeListener(new MondayCheckListener(GymClientsActivity.this, mondayCheckBox));
                        tuesdayCheckBox.setOnCheckedChangeListener(new GymClientsCheckListener1(GymClientsActivity.this, tuesdayCheckBox));
                        wednesdayCheckBox.setOnCheckedChangeListener(new GymClientsCheckListener2(GymClientsActivity.this, wednesdayCheckBox));
                        thursdayCheckBox.setOnCheckedChangeListener(new GymClientsCheckListener3(GymClientsActivity.this, thursdayCheckBox));
                        fridayCheckBox.setOnCheckedChangeListener(new GymClientsCheckListener4(GymClientsActivity.this, fridayCheckBox));
                        saturdayCheckBox.setOnCheckedChangeListener(new GymClientsCheckListener5(GymClientsActivity.this, saturdayCheckBox));
                        sundayCheckBox.setOnCheckedChangeListener(new GymClientsCheckListener6(GymClientsActivity.this, sundayCheckBox));

                        dateEdit.setOnClickListener(new GymClientsDatePickerClickListener(GymClientsActivity.this, dateEdit));

                        // rootLayout here is the dialog's own layout, shadowing the field. It goes
                        // to the confirm listener along with the dialog to close and the captured
                        // request values.
                        assignText.setOnClickListener(new GymClientsSelectionConfirmListener(GymClientsActivity.this, assignDays, dateEdit, alertDialog, clientIds, assignPlanId, rootLayout));
                        cancelText.setOnClickListener(new DialogDismissClickListener(GymClientsActivity.this, alertDialog));
                        alertDialog.show();
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                } else if (screenType.equalsIgnoreCase("startLiveSession")) {
                    // A live session needs no further input, so loadClients returns the selection
                    // at once. An empty scheduledDate is passed.
                    actionType = screenType;
                    loadClients(searchQuery, pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter, "", batchId);
                }
                break;
        }
    }

    @Override
    public void onDateSelected(String selectedDate) {
        try {
            scheduledDate = selectedDate;
            loadClients(searchEdit.getText().toString(), pageNumber, filterCode, actionType, planStatus, selectedClientIds, planId, extraFilter, planFilter,scheduledDate, batchId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that may still be showing when the screen is destroyed.
        CommonUtils.dismissProgress(GymClientsActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events posted while the screen is stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // A page still loading would answer while unregistered: it is cancelled, and the next
        // scroll after the return asks for it again.
        if (isPageLoading && ClientRepository.gymClientCall != null) {
            ClientRepository.gymClientCall.cancel();
            CommonUtils.hideViews(progressView);
            isPageLoading = false;
            // Example: with page 3 in flight, pageNumber drops back to 2, and the next bottom
            // scroll raises it to 3 again.
            pageNumber -= 1;
        }
    }
}
