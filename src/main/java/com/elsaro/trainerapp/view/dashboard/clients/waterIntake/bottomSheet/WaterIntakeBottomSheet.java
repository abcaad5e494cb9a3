/*
 * Collects a water-intake quantity and unit in a bottom sheet and passes it on to the hosting
 * WaterIntakeActivity as a litre string. onAttach resolves the listener, onCreateView wires the
 * spinner from the shared static unitOptions list and the buttons, and the confirm handler checks
 * the input in order, sending a value only when all checks pass. onDetach drops the listener
 * again.
 */
package com.elsaro.trainerapp.view.dashboard.clients.waterIntake.bottomSheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.tools.r8.StringOps;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.waterIntake.WaterIntakeActivity;

import java.util.List;

public class WaterIntakeBottomSheet extends BottomSheetDialogFragment {

    public interface WaterIntakeListener {
    }

    public static List<String> unitOptions;
    public EditText quantityInput;
    public Spinner unitSpinner;
    public Button confirmButton, cancelButton;
    public WaterIntakeListener listener;

    /**
     * Marks the spinner's current selection view with an error and red text. It does nothing when
     * that view is missing or is not a TextView.
     */
    public final void showUnitError(Spinner spinner) {
        View selectedView = spinner.getSelectedView();
        if (null == selectedView || !(selectedView instanceof TextView)) {
            return;
        }
        spinner.requestFocus();
        TextView selectedText = (TextView) selectedView;
        selectedText.setError("error");
        selectedText.setTextColor(Color.RED);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (WaterIntakeListener) parentFragment;
        } else {
            listener = (WaterIntakeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own context rather than the supplied inflater.
        LayoutInflater inflater2 = LayoutInflater.from(getContext());
        View view = inflater2.inflate(R.layout.bottom_sheet_water_intake,
                container, false);

        // Any failure while wiring views is logged, and the inflated view is still returned so the
        // sheet can open.
        try {
            quantityInput = view.findViewById(R.id.quantityInput);
            unitSpinner = view.findViewById(R.id.unitSpinner);
            confirmButton = view.findViewById(R.id.confirmButton);
            cancelButton = view.findViewById(R.id.cancelButton);

            // Set up the unit spinner
            ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, unitOptions);
            unitSpinner.setAdapter(unitAdapter);

            // Confirm button click listener
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The checks run in order and stop at the first failure: a blank quantity, a
                    // quantity that parses to zero, the "Select Unit" placeholder, and then the
                    // unit branch.
                    if (StringOps.isTrimmedTextBlank(quantityInput)) {
                        quantityInput.setError("Enter a valid quantity");
                    } else if (CommonUtils.parseDoubleOrZero(quantityInput.getText().toString()) == 0) {
                        quantityInput.setError("Enter a valid quantity");
                    } else if (StringOps.spinnerSelectionEquals(unitSpinner, "Select Unit")) {
                        showUnitError(unitSpinner);
                    } else if (StringOps.spinnerSelectionEquals(unitSpinner, "litre")) {
                        ((WaterIntakeActivity)listener).logWaterIntake(quantityInput.getText().toString());
                        dismiss();
                    } else {
                        // Any other unit is millilitres; convert to litres
                        double qty = Double.parseDouble(quantityInput.getText().toString()) / 1000;

                        // A negative entry such as -500 passes the zero check above but gives -0.5
                        // here, so it is rejected.
                        if (qty > 0) {
                            ((WaterIntakeActivity)listener).logWaterIntake(String.valueOf(qty));
                            dismiss();
                        } else {
                            quantityInput.setError("Enter a valid quantity");
                        }
                    }
                }
            });

            // Cancel button click listener
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();  // Close the bottom sheet without saving
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Clearing the reference means the sheet holds no host after detach; onAttach sets it
        // again on the next attach.
        listener = null;
        super.onDetach();
    }
}
