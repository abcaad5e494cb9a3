/*
 * Bottom sheet listing diet plan operations for a NewDietPlanActivity host and running the chosen
 * one. Callers set the static operations list and pdfAllowed flag first; onViewCreated builds
 * OperationsAdapter over that list with a ShareSender whose sendSchedule is the single entry point
 * for every choice. Row taps arrive through OperationClickListener and the PDF checkbox through
 * OperationCheckListener, both passing the row position. sendSchedule copies pdfAllowed to the
 * activity, looks up the operation's link in the activity's own dietOperations at that position,
 * calls the matching activity method, and then dismisses the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.diet.DietPlanOperationsDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanSaveDialogListener;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;

import java.util.ArrayList;
import java.util.List;

public class DietOperationsSheet extends BottomSheetDialogFragment {

    /**
     * Static input set by the caller before showing; null or empty shows the empty text instead of
     * a list.
     */
    public static ArrayList<DietPlanOperationsDO> operations;

    /**
     * Static "1"/"0" flag for PDF support, read to label the ALLOW_PDF row and for its toast, and
     * rewritten by OperationCheckListener before it calls sendSchedule.
     */
    public static String pdfAllowed;
    public DietOperationsHost host;
    public TextView titleText;
    public ImageView closeButton;

    public RecyclerView recyclerView;
    public TextView emptyText;
    public OperationsAdapter adapter;

    /**
     * Declares no methods; sendSchedule casts the host to NewDietPlanActivity, so the operations
     * need that activity as host.
     */
    public interface DietOperationsHost {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // A parent fragment is preferred over the activity; the cast throws if the chosen one
            // does not implement DietOperationsHost.
            host = (DietOperationsHost) parentFragment;
        } else {
            host = (DietOperationsHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds views here; data binding happens in onViewCreated, once these fields are set.
        final View rootView = inflater.inflate(R.layout.bottom_sheet_diet_operations, container, false);

        titleText = rootView.findViewById(R.id.titleText);
        emptyText = rootView.findViewById(R.id.emptyText);
        closeButton = rootView.findViewById(R.id.closeButton);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        CommonUtils.applyFontLight(getContext(), titleText);

        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared on detach, so sendSchedule must not run after the sheet detaches.
        host = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            titleText.setText("Select Operations");

            // Checks null as well as size because the caller may never have set the static list.
            if (operations != null && operations.size() > 0) {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(recyclerView);

                adapter = new OperationsAdapter(getContext(), operations, new ShareSender() {
                    @Override
                    public void sendSchedule(Context context, String code, int position, String pdfAllowedFlag) {

                        // This cast sits outside the try below, so a null or different host throws
                        // here and the sheet is not dismissed.
                        final NewDietPlanActivity activity = ((NewDietPlanActivity) host);
                        // Copied to the activity before any operation runs, so it is already set
                        // when fetchDietPlan is called for ALLOW_PDF.
                        activity.allowPdfFlag = pdfAllowed;

                        try {
                            // Switches on the link enum; a null link throws NullPointerException,
                            // which the catch below logs, and a link with no case does nothing.
                            switch (activity.dietOperations.get(position).getLink()) {
                                case ADD_MEAL:
                                    activity.openAddMealPlan();
                                    break;
                                case COPY_FROM_TEMPLATE:
                                    activity.copyPlanFromTemplate();
                                    break;
                                case ASSIGN_THIS_PLAN:
                                    activity.chooseAssignTarget();
                                    break;
                                case SAVE_N_NOTIFY:

                                    try {
                                        // Notification is offered only for a complete plan; the
                                        // confirm dialog's buttons go to
                                        // DietPlanSaveDialogListener, otherwise a toast asks the
                                        // user to finish the plan first.
                                        if (activity.isPlanComplete) {
                                            CommonUtils.showConfirmDialog(activity, "We will send a notification to your client about the plan. " +
                                                            "Click on OK button to send a notification now.",
                                                    "Notify Client", "Ok", "cancel", new DietPlanSaveDialogListener(activity));
                                        } else {
                                            CommonUtils.showColoredToast(activity, "Please complete your plan before trying to notify your client",
                                                    Toast.LENGTH_LONG, activity.getResources().getColor(R.color.colorPrimaryText));
                                        }
                                    } catch (Exception e) {
                                        AppLog.logError(e.getLocalizedMessage());
                                    }
                                    break;
                                case VIEW_DIET_HISTORY:
                                    activity.openDietHistoryOrAssignees();
                                    break;
                                case VIEW_ASSIGNEES:
                                    activity.openPlanHistoryOrAssignees();
                                    break;
                                case ALLOW_PDF:
                                    // The toast reports pdfAllowed as OperationCheckListener last
                                    // set it; a plain row tap passes the value unchanged.
                                    activity.fetchDietPlan();

                                    if (pdfAllowed.equals("1")) {
                                        CommonUtils.showMessageToast(activity, "PDF support has been enabled");
                                    } else {
                                        CommonUtils.showMessageToast(activity, "PDF support has been disabled");
                                    }

                                    break;
                                case CHANGE_PLAN:
                                    activity.openTemplateList();
                                    break;
                                case VIEW_DIET_ANALYSIS:
                                    // Opens the analysis screen for the activity's client with an
                                    // empty recordDate, keeping the intent on the activity.
                                    activity.intent = new Intent(activity, DietAnalysisActivity.class);
                                    activity.intent.putExtra("customerUserId", activity.clientId);
                                    activity.intent.putExtra("recordDate", "");
                                    activity.startActivity(activity.intent);
                                    break;
                                case PLAN_NOTE:
                                    // Opens an InputBottomSheet keyed "planNote" with the current
                                    // plan notes, or "" when they are null, and keeps it in
                                    // callbackTarget on the activity.
                                    activity.callbackTarget = InputBottomSheet.newInstance("planNote", "", ((activity.planNotes == null) ? "" : activity.planNotes), "edit", 0);
                                    activity.callbackTarget.show(activity.getSupportFragmentManager(), "");
                                    break;
                                case DAY_NOTE:
                                    // Same as the plan note but keyed "dayPlanNote" and filled
                                    // from dayNotes.
                                    activity.callbackTarget = InputBottomSheet.newInstance("dayPlanNote", "", ((activity.dayNotes == null) ? "" : activity.dayNotes), "edit", 0);
                                    activity.callbackTarget.show(activity.getSupportFragmentManager(), "");
                                    break;
                                // Editor keyed "dietPlanPdf", prefilled with the plan's PDF URL or
                                // "" when it has none.
                                case PDF:
                                    // Like the note editors, but this one also calls setCancelable(false)
                                    // before it is shown.
                                    activity.callbackTarget = InputBottomSheet.newInstance("dietPlanPdf", "", ((activity.dietPlanDays.getPdfUrl() == null) ? "" : activity.dietPlanDays.getPdfUrl()), "edit", 0);
                                    activity.callbackTarget.setCancelable(false);
                                    activity.callbackTarget.show(activity.getSupportFragmentManager(), "");
                                    break;
                                case COPY_FROM_SELF:
                                    activity.showMealOrDaySheet();
                                    break;
                            }
                        } catch (Exception e) {
                            // A failure inside an operation is logged, and the sheet is still
                            // dismissed below.
                            AppLog.logError(e.getLocalizedMessage());
                        }

                        // dismiss the sheet
                        DietOperationsSheet.this.dismiss();
                    }

                    @Override
                    public void sendWorkout(Context context, String workoutId, String exerciseId, String sets, String reps, String weight, String style, int startPosition, int endPosition) {

                    }

                    @Override
                    public void sendWorkoutDetails(Context context, String workoutId, String exerciseName, String exerciseUnit, String exerciseId, String imageUrl, String videoUrl, String instructions, String notes, String sets, String style, String weight, boolean isSuperSet, int startPosition, int endPosition) {

                    }

                    @Override
                    public void sendProgress(Context context, String uri, int measurementType, int dietFileId) {

                    }

                    @Override
                    public void sendMessage(Context context, String notes) {

                    }

                    @Override
                    public void sendDietPlan(Context context, String uri, DietList dietListDO) {

                    }

                    @Override
                    public void sendContact(Context context, String contactNumber, String contactName, String contactImage, String dietPlanId, String email) {

                    }
                });

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
                // notify the adapter that its data changed
                adapter.notifyDataSetChanged();
            } else {
                CommonUtils.hideViews(recyclerView);
                CommonUtils.showViews(emptyText);
            }

            // Close only dismisses; no operation is sent.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DietOperationsSheet.this.dismiss();
                }
            });

        } catch (Exception e) {
            // A failure while binding is logged; if it happens before this point the close button
            // is left without a listener.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Lists operations by name; each row's container and checkbox carry the row position as a tag,
     * which OperationClickListener and OperationCheckListener read back.
     */
    public class OperationsAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * The list passed in at construction, which onViewCreated sets to the sheet's static
         * operations.
         */
        public List<DietPlanOperationsDO> operations;
        public ShareSender listener;
        public OperationsAdapter(Context context, List<DietPlanOperationsDO> operations, ShareSender listener) {
            this.context = context;
            this.operations = operations;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.adapter_diet_operation, parent, false);

            return new OperationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final OperationViewHolder operationViewHolder = (OperationViewHolder) holder;

            try {
                // The label defaults to the operation name and is replaced below for the ALLOW_PDF
                // row.
                final DietPlanOperationsDO dietPlanOperationsDO = operations.get(position);

                operationViewHolder.label.setText(dietPlanOperationsDO.getOperationName());

                // Only the ALLOW_PDF row shows its checkbox; its state and label follow
                // pdfAllowed, so "1" gives a checked box labelled "Disable PDF Option" and any
                // other value an unchecked one labelled "Enable PDF Option".
                if (dietPlanOperationsDO.getOperationName().equals("ALLOW_PDF")) {
                    CommonUtils.showViews(operationViewHolder.checkBox);

                    if (pdfAllowed.equals("1")) {
                        operationViewHolder.checkBox.setChecked(true);
                        operationViewHolder.label.setText("Disable PDF Option");
                    } else {
                        operationViewHolder.checkBox.setChecked(false);
                        operationViewHolder.label.setText("Enable PDF Option");
                    }

                }

                // Tags are reset on every bind so a recycled holder reports its new position.
                operationViewHolder.checkBox.setTag(position);
                // A new listener per bind captures this holder, whose checkbox it reads to decide
                // the new flag.
                operationViewHolder.checkBox.setOnCheckedChangeListener(new OperationCheckListener(OperationsAdapter.this, operationViewHolder));

                operationViewHolder.container.setTag(position);
                operationViewHolder.container.setOnClickListener(new OperationClickListener(OperationsAdapter.this));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Counts this adapter's list, the same object as the sheet's static operations when
            // built in onViewCreated.
            return operations.size();
        }

        /**
         * Holds the row's label, PDF checkbox and clickable container.
         */
        public class OperationViewHolder extends RecyclerView.ViewHolder {

            public TextView label;
            public CheckBox checkBox;
            public LinearLayout container;

            public OperationViewHolder(View v) {
                super(v);

                container = v.findViewById(R.id.container);
                label = v.findViewById(R.id.label);
                checkBox = v.findViewById(R.id.checkbox);
            }
        }
    }
}
