/*
 * Bottom-tab host for the trainer's main screen. On create it wires the tabs, shows the home tab,
 * then either uploads a refreshed push token or requests the gym's features directly. Results
 * arrive through EventBus while the activity is started. A FeaturesDO event saves the checklist,
 * updates the AppApplication flags, the community tab and a shown HomeFragment, and may force a
 * logout dialog. ErrorResponse events are logged only when they name this class. The community
 * feed reports its sheet state here so that the tab bar hides while the sheet is expanded.
 */
package com.elsaro.trainerapp.view.dashboard;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.FeaturesDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.community.CommunityFeedFragment;
import com.elsaro.trainerapp.view.dashboard.home.HomeFragment;
import com.elsaro.trainerapp.view.dashboard.settings.SettingsFragment;
import com.elsaro.trainerapp.viewmodel.home.bo.FeaturesCheckCallback;
import com.elsaro.trainerapp.viewmodel.home.bo.HomeBo;
import com.elsaro.trainerapp.viewmodel.notification.bo.TokenSender;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The trainer's home: hosts the home, community feed and settings tabs, sends a refreshed push
 * token and then checks the trainer's features, whose checklist sets the AppApplication flags.
 * A notification start (ScreenType "notification" with a Link) opens the linked screen.
 */
public class AppHomePageActivity extends AppCompatActivity implements TokenSender.Listener,
        CommunityFeedFragment.OnFragmentInteractionListener, SettingsFragment.FragmentInteractionListener {

    /**
     * Public, so code outside this class, such as the fragments it hosts, can reach the tab bar.
     */
    public BottomNavigationView bottomNavigation;
    /**
     * Only setBottomSheetState changes this value; it starts hidden to match a sheet that has not
     * opened yet.
     */
    public int bottomSheetState = BottomSheetBehavior.STATE_HIDDEN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_home_page);
        // Any exception in this block is logged and ends the rest of the setup, so a failure while
        // wiring the tabs also skips the token and features step.
        try {
            bottomNavigation = findViewById(R.id.bottom_navigation);
            // The community tab is offered only when the checklist allows the community.
            bottomNavigation.getMenu().findItem(R.id.nav_community).setVisible(AppApplication.communityAllowed);
            // Each selection builds a new fragment, so returning to a tab rebuilds it from
            // scratch. Returning true marks the tapped item as selected.
            bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    if (item.getItemId() == R.id.nav_community) {
                        showFragment(new CommunityFeedFragment());
                    } else if (item.getItemId() == R.id.nav_settings) {
                        showFragment(new SettingsFragment());
                    } else {
                        showFragment(new HomeFragment());
                    }
                    return true;
                }
            });
            // After a recreation the FragmentManager restores the fragment that was showing, so
            // adding HomeFragment again would replace it.
            if (savedInstanceState == null) {
                showFragment(new HomeFragment());
            }

            // A token refreshed since the last upload is sent first; its callback then loads the
            // features. Otherwise the features are checked at once.
            if (AppPrefs.getInstance().getBoolean("IS_TOKEN_UPDATED", false)) {
                TokenSender tokenSender = new TokenSender(this);
                tokenSender.tokenCallback = this;
                tokenSender.sendToken(AppPrefs.getInstance().getString("device_token", ""));
            } else {
                loadHomeFeatures();
            }

            String link = getIntent().getStringExtra("Link");
            // Comparing with "notification".equals is safe when ScreenType is missing; a null,
            // empty or blank Link opens nothing.
            if ("notification".equals(getIntent().getStringExtra("ScreenType")) && link != null && !link.trim().equals("")) {
                CommonUtils.openNotificationTarget(this, link, getIntent().getStringExtra("LinkId"),
                        getIntent().getStringExtra("LinkSubId"), getIntent().getStringExtra("CustomerUserType"));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * replace removes whatever is in home_container. commit only schedules the change and throws
     * IllegalStateException if called after the state has been saved.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so a features result or an error
        // posted while the activity is stopped does not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server which features this trainer's gym has (check-trainer-features/).
     */
    public void loadHomeFeatures() {
        try {
            // If the package lookup fails, appVersion stays "" and the request is still sent.
            String appVersion = "";
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersion = info.versionName;
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            HomeBo homeBo = new HomeBo(this);
            // TRAINER_ID falls back to "0" when it is not stored. enqueue runs the call
            // asynchronously, so this method returns before any reply arrives.
            HomeBo.homeApi.featuresCheck(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    AppPrefs.getInstance().getString("TRAINER_ID", "0"), appVersion, getString(R.string.AppType))
                    .enqueue(new FeaturesCheckCallback(homeBo));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The checklist is stored for the next start and applied to the AppApplication flags now.
     */
    @Subscribe
    public void onFeaturesEvent(FeaturesDO featuresDO) {
        try {
            // A null checklist changes nothing: the stored checklist, the flags and the tab
            // visibility all keep their earlier values.
            if (featuresDO.getCheckList() != null) {
                // The checklist is saved as JSON under "CHECKLIST" before it is applied, so it is
                // stored even if a later step throws.
                AppPrefs.getInstance().putString("CHECKLIST", new Gson().toJson(featuresDO.getCheckList()));
                AppApplication.applyChecklist(featuresDO.getCheckList());
                // The visibility set in onCreate used the flag's earlier value, so it is applied
                // again now that applyChecklist may have changed it.
                bottomNavigation.getMenu().findItem(R.id.nav_community).setVisible(AppApplication.communityAllowed);
                Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_container);
                // Only a HomeFragment whose view exists is refreshed; other tabs, or a home tab
                // whose view is not created yet, are skipped.
                if (shown instanceof HomeFragment && shown.getView() != null) {
                    ((HomeFragment) shown).applyFeatures();
                }
                // A blocked trainer, or one the server logs out, can only leave through logout.
                if ("1".equals(featuresDO.getCheckList().getIsTrainerBlocked())) {
                    confirmLogout(featuresDO.getCheckList().getTrainerBlockedMsg());
                } else if ("1".equals(featuresDO.getCheckList().getLogMeOut())) {
                    confirmLogout("Your session has ended. Please sign in again.");
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name are logged; those meant for other
        // screens are ignored.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            AppLog.logError(errorResponse.getMessage());
        }
    }

    /**
     * Called by the community feed as its likes sheet changes state; the tab bar stays out of the
     * way while the sheet is expanded.
     */
    public void setBottomSheetState(int state) {
        bottomSheetState = state;
        // Any state other than expanded, including collapsed, dragging and hidden, shows the tab
        // bar again.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            CommonUtils.hideViews(bottomNavigation);
        } else {
            CommonUtils.showViews(bottomNavigation);
        }
    }

    /**
     * Shows the message with a single button that logs out.
     */
    public void confirmLogout(String message) {
        CommonUtils.showConfirmDialogWithOptions(this, message, "Logout", "OK", "",
                new LogoutClickListener(this), false, false);
    }
}
