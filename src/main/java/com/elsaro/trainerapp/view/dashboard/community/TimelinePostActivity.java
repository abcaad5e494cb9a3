/*
 * Shows a trainer's community timeline: a paged list of posts, plus a bottom sheet that lists the
 * users who liked a chosen post and offers follow actions on them. Every request goes through
 * callApi, which maps a mode string onto a CommunityRepository call. The post list comes back
 * through the onPostListLoaded listener, while likes, deletes, reports, friend requests, counts
 * and errors are handled by the @Subscribe methods. The adapter callbacks, scroll listeners and
 * search watcher write shared fields (apiMode, page counters, selectedPosition, ids) before
 * calling callApi, and the handlers read those same fields to find the row to update. onResume
 * also applies edits made on other screens, which are passed through static fields of
 * AppApplication.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.CommunityNotificationCountDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.model.community.PostReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.PostsAdapter;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements click handling, the filter sheet's selection callback, pull-to-refresh and the
 * repository listener, so this one instance is the target of all of them.
 */
public class TimelinePostActivity extends AppCompatActivity implements View.OnClickListener, FilterBottomSheet.FilterSelectListener, SwipeRefreshLayout.OnRefreshListener, CommunityRepository.CommunityListener {

    // Variable for Intent
    public Intent intent;

    // Whether back navigation should return to the home screen
    public boolean fromHome = false;

    // Variables for feeds section
    public String searchQuery = "", apiMode = "", selectedPostId = "", selectedUserId = "", selectedUserType = "";
    /**
     * Page of posts that callApi requests next. It is reset to 1 on refresh or a filter change and
     * raised by one by the timeline scroll listener, so page 1 always means the list is being
     * rebuilt.
     */
    public int pageNumber = 1;

    // Variables for handling list of posts
    public CommunityPostListDO postResponse;
    /**
     * Server-reported number of posts for the current query, parsed from getTotalCount. The
     * timeline scroll listener stops asking for pages once the loaded count reaches it.
     */
    public int totalPosts;
    public PostsAdapter feedAdapter;
    /**
     * Backing list shared with feedAdapter. Responses append to it, and the event handlers remove
     * or edit entries by index, each change followed by notifyDataSetChanged.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts;
    public LinearLayoutManager feedLayoutManager;
    /**
     * Choices handed to FilterBottomSheet through its static field when the filter button is
     * tapped; the list is filled once in onCreate.
     */
    public ArrayList<String> filterOptions = new ArrayList<>();
    /**
     * Last row index tapped in either list. The post handlers index posts with it and the
     * FriendRequestDO handler indexes clients with it, so it refers to whichever list set it last.
     */
    public int selectedPosition;

    // Variables for likes section
    public int likesPage = 1;
    /**
     * likesSearch is the text sent with liker requests; selectedClientId is the liker picked for a
     * friend action.
     */
    public String likesSearch = "", selectedClientId = "";

    /**
     * totalClients is the server's count of likers for the open post; selectedSubIndex is the
     * sub-position reported by the liker adapter and passed on to loadReceivedRequests.
     */
    public int totalClients, selectedSubIndex = 0;
    public ClientListAdapter likesAdapter;
    /**
     * Backing list for likesAdapter. It is cleared whenever page 1 of likers is requested, so
     * results from an earlier post or search are not mixed in.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public LinearLayoutManager likesLayoutManager;

    // Views for timeline section
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout contentLayout;
    public ImageButton backButton, filterButton;
    public TextView statusText, addPostText, emptyPostText, notificationBadge, likesTitle, emptyLikesText, friendRequestBadge;
    public NestedScrollView timelineScroll, likesScroll;
    public RecyclerView postList, likesList;
    public ImageView addPostIcon, friendsButton, notificationIcon, closeSheetButton;
    public RelativeLayout addPostLayout, notificationLayout;
    public TextInputLayout searchLayout;
    public EditText searchInput;
    private TextWatcher likesSearchWatcher;
    /**
     * Static, so every instance shares it. It is set true in onStart and onResume and false in
     * onPause and onStop, and onPostListLoaded ignores responses while it is false.
     */
    public static boolean isVisible = false;
    //Variables for bottom sheet
    public LinearLayout bottomSheet;
    /**
     * Controls the likers sheet: a non-empty likers response expands it, and back or the close
     * icon collapses it.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * loadingView is the bottom spinner for later post pages and likesLoading the one for later
     * liker pages. Page 1 of posts uses a blocking progress dialog instead.
     */
    public SpinKitView loadingView, likesLoading;

