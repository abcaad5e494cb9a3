/*
 * Lists a trainer's reviews ("TESTI") or transformations ("TRAN") for a trainer or a client, and
 * lets the owner add or delete items. onCreate reads the intent extras and works out canEdit,
 * which turns false when the extra says so or when a trainerId differs from the stored TRAINER_ID.
 * onResume calls loadTestimonials, which sends either a list request or a delete request by id;
 * replies come back as EventBus events between onStart and onStop. The TrainerTesimonialDO handler
 * sets the headings, fills testimonials and builds a new adapter whose TestimonialHandler asks
 * before deleting. The BaseResponseDO reply that follows a delete reloads the list.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.adapters.TestimonialListAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBaseCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TestimonialListCallback;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientTestimonials extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText;
    public LinearLayout addButton;
    public RecyclerView recyclerView;
    public TestimonialListAdapter adapter;
    public RelativeLayout rootLayout;
    public TextView emptyText, addButtonText, countTitleText;
    /**
     * The defaults for clientId and clientType are replaced in onCreate by getStringExtra, which
     * gives null when the extra is missing.
     */
    public String achievementType, operation, clientId = "", screenType, clientType = "", trainerId;
    public ArrayList<TrainerTesimonialDO.ClientTestimonial> testimonials;
    public RelativeLayout addContainer;
    public Intent intent;
    /**
     * The readable name of the type last confirmed for delete; onSuccessEvent(BaseResponseDO)
     * reads it to decide whether the trainer profile must be refreshed.
     */
    public String pendingDeleteType;
    /**
     * Gates the add container and is passed to the adapter for each rebuilt list.
     */
    public boolean canEdit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_client_testimonials);
        try {
            rootLayout = findViewById(R.id.root_container);
            backButton = findViewById(R.id.back_button);
            titleText = findViewById(R.id.title_text);
            recyclerView = findViewById(R.id.testimonial_recycler_view);
            emptyText = findViewById(R.id.no_data_text);
            addButton = findViewById(R.id.add_btn);
            addButtonText = findViewById(R.id.add_btn_text);
            addContainer = findViewById(R.id.add_button_container);
            countTitleText = findViewById(R.id.count_title_text);
            countTitleText.setGravity(Gravity.CENTER);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);

            testimonials = new ArrayList<>();

            CommonUtils.applyFontLight(this, titleText, addButtonText);

            intent = getIntent();
            achievementType = intent.getStringExtra("achievementType");
            operation = intent.getStringExtra("operation");
            clientId = intent.getStringExtra("clientId");
            screenType = intent.getStringExtra("screenType");
            clientType = intent.getStringExtra("clientType");

            // An app-wide flag decides whether the add button and its label are shown.
            if (!AppApplication.showAddTransformationButton) {
                CommonUtils.hideViews(addButton, addButtonText);
            } else {
                CommonUtils.showViews(addButton, addButtonText);
            }

            // Without the extra, editing is allowed unless the trainerId check below turns it off.
            canEdit = intent.getBooleanExtra("canEdit", true);
            trainerId = intent.getStringExtra("trainerId");

            if (trainerId!=null) {
                // another trainer's list is shown read-only
                if (!trainerId.equals(AppPrefs.getInstance().getString("TRAINER_ID", "")))
                    canEdit = false;
            }

            if (!canEdit){
                CommonUtils.hideViews(addContainer);
            }

            // Title and add container start hidden; after loading, onSuccessEvent may show the add
            // container again for TRAN lists, and countTitleText serves as the visible heading.
            CommonUtils.hideViews(titleText, addContainer);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Old rows are dropped before reloading; the adapter is null until the first successful
        // load.
        testimonials.clear();

        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Empty id and operation choose the list request in loadTestimonials.
        loadTestimonials(achievementType, "", "", clientId);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse responseError) {
        // Only errors tagged with this class's name are handled, since other screens share the
        // bus.
        if (responseError.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadTestimonials(achievementType, "", "", clientId);
                        }
                    });
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> customerList) {
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(TrainerTesimonialDO testimonialDO) {
        CommonUtils.dismissProgress(this);

        try {
            // Reset first so the count appended below isn't added again on each reload.
            countTitleText.setText("");

            // A null achievementType or operation throws here, and the catch skips the list
            // update.
            if (achievementType.equalsIgnoreCase("TESTI") && operation.equalsIgnoreCase("add")) {
                // On the trainer's own review screen there is no add option; on other screens the
                // add container is left as onCreate set it.
                if (screenType.equalsIgnoreCase("trainer")) {
                    titleText.setText("My Reviews");
                    countTitleText.setText("My Reviews");
                    addButtonText.setText("Add Reviews");
                    CommonUtils.hideViews(addContainer);
                }else {
                    titleText.setText("My Reviews");
                    countTitleText.setText("My Reviews");
                    addButtonText.setText("Add Reviews");
                }
            } else if (achievementType.equalsIgnoreCase("TRAN") && operation.equalsIgnoreCase("add")) {
                if (screenType.equalsIgnoreCase("trainer")) {
                    titleText.setText("Transformation");
                    countTitleText.setText("Transformation");
                    addButtonText.setText("Add Transformation");
                    if (canEdit) CommonUtils.showViews(addContainer);
                }else{
                    // MPT and GT clients can get new transformations when canEdit is set; OPT
                    // clients never can; any other client type leaves the add container as it is.
                    if (clientType.equalsIgnoreCase("MPT") || clientType.equalsIgnoreCase("GT")) {
                        titleText.setText("Client Transformation");
                        countTitleText.setText("Client Transformation");
                        addButtonText.setText("Add Client Transformation");
                        if (canEdit) CommonUtils.showViews(addContainer);
                    }else if (clientType.equalsIgnoreCase("OPT")) {
                        titleText.setText("Client Transformation");
                        countTitleText.setText("Client Transformation");
                        CommonUtils.hideViews(addContainer);
                    }
                }
            }

            // testimonials was cleared when the request was sent, so after this it holds only this
            // reply's items.
            for (int i = 0; i < testimonialDO.getClientTestimonials().size(); i++)
                this.testimonials.add(testimonialDO.getClientTestimonials().get(i));

            // With no items the empty message names the type; other type codes keep the text
            // already there.
            if (testimonials.size() == 0) {
                CommonUtils.hideViews(recyclerView);
                CommonUtils.showViews(emptyText);

                if (achievementType.equalsIgnoreCase("TESTI"))
                    emptyText.setText("No Review Found");
                else if (achievementType.equalsIgnoreCase("TRAN"))
                    emptyText.setText("No Transformation Found");
            } else {
                // Appends the count to the heading, for example "Transformation" with 3 items
                // becomes "Transformation (3)".
                countTitleText.append(" ("+this.testimonials.size()+")");

                // A new adapter is built on each successful load, carrying the current filters and
                // canEdit.
                adapter = new TestimonialListAdapter(this, testimonials, achievementType, clientId, screenType, clientType, new TestimonialHandler() {
                    @Override
                    public void onAdvancedFilter(View view, String id, String itemType, String operation,
                                    String clientType, String achievementType,
                                    String achievementUrl, String status, String signedBy,
                                    int position, String getClientID) {
                        // The delete prompt uses a readable name for known types; for any other
                        // type it falls back to the item type passed in.
                        String achievementType_Display = itemType;
                        // The readable name comes from the screen's achievementType field, not the
                        // achievementType parameter passed in with the row.
                        if (ClientTestimonials.this.achievementType.equalsIgnoreCase("CERT")) {
                            achievementType_Display = "Certification";
                        }else if (ClientTestimonials.this.achievementType.equalsIgnoreCase("AWARDS")) {
                            achievementType_Display = "Award";
                        }else if (ClientTestimonials.this.achievementType.equalsIgnoreCase("TRAN")) {
                            achievementType_Display = "Transformation";
                        }else if (ClientTestimonials.this.achievementType.equalsIgnoreCase("TESTI")) {
                            achievementType_Display = "Testimonials";
                        }

                        // Stored before the dialog so the delete reply handler can tell which kind
                        // of item was removed.
                        pendingDeleteType = achievementType_Display;

                        // After Yes, the dialog listener gets the item id and operation to carry
                        // out the delete.
                        CommonUtils.showConfirmDialogWithOptions(ClientTestimonials.this, "Are you sure you want to delete this "+achievementType_Display+"?",
                                "Delete", "Yes", "No", new TestimonialDialogListener(this, id, operation),
                                true,
                                false);
                    }

                    @Override
                    public void onFilterApplied(View view, String id, String operation) {}

                    @Override
                    public void onItemToggled(View view, String id, String imageUrl, boolean status) {}

                    @Override
                    public void onItemChosen(View view, int id, String activityId, int position) {}

                }, canEdit);

                recyclerView.setLayoutManager(new LinearLayoutManager(ClientTestimonials.this, RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);

                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(recyclerView);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        // Arrives after the delete request sent from loadTestimonials.
        CommonUtils.dismissProgress(this);

        try {
            // pendingDeleteType holds a readable name such as "Award" or "Testimonials", never the
            // raw type codes; it is also null until a delete is confirmed, and the
            // catch then skips the reload below.
            if (pendingDeleteType.equalsIgnoreCase("Certification") || pendingDeleteType.equalsIgnoreCase("Award"))
                AppApplication.refreshTrainerProfile = true;

            // Reloads with empty id and operation, so the list is fetched again without the
            // deleted item.
            loadTestimonials(achievementType, "", "", clientId);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Clears the list and shows a blocking progress dialog, then sends the request; the reply
     * comes back through the callback as a bus event.
     */
    public final void loadTestimonials(String achievementType, String id, String operation, String clientId) {
        try {
            testimonials.clear();
            CommonUtils.hideViews(emptyText);
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);

            TrainerBO trainerBO = new TrainerBO(this);

            // The delete request uses only the item id; achievementType and clientId apply only to
            // the list request.
            if (operation.equalsIgnoreCase("delete"))
                TrainerBO.trainerService.getTrainerDeleteTestimonials(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded", id).enqueue(new TrainerBaseCallback(trainerBO));
            else {
                String trainerId = ClientTestimonials.this.trainerId;

                // Without a trainerId extra the stored TRAINER_ID is used, and "0" if none is
                // stored.
                if (trainerId==null || trainerId.equals("")) {
                    trainerId = AppPrefs.getInstance().getString("TRAINER_ID", "0");
                }

                TrainerBO.trainerService.getTrainerTestimonialsList(CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded", trainerId, achievementType, clientId)
                        .enqueue(new TestimonialListCallback(trainerBO));
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.add_btn:
                // Adding opens TrainerImageAddActivity with the current client, screen type and
                // type code; onResume reloads the list when the user comes back.
                if (achievementType.equalsIgnoreCase("TESTI") && operation.equalsIgnoreCase("add")) {
                    intent = new Intent(this, TrainerImageAddActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("screenType", screenType);
                    intent.putExtra("achievementType", "TESTI");
                    intent.putExtra("operation", "add");
                    startActivity(intent);
                } else if (achievementType.equalsIgnoreCase("TRAN") && operation.equalsIgnoreCase("add")) {
                    // When the app has a non-empty dropBoxLink, adding a transformation opens that
                    // link in a browser chooser instead of the in-app add screen.
                    if (AppApplication.dropBoxLink!=null && !AppApplication.dropBoxLink.equalsIgnoreCase("")) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppApplication.dropBoxLink));
                        startActivity(Intent.createChooser(intent, "Select Browser"));
                    }else {
                        intent = new Intent(this, TrainerImageAddActivity.class);
                        intent.putExtra("clientId", clientId);
                        intent.putExtra("screenType", screenType);
                        intent.putExtra("achievementType", "TRAN");
                        intent.putExtra("operation", "add");
                        startActivity(intent);
                    }
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop so events reach this screen only while it is
        // visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The testimonial rows' action handler; its delete dialog reaches the screen through outer.
     */
    public abstract class TestimonialHandler implements ItemActionListener {
        /**
         * Fixed when the handler is created, so objects given the handler reach the enclosing
         * screen through it.
         */
        public final ClientTestimonials outer = ClientTestimonials.this;
    }
}
