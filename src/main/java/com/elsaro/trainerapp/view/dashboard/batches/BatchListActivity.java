/*
 * Shows the trainer's batches as a list. Every onResume calls loadBatches, which shows the loader
 * and asks a new TrainerBO, with this activity as listener, to load the list; onBatchListLoaded
 * stores the result and either attaches a BatchListAdapter or shows the empty text. A confirmed
 * row delete first writes selectedIndex, and onDataReceived later uses it to drop that batch and
 * refresh the adapter. The add button opens AddBatchActivity with operation "add".
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.adapter.BatchListAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

public class BatchListActivity extends AppCompatActivity
        implements View.OnClickListener, TrainerBO.TrainerResultListener {

    public ImageButton backButton;
    public TextView titleView;
    public Button addButton;

    public SpinKitView loader;
    public TextView emptyView;

    public RecyclerView recyclerView;
    /**
     * Latest response from onBatchListLoaded. onDataReceived removes entries from its
     * getBatchList() and then notifies the adapter that was built from that same getter.
     */
    public BatchListDO batchList;
    public BatchListAdapter adapter;

    /**
     * Position of the batch whose delete was confirmed. DeleteBatchConfirmListener writes it and
     * onDataReceived reads it.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only when isLiveBuild holds. It blocks screenshots of this window.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_batch_list);
        // A failure while finding or styling views is only logged, so the activity stays open with
        // whichever fields were already assigned.
        try {
            RelativeLayout contentLayout = findViewById(R.id.content_layout);
            LinearLayout headerLayout = findViewById(R.id.header_layout);
            backButton = findViewById(R.id.button_back);
            titleView = findViewById(R.id.title_view);
            addButton = findViewById(R.id.button_add);

            NestedScrollView scrollView = findViewById(R.id.scrollView);
            loader = findViewById(R.id.loading_bar);
            emptyView = findViewById(R.id.error_view);
            recyclerView = findViewById(R.id.recycler_view);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);

            titleView.setText("Batches");
            titleView.setGravity(Gravity.CENTER);
            // All three views start hidden. loadBatches and onBatchListLoaded then choose which
            // one to show.
            CommonUtils.hideViews(loader, emptyView, recyclerView);

            CommonUtils.applyFontLight(this, titleView, addButton);
            CommonUtils.applyFontRegular(this, emptyView);

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Reloading on every resume makes the list pick up batches saved in AddBatchActivity once the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBatches();
    }

    /**
     * A new TrainerBO is built on each call. Its listener is set to this activity before
     * loadBatchList runs, so results come back through the TrainerResultListener methods below.
     */
    public final void loadBatches() {
        CommonUtils.showViews(loader);

        TrainerBO bo = new TrainerBO(this);
        bo.listener = this;
        bo.loadBatchList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back: {
                finish();
                break;
            }
            case R.id.button_add: {
                Intent intent = new Intent(this, AddBatchActivity.class);
                // AddBatchActivity reads the "operation" extra. EditBatchClickListener sends
                // "edit" together with the batch.
                intent.putExtra("operation", "add");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * The loader is hidden outside the try, so it goes away even when binding fails. A null
     * response throws inside the try and is only logged, which leaves the list and the empty text
     * both hidden.
     */
    @Override
    public void onBatchListLoaded(BatchListDO response) {
        CommonUtils.hideViews(loader);
        try {
            batchList = response;
            if (null != response.getBatchList() &&
                    this.batchList.getBatchList().size() > 0) {
                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(recyclerView);

                RecyclerView.LayoutManager mManager;
                mManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(mManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);

                // A new adapter is built on every load. The BatchListCallback wrapper lets the row
                // delete flow reach this activity.
                adapter =
                        new BatchListAdapter(this, this.batchList.getBatchList(), new BatchListCallback(this));
                recyclerView.setAdapter(adapter);

            } else {
                CommonUtils.hideViews(recyclerView);
                CommonUtils.showViews(emptyView);
                emptyView.setText("No batches available");

            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResponseReceived(BaseResponseDO response) {

    }

    /**
     * Dismisses the progress and removes the batch at selectedIndex in place. For example, with 3
     * batches and selectedIndex 1 the second batch is dropped and 2 remain. An index greater than
     * the size reloads the whole list, and any exception is logged.
     */
    @Override
    public void onDataReceived(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            if (selectedIndex <= this.batchList.getBatchList().size()) {
                this.batchList.getBatchList().remove(selectedIndex);
                adapter.notifyDataSetChanged();
            } else {
                loadBatches();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestFailed(String message) {
    }

    @Override
    public void onLogoutSuccess(BaseResponseDO response) {
    }

    @Override
    public void onLeaveAdded(BaseResponseDO response) {
    }

    @Override
    public void onTrainerLeaveListLoaded(TrainerLeaveListDO response) {
    }

    @Override
    public void onLeaveCancelled(BaseResponseDO response) {
    }

    // Gives the adapter's delete flow access back to this activity.
    public static class BatchListCallback implements BatchEventListener {

        /**
         * DeleteBatchConfirmListener sets selectedIndex on this activity and uses it as the
         * TrainerBO listener.
         */
        public final BatchListActivity activity;

        public BatchListCallback(BatchListActivity activity) {
            this.activity = activity;
        }
    }
}
