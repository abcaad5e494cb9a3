/*
 * Hosts PersonalTrainingFragment in a container under a fixed title: onCreate copies the clientId,
 * clientName, clientType and requestButton extras into fragment arguments and adds the fragment
 * only on first creation, so after recreation the fragment manager's restored copy stays in place.
 * The back button finishes the activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;

public class PersonalTrainingActivity extends AppCompatActivity implements PersonalTrainingFragment.FragmentInteractionListener {

    public ImageButton backButton;
    public TextView  titleText;
    public FrameLayout fragmentContainer;
    public String clientId;
    public String clientName;
    public String clientType;
    public String requestButton;
    public FragmentManager fragmentManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set for live builds only, keeping the screen out of screenshots.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_personal_training);

        try {

            LinearLayout rooView = findViewById(R.id.root_layout);
            fragmentContainer = findViewById(R.id.fragment_container);
            backButton = findViewById(R.id.back_button);
            titleText = findViewById(R.id.toolbar_title);
            titleText.setText(R.string.lbl_main_pt_header);
            titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Missing extras come back as null and are passed on to the fragment as null
            // arguments.
            clientId = getIntent().getStringExtra("clientId");
            clientName = getIntent().getStringExtra("clientName");
            clientType = getIntent().getStringExtra("clientType");
            requestButton = getIntent().getStringExtra("requestButton");

            fragmentManager = getSupportFragmentManager();
            // A fresh fragment is built each time but added only when there is no saved state; on
            // recreation the restored fragment keeps its own saved arguments.
            PersonalTrainingFragment fragment = new PersonalTrainingFragment();
            Bundle args = new Bundle();
            args.putString("clientId",clientId);
            args.putString("clientName",clientName);
            args.putString("clientType",clientType);
            args.putString("requestButton",requestButton);
            fragment.setArguments(args);
            if (savedInstanceState == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Tag "111" is the key for finding this fragment with findFragmentByTag.
                transaction.add(R.id.fragment_container, fragment,"111");
                transaction.commit();
            }

            // Replaces the listener set above with one that also finishes the activity.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            // Any setup exception is only logged, and the remaining steps are skipped.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // No pointer capture handling is needed here.
    }
}
