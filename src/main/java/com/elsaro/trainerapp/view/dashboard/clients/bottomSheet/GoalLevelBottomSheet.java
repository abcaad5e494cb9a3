/*
 * Bottom sheet that lists either the fitness goals or the fitness levels of a workout plan and
 * lets the user tap one. newInstance stores the plan and the mode in static fields. onCreateView
 * fills parallel name and id lists from the plan, and onViewCreated hands those lists to a
 * SelectionAdapter whose rows carry their position as a tag. Taps go to SelectionClickListener,
 * which writes the choice onto the host activity and dismisses the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.clients.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class GoalLevelBottomSheet extends BottomSheetDialogFragment {
    public RecyclerView recyclerView;
    public Button closeButton;
    /**
     * Static, like workoutPlan, so the last newInstance call sets the mode and plan for every
     * instance.
     */
    public static String selectionType;
    /**
     * Parallel lists: index i in names and index i in ids describe the same goal or level.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();
    public GoalLevelSelectionListener listener;
    public static GoalLevelWorkoutPlanDO workoutPlan;


    public GoalLevelBottomSheet() {
        // Required empty public constructor
    }

    public interface GoalLevelSelectionListener {
    }


    /**
     * Settings are stored in statics instead of fragment arguments, so they are lost if the
     * process is recreated; a sheet the system restores without them closes itself.
     */
    public static GoalLevelBottomSheet newInstance(GoalLevelWorkoutPlanDO plan, String type) {
        selectionType = type;
        workoutPlan = plan;
        return new GoalLevelBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // you will need the context in case
        // the parent fragment didn't exist.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (GoalLevelSelectionListener) parent;
        } else
            listener = (GoalLevelSelectionListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null skips inflation, and the fragment framework calls onViewCreated only for
        // a non-null view, so the unset recyclerView is not reached.
        if (selectionType == null || workoutPlan == null) {
            dismiss();
            return null;
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.sheet_goal_level, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        closeButton = view.findViewById(R.id.btnSubmit);

        closeButton = view.findViewById(R.id.btnSubmit);
        TextView titleText = view.findViewById(R.id.titleText_id3);
        // Cleared before refilling so a re-created view does not repeat entries from an earlier
        // one.
        names.clear();
        ids.clear();

        // Any type other than "goal", ignoring case, is treated as a level selection.
        if (selectionType.equalsIgnoreCase("goal")) {
            titleText.setText("Select fitness goal");
            // Entries are added only when the plan has more than one goal, so a single-goal plan
            // shows an empty list. Two goals with one blank name yield one row.
            if (workoutPlan.getWorkoutGoals().size() > 1) {
                for (int i = 0; i < workoutPlan.getWorkoutGoals().size(); i++) {
                    // Add only if there is a value for selection.
                    if (!workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().trim().equalsIgnoreCase("")) {
                        names.add(workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().trim());
                        ids.add(workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalId().trim());
                    }
                }
            }
        } else {
            titleText.setText("Select fitness level");
            // Same rule as for goals: levels are listed only when there are more than one, and
            // blank names are skipped.
            if (workoutPlan.getWorkoutLevels().size() > 1) {
                for (int i = 0; i < workoutPlan.getWorkoutLevels().size(); i++) {
                    // Add only if there is a value for selection.
                    if (!workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().trim().equalsIgnoreCase("")) {
                        names.add(workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().trim());
                        ids.add(workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelId().trim());
                    }
                }
            }
        }

        // The layout's button is hidden, so picking a row is the only in-sheet way to close it.
        CommonUtils.hideViews(closeButton);
        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the sheet's own names and ids lists rather than copies.
        recyclerView.setAdapter(new SelectionAdapter(names, ids, selectionType));
    }

    public class SelectionAdapter extends RecyclerView.Adapter {

        public ArrayList<String> names;
        public ArrayList<String> ids;
        public String type;
        // Enclosing sheet, used by the item click listener.
        GoalLevelBottomSheet sheet = GoalLevelBottomSheet.this;
        public SelectionAdapter(ArrayList<String> names, ArrayList<String> ids, String type) {
            this.names = names;
            this.ids = ids;
            this.type = type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SelectionViewHolder viewHolder = (SelectionViewHolder) holder;
            viewHolder.titleText.setText(names.get(position));
            // The position stored as the tag lets one listener class find the tapped row; it is
            // set again on each bind, so recycled rows report their current position.
            viewHolder.itemContainer.setTag(position);
            viewHolder.itemContainer.setOnClickListener(new SelectionClickListener(this));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_goal_level, parent, false);
           return new SelectionViewHolder(view);
        }

        public class SelectionViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, subtitleText;
            public LinearLayout itemContainer;

            public SelectionViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.titleText_id3);
                subtitleText = itemView.findViewById(R.id.subtitleText_id3);
                itemContainer = itemView.findViewById(R.id.container);

                CommonUtils.applyFontRegular(getContext(), subtitleText);
                CommonUtils.applyFontBold(getContext(), titleText);

            }
        }
    }
}
