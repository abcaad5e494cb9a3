/*
 * Shows one community post full screen as a muted auto-playing video, a zoomable image or
 * scrollable text, with author, date, like and comment counts, plus a bottom sheet listing who
 * liked it with search and paging. The post comes from the launching intent or, failing that, is
 * fetched by id, and the methods marked @Subscribe take the replies: a post list, a like result, a
 * page of likers, a friend-request result or an error. dispatchAction turns the current action
 * string and the shared fields postId, page, searchText, clientIndex and clientUserId into a
 * CommunityRepository call. Those fields are what links clicks, scroll paging, search typing and
 * the retry snackbar. Like results go out to other screens, and comment counts come back, through
 * static fields on AppApplication.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ortiz.touchview.TouchImageView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.LikeClickListener;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;
import com.elsaro.trainerapp.viewmodel.community.bo.PostListCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own View.OnClickListener, so each clickable view wired in onCreate, the
 * close button included, lands in the one onClick switch keyed by view id.
 */
public class PostImageDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView userNameText, createdAtText, postTextView, captionText, likesCountText, commentsCountText;
    public ImageView profileImage, likeButton, backButton, playPauseButton;
    public TouchImageView postImageView;
    public LinearLayout commentsButton, bottomSheet;
    public NestedScrollView bottomSheetScroll;
    /**
     * Controls the likers sheet: a non-empty liker page opens it, while the close button and the
     * back key collapse it.
     */
    public BottomSheetBehavior sheetBehavior;
    public RecyclerView likesList;
    public TextView likedByTitle, emptyText;
    public ImageView closeButton;
    public SpinKitView loadingView;
    public ProgressBar progressBar;
    /**
     * Built only when the post has a video URL. Most methods reach it through
     * playerView.getPlayer(), so for image or text posts they do nothing; the volume toggle uses
     * this field directly.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public Intent intent;
    public RelativeLayout mediaContainer;
    /**
     * Backing list shared with the adapter. Each liker page is appended to it, and it is cleared
     * before a first page loads, so rows from an older search never mix with new ones.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ClientListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CommunityPostListDO.AllPost post;
    /**
     * setData fills postId, userId and userType from the post. postPosition is the caller's list
     * position, forwarded to the comments screen, and is null when the intent has no such extra.
     */
    public String postId = "", postPosition = "", userId = "", userType = "";
    /**
     * page is the 1-based liker page and totalClients is the server's total that stops paging.
     * clickedPosition and clientIndex remember the row tapped for a follow-type action, so the
     * reply updates that row.
     */
    public int clickedPosition, totalClients, clientIndex, page = 1;
    public CoordinatorLayout coordinatorLayout;
    public TextInputLayout searchLayout;
    public EditText searchInput;
    /**
     * Kept so the previous watcher can be removed before a new one is attached.
     */
    private TextWatcher likesSearchWatcher;
    /**
     * action names the last requested operation. dispatchAction branches on it, and the retry
     * snackbar replays it with the current fields.
     */
    public String searchText = "", action = "", clientUserId = "";
    /**
     * Holds the player's volume from before muting; the volume button puts it back.
     */
    public float savedVolume = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_img_details);
        try {
            // Upper views are looked up and wired before the post is read, because setData writes
            // straight into them.
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            backButton = findViewById(R.id.backButton);
            profileImage = findViewById(R.id.profileImage);
            userNameText = findViewById(R.id.userNameText);
            createdAtText = findViewById(R.id.createdAtText);
            postImageView = findViewById(R.id.postImage);
            playerView = findViewById(R.id.videoView);
            postTextView = findViewById(R.id.postTextView);
            captionText = findViewById(R.id.captionText);
            likeButton = findViewById(R.id.likeButton);
            likesCountText = findViewById(R.id.likesCountText);
            commentsButton = findViewById(R.id.commentsButton);
            commentsCountText = findViewById(R.id.commentsCountText);
            playPauseButton = findViewById(R.id.playPauseButton);
            progressBar = findViewById(R.id.progressBar);
            mediaContainer = findViewById(R.id.mediaContainer);
            backButton.setOnClickListener(this);
            profileImage.setOnClickListener(this);
            userNameText.setOnClickListener(this);
            likeButton.setOnClickListener(this);
            likesCountText.setOnClickListener(this);
            commentsButton.setOnClickListener(this);
            playPauseButton.setOnClickListener(this);
            // Lets a long text-only post scroll inside postTextView itself.
            postTextView.setMovementMethod(new ScrollingMovementMethod());
            CommonUtils.applyFontLight(this, userNameText, likesCountText,
                    commentsCountText);
            CommonUtils.applyFontRegular(this, createdAtText, postTextView);

            try {
                // If the "postData" extra is missing, or the cast fails and the catch below runs,
                // the post is fetched by id instead, so either path ends in setData.
                post = (CommunityPostListDO.AllPost) getIntent()
                        .getSerializableExtra("postData");
                postPosition = getIntent().getStringExtra("postPosition");
                if (post == null) {
                    fetchPostDetails();
                } else {
                    setData(post);
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
                fetchPostDetails();
            }

            // The sheet is set up after the post is shown. This order works because setData
            // touches only the upper views, and the likers list is filled later by server replies.
            bottomSheet = findViewById(R.id.bottomSheet);
            bottomSheetScroll = findViewById(R.id.bottomSheetScroll);
            likedByTitle = findViewById(R.id.likedByTitle);
            closeButton = findViewById(R.id.closeButton);
            searchLayout = findViewById(R.id.searchLayout);
            searchInput = findViewById(R.id.searchInput);
            likesList = findViewById(R.id.recyclerView);
            emptyText = findViewById(R.id.emptyText);
            loadingView = findViewById(R.id.loadingView);
            sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            closeButton.setOnClickListener(this);
            clients = new ArrayList<>();
            // The adapter reports taps through onItemChosen only. It stores the row, the action
            // and the client index in fields before dispatching, so the friend-request reply and a
            // retry can use them.
            adapter = new ClientListAdapter(PostImageDetailsActivity.this,
                    clients, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int position, String action, int clientIndex) {
                    clickedPosition = position;
                    PostImageDetailsActivity.this.action = action;
                    PostImageDetailsActivity.this.clientIndex = clientIndex;
                    // The client id of the tapped row is passed on with the request.
                    clientUserId = clients.get(position).getClientUserId();
                    dispatchAction(PostImageDetailsActivity.this.action, postId, userId, userType, page,
                            searchText, clientIndex, clientUserId);
                }

                @Override
                public void onFilterApplied(View view, String action, String userStatus) {

                }

                @Override
                public void onAdvancedFilter(View view, String type, String userStatus, String date, String title, String duration, String emailId, String profileImage, String location, int mutualCount, String clientUserId) {

                }

                @Override
                public void onItemToggled(View view, String action, String userType, boolean addComment) {

                }
            });
            likesList.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            likesList.setLayoutManager(layoutManager);
            // With nested scrolling off, the list is laid out in full inside bottomSheetScroll, so
            // the end of the list is detected on the scroll view below rather than on the
            // RecyclerView.
            likesList.setNestedScrollingEnabled(false);
            likesList.setHasFixedSize(true);
            // Loads the next page of likes once the sheet is scrolled to the bottom
            bottomSheetScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View view = v.getChildAt(v.getChildCount() - 1);
                    // Bottom test: with content 3000 px tall and a 1200 px viewport, a downward
                    // move that reaches scrollY 1800 or more counts as the bottom. Upward moves
                    // are ignored, so scrolling back up never requests a page.
                    if (view != null
                            && scrollY >= view.getMeasuredHeight()
                            - v.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        // Despite its name, pastVisibleItems is the adapter's item count. Example:
                        // 20 rows loaded, totalClients 45, first visible row 12 and 8 rows visible
                        // gives 12 + 8 >= 20 with 20 < 45, so page 2 is requested.
                        int visibleItemCount = layoutManager.getChildCount();
                        int pastVisibleItems = layoutManager
                                .getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // A next page is requested only while the list position is below
                        // totalClients. totalClients comes from the server reply, so no
                        // request is made before the first page arrives.
                        if ((pastVisibleItems < totalClients)
                                && (firstVisibleItem + visibleItemCount >= pastVisibleItems)) {
                            action = "postLikeList";
                            // The page is raised before dispatching because dispatchAction reads
                            // the page field to choose between the first-page and next-page
                            // branches.
                            page = page + 1;
                            dispatchAction(action, postId, userId, userType, page,
                                    searchText, clientIndex, clientUserId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fetches the post when the intent carried none, using the "PostId" extra.
     * onSuccessEvent(CommunityPostListDO) dismisses the progress shown here and passes the first
     * post to setData.
     */
    public final void fetchPostDetails() {
        postId = getIntent().getStringExtra("PostId");
        // With no id there is nothing to load. The dialog's button closes the activity, so a blank
        // screen is never left open.
        if (postId == null || postId.equals("")) {
            CommonUtils.showConfirmDialog(this, "Failed to load the page",
                    "Error", "ok", "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            finish();
                        }
                    });
        } else {
            CommonUtils.showProgress(this);
            CommunityRepository communityRepository = new CommunityRepository(this);
            // The trainer id comes from preferences and falls back to "0" when unset.
            String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
            CommunityRepository.api.postDetails(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded", trainerUserId, postId)
                    .enqueue(new PostListCallback(communityRepository));
        }
    }

    @Subscribe
    private void setData(CommunityPostListDO.AllPost post) {
        try {
            this.post = post;
            postId = this.post.getPostId();
            userId = this.post.getUserId();
            userType = this.post.getUserType();
            // Media choice runs in order: video URL, then image URL, then post text. A blank
            // value, or one equal to just the static base address, counts as absent and drops to
            // the next choice; if all three are absent a toast is shown.
            if (this.post.getVideoUrl() != null
                    && !this.post.getVideoUrl().trim()
                    .equalsIgnoreCase("")
                    && !this.post.getVideoUrl().trim()
                    .equalsIgnoreCase("https://www.media-host.example/static/")) {
                CommonUtils.hideViews(postImageView);
                CommonUtils.showViews(playerView, playPauseButton,
                        mediaContainer);
                // The player uses the default track selector and load control, and plays the URL
                // as a single progressive file.
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                DefaultLoadControl loadControl = new DefaultLoadControl();
                SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
                builder.setTrackSelector(trackSelector);
                builder.setLoadControl(loadControl);
                player = builder.build();
                playerView.setPlayer(player);
                // With play-when-ready set, playback starts on its own as soon as prepare below
                // has buffered enough.
                player.setPlayWhenReady(true);
                String userAgent = Util
                        .getUserAgent(this, "VideoPlayer");
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                        userAgent);
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(this.post.getVideoUrl().trim()));
                player.prepare(videoSource);
                // The video starts muted. The current volume is saved first, so the volume button
                // can restore it.
                savedVolume = player.getVolume();
                player.setVolume(0);
                player.addListener(new Player.EventListener() {
                    @Override
                    public void onLoadingChanged(boolean b) {

                    }

                    @Override
                    public void onRepeatModeChanged(int i) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroup, TrackSelectionArray trackSelection) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // While the playback state is 2 the spinner is shown; any other state
                        // hides it.
                        if (playbackState == 2) {
                            progressBar.animate();
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.clearAnimation();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }
                });
            } else if (this.post.getPost() != null
                    && !this.post.getPost().trim().equalsIgnoreCase("")
                    && !this.post.getPost().trim()
                    .equalsIgnoreCase("https://www.media-host.example/static/")) {
                // Image post: the player area stays hidden, and no player is built, so the
                // playerView.getPlayer() checks elsewhere find null.
                CommonUtils.hideViews(playerView, mediaContainer);
                CommonUtils.showViews(postImageView);
                CommonUtils.loadImage(this, postImageView,
                        this.post.getPost());
            } else if (this.post.getPostText() != null
                    && !this.post.getPostText().trim()
                    .equalsIgnoreCase("")) {
                CommonUtils.hideViews(postImageView, mediaContainer,
                        playerView);
                CommonUtils.showViews(postTextView);
                // Html.fromHtml with a mode flag needs API 24; older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= 24) {
                    postTextView.setText(Html.fromHtml(
                            this.post.getPostText().trim(),
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    postTextView.setText(Html.fromHtml(this.post
                            .getPostText().trim()));
                }
            } else {
                Toast.makeText(this, "Something went wrong...",
                        Toast.LENGTH_SHORT).show();
            }
            // Blank profile pictures, or ones equal to just the base address, get the
            // inactive-user placeholder.
            if (this.post.getUserProfilePic() != null
                    && !this.post.getUserProfilePic().trim()
                    .equalsIgnoreCase("")
                    && !this.post.getUserProfilePic().trim()
                    .equalsIgnoreCase("https://www.media-host.example/static/")) {
                CommonUtils.loadCircleImage(this, profileImage,
                        this.post.getUserProfilePic());
            } else {
                profileImage.setImageResource(R.drawable.ic_user_inactive);
            }
            if (this.post.getUserName() != null
                    && !this.post.getUserName().trim()
                    .equalsIgnoreCase("")) {
                userNameText.setText(this.post.getUserName());
            }
            if (this.post.getPostCreatedAt() != null
                    && !this.post.getPostCreatedAt().trim()
                    .equalsIgnoreCase("")) {
                createdAtText.setText(this.post.getPostCreatedAt());
            }
            // The caption shows only when postTextView is GONE. For a text-only post, where
            // postTextView was just shown, the text is therefore not repeated as a caption.
            if (this.post.getPostText() != null
                    && !this.post.getPostText().trim().equalsIgnoreCase("")
                    && postTextView.getVisibility() == View.GONE) {
                CommonUtils.showViews(captionText);
                if (Build.VERSION.SDK_INT >= 24) {
                    captionText.setText(Html.fromHtml(
                            this.post.getPostText().trim(),
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    captionText.setText(Html.fromHtml(this.post
                            .getPostText().trim()));
                }
            } else {
                CommonUtils.hideViews(captionText);
            }
            // A liked flag of "0" shows ic_like, "1" shows ic_unlike and null shows ic_like; any
            // other value leaves the icon as it was.
            if (this.post.getLikedPost() != null) {
                if (this.post.getLikedPost().trim()
                        .equalsIgnoreCase("0")) {
                    likeButton
                            .setImageResource(R.drawable.ic_like);
                } else if (this.post.getLikedPost().trim()
                        .equalsIgnoreCase("1")) {
                    likeButton
                            .setImageResource(R.drawable.ic_unlike);
                }
            } else {
                likeButton.setImageResource(R.drawable.ic_like);
            }
            // The wording compares the string, not a number: "1" gives "1 Like", while "0" gives
            // "0 Likes" and "12" gives "12 Likes".
            if (this.post.getLikesCount() == null) {
                likesCountText.setText("0 Likes");
            } else {
                if (this.post.getLikesCount().equalsIgnoreCase("1")) {
                    likesCountText.setText(this.post.getLikesCount()
                            + " Like");
                } else {
                    likesCountText.setText(this.post.getLikesCount()
                            + " Likes");
                }
            }
            if (this.post.getCommentsCount() == null) {
                commentsCountText.setText("0 Comments");
            } else {
                if (this.post.getCommentsCount().equalsIgnoreCase("1")) {
                    commentsCountText.setText(this.post
                            .getCommentsCount() + " Comment");
                } else {
                    commentsCountText.setText(this.post
                            .getCommentsCount() + " Comments");
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityPostListDO cpldo) {
        try {
            CommonUtils.dismissProgress(this);
            setData(cpldo.getAllPost().get(0));
        } catch (Exception e) {
            CommonUtils.showSnackbar(coordinatorLayout,
                    "Something went wrong!", 0);
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                pausePlayback();
                finish();
                break;
            case R.id.profileImage:
            case R.id.userNameText:
                if (playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
                intent = new Intent(this, CommunityProfileActivity.class);
                intent.putExtra("profileUserId", post.getUserId());
                intent.putExtra("profileUserType", post.getUserType());
                startActivity(intent);
                break;
            case R.id.playPauseButton:
                // Toggles mute. At volume 1.0 the volume is saved and set to 0; at 0 the saved
                // value comes back. Because setData starts at 0, the first tap unmutes.
                if (player.getVolume() > 0) {
                    savedVolume = player.getVolume();
                    player.setVolume(0);
                    playPauseButton.setImageResource(R.drawable.ic_volume);
                } else {
                    player.setVolume(savedVolume);
                    playPauseButton.setImageResource(R.drawable.ic_mute);
                }
                break;
            case R.id.likeButton:
                // The icon and count update at once, before the server answers, and
                // onSuccessEvent(PostLikeDO) then overwrites both with the server's values. For
                // example, if parseLikesCount yields 4 on an unliked post, the text becomes "5
                // Likes".
                if (post == null) {
                    break;
                }
                if (post.getLikedPost() != null
                        && post.getLikedPost().trim().equalsIgnoreCase("0")) {
                    likeButton.setImageResource(R.drawable.ic_unlike);
                    // The post object is not changed here, so the +1 or -1 is always taken from
                    // the count the post was loaded with.
                    int newCount = LikeClickListener.parseLikesCount(post.getLikesCount()) + 1;
                    if (newCount == 1) {
                        likesCountText
                                .setText(String.valueOf(newCount) + " Like");
                    } else {
                        likesCountText
                                .setText(String.valueOf(newCount) + " Likes");
                    }
                } else if (post.getLikedPost() != null
                        && post.getLikedPost().trim()
                        .equalsIgnoreCase("1")) {
                    likeButton.setImageResource(R.drawable.ic_like_outline);
                    int newCount = LikeClickListener.parseLikesCount(post.getLikesCount()) - 1;
                    if (newCount == 1) {
                        likesCountText
                                .setText(String.valueOf(newCount) + " Like");
                    } else {
                        likesCountText
                                .setText(String.valueOf(newCount) + " Likes");
                    }
                } else {
                    likeButton.setImageResource(R.drawable.ic_like_outline);
                    int newCount = LikeClickListener.parseLikesCount(post.getLikesCount()) - 1;
                    if (newCount == 1) {
                        likesCountText
                                .setText(String.valueOf(newCount) + " Like");
                    } else {
                        likesCountText
                                .setText(String.valueOf(newCount) + " Likes");
                    }
                }
                // The like request goes through dispatchAction, which also cancels any outstanding
                // liker-list call first.
                action = "likePost";
                dispatchAction(action, postId, userId, userType, page,
                        searchText, clientIndex, clientUserId);
                break;
            case R.id.likesCountText:
                if (playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
                // Reopening the likers list resets to page 1 and clears the rows. searchText is
                // kept, so an earlier filter still applies to the new list.
                action = "postLikeList";
                clients.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                dispatchAction(action, postId, userId, userType, page,
                        searchText, clientIndex, clientUserId);
                break;
            case R.id.closeButton:
                // Collapses the sheet with state 4 and pauses playback.
                sheetBehavior.setState(4);
                pausePlayback();
                break;
            case R.id.commentsButton:
                pausePlayback();
                intent = new Intent(this, PostCommentsActivity.class);
                // The comments screen receives the id and the list position. Its comment-count
                // result is read back in onResume.
                intent.putExtra("postId", postId);
                intent.putExtra("postPosition", postPosition);
                startActivity(intent);
                break;
        }
    }

    /**
     * Single entry point for server work. The action string picks the repository call, and the
     * remaining arguments are passed through; an unknown action sends nothing beyond the cancel
     * below.
     */
    public final void dispatchAction(String action, String postId, String userId, String userType,
                                int page, String searchText, int clientIndex, String clientUserId) {
        CommunityRepository communityRepository = new CommunityRepository(this);
        // The static liker-list call is cancelled before any action, not only before liker-list
        // loads, and the field is cleared so the cancel runs once.
        if (CommunityRepository.postLikeClientCall != null) {
            CommunityRepository.postLikeClientCall.cancel();
            CommunityRepository.postLikeClientCall = null;
        }
        if (action.equalsIgnoreCase("likePost")) {
            communityRepository.likePost(postId, userType, userId);
        } else if (action.equalsIgnoreCase("postLikeList")) {
            // Tests the page field, not the parameter. Every caller passes the field, so the two
            // agree. Page 1 clears the rows and hides the loading view; later pages keep the rows
            // and show it below them.
            if (this.page == 1) {
                CommonUtils.hideViews(loadingView);
                clients.clear();
                adapter.notifyDataSetChanged();
                communityRepository.loadPostLikeClients(postId, page, searchText);
            } else {
                CommonUtils.showViews(loadingView);
                communityRepository.loadPostLikeClients(postId, page, searchText);
            }
        } else if (action.equalsIgnoreCase("Follow")
                || action.equalsIgnoreCase("requestCancel")
                || action.equalsIgnoreCase("Follow Back")) {
            communityRepository.sendRequest(clientUserId);
        } else if (action.equalsIgnoreCase("Accept")
                || action.equalsIgnoreCase("receivedCancel")) {
            communityRepository.loadReceivedRequests(clientUserId, clientIndex);
        } else if (action.equalsIgnoreCase("Following")) {
            communityRepository.unfriend(clientUserId);
        }
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO pldo) {
        CommonUtils.dismissProgress(this);
        try {
            if (pldo.getIsLiked() != null) {
                if (pldo.getIsLiked() == 0) {
                    likeButton
                            .setImageResource(R.drawable.ic_like);
                } else if (pldo.getIsLiked() == 1) {
                    likeButton
                            .setImageResource(R.drawable.ic_unlike);
                }
            } else {
                likeButton.setImageResource(R.drawable.ic_like);
            }
            if (pldo.getLikesCount() == null) {
                likesCountText.setText("0 Likes");
            } else {
                if (pldo.getLikesCount().equalsIgnoreCase("0")
                        || pldo.getLikesCount().equalsIgnoreCase("1")) {
                    likesCountText.setText(pldo.getLikesCount()
                            + " Like");
                } else {
                    likesCountText.setText(pldo.getLikesCount()
                            + " Likes");
                }
            }
            // These shared AppApplication fields carry the like result (action, post id, liked
            // flag, count and list position) for other screens to read.
            AppApplication.updatedPostAction = "likePost";
            // Uses the postId field, so the record matches the post that setData loaded.
            AppApplication.updatedPostId = postId;
            AppApplication.updatedPostLiked = String
                    .valueOf(pldo.getIsLiked());
            AppApplication.updatedLikesCount = pldo.getLikesCount();
            AppApplication.updatedPostPosition = postPosition;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only screens opened with a list position react to comment changes. The comment count
        // written by the comments screen is read from AppApplication.updatedCommentsCount, keyed by the
        // action in updatedPostAction.
        if (postPosition != null && !postPosition.equals("")) {
            // The three comment actions write the same text. Any other action, such as "likePost"
            // set by this screen, leaves the comment count alone.
            if (AppApplication.updatedPostAction != null) {
                if (AppApplication.updatedPostAction
                        .equalsIgnoreCase("addMainComment")) {
                    commentsCountText.setText(AppApplication.updatedCommentsCount
                            + " Comments");
                } else if (AppApplication.updatedPostAction
                        .equalsIgnoreCase("deleteMainComment")
                        || AppApplication.updatedPostAction
                        .equalsIgnoreCase("reportMainComment")) {
                    commentsCountText.setText(AppApplication.updatedCommentsCount
                            + " Comments");
                } else if (AppApplication.updatedPostAction
                        .equalsIgnoreCase("deleteSubComment")
                        || AppApplication.updatedPostAction
                        .equalsIgnoreCase("reportSubComment")) {
                    commentsCountText.setText(AppApplication.updatedCommentsCount
                            + " Comments");
                }
            }
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityClientListDO ccldo) {
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(loadingView);
        try {
            likedByTitle.setText("Liked by");
            // The TextWatcher of an earlier like-list reply is replaced, so one keystroke triggers
            // one reload.
            searchInput.removeTextChangedListener(likesSearchWatcher);
            searchInput.addTextChangedListener(likesSearchWatcher = new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searching starts at two characters, and clearing the box reloads the full
                    // list. Typing "a" sends nothing, "an" loads page 1 filtered by "an", and
                    // deleting back to "" loads page 1 unfiltered.
                    if (s.length() >= 2) {
                        clients.clear();
                        adapter.notifyDataSetChanged();
                        searchText = String.valueOf(s);
                        page = 1;
                        action = "postLikeList";
                        dispatchAction(action, postId, userId, userType, page,
                                searchText, clientIndex, clientUserId);
                    } else if (s.length() == 0) {
                        clients.clear();
                        adapter.notifyDataSetChanged();
                        searchText = String.valueOf(s);
                        page = 1;
                        action = "postLikeList";
                        dispatchAction(action, postId, userId, userType, page,
                                searchText, clientIndex, clientUserId);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            // An empty reply shows "No result found." only on page 1. An empty later page leaves
            // the loaded rows as they are.
            if (ccldo.getAllClients().size() == 0) {
                if (page == 1) {
                    CommonUtils.showViews(emptyText);
                    emptyText.setText("No result found.");
                    CommonUtils.hideViews(likesList);
                }
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(likesList, searchLayout, searchInput);
                // The total is parsed before any rows are added. A non-numeric total throws into
                // the catch, so that page's rows are not appended.
                totalClients = Integer.parseInt(ccldo.getTotalClients());
                for (int i = 0; i < ccldo.getAllClients()
                        .size(); i++) {
                    clients.add(ccldo.getAllClients().get(i));
                }
                adapter.notifyDataSetChanged();
                // Opens the sheet with state 3. A collapse listener is added on each non-empty
                // page, and collapsing the sheet resumes a video if one exists.
                sheetBehavior.setState(3);
                sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            if (playerView.getPlayer() != null) {
                                ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(true);
                            }
                        }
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

    @Subscribe
    public void onSuccessEvent(FriendRequestDO frdo) {
        // Updates only the mutual status of the row stored in clickedPosition. An index outside
        // the list throws, and the exception is logged.
        try {
            clients.get(clickedPosition).setMutualStatus(
                    frdo.getMutualStatus());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error replies carry the class name of the screen that asked, so errors meant for other
        // screens are ignored.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(coordinatorLayout,
                    "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry replays the current action and fields, so a failed page 3 load
                            // is retried as page 3 with the same search text.
                            dispatchAction(action, postId, userId, userType, page,
                                    searchText, clientIndex, clientUserId);
                        }
                    });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering happens in both onStop and onPause, while registering happens in onStart
        // and again in onResume, so events resume after a pause with no stop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
        if (playerView.getPlayer() != null) {
            ((SimpleExoPlayer) playerView.getPlayer()).release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        try {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only clears play-when-ready, so the position is kept and playback can resume. It does
     * nothing when no video player exists.
     */
    public final void pausePlayback() {
        if (playerView.getPlayer() != null) {
            ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
        }
    }
}
