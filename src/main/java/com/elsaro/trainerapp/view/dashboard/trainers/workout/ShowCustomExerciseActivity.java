/*
 * Shows the trainer's custom exercises as a paged, searchable, filterable list, and handles
 * adding, deleting and upload progress. onCreate wires the views, asks for the body part and
 * category lists, and then loads page 1. List, delete and filter requests are built in
 * loadExercises, and their results come back as EventBus events, which onSuccessEvent, update and
 * onErrorEvent handle. The fields page, filterType, searchText, bodyPartFilter and categoryFilter
 * hold the current query. exerciseList is the same list object the adapter shows, so it is cleared
 * and appended in place.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.general.ExerciseFilterBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseListAdapter3;
import com.elsaro.trainerapp.viewmodel.trainer.requests.CustomExerciseListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.SimpleResponseCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Acts as the click listener for its own buttons, as the filter sheet's listener, and as the
 * application's upload listener, which onCreate registers.
 */
public class ShowCustomExerciseActivity extends AppCompatActivity implements View.OnClickListener, ExerciseFilterBottomSheet.FilterSelectListener, AppApplication.UploadListener {
    public static final int defaultFlag = 0;
    public TextView titleText, emptyText, subtitleText;
    public Intent addIntent;
    public ImageView filterButton;
    public TextView filterLabel, clearFilterButton;
    public LinearLayout filterLayout;
    public EditText searchEdit;
    /**
     * One-based page of the list request. It is reset to 1 whenever the list is rebuilt, and only
     * the scroll listener increments it.
     */
    public int page = 1;
    /**
     * Total exercise count the server reports for the current query. It is set only from non-empty
     * responses and compared with the adapter's item count to decide whether another page exists.
     */
    public int totalCount;
    /**
     * Created in onCreate and handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    public ArrayList<CustomExerciseListDO.CustomExerciseList> exerciseList;
    public LinearLayoutManager layoutManager;
    public ExerciseListAdapter3 exerciseAdapter;
    public LinearLayout addButton;
    public RecyclerView exerciseRecyclerView;
    /**
     * filterType is the request type passed to loadExercises: "" for the list and "filter" during
     * setup. selectedId is set when a delete dialog opens. customerUserId stays null when the
     * intent has no such extra.
     */
    public String filterType = "", selectedId = "", bodyPartFilter = "", categoryFilter = "", filterName = "", searchText = "", checkInId, customerUserId;
    public TextView headerText;
    public NestedScrollView scrollView;
    public boolean makeSilentCall = false;
    public ImageButton backButton;
    /**
     * Parallel lists: names.get(i) is shown for ids.get(i). They are filled by the
     * BodyPartCategoryListDO event and shared with the filter sheet.
     */
    public ArrayList<String> bodyPartNames = new ArrayList<>(), bodyPartIds = new ArrayList<>(), categoryNames = new ArrayList<>(), categoryIds = new ArrayList<>();
    public SpinKitView loadingView;
    public RelativeLayout bottomLayout, rootLayout;
    public AppApplication application;
    public TextView bottomText;
    public ProgressBar progressBar;
    public ImageView cancelUploadButton;

