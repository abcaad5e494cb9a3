/*
 * Shows a trainer's profile screen and, when the profile is the signed-in trainer's own, lets them
 * change the profile and cover pictures and open the edit and add screens. onCreate binds the
 * views, works out the trainer id and whether the profile is the user's own, then calls
 * loadTrainerProfile. The @Subscribe handler for TrainerProfileDO fills the views, and EventBus is
 * registered only between onStart and onStop. A picture change runs through a permission check,
 * the picker (request 200), an optional storage permission, the crop screen (request 203) and
 * uploadCroppedImage. The imageType field, set by the click handlers, tells the crop and upload
 * steps which picture is being edited.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gun0912.tedpermission.TedPermission;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.canhub.cropper.CropImageView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerCertDO;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.TrainerProfileCallback;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrainerProfileActivity extends AppCompatActivity {

    /**
     * Picked image URI kept while READ_EXTERNAL_STORAGE is being requested, so that
     * onRequestPermissionsResult can resume cropping with it; it stays null when no permission
     * request was needed.
     */
    public Uri pendingImageUri;

    public ConstraintLayout rootLayout;

    public ImageView profileImage, coverImage, editPhotoIcon;
    public ImageButton backButton, editProfileButton, editCoverButton;

    public ImageView certifiedBadge;
    public TextView trainerNameText, genderText, ageText, messageText;
    public TextView experienceText, specialisationText, cityText, socialText;
    public TextView referenceLabel, referenceCodeText;

    public TextView ratingsCountText;

    public TextView timingText;

    public RatingBar ratingBar;

    public CardView infoCard;

    public TextView phoneText, addressText, emailText, locationText, joinText;

    public LinearLayout actionsLayout;

    public View headerDivider;

    public View testimonialsSection, transformationsSection;

    public LinearLayout contentLayout;

    public TextView addTransformationButton;
    public TextView addTestimonialButton;

    public TextView communityButton;
    public View communityDivider;

    public TextView timingLabel, aboutLabel;
    public View timingLayout;

    public View actionsDivider;

    /**
     * Raw experience value from the last loaded profile, forwarded unchanged to
     * TrainerProfileEditActivity by the edit button.
     */
    public String experience;

    /**
     * Categories from the last loaded profile, passed to the edit screen as the "list" extra; it
     * is null until a profile has been bound.
     */
    public ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> categories = null;

    // Achievements & Certifications
    public View awardsSection;
    public RecyclerView awardsList;
    public TextView awardsTitle, addAwardButton, awardsEmptyText;

    public View certsSection;
    public RecyclerView certsList;
    public TextView certsTitle, addCertButton, certsEmptyText;

    /**
     * Either "editProfile" or "editCover", set by the click handlers before picking starts;
     * startCropping and uploadCroppedImage do nothing for any other value, and a null value throws
     * inside their try blocks and is only logged.
     */
    public String imageType;
    public String trainerId;
    /**
     * Base64 text of the most recently prepared JPEG; it is overwritten on each upload attempt,
     * including attempts later rejected for size.
     */
    public String encodedImage;

    /**
     * Output of validateImageSize: the byte count scaled to imageSizeUnit and rounded to two
     * decimals, for example 2.50 with "mb".
     */
    public float imageSize;
    public String imageSizeUnit;

    /**
     * Result code that onActivityResult treats as "profile edited"; it is not a request code.
     */
    public int profileEditedResultCode = 124;

    /**
     * Starts true so that a launch without a TrainerId extra is treated as the signed-in trainer's
     * own profile; onCreate recomputes it only when the extra is present.
     */
    public boolean isOwnProfile = true;

    // Picture URL of the profile currently shown, empty when it has none
    private String viewedProfilePic = "";

    // Community user ID
    public String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "");


    // onSelectImageClick(): opens gallery/camera picker
    public void onSelectImageClick(View v) {
        Intent getImageChooser = CropImage.getPickImageChooserIntent(this);
        // Request code 200 sends the chooser result to the pick branch of onActivityResult.
        startActivityForResult(getImageChooser, 200);
    }

    // Asks for gallery and camera permissions before picking an image
    public static void checkPermissionsAndPick(TrainerProfileActivity activity, View v) {
        ImageSelectPermissionListener listener = new ImageSelectPermissionListener(activity, v);
        // Android 13 (TIRAMISU) and later grant image access through READ_MEDIA_IMAGES, while
        // older releases need READ_EXTERNAL_STORAGE; apart from that permission the two builders
        // are configured identically, and both also ask for CAMERA.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder builder = TedPermission.with(activity);
            builder.setPermissionListener(listener);
            builder.setDeniedTitle("Permission denied");
            builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            builder.setGotoSettingButtonText("Go To Settings");
            builder.setPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"});
            builder.check();
        } else {
            TedPermission.Builder builder = TedPermission.with(activity);
            builder.setPermissionListener(listener);
            builder.setDeniedTitle("Permission denied");
            builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            builder.setGotoSettingButtonText("Go To Settings");
            builder.setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
            builder.check();
        }
    }

    /**
     * Starts the fetch and returns at once: enqueue runs the request in the background and hands
     * the result to TrainerProfileCallback. The progress dialog shown here is dismissed by the
     * event subscribers below and by onDestroy.
     */
    public final void loadTrainerProfile(String trainerId) {

        CommonUtils.showProgressWithMessage(this, "Please wait...", true);
        FitnessCenterRepository repository = new FitnessCenterRepository(this);
        // Falls back to "0" when no signed-in user id is stored, so the request still carries a
        // user id value.
        String userId = AppPrefs.getInstance().getString("USER_ID", "0");

        FitnessCenterRepository.fcApi.getTrainer(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", userId, trainerId)
                .enqueue(new TrainerProfileCallback(repository));

    }

    /**
     * Uppercases only the first character, for example "male" becomes "Male". The string needs at
     * least one character, and the caller checks that the trimmed gender is non-empty before
     * calling.
     */
    public String capitalizeFirst(String str) {
        String first = str.substring(0, 1);
        String rest = str.substring(1);
        return (first.toUpperCase() + rest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            try {
                // Result code 124 is checked regardless of the request code, so any screen started
                // for a result that returns it with status 1 triggers a reload. If data is null
                // here, the exception is caught and logged below.
                if (resultCode == profileEditedResultCode) {
                    if (data.getIntExtra("status", 0) == 1) {
                        loadTrainerProfile(trainerId);
                    }
                }

                if (requestCode == 200) {
                    if (resultCode == RESULT_OK) {
                        Uri imageUri = CropImage.getPickImageResultUri(this, data);
                        // When the picked URI needs storage permission, cropping waits: the URI is
                        // parked in pendingImageUri and onRequestPermissionsResult continues from
                        // there.
                        if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                            pendingImageUri = imageUri;
                            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                        } else startCropping(imageUri);
                    }
                }

                // 203 is the request code used by startCropping, so this branch handles the crop
                // screen's result; a result code of 204 only shows a toast.
                if (requestCode == 203) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK) {
                        uploadCroppedImage(result.getUri());
                    } else if (resultCode == 204) {
                        Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG)
                                .show();
                    }
                }

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
    }

    /**
     * Handles a cropped image. It decodes the full bitmap and scales a copy to a fixed size
     * (500x500 for the profile, 700x350 for the cover), then loads the original URI into the
     * matching ImageView through Glide. When Glide delivers the bitmap, the scaled copy is
     * compressed to JPEG at quality 100 and Base64-encoded into encodedImage. The Glide bitmap is
     * shown, and the JPEG is either uploaded or, if validateImageSize rejects it, the screen
     * reverts and an alert appears.
     */
    public final void uploadCroppedImage(Uri imgUri) {

        try {
            if (imageType.equalsIgnoreCase("editProfile")) {

                try {

                    final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);
                    // Only this scaled copy is encoded and uploaded, so the upload size depends on
                    // the 500x500 JPEG and not on the file that was picked.
                    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);

                    RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                    requestBuilder = requestBuilder.load(imgUri);

                    requestBuilder.into(
                            new FinishClickHost(profileImage) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // The superclass call runs the target's setResource, which
                                    // this target overrides as a no-op, so the circular drawable
                                    // set below is the only image applied.
                                    super.onResourceReady(bitmap, transition);
                                    try {
                                        ByteArrayOutputStream base64BAOS = new ByteArrayOutputStream();
                                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, base64BAOS);
                                        byte[] imageBytes = base64BAOS.toByteArray();
                                        encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                                        RoundedBitmapDrawable roundedBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                        roundedBitmapDrawable.setCircular(true);
                                        profileImage.setImageDrawable(roundedBitmapDrawable);

                                        // The size check runs on the JPEG bytes produced above;
                                        // only a passing image is sent, tagged "UPLOAD_PIC" so
                                        // that onErrorEvent can match an upload failure.
                                        if (validateImageSize(TrainerProfileActivity.this, imageBytes)) {
                                            CommonUtils.showProgress(TrainerProfileActivity.this);
                                            ProfileRepository repo = new ProfileRepository(TrainerProfileActivity.this, "UPLOAD_PIC");
                                            repo.uploadTrainerPic(encodedImage, ".jpg");
                                        } else {
                                            // On rejection the profile view goes back to the
                                            // cached picture URL from prefs, or to the default
                                            // drawable when none is cached.
                                            if (!AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "").trim().equalsIgnoreCase("")) {
                                                CommonUtils.loadCircleImage(TrainerProfileActivity.this, profileImage, AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", ""));
                                            } else {
                                                CommonUtils.loadImageResource(TrainerProfileActivity.this, profileImage, R.drawable.profile_default);
                                            }
                                            CommonUtils.showConfirmDialogWithOptions(TrainerProfileActivity.this
                                                    , "Image size should not exceed more than 5 MB."
                                                    , "Alert",
                                                    "Ok",
                                                    "", new FinishActivityClickListener(this),
                                                    false, false);
                                        }

                                    } catch (Exception e) {
                                        AppLog.logError(e.getLocalizedMessage());
                                    }
                                }

                                @Override
                                public void setResource(Bitmap bitmap) {
                                    // The drawable is set in onResourceReady() once the image is ready
                                }

                            }
                    );

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (imageType.equalsIgnoreCase("editCover")) {

                try {

                    final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);
                    // Scaled to 700x350 (2:1) for upload, while the crop screen asks for 16:9, so
                    // the uploaded cover is stretched to this fixed size.
                    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 700, 350, true);

                    RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                    requestBuilder = requestBuilder.load(imgUri);
                    requestBuilder.into(
                            new FinishDialogHost(coverImage) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // This target keeps the default setResource, so the raw bitmap
                                    // is set first and then replaced by the non-circular drawable
                                    // below.
                                    super.onResourceReady(bitmap, transition);
                                    try {
                                        ByteArrayOutputStream base64BAOS = new ByteArrayOutputStream();
                                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, base64BAOS);
                                        byte[] imageBytes = base64BAOS.toByteArray();
                                        encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                                        RoundedBitmapDrawable roundedBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                        roundedBitmapDrawable.setCircular(false);
                                        coverImage.setImageDrawable(roundedBitmapDrawable);

                                        // Same size rule and upload tag as the profile branch, but
                                        // the image is sent through uploadCoverPic.
                                        if (validateImageSize(TrainerProfileActivity.this, imageBytes)) {
                                            CommonUtils.showProgress(TrainerProfileActivity.this);
                                            ProfileRepository repo = new ProfileRepository(TrainerProfileActivity.this, "UPLOAD_PIC");
                                            repo.uploadCoverPic(encodedImage, ".jpg");
                                        } else {
                                            if (!AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "").trim().equalsIgnoreCase("")) {
                                                CommonUtils.loadCircleImage(TrainerProfileActivity.this, profileImage, AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", ""));
                                            } else {
                                                CommonUtils.loadImageResource(TrainerProfileActivity.this, profileImage, R.drawable.profile_default);
                                            }
                                            CommonUtils.showConfirmDialogWithOptions(TrainerProfileActivity.this
                                                    , "Image size should not exceed more than 5 MB."
                                                    , "Alert",
                                                    "Ok",
                                                    "", new FinishActivityDialogListener(this),
                                                    false, false);
                                        }
                                    } catch (Exception e) {
                                        AppLog.logError(e.getLocalizedMessage());
                                    }
                                }
                            }
                    );

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    public final void applyFonts() {

        // Views are grouped by weight: light for names, labels and section buttons, regular for
        // contact and detail values, and bold for the message alone.
        CommonUtils.applyFontLight(this, trainerNameText, genderText, ageText, experienceText, specialisationText, certsTitle, awardsTitle,
                timingLabel, aboutLabel, addTransformationButton, addTestimonialButton, joinText,
                editPhotoIcon, communityButton);

        CommonUtils.applyFontRegular(this, cityText, timingText, locationText, emailText, phoneText, addressText, socialText,
                ratingsCountText, referenceLabel, referenceCodeText,
                addCertButton, addAwardButton);

        CommonUtils.applyFontBold(this, messageText);

    }

    /**
     * Sorts the byte count into kb, mb or gb by 1024-based thresholds and stores the rounded size
     * on the activity. Any kb size passes, an mb size passes up to 5.00, and gb always fails. For
     * example, 3,145,728 bytes is at least 1,048,576, so the size is 3.00 mb and passes. 5,247,000
     * bytes gives 5.0039, which rounds to 5.00 and still passes, because the check uses the
     * rounded value.
     */
    public static boolean validateImageSize(TrainerProfileActivity activity, byte[] bytes) {
        boolean isValid = false;

        long fileSizeInBytes = bytes.length;
        // Locale.US fixes the decimal separator as a dot, so Float.parseFloat can read the
        // formatted text in any device locale.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (fileSizeInBytes < 1048576F) {
            activity.imageSize = Float.parseFloat(format.format((fileSizeInBytes / 1024F)));
            activity.imageSizeUnit = "kb";
        } else if (fileSizeInBytes < 1073741824F) {
            activity.imageSize = Float.parseFloat(format.format((fileSizeInBytes / 1048576F)));
            activity.imageSizeUnit = "mb";
        } else if (fileSizeInBytes < 1099511627776F) {
            activity.imageSize = Float.parseFloat(format.format((fileSizeInBytes / 1073741824F)));
            activity.imageSizeUnit = "gb";
        }

        if (!activity.imageSizeUnit.equalsIgnoreCase("gb")) {

            if (activity.imageSizeUnit.equalsIgnoreCase("kb")) {
                isValid = true;
            } else if (activity.imageSizeUnit.contains("mb")) {
                if (activity.imageSize <= 5) {
                    isValid = true;
                } else {
                    isValid = false;
                }
            }
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Opens the crop screen with request code 203, which onActivityResult routes to
     * uploadCroppedImage. Both image types use the same title, button text, guidelines and zoom
     * settings.
     */
    public final void startCropping(Uri imgUri) {

        CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;

        if (imageType.equalsIgnoreCase("editProfile")) {
            CropImage.ActivityBuilder cropActivity = CropImage.activity(imgUri);
            cropActivity.setCropMenuCropButtonTitle("Next");
            cropActivity.setActivityTitle("Crop Image");
            cropActivity.setGuidelines(guidelines);
            cropActivity.setMultiTouchEnabled(false);
            cropActivity.setAutoZoomEnabled(true);
            cropActivity.setFixAspectRatio(false);
            startActivityForResult(cropActivity.getIntent(this), 203);
        } else if (imageType.equalsIgnoreCase("editCover")) {
            CropImage.ActivityBuilder cropActivity = CropImage.activity(imgUri);
            cropActivity.setCropMenuCropButtonTitle("Next");
            cropActivity.setActivityTitle("Crop Image");
            cropActivity.setGuidelines(guidelines);
            cropActivity.setMultiTouchEnabled(false);
            cropActivity.setAutoZoomEnabled(true);
            cropActivity.setFixAspectRatio(false);
            // This 16:9 ratio is the only setting that differs for the cover crop, and it is set
            // after setFixAspectRatio(false).
            cropActivity.setAspectRatio(16, 9);
            startActivityForResult(cropActivity.getIntent(this), 203);
        }

    }

    // onCreate(): initializes edit listeners, sets up layout, applies typefaces, loads trainer data, and identifies ownership
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and display on non-secure outputs, and it is applied only
        // when AppApplication.isLiveBuild is set.
        if (AppApplication.isLiveBuild) {
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_trainer_profile);

        try {

            rootLayout = findViewById(R.id.rootContainer);

            contentLayout = findViewById(R.id.content_layout);

            RelativeLayout headerRelativeLayout = findViewById(R.id.headerRelativeLayout);
            backButton = findViewById(R.id.backButton);
            editProfileButton = findViewById(R.id.editProfileButton);
            infoCard = findViewById(R.id.infoCard);

            joinText = findViewById(R.id.join_text);
            socialText = findViewById(R.id.social_text);

            actionsLayout = findViewById(R.id.actionsLayout);

            phoneText = findViewById(R.id.phone_text);
            addressText = findViewById(R.id.address_text);
            emailText = findViewById(R.id.email_text);
            locationText = findViewById(R.id.location_text);

            aboutLabel = findViewById(R.id.about_label);

            actionsDivider = findViewById(R.id.actionsDivider);

            LinearLayout moreDetailsLayout = findViewById(R.id.moreDetailsLayout);

            testimonialsSection = findViewById(R.id.testimonialsSection);
            addTransformationButton = findViewById(R.id.addTransformationButton);

            transformationsSection = findViewById(R.id.transformationsSection);
            addTestimonialButton = findViewById(R.id.addTestimonialButton);

            timingText = findViewById(R.id.timing_text);
            timingLabel = findViewById(R.id.timing_label);

            headerDivider = findViewById(R.id.headerDivider);

            cityText = findViewById(R.id.city_text);
            specialisationText = findViewById(R.id.specialisation_text);

            experienceText = findViewById(R.id.experience_text);

            coverImage = findViewById(R.id.cover_image);

            profileImage = findViewById(R.id.profile_image);
            messageText = findViewById(R.id.message_text);

            ageText = findViewById(R.id.age_text);
            genderText = findViewById(R.id.gender_text);

            trainerNameText = findViewById(R.id.trainer_name);

            awardsSection = findViewById(R.id.awardsSection);
            awardsList = findViewById(R.id.awardsList);
            awardsTitle = findViewById(R.id.awardsTitle);
            awardsEmptyText = findViewById(R.id.awardsEmptyText);
            addAwardButton = findViewById(R.id.addAwardButton);

            certsSection = findViewById(R.id.certsSection);
            certsList = findViewById(R.id.certsList);
            certsTitle = findViewById(R.id.certsTitle);
            addCertButton = findViewById(R.id.addCertButton);
            certsEmptyText = findViewById(R.id.certsEmptyText);

            timingLayout = findViewById(R.id.timingLayout);

            certifiedBadge = findViewById(R.id.certified_image);

            editPhotoIcon = findViewById(R.id.editPhotoIcon);

            editCoverButton = findViewById(R.id.editCoverButton);

            communityButton = findViewById(R.id.communityButton);
            communityDivider = findViewById(R.id.communityDivider);

            LinearLayout ratingLayout = findViewById(R.id.ratingLayout);
            ratingBar = findViewById(R.id.rating_bar);
            ratingsCountText = findViewById(R.id.rating_text);

            referenceLabel = findViewById(R.id.reference_label);
            referenceCodeText = findViewById(R.id.reference_code_text);

            // The content and the edit button stay hidden until a profile has been bound; the
            // TrainerProfileDO handler shows them.
            CommonUtils.hideViews(contentLayout, editProfileButton);

            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A picture URL means a tap opens the zoom view. With no picture, a tap on
                    // the trainer's own profile starts picking a new profile image instead.
                    String picUrl = isOwnProfile ? AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "") : viewedProfilePic;
                    if (!picUrl.equalsIgnoreCase("")) {
                        Intent i = new Intent(TrainerProfileActivity.this, ZoomImageActivity.class);
                        i.putExtra("url", picUrl);
                        startActivity(i);
                    } else if (isOwnProfile) {
                        imageType = "editProfile";
                        checkPermissionsAndPick(TrainerProfileActivity.this, v);
                    }
                }
            });

            editPhotoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageType = "editProfile";
                    checkPermissionsAndPick(TrainerProfileActivity.this, v);
                }
            });

            editCoverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageType = "editCover";
                    checkPermissionsAndPick(TrainerProfileActivity.this, v);
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrainerProfileActivity.this.finish();
                }
            });

            addTransformationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras mark a trainer-side add operation of type "TRAN"; canEdit and
                    // trainerId let the next screen know whose profile it came from.
                    Intent i = new Intent(TrainerProfileActivity.this, com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials.class);
                    i.putExtra("clientId", "");
                    i.putExtra("screenType", "trainer");
                    i.putExtra("achievementType", "TRAN");
                    i.putExtra("clientType", "");
                    i.putExtra("operation", "add");
                    i.putExtra("canEdit", isOwnProfile);
                    i.putExtra("trainerId", trainerId);
                    startActivity(i);
                }
            });

            addTestimonialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the transformation button, this intent carries neither canEdit nor
                    // trainerId. The button itself is hidden at the end of onCreate.
                    Intent i = new Intent(TrainerProfileActivity.this, com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials.class);
                    i.putExtra("clientId", "");
                    i.putExtra("screenType", "trainer");
                    i.putExtra("achievementType", "TESTI");
                    i.putExtra("clientType", "");
                    i.putExtra("operation", "add");
                    startActivity(i);
                }
            });

            editProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(TrainerProfileActivity.this, TrainerProfileEditActivity.class);
                    // The specialisation is taken from the displayed text, so it is "--" when the
                    // profile had none, or empty if no profile has loaded yet.
                    i.putExtra("experience", experience);
                    i.putExtra("specialisation", specialisationText.getText().toString());
                    i.putExtra("list", categories);
                    startActivity(i);
                }
            });

            addCertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(TrainerProfileActivity.this, com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageAddActivity.class);
                    i.putExtra("achievementType", "CERT");
                    i.putExtra("operation", "add");
                    startActivity(i);
                }
            });

            addAwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(TrainerProfileActivity.this, com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageAddActivity.class);
                    i.putExtra("achievementType", "AWARDS");
                    i.putExtra("operation", "add");
                    startActivity(i);
                }
            });

            communityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(
                            TrainerProfileActivity.this,
                            com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity.class);
                    i.putExtra("profileUserId", trainerUserId);
                    i.putExtra("profileUserType", "Trainer");
                    startActivity(i);
                }
            });

            applyFonts();

            // Trainer id from the intent, else the signed-in trainer's id from shared prefs
            trainerId = getIntent().getStringExtra("TrainerId");

            if (trainerId == null) {
                trainerId = AppPrefs.getInstance().getString("TRAINER_ID", "");
            } else {
                isOwnProfile = trainerId.equals(
                        AppPrefs.getInstance().getString("TRAINER_ID", ""));
            }

            // For another trainer's profile, every editing and add control is hidden. The
            // community link gets its user id from the trainerUserId extra; without that extra the
            // id is blanked and the button is hidden here, although the profile handler shows or
            // hides it again based on AppApplication.communityAllowed.
            if (!isOwnProfile) {
                CommonUtils.hideViews(editCoverButton, editPhotoIcon,
                        addAwardButton, addCertButton, editProfileButton,
                        actionsLayout);

                if (getIntent().getStringExtra("trainerUserId") != null
                        && !getIntent().getStringExtra("trainerUserId").trim().equals("")) {
                    trainerUserId = getIntent().getStringExtra("trainerUserId");
                } else {
                    trainerUserId = "";
                    CommonUtils.hideViews(communityButton, communityDivider);
                }
            }

            // The request starts before the Name extra is applied, so the passed name fills the
            // header while loading and is replaced by the server's name when the profile binds.
            loadTrainerProfile(trainerId);

            if (getIntent().getStringExtra("Name") != null) {
                trainerNameText.setText(getIntent().getStringExtra("Name"));
            }

            // These three views are hidden on every launch, and no code here shows them again.
            CommonUtils.hideViews(addTestimonialButton, actionsDivider, infoCard);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started means EventBus events posted while the screen is stopped
        // are not delivered here.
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

        // A set flag forces a fresh load on return; the TrainerProfileDO handler clears it only
        // after the user's own profile has loaded.
        if (AppApplication.refreshTrainerProfile) {
            loadTrainerProfile(trainerId);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing, so that it does not outlive the screen.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        loadTrainerProfile(trainerId);
    }

    @Subscribe
    public void onSuccessEvent(TrainerProfileDO profile) {

        CommonUtils.dismissProgress(this);

        // The content becomes visible before the try block, so an exception partway through
        // binding leaves the remaining views with whatever they held before, and the error is only
        // logged.
        CommonUtils.showViews(contentLayout);

        try {

            if (isOwnProfile) {
                CommonUtils.showViews(editProfileButton);
                AppApplication.refreshTrainerProfile = false;
            }

            // A trimmed empty URL, or one equal to the fixed prefix value, counts as no picture
            // and falls back to the default drawable. For the user's own profile, the result is
            // also cached in prefs, where the tap handler and the upload rejection path read it.
            if (!profile.getTrainerProfilePic().trim().equalsIgnoreCase("") && !profile.getTrainerProfilePic().trim().equalsIgnoreCase("https://media.fitness.example/static/")) {
                CommonUtils.loadCircleImage(this, profileImage, profile.getTrainerProfilePic());
                viewedProfilePic = profile.getTrainerProfilePic();
                if (isOwnProfile) {
                    AppPrefs.getInstance().putString("TRAINER_PROFILE_PIC", profile.getTrainerProfilePic());
                }
            } else {
                CommonUtils.loadImageResource(this, profileImage, R.drawable.profile_default);
                viewedProfilePic = "";
                if (isOwnProfile) {
                    AppPrefs.getInstance().putString("TRAINER_PROFILE_PIC", "");
                }
            }

            // Only the user's own profile caches the cover URL; when there is no usable cover, the
            // default cover drawable is shown and prefs are left unchanged.
            if (!profile.getTrainerCoverPic().trim().equalsIgnoreCase("") && !profile.getTrainerCoverPic().trim().equalsIgnoreCase("https://media.fitness.example/static/")) {
                CommonUtils.loadImage(this, coverImage, profile.getTrainerCoverPic());
                if (isOwnProfile) {
                    AppPrefs.getInstance().putString("TRAINER_COVER_PIC", profile.getTrainerCoverPic());
                }
            } else {
                coverImage.setImageResource(R.drawable.default_cover_pic
                );
            }

            CommonUtils.loadImage(this, certifiedBadge, profile.getCertified());

            trainerNameText.setText(profile.getTrainerName());

            // With both values present, both are set; with only one present, only that view is
            // set, and the other keeps its layout text.
            if (!profile.getTrainerAge().trim().equalsIgnoreCase("") && !profile.getTrainerGender().trim().equalsIgnoreCase("")) {
                ageText.setText(profile.getTrainerAge() + " Years");
                genderText.setText(capitalizeFirst(profile.getTrainerGender()));
            } else if (!profile.getTrainerAge().trim().equalsIgnoreCase("")) {
                ageText.setText(profile.getTrainerAge() + " Years");
            } else if (!profile.getTrainerGender().trim().equalsIgnoreCase("")) {
                genderText.setText(capitalizeFirst(profile.getTrainerGender()));
            }

            if (!profile.getTrainerMsg().equalsIgnoreCase("")) {
                messageText.setText(profile.getTrainerMsg());
                messageText.setVisibility(View.VISIBLE);

            } else {
                messageText.setVisibility(View.GONE);
            }

            experience = profile.getTrainerExp();
            categories = profile.getFitnessCenterCategory();
            // Experience is shown as value plus units only when both are non-empty, for example "5
            // Years"; otherwise it shows "--". The motivation message is cached for the user's own
            // profile only in the first case.
            if (!profile.getTrainerExp().trim().equalsIgnoreCase("") && !profile.getTrainerExpUnits().trim().equalsIgnoreCase("")) {
                experienceText.setText(profile.getTrainerExp() + " " + profile.getTrainerExpUnits());
                if (isOwnProfile)
                    AppPrefs.getInstance().putString("TRAINER_MOTIVATION_STATUS", profile.getTrainerMsg());
            } else {
                experienceText.setText("--");
            }

            if (!profile.getTrainerSpecialisation().trim().equalsIgnoreCase("")) {
                specialisationText.setText(profile.getTrainerSpecialisation());
            } else {
                specialisationText.setText("--");
            }

            timingText.setText(profile.getTrainertiming());

            // setText(null) leaves the view empty, so the text check also covers a null timing;
            // either case hides the whole timing row.
            if (profile.getTrainertiming() == null || timingText.getText().toString().equals("")) {
                CommonUtils.hideViews(timingText, timingLabel, timingLayout);
            }

            if (profile.getTrainerCerts() != null && profile.getTrainerCerts().size() > 0) {

                // The full screen width in pixels is passed to the adapter, which sizes each card
                // from it.
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                CommonUtils.showViews(certsTitle, certsList, certsSection);
                CommonUtils.hideViews(certsEmptyText);
                certsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                TrainerCertificateAdapter trainerCertificateAdapter = new TrainerCertificateAdapter(profile.getTrainerCerts(),
                        this, "CERT", width);
                certsList.setAdapter(trainerCertificateAdapter);

            } else {
                // With no certificates, the section and title stay visible with the empty-state
                // text, and only the list is hidden.
                CommonUtils.showViews(certsTitle, certsSection, certsEmptyText);
                CommonUtils.hideViews(certsList);
            }

            if (profile.getTrainerAwards() != null && profile.getTrainerAwards().size() > 0) {

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;

                CommonUtils.showViews(awardsTitle, awardsList, awardsSection);
                CommonUtils.hideViews(awardsEmptyText);
                awardsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                TrainerCertificateAdapter trainerCertificateAdapter = new TrainerCertificateAdapter(profile.getTrainerAwards(),
                        this, "AWARDS", width);
                awardsList.setAdapter(trainerCertificateAdapter);

            } else {
                CommonUtils.showViews(awardsTitle, awardsSection, awardsEmptyText);
                CommonUtils.hideViews(awardsList);
            }

            profile.getTrainerEmail();
            // A null email or phone shows "-"; the click listeners are attached in either case.
            emailText.setText(profile.getTrainerEmail() != null ? profile.getTrainerEmail() : "-");
            phoneText.setText(profile.getTrainerPhoneNo() != null ? profile.getTrainerPhoneNo() : "-");

            if (isOwnProfile) {
                CommonUtils.showViews(referenceCodeText, referenceLabel);
                referenceCodeText.setText(profile.getRefernceCode() != null ? profile.getRefernceCode() : "-");
            } else {
                CommonUtils.hideViews(referenceCodeText, referenceLabel);
            }

            phoneText.setOnClickListener(new DialPhoneClickListener(this));
            emailText.setOnClickListener(new SendEmailClickListener(this));

            if (AppApplication.communityAllowed) {
                CommonUtils.showViews(communityButton, communityDivider);
            } else {
                CommonUtils.hideViews(communityButton, communityDivider);
            }

            // parseFloat throws on a null or non-numeric rating; the catch then logs the error,
            // and the count text below is never set.
            ratingBar.setRating(Float.parseFloat(profile.getTrainerRatings()));
            CommonUtils.showViews(ratingsCountText);
            String ratingsStr = profile.getTrainerRatingsCount();
            // The count is compared as a string: "1" gives "1 customer has rated", while "3" gives
            // "3 customers have rated".
            String ratedStr = ratingsStr.equals("1") ? " has" : "s have";
            ratingsCountText.setText(profile.getTrainerRatingsCount() + " customer" + ratedStr +
                    " rated");

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Image target of the profile picture upload; its size-limit dialog closes the screen
     * through activity.
     */
    public abstract class FinishClickHost extends BitmapImageViewTarget {
        public final TrainerProfileActivity activity = TrainerProfileActivity.this;

        public FinishClickHost(ImageView view) {
            super(view);
        }
    }

    /**
     * Image target of the cover picture upload; its size-limit dialog closes the screen through
     * activity.
     */
    public abstract class FinishDialogHost extends BitmapImageViewTarget {
        public final TrainerProfileActivity activity = TrainerProfileActivity.this;

        public FinishDialogHost(ImageView view) {
            super(view);
        }
    }

    /**
     * Shows certificate or award images in a horizontal list; type ("CERT" or "AWARDS") is stored
     * in each row's hidden label, and width is the screen width that is used to size the cards.
     */
    public class TrainerCertificateAdapter extends RecyclerView.Adapter {
        public final TrainerProfileActivity activity = TrainerProfileActivity.this;
        public List<TrainerCertDO> items;
        public Context context;
        public String type;
        public int width;

        public TrainerCertificateAdapter(List<TrainerCertDO> items, Context context,
                                         String type, int width) {
            this.items = items;
            this.context = context;
            this.type = type;
            this.width = width;
        }

        public class CertificateViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, labelText;
            public ImageView thumbnail;
            public LinearLayout container;

            public CertificateViewHolder(View v) {
                super(v);
                titleText = v.findViewById(R.id.title);
                labelText = v.findViewById(R.id.label);
                thumbnail = v.findViewById(R.id.image);
                container = v.findViewById(R.id.container);
                CommonUtils.applyFontRegular(context, titleText);
            }
        }

        @Override
        public int getItemCount() {
            // items comes straight from the profile, and the caller builds this adapter only when
            // that list is non-null and non-empty.
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_offer, parent, false);
            return new CertificateViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     final int position) {
            CertificateViewHolder certificateViewHolder = (CertificateViewHolder) holder;
            try {
                // The integer division runs first, so each card is 87% of the width rounded down
                // by 100-pixel steps. For width 1080: 1080 / 100 = 10, times 13 is 130, so the
                // card width is 950.
                int containerWidth = width - (width / 100 * 13);
                // A single item keeps the layout's own size and margins; fixed-width cards with
                // 16-pixel margins are used only when there is more than one item, so the next
                // card shows at the edge.
                if (items.size() > 1) {
                    LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(containerWidth
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    cParams.setMargins(16, 16, 16, 16);
                    certificateViewHolder.container.setLayoutParams(cParams);
                }
                CommonUtils.hideViews(certificateViewHolder.labelText);
                certificateViewHolder.labelText.setText(type);
                CommonUtils.loadImage(context, certificateViewHolder.thumbnail, items.get(position).getImage());
                // A null or empty title hides the title view instead of showing blank text.
                if (items.get(position).getTitle() != null && !items.get(position).getTitle().equals("")) {
                    certificateViewHolder.titleText.setText(items.get(position).getTitle());
                } else {
                    CommonUtils.hideViews(certificateViewHolder.titleText);
                }
                // The bound position is stored on the container as its tag, alongside a click
                // listener that is given this adapter and the holder.
                certificateViewHolder.container.setTag(position);
                certificateViewHolder.container.setOnClickListener(new AchievementImageClickListener(this, certificateViewHolder));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {

        CommonUtils.dismissProgress(this);

        // The class name tells the failures apart: this activity's own name means the profile load
        // failed, and "UPLOAD_PIC" matches the tag that uploadCroppedImage gives
        // ProfileRepository. Any other error only dismisses the dialog and logs the status code.
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.showSnackbar(rootLayout, "Failed to load data", Snackbar.LENGTH_LONG);
        } else if (errorResponse.getClassName().equals("UPLOAD_PIC")) {
            CommonUtils.showSnackbar(rootLayout, "Failed to update Profile Picture",
                    Snackbar.LENGTH_LONG);
        }

        AppLog.logError(errorResponse.getStatus_code());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked here: cropping resumes only when a picked URI is waiting
        // and the first result is a grant. Every other outcome, including a result with no pending
        // URI, shows the cancel toast.
        if (this.pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropping(this.pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

}
