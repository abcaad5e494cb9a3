/*
 * Runs a screen that creates or edits a diary entry: it shows text fields, an optional image,
 * video or file attachment, and a submit button. onCreate reads the intent extras ("checkInId",
 * "customerUserId", "diaryType", "mode", "diaryData") and sets the title, hints and field
 * visibility from the type string. In edit mode it then calls populateDiary to fill the fields and
 * link strings from the Diary. onActivityResult records the picked content Uri in mediaUri and in
 * exactly one of imageUrl, videoUrl or pdfUrl. On submit, a picked Uri is first uploaded to
 * Firebase Storage; otherwise submitDiary sends all fields to DiaryService, whose callbacks land
 * in onDiaryAdded or onError.
 */
package com.elsaro.trainerapp.view.dashboard.diary;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.model.diary.DiaryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.viewmodel.diary.bo.DiaryService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * Acts as its own click listener and as the DiaryService listener, so every service call made by
 * submitDiary reports back into the callbacks of this class.
 */
public class AddDiaryActivity extends AppCompatActivity implements View.OnClickListener, DiaryService.DiaryListener, DiaryService.AddDiaryListener {

    public static final File externalStorageDir = Environment.getExternalStorageDirectory();

    //Views
    public LinearLayout contentLayout, fileLayout;
    public ImageButton backButton;
    public TextView titleText;
    public RelativeLayout imageContainer;
    public ImageView mainImage, playButton, fileIcon, addMediaButton;
    public TextInputLayout nameLayout;
    public EditText nameInput;
    public TextInputLayout notesLayout;
    public EditText notesInput;
    public TextView fileInfoText;
    //Consultation BCA
    public TextInputLayout dietRecallLayout, signsLayout, foodLayout, medicalLayout, miscLayout;
    public EditText dietRecallInput, signsInput, foodInput, medicalInput, miscInput;
    public Button submitButton;
    //Vars
    public String diaryId = "", imageUrl = "", videoUrl = "", originalNote = "", noteChanged = "", diaryDate = "", checkInId = "", customerUserId = "", diaryType = "";
    public Diary diary;
    /**
     * Content Uri of the attachment picked in onActivityResult. A non-empty value at submit time
     * sends the flow through the Storage upload instead of straight to submitDiary.
     * loadImagePreview clears it if the preview fails.
     */
    public Uri mediaUri;

    //Consultation BCA
    public String dietRecall = "", signSymptoms = "", foodAllowed = "", medicalReport = "", miscNotes = "";

    public StorageReference storageReference;