    /**
     * Runs one of three requests chosen by type: "" fetches a page of the custom exercise list,
     * "delete" deletes the exercise whose id is passed as exerciseId, and "filter" fetches the body
     * part and category lists. Any other type sends nothing. Any exception is only logged.
     */
    public final void loadExercises(int page, String exerciseId, String type, String bodyPartFilter, String categoryFilter, String searchText) {
        try {
            TrainerWorkoutBo bo = new TrainerWorkoutBo(this);
            // Only the list branch stores its call in pendingCall. Cancelling it first means that
            // rapid searches or refreshes leave just the newest list request running, so stale
            // pages are not appended.
            if (TrainerWorkoutBo.pendingCall != null) {
                TrainerWorkoutBo.pendingCall.cancel();
                TrainerWorkoutBo.pendingCall = null;
            }
            if (type.equalsIgnoreCase("")) {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(loadingView);
                // The trainer id comes from preferences and falls back to "0" when none is stored.
                TrainerWorkoutBo.pendingCall = TrainerWorkoutBo.api.showCustomExerciseList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), page, bodyPartFilter, categoryFilter, searchText);
                TrainerWorkoutBo.pendingCall.enqueue(new CustomExerciseListCallback(bo));
            } else {
                if (type.equalsIgnoreCase("delete")) {
                    CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                    // The delete call is not kept in pendingCall, so a later list request cannot
                    // cancel a delete.
                    TrainerWorkoutBo.api.deleteCustomExerciseList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", exerciseId).enqueue(new SimpleResponseCallback(bo));
                } else if (type.equalsIgnoreCase("filter")) {
                    bo.getBodyPartCategoryExercise();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void refreshExercises() {
        // Needs exerciseList to exist already, so in onCreate this runs only after the list and
        // adapter are created.
        exerciseList.clear();
        page = 1;
        filterType = "";
        loadExercises(page, selectedId, "", bodyPartFilter, categoryFilter, searchText);
    }

    public final void showExercises(CustomExerciseListDO response) {
        try {
            // The "Showing only" label appears only for list results while filterName is
            // non-empty. Otherwise the filter strip is hidden.
            if (filterType.equalsIgnoreCase("")) {
                if (!filterName.equalsIgnoreCase("")) {
                    filterLabel.setText("Showing only " + filterName);
                    filterLayout.setVisibility(View.VISIBLE);
                } else {
                    filterLayout.setVisibility(View.GONE);
                }
            } else {
                filterLayout.setVisibility(View.GONE);
            }
            // An empty page 1 shows the empty message. An empty later page changes nothing, so the
            // rows already loaded stay visible.
            if (response.getCustomExerciseList().size() == 0) {
                if (page == 1) {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No exercise found");
                    exerciseRecyclerView.setVisibility(View.GONE);
                }
            } else {
                emptyText.setVisibility(View.GONE);
                exerciseRecyclerView.setVisibility(View.VISIBLE);
                // totalCount is updated from every non-empty page, so the paging check uses the
                // server's latest count.
                totalCount = response.getTotalCount();
                for (int i = 0; i < response.getCustomExerciseList().size(); i++) {
                    exerciseList.add(response.getCustomExerciseList().get(i));
                }
                exerciseAdapter.notifyDataSetChanged();
                // The filter button is shown only once at least one exercise has arrived.
                filterButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Request code 1 matches the add screen started below. Only a RESULT_OK return reloads
        // from page 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refreshExercises();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addButton:
                addIntent = new Intent(this, AddCustomExerciseActivity.class);
                addIntent.putExtra("mode", "add");
                addIntent.putExtra("isMultiExercise", false);
                startActivityForResult(addIntent, 1);
                break;
            case R.id.backButton:
                finish();
                break;
            case R.id.filterBtn:
                // The sheet opens only after the body part or category lists have loaded. Before
                // that, a tap does nothing.
                if (bodyPartNames.size() > 0 || categoryNames.size() > 0) {
                    // These static fields receive references to this activity's lists, not copies.
                    // Later clear and add calls on the lists are therefore seen through them.
                    ExerciseFilterBottomSheet.filterNames = bodyPartNames;
                    ExerciseFilterBottomSheet.exerciseNames = categoryNames;
                    ExerciseFilterBottomSheet.filterIds = bodyPartIds;
                    ExerciseFilterBottomSheet.exerciseIds = categoryIds;
                    ExerciseFilterBottomSheet filterBottomSheet = new ExerciseFilterBottomSheet();
                    filterBottomSheet.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.clearFilterBtn:
                // Clears both filters and the label, then reloads page 1 with the current search
                // text kept.
                filterType = "";
                filterName = "";
                page = 1;
                bodyPartFilter = "";
                categoryFilter = "";
                exerciseList.clear();
                loadExercises(page, selectedId, filterType, bodyPartFilter, categoryFilter, searchText);
                break;
            case R.id.cancelUploadButton:
                // The upload is cancelled only when the user confirms with the positive button.
                CommonUtils.showConfirmDialog(this, "Are you sure you want to cancel this upload?", "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Cancelling only affects an upload whose call is still held in
                            // TrainerWorkoutBo.customExerciseCall. If there is none, "Yes" does nothing.
                            Call<BaseResponseDO> uploadCall = TrainerWorkoutBo.customExerciseCall;
                            if (uploadCall != null) {
                                uploadCall.cancel();
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on live builds only, so their window content is kept out of
        // screenshots and non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_show_custom_exercise);
        try {
            bottomLayout = findViewById(R.id.bottomLayout);
            scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.titleText);
            backButton = findViewById(R.id.backButton);
            exerciseRecyclerView = findViewById(R.id.exerciseRecyclerView);
            emptyText = findViewById(R.id.emptyText);
            addButton = findViewById(R.id.addButton);
            subtitleText = findViewById(R.id.subtitleText);
            filterButton = findViewById(R.id.filterBtn);
            filterLayout = findViewById(R.id.filterLayout);
            filterLabel = findViewById(R.id.filterLabel);
            clearFilterButton = findViewById(R.id.clearFilterBtn);
            searchEdit = findViewById(R.id.searchEdit);
            loadingView = findViewById(R.id.loadingView);
            headerText = findViewById(R.id.headerText);
            rootLayout = findViewById(R.id.rootLayout);
            bottomText = findViewById(R.id.bottomText);
            progressBar = findViewById(R.id.progressBar);
            cancelUploadButton = findViewById(R.id.cancelUploadButton);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            clearFilterButton.setOnClickListener(this);
            cancelUploadButton.setOnClickListener(this);

            CommonUtils.hideViews(titleText);
            headerText.setText(getResources().getString(R.string.exercise));
            application = (AppApplication) getApplication();
            // Registers this activity to receive doPublish and hideBottomLayout calls for uploads.
            application.uploadListener = this;
            // The upload panel starts out visible only when AppApplication.canAddNotes is set.
            // doPublish shows it again while progress arrives.
            if (AppApplication.canAddNotes) {
                CommonUtils.showViews(rootLayout);
            } else {
                CommonUtils.hideViews(rootLayout);
            }

            // Without a checkInId extra, the id falls back to AppApplication.checkedInId.
            if (getIntent().hasExtra("checkInId")) {
                checkInId = getIntent().getStringExtra("checkInId");
            } else {
                checkInId = AppApplication.checkedInId;
            }
            // makeSilentCall stays false unless the intent carries the extra. Like checkInId and
            // customerUserId, it is passed on to the adapter.
            if (getIntent().hasExtra("makeSilentCall"))
                makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);

            if (getIntent().hasExtra("customerUserId")) {
                customerUserId = getIntent().getStringExtra("customerUserId");

            }
            CommonUtils.applyFontLight(this, titleText, subtitleText);

            // The body part and category request is sent first. refreshExercises at the end of
            // onCreate then sets filterType back to "" and sends the list request.
            filterType = "filter";

            loadExercises(page, selectedId, "filter", bodyPartFilter, categoryFilter, searchText);

            // Must be created before refreshExercises runs, because that method clears this list.
            exerciseList = new ArrayList<>();
            exerciseAdapter = new ExerciseListAdapter3(this, exerciseList, customerUserId, checkInId, makeSilentCall, new ItemActionListener() {
                @Override
                public void onFilterApplied(View view, String id, String name) {
                    try {
                        selectedId = id;
                        // This callback opens a delete confirmation for the tapped exercise id.
                        // The id is also kept in selectedId, which loadExercises uses as
                        // exerciseId for the "delete" type.
                        CommonUtils.showConfirmDialogWithOptions(ShowCustomExerciseActivity.this, getApplicationContext().getResources().getString(R.string.action_delete), "Delete", "Yes", "No", new DeleteExerciseDialogListener(ShowCustomExerciseActivity.this, id), true, false);
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                }

                @Override
                public void onItemChosen(View view, int position, String value, int count) {

                }

                @Override
                public void onItemToggled(View view, String id, String name, boolean checked) {

                }

                @Override
                public void onAdvancedFilter(View view, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, int position, String extra) {

                }
            });
            exerciseRecyclerView.setAdapter(exerciseAdapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            exerciseRecyclerView.setLayoutManager(layoutManager);
            exerciseRecyclerView.setHasFixedSize(true);
            // Load the next page when scrolled down to the end of the content
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child of the scroll view holds the content, and its measured height
                    // shows where the bottom is.
                    View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                    if (view != null) {
                        // This is the bottom when scrollY reaches the content height minus the
                        // viewport height while scrolling down. For example, with content 3000 and
                        // viewport 1200, it is true once scrollY is at least 1800 and greater than
                        // oldScrollY.
                        if (scrollY >= view.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                            // Another page is fetched only when fewer items are loaded than
                            // totalCount and the last visible row is the last loaded row. For
                            // example, with totalCount 25, 10 items, first visible 4 and 6
                            // visible, 6 + 4 >= 10, so page goes to 2.
                            if ((totalItemCount < totalCount) && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                page++;
                                loadExercises(page, selectedId, filterType, bodyPartFilter, categoryFilter, searchText);
                            }
                        }
                    }
                }
            });
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    // Text of two or more characters starts a new search from page 1. Clearing the
                    // field reloads without search text. A single character sends nothing, and the
                    // shown list stays as it was.
                    if (charSequence.length() >= 2) {
                        // Clearing and notifying before the request empties the screen at once, so
                        // old rows do not sit beside the new results.
                        exerciseList.clear();
                        page = 1;
                        filterType = "";
                        searchText = String.valueOf(charSequence);
                        exerciseAdapter.notifyDataSetChanged();
                        loadExercises(page, selectedId, filterType, bodyPartFilter, categoryFilter, searchText);
                    } else if (charSequence.length() == 0) {
                        exerciseList.clear();
                        page = 1;
                        filterType = "";
                        searchText = "";
                        exerciseAdapter.notifyDataSetChanged();
                        loadExercises(page, selectedId, filterType, bodyPartFilter, categoryFilter, searchText);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Runs last, after the adapter and listeners are set, and sends the page 1 list
            // request.
            refreshExercises();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from a delete, so it does not outlive the
        // activity.
        CommonUtils.dismissProgress(ShowCustomExerciseActivity.this);
    }

    /**
     * Upload progress from the application, in percent. It arrives on the upload's thread, so the
     * views are updated on the main thread.
     */
    public void doPublish(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showViews(rootLayout, progressBar);
                progressBar.setProgress(progress);
                bottomText.setText("Uploading video " + progress + "%");
            }
        });
    }

    /**
     * Called by the application when the upload has finished or failed: the upload panel shown
     * while canAddNotes is set goes away.
     */
    public void hideBottomLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtils.hideViews(rootLayout);
            }
        });
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are posted for any screen. Only those whose class name equals this
        // activity's are handled here.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(ShowCustomExerciseActivity.this);
            CommonUtils.hideViews(loadingView);
            CommonUtils.showSnackbarWithAction(bottomLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry resends the request using the page, filter and search state as
                    // they are at tap time.
                    loadExercises(page, selectedId, filterType, bodyPartFilter, categoryFilter, searchText);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while started, and onStop unregisters. A response that arrives
        // while the activity is stopped is therefore not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(CustomExerciseListDO response) {
        // Hides the spinner that the list branch of loadExercises showed, and closes any progress
        // dialog before rendering.
        CommonUtils.hideViews(loadingView);
        CommonUtils.dismissProgress(ShowCustomExerciseActivity.this);
        try {
            showExercises(response);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void update(IdResponseDO idResponseDO) {
        // An IdResponseDO event rebuilds the list from page 1 with the current filters and search.
        exerciseList.clear();
        page = 1;
        filterType = "";
        loadExercises(page, selectedId, "", bodyPartFilter, categoryFilter, searchText);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        // A BaseResponseDO event closes the progress dialog and reloads the list from page 1, so a
        // removed exercise disappears from the screen.
        CommonUtils.hideViews(loadingView);
        CommonUtils.dismissProgress(ShowCustomExerciseActivity.this);
        try {
            exerciseList.clear();
            page = 1;
            filterType = "";
            loadExercises(page, selectedId, "", bodyPartFilter, categoryFilter, searchText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> list) {
        // A List event only closes the progress dialog and leaves the shown exercises unchanged.
        CommonUtils.dismissProgress(ShowCustomExerciseActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO BodyPartCategoryListDO) {
        CommonUtils.dismissProgress(ShowCustomExerciseActivity.this);
        try {
            // The lists are cleared in place, not replaced, so the filter sheet's static
            // references still point at the refreshed data.
            bodyPartNames.clear();
            bodyPartIds.clear();
            categoryNames.clear();
            categoryIds.clear();
            if (BodyPartCategoryListDO.getBodyPartsList().size() != 0) {
                // When the server returns body parts, index 0 becomes the "all" entry with id "",
                // the same empty value that means no body part filter. For example, two body parts
                // give names [all, A, B] and ids ["", idA, idB].
                bodyPartNames.add(getResources().getString(R.string.all_body_parts));
                bodyPartIds.add("");
                for (int i = 0; i < BodyPartCategoryListDO.getBodyPartsList().size(); i++) {
                    bodyPartNames.add(BodyPartCategoryListDO.getBodyPartsList().get(i).getBodyPartName());
                    bodyPartIds.add(BodyPartCategoryListDO.getBodyPartsList().get(i).getBodyPartId());
                }
            }
            if (BodyPartCategoryListDO.getCategoryList().size() != 0) {
                // Categories get the same leading "all" entry with an empty id. Their ids are
                // turned into strings so they fit the string id list.
                categoryNames.add(getResources().getString(R.string.all_categories));
                categoryIds.add("");
                for (int j = 0; j < BodyPartCategoryListDO.getCategoryList().size(); j++) {
                    categoryNames.add(BodyPartCategoryListDO.getCategoryList().get(j).getCategoryName());
                    categoryIds.add(String.valueOf(BodyPartCategoryListDO.getCategoryList().get(j).getCategoryId()));
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
