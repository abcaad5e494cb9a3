/*
 * Bottom sheet that shows a title, an HTML description, and a confirm and cancel pair used to
 * accept the workout terms. newInstance packs the texts into the arguments, and onCreateView reads
 * them back and wires the buttons. onAttach finds the host as the parent fragment or the activity,
 * and every handler casts it to ExercisesActivity. Confirm sends the acceptance through the static
 * WorkoutRepository API. Cancel, a back press and an outside tap all end in the host's showAlert.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.viewmodel.workout.bo.TaggedResponseCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import com.elsaro.trainerapp.R;

public class ConfirmSheet extends BottomSheetDialogFragment {
    public TextView cancelButton;
    public TextView confirmButton;
    public ConfirmListener listener;
    public TextView titleView;
    public TextView descriptionView;

    public interface ConfirmListener {
    }

    /**
     * This factory always sets showButtons to true, so the hidden-button branch in onCreateView
     * runs only with arguments built some other way.
     */
    public static ConfirmSheet newInstance(String title, String description, String btnTitle) {
        ConfirmSheet confirmSheet = new ConfirmSheet();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putBoolean("showButtons", true);
        bundle.putString("buttonTxt", btnTitle);
        confirmSheet.setArguments(bundle);
        return confirmSheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (ConfirmListener) parentFragment;
        } else {
            listener = (ConfirmListener) context;
        }
    }

    /**
     * The dialog calls onCancel on a back press or an outside tap, so dismissing that way gets the
     * same host reaction as the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog){
        ((ExercisesActivity) listener).showAlert();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm, container, false);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        descriptionView = rootView.findViewById(R.id.descriptionView);
        this.titleView = rootView.findViewById(R.id.titleView);
        try {
            this.titleView.setText(getArguments().getString("title"));
            // FROM_HTML_MODE_COMPACT exists from API 24 (N); older releases use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionView.setText(Html.fromHtml(getArguments().getString("description"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionView.setText(Html.fromHtml(getArguments().getString("description")));
            }
            boolean showButtons = getArguments().getBoolean("showButtons");
            if (showButtons) {
                // A null button text keeps the label defined in the layout.
                if (null != getArguments().getString("buttonTxt")) {
                    confirmButton.setText(getArguments().getString("buttonTxt"));
                }
                CommonUtils.showViews(confirmButton);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss commits the removal asynchronously, so the sheet is still
                        // attached and listener is still set when it is read below.
                        dismiss();
                        ExercisesActivity activity = (ExercisesActivity) listener;
                        // This instance is given to TaggedResponseCallback, which receives the
                        // response. The request itself goes through the static workoutApi with the
                        // shared auth token, for the activity's clientId, type WORKOUT and value
                        // 1.
                        WorkoutRepository workoutRepository = new WorkoutRepository(activity);
                        String userId = activity.clientId;
                        WorkoutRepository.workoutApi.acceptTerms(CalculatorConstants.authToken,
                                "application/x-www-form-urlencoded", userId, "WORKOUT", "1")
                                .enqueue(new TaggedResponseCallback(workoutRepository));
                        // The acceptance alert appears right away, without waiting for the request
                        // to finish.
                        CommonUtils.showAlert(activity, activity.alertTerms.getAlertPositive(), "");
                    }
                });

            } else {
                CommonUtils.hideViews(confirmButton);
            }
            // dismiss does not trigger onCancel, so cancel calls showAlert itself and it runs
            // once.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ((ExercisesActivity) listener).showAlert();
                }
            });
        } catch (Exception e) {
            // Missing arguments or views end up here; the view is still returned, possibly with no
            // button handlers.
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
