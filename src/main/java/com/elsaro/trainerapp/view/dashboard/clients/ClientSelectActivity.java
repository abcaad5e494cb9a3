/*
 * Hosts FitnessWorkoutFragment for a chosen client, passing the intent's extras on to it as
 * fragment arguments. The check-in id comes from the "checkInID" extra in the performance flow,
 * and from the shared AppApplication.checkedInId otherwise. onCreate copies these values into a
 * Bundle and places the fragment in frameMain. onResume re-reads the check-in id into the field
 * only.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.workout.FitnessWorkoutFragment;

public class ClientSelectActivity extends AppCompatActivity implements FitnessWorkoutFragment.FragmentInteractionListener {

    public Fragment fragment;
    public FragmentManager fragmentManager;
    /**
     * clientId and clientName are null when the intent lacks those extras; the nulls are passed to
     * the fragment as they are.
     */
    public String clientId, clientName, checkInId;
    public Intent intent = null;
    public FrameLayout container;
    public String clientType = "";
    /**
     * Both default to false when the intent lacks the extras.
     */
    public boolean makeSilentCall = false, performanceFlow = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.preventScreenCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_select);
        try {
            RelativeLayout rootLayout = findViewById(R.id.mainContainer);
            container = findViewById(R.id.frameMain);
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);
            performanceFlow = intent.getBooleanExtra("performanceFlow", false);
            // Only a non-empty extra replaces the "" default, so the fragment always receives a
            // non-null clientType.
            if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = intent.getStringExtra("clientType");
            }

            if (performanceFlow) {
                checkInId = intent.getStringExtra("checkInID");
            } else {
                checkInId = AppApplication.checkedInId;
            }

            fragment = new FitnessWorkoutFragment();
            Bundle bundle = new Bundle();
            bundle.putString("clientId", clientId);
            bundle.putString("clientName", clientName);
            // checkInId is set above in the same way as in onResume.
            bundle.putString("checkInID", checkInId);
            bundle.putBoolean("makeSilentCall", makeSilentCall);
            bundle.putBoolean("performanceFlow", performanceFlow);
            bundle.putString("clientType", clientType);
            fragment.setArguments(bundle);

            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace rather than add, so frameMain holds only this fragment.
            fragmentTransaction.replace(R.id.frameMain, fragment);
            fragmentTransaction.commit();

            CommonUtils.applyFontLight(this);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the field is refreshed here; the Bundle given to the fragment in onCreate keeps the
        // value read at that time.
        try {
            // In the performance flow the check-in id comes from the intent. Otherwise it is the
            // shared AppApplication.checkedInId, which is read again on every resume.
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
