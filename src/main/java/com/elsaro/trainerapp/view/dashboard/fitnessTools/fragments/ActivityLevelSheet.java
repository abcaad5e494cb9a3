/*
 * Bottom sheet that lists five activity levels, each with a title, a description and a multiplier,
 * and reports the one the user taps. newInstance fills a static list that every instance shares.
 * onViewCreated binds that list to a RecyclerView through ActivityLevelAdapter, whose rows carry
 * their position as a tag for ActivityLevelClickListener. The host, either the parent fragment or
 * the activity, must implement ActivityLevelListener. It is captured in onAttach and set back to
 * null in onDetach, so a tap reaches it only while the sheet is attached.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.StringOps;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.model.fitnesstools.ActivityLevelDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class ActivityLevelSheet extends BottomSheetDialogFragment {

    /**
     * Assigned in onAttach and nulled in onDetach; ActivityLevelClickListener calls it directly
     * when a row is tapped.
     */
    public ActivityLevelListener listener;
    public RecyclerView recyclerView;
    public Button confirmButton;
    /**
     * Static, so it outlives any one sheet. Each newInstance call replaces it with a fresh list of
     * the same five entries, and onViewCreated rebuilds it if it is still null.
     */
    public static List<ActivityLevelDO> activityLevels;

    public interface ActivityLevelListener {
        /**
         * factor and value both receive the chosen level's multiplier, for example 1.55 for
         * Moderately active; name is its title.
         */
        void onLevelSelected(double factor, String name, double value);
    }

    public static ActivityLevelSheet newInstance() {
        // Building a new list on every call keeps it at five entries instead of growing each time
        // a sheet is opened.
        activityLevels = new ArrayList<>();
        activityLevels.add(new ActivityLevelDO("Sedentary", "little or no exercise", 1.2));
        activityLevels.add(new ActivityLevelDO("Lightly active", "light exercise/sports 1-3 days/week", 1.375));
        activityLevels.add(new ActivityLevelDO("Moderately active", "moderate exercise/sports 3-5 days/week", 1.55));
        activityLevels.add(new ActivityLevelDO("Very active", "hard exercise/sports 6-7 days a week", 1.725));
        activityLevels.add(new ActivityLevelDO("Extra active", "very high intensity exercise/sports & a physical job", 1.9));

        return new ActivityLevelSheet();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the sheet is shown from a fragment's child manager, it reports to that fragment.
        // Otherwise the activity must implement the interface, or the cast throws
        // ClassCastException.
        Fragment myFragment = getParentFragment();
        if (myFragment != null) {
            listener = (ActivityLevelListener) myFragment;
        } else {
            listener = (ActivityLevelListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity_levels, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        TextView tv = rootView.findViewById(R.id.titleView);
        tv.setText("Select your activity level");
        // A level is chosen by tapping its row, so the confirm button stays hidden.
        CommonUtils.hideViews(confirmButton);
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The static list is null when the fragment was created without newInstance, such as when
        // the framework recreates it through its no-argument constructor. newInstance is called
        // here only to fill the list; the sheet it returns is discarded.
        if (activityLevels == null) {
            newInstance();
        }
        recyclerView.setAdapter(new ActivityLevelAdapter(activityLevels));
    }

    /**
     * Binds each ActivityLevelDO to a row. Each row keeps its position in the view tag, so one
     * listener class serves every row.
     */
    public class ActivityLevelAdapter extends RecyclerView.Adapter {
        // Owning sheet, reached by the item click listener
        public final ActivityLevelSheet sheet = ActivityLevelSheet.this;
        /**
         * Holds the list object passed in, which is the static activityLevels list in this sheet.
         */
        public List<ActivityLevelDO> items;

        public ActivityLevelAdapter(List<ActivityLevelDO> items2) {
            this.items = items2;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ActivityLevelViewHolder activityLevelViewHolder = (ActivityLevelViewHolder) holder;
            // A failure while binding is logged and the row may be left partly filled, instead of
            // the list crashing.
            try {
                activityLevelViewHolder.titleView.setText(this.items.get(i).getTitle());
                activityLevelViewHolder.descriptionView.setText(this.items.get(i).getDescription());
                // ActivityLevelClickListener reads this position back to pick the level from both
                // lists.
                activityLevelViewHolder.container.setTag(i);
                // A new listener is created on every bind. It holds only the adapter, and the row
                // is identified by its tag.
                activityLevelViewHolder.container.setOnClickListener(new ActivityLevelClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = StringOps.inflateView(parent, R.layout.list_item_activity_level, parent, false);
            return new ActivityLevelViewHolder(view);
        }

        public class ActivityLevelViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView descriptionView;
            public LinearLayout container;

            public ActivityLevelViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.titleView);
                descriptionView = view.findViewById(R.id.descriptionView);
                container = view.findViewById(R.id.container);
                // Fonts are applied once when the holder is created, not on every bind.
                CommonUtils.applyFontRegular(getContext(), descriptionView);
                CommonUtils.applyFontBold(getContext(), titleView);
            }
        }
    }

}
