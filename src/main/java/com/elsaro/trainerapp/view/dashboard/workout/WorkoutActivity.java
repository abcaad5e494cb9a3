/*
 * Hosts one WorkoutFragment in a container and hands it the screen's inputs. onCreate reads
 * category, client and flow values from the launching intent. It picks the check-in ID either from
 * the intent, in the performance flow, or from the app-wide AppApplication.checkedInId. It then
 * packs everything into the fragment's argument bundle and adds the fragment in a single
 * transaction. onResume repeats the check-in choice so the activity's own field follows later
 * changes to the global value, while the fragment keeps the arguments it was given at creation.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;

public class WorkoutActivity extends AppCompatActivity
        implements WorkoutFragment.OnFragmentInteractionListener {

    public FrameLayout container;
    public String categoryId = "";
    public String checkInId = "";
    public ImageButton backButton;
    public FragmentManager fragmentManager;
    public Intent intent;
    public String clientId, clientName = "", clientType = "";
    public boolean makeSilentCall = false, performanceFlow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_workout);

        RelativeLayout rlTitleBar = this.findViewById(R.id.rlTitleBar);
        container = findViewById(R.id.container);
        backButton = findViewById(R.id.backButton);

        // Back simply finishes the activity, which takes the hosted fragment down with it.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                WorkoutActivity.this.finish();

            }
        });

        // A missing extra leaves categoryId as the empty string, so the bundle never carries a
        // null category.
        if (getIntent().getStringExtra("categoryId") != null) {
            categoryId = getIntent().getStringExtra("categoryId");
        }
        intent = getIntent();
        clientId = intent.getStringExtra("clientId");
        // Unlike clientType below, clientName takes the extra as is and can become null;
        // clientType keeps "" unless the extra is present and non-empty.
        clientName = intent.getStringExtra("clientName");
        if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase("")) {
            clientType = intent.getStringExtra("clientType");
        }
        makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);
        performanceFlow = intent.getBooleanExtra("performanceFlow", false);
        if (performanceFlow) {
            checkInId = intent.getStringExtra("checkInID");
        } else {
            checkInId = AppApplication.checkedInId;
        }


        fragmentManager = getSupportFragmentManager();


        Fragment fragment = new WorkoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("clientId", clientId);
        // checkInId is resolved above from the flow, so the fragment receives the check-in ID.
        bundle.putString("checkInID", checkInId);
        bundle.putBoolean("makeSilentCall", makeSilentCall);
        bundle.putBoolean("performanceFlow", performanceFlow);
        bundle.putString("clientName", clientName);
        bundle.putString("clientType", clientType);
        fragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // adds the fragment to the container
        ft.add(R.id.container, fragment, "111");
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs again on every resume so a check-in ID set elsewhere while this screen was
            // paused is picked up; any exception is only logged.
            if (performanceFlow) {
                checkInId = intent.getStringExtra("checkInID");
            } else {
                checkInId = AppApplication.checkedInId;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
