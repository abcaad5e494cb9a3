/*
 * Lists the fitness centres linked to the trainer whose id is stored under TRAINER_USER_ID.
 * onCreate binds the views and, when a network is available, calls loadGyms, which shows a
 * progress dialog and enqueues the gym-list request. The reply comes back as an EventBus event
 * rather than a return value. onSuccessEvent hands the TrainerGymsDO to showGyms, which shows
 * either the list or the empty message, and onErrorEvent offers a retry that calls loadGyms again.
 * Events reach this screen only between onStart and onStop, while it is registered on the default
 * bus.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerGymsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.adapters.GymListAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.GetTrainerGymsCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerGymListsActivity extends AppCompatActivity {
	public static final int DEFAULT_POSITION = 0;

	public LinearLayout rootLayout;
	public LinearLayout gymListContainer;
	public TextView titleView;
	public TextView emptyMessageView;
	public GymListAdapter adapter;
	public RecyclerView gymRecyclerView;

	/**
	 * Starts the request and returns at once; the progress dialog stays up until one of the event
	 * handlers or onDestroy dismisses it. The user id falls back to "0" when none is stored.
	 */
	public final void loadGyms() {
		try {
			emptyMessageView.setVisibility(View.GONE);

			CommonUtils.showProgressWithMessage(this, "Please wait...", true);
			final TrainerBO trainerBO = new TrainerBO(this);
			// The service is read from a static field on TrainerBO; the trainerBO instance is only
			// passed into GetTrainerGymsCallback.
			final TrainerInterface trainerApi = TrainerBO.trainerService;
			trainerApi.getTrainerGymList(
					CalculatorConstants.authToken, "application/x-www-form-urlencoded",
					AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))
					.enqueue(new GetTrainerGymsCallback(trainerBO));
		} catch (Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}

	/**
	 * Rebuilds the list from scratch on each call, so a new adapter and layout manager replace any
	 * earlier ones. With three centres, the recycler is shown with a fresh GymListAdapter over
	 * those three. With zero centres, the recycler is hidden and the empty message reads "No gym
	 * found." A null list throws inside the try and is only logged, with the container already
	 * made visible.
	 */
	public final void showGyms(TrainerGymsDO gymDO) {
		gymListContainer.setVisibility(View.VISIBLE);

		try {
			if ((gymDO.getFitnessCenterList()).size() > 0) {
				CommonUtils.hideViews(emptyMessageView);
				CommonUtils.showViews(gymRecyclerView);

				adapter = new GymListAdapter(this, gymDO.getFitnessCenterList());

				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
				gymRecyclerView.setLayoutManager(linearLayoutManager);
				// Tells RecyclerView that adapter changes do not alter its own size, so it can
				// skip re-measuring itself.
				gymRecyclerView.setHasFixedSize(true);
				gymRecyclerView.setAdapter(adapter);
			} else {
				CommonUtils.hideViews(gymRecyclerView);
				CommonUtils.showViews(emptyMessageView);
				emptyMessageView.setText("No gym found.");
			}
		} catch (Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On live builds, FLAG_SECURE blocks screenshots and hides the window content in the
		// recent-apps view.
		if (AppApplication.isLiveBuild) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}

		setContentView(R.layout.activity_trainer_gym_list);

		try {
			rootLayout = findViewById(R.id.root);
			gymListContainer = findViewById(R.id.container_gym_list);
			gymRecyclerView = findViewById(R.id.rv_trainer_gym);
			titleView = findViewById(R.id.txt_title_trainer_gym);
			emptyMessageView = findViewById(R.id.txt_empty_message_trainer_gym);

			CommonUtils.applyFontLight(this, titleView);
			CommonUtils.applyFontRegular(this, emptyMessageView);

			// This value is only logged here; loadGyms reads the preference again itself.
			String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
			AppLog.logError("Data " + trainerUserId);

			// Without a network, no request is made. RETRY relaunches this activity in a new task
			// with the old task cleared, so the network check runs again in a fresh onCreate. OK
			// just closes the screen.
			if (!CommonUtils.isNetworkAvailable(this)) {
				CommonUtils.showConfirmDialogWithOptions(this,
						"Please check your internet connection",
						"Internet Unavailable",
						"RETRY",
						"OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									Intent refreshActivityIntent = new Intent(TrainerGymListsActivity.this, TrainerGymListsActivity.class);
									refreshActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(refreshActivityIntent);
									finish();
								} else {
									finish();
								}
							}
						}, true, false);
			} else {
				loadGyms();
			}
		} catch (Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dismisses any progress dialog still showing so it does not outlive the activity.
		CommonUtils.dismissProgress(this);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Registration spans onStart to onStop, so replies posted while the screen is stopped are
		// not delivered to these handlers.
		EventBus.getDefault().register(TrainerGymListsActivity.this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EventBus.getDefault().unregister(TrainerGymListsActivity.this);
	}

	@Subscribe
	public void onSuccessEvent(TrainerGymsDO gymsDO) {
		CommonUtils.dismissProgress(this);

		try {
			showGyms(gymsDO);
		} catch (Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}

	@Subscribe
	public void onSuccessEvent(List<Object> events) {
		CommonUtils.dismissProgress(this);
	}

	@Subscribe
	public void onErrorEvent(ErrorResponse errorResponse) {
		// Errors carry the class name of the screen that made the request. Here that is
		// com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity, and an error
		// carrying any other name is ignored.
		if ((errorResponse.getClassName()).equals(getClass().getName())) {
			emptyMessageView.setVisibility(View.VISIBLE);
			emptyMessageView.setText("No Gyms found");

			CommonUtils.dismissProgress(this);
			CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data",
					Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The retry reuses loadGyms, which hides the empty message again
							// before sending the new request.
							loadGyms();
						}
					});
		}
	}
}
