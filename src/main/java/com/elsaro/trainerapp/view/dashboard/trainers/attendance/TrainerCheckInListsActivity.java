/*
 * Lists the trainer's check-ins page by page, with a context menu that switches the period filter
 * sent to the server. onResume and each filter change clear the list and request page 1 through
 * fetchPage. Results arrive over EventBus in onSuccessEvent, which appends them and records the
 * server's total count. The scroll listener asks for the next page once the user reaches the last
 * row while fewer than totalCount rows are loaded. filterKey, currentPage, totalCount and
 * attendanceLogs are shared by all of these steps.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.attendance;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO.TrainerAttendanceLog;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.adapter.AttendanceLogAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is trainer check-ins lists, here we are getting the all the check-ins made by the user, for more data we
 * implemented scroll down pagination, so if user reached the bottom of the page then we are calling the next page from
 * server based on 'totalCount' and page no (i.e) currentPage
 */

public class TrainerCheckInListsActivity extends AppCompatActivity implements View.OnClickListener {

  public ImageButton backButton;

  public RelativeLayout rootLayout;
  public TextView filterLabel;
  public Button filterButton;

  public RecyclerView logList;
  public AttendanceLogAdapter logAdapter;
  public LinearLayoutManager layoutManager;

  /**
   * The period key sent to the server: "All", "CurrentWeek", "CurrentMonth", "LastWeek" or
   * "LastMonth".
   */
  public String filterKey = "All";
  /**
   * Menu labels in display order; onCreateContextMenu uses each label's position as its menu item
   * id.
   */
  public List<String> filterOptions = new ArrayList<>();

  /**
   * Shared with the adapter, so pages are appended to this same list rather than replacing it.
   */
  public ArrayList<TrainerAttendanceLog> attendanceLogs;

  public TextView emptyText;

  /**
   * Position of the active label in filterOptions; 0 is "Total Attendance", which matches the
   * initial "All" key.
   */
  public int selectedFilter = 0;
  public int currentPage = 1;
  /**
   * Zero until the first non-empty response, which keeps the load-more check from passing before
   * that.
   */
  public int totalCount;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // window flag for prevent captures
    if (AppApplication.isLiveBuild) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    setContentView(R.layout.activity_trainer_check_in_lists);

    try {

      rootLayout = findViewById(R.id.rootLayout);
      backButton = findViewById(R.id.backButton);

      LinearLayout filterView = findViewById(R.id.filterView);

      filterLabel = findViewById(R.id.filterLabel);
      filterButton = findViewById(R.id.filterButton);

      logList = findViewById(R.id.recyclerView);

      emptyText = findViewById(R.id.emptyText);

      // filter options, we are showing all check-ins by default, if user select any filter option then we will filter
      // data based on filter option
      filterOptions.add("Total Attendance");
      filterOptions.add("This Week's Attendance");
      filterOptions.add("This Month's Attendance");
      filterOptions.add("Last Week's Attendance");
      filterOptions.add("Last Month's Attendance");

      String defaultOption;

      int index;

      // The key is translated to an index and then to a label, using the same index scheme as
      // onContextItemSelected. filterKey is still "All" here, so the default branches give "Total
      // Attendance".
      switch (filterKey) {

        case "CurrentMonth":

          index = 1;
          break;

        case "CurrentWeek":

          index = 0;
          break;

        case "LastMonth":

          index = 3;
          break;

        case "LastWeek":

          index = 2;
          break;

        default:

          index = -1;
          break;

      }

      switch (index) {

        case 0:

          defaultOption = "This Week's Attendance";
          break;

        case 1:

          defaultOption = "This Month's Attendance";
          break;

        case 2:

          defaultOption = "Last Week's Attendance";
          break;

        case 3:

          defaultOption = "Last Month's Attendance";
          break;

        default:

          defaultOption = "Total Attendance";
          break;
      }

      filterLabel.setText(defaultOption);

    } catch (Exception ex) {

      // If setup fails, the screen falls back to the unfiltered key and its label.
      filterKey = "All";
      filterLabel.setText("Total Attendance");
      AppLog.logError(ex.getLocalizedMessage());
    }

    // Needed for openContextMenu in onClick to show the menu built by onCreateContextMenu.
    registerForContextMenu(filterButton);

    CommonUtils.applyFontLight(this, filterLabel, filterButton);

    attendanceLogs = new ArrayList<>();

    logAdapter = new AttendanceLogAdapter(this, attendanceLogs);

    logList.setAdapter(logAdapter);

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

    logList.setLayoutManager(layoutManager);
    logList.setHasFixedSize(true);

    logList.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int pos = layoutManager.findLastVisibleItemPosition();

