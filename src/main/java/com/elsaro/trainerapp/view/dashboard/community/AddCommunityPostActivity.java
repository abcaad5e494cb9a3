/*
 * Composes a community post from a caption plus either a cropped image or a trimmed video, opened
 * directly or through a share intent. Chosen images are decoded, shown in the preview and kept as
 * a Base64 JPEG string in encodedImage. Chosen videos are resolved to a file path and handed to
 * VideoTrimmer under request code 8976, and the returned path becomes trimmedVideoPath. On submit,
 * image or caption posts go through CommunityRepository.addEditPost and end in onSuccessEvent or
 * onErrorEvent, which EventBus delivers only while the activity is started. Trimmed videos are
 * either uploaded as a multipart part with progress callbacks, when the screen came from a share,
 * or returned to the caller through setResult.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.libraries.ProgressRequestBody;
import com.elsaro.trainerapp.libraries.VideoTrimmer;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.community.bottomSheet.CategoryBottomSheet;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;
import com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * Implements the listener interfaces so the activity itself can be handed to its helpers: view
 * clicks, upload progress from ProgressRequestBody, post and community callbacks from
 * CommunityRepository, and picks from CategoryBottomSheet.
 */
public class AddCommunityPostActivity extends AppCompatActivity implements View.OnClickListener,
        ProgressRequestBody.UploadProgressListener, CommunityRepository.PostListener, CommunityRepository.CommunityListener,
        CategoryBottomSheet.CategorySelectListener {
    /**
     * Shared storage root that copySharedVideo writes shared videos into; isInsideDirectory checks
     * each candidate file name against it before any copy.
     */
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();
    /**
     * Set only by the grant callback in requestMediaPermissions; until it is true, a media click
     * just asks for permission again instead of opening the picker.
     */
    public boolean permissionGranted = false;
    /**
     * Request codes compared in onActivityResult; both video results go to loadVideoFromIntent,
     * but the camera result also shows progressView first.
     */
    public int videoCameraRequestCode = 4;
    public int videoGalleryRequestCode = 3;
    public LinearLayout rootLayout;
    public ImageButton backButton;
    public RelativeLayout addMediaLayout;
    public TextView submitButton, hintText, headerText;
    public ImageView previewImage, progressView;
    /**
     * Last image URI handled; onActivityResult parks a picked URI here so
     * onRequestPermissionsResult can resume the crop once READ_EXTERNAL_STORAGE is granted.
     */
    public Uri mediaUri;
    public Intent launchIntent;
    /**
     * Empty encodedImage and fileExtension mean no image is set; the image loaders fill both only
     * after Glide has delivered the preview.
     */
    public String encodedImage = "", fileExtension = "", postId = "";
    public EditText captionInput;
    public String selectedGym;
    /**
     * Empty until onCategorySelected stores an id; it is sent with every submission as it stands,
     * empty or not.
     */
    public String categoryId = "";
    /**
     * Starts as an empty list object rather than null, so a category click opens the sheet with
     * it; only a null value makes the click fetch first.
     */
    public CommunityCategoryListDO categoryList=new CommunityCategoryListDO();
    public TextView categoryText;
    /**
     * Created only by showUploadProgress; the upload callbacks dismiss it, and onErrorEvent guards
     * the call with a try.
     */
    public ProgressDialog progressDialog;
    /**
     * videoPath is the untrimmed source given to VideoTrimmer and trimmedVideoPath is the
     * trimmer's result; a non-empty trimmedVideoPath is what marks a video post.
     */
    public String trimmedVideoPath="",videoPath="";
    /**
     * launchedFromShare is set when onCreate handles an ACTION_SEND intent; it chooses upload
     * versus return in submitOrReturnResult and is passed on as goBack2Home. pendingCategoryOpen
     * lets onCategoriesLoaded open the sheet after a fetch started by a click.
     */
    public boolean launchedFromShare=false,pendingCategoryOpen=false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_media:
            case R.id.image_preview:
                // Without permission the click only re-runs the permission request, so the user
                // has to tap again after granting it.
                if (permissionGranted) {

                    // With no trimmed video the picker opens at once; with one, the user first
                    // chooses between replacing the media and re-trimming the original videoPath.
                    if (trimmedVideoPath.equals("")) {
                        showMediaPicker();
                    } else {
                        CommonUtils.showConfirmDialogWithOptions(AddCommunityPostActivity.this,
                                "Select an option", "", "Change", "Edit Video",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Positive is "Change"; any other button re-opens the
                                        // trimmer on the untrimmed source, and its result comes
                                        // back under 8976.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            showMediaPicker();
                                        } else {
                                            Intent trimmerIntent = new Intent(AddCommunityPostActivity.this, VideoTrimmer.class);
                                            trimmerIntent.putExtra("VIDEO_PATH", videoPath);
                                            startActivityForResult(trimmerIntent, 8976);
                                        }
                                    }
                                }, true, true);

                    }
                } else {
                    requestMediaPermissions();
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // A post needs an image with an extension, a non-blank caption, or a trimmed video.
                // Because && binds tighter than ||, a caption alone passes the check even when no
                // image is set.
                if (!encodedImage.trim().equalsIgnoreCase("") && !fileExtension.trim().equalsIgnoreCase("")
                        || !captionInput.getText().toString().trim().equalsIgnoreCase("")
                        || !trimmedVideoPath.equals("")) {
                    AppLog.logError("Data "+ fileExtension +" "+captionInput.getText().toString() + " " + encodedImage);
                    // The extension is always sent as jpg, whatever fileExtension held before, and
                    // the retry in onErrorEvent later reuses this value.
                    fileExtension="jpg";
                    // One call covers both kinds of post, because submitPost itself switches to
                    // the video route when trimmedVideoPath is set.
                    submitPost(encodedImage, "jpg", captionInput.getText().toString().trim(),postId,categoryId);
                } else {
                    CommonUtils.showSnackbar(rootLayout, "Select an image or enter a message", Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.txt_category:
                // The sheet opens with whatever list is held, even the empty one from
                // construction; only a null list triggers a fetch, and the sheet then opens from
                // onCategoriesLoaded.
                if(categoryList!=null){
                    CategoryBottomSheet.newInstance(categoryList)
                            .show(getSupportFragmentManager(), "");
                } else {
                    fetchCategories();
                    pendingCategoryOpen=true;
                }
                break;

        }
    }
    @Override
    public void onCategorySelected(String catId, String catName) {
        // Only the id is kept for submission; the name is used for display alone.
        categoryId=catId;
        categoryText.setText(catName);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity_add_community_post);
        // View lookup, listeners, permission request and intent handling share one try, so an
        // exception at any step is logged and the rest of setup is skipped.
        try {
            rootLayout = findViewById(R.id.root_layout);
            RelativeLayout rootView = findViewById(R.id.main_root_view);
            backButton = findViewById(R.id.btn_back);
            submitButton = findViewById(R.id.btn_submit);
            NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
            addMediaLayout = findViewById(R.id.btn_add_media);
            previewImage = findViewById(R.id.image_preview);
            progressView = findViewById(R.id.image_play);
            hintText = findViewById(R.id.hint_txt);
            headerText = findViewById(R.id.header_text);
            captionInput = findViewById(R.id.caption_input);
            categoryText=findViewById(R.id.txt_category);
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            addMediaLayout.setOnClickListener(this);
            previewImage.setOnClickListener(this);
            progressView.setOnClickListener(this);
            categoryText.setOnClickListener(this);
            // The selector stays hidden until onCategoriesLoaded shows it, and onCreate starts
            // that fetch only when the community_status string resource is "1".
            CommonUtils.hideViews(categoryText);
            if(getResources().getString(R.string.community_status).equalsIgnoreCase("1")){
                fetchCategories();
            }
            CommonUtils.applyFontLight(this, submitButton);
            CommonUtils.applyFontMedium(this, headerText);
            // Asked on every creation; a denial finishes the activity from the listener's
            // callback.
            requestMediaPermissions();

            launchIntent = getIntent();

            // Any mode extra skips both the login check and share handling. Without one, a
            // logged-in trainer's gym selection is copied into CalculatorConstants.gymId and
            // selectedGym, with "no" as the default.
            if (launchIntent.getStringExtra("mode") == null) {
                if (AppPrefs.getInstance().getBoolean("TRAINER_LOGGED_IN", false)) {
                    CalculatorConstants.gymId=selectedGym= AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "no");

                    // Only ACTION_SEND with a MIME type counts as a share; other launches leave
                    // launchedFromShare false.
                    if (Intent.ACTION_SEND.equals(launchIntent.getAction()) && launchIntent.getType() != null) {
                        // text/ types match this first branch, so the video branch below is
                        // reached only for video/ types.
                        if (launchIntent.getType().startsWith("image/") || launchIntent.getType().startsWith("text/")) {
                            // Handle single image being sent

                            launchedFromShare=true;

                            if (launchIntent.getType().startsWith("image/")) {
                                CommonUtils.hideViews(hintText);
                                // Decoding and encoding run asynchronously, so encodedImage stays
                                // empty until Glide delivers the preview.
                                loadSharedImage(launchIntent);
                            }
                            // A caption from EXTRA_TEXT is applied for image and plain-text shares
                            // alike.
                            String sharedText = launchIntent.getStringExtra(Intent.EXTRA_TEXT);
                            if (sharedText != null) {
                                captionInput.setText(sharedText);
                            }

                        } else if (launchIntent.getType().startsWith("video/") || launchIntent.getType().startsWith("text/")) {
                            // Handle single video being sent
                            launchedFromShare=true;

                            if (launchIntent.getType().startsWith("video/")) {
                                CommonUtils.hideViews(hintText);
                                // Video shares are copied into storage and then sent to the
                                // trimmer; the caption still comes from EXTRA_TEXT below.
                                copySharedVideo(launchIntent);
                            }
                            String sharedText = launchIntent.getStringExtra(Intent.EXTRA_TEXT);
                            if (sharedText != null) {
                                captionInput.setText(sharedText);
                            }
                        }
                    }
                } else {
                    CommonUtils.showMessageToast(this, "Please login before uploading a post");
                    Intent intent = new Intent(AddCommunityPostActivity.this, SplashScreenActivity.class);
                    // The two flags are distinct bits, so adding them gives the same value as
                    // OR-ing them: the splash screen starts in a fresh task and this activity
                    // finishes.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled result, from any request, only hides the play icon and returns.
        if (resultCode == RESULT_CANCELED) {
            CommonUtils.hideViews(progressView);
            return;
        } else if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {

            // The chooser result is turned into a URI; if reading it needs storage permission, the
            // URI is parked in mediaUri and the crop resumes from onRequestPermissionsResult.
            Uri imageUri = CropImage.getPickImageResultUri(AddCommunityPostActivity.this, data);
            boolean requiresPermission = CropImage.isReadExternalStoragePermissionsRequired(AddCommunityPostActivity.this, imageUri);
            if (requiresPermission) {
                mediaUri=imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                startImageCrop(imageUri);
            }
        } else if (resultCode == RESULT_OK) {
            // The crop result. Picking an image clears any trimmed video, so the
            // two kinds of media never stay set together.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                Uri imageUri = CropImage.getActivityResult(data).getUri();

                trimmedVideoPath="";
                videoPath="";
                CommonUtils.hideViews(progressView);

                try {
                    // available() gives the bytes readable without blocking and is used here as
                    // the size; if opening fails the size stays 0 and the image is still loaded.
                    long imageFileSize=0;
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(imageUri);
                        if (inputStream != null) {
                            imageFileSize = inputStream.available();
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // 10 * 1024 * 1024 is 10485760 bytes; an image measured at 10485760 or more
                    // gets only the toast, though the video paths above are already cleared.
                    if (imageFileSize < 10 * 1024 * 1024) {
                        // Image size is less than 10 MB
                        loadImageFromUri(imageUri);
                    } else {
                        // Image size is 10 MB or more
                        Toast.makeText(AddCommunityPostActivity.this, "Image size must be less than 10 MB", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (requestCode == videoGalleryRequestCode) {
                // Gallery video: the icon is hidden here, and loadVideoFromIntent shows it again
                // once a path is found.
                CommonUtils.hideViews(progressView);
                loadVideoFromIntent(data);
            } else if (requestCode == videoCameraRequestCode) {
                CommonUtils.showViews(progressView);
                loadVideoFromIntent(data);
            } else if (requestCode == 8976) {
                // A null Intent means the trimmer returned without a path, so the screen keeps no
                // trimmed video and hides the play icon.
                if(data==null){
                    CommonUtils.hideViews(progressView);
                } else {
                    CommonUtils.showViews(progressView);
                    // The trimmer's path becomes trimmedVideoPath, Glide loads it as a bitmap into
                    // the preview through PostImageTarget, and the hint is hidden.
                    trimmedVideoPath = data.getStringExtra("VIDEO_PATH");
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                    // Sets the load model and marks it as set
                    requestBuilder.load(trimmedVideoPath);
                    requestBuilder.into(new PostImageTarget(AddCommunityPostActivity.this, previewImage));
                    CommonUtils.hideViews(hintText);
                }
            } else {
                // Reached for RESULT_OK under a request code this screen does not use.
                CommonUtils.showSnackbar(rootLayout, "Unknown Action", Snackbar.LENGTH_LONG);
            }
        } else {
            // Reached for any result code that is neither cancelled nor OK.
            CommonUtils.showSnackbar(rootLayout, "Something went wrong!", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress shown through CommonUtils so it does not stay up after the
        // activity is destroyed.
        CommonUtils.dismissProgress(AddCommunityPostActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the activity is stopped are not
        // delivered to the @Subscribe methods here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    public final void fetchCategories(){
        try {

            // Shows a blocking progress and sets this activity as communityView, so the loaded
            // list arrives in onCategoriesLoaded, which dismisses that progress.
            CommonUtils.showProgressWithMessage(AddCommunityPostActivity.this, "Please wait...", Boolean.TRUE);
            CommunityRepository repository = new CommunityRepository(AddCommunityPostActivity.this);
            repository.communityView = this;
            repository.loadCategories();


        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the crop parked by onActivityResult only when mediaUri is set and the first
        // result is a grant; any other outcome shows the cancellation toast.
        if (mediaUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop(mediaUri);
        }
        else {
            Toast.makeText(AddCommunityPostActivity.this,
                    "Cancelling, required permissions are not granted",
                    Toast.LENGTH_LONG).show();
        }
    }

    public final void submitPost(String avatar, String fileExt, String caption, String postId, String category) {
        try {
           // Video posts ignore the passed arguments and read the activity's fields in
           // submitOrReturnResult; all other posts show progress and go through addEditPost, after
           // which the screen waits for onSuccessEvent or onErrorEvent.
           if(!trimmedVideoPath.equals("")){
               submitOrReturnResult();
           } else{
               CommonUtils.showProgressWithMessage(AddCommunityPostActivity.this, "Please wait...", Boolean.TRUE);
               new CommunityRepository(AddCommunityPostActivity.this).addEditPost(avatar, fileExt, caption, postId, category);
           }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityPostListDO.AllPost post) {
        // Any AllPost event delivered while registered counts as success for this screen; the
        // dialog's button opens the timeline with launchedFromShare as goBack2Home and finishes
        // here.
        CommonUtils.dismissProgress(AddCommunityPostActivity.this);
        try {
            CommonUtils.showConfirmDialogWithOptions(AddCommunityPostActivity.this,
                    "Your post has been submitted for review. Once approved, your post will be visible to all members",
                    "Yay! Post Submitted",
                    "Ok",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(AddCommunityPostActivity.this, TimelinePostActivity.class);
                            intent.putExtra("goBack2Home",launchedFromShare);
                            startActivity(intent);
                            finish();
                        }
                    },
                    true, false);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are matched by class name, so ErrorResponse events meant for other screens are
        // ignored.
        if (errorResponse.getClassName().equals(AddCommunityPostActivity.this.getClass().getName())) {
            CommonUtils.dismissProgress(AddCommunityPostActivity.this);
            try {
                // progressDialog exists only after showUploadProgress, so the dismiss sits inside
                // a try.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            } catch (Exception e) {

            }
            // The retry action re-runs submitPost with the field values as they are at the moment
            // it is tapped.
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitPost(encodedImage, fileExtension, captionInput.getText().toString().trim(), postId, categoryId);
                }
            });
        }
    }

    public final void requestMediaPermissions() {
        // A grant sets permissionGranted; a denial shows a toast and finishes the activity, so the
        // screen cannot be used without the permissions.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                permissionGranted = true;
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(AddCommunityPostActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        // Android 13 and later use the media-specific read permissions, while older versions ask
        // for READ_EXTERNAL_STORAGE; both branches also need CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder permissionBuilder = TedPermission.with(AddCommunityPostActivity.this);
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
            );
            permissionBuilder.check();
        } else{
            TedPermission.Builder permissionBuilder = TedPermission.with(AddCommunityPostActivity.this);
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            );
            permissionBuilder.check();
        }
    }

    public final void loadSharedImage(Intent intent) {
    // Decodes the shared stream URI, lets Glide load the same URI into the preview, and only when
    // that load is ready encodes the decoded bitmap as JPEG quality 100 to Base64 in encodedImage.
    if(intent.getParcelableExtra(Intent.EXTRA_STREAM)!=null){
        try {
            mediaUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            try {
                Bitmap bitmap;
                // Up to API 28 the bitmap is scaled to exactly 350 x 350 whatever its aspect
                // ratio, so a 1200 x 800 image is stretched; from API 29 ImageDecoder keeps its
                // full 1200 x 800 size.
                if (android.os.Build.VERSION.SDK_INT <= 28) {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mediaUri);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 350, 350, true);
                } else {
                    ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), mediaUri);
                    try {
                        bitmap = ImageDecoder.decodeBitmap(source);
                    } catch (IOException e) {
                        e.printStackTrace();
                        CommonUtils.showErrorToast(AddCommunityPostActivity.this, e.getLocalizedMessage());
                        // A decode failure returns before Glide starts, so encodedImage keeps its
                        // earlier value.
                        return;
                    }
                }
                // Copied to a final local so the anonymous Glide target can read it.
                final Bitmap finalBitmap = bitmap;
                Glide.with(AddCommunityPostActivity.this)
                        .asBitmap()
                        .load(mediaUri)
                        .into(new BitmapImageViewTarget(previewImage) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] imageBytes = baos.toByteArray();
                                    // Base64.DEFAULT inserts line breaks into the encoded string.
                                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    fileExtension = "jpg";
                                    System.out.println("url1-----" + encodedImage);
                                    // Replaces the image Glide just drew with the decoded bitmap,
                                    // so the preview shows the same pixels that were encoded.
                                    previewImage.setImageBitmap(finalBitmap);
                                } catch (Exception e) {
                                    AppLog.logError(e.getLocalizedMessage());
                                    CommonUtils.showErrorToast(AddCommunityPostActivity.this, e.getLocalizedMessage());
                                }
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.showErrorToast(AddCommunityPostActivity.this, e.getLocalizedMessage());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }else{
        // With no EXTRA_STREAM only an error toast appears; onCreate still applies any EXTRA_TEXT
        // caption.
        CommonUtils.showErrorToast(AddCommunityPostActivity.this, "something went wrong");
    }
    }

    public final void showMediaPicker() {

        // Two-level choice. Photo results return under the cropper's
        // PICK_IMAGE_CHOOSER_REQUEST_CODE, and the video source is left to
        // VideoSourceDialogListener.
        CommonUtils.showConfirmDialogWithOptions(AddCommunityPostActivity.this,
                "Select an option", "Add Post", "Video", "Photo",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positive is "Video", which opens a second gallery or camera choice.
                        // Negative is "Photo", which opens the image picker.
                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            CommonUtils.showConfirmDialogWithOptions(AddCommunityPostActivity.this,
                                    "Select an option", "Add Post", "Gallery", "Camera",
                                    new VideoSourceDialogListener(AddCommunityPostActivity.this), true, true);
                        } else {
                            startActivityForResult(CropImage.getPickImageChooserIntent(AddCommunityPostActivity.this), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);

                        }
                    }
                }, true, true);

    }

    public final void loadImageFromUri(Uri imageUri) {
        // Same decode-then-Glide flow as loadSharedImage, but for cropped images and with JPEG
        // quality 60 instead of 100, which gives a smaller Base64 payload.
        try {
            mediaUri = imageUri;
            try {
                Bitmap bitmap;
                if (Build.VERSION.SDK_INT <= 28) {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 350, 350, true);
                } else {
                    ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), imageUri);
                    try {
                        bitmap = ImageDecoder.decodeBitmap(source);
                    } catch (IOException e) {
                        e.printStackTrace();
                        CommonUtils.showErrorToast(AddCommunityPostActivity.this, e.getLocalizedMessage());
                        return;
                    }
                }
                final Bitmap finalBitmap = bitmap;
                RequestBuilder<Bitmap> requestBuilder = Glide.with(AddCommunityPostActivity.this).asBitmap();
                // Sets the load model and marks it as set
                requestBuilder.load(imageUri);
                requestBuilder.into(new BitmapImageViewTarget(previewImage) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                                    byte[] imageBytes = baos.toByteArray();
                                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    fileExtension = "jpg";
                                    System.out.println("url2-----" + encodedImage);
                                    previewImage.setImageBitmap(finalBitmap);
                                } catch (Exception e) {
                                    AppLog.logError(e.getLocalizedMessage());
                                    CommonUtils.showErrorToast(AddCommunityPostActivity.this, e.getLocalizedMessage());
                                }
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.showErrorToast(AddCommunityPostActivity.this, e.getLocalizedMessage());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void loadVideoFromIntent(Intent data) {
        // Resolves the picked video's content URI to a file path through the DATA column, which
        // MediaStore shares across media types under the same name.
        Uri selectedVideoUri = data.getData();
        String[] filePath = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedVideoUri, filePath, null, null, null);
        String videoFilePath = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            videoFilePath = cursor.getString(columnIndex);
        }

        // If no cursor or no path comes back, videoPath becomes null and the trimmer is not
        // started.
        videoPath=videoFilePath;
        if (videoPath != null) {
            CommonUtils.showViews(progressView);
            Intent trimmerIntent = new Intent(AddCommunityPostActivity.this, VideoTrimmer.class);
            trimmerIntent.putExtra("VIDEO_PATH", videoPath);
            // The trimmer's result returns under 8976, where trimmedVideoPath is set.
            startActivityForResult(trimmerIntent, 8976);
        }
    }
    public final void copySharedVideo(Intent intent){
        // Takes the last path segment of the shared URI as a file name, keeps it only if it stays
        // inside externalStorageDir, copies the stream there, and sends the copy to the trimmer
        // flagged isFromOtherApp.
        Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

        // Extract the video file name
        String videoFileName = null;
        if (videoUri != null) {
            String videoPath = videoUri.getPath();
            // For a URI path /external/video/media/42 the name becomes "42"; a path ending in '/'
            // gives an empty name, which TextUtils.isEmpty then treats like no name.
            int lastSlashIndex = videoPath.lastIndexOf('/');
            if (lastSlashIndex != -1) {
                videoFileName = videoPath.substring(lastSlashIndex + 1);
            }
        }
        // A name such as ".." resolves outside the directory once canonicalised, so it is dropped
        // and nothing is copied.
        if (!TextUtils.isEmpty(videoFileName)
                && !isInsideDirectory(externalStorageDir, new File(externalStorageDir + File.separator + videoFileName))) {
            videoFileName = null;
        }
        String copiedVideoPath = null;
        if (!TextUtils.isEmpty(videoFileName)) {
            // Save the video in the external storage directory
            File destinationFile = new File(externalStorageDir + File.separator + videoFileName);

            OutputStream outputStream = null;
            InputStream inputStream = null;

            FileOutputStream fos = null;
            try {
                // Create the directory if it doesn't exist
                File directory = new File(String.valueOf(externalStorageDir));
                // The storage directory is created when it is missing, before the copy below
                // writes into it.
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // Creates an empty file in the directory
                File testFile = new File(directory, "VID_" + System.currentTimeMillis() + ".mp4");
                fos = new FileOutputStream(testFile);
            } catch (Exception e){
            }
            finally {
                try {
                    if (fos != null) {
                        fos.close(); // Close the FileOutputStream
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The copy runs only if the content stream opens; IOUtils.copy moves the whole
                // stream into the destination file.
                inputStream = getContentResolver().openInputStream(videoUri);
                if (inputStream != null) {
                    outputStream = new FileOutputStream(destinationFile);
                    IOUtils.copy(inputStream, outputStream);
                    inputStream.close();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The destination path is returned whenever a name was kept, even if the copy above
            // threw.
            copiedVideoPath = destinationFile.getAbsolutePath();
        }
        // A null path, from a missing or rejected name, skips the trimmer entirely.
        videoPath=copiedVideoPath;
        if (videoPath != null) {
            CommonUtils.showViews(progressView);
            Intent trimmerIntent = new Intent(AddCommunityPostActivity.this, VideoTrimmer.class);
            trimmerIntent.putExtra("isFromOtherApp",true);
            trimmerIntent.putExtra("VIDEO_PATH", videoPath);
            startActivityForResult(trimmerIntent, 8976);
        }
    }
    /**
     * Compares canonical paths, which resolves ".." and symbolic links, and requires the base plus
     * a separator as prefix, so /data/base matches /data/base/a.mp4 but not /data/base2/a.mp4; a
     * canonicalisation failure counts as outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    @Override
    public void onProgress(int progress) {
        // ProgressRequestBody reports an int percentage; for example 42 shows "Uploading post...
        // 42 %".
        progressDialog.setMessage("Uploading post... "+progress+" %");
    }
    public final void showUploadProgress(String message) {

        try {

            // Each call builds a new dialog and replaces the field; it cannot be cancelled, so
            // only the upload callbacks close it.
            progressDialog = new ProgressDialog(AddCommunityPostActivity.this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
    public final void startImageCrop(Uri uri) {
        // The crop starts from the given URI, with the guidelines turned off and the crop button
        // relabelled "Next".
        CropImage.ActivityBuilder builder = CropImage.activity(uri);

        builder.setCropMenuCropButtonTitle("Next");
        builder.setActivityTitle("Crop Image");
        builder.setGuidelines(CropImageView.Guidelines.OFF);
        builder.setMultiTouchEnabled(false);
        builder.setFixAspectRatio(false);
        builder.setAutoZoomEnabled(true);

        // The cropped result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE, where
        // onActivityResult checks its size and loads it.
        startActivityForResult(builder.getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
    public final void submitOrReturnResult() {
        // Shared launches upload the trimmed file from here; otherwise the post details are
        // returned to the calling activity in the result Intent and this screen finishes.
        if(launchedFromShare){
            try {
                File file = new File(trimmedVideoPath);
                ProgressRequestBody requestBody = new ProgressRequestBody(file, "video/*", this);
                // "PostVideo" is the form field name the upload is sent under. The file part is
                // streamed through ProgressRequestBody, which reports progress back to
                // onProgress.
                MultipartBody.Part multiPartBody = MultipartBody.Part.createFormData("PostVideo", file.getName(), requestBody);
                CommunityRepository repository = new CommunityRepository(this);
                // postView is set so the repository can call back into this activity's
                // PostListener methods.
                repository.postView=this;
                repository.addPostVideo(encodedImage, fileExtension, captionInput.getText().toString().trim(), multiPartBody, categoryId);

                // The dialog is created after the upload starts. onProgress, onPostsLoaded,
                // onLoadFailed and onLoadComplete all use progressDialog, so they rely on it
                // having been created here.
                showUploadProgress("Uploading Post... 1%");

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        } else{
            try {
                Intent intent = new Intent();
                // These are the extra keys the caller reads; after a submit click, the extension
                // value is "jpg" because onClick sets it before calling submitPost.
                intent.putExtra("trimmedVideoPath", trimmedVideoPath);
                intent.putExtra("extension", fileExtension);
                intent.putExtra("caption", captionInput.getText().toString().trim());
                intent.putExtra("postId", postId);
                intent.putExtra("categoryId", categoryId);

                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
    }
    }

    @Override
    public void onCategoriesLoaded(CommunityCategoryListDO categoryListDO) {
        // Dismisses the progress from fetchCategories, shows the selector and stores the list; the
        // sheet opens only if a click was waiting, and the flag is cleared either way.
        CommonUtils.dismissProgress(AddCommunityPostActivity.this);
        try {
            CommonUtils.showViews(categoryText);
            categoryList = categoryListDO;
            if (pendingCategoryOpen){
                CategoryBottomSheet.newInstance(categoryListDO)
                        .show(getSupportFragmentManager(), "");
            }
            pendingCategoryOpen=false;

        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }
    @Override
    public void onPostsLoaded(CommunityPostListDO.AllPost post) {
        // Success path for the shared-video upload: it closes the upload dialog and then shows the
        // same submitted dialog and timeline hand-off as onSuccessEvent.
        progressDialog.dismiss();
        CommonUtils.showConfirmDialogWithOptions(AddCommunityPostActivity.this,
                "Your post has been submitted for review. Once approved, your post will be visible to all members",
                "Yay! Post Submitted",
                "Ok",
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AddCommunityPostActivity.this, TimelinePostActivity.class);
                        intent.putExtra("goBack2Home", launchedFromShare);
                        startActivity(intent);
                        finish();
                    }
                },
                true, false);
    }
    @Override
    public void onLoadFailed() {
        // Upload failure: the Ok button finishes the screen, so the caption and media chosen here
        // are discarded.
        progressDialog.dismiss();
        CommonUtils.showConfirmDialog(AddCommunityPostActivity.this,
                "Failed to Upload", "Failed", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }
    @Override
    public void onProfileLoaded(ClientProfileDO clientProfileDO) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPostListLoaded(CommunityPostListDO allPostListDO) {

    }

    @Override
    public void onLoadComplete() {
        // Treated as a cancelled upload: the upload dialog closes, and the Ok button of the
        // cancelled dialog finishes the screen.
        progressDialog.dismiss();
        CommonUtils.showConfirmDialog(AddCommunityPostActivity.this,
                "Upload Cancelled", "Cancelled", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }
}
