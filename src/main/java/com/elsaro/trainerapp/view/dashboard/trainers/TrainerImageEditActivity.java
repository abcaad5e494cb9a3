/*
 * Shows one trainer achievement of type CERT, AWARDS, TRAN or TESTI, filled entirely from intent
 * extras. The user can edit it in TrainerImageAddActivity or delete it on the server. onCreate
 * reads the extras, composes the details text, and wires the edit, delete and cancel actions; a
 * canEdit of false hides both edit and delete. Deletion goes through the static deleteAchievement,
 * whose reply arrives over EventBus: a BaseResponseDO closes the screen, and an ErrorResponse
 * tagged with this class offers a retry. pendingDeleteType, set when the delete button is tapped,
 * is the state shared between that tap and the success handler.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.snackbar.Snackbar;
import com.ortiz.touchview.TouchImageView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBaseCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerGenericCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerImageEditActivity extends AppCompatActivity {

    /**
     * Selects both the delete endpoint and the wording of the delete prompt; it is compared
     * case-insensitively against CERT, AWARDS, TRAN and TESTI.
     */
    public String achievementType;
    public String pendingDeleteType;
    public String achievementId;
    public String title;
    /**
     * Starts empty but is overwritten in onCreate by the subtitle extra, which is null when that
     * extra is absent.
     */
    public String subtitle = "";
    public String imageUrl;
    public String description;
    public String clientId;
    public String screenType;
    public String tranName;
    public String tranDay;
    public String tranUnit;
    /**
     * Read from the canEdit extra, defaulting to true when the extra is absent.
     */
    public boolean canEdit;
    public RelativeLayout containerLayout;
    public TouchImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView achievementIdView;
    public TextView detailsView;
    public ReadMoreTextView descriptionView;
    public TextView editButton;
    public TextView deleteButton;

    /**
     * Static and given the activity explicitly, so a caller holding only a reference to the
     * screen, such as the retry snackbar, can invoke it. CERT and AWARDS go to the achievement
     * delete call with TrainerGenericCallback. TRAN and TESTI go to the testimonial delete call
     * with TrainerBaseCallback. Any other type enqueues nothing. A null achievementType throws and
     * is only logged.
     */
    public static void deleteAchievement(TrainerImageEditActivity activity, String achievementId) {
        try {
            CommonUtils.showProgressWithMessage(activity, "Please wait...",
                    true);
            final TrainerBO trainerBO = new TrainerBO(activity);
            if (activity.achievementType.equalsIgnoreCase("CERT") || activity.achievementType
                    .equalsIgnoreCase("AWARDS")) {
                TrainerBO.trainerService.getTrainerDeleteAchievement(
                        CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        achievementId)
                        .enqueue(new TrainerGenericCallback(trainerBO));
            } else if (activity.achievementType.equalsIgnoreCase("TRAN") || activity
                    .achievementType.equalsIgnoreCase("TESTI")) {
                TrainerBO.trainerService.getTrainerDeleteTestimonials(
                        CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        achievementId)
                        .enqueue(new TrainerBaseCallback(trainerBO));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isLiveBuild) {
            // On live builds, FLAG_SECURE blocks screenshots and hides the window content in the
            // recent-apps view.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_trainer_image_edit);

        try {
            containerLayout = findViewById(R.id.container);
            imageView = findViewById(R.id.img_trainer_achievement);
            achievementIdView = findViewById(R.id.txt_achievement_id);
            subtitleView = findViewById(R.id.txt_transform_fields);
            titleView = findViewById(R.id.txt_title_trainer_achievement);
            descriptionView = findViewById(R.id.txt_description_trainer_achievement);
            editButton = findViewById(R.id.txt_edit_trainer_achievements);
            deleteButton = findViewById(R.id.txt_delete_trainer_achievements);
            detailsView = findViewById(R.id.txt_price_trainer_achievement);

            // Cancel only closes the screen; nothing is sent to the server.
            View cancelAction = findViewById(R.id.txt_cancel_trainer_achievements);
            cancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            CommonUtils.applyFontLight(this, titleView);
            CommonUtils.applyFontRegular(this, detailsView, descriptionView);

            // Missing extras come back as null. title, description and achievementType must be
            // present: they are dereferenced below, and a null one throws into the catch, which
            // skips the rest of setup, including the edit and delete listeners and the canEdit
            // check.
            achievementType = getIntent().getStringExtra("achievementType");
            achievementId = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            imageUrl = getIntent().getStringExtra("url");
            description = getIntent().getStringExtra("description");
            screenType = getIntent().getStringExtra("screenType");
            clientId = getIntent().getStringExtra("clientId");
            tranName = getIntent().getStringExtra("tranName");
            tranDay = getIntent().getStringExtra("tranDay");
            tranUnit = getIntent().getStringExtra("tranUnit");
            subtitle = getIntent().getStringExtra("subtitle");

            // Builds the details text from up to three parts, adding a blank-line separator only
            // when something already precedes a part. For example, tranName "A", tranDay "12",
            // tranUnit "weeks" and an empty subtitle give "Client Name : A\n\nDuration : 12
            // weeks".
            StringBuilder stringBuilder = new StringBuilder();
            if (tranName != null && !tranName.equalsIgnoreCase("")) {
                if (TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append("Client Name : " + tranName);
                } else {
                    stringBuilder.append("\n\nClient Name : " + tranName);
                }
            }

            if (tranDay != null && !tranDay.equalsIgnoreCase("")) {
                // The duration appears only when both day and unit are non-empty; a day without a
                // unit is dropped.
                if (tranUnit != null && !tranUnit.equalsIgnoreCase("")) {
                    if (TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append("Duration : " + tranDay + " " + tranUnit);
                    } else {
                        stringBuilder.append("\n\nDuration : " + tranDay + " " + tranUnit);
                    }
                }
            }

            if (subtitle != null && !subtitle.equalsIgnoreCase("")) {
                if (TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(subtitle);
                } else {
                    stringBuilder.append("\n\n" + subtitle);
                }
            }

            // detailsView is made visible only when at least one part was added.
            if (stringBuilder.length() != 0) {
                CommonUtils.showViews(detailsView);
                detailsView.setText(stringBuilder);
            }

            // The id is also kept as this view's text; the edit and retry paths read it back from
            // here, trimmed.
            achievementIdView.setText(achievementId);

            if (!title.equalsIgnoreCase("")) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }

            if (!description.equalsIgnoreCase("")) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText("Description : " + description);
            }

            // Testimonials can be deleted but not edited.
            if ((achievementType).equalsIgnoreCase("TESTI")) {
                editButton.setVisibility(View.GONE);
            }

            if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                CommonUtils.showViews(imageView);
                CommonUtils.loadImage(this, imageView, imageUrl);
            }

            // Passes the current values to the edit screen together with operation "edit". This
            // screen then finishes, so back navigation from the editor skips it. Several keys
            // differ from the ones read above: achievementId instead of id, imageUrl instead of
            // url, and subTitle instead of subtitle.
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent addCurrentImageIntent = new Intent(TrainerImageEditActivity.this,
                            TrainerImageAddActivity.class);
                    addCurrentImageIntent.putExtra("achievementType", achievementType);
                    addCurrentImageIntent.putExtra("achievementId", achievementIdView.getText()
                            .toString().trim());
                    // The title is taken from the view's text, which was set from the extra only
                    // when that extra was non-empty.
                    addCurrentImageIntent.putExtra("title", titleView.getText().toString().trim());
                    addCurrentImageIntent.putExtra("imageUrl", imageUrl);
                    addCurrentImageIntent.putExtra("description", description);
                    addCurrentImageIntent.putExtra("clientId", clientId);
                    addCurrentImageIntent.putExtra("screenType", screenType);
                    addCurrentImageIntent.putExtra("tranName", tranName);
                    addCurrentImageIntent.putExtra("tranDay", tranDay);
                    addCurrentImageIntent.putExtra("tranUnit", tranUnit);
                    addCurrentImageIntent.putExtra("subTitle", subtitle);
                    addCurrentImageIntent.putExtra("operation", "edit");
                    startActivity(addCurrentImageIntent);
                    finish();
                }
            });

            // Inside this handler, this is the DeleteDialogHost instance, so the object handed to
            // TrainerImageEditSaveListener is a click listener that also exposes the activity.
            deleteButton.setOnClickListener(new DeleteDialogHost() {
                @Override
                public void onClick(View v) {
                    String achievement = null;

                    if (achievementType.equalsIgnoreCase("CERT")) {
                        achievement = "Certification";
                    } else if (achievementType.equalsIgnoreCase("AWARDS")) {
                        achievement = "Award";
                    } else if (achievementType.equalsIgnoreCase("TRAN")) {
                        achievement = "Transformation";
                    } else if (achievementType.equalsIgnoreCase("TESTI")) {
                        achievement = "Testimonials";
                    }

                    // Remembered so the success handler knows what kind of item was deleted
                    pendingDeleteType = achievementType;
                    CommonUtils.showConfirmDialogWithOptions(
                            TrainerImageEditActivity.this,
                            "Are you sure you want to delete this" + " " + achievement + "?",
                            "Delete",
                            "Yes",
                            "No",
                            new TrainerImageEditSaveListener(this),
                            true,
                            false);
                }
            });

            // When canEdit is false, both edit and delete are hidden whatever the achievement
            // type.
            canEdit = getIntent().getBooleanExtra("canEdit", true);
            if (!canEdit) {
                CommonUtils.hideViews(editButton, deleteButton);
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

        // Registration spans onStart to onStop, so a delete reply posted while the screen is
        // stopped neither closes it nor dismisses the dialog.
        EventBus.getDefault().register(TrainerImageEditActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(TrainerImageEditActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(List<Object> events) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Any BaseResponseDO posted while this screen is started closes it. Only CERT and AWARDS
     * deletes set refreshTrainerProfile. If no delete was started, pendingDeleteType is null, and
     * the resulting exception is logged without finishing.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);

        try {
            if (pendingDeleteType.equalsIgnoreCase("CERT")
                    || pendingDeleteType.equalsIgnoreCase("AWARDS")) {
                // A static flag on AppApplication; TRAN and TESTI deletes leave it unchanged.
                AppApplication.refreshTrainerProfile = true;
            }

            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name are handled. The retry re-sends the
        // delete with the id read back from achievementIdView, and deleteAchievement chooses the
        // endpoint again from achievementType.
        if ((errorResponse.getClassName()).equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(containerLayout, "Unable to load data",
                    Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteAchievement(TrainerImageEditActivity.this,
                                    achievementIdView.getText().toString().trim());
                        }
                    });
        }
    }

    /**
     * The delete button's click handler; its confirm dialog reaches the screen through activity.
     */
    public abstract class DeleteDialogHost implements View.OnClickListener {
        public final TrainerImageEditActivity activity = TrainerImageEditActivity.this;
    }
}
