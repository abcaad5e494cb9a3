/*
 * Contact screen that offers email and call buttons for reaching the fitness center. onCreate
 * hides both buttons and then, depending on the app's package name, either fills the address and
 * number lists with built-in values or requests fitness center info from the API. The activity
 * subscribes on the default EventBus for the results. An ErrorResponse shows a snackbar whose
 * RETRY action repeats the request, and an FCInfoDO adds the returned email and mobile and shows
 * each button whose list is non-empty. Tapping a button lists its entries in a dialog and hands
 * the chosen one to a dialer or mail app.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.FCInfoDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FCInfoCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.elsaro.trainerapp.R;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView titleText, subtitleText, labelText;
    public ImageView emailButton, callButton;
    public RelativeLayout rootLayout;
    public TextView footerText;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public static final int DEFAULT_CODE = 0;
    /**
     * Both lists back the option dialogs and decide button visibility after a load; this class
     * only appends to them and never clears them.
     */
    public List<String> phoneNumbers = new ArrayList<>();
    public List<String> emailAddresses = new ArrayList<>();

    /**
     * Shows both buttons directly, since both lists get at least one entry here.
     */
    public final void populateStaticContacts() {
        CommonUtils.showViews(emailButton, callButton);
        emailAddresses.add("info@fitness-studio.example");
        phoneNumbers.add("+915550100001");
        phoneNumbers.add("+915550100002");
        phoneNumbers.add("+915550100003");
    }

    /**
     * Shows progress before the call; it is dismissed in either event handler or in onDestroy.
     */
    public final void loadFitnessCenterInfo() {
        CommonUtils.showProgress(ContactActivity.this);

        FitnessCenterRepository fcRepository = new FitnessCenterRepository(this);

        fcRepository
                .fcApi
                .getFitnessCenterInfo(CalculatorConstants.authToken, "application/x-www-form-urlencoded")
                .enqueue(new FCInfoCallback(fcRepository, true));
    }

    public final void showContactOptions(int clickedViewId, List<String> options) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ContactActivity.this);
            builder.setTitle("Select an option");
            // The array is a copy, so the dialog's index which refers to the list as it was when
            // the dialog opened.
            final String[] items = options.toArray(new String[options.size()]);

            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                // clickedViewId is the ID of the button that opened the dialog; anything other
                // than the call button is treated as email.
                if (clickedViewId == R.id.call_button) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[which]));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    // EXTRA_EMAIL takes an array of recipients, so the single chosen address is
                    // wrapped in one.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{items[which]});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "From " + getResources().getString(R.string.app_name));
                    // A chooser is shown, so the user picks the mail app each time.
                    startActivity(Intent.createChooser(intent, "Send mail"));
                }
            };

            builder.setItems(items, onClickListener);
            builder.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // IDs other than the three buttons are ignored.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.email_button:
                showContactOptions(v.getId(), emailAddresses);
                break;
            case R.id.call_button:
                showContactOptions(v.getId(), phoneNumbers);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds, FLAG_SECURE keeps this window out of screenshots and non-secure
        // displays.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_contact);


        try {
            LinearLayout container = findViewById(R.id.contact_container);

            labelText = findViewById(R.id.label_text);
            subtitleText = findViewById(R.id.contact_subtitle);
            titleText = findViewById(R.id.title);

            ImageView logo = findViewById(R.id.logo);
            rootLayout = findViewById(R.id.root_layout);
            emailButton = findViewById(R.id.email_button);
            callButton = findViewById(R.id.call_button);
            footerText = findViewById(R.id.footer_text);
            backButton = findViewById(R.id.back_button);
            toolbarTitle = findViewById(R.id.toolbar_title);

            backButton.setOnClickListener(this);
            emailButton.setOnClickListener(this);
            callButton.setOnClickListener(this);

            // The buttons stay hidden until a contact list is known to have entries.
            CommonUtils.hideViews(emailButton, callButton);

            CommonUtils.applyFontLight(this, titleText, subtitleText, labelText);
            CommonUtils.applyFontRegular(this, footerText);

            // Two package names load contacts from the server; every other package uses the
            // built-in lists.
            if (getApplication().getPackageName().equalsIgnoreCase("com.tsf.thestayfittrainer")
                    || getApplication().getPackageName().equalsIgnoreCase("com.vfn.trainer")) {
                loadFitnessCenterInfo();
            } else {
                populateStaticContacts();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses progress in case the screen closes while a request is still pending.
        CommonUtils.dismissProgress(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register in onStart and unregister in onDestroy so a result that arrives while the
        // screen is in the background is still delivered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        CommonUtils.dismissProgress(ContactActivity.this);

        // RETRY calls loadFitnessCenterInfo again, which shows progress and sends a new request.
        CommonUtils.showSnackbarWithAction(rootLayout,
                "Unable to load data",
                DEFAULT_CODE, "RETRY", v -> {
                    loadFitnessCenterInfo();
                });
    }

    @Subscribe
    public void onSuccessEvent(FCInfoDO fcInfoDO) {
        CommonUtils.dismissProgress(ContactActivity.this);

        try {
            // Null or empty fields are skipped, so no blank entry reaches the dialogs.
            if (fcInfoDO.getFitnessCenterEmail() != null && !fcInfoDO.getFitnessCenterEmail().equalsIgnoreCase("")) {
                emailAddresses.add(fcInfoDO.getFitnessCenterEmail());
            }

            if (fcInfoDO.getFitnessCenterMobile() != null && !fcInfoDO.getFitnessCenterMobile().equalsIgnoreCase("")) {
                phoneNumbers.add(fcInfoDO.getFitnessCenterMobile());
            }

            // Visibility follows the list sizes, so a button whose list is still empty stays
            // hidden.
            if (emailAddresses != null && emailAddresses.size() > 0) {
                CommonUtils.showViews(emailButton);
            } else {
                CommonUtils.hideViews(emailButton);
            }

            if (phoneNumbers != null && phoneNumbers.size() > 0) {
                CommonUtils.showViews(callButton);
            } else {
                CommonUtils.hideViews(callButton);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
