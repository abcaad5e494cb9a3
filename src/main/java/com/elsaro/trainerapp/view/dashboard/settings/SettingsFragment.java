/*
 * Builds the settings screen: a header with the trainer's picture, a version line, a terms link
 * and a RecyclerView menu of option labels shown by SettingsAdapter. onCreateView looks up the
 * views, wires clicks to the profile screen, the terms web view and the store page, and builds the
 * menu. onResume reloads the profile picture from preferences each time the fragment comes to the
 * front. onAttach requires the host to implement FragmentInteractionListener and throws otherwise.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.settings.adapters.SettingsAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends Fragment {

    public RecyclerView menuList;
    public TextView termsText, rateText,
            versionText, unitsText, headerText,
            batchesText, nameText;
    public ImageView profileImage;
    public SettingsAdapter menuAdapter;
    /**
     * Filled by setUpMenu and handed to the adapter; the order of the labels is the order on
     * screen.
     */
    public List<String> menuItems = new ArrayList<>();
    public View rootView;
    public RelativeLayout profileLayout;
    public String profilePicUrl;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        //<----------------- Initialize UI components ----------------->//
        try {
            termsText = rootView.findViewById(R.id.btnTerms);
            rateText = rootView.findViewById(R.id.btnCheckForUpdates);
            versionText = rootView.findViewById(R.id.settings_version_text);
            unitsText = rootView.findViewById(R.id.txtProfileInfo);
            batchesText = rootView.findViewById(R.id.settings_batches_text);
            menuList = rootView.findViewById(R.id.settings_menu_list);
            profileLayout = rootView.findViewById(R.id.settings_profile_layout);
            nameText = rootView.findViewById(R.id.txtUserName);
            profileImage = rootView.findViewById(R.id.userImage);
            headerText = rootView.findViewById(R.id.header_info_text);

            profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    startActivity(new Intent(getActivity(), TrainerProfileActivity.class));
                }
            });

            // The terms link is hidden when the privacy-policy string resource is empty, since its
            // click handler passes that string as the url extra.
            if (getString(R.string.PrivacyPolicy).equals("")) {
                CommonUtils.hideViews(termsText);
            }

            setUpMenu();

            CommonUtils.hideViews(rateText);

            CommonUtils.applyFontLight(getActivity(), headerText);
            CommonUtils.applyFontRegular(getActivity(), unitsText);
            CommonUtils.applyFontMedium(getActivity(), versionText, termsText);
            CommonUtils.applyFontBold(getActivity(), rateText);

            // Set application version
            try {
                // Reads versionName for this app's own package and appends it on a new line after
                // the text the layout gives the view.
                PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String versionName = pinfo.versionName;
                versionText.setText(versionText.getText().toString() + " \n Version " + versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            //====================================================== Listeners ==========================================================//
            termsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the in-app web view with the privacy-policy resource as the url extra
                    // and a fixed title.
                    Intent intent = new Intent(getActivity(), ArcWebViewActivity.class);
                    intent.putExtra("url", getString(R.string.PrivacyPolicy));
                    intent.putExtra("title", "Terms and Privacy Policy");
                    startActivity(intent);
                }
            });

            rateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String appPackageName = getActivity().getPackageName();

                    try {
                        // The market: scheme needs an installed store app. When no activity
                        // handles it, ActivityNotFoundException is caught and the web store page
                        // for the same package is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; attaching to any other context throws at attach
        // time and names that context in the message.
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The default "no" or the site's bare static-folder address means no picture is set,
            // so the placeholder drawable is shown; any other value is loaded as a circular image.
            profilePicUrl = AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "no");
            if (profilePicUrl.equalsIgnoreCase("https://www.trainer-portal.example/static/") || profilePicUrl.equalsIgnoreCase("no")) {
                CommonUtils.loadImageResource(rootView.getContext(), profileImage, R.drawable.trainer_profile_placeholder);
            } else {
                CommonUtils.loadCircleImage(rootView.getContext(), profileImage, AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "no"));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Set up the available options in Settings
     */
    public final void setUpMenu() {
        // Clears the field list and adds every entry again, so repeated calls do not duplicate entries.
        try {
            menuItems.clear();
            menuItems.add("View My Profile");
            menuItems.add("My Batches");
            // The leave entry is added only when showLeaveFeature is set, so every later label
            // sits one position further down in that case.
            if (AppApplication.showLeaveFeature)
                menuItems.add("Apply For Leave");
            menuItems.add("Default Units");
            menuItems.add("Feedback or Complaints");
            menuItems.add("Check for Updates");
            menuItems.add("Rate App");
            menuItems.add("Report a Bug");
            menuItems.add("Post a query");
            menuItems.add("Logout");

            // Each call installs a new adapter and layout manager; the layout manager is built
            // with the application context.
            menuAdapter = new SettingsAdapter(menuItems, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
            menuList.setLayoutManager(layoutManager);
            menuList.setItemAnimator(new DefaultItemAnimator());
            menuList.setAdapter(menuAdapter);
            menuAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Interface with no methods; onAttach only checks that the host implements it.
     */
    public interface FragmentInteractionListener {

    }
}
