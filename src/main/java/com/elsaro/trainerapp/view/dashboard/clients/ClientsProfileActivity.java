/*
 * Shows one client's profile to a trainer and is the hub from which the trainer opens that
 * client's plans, measurements, analyses, subscription and video-session screens. Data arrives
 * asynchronously. onResume calls handleCheckAction, ClientRepository loads the profile, and the
 * result comes back over the default EventBus as a ClientsProfileDO that bindProfile turns into
 * labels and visibility. The activity must be registered on the bus, which happens between onStart
 * and onStop, or those results are lost. Check-in state is shared app-wide through
 * AppApplication.checkedInId. The profile picture goes through pick, optional permission, crop,
 * resize, size check and Base64 upload across onClick, onActivityResult and
 * onRequestPermissionsResult.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.model.clients.ClientsProfileDO;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.ExerciseMenuAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.logweight.WeightListsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.SendAppLinkCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/** @noinspection SpellCheckingInspection*/
public class ClientsProfileActivity extends AppCompatActivity implements View.OnClickListener, ClientRepository.ClientCallback, InputBottomSheet.InputCallback {

	public ImageButton backButton;
	public ImageView profileImage, checkInIcon;
	public ImageView editImage;
	/**
	 * dietStatusValue and workoutStatusValue hold "1" or "0" written by bindProfile; onClick reads
	 * their text back to choose between the assigned-plan screens and the plan-list screens.
	 */
	public TextView clientNameText, bmiText, bodyFatText, emailText, mobileText, goalText, memberIdText, mobileLabel, checkInLabel, levelText, dietStatusValue;
	public TextView clientIdText, dietPlanLabel, activityLevelText, yesterdayStepsText, cardioLabel, lastBodyPartText, lastWorkoutText, optLayout, checkinCountText;
	public TextView workoutStatusValue, workoutPlanLabel, bmiLabel, goalLabel, clientTypeBadge, deleteLabel, emailLabel;
	public TextView bodyPartText, appInviteButton, deleteButton, freeTrialText, freeTrialPtBadge, subscriptionText, freeTrialGymBadge, freeTrialStatusText;
	public TextView ageText, genderText, subscriptionLabel, heightText, weightText, memberIdLabel, levelLabel, selectClientLabel, subtitleText, stepsTargetText, subscriptionStatusText, profileStatusText;
	public Button dietPlanButton;
	public CardView dietCard, workoutCard, checkInCard, selectClientCard, personalTrainingCard, lastWorkoutCard;
	public LinearLayout liveSessionCard, selectClientLayout, subscriptionLayout, performanceLayout, measurementsLayout, testimonialsLayout, freeTrialLayout, freeTrialSubLayout, liveSessionLayout, cardioLayout;
	public LinearLayout moreOptionsLayout, nutritionAnalysisLayout, liveLayout, actionsLayout;
	public LinearLayout cardioCheckLayout, testimonialsSubLayout;

	public RecyclerView optionsRecycler;

	public RelativeLayout rootLayout;
	public View divider, dividerTwo, dividerThree, subscriptionDivider, dividerFour, headerDivider;
	public RelativeLayout appLinkLayout, stepsLayout;
	public ImageView appLinkIcon;

	/**
	 * Read from the "showSendAppLink" extra in onCreate; bindProfile shows the send-link dialog
	 * when it is true and resets it to false first, so later reloads do not show the dialog again.
	 */
	public boolean showAppLinkDialog = false;

	/**
	 * pictureUrl is the last profile picture address from bindProfile, or "" when the client has
	 * none; an oversized upload uses it to put the old picture back. lastActionType starts as "",
	 * which makes handleCheckAction load the profile.
	 */
	public String pictureUrl, clientUserId, lastActionType = "", clientType = "", recommendedCalories = "";
	public Intent currentIntent;
	/**
	 * True while the client is checked in; passed as "makeSilentCall" to the select-client and
	 * performance screens.
	 */
	public boolean checkedIn = false;

	/**
	 * Holds the picked image until onRequestPermissionsResult learns whether the storage
	 * permission was granted.
	 */
	public Uri pendingImageUri;
	/**
	 * encodedImage is the Base64 JPEG sent on upload. fileSizeUnit ("kb", "mb" or "gb") and
	 * fileSizeValue are written by isImageSizeAllowed as side effects.
	 */
	public String encodedImage, fileSizeUnit;
	public float fileSizeValue;

	public static final int defaultFlag = 0;
	/**
	 * While false, every picture tap first goes through the TedPermission check instead of opening
	 * the chooser at once.
	 */
	public boolean pickImageDirectly = false;

	/**
	 * bindProfile sets currentProfile and onSuccessEvent sets receivedProfile, both to the same
	 * loaded object. The click handlers read age, gender, level, app-link text and the request
	 * flag from them, so they are null until the first profile event arrives.
	 */
	public ClientsProfileDO receivedProfile, currentProfile;
	/**
	 * Passed as the note when a live session is started from the app-link button.
	 */
	public String liveSessionNote = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On live builds FLAG_SECURE blocks screenshots and screen recording of this window and
		// hides its content in the recent-apps preview.
		if(AppApplication.isLiveBuild) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		setContentView(R.layout.clients_profile_layout_new);
		try {
			// Views must be found before listeners are attached and fonts applied, because both
			// steps use the fields that findViewIds fills.
			findViewIds();
			setClickListeners();
			// Clears the shared check-in id so that no id left over from an earlier screen is
			// forwarded before bindProfile stores this client's id.
			AppApplication.checkedInId = "";
			currentIntent = getIntent();
			// The profile is not loaded here. onResume runs after onCreate and loads it with
			// clientUserId, so this extra has to be read first.
			if (currentIntent.getStringExtra("clientUserId") != null) {
				clientUserId = currentIntent.getStringExtra("clientUserId");
			}
			if (currentIntent.getStringExtra("clientMember") != null) {
				String clientDisplayId = currentIntent.getStringExtra("clientMember");
			}
			if (currentIntent.getStringExtra("clientCheckIn") != null) {
				String checkedInId = currentIntent.getStringExtra("clientCheckIn");
			}
			showAppLinkDialog = currentIntent.getBooleanExtra("showSendAppLink", false);
			// The physio assessment entry stays hidden until bindProfile checks
			// AppApplication.physioFormAllowed.
			CommonUtils.hideViews(actionsLayout);
			applyFonts();
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}


