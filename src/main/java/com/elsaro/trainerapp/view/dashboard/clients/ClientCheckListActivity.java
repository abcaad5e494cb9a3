/*
 * Loads the checklist for one appointment and client, then submits the ticked items with a note.
 * onCreate reads appointmentId and clientId from the intent and calls loadCheckList, which
 * requests the list through the static clientApi. Responses arrive as EventBus events while the
 * activity is started: CheckListDO fills the note and list, BaseResponseDO shows a success dialog
 * that closes the screen, and ErrorResponse offers a retry that reloads. The activity itself
 * handles clicks on both the back and submit buttons.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.checkList.CheckListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.CheckListAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.CheckListCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.SubmitCheckListCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientCheckListActivity extends AppCompatActivity implements View.OnClickListener {


    public static final int initialIndex = 0;
    public ImageButton backButton;
    public TextView titleText;
    public RecyclerView recyclerView;
    public EditText noteEditText;
    public Button submitButton;
    public TextView messageText;
    public RelativeLayout rootLayout;

    /**
     * Both ids stay "" unless the intent carries a non-empty value, and they are reused unchanged
     * by reload, retry and submit.
     */
    public String appointmentId = "";
    public String clientId = "";
    public String checkListId = "";
    /**
     * The most recent checklist response; it is replaced on each load.
     */
    public CheckListDO checkListData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.preventScreenCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_check_list);
        try {
            rootLayout = findViewById(R.id.rootLayout);

            LinearLayout titleConstraint = findViewById(R.id.titleLayout);
            backButton = findViewById(R.id.backButton);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            titleText = findViewById(R.id.screenName);
            recyclerView = findViewById(R.id.recyclerView);
            messageText = findViewById(R.id.message);
            noteEditText = findViewById(R.id.commentEditText);
            submitButton = findViewById(R.id.button);
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            // equalsIgnoreCase("") is true only for the empty string, so an empty extra keeps the
            // "" default, just as a missing one does.
            if (getIntent().getStringExtra("appointmentId") != null && !getIntent().getStringExtra("appointmentId").equalsIgnoreCase("")) {
                appointmentId = getIntent().getStringExtra("appointmentId");
            }
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }
            loadCheckList();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void loadCheckList() {
        CommonUtils.showProgress(ClientCheckListActivity.this);
        ClientRepository repository = new ClientRepository(ClientCheckListActivity.this);
        ClientInterface clientInterface = ClientRepository.clientApi;
        // Sends the auth token, content type, trainer id from prefs ("0" if unset), appointmentId
        // and clientId; the result is handled by CheckListCallback.
        clientInterface.appointmentCheckList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), appointmentId, clientId)
                .enqueue(new CheckListCallback(repository));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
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

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the branch is chosen by view id.
        int id = view.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.button) {
            CommonUtils.showProgress(ClientCheckListActivity.this);
            ClientRepository repository = new ClientRepository(ClientCheckListActivity.this);
            ClientInterface clientInterface = ClientRepository.clientApi;
            // checkListId holds the ticked input ids, set by CheckListAdapter and CheckListClickListener.
            clientInterface.submitCheckList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), appointmentId, clientId, checkListId,
                    noteEditText.getText().toString()).enqueue(new SubmitCheckListCallback(repository));
        }
    }

    @Subscribe
    public void successResponse(CheckListDO checkListDO) {
        try {
            CommonUtils.dismissProgress(ClientCheckListActivity.this);
            checkListData = checkListDO;

            // A null or empty note from the server leaves the field's current text as it is.
            if (checkListData.getNote() != null && !checkListData.getNote().equalsIgnoreCase("")) {
                noteEditText.setText(checkListData.getNote());
            }

            // A null or empty list hides the RecyclerView instead of showing an empty adapter.
            if (checkListData.getCheckList() != null && checkListData.getCheckList().size() > 0) {
                CommonUtils.showViews(recyclerView);
                CheckListAdapter adapter = new CheckListAdapter(ClientCheckListActivity.this, checkListData.getCheckList(), new CheckListAdapter.CheckListListener() {
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(ClientCheckListActivity.this, RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            } else {
                CommonUtils.hideViews(recyclerView);
            }

        } catch (Exception e) {
            CommonUtils.dismissProgress(ClientCheckListActivity.this);
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(BaseResponseDO baseResponseDO) {
        try {
            CommonUtils.showConfirmDialog(ClientCheckListActivity.this, "Checklist added successfully.", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });


        } catch (Exception e) {
            CommonUtils.dismissProgress(ClientCheckListActivity.this);
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors carrying this class's full name are handled. The RETRY action calls
        // loadCheckList again with the same appointmentId and clientId.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(ClientCheckListActivity.this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCheckList();
                }
            });
        }
    }
}
