/*
 * Launch screen that picks where the user goes next. The SHOW_SLIDER_IMAGE and
 * IS_INTRO_VID_AVAILABLE string resources decide whether a first launch goes to
 * AppWalkThroughActivity, and whether a looping intro video from initPlayer or a static image is
 * shown. onCreate then stores the API key in CalculatorConstants and reads the login and
 * gym-selection prefs. Without network it offers a retry dialog; otherwise, after 5000 ms, it
 * routes to sign-in, to the gym list, or to the home page with notification extras forwarded.
 * onDestroy releases any player that initPlayer created.
 */
package com.elsaro.trainerapp.view.starter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

public class SplashScreenActivity extends AppCompatActivity {

    public ImageView splashImage;
    public TextView titleText,subtitleText;
    public PlayerView playerView;
    /**
     * Both values are read once in onCreate, and the delayed runnable uses these fields rather
     * than reading AppPrefs again.
     */
    public boolean trainerLoggedIn;
    /**
     * "no" is the default that marks "no gym chosen yet" and sends a logged-in trainer to
     * TrainerGymListsActivity.
     */
    public String trainerGymSelect;


    /**
     * Must run after playerView has been found, since it attaches the new player to it. It builds
     * a player with a default track selector and load control and hides the playback controls. It
     * then prepares a looping progressive source over the raw intro_video, so the clip repeats
     * until the activity leaves; because playWhenReady is true, playback starts as soon as enough
     * is buffered.
     */
    public final void initPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        // the builder's setters check the build state themselves
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(loadControl);
        SimpleExoPlayer player = builder.build();
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        playerView.setUseController(false);
        String userAgent = Util.getUserAgent(SplashScreenActivity.this, "ExoPlayerInfo");
        // DefaultDataSourceFactory produces a DefaultDataSource, which serves the raw-resource URI
        // built below, so no network is involved in reading the clip.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(SplashScreenActivity.this, userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource.Factory videoFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
        ProgressiveMediaSource mediaSource = videoFactory.createMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.intro_video));
        // LoopingMediaSource with no count repeats the clip indefinitely.
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
        player.prepare(loopingSource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Any exception is only logged; if it is thrown before the delayed navigation is posted,
        // the splash screen stays up with nothing scheduled.
        try {
            titleText = findViewById(R.id.textViewTitle);
            subtitleText = findViewById(R.id.splashText);
            splashImage = findViewById(R.id.image);
            playerView = findViewById(R.id.player_view);
            CommonUtils.applyFontLight(SplashScreenActivity.this, subtitleText);

            // With "0" the walkthrough is disabled and simply marked done; with "1" it is shown
            // once. Any other value skips both branches, leaving view visibility as laid out while
            // navigation still proceeds below.
            if(getResources().getString(R.string.SHOW_SLIDER_IMAGE).equalsIgnoreCase("0")){
                AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true);
                /** check video player enable or not */
                if (getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")) {  //video used instead of image
                    initPlayer();
                    CommonUtils.hideViews(titleText, subtitleText, splashImage);
                    CommonUtils.showViews(playerView);
                } else {
                    CommonUtils.hideViews(titleText, playerView);
                    CommonUtils.showViews(subtitleText, splashImage);
                }
            } else if(getResources().getString(R.string.SHOW_SLIDER_IMAGE).equalsIgnoreCase("1")){
                // On a first launch with the slider enabled, control returns right after starting
                // the walkthrough. This skips the token setup and navigation below; the
                // walkthrough's get-started button sets the flag so that the next launch passes
                // this check.
                if (!AppPrefs.getInstance().getBoolean("IS_WALK_THRU_DONE", false)) {
                    Intent walkThrough = new Intent(SplashScreenActivity.this, AppWalkThroughActivity.class);
                    startActivity(walkThrough);
                    finish();
                    return;
                }

                /** check video player enable or not */
                if (getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")) {  //video used instead of image
                    initPlayer();
                    CommonUtils.hideViews(titleText, subtitleText, splashImage);
                    CommonUtils.showViews(playerView);
                } else {
                    CommonUtils.hideViews(titleText, playerView);
                    CommonUtils.showViews(subtitleText, splashImage);
                }
            }

            // Stored in a static field of CalculatorConstants; this runs only on launches that are
            // not redirected to the walkthrough.
            CalculatorConstants.authToken = getResources().getString(R.string.API_KEY);
            trainerLoggedIn = AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false);
            trainerGymSelect = AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "no");
            if (!CommonUtils.isNetworkAvailable(SplashScreenActivity.this)) {
                // RETRY restarts this screen in a fresh task, because CLEAR_TASK with NEW_TASK
                // clears the current back stack; the other button just finishes. No navigation is
                // scheduled on this path.
                CommonUtils.showConfirmDialogWithOptions(SplashScreenActivity.this, "Please check your internet connection.", "Internet Unavailable", "RETRY", "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent restartIntent = new Intent(SplashScreenActivity.this, SplashScreenActivity.class);
                            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(restartIntent);
                            finish();
                        } else {
                            finish();
                        }
                    }
                }, true, false);

            } else {
                //open the next screen after the splash delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable runs 5000 ms later on the main thread's looper.
                        if (!trainerLoggedIn) {
                            startActivity(new Intent(SplashScreenActivity.this, SignInActivity.class));
                            finish();
                        } else {
                            if (!trainerGymSelect.equalsIgnoreCase("no")) {
                                // The saved gym id becomes the working id, but a PAYLOAD extra
                                // below can replace it.
                                CalculatorConstants.gymId = trainerGymSelect; // Gym Id

                                Intent homeIntent = new Intent(SplashScreenActivity.this, AppHomePageActivity.class);
                                try {
                                    // Link is forwarded as is, possibly null. The other three
                                    // extras become "" when they are null or blank after trimming,
                                    // but otherwise pass untrimmed: LinkId " " becomes "", while
                                    // LinkId " 42 " stays " 42 ".
                                    homeIntent.putExtra("Link", getIntent().getStringExtra("Link"));
                                    String linkId = (getIntent().getStringExtra("LinkId") != null && !getIntent().getStringExtra("LinkId").trim().equalsIgnoreCase("")) ? getIntent().getStringExtra("LinkId") : "";
                                    String linkSubId = (getIntent().getStringExtra("LinkSubId") != null && !getIntent().getStringExtra("LinkSubId").trim().equalsIgnoreCase("")) ? getIntent().getStringExtra("LinkSubId") : "";
                                    String customerUserType = (getIntent().getStringExtra("CustomerUserType") != null && !getIntent().getStringExtra("CustomerUserType").trim().equalsIgnoreCase("")) ? getIntent().getStringExtra("CustomerUserType") : "";
                                    // A non-blank PAYLOAD replaces the saved gym selection, in
                                    // both prefs and gymId, with its trimmed value, so a launch
                                    // intent can switch the gym.
                                    if (getIntent().getStringExtra("PAYLOAD") != null && !getIntent().getStringExtra("PAYLOAD").trim().equalsIgnoreCase("")) {
                                        AppPrefs.getInstance().putString("TRAINER_GYM_SELECT", getIntent().getStringExtra("PAYLOAD").trim());
                                        CalculatorConstants.gymId = getIntent().getStringExtra("PAYLOAD").trim();

                                        //store trainer id and trainer user id when present
                                        if (getIntent().getStringExtra("Trainer_ID") != null && !getIntent().getStringExtra("Trainer_ID").trim().equalsIgnoreCase("")) {
                                            AppPrefs.getInstance().putString("TRAINER_ID", getIntent().getStringExtra("Trainer_ID").trim());
                                        }
                                        if (getIntent().getStringExtra("TrainerUserId") != null && !getIntent().getStringExtra("TrainerUserId").trim().equalsIgnoreCase("")) {
                                            AppPrefs.getInstance().putString("TRAINER_USER_ID", getIntent().getStringExtra("TrainerUserId").trim());
                                        }
                                    }
                                    homeIntent.putExtra("LinkId", linkId);
                                    homeIntent.putExtra("LinkSubId", linkSubId);
                                    homeIntent.putExtra("CustomerUserType", customerUserType);
                                    // ScreenType is set to "notification" on every home launch,
                                    // even when the intent carried none of these extras.
                                    homeIntent.putExtra("ScreenType", "notification");
                                } catch (Exception e) {
                                    // The failure is only logged; the home screen still starts
                                    // with whatever extras were added before the exception.
                                    AppLog.logError(e.getLocalizedMessage());
                                }
                                startActivity(homeIntent);
                                finish();
                            } else {
                                startActivity(new Intent(SplashScreenActivity.this, TrainerGymListsActivity.class));
                                finish();
                            }
                        }
                    }
                }, 5000);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // A player exists only when the video branch ran initPlayer; releasing it frees the
        // decoder, and clearing the view's player detaches it.
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.getPlayer().release();
            playerView.setPlayer(null);
        }
        super.onDestroy();
    }
}
