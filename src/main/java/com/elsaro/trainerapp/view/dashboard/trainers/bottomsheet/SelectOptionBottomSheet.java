/*
 * Shows a bottom sheet listing choices for one of several modes (goals, levels, body parts,
 * categories, diet categories, appointment purposes and statuses, plain option lists, week days)
 * and reports what the user picks or deletes to its host. A static factory writes the mode and its
 * data object into static fields and returns a new instance. Those values are shared by every
 * instance, so the factory call must come before the sheet's view is created. When the view
 * exists, onViewCreated turns the current mode's data into four parallel string lists and hands
 * them to ItemListAdapter. Row actions come back through the adapter callback: picks and deletes
 * go to the OptionSelectListener resolved in onAttach, while edits and add rows close this sheet
 * and open InputBottomSheet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentOptionsDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.adapters.ItemListAdapter;

import java.util.ArrayList;

public class SelectOptionBottomSheet extends BottomSheetDialogFragment {
    /**
     * Picks which data source and title onViewCreated uses, matched case-insensitively against
     * fixed strings such as goal, level, BodyPart or appointmentStatus. It is also passed to the
     * adapter, the listener and InputBottomSheet.
     */
    public static String mode;
    /**
     * Data source for both goal and level modes, read through getWorkoutGoals or getWorkoutLevels.
     */
    public static GoalLevelWorkoutPlanDO goalLevelPlan;
    /**
     * Data source for both BodyPart and Category modes.
     */
    public static BodyPartCategoryListDO bodyPartCategories;
    /**
     * Feeds filterFoodCategory and addFoodCategory, which build identical rows with no add row.
     */
    public static DietCategoryDO dietCategories;
    /**
     * Read only in graphBodyPart mode; none of the factory methods here assigns it, so it is set
     * directly on the static field.
     */
    public static BaseWorkoutDO workoutData;
    public static AppointmentOptionsDO appointmentOptions;
    /**
     * options feeds the workoutDayAnalysis and units modes. dayNames and dayValues feed daysInWeek
     * as labels and ids matched by index, so dayValues needs at least as many entries as dayNames.
     */
    public static ArrayList<String> options,dayNames,dayValues;
    public TextView titleView;
    public ImageView closeButton;
    public RecyclerView optionsList;
    public ItemListAdapter optionAdapter;
    /**
     * labels, ids, selfFlags and assignCounts hold one entry per row at the same index. Every
     * branch below appends to all four together so their sizes stay equal for the adapter.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();
    /**
     * Per-row flag strings from the data objects; rows with no such field, including the add rows,
     * use 0.
     */
    public ArrayList<String> selfFlags = new ArrayList<>();
    public ArrayList<String> assignCounts = new ArrayList<>();
    /**
     * Set in onAttach and called for picks and deletes.
     */
    public OptionSelectListener listener;
    /**
     * Read only in appointmentStatus mode: when it is empty, the status named rescheduled is left
     * out of the list. It must be non-null in that mode because equalsIgnoreCase is called on it.
     */
    public static String appointmentId;

    public SelectOptionBottomSheet() {
        // Required empty public constructor
    }


    /**
     * Unlike the other factories, this one also records appointmentId, which the status mode
     * depends on; the same data serves both appointmentPurpose and appointmentStatus.
     */
    public static SelectOptionBottomSheet newAppointmentOptions(String sheetMode, AppointmentOptionsDO appointmentOptionsDO, String id) {
        SelectOptionBottomSheet sheet = new SelectOptionBottomSheet();
        mode = sheetMode;
        appointmentOptions = appointmentOptionsDO;
        appointmentId = id;
        return sheet;
    }

    /**
     * Used with either filterFoodCategory or addFoodCategory as the mode.
     */
    public static SelectOptionBottomSheet newDietCategories(String sheetMode, DietCategoryDO dietCategoryDO) {
        SelectOptionBottomSheet sheet = new SelectOptionBottomSheet();
        mode = sheetMode;
        dietCategories = dietCategoryDO;
        return sheet;
    }

    /**
     * The mode string, BodyPart or Category, decides which of the two lists is shown.
     */
    public static SelectOptionBottomSheet newCategoryList(String sheetMode, BodyPartCategoryListDO bodyPartCategoryListDO) {
        SelectOptionBottomSheet sheet = new SelectOptionBottomSheet();
        mode = sheetMode;
        bodyPartCategories = bodyPartCategoryListDO;
        return sheet;
    }

    /**
     * Used for both goal and level modes; the mode string decides which list of the plan is shown.
     */
    public static SelectOptionBottomSheet newGoalLevelPlan(String sheetMode, GoalLevelWorkoutPlanDO goalLevelWorkoutPlanDO) {
        SelectOptionBottomSheet sheet = new SelectOptionBottomSheet();
        mode = sheetMode;
        goalLevelPlan = goalLevelWorkoutPlanDO;
        return sheet;
    }

    /**
     * Resolves the listener from the parent fragment when the sheet is nested, otherwise from the
     * host context. Whichever is used must implement OptionSelectListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            listener = (OptionSelectListener) getParentFragment();
        } else listener = (OptionSelectListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up views and styles the title here. Rows are built later in onViewCreated,
        // which relies on these references already being set.
        View view = inflater.inflate(R.layout.bs_item_care_list, container, false);
        titleView = view.findViewById(R.id.textView_title);
        closeButton = view.findViewById(R.id.imageView7);
        optionsList = view.findViewById(R.id.recyclerView);
        CommonUtils.applyFontLight(getContext(), titleView);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Clearing first keeps rows from an earlier view creation out, since the lists belong
            // to the instance and survive view recreation.
            labels.clear();
            ids.clear();
            selfFlags.clear();
            assignCounts.clear();

            // Example in goal mode with goals A (id 7) and B (id 9): labels become A, B, + Add
            // Goal and ids become 7, 9 and an empty id. The goal, level, BodyPart and Category
            // modes always end with an add row, even when their list is null.
            if (mode.equalsIgnoreCase("goal")) {
                titleView.setText("Select Goal");
                if (goalLevelPlan.getWorkoutGoals() !=null
                 ) {
                    for (int i = 0; i < goalLevelPlan.getWorkoutGoals().size(); i++) {
                        labels.add(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName());
                        ids.add(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId());
                        selfFlags.add(goalLevelPlan.getWorkoutGoals().get(i).getIsSelf());
                        assignCounts.add(goalLevelPlan.getWorkoutGoals().get(i).getAssignCount());
                    }

                    // The add row has an empty id and is recognised later by its label text, not
                    // by its id.
                    labels.add("+ Add Goal");
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                }
                else {
                    labels.add("+ Add Goal");
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                }
            } else if (mode.equalsIgnoreCase("level")) {
                titleView.setText("Select Level");
                if (goalLevelPlan.getWorkoutLevels() !=null
                ) {
                    for (int i = 0; i < goalLevelPlan.getWorkoutLevels().size(); i++) {
                        labels.add(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName());
                        ids.add(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId());
                        selfFlags.add(goalLevelPlan.getWorkoutLevels().get(i).getIsSelf());
                        assignCounts.add(goalLevelPlan.getWorkoutLevels().get(i).getAssignCount());
                    }

                    labels.add("+ Add Level");
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                } else {
                    labels.add("+ Add Level");
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                }
            }else if (mode.equalsIgnoreCase("BodyPart")) {
                // The title and add label come from string resources. The add label must stay
                // identical to the text the click handler compares against, or tapping it is
                // treated as a normal pick.
                titleView.setText("Select "+getResources().getString(R.string.lbl_primary_bodypart_category));
                if (bodyPartCategories.getBodyPartsList() !=null
                ) {
                    for (int i = 0; i < bodyPartCategories.bodyPartsList.size(); i++) {
                        labels.add(bodyPartCategories.getBodyPartsList().get(i).getBodyPartName());
                        ids.add(bodyPartCategories.getBodyPartsList().get(i).getBodyPartId());
                        selfFlags.add(bodyPartCategories.getBodyPartsList().get(i).getIsSelf());
                        assignCounts.add(bodyPartCategories.getBodyPartsList().get(i).getAssignCount());
                    }

                    labels.add("+ Add "+getResources().getString(R.string.body_part));
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                } else {
                    labels.add("+ Add "+getResources().getString(R.string.body_part));
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                }
            }else if (mode.equalsIgnoreCase("Category")) {
                titleView.setText("Select "+getResources().getString(R.string.category));
                if (bodyPartCategories.getCategoryList() !=null
                ) {
                    for (int i = 0; i < bodyPartCategories.getCategoryList().size(); i++) {
                        labels.add(bodyPartCategories.getCategoryList().get(i).getCategoryName());
                        // The category id is converted with String.valueOf, since the id lists
                        // hold strings.
                        ids.add(String.valueOf(bodyPartCategories.getCategoryList().get(i).getCategoryId()));
                        selfFlags.add(bodyPartCategories.getCategoryList().get(i).getIsSelf());
                        assignCounts.add(bodyPartCategories.getCategoryList().get(i).getAssignCount());
                    }

                    labels.add("+ Add "+getResources().getString(R.string.category));
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                } else {
                    labels.add("+ Add "+getResources().getString(R.string.category));
                    ids.add("");
                    selfFlags.add("0");
                    assignCounts.add("0");
                }
            } else if (mode.equalsIgnoreCase("filterFoodCategory")) {
                titleView.setText("Select Category");
                if (dietCategories.getDietCategory() !=null
                ) {
                    for (int i = 0; i < dietCategories.getDietCategory().size(); i++) {
                        labels.add(dietCategories.getDietCategory().get(i).getDietCategoryName());
                        ids.add(dietCategories.getDietCategory().get(i).getDietCategoryId());
                        selfFlags.add(dietCategories.getDietCategory().get(i).getIsSelf());
                        assignCounts.add("0");
                    }
                }
            } else if (mode.equalsIgnoreCase("addFoodCategory")) {
                titleView.setText("Select Category");
                if (dietCategories.getDietCategory() !=null
                ) {
                    for (int i = 0; i < dietCategories.getDietCategory().size(); i++) {
                        labels.add(dietCategories.getDietCategory().get(i).getDietCategoryName());
                        ids.add(dietCategories.getDietCategory().get(i).getDietCategoryId());
                        selfFlags.add(dietCategories.getDietCategory().get(i).getIsSelf());
                        assignCounts.add("0");
                    }
                }
            }else if (mode.equalsIgnoreCase("graphBodyPart")) {
                titleView.setText("Select Bodypart");
                if (workoutData.getBodyParts() !=null
                ) {
                    for (int i = 0; i < workoutData.getBodyParts().size(); i++) {
                        labels.add(workoutData.getBodyParts().get(i).getBodyPartName());
                        ids.add(workoutData.getBodyParts().get(i).getBodyPartId());
                        selfFlags.add("0");
                        assignCounts.add("0");
                    }
                }
            }
            else if (mode.equalsIgnoreCase("workoutDayAnalysis") || mode.equalsIgnoreCase("units")) {
                titleView.setText("Select an option");
                if (options !=null) {
                    for (int i = 0; i < options.size(); i++) {
                        labels.add(options.get(i));
                        ids.add("");
                        selfFlags.add("0");
                        assignCounts.add("0");
                    }
                }
            }
            else if (mode.equalsIgnoreCase("appointmentPurpose")) {
                titleView.setText("Select Purpose");
                // Only appointmentOptions is null-checked; the purpose list it returns is used
                // directly.
                if (appointmentOptions !=null) {
                    for (int i = 0; i < appointmentOptions.getAppoinmentPurpose().size(); i++) {
                        labels.add(appointmentOptions.getAppoinmentPurpose().get(i).getPurposeName());
                        ids.add(appointmentOptions.getAppoinmentPurpose().get(i).getPurposeId());
                        selfFlags.add("0");
                        assignCounts.add("0");
                    }
                }
            }
            else if (mode.equalsIgnoreCase("appointmentStatus")) {
                titleView.setText("Select Status");
                if (appointmentOptions !=null) {
                    for (int i = 0; i < appointmentOptions.getAppointmentStatus().size(); i++) {
                        // Example: with statuses Pending, Rescheduled and Done and an empty
                        // appointmentId, only Pending and Done become rows, so positions shift
                        // after the skipped entry.
                        if(appointmentOptions.getAppointmentStatus().get(i).getStatusName().equalsIgnoreCase("rescheduled")){

                            if(!appointmentId.equalsIgnoreCase("")){
                                labels.add(appointmentOptions.getAppointmentStatus().get(i).getStatusName());
                                ids.add(appointmentOptions.getAppointmentStatus().get(i).getStatusId());
                                selfFlags.add("0");
                                assignCounts.add("0");
                            }
                        }
                        else {
                            labels.add(appointmentOptions.getAppointmentStatus().get(i).getStatusName());
                            ids.add(appointmentOptions.getAppointmentStatus().get(i).getStatusId());
                            selfFlags.add("0");
                            assignCounts.add("0");
                        }
                    }
                }
            }
            else if (mode.equalsIgnoreCase("daysInWeek")) {
                titleView.setText("Select Days in Week");
                // Index i reads both lists, so each day name is paired with the value at the same
                // index.
                if (dayNames !=null && dayValues!=null) {
                    for (int i = 0; i < dayNames.size(); i++) {
                        labels.add(dayNames.get(i));
                        ids.add(dayValues.get(i));
                        selfFlags.add("0");
                        assignCounts.add("0");
                    }
                }
            }

            // Only onAdvancedFilter does anything; the adapter's other callbacks are empty here.
            // The mode is passed so the adapter can render rows for the current mode.
            optionAdapter = new ItemListAdapter(getContext(), labels, ids, mode, selfFlags, assignCounts,new TrainerSheetHolder() {
                @Override
                public void onItemChosen(View view, int position, String id, int defaultPosition) {

                }

                @Override
                public void onFilterApplied(View view, String id, String mode) {

                }

                // Handles three action values: edit, delete, or an empty string for a plain tap.
                // Any other action is ignored. Within this method, selfFlags and assignCounts are
                // the single values for the tapped row, and they shadow the list fields.
                @Override
                public void onAdvancedFilter(View view, String value, String id, String mode, String action, String selfFlags, String assignCounts, String foodType, String foodId, int position, String noOfSets) {

                    BottomSheetDialogFragment bottomSheet;
                    if (action.equalsIgnoreCase("edit")) {
                        // This sheet closes before InputBottomSheet opens with the row's id, label
                        // and position. setCancelable(false) keeps the new sheet from closing on
                        // back press or an outside tap.
                        dismiss();
                        bottomSheet = InputBottomSheet.newInstance(mode, id, value, action, position);
                        bottomSheet.setCancelable(false);
                        bottomSheet.show(getFragmentManager(),"");
                    } else if (action.equalsIgnoreCase("delete")) {
                        // A warning text is built only for the goal, level, BodyPart and Category
                        // modes; other modes leave it empty. The text is used only when the row's
                        // flag is not 0.
                        String message = "";
                        if (SelectOptionBottomSheet.mode.equalsIgnoreCase("goal") || SelectOptionBottomSheet.mode.equalsIgnoreCase("level")) {
                            // The yoga and therapy string resources decide which plan type the
                            // goal or level warning names. The workout wording is the fallback
                            // when neither reads 1.
                            if(getResources().getString(R.string.yoga).equalsIgnoreCase("1")){
                                message = "If you delete this " + SelectOptionBottomSheet.mode + " then the linked yoga & diet plans will get deleted too. Are you sure about deleting this " + SelectOptionBottomSheet.mode + "?";
                            }
                            else if(getResources().getString(R.string.therapy).equalsIgnoreCase("1")){
                                message = "If you delete this " + SelectOptionBottomSheet.mode + " then the linked therapy & diet plans will get deleted too. Are you sure about deleting this " + SelectOptionBottomSheet.mode + "?";
                            }
                            else {
                                message = "If you delete this " + SelectOptionBottomSheet.mode + " then the linked workout & diet plans will get deleted too. Are you sure about deleting this " + SelectOptionBottomSheet.mode + "?";
                            }
                        } else if (SelectOptionBottomSheet.mode.equalsIgnoreCase("BodyPart")) {
                            message = "If you delete this "+getActivity().getResources().getString(R.string.body_part)+" then the linked exercise will get deleted too. Are you sure about deleting this "+getActivity().getResources().getString(R.string.body_part)+"?";
                        } else if (SelectOptionBottomSheet.mode.equalsIgnoreCase("Category")) {
                            message =  "If you delete this "+getActivity().getResources().getString(R.string.category)+" then the linked exercise will get deleted too. Are you sure about deleting this "+getActivity().getResources().getString(R.string.category)+"?";
                        }
                        // A row whose flag is 0 is deleted at once, with no confirmation dialog.
                        if (selfFlags.equalsIgnoreCase("0")) {
                            listener.onOptionSelected(value, id, SelectOptionBottomSheet.mode, action, position);
                            dismiss();
                        } else {
                            // A confirmed delete is passed on to the listener like a direct one
                            CommonUtils.showConfirmDialogWithOptions(getContext(),
                                    message, "Delete", "Yes", "No",
                                    (dialog, which) -> {
                                        // Only the positive button reports the delete. For any
                                        // other button this handler does nothing, so the sheet
                                        // stays open.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            listener.onOptionSelected(value, id, SelectOptionBottomSheet.mode, action, position);
                                            dismiss();
                                        }
                                    }, true, false);
                        }
                    } else if (action.equalsIgnoreCase("")) {
                        // Matches the add-row labels built above. Add rows open InputBottomSheet
                        // with action add and position 0, not the tapped row's position.
                        if (value.equalsIgnoreCase("+ Add Goal") || value.equalsIgnoreCase("+ Add Level") || value.equalsIgnoreCase("+ Add "+getActivity().getResources().getString(R.string.body_part)) || value.equalsIgnoreCase("+ Add "+getActivity().getResources().getString(R.string.category) )) {
                            dismiss();
                            bottomSheet = InputBottomSheet.newInstance(mode, id, value, "add", 0);
                            bottomSheet.setCancelable(false);
                            bottomSheet.show(getFragmentManager(),"");
                        } else {
                            // A plain pick reaches the listener with an empty action, which
                            // distinguishes it from a delete.
                            listener.onOptionSelected(value, id, SelectOptionBottomSheet.mode, action, position);
                            dismiss();

                        }
                    }
                }

                @Override
                public void onItemToggled(View view, String id, String action, boolean yesNoFlag) {

                }
            });
            // A vertical linear list. setHasFixedSize is possible because the row set is fixed
            // once the adapter is built.
            optionsList.setLayoutManager(new LinearLayoutManager(getContext()));
            optionsList.setHasFixedSize(true);
            optionsList.setNestedScrollingEnabled(false);
            optionsList.setAdapter(optionAdapter);
            optionAdapter.notifyDataSetChanged();

            // The close icon dismisses without notifying the listener, so the host receives no
            // callback for a cancel.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


        } catch (Exception e) {
            // Any exception while building the rows is logged, not thrown. Steps after the failing
            // one are skipped, so the adapter or close button can stay unset.
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * The row-action handler of the options list; dialogs started from a row reach the sheet
     * through owner.
     */
    public abstract class TrainerSheetHolder implements ItemActionListener {
        public final SelectOptionBottomSheet owner = SelectOptionBottomSheet.this;
    }

    /**
     * Receives the row's label, id, current mode, action (empty for a pick, delete for a removal)
     * and adapter position. Edits and add rows do not reach it from this sheet.
     */
    public interface OptionSelectListener {
        void onOptionSelected(String value, String id, String mode, String action, int position);
    }

}