    //File
    public String fileExtension = "", filePath, pdfUrl = "";
    public Uri selectedFileUri;
    /**
     * When true, tapping any media view opens showFileChooser (file or image/video) instead of the
     * permission request.
     */
    public boolean useFilePicker = false;
    /**
     * Request code passed by the "File" choice in showFileChooser. onActivityResult treats only
     * this code as a document pick; every other code goes to the image/video branch.
     */
    public int fileRequestCode = 5555;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diary);

        // All setup runs in one try, so an exception logs its message and skips every later step,
        // such as the listeners, hints or diary population.
        try {
            contentLayout = findViewById(R.id.content_layout);
            LinearLayout toolbar = findViewById(R.id.toolbar);
            backButton = findViewById(R.id.back_button);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.title_text_view);
            imageContainer = findViewById(R.id.image_container_parent);
            mainImage = findViewById(R.id.main_image_view);
            playButton = findViewById(R.id.play_button);
            nameLayout = findViewById(R.id.name_text_input_layout);
            nameInput = findViewById(R.id.name_edit_text);
            notesLayout = findViewById(R.id.description_text_input_layout);
            notesInput = findViewById(R.id.description_edit_text);
            fileLayout = findViewById(R.id.file_layout);
            fileIcon = findViewById(R.id.file_icon_image_view);
            fileInfoText = findViewById(R.id.file_message_text_view);
            addMediaButton = findViewById(R.id.add_button);

            dietRecallLayout = findViewById(R.id.diet_recall_layout);
            dietRecallInput = findViewById(R.id.diet_recall_edit_text);
            signsLayout = findViewById(R.id.signs_layout);
            signsInput = findViewById(R.id.signs_edit_text);
            foodLayout = findViewById(R.id.food_layout);
            foodInput = findViewById(R.id.food_edit_text);
            medicalLayout = findViewById(R.id.medical_layout);
            medicalInput = findViewById(R.id.medical_edit_text);
            miscLayout = findViewById(R.id.random_layout);
            miscInput = findViewById(R.id.random_edit_text);
            submitButton = findViewById(R.id.submit_button);

            //Analytics
            FirebaseAnalytics.getInstance(this);
            // The root reference is kept so that onClick can create a uniquely named child object
            // for each upload.
            FirebaseStorage storage = FirebaseStorage.getInstance();
            storageReference = storage.getReference();

            //Listeners
            backButton.setOnClickListener(this);
            imageContainer.setOnClickListener(this);
            mainImage.setOnClickListener(this);
            playButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            addMediaButton.setOnClickListener(this);

            // The play button and the file row start hidden; only a video preview or a document
            // pick shows them again.
            CommonUtils.hideViews(playButton, fileLayout);

            //Intent Data
            if (getIntent().getStringExtra("checkInId") != null && !getIntent().getStringExtra("checkInId").equalsIgnoreCase(""))
                checkInId = getIntent().getStringExtra("checkInId");
            if (getIntent().getStringExtra("customerUserId") != null && !getIntent().getStringExtra("customerUserId").equalsIgnoreCase(""))
                customerUserId = getIntent().getStringExtra("customerUserId");
            if (getIntent().getStringExtra("diaryType") != null && !getIntent().getStringExtra("diaryType").equalsIgnoreCase(""))
                diaryType = getIntent().getStringExtra("diaryType");

            // Only these three types get the "Add" title; any other type keeps the title from the
            // layout.
            if (!diaryType.equalsIgnoreCase(""))
                if (diaryType.equals("BCA") || diaryType.equals("PSYCHOLOGY") || diaryType.equals("PHYSIOTHERAPY"))
                    titleText.setText("Add");

            // A non-null "mode" extra that does not equal "" marks edit mode. The same test is
            // repeated in onClick to choose how the date and noteChanged are derived.
            if (getIntent().getSerializableExtra("mode") != null && !getIntent().getSerializableExtra("mode").equals("")) {
                if (!diaryType.equalsIgnoreCase(""))
                    if (diaryType.equals("BCA"))
                        titleText.setText("Edit");
                    else
                        titleText.setText(getResources().getString(R.string.edit_diary));
                else
                    titleText.setText(getResources().getString(R.string.edit_diary));

                // Turns off media taps in edit mode so the existing attachment can't be replaced.
                // populateDiary turns them back on when the diary has no media, and for the
                // specialised types.
                imageContainer.setClickable(false);
                mainImage.setClickable(false);
                playButton.setClickable(false);
            }

            // The same five input fields are reused with different hints per type. For example,
            // PSYCHOLOGY relabels three of them, and the food and misc fields are hidden below.
            if (diaryType.equals("PSYCHOLOGY")) {
                dietRecallLayout.setHint(getResources().getString(R.string.last_session));
                signsLayout.setHint(getResources().getString(R.string.current_mood));
                medicalLayout.setHint(getResources().getString(R.string.progress_notes));
            } else if (diaryType.equals("PHYSIOTHERAPY")) {
                dietRecallLayout.setHint(getResources().getString(R.string.previous_session));
                signsLayout.setHint(getResources().getString(R.string.current_pain));
                medicalLayout.setHint(getResources().getString(R.string.current_mood));
                miscLayout.setHint(getResources().getString(R.string.progress_notes));
            }

            // CHECK TO SHOW/HIDE THE LAYOUTS
            if (diaryType.equalsIgnoreCase("CONSULTATION_NOTES")) {
                CommonUtils.hideViews(notesLayout);
                CommonUtils.showViews(dietRecallLayout, signsLayout, foodLayout, medicalLayout, miscLayout);
            } else if (diaryType.equals("PSYCHOLOGY")) {
                CommonUtils.showViews(dietRecallLayout, signsLayout, medicalLayout);
                CommonUtils.hideViews(nameLayout, notesLayout, foodLayout, miscLayout);
            } else if (diaryType.equals("PHYSIOTHERAPY")) {
                CommonUtils.showViews(dietRecallLayout, signsLayout, medicalLayout, miscLayout);
                CommonUtils.hideViews(nameLayout, notesLayout, foodLayout);
            } else {
                CommonUtils.showViews(notesLayout);
                CommonUtils.hideViews(dietRecallLayout, signsLayout, foodLayout, medicalLayout, miscLayout);
            }

            //Diary Data
            if (getIntent().getSerializableExtra("diaryData") != null) {
                diary = (Diary) getIntent().getSerializableExtra("diaryData");
                populateDiary();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View view) {
        // All media views share one case, so a tap on the container, the image, the play icon or
        // the add button starts the same pick flow.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.image_container_parent:
            case R.id.main_image_view:
            case R.id.play_button:
            case R.id.add_button:
                if (useFilePicker) {
                    showFileChooser();
                } else
                    try {
                        // The listener gets this activity and is passed to TedPermission as the
                        // callback for the permission check.
                        ImagePermissionListener permissionListener = new ImagePermissionListener(this);

                        // Android 13 (TIRAMISU) replaced the broad storage read permission with
                        // separate image and video permissions. Older versions ask for
                        // READ_EXTERNAL_STORAGE instead; both branches also ask for CAMERA.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);
                            permissionBuilder.setPermissionListener(permissionListener);
                            permissionBuilder.setDeniedTitle("Permission denied");
                            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                            permissionBuilder.setGotoSettingButtonText("Go To Settings");
                            permissionBuilder.setPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
                            permissionBuilder.check();
                        } else {
                            com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);
                            permissionBuilder.setPermissionListener(permissionListener);
                            permissionBuilder.setDeniedTitle("Permission denied");
                            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                            permissionBuilder.setGotoSettingButtonText("Go To Settings");
                            permissionBuilder.setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
                            permissionBuilder.check();
                        }
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                break;
            case R.id.submit_button:
                // The text of all five fields is read even when they are hidden. A hidden field
                // sends whatever populateDiary put in it, or "".
                dietRecall = dietRecallInput.getText().toString();
                signSymptoms = signsInput.getText().toString();
                foodAllowed = foodInput.getText().toString();
                medicalReport = medicalInput.getText().toString();
                miscNotes = miscInput.getText().toString();

                // Edit mode: noteChanged is "1" only when the notes text differs from
                // originalNote, ignoring case. For example, "Leg day" edited to "leg day" still
                // gives "0".
                if (getIntent().getSerializableExtra("mode") != null && !getIntent().getSerializableExtra("mode").equals("")) {
                    if (!originalNote.equalsIgnoreCase(notesInput.getText().toString()))
                        noteChanged = "1";
                    else noteChanged = "0";

                    // This assumes that diary was set from the "diaryData" extra whenever "mode"
                    // is given.
                    if (diary.getDate() != null && !diary.getDate().equalsIgnoreCase("")) {
                        try {
                            // Converts the stored day-month-year text into year-month-day form. If
                            // parsing throws, the exception is swallowed and diaryDate keeps its
                            // earlier value ("" on a first submit).
                            diaryDate = CommonUtils.formatDate(CommonUtils.parseDate(diary.getDate(), "dd-MM-yyyy"), "yyyy-MM-dd");
                        } catch (Exception e) {

                        }
                    } else
                        diaryDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
                } else {
                    // New entry: any non-empty note counts as changed, and the date is always
                    // today.
                    if (TextUtils.isEmpty(notesInput.getText().toString()))
                        noteChanged = "0";
                    else
                        noteChanged = "1";

                    diaryDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
                }

                // Rejects the submit only when nothing at all is present: no picked Uri, no text
                // in any field, and no link. In edit mode an existing link alone is enough to
                // pass.
                if ((mediaUri == null || mediaUri.toString().equalsIgnoreCase("")) &&
                        nameInput.getText().toString().equalsIgnoreCase("") &&
                        notesInput.getText().toString().equalsIgnoreCase("") &&
                        dietRecall.equalsIgnoreCase("") &&
                        signSymptoms.equalsIgnoreCase("") &&
                        foodAllowed.equalsIgnoreCase("") &&
                        medicalReport.equalsIgnoreCase("") &&
                        miscNotes.equalsIgnoreCase("") &&
                        imageUrl.equalsIgnoreCase("") &&
                        videoUrl.equalsIgnoreCase("") &&
                        pdfUrl.equalsIgnoreCase("")) {

                    CommonUtils.showErrorToast(this, "Please enter some data");
                } else {
                    // A picked attachment is uploaded first. With no pick, submitDiary runs at
                    // once using the existing link strings.
                    if (mediaUri != null && !mediaUri.toString().equalsIgnoreCase("")) {

                        try {
                            if (mediaUri != null) {
                                // The progress dialog stays up past this method; the service
                                // callbacks below dismiss it.
                                CommonUtils.showProgressWithMessage(this, "Uploading...", true);
                                StorageReference rootReference = storageReference;
                                // The object name joins a fixed prefix, the TRAINER_NAME pref
                                // (default "0"), the current millis and the extension. For
                                // example, with no stored name and a JPEG pick it becomes
                                // "challenge/0_" + millis + ".jpg", so repeated uploads never
                                // share a name.
                                String childName = "challenge/" + AppPrefs.getInstance().getString("TRAINER_NAME", "0") + "_" + System.currentTimeMillis() + "." + getFileExtension(mediaUri);

                                // Builds the child reference and starts the file upload on it
                                StorageReference childReference = rootReference.child(childName);
                                UploadTask uploadTask = childReference.putFile(mediaUri);

                                // The completion listener gets this activity and the exact child
                                // reference that was written to.
                                ImageUploadListener listener = new ImageUploadListener(this, childReference);
                                uploadTask.addOnCompleteListener(listener);

                                // The failure listener is given this activity twice, as its first
                                // and its second argument.
                                UploadFailureListener listener1 = new UploadFailureListener(this, this);
                                uploadTask.addOnFailureListener(listener1);

                            } else {
                                CommonUtils.showAlert(this, "File not found", "Error");
                            }
                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }
                    } else {
                        submitDiary();
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick leaves the previous attachment and link
        // strings as they were.
        if (resultCode == RESULT_OK) {
            try {
                // mediaUri is set before the branch for every request code. If data is null, the
                // exception ends up in the outer catch and only a log line results.
                mediaUri = data.getData();
                try {
                    // Document branch: the image preview is swapped for the file row, and pdfUrl
                    // takes the local Uri string for any file type, not only PDFs.
                    if (requestCode == fileRequestCode) {
                        try {
                            CommonUtils.hideViews(playButton, mainImage);
                            CommonUtils.showViews(fileLayout);
                            selectedFileUri = data.getData();
                            mediaUri = selectedFileUri;
                            pdfUrl = String.valueOf(selectedFileUri);
                            try {
                                // The content is copied into the cache only to read its size. The
                                // copy is deleted right after it is measured, so filePath names a
                                // file that no longer exists.
                                filePath = copyUriToFile(AddDiaryActivity.this, selectedFileUri);
                                File file = new File(filePath);
                                String fileName = getFileName(selectedFileUri);
                                String fileSize = formatFileSize(file);
                                file.delete();
                                // The icon choice depends on the MIME-derived extension: only
                                // "pdf" gets the PDF icon, and everything else gets the generic
                                // file icon.
                                fileExtension = getFileExtension(selectedFileUri);

                                if (fileExtension.equalsIgnoreCase("pdf"))
                                    fileIcon.setImageResource(R.drawable.ic_baseline_pdf_24);
                                else
                                    fileIcon.setImageResource(R.drawable.ic_file_download_24px);

                                // The row shows the cache path and the size text, for example
                                // "/…/cache/plan.pdf  12.5 KB".
                                fileInfoText.setText(filePath + "  " + fileSize);

                            } catch (Exception e) {
                                Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // The MIME type comes from the result intent when it has one, and from the
                        // ContentResolver otherwise. Any type not containing "image" is treated as
                        // a video.
                        if (data.getType() != null) {
                            if (data.getType().contains("image")) {
                                CommonUtils.hideViews(playButton, fileLayout);
                                // Images are decoded into a full Bitmap immediately and shown
                                // without the play icon.
                                Bitmap selectedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mediaUri);
                                mainImage.setImageBitmap(selectedImage);
                                imageUrl = String.valueOf(mediaUri);
                                videoUrl = "";
                                pdfUrl = "";
                            } else {
                                // For videos, Glide renders a still frame, and the play icon
                                // appears only once that frame is ready.
                                loadImagePreview(mediaUri.toString());
                                imageUrl = "";
                                videoUrl = String.valueOf(mediaUri);
                                pdfUrl = "";
                            }

                        } else {

                            // If the resolver reports no type either, mediaUri is still set but no
                            // preview is shown and no link string changes.
                            String mimeType = this.getContentResolver().getType(mediaUri);
                            if (mimeType != null) {
                                if (mimeType.contains("image")) {
                                    CommonUtils.hideViews(playButton, fileLayout);
                                    Bitmap selectedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mediaUri);
                                    mainImage.setImageBitmap(selectedImage);
                                    imageUrl = String.valueOf(mediaUri);
                                    videoUrl = "";
                                    pdfUrl = "";
                                } else {
                                    loadImagePreview(mediaUri.toString());
                                    imageUrl = "";
                                    videoUrl = String.valueOf(mediaUri);
                                    pdfUrl = "";
                                }
                            }
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Required by DiaryService.DiaryListener; this screen never loads a list, so the method does
     * nothing.
     */
    @Override
    public void onDiaryLoaded(DiaryListDO diaryListDO) {

    }

    @Override
    public void onDiaryAddedBroadcast(BaseResponseDO baseResponse) {
        // Closes the screen without a dialog, unlike onDiaryAdded.
        CommonUtils.dismissProgress(this);
        finish();
    }

    @Override
    public void onDiaryAdded(BaseResponseDO baseResponse) {
        // The progress dialog is dismissed before the confirmation dialog opens, so the two are
        // never shown together.
        CommonUtils.dismissProgress(this);
        try {
            String updateMsg = "", addMsg = "";
            // BCA entries get fixed English messages; every other type, and no type, uses the
            // string resources.
            if (!diaryType.equalsIgnoreCase("")) {
                if (diaryType.equals("BCA")) {
                    updateMsg = "Updated successfully";
                    addMsg = "Added successfully";
                } else {
                    updateMsg = getResources().getString(R.string.diary_update_success_message);
                    addMsg = getResources().getString(R.string.diary_add_success_message);
                }
            } else {
                updateMsg = getResources().getString(R.string.diary_update_success_message);
                addMsg = getResources().getString(R.string.diary_add_success_message);
            }

            // An existing diary has an id; a new one has none
            CommonUtils.showConfirmDialog(this, diaryId != null && !diaryId.equalsIgnoreCase("") ? updateMsg : addMsg, "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The activity finishes only when the dialog button is tapped.
                    finish();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String s) {
        // Dismisses the progress from either submitDiary or the upload, whichever call failed.
        CommonUtils.dismissProgress(this);

        try {
            CommonUtils.showSnackbarWithAction(contentLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry sends the fields exactly as they stand now. It calls submitDiary
                    // directly, so the upload branch in onClick is not run again.
                    submitDiary();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    //FUNCTIONS

    public final void submitDiary() {
        try {
            // Each call builds a new DiaryService and points its listener at this activity, so the
            // result comes back through onDiaryAdded or onError.
            CommonUtils.showProgress(this);

            DiaryService diaryService = new DiaryService(this);
            diaryService.listener = this;
            // The arguments are positional, and the service receives whatever the link strings
            // hold at this moment: an existing link, or the local Uri string stored by
            // onActivityResult.
            diaryService.addDiaryNote(diaryId, imageUrl, videoUrl, pdfUrl, nameInput.getText().toString(), notesInput.getText().toString(), diaryDate, noteChanged, checkInId, customerUserId, dietRecall, signSymptoms, foodAllowed, medicalReport, miscNotes, diaryType);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Glide loads the Uri as a Bitmap into mainImage asynchronously; this method returns before
     * the frame arrives.
     */
    public final void loadImagePreview(String url) {
        try {
            RequestBuilder<Bitmap> glide = Glide.with(this).asBitmap().load(url);

            glide.into(new BitmapImageViewTarget(mainImage) {
                @Override
                public void onResourceReady(Bitmap result, Transition<? super Bitmap> transition) {
                    // The super call already sets the bitmap; the explicit set below repeats it
                    // after the play icon is shown.
                    super.onResourceReady(result, transition);
                    try {
                        CommonUtils.showViews(playButton);
                        mainImage.setImageBitmap(result);
                    } catch (Exception e) {
                        // If showing the frame throws, the placeholder image returns and mediaUri
                        // is cleared. A later submit then skips the upload.
                        CommonUtils.hideViews(playButton);
                        mainImage.setImageResource(R.drawable.doumbell_image);
                        mediaUri = null;
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Maps the ContentResolver MIME type to an extension; for example "video/mp4" gives "mp4" and
     * "image/jpeg" gives "jpg".
     */
    public String getFileExtension(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = mime.getExtensionFromMimeType(contentResolver.getType(uri));

        // An unknown type falls back to "mp4" when a video link is already set, and to "png"
        // otherwise. Because of this, the Storage name always gets some extension.
        if (ext == null)
            if (videoUrl != null && !videoUrl.equalsIgnoreCase(""))
                ext = "mp4";
            else
                ext = "png";

        return ext;
    }

    /**
     * Returns bytes; for a directory it adds up every child recursively, and for a file it uses
     * length().
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                size += getFileSize(child);
            }
        } else {
            size = file.length();
        }
        return size; // in bytes
    }

    public static String formatFileSize(File file) {
        // The byte count is divided by 1000 for KB but by 1024 again for MB, and the result is not
        // rounded. For example, 1,234 bytes gives "1.234 KB", and 2,048,000 bytes gives 2048.0 KB,
        // then "2.0 MB".
        double size = getFileSize(file) / 1000.0; // in KB
        if (size >= 1024) {
            size /= 1024.0; // in MB
            return size + " MB";
        } else {
            return size + " KB";
        }
    }

    /**
     * Takes the last segment of the Uri path, for example "/external/images/media/42" gives "42".
     * A null Uri, or a path with no '/', gives null.
     */
    public final String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Copies the Uri content into the app cache under the name from getFileName and returns its
     * absolute path. It returns null only when there is no name.
     */
    public final String copyUriToFile(Context context, Uri uri) {
        String fileName = getFileName(uri);
        String storageDir = String.valueOf(context.getCacheDir());

        if (TextUtils.isEmpty(fileName))
            return null;

        File outputFile = new File(storageDir + File.separator + fileName);

        // Creates the target directory and an empty target file before copying
        try {
            // Ensures the cache directory exists and creates an empty file at the same path as
            // outputFile before the real copy. Errors in this step are ignored.
            File newFile = new File(storageDir);
            if (!newFile.exists()) {
                newFile.mkdirs();
            }
            File file = new File(newFile, fileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        // Logged through logError even though it is diagnostic. The length is 0 here because only
        // the empty file exists so far.
        AppLog.logError("Path " + uri.getPath() + "--" + outputFile.getAbsolutePath() + "--" + outputFile.length());


        try {
            ContentResolver resolver = context.getContentResolver();
            // A null stream skips the copy but the path is still returned. An IOException is
            // printed and the path is likewise returned, pointing to an empty or partial file.
            InputStream inputStream = resolver.openInputStream(uri);

            if (inputStream != null) {
                OutputStream outputStream = new FileOutputStream(outputFile);
                // IOUtils.copy streams everything from the provider into the cache file. Both
                // streams are closed only when the copy returns without throwing.
                org.apache.commons.io.IOUtils.copy(inputStream, outputStream);
                inputStream.close();
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return outputFile.getAbsolutePath();
    }

    public final void showFileChooser() {
        try {
            // The positive "File" button opens a document picker with fileRequestCode. The other
            // button opens the gallery with code 100, which onActivityResult sends to its
            // image/video branch because it is not fileRequestCode.
            CommonUtils.showConfirmDialogWithOptions(this, "Select an option", "", "File", "Image/Video", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            startActivityForResult(Intent.createChooser(intent, "Choose a file"), fileRequestCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/* video/*");
                        startActivityForResult(Intent.createChooser(intent, "Select Image or Video"), 100);
                    }
                }
            }, true, true);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Runs only from onCreate in edit mode, after the layout choice there, and overwrites the ids,
     * type, links, texts and visibility from the Diary.
     */
    public final void populateDiary() {
        try {
            // The notes field is hidden first, and no branch below shows it again, so it stays
            // hidden in edit mode.
            CommonUtils.hideViews(notesLayout);

            diaryId = diary.getDiaryId() == null ? "" : diary.getDiaryId();
            // The Diary's own type replaces the type from the intent, and the visibility rules at
            // the end use this value.
            diaryType = diary.getType() != null ? diary.getType() : "";
            if (diary.getCheckInId() != null && !diary.getCheckInId().equalsIgnoreCase(""))
                checkInId = diary.getCheckInId();

            //Media
            if (diary.getVideoLink() != null && !diary.getVideoLink().equalsIgnoreCase("")) {
                CommonUtils.showViews(imageContainer, playButton, mainImage);
                CommonUtils.loadImage(this, mainImage, diary.getVideoLink());
                videoUrl = diary.getVideoLink();
                imageUrl = "";
                pdfUrl = "";
            } else if (diary.getImageLink() != null && !diary.getImageLink().equalsIgnoreCase("")) {
                CommonUtils.hideViews(playButton);
                CommonUtils.showViews(imageContainer, mainImage);
                CommonUtils.loadImage(this, mainImage, diary.getImageLink());
                videoUrl = "";
                pdfUrl = "";
                imageUrl = diary.getImageLink();
            } else if (diary.getPdfLink() != null && !diary.getPdfLink().equalsIgnoreCase("")) {
                CommonUtils.hideViews(playButton, imageContainer, mainImage);
                CommonUtils.showViews(fileLayout);
                imageUrl = "";
                videoUrl = "";
                pdfUrl = diary.getPdfLink();
            } else {
                CommonUtils.hideViews(playButton);
                mainImage.setImageResource(R.drawable.doumbell_image);
                imageUrl = "";
                videoUrl = "";
                pdfUrl = "";
                imageContainer.setClickable(true);
                mainImage.setClickable(true);
                playButton.setClickable(true);
            }

            //Name
            if (diary.getName() != null && !diary.getName().equalsIgnoreCase(""))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    nameInput.setText(Html.fromHtml(diary.getName(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    nameInput.setText(diary.getName());
                }

            //Note
            if (diary.getNotes() != null && diary.getNotes().size() > 0) {
                // Only notes whose userId matches the TRAINER_USER_ID pref fill the field. The
                // loop never breaks, so the last matching note wins.
                for (int i = 0; i < diary.getNotes().size(); i++)
                    if (diary.getNotes().get(i).getUserId() != null && !diary.getNotes().get(i).getUserId().equalsIgnoreCase(""))
                        if (diary.getNotes().get(i).getUserId().equalsIgnoreCase(AppPrefs.getInstance().getString("TRAINER_USER_ID", "")))
                            if (diary.getNotes().get(i).getNote() != null && !diary.getNotes().get(i).getNote().equalsIgnoreCase(""))
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // originalNote stores the same decoded text that is put into
                                    // the field, so the comparison in onClick compares like with
                                    // like.
                                    originalNote = String.valueOf(Html.fromHtml(diary.getNotes().get(i).getNote(), Html.FROM_HTML_MODE_COMPACT));
                                    notesInput.setText(Html.fromHtml(diary.getNotes().get(i).getNote(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    originalNote = String.valueOf(Html.fromHtml(diary.getNotes().get(i).getNote()));
                                    notesInput.setText(Html.fromHtml(diary.getNotes().get(i).getNote()));
                                }
            }

            // Each of the five fields is set or explicitly cleared, so no text from the layout
            // survives into a submit.
            if (diary.getDietActivityRecall() != null && !diary.getDietActivityRecall().equalsIgnoreCase("")) {
                dietRecallInput.setText(diary.getDietActivityRecall());
            } else {
                dietRecallInput.setText("");
            }

            if (diary.getSignSymtoms() != null && !diary.getSignSymtoms().equalsIgnoreCase("")) {
                signsInput.setText(diary.getSignSymtoms());
            } else {
                signsInput.setText("");
            }

            if (diary.getFoodAllowedOrNot() != null && !diary.getFoodAllowedOrNot().equalsIgnoreCase("")) {
                foodInput.setText(diary.getFoodAllowedOrNot());
            } else {
                foodInput.setText("");
            }

            if (diary.getMedicalReport() != null && !diary.getMedicalReport().equalsIgnoreCase("")) {
                medicalInput.setText(diary.getMedicalReport());
            } else {
                medicalInput.setText("");
            }

            if (diary.getMiscellaneousNotes() != null && !diary.getMiscellaneousNotes().equalsIgnoreCase("")) {
                miscInput.setText(diary.getMiscellaneousNotes());
            } else {
                miscInput.setText("");
            }

            // Unlike onCreate, consultation entries here hide the food and name fields and show
            // only four inputs. Media taps are re-enabled for this type and the two below.
            if (diary.getType() != null && diary.getType().equalsIgnoreCase("CONSULTATION_NOTES")) {
                CommonUtils.showViews(dietRecallLayout, signsLayout, medicalLayout, miscLayout);
                CommonUtils.hideViews(nameLayout, notesLayout, foodLayout);
                imageContainer.setClickable(true);
                mainImage.setClickable(true);
                playButton.setClickable(true);
            } else if (diaryType.equals("PSYCHOLOGY")) {
                CommonUtils.showViews(dietRecallLayout, signsLayout, medicalLayout);
                CommonUtils.hideViews(nameLayout, notesLayout, foodLayout, miscLayout);
                imageContainer.setClickable(true);
                mainImage.setClickable(true);
                playButton.setClickable(true);
            } else if (diaryType.equals("PHYSIOTHERAPY")) {
                imageContainer.setClickable(true);
                mainImage.setClickable(true);
                playButton.setClickable(true);
                CommonUtils.showViews(dietRecallLayout, signsLayout, medicalLayout, miscLayout);
                CommonUtils.hideViews(nameLayout, notesLayout, foodLayout);
            } else {
                // Other types hide all five consultation fields; the name field keeps whatever
                // visibility onCreate gave it.
                CommonUtils.hideViews(dietRecallLayout, signsLayout, foodLayout, medicalLayout, miscLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Required by the listener interface; note deletion is not used on this screen.
     */
    @Override
    public void onNoteDeleted(BaseResponseDO baseResponse) {
    }

    /**
     * Required by the listener interface; adding notes goes through onDiaryAdded instead.
     */
    @Override
    public void onNoteAdded(BaseResponseDO baseResponse) {
    }

}
