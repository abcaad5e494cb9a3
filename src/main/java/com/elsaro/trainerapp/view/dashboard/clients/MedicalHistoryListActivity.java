/*
 * Shows a customer's medical history list and lets the trainer open a screen to add an entry. Each
 * time the screen resumes, it shows a progress dialog and enqueues a network request. Answers
 * arrive through the @Subscribe methods on the default EventBus, which is registered in onStart
 * and unregistered in onStop, so events are only handled while the screen is visible. Loaded items
 * go into medicalHistories, which the adapter displays. A successful delete response removes the
 * item at deletePosition when deleteInProgress is set.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.MedicalHistoryAdapter;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.MedicalHistoryCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.elsaro.trainerapp.R;

public class MedicalHistoryListActivity extends AppCompatActivity {
    /**
     * Filled from the "customerId" intent extra. getStringExtra gives null when the extra is
     * absent, and that value is then passed on to the add screen and the list request.
     */
    public String customerId = "";
    public TextView addButton,headerView;
    public RecyclerView historyRecyclerView;
    public List<MedicalHistoryListDO> medicalHistories = new ArrayList<>();
    /**
     * onDeleted acts on a success response only while this is true, and it clears the flag
     * afterwards, so a success response arriving while it is false leaves the list alone.
     */
    public boolean deleteInProgress;
    public int deletePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is
            // applied only for live builds.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_medical_history_list);

        try {
            addButton = findViewById(R.id.add_button);
            historyRecyclerView = findViewById(R.id.recyclerView);
            headerView = findViewById(R.id.headerView);
            ImageView backImg = findViewById(R.id.backImg);
            LinearLayout headerSection = findViewById(R.id.headerSection);
            // Back button
            ImageButton backButton = findViewById(R.id.backButton);

            customerId = getIntent().getStringExtra("customerId");

            // The add screen receives the customer id and MODE "ADD". The list is fresh on return
            // because onResume reloads it.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MedicalHistoryListActivity.this, AddMedicalHistoryActivity.class);
                    intent.putExtra("customerId",customerId);
                    intent.putExtra("MODE","ADD");
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onDataRecieved(List<MedicalHistoryListDO> medicalHistoryListDO) {
        CommonUtils.dismissProgress(this);

        try {
            // Clearing and refilling the same list object keeps the reference held by the adapter
            // in step with the data.
            medicalHistories.clear();
            medicalHistories.addAll(medicalHistoryListDO);

            historyRecyclerView.setLayoutManager(new LinearLayoutManager(MedicalHistoryListActivity.this, RecyclerView.VERTICAL, false));
            historyRecyclerView.setNestedScrollingEnabled(false);
            // A new layout manager and adapter are set on every load, replacing the previous ones.
            MedicalHistoryAdapter adapter = new MedicalHistoryAdapter(this, medicalHistories, customerId, new MedicalHistoryAdapterListener(this));
            historyRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onDeleted(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            if (baseResponseDO.getStatus().equals("success")) {
                if (deleteInProgress) {
                    CommonUtils.showAlert(MedicalHistoryListActivity.this, "Medical History has been deleted", "Alert");
                    // remove(int) drops the entry at the stored position, and notifyDataSetChanged
                    // then redraws the whole list.
                    medicalHistories.remove(deletePosition);
                    historyRecyclerView.getAdapter().notifyDataSetChanged();
                    deleteInProgress = false;
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name dismiss the progress dialog, so
        // errors meant for other screens are ignored here.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.showProgressWithMessage(MedicalHistoryListActivity.this, "Please wait...", true);
        ProfileRepository profileRepository = new ProfileRepository(MedicalHistoryListActivity.this);
        // Falls back to "0" when no trainer id is stored.
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        ProfileRepository.profileApi.getMedicalHistoryList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", trainerUserId, customerId)
                .enqueue(new MedicalHistoryCallback(profileRepository));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so this subscriber is registered before the request is
        // enqueued and can receive its response.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
