/*
 * Shows one community member's profile: the header pictures, the follow state, the stats and
 * details, the member's post feed, and a bottom sheet that lists post likers, followers or
 * following with search and paging. onCreate reads the profile id and type from the intent, hides
 * most sections, and sends the profile and post requests through requestProfileAction, which
 * dispatches every network action on this screen. Results arrive through the CommunityListener
 * callbacks and through EventBus subscribers that are registered only between onStart and onStop.
 * Shared fields such as currentAction, selectedPosition and the two pending flags tell each
 * response handler which request it answers. The edit buttons run a pick, crop, scale and upload
 * path for the profile and cover pictures.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import com.android.tools.r8.StringOps;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImage;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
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
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.PostsAdapter;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Taps on every view registered in onCreate reach the single onClick switch. The profile and post
 * list results come back through the CommunityListener methods, which work only when a request set
 * communityView to this activity.
 */
public class CommunityProfileActivity extends AppCompatActivity implements View.OnClickListener, CommunityRepository.CommunityListener {

    public CoordinatorLayout rootCoordinatorLayout;
    public NestedScrollView profileScrollView;
    public ImageView coverEditButton;
    public TextView userNameText;
    public TextView memberIdText;
    public TextView contactText;
    public RelativeLayout profileHeaderLayout;
    public ImageView coverImageView;
    public ImageView profileImageView;
    public ImageView profilePicEditButton;
    public LinearLayout actionButtonsLayout;
    public LinearLayout followButtonLayout;
    public ImageView followStatusIcon;
    public TextView followStatusText;
    public TextView cancelRequestButton;
    public View actionDivider;
    public LinearLayout contactInfoLayout;
    public TextView postCountText;
    public TextView postsLabelText;
    public LinearLayout followersLayout;
    public TextView followersCountText;
    public TextView followersLabelText;
    public LinearLayout followingLayout;
    public TextView followingCountText;
    public TextView followingLabelText;
    public TextView checkinsCountText;
    public TextView checkinsLabelText;
    public View infoDividerOne;
    public LinearLayout infoLayoutOne;
    public TextView genderText;
    public TextView genderLabelText;
    public TextView dobText;
    public TextView dobLabelText;
    public TextView goalText;
    public TextView goalLabelText;
    public View infoDividerTwo;
    public LinearLayout infoLayoutTwo;
    public TextView weightText;
    public TextView weightLabelText;
    public TextView heightText;
    public TextView heightLabelText;
    public TextView levelText;
    public TextView levelLabelText;
    public View infoDividerThree;
    public LinearLayout bottomInfoLayout;
    public TextView bottomInfoLabelText;
    public TextView membershipLabelText;
    public TextView customerEmailText;
    public TextView phoneTitleText;
    public TextView customerPhoneText;
    public TextView emailDetailText;
    public TextView memberIdDetailText;
    public RecyclerView postsRecyclerView;
    public TextView emptyFeedText;
    public RelativeLayout profileFooterLayout;
    public ImageButton backButton;
    public ImageView messageIconView;
    public LinearLayout bottomSheetLayout;
    public NestedScrollView bottomSheetScrollView;
    public TextView sheetTitleText;
    public ImageView sheetCloseButton;
    public TextInputLayout searchInputLayout;
    public EditText searchEditText;
    public RecyclerView clientsRecyclerView;
    public TextView emptyClientsText;
    public BottomSheetBehavior bottomSheetBehavior;
    public SpinKitView loadingView;
    public SpinKitView clientsLoadingView;
    /**
     * Set to true by the header follow and cancel taps. The FriendRequestDO handler uses it to
     * decide whether a result updates the header button (true) or the tapped row in the sheet list
     * (false). It is reset after the header has been redrawn. Taps on sheet rows leave it false,
     * so their results go to the row.
     */
    public boolean isFollowRequestPending = false;
    /**
     * Set to true once a picture upload has started. The next BaseResponseDO event then reloads
     * the profile instead of being treated as a post removal. The UPLOAD_PIC error event clears
     * it.
     */
    public boolean isProfileUploadPending = false;
    /**
     * Holds "profilePic" or "coverPic", set by the edit button that was tapped. Permission, crop
     * shape, scale size and the choice of upload call all read it later, so it must be set before
     * requestMediaPermission runs.
     */
    public String pickerType = "";
    /**
     * Stays empty until bindProfile receives a usable picture URL. A tap on the picture opens the
     * zoom screen only when this is non-empty.
     */
    public String profileImageUrl = "";
    /**
     * Works the same way as profileImageUrl, for the cover picture and its zoom tap.
     */
    public String coverImageUrl = "";
    /**
     * Compared with the result code, not the request code, in onActivityResult. A match whose
     * "status" extra equals 1 reloads the profile.
     */
    public int requestCodeSettings = 124;

    /**
     * Tag of the latest action. The retry snackbar sends it again, and the client list handler
     * uses it to choose the sheet title.
     */
    public String currentAction = "";
    /**
     * Set in onCreate to "" for the user's own profile and "active" for anyone else. It is reused
     * unchanged for every later feed page.
     */
    public String postActiveFilter = "";
    /**
     * Written together with fileSizeValue by isFileSizeAllowed. The unit is "kb", "mb" or "gb",
     * and the value is rounded to two decimals in that unit.
     */
    public String fileSizeUnit;
    /**
     * Copied with currentUserId and currentUserType from the tapped post row. The like, delete,
     * report and likers-list requests use these values, and the removal handlers publish the id.
     */
    public String currentPostId = "";
    public String currentUserId = "";
    public String currentUserType = "";
    /**
     * One-based page of the feed. The scroll listener increments it, and onPostListLoaded shows
     * the empty-feed text only when page 1 comes back empty.
     */
    public int postPageNumber = 1;
    /**
     * Written by both the post adapter and the sheet adapter, so it indexes whichever list was
     * tapped last. The like, delete, report and friend request handlers read it to find the row
     * they update.
     */
    public int selectedPosition;
    /**
     * Search text for the sheet list. It is sent with every sheet page request, so later pages
     * stay filtered.
     */
    public String searchQuery = "";
    /**
     * Passed on to loadReceivedRequests. The header's Accept and Following taps set it to 1, and a
     * sheet row sets it from the adapter's follow action tag.
     */
    public int followActionType = 0;
    /**
     * Id of the profile on screen. Comparing it with the stored TRAINER_USER_ID (default "0")
     * decides whether this is the user's own profile.
     */
    public String profileUserId = "";
    public String profileUserType;
    public LinearLayoutManager postLayoutManager;
    public LinearLayoutManager clientsLayoutManager;
    public PostsAdapter postAdapter;
    public ArrayList<CommunityPostListDO.AllPost> postItems;
    public ClientListAdapter clientsAdapter;
    public ArrayList<CommunityClientListDO.AllClient> clientItems;
    public CommunityPostListDO postListResponse;
    /**
     * Total post count reported by the server. Feed paging stops once the loaded rows reach it,
     * and each post removal decrements it.
     */
    public int postCount;
    /**
     * Total row count of the list the sheet shows, taken from getTotalClients. Sheet paging
     * continues only while fewer rows than this are loaded.
     */
    public int clientsTotalCount;
    /**
     * Holds the picked image while the storage permission is being requested.
     * onRequestPermissionsResult crops it once the permission is granted.
     */
    public Uri pendingImageUri;
    /**
     * Base64 text of the scaled JPEG. It is the payload passed to uploadTrainerPic or
     * uploadCoverPic.
     */
    public String base64Image;
    /**
     * Page number for whichever list the sheet shows: likers, followers or following. Opening a
     * list or changing the search resets it to 1, and sheet scrolling increments it.
     */
    public int likesPageNumber = 1;
    public float fileSizeValue;
    /**
     * Stops a fast scroll from requesting the same feed page twice. onPostListLoaded, onError and
     * the error event clear it.
     */
    private boolean isPostPageLoading = false;
    /**
     * The list tag last loaded into the sheet. Paging and search reuse it, so they continue the
     * same list even after a row action has changed currentAction.
     */
    private String sheetListAction = "";
    /**
     * Kept so that each list response can remove the old watcher before adding a new one. This
     * leaves one watcher on the field, so one keystroke sends one request.
     */
    private TextWatcher searchWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById lookups below. Otherwise they return
        // null.
        setContentView(R.layout.activity_community_profile);

