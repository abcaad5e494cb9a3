/*
 * Shows the calculators as a two-column grid of cards bound by CalculatorsAdapter, whose click
 * listener opens the chosen calculator's embedded HTML in ArcWebViewActivity; the back button just
 * finishes the activity.
 */
package com.elsaro.trainerapp.view.dashboard.calculators;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.calculators.adapters.CalculatorsAdapter;

public class CalculatorsListingActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            // When isLiveBuild is set, FLAG_SECURE blocks screenshots and hides the window in the
            // recent-apps preview; it is applied before setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_calculators_listing);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalculatorsListingActivity.this.finish();
            }
        });
        CommonUtils.applyFontLight(this, (TextView) findViewById(R.id.wo_greeting));
        RecyclerView rvCalculators = findViewById(R.id.calculators_list);
        rvCalculators.setHasFixedSize(true);
        // A span count of 2 puts two cards per row, so positions 0 and 1 share the first row and
        // position 2 starts the second.
        rvCalculators.setLayoutManager(new GridLayoutManager(this, 2));
        rvCalculators.setAdapter(new CalculatorsAdapter(CalculatorsListingActivity.this));
    }
}
