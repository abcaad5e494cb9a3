/*
 * Shows a bottom sheet listing follow-up categories and reports a chosen one to its host.
 * newInstance stores the FollowUpTypeDO in a static field, and onViewCreated later reads it to
 * choose between the list and an empty message. So newInstance must run before the sheet is shown,
 * and the most recent call decides what any sheet displays. onAttach resolves the host listener.
 * The adapter's ShareSender callback forwards the chosen category id and name to that listener and
 * then dismisses the sheet. onDetach clears the listener.
 */
package com.elsaro.trainerapp.view.dashboard.clients.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpTypeDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.FollowUpTypeAdapter;

import com.elsaro.trainerapp.R;

public class CategoryPickerSheet extends BottomSheetDialogFragment {

    // Views
    public TextView titleView, emptyMessageView;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    // Arguments
    public static FollowUpTypeDO selectedFollowUpType;
    // Adapter
    public FollowUpTypeAdapter adapter;
    // Listeners
    public CategorySelectListener listener;

    // Methods
    public static CategoryPickerSheet newInstance(FollowUpTypeDO followUpTypes) {
        // Stored statically, so the value is shared by every instance of the sheet rather than
        // held per fragment.
        selectedFollowUpType = followUpTypes;
        return new CategoryPickerSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet shown from a child fragment manager has a parent fragment, which then receives
        // the callback. Otherwise the activity context must implement CategorySelectListener, and
        // a host that does not causes a ClassCastException here.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (CategorySelectListener) parentFragment;
        } else {
            listener = (CategorySelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate view
        View view = inflater.inflate(R.layout.sheet_category_picker, container, false);
        // Casting views
        titleView = view.findViewById(R.id.txtScreenHeading);
        emptyMessageView = view.findViewById(R.id.emptyMessageView_id);
        closeButton = view.findViewById(R.id.imgClose);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Applying fonts
        CommonUtils.applyFontLight(getContext(), titleView);
        return view;
    }

    @Override
    public void onDetach() {
        // Releases the host reference so the detached sheet no longer holds its parent fragment or
        // activity.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception in this setup is logged by the catch below, including a
        // NullPointerException when the static field was never set. The close-button listener
        // comes later in the try, so it is then left unset.
        try {
            // Setting title
            titleView.setText("Select Category");
            // Setting adapter
            if (selectedFollowUpType.getFollowUpTypes() != null && selectedFollowUpType.getFollowUpTypes().size() > 0) {
                // Only a non-null, non-empty category list shows the RecyclerView; null or empty
                // falls to the else branch, which shows the empty message instead.
                CommonUtils.hideViews(emptyMessageView);
                CommonUtils.showViews(recyclerView);
                // The adapter gets the whole FollowUpTypeDO plus a ShareSender. Only sendWorkout
                // has a body here, so that callback is the one path by which a selection leaves
                // the sheet.
                adapter = new FollowUpTypeAdapter(getContext(), selectedFollowUpType, new ShareSender() {

                    @Override
                    public void sendWorkout(Context context, String workoutCategoryId, String workoutCategoryName, String
                            startDate, String workoutLevelId, String workoutMinutes, String workoutMinutesDuration,
                                            int daysAssigned, int workoutCount) {
                        // Of its nine parameters, only the category id and name reach the
                        // listener. Dismissing straight after means each sheet delivers at most
                        // one selection through this path.
                        listener.onCategorySelected(workoutCategoryId, workoutCategoryName);
                        dismiss();
                    }

                    @Override
                    public void sendWorkoutDetails(Context context, String isActive, String isLiked, String isVisible,
                                                   String videoProviderCode, String videoUrl, String workoutImageUrl, String startDate,
                                                   String workoutDetails, String workoutEquipments, String workoutLevel, String workoutName,
                                                   boolean isFrom, int daysTaken, int daysRemaining) {

                    }

                    @Override
                    public void sendMessage(Context context, String messageId) {

                    }

                    @Override
                    public void sendProgress(Context context, String exerciseId, int currentSet, int currentRest) {

                    }

                    @Override
                    public void sendDietPlan(Context context, String dietId, DietList dietList) {

                    }

                    @Override
                    public void sendSchedule(Context context, String exerciseId, int currentSet, String currentRest) {

                    }

                    @Override
                    public void sendContact(Context context, String state, String name, String number, String output, String country) {

                    }

                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Fixed size tells RecyclerView that adapter content changes do not alter its own
                // dimensions.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                CommonUtils.hideViews(recyclerView);
                CommonUtils.showViews(emptyMessageView);
            }
            // Setting close button
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(String categoryId, String categoryName);
    }
}
