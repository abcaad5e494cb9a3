/*
 * A screen with a back button and an add button that opens TrainerImageAddActivity. Between
 * onStart and onStop it is registered on the EventBus. A BaseResponseDO reply dismisses the
 * progress dialog and calls refreshData, and an error tagged with this class's name shows a
 * snackbar whose retry also calls refreshData.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerDataListActivity extends AppCompatActivity  implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public static final int NO_VALUE = 0;
    public Button addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE blocks screenshots and hides the window in the recent-apps
        // preview.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_trainer_testimonial_required_picture_list);

        try {
            rootLayout = findViewById(R.id.root_container);
            backButton = findViewById(R.id.back_button);
            RecyclerView recyclerView = findViewById(R.id.data_recycler_view);
            addButton = findViewById(R.id.add_data_btn);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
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

            case R.id.add_data_btn:
                // Starts the add screen without extras, unlike the launches from
                // ClientTestimonials.
                Intent intent = new Intent(this, TrainerImageAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus replies reach this screen only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        // Hides the progress dialog before refreshing, so a failure in refreshData still leaves
        // the dialog closed.
        CommonUtils.dismissProgress(this);

        try {
            refreshData();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void refreshData() {

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse responseError) {
        // Other screens share the bus, so only errors tagged with this class's name are handled.
        if (responseError.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshData();
                        }
                    });
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> customerList) {
        CommonUtils.dismissProgress(this);
    }
}
