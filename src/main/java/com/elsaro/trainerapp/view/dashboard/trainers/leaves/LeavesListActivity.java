/*
 * Shows a trainer's leaves as a paged list, with four summary counts and an optional date-range
 * filter. Every load goes through loadLeaves, which shows progress and asks trainerBO for the
 * current page. The result arrives in onTrainerLeaveListLoaded, which fills the counts and appends
 * rows to the shared leaves list. onResume, a cancelled leave and clearing the filter each empty
 * the list, reset page to 1 and reload. Scrolling to the bottom of the NestedScrollView raises
 * page and loads the next page. Failed requests for the list or cancel endpoints arrive in
 * onRequestFailed, which dismisses the progress indicator and shows an error.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.adapter.LeavesAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.bottomSheet.LeaveBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class LeavesListActivity extends AppCompatActivity implements View.OnClickListener, TrainerBO.TrainerResultListener, LeavesAdapter.LeaveActionListener, LeaveBottomSheet.LeaveBottomSheetListener {

    public RelativeLayout errorLayout;
    public ImageButton backButton, filterButton;
    public TextView clearFilterButton, dateRangeText;
    public TextView listHeader;
    public LinearLayout listContainer;
    public NestedScrollView scrollView;
    public RelativeLayout dateRangeLayout;
    public TextView emptyText;

    public TextView totalLeavesText, totalLeavesLabel;
    public TextView totalPaidLeavesText, paidLeavesLabel;
    public TextView totalUnpaidLeavesText, unpaidLeavesLabel;
    public TextView totalPendingLeavesText, pendingLeavesLabel;

    public RecyclerView leavesRecycler;
    public FloatingActionButton addLeaveButton;
    public LeavesAdapter leaveAdapter;
    public TrainerLeaveListDO leaveListResponse;
    public TrainerBO trainerBO;
    /**
     * Rows shown by the adapter, which is built over this list. The activity only clears or
     * appends to it and then calls notifyDataSetChanged, so every change here must be followed by
     * that call.
     */
    public ArrayList<TrainerLeaveListDO.Leaves> leaves = new ArrayList<TrainerLeaveListDO.Leaves>();
    /**
     * Filter bounds sent with each list request. Empty means no filter. When both are set they are
     * parsed with the yyyy-MM-dd pattern for the range banner.
     */
    public String startDate = "", endDate = "";
    public LinearLayoutManager layoutManager;
    /**
     * page is the 1-based page to request next. totalCount is the server's total row count,
     * updated only from a non-empty page and used to decide whether more pages remain.
     */
    public int page = 1, totalCount;

    public static final int NO_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaves_list);
        try {
            errorLayout = findViewById(R.id.errorLayout);
            backButton = findViewById(R.id.backButton);
            filterButton = findViewById(R.id.filterButton);

            scrollView = findViewById(R.id.scrollView);
            dateRangeLayout = findViewById(R.id.dateRangeLayout);
            clearFilterButton = findViewById(R.id.clearFilterButton);
            dateRangeText = findViewById(R.id.dateRangeText);
            emptyText = findViewById(R.id.emptyText);

            listHeader = findViewById(R.id.listHeader);
            listContainer = findViewById(R.id.listContainer);

            totalLeavesText = findViewById(R.id.totalLeavesText);
            totalLeavesLabel = findViewById(R.id.totalLeavesLabel);

            totalPaidLeavesText = findViewById(R.id.totalPaidLeavesText);
            paidLeavesLabel = findViewById(R.id.paidLeavesLabel);

            totalUnpaidLeavesText = findViewById(R.id.totalUnpaidLeavesText);
            unpaidLeavesLabel = findViewById(R.id.unpaidLeavesLabel);

            totalPendingLeavesText = findViewById(R.id.totalPendingLeavesText);
            pendingLeavesLabel = findViewById(R.id.pendingLeavesLabel);

            LinearLayout totalLeavesLayout = findViewById(R.id.totalLeavesLayout);
            LinearLayout paidLeavesLayout = findViewById(R.id.paidLeavesLayout);
            LinearLayout unpaidLeavesLayout = findViewById(R.id.unpaidLeavesLayout);
            LinearLayout pendingLeavesLayout = findViewById(R.id.pendingLeavesLayout);

            leavesRecycler = findViewById(R.id.leavesRecycler);
            addLeaveButton = findViewById(R.id.addLeaveButton);

            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            clearFilterButton.setOnClickListener(this);
            addLeaveButton.setOnClickListener(this);

            // Everything stays hidden until the first response arrives, so an empty screen never
            // flashes before data.
            CommonUtils.hideViews(scrollView, leavesRecycler, emptyText, dateRangeLayout);

            trainerBO = new TrainerBO(LeavesListActivity.this);
            // Without this, trainerBO's results would not reach the callbacks below.
            trainerBO.listener = this;

            leaveAdapter = new LeavesAdapter(LeavesListActivity.this, leaves, this);
            layoutManager = new LinearLayoutManager(LeavesListActivity.this, LinearLayoutManager.VERTICAL, false);
            leavesRecycler.setLayoutManager(layoutManager);

            leavesRecycler.setHasFixedSize(true);
            leavesRecycler.setAdapter(leaveAdapter);

            // Load the next page when the user has scrolled to the bottom of the NestedScrollView
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The paging check runs only while the scroll view has content to measure.
                    if (StringOps.getChildFromEnd(v, -1) != null) {
                        // Check if the user has scrolled down to the bottom of the content
                        if (scrollY >= (StringOps.getChildHeightFromEnd(v, -1) - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                            // Get the item counts from the layout manager
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItems = layoutManager.getItemCount();
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                            // Load the next page if more items remain on the server and the end of the loaded list is visible
                            if ((totalItems <= totalCount - 1) && ((visibleItemCount + firstVisibleItemPosition) >= totalItems)) {
                                // page must be raised before loadLeaves, because loadLeaves sends
                                // whatever page currently holds.
                                page++;
                                loadLeaves();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the progress indicator and requests the current page with the current filter; the
     * matching callback or onRequestFailed dismisses it.
     */
    public final void loadLeaves() {
        try {
            CommonUtils.showProgress(LeavesListActivity.this);
            trainerBO.getTrainerLeaveList(startDate, endDate, page);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load also happens here, because onResume follows onCreate. Coming back from
        // RequestLeaveActivity therefore always reloads the list from page 1.
        leaves.clear();
        leaveAdapter.notifyDataSetChanged();
        page = 1;
        loadLeaves();
    }

    @Override
    public void onLeaveCancelled(BaseResponseDO response) {
        // Dismisses the progress indicator that LeaveDeleteListener showed, then refetches from
        // page 1 so the cancelled leave's new state is shown.
        CommonUtils.dismissProgress(LeavesListActivity.this);
        leaves.clear();
        leaveAdapter.notifyDataSetChanged();
        page = 1;
        loadLeaves();
    }

    @Override
    public void onBatchListLoaded(BatchListDO batchList) {

    }

    @Override
    public void onTrainerLeaveListLoaded(TrainerLeaveListDO response) {
        CommonUtils.dismissProgress(LeavesListActivity.this);
        // The scroll view is revealed on every successful response, even when the list turns out
        // to be empty.
        CommonUtils.showViews(scrollView);
        try {
            leaveListResponse = response;

            // Show the date layout only if the start date and end date are given
            if (startDate != null && !startDate.equalsIgnoreCase("") && endDate != null && !endDate.equalsIgnoreCase("")) {
                CommonUtils.showViews(dateRangeLayout);
                // Turns the yyyy-MM-dd filter bounds into the dd MMM, yyyy form for the banner.
                String startDateEdited = CommonUtils.formatDate(CommonUtils.parseDate(startDate, "yyyy-MM-dd"), "dd MMM, yyyy");
                String endDateEdited = CommonUtils.formatDate(CommonUtils.parseDate(endDate, "yyyy-MM-dd"), "dd MMM, yyyy");
                dateRangeText.setText("Showing from " + startDateEdited + " to " + endDateEdited);
            } else {
                CommonUtils.hideViews(dateRangeLayout);
            }

            // Each summary count shows the server's text as given, or "--" when it is null or
            // empty.
            if (leaveListResponse.getTotalLeaves() != null && !leaveListResponse.getTotalLeaves().equalsIgnoreCase("")) {
                totalLeavesText.setText(leaveListResponse.getTotalLeaves());
            } else {
                totalLeavesText.setText("--");
            }

            if (leaveListResponse.getTotalPaidLeaves() != null && !leaveListResponse.getTotalPaidLeaves().equalsIgnoreCase("")) {
                totalPaidLeavesText.setText(leaveListResponse.getTotalPaidLeaves());
            } else {
                totalPaidLeavesText.setText("--");
            }

            if (leaveListResponse.getTotalUnpaidLeaves() != null && !leaveListResponse.getTotalUnpaidLeaves().equalsIgnoreCase("")) {
                totalUnpaidLeavesText.setText(leaveListResponse.getTotalUnpaidLeaves());
            } else {
                totalUnpaidLeavesText.setText("--");
            }

            if (leaveListResponse.getTotalPendingLeaves() != null && !leaveListResponse.getTotalPendingLeaves().equalsIgnoreCase("")) {
                totalPendingLeavesText.setText(leaveListResponse.getTotalPendingLeaves());
            } else {
                totalPendingLeavesText.setText("--");
            }

            // If the leave list response has zero length
            if (leaveListResponse.getLeaves().size() == 0) {
                // If the data is in the first page
                if (page == 1) {
                    // On later pages an empty response leaves the rows already loaded in place.
                    CommonUtils.hideViews(leavesRecycler, listHeader, listContainer);
                    CommonUtils.showViews(emptyText);
                }
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(leavesRecycler, listHeader, listContainer);

                // A non-numeric total count throws here, before addAll, so that page's rows are
                // dropped and the exception is logged by the catch below.
                totalCount = Integer.parseInt(response.getTotalCount());
                // Appends rather than replaces, so page 2 adds to page 1's rows. Resetting the
                // list is left to the callers that set page back to 1.
                leaves.addAll(leaveListResponse.getLeaves());

                // Logs the mode and type of every row in the whole list each time a page arrives.
                for (int i = 0; i < leaves.size(); i++) {
                    AppLog.logError("Data " + leaves.get(i).getLeaveMode());
                    AppLog.logError("Data " + leaves.get(i).getLeaveType());
                    AppLog.logError("Data -----");
                }

                leaveAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDataReceived(BaseResponseDO response) {

    }

    @Override
    public void onResponseReceived(BaseResponseDO response) {

    }

    @Override
    public void onLeaveAdded(BaseResponseDO response) {

    }

    @Override
    public void onLogoutSuccess(BaseResponseDO response) {

    }

    @Override
    public void onRequestFailed(String url) {
        try {
            // A null url throws in the switch and is only logged by the catch below, leaving the
            // progress indicator showing.
            switch (url) {
                // The list and cancel endpoints are handled here; errors for other URLs are
                // ignored by this screen.
                case "cancel-trainer-leave/":
                    CommonUtils.dismissProgress(LeavesListActivity.this);
                    CommonUtils.showErrorToast(LeavesListActivity.this, "Something went wrong");
                    break;
                case "trainer-leave-lists/":
                    CommonUtils.dismissProgress(LeavesListActivity.this);
                    // RETRY calls loadLeaves with page unchanged, so after a failed scroll load
                    // the same page number is requested again.
                    CommonUtils.showSnackbarWithAction(errorLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadLeaves();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.filterButton:
                // Opens the filter sheet. The chosen range is expected back through
                // LeaveBottomSheetListener.
                LeaveBottomSheet bottomSheet = new LeaveBottomSheet();
                bottomSheet.show(getSupportFragmentManager(), "");
                break;
            case R.id.clearFilterButton:
                // Clearing both bounds makes the next response hide the date-range banner. The
                // reload starts from an empty list at page 1.
                startDate = "";
                endDate = "";
                leaves.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                loadLeaves();
                break;
            case R.id.addLeaveButton:
                // No result is read back; the list refreshes itself in onResume when this screen
                // returns.
                startActivity(new Intent(LeavesListActivity.this, RequestLeaveActivity.class));
                break;
            default:
                break;
        }
    }
}
