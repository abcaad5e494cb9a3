/*
 * Shows a trainer's clients as a paged, searchable and filterable list and, depending on the
 * screen type passed in the intent, lets the user pick clients and return them to the caller or
 * assign a workout or diet plan to them. Every load goes through loadClients, which asks
 * ClientRepository for one page. Results come back over EventBus into
 * onSuccessEvent(ClientsListDO), which appends them to the clients list that ClientsAdapter
 * displays, or into onErrorEvent on failure. The page, filter and search term are shared fields:
 * refresh, the filter dialog, the search box and scroll paging each reset or advance them before
 * calling loadClients. EventBus registration spans onStart to onStop, so responses that arrive
 * while the screen is stopped are not handled here.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.ClientsAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.SortAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.YdlMembershipContactActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own click, pull-to-refresh and date-sheet listener; the day checkboxes, date field
 * and day-dialog buttons use separate listener classes, each of which is given this activity.
 */
public class ClientsListActivity extends AppCompatActivity implements View.OnClickListener, DateSelectSheet.DateSelectListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Passed to ClientsAdapter in onCreate, before any response has arrived; onSuccessEvent later
     * overwrites it from the response's assign-plan count, falling back to 5.
     */
    public int maxSelection=5;
    public RecyclerView clientsRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout errorContainer,sortLayout,filterInfoLayout;
    public LinearLayout contentLayout;
    public TextView emptyText,toolbarTitle,filterInfoText,searchText,filterButton,clearButton;
    public ImageButton backButton;
    /**
     * The same list instance is handed to ClientsAdapter, so code that clears or appends to it
     * must call notifyDataSetChanged for the list on screen to match.
     */
    public ArrayList<ClientsListDO.TrainerClientData> clients=new ArrayList<>();
    /**
     * Filled only from first-page responses and shown by SortAdapter in the filter dialog, so it
     * stays empty until the first successful load.
     */
    public ArrayList<ClientsListDO.SortList> sortList=new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public NestedScrollView scrollView;
    public SpinKitView loadingView;
    /**
     * filter holds a subscription code that onSuccessEvent turns into a banner (AC, EX, ABT_END,
     * NOT_ASSIGN); selectedIds is the comma-separated id string built from the adapter's callback;
     * selectedDate is compared with today's dd/MM/yyyy date once a plan is assigned.
     */
    public String filter="",screenType="",searchTerm="",selectedIds="",planId="",workoutPlanDays="",notes="",selectedDate="";
    public String selectedDays="";
    public TextView addClientButton,selectionLabel;
    public ClientsAdapter adapter;
    public ImageView filterIcon;
    public EditText searchInput;

    /**
     * APPOINTMENT and FOLLOW_UPS replace this with the intent's isMultiSelect extra, which
     * defaults to false; its value is fixed into the adapter when the adapter is created.
     */
    public boolean multiSelect=true;
    /**
     * Set from the last response's canAddClient value; while true, the add button offers a contact
     * screen instead of the add-client screen.
     */
    public boolean limitReached=false;
    /**
     * page is 1-based and goes up by one for each scroll-triggered load; totalCount is updated
     * only from responses that contain at least one client.
     */
    public int page=1,totalCount;

    public Button submitButton;
    /**
     * Both lists are cleared each time the day dialog opens, so choices from an earlier dialog do
     * not carry over.
     */
    public ArrayList<String> dayNames=new ArrayList<>();
    public ArrayList<Integer> selectedDayIndexes=new ArrayList<>();


    /*Selected clients*/
    public ArrayList<String> selectedClientIds=new ArrayList<>();
    /**
     * Both lists are replaced wholesale by the adapter's SelectionChangeListener and joined with
     * commas when the screen returns its result.
     */
    public ArrayList<String> selectedClientNames=new ArrayList<>();

    /**
     * Page 1 uses a blocking progress dialog, while later pages show the inline loadingView. Any
     * exception is only logged, so a failure here leaves the current list as it is.
     */
    public final void loadClients(String trainerID,int pageNo,String selectedFilter,String searchKeyword) {
        try {
            CommonUtils.hideViews(emptyText);
            ClientRepository clientRepo=new ClientRepository(this);
            // Only one list request is kept running: the call stored in the static
            // ClientRepository.clientListCall is cancelled and cleared before a new one starts, so
            // each keystroke in the search box drops the previous query's request.
            Call<BaseResponseDO> previousCall=ClientRepository.clientListCall;
            if(previousCall!=null){
                previousCall.cancel();
                ClientRepository.clientListCall=null;
            }
            // The progress dialog is skipped only when the pull-to-refresh spinner is already
            // showing over rows that are still listed. onRefresh clears clients before calling
            // this method, so clients.size() is 0 and the dialog still appears in that path.
            if(pageNo==1){
                CommonUtils.hideViews(loadingView);
                if(!swipeRefresh.isRefreshing() || clients.size()==0){
                    CommonUtils.showProgressWithMessage(this,"Please wait...",true);

                }
                clientRepo.loadClientList(trainerID,pageNo,selectedFilter,searchKeyword);
            }
            else {
                // Later pages keep the loaded rows visible and show only the loadingView spinner;
                // onSuccessEvent hides it again.
                CommonUtils.showViews(loadingView);
                clientRepo.loadClientList(trainerID,pageNo,selectedFilter,searchKeyword);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * maxDays is the workoutPlanDays extra as passed in the intent. It is handed, together with
     * the date field, the dialog and its container, to the Done listener, which handles what the
     * dialog produces.
     */
    public void showDaySelectionDialog(String maxDays)
    {
        try {
            /*Clear selection list*/
            selectedDayIndexes.clear();
            dayNames.clear();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View alertLayout = inflater.inflate(R.layout.dialog_custom_days_selector, null);
            builder.setView(alertLayout);
            // With cancelling turned off, the dialog closes only through the Done and Cancel
            // buttons.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();

            RelativeLayout container=alertLayout.findViewById(R.id.containerLayout);
            TextView monday=alertLayout.findViewById(R.id.mondayLabel);
            CheckBox monday_check=alertLayout.findViewById(R.id.cbMon);
            TextView tuesday=alertLayout.findViewById(R.id.tuesdayLabel);
            CheckBox tuesday_check=alertLayout.findViewById(R.id.cbTue);
            TextView wednesday=alertLayout.findViewById(R.id.wednesdayLabel);
            CheckBox wednesday_check=alertLayout.findViewById(R.id.cbWed);
            TextView thursday=alertLayout.findViewById(R.id.thursdayLabel);
            CheckBox thursday_check=alertLayout.findViewById(R.id.cbThu);
            TextView friday=alertLayout.findViewById(R.id.fridayLabel);
            CheckBox friday_check=alertLayout.findViewById(R.id.cbFri);
            TextView saturday=alertLayout.findViewById(R.id.saturdayLabel);
            CheckBox saturday_check=alertLayout.findViewById(R.id.cbSat);
            TextView sunday=alertLayout.findViewById(R.id.sundayLabel);
            CheckBox sunday_check=alertLayout.findViewById(R.id.cbSun);
            final EditText startDateEdt=alertLayout.findViewById(R.id.startDateEdt);
            TextView done=alertLayout.findViewById(R.id.doneButton);
            final TextView cancelButton=alertLayout.findViewById(R.id.cancelButton);

            // Filled in Monday-first order, matching the order in which the checkboxes are wired
            // below, so position 0 is Mon and position 6 is Sun.
            dayNames.add("Mon");
            dayNames.add("Tue");
            dayNames.add("Wed");
            dayNames.add("Thu");
            dayNames.add("Fri");
            dayNames.add("Sat");
            dayNames.add("Sun");
            // The date defaults to today and uses the same dd/MM/yyyy pattern that
            // onSuccessEvent(BaseResponseDO) uses to tell "assigned today" apart from "scheduled".
            startDateEdt.setText(CommonUtils.formatDate(new Date(),"dd/MM/yyyy"));

            // Each checkbox gets its own listener instance, built with this activity and the
            // checkbox it watches.
            monday_check.setOnCheckedChangeListener(new DaySelectionListener(ClientsListActivity.this,monday_check));
            tuesday_check.setOnCheckedChangeListener(new ClientsListCheckListener1(ClientsListActivity.this,tuesday_check));
            wednesday_check.setOnCheckedChangeListener(new ClientsListCheckListener2(ClientsListActivity.this,wednesday_check));
            thursday_check.setOnCheckedChangeListener(new ClientsListCheckListener3(ClientsListActivity.this,thursday_check));
            friday_check.setOnCheckedChangeListener(new ClientsListCheckListener4(ClientsListActivity.this,friday_check));
            saturday_check.setOnCheckedChangeListener(new ClientsListCheckListener5(ClientsListActivity.this,saturday_check));
            sunday_check.setOnCheckedChangeListener(new ClientsListCheckListener6(ClientsListActivity.this,sunday_check));


            startDateEdt.setOnClickListener(new DatePickerClickListener(ClientsListActivity.this,startDateEdt));

            /*Done and cancel button*/
            done.setOnClickListener(new SaveDaysClickListener(ClientsListActivity.this,maxDays,startDateEdt,dialog,container));

            // Cancel is handled by its own listener class, which receives this dialog.
            cancelButton.setOnClickListener(new DismissDialogClickListener(ClientsListActivity.this,dialog));
            dialog.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }
    /**
     * Starts the list again from page 1 with the filter dropped and the current search term kept;
     * the spinner is set to refreshing before loadClients reads that state.
     */
    @Override
    public void onRefresh() {
        CommonUtils.hideViews(loadingView);

        swipeRefresh.setRefreshing(true);
        try {
            clients.clear();
            filter="";
            page=1;
            loadClients(AppPrefs.getInstance().getString("TRAINER_ID","0"),page,filter,searchTerm);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All listed buttons share this handler and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addClientButton:
            {
                // In VIDEO_AUDIENCE mode this button reads "Go live with all active PT ..." and,
                // instead of opening the add screen, returns an empty SelectedIds extra to the
                // caller.
                if(screenType.equals("VIDEO_AUDIENCE")){
                    Intent intent=new Intent();
                    intent.putExtra("SelectedIds","");
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else {
                    // When the plan limit is reached, a dialog offers a contact screen; only the
                    // positive button acts, and any other button just closes it.
                    if(limitReached){
                        CommonUtils.showCancelableConfirmDialog(ClientsListActivity.this, "You have reached your limit of adding " + getResources().getString(R.string.client) + ". Contact us to upgrade your plan now.", "Alert", "Contact now", "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Two specific application package names go to
                                    // ContactActivity, and every other package goes to
                                    // YdlMembershipContactActivity.
                                    if(getApplication().getPackageName().equalsIgnoreCase("com.tsf.thestayfittrainer") || getApplication().getPackageName().equalsIgnoreCase("com.vfn.trainer")){
                                        Intent intent=new Intent(ClientsListActivity.this, ContactActivity.class);
                                        startActivity(intent);
                                    }
                                    else {
                                        Intent intent=new Intent(ClientsListActivity.this, YdlMembershipContactActivity.class);
                                        startActivity(intent);
                                    }
                                }

                            }

                        }, true);
                    }
                    else {
                        Intent intent=new Intent(ClientsListActivity.this,AddClientActivity.class);
                        startActivity(intent);
                    }
                }

            }
            break;

            // The filter icon (bound from R.id.refreshButton) and the filter text button open the
            // same subscription-filter dialog.
            case R.id.refreshButton:
            case R.id.filterButton:
            {
                try {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View alertLayout = inflater.inflate(R.layout.sort_list_layout, null);
                    builder.setView(alertLayout);
                    builder.setCancelable(true);
                    final AlertDialog dialog = builder.create();
                    RecyclerView sortListRecyclerView = alertLayout.findViewById(R.id.sortList);
                    TextView titleTextView = alertLayout.findViewById(R.id.titleLabel);
                    TextView cancelButton=alertLayout.findViewById(R.id.cancelButton);

                    Log.d("Data",sortList.size()+"");
                    // Picking an option sets filter to that option's id, closes the dialog and
                    // reloads from page 1. The search term is kept, because only the searchText
                    // label is emptied and searchInput is left alone.
                    final SortAdapter adapter = new SortAdapter(ClientsListActivity.this, sortList, new ItemActionListener() {
                        @Override
                        public void onFilterApplied(View view, String id, String name) {
                            filter=id;
                            //used for loading the clients based on the filter
                            searchText.setText("");
                            dialog.dismiss();
                            clients.clear();
                            page = 1;
                            loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"), page, filter, searchTerm);

                        }

                        @Override
                        public void onAdvancedFilter(View view, String title, String planId, String duration, String amount, String currency, String startDate, String endDate, String tag, int tagColor, String description) {


                        }

                        @Override
                        public void onItemToggled(View view, String name, String parameterName, boolean toggleState) {

                        }

                        @Override
                        public void onItemChosen(View view, final int position, String selectedOption, int actionId) {


                        }
                    });
                    titleTextView.setText("Select subscription filter");
                    sortListRecyclerView.setLayoutManager(new LinearLayoutManager(ClientsListActivity.this, LinearLayoutManager.VERTICAL, false));
                    sortListRecyclerView.setHasFixedSize(true);
                    sortListRecyclerView.setAdapter(adapter);
                    // With Cancel hidden, the dialog closes by picking an option or by the usual
                    // cancel gestures, since it was built cancelable.
                    cancelButton.setVisibility(View.GONE);
                    cancelButton.setOnClickListener(new ApplyFilterClickListener(ClientsListActivity.this,adapter,dialog));
                    dialog.show();

                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            }

            break;
            // Removes the filter and its banner and reloads from page 1. searchText was emptied
            // just before, so the filter argument passed is an empty string, the same as filter.
            case R.id.clearButton:
            {
                filterInfoText.setText("");
                searchText.setText("");
                filter="";
                filterInfoLayout.setVisibility(View.GONE);
                clients.clear();
                page = 1;
                loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"), page, searchText.getText().toString(), searchTerm);

            }
            break;
            case R.id.backButton:
            {
                finish();
            }
            break;
            // assignWorkout opens the day dialog, assignDiet opens the date sheet, and every other
            // screen type returns the selected clients to the caller and closes.
            case R.id.acceptButton:
            {
                if(screenType.equalsIgnoreCase("assignWorkout")){
                   showDaySelectionDialog(workoutPlanDays);
                }
                else if(screenType.equalsIgnoreCase("assignDiet")){
                    try {
                        // The sheet cannot be cancelled, so it closes by picking a date, which
                        // calls onDateSelected on this activity.
                        DateSelectSheet sheet = new DateSelectSheet();
                        sheet.setCancelable(false);
                        sheet.show(getSupportFragmentManager(),"");

                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                }
                else {
                    Intent intent=new Intent();
                    // VIDEO_AUDIENCE and CHAT_INVITE return a single SelectedIds extra, while
                    // other modes return ids and names separately; for example, ids 12 and 40 are
                    // returned as "12,40".
                    if(screenType.equals("VIDEO_AUDIENCE") || screenType.equals("CHAT_INVITE"))
                    {
                        intent.putExtra("SelectedIds", TextUtils.join(",",selectedClientIds));
                        setResult(RESULT_OK,intent);
                    }
                    else{
                        intent.putExtra("clientId",TextUtils.join(",",selectedClientIds));
                        intent.putExtra("clientName",TextUtils.join(",",selectedClientNames));
                        setResult(RESULT_OK,intent);
                    }
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Binds views, reads the intent extras, sets up the screen for its mode, starts the first page
     * load, then builds the adapter and the scroll and search listeners. Everything after
     * setContentView sits in one try block, so an exception part way through is only logged and
     * the steps after it are not run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on live builds stops the window contents from appearing in screenshots and
        // on non-secure displays.
        if(AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_list);
        try {
            this.swipeRefresh=findViewById(R.id.swipeRefreshLayout);
            this.errorContainer=findViewById(R.id.errorLayout);
            this.contentLayout=findViewById(R.id.contentLayout);
            this.toolbarTitle=findViewById(R.id.toolbar_title);
            this.backButton=findViewById(R.id.backButton);
            this.clientsRecyclerView=findViewById(R.id.clientsRecyclerView);
            this.sortLayout=findViewById(R.id.sortLayout);
            this.filterButton=findViewById(R.id.filterButton);
            this.filterInfoLayout=findViewById(R.id.filterInfoLayout);
            this.filterInfoText=findViewById(R.id.filterInfoText);
            this.searchText=findViewById(R.id.searchText);
            Button searchButton=findViewById(R.id.searchButton);
            this.clearButton=findViewById(R.id.clearButton);
            this.emptyText=findViewById(R.id.emptyText);
            this.scrollView=findViewById(R.id.nestedScrollView);
            this.loadingView=findViewById(R.id.loadingView);
            this.addClientButton=findViewById(R.id.addClientButton);
            this.filterIcon=findViewById(R.id.refreshButton);
            this.searchInput=findViewById(R.id.searchInput);
            this.submitButton=findViewById(R.id.acceptButton);
            this.selectionLabel=findViewById(R.id.selectionCount);
            this.selectionLabel.setText(getString(R.string.MAX_CLIENT_ERROR));
            this.selectionLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            this.swipeRefresh.setOnRefreshListener(this);
            this.backButton.setOnClickListener(this);
            this.filterButton.setOnClickListener(this);
            this.clearButton.setOnClickListener(this);
            this.addClientButton.setOnClickListener(this);
            this.filterIcon.setOnClickListener(this);
            this.submitButton.setOnClickListener(this);
            // Each extra replaces its field's default of "" only when present and non-empty.
            if(getIntent().getStringExtra("screenType")!=null && !getIntent().getStringExtra("screenType").equalsIgnoreCase(""))
                screenType=getIntent().getStringExtra("screenType");

            if(getIntent().getStringExtra("planId")!=null && !getIntent().getStringExtra("planId").equalsIgnoreCase(""))
                planId=getIntent().getStringExtra("planId");

            if(getIntent().getStringExtra("workoutPlanDays")!=null && !getIntent().getStringExtra("workoutPlanDays").equalsIgnoreCase(""))
                workoutPlanDays=getIntent().getStringExtra("workoutPlanDays");

            if(getIntent().getStringExtra("filter")!=null && !getIntent().getStringExtra("filter").equalsIgnoreCase(""))
                filter=getIntent().getStringExtra("filter");

            // The filter icon and add button stay hidden and pull-to-refresh stays disabled until
            // a response arrives; onSuccessEvent shows the icon and enables refresh, and
            // onErrorEvent also enables refresh.
            CommonUtils.hideViews(filterIcon,addClientButton);
            this.swipeRefresh.setEnabled(false);

            // The add button is hidden for one specific package and shown otherwise;
            // onSuccessEvent repeats the same check because it recomputes the button's visibility.
            if(screenType.equals("VIDEO_AUDIENCE")){
                if(AppApplication.packageName.equalsIgnoreCase("com.ydl.lfltrainers")){
                    CommonUtils.hideViews(addClientButton);
                }
                else {
                    CommonUtils.showViews(addClientButton);
                }
                selectionLabel.setText("Select "+getResources().getString(R.string.client));
                addClientButton.setText("Go live with all active PT "+getResources().getString(R.string.client));
                this.multiSelect=true;
            }

            // APPOINTMENT and FOLLOW_UPS are set up the same way: the intent decides between
            // single and multiple selection, and the label wording follows that choice.
            if(screenType.equals("APPOINTMENT")){
                submitButton.setText("Submit");
                multiSelect=getIntent().getBooleanExtra("isMultiSelect",false);
                if(multiSelect){
                    selectionLabel.setText("Select "+getResources().getString(R.string.client));
                }
                else {
                    selectionLabel.setText("Select a "+ getResources().getString(R.string.client_singular));
                }

            }
            // The submit button starts hidden here; the selection listener shows it once at least
            // one client is picked.
            if(screenType.equals("CHAT_INVITE")){
                CommonUtils.hideViews(addClientButton);
                selectionLabel.setText("Select "+getResources().getString(R.string.client_singular));
                submitButton.setText("Send Invite");
                CommonUtils.hideViews(submitButton);

            }
            if(screenType.equals("FOLLOW_UPS")){
                submitButton.setText("Submit");
                multiSelect=getIntent().getBooleanExtra("isMultiSelect",false);
                if(multiSelect){
                    selectionLabel.setText("Select "+getResources().getString(R.string.client));
                }
                else {
                    selectionLabel.setText("Select a "+ getResources().getString(R.string.client_singular));
                }

            }
            // The selection label (hidden in the layout) is shown only where clients are picked.
            if(!screenType.equals("")){
                CommonUtils.showViews(selectionLabel);
            }
            loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"),page,filter,searchTerm);

            // The adapter gets the shared clients list, the mode, multiSelect and the current
            // maxSelection. It reports back through two callbacks: onFilterApplied with an id
            // string and count, and onSelectionChanged with the full id and name lists.
            adapter=new ClientsAdapter(this, clients, screenType == null ? "":screenType, multiSelect, maxSelection, new ItemActionListener() {
                @Override
                public void onAdvancedFilter(View view, String title, String planId, String duration, String amount, String currency, String startDate, String endDate, String tag, int tagColor, String description) {

                }

                @Override
                public void onItemToggled(View view, String clientId, String MemberPlanId, boolean toggleState) {

                }

                @Override
                public void onItemChosen(View view, int position, String selectedOption, int actionId) {

                }

                // For the two assign modes this only records the selection and updates the button
                // and label. For example, "[12, 40]" becomes "12,40" and a count of "2" shows "(2
                // selected)". Any other mode returns the two arguments as the clientId and
                // clientName extras and closes at once.
                @Override
                public void onFilterApplied(View view, String selectedIds, String count) {
                    if(screenType.equalsIgnoreCase("assignWorkout")){
                        submitButton.setText(getResources().getString(R.string.assignWorkout));
                        int selectionCount=Integer.parseInt(count);
                        ClientsListActivity.this.selectedIds=selectedIds.replace("[","").replace("]","").replace(", ",",").trim();
                        if(selectionCount>0){
                            CommonUtils.showViews(submitButton);
                            selectionLabel.setText("Select "+getApplicationContext().getResources().getString(R.string.client)+" (" + String.valueOf(selectionCount) + " selected)");
                        }
                        else {
                            CommonUtils.hideViews(submitButton);
                            selectionLabel.setText("Select "+getApplicationContext().getResources().getString(R.string.client));
                        }
                    }
                    else if(screenType.equalsIgnoreCase("assignDiet")){
                        submitButton.setText("Assign Diet");
                        int selectionCount=Integer.parseInt(count);
                        ClientsListActivity.this.selectedIds=selectedIds.replace("[","").replace("]","").replace(", ",",").trim();
                        if(selectionCount>0){
                            CommonUtils.showViews(submitButton);
                            selectionLabel.setText("Select "+getApplicationContext().getResources().getString(R.string.client)+" (" + String.valueOf(selectionCount) + " selected)");
                        }
                        else {
                            CommonUtils.hideViews(submitButton);
                            selectionLabel.setText("Select "+getApplicationContext().getResources().getString(R.string.client));
                        }
                    }
                    else {
                        Intent intent=new Intent();
                        intent.putExtra("clientId",selectedIds);
                        intent.putExtra("clientName",count);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }, new ClientsAdapter.SelectionChangeListener() {
                // The submit button is visible only while at least one client is selected, and the
                // label shows the running count.
                @Override
                public void onSelectionChanged(ArrayList<String> clientIds, ArrayList<String> clientNames) {
                    selectedClientIds=clientIds;
                    selectedClientNames=clientNames;
                    if(selectedClientIds.size()>0){
                        CommonUtils.showViews(submitButton);
                        selectionLabel.setText("Select "+getApplicationContext().getResources().getString(R.string.client)+" (" + String.valueOf(selectedClientIds.size()) + " selected)");
                    }
                    else {
                        CommonUtils.hideViews(submitButton);
                        selectionLabel.setText("Select "+getApplicationContext().getResources().getString(R.string.client));
                    }
                }
            });
            this.clientsRecyclerView.setAdapter(adapter);
            layoutManager =new LinearLayoutManager(ClientsListActivity.this, LinearLayoutManager.VERTICAL, false);
            this.clientsRecyclerView.setLayoutManager(layoutManager);
            this.clientsRecyclerView.setHasFixedSize(true);
            this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                // Fires only when the view is scrolled to the bottom of its last child and is
                // moving down, so upward scrolls and small moves near the top never request a
                // page.
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                            // found is the number of attached child views, lastVisibleItemPosition
                            // is the total item count and visibleItemCount is the first visible
                            // position, as their values are read here.
                            int found=layoutManager.getChildCount();
                            int lastVisibleItemPosition = layoutManager.getItemCount();
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                            // Paging stops once the loaded item count reaches totalCount.
                            // For example, with totalCount 25 no page is requested once 25 items
                            // are loaded.
                            if (lastVisibleItemPosition < totalCount){
                                // The next page is requested once the first visible position plus
                                // the attached rows reaches the item count. For example, 20 items
                                // with the first visible at 12 and 8 attached gives 20 >= 20, so
                                // page 2 is loaded.
                                if ((found + visibleItemCount) >= lastVisibleItemPosition) {
                                    // page is advanced before the request goes out, so the Retry
                                    // action in onErrorEvent asks for this same page again.
                                    page=page+1;
                                    loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"),page,filter,searchTerm);
                                }
                            }
                        }
                    }
                }
            });

            this.searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // One-character input is ignored. Typing "ab" loads results for "ab", deleting
                // back to "a" leaves those results in place, and clearing the box to "" reloads
                // the unsearched list from page 1.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The list is emptied and redrawn before the request so old rows do not stay
                    // on screen while the new search runs.
                    if(s.length()>=2){
                        clients.clear();
                        adapter.notifyDataSetChanged();
                        page=1;
                        searchTerm=String.valueOf(s);
                        loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"),page,filter,searchTerm);

                    }
                    else if(s.length()==0){
                        clients.clear();
                        adapter.notifyDataSetChanged();
                        page=1;
                        searchTerm=String.valueOf(s);
                        loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"),page,filter,searchTerm);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Applies the light font to the toolbar title and the clear button.
            CommonUtils.applyFontLight(this,toolbarTitle,clearButton);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }


    /**
     * Dismisses any progress dialog still open, so none is left attached to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * ErrorResponse events are handled only when their class name matches this activity's. The
     * snackbar's Retry reloads with the current page, filter and search term.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse){
        if (errorResponse.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            this.swipeRefresh.setEnabled(true);
            CommonUtils.showSnackbarWithAction(this.errorContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    loadClients(AppPrefs.getInstance().getString("TRAINER_ID", "0"),page,filter,searchTerm);
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * Turns off the refresh spinner, updates the filter icon, indicators and banner, then appends
     * the page's clients. Everything inside the try shares one block, so a parse error in the
     * counts is logged and the remaining updates are skipped.
     */
    @Subscribe
    public void onSuccessEvent(ClientsListDO clientsListDO) {
        this.swipeRefresh.setRefreshing(false);
        this.swipeRefresh.setEnabled(true);
        try {
            CommonUtils.showViews(contentLayout,filterIcon);
            // The selected icon variant marks that a filter is active.
            if(filter!=null && !filter.equalsIgnoreCase("")){
                filterIcon.setImageResource(R.drawable.ydl_filter_icon_selected);
            }
            else {
                filterIcon.setImageResource(R.drawable.ydl_filter_icon);
            }
            /*Hide loading indicator*/
            if(page==1){
                // Hides whichever indicator loadClients showed: the progress dialog for page 1 or
                // the inline spinner for later pages.
                CommonUtils.dismissProgress(this);
            }
            else {
                CommonUtils.hideViews(loadingView);
            }

            // Known codes show a matching banner; any other value, including an empty filter,
            // hides the banner.
            if(filter.equalsIgnoreCase("AC")){
                CommonUtils.showViews(filterInfoLayout);
               filterInfoText.setText("Showing only those "+getApplicationContext().getResources().getString(R.string.client)+" whose subscription is active");
            }
            else if(filter.equalsIgnoreCase("EX")){
                CommonUtils.showViews(filterInfoLayout);
                filterInfoText.setText("Showing only those "+getApplicationContext().getResources().getString(R.string.client)+" whose subscription is expired");
            }
            else if(filter.equalsIgnoreCase("ABT_END")){
                CommonUtils.showViews(filterInfoLayout);
                filterInfoText.setText("Showing only those "+getApplicationContext().getResources().getString(R.string.client)+" whose subscription is about to expire");
            }
            else if(filter.equalsIgnoreCase("NOT_ASSIGN")){
                CommonUtils.showViews(filterInfoLayout);
                filterInfoText.setText("Showing only those "+getApplicationContext().getResources().getString(R.string.client)+" whose subscription is not assigned");
            }
            else {
                CommonUtils.hideViews(filterInfoLayout);
            }

            // An empty or missing assign-plan count falls back to 5; a non-numeric value throws
            // and ends this handler.
            if(clientsListDO.getAssignMemberPlanCount()!=null && !clientsListDO.getAssignMemberPlanCount().equalsIgnoreCase("")){
              maxSelection=Integer.parseInt(clientsListDO.getAssignMemberPlanCount());
            }
            else {
                maxSelection=5;
            }


            /*Show Data*/
            if(clientsListDO.getTrainerClientDataArrayList().size()>0){
                /*Sort List*/
                if (page==1){

                    // Sort options are replaced only on page 1. When the response has none,
                    // sortLayout is hidden, and nothing in this code shows it again.
                    if(clientsListDO.getSortListArrayList().size()>0){
                        sortList.clear();
                        for(int a=0;a<clientsListDO.getSortListArrayList().size();a++){
                            sortList.add(clientsListDO.getSortListArrayList().get(a));
                        }
                    }
                    else {
                        sortLayout.setVisibility(View.GONE);
                    }
                }
                /*Sort List*/
                totalCount=Integer.parseInt(clientsListDO.getTotalCount());

                // Rows are appended, so pages add up; each caller that starts again from page 1
                // clears the list first.
                for(int a=0;a<clientsListDO.getTrainerClientDataArrayList().size();a++){
                    clients.add(clientsListDO.getTrainerClientDataArrayList().get(a));
                }
                adapter.notifyDataSetChanged();
            }
            else {
               // An empty page after the first changes nothing. An empty first page shows the "No
               // ... found." text, which loadClients hides again at the start of the next load.
               if(page==1){
                   adapter.notifyDataSetChanged();
                   /*Sort List*/
                   if(clientsListDO.getSortListArrayList().size()>0){
                       // The sort options are refreshed here too, so the filter dialog still works
                       // when a filter leaves no clients.
                       sortList.clear();
                       for(int a=0;a<clientsListDO.getSortListArrayList().size();a++){
                           sortList.add(clientsListDO.getSortListArrayList().get(a));
                       }
                   }
                   else {
                       sortLayout.setVisibility(View.GONE);
                   }
                   emptyText.setVisibility(View.VISIBLE);
                   emptyText.setText("No " + getResources().getString(R.string.client)+" found.");
               }
            }
            adapter.notifyDataSetChanged();
            // Only the exact value "0" marks the limit as reached; a missing or any other value
            // clears it.
            if(clientsListDO.getCanAddClient()!=null && clientsListDO.getCanAddClient().equals("0"))
               {
                      limitReached=true;
               }
            else {
                limitReached=false;
            }

            // Base rule for the add button: shown if the application allows adding clients or the
            // isYDLTrainerApp string resource equals TRAINER_APP. The checks below then override
            // it for picker modes.
            if(AppApplication.addClientAllowed || getResources().getString(R.string.isYDLTrainerApp).equalsIgnoreCase("TRAINER_APP")){
                CommonUtils.showViews(addClientButton);
            }
            else {
                CommonUtils.hideViews(addClientButton);
            }

            // Plan-assignment and picker modes never show the add button; CHAT_INVITE is not in
            // this list, so for it the base rule above stands.
            if(screenType.equalsIgnoreCase("APPOINTMENT") || screenType.equalsIgnoreCase("assignDiet") || screenType.equalsIgnoreCase("assignWorkout") || screenType.equalsIgnoreCase("FOLLOW_UPS")){
                CommonUtils.hideViews(addClientButton);
            }
            // Re-applies the package check from onCreate, because the base rule above may have
            // changed the button's visibility.
            if(screenType.equals("VIDEO_AUDIENCE")){
                if(AppApplication.packageName.equalsIgnoreCase("com.ydl.lfltrainers")){
                    CommonUtils.hideViews(addClientButton);
                }
                else {
                    CommonUtils.showViews(addClientButton);
                }
            }

            /*Show Data*/

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The clickIndicator argument carries the chosen date. It is stored for the success message
     * and sent with selectedIds and planId to assign the diet plan.
     */
    @Override
    public void onDateSelected(String clickIndicator) {
        try {
            selectedDate=clickIndicator;
            CommonUtils.showProgress(this);
            TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(this);
            notes="";
            trainerDietPlanBO.assignClientDietPlan(selectedIds,planId,"",selectedDate,"");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only closes the progress dialog; the list itself is left unchanged.
     */
    @Subscribe
    public void onSuccessEvent(List<ClientsListDO.TrainerClientData> clientPlanList) {
        CommonUtils.dismissProgress(this);
    }
    /*Result of assigning a plan to the selected clients*/
    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
       // EventBus delivers every posted BaseResponseDO to this handler while the activity is
       // registered, and only the assignDiet and assignWorkout modes react to it.
       try {

           // A date chosen other than today's dd/MM/yyyy string switches the message from
           // "assigned" to "scheduled".
           String currentDate=CommonUtils.formatDate(new Date(),"dd/MM/yyyy");
           if(screenType.equalsIgnoreCase("assignDiet")){
               String message="Diet Plan assigned successfully.";
               if(!selectedDate.equalsIgnoreCase(currentDate)){
                  message="Diet Plan scheduled successfully.";
               }
               // The dialog's only button closes the dialog and then the whole screen.
               CommonUtils.showConfirmDialogWithOptions(ClientsListActivity.this, message, "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       finish();

                   }
               }, true, false);
           }
           else if(screenType.equalsIgnoreCase("assignWorkout")){

               // The workout messages come from string resources and follow the same
               // assigned-versus-scheduled rule as the diet branch.
               String message=getResources().getString(R.string.workout_plan_assigned);
               if(!selectedDate.equalsIgnoreCase(currentDate)){
                   message=getResources().getString(R.string.workout_plan_scheduled);
               }
               CommonUtils.showConfirmDialogWithOptions(ClientsListActivity.this, message, "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       finish();

                   }
               }, true, false);
           }

       } catch (Exception e) {
           AppLog.logError(e.getLocalizedMessage());
       }
    }
}
