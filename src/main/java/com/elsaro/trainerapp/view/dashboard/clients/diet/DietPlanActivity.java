/*
 * Shows one client's diet plan for one day along with its nutrition totals. onCreate binds the
 * views, takes the day from the recordDate extra or uses today, and hides all content. Every
 * onResume, and every date chosen through DatePickerListener, calls loadDietPlan, which sends an
 * asynchronous request and opens a progress dialog. Replies reach successResponse or onErrorEvent
 * only while the activity is registered with EventBus between onStart and onStop. successResponse
 * builds the meal list adapter, picks the filled or the empty layout, and for a filled plan sums
 * the totals in updateNutritionTotals. recordDate and the views are public so the date listener
 * can update them.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.DietPlanCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class DietPlanActivity extends AppCompatActivity {
    public RelativeLayout contentLayout;
    public RecyclerView dietPlanRecycler, mealListRecycler;
    public CustomerDietPlanDO dietPlanData;
    public ImageButton backButton;
    public TextView titleText, dateText, goalText, headerText, placeholderText, descriptionText;
    public TextView proteinValueText, carbsValueText, fatsValueText, fiberValueText;
    public TextView primaryInfoText, secondaryInfoText;
    public ProgressBar loadingProgress;
    public TextView statusText, dayText, subtitleText, weekText, bodyText, mealsHeaderText, caloriesValueText;
    public TextView proteinLabelText, carbsLabelText, fatsLabelText, fiberLabelText;
    public ImageView leftArrowImage, rightArrowImage;
    public View emptyStateView;
    public LinearLayout summaryLayout, actionsLayout, emptyMealsLayout;
    public TextView footerText;
    public CardView infoCard;
    /**
     * The selected day as yyyy-MM-dd. loadDietPlan sends it, DietPlanAdapter receives it, and
     * DatePickerListener overwrites it.
     */
    public String recordDate = "";
    /**
     * Read from the customerUserId intent extra in onCreate and sent with every diet plan request.
     */
    public String customerUserId = "";
    /**
     * Filter value sent with each request; nothing in this class changes it from "0".
     */
    public String dietFilter = "0";
    public Handler handler = new Handler();
    public DietPlanAdapter dietPlanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE keeps the window out of screenshots, screen recordings and
        // non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_plan);
        // Any exception thrown while binding views or setting up listeners is logged, and the rest
        // of this setup is skipped.
        try {

            emptyStateView = findViewById(R.id.info_layout);
            LinearLayout emptyStateLayout = findViewById(R.id.linearLayoutNoDiet);
            contentLayout = findViewById(R.id.diet_content_layout);
            placeholderText = findViewById(R.id.placeholder);
            descriptionText = findViewById(R.id.education_description);
            goalText = findViewById(R.id.goalDescription);
            bodyText = findViewById(R.id.body);
            summaryLayout = findViewById(R.id.dietMacros);
            headerText = findViewById(R.id.header);

            footerText = findViewById(R.id.footer);
            // The result of this lookup is never used afterwards.
            LinearLayout innerLayout = findViewById(R.id.diet_info_inner_layout);
            actionsLayout = findViewById(R.id.create);
            statusText = findViewById(R.id.status);
            ImageView educationImage = findViewById(R.id.image);
            subtitleText = findViewById(R.id.education_title);
            dayText = findViewById(R.id.create_text);
            weekText = findViewById(R.id.education_text);
            ImageView editImage = findViewById(R.id.osdImg);
            titleText = findViewById(R.id.toolbar_title);
            dateText = findViewById(R.id.record_date);
            RelativeLayout toolbarLayout = findViewById(R.id.dashboardBar);
            backButton = findViewById(R.id.back_button);
            dietPlanRecycler = findViewById(R.id.diet_plan_recyclerview);
            RelativeLayout mealListContainer = findViewById(R.id.mealListContainer);
            PageIndicatorView mealCountIndicator = findViewById(R.id.mealCount);
            mealListRecycler = findViewById(R.id.mealListRecycler);
            infoCard = findViewById(R.id.addDiet);
            RelativeLayout dayInfoLayout = findViewById(R.id.dayInfo);
            primaryInfoText = findViewById(R.id.text3);
            secondaryInfoText = findViewById(R.id.text2);
            Switch dayToggle = findViewById(R.id.dayToggle);
            leftArrowImage = findViewById(R.id.leftArrow);
            rightArrowImage = findViewById(R.id.rightArrow);
            emptyMealsLayout = findViewById(R.id.emptyLayout);
            mealsHeaderText = findViewById(R.id.headerLayout);
            caloriesValueText = findViewById(R.id.calories);
            loadingProgress = findViewById(R.id.loadingProgress);
            proteinValueText = findViewById(R.id.proteinValue);
            proteinLabelText = findViewById(R.id.proteinTitle);
            carbsValueText = findViewById(R.id.carbsValue);
            carbsLabelText = findViewById(R.id.carbsTitle);
            fatsValueText = findViewById(R.id.fatsValue);
            fatsLabelText = findViewById(R.id.fatsTitle);
            fiberValueText = findViewById(R.id.fiberValue);
            fiberLabelText = findViewById(R.id.fiberTitle);
            dateText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            customerUserId = getIntent().getStringExtra("customerUserId");
            // A non-empty recordDate extra opens the screen on that day. Otherwise today is used,
            // in the same yyyy-MM-dd form that DatePickerListener writes.
            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                recordDate = getIntent().getStringExtra("recordDate");
                try {
                    // The extra is read as yyyy-MM-dd and shown as dd MMM yyyy. If that throws,
                    // the raw extra is shown as is, and recordDate keeps the raw value.
                    String formattedDate = CommonUtils.formatDate(CommonUtils.parseDate(recordDate, "yyyy-MM-dd"),
                            "dd MMM yyyy");
                    dateText.setText(formattedDate);
                } catch (Exception e) {
                    dateText.setText(recordDate);
                }
            } else {
                recordDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
                String formattedDate = CommonUtils.formatDate(new Date(), "dd MMM yyyy");
                dateText.setText(formattedDate);
            }
            // If the screen extra equals notification (ignoring case and surrounding spaces),
            // going back finishes this screen. It starts the home page when a USER_ID is stored,
            // or the sign-in page with isSignIn set when it is not. Otherwise back just finishes.
            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (getIntent().getStringExtra("screen") != null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                        if (!AppPrefs.getInstance().getString("USER_ID", "").equals("")) {
                            Intent intent = new Intent(DietPlanActivity.this,
                                    AppHomePageActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(DietPlanActivity.this,
                                    SignInActivity.class);
                            intent.putExtra("isSignIn", true);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });
            //Applying font

            CommonUtils.applyFontLight(this, titleText, goalText, headerText,
                    placeholderText, primaryInfoText, mealsHeaderText);
            CommonUtils.applyFontRegular(this, dayText, subtitleText, statusText, dateText);
            CommonUtils.applyFontMedium(this, secondaryInfoText, proteinLabelText,
                    carbsLabelText, fatsLabelText, fiberLabelText, bodyText, descriptionText);
            CommonUtils.applyFontBold(this, proteinValueText, carbsValueText, fatsValueText, fiberValueText,
                    caloriesValueText);
            // All plan content starts hidden, including the date label; successResponse decides
            // what to show once a reply arrives.
            CommonUtils.hideViews(contentLayout, emptyStateView, actionsLayout, dateText, goalText,
                    summaryLayout, infoCard, emptyMealsLayout, rightArrowImage, leftArrowImage);
            placeholderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Tapping the date opens a picker that starts at today, not at recordDate. The chosen
            // day goes through DatePickerListener, which updates recordDate and reloads.
            dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(DietPlanActivity.this,
                            new DatePickerListener(DietPlanActivity.this, calendar), calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // The latest selectable day is today, so future dates cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that may still be open from loadDietPlan when the screen is
        // destroyed.
        CommonUtils.dismissProgress(this);
    }

    /**
     * An ErrorResponse event only closes the progress dialog; the views keep what they showed
     * before.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Pauses the player in the first meal row so its video stops when the screen leaves the
     * foreground. The row at position 0 must be laid out. If that row, its player view or the
     * adapter is missing, the exception is caught and logged at debug level.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mealListRecycler.getAdapter().getItemCount() > 0) {
                PlayerView videoView = mealListRecycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.product_exo_player_view);
                if (videoView.getPlayer() != null)
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
            }
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * At most two decimals and no trailing zeros: 370.5 stays 370.5, 120.0 becomes 120, and
     * 250.456 becomes 250.46.
     */
    public DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Running totals filled by updateNutritionTotals and reset at the start of each call.
     */
    public double calories, proteins, fats, carbs, fiberTotal;

    /**
     * Sums calories and the four macros over every meal item of every plan entry. Only items with
     * a non-empty recordId are counted, and null or empty values are skipped. With two counted
     * items of "250.5" and "120" calories, the total is 370.5, shown as 370.5 Kcal. A value that
     * is not a number throws NumberFormatException; the catch logs it, the labels keep their
     * previous text, and the loading bar stays visible.
     */
    public final void updateNutritionTotals(CustomerDietPlanDO data) {
        try {
            calories = 0;
            proteins = 0;
            carbs = 0;
            fats = 0;
            fiberTotal = 0;
            for (int i = 0; i < data.getDietPlanList().size(); i++) {
                if (data.getDietPlanList().get(i).getMealItems().size() > 0) {
                    for (int j = 0; j < data.getDietPlanList().get(i).getMealItems().size(); j++) {
                        if (data.getDietPlanList().get(i).getMealItems().get(j).getRecordId() != null && !data.getDietPlanList().get(i).getMealItems().get(j).getRecordId().equalsIgnoreCase("")
                        ) {
                            if (data.getDietPlanList().get(i).getMealItems().get(j).getCalories() != null && !data.getDietPlanList().get(i).getMealItems().get(j).getCalories().equalsIgnoreCase("")) {
                                calories += Double.parseDouble(data.getDietPlanList().get(i).getMealItems().get(j).getCalories());
                            }
                            if (data.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms() != null && !data.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms().equalsIgnoreCase("")) {
                                proteins += Double.parseDouble(data.getDietPlanList().get(i).getMealItems().get(j).getProtiensInGms());
                            }
                            if (data.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms() != null && !data.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms().equalsIgnoreCase("")) {
                                carbs += Double.parseDouble(data.getDietPlanList().get(i).getMealItems().get(j).getCarbsInGms());
                            }
                            if (data.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms() != null && !data.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms().equalsIgnoreCase("")) {
                                fats += Double.parseDouble(data.getDietPlanList().get(i).getMealItems().get(j).getFatsInGms());
                            }
                            if (data.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms() != null && !data.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms().equalsIgnoreCase("")) {
                                fiberTotal += Double.parseDouble(data.getDietPlanList().get(i).getMealItems().get(j).getFibersInGms());
                            }
                        }
                    }
                }
            }


            caloriesValueText.setText(df.format(calories) + " Kcal");
            proteinValueText.setText(df.format(proteins) + " gm");
            carbsValueText.setText(df.format(carbs) + " gm");
            fatsValueText.setText(df.format(fats) + " gm");
            fiberValueText.setText(df.format(fiberTotal) + " gm");
            // The loading bar is hidden only after all five labels have been set.
            CommonUtils.hideViews(loadingProgress);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Reloads on every resume, including the first one right after onCreate, so returning to the
     * screen refreshes the plan for recordDate.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDietPlan(recordDate);
    }

    /**
     * Requests the plan for customerUserId on the given yyyy-MM-dd date in the background. The
     * request carries the static auth token from CalculatorConstants, a form-encoded content type
     * and dietFilter. The call is enqueued, so the progress dialog is shown before any reply
     * arrives; DietPlanCallback receives the outcome along with the new ProfileRepository.
     */
    public final void loadDietPlan(String date) {
        ProfileRepository profileRepository = new ProfileRepository(DietPlanActivity.this, getClass().getName());
        Call<BaseResponseDO> customerDietPlanDOCall = ProfileRepository.profileApi.getDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, date, dietFilter);
        customerDietPlanDOCall.enqueue(new DietPlanCallback(profileRepository));
        CommonUtils.showProgressWithMessage(DietPlanActivity.this, "Please wait...",
                true);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a loaded plan. It stores the plan, attaches a vertical DietPlanAdapter over its
     * entries with the current recordDate, and closes the progress dialog. A non-empty list shows
     * the date, content and meal list, hides the summary, goal, info card and arrows, and fills in
     * the totals. An empty list hides the content and shows only summaryLayout. If the list is
     * null or anything else throws, the dialog is still closed and the error is logged.
     */
    @Subscribe
    public void successResponse(CustomerDietPlanDO customerDietPlanDO) {
        try {
            this.dietPlanData = customerDietPlanDO;
            dietPlanRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The adapter reports back through this ShareSender; here only sendProgress has a
            // body, which calls refreshMeals.
            dietPlanAdapter = new DietPlanAdapter(this, dietPlanData.getDietPlanList(), recordDate, new ShareSender() {
                @Override
                public void sendSchedule(Context context, String planId, int day, String weekType) {
                }

                @Override
                public void sendWorkout(Context context, String workoutId, String workoutDetails, String recordDate, String from, String customerUserId, String workoutName, int index, int numberOfItems) {

                }

                @Override
                public void sendProgress(Context context, String from, int index, int numberOfItems) {
                    refreshMeals();
                }

                @Override
                public void sendWorkoutDetails(Context context, String from, String nutritionValues, String workoutId, String recordDate, String scheduleId, String workoutDetails, String dayType, String week, String parentType, String customerUserId, String customerName, boolean addWorkout, int index, int numberOfItems) {

                }

                @Override
                public void sendContact(Context context, String customerName, String email, String phone, String from, String customerUserId) {

                }

                @Override
                public void sendMessage(Context context, String fromCall) {

                }

                @Override
                public void sendDietPlan(Context context, String from, DietList diet) {

                }
            }, true);
            dietPlanRecycler.setAdapter(dietPlanAdapter);
            dietPlanRecycler.setNestedScrollingEnabled(false);
            CommonUtils.dismissProgress(this);
            String dietId = dietPlanData.getDietPlanId();
            if (customerDietPlanDO.getDietPlanList().size() > 0) {
                // The date label, hidden in onCreate, is shown again only on this branch.
                CommonUtils.showViews(dateText,emptyStateView, contentLayout);
                CommonUtils.showViews(dietPlanRecycler, emptyMealsLayout);
                CommonUtils.hideViews(summaryLayout,goalText);
                CommonUtils.hideViews(infoCard);
                CommonUtils.hideViews(leftArrowImage,rightArrowImage);
                updateNutritionTotals(dietPlanData);
            } else {
                CommonUtils.hideViews(emptyStateView, contentLayout, dietPlanRecycler, goalText, infoCard, emptyMealsLayout, leftArrowImage, rightArrowImage);
                CommonUtils.showViews(summaryLayout);
            }
        } catch (Exception e) {
            CommonUtils.dismissProgress(this);
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void refreshMeals() {
    }
}
