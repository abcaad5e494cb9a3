/*
 * Shows the trainer's community notifications as a paged list inside a NestedScrollView.
 * loadNotifications sends a request for one page through CommunityRepository.api with a
 * CommunityNotificationCallback. The replies come back as EventBus events to onSuccessEvent and
 * onErrorEvent, which are delivered only between onStart and onStop. Page 1 uses the blocking
 * progress dialog and later pages use the inline SpinKitView. currentPage, notifications and
 * notificationTotal together drive scroll paging and pull-to-refresh.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.tools.r8.StringOps;
import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityNotificationDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CommunityNotificationAdapter;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityNotificationCallback;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityNotificationActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public LinearLayout containerLayout;
    public ImageButton backButton;
    public SwipeRefreshLayout swipeRefresh;
    public TextView titleText;
    public SpinKitView progressView;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public TextView newCountText;
    public ArrayList<CommunityNotificationDO.NotificationList> notifications;
    public CommunityNotificationAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Page numbers start at 1. Scroll paging raises this value, and refresh sets it back to 1.
     */
    public int currentPage = 1;
    public int newCount = 0;
    /**
     * Total count reported by the server. Scroll paging stops once the loaded item count reaches
     * it.
     */
    public int notificationTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_notification);

        try {
            containerLayout = findViewById(R.id.contentLayout);
            backButton = findViewById(R.id.back_btn);
            swipeRefresh = findViewById(R.id.contentLayout_swipe);
            titleText = findViewById(R.id.title);
            scrollView = findViewById(R.id.scrollView);
            recyclerView = findViewById(R.id.recyclerView);
            emptyText = findViewById(R.id.tv_empty);
            progressView = findViewById(R.id.animSpinKit);
            newCountText = findViewById(R.id.newCountText);

            LinearLayout headerLayout = findViewById(R.id.headerLayout);
            backButton.setOnClickListener(this);
            swipeRefresh.setOnRefreshListener(this);
            // Pull-to-refresh stays disabled until the first reply arrives; both the success and
            // the error handler turn it back on.
            swipeRefresh.setEnabled(false);

            // Unread count passed in by the caller. For example, 1 shows "1 new notification" and
            // 3 shows "3 new notifications".
            newCount = getIntent().getIntExtra("newCount", 0);

            if (newCount > 0) {
                CommonUtils.showViews(newCountText);
                newCountText.setText(newCount + " new notification" + (newCount > 1 ? "s" : ""));
            } else {
                CommonUtils.hideViews(newCountText);
            }

            CommonUtils.applyFontLight(this, titleText);

            loadNotifications(currentPage);

            notifications = new ArrayList<>();
            adapter = new CommunityNotificationAdapter(this, notifications,
                    newCount);

            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            // The RecyclerView does not scroll on its own, so the outer NestedScrollView does the
            // scrolling. That is why paging listens on scrollView.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            // Load the next page when scrolled to the bottom
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (StringOps.getChildFromEnd(v, -1) != null) {
                        // The bottom check compares scrollY with the height from
                        // StringOps.getChildHeightFromEnd minus the viewport height, and it only
                        // fires on downward scrolls.
                        if ((scrollY >= (StringOps.getChildHeightFromEnd(v, -1) - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                            int pastVisiblesItems = layoutManager.getChildCount();
                            int visibleItemCount = layoutManager.getItemCount();
                            int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                            // Loads the next page while itemCount is at most notificationTotal - 1
                            // and childCount plus firstVisiblePosition reaches itemCount. For
                            // example, with a total of 25, 10 items, 6 children and first visible
                            // 4, the sum 10 >= 10 requests page 2.
                            if (visibleItemCount <= notificationTotal - 1)
                                if (pastVisiblesItems + totalItemCount >= visibleItemCount) {
                                    currentPage++;
                                    loadNotifications(currentPage);
                                }
                        }
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Clears loaded items, refreshes the adapter and restarts from page 1.
     */
    @Override
    public void onRefresh() {
        // Both progress indicators are hidden because the swipe spinner takes their place during a
        // refresh.
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(progressView);
        swipeRefresh.setRefreshing(true);
        // The list is emptied before page 1 is reloaded; otherwise the fresh page would be
        // appended to the old items.
        notifications.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadNotifications(currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(CommunityNotificationActivity.this);
    }

    public final void loadNotifications(int page) {
        // A new repository is made on each call and handed to the callback, while the request
        // itself goes through the static api field.
        CommunityRepository repository = new CommunityRepository(this);
        // The first page blocks with the progress dialog, and later pages show only the inline
        // spinner.
        if (page == 1) {
            CommonUtils.hideViews(progressView);
            CommonUtils.showProgress(CommunityNotificationActivity.this);
        } else {
            CommonUtils.showViews(progressView);
            CommonUtils.dismissProgress(CommunityNotificationActivity.this);
        }

        CommunityRepository.api.communityNotification(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), page)
                .enqueue(new CommunityNotificationCallback(repository));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationDO result) {
        try {
            // Every loading indicator is reset and refresh is re-enabled before the result is
            // read.
            CommonUtils.dismissProgress(CommunityNotificationActivity.this);
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(true);

            CommonUtils.dismissProgress(this);
            CommonUtils.hideViews(progressView);

            // Once items are already on screen, the banner for new notifications is hidden for
            // good and its count is reset.
            if (notifications.size() > 0) {
                CommonUtils.hideViews(newCountText);
                newCount = 0;
            }

            if (result.getNotificationList().size() == 0) {
                // An empty page only shows the empty message on page 1; an empty later page leaves
                // the current list as it is.
                if (currentPage == 1) {
                    CommonUtils.hideViews(recyclerView);
                    CommonUtils.showViews(emptyText);
                    emptyText.setText("No notification found.");
                }
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(recyclerView);
                // A count that does not parse throws NumberFormatException. The catch block logs
                // it, and the page's items are not added.
                notificationTotal = Integer.parseInt(result.getNotificationCount());
                Integer.parseInt(result.getUnreadNotificationCount());

                // Items are appended, so the pages build up in the order they arrive.
                for (int i = 0; i < result.getNotificationList().size(); i++) {
                    notifications.add(result.getNotificationList().get(i));
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this activity's class name are handled; errors meant for other
        // screens are ignored.
        if (error.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            swipeRefresh.setRefreshing(false);
            CommonUtils.hideViews(progressView);
            swipeRefresh.setEnabled(true);
            CommonUtils.showSnackbarWithAction(containerLayout, "Unable to load data",
                    0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry asks again for currentPage, which scroll paging may already
                            // have raised past the last page that loaded.
                            loadNotifications(currentPage);
                        }
                    });
        }
    }
}
