/*
 * Lists the fitness calculators a user can open and passes along body measurements taken from the
 * launching intent. onCreate binds the header views, strips unit suffixes from the weight and
 * height extras, copies age and gender, and then calls populateToolList. That method builds the
 * tool names and hands them, with the four measurement strings, to ToolMenuAdapter. The
 * measurement fields must therefore be set before the list is built, because the adapter receives
 * their values when it is constructed.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.fitnessTools.adapter.ToolMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class FitnessToolsListActivity extends AppCompatActivity {
      public ImageButton backButton;
      public TextView titleText;
      public RecyclerView recyclerView;
      public ToolMenuAdapter adapter;
      /**
       * An empty string means the matching extra was absent or empty; the strings are given to the
       * adapter as they stand.
       */
      public String weight = "", height = "", age = "", gender = "";
      public List<String> toolNames = new ArrayList<>();
           /**
      * <p>
      * Builds the tool list and binds it to the RecyclerView.
      * </p>
      */
      @SuppressWarnings("ConstantConditions")
      public final void populateToolList() {
          try {
              // A new list on each call, so calling again rebuilds the entries instead of
              // appending to them.
              toolNames = new ArrayList<>();
              toolNames.add("Body Mass Index (BMI)");
              toolNames.add("Basal Metabolic Rate (BMR)");
              toolNames.add("Calorie Intake");
              toolNames.add("Ideal Weight");
              toolNames.add("Body Fat");
              toolNames.add("Lean Body Mass");
              toolNames.add("Macros Calculator");

              // The two package-name checks are complementary, so exactly one of the RMR or TDEE
              // entries is appended and the list ends with eight names.
              if (!AppApplication.packageName.equalsIgnoreCase("com.ydl.urjanurtifitcoaches")) {
                  toolNames.add("Resting Metabolic Rate (RMR)");
              }

              if (AppApplication.packageName.equalsIgnoreCase("com.ydl.urjanurtifitcoaches")) {
                  toolNames.add("TDEE");
              }

              // The adapter captures the current measurement strings, so they must already be
              // parsed when this runs.
              adapter = new ToolMenuAdapter(toolNames, FitnessToolsListActivity.this, weight, height, age, gender);
              LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.appContext);
              recyclerView.setLayoutManager(mLayoutManager);
              recyclerView.setItemAnimator(new DefaultItemAnimator());
              recyclerView.setAdapter(adapter);
              recyclerView.setNestedScrollingEnabled(false);
              adapter.notifyDataSetChanged();
          } catch (Exception e) {
              AppLog.logError(e.getLocalizedMessage());
          }
      }

          /**
         * <p>
         * This is where you initialize the activity.
         * </p>
         *
         * @param savedInstanceState Bundle
         */
      @SuppressWarnings("ConstantConditions")
      @Override
      public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_fitness_tools_list);

          try {
              LinearLayout contentView = findViewById(R.id.rootLayout);
              LinearLayout headerBar = findViewById(R.id.headerBar);
              backButton = findViewById(R.id.backButton);
              titleText = findViewById(R.id.titleText);
              ImageView notificationButton = findViewById(R.id.notificationButton);
              recyclerView = findViewById(R.id.recyclerView);

              backButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      finish();
                  }
              });

              CommonUtils.applyFontLight(FitnessToolsListActivity.this, titleText);

              // Example: "72 Kg" is lowercased to "72 kg", the "kg" is removed and the rest is
              // trimmed to "72"; a value without kg is only trimmed and keeps its case. A missing
              // or empty extra leaves weight as the empty string.
              if (getIntent().getStringExtra("weightKg") != null && !getIntent().getStringExtra("weightKg").equalsIgnoreCase("")) {
                  if (getIntent().getStringExtra("weightKg").toLowerCase().contains("kg")) {
                      weight = getIntent().getStringExtra("weightKg").toLowerCase().replace("kg", "").trim();
                  } else {
                      weight = getIntent().getStringExtra("weightKg").trim();
                  }
              }

              if (getIntent().getStringExtra("height") != null && !getIntent().getStringExtra("height").equalsIgnoreCase("")) {
                  // Same handling for feet, matched case-insensitively: "5.8 FT" becomes "5.8";
                  // any other unit text is left in place.
                  if (getIntent().getStringExtra("height").toLowerCase().contains("ft")) {
                      height = getIntent().getStringExtra("height").toLowerCase().replace("ft", "").trim();
                  } else {
                      height = getIntent().getStringExtra("height").trim();
                  }
              }

              // Age and gender are copied unchanged and untrimmed when present.
              if (getIntent().getStringExtra("age") != null && !getIntent().getStringExtra("age").equalsIgnoreCase("")) {
                  age = getIntent().getStringExtra("age");
              }

              if (getIntent().getStringExtra("gender") != null && !getIntent().getStringExtra("gender").equalsIgnoreCase("")) {
                  gender = getIntent().getStringExtra("gender");
              }

              // Called last so the adapter sees the parsed measurement values.
              populateToolList();

          } catch (Exception e) {
              AppLog.logError(e.getLocalizedMessage());
          }
      }
  }
