/*
 * Shows two progress photos of one client side by side, one for each measurement date, for a body
 * part picked from a spinner, and can save the whole screen as a JPEG in the gallery. onCreate
 * wires the views and spinner, then fetchMeasurementComparison sends the client id and the two
 * dates to the server. The activity takes results as ProgressComparisonDO and ErrorResponse events
 * on EventBus, and is registered for them only between onStart and onStop. A success is stored in
 * comparisonData and either opens the date sheet, when openDateSheet set pendingDateSheet, or
 * redraws both panels through showComparison. showComparison writes the dates it finds back into
 * firstDate and secondDate, so later fetches repeat them.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.TedPermission;
import com.ortiz.touchview.TouchImageView;
import com.elsaro.trainerapp.model.clients.measurement.ProgressComparisonDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet.DateGridSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ProgressComparisonCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProgressComparisonActivity extends AppCompatActivity
      implements View.OnClickListener, DateGridSheet.DateGridListener
{
    public RelativeLayout rootLayout;
    public ImageView backButton;
    public TextView firstDateText;
    public Spinner bodyPartSpinner;
    public TextView secondDateText;
    public LinearLayout firstButton, secondButton;
    /**
     * Spinner entries in display order: a placeholder at index 0, then Front, Back and Side.
     */
    public ArrayList<String> bodyPartOptions = new ArrayList<>();
    public ArrayAdapter<String> bodyPartAdapter;
    /**
     * Image addresses accepted during the latest showComparison pass. The list is cleared at the
     * start of each pass, and only its size is used, to show or hide saveButton.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * clientId comes from the launching intent. firstDate and secondDate start empty for the first
     * request and are then overwritten with the yyyy-MM-dd dates the server returns.
     */
    public String clientId = "", firstDate = "", secondDate = "";
    /**
     * Last successful response; null until the first ProgressComparisonDO event arrives.
     */
    public ProgressComparisonDO comparisonData;
    public TouchImageView firstImageView;
    public TouchImageView secondImageView;
    /**
     * showComparison treats "front" and "back" specially, case-insensitively, and treats any other
     * value as Side.
     */
    public String  selectedBodyPart="";
    /**
     * Either "first" or "second", set by the date button tapped and handed to DateGridSheet as its
     * selected date.
     */
    public String dateSlot = "";
    /**
     * True while a fetch was sent only to obtain the date list for the sheet; onSuccessEvent then
     * opens the sheet instead of redrawing.
     */
    public boolean pendingDateSheet = false;
    /**
     * Set by PermissionResultListener on a grant, so later save taps skip the permission request.
     */
    public boolean storagePermissionGranted = false;

    public FloatingActionButton saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_comparison);
        // All view lookups and listener setup sit in one try; an exception is only logged, which
        // leaves the screen partly wired.
        try
        {
            rootLayout = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.imgClose);
            firstDateText = findViewById(R.id.lblFirstDate);
            bodyPartSpinner = findViewById(R.id.spinnerBodyPart);
            secondDateText = findViewById(R.id.lblSecondDate);
            firstImageView = findViewById(R.id.imgFirst);
            secondImageView = findViewById(R.id.imgSecond);
            saveButton = findViewById(R.id.fbDownloadImages);
            firstButton = findViewById(R.id.lytFirstDate);
            secondButton = findViewById(R.id.lytSecondDate);


            backButton.setOnClickListener(this);
            firstButton.setOnClickListener(this);
            secondButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);

            // An absent or empty extra keeps clientId as the empty string, which is still sent in
            // the request.
            if(getIntent().getStringExtra("clientId")!=null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")){
                clientId = getIntent().getStringExtra("clientId");
            }


            // The adapter and the default selection must exist before the listener is attached, so
            // the first selection callback has a selectedBodyPart to compare against.
            setupBodyPartSpinner();

            bodyPartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Matched case-insensitively, so this catches the "Select Bodypart" entry.
                    // Picking it only shows a toast and keeps the previous body part and images.
                    if (bodyPartSpinner.getSelectedItem().toString().equalsIgnoreCase("Select BodyPart")) {
                        CommonUtils.showErrorToast(ProgressComparisonActivity.this, "Select Body part");
                    }  else{
                        // Reselecting the current body part is ignored. This includes the initial
                        // Front set by setupBodyPartSpinner, so that callback does not redraw
                        // before comparisonData has arrived.
                        if (!bodyPartSpinner.getSelectedItem()
                                .toString().equalsIgnoreCase(selectedBodyPart)) {
                            selectedBodyPart = bodyPartSpinner.getSelectedItem().toString();
                            showComparison();
                        }

                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The first request goes out with both dates empty.
            fetchMeasurementComparison();

        }
        catch(Exception ex)
        {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes a progress indicator still showing from a pending fetch, so it does not outlive
        // the activity.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event)
    {
        // Error events carry the class name of the screen they belong to; only those naming this
        // activity are handled here.
        if (event.getClassName().equals(ProgressComparisonActivity.this.getClass().getName()))
        {
            CommonUtils.dismissProgress(this);
            // The retry action repeats the fetch with the current clientId, firstDate and
            // secondDate.
            CommonUtils.showSnackbarWithAction(rootLayout,
                  "Unable to load data", Snackbar.LENGTH_LONG, "RETRY",
                  new View.OnClickListener()
                  {
                      @Override
                      public void onClick(View view)
                      {
                          fetchMeasurementComparison();
                      }
                  });
        }
    }

    @Subscribe
    public void onSuccessEvent(ProgressComparisonDO response)
    {
        // Unlike errors, success events are not filtered by class name. Any ProgressComparisonDO
        // posted while this activity is registered replaces comparisonData.
        CommonUtils.dismissProgress(this);
        try
        {
            comparisonData = response;
            if(pendingDateSheet){
                // The sheet reads its date list and current choice from static fields, so they are
                // assigned before the sheet is shown.
                DateGridSheet.dates = comparisonData.getMeasurementLogDate();
                DateGridSheet.selectedDate = dateSlot;
                new DateGridSheet().show(getSupportFragmentManager(), "");
            }else {
                showComparison();
            }

            // Cleared after either branch, so the next success redraws the panels instead of
            // reopening the sheet.
            pendingDateSheet = false;

        }
        catch(Exception e)
        {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered in onStart and removed in onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void fetchMeasurementComparison()
    {
        // The progress indicator is dismissed later by onSuccessEvent, onErrorEvent or onDestroy.
        CommonUtils.showProgress(this);

        // The repository instance goes to the callback, while the request itself is made through
        // the static ClientRepository.clientApi.
        ClientRepository repository = new ClientRepository(ProgressComparisonActivity.this);
        ClientInterface clientInterface = ClientRepository.clientApi;
        // Form-encoded request carrying the stored trainer ids (empty string when absent), then
        // clientId and the two dates.
        clientInterface.measurementProgressComparison(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID", ""),
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""),
                clientId, firstDate, secondDate).enqueue(new ProgressComparisonCallback(repository));
    }

    public final void openDateSheet(){
        try{

            // When dates are already cached, the sheet opens at once. Otherwise a fetch is sent
            // with pendingDateSheet set, and onSuccessEvent opens the sheet when the response
            // arrives.
            if(comparisonData.getMeasurementLogDate()!=null && comparisonData.getMeasurementLogDate().size() > 0){
                DateGridSheet.dates = comparisonData.getMeasurementLogDate();
                DateGridSheet.selectedDate = dateSlot;
                new DateGridSheet().show(getSupportFragmentManager(), "");
                pendingDateSheet = false;
            }else {
                pendingDateSheet = true;
                fetchMeasurementComparison();
            }

        }catch(Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Close finishes the activity. Each date button records its slot in dateSlot before
        // opening the sheet, so the sheet knows which date is being changed.
        switch (v.getId()){
            case R.id.imgClose:
                finish();
                break;
            case R.id.lytFirstDate:
                dateSlot = "first";
                openDateSheet();
                break;
                case R.id.lytSecondDate:
                    dateSlot = "second";
                    openDateSheet();
                break;

            case R.id.fbDownloadImages:
                // After one grant, saveScreenshot runs directly. Otherwise a permission request is
                // made, and the grant callback performs the save itself.
                if(storagePermissionGranted)
                    saveScreenshot();
                else {
                    try{
                        // On a grant, the listener sets storagePermissionGranted on this activity
                        // and calls saveScreenshot.
                        PermissionResultListener listener = new PermissionResultListener(this);
                        // On Android 13 (TIRAMISU) and above READ_MEDIA_IMAGES is requested in
                        // place of READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE (which the media
                        // store write in saveScreenshot needs below Android 10); CAMERA is asked for
                        // in both branches.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            TedPermission.Builder builder = TedPermission.with(getApplicationContext());
                            builder.setPermissionListener(listener);
                            builder.setDeniedTitle("Permission denied");
                            // Both branches set up the same denied dialog; only the permission
                            // arrays differ.
                            builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                            builder.setGotoSettingButtonText("Go To Settings");

                            String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

                            builder.setPermissions(permissions);
                            builder.check();
                        } else {
                            TedPermission.Builder builder = TedPermission.with(getApplicationContext());
                            builder.setPermissionListener(listener);
                            builder.setDeniedTitle("Permission denied");
                            builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                            builder.setGotoSettingButtonText("Go To Settings");
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                            builder.setPermissions(permissions);
                            builder.check();
                        }
                    }catch(Exception e){
                        AppLog.logError(e.getLocalizedMessage());
                    }


                }
                break;
        }

    }

    /**
     * Captures the whole window as shown, including both images and the date labels, and writes it
     * as a JPEG through the media store.
     */
    public final void saveScreenshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // image naming; the file goes into the gallery's pictures through the media store,
            // where the app may write on every version
            String screenshotPath = now + ".jpg";

            // create bitmap screen capture
            View rootView = getWindow().getDecorView().getRootView();
            // The drawing cache must be enabled before it is read. createBitmap copies it, so the
            // bitmap survives disabling the cache, which discards the cached image.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            ContentValues values = new ContentValues();
            // The display name is the current Date's toString text with a .jpg suffix. The MIME
            // type lets the media store treat the entry as a JPEG.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, screenshotPath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            // insert creates the gallery entry and returns its content URI, which is then opened
            // for writing. A failure anywhere lands in the Throwable catch, and no toast appears.
            OutputStream outputStream = getContentResolver().openOutputStream(
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            // 100 requests the highest JPEG quality, trading file size for fidelity.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // Flushed and closed before the toast, so the message follows a completed write.
            outputStream.flush();
            outputStream.close();

            CommonUtils.showMessageToast(this, "Image saved in gallery");
        } catch (Throwable e) {
            // Several errors may come out with file handling
            e.printStackTrace();
        }
    }

    /**
     * Each call appends the four entries again; onCreate is its only caller in this class.
     */
    public final void setupBodyPartSpinner() {
        try{
            bodyPartOptions.add("Select Bodypart");
            bodyPartOptions.add("Front");
            bodyPartOptions.add("Back");
            bodyPartOptions.add("Side");


            bodyPartAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_body_part, bodyPartOptions);
            bodyPartSpinner.setAdapter(bodyPartAdapter);

            if(selectedBodyPart.equalsIgnoreCase("")) {
                // Index 1 is Front, so the screen starts on Front rather than the placeholder.
                // Storing it here keeps the first selection callback from redrawing.
                bodyPartSpinner.setSelection(1);
                selectedBodyPart = bodyPartSpinner.getSelectedItem().toString();
            }


        }catch(Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Redraws both panels from comparisonData for selectedBodyPart, using only element 0 of each
     * date list.
     */
    public final void showComparison() {
        try{
            imageUrls.clear();

            // A missing or empty first list shows the no-image drawable and formats whatever
            // firstDate already holds.
            if(comparisonData.getFirstDate()!=null && comparisonData.getFirstDate().size() > 0){

                // extract date for first
                if(comparisonData.getFirstDate().get(0).getMeasurementDate()!=null && !comparisonData.getFirstDate().get(0).getMeasurementDate().equalsIgnoreCase("")){
                    // The server's date is saved into firstDate, so later fetches and retries ask
                    // for the same date. Dates go from yyyy-MM-dd to dd/MM/yyyy for display.
                    firstDate = comparisonData.getFirstDate().get(0).getMeasurementDate();
                    firstDateText.setText(CommonUtils.formatDate(CommonUtils.parseDate(comparisonData.getFirstDate().get(0).getMeasurementDate(), "yyyy-MM-dd"), "dd/MM/yyyy"));
                }else {
                    firstDateText.setText(CommonUtils.formatDate(CommonUtils.parseDate(firstDate, "yyyy-MM-dd"), "dd/MM/yyyy"));
                }

                // An image counts only when it is non-null, non-empty and not just the bare static
                // base address. Accepted images are loaded and recorded in imageUrls; others fall
                // back to the no-image drawable.
                if (selectedBodyPart.equalsIgnoreCase("front")) {
                    if(comparisonData.getFirstDate().get(0).getFrontImg()!=null && !comparisonData.getFirstDate().get(0).getFrontImg().equalsIgnoreCase("") && !comparisonData.getFirstDate().get(0).getFrontImg().equalsIgnoreCase("https://www.coachportal.example/static/")){
                        imageUrls.add(comparisonData.getFirstDate().get(0).getFrontImg());
                        CommonUtils.loadImage(ProgressComparisonActivity.this, firstImageView, comparisonData.getFirstDate().get(0).getFrontImg());
                    }else {
                        firstImageView.setImageResource(R.drawable.no_progress_image);
                    }
                }else if (selectedBodyPart.equalsIgnoreCase("back")) {
                    if(comparisonData.getFirstDate().get(0).getBackImg()!=null && !comparisonData.getFirstDate().get(0).getBackImg().equalsIgnoreCase("") && !comparisonData.getFirstDate().get(0).getBackImg().equalsIgnoreCase("https://www.coachportal.example/static/")){
                        imageUrls.add(comparisonData.getFirstDate().get(0).getBackImg());
                        CommonUtils.loadImage(ProgressComparisonActivity.this, firstImageView, comparisonData.getFirstDate().get(0).getBackImg());
                    }else {
                        firstImageView.setImageResource(R.drawable.no_progress_image);
                    }
                }else {
                    if(comparisonData.getFirstDate().get(0).getSideImg()!=null && !comparisonData.getFirstDate().get(0).getSideImg().equalsIgnoreCase("") && !comparisonData.getFirstDate().get(0).getSideImg().equalsIgnoreCase("https://www.coachportal.example/static/")){
                        imageUrls.add(comparisonData.getFirstDate().get(0).getSideImg());
                        CommonUtils.loadImage(ProgressComparisonActivity.this, firstImageView, comparisonData.getFirstDate().get(0).getSideImg());
                    }
                    else {

                        firstImageView.setImageResource(R.drawable.no_progress_image);
                    }
                }
            }else{
                firstDateText.setText(CommonUtils.formatDate(CommonUtils.parseDate(firstDate, "yyyy-MM-dd"), "dd/MM/yyyy"));
                firstImageView.setImageResource(R.drawable.no_progress_image);
            }


            // The second panel follows the first panel's rules, using secondDate and
            // secondImageView.
            if(comparisonData.getSecondDate()!=null && comparisonData.getSecondDate().size() > 0){
                // extract date for second

                if(comparisonData.getSecondDate().get(0).getMeasurementDate()!=null && !comparisonData.getSecondDate().get(0).getMeasurementDate().equalsIgnoreCase("")){
                    // Stored for later fetches in the same way as firstDate.
                    secondDate = comparisonData.getSecondDate().get(0).getMeasurementDate();
                    secondDateText.setText(CommonUtils.formatDate(CommonUtils.parseDate(comparisonData.getSecondDate().get(0).getMeasurementDate(), "yyyy-MM-dd"), "dd/MM/yyyy"));
                }else {
                    secondDateText.setText(CommonUtils.formatDate(CommonUtils.parseDate(secondDate, "yyyy-MM-dd"), "dd/MM/yyyy"));
                }

                if (selectedBodyPart.equalsIgnoreCase("front")) {
                    if(comparisonData.getSecondDate().get(0).getFrontImg()!=null && !comparisonData.getSecondDate().get(0).getFrontImg().equalsIgnoreCase("")  && !comparisonData.getSecondDate().get(0).getFrontImg().equalsIgnoreCase("https://www.coachportal.example/static/")) {
                        imageUrls.add(comparisonData.getSecondDate().get(0).getFrontImg());
                        CommonUtils.loadImage(ProgressComparisonActivity.this, secondImageView, comparisonData.getSecondDate().get(0).getFrontImg());
                    }else {
                        secondImageView.setImageResource(R.drawable.no_progress_image);
                    }
                }else if (selectedBodyPart.equalsIgnoreCase("back")) {
                    if(comparisonData.getSecondDate().get(0).getBackImg()!=null && !comparisonData.getSecondDate().get(0).getBackImg().equalsIgnoreCase("")  && !comparisonData.getSecondDate().get(0).getBackImg().equalsIgnoreCase("https://www.coachportal.example/static/")) {
                        imageUrls.add(comparisonData.getSecondDate().get(0).getBackImg());
                        CommonUtils.loadImage(ProgressComparisonActivity.this, secondImageView, comparisonData.getSecondDate().get(0).getBackImg());
                    }else {
                        secondImageView.setImageResource(R.drawable.no_progress_image);
                    }
                }else {
                    if(comparisonData.getSecondDate().get(0).getSideImg()!=null && !comparisonData.getSecondDate().get(0).getSideImg().equalsIgnoreCase("")  && !comparisonData.getSecondDate().get(0).getSideImg().equalsIgnoreCase("https://www.coachportal.example/static/")) {
                        imageUrls.add(comparisonData.getSecondDate().get(0).getSideImg());
                        CommonUtils.loadImage(ProgressComparisonActivity.this, secondImageView, comparisonData.getSecondDate().get(0).getSideImg());
                    }else {
                        secondImageView.setImageResource(R.drawable.no_progress_image);
                    }
                }
            }else {
                secondDateText.setText(CommonUtils.formatDate(CommonUtils.parseDate(secondDate, "yyyy-MM-dd"), "dd/MM/yyyy"));
                secondImageView.setImageResource(R.drawable.no_progress_image);
            }


            // The save button shows when at least one panel has an image. For example, a front
            // image on the first date and none on the second leaves one entry, so the button is
            // shown.
            if(imageUrls!=null && imageUrls.size() > 0){
                CommonUtils.showViews(saveButton);
            }else {
                CommonUtils.hideViews(saveButton);
            }


        }catch (Exception e){
            // A failure part-way through is only logged, so one panel may be updated and the other
            // not.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
