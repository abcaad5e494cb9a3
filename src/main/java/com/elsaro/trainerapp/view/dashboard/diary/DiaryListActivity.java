/*
 * Shows a customer's diary entries as a paged list fetched from the diary API, one page per
 * request. The intent extras decide which diary is shown and are passed to the adapter and to the
 * add screen. onResume and every successful add or delete clear the list, reset to page 1 and
 * reload it. Scrolling down near the bottom of the NestedScrollView asks for the next page, but
 * only while no request is running and fewer than totalCount items are held. DiaryService reports
 * back through the listener callbacks, which stop the progress views and then append a page, offer
 * a retry or reload.
 */
package com.elsaro.trainerapp.view.dashboard.diary;

import com.android.tools.r8.StringOps;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.model.diary.DiaryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diary.adapter.DiaryAdapter;
import com.elsaro.trainerapp.viewmodel.diary.bo.AddNoteCallback;
import com.elsaro.trainerapp.viewmodel.diary.bo.DiaryService;
import com.elsaro.trainerapp.viewmodel.diary.bo.LoadDiaryCallback;

import java.util.ArrayList;

public class DiaryListActivity extends AppCompatActivity implements View.OnClickListener,
        DiaryService.DiaryListener, AddNoteBottomSheet.NoteDialogListener, DiaryAdapter.DiaryActionListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView emptyView;
    public SpinKitView loader;
    public RecyclerView diaryRecyclerView;
    public FloatingActionButton addDiaryButton;
    public DiaryService diaryViewModel;
    public NestedScrollView scrollView;

    /**
     * The same list instance is given to the adapter in onCreate; each reload clears it and
     * appends pages to it, followed by notifyDataSetChanged.
     */
    public ArrayList<Diary> diaries;
    public DiaryAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * page is the 1-based page number sent to the API; totalCount is taken from the last non-empty
     * response and limits paging.
     */
    public int page = 1, totalCount;
    /**
     * Set from the moment a request starts until onDiaryLoaded or onError, so repeated scroll
     * events cannot start a second page request.
     */
    private boolean isLoading;

    public static final int defaultCode = 0;
    /**
     * An empty string means the value was not given; noteText and noteId are filled in by the note
     * bottom sheet just before submitNote and cleared once the note is added.
     */
    public String customerUserId = "", customerUserType = "", checkInId = "", noteText = "", noteId = "", diaryType = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_feature);
        try {

            rootLayout = findViewById(R.id.container_layout);
            LinearLayout headerLayout = findViewById(R.id.header_layout);
            backButton = findViewById(R.id.button_back);
            scrollView = findViewById(R.id.scrollView);
            titleView = findViewById(R.id.title_text);
            emptyView = findViewById(R.id.empty_view);
            loader = findViewById(R.id.loader);
            diaryRecyclerView = findViewById(R.id.recyclerView);
            addDiaryButton = findViewById(R.id.add_diary);

            backButton.setOnClickListener(this);
            addDiaryButton.setOnClickListener(this);

            // All content starts hidden; onDiaryLoaded later shows the add button and either the
            // list or the empty view.
            CommonUtils.hideViews(emptyView, loader, diaryRecyclerView, addDiaryButton);

            // Each extra replaces the default only when it is present and non-empty, so a missing
            // extra leaves the field as "".
            if (getIntent().getStringExtra("checkInId") != null && !getIntent().getStringExtra("checkInId").equalsIgnoreCase(""))
                checkInId = getIntent().getStringExtra("checkInId");

            if (getIntent().getStringExtra("customerUserId") != null && !getIntent().getStringExtra("customerUserId").equalsIgnoreCase(""))
                customerUserId = getIntent().getStringExtra("customerUserId");

            if (getIntent().getStringExtra("customerUserType") != null && !getIntent().getStringExtra("customerUserType").equalsIgnoreCase(""))
                customerUserType = getIntent().getStringExtra("customerUserType");

            if (getIntent().getStringExtra("diaryType") != null && !getIntent().getStringExtra("diaryType").equalsIgnoreCase(""))
                diaryType = getIntent().getStringExtra("diaryType");

            // A BCA diary gets its own fixed title and empty text; other types keep the layout
            // defaults unless the next check matches.
            if (!diaryType.equalsIgnoreCase("") && diaryType.equals("BCA")) {
                titleView.setText("InBody");
                emptyView.setText("No data found");
            }

            if (!diaryType.equalsIgnoreCase("") && (diaryType.equals("PSYCHOLOGY") || diaryType.equals("PHYSIOTHERAPY"))) {
                titleView.setText(diaryType);
                emptyView.setText("No data found");
            }


            diaries = new ArrayList<>();
            // The activity is also passed as the adapter's action listener, which is how note
            // deletions reach onNoteDeleted.
            adapter = new DiaryAdapter(this, diaries, customerUserType, this, customerUserId, diaryType);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            diaryRecyclerView.setAdapter(adapter);
            diaryRecyclerView.setLayoutManager(layoutManager);
            diaryRecyclerView.setHasFixedSize(true);
            // Nested scrolling is off, so the outer NestedScrollView does the scrolling, and
            // paging is driven by its listener instead of the RecyclerView's.
            diaryRecyclerView.setNestedScrollingEnabled(false);

            /*----- setting scrollview listener ------*/
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (StringOps.getChildFromEnd(v, -1) != null) {
                        // Only a downward scroll (scrollY > oldScrollY) at or past the threshold
                        // counts; for a threshold value of 2000 and a measured height of 800,
                        // loading starts at scrollY >= 1200.
                        if (scrollY >= (StringOps.getChildHeightFromEnd(v, -1) - v.getMeasuredHeight())
                                && scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                            // With totalCount 25, holding 20 items gives 20 <= 24, so more pages
                            // exist; holding 25 gives 25 <= 24, so paging stops.
                            if (!isLoading && totalItemCount <= totalCount - 1) {
                                // The first visible position plus the visible count reaching the
                                // item count means the last item is on screen.
                                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                    // page is raised before the request, so a retry from onError
                                    // asks for this same new page again.
                                    page++;
                                    loadDiaryList();
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Runs again whenever the screen returns to the front, for example after AddDiaryActivity, so
     * the list is always rebuilt from page 1 with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        diaries.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadDiaryList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_back: {
                finish();
                break;
            }

            case R.id.add_diary: {
                Intent intent = new Intent(DiaryListActivity.this, AddDiaryActivity.class);
                // The add screen gets the same check-in, customer and diary type, so a new entry
                // lands in the diary being shown.
                intent.putExtra("checkInId", checkInId);
                intent.putExtra("customerUserId", customerUserId);
                intent.putExtra("diaryType", diaryType);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Page 1 shows the full-screen progress and later pages the inline loader; every call makes a
     * new DiaryService, and LoadDiaryCallback sends its result back to this activity as the
     * listener.
     */
    public final void loadDiaryList() {
        isLoading = true;
        if (page == 1)
            CommonUtils.showProgress(this);
        else CommonUtils.showViews(loader);
        diaryViewModel = new DiaryService(this);
        diaryViewModel.listener = DiaryListActivity.this;
        DiaryService.diaryApi.diaryList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerUserId, page, checkInId, diaryType)
                .enqueue(new LoadDiaryCallback(diaryViewModel));
    }

    public final void submitNote() {
        CommonUtils.showProgress(this);
        diaryViewModel = new DiaryService(this);
        diaryViewModel.listener = DiaryListActivity.this;
        // The trainer id is read from preferences ("" when unset); noteId and noteText must
        // already be set, as the bottom sheet does before calling this.
        DiaryService.diaryApi.addNote(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""), noteId, noteText)
                .enqueue(new AddNoteCallback(diaryViewModel));
    }

    @Override
    public void onDiaryLoaded(DiaryListDO diaries) {
        // Loading state and both progress indicators are cleared before the page is handled, even
        // if handling it throws.
        isLoading = false;
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(loader);
        try {
            CommonUtils.showViews(addDiaryButton);
            // An empty page 1 shows the empty view; an empty later page changes nothing on screen.
            if (diaries.getDiary().size() == 0) {
                if (page == 1) {
                    CommonUtils.hideViews(diaryRecyclerView);
                    CommonUtils.showViews(emptyView);
                }
            } else {
                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(diaryRecyclerView);
                // totalCount arrives as text; a non-numeric value throws before addAll, so that
                // page's items are not added and the error is only logged.
                totalCount = Integer.parseInt(diaries.getTotalCount());
                this.diaries.addAll(diaries.getDiary());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Adding a diary entry needs no response here.
     */
    @Override
    public void onDiaryAdded(BaseResponseDO response) {
    }

    @Override
    public void onError(final String message) {
        isLoading = false;
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(loader);
        try {
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", defaultCode,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The message "addNote" makes RETRY repeat submitNote; any other
                            // message reloads the current page.
                            if (message.equalsIgnoreCase("addNote"))
                                submitNote();
                            else loadDiaryList();
                        }
                    });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteAdded(BaseResponseDO response) {
        CommonUtils.dismissProgress(DiaryListActivity.this);
        try {
            // Clearing the note fields means a later submit needs new values from the bottom
            // sheet.
            noteText = "";
            noteId = "";
            CommonUtils.showConfirmDialog(DiaryListActivity.this, getResources().getString(R.string.allow_video_upload),
                    "Successful", "Ok","", new DialogInterface.OnClickListener() {
                        // The list is rebuilt only after the user dismisses the success dialog.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            diaries.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            loadDiaryList();
                        }
                    });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteDeleted(BaseResponseDO response) {
        CommonUtils.dismissProgress(DiaryListActivity.this);
        try {
            noteId = "";
            // The three named diary types get a fixed confirmation text; every other type uses the
            // string resource.
            if (!diaryType.equalsIgnoreCase("") && (diaryType.equals("BCA") || diaryType.equals("PSYCHOLOGY") || diaryType.equals("PHYSIOTHERAPY")))
                CommonUtils.showMessageToast(DiaryListActivity.this, "Deleted successfully.");
            else CommonUtils.showMessageToast(DiaryListActivity.this, getResources().getString(R.string.delete_diary));
            // Same reset as onResume: clear, notify, then load page 1.
            diaries.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadDiaryList();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