	/**
	 * Looks up every view used by the screen. It is called once from onCreate, before
	 * setClickListeners, which dereferences these fields.
	 */
	void findViewIds() {
		rootLayout = findViewById(R.id.rootLayout);
		backButton = findViewById(R.id.back_button_id);
		profileImage = findViewById(R.id.profile_picture_id);
		editImage = findViewById(R.id.edit_button_id);
		clientIdText = findViewById(R.id.clientid_text_id);
		clientNameText = findViewById(R.id.client_name_text_id);
		ageText = findViewById(R.id.age_textview_id);
		genderText = findViewById(R.id.gender_textview_id);
		dietCard = findViewById(R.id.diet_card_id);
		dietStatusValue = findViewById(R.id.current_diet_value_id);
		dietPlanLabel = findViewById(R.id.diet_plan_status_id);
		workoutCard = findViewById(R.id.workout_card_id);
		workoutStatusValue = findViewById(R.id.current_workout_value_id);
		workoutPlanLabel = findViewById(R.id.workout_plan_status_id);
		checkInCard = findViewById(R.id.checkin_card_id);
		checkInIcon = findViewById(R.id.checkin_icon_id);
		checkInLabel = findViewById(R.id.checkin_label_text_id);
		selectClientCard = findViewById(R.id.select_client_card_id);
		selectClientLabel = findViewById(R.id.select_workout_label_id);
		personalTrainingCard = findViewById(R.id.personal_training_card_id);
		levelLabel = findViewById(R.id.level_title_text_id);
		cardioLabel = findViewById(R.id.cardio_text_view_id);
		appInviteButton = findViewById(R.id.app_invite_text_id);
		heightText = findViewById(R.id.client_height_textview_id);
		weightText = findViewById(R.id.client_weight_textview_id);
		checkinCountText = findViewById(R.id.checkin_count_text_id);
		levelText = findViewById(R.id.client_level_textview_id);
		goalText = findViewById(R.id.client_goal_textview_id);
		selectClientLayout = findViewById(R.id.select_client_layout_id);
		subscriptionStatusText = findViewById(R.id.subscription_title_text_id);
		performanceLayout = findViewById(R.id.performance_layout_id);
		goalLabel = findViewById(R.id.client_goal_textcode_id);
		measurementsLayout = findViewById(R.id.measurement_view_id);
		emailLabel = findViewById(R.id.client_email_textcode_id);
		testimonialsLayout = findViewById(R.id.testimonials_parent_layout_id);
		bmiLabel = findViewById(R.id.client_bmi_textcode_id);
		emailText = findViewById(R.id.client_email_text_id);
		mobileText = findViewById(R.id.client_mobile_text_id);
		mobileLabel = findViewById(R.id.client_mobile_textcode_id);
		memberIdText = findViewById(R.id.client_memberId_text_id);
		ImageView userManual = findViewById(R.id.wt_client_usermanual_id);
		dietPlanButton = findViewById(R.id.diet_plan_button_id);
		freeTrialLayout = findViewById(R.id.freetrial_main_layout_id);
		ImageView freeTrialIcon = findViewById(R.id.freetrial_icon_id);
		subscriptionLayout = findViewById(R.id.subscription_status_layout_id);
		subscriptionLabel = findViewById(R.id.subscription_status_label_id);
		subscriptionText = findViewById(R.id.subscription_status_text_id);
		freeTrialSubLayout = findViewById(R.id.freetrial_sublayout_id);
		freeTrialText = findViewById(R.id.freetrial_text_id);
		subscriptionDivider = findViewById(R.id.subscription_divider_id);

		headerDivider = findViewById(R.id.header_divider_id);
		lastWorkoutCard = findViewById(R.id.last_wt_sub_layout_id);

		bodyPartText = findViewById(R.id.last_body_part_trained_textcode_id);
		lastBodyPartText = findViewById(R.id.last_body_part_trained_text_id);

		freeTrialGymBadge = findViewById(R.id.freetrial_gym_badge_id);
		freeTrialPtBadge = findViewById(R.id.freetrial_pt_badge_id);
		liveSessionLayout = findViewById(R.id.live_training_layout_id);
		liveSessionCard = findViewById(R.id.live_training_card_id);
		profileStatusText = findViewById(R.id.status_textveiw_id);
		cardioLayout = findViewById(R.id.cardio_layout_id);
		freeTrialStatusText = findViewById(R.id.freetrial_status_text_id);
		divider = findViewById(R.id.divider_id);
		nutritionAnalysisLayout = findViewById(R.id.nutrition_layout_id);
		memberIdLabel = findViewById(R.id.memberid_label_id);
		liveLayout = findViewById(R.id.live_layout_id);

		bodyFatText = findViewById(R.id.bodyfat_textview_id);
		bmiText = findViewById(R.id.bmi_textview_id);
		moreOptionsLayout = findViewById(R.id.more_options_layout_id);
		activityLevelText = findViewById(R.id.activity_level_value_id);
		optionsRecycler = findViewById(R.id.more_options_recycler_id);
		clientTypeBadge = findViewById(R.id.client_type_badge_id);
		optLayout = findViewById(R.id.opt_layout_id);
		dividerTwo = findViewById(R.id.divider_two_id);
		dividerThree = findViewById(R.id.divider_three_id);
		cardioCheckLayout = findViewById(R.id.cardio_check_layout_id);
		deleteLabel = findViewById(R.id.delete_label_id);
		dividerFour = findViewById(R.id.divider_four_id);
		testimonialsSubLayout = findViewById(R.id.testimonials_sub_layout_id);
		lastWorkoutText = findViewById(R.id.last_workout_text_code_id);
		deleteButton = findViewById(R.id.delete_button_id);
		appLinkLayout = findViewById(R.id.appLink_button_id);
		stepsLayout = findViewById(R.id.steps_layout_id);
		stepsTargetText = findViewById(R.id.target_steps_value_text_id);
		yesterdayStepsText = findViewById(R.id.actual_steps_value_text_id);
		// Underlined because the text is clickable; tapping it opens the steps input sheet in
		// onClick.
		stepsTargetText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		actionsLayout = findViewById(R.id.actions_layout_id);
		subtitleText = findViewById(R.id.header_secondary_text_id);
		appLinkIcon = findViewById(R.id.send_app_link_button_id);

	}

	/**
	 * Sends every registered view to the single onClick switch. A registered view whose id has no
	 * case there reaches the default branch and does nothing.
	 */
	void setClickListeners() {
		backButton.setOnClickListener(this);
		profileImage.setOnClickListener(this);
		editImage.setOnClickListener(this);
		dietCard.setOnClickListener(this);
		workoutCard.setOnClickListener(this);
		checkInCard.setOnClickListener(this);
		selectClientCard.setOnClickListener(this);
		personalTrainingCard.setOnClickListener(this);
		appInviteButton.setOnClickListener(this);
		selectClientLayout.setOnClickListener(this);
		performanceLayout.setOnClickListener(this);
		measurementsLayout.setOnClickListener(this);
		testimonialsLayout.setOnClickListener(this);
		freeTrialLayout.setOnClickListener(this);
		subscriptionText.setOnClickListener(this);
		freeTrialSubLayout.setOnClickListener(this);
		subscriptionLayout.setOnClickListener(this);
		dietPlanButton.setOnClickListener(this);
		liveSessionCard.setOnClickListener(this);
		cardioLayout.setOnClickListener(this);
		nutritionAnalysisLayout.setOnClickListener(this);
		liveLayout.setOnClickListener(this);
		moreOptionsLayout.setOnClickListener(this);
		cardioCheckLayout.setOnClickListener(this);
		testimonialsSubLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		appLinkLayout.setOnClickListener(this);
		stepsTargetText.setOnClickListener(this);
		yesterdayStepsText.setOnClickListener(this);
		actionsLayout.setOnClickListener(this);
		appLinkIcon.setOnClickListener(this);
	}

	/**
	 * Sets typefaces through CommonUtils; called once from onCreate after findViewIds, so all of
	 * these fields are already set.
	 */
	public final void applyFonts() {
		CommonUtils.applyFontRegular(this, freeTrialGymBadge, freeTrialPtBadge, deleteButton);
		CommonUtils.applyFontBold(this, clientNameText);
		CommonUtils.applyFontMedium(this, subscriptionText, profileStatusText, freeTrialStatusText, memberIdLabel);
		// The list includes a null entry, so CommonUtils.applyFontRegular receives null among the
		// views.
		CommonUtils.applyFontRegular(this, dietPlanLabel, workoutPlanLabel, selectClientLabel, levelLabel, null, cardioLabel,
				appInviteButton, subscriptionStatusText, goalLabel, emailLabel, emailText, bmiLabel, checkInLabel,
				subscriptionLabel, freeTrialText, bodyPartText, lastBodyPartText, deleteLabel, lastWorkoutText, subtitleText);
	}