    /**
     * Left empty; this screen takes no action when categories load.
     */
    @Override
    public void onCategoriesLoaded(CommunityCategoryListDO response) {
    }

    /**
     * Left empty; no profile is shown on this screen.
     */
    @Override
    public void onProfileLoaded(ClientProfileDO response) {
    }

    /**
     * Left empty; the retry snackbar is raised only from onErrorEvent.
     */
    @Override
    public void onError() {

    }

    /*
    * Method to handle api calls
    * */
    public final void callApi(String mode, int pageNumber, String searchQuery, String postId, String userId, String userType, String likesSearch, int likesPage, int subIndex, String clientId) {
        // Dispatches one request by mode, compared ignoring case; a mode that matches no branch
        // sends nothing. A new CommunityRepository is built on each call with this activity passed
        // in, and any exception is only logged.
        try {
            CommunityRepository communityRepository = new CommunityRepository(TimelinePostActivity.this);

            // Cancel the pending request, if any
            if (CommunityRepository.postLikeClientCall != null) {
                // The handle is static, so a pending liker request is cancelled whatever mode this
                // call has, and it is nulled so a later call does not cancel it again.
                CommunityRepository.postLikeClientCall.cancel();
                CommunityRepository.postLikeClientCall = null;
            }
            if (mode.equalsIgnoreCase("showPost")) {
                // Page 1 rebuilds the list, so a blocking progress dialog is shown and the bottom
                // spinner hidden. Later pages dismiss any dialog and show the bottom spinner, so
                // the posts already loaded stay usable.
                if (pageNumber == 1) {
                    CommonUtils.hideViews(loadingView);
                    CommonUtils.showProgressWithMessage(TimelinePostActivity.this, "Please wait...", true);
                    // Only post-list requests set this activity as communityView, so only their
                    // results reach onPostListLoaded; the other modes' results are handled by the
                    // @Subscribe methods below.
                    communityRepository.communityView = this;
                    // Posts are fetched for the id stored under TRAINER_USER_ID (default "0") with
                    // user type "Trainer"; searchQuery carries the chosen filter text.
                    communityRepository.loadPostList(pageNumber, searchQuery, AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), "Trainer");
                } else {
                    CommonUtils.dismissProgress(TimelinePostActivity.this);
                    CommonUtils.showViews(loadingView);
                    communityRepository.communityView = this;
                    communityRepository.loadPostList(pageNumber, searchQuery, AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), "Trainer");
                }
            } else if (mode.equalsIgnoreCase("likePost")) {
                // Nothing changes locally here; the PostLikeDO handler below updates the row at
                // selectedPosition.
                communityRepository.likePost(postId, userType, userId);
            } else if (mode.equalsIgnoreCase("deletePost")) {
                // The row itself is removed by the BaseResponseDO handler below, which reads
                // selectedPosition.
                communityRepository.deletePost(postId);
            } else if (mode.equalsIgnoreCase("reportPost")) {
                // The PostReportDO handler below removes the reported row the same way a delete
                // does.
                communityRepository.reportPost(postId);
            } else if (mode.equalsIgnoreCase("postLikeList")) {
                // Every caller passes the likesPage field itself, so this test and the argument
                // agree.
                if (this.likesPage == 1) {
                    CommonUtils.hideViews(likesLoading);
                    // Page 1 empties the list at once, so the sheet doesn't show the previous
                    // post's likers while the new page loads.
                    clients.clear();
                    likesAdapter.notifyDataSetChanged();
                    communityRepository.loadPostLikeClients(postId, likesPage, likesSearch);
                } else {
                    CommonUtils.showViews(likesLoading);
                    communityRepository.loadPostLikeClients(postId, likesPage, likesSearch);
                }
            } else if (mode.equalsIgnoreCase("Follow") || mode.equalsIgnoreCase("requestCancel") || mode.equalsIgnoreCase("Follow Back")) {
                // The three follow-style modes all go to sendRequest with the liker's id; the
                // FriendRequestDO handler below writes the new mutual status onto the liker row.
                communityRepository.sendRequest(clientId);
            } else if (mode.equalsIgnoreCase("Accept") || mode.equalsIgnoreCase("receivedCancel")) {
                // Accept and receivedCancel both use loadReceivedRequests, which gets the
                // adapter's sub-position along with the liker id.
                communityRepository.loadReceivedRequests(clientId, subIndex);
            } else if (mode.equalsIgnoreCase("Following")) {
                // Following maps to unfriend for the selected liker.
                communityRepository.unfriend(clientId);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // An open likers sheet takes the first back press and is collapsed; back leaves the
            // screen only when the sheet is not expanded.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                // When the screen was opened with goBack2Home, back starts the home screen with
                // NEW_TASK and CLEAR_TASK, which clears the task's existing activities, instead of
                // returning to the activity below.
                if (fromHome) {
                    finish();
                    intent = new Intent(TimelinePostActivity.this, AppHomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else
                    super.onBackPressed();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageButton5:
                // The options are passed through a static field on FilterBottomSheet before the
                // sheet is created; the user's choice comes back through onFilterSelected.
                FilterBottomSheet.filterOptions = filterOptions;
                FilterBottomSheet bottomSheet = new FilterBottomSheet();
                bottomSheet.show(getSupportFragmentManager(), "");
                break;
            case R.id.relativeLayout8:
            case R.id.imageView3:
            case R.id.textView3:
                // The add-post row, its icon and its label all open the post editor in add mode
                // for the "myTimeline" screen, with empty type and action extras.
                intent = new Intent(TimelinePostActivity.this, AddCommunityPostActivity.class);
                intent.putExtra("screen", "myTimeline");
                intent.putExtra("mode", "add");
                intent.putExtra("type", "");
                intent.putExtra("action", "");
                startActivity(intent);
                break;
            case R.id.imageView7:
            case R.id.textView8:
            case R.id.relativeLayout11:
                // The bell, its badge and their container all open the notifications screen.
                startActivity(new Intent(TimelinePostActivity.this, CommunityNotificationActivity.class));
                break;
            case R.id.imageButton2:
                // Same exit rule as onBackPressed but without the sheet check, so the top bar
                // button leaves even while the likers sheet is open.
                if (fromHome) {
                    finish();
                    intent = new Intent(TimelinePostActivity.this, AppHomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else
                    finish();
                break;
            case R.id.imageView11:
                // The friends icon opens FriendListActivity in "Following" mode.
                intent = new Intent(TimelinePostActivity.this, FriendListActivity.class);
                intent.putExtra("apiMode", "Following");
                startActivity(intent);
                break;
            case R.id.imageView8:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFilterSelected(String option) {
        // A filter change restarts paging: the loaded posts are dropped, the page goes to 1 and
        // the query becomes the chosen option, so the reload shows the blocking dialog.
        posts.clear();
        searchQuery = option;
        // An empty option shows the no-filter icon; any non-empty option shows the active filter
        // icon.
        if (!option.equalsIgnoreCase(""))
            filterButton.setImageResource(R.drawable.ic_filter);
        else
            filterButton.setImageResource(R.drawable.ic_nofilter);
        pageNumber = 1;
        apiMode = "showPost";
        callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
    }

    @Override
    public void onPostListLoaded(CommunityPostListDO response) {
        // The refresh indicator is stopped and pull-to-refresh enabled on every response, even one
        // ignored because the screen isn't visible; onCreate keeps it disabled until the first
        // response or error.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        // While the screen is paused or stopped, a response changes only the refresh state; posts
        // is not appended to.
        if (isVisible) {
            CommonUtils.dismissProgress(TimelinePostActivity.this);
            CommonUtils.hideViews(loadingView, likesLoading);
            try {
                // postResponse keeps the latest page's response, and its total count is what later
                // deletes and removals decrement.
                postResponse = response;

                // Show content layout
                if (pageNumber == 1)
                    CommonUtils.showViews(contentLayout, statusText);

                // A badge is shown only for a count that is non-null and neither blank nor "0"
                // after trimming. For example, " 3 " shows the untrimmed text " 3 ", while "0" or
                // "" hides the badge.
                if (postResponse.getUnreadNotificationCount() != null && !postResponse.getUnreadNotificationCount().trim().equalsIgnoreCase("") && !postResponse.getUnreadNotificationCount().trim().equalsIgnoreCase("0")) {
                    CommonUtils.showViews(notificationBadge);
                    notificationBadge.setText(postResponse.getUnreadNotificationCount());
                } else
                    CommonUtils.hideViews(notificationBadge);

                // Pending member requests use the same show-or-hide rule on the friends badge.
                if (postResponse.getMemberRequestCount() != null && !postResponse.getMemberRequestCount().trim().equalsIgnoreCase("") && !postResponse.getMemberRequestCount().trim().equalsIgnoreCase("0")) {
                    CommonUtils.showViews(friendRequestBadge);
                    friendRequestBadge.setText(postResponse.getMemberRequestCount());
                } else
                    CommonUtils.hideViews(friendRequestBadge);

                // An empty page 1 shows "No feeds available." in place of the list. An empty later
                // page changes nothing, and totalPosts keeps its earlier value.
                if (response.getAllPost().size() == 0) {
                    if (pageNumber == 1) {
                        CommonUtils.showViews(emptyPostText);
                        emptyPostText.setText("No feeds available.");
                        CommonUtils.hideViews(postList);
                    }
                } else {
                    CommonUtils.hideViews(emptyPostText);
                    CommonUtils.showViews(postList);
                    // Parsed on every non-empty page, so a changed server total takes effect at
                    // once. A non-numeric value throws before the loop and is logged, and that
                    // page is not appended.
                    totalPosts = Integer.parseInt(response.getTotalCount());
                    // New posts go after the existing ones; page 1 starts from an empty list
                    // because refresh and filter changes clear it first.
                    for (int i = 0; i < response.getAllPost().size(); i++) {
                        posts.add(response.getAllPost().get(i));
                    }
                    feedAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh clears the filter text as well as the loaded posts, so the reload asks for page
        // 1 with an empty query.
        CommonUtils.hideViews(likesLoading);
        swipeRefresh.setRefreshing(true);
        posts.clear();
        searchQuery = "";
        pageNumber = 1;
        apiMode = "showPost";
        callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_post);
        // All view setup runs inside one try, so an exception from any lookup or call is logged
        // and the rest of the setup is skipped.
        try {
            // Find views for timeline section
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            swipeRefresh = findViewById(R.id.swipeRefresh);
            contentLayout = findViewById(R.id.contentLayout);
            backButton = findViewById(R.id.imageButton2);
            friendsButton = findViewById(R.id.imageView11);
            friendRequestBadge = findViewById(R.id.textView11);
            notificationLayout = findViewById(R.id.relativeLayout11);
            notificationIcon = findViewById(R.id.imageView7);
            notificationBadge = findViewById(R.id.textView8);
            filterButton = findViewById(R.id.imageButton5);
            swipeRefresh = findViewById(R.id.swipeRefresh);
            LinearLayout container = findViewById(R.id.container);
            timelineScroll = findViewById(R.id.timelineScrollView);
            statusText = findViewById(R.id.textView);
            addPostLayout = findViewById(R.id.relativeLayout8);
            addPostIcon = findViewById(R.id.imageView3);
            addPostText = findViewById(R.id.textView3);
            postList = findViewById(R.id.recyclerView2);
            emptyPostText = findViewById(R.id.textView9);
            loadingView = findViewById(R.id.spinKitView);

            // Apply listener
            swipeRefresh.setOnRefreshListener(this);
            backButton.setOnClickListener(this);
            friendRequestBadge.setOnClickListener(this);
            friendsButton.setOnClickListener(this);
            notificationLayout.setOnClickListener(this);
            notificationIcon.setOnClickListener(this);
            notificationBadge.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            addPostLayout.setOnClickListener(this);
            addPostIcon.setOnClickListener(this);
            addPostText.setOnClickListener(this);

            // Extracting data passed through intent
            fromHome = getIntent().getBooleanExtra("goBack2Home", false);

            // Hide views and apply font to views
            CommonUtils.hideViews(contentLayout, notificationBadge, friendRequestBadge, statusText, addPostLayout, postList, emptyPostText);
            CommonUtils.applyFontLight(this, statusText);
            CommonUtils.applyFontMedium(this, addPostText);
            // Pull-to-refresh stays off until onPostListLoaded or onErrorEvent turns it on, so a
            // refresh can't start before the first load ends.
            swipeRefresh.setEnabled(false);

            // Add filter options
            filterOptions.add("Active");
            filterOptions.add("Pending");
            filterOptions.add("Clear");

            // Call api
            apiMode = "showPost";
            callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);

            // Initialize post response object
            postResponse = new CommunityPostListDO();

            // Initialize post list
            posts = new ArrayList<>();

            // Initialize adapter for post list
            feedAdapter = new PostsAdapter(this, posts, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int position, String action, int subPosition) {
                    // The adapter reports the tapped position and an action name. The action
                    // becomes apiMode so callApi picks the request, and the tapped post's id,
                    // author id and author type become the values it sends.
                    selectedPosition = position;
                    apiMode = action;
                    selectedPostId = posts.get(position).getPostId();
                    selectedUserId = posts.get(selectedPosition).getUserId();
                    selectedUserType = posts.get(selectedPosition).getUserType();
                    // Opening the likers list clears the search box first. If a search watcher is
                    // already attached from an earlier likers response, this setText fires it with
                    // empty text, which resets likesSearch and likesPage and sends its own likers
                    // request before the call below.
                    if (apiMode.equalsIgnoreCase("postLikeList"))
                        searchInput.setText("");
                    callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                }

                // The post adapter's other callbacks are left empty on this screen.
                @Override
                public void onFilterApplied(View view, String message, String option) {

                }

                @Override
                public void onAdvancedFilter(View view, String message, String postId, String userId, String userType, String description, String imageUrl, String imageHeight, String imageWidth, int orderId, String sharePostId) {

                }

                @Override
                public void onItemToggled(View view, String message, String option, boolean state) {

                }
            }, "myTimeline");

            // Create layout manager for post list
            feedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            // Set adapter for post recycler view
            postList.setAdapter(feedAdapter);

            // Set layout manager for post recycler view
            postList.setLayoutManager(feedLayoutManager);

            // Set other attributes for post recycler view
            postList.setHasFixedSize(true);
            // Nested scrolling is turned off; paging is driven by timelineScroll's listener below,
            // not by the list's own scrolling.
            postList.setNestedScrollingEnabled(false);

            timelineScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // condition to load data when scrolled to the bottom
                    if ((v.getChildAt(v.getChildCount() - 1) != null) && (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && (scrollY > oldScrollY)) {
                        // Worked case for the bottom test above: with a 3000 px content child and
                        // a 1000 px viewport, it passes from scrollY 2000 onward, and only while
                        // scrolling down.
                        int visibleItemCount = feedLayoutManager.getChildCount();
                        int totalItemCount = feedLayoutManager.getItemCount();
                        int pastVisibleItems = feedLayoutManager.findFirstVisibleItemPosition();
                        // More posts are requested only while fewer than totalPosts are loaded and
                        // the last loaded row is on screen. With totalPosts 25, 20 loaded passes
                        // (20 <= 24), and 25 loaded stops paging.
                        if ((totalItemCount <= (totalPosts - 1)) && ((visibleItemCount + pastVisibleItems) >= totalItemCount)) {
                            apiMode = "showPost";
                            // The page is raised before the call, so the retry snackbar shown
                            // after a failure asks for this same new page again.
                            pageNumber = pageNumber + 1;
                            callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                        }
                    }
                }
            });

            //Find views for likes section
            bottomSheet = findViewById(R.id.bottom_sheet);
            likesScroll = findViewById(R.id.scrollView);
            likesTitle = findViewById(R.id.textView6);
            closeSheetButton = findViewById(R.id.imageView8);
            searchLayout = findViewById(R.id.textInputLayout);
            searchInput = findViewById(R.id.editText3);
            likesList = findViewById(R.id.recyclerView);
            emptyLikesText = findViewById(R.id.textView10);
            likesLoading = findViewById(R.id.spinKitView3);

            // Setup bottom sheet
            sheetBehavior = BottomSheetBehavior.from(bottomSheet);

            // Apply listener
            closeSheetButton.setOnClickListener(this);

            // Create new array list
            clients = new ArrayList<>();

            // Initialize adapter for client list
            likesAdapter = new ClientListAdapter(this, clients, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int position, String message, int subPosition) {
                    // The liker adapter reports a position, a mode name that callApi maps to a
                    // friend action, and a sub-position. The liker's id becomes selectedClientId,
                    // and selectedPosition now points into clients rather than posts.
                    selectedPosition = position;
                    apiMode = message;
                    selectedSubIndex = subPosition;
                    selectedClientId = clients.get(selectedPosition).getClientUserId();
                    callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                }

                @Override
                public void onFilterApplied(View view, String message, String message1) {

                }

                @Override
                public void onAdvancedFilter(View view, String message, String option, String message1, String message2, String message3, String message4, String message5, String message6, int position, String message7) {

                }

                @Override
                public void onItemToggled(View view, String message, String option, boolean state) {

                }
            });

            // Set adapter to client list recycler view
            likesList.setAdapter(likesAdapter);

            //Initialize layout manager for client list
            likesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            // Set layout manager to client list recycler view
            likesList.setLayoutManager(likesLayoutManager);

            // Set other attributes for client recycler view
            likesList.setNestedScrollingEnabled(false);
            likesList.setHasFixedSize(true);

            likesScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // condition to load data when scrolled to the bottom
                    if ((v.getChildAt(v.getChildCount() - 1) != null) && (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && (scrollY > oldScrollY)) {
                        int visibleItemCount = likesLayoutManager.getChildCount();
                        int totalItemCount = likesLayoutManager.getItemCount();
                        int pastVisibleItems = likesLayoutManager.findFirstVisibleItemPosition();
                        // Further pages are requested only while fewer clients are loaded than the
                        // server total. With totalClients 10, that is while fewer than 10 are loaded.
                        if ((totalItemCount < totalClients) && ((visibleItemCount + pastVisibleItems) >= totalItemCount)) {
                            apiMode = "postLikeList";
                            // As with posts, the page is raised before the call; for any page past
                            // 1, callApi shows likesLoading rather than clearing the list.
                            likesPage = likesPage + 1;
                            callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing when the activity goes away, such as the one
        // opened for page 1.
        CommonUtils.dismissProgress(TimelinePostActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        // Only error events carrying this activity's full class name are handled; any other is
        // ignored.
        if (event.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(TimelinePostActivity.this);
            swipeRefresh.setEnabled(true);
            // RETRY repeats callApi with the current field values, so it re-sends whatever request
            // apiMode and the page counters describe at the moment of the tap.
            CommonUtils.showSnackbarWithAction(coordinatorLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause unregisters from the event bus, and onStop does the same again. onResume
        // registers again when needed, so a screen that is paused but still started receives
        // events after it resumes.
        EventBus.getDefault().unregister(this);
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already registered on a first start. The isRegistered check avoids a second
        // register, which EventBus rejects with an exception, while still registering again after
        // onPause has unregistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        isVisible = true;

        // Load notifications count
        new CommunityRepository(TimelinePostActivity.this).loadNotificationCount();

        // Apply changes made to a post on another screen
        if (AppApplication.updatedPostPosition != null) {
            // Another screen leaves its edit in static AppApplication fields: an action, the post
            // position as a string, the post id and the new values. Each branch parses the
            // position with Integer.parseInt and, once the edit is applied, resets the fields it
            // used to empty strings.
            if (AppApplication.updatedPostAction.equalsIgnoreCase("likePost")) {
                // The change is applied only when the post id at that position still matches
                // updatedPostId. If the list has reloaded or shifted since the other screen wrote
                // these values, nothing happens and the values stay as they are.
                if (Integer.parseInt(AppApplication.updatedPostPosition) < posts.size() && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    // updatedLikesCount carries the new like count and updatedPostLiked carries the new liked
                    // flag. Both are copied onto the post at that position.
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikesCount(AppApplication.updatedLikesCount);
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikedPost(AppApplication.updatedPostLiked);
                    feedAdapter.notifyDataSetChanged();
                    // Set default values of static variables
                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostLiked = "";
                    AppApplication.updatedLikesCount = "";
                    AppApplication.updatedPostPosition = "";
                }
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("removePost")) {
                // A removal, matched the same way, drops the row and lowers the stored total by
                // one so paging still stops at the right count; for example, total "12" becomes 11
                // and is written back as "11".
                if (Integer.parseInt(AppApplication.updatedPostPosition) < posts.size() && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    posts.remove(Integer.parseInt(AppApplication.updatedPostPosition));
                    totalPosts = Integer.parseInt(postResponse.getTotalCount());
                    totalPosts = totalPosts - 1;
                    postResponse.setTotalCount(String.valueOf(totalPosts));
                    feedAdapter.notifyDataSetChanged();
                    // Set default values of static variables
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostAction = "";
                    // When the last post is removed, the list is hidden and the empty message
                    // shown without a reload.
                    if (posts.size() == 0) {
                        CommonUtils.hideViews(postList);
                        CommonUtils.showViews(emptyPostText);
                    }
                }
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("addMainComment")) {
                // A new top-level comment only replaces the comment count on the matching post.
                if (Integer.parseInt(AppApplication.updatedPostPosition) < posts.size() && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    // updatedCommentsCount carries the new comment count for the post.
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(AppApplication.updatedCommentsCount);
                    feedAdapter.notifyDataSetChanged();
                    // Set default values of static variables
                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedCommentsCount = "";
                }
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("deleteMainComment") || AppApplication.updatedPostAction.equalsIgnoreCase("reportMainComment")) {
                // The post's recent comment is cleared only if its first entry has the id held in
                // updatedCommentId. The comment count is updated in either case.
                if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0 && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getCommentId().equalsIgnoreCase(AppApplication.updatedCommentId))
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setRecentComment(null);
                posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                feedAdapter.notifyDataSetChanged();
                // Set default values of static variables
                AppApplication.updatedPostAction = "";
                AppApplication.updatedPostId = "";
                AppApplication.updatedCommentId = "";
                AppApplication.updatedPostPosition = "";
                AppApplication.updatedCommentsCount = "";
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("deleteSubComment") || AppApplication.updatedPostAction.equalsIgnoreCase("reportSubComment")) {
                // The sub-comments of the first recent comment are cleared only if their first
                // entry has the id held in updatedCommentId.
                if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0 && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments() != null && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().size() > 0 && posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().get(0).getSubCommentId().equalsIgnoreCase(AppApplication.updatedCommentId))
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().clear();
                posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                feedAdapter.notifyDataSetChanged();
                // Set default values of static variables
                AppApplication.updatedPostAction = "";
                AppApplication.updatedPostId = "";
                AppApplication.updatedCommentId = "";
                AppApplication.updatedPostPosition = "";
                AppApplication.updatedCommentsCount = "";
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the @Subscribe handlers and marks the screen visible; onStop reverses both.
        EventBus.getDefault().register(this);
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        isVisible = false;
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO response) {
        CommonUtils.dismissProgress(TimelinePostActivity.this);
        try {
            // The liked flag is stored as the string form of getIsLiked and the count as returned,
            // both on the row at selectedPosition. Any exception, such as an index past the end of
            // the list, is only logged.
            posts.get(selectedPosition).setLikedPost(String.valueOf(response.getIsLiked()));
            posts.get(selectedPosition).setLikesCount(response.getLikesCount());
            feedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO event) {
        CommonUtils.dismissProgress(TimelinePostActivity.this);
        try {
            // A BaseResponseDO is treated as a successful delete of the row at selectedPosition.
            // The stored total is then decremented as in onResume, so "8" becomes "7".
            posts.remove(selectedPosition);
            feedAdapter.notifyDataSetChanged();
            totalPosts = Integer.parseInt(postResponse.getTotalCount());
            totalPosts = totalPosts - 1;
            postResponse.setTotalCount(String.valueOf(totalPosts));
            if (posts.size() == 0) {
                CommonUtils.hideViews(postList);
                CommonUtils.showViews(emptyPostText);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO event) {
        CommonUtils.dismissProgress(TimelinePostActivity.this);
        try {
            // Report success removes the reported post the same way, so it leaves this timeline at
            // once.
            posts.remove(selectedPosition);
            feedAdapter.notifyDataSetChanged();
            totalPosts = Integer.parseInt(postResponse.getTotalCount());
            totalPosts = totalPosts - 1;
            postResponse.setTotalCount(String.valueOf(totalPosts));
            if (posts.size() == 0) {
                CommonUtils.hideViews(postList);
                CommonUtils.showViews(emptyPostText);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO event) {
        try {
            // Writes the returned mutual status onto the liker row at selectedPosition, which the
            // liker adapter callback set before the request.
            clients.get(selectedPosition).setMutualStatus(event.getMutualStatus());
            likesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationCountDO event) {
        try {
            // Same rule as the badges in onPostListLoaded: null, blank or "0" hides the badge;
            // otherwise the untrimmed text is shown.
            if (event.getNotificationCount() != null && !event.getNotificationCount().trim().equalsIgnoreCase("") && !event.getNotificationCount().trim().equalsIgnoreCase("0")) {
                CommonUtils.showViews(notificationBadge);
                notificationBadge.setText(event.getNotificationCount());
            } else
                CommonUtils.hideViews(notificationBadge);

            if (event.getFriendRequestsCount() != null && !event.getFriendRequestsCount().trim().equalsIgnoreCase("") && !event.getFriendRequestsCount().trim().equalsIgnoreCase("0")) {
                CommonUtils.showViews(friendRequestBadge);
                friendRequestBadge.setText(event.getFriendRequestsCount());
            } else
                CommonUtils.hideViews(friendRequestBadge);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityClientListDO response) {
        CommonUtils.dismissProgress(TimelinePostActivity.this);
        // Any dialog and the liker spinner are cleared first, whichever page this is.
        CommonUtils.hideViews(likesLoading);
        try {
            likesTitle.setText("Liked by");
            // The text watcher from an earlier likers response is replaced, so each edit issues
            // one request.
            if (likesSearchWatcher != null)
                searchInput.removeTextChangedListener(likesSearchWatcher);
            likesSearchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searches start at two characters; a single character is ignored, and an
                    // empty box reloads the full list. Typing "a" sends nothing, "an" requests
                    // page 1 filtered by "an", and erasing everything requests page 1 with an
                    // empty search.
                    if (s.length() >= 2) {
                        // Both branches clear the list and reset to page 1 before calling; callApi
                        // then clears it again for page 1.
                        clients.clear();
                        likesAdapter.notifyDataSetChanged();
                        likesSearch = String.valueOf(s);
                        likesPage = 1;
                        apiMode = "postLikeList";
                        callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                    } else if (s.length() == 0) {
                        clients.clear();
                        likesAdapter.notifyDataSetChanged();
                        likesSearch = String.valueOf(s);
                        likesPage = 1;
                        apiMode = "postLikeList";
                        callApi(apiMode, pageNumber, searchQuery, selectedPostId, selectedUserId, selectedUserType, likesSearch, likesPage, selectedSubIndex, selectedClientId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            searchInput.addTextChangedListener(likesSearchWatcher);
            // An empty page 1 shows "No result found." and hides the list, but doesn't expand the
            // sheet; an empty later page changes nothing.
            if (response.getAllClients().size() == 0) {
                if (likesPage == 1) {
                    CommonUtils.showViews(emptyLikesText);
                    emptyLikesText.setText("No result found.");
                    CommonUtils.hideViews(likesList);
                }
            } else {
                CommonUtils.hideViews(emptyLikesText);
                CommonUtils.showViews(likesList, searchLayout, searchInput);
                // The total is parsed on each non-empty page and feeds the stop test in the liker
                // scroll listener.
                totalClients = Integer.parseInt(response.getTotalClients());
                for (int i = 0; i < response.getAllClients().size(); i++) {
                    clients.add(response.getAllClients().get(i));
                }
                likesAdapter.notifyDataSetChanged();

                // The sheet is expanded on every non-empty page, later ones included, so it stays
                // open while paging.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The callback added here has empty bodies, and another one is added on each
                // non-empty response.
                sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
