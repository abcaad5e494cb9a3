/*
 * Shows the trainer's followers, following and pending requests in three tabs, plus a bottom sheet
 * for finding gym members to follow, each as a paged, searchable list. Every request goes through
 * loadFriendList, which cancels a pending repository call and then picks, by a mode string, either
 * a follow, accept or unfollow action or a paged list load. Results come back asynchronously as
 * EventBus events. List replies append rows to the tab list or the gym list, a FriendRequestDO
 * updates the row chosen earlier, and an ErrorResponse offers a retry. Shared fields carry state
 * between these steps: apiMode, the per-list page counters, searchQuery, and the selected
 * position, user id and fromGymList flag, which are set before an action is sent so its reply can
 * find its row.
 */
package com.elsaro.trainerapp.view.dashboard.community;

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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.GymClientListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.GymClientAdapter;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity handles its own clicks and pull-to-refresh. The swipe gesture stays disabled until
 * the first community success or error event enables it.
 */
public class FriendListActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView toolbarTitle;
    public RelativeLayout findFriendsButton;
    public TabLayout tabLayout;
    public EditText communitySearchEditText;
    public RecyclerView communityRecyclerView;
    public TextView communityEmptyText;
    public SpinKitView communityProgressView;
    /**
     * Holds the rows of the selected tab. Only the CommunityClientListDO handler fills it, and it
     * is emptied whenever a tab list reloads from page 1. The adapter is notified after each
     * change.
     */
    public ArrayList<CommunityClientListDO.AllClient> communityClients;
    public ClientListAdapter communityAdapter;
    public LinearLayoutManager communityLayoutManager;
    /**
     * Total row count the server reported for the current tab. The tab scroll listener stops
     * paging once the loaded count reaches it.
     */
    public int communityTotalCount;

    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetLayout;
    public NestedScrollView gymScrollView;
    public TextView bottomSheetTitle;
    public ImageView bottomSheetCloseButton;
    public TextInputLayout searchInputLayout;
    public EditText gymSearchEditText;
    public RecyclerView gymRecyclerView;
    public TextView gymEmptyText;
    public SpinKitView gymProgressView;
    /**
     * Holds the gym sheet rows. Only the GymClientListDO handler fills it, and it is emptied on
     * every gym load of page 1.
     */
    public ArrayList<GymClientListDO.AllClient> gymClients;
    public GymClientAdapter gymAdapter;
    public LinearLayoutManager gymLayoutManager;
    /**
     * Server total for the gym list, which caps paging in the gym scroll listener.
     */
    public int gymTotalCount;
    /**
     * Mode string that drives loadFriendList. It holds either a list mode (followersList,
     * followingList, requestList, gymFriendList) or an action mode passed in by an adapter row.
     * The retry in onErrorEvent replays whatever value it holds last.
     */
    public String apiMode = "";
    /**
     * Set when an action starts from the gym sheet, so the FriendRequestDO reply updates the gym
     * row instead of the tab row. It is cleared after each reply.
     */
    public boolean fromGymList = false;
    /**
     * Page counters start at 1. A counter of 1 makes loadFriendList clear its list before loading,
     * and a higher value appends to it.
     */
    public int followersPage = 1;
    public int followingPage = 1;
    public int requestsPage = 1;
    public int gymPage = 1;
    /**
     * Search text shared by both lists. A text of exactly one character never sends a request.
     */
    public String searchQuery = "";
    /**
     * Trimmed text of the selected tab. For the third tab it may carry a count such as "Requests
     * (3)", so that tab is matched with contains rather than with equality.
     */
    public String currentTab;
    /**
     * The row chosen in an adapter. selectedPosition lets the reply handler find the row to
     * update, and selectedActionType is passed on to loadReceivedRequests.
     */
    public String selectedUserId = "";
    public int selectedPosition;
    public int selectedActionType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything after the layout runs inside one try block. A failure anywhere is only logged
        // and leaves the later views unwired.
        setContentView(R.layout.dashboard_community_activity);
        try {
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            LinearLayout toolbar = findViewById(R.id.toolbar);
            backButton = findViewById(R.id.back_button);
            scrollView = findViewById(R.id.scrollView);
            toolbarTitle = findViewById(R.id.toolbar_title);
            findFriendsButton = findViewById(R.id.find_friends_button);
            tabLayout = findViewById(R.id.tabLayout);
            communitySearchEditText = findViewById(R.id.searchEditText);
            communityRecyclerView = findViewById(R.id.recyclerView);
            communityEmptyText = findViewById(R.id.emptyText);
            communityProgressView = findViewById(R.id.progressView);

            swipeRefreshLayout.setOnRefreshListener(this);
            backButton.setOnClickListener(this);
            findFriendsButton.setOnClickListener(this);
            // Pull-to-refresh starts disabled and is switched on by the first community success or
            // error event.
            swipeRefreshLayout.setEnabled(false);

            tabLayout.addTab(tabLayout.newTab().setText("Followers"));
            tabLayout.addTab(tabLayout.newTab().setText("Following"));
            // Tab order matters here, because the community success handler relabels index 2, the
            // Requests tab, with the pending request count.
            tabLayout.addTab(tabLayout.newTab().setText("Requests"));


            // This value only lasts until the first load below, which sets apiMode to
            // followersList.
            apiMode = getIntent().getStringExtra("apiMode");

            communityClients = new ArrayList<CommunityClientListDO.AllClient>();
            communityAdapter = new ClientListAdapter(this, communityClients, new ItemActionListener() {
                @Override
                public void onItemChosen(View itemView, int position, String mode, int type) {
                    selectedPosition = position;
                    apiMode = mode;
                    selectedActionType = type;
                    // The user id is read from the row at the reported position, so the list must
                    // still hold that row. apiMode now holds the row's action mode, such as Follow
                    // or Accept, which loadFriendList turns into an action call rather than a list
                    // load.
                    selectedUserId = communityClients.get(selectedPosition).getClientUserId();

                    loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);


                }

                @Override
                public void onFilterApplied(View itemView, String mode, String userId) {

                }

                @Override
                public void onAdvancedFilter(View itemView, String mode, String userId, String hours, String activity, String arId, String arUserId, String clientNotes, String extraNotes1, int position, String key) {

                }

                @Override
                public void onItemToggled(View itemView, String mode, String userId, boolean isChecked) {

                }
            });

            communityRecyclerView.setAdapter(communityAdapter);
            communityLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            communityRecyclerView.setLayoutManager(communityLayoutManager);
            communityRecyclerView.setNestedScrollingEnabled(false);
            communityRecyclerView.setHasFixedSize(true);

            // The list sits inside a NestedScrollView with nested scrolling disabled, so paging is
            // driven by the outer scroll view's position, not by RecyclerView scroll events.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child is the scrolled content. The bottom is reached when scrollY
                    // is at least the content height minus the viewport height. For example, 3000
                    // px of content in a 1000 px viewport triggers at scrollY 2000, and only while
                    // moving down.
                    View view = v.getChildAt(v.getChildCount() - 1);

                    if (view != null) {
                        // load the next page once the content has been scrolled to its bottom
                        if (scrollY >= view.getMeasuredHeight()
                                - v.getMeasuredHeight() && scrollY > oldScrollY) {
                            {
                                // The next page is requested only while the loaded count is below
                                // the total. For example, with 25 results in total,
                                // paging continues while fewer than 25 rows are loaded.
                                int firstVisibleItem = communityLayoutManager.getChildCount();
                                int lastPosition = communityLayoutManager.getItemCount();
                                int visibleItemCount = communityLayoutManager.findFirstVisibleItemPosition();
                                // Besides the total check, the child count plus the first visible
                                // position must reach the item count. With 20 rows loaded, 20
                                // children laid out and position 0 first, 20 + 0 >= 20, so the
                                // next page is requested.
                                if (lastPosition < communityTotalCount && ((firstVisibleItem + visibleItemCount) >= lastPosition)) {

                                    // The tab text is mapped to its list mode, and only that tab's
                                    // counter advances, so each tab keeps its own page across
                                    // switches.
                                    apiMode = currentTab;
                                    if (apiMode.equalsIgnoreCase("Following")) {
                                        apiMode = "followingList";
                                        ++followingPage;
                                    } else if (apiMode.equalsIgnoreCase("Followers")) {
                                        apiMode = "followersList";
                                        ++followersPage;
                                    } else if (apiMode.contains("Requests")) {
                                        apiMode = "requestList";
                                        ++requestsPage;
                                    }

                                    loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                                }
                            }
                        }
                    }

                }
            });

            // The tabs were added, and the first one selected, before the listener below is
            // attached. So this explicit call is the only initial load.
            currentTab = "Followers";
            apiMode = "followersList";
            loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each branch empties the shared list and resets only the chosen tab's counter
                    // to 1. The other tabs' counters keep their values.
                    if (tab.getText().toString().trim().equalsIgnoreCase("Followers")) {
                        communityClients.clear();
                        communityAdapter.notifyDataSetChanged();
                        followersPage = 1;
                        communitySearchEditText.setText("");
                        // The query is read from the community search field, which was cleared
                        // just above.
                        searchQuery = (communitySearchEditText.getText().toString().trim());
                        currentTab = tab.getText().toString().trim();
                        apiMode = "followersList";

                        loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);


                    } else if (tab.getText().toString().trim().equalsIgnoreCase("Following")) {
                        communityClients.clear();
                        communityAdapter.notifyDataSetChanged();
                        followingPage = 1;
                        communitySearchEditText.setText("");
                        searchQuery = (communitySearchEditText.getText().toString().trim());
                        currentTab = tab.getText().toString().trim();
                        apiMode = "followingList";

                        loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);


                    } else if (tab.getText().toString().trim().contains("Requests")) {
                        communityClients.clear();
                        communityAdapter.notifyDataSetChanged();
                        requestsPage = 1;
                        communitySearchEditText.setText("");
                        searchQuery = (communitySearchEditText.getText().toString().trim());
                        currentTab = tab.getText().toString().trim();
                        apiMode = "requestList";

                        loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);


                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });

            communitySearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // A search starts at two characters, and each change to a text of two or more
                    // characters sends a new request. The current tab's counter goes back to 1 so
                    // results replace the old rows.
                    if (s.length() >= 2) {
                        communityClients.clear();
                        communityAdapter.notifyDataSetChanged();
                        searchQuery = ((String.valueOf(s)));
                        apiMode = currentTab;
                        if (apiMode.equalsIgnoreCase("Following")) {
                            apiMode = "followingList";
                            followingPage = 1;
                        } else if (apiMode.equalsIgnoreCase("Followers")) {
                            apiMode = "followersList";
                            followersPage = 1;
                        } else if (apiMode.contains("Requests")) {
                            apiMode = "requestList";
                            requestsPage = 1;
                        }
                        loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                    } else if (s.length() == 0) {
                        communityClients.clear();
                        communityAdapter.notifyDataSetChanged();
                        searchQuery = ((String.valueOf(s)));
                        apiMode = currentTab;
                        if (apiMode.equalsIgnoreCase("Following")) {
                            apiMode = "followingList";
                            followingPage = 1;
                        } else if (apiMode.equalsIgnoreCase("Followers")) {
                            apiMode = "followersList";
                            followersPage = 1;
                        } else if (apiMode.contains("Requests")) {
                            apiMode = "requestList";
                            requestsPage = 1;
                        }

                        loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            bottomSheetLayout = findViewById(R.id.bottom_sheet);
            gymScrollView = findViewById(R.id.scroll_view);
            bottomSheetTitle = findViewById(R.id.header_title);
            bottomSheetCloseButton = findViewById(R.id.close_button);
            searchInputLayout = findViewById(R.id.searchInputLayout);
            gymSearchEditText = findViewById(R.id.search_edit_text);
            gymRecyclerView = findViewById(R.id.recycler_view);
            gymEmptyText = findViewById(R.id.empty_text);
            gymProgressView = findViewById(R.id.progress_view);
            // The sheet stays in its layout state until gym results arrive. The gym success
            // handler then expands it.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
            bottomSheetCloseButton.setOnClickListener(this);

            gymSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // The gym search follows the same two-character rule and always restarts at
                    // page 1. That makes loadFriendList show the blocking progress and clear the
                    // gym list.
                    if (s.length() >= 2) {
                        gymClients.clear();
                        gymAdapter.notifyDataSetChanged();
                        searchQuery = ((String.valueOf(s)));
                        gymPage = 1;
                        apiMode = "gymFriendList";
                        loadFriendList(apiMode, 1, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                    } else if (s.length() == 0) {
                        gymClients.clear();
                        gymAdapter.notifyDataSetChanged();
                        searchQuery = ((String.valueOf(s)));
                        gymPage = 1;
                        apiMode = "gymFriendList";
                        loadFriendList(apiMode, 1, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // The list and adapter are created after the gym TextWatcher is attached. The watcher
            // only reads them once the text changes.
            gymClients = new ArrayList<GymClientListDO.AllClient>();
            gymAdapter = new GymClientAdapter(this, gymClients, new ItemActionListener() {
                @Override
                public void onItemChosen(View itemView, int position, String mode, int type) {
                    selectedPosition = position;
                    apiMode = mode;
                    selectedActionType = type;
                    selectedUserId = gymClients.get(selectedPosition).getClientUserId();
                    // Marks the action as coming from the gym sheet, so the FriendRequestDO reply
                    // updates gymClients at selectedPosition.
                    fromGymList = true;
                    loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                }

                @Override
                public void onFilterApplied(View itemView, String mode, String userId) {

                }

                @Override
                public void onAdvancedFilter(View itemView, String mode, String userId, String hours, String activity, String arId, String arUserId, String clientNotes, String extraNotes1, int position, String key) {

                }

                @Override
                public void onItemToggled(View itemView, String mode, String userId, boolean isChecked) {

                }
            });


            gymRecyclerView.setAdapter(gymAdapter);
            gymLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            gymRecyclerView.setLayoutManager(gymLayoutManager);
            gymRecyclerView.setNestedScrollingEnabled(false);
            gymRecyclerView.setHasFixedSize(true);

            // Uses the same bottom-of-content test as the tab list, but checks against
            // gymTotalCount. gymPage is advanced before the call, so loadFriendList sees a value
            // above 1 and appends with the inline spinner instead of the blocking progress.
            gymScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View view = v.getChildAt(v.getChildCount() - 1);

                    if (view != null) {
                        // load the next page once the content has been scrolled to its bottom
                        if (scrollY >= view.getMeasuredHeight()
                                - v.getMeasuredHeight() && scrollY > oldScrollY) {
                            {
                                int firstVisibleItem = gymLayoutManager.getChildCount();
                                int lastPosition = gymLayoutManager.getItemCount();
                                int visibleItemCount = gymLayoutManager.findFirstVisibleItemPosition();
                                if (lastPosition < gymTotalCount && ((firstVisibleItem + visibleItemCount) >= lastPosition)) {
                                    apiMode = "gymFriendList";
                                    loadFriendList(apiMode, ++gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);

                                }
                            }
                        }
                    }

                }
            });

            // Only the toolbar title gets the light font.
            CommonUtils.applyFontLight(this, toolbarTitle);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while the activity is registered, so replies posted while it
        // is paused or stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already registered the activity when onResume first runs, and EventBus
        // throws if the same subscriber registers twice. The check avoids that while still
        // re-registering after onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any blocking progress still showing from a gym load of page 1.
        CommonUtils.dismissProgress(this);
    }

    /**
     * Single entry point for every request on the screen. The first chain cancels at most one
     * pending call, the first non-null one in the order friend list, following, followers,
     * requests, and clears its static reference. The mode then picks a gym list load, an action on
     * userId, or one of the three tab lists. pageNumber applies only to the gym list, and each of
     * the three counters only to its own tab.
     */
    public final void loadFriendList(String mode, int pageNumber, String query, int type, String userId, int followingPageNumber, int followersPageNumber, int requestsPageNumber) {
        // A new repository is created on each call. Pending calls live in its static fields, so
        // cancellation reaches calls started from earlier instances.
        CommunityRepository repository = new CommunityRepository(this);
        if (CommunityRepository.friendListCall != null) {
            CommunityRepository.friendListCall.cancel();
            CommunityRepository.friendListCall = null;
        } else if (CommunityRepository.followingCall != null) {
            CommunityRepository.followingCall.cancel();
            CommunityRepository.followingCall = null;
        } else if (CommunityRepository.followersCall != null) {
            CommunityRepository.followersCall.cancel();
            CommunityRepository.followersCall = null;
        } else if (CommunityRepository.requestsCall != null) {
            CommunityRepository.requestsCall.cancel();
            CommunityRepository.requestsCall = null;
        }
        // Gym page 1 shows the full-screen progress and clears the old rows. Later pages keep the
        // rows and show the inline spinner in the sheet.
        if (mode.equalsIgnoreCase("gymFriendList")) {
            if (pageNumber == 1) {
                CommonUtils.showProgress(this);
                gymClients.clear();
                gymAdapter.notifyDataSetChanged();
                repository.loadFriendList(pageNumber, query);
            } else {
                gymProgressView.setVisibility(View.VISIBLE);
                repository.loadFriendList(pageNumber, query);
            }
        } else if (mode.equalsIgnoreCase("Follow") || mode.equalsIgnoreCase("requestCancel") || mode.equalsIgnoreCase("Follow Back")) {
            // Follow, requestCancel and Follow Back all go to sendRequest with the same user id.
            repository.sendRequest(userId);
        } else if (mode.equalsIgnoreCase("Accept") || mode.equalsIgnoreCase("receivedCancel")) {
            // Accept and receivedCancel both go to loadReceivedRequests, with the row's action
            // type as the second argument.
            repository.loadReceivedRequests(userId, type);
        } else if (mode.equalsIgnoreCase("Following")) {
            // A row reporting mode Following triggers unfriend for that user.
            repository.unfriend(userId);
        }
        // This is a separate if chain. None of the modes handled above matches these list modes,
        // so at most one branch across both chains does work.
        if (mode.equalsIgnoreCase("followingList")) {
            // The inline spinner shows for every page. The list is cleared only on page 1, so
            // later pages append. The trainer id is read from preferences and defaults to "0" when
            // unset.
            CommonUtils.showViews(communityProgressView);
            if (followingPageNumber == 1) {
                communityClients.clear();
                communityAdapter.notifyDataSetChanged();
                repository.loadFollowing(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), followingPageNumber, query);
            } else {
                repository.loadFollowing(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), followingPageNumber, query);
            }
        } else if (mode.equalsIgnoreCase("followersList")) {
            CommonUtils.showViews(communityProgressView);
            if (followersPageNumber == 1) {
                communityClients.clear();
                communityAdapter.notifyDataSetChanged();
                repository.loadFollowers(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), followersPageNumber, query);
            } else {
                repository.loadFollowers(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), followersPageNumber, query);
            }
        } else if (mode.equalsIgnoreCase("requestList")) {
            CommonUtils.showViews(communityProgressView);
            if (requestsPageNumber == 1) {
                communityClients.clear();
                communityAdapter.notifyDataSetChanged();
                // Requests are loaded without the trainer id, unlike the other two tabs.
                repository.loadRequests(requestsPageNumber, query);
            } else {
                repository.loadRequests(requestsPageNumber, query);
            }
        }
    }

    /**
     * Handles a gym list page. It hides both progress indicators and then either shows the
     * no-result text or appends the rows and stores the server total used by the gym scroll
     * listener.
     */
    @Subscribe
    public void onSuccessEvent(GymClientListDO data) {
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(gymProgressView);
        try {

            fromGymList = false;
            bottomSheetTitle.setText("Find Friends");

            if (data.getAllClients().size() == 0) {
                // The empty message appears only on gym page 1, so an empty later page leaves the
                // loaded rows in place.
                if (gymPage == 1) {
                    CommonUtils.showViews(gymEmptyText);
                    gymEmptyText.setText("No result found.");
                    CommonUtils.hideViews(gymRecyclerView);
                }
            } else {
                CommonUtils.hideViews(gymEmptyText);
                CommonUtils.showViews(gymRecyclerView, searchInputLayout, gymSearchEditText);
                // A total that does not parse as an integer throws before any rows are added, and
                // the catch below only logs it.
                gymTotalCount = Integer.parseInt(data.getTotalClients());
                for (int i = 0; i < data.getAllClients().size(); i++) {
                    gymClients.add(data.getAllClients().get(i));
                }
                gymAdapter.notifyDataSetChanged();
                // The sheet opens only while the last request was a gym list load. A new callback
                // with empty bodies is added on each such reply.
                if (apiMode.equalsIgnoreCase("gymFriendList")) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onSlide(View bottomSheet, float i) {

                        }

                        @Override
                        public void onStateChanged(View bottomSheet, int i) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a page for the selected tab. It stops the refresh indicator, enables
     * pull-to-refresh, relabels the Requests tab with the pending count, and then shows the empty
     * text or appends the rows.
     */
    @Subscribe
    public void onSuccessEvent(CommunityClientListDO data) {
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(communityProgressView);
        try {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            fromGymList = false;
            // A blank or "0" count leaves the plain label. Any other value is shown in
            // parentheses, for example "Requests (3)", which is why tab matching elsewhere uses
            // contains.
            if (data.getMemberRequestCount().trim() != null && !data.getMemberRequestCount().trim().equalsIgnoreCase("")
                    && !data.getMemberRequestCount().trim().equalsIgnoreCase("0")) {
                tabLayout.getTabAt(2).setText("Requests " + "(" + data.getMemberRequestCount().trim() + ")");

            } else {
                tabLayout.getTabAt(2).setText("Requests");
            }

            if (data.getAllClients().size() == 0) {
                // The empty message appears whenever any of the four page counters is still 1. Its
                // wording follows the list mode held in apiMode.
                if (gymPage == 1 || followersPage == 1 || followingPage == 1 || requestsPage == 1) {
                    CommonUtils.showViews(communityEmptyText);
                    if (apiMode.equalsIgnoreCase("followingList")) {
                        communityEmptyText.setText("No Following found.");
                    } else if (apiMode.equalsIgnoreCase("followersList")) {
                        communityEmptyText.setText("No Followers found.");
                    } else if (apiMode.equalsIgnoreCase("requestList")) {
                        communityEmptyText.setText("No Requests found.");
                    }
                    CommonUtils.hideViews(communityRecyclerView, gymSearchEditText);
                }
            } else {
                CommonUtils.hideViews(communityEmptyText);
                CommonUtils.showViews(communityRecyclerView);
                // The server total caps paging in the tab scroll listener. With 25 in total and 20
                // loaded, one more page is allowed.
                communityTotalCount = Integer.parseInt(data.getTotalClients());
                for (int i = 0; i < data.getAllClients().size(); i++) {
                    communityClients.add(data.getAllClients().get(i));
                }
                communityAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // ErrorResponse events can carry any class name, and only those naming this activity are
        // handled. The retry repeats the last apiMode with the current counters, so a failed later
        // page is retried at its already advanced number.
        if (error.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            swipeRefreshLayout.setEnabled(true);
            CommonUtils.showSnackbarWithAction(coordinatorLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        CommonUtils.hideViews(gymProgressView, communityProgressView);
        swipeRefreshLayout.setRefreshing(true);
        communityClients.clear();
        communityAdapter.notifyDataSetChanged();
        followersPage = 1;
        followingPage = 1;
        requestsPage = 1;
        gymSearchEditText.setText("");
        communitySearchEditText.setText("");
        searchQuery = "";
        // The contains check matches the Requests tab even when its label carries a count.
        if (currentTab.equalsIgnoreCase("Followers")) {
            apiMode = "followersList";
        } else if (currentTab.equalsIgnoreCase("Following")) {
            apiMode = "followingList";
        } else if (currentTab.contains("Requests")) {
            apiMode = "requestList";
        }
        loadFriendList(apiMode, gymPage, searchQuery, selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);
    }

    @Override
    public void onBackPressed() {
        try {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            // Resets the gym search and loads gym page 1 with an empty query. The sheet itself
            // expands when that reply arrives.
            case R.id.find_friends_button:
                gymClients.clear();
                gymAdapter.notifyDataSetChanged();
                searchQuery = "";
                gymPage = 1;
                apiMode = "gymFriendList";
                loadFriendList("gymFriendList", 1, "", selectedActionType, selectedUserId, followingPage, followersPage, requestsPage);
                gymSearchEditText.setText("");
                break;
            case R.id.close_button:
                // Collapses the sheet, the same state onBackPressed uses.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO data) {
        try {
            if (fromGymList) {
                gymClients.get(selectedPosition).setMutualStatus(data.getMutualStatus());
                gymAdapter.notifyDataSetChanged();
                fromGymList = false;
            } else {
                communityClients.get(selectedPosition).setMutualStatus(data.getMutualStatus());
                communityAdapter.notifyDataSetChanged();
                fromGymList = false;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
