/*
 * Shows either a list of gym rules or a list of gym notices, chosen by the "type" string extra of
 * the launching intent. onCreate sets the title and icon for that mode, shows a progress indicator
 * and enqueues the matching request, whose callback is built around a FitnessCenterRepository made
 * with this activity. Results come back as EventBus events while the activity is started. A list
 * event stores the items in the field for the current mode and rebuilds the RecyclerView adapter.
 * An ErrorResponse addressed to this activity's class swaps the list for an empty-state message.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.FCNoticesDO;
import com.elsaro.trainerapp.model.fitnesscenter.FCRulesDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.settings.adapters.NoticesAdapter;
import com.elsaro.trainerapp.view.dashboard.settings.adapters.RulesAdapter;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FCNoticesCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FCRulesCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.elsaro.trainerapp.R;

public class FCRulesNoticesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView messageView, titleView;
    public FitnessCenterRepository presenter;
    public List<FCRulesDO> rules;
    public List<FCNoticesDO> notices;
    public ImageButton backButton;
    public ImageView iconView;
    /**
     * Defaults to rules mode, but onCreate overwrites it with the intent extra, and every later
     * step branches on it.
     */
    public String type = "RULES";

    /**
     * Installs a vertical layout manager and a new adapter over the list that matches type;
     * onDataRecieved calls it after assigning that list, so each response replaces the adapter
     * rather than updating the old one.
     */
    public final void setUpList() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Stops the list from taking part in nested scrolling with its parent.
            recyclerView.setNestedScrollingEnabled(false);
            if (type.equals("RULES")) {
                recyclerView.setAdapter(new RulesAdapter(this, rules));
            } else {
                recyclerView.setAdapter(new NoticesAdapter(this, notices));
            }
        } catch (Exception e) {
            // Any failure during setup is only logged, leaving the list without an adapter.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds the window is marked secure, which blocks screenshots and hides the
        // content in the recent-apps view.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_fc_rules_notices);
        // Looked up before the try block, so it is assigned even if a later lookup or the request
        // setup throws.
        messageView = findViewById(R.id.list_empty_text);
        try {
            presenter = new FitnessCenterRepository(this);
            titleView = findViewById(R.id.navBarTitle);
            final RelativeLayout rootLayout = findViewById(R.id.mainContainer);
            recyclerView = findViewById(R.id.recyclerView);
            final LinearLayout toolbar = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            iconView = findViewById(R.id.header_image);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });

            // Any value other than "RULES" selects notices mode for the title, icon, request and
            // event handling below.
            type = getIntent().getStringExtra("type");

            // Stays visible until onDataRecieved or a matching onError dismisses it.
            CommonUtils.showProgress(this);

            CommonUtils.applyFontLight(this, titleView);
            CommonUtils.applyFontRegular(this, messageView);

            if (type.equals("RULES")) {
                titleView.setText("Gym Rules");
                iconView.setImageResource(R.drawable.ic_rules);
                // Sends the stored auth token with a form-urlencoded content type; the callback
                // gets the repository that was built with this activity.
                FitnessCenterRepository.fcApi.getFCRules(CalculatorConstants.authToken, "application/x-www-form-urlencoded")
                        .enqueue(new FCRulesCallback(presenter));
            } else {
                titleView.setText("Gym Notices");
                iconView.setImageResource(R.drawable.ic_notices);
                FitnessCenterRepository.fcApi.getFCNotices(CalculatorConstants.authToken, "application/x-www-form-urlencoded")
                        .enqueue(new FCNoticesCallback(presenter));
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so a response posted while the activity
        // is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes any List<Object> event on the default bus and reinterprets it through a wildcard cast
     * as the element type for the current mode. Progress is dismissed first, so it closes even if
     * setup then throws.
     */
    @Subscribe
    public void onDataRecieved(final List<Object> items) {
        CommonUtils.dismissProgress(this);
        try {
            if (type.equals("RULES")) {
                this.rules = (List<FCRulesDO>) (List<?>) items;
            } else {
                this.notices = (List<FCNoticesDO>) (List<?>) items;
            }
            setUpList();
        } catch (Exception e) {
            // Ignored
        }
    }

    @Subscribe
    public void onError(ErrorResponse response) {
        // Other screens post ErrorResponse on the same bus, so only errors naming this activity's
        // class are handled.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.hideViews(recyclerView);
            CommonUtils.showViews(messageView);
            if (type.equals("RULES")) {
                messageView.setText("No Rules found");
            }else {
                messageView.setText("No Notices found");
            }
        }
    }
}
