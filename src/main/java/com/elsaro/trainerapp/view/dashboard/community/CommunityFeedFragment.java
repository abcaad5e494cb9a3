/*
 * Drives the community feed screen: it pages posts into a list as the user scrolls, sends like,
 * delete and report actions, shows a post's likers in a searchable bottom sheet, and uploads a new
 * video post behind a progress banner. Requests go through CommunityRepository instances created
 * per call, mostly via fetchData, which routes on a requestType string. Responses come back
 * through the repository listener methods or as EventBus events to the @Subscribe methods. Those
 * methods read shared fields such as page, likesPage and selectedPosition, which are set before
 * each request. EventBus registration follows the start, resume, pause and stop callbacks, and
 * each resume applies post changes that other screens leave in AppApplication's static fields.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.libraries.ProgressRequestBody;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.CommunityNotificationCountDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.model.community.PostReportDO;
import com.elsaro.trainerapp.model.community.PostUploadDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.PostsAdapter;
import com.elsaro.trainerapp.view.dashboard.community.bottomSheet.CategoryBottomSheet;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * This is community feeds main screen
 */
public class CommunityFeedFragment extends Fragment
        implements View.OnClickListener,
        FilterBottomSheet.FilterSelectListener, SwipeRefreshLayout.OnRefreshListener, ProgressRequestBody.UploadProgressListener,
        CommunityRepository.PostListener, CommunityRepository.CommunityListener, CategoryBottomSheet.CategorySelectListener {

    /**
     * Request code for AddCommunityPostActivity. onActivityResult starts the video upload only for
     * a RESULT_OK result that carries this code.
     */
    public int ADD_POST_REQUEST_CODE = 10;
    /**
     * Static, so one value is shared by every instance of this fragment. onStart and onResume set
     * it, and onPause and onStop clear it. The post-list handler ignores the rest of any response
     * that arrives while it is false.
     */
    public static boolean isResumed = false;
    /**
     * The host activity, set in onAttach and cleared in onDetach. The bottom sheet callback casts
     * it to AppHomePageActivity to report sheet states, so it can only be used while the fragment
     * is attached.
     */
    public OnFragmentInteractionListener listener;
    public Intent launchIntent;
    public RelativeLayout categoryFilterLayout;
    public TextView categoryFilterText, clearFilterButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * requestType names the action fetchData performs, and the RETRY snackbar replays it, so it
     * holds the last request made. The selected post and user ids are copied from the tapped feed
     * row. filterType is the category id sent to loadHomePosts and is empty for an unfiltered
     * feed.
     */
    public String categoryId="", requestType="", selectedPostId="", selectedUserId="",
            selectedUserType="",filterType="";
    /**
     * The feed page, counted from 1. Page 1 shows the blocking progress dialog and the header
     * views, while higher pages show the bottom feedLoader instead. The filter, category, refresh
     * and clear-filter paths reset it to 1 and clear posts first.
     */
    public int page = 1;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout headerLayout, notificationLayout, addPostLayout, uploadLayout;
    public LinearLayout uploadProgressLayout;
    public ImageView uploadPreview, timelineButton, friendsIcon, notificationIcon, addPostIcon, uploadCancelButton;
    public TextView memberRequestCount, notificationCount, titleText, addPostText, emptyFeedText, uploadStatus, uploadDismiss, uploadViewPost;
    public RecyclerView feedRecycler;
    public LinearLayoutManager feedLayoutManager;

    /**
     * Backing list of feedAdapter. onCreateView hands the adapter the list it creates there. All
     * later code changes that list in place with clear, add and remove, so the adapter and this
     * field keep sharing one instance.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts = new ArrayList<>();
    public PostsAdapter feedAdapter;
    /**
     * The last post-list response. onCreateView seeds it with an empty object. The delete, report
     * and removePost paths decrement its totalCount string so it keeps pace with the rows removed
     * locally.
     */
    public CommunityPostListDO postList;
    public SpinKitView feedLoader;
    public NestedScrollView feedScrollView;
    public ProgressBar uploadProgress;
    public FloatingActionButton addPostFab;

    public TextView sheetTitle;
    public ImageView closeButton;
    /**
     * Server totals parsed from the last post-list and liker-list responses. The scroll listeners
     * stop asking for more pages once the loaded item count reaches these totals.
     */
    public int totalPostCount, totalClients;
    public LinearLayout bottomSheetView;
    public NestedScrollView likesScrollView;
    public LinearLayoutManager clientsLayoutManager;
    public TextInputLayout searchLayout;
    public EditText searchInput;
    /**
     * Held so the watcher added on one liker response can be removed before the next one is added.
     * Without the removal, each response would stack another watcher, and a single keystroke would
     * fire one request per watcher.
     */
    private TextWatcher likesSearchWatcher;
    public RecyclerView likesRecycler;
    public TextView likesEmptyText;
    public SpinKitView likesLoader;

    /**
     * Status options handed to FilterBottomSheet. onCreateView appends the three entries.
     */
    public ArrayList<String> statusFilters = new ArrayList<>();
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Backing list of clientsAdapter for the liker sheet. It is cleared in place when a liker
     * request starts at page 1 and when the search text changes.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ClientListAdapter clientsAdapter;
    /**
     * likesPage is the page of the liker list, counted from 1. selectedPosition is the row last
     * tapped in either list: a feed tap sets it to a post index and a liker tap sets it to a
     * client index. The like, delete, report and friend-request handlers each index their own list
     * with it.
     */
    public int likesPage = 1, selectedPosition;
    /**
     * The current liker search text. An empty string requests the unfiltered list.
     */
    public String searchQuery = "";
    public String selectedClientUserId = "";

    /**
     * The action value from the last tapped liker row. It is passed to loadReceivedRequests for
     * Accept and receivedCancel.
     */
    public int selectedClientPosition = 0;

    public CommunityFeedFragment() {
        // Required empty public constructor
    }

    /**
     * Declares no methods. The host only has to implement it to pass the check in onAttach.
     */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement OnFragmentInteractionListener, so a wrong host
        // fails at attach time rather than later.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so this fragment no longer holds the detached activity.
        listener = null;
    }

    @Override
    public void onCategoriesLoaded(CommunityCategoryListDO captured) {

        // Closes the dialog opened in the addPostFab branch of onClick before the sheet is shown.
        CommonUtils.dismissProgress(getActivity());
        try {
            // Caches the categories so later FAB taps open the sheet at once, without another
            // request.
            this.categories = captured;
            CategoryBottomSheet.newInstance(captured).show(getChildFragmentManager(), "");
        } catch (Exception e) {
            // Showing the sheet throws if the fragment's state has already been saved. The error
            // is only logged.
            AppLog.logDebug(e.getLocalizedMessage());
        }

    }

    @Override
    public void onPostsLoaded(CommunityPostListDO.AllPost postDO) {

        // Puts the upload banner into its finished state: the progress row is shown, the cancel
        // button is hidden and the bar is filled to 100.
        CommonUtils.showViews(uploadProgressLayout);
        CommonUtils.hideViews(uploadCancelButton);
        uploadProgress.setProgress(100);
        uploadStatus.setText("Upload completed. Your post is in review.");
    }


    @Override
    public void onLoadFailed() {

        try {
            // The failure state of the upload banner. The view-post link is hidden, leaving only
            // the dismiss action.
            CommonUtils.showViews(uploadProgressLayout);
            CommonUtils.hideViews(uploadViewPost);
            CommonUtils.hideViews(uploadCancelButton);
            uploadStatus.setText("Failed to upload");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onProgress(int progress) {

        // Receives the percentage from the ProgressRequestBody built in uploadPostVideo, which was
        // given this fragment as its listener. The cancel button stays visible while progress
        // arrives, and the same value drives both the text and the bar.
        try {
            CommonUtils.showViews(uploadCancelButton);
            uploadStatus.setText("Uploading post... "+progress+" %");
            uploadProgress.setProgress(progress);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFilterSelected(String selected) {

        // Clearing posts and returning to page 1 makes the response replace the feed instead of
        // being appended after the old pages.
        posts.clear();
        this.categoryId=selected;
        page=1;
        this.requestType="showPost";
        fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                selectedClientPosition, selectedClientUserId);
    }

    @Override
    public void onCategorySelected(String id, String type) {
        // The chosen id becomes filterType, which is the value loadHomePosts sends.
        filterType=id;
        page=1;
        posts.clear();
        // The adapter is told about the cleared list at once, so the old rows disappear while the
        // filtered page loads.
        feedAdapter.notifyDataSetChanged();

        requestType="showPost";
        fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                selectedClientPosition, selectedClientUserId);
    }

    @Override
    public void onRefresh() {

        // The swipe spinner stands in for the feed and liker loaders during a refresh.
        CommonUtils.hideViews(feedLoader, likesLoader);
        // fetchData reads isRefreshing when deciding whether to show the progress dialog. Here
        // posts is cleared before the call, so posts.size() is 0 and the dialog is shown anyway.
        swipeRefresh.setRefreshing(true);
        posts.clear();
        // Only categoryId is reset. filterType is kept, so a refresh reloads the feed with the
        // current category filter.
        this.categoryId="";
        page=1;
        requestType="showPost";
        fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                selectedClientPosition, selectedClientUserId);
   }

    @Override
    public void onLoadComplete() {

        // Hides the whole upload banner and tells the user the upload was cancelled.
        CommonUtils.hideViews(uploadLayout);
        Toast.makeText(getActivity(), "Upload has been cancelled.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result leaves the screen unchanged.
        if (resultCode == getActivity().RESULT_CANCELED) {

        }
        else if (resultCode == getActivity().RESULT_OK && requestCode == ADD_POST_REQUEST_CODE) {

            try {
                // The returned Intent carries the trimmed video path, extension, caption and
                // category id that the upload reads. Any exception, such as one from a null
                // Intent, is logged instead of crashing the screen.
                uploadPostVideo(data);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binds every view, wires the click and scroll listeners, builds both adapters and
        // requests the first feed page. All of this sits in one try block, so an exception part
        // way through leaves the later views unbound. The exception is logged and the view is
        // still returned.
        View view = inflater.inflate(R.layout.fragment_community_feed, container, false);
        try {

            uploadProgressLayout=view.findViewById(R.id.uploadProgressLayout);
            timelineButton=view.findViewById(R.id.timelineButton);
            uploadDismiss=view.findViewById(R.id.uploadDismiss);
            uploadViewPost=view.findViewById(R.id.uploadViewPost);
            uploadLayout=view.findViewById(R.id.uploadLayout);
            uploadStatus=view.findViewById(R.id.uploadStatus);
            uploadPreview=view.findViewById(R.id.uploadPreview);
            uploadProgress=view.findViewById(R.id.progressBar);
            uploadCancelButton=view.findViewById(R.id.uploadCancel);
            coordinatorLayout=view.findViewById(R.id.coordinatorLayout);
            headerLayout=view.findViewById(R.id.headerLayout);
            friendsIcon=view.findViewById(R.id.friendsIcon);
            memberRequestCount=view.findViewById(R.id.memberRequestCount);
            notificationLayout=view.findViewById(R.id.notificationLayout);
            notificationIcon=view.findViewById(R.id.notificationIcon);
            notificationCount=view.findViewById(R.id.notificationCount);
            swipeRefresh=view.findViewById(R.id.swipeRefresh);
            feedScrollView=view.findViewById(R.id.feedScrollView);
            titleText=view.findViewById(R.id.titleText);
            addPostLayout=view.findViewById(R.id.addPostLayout);
            addPostIcon=view.findViewById(R.id.addPostIcon);
            addPostText=view.findViewById(R.id.addPostText);
            feedRecycler=view.findViewById(R.id.feedRecycler);
            emptyFeedText=view.findViewById(R.id.emptyFeedText);
            feedLoader=view.findViewById(R.id.feedLoader);
            categoryFilterLayout=view.findViewById(R.id.categoryFilterLayout);
            categoryFilterText=view.findViewById(R.id.categoryFilterText);
            clearFilterButton=view.findViewById(R.id.clearFilterButton);
            addPostFab=view.findViewById(R.id.addPostFab);

            // All of these views share onClick, which dispatches on the view id.
            memberRequestCount.setOnClickListener(this);
            friendsIcon.setOnClickListener(this);
            notificationLayout.setOnClickListener(this);
            notificationIcon.setOnClickListener(this);
            notificationCount.setOnClickListener(this);
            addPostLayout.setOnClickListener(this);
            addPostIcon.setOnClickListener(this);
            addPostText.setOnClickListener(this);
            swipeRefresh.setOnRefreshListener(this);
            timelineButton.setOnClickListener(this);
            uploadCancelButton.setOnClickListener(this);
            addPostFab.setOnClickListener(this);
            clearFilterButton.setOnClickListener(this);

            // These views stay hidden until the first post-list response shows them, so the header
            // does not appear before data arrives.
            CommonUtils.hideViews(headerLayout, notificationCount, memberRequestCount, titleText, addPostLayout,
                    feedRecycler, emptyFeedText, addPostFab);
            CommonUtils.applyFontLight(getActivity(), titleText);
            CommonUtils.applyFontMedium(getActivity(), addPostText);

            statusFilters.add("Active");
            statusFilters.add("Pending");
            statusFilters.add("Clear");

            titleText.setText("Community");

            // Pull-to-refresh stays off until the first post-list response or error turns it back
            // on, so a pull cannot start a second load while the first is in flight.
            swipeRefresh.setEnabled(false);

            requestType="showPost";
            // The first request goes out with page 1, an empty filterType and the default ids. The
            // adapter and its list are created just below.
            fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                    selectedClientPosition, selectedClientUserId);

            // postList starts as an empty object rather than null.
            postList=new CommunityPostListDO();
            posts=new ArrayList<>();

            // Feed row actions report a position and an action type. The type becomes requestType,
            // so in fetchData a tap turns into a like, delete, report or liker-list request.
            feedAdapter=new PostsAdapter(view.getContext(), posts, new ItemActionListener() {
                @Override
                public void onItemChosen(View v, int position, String type, int action) {

                    selectedPosition=position;
                    requestType=type;

                    // The post and user ids are copied from the tapped row before fetchData runs,
                    // because fetchData passes them to the repository.
                    selectedPostId=posts.get(position).getPostId();
                    selectedUserId=posts.get(selectedPosition).getUserId();
                    selectedUserType=posts.get(selectedPosition).getUserType();

                    // The liker list opens with an empty search. Clearing the field can fire the
                    // watcher added by an earlier liker response. That watcher's empty-text branch
                    // resets likesPage to 1 and sends its own liker request.
                    if (requestType.equalsIgnoreCase("postLikeList")) {

                        searchInput.setText("");
                    }

                    fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                            selectedClientPosition, selectedClientUserId);
                }

                // The adapter's other callbacks do nothing on this screen.
                @Override
                public void onItemToggled(View view, String action, String userId, boolean isMentorshipEnabled) {

                }

                public void onCommentAction(View view, String deleteComment, String deleteSubComment, String position, String type,
                               String postId, String trainerId, String commentId, int isAdmin, String subCommentId) {

                }

                @Override
                public void onFilterApplied(View view, String fileUrl, String fileExtension) {

                }
            }, "communityFragment");
            feedLayoutManager=new LinearLayoutManager(getActivity());
            feedRecycler.setLayoutManager(feedLayoutManager);
            feedRecycler.setHasFixedSize(true);
            // The recycler sits inside feedScrollView with nested scrolling off. The scroll view
            // does the scrolling, so paging is driven by its scroll listener rather than by the
            // recycler's own scroll events.
            feedRecycler.setNestedScrollingEnabled(false);
            feedRecycler.setAdapter(feedAdapter);

            feedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // load the next page once the bottom has been reached while scrolling down
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                            && scrollY > oldScrollY) {

                        // visibleItemCount holds the first visible adapter position and
                        // pastVisibleItems holds the number of laid-out child views. Their sum is
                        // compared with the item count.
                        int visibleItemCount = feedLayoutManager.findFirstVisibleItemPosition();
                        int totalItemCount = feedLayoutManager.getItemCount();
                        int pastVisibleItems = feedLayoutManager.getChildCount();

                        // Requests the next page only while fewer posts are loaded than
                        // totalPostCount. Example: with totalPostCount 25, 10 posts loaded, first
                        // visible position 0 and 10 children, 10 <= 24 and 10 >= 10 both hold, so
                        // page 2 is requested. With 25 posts loaded, 25 <= 24 fails and paging
                        // stops.
                        if (totalItemCount <= totalPostCount-1 && (pastVisibleItems + visibleItemCount) >= totalItemCount) {

                            // The page number moves forward before the request is sent. RETRY in
                            // onErrorEvent re-sends this same page.
                            page=page+1;
                            requestType="showPost";
                            fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery,
                                    likesPage, selectedClientPosition, selectedClientUserId);
                        }
                    }
                }
            });

            // bottom sheet interactions
            sheetTitle=view.findViewById(R.id.sheetTitle);
            closeButton=view.findViewById(R.id.closeButton);

            bottomSheetView=view.findViewById(R.id.bottomSheetView);

            likesScrollView=view.findViewById(R.id.likesScrollView);
            searchLayout=view.findViewById(R.id.searchLayout);
            searchInput=view.findViewById(R.id.searchInput);
            likesRecycler=view.findViewById(R.id.likesRecycler);
            likesEmptyText=view.findViewById(R.id.likesEmptyText);
            likesLoader=view.findViewById(R.id.likesLoader);

            // BottomSheetBehavior.from throws when bottomSheetView is not a child of a
            // CoordinatorLayout with a bottom sheet behavior in its layout params. The outer catch
            // would log that exception.
            bottomSheetBehavior=BottomSheetBehavior.from(bottomSheetView);

            closeButton.setOnClickListener(this);

            clients=new ArrayList<>();
            // Liker row actions carry the row position and an int action. The action is kept as
            // selectedClientPosition and the client's user id as selectedClientUserId. The type
            // string routes fetchData to its sendRequest, loadReceivedRequests or unfriend branch.
            clientsAdapter=new ClientListAdapter(getActivity(), clients, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int position, String type, int action) {

                    // selectedPosition now points into clients. The FriendRequestDO handler uses
                    // it to update this row.
                    selectedPosition=position;
                    requestType=type;
                    selectedClientPosition=action;
                    selectedClientUserId=clients.get(position).getClientUserId();

                    fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                            selectedClientPosition, selectedClientUserId);
                }

                @Override
                public void onItemToggled(View view, String action, String userId, boolean isMentorshipEnabled) {

                }

                public void onCommentAction(View view, String deleteComment, String deleteSubComment, String position, String type,
                               String postId, String trainerId, String commentId, int isAdmin, String subCommentId) {

                }

                @Override
                public void onFilterApplied(View view, String fileUrl, String fileExtension) {

                }
            });
            likesRecycler.setAdapter(clientsAdapter);
            clientsLayoutManager=new LinearLayoutManager(getActivity());
            // Same arrangement as the feed: likesScrollView does the scrolling and its listener
            // pages the liker list.
            likesRecycler.setLayoutManager(clientsLayoutManager);
            likesRecycler.setNestedScrollingEnabled(false);
            likesRecycler.setHasFixedSize(true);

            likesScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // load the next page once the bottom has been reached while scrolling down
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                            && scrollY > oldScrollY) {

                        int visibleItemCount = clientsLayoutManager.findFirstVisibleItemPosition();
                        int totalItemCount = clientsLayoutManager.getItemCount();
                        int pastVisibleItems = clientsLayoutManager.getChildCount();

                        // Same bottom check as the feed, against totalClients. The liker page
                        // advances while page stays where it is. With 20 likers and 10 loaded,
                        // likesPage goes from 1 to 2.
                        if (totalItemCount <= totalClients-1 && (pastVisibleItems + visibleItemCount) >= totalItemCount) {

                            requestType="postLikeList";
                            likesPage=likesPage+1;
                            fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery,
                                    likesPage, selectedClientPosition, selectedClientUserId);
                        }
                    }
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view id. Ids with no case are ignored.
        switch (v.getId()) {

            case R.id.notificationLayout:
            case R.id.notificationIcon:
            case R.id.notificationCount:

                startActivity(new Intent(getActivity(), CommunityNotificationActivity.class));
                break;

            case R.id.timelineButton:
                startActivity(new Intent(getActivity(), TimelinePostActivity.class));
                break;

            case R.id.addPostLayout:
            case R.id.addPostIcon:
            case R.id.addPostText:

                // Only one post upload runs at a time: while the app-wide postUploadInProgress
                // flag is set, an alert is shown and the add screen is not opened.
                if (AppApplication.postUploadInProgress) {

                    CommonUtils.showAlert(getActivity(), "Please wait till your previous post is uploaded completely", "");
                } else {

                    // Opens the add screen in add mode. Its RESULT_OK result returns to
                    // onActivityResult with ADD_POST_REQUEST_CODE and starts the upload.
                    launchIntent = new Intent(getActivity(), AddCommunityPostActivity.class);
                    launchIntent.putExtra("screen", "communityFragment");
                    launchIntent.putExtra("mode", "add");
                    launchIntent.putExtra("type", "");
                    launchIntent.putExtra("action", "");

                    startActivityForResult(launchIntent, ADD_POST_REQUEST_CODE);
                }
                break;

            case R.id.uploadCancel:
                // Asks before cancelling the running upload. Only the positive button cancels; any
                // other button just closes the dialog.
                CommonUtils.showConfirmDialogWithOptions(getActivity(), "Are you sure want to cancel?",
                        "Cancel", "Yes", "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    new CommunityRepository(getActivity());
                                    // postVideoCall is a static handle on the running upload call.
                                    // Cancelling it aborts the Retrofit request, and setting it to
                                    // null means a second confirmation finds nothing to cancel.
                                    Call<BaseResponseDO> uploadCall = CommunityRepository.postVideoCall;
                                    if (uploadCall != null) {
                                        uploadCall.cancel();
                                        CommunityRepository.postVideoCall = null;
                                    }
                                }
                                else {

                                    dialog.dismiss();
                                }
                            }
                        }, true, false);
                break;

            case R.id.addPostFab:

                // Categories cached by an earlier onCategoriesLoaded open the sheet immediately.
                if (categories != null) {

                    CategoryBottomSheet.newInstance(categories).show(getChildFragmentManager(), "");
                }
                else {
                    try {
                        // Otherwise a blocking dialog is shown and the categories are loaded.
                        // communityView is set to this fragment so the repository can call back
                        // onCategoriesLoaded, which closes the dialog and shows the sheet.
                        CommonUtils.showProgressWithMessage(getActivity(), "Please wait...", true);
                        CommunityRepository repository = new CommunityRepository(getActivity());
                        repository.communityView = this;
                        repository.loadCategories();

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
                break;

            case R.id.closeButton:

                // Collapses the liker sheet. The callback added in the client-list handler reports
                // the new state to the host.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.friendsIcon:
            case R.id.memberRequestCount:

                // Opens the friend list in its Following mode.
                launchIntent = new Intent(getActivity(), FriendListActivity.class);
                launchIntent.putExtra("apiMode", "Following");
                startActivity(launchIntent);
                break;

            case R.id.clearFilterButton:

                // Clearing the category filter empties the list and the adapter, then reloads from
                // page 1 with an empty filterType.
                filterType="";

                page=1;
                posts.clear();
                feedAdapter.notifyDataSetChanged();

                requestType="showPost";
                fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery, likesPage,
                        selectedClientPosition, selectedClientUserId);
                break;

            case R.id.filterIcon:

                // FilterBottomSheet reads its options from a static field, so the list is set
                // before the sheet is shown. The choice comes back to this fragment's
                // onFilterSelected.
                FilterBottomSheet.filterOptions = statusFilters;
                new FilterBottomSheet().show(getActivity().getSupportFragmentManager(), "");
                break;
        }
    }

    //@subscribe used for api responses
    @Subscribe
    public void onSuccessEvent(CommunityPostListDO event) {

        // Handles one page of the feed. The swipe spinner is stopped and pull-to-refresh is turned
        // back on before the isResumed check, so both are reset even when the rest of the response
        // is ignored.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);

        if (!isResumed) {

            return;
        }

        // Closes the page-1 dialog and both bottom loaders, whichever request showed them.
        CommonUtils.dismissProgress(getActivity());
        CommonUtils.hideViews(likesLoader, feedLoader);

        try {

            this.postList=event;

            // A string resource set to 1 shows the add-post button; any other value hides it.
            if (getResources().getString(R.string.showAddPost).equalsIgnoreCase("1")) {

                CommonUtils.showViews(addPostFab);
            }
            else {

                CommonUtils.hideViews(addPostFab);
            }

            // Header views are shown on the first page only. Later pages leave them as they are.
            if (page == 1) {

                CommonUtils.showViews(headerLayout, titleText, addPostLayout);
            }

            // A non-empty categoryType from the server means the feed is filtered, and a banner
            // shows the category name.
            if (postList.getCategoryType()!=null && !postList.getCategoryType().equalsIgnoreCase("")) {

                CommonUtils.showViews(categoryFilterLayout);
                categoryFilterText.setText("Showing only "+postList.getCategoryType());
            }
            else {

                CommonUtils.hideViews(categoryFilterLayout);
            }

            // A null, blank or 0 count hides the badge; any other value is shown exactly as sent.
            // Example: " 3 " shows the badge with the untrimmed text " 3 ", while " 0 " hides it.
            if (postList.getUnreadNotificationCount() == null ||
                    postList.getUnreadNotificationCount().trim().equalsIgnoreCase("") ||
                    postList.getUnreadNotificationCount().trim().equalsIgnoreCase("0")) {

                CommonUtils.hideViews(notificationCount);
            }
            else {

                CommonUtils.showViews(notificationCount);
                notificationCount.setText(postList.getUnreadNotificationCount());
            }

            // Same rule for the member-request badge.
            if (postList.getMemberRequestCount() == null ||
                    postList.getMemberRequestCount().trim().equalsIgnoreCase("") ||
                    postList.getMemberRequestCount().trim().equalsIgnoreCase("0")) {

                CommonUtils.hideViews(memberRequestCount);
            }
            else {

                CommonUtils.showViews(memberRequestCount);
                memberRequestCount.setText(postList.getMemberRequestCount());
            }

            // An empty page only changes the screen on page 1, where the empty text replaces the
            // list. An empty later page leaves the loaded posts showing.
            if (event.getAllPost().size() == 0) {

                if (page == 1) {

                    CommonUtils.showViews(emptyFeedText);
                    emptyFeedText.setText("No feeds available.");
                    CommonUtils.hideViews(feedRecycler);
                }
            }
            else {

                CommonUtils.hideViews(emptyFeedText);
                CommonUtils.showViews(feedRecycler);
                // totalCount is parsed before the posts are added. A non-numeric value throws into
                // the catch, and this page's posts are not appended.
                totalPostCount=Integer.parseInt(event.getTotalCount());

                // Posts are appended, so pages accumulate. The reload paths clear posts before
                // their page-1 request, which keeps a reload from duplicating rows.
                for (int index=0; index<event.getAllPost().size(); index++) {

                    posts.add(event.getAllPost().get(index));
                }

                feedAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Null until the first category load. After that, the FAB opens the category sheet from this
     * cache.
     */
    public CommunityCategoryListDO categories;

    @Subscribe
    public void startUpload(PostUploadDO event) {

        // Copies the PostUploadDO fields into a new Intent, using the extra names that
        // uploadPostVideo reads for the path, extension, caption and post id.
        Intent intent = new Intent();
        intent.putExtra("trimmedVideoPath", event.getTrimmedVideoPath());
        intent.putExtra("encodeUrl", event.getEncodeUrl());
        intent.putExtra("extension", event.getExtension());
        intent.putExtra("caption", event.getCaption());
        intent.putExtra("postId", event.getPostId());
    }

    // calling API to load data
    public final void fetchData(String requestType, int page, String postId, String userId, String userType,
                           String searchQuery, int likedPage, int clientPosition, String clientId) {

        // Sends the request named by requestType. The page parameter hides the field of the same
        // name. The liker branch tests the field likesPage but sends likedPage; every caller
        // passes the field, so the two agree. Each call uses a new CommunityRepository, and
        // failures while sending are logged.
        try {

            CommunityRepository repository = new CommunityRepository(getActivity());

            // postLikeClientCall is a static handle on the pending liker request, and it is
            // cancelled before any request is sent. This stops an older liker page or search from
            // adding its results after a newer one, for example when typing quickly in the search
            // field.
            if (CommunityRepository.postLikeClientCall != null) {

                CommunityRepository.postLikeClientCall.cancel();
                CommunityRepository.postLikeClientCall = null;
            }

            if (requestType.equalsIgnoreCase("showPost")) {

                if (page == 1) {

                    CommonUtils.hideViews(feedLoader);
                    // The dialog is skipped only during a swipe refresh while posts are still
                    // listed. onRefresh clears posts before calling, so the dialog shows in that
                    // case too.
                    if (!swipeRefresh.isRefreshing() || posts.size() == 0) {

                        CommonUtils.showProgressWithMessage(getActivity(), "Please wait...", true);
                    }

                    repository.loadHomePosts(page, this.filterType);
                }
                else {
                    CommonUtils.showViews(feedLoader);
                    repository.loadHomePosts(page, this.filterType);
                }
            }
            else if (requestType.equalsIgnoreCase("likePost")) {

                // The arguments go in this order: post id, user type, then user id.
                repository.likePost(postId, userType, userId);
            }
            else if (requestType.equalsIgnoreCase("deletePost")) {

                repository.deletePost(postId);
            }
            else if (requestType.equalsIgnoreCase("reportPost")) {

                repository.reportPost(postId);
            }
            else if (requestType.equalsIgnoreCase("postLikeList")) {

                // Page 1 of the liker list starts from an empty clients list, cleared here so the
                // response does not append to an earlier post's likers. Later pages show the
                // bottom likesLoader instead.
                if (likesPage == 1) {

                    CommonUtils.hideViews(likesLoader);
                    clients.clear();
                    clientsAdapter.notifyDataSetChanged();
                    repository.loadPostLikeClients(postId, likedPage, searchQuery);
                }
                else {

                    CommonUtils.showViews(likesLoader);
                    repository.loadPostLikeClients(postId, likedPage, searchQuery);
                }
            }
            else if (requestType.equalsIgnoreCase("Follow") || requestType.equalsIgnoreCase("requestCancel") ||
                    requestType.equalsIgnoreCase("Follow Back")) {

                // Follow, requestCancel and Follow Back all go to sendRequest with the client id.
                // Any requestType matched by none of these branches sends nothing, though the
                // pending liker call has already been cancelled above.
                repository.sendRequest(clientId);
            }
            else if (requestType.equalsIgnoreCase("Accept") || requestType.equalsIgnoreCase("receivedCancel")) {

                // Accept and receivedCancel pass the client id together with the tapped row's
                // action value.
                repository.loadReceivedRequests(clientId, clientPosition);
            }
            else if (requestType.equalsIgnoreCase("Following")) {

                // Following sends unfriend for that client.
                repository.unfriend(clientId);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void uploadPostVideo(Intent data) {

        // Builds the upload preview first. Glide decodes the video path as a 500 by 500
        // centre-cropped bitmap, cached on disk and shown without a fade. The upload is sent only
        // from onResourceReady, so it starts after the preview has loaded.
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Bitmap> bitmapRequest = requestManager.asBitmap();
        RequestBuilder<Bitmap> previewRequest = bitmapRequest.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop()
                .dontAnimate()
                .override(500, 500));
        previewRequest.load(data.getStringExtra("trimmedVideoPath"));
        previewRequest.into(new BitmapImageViewTarget(uploadPreview) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        super.onResourceReady(resource, transition);
                        uploadPreview.setImageBitmap(resource);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The preview goes to the server as Base64 text of a quality-100 JPEG.
                        // Base64.DEFAULT inserts line breaks into the encoded output.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        String encodedPreview = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        uploadPostVideo(encodedPreview, data);
                    }
                });
    }

    private void uploadPostVideo(String encodedPreview, Intent data) {

        try {

            // Reads the extras set by the add screen. The local categoryId hides the field of the
            // same name.
            String trimmedVideoPath = data.getStringExtra("trimmedVideoPath");
            String extension = data.getStringExtra("extension");
            String caption = data.getStringExtra("caption");
            String postId = data.getStringExtra("postId");
            String categoryId = data.getStringExtra("categoryId");

            MultipartBody.Part fileToUpload = null;
            // A null video path makes the File constructor throw. The catch logs it and nothing is
            // sent.
            File file = new File(trimmedVideoPath);
            // The request body reports progress to onProgress on this fragment.
            ProgressRequestBody requestFile = new ProgressRequestBody(file, "video/*", this);

            fileToUpload = MultipartBody.Part.createFormData("PostVideo", file.getName(), requestFile);

            CommunityRepository repository = new CommunityRepository(getActivity());
            // postView is set to this fragment so the repository can reach the PostListener
            // callbacks that update the upload banner.
            repository.postView = this;
            repository.addPostVideo(encodedPreview, extension, caption, fileToUpload, categoryId);

            // The banner is reset after the request starts. Its progress row stays hidden until
            // onPostsLoaded or onLoadFailed shows it.
            showUploadLayout();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void showUploadLayout() {

        try {
            // Resets the upload banner to its starting state: the banner is visible, the cancel
            // button and progress row are hidden, the status is empty and the bar is at 1.
            CommonUtils.hideViews(uploadCancelButton);
            CommonUtils.showViews(uploadLayout);
            CommonUtils.hideViews(uploadProgressLayout);
            uploadStatus.setText("");
            uploadProgress.setProgress(1);
            CommonUtils.applyFontBold(getActivity(), uploadDismiss, uploadViewPost);
            CommonUtils.applyFontRegular(getActivity(), uploadStatus);

            // Both click listeners are set again on each call, replacing the previous ones.
            uploadDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonUtils.hideViews(uploadLayout);
                }
            });

            uploadViewPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // View post hides the banner and opens the timeline screen.
                    CommonUtils.hideViews(uploadLayout);
                    startActivity(new Intent(getActivity(), TimelinePostActivity.class));
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(PostLikeDO event) {

        // Applies a like response to the post at selectedPosition. isLiked is stored in its string
        // form and only that row is redrawn. An index out of range is caught and logged.
        CommonUtils.dismissProgress(getActivity());

        try {

            posts.get(selectedPosition).setLikedPost(String.valueOf(event.getIsLiked()));
            posts.get(selectedPosition).setLikesCount(event.getLikesCount());
            feedAdapter.notifyItemChanged(selectedPosition);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO event) {

        // Any BaseResponseDO delivered here removes the post at selectedPosition, the row last
        // tapped.
        CommonUtils.dismissProgress(getActivity());
        try {

            posts.remove(selectedPosition);
            feedAdapter.notifyItemRemoved(selectedPosition);
            // The rows after the removed one are rebound so the positions their callbacks report
            // match the list again. Example: with 5 posts, removing index 1 leaves 4, so rows 1 to
            // 3 are rebound, a count of 4 - 1 = 3.
            feedAdapter.notifyItemRangeChanged(selectedPosition, posts.size() - selectedPosition);
            // The server total drops by one, from 25 to 24 for example, so the scroll check keeps
            // comparing the loaded rows with the lowered total.
            totalPostCount=Integer.parseInt(postList.getTotalCount());
            totalPostCount=totalPostCount-1;
            postList.setTotalCount(String.valueOf(totalPostCount));

            // Once the last post is gone, the empty text is shown with whatever text it last held.
            if (posts.size() == 0) {

                CommonUtils.hideViews(feedRecycler);
                CommonUtils.showViews(emptyFeedText);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO event) {

        // A report response is handled like a deletion: the reported post leaves the feed and the
        // total drops by one.
        CommonUtils.dismissProgress(getActivity());
        try {

            posts.remove(selectedPosition);
            feedAdapter.notifyItemRemoved(selectedPosition);
            feedAdapter.notifyItemRangeChanged(selectedPosition, posts.size() - selectedPosition);
            totalPostCount=Integer.parseInt(postList.getTotalCount());
            totalPostCount=totalPostCount-1;
            postList.setTotalCount(String.valueOf(totalPostCount));

            if (posts.size() == 0) {

                CommonUtils.hideViews(feedRecycler);
                CommonUtils.showViews(emptyFeedText);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO event) {

        try {

            // Updates the follow status of the liker row at selectedPosition and redraws the whole
            // list. No progress dialog is closed here.
            clients.get(selectedPosition).setMutualStatus(event.getMutualStatus());
            clientsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityClientListDO event) {

        // Handles one page of likers for the selected post.
        CommonUtils.dismissProgress(getActivity());
        CommonUtils.hideViews(likesLoader, feedLoader);

        try {

            sheetTitle.setText("Liked by");

            // The watcher of an earlier liker page is replaced. A search runs only at 2 or more
            // characters. Clearing the field to 0 characters reloads the full list, and a single
            // character does nothing.
            searchInput.removeTextChangedListener(likesSearchWatcher);
            searchInput.addTextChangedListener(likesSearchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Each change that leaves 2 or more characters, such as typing "jo", restarts
                    // the list at page 1 with that query. fetchData cancels the previous liker
                    // call, so only the latest search fills the list.
                    if (s.length() >= 2) {

                        clients.clear();
                        clientsAdapter.notifyDataSetChanged();
                        searchQuery=String.valueOf(s);
                        likesPage=1;
                        requestType="postLikeList";

                        fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery,
                                likesPage, selectedClientPosition, selectedClientUserId);
                    }
                    else if (s.length() == 0) {

                        // An emptied field restarts at page 1 with an empty query, which loads the
                        // unfiltered list.
                        clients.clear();
                        clientsAdapter.notifyDataSetChanged();
                        searchQuery=String.valueOf(s);
                        likesPage=1;
                        requestType="postLikeList";

                        fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType, searchQuery,
                                likesPage, selectedClientPosition, selectedClientUserId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            if (event.getAllClients().size() == 0) {

                // An empty first page shows the empty text. The sheet is not expanded, because
                // expanding happens only in the branch that has results.
                if (likesPage == 1) {

                    CommonUtils.showViews(likesEmptyText);
                    likesEmptyText.setText("No result found.");
                    CommonUtils.hideViews(likesRecycler);
                }
            }
            else {

                CommonUtils.hideViews(likesEmptyText);
                CommonUtils.showViews(likesRecycler, searchLayout, searchInput);
                // totalClients is parsed before the rows are added, so a non-numeric total leaves
                // this page's rows unappended.
                totalClients=Integer.parseInt(event.getTotalClients());

                for (int index=0; index<event.getAllClients().size(); index++) {

                    clients.add(event.getAllClients().get(index));
                }

                clientsAdapter.notifyDataSetChanged();

                // The sheet opens when results arrive, and a state callback is attached that
                // reports to the host.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View view, int newState) {

                        // Forwards the hidden, expanded, collapsed, dragging and settling states
                        // to the host, which must be an AppHomePageActivity for the cast to
                        // succeed. Other states are not reported.
                        switch (newState) {

                            case BottomSheetBehavior.STATE_HIDDEN:

                                ((AppHomePageActivity)listener).setBottomSheetState(
                                        bottomSheetBehavior.getState());
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED:

                                ((AppHomePageActivity)listener).setBottomSheetState(
                                        bottomSheetBehavior.getState());
                                break;
                            case BottomSheetBehavior.STATE_COLLAPSED:

                                ((AppHomePageActivity)listener).setBottomSheetState(
                                        bottomSheetBehavior.getState());
                                break;
                            case BottomSheetBehavior.STATE_DRAGGING:

                                ((AppHomePageActivity)listener).setBottomSheetState(
                                        bottomSheetBehavior.getState());
                                break;
                            case BottomSheetBehavior.STATE_SETTLING:

                                ((AppHomePageActivity)listener).setBottomSheetState(
                                        bottomSheetBehavior.getState());
                                break;
                        }
                    }

                    @Override
                    public void onSlide(View view, float slideOffset) {
                    }
                });
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationCountDO event) {

        try {

            // Applies the unread-notification and friend-request counts with the same rule as the
            // post-list handler: null, blank or 0 hides the badge, and any other value is shown as
            // sent.
            if (event.getNotificationCount() == null ||
                    event.getNotificationCount().trim().equalsIgnoreCase("") ||
                    event.getNotificationCount().trim().equalsIgnoreCase("0")) {

                CommonUtils.hideViews(notificationCount);
            }
            else {

                CommonUtils.showViews(notificationCount);
                notificationCount.setText(event.getNotificationCount());
            }

            if (event.getFriendRequestsCount() == null ||
                    event.getFriendRequestsCount().trim().equalsIgnoreCase("") ||
                    event.getFriendRequestsCount().trim().equalsIgnoreCase("0")) {

                CommonUtils.hideViews(memberRequestCount);
            }
            else {

                CommonUtils.showViews(memberRequestCount);
                memberRequestCount.setText(event.getFriendRequestsCount());
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    //@subscribe used for error responses
    @Subscribe
    public void onErrorEvent(ErrorResponse event) {

        // Only errors tagged with this fragment's class name are handled. Errors tagged for other
        // screens are ignored.
        if (event.getClassName().equals(getClass().getName())) {

            CommonUtils.dismissProgress(getActivity());
            // Pull-to-refresh is turned back on, so the user can also retry by pulling.
            swipeRefresh.setEnabled(true);

            CommonUtils.showSnackbarWithAction(coordinatorLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // RETRY replays the last request from the current fields, including
                            // requestType and page, so it repeats whatever was sent last.
                            fetchData(requestType, page, selectedPostId, selectedUserId, selectedUserType,
                                    searchQuery, likesPage, selectedClientPosition, selectedClientUserId);
                        }
                    });
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        isResumed = true;
        // Registration is checked first because onStart has normally registered already, and
        // EventBus throws when a subscriber registers twice. After an onPause that is not followed
        // by onStop, this registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Hide keyboard if displayed
        CommonUtils.hideKeyboard(getActivity(), coordinatorLayout);

        // The notification and friend-request counts are refreshed on every resume.
        new CommunityRepository(getContext()).loadNotificationCount();

        String postId = AppApplication.packageName;

        // Nothing is applied unless updatedPostPosition is non-null. After a change is applied, the
        // fields are reset to empty strings so the same change is not applied again on the next
        // resume.
        if (AppApplication.updatedPostPosition != null) {
            if (AppApplication.updatedPostAction.equalsIgnoreCase("likePost")) {

                // The shared AppApplication fields act as a one-shot message from another screen.
                // updatedPostPosition is parsed as an index into posts, updatedPostId must equal that
                // post's id, and updatedPostAction names the change to apply. The post id is compared
                // before anything is touched, so a list reloaded in the meantime is left
                // unchanged.
                if (Integer.parseInt(AppApplication.updatedPostPosition) < posts.size() &&
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim()
                        .equalsIgnoreCase(AppApplication.updatedPostId)) {

                    // The row takes the likes count and liked flag set by the other screen, and
                    // only that row is redrawn.
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition))
                            .setLikesCount(AppApplication.updatedLikesCount);
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition))
                            .setLikedPost(AppApplication.updatedPostLiked);
                    feedAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));

                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostLiked = "";
                    AppApplication.updatedLikesCount = "";
                    AppApplication.updatedPostPosition = "";
                }
            }
            else if (AppApplication.updatedPostAction.equalsIgnoreCase("removePost")) {

                if (Integer.parseInt(AppApplication.updatedPostPosition) < posts.size() &&
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim()
                        .equalsIgnoreCase(AppApplication.updatedPostId)) {

                    // Removes the post changed elsewhere and lowers the server total by one, as
                    // the delete handler does. The whole list is rebound because the position of
                    // every later row shifts.
                    posts.remove(Integer.parseInt(AppApplication.updatedPostPosition));
                    totalPostCount=Integer.parseInt(postList.getTotalCount());
                    totalPostCount=totalPostCount-1;
                    postList.setTotalCount(String.valueOf(totalPostCount));
                    feedAdapter.notifyDataSetChanged();

                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostAction = "";

                    if (posts.size() == 0) {

                        CommonUtils.hideViews(feedRecycler);
                        // This path sets its own empty text before showing it.
                        emptyFeedText.setText("No feeds found");
                        CommonUtils.showViews(emptyFeedText);
                    }
                }
            }
            else {

                if (AppApplication.updatedPostAction.equalsIgnoreCase("addMainComment")) {

                    if (Integer.parseInt(AppApplication.updatedPostPosition) < posts.size() &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim()
                            .equalsIgnoreCase(AppApplication.updatedPostId)) {

                        // A new top-level comment changes only the row's comment count.
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition))
                                .setCommentsCount(AppApplication.updatedCommentsCount);
                        feedAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));

                        AppApplication.updatedPostAction = "";
                        AppApplication.updatedPostId = "";
                        AppApplication.updatedPostPosition = "";
                        AppApplication.updatedCommentsCount = "";

                    }

                }
                else if (AppApplication.updatedPostAction.equalsIgnoreCase("deleteMainComment") ||
                            AppApplication.updatedPostAction.equalsIgnoreCase("reportMainComment")) {


                    // The cached recent comment is dropped only when it is the one that was
                    // deleted or reported, matched by the id in updatedCommentId. The comment count is
                    // updated either way.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null &&
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0 &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0)
                            .getCommentId().equalsIgnoreCase(AppApplication.updatedCommentId)) {

                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setRecentComment(null);
                    }

                    // updatedCommentsCount carries the new comment count as a string.
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition))
                            .setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                    feedAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));

                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedCommentId = "";
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedCommentsCount = "";

                }
                else if (AppApplication.updatedPostAction.equalsIgnoreCase("deleteSubComment") ||
                        AppApplication.updatedPostAction.equalsIgnoreCase("reportSubComment")) {


                    // This applies the same rule one level down. The first sub-comment of the
                    // first recent comment is matched against updatedCommentId before the sub-comments are
                    // cleared.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0 &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0)
                            .getSubComments() != null &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment()
                                    .get(0).getSubComments().size() > 0 &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment()
                                    .get(0).getSubComments().get(0).getSubCommentId()
                                    .equalsIgnoreCase(AppApplication.updatedCommentId)) {

                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment()
                                .get(0).getSubComments().clear();
                    }

                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition))
                            .setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                    feedAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));

                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedCommentId = "";
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedCommentsCount = "";
                }
            }
        }

    }

    @Override
    public void onStart() {

        super.onStart();
        // Registers without a check. onPause and onStop both unregister, so each start finds the
        // fragment unregistered.
        EventBus.getDefault().register(this);
        isResumed=true;
    }

    @Override
    public void onStop() {

        super.onStop();
        // onPause has normally unregistered already, and EventBus only logs a warning for a second
        // unregister.
        EventBus.getDefault().unregister(this);
        isResumed=false;
    }

    @Override
    public void onPause() {

        super.onPause();
        // Unregistering at pause stops event delivery while the fragment is not in the foreground.
        // onResume registers again.
        EventBus.getDefault().unregister(this);
        isResumed=false;
    }

    /**
     * These listener callbacks have no effect on this screen.
     */
    @Override
    public void onProfileLoaded(ClientProfileDO profile) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onPostListLoaded(CommunityPostListDO postListDO) {
    }
}
