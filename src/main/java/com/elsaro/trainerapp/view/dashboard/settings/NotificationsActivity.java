/*
 * Shows a paged list of the trainer's notifications and requests further pages when the user
 * scrolls to the bottom of a NestedScrollView. loadNotifications asks for one page through
 * ProfileRepository's static API, and the reply comes back on EventBus as a NotificationsDO or an
 * ErrorResponse. Replies collect in one list that the single adapter wraps: page 1 replaces its
 * contents and later pages append. The page, totalCount and isLoading fields keep the scroll
 * listener from requesting more than one page at a time and step page back when a later page
 * fails.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.Notifications;
import com.elsaro.trainerapp.model.trainer.NotificationsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.settings.adapters.NotificationsAdapter;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.NotificationsCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.elsaro.trainerapp.R;

public class NotificationsActivity extends AppCompatActivity {

    public TextView emptyView, titleView;
    public NotificationsAdapter adapter;
    public RecyclerView notificationsList;
    public ProfileRepository presenter;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public SpinKitView loader;
    /**
     * page is the number of the most recently requested page, starting at 1. totalCount stays 0
     * until a non-empty reply sets it, which keeps the scroll listener from requesting more pages
     * before then.
     */
    public int page = 1, totalCount;
    /**
     * Set when the scroll listener requests a page; cleared on success, on a matching error and in
     * onStart.
     */
    private boolean isLoading;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * never reassigned.
     */
    public List<Notifications> notifications = new ArrayList<>();

    /**
     * Loads the given page of notifications
     */
    public final void loadNotifications(int page) {
        // The first page uses the full-screen progress indicator, and later pages show the inline
        // loader below the list.
        if (page == 1) {
            CommonUtils.showProgress(this);
        } else {
            CommonUtils.showViews(loader);
        }

        // Each request gets a new repository built with this activity, and that repository is what
        // the callback receives.
        presenter = new ProfileRepository(this);
        // Sends the auth token, the trainer user id from preferences and the page number.
        ProfileRepository.profileApi.getNotifications(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), page).enqueue(new NotificationsCallback(presenter));
    }

    /**
     * Show notifications in RecyclerView
     */
    public final void showNotifications(final NotificationsDO notificationDO) {

        try {
            // An empty first page shows the empty message. An empty later page goes to the else
            // branch and appends nothing.
            if (notificationDO.getNotificationList().size() == 0 && page == 1) {

                CommonUtils.hideViews(notificationsList);
                CommonUtils.showViews(emptyView);
                emptyView.setText("No Notifications found");

            } else {

                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(notificationsList);
                // Parsed before the list is touched, so a non-numeric total throws, is logged and
                // leaves the shown items unchanged.
                totalCount = Integer.parseInt(notificationDO.getTotalCount());
                if (page == 1) {
                    // Clearing on page 1 lets a fresh first page replace earlier items instead of
                    // duplicating them.
                    notifications.clear();
                }
                notifications.addAll(notificationDO.getNotificationList());
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_notifications);
        try {
            emptyView = findViewById(R.id.list_empty_text);
            titleView = findViewById(R.id.navBarTitle);
            final RelativeLayout rootLayout = findViewById(R.id.mainContainer);
            notificationsList = findViewById(R.id.recyclerView);
            final LinearLayout toolbar = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            final ImageView iconView = findViewById(R.id.header_image);
            scrollView = findViewById(R.id.scrollView);
            loader = findViewById(R.id.loadMoreData);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });

            CommonUtils.showProgressWithMessage(this, "Please wait...", true);

            CommonUtils.applyFontLight(this, titleView);
            CommonUtils.applyFontRegular(this, emptyView);

            // Runs before the adapter exists; this relies on the response arriving after the adapter
            // is set below, since showNotifications calls adapter.notifyDataSetChanged.
            loadNotifications(page);

            // The adapter wraps the shared notifications list, so showNotifications only has to
            // change that list and notify.
            adapter = new NotificationsAdapter(this, notifications);
            notificationsList.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            notificationsList.setLayoutManager(layoutManager);
            notificationsList.setHasFixedSize(true);
            notificationsList.setNestedScrollingEnabled(false);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child is the scrolled content; its measured height minus the
                    // viewport height is the largest scroll offset.
                    View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                    if (view != null) {
                        // Load the next page when scrolled down to the end of the content
                        if (scrollY >= (view.getMeasuredHeight() - scrollView.getMeasuredHeight())
                                && scrollY > oldScrollY) {

                            // For example, 2000px of content in an 800px viewport reaches the end
                            // at scrollY 1200. Scrolling down to 1200 or past passes the test, but
                            // scrolling back up does not, because scrollY must exceed oldScrollY.
                            int visibleChildCount = layoutManager.getChildCount();
                            int itemCount = layoutManager.getItemCount();
                            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                            // A page request already in flight blocks further requests until it
                            // completes.
                            if (!isLoading && itemCount < totalCount && (visibleChildCount + firstVisiblePosition >= itemCount)) {
                                // For example, with 20 items shown and totalCount 45, reaching the
                                // end moves page from 1 to 2 and requests it. Once 45 items are
                                // held, no further request is made.
                                isLoading = true;
                                page += 1;
                                loadNotifications(page);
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
    public void onStart() {
        super.onStart();
        // Cleared on each start, so a reply posted while the activity was stopped and unregistered
        // cannot leave scroll loading blocked.
        isLoading = false;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(final NotificationsDO notificationsDO) {
        // The flag and both indicators are reset before rendering, so they are cleared even if
        // showNotifications fails.
        isLoading = false;
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(loader);
        try {
            showNotifications(notificationsDO);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse response) {
        // Handles only errors naming this class. A failed first page replaces the list with the
        // empty message.
        if (response.getClassName().equals(getClass().getName())) {
            isLoading = false;
            CommonUtils.dismissProgress(this);
            CommonUtils.hideViews(loader);
            if (page == 1) {
                CommonUtils.hideViews(notificationsList);
                CommonUtils.showViews(emptyView);
                emptyView.setText("No Notifications found");
            } else {
                // Steps back so the next scroll to the end asks for the same page again; for
                // example, a failed page 3 sets page to 2, and the next trigger requests 3.
                page -= 1;
            }
        }
    }
}