        // Any exception during setup is logged, and the rest of setup is skipped. Views and
        // adapters after the failing line then stay unbound.
        try {
            rootCoordinatorLayout = findViewById(R.id.root_coordinator_layout);
            profileScrollView = findViewById(R.id.profile_scroll_view);
            LinearLayout profileInfoLayout = findViewById(R.id.profile_info_layout);
            profileHeaderLayout = findViewById(R.id.profile_header_layout);
            coverImageView = findViewById(R.id.cover_image_view);
            coverEditButton = findViewById(R.id.edit_cover_button);
            profileImageView = findViewById(R.id.profile_image_view);
            profilePicEditButton = findViewById(R.id.edit_profile_button);
            userNameText = findViewById(R.id.user_name_text);
            memberIdText = findViewById(R.id.member_id_text);
            contactText = findViewById(R.id.contact_text);
            actionButtonsLayout = findViewById(R.id.action_buttons_layout);
            followButtonLayout = findViewById(R.id.follow_button_layout);
            followStatusIcon = findViewById(R.id.follow_status_icon);
            followStatusText = findViewById(R.id.follow_status_text);
            cancelRequestButton = findViewById(R.id.cancel_request_button);
            actionDivider = findViewById(R.id.action_divider);
            contactInfoLayout = findViewById(R.id.member_contact_layout);
            LinearLayout postCountLayout = findViewById(R.id.post_count_layout);
            postCountText = findViewById(R.id.post_count_text);
            postsLabelText = findViewById(R.id.posts_label_text);
            followersLayout = findViewById(R.id.followers_layout);
            followersCountText = findViewById(R.id.followers_count_text);
            followersLabelText = findViewById(R.id.followers_label_text);
            followingLayout = findViewById(R.id.following_layout);
            followingCountText = findViewById(R.id.following_count_text);
            followingLabelText = findViewById(R.id.following_label_text);
            LinearLayout checkinsLayout = findViewById(R.id.checkins_layout);
            checkinsCountText = findViewById(R.id.checkins_count_text);
            checkinsLabelText = findViewById(R.id.checkins_label_text);
            infoDividerOne = findViewById(R.id.info_divider_one);
            infoLayoutOne = findViewById(R.id.info_layout_one);
            LinearLayout genderLayout = findViewById(R.id.gender_layout);
            genderText = findViewById(R.id.gender_text);
            genderLabelText = findViewById(R.id.gender_label_text);
            LinearLayout dobLayout = findViewById(R.id.dob_layout);
            dobText = findViewById(R.id.dob_text);
            dobLabelText = findViewById(R.id.dob_label_text);
            LinearLayout goalLayout = findViewById(R.id.goal_layout);
            goalText = findViewById(R.id.goal_text);
            goalLabelText = findViewById(R.id.goal_label_text);
            infoDividerTwo = findViewById(R.id.info_divider_two);
            infoLayoutTwo = findViewById(R.id.info_layout_two);
            LinearLayout weightLayout = findViewById(R.id.weight_layout);
            weightText = findViewById(R.id.weight_text);
            weightLabelText = findViewById(R.id.weight_label_text);
            LinearLayout heightLayout = findViewById(R.id.height_layout);
            heightText = findViewById(R.id.height_text);
            heightLabelText = findViewById(R.id.height_label_text);
            LinearLayout levelLayout = findViewById(R.id.level_layout);
            levelText = findViewById(R.id.level_text);
            levelLabelText = findViewById(R.id.level_label_text);
            LinearLayout levelLayoutAgain = findViewById(R.id.level_layout);
            dobText = findViewById(R.id.dob_text);
            dobLabelText = findViewById(R.id.dob_label_text);
            infoDividerThree = findViewById(R.id.info_divider_three);
            bottomInfoLayout = findViewById(R.id.bottom_info_layout);
            bottomInfoLabelText = findViewById(R.id.bottom_info_label_text);
            membershipLabelText = findViewById(R.id.free_membership_text);
            customerEmailText = findViewById(R.id.customer_email_text);
            phoneTitleText = findViewById(R.id.phone_title_text);
            customerPhoneText = findViewById(R.id.customer_phone_text);
            emailDetailText = findViewById(R.id.email_detail_text);
            memberIdDetailText = findViewById(R.id.detail_member_id_text);
            postsRecyclerView = findViewById(R.id.posts_recycler_view);
            emptyFeedText = findViewById(R.id.empty_feed_text);
            profileFooterLayout = findViewById(R.id.profile_footer_layout);
            backButton = findViewById(R.id.back_button);
            messageIconView = findViewById(R.id.message_icon_view);
            loadingView = findViewById(R.id.community_loading_view);

            coverImageView.setOnClickListener(this);
            coverEditButton.setOnClickListener(this);
            profileImageView.setOnClickListener(this);
            profilePicEditButton.setOnClickListener(this);
            followButtonLayout.setOnClickListener(this);
            cancelRequestButton.setOnClickListener(this);
            followersLayout.setOnClickListener(this);
            followingLayout.setOnClickListener(this);
            backButton.setOnClickListener(this);
            messageIconView.setOnClickListener(this);

            setupTextViews();

            // These sections stay hidden until bindProfile shows the set that fits the profile
            // type and ownership.
            CommonUtils.hideViews(profileHeaderLayout, coverEditButton, profilePicEditButton, actionButtonsLayout, cancelRequestButton, contactInfoLayout, infoDividerOne,
                    infoLayoutOne, infoDividerTwo, infoLayoutTwo, infoDividerThree, postsRecyclerView, emptyFeedText, profileFooterLayout, bottomInfoLayout);

            // Both extras are read as strings. profileUserId is compared with equalsIgnoreCase
            // below, so a missing id throws there, and the catch at the end only logs it.
            profileUserId = getIntent().getStringExtra("profileUserId");
            profileUserType = getIntent().getStringExtra("profileUserType");
            AppLog.logError("Data " + profileUserId);

            // Fetch Profile Info Data
            currentAction = "profile";
            // The profile request goes first. requestProfileAction shows the wait dialog for it,
            // and bindProfile dismisses that dialog.
            requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);