	/**
	 * Dispatches by view id. Most branches build an Intent from the visible text (clientIdText
	 * holds the customer user id written by bindProfile) plus clientType and the loaded profile,
	 * so they depend on a profile having been bound.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button_id:
				// Clears the app-wide check-in id on leaving, so the next screen does not inherit
				// this client's id.
				AppApplication.checkedInId = "";
				finish();
				break;
			// The more-options, measurement, BMI and body-fat ids all open the same measurement
			// list for this client.
			case R.id.more_options_layout_id:
			case R.id.measurement_view_id:
			case R.id.bmi_textview_id:
			case R.id.bodyfat_textview_id:
				currentIntent = new Intent(ClientsProfileActivity.this, ClientShowMeasurementListActivity.class);
				currentIntent.putExtra("clientId", clientIdText.getText().toString());
				currentIntent.putExtra("clientName", clientNameText.getText().toString());
				currentIntent.putExtra("clientType", clientType);
				startActivity(currentIntent);
				break;
			case R.id.diet_plan_button_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, TrainerDietPlanListActivity.class);
				intent.putExtra("screenType", "client");
				intent.putExtra("clientId", clientIdText.getText().toString());
				intent.putExtra("clientName", clientNameText.getText().toString());
				intent.putExtra("clientAge", currentProfile.getCustomerAge());
				intent.putExtra("clientGender", currentProfile.getCustomerGender());
				intent.putExtra("clientLevel", currentProfile.getCustomerLevel());
				startActivity(intent);
				break;
			}
			// Uses the server-supplied app-link message when it is non-empty and otherwise the
			// built-in default text. After confirmation the request is sent straight through the
			// static client API with the shared auth token.
			case R.id.send_app_link_button_id:
				String stringMsg = "App link will be sent to your client on email and message";
				if(currentProfile.getAppLinkMsg() != null && !currentProfile.getAppLinkMsg().equalsIgnoreCase("")){
					stringMsg = currentProfile.getAppLinkMsg();
				}
				CommonUtils.showConfirmDialogWithOptions(ClientsProfileActivity.this,
						stringMsg, "App invite", "Send now", "Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
									// Setting the listener before enqueueing lets
									// SendAppLinkCallback, built on this repository, report to
									// this activity's onAppLinkSent or onError.
									clientRepository.listener = ClientsProfileActivity.this;
									ClientRepository.clientApi.sendAppLink(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientUserId)
											.enqueue(new SendAppLinkCallback(clientRepository));
									CommonUtils.showProgress(ClientsProfileActivity.this);
								} else {
									dialog.dismiss();
								}
							}
						}, true, false);
				break;
			// The label text is the check-in state that bindProfile and the check-in and check-out
			// events write. "CHECK OUT" needs confirmation, "CHECK IN" acts at once, and any other
			// text does nothing.
			case R.id.checkin_card_id:
				if(checkInLabel.getText().toString().equalsIgnoreCase("CHECK OUT")){
					CommonUtils.showConfirmDialogWithOptions(ClientsProfileActivity.this,
							"Are you sure want to Checkout the Client", "Checkout", "Yes", "No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (which == DialogInterface.BUTTON_POSITIVE) {
										// Routes through handleCheckAction, and the result returns
										// as a ClientCheckOutDO event.
										handleCheckAction(clientUserId,"checkOut");
									}else {
										dialog.dismiss();
									}
								}
							}, false, false);
				}else if(checkInLabel.getText().toString().equalsIgnoreCase("CHECK IN")){
					handleCheckAction(clientUserId,"checkIn");
				}
				break;
			case R.id.personal_training_card_id:
				currentIntent = new Intent(ClientsProfileActivity.this, PersonalTrainingActivity.class);
				currentIntent.putExtra("clientId", clientIdText.getText().toString());
				currentIntent.putExtra("clientName", clientNameText.getText().toString());
				currentIntent.putExtra("clientType", clientType);
				// Uses receivedProfile rather than currentProfile. Both point to the same object
				// once a profile has loaded.
				currentIntent.putExtra("requestButton", receivedProfile.getIsRequestedButton());
				startActivity(currentIntent);
				break;
			case R.id.diet_card_id:

				// With a diet assigned ("1"), MPT clients open the meal list and other types open
				// the assign-diet list. Without one, the plan list opens in client mode with
				// previousAssigned false. Each branch forwards the recommended calories, which are
				// "" when the server sent none.
				if(dietStatusValue.getText().toString().equalsIgnoreCase("1")){

					if(clientType.equalsIgnoreCase("MPT")) {
						currentIntent = new Intent(ClientsProfileActivity.this, TrainerDietMealListActivity.class);
						currentIntent.putExtra("clientId", clientIdText.getText().toString());
						currentIntent.putExtra("clientName", clientNameText.getText().toString());
						currentIntent.putExtra("clientAge", currentProfile.getCustomerAge());
						currentIntent.putExtra("clientGender", currentProfile.getCustomerGender());
						currentIntent.putExtra("clientLevel", currentProfile.getCustomerLevel());
						currentIntent.putExtra("clientType", clientType);
						currentIntent.putExtra("recommendedCal", recommendedCalories);
						startActivity(currentIntent);
					}else {
						currentIntent = new Intent(ClientsProfileActivity.this, AssignDietPlanListActivity.class);
						currentIntent.putExtra("clientId", clientIdText.getText().toString());
						currentIntent.putExtra("clientName", clientNameText.getText().toString());
						currentIntent.putExtra("clientAge", currentProfile.getCustomerAge());
						currentIntent.putExtra("clientGender", currentProfile.getCustomerGender());
						currentIntent.putExtra("clientLevel", currentProfile.getCustomerLevel());
						currentIntent.putExtra("clientType", clientType);
						currentIntent.putExtra("recommendedCal", recommendedCalories);
						startActivity(currentIntent);
					}

				}else {
					currentIntent = new Intent(ClientsProfileActivity.this, TrainerDietPlanListActivity.class);
					currentIntent.putExtra("screenType", "client");
					currentIntent.putExtra("clientId", clientIdText.getText().toString());
					currentIntent.putExtra("clientName", clientNameText.getText().toString());
					currentIntent.putExtra("clientAge", currentProfile.getCustomerAge());
					currentIntent.putExtra("clientGender", currentProfile.getCustomerGender());
					currentIntent.putExtra("clientLevel", currentProfile.getCustomerLevel());
					currentIntent.putExtra("clientType", clientType);
					currentIntent.putExtra("previousAssigned", false);
					currentIntent.putExtra("recommendedCal", recommendedCalories);
					startActivity(currentIntent);
				}
				break;
			// Both select-client views open the selector with the current check-in id, or "" when
			// the shared id is null, and with performanceFlow false. The performance branch
			// further down differs only in its target screen and in passing true.
			case R.id.select_client_card_id:
			case R.id.select_client_layout_id:
				currentIntent = new Intent(ClientsProfileActivity.this, ClientSelectActivity.class);
				currentIntent.putExtra("clientId", clientIdText.getText().toString());
				currentIntent.putExtra("clientName", clientNameText.getText().toString());
				String checkedInId = AppApplication.checkedInId;
				if(checkedInId != null){
					currentIntent.putExtra("checkInID", checkedInId);
				}else{
					currentIntent.putExtra("checkInID", "");
				}
				currentIntent.putExtra("makeSilentCall", checkedIn);
				currentIntent.putExtra("performanceFlow", false);
				startActivity(currentIntent);
				break;
			case R.id.workout_card_id:
				// Mirrors the diet card. "1" opens the assigned workout day plans together with
				// the check-in id, and anything else opens the workout plan list with
				// previousAssigned false.
				if(workoutStatusValue.getText().toString().equalsIgnoreCase("1")){
					currentIntent = new Intent(ClientsProfileActivity.this, AssignWorkoutDayPlanListActivity.class);
					currentIntent.putExtra("clientId", clientIdText.getText().toString());
					currentIntent.putExtra("clientName", clientNameText.getText().toString());
					currentIntent.putExtra("clientAge", currentProfile.getCustomerAge());
					currentIntent.putExtra("clientGender", currentProfile.getCustomerGender());
					currentIntent.putExtra("clientLevel", currentProfile.getCustomerLevel());
					currentIntent.putExtra("clientType", clientType);
					String workoutCheckInId = AppApplication.checkedInId;
					if (workoutCheckInId != null) {
						currentIntent.putExtra("checkInID", workoutCheckInId);
					} else {
						currentIntent.putExtra("checkInID", "");
					}
					startActivity(currentIntent);
				}else{

					currentIntent = new Intent(ClientsProfileActivity.this, TrainerWorkoutPlanListActivity.class);
					currentIntent.putExtra("screenType", "client");
					currentIntent.putExtra("clientId", clientIdText.getText().toString());
					currentIntent.putExtra("clientName", clientNameText.getText().toString());
					currentIntent.putExtra("clientAge", currentProfile.getCustomerAge());
					currentIntent.putExtra("clientGender", currentProfile.getCustomerGender());
					currentIntent.putExtra("clientLevel", currentProfile.getCustomerLevel());
					currentIntent.putExtra("clientType", clientType);
					currentIntent.putExtra("previousAssigned", false);
					startActivity(currentIntent);
				}
				break;
			case R.id.profile_picture_id:
			case R.id.edit_button_id:
				// Either opens the chooser directly or first asks for image and camera
				// permissions. ProfileImagePermissionListener receives the outcome along with the
				// tapped view.
				if(pickImageDirectly) {
					onSelectImageClick(v);
				}else {
					final ProfileImagePermissionListener permissionListener = new ProfileImagePermissionListener(this, v);
					// From Android 13 (TIRAMISU) reading images needs READ_MEDIA_IMAGES. Older
					// versions ask for READ_EXTERNAL_STORAGE. CAMERA is requested in both cases.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);
						permissionBuilder.setPermissionListener(permissionListener);
						permissionBuilder.setDeniedTitle("Permission denied");
						permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\n" + "Please turn on permissions in Settings");
						permissionBuilder.setGotoSettingButtonText("Go To Settings");
						permissionBuilder.setPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA});
						permissionBuilder.check();
					} else {
						com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);
						permissionBuilder.setPermissionListener(permissionListener);
						permissionBuilder.setDeniedTitle("Permission denied");
						permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\n" + "Please turn on permissions in Settings");
						permissionBuilder.setGotoSettingButtonText("Go To Settings");
						permissionBuilder.setPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
						permissionBuilder.check();
					}
				}
				break;
			case R.id.delete_button_id:
				CommonUtils.showConfirmDialogWithOptions(ClientsProfileActivity.this,
						getResources().getString(R.string.delete_message), "Delete", "Yes", "No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// On confirmation the client is deleted with this activity as
								// listener, so onClientDeleted or onError ends the progress
								// dialog. Any other button just closes the dialog.
								if (which == DialogInterface.BUTTON_POSITIVE) {
									ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
									clientRepository.listener = ClientsProfileActivity.this;
									clientRepository.deleteClient(clientUserId);
									CommonUtils.showProgress(ClientsProfileActivity.this);
								} else {
									dialog.dismiss();
								}
							}
						}, true, false);
				break;
			// The cardio layout and the live-training card both open BodyPartAnalysisActivity in
			// body-parts-only mode and differ only in the "screen" extra ("cardioAnalysis" here,
			// "wtAnalysis" below).
			case R.id.cardio_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, BodyPartAnalysisActivity.class);
				intent.putExtra("customerUserId", clientUserId);
				intent.putExtra("BodyPartsOnly", true);
				intent.putExtra("screen", "cardioAnalysis");
				startActivity(intent);
				break;
			}
			case R.id.cardio_check_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, CustomerInformationFormActivity.class);
				intent.putExtra("customerUserId", clientUserId);
				startActivity(intent);
				break;
			}
			case R.id.nutrition_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, DietAnalysisActivity.class);
				intent.putExtra("customerUserId", clientUserId);
				intent.putExtra("recordDate", "");
				startActivity(intent);
				break;
			}
			// Opens the physiotherapy assessment. The entry is reachable only while bindProfile
			// has shown actionsLayout.
			case R.id.actions_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, PhysiotherapyAssessmentActivity.class);
				intent.putExtra("customerUserId", clientUserId);
				startActivity(intent);
				break;
			}
			case R.id.subscription_status_layout_id:
			case R.id.freetrial_sublayout_id:
			// All three subscription views open the subscription list with the trimmed client id.
			case R.id.subscription_status_text_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, UserSubscriptionsActivity.class);
				intent.putExtra("clientId", clientIdText.getText().toString().trim());
				startActivity(intent);
				break;
			}
			case R.id.testimonials_parent_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, ClientTestimonials.class);
				intent.putExtra("clientId", clientIdText.getText().toString());
				intent.putExtra("screenType", "client");
				intent.putExtra("achievementType", "TRAN");
				intent.putExtra("clientType", clientType);
				intent.putExtra("operation", "add");
				startActivity(intent);
				break;
			}
			// This id opens the calorie goal calculator in "clientCalculate" mode without passing
			// any client data.
			case R.id.testimonials_sub_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, CalorieGoalActivity.class);
				intent.putExtra("screenType", "clientCalculate");
				startActivity(intent);
				break;
			}
			// Opens the medical-history form in ADD mode for the displayed customer id.
			case R.id.freetrial_main_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, AddMedicalHistoryActivity.class);
				intent.putExtra("customerId", clientIdText.getText().toString());
				intent.putExtra("MODE", "ADD");
				startActivity(intent);
				break;
			}
			case R.id.performance_layout_id:
				currentIntent = new Intent(ClientsProfileActivity.this, ProfileStatisticsActivity.class);
				currentIntent.putExtra("clientId", clientIdText.getText().toString());
				currentIntent.putExtra("clientName", clientNameText.getText().toString());
				String checkedInId1 = AppApplication.checkedInId;
				if(checkedInId1 != null){
					currentIntent.putExtra("checkInID", checkedInId1);
				}else{
					currentIntent.putExtra("checkInID", "");
				}
				currentIntent.putExtra("makeSilentCall", checkedIn);
				currentIntent.putExtra("performanceFlow", true);
				startActivity(currentIntent);
				break;
			case R.id.live_training_card_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, BodyPartAnalysisActivity.class);
				intent.putExtra("customerUserId", clientUserId);
				intent.putExtra("BodyPartsOnly", true);
				intent.putExtra("screen", "wtAnalysis");
				startActivity(intent);
				break;
			}
			// Only shows a toast; no screen is opened.
			case R.id.app_invite_text_id:
				Toast.makeText(this, "Basic Information Edit", Toast.LENGTH_SHORT).show();
				break;
			case R.id.target_steps_value_text_id:
				// The "STEPS" sheet returns its value through onSessionDetailsSubmitted, which
				// sends it as the steps target.
				InputBottomSheet bottomSheet = InputBottomSheet.newInstance("STEPS");
				bottomSheet.show(getSupportFragmentManager(), "");
				break;
			// Starts a one-to-one live session stamped with the current time. The server response
			// arrives as a StartLiveDO event that startLiveResponse turns into the video-call
			// screen. The negative button does nothing beyond closing the dialog.
			case R.id.appLink_button_id:
				CommonUtils.showCancelableConfirmDialog(ClientsProfileActivity.this,
						"Once you start live video session, a notification will be sent to your client to join your session. " +
								"Are you sure about starting a live video session? Click on yes button to proceed", "Alert", "Yes", "No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									String startTime = CommonUtils.currentTimestampString();
									TrainerBO trainerBO = new TrainerBO(ClientsProfileActivity.this);
									trainerBO.startLiveSession("One to One", clientUserId, "", startTime, liveSessionNote);
									CommonUtils.showProgress(ClientsProfileActivity.this);
								}
							}
						}, true);
				break;
			// Opens the weight log list for this client, with the client type as "customerType".
			case R.id.live_layout_id: {
				Intent intent = new Intent(ClientsProfileActivity.this, WeightListsActivity.class);
				intent.putExtra("screenType", "weight");
				intent.putExtra("customerUserId", clientUserId);
				intent.putExtra("customerType", clientType);
				startActivity(intent);
				break;
			}
			default:
				break;
		}
	}

	/** @noinspection deprecation*/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE
					&& resultCode == Activity.RESULT_OK) {
				// getPickImageResultUri resolves both gallery picks and camera captures to one
				// uri.
				Uri imageUri = CropImage.getPickImageResultUri(this, data);
				// Check whether reading the picked image needs the storage permission first.
				boolean requirePermissions = CropImage.isReadExternalStoragePermissionsRequired(this, imageUri);

				if (requirePermissions) {
					// request permissions and handle the result in onRequestPermissionsResult()
					pendingImageUri = imageUri;
					// Request code 0 is not checked in onRequestPermissionsResult, which decides
					// only from pendingImageUri and the first grant result.
					requestPermissions(
							new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE },
							0);
				} else {
					// no permissions required or already granted, can start crop image activity
					startCrop(imageUri);
				}
			}
			// The crop result is checked separately from the chooser result, so both can be
			// handled in a single call to this method.
			if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
				CropImage.ActivityResult result = CropImage.getActivityResult(data);
				if (resultCode == RESULT_OK) {
					Uri resultUri = result.getUri();
					try {
						Bitmap final_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
						// The uploaded bitmap is always 500×500 whatever the crop shape, while the
						// preview is loaded by Glide from the cropped uri itself.
						final Bitmap resized_bitmap = Bitmap.createScaledBitmap(
								final_bitmap, 500, 500, true);

						com.bumptech.glide.RequestBuilder<Bitmap> glideRequest = com.bumptech.glide.Glide.with(this).asBitmap();

						glideRequest = glideRequest.load(resultUri);

						glideRequest.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(profileImage) {
							@Override
							public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
								super.onResourceReady(resource, transition);
								try {
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// JPEG at quality 100. The size check below measures these
									// compressed bytes of the 500×500 bitmap, not the original
									// file.
									resized_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
									// Get the byte array result:
									byte[] imageBytes = baos.toByteArray();
									// Now create the Base64 encoded input:
									encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
									Resources res = ClientsProfileActivity.this.getResources();
									androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(res, resource);
									roundedDrawable.setCircular(true);
									profileImage.setImageDrawable(roundedDrawable);
									// When the bytes are over the limit, the preview is reverted
									// to the previous picture (or the default male icon if there
									// was none) and an alert is shown instead of uploading.
									if (!isImageSizeAllowed(ClientsProfileActivity.this, imageBytes)) {
										if(!pictureUrl.trim().equalsIgnoreCase("") && !pictureUrl.trim().equalsIgnoreCase("https://www.appmaker.example/static/")){
											CommonUtils.loadCircleImage(ClientsProfileActivity.this, profileImage, pictureUrl);
										}else{
											CommonUtils.loadImageResource(ClientsProfileActivity.this, profileImage, R.drawable.ic_profile_male);
										}
										CommonUtils.showConfirmDialogWithOptions(ClientsProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "",
												new ProfileExitClickListener(ClientsProfileActivity.this), false, false);
									} else {
										CommonUtils.showProgress(ClientsProfileActivity.this);
										// The "UPLOAD_PIC" repository uploads the Base64 data with
										// a ".jpg" extension for this client user id.
										ProfileRepository profileRepository = new ProfileRepository(ClientsProfileActivity.this, "UPLOAD_PIC");
										profileRepository.uploadClientPic(encodedImage, ".jpg", clientUserId);
									}
								}catch (Exception e) {
									AppLog.logError(e.getLocalizedMessage());
								}
							}
						});
					} catch (IOException e) {
						// getBitmap can fail to read the cropped uri. The stack trace is printed
						// and no upload happens.
						e.printStackTrace();
					}
				} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
					Toast.makeText(ClientsProfileActivity.this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	/** @noinspection deprecation*/
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try {
			boolean cropRequestAllowed = false;
			if (pendingImageUri != null) {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					cropRequestAllowed = true;
					startCrop(pendingImageUri);
				}
			}
			if (!cropRequestAllowed) {
				Toast.makeText(this, "Cancelling, required permissions are not granted",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	/**
	 * Opens the library's combined gallery/camera chooser. Its result comes back to
	 * onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE.
	 */
	public void onSelectImageClick(View view) {
		startActivityForResult(CropImage.getPickImageChooserIntent(this), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
	}

	/**
	 * Opens the crop screen with free aspect ratio, no guidelines, single-touch and auto zoom. Its
	 * result is handled in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
	 */
	public final void startCrop(Uri imageUri) {
		CropImage.ActivityBuilder cropImage = CropImage.activity(imageUri);
		cropImage.setCropMenuCropButtonTitle("Next");
		cropImage.setActivityTitle("Crop Image");
		cropImage.setGuidelines(CropImageView.Guidelines.OFF);
		cropImage.setMultiTouchEnabled(false);
		cropImage.setAutoZoomEnabled(true);
		cropImage.setFixAspectRatio(false);
		Intent intent = cropImage.getIntent(this);
		startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration lasts from onStart to onStop, so all @Subscribe handlers, including profile
		// loads, only receive events posted while the activity is visible.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume while lastActionType is "", so data changed on screens opened
		// from here is shown on return.
		handleCheckAction(clientUserId, lastActionType);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes any progress dialog left open so that it does not outlive the activity.
		CommonUtils.dismissProgress(this);
	}

	/**
	 * This and the other empty overrides fulfil ClientRepository.ClientCallback and
	 * InputBottomSheet.InputCallback. This screen takes no action for them.
	 */
	@Override
	public void onWaterTargetSubmitted(String targetWater) {

	}

	@Override
	public void onPhysioFormSaved(BaseResponseDO baseResponseDO) {

	}

	/**
	 * The sheet opened with "STEPS" returns the entered value, which is sent as the client's daily
	 * steps target.
	 */
	@Override
	public void onSessionDetailsSubmitted(String stepsTarget, String activityTag) {
		// If the repository reports success as a BaseResponseDO event,
		// onSuccessEvent(BaseResponseDO) reloads the profile so the new target appears.
		ProfileRepository profileRepository = new ProfileRepository(this);
		profileRepository.setTargetSteps(clientUserId, stepsTarget);
		CommonUtils.showProgress(this);
	}

	@Override
	public void onPointsSubmitted(String points) {

	}

	@Override
	public void onClientEdited(BaseResponseDO baseResponseDO) {

	}

	@Override
	public void onClientDeleted(BaseResponseDO baseResponseDO) {
		// The OK listener ignores which button was pressed and always finishes the activity,
		// because the client no longer exists.
		CommonUtils.dismissProgress(this);
		try {
			CommonUtils.showConfirmDialogWithOptions(ClientsProfileActivity.this, "Customer Deleted successfully.", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}, false, false);
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	@Override
	public void onError(String msg) {
		// Every failure shows the same snackbar text, and only the delete endpoint is retried.
		CommonUtils.dismissProgress(this);
		CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG,
				"RETRY", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// RETRY repeats only a failed delete, which the trainer has already confirmed.
						if (msg.equals("delete-added-client/")) {
							ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
							clientRepository.listener = ClientsProfileActivity.this;
							clientRepository.deleteClient(clientUserId);
							CommonUtils.showProgress(ClientsProfileActivity.this);
						}
					}
				});
	}

	@Override
	public void onAppLinkSent(BaseResponseDO baseResponseDO) {
		// The dialog only dismisses itself; the screen stays open and does not reload.
		CommonUtils.dismissProgress(this);
		try {
			CommonUtils.showConfirmDialog(this, "Customer app link has been sent", "Success", "Ok", "", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						dialog.dismiss();
					}
				}
			});
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	@Override
	public void onCustomerFormLoaded(CustomerFormDetailsDO cfddo) {

	}

	@Override
	public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO pfddo) {

	}

	@Override
	public void onExpiringPlansLoaded(ExpiringPlanClientListDO epcldo) {

	}

	/**
	 * Converts the byte count to kb, mb or gb with two decimals, writes the value and unit into
	 * the activity, and allows kb sizes and mb sizes up to 5.00. For example, 512,000 bytes gives
	 * 500.00 kb (allowed), 3,145,728 gives 3.00 mb (allowed), and 5,300,000 gives 5.05 mb
	 * (rejected).
	 */
	public static boolean isImageSizeAllowed(ClientsProfileActivity activity, byte[] bytes) {
		long fileLength = bytes.length;
		// Locale.US fixes "." as the decimal separator, so Float.parseFloat can read the formatted
		// text back on devices whose locale uses a comma.
		DecimalFormat precision = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		float fileSize = fileLength;
		// The thresholds are 1024², 1024³ and 1024⁴ bytes, which are the points where the unit
		// moves from kb to mb, gb and beyond.
		if (fileSize < 1048576F) {
			//Result values in KB
			activity.fileSizeValue = Float.parseFloat(precision.format(fileSize / 1024F));
			activity.fileSizeUnit = "kb";
		} else if (fileSize < 1073741824F) {
			//Result values in MB
			activity.fileSizeValue = Float.parseFloat(precision.format(fileSize / 1048576F));
			activity.fileSizeUnit = "mb";
		} else if (fileSize < 1099511627776F) {
			//Result values in GB
			activity.fileSizeValue = Float.parseFloat(precision.format(fileSize / 1073741824F));
			activity.fileSizeUnit = "gb";
		}
		// A "gb" unit is always rejected. For "mb" the two-decimal rounded value is compared, so
		// 5,242,879 bytes rounds to 5.00 and passes.
		return !activity.fileSizeUnit.equalsIgnoreCase("gb")
				&& (activity.fileSizeUnit.equalsIgnoreCase("kb")
				|| activity.fileSizeUnit.contains("mb") && activity.fileSizeValue <= 5.0);
	}

	/**
	 * The error events come over the app-wide bus, so only those tagged with this class's name are
	 * handled. RETRY repeats the last action, which is a profile reload while lastActionType is
	 * "".
	 */
	@Subscribe
	public void onErrorEvent(ErrorResponse response) {
		if (response.getClassName().equals(getClass().getName())) {
			CommonUtils.dismissProgress(ClientsProfileActivity.this);
			CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG,
					"RETRY", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							handleCheckAction(clientUserId, lastActionType);
						}
					});
		}
	}

	/**
	 * Forwards the room, token, key and domain details from the start-live response to the
	 * video-call screen. The progress dialog is shown as that screen starts.
	 */
	@Subscribe
	public void startLiveResponse(StartLiveDO startLiveDO) {
		CommonUtils.showProgress(ClientsProfileActivity.this);
		currentIntent = new Intent(ClientsProfileActivity.this, VideoCallInitiatorActivity.class);
		currentIntent.putExtra("roomName", startLiveDO.getRoomName());
		currentIntent.putExtra("subject", startLiveDO.getSubject());
		currentIntent.putExtra("liveSessionId", startLiveDO.getSessionId());
		currentIntent.putExtra("jwtToken", startLiveDO.getJwtToken());
		currentIntent.putExtra("apiKeyJitsi", startLiveDO.getApiKeyJitsi());
		currentIntent.putExtra("isPaidJitsi", startLiveDO.getIsPaidJitsi());
		currentIntent.putExtra("jitsiDomain", startLiveDO.getJitsiDomain());
		startActivity(currentIntent);
	}

	/**
	 * Keeps the loaded profile and binds it. Binding runs in its own try block, so an exception
	 * there is logged and the screen stays as it was.
	 */
	@Subscribe
	public void onSuccessEvent(ClientsProfileDO clientsProfileDO) {
		CommonUtils.dismissProgress(ClientsProfileActivity.this);
		try {
			receivedProfile = clientsProfileDO;
			bindProfile(receivedProfile);
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	/**
	 * A successful check-in stores the new id app-wide for the workout, select-client and
	 * performance screens and flips the card to CHECK OUT.
	 */
	@Subscribe
	public void onSuccessEvent(ClientCheckInDO clientCheckInDO) {
		CommonUtils.dismissProgress(ClientsProfileActivity.this);
		try {
			AppApplication.checkedInId = clientCheckInDO.getCheckedInId();
			checkedIn = true;
			checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.checkout));
			checkInLabel.setText("CHECK OUT");
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	/**
	 * The shared id and flag are cleared only when the server reports isCheckedIn "0", but the
	 * card returns to CHECK IN in either case.
	 */
	@Subscribe
	public void onSuccessEvent(ClientCheckOutDO clientCheckOutDO) {
		CommonUtils.dismissProgress(ClientsProfileActivity.this);
		try {
			if (clientCheckOutDO.getIsCheckedIn().equalsIgnoreCase("0")) {
				AppApplication.checkedInId = "";
				checkedIn = false;
			}
			checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.checkin));
			checkInLabel.setText("CHECK IN");
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	/**
	 * Any BaseResponseDO posted while the activity is registered triggers a fresh profile load.
	 */
	@Subscribe
	public void onSuccessEvent(BaseResponseDO baseResponseDO) {
		CommonUtils.dismissProgress(ClientsProfileActivity.this);
		handleCheckAction(clientUserId, lastActionType);
	}

	@Override
	public void onCancelRequested(boolean cancelNow) {

	}

	@Override
	public void onResendRequested(boolean resend) {

	}

	@Override
	public void onVerificationSubmitted(String key, String tag_) {

	}

	/**
	 * Maps the action to a repository call: "" loads the profile, and "checkIn" and "checkOut"
	 * change state, with case ignored. Any other value still shows the progress dialog but sends
	 * no request. Results are expected back as the EventBus events that the onSuccessEvent
	 * overloads handle.
	 */
	public final void handleCheckAction(final String clientUserIdTemp, final String actionValue) {
		try {
			CommonUtils.showProgressWithMessage(this, "Please wait...", true);
			final ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
			if (actionValue.equalsIgnoreCase("")) {
				clientRepository.loadProfile(clientUserIdTemp);
			} else if (actionValue.equalsIgnoreCase("checkIn")) {
				clientRepository.checkIn(clientUserIdTemp);
			} else if (actionValue.equalsIgnoreCase("checkOut")) {
				clientRepository.checkOut(clientUserIdTemp);
			}
		} catch (Exception e) { AppLog.logError(e.getLocalizedMessage()); }
	}

	/**
	 * Fills every label and decides which cards, badges and menus are shown. One try block wraps
	 * all of it, so the first exception, for example a null string field, stops the remaining
	 * steps and is only logged.
	 */
	public final void bindProfile(ClientsProfileDO clientsProfileDO) {
		try {
			// Kept for onClick, which reads age, gender, level and app-link text from it.
			this.currentProfile = clientsProfileDO;
			rootLayout.setVisibility(View.VISIBLE);

			// A null recommended calorie value becomes "" before it is passed to the diet screens.
			if(clientsProfileDO.getRecommendedCal() == null){
				recommendedCalories = "";
			}else{
				recommendedCalories = clientsProfileDO.getRecommendedCal();
			}
			int defaultBg = R.drawable.ic_profile_male;
			// An empty address or the bare static base address counts as no picture. The default
			// icon is then shown and pictureUrl becomes "", which tells the oversize path in
			// onActivityResult to restore the icon.
			if (!clientsProfileDO.getCustomerProfilePic().trim().equalsIgnoreCase("") && !clientsProfileDO.getCustomerProfilePic().trim().equalsIgnoreCase("https://www.appmaker.example/static/")) {
				CommonUtils.loadCircleImageWithFlag(this, profileImage, clientsProfileDO.getCustomerProfilePic(), false);
				pictureUrl = clientsProfileDO.getCustomerProfilePic();
			}else{
				pictureUrl = "";
				CommonUtils.loadImageResource(this, profileImage, defaultBg);
			}
			// This text is read back by many click handlers as the "clientId" extra.
			clientIdText.setText(clientsProfileDO.getCustomerUserId());
			// The name is set when either part is non-empty, so a missing last name leaves a
			// trailing space.
			if (!clientsProfileDO.getCustomerFirstName().equalsIgnoreCase("") || !clientsProfileDO.getCustomerLastName().equalsIgnoreCase("")) {
				clientNameText.setText(clientsProfileDO.getCustomerFirstName() + " " + clientsProfileDO.getCustomerLastName());
			}
			if (!clientsProfileDO.getCustomerAge().equalsIgnoreCase("")) {
				ageText.setText("Age: " + clientsProfileDO.getCustomerAge());
			} else {
				ageText.setVisibility(View.GONE);
			}
			if (!clientsProfileDO.getCustomerGender().equalsIgnoreCase("")) {
				// The "| " separator depends on ageText's current text. An empty age hides ageText
				// but leaves its text as it was.
				if (ageText.getText().toString().equalsIgnoreCase("")) {
					genderText.setText("Gender: " + clientsProfileDO.getCustomerGender());
				} else {
					genderText.setText("| Gender: " + clientsProfileDO.getCustomerGender());
				}
			} else {
				genderText.setVisibility(View.GONE);
			}
			// The following fields show "--" when empty. Height, weight, level, goal, email,
			// mobile, member id and check-in count are assumed non-null, while body fat and BMI
			// are checked for null first.
			if (!clientsProfileDO.getCustomerHeight().equalsIgnoreCase("")) {
				heightText.setText(clientsProfileDO.getCustomerHeight());
			} else {
				heightText.setText("--");
			}
			if (!clientsProfileDO.getCustomerWeightKg().equalsIgnoreCase("")) {
				weightText.setText(clientsProfileDO.getCustomerWeightKg());
			} else {
				weightText.setText("--");
			}
			if(clientsProfileDO.getBodyFat() != null && !clientsProfileDO.getBodyFat().equalsIgnoreCase("")){
				bodyFatText.setText(clientsProfileDO.getBodyFat());
			}else{
				bodyFatText.setText("--");
			}
			if(clientsProfileDO.getBmi() != null && !clientsProfileDO.getBmi().equalsIgnoreCase("")){
				bmiText.setText(clientsProfileDO.getBmi());
			}else{
				bmiText.setText("--");
			}
			if (!clientsProfileDO.getCustomerLevel().equalsIgnoreCase("")) {
				levelText.setText(clientsProfileDO.getCustomerLevel());
			} else {
				levelText.setText("--");
			}
			if(!clientsProfileDO.getCustomerGoal().equalsIgnoreCase("")){
				goalText.setText(clientsProfileDO.getCustomerGoal());
			}else{
				goalText.setText("--");
			}
			if (!clientsProfileDO.getCustomerEmail().equalsIgnoreCase("")) {
				emailText.setText(clientsProfileDO.getCustomerEmail());
			} else {
				emailText.setText("--");
			}
			if (!clientsProfileDO.getCustomerMobile().equalsIgnoreCase("")) {
				mobileText.setText(clientsProfileDO.getCustomerMobile());
			} else {
				mobileText.setText("--");
			}
			if (!clientsProfileDO.getMemberId().equalsIgnoreCase("")) {
				memberIdText.setText(clientsProfileDO.getMemberId());
			} else {
				memberIdText.setText("--");
			}
			if(!clientsProfileDO.getTotalCheckins().equalsIgnoreCase("")){
				checkinCountText.setText(clientsProfileDO.getTotalCheckins());
			}else{
				checkinCountText.setText("--");
			}
			// These hidden "1"/"0" values drive the diet and workout card branches in onClick, and
			// the labels tell the trainer whether a plan is current or still has to be assigned.
			if(clientsProfileDO.getIsDietAssigned().equalsIgnoreCase("1")){
				dietStatusValue.setText("1");
				dietPlanLabel.setText("Current Diet Plan");
			}else{
				dietStatusValue.setText("0");
				dietPlanLabel.setText("Assign Diet plan");
			}
			if(clientsProfileDO.getIsWorkoutAssigned().equalsIgnoreCase("1")){
				workoutStatusValue.setText("1");
				workoutPlanLabel.setText("Current Training Program");
			}else{
				workoutStatusValue.setText("0");
				workoutPlanLabel.setText("Assign Training Program");
			}
			// AppApplication.checkedInId is shared app-wide. Here it holds the current
			// check-in id, which the workout, select-client and performance screens receive as
			// "checkInID".
			if (AppApplication.checkedInId != null) {
				AppApplication.checkedInId = clientsProfileDO.getCheckedInId();
			} else {
				AppApplication.checkedInId = "";
			}
			// The check-in card and shared id follow the profile. An empty id means checked out,
			// and any other value is stored as the active check-in.
			if (clientsProfileDO.getCheckedInId().equalsIgnoreCase("")) {
				checkedIn = false;
				checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.checkin));
				checkInLabel.setText("CHECK IN");
				AppApplication.checkedInId = "";
			} else {
				checkedIn = true;
				checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.checkout));
				checkInLabel.setText("CHECK OUT");
				AppApplication.checkedInId = clientsProfileDO.getCheckedInId();
			}
			// The send-link icon appears only when canSendLink is "1"; null or any other value
			// hides it.
			if(clientsProfileDO.getCanSendLink() != null && clientsProfileDO.getCanSendLink().equalsIgnoreCase("1")){
				CommonUtils.showViews(appLinkIcon);
			}else{
				CommonUtils.hideViews(appLinkIcon);
			}

			// With subscriptions enabled, the status code selects a colour and message: AC is
			// active, EX and US both read as expired, ABT_END is about to end, and PD is payment
			// pending. An unknown or empty code hides the layout.
			if(AppApplication.clientSubscriptionAllowed) {
				if (!clientsProfileDO.getCustomerMembershipStatus().equalsIgnoreCase("")) {
					CommonUtils.showViews(subscriptionLayout, freeTrialSubLayout, subscriptionDivider);
					// The border drawable is set first so that getBackground returns a
					// GradientDrawable that can be recoloured. A background of another type would
					// make the cast throw and end binding.
					subscriptionLayout.setBackgroundResource(R.drawable.round_border_tv);
					subscriptionLayout.setPadding(20, 20, 20, 20);
					GradientDrawable backgroundGradient = (GradientDrawable)subscriptionLayout.getBackground();
					if (clientsProfileDO.getCustomerMembershipStatus().equalsIgnoreCase("AC")) {
						backgroundGradient.setColor(Color.parseColor("#2ECC71"));
						subscriptionText.setText("Subscription is Active");
						subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));
					} else if (clientsProfileDO.getCustomerMembershipStatus().equalsIgnoreCase("EX")) {
						backgroundGradient.setColor(Color.parseColor("#BF360C"));
						subscriptionText.setText("Subscription has Expired");
						subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

					} else if (clientsProfileDO.getCustomerMembershipStatus().equalsIgnoreCase("ABT_END")) {
						backgroundGradient.setColor(Color.parseColor("#F39C12"));
						subscriptionText.setText("Subscription is about to end");
						subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

					} else if (clientsProfileDO.getCustomerMembershipStatus().equalsIgnoreCase("US")) {
						backgroundGradient.setColor(Color.parseColor("#BF360C"));
						subscriptionText.setText("Subscription has Expired");
						subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

					} else if (clientsProfileDO.getCustomerMembershipStatus().equalsIgnoreCase("PD")) {
						backgroundGradient.setColor(Color.parseColor("#F39C12"));
						subscriptionText.setText("Subscriber's payment is Pending");
						subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));
					} else {
						CommonUtils.hideViews(subscriptionLayout);
					}
				} else {
					CommonUtils.hideViews(subscriptionLayout);
				}
			}else{
				CommonUtils.hideViews(subscriptionLayout, freeTrialSubLayout, subscriptionDivider);
			}

			// Each free-trial badge appears only for the value "1".
			if(clientsProfileDO.getIsGymFreeTrial() != null && clientsProfileDO.getIsGymFreeTrial().equalsIgnoreCase("1")){
				CommonUtils.showViews(freeTrialGymBadge);
			}else{
				CommonUtils.hideViews(freeTrialGymBadge);
			}
			if(clientsProfileDO.getIsPTFreeTrial() != null && clientsProfileDO.getIsPTFreeTrial().equalsIgnoreCase("1")){
				CommonUtils.showViews(freeTrialPtBadge);
			}else{
				CommonUtils.hideViews(freeTrialPtBadge);
			}

			if (!AppApplication.weightTrainingAllowed && !AppApplication.cardioAllowed) {
				CommonUtils.hideViews(liveSessionLayout, divider);
			} else {
				CommonUtils.showViews(liveSessionLayout,divider);
				if (AppApplication.weightTrainingAllowed) {
					CommonUtils.showViews(liveSessionCard);
				} else {
					CommonUtils.hideViews(liveSessionCard);
				}
				if (AppApplication.cardioAllowed) {
					CommonUtils.showViews(cardioLayout);
				} else {
					CommonUtils.hideViews(cardioLayout);
				}
			}

			clientType = clientsProfileDO.getClientType();
			CommonUtils.hideViews(this.liveSessionLayout,this.divider);
			// The grid menu is built from the module and permission flags. With the workout module
			// on and both weight training and cardio allowed, plus the diet module with plans, it
			// has four items in two rows of the two-column grid. An empty list hides the grid and
			// divider.
			ArrayList<String> menuItems = new ArrayList<>();
			if(AppApplication.showWorkoutModule) {
				if (AppApplication.weightTrainingAllowed) {
					menuItems.add(getResources().getString(R.string.wtAnalysis));
					menuItems.add("Exercise Volume Graphs");
				}
				if (AppApplication.cardioAllowed) {
					menuItems.add("Cardio Analysis");
				}
			}
			if(AppApplication.showDietModule) {
				if(AppApplication.dietPlanAllowed){
					menuItems.add("Weekly Diet Analysis");
				}
			}
			if(menuItems.size() > 0) {
				CommonUtils.showViews(optionsRecycler, divider);
				optionsRecycler.setNestedScrollingEnabled(false);
				optionsRecycler.setLayoutManager(new GridLayoutManager(ClientsProfileActivity.this, 2));
				optionsRecycler.setAdapter(new ExerciseMenuAdapter(ClientsProfileActivity.this, menuItems, clientUserId, clientType));
			}else {
				CommonUtils.hideViews(optionsRecycler, divider);
			}

			if(clientsProfileDO.getActvityLevel() != null && !clientsProfileDO.getActvityLevel().equalsIgnoreCase("")){
				activityLevelText.setText(clientsProfileDO.getActvityLevel());
			}else{
				activityLevelText.setText("--");
			}
			// The delete button is always restyled red but is visible only when canDelete is "1".
			deleteButton.setBackgroundResource(R.drawable.round_border_tv);
			deleteButton.setPadding(20, 10, 20, 10);
			GradientDrawable drawable = (GradientDrawable)deleteButton.getBackground();
			drawable.setColor(getResources().getColor(R.color.red));
			if(clientsProfileDO.getCanDelete() != null && clientsProfileDO.getCanDelete().equalsIgnoreCase("1")){
				CommonUtils.showViews(deleteButton);
			}else {
				CommonUtils.hideViews(deleteButton);
			}
			if (AppApplication.physioFormAllowed) {
				CommonUtils.showViews(actionsLayout);
			} else {
				CommonUtils.hideViews(actionsLayout);
			}
			// OPT clients lose the plan, training, performance, check and live entries, and the
			// disabled profile picture blocks changing the photo.
			if(clientsProfileDO.getClientType().equalsIgnoreCase("OPT")) {
				clientType = clientsProfileDO.getClientType();
				CommonUtils.hideViews(this.dietCard);
				CommonUtils.hideViews(this.workoutCard);
				CommonUtils.hideViews(this.selectClientCard);
				CommonUtils.hideViews(this.personalTrainingCard);
				CommonUtils.hideViews(this.selectClientLayout);
				CommonUtils.hideViews(this.lastWorkoutCard);
				CommonUtils.hideViews(this.editImage);

				CommonUtils.hideViews(this.performanceLayout);
				CommonUtils.hideViews(this.dividerThree);
				CommonUtils.hideViews(this.cardioCheckLayout);
				CommonUtils.hideViews(this.dividerFour);
				CommonUtils.hideViews(this.appLinkLayout);
				CommonUtils.hideViews(this.dividerTwo);
				CommonUtils.showViews(this.divider);
				this.profileImage.setEnabled(false);
			}
			else if (clientsProfileDO.getClientType().equalsIgnoreCase("MPT")) {
				clientType = clientsProfileDO.getClientType();
				CommonUtils.showViews(this.selectClientCard);
				CommonUtils.showViews(this.divider);
				CommonUtils.hideViews(this.divider);
				CommonUtils.showViews(this.editImage);
				CommonUtils.showViews(this.selectClientLayout);
				CommonUtils.showViews(this.personalTrainingCard);
				CommonUtils.hideViews(this.selectClientLayout);
				if (AppApplication.qrTabAllowed) {
					CommonUtils.showViews(this.appLinkLayout);
				} else {
					CommonUtils.hideViews(this.appLinkLayout);
				}
				if(AppApplication.showWorkoutModule) {
					if (AppApplication.WOPlanAllowed) {
						CommonUtils.showViews(this.workoutCard);
					} else {
						CommonUtils.hideViews(this.workoutCard);
					}
				}else{
					CommonUtils.hideViews(this.workoutCard);
					CommonUtils.hideViews(this.selectClientCard);
					CommonUtils.hideViews(this.performanceLayout);
					CommonUtils.hideViews(this.dividerThree);
					CommonUtils.hideViews(this.dividerTwo);
				}
				if(AppApplication.showDietModule) {
					if (AppApplication.dietPlanAllowed) {
						CommonUtils.showViews(this.dietCard);
					} else {
						CommonUtils.hideViews(this.dietCard);
					}
				}else{
					CommonUtils.hideViews(this.dietCard);
				}
				if (AppApplication.viewParqForm) {
					CommonUtils.showViews(this.divider);
					CommonUtils.showViews(this.cardioCheckLayout);
				}else{
					CommonUtils.hideViews(this.divider);
					CommonUtils.hideViews(this.cardioCheckLayout);
				}
				// The last-workout card shows the trimmed body part and is hidden when none is
				// recorded.
				if(clientsProfileDO.getLastBodyPartWorkout() != null && !clientsProfileDO.getLastBodyPartWorkout().trim().equalsIgnoreCase("")){
					this.lastBodyPartText.setText(clientsProfileDO.getLastBodyPartWorkout().trim());
					clientsProfileDO.getLastBodyPartWorkoutId();
				}else{
					CommonUtils.hideViews(this.lastWorkoutCard);
				}
			}
			else if (clientsProfileDO.getClientType().equalsIgnoreCase("GT")) {
				clientType = clientsProfileDO.getClientType();
				CommonUtils.hideViews(this.selectClientCard);
				CommonUtils.hideViews(this.personalTrainingCard);
				CommonUtils.hideViews(this.selectClientLayout);
				CommonUtils.hideViews(this.dividerTwo);
				CommonUtils.hideViews(this.performanceLayout);
				CommonUtils.hideViews(this.dividerThree);
				CommonUtils.hideViews(this.cardioCheckLayout);
				CommonUtils.hideViews(this.dividerFour);
				CommonUtils.hideViews(this.appLinkLayout);
				if(AppApplication.showWorkoutModule) {
					if (AppApplication.WOPlanAllowed) {
						CommonUtils.showViews(this.workoutCard);
					} else {
						CommonUtils.hideViews(this.workoutCard);
					}
				}else{
					CommonUtils.hideViews(this.workoutCard);
				}
				if(AppApplication.showDietModule) {
					if (AppApplication.dietPlanAllowed) {
						CommonUtils.showViews(this.dietCard);
					} else {
						CommonUtils.hideViews(this.dietCard);
					}
				}else{
					CommonUtils.hideViews(this.dietCard);
				}

				if(clientsProfileDO.getLastBodyPartWorkout() != null && !clientsProfileDO.getLastBodyPartWorkout().trim().equalsIgnoreCase("")){
					this.lastBodyPartText.setText(clientsProfileDO.getLastBodyPartWorkout().trim());
					clientsProfileDO.getLastBodyPartWorkoutId();
				}else{
					CommonUtils.hideViews(this.lastWorkoutCard);
				}

			}
			// Any type other than GT, including OPT and MPT, gets the "PT Client" badge.
			clientType = clientsProfileDO.getClientType();
			CommonUtils.showViews(this.clientTypeBadge);
			clientTypeBadge.setBackgroundResource(R.drawable.round_border_tv);
			clientTypeBadge.setPadding(20, 10, 20, 10);
			GradientDrawable clientTypeBackground = (GradientDrawable)clientTypeBadge.getBackground();
			if(clientType.equals("GT")){
				clientTypeBadge.setText("GT Client");
				clientTypeBackground.setColor(Color.parseColor("#AE4450"));
			}else {
				clientTypeBadge.setText("PT Client");
				clientTypeBackground.setColor(getResources().getColor(R.color.orange));
			}
			if(clientType.equals("OPT")) {
				CommonUtils.showViews(optLayout);
			}else{
				CommonUtils.hideViews(optLayout);
			}
			// The steps row is shown only for MPT clients. "Set Target" prompts the trainer when
			// no target exists, and tapping the row opens the STEPS sheet.
			if(clientType.equals("MPT")) {
				CommonUtils.showViews(stepsLayout);
				if(clientsProfileDO.getStepsTarget() != null && !clientsProfileDO.getStepsTarget().equals("")){
					stepsTargetText.setText(clientsProfileDO.getStepsTarget());
				}else{
					stepsTargetText.setText("Set Target");
				}
				if(clientsProfileDO.getYesterdayLogSteps() != null && !clientsProfileDO.getYesterdayLogSteps().equals("")){
					yesterdayStepsText.setText(clientsProfileDO.getYesterdayLogSteps());
				}else{
					yesterdayStepsText.setText("--");
				}
			}else{
				CommonUtils.hideViews(stepsLayout);
			}

			// The flag is reset before the dialog is built, so reloads from onResume or a
			// BaseResponseDO event do not show the dialog again.
			if(showAppLinkDialog) {
				showAppLinkDialog = false;
				CommonUtils.showConfirmDialog(ClientsProfileActivity.this, clientsProfileDO.getAppLinkMsg(), "Alert", "Send now", "Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
									clientRepository.listener = ClientsProfileActivity.this;
									ClientRepository.clientApi.sendAppLink(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientUserId)
											.enqueue(new SendAppLinkCallback(clientRepository));
									CommonUtils.showProgress(ClientsProfileActivity.this);
								}
							}
						});
			}


			// When the physio form is enabled, the check-in card, personal-training card and type
			// badge are hidden regardless of the client-type branches above, because this step
			// runs last.
			if(AppApplication.physioFormAllowed){
				CommonUtils.hideViews(this.checkInCard, personalTrainingCard, clientTypeBadge);
			}else{
				CommonUtils.showViews(this.checkInCard, personalTrainingCard, clientTypeBadge);
			}
		} catch (Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}
}