        // Nothing is loaded while the list is empty; the first page comes from onResume or a
        // filter change.
        if (attendanceLogs.size() != 0) {

          // load more items
          if (!recyclerView.canScrollVertically(1) && recyclerView.getAdapter()
              .getItemCount() < totalCount && pos == recyclerView.getAdapter()
              .getItemCount() - 1) {

            // The page number is incremented before the request, so currentPage always holds the
            // page most recently asked for.
            fetchPage(++currentPage);

          }

        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      }
    });

    backButton.setOnClickListener(this);
    filterButton.setOnClickListener(this);
  }

  @Override
  public void onStart() {

    super.onStart();
    // Responses are delivered only while registered, between onStart and onStop.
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

    // Closes any progress indicator opened by fetchPage so it does not outlive the activity.
    CommonUtils.dismissProgress(this);
  }

  // region <<<<<<<<<<Webservice Methods>>>>>>>>>>

  // successful response

  @Subscribe
  public void onSuccessEvent(TrainerCheckInDO response) {

    CommonUtils.dismissProgress(this);

    try {

      // An empty response hides the list and shows the message, but leaves attendanceLogs
      // unchanged.
      if (response.getTrainerAttendanceLog().size() == 0) {


        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText("No Check-Ins found.");

        logList.setVisibility(View.GONE);

      } else {

        // check-in list only visible if any check-ins are available otherwise we will hide & show empty message to user
        emptyText.setVisibility(View.GONE);

        logList.setVisibility(View.VISIBLE);

        // Refreshed from every non-empty page. A non-numeric value throws here, and the catch
        // block then skips appending that page.
        totalCount = Integer.parseInt(response.getTotalAttendance());

        String fromDate = response.getFromDate();
        String toDate = response.getToDate();

        // adding the received check-ins to the list
        for (int i = 0; i < response.getTrainerAttendanceLog().size(); i++) {

          // Entries are appended in server order after those of earlier pages.
          attendanceLogs.add(response.getTrainerAttendanceLog().get(i));
        }

        logAdapter.notifyDataSetChanged();

      }

    } catch (Exception e) {

      AppLog.logError(e.getLocalizedMessage());
    }
  }

  // error response
  @Subscribe
  public void onErrorEvent(ErrorResponse errorResponse) {

    // Only errors tagged with this activity's class name are handled; errors from other screens
    // are ignored.
    if (errorResponse.getClassName().equals(this.getClass().getName())) {

      CommonUtils.dismissProgress(this);

      // Snackbar to retry API call
      CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // calling API again when click on RETRY button from snack bar
          fetchPage(currentPage);

        }
      });
    }
  }

  // endregion

  // region <<<<<<<<<<Button Click>>>>>>>>>>

  @Override
  public void onClick(View view) {

    switch (view.getId()) {

      case R.id.backButton:

        finish();
        break;

      case R.id.filterButton:

        // Shows the filter menu on a plain click instead of requiring a long press.
        openContextMenu(filterButton);
        break;
    }
  }

  // endregion

  // region <<<<<<<<<<Common Methods>>>>>>>>>>
  @Override
  public void onResume() {

    super.onResume();

    // onResume runs after onCreate and on every return to the screen, so this is where the first
    // load happens, and each return reloads from page 1.
    attendanceLogs.clear();
    logAdapter.notifyDataSetChanged();
    currentPage = 1;
    fetchPage(1);
  }


  // shows the filter options as a context menu
  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

    super.onCreateContextMenu(menu, v, menuInfo);

    menu.setHeaderTitle("Select An Option");

    for (int i = 0; i < filterOptions.size(); i++) {

      // The item id is the label's index, but onContextItemSelected finds the choice by its title.
      menu.add(0, i, 0, filterOptions.get(i));
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {

    String menuText = (String) item.getTitle();

    String currentOption;

    int index;

    // The chosen title is looked up among the labels; a title that is not found returns false.
    int itemIndex = Arrays.asList(filterOptions.toArray()).indexOf(menuText);

    if (itemIndex == -1) {

      return false;
    }

    // Picking the filter that is already active returns false and leaves the list untouched.
    if (selectedFilter == itemIndex) {

      return false;
    }

    if (itemIndex == -1) {

      itemIndex = 0;
    }

    selectedFilter = itemIndex;

    currentOption = filterOptions.get(itemIndex);

    // For example, "Last Week's Attendance" is at position 3, maps to index 2 and sets filterKey
    // to "LastWeek"; "Total Attendance" falls to the default branch and sets "All".
    switch (currentOption) {

      case "This Week's Attendance":

        index = 0;
        break;

      case "This Month's Attendance":

        index = 1;
        break;

      case "Last Week's Attendance":

        index = 2;
        break;

      case "Last Month's Attendance":

        index = 3;
        break;

      default:

        index = -1;
        break;
    }

    switch (index) {

      case 0:

        filterKey = "CurrentWeek";
        break;

      case 1:

        filterKey = "CurrentMonth";
        break;

      case 2:

        filterKey = "LastWeek";
        break;

      case 3:

        filterKey = "LastMonth";
        break;

      default:

        filterKey = "All";
        break;
    }

    filterLabel.setText(currentOption);

    // A new filter starts over: the old rows are cleared and paging restarts at page 1 with the
    // new key.
    attendanceLogs.clear();
    logAdapter.notifyDataSetChanged();
    currentPage = 1;
    fetchPage(1);

    return true;
  }

  // calling web service for getting data
  public final void fetchPage(int pageNo) {

    try {

      // A progress indicator is shown for every page request, including load-more and retry
      // requests.
      CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);

      TrainerBO trainerBO = new TrainerBO(this);
      // Sends the current filterKey, so pages after the first use whatever filter was active when
      // they were requested.
      trainerBO.getTrainerCheckInList(filterKey, pageNo);

    } catch (Exception e) {

      AppLog.logError(e.getLocalizedMessage());
    }
  }

  // endregion
}