            // Fetch Posts list
            postListResponse = new CommunityPostListDO();
            // The feed is requested only when communityAllowed is set. Otherwise postsRecyclerView
            // stays hidden from the initial hide call.
            if (AppApplication.communityAllowed) {
                // When the profile is the user's own (its id equals TRAINER_USER_ID), the feed is
                // requested with an empty filter. Any other profile gets the "active" filter. Both
                // start at page 1.
                if (profileUserId.equalsIgnoreCase(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))) {
                    currentAction = "showPost";
                    postActiveFilter = "";
                    postPageNumber = 1;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                } else {
                    currentAction = "showPost";
                    postActiveFilter = "active";
                    postPageNumber = 1;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                }
            }

            // Posts List Adapter
            postItems = new ArrayList<>();
            // Only onItemChosen does work here. Its action tag, such as likePost, deletePost,
            // reportPost or postLikeList, goes straight to requestProfileAction as the action.
            postAdapter = new PostsAdapter(this, postItems, new ItemActionListener() {
                @Override
                public void onFilterApplied(View view, String actionTag, String filterTag) {

                }

                @Override
                public void onItemChosen(View view, int position, String actionTag, int followActionTag) {
                    // The row position and the post's ids are stored before the request is sent.
                    // The response handlers later read selectedPosition and currentPostId to find
                    // the row to change.
                    selectedPosition = position;
                    currentAction = actionTag;
                    currentPostId = postItems.get(position).getPostId();
                    currentUserId = postItems.get(selectedPosition).getUserId();
                    currentUserType = postItems.get(selectedPosition).getUserType();
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                }

                @Override
                public void onItemToggled(View view, String actionTag, String filterTag, boolean isVideo) {

                }

                @Override
                public void onAdvancedFilter(View view, String actionTag, String PostId, String TitlePost, String ContentPost, String AttachmentType, String AttachmentUrl1, String AttachmentUrl2, String AttachmentUrl3, int likeStatus, String NOL) {

                }
            }, "clientProfile");

            // Nested scrolling is off, so the outer profileScrollView does the scrolling. That is
            // why feed paging is watched on that scroll view below rather than on the
            // RecyclerView.
            postLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            postsRecyclerView.setAdapter(postAdapter);
            postsRecyclerView.setLayoutManager(postLayoutManager);
            postsRecyclerView.setHasFixedSize(true);
            postsRecyclerView.setNestedScrollingEnabled(false);

            profileScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // lastScroll is the bottom value from getChildHeightFromEnd minus the scroll
                    // view's measured height. With a bottom of 3000 and a height of 1200, any
                    // scrollY under 1800 returns at once, so paging is considered only at the end
                    // of the content.
                    View lastView = StringOps
                        .getChildFromEnd(scrollView, -1);
                    if (lastView != null) {
                        int lastViewBottom = StringOps.getChildHeightFromEnd(scrollView, -1);
                        int scrollViewHeight = scrollView.getMeasuredHeight();
                        int lastScroll = lastViewBottom - scrollViewHeight;
                        if (scrollY < lastScroll) {
                            return;
                        }

                        // Only downward movement pages. Moving back up near the end sends nothing.
                        if (scrollY > oldScrollY) {
                            int visibleItemCount = postLayoutManager.getChildCount();
                            int totalItemCount = postLayoutManager.getItemCount();
                            int pastVisibleItems = postLayoutManager.findFirstVisibleItemPosition();
                            // This keeps paging while fewer rows are loaded than the total. With
                            // postCount 25 and 20 rows, 20 <= 24 lets page 2 load. With 25 rows,
                            // 25 <= 24 fails and paging stops.
                            if (totalItemCount <= postCount - 1) {
                                // The last visible row must reach the loaded count, and no page
                                // may already be in flight. isPostPageLoading is set before the
                                // request, so a second scroll event waits until the page returns.
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !isPostPageLoading) {
                                    currentAction = "showPost";
                                    isPostPageLoading = true;
                                    // Incrementing the field makes onPostListLoaded see a page
                                    // above 1. An empty later page then leaves the loaded rows on
                                    // screen.
                                    postPageNumber += 1;
                                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                                }
                            }
                            return;
                        }
                    }
                }
            });

            bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
            bottomSheetScrollView = findViewById(R.id.bottom_sheet_scroll_view);
            sheetTitleText = findViewById(R.id.sheet_title_text);
            sheetCloseButton = findViewById(R.id.sheet_close_button);
            searchInputLayout = findViewById(R.id.search_input_layout);
            searchEditText = findViewById(R.id.search_edit_text);
            clientsRecyclerView = findViewById(R.id.clients_recycler_view);
            emptyClientsText = findViewById(R.id.empty_clients_text);
            clientsLoadingView = findViewById(R.id.community_clients_loading_view);
            // The sheet's behavior object is taken from its layout. Its state is changed when a
            // list loads, when the close button is tapped and when back is pressed.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

            sheetCloseButton.setOnClickListener(this);

            clientItems = new ArrayList<>();
            // Rows in the sheet pass their own action tags, such as Follow, Accept or Following,
            // through onItemChosen. Their results return as FriendRequestDO events that update the
            // row at selectedPosition.
            clientsAdapter = new ClientListAdapter(this, clientItems, new ItemActionListener() {
                @Override
                public void onFilterApplied(View view, String actionTag, String filterTag) {

                }

                @Override
                public void onItemChosen(View view, int position, String actionTag, int followActionTag) {
                    // A row action in the sheet is sent for the tapped client's id. profileUserId
                    // keeps the id of the profile this screen shows.
                    selectedPosition = position;
                    currentAction = actionTag;
                    followActionType = followActionTag;
                    String rowUserId = clientItems.get(position).getClientUserId();
                    requestProfileAction(currentAction, rowUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, rowUserId);
                }

                @Override
                public void onItemToggled(View view, String actionTag, String filterTag, boolean isVideo) {

                }

                @Override
                public void onAdvancedFilter(View view, String actionTag, String PostId, String TitlePost, String ContentPost, String AttachmentType, String AttachmentUrl1, String AttachmentUrl2, String AttachmentUrl3, int likeStatus, String NOL) {

                }
            });
            clientsRecyclerView.setAdapter(clientsAdapter);
            clientsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            clientsRecyclerView.setLayoutManager(clientsLayoutManager);
            clientsRecyclerView.setNestedScrollingEnabled(false);
            clientsRecyclerView.setHasFixedSize(true);

            // Uses the same end-of-content threshold as the feed listener, but pages the sheet's
            // list with likesPageNumber and clientsLayoutManager.
            bottomSheetScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View lastView = StringOps
                        .getChildFromEnd(scrollView, -1);
                    if (lastView != null) {
                        int lastViewBottom = StringOps.getChildHeightFromEnd(scrollView, -1);
                        int scrollViewHeight = scrollView.getMeasuredHeight();
                        int lastScroll = lastViewBottom - scrollViewHeight;
                        if (scrollY < lastScroll) {
                            return;
                        }

                        if (scrollY > oldScrollY) {
                            int visibleItemCount = clientsLayoutManager.getChildCount();
                            int totalItemCount = clientsLayoutManager.getItemCount();
                            int pastVisibleItems = clientsLayoutManager.findFirstVisibleItemPosition();
                            // Pages are requested while fewer rows are loaded than the total. With
                            // a total of 21 and 20 rows loaded, page 2 brings the last one.
                            if (totalItemCount < clientsTotalCount) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    // The next page is requested for the list the sheet is
                                    // currently showing.
                                    currentAction = sheetListAction;
                                    // The page number is shared by all three sheet lists. Opening
                                    // a list or typing a search resets it to 1 before this
                                    // increment applies.
                                    likesPageNumber += 1;
                                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                                }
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
     * Applies three font weights through CommonUtils: light for values and the follow text, medium
     * for the stat labels, and regular for the contact and member id texts.
     */
    public final void setupTextViews() {
        CommonUtils.applyFontLight(this, userNameText, followStatusText, cancelRequestButton, postCountText, followersCountText, followingCountText, checkinsCountText,
            genderText, dobText, weightText, heightText, levelText, goalText);

        CommonUtils.applyFontMedium(this, postsLabelText, followersLabelText, followingLabelText, checkinsLabelText, genderLabelText, dobLabelText, weightLabelText, heightLabelText,
            levelLabelText, goalLabelText);

        CommonUtils.applyFontRegular(this, membershipLabelText, customerEmailText, phoneTitleText, customerPhoneText, emailDetailText, memberIdDetailText, memberIdText, contactText);
    }

    /**
     * Dispatches one action tag to the matching CommunityRepository call. The parameters shadow
     * the fields with the same names, so the branches read the arguments. The one exception is the
     * postLikeList page check, which reads the field. Tags are compared without regard to case,
     * and a tag that matches no branch only cancels a pending call.
     */
    public final void requestProfileAction(final String actionTag, final String profileId, final String postActiveFilter, final int postPageNumber, final String profileType,
                                     final String currentPostId, final String currentUserId, final String currentUserType, final String searchQuery,
                                     final int likesPageNumber, final int followActionType, final String followedUserId) {
        // A new repository is made for each action. The pending list calls are static fields of
        // CommunityRepository, so they can be cancelled here from any instance.
        CommunityRepository communityRepository = new CommunityRepository(this);
        // At most one pending call is cancelled per action: the first non-null one, in the order
        // likers, followers, following. The other two are left running.
        if (CommunityRepository.postLikeClientCall != null) {
            CommunityRepository.postLikeClientCall.cancel();
            CommunityRepository.postLikeClientCall = null;
        } else if (CommunityRepository.followersCall != null) {
            CommunityRepository.followersCall.cancel();
            CommunityRepository.followersCall = null;
        } else if (CommunityRepository.followingCall != null) {
            CommunityRepository.followingCall.cancel();
            CommunityRepository.followingCall = null;
        }

        // Only the profile and feed branches set communityView. Their results come back through
        // onProfileLoaded and onPostListLoaded instead of the event subscribers.
        if (actionTag.equalsIgnoreCase("profile")) {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            communityRepository.communityView = this;
            communityRepository.loadUserProfile(profileId, profileType);
        } else if (actionTag.equalsIgnoreCase("showPost")) {
            // Page 1 blocks the screen with the wait dialog. Later pages show only the small
            // loadingView, which onPostListLoaded hides again.
            if (postPageNumber == 1) {
                CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                communityRepository.communityView = this;
                communityRepository.loadPostList(postPageNumber, postActiveFilter, profileId, profileType);
            } else {
                CommonUtils.showViews(loadingView);
                communityRepository.communityView = this;
                communityRepository.loadPostList(postPageNumber, postActiveFilter, profileId, profileType);
            }
        }
        // Like, delete and report act on currentPostId, which is filled from the tapped post row.
        // The like request also passes the row owner's type and id.
        if (actionTag.equalsIgnoreCase("likePost")) {
            communityRepository.likePost(currentPostId, currentUserType, currentUserId);
        } else if (actionTag.equalsIgnoreCase("deletePost")) {
            communityRepository.deletePost(currentPostId);
        } else if (actionTag.equalsIgnoreCase("reportPost")) {
            communityRepository.reportPost(currentPostId);
        } else if (actionTag.equalsIgnoreCase("postLikeList")) {
            // The tag is remembered so that sheet paging and search keep loading likers. Page 1
            // empties the sheet list first, and later pages append under clientsLoadingView.
            sheetListAction = actionTag;
            // The first-page check reads the stored page number, not the argument
            if (this.likesPageNumber == 1) {
                clientItems.clear();
                clientsAdapter.notifyDataSetChanged();
                communityRepository.loadPostLikeClients(currentPostId, likesPageNumber, searchQuery);
            } else {
                CommonUtils.showViews(clientsLoadingView);
                communityRepository.loadPostLikeClients(currentPostId, likesPageNumber, searchQuery);
            }
        } else if (actionTag.equalsIgnoreCase("Follow") || actionTag.equalsIgnoreCase("requestCancel") || actionTag.equalsIgnoreCase("Follow Back")) {
            // Follow, requestCancel and Follow Back all go to sendRequest. From the header the id
            // is the shown profile's id, and from a sheet row it is the row's client id.
            communityRepository.sendRequest(profileId);
        } else if (actionTag.equalsIgnoreCase("Accept") || actionTag.equalsIgnoreCase("receivedCancel")) {
            // Accept and receivedCancel use followedUserId with followActionType. The header sends
            // 1, and a sheet row sends the adapter's tag.
            communityRepository.loadReceivedRequests(followedUserId, followActionType);
        } else if (actionTag.equalsIgnoreCase("Following")) {
            // Sent when the follow button reads "Following". It calls unfriend for that user.
            communityRepository.unfriend(followedUserId);
        }
        // The followers and following lists work like the likers list. Page 1 clears the rows,
        // later pages append under clientsLoadingView, and both load the shown profile's id.
        if (actionTag.equalsIgnoreCase("followingList")) {
            sheetListAction = actionTag;
            if (likesPageNumber == 1) {
                clientItems.clear();
                clientsAdapter.notifyDataSetChanged();
                communityRepository.loadFollowing(profileId, likesPageNumber, searchQuery);
            } else {
                CommonUtils.showViews(clientsLoadingView);
                communityRepository.loadFollowing(profileId, likesPageNumber, searchQuery);
            }
        } else if (actionTag.equalsIgnoreCase("followersList")) {
            sheetListAction = actionTag;
            if (likesPageNumber == 1) {
                clientItems.clear();
                clientsAdapter.notifyDataSetChanged();
                communityRepository.loadFollowers(profileId, likesPageNumber, searchQuery);
            } else {
                CommonUtils.showViews(clientsLoadingView);
                communityRepository.loadFollowers(profileId, likesPageNumber, searchQuery);
            }
        }
    }

    /**
     * Required by CommunityListener. This screen shows no categories, so the callback is empty.
     */
    @Override
    public void onCategoriesLoaded(final CommunityCategoryListDO communityCategoryListDO) {

    }

    @Override
    public void onProfileLoaded(final ClientProfileDO clientProfileDO) {
        // The profile arrives only for requests that set communityView, which are the initial
        // load, the reload after an upload and the settings result.
        bindProfile(clientProfileDO);
    }

    @Override
    public void onPostListLoaded(final CommunityPostListDO communityPostListDO) {
        // The wait dialog, the inline spinner and the paging guard are all reset before parsing. A
        // parse failure below then does not leave the screen blocked.
        CommonUtils.dismissProgress(this);
        isPostPageLoading = false;
        CommonUtils.hideViews(loadingView);
        try {
            postListResponse = communityPostListDO;
            // An empty page 1 shows "No feeds available." and hides the list. An empty later page
            // changes nothing, so the rows already loaded stay visible.
            if (communityPostListDO.getAllPost().size() == 0) {
                if (postPageNumber == 1) {
                    CommonUtils.showViews(emptyFeedText);
                    emptyFeedText.setText("No feeds available.");
                    CommonUtils.hideViews(postsRecyclerView);
                }
            } else {
                CommonUtils.hideViews(emptyFeedText);
                CommonUtils.showViews(postsRecyclerView);
                // The total arrives as a string. A non-numeric value throws here, the catch only
                // logs it, and this page's rows are not appended.
                postCount = Integer.parseInt(communityPostListDO.getTotalCount());
                postCountText.setText(String.valueOf(postCount));

                // Rows are appended, not replaced. Page 1 relies on postItems being empty when the
                // screen starts.
                for (int i = 0; i < communityPostListDO.getAllPost().size(); i++) {
                    postItems.add(communityPostListDO.getAllPost().get(i));
                }
                postAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError() {
        // A failed post page lets the next scroll ask again.
        isPostPageLoading = false;
    }

    /**
     * Fills the header, stats and detail fields from the profile response, then chooses which
     * sections are visible. Text fields fall back to "--" when the server value is empty.
     */
    public void bindProfile(final ClientProfileDO clientProfileDO) {
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(loadingView);
        try {
            // The cover is skipped when the URL is empty or is only the fixed static base address
            // with no file after it. In that case coverImageUrl stays as it was and tapping the
            // cover does nothing.
            if (!clientProfileDO.getUserCoverPic().equalsIgnoreCase("") && !clientProfileDO.getUserCoverPic().equalsIgnoreCase("https://www.yourdigitallift.com/static/")) {
                CommonUtils.loadImage(this, coverImageView, clientProfileDO.getUserCoverPic());
                coverImageUrl = clientProfileDO.getUserCoverPic().trim();
                // On the user's own profile, the cover URL is also saved under TRAINER_COVER_PIC
                // so that other screens can read it.
                if (clientProfileDO.getUserId().trim().equalsIgnoreCase(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))) {
                    AppPrefs.getInstance().putString("TRAINER_COVER_PIC", clientProfileDO.getUserCoverPic().trim());
                }
            }
            // Empty or base-only profile pictures show the placeholder drawable. profileImageUrl
            // then stays empty, so tapping the picture does nothing.
            if (!clientProfileDO.getUserProfilePic().equalsIgnoreCase("") && !clientProfileDO.getUserProfilePic().equalsIgnoreCase("https://www.yourdigitallift.com/static/")) {
                CommonUtils.loadCircleImage(this, profileImageView, clientProfileDO.getUserProfilePic());
                profileImageUrl = clientProfileDO.getUserProfilePic();
                if (clientProfileDO.getUserId().trim().equalsIgnoreCase(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))) {
                    AppPrefs.getInstance().putString("TRAINER_PROFILE_PIC", clientProfileDO.getUserProfilePic().trim());
                }
            } else {
                profileImageView.setImageResource(R.drawable.trainer_profile_placeholder);
            }

            userNameText.setText(clientProfileDO.getUserName());
            // On the user's own profile the follow buttons and divider are hidden, and the mutual
            // status is not read.
            if (clientProfileDO.getUserId().equalsIgnoreCase(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))) {
                CommonUtils.hideViews(actionButtonsLayout, actionDivider);
            } else {
                // The label set here is what onClick later matches. "Requested" lets the cancel
                // button send requestCancel. "Received" shows "Accept", so the follow button sends
                // Accept and cancel sends receivedCancel. "Following" makes the follow button
                // unfriend. Unknown statuses fall back to "Follow".
                if (clientProfileDO.getMutualStatus().equalsIgnoreCase("Requested")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Requested");
                    CommonUtils.showViews(actionButtonsLayout, actionDivider);
                    CommonUtils.showViews(cancelRequestButton);
                } else if (clientProfileDO.getMutualStatus().equalsIgnoreCase("Received")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Accept");
                    CommonUtils.showViews(actionButtonsLayout, actionDivider);
                    CommonUtils.showViews(cancelRequestButton);
                } else if (clientProfileDO.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Follow Back");
                    CommonUtils.showViews(actionButtonsLayout, actionDivider);
                    CommonUtils.hideViews(cancelRequestButton);
                } else if (clientProfileDO.getMutualStatus().equalsIgnoreCase("Following")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_done);
                    followStatusText.setText("Following");
                    CommonUtils.showViews(actionButtonsLayout, actionDivider);
                    CommonUtils.hideViews(cancelRequestButton);
                } else if (clientProfileDO.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Accept");
                    CommonUtils.hideViews(actionButtonsLayout, cancelRequestButton, actionDivider);
                } else if (clientProfileDO.getMutualStatus().equalsIgnoreCase("Follow")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Follow");
                    CommonUtils.showViews(actionButtonsLayout, actionDivider);
                    CommonUtils.hideViews(cancelRequestButton);
                } else {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Follow");
                    CommonUtils.showViews(actionButtonsLayout, actionDivider);
                    CommonUtils.hideViews(cancelRequestButton);
                }
            }
            // The counts are shown exactly as the server sends them. onClick reads these texts,
            // and a text of "0" disables opening the matching list.
            followersCountText.setText(clientProfileDO.getUserFollowersCount());
            followingCountText.setText(clientProfileDO.getUserFollowingCount());
            checkinsCountText.setText(clientProfileDO.getUserCheckins());
            // postCount is still 0 if the profile arrives before the feed. onPostListLoaded
            // overwrites this text when a non-empty page loads.
            postCountText.setText(String.valueOf(postCount));
            // Goal
            if (clientProfileDO.getCustomerGoal().trim() != null && !clientProfileDO.getCustomerGoal().trim().equalsIgnoreCase("")) {
                goalText.setText(clientProfileDO.getCustomerGoal().trim());
            } else {
                goalText.setText("--");
            }
            // Weight
            if (clientProfileDO.getCustomerWeight().trim() != null && !clientProfileDO.getCustomerWeight().trim().equalsIgnoreCase("")) {
                weightText.setText(clientProfileDO.getCustomerWeight().trim() + " kg");
            } else {
                weightText.setText("--");
            }
            // Height
            if ((clientProfileDO.getCustomerHeightFeet().trim() != null && !clientProfileDO.getCustomerHeightFeet().trim().equalsIgnoreCase(""))
                && (clientProfileDO.getCustomerHeightInch().trim() != null && !clientProfileDO.getCustomerHeightInch().trim().equalsIgnoreCase(""))) {
                heightText.setText(clientProfileDO.getCustomerHeightFeet().trim() + "." + clientProfileDO.getCustomerHeightInch().trim() + " ft");
            } else if ((clientProfileDO.getCustomerHeightFeet().trim() != null && !clientProfileDO.getCustomerHeightFeet().trim().equalsIgnoreCase(""))) {
                heightText.setText(clientProfileDO.getCustomerHeightFeet().trim() + ".0 ft");
            } else if ((clientProfileDO.getCustomerHeightInch().trim() != null && !clientProfileDO.getCustomerHeightInch().trim().equalsIgnoreCase(""))) {
                heightText.setText("0." + clientProfileDO.getCustomerHeightInch().trim() + " ft");
            } else {
                heightText.setText("--");
            }
            // Member ID
            if (clientProfileDO.getCustomerMemberId().trim() != null && !clientProfileDO.getCustomerMemberId().trim().equalsIgnoreCase("")) {
                memberIdText.setText(clientProfileDO.getCustomerMemberId().trim());
                memberIdDetailText.setText(clientProfileDO.getCustomerMemberId().trim());
            } else {
                memberIdDetailText.setText("--");
                CommonUtils.hideViews(memberIdText);
            }
            // Email ID
            if (clientProfileDO.getCustomerEmailId().trim() != null && !clientProfileDO.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                customerEmailText.setText(clientProfileDO.getCustomerEmailId().trim());
            } else {
                customerEmailText.setText("--");
            }
            // Phone Number
            if (clientProfileDO.getCustomerPhoneNo().trim() != null && !clientProfileDO.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                customerPhoneText.setText(clientProfileDO.getCustomerPhoneNo().trim());
            } else {
                customerPhoneText.setText("--");
            }

            // Phone Number And Email Id [If Avaliable]
            if ((clientProfileDO.getCustomerPhoneNo().trim() != null && !clientProfileDO.getCustomerPhoneNo().trim().equalsIgnoreCase("")) &&
                (clientProfileDO.getCustomerEmailId().trim() != null && !clientProfileDO.getCustomerEmailId().trim().equalsIgnoreCase(""))) {
                contactText.setText(clientProfileDO.getCustomerPhoneNo().trim() + " - " + clientProfileDO.getCustomerEmailId());
            } else if ((clientProfileDO.getCustomerPhoneNo().trim() != null && !clientProfileDO.getCustomerPhoneNo().trim().equalsIgnoreCase(""))) {
                contactText.setText(clientProfileDO.getCustomerPhoneNo().trim());
            } else if ((clientProfileDO.getCustomerEmailId().trim() != null && !clientProfileDO.getCustomerEmailId().trim().equalsIgnoreCase(""))) {
                contactText.setText(clientProfileDO.getCustomerEmailId().trim());
            } else {
                CommonUtils.hideViews(contactText);
            }
            // Gender
            if (!clientProfileDO.getUserGender().equalsIgnoreCase("")) {
                genderText.setText(clientProfileDO.getUserGender());
            } else {
                genderText.setText("--");
            }
            // DOB
            if (!clientProfileDO.getUserDOB().equalsIgnoreCase("")) {
                dobText.setText(clientProfileDO.getUserDOB());
            } else {
                dobText.setText("--");
            }
            // Fitness Level
            if (!clientProfileDO.getUserLevel().equalsIgnoreCase("") && !clientProfileDO.getUserLevel().equalsIgnoreCase("--")) {
                levelText.setText(clientProfileDO.getUserLevel());
            } else {
                levelText.setText("--");
            }

            // The communityAllowed split runs first. The type checks below run after it, so they
            // can hide again views shown here, such as memberIdText and contactText.
            if (AppApplication.communityAllowed) {
                CommonUtils.hideViews(bottomInfoLayout);
                CommonUtils.showViews(memberIdText, contactText, contactInfoLayout, infoDividerOne);
            } else {
                CommonUtils.showViews(bottomInfoLayout);
                CommonUtils.hideViews(memberIdText, contactText, contactInfoLayout, infoDividerOne);
            }

            // Customers get the header, footer and the first info block. Their edit buttons,
            // message icon and the second info block are hidden.
            if (profileUserType.equalsIgnoreCase("customer")) {
                CommonUtils.showViews(profileFooterLayout, profileHeaderLayout, contactInfoLayout, infoDividerOne, infoLayoutOne, infoDividerTwo);
                CommonUtils.hideViews(memberIdText, contactText, infoLayoutTwo, infoDividerThree, coverEditButton, profilePicEditButton, profilePicEditButton, messageIconView, memberIdText, contactText);
            } else if (profileUserType.equalsIgnoreCase("trainer")) {
                // A trainer viewing their own profile gets the edit buttons and the first info
                // block, and the follow row is hidden. Any other trainer gets only the header,
                // footer and contact block.
                if (profileUserId.equalsIgnoreCase(AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))) {
                    CommonUtils.hideViews(infoLayoutTwo, infoDividerThree);
                    CommonUtils.showViews(profileFooterLayout, profileHeaderLayout, coverEditButton, profilePicEditButton, actionDivider, infoLayoutOne, infoDividerTwo);
                    CommonUtils.hideViews(actionButtonsLayout, cancelRequestButton, messageIconView);
                } else {
                    CommonUtils.showViews(profileFooterLayout, profileHeaderLayout, contactInfoLayout, infoDividerOne);
                    CommonUtils.hideViews(memberIdText, contactText, infoLayoutOne, infoDividerTwo, infoLayoutTwo, infoDividerThree, coverEditButton, profilePicEditButton, messageIconView, memberIdText, contactText);
                }
            } else if (profileUserType.equalsIgnoreCase("gym")) {
                // Gym profiles show only the header, footer and the last divider. The follow row
                // and every info block are hidden.
                CommonUtils.showViews(profileFooterLayout, profileHeaderLayout, infoDividerThree);
                CommonUtils.hideViews(memberIdText, contactText, actionButtonsLayout, actionDivider, contactInfoLayout, infoDividerOne,
                    infoLayoutOne, infoDividerTwo, infoLayoutTwo, coverEditButton, profilePicEditButton, messageIconView, memberIdText, contactText, actionButtonsLayout, cancelRequestButton);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing here and unsubscribing in onStop means events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are matched by class name. This activity's own class name marks a general load
        // failure. "UPLOAD_PIC" matches the tag given to ProfileRepository for picture uploads.
        if (errorResponse.getClassName().equals(CommunityProfileActivity.this.getClass().getName())) {
            // General Error
            CommonUtils.dismissProgress(this);
            isPostPageLoading = false;
            CommonUtils.showSnackbarWithAction(rootCoordinatorLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry sends the last action again with the current field values. For a feed
                    // page, that is the page number already incremented by the scroll listener.
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                    isFollowRequestPending = false;
                }
            });
        } else if (errorResponse.getClassName().equals("UPLOAD_PIC")) {
            // Profile Pic or Cover Pic update failed
            isProfileUploadPending = false;
            CommonUtils.showSnackbar(rootCoordinatorLayout, "Failed to update Profile Picture", Snackbar.LENGTH_LONG);
        }
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO postLikeDO) {
        // The result is applied to the post at selectedPosition. isLiked is stored as its string
        // form, together with the new like count.
        CommonUtils.dismissProgress(this);
        try {
            postItems.get(selectedPosition).setLikedPost(String.valueOf(postLikeDO.getIsLiked()));
            postItems.get(selectedPosition).setLikesCount(postLikeDO.getLikesCount());
            postAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        CommonUtils.dismissProgress(this);
        try {
            // One event type serves both picture uploads and post deletion. isProfileUploadPending
            // decides which one this response completes.
            if (isProfileUploadPending) {
                isProfileUploadPending = false;
                CommunityRepository communityRepository = new CommunityRepository(this);
                communityRepository.communityView = this;
                // After an upload, the profile is fetched again so that the header shows the
                // stored picture. No wait dialog is shown for this reload.
                communityRepository.loadUserProfile(profileUserId, profileUserType);
            } else {
                // Post deleted or Reported
                AppApplication.updatedPostId = currentPostId;
                postItems.remove(selectedPosition);
                postAdapter.notifyDataSetChanged();
                postCount = Integer.parseInt(postListResponse.getTotalCount());
                postCount = postCount - 1;
                postListResponse.setTotalCount(String.valueOf(postCount));
                AppApplication.updatedPostPosition = String.valueOf(selectedPosition);
                AppApplication.updatedPostAction = "removePost";

                // Removing the last loaded row shows the empty-feed text, even if more pages exist
                // on the server.
                if (postItems.size() == 0) {
                    CommonUtils.hideViews(postsRecyclerView);
                    CommonUtils.showViews(emptyFeedText);
                    emptyFeedText.setText("No feeds available.");
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO postReportDO) {
        CommonUtils.dismissProgress(this);
        try {
            // Post deleted or Reported
            AppApplication.updatedPostId = currentPostId;
            postItems.remove(selectedPosition);
            postAdapter.notifyDataSetChanged();
            postCount = Integer.parseInt(postListResponse.getTotalCount());
            postCount = postCount - 1;
            postListResponse.setTotalCount(String.valueOf(postCount));

            if (postItems.size() == 0) {
                CommonUtils.hideViews(postsRecyclerView);
                CommonUtils.showViews(emptyFeedText);
                emptyFeedText.setText("No feeds available.");
            }
            AppApplication.updatedPostPosition = String.valueOf(selectedPosition);
            AppApplication.updatedPostAction = "removePost";
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final CommunityClientListDO clientsListResponse) {
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(clientsLoadingView);
        try {
            // The title follows currentAction. A sheet row action changes currentAction without
            // loading a list, so a later search or page load reads sheetListAction instead.
            if (currentAction.equalsIgnoreCase("postLikeList")) {
                sheetTitleText.setText("Liked by");
            } else if (currentAction.equalsIgnoreCase("followersList")) {
                sheetTitleText.setText("Followers");
            } else if (currentAction.equalsIgnoreCase("followingList")) {
                sheetTitleText.setText("Following");
            }
            // Search fires at two or more characters or when the field is emptied. A single
            // character sends nothing. Each search restarts at page 1 of the list the sheet shows.
            searchEditText.removeTextChangedListener(searchWatcher);
            // A watcher is attached again on every page. A change of two or more characters, or a
            // field cleared to empty, empties the list and requests page 1 of the same list with
            // the new text.
            searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() >= 2) {
                        clientItems.clear();
                        clientsAdapter.notifyDataSetChanged();
                        searchQuery = String.valueOf(s);
                        likesPageNumber = 1;
                        currentAction = sheetListAction;
                        requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, 1, followActionType, profileUserId);
                    } else if (s.length() == 0) {
                        clientItems.clear();
                        clientsAdapter.notifyDataSetChanged();
                        searchQuery = String.valueOf(s);
                        likesPageNumber = 1;
                        currentAction = sheetListAction;
                        requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, 1, followActionType, profileUserId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // An empty page 1 shows "No result found." and hides the list. An empty later page
            // leaves the loaded rows and the sheet as they are.
            if (clientsListResponse.getAllClients().size() == 0) {
                if (likesPageNumber == 1) {
                    CommonUtils.showViews(emptyClientsText);
                    emptyClientsText.setText("No result found.");
                    CommonUtils.hideViews(clientsRecyclerView);
                }
            } else {
                CommonUtils.hideViews(emptyClientsText);
                CommonUtils.showViews(clientsRecyclerView, searchInputLayout, searchEditText);
                // Only a non-empty response updates the total. Paging then continues while the
                // loaded rows are fewer than this value.
                clientsTotalCount = Integer.parseInt(clientsListResponse.getTotalClients());

                for (int i = 0; i < clientsListResponse.getAllClients().size(); i++) {
                    clientItems.add(clientsListResponse.getAllClients().get(i));
                }
                clientsAdapter.notifyDataSetChanged();

                // The sheet is opened with state 3 on every non-empty page, and a callback with
                // empty bodies is added each time.
                bottomSheetBehavior.setState(3);
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                    }
                });
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final FriendRequestDO friendRequestDO) {
        try {
            // A header action redraws the follow button from the returned status, using the same
            // label and color rules as bindProfile. It then clears the pending flag.
            if (isFollowRequestPending) {
                if (friendRequestDO.getMutualStatus().equalsIgnoreCase("Requested")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Requested");
                    CommonUtils.showViews(actionButtonsLayout);
                    CommonUtils.showViews(cancelRequestButton);
                    isFollowRequestPending = false;
                } else if (friendRequestDO.getMutualStatus().equalsIgnoreCase("Received")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Accept");
                    CommonUtils.showViews(actionButtonsLayout);
                    CommonUtils.showViews(cancelRequestButton);
                    isFollowRequestPending = false;
                } else if (friendRequestDO.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Follow Back");
                    CommonUtils.showViews(actionButtonsLayout);
                    CommonUtils.hideViews(cancelRequestButton);
                    isFollowRequestPending = false;
                } else if (friendRequestDO.getMutualStatus().equalsIgnoreCase("Following")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_circle_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_done);
                    followStatusText.setText("Following");
                    CommonUtils.showViews(actionButtonsLayout);
                    CommonUtils.hideViews(cancelRequestButton);
                    isFollowRequestPending = false;
                } else if (friendRequestDO.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Accept");
                    CommonUtils.hideViews(actionButtonsLayout, cancelRequestButton);
                    isFollowRequestPending = false;
                } else if (friendRequestDO.getMutualStatus().equalsIgnoreCase("Follow")) {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Follow");
                    CommonUtils.showViews(actionButtonsLayout);
                    CommonUtils.hideViews(cancelRequestButton);
                    isFollowRequestPending = false;
                } else {
                    followStatusIcon.setColorFilter(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusText.setTextColor(ContextCompat.getColor(CommunityProfileActivity.this, R.color.chart_line_color));
                    followStatusIcon.setImageResource(R.drawable.ic_follow_add);
                    followStatusText.setText("Follow");
                    CommonUtils.showViews(actionButtonsLayout);
                    CommonUtils.hideViews(cancelRequestButton);
                    isFollowRequestPending = false;
                }
            } else {
                // A sheet row action updates only that row's mutual status. The adapter then
                // redraws the row from it.
                clientItems.get(selectedPosition).setMutualStatus(friendRequestDO.getMutualStatus());
                clientsAdapter.notifyDataSetChanged();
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
            case R.id.sheet_close_button:
                // State 4 is the state onBackPressed also sets when it leaves state 3.
                bottomSheetBehavior.setState(4);
                break;
            case R.id.cover_image_view:
                // Opens the zoom screen with the cover URL only after bindProfile has recorded
                // one.
                if (!coverImageUrl.equalsIgnoreCase("")) {
                    Intent zoomImageIntent = new Intent(this, ZoomImageActivity.class);
                    zoomImageIntent.putExtra("url", coverImageUrl);
                    startActivity(zoomImageIntent);
                }
                break;
            case R.id.profile_image_view:
                if (!profileImageUrl.equalsIgnoreCase("")) {
                    Intent zoomImageIntent = new Intent(this, ZoomImageActivity.class);
                    zoomImageIntent.putExtra("url", profileImageUrl);
                    startActivity(zoomImageIntent);
                }
                break;
            case R.id.edit_cover_button:
                // pickerType must be set before the permission request. The chooser, crop and
                // upload steps that follow all read it.
                pickerType = "coverPic";
                requestMediaPermission(view);
                break;
            case R.id.edit_profile_button:
                pickerType = "profilePic";
                requestMediaPermission(view);
                break;
            case R.id.followers_layout:
                // The tap is ignored when the count text is "0". Otherwise the sheet list is
                // emptied, the page reset to 1 and the search field cleared before the followers
                // list is requested.
                if (!StringOps.viewTextEqualsIgnoreCase(followersCountText, "0")) {
                    clientItems.clear();
                    clientsAdapter.notifyDataSetChanged();
                    likesPageNumber = 1;
                    searchEditText.setText("");
                    currentAction = "followersList";
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                }
                break;
            case R.id.following_layout:
                if (!StringOps.viewTextEqualsIgnoreCase(followingCountText, "0")) {
                    clientItems.clear();
                    clientsAdapter.notifyDataSetChanged();
                    likesPageNumber = 1;
                    searchEditText.setText("");
                    currentAction = "followingList";
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                }
                break;
            case R.id.cancel_request_button:
                // The current label decides what cancel means. "Requested" withdraws the user's
                // own request through sendRequest. "Accept" declines the received one through
                // loadReceivedRequests.
                if (StringOps.viewTextEqualsIgnoreCase(followStatusText, "Requested")) {
                    currentAction = "requestCancel";
                    isFollowRequestPending = true;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                } else if (StringOps.viewTextEqualsIgnoreCase(followStatusText, "Accept")) {
                    currentAction = "receivedCancel";
                    isFollowRequestPending = true;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                }
                break;
            case R.id.follow_button_layout:
                // The label set by bindProfile or by the last FriendRequestDO picks the action.
                // "Follow" and "Follow Back" call sendRequest, "Following" calls unfriend, and
                // "Accept" accepts with action type 1. "Requested" does nothing here.
                if (StringOps.viewTextEqualsIgnoreCase(followStatusText, "Follow")) {
                    currentAction = "Follow";
                    isFollowRequestPending = true;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                } else if (StringOps.viewTextEqualsIgnoreCase(followStatusText, "Follow Back")) {
                    currentAction = "Follow Back";
                    isFollowRequestPending = true;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                } else if (StringOps.viewTextEqualsIgnoreCase(followStatusText, "Following")) {
                    currentAction = "Following";
                    followActionType = 1;
                    isFollowRequestPending = true;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                } else if (StringOps.viewTextEqualsIgnoreCase(followStatusText, "Accept")) {
                    followActionType = 1;
                    currentAction = "Accept";
                    isFollowRequestPending = true;
                    requestProfileAction(currentAction, profileUserId, postActiveFilter, postPageNumber, profileUserType, currentPostId, currentUserId, currentUserType, searchQuery, likesPageNumber, followActionType, profileUserId);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // While the sheet is in state 3, back moves it to state 4 instead of closing the
            // screen.
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(4);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        // Applies changes that other screens left in the AppApplication static fields to the
        // loaded posts. Each branch then clears the fields it used to "". Fields cleared to ""
        // pass the null check, but an empty action matches no branch.
        super.onResume();
        String packageName = AppApplication.packageName;
        if (AppApplication.updatedPostPosition != null) {
            if (AppApplication.updatedPostAction.equalsIgnoreCase("likePost")) {
                // The stored position must be inside the list, and that row's id must equal the
                // stored post id. For position "3", a list of at least four rows, and a matching
                // id at index 3, the like state and count are copied.
                if (Integer.parseInt(AppApplication.updatedPostPosition) < postItems.size() && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikesCount(AppApplication.updatedLikesCount);
                    postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikedPost(AppApplication.updatedPostLiked);
                    postAdapter.notifyDataSetChanged();
                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostLiked = "";
                    AppApplication.updatedLikesCount = "";
                    AppApplication.updatedPostPosition = "";
                }
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("removePost")) {
                // The matched row is removed and the total is decremented. The count text and the
                // list or empty state are updated on screen directly.
                if (Integer.parseInt(AppApplication.updatedPostPosition) < postItems.size() && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    postItems.remove(Integer.parseInt(AppApplication.updatedPostPosition));
                    postCount = Integer.parseInt(postListResponse.getTotalCount());
                    postCount = postCount - 1;
                    postListResponse.setTotalCount(String.valueOf(postCount));
                    postCountText.setText(String.valueOf(postCount));
                    postAdapter.notifyDataSetChanged();
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostAction = "";

                    if (postItems.size() == 0) {
                        CommonUtils.hideViews(postsRecyclerView);
                        CommonUtils.showViews(emptyFeedText);
                    } else {
                        CommonUtils.showViews(postsRecyclerView);
                        CommonUtils.hideViews(emptyFeedText);
                    }
                }
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("addMainComment")) {
                // Only the comment count is copied, after the same position and id check used for
                // likes.
                if (Integer.parseInt(AppApplication.updatedPostPosition) < postItems.size() && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(AppApplication.updatedCommentsCount);
                    postAdapter.notifyDataSetChanged();
                    AppApplication.updatedPostAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedCommentsCount = "";
                }
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("deleteMainComment") || AppApplication.updatedPostAction.equalsIgnoreCase("reportMainComment")) {
                // The post's first recent comment is removed only if its id matches the deleted or
                // reported comment. The comment count is updated either way.
                if (postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0) {
                    if (postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getCommentId().equalsIgnoreCase(AppApplication.updatedCommentId)) {
                        postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).setRecentComment(null);
                    }
                }
                postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                postAdapter.notifyDataSetChanged();
                AppApplication.updatedPostAction = "";
                AppApplication.updatedPostId = "";
                AppApplication.updatedCommentId = "";
                AppApplication.updatedPostPosition = "";
                AppApplication.updatedCommentsCount = "";
            } else if (AppApplication.updatedPostAction.equalsIgnoreCase("deleteSubComment") || AppApplication.updatedPostAction.equalsIgnoreCase("reportSubComment")) {
                // The sub-comment check reads the first recent comment and its first sub-comment,
                // and is skipped when either is missing at the stored position.
                if (postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0
                    && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments() != null && postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().size() > 0) {
                    if (postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().get(0).getSubCommentId()
                        .equalsIgnoreCase(AppApplication.updatedCommentId)) {
                        postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().clear();
                    }
                }
                postItems.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                postAdapter.notifyDataSetChanged();
                AppApplication.updatedPostAction = "";
                AppApplication.updatedPostId = "";
                AppApplication.updatedCommentId = "";
                AppApplication.updatedPostPosition = "";
                AppApplication.updatedCommentsCount = "";
            }
        }
    }

    /**
     * Asks for image and camera access through TedPermission. On Android 13 and later it asks for
     * READ_MEDIA_IMAGES, and on earlier versions for READ_EXTERNAL_STORAGE. A grant opens the
     * image chooser, and a denial shows a snackbar.
     */
    public final void requestMediaPermission(final View view) {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionDenied(ArrayList<String> arrayList) {
                CommonUtils.showSnackbar(rootCoordinatorLayout, "Permission denied!", Snackbar.LENGTH_LONG);
            }

            @Override
            public void onPermissionGranted() {
                onSelectImageClick(view);
            }
        };

        // The denied dialog text and the settings button are the same in both branches. Only the
        // storage permission differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder permissionRequest = TedPermission.with(CommunityProfileActivity.this);
            permissionRequest.setPermissionListener(permissionListener);
            permissionRequest.setDeniedTitle("Permission denied");
            permissionRequest.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionRequest.setGotoSettingButtonText("Go To Settings");
            permissionRequest.setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
            permissionRequest.check();
        } else {
            TedPermission.Builder permissionRequest = TedPermission.with(CommunityProfileActivity.this);
            permissionRequest.setPermissionListener(permissionListener);
            permissionRequest.setDeniedTitle("Permission denied");
            permissionRequest.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionRequest.setGotoSettingButtonText("Go To Settings");
            permissionRequest.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            permissionRequest.check();
        }
    }

    public void onSelectImageClick(View view) {
        // The chooser's result comes back to onActivityResult under
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        startActivityForResult(CropImage.getPickImageChooserIntent(CommunityProfileActivity.this), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // This checks the result code, so it can match alongside the picker and crop checks
            // below in the same call.
            if (resultCode == requestCodeSettings) {
                if (data.getIntExtra("status", 0) == 1) {
                    // need to refresh
                    CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                    CommunityRepository communityRepository = new CommunityRepository(this);
                    communityRepository.communityView = this;
                    communityRepository.loadUserProfile(profileUserId, profileUserType);
                }
            }

            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
                Uri PickImageUri = CropImage.getPickImageResultUri(CommunityProfileActivity.this, data);
                // If the picked URI needs read permission, it is held in pendingImageUri and the
                // permission is requested with code 0. onRequestPermissionsResult then starts the
                // crop.
                boolean needsPermission = CropImage.isReadExternalStoragePermissionsRequired(CommunityProfileActivity.this, PickImageUri);
                if (needsPermission) {
                    pendingImageUri = PickImageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startImageCrop(PickImageUri);
                }
            }

            // The crop screen's result. pickerType, set by the edit button that was tapped,
            // decides whether it becomes the profile or the cover picture.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    if (pickerType.equalsIgnoreCase("profilePic")) {
                        Uri resultUri = result.getUri();
                        try {
                            // The cropped file is decoded and scaled to a 500 by 500 square. That
                            // copy is what gets compressed and uploaded. Glide below loads the
                            // original only for display.
                            Bitmap src = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, 500, 500, true);

                            // Upload starts in onResourceReady, so it runs only after Glide has
                            // decoded the crop into the view.
                            RequestBuilder<Bitmap> requestBuilder = Glide.with(CommunityProfileActivity.this).asBitmap();
                            requestBuilder.load(resultUri);
                            requestBuilder.into(new BitmapImageViewTarget(profileImageView) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        super.onResourceReady(resource, transition);
                                        try {
                                            // Compression at quality 100 is applied to the scaled
                                            // copy. Base64.DEFAULT inserts line breaks into the
                                            // encoded text.
                                            ByteArrayOutputStream bstream = new ByteArrayOutputStream();
                                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bstream);
                                            byte[] byteArray = bstream.toByteArray();
                                            base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                            // The default setResource has already placed the plain
                                            // bitmap. This replaces it with a circular drawable.
                                            RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            d.setCircular(true);
                                            profileImageView.setImageDrawable(d);

                                            // The limit is checked on the JPEG bytes before Base64
                                            // encoding. A file that is too large is never sent,
                                            // and isProfileUploadPending stays false.
                                            if (isFileSizeAllowed(CommunityProfileActivity.this, byteArray)) {
                                                CommonUtils.showProgress(CommunityProfileActivity.this);
                                                ProfileRepository profileRepository = new ProfileRepository(CommunityProfileActivity.this, "UPLOAD_PIC");
                                                profileRepository.uploadTrainerPic(base64Image, ".jpg");
                                                isProfileUploadPending = true;
                                            } else {
                                                // When the file is too large, the view falls back to
                                                // the picture stored under USER_DP_URL, if there is
                                                // one, and an alert explains the 5 MB limit.
                                                if (!AppPrefs.getInstance().getString("USER_DP_URL", "").trim().equalsIgnoreCase("")) {
                                                    CommonUtils.loadCircleImage(CommunityProfileActivity.this, profileImageView, AppPrefs.getInstance().getString("USER_DP_URL", ""));
                                                }
                                                CommonUtils.showConfirmDialogWithOptions(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert",
                                                    "Ok", "", new CommunityProfileExitListener(CommunityProfileActivity.this), false, false);
                                            }
                                        } catch (Exception e) {
                                            AppLog.logError(e.getLocalizedMessage());
                                        }
                                    }
                                });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (pickerType.equalsIgnoreCase("coverPic")) {
                        Uri resultUri = result.getUri();
                        try {
                            Bitmap src = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                            // Cover images are scaled to 700 by 350 before upload, whatever crop
                            // ratio was chosen.
                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, 700, 350, true);

                            // Glide on Cover Image Updates
                            RequestBuilder<Bitmap> requestBuilder = Glide.with(CommunityProfileActivity.this).asBitmap();
                            requestBuilder.load(resultUri);
                            requestBuilder.into(new BitmapImageViewTarget(coverImageView) {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        super.onResourceReady(resource, transition);
                                        try {
                                            ByteArrayOutputStream bstream = new ByteArrayOutputStream();
                                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bstream);
                                            byte[] byteArray = bstream.toByteArray();
                                            base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                            RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            // The cover keeps square corners. Only the profile
                                            // picture is made circular.
                                            d.setCircular(false);
                                            coverImageView.setImageDrawable(d);

                                            if (isFileSizeAllowed(CommunityProfileActivity.this, byteArray)) {
                                                CommonUtils.showProgress(CommunityProfileActivity.this);
                                                ProfileRepository profileRepository = new ProfileRepository(CommunityProfileActivity.this, "UPLOAD_PIC");
                                                profileRepository.uploadCoverPic(base64Image, ".jpg");
                                                isProfileUploadPending = true;
                                            } else {
                                                // When the file is too large, the cover falls back
                                                // to the URL stored under USER_COVER_URL, if there
                                                // is one.
                                                if (!AppPrefs.getInstance().getString("USER_COVER_URL", "").trim().equalsIgnoreCase("")) {
                                                    CommonUtils.loadImage(CommunityProfileActivity.this, coverImageView, AppPrefs.getInstance().getString("USER_COVER_URL", ""));
                                                }
                                                CommonUtils.showConfirmDialogWithOptions(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert",
                                                    "Ok", "", new CommunityProfileBackListener(CommunityProfileActivity.this), false, false);
                                            }
                                        } catch (Exception e) {
                                            AppLog.logError(e.getLocalizedMessage());
                                        }
                                    }

                                    @Override
                                    public void setResource(Bitmap bitmap) {

                                    }
                                });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // A failed crop shows a toast. A cancelled crop matches neither branch and
                    // does nothing.
                    Toast.makeText(CommunityProfileActivity.this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the crop screen. The cover crop is fixed at a 16:9 aspect ratio, and the profile crop
     * is fixed at the cropper's default ratio.
     */
    public final void startImageCrop(Uri pickImageUri) {
        // Both shapes turn off guidelines, multi-touch and auto zoom, and rename the crop button
        // to "Next". The results return under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (pickerType.equalsIgnoreCase("profilePic")) {
            CropImage.ActivityBuilder rc = CropImage.activity(pickImageUri);
            rc.setCropMenuCropButtonTitle("Next");
            rc.setActivityTitle("Crop Image");
            rc.setGuidelines(CropImageView.Guidelines.OFF);
            rc.setMultiTouchEnabled(false);
            rc.setFixAspectRatio(true);
            rc.setAutoZoomEnabled(false);
            startActivityForResult(rc.getIntent(CommunityProfileActivity.this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        } else if (pickerType.equalsIgnoreCase("coverPic")) {
            CropImage.ActivityBuilder rc = CropImage.activity(pickImageUri);
            rc.setCropMenuCropButtonTitle("Next");
            rc.setActivityTitle("Crop Image");
            rc.setGuidelines(CropImageView.Guidelines.OFF);
            rc.setMultiTouchEnabled(false);
            rc.setFixAspectRatio(true);
            rc.setAutoZoomEnabled(false);
            rc.setAspectRatio(16, 9);
            startActivityForResult(rc.getIntent(CommunityProfileActivity.this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. Any grant with a pending URI starts the crop. A denial,
        // or a result with no pending URI, shows the cancel toast.
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop(pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the activity's fileSizeValue and fileSizeUnit and returns whether the image may be
     * uploaded. Any size below 1 MB passes, sizes in MB pass up to 5.00 after rounding, and sizes
     * in GB fail. 614400 bytes gives 600.00 kb and passes. 3670016 bytes gives 3.50 mb and passes.
     * 6291456 bytes gives 6.00 mb and fails.
     */
    public static boolean isFileSizeAllowed(CommunityProfileActivity activity, final byte[] imageBytes) {
        long sizeInBytes = imageBytes.length;
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float kiloByte = 1024.0F;
        float megaByte = kiloByte * kiloByte;
        float gigaByte = megaByte * kiloByte;
        float teraByte = gigaByte * kiloByte;
        float sizeLimitBytes = sizeInBytes;

        // Powers of 1024 pick the unit, and the value is rounded to two places with US symbols so
        // that parseFloat reads it back. 5246000 bytes is 5.0029 MB, which rounds to 5.00 and is
        // allowed.
        if (sizeLimitBytes < megaByte) {
            activity.fileSizeValue = Float.parseFloat(df.format(sizeLimitBytes / kiloByte));
            activity.fileSizeUnit = "kb";
        } else if (sizeLimitBytes < gigaByte) {
            activity.fileSizeValue = Float.parseFloat(df.format(sizeLimitBytes / megaByte));
            activity.fileSizeUnit = "mb";
        } else if (sizeLimitBytes < teraByte) {
            activity.fileSizeValue = Float.parseFloat(df.format(sizeLimitBytes / gigaByte));
            activity.fileSizeUnit = "gb";
        }

        // size allowed less than 5 MB
        return !(activity.fileSizeUnit.equalsIgnoreCase("gb")) && (activity.fileSizeUnit.equalsIgnoreCase("kb") || (activity.fileSizeUnit.contains("mb") && activity.fileSizeValue <= 5.0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes any wait dialog still showing, so it does not outlive the screen.
        CommonUtils.dismissProgress(CommunityProfileActivity.this);
    }
}
