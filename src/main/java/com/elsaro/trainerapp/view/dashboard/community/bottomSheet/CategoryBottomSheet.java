/*
 * Shows a bottom sheet listing community categories through CategoryAdapter and hands the one
 * picked to the host through CategorySelectListener. newInstance stores the data in a static field
 * that onViewCreated reads, so it must be called before the sheet is shown. onAttach resolves the
 * listener and onDetach clears it. When the list is null or empty, an empty message replaces the
 * list, and the close button only dismisses the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.community.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CategoryAdapter;

public class CategoryBottomSheet extends BottomSheetDialogFragment {

    /**
     * Static, so every instance shares whatever the most recent newInstance call stored.
     */
    public static CommunityCategoryListDO categories;
    public CategoryAdapter categoryAdapter;
    public CategorySelectListener listener;
    public TextView titleView, emptyView;
    public RecyclerView categoryRecycler;
    public ImageView closeButton;

    /**
     * Returns a sheet with no arguments bundle, so the data reaches it only through the static
     * field.
     */
    public static CategoryBottomSheet newInstance(CommunityCategoryListDO communityCategoryListDO) {
        categories = communityCategoryListDO;
        return new CategoryBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence as listener; otherwise the host activity is used, and
        // whichever it is must implement CategorySelectListener or the cast throws
        // ClassCastException.
        Fragment parentFrag = getParentFragment();
        if (parentFrag != null)
            listener = (CategorySelectListener) parentFrag;
        else listener = (CategorySelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_category, container, false);
        titleView = view.findViewById(R.id.titleView);
        emptyView = view.findViewById(R.id.messageView);
        closeButton = view.findViewById(R.id.closeButton);
        categoryRecycler = view.findViewById(R.id.recyclerView);
        CommonUtils.applyFontLight(getContext(), titleView);
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so that no selection is sent to a host the sheet is no longer attached to.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Failures such as a null categories field are logged rather than thrown, leaving the
        // sheet as far as it got.
        try {
            titleView.setText("Select Category");
            // A null list or one with 0 categories shows messageView and hides the list.
            if (categories.getCategoryList() != null && categories.getCategoryList().size() > 0) {
                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(categoryRecycler);
                // CategoryAdapter reports a tap through ShareSender; every method but sendWorkout
                // is left empty here, so those calls have no effect.
                categoryAdapter = new CategoryAdapter(getContext(), categories, new ShareSender() {
                    @Override
                    public void sendContact(Context context, String name, String countryName, String phoneNumber, String userId, String userType) {

                    }

                    @Override
                    public void sendDietPlan(Context context, String dietId, DietList dietList) {

                    }

                    @Override
                    public void sendWorkoutDetails(Context context, String exerciseId, String exerciseName, String exerciseImg,
                                                   String videoUrl, String type, String bodyPart, String category, String equipment,
                                                   String description, String instruction, String totalDuration, boolean isIntensityExist,
                                                   int playListIndex, int exerciseIndex) {

                    }

                    @Override
                    public void sendWorkout(Context context, String workoutId, String workoutName, String workoutImgUrl,
                                            String workoutDuration, String workoutType, String workoutLevel, int totalExercise, int currentWeek) {
                        // The adapter's workoutId and workoutName arguments are passed on as the
                        // category id and name, then the sheet closes.
                        listener.onCategorySelected(workoutId, workoutName);
                        dismiss();
                    }

                    @Override
                    public void sendSchedule(Context context, String scheduleName, int totalDays, String scheduleImgUrl) {

                    }

                    @Override
                    public void sendProgress(Context context, String imgUrl, int weekNo, int dayNo) {

                    }

                    @Override
                    public void sendMessage(Context context, String userType) {

                    }
                });
                categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                categoryRecycler.setHasFixedSize(true);
                // Stops the list from passing nested scroll events up to the sheet.
                categoryRecycler.setNestedScrollingEnabled(false);
                categoryRecycler.setAdapter(categoryAdapter);
                categoryAdapter.notifyDataSetChanged();
            } else {
                CommonUtils.hideViews(categoryRecycler);
                CommonUtils.showViews(emptyView);
            }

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

    /**
     * Implemented by the host fragment or activity that opens the sheet.
     */
    public interface CategorySelectListener {
        void onCategorySelected(String categoryId, String categoryName);

    }
}
