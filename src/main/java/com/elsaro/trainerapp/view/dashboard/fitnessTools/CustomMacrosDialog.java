/*
 * Bottom sheet that collects custom carb, protein and fat values and writes them straight into the
 * MacrosCalculatorActivity behind it. onAttach takes the listener from the parent fragment, or
 * from the host context when there is none. onCreateView binds the inputs and a save handler that
 * checks all three fields, stores the numbers on the activity, relabels its diet type button and
 * calls recalculate. onDetach drops the listener.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.tools.r8.StringOps;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;

public class CustomMacrosDialog extends BottomSheetDialogFragment {

    /**
     * The save handler casts this to MacrosCalculatorActivity, so whatever supplies it must be
     * that activity.
     */
    public CustomMacrosListener listener;
    public TextView title;
    public EditText carbsInput;
    public EditText proteinInput;
    public EditText fatsInput;
    public Button saveButton;

    public interface CustomMacrosListener{

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment wins over the host, so when shown as a child fragment that fragment
        // must implement CustomMacrosListener or the cast throws ClassCastException.
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null){
            this.listener = (CustomMacrosListener) parentFragment;
        } else {
            this.listener = (CustomMacrosListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_macros_layout, container, false);
        try {
            title = view.findViewById(R.id.title);
            proteinInput = view.findViewById(R.id.protein);
            carbsInput = view.findViewById(R.id.carbs);
            fatsInput = view.findViewById(R.id.fats);
            saveButton = view.findViewById(R.id.saveBtn);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every field is checked before returning, so all empty inputs show their
                    // error at once, and a filled field has any earlier error cleared.
                    boolean hasError = false;

                    if(StringOps.isTextEmpty(carbsInput)){
                        carbsInput.setError("Enter valid Carbs");
                        hasError = true;
                    } else {
                        carbsInput.setError(null);
                    }

                    if(StringOps.isTextEmpty(proteinInput)){
                        proteinInput.setError("Enter valid Protein");
                        hasError = true;
                    } else {
                        proteinInput.setError(null);
                    }

                    if(StringOps.isTextEmpty(fatsInput)){
                        fatsInput.setError("Enter valid Fats");
                        hasError = true;
                    } else {
                        fatsInput.setError(null);
                    }

                    if(hasError){
                        return;
                    }
                    CustomMacrosListener currentListener = listener;
                    int protein = Integer.parseInt(proteinInput.getText().toString());
                    int carb = Integer.parseInt(carbsInput.getText().toString());
                    int fat = Integer.parseInt(fatsInput.getText().toString());
                    MacrosCalculatorActivity activity = (MacrosCalculatorActivity) currentListener;
                    try {
                        activity.carbPercent = carb;
                        activity.proteinPercent = protein;
                        activity.fatPercent = fat;
                        // The label is rebuilt from the stored values in carb, protein, fat order;
                        // protein 30, carbs 40, fats 30 gives "Custom (40 C : 30 P : 30 F)".
                        activity.dietTypeButton.setText("");
                        activity.dietTypeButton.append("Custom (");
                        activity.dietTypeButton.append(String.valueOf(activity.carbPercent) + " C : ");
                        activity.dietTypeButton.append(String.valueOf(activity.proteinPercent) + " P : ");
                        activity.dietTypeButton.append(String.valueOf(activity.fatPercent) + " F)");
                        // Called after the three percentages are set, so it works from the new
                        // split.
                        activity.recalculate();
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                    // The dialog closes even when updating the activity failed, since that failure
                    // is only logged.
                    dismiss();
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so the dialog holds no reference to its host once detached.
        this.listener = null;
        super.onDetach();
    }
}
