/*
 * Shows a bottom sheet with a single text input whose title, hint, input type and validation
 * depend on the static mode string set in newInstance. onAttach binds the host as the
 * InputCallback, and onCreateView configures the views for the mode and wires the buttons. The
 * confirm button checks the text for the current mode, reports it through that mode's callback and
 * then dismisses. Resend and cancel report and dismiss without any checks. Because mode and
 * otpTarget are static, every instance shares them, and they must be set before the view is
 * created.
 */
package com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * InputBottomSheet. BottomSheet to use for sections where single textbox is needed.
 */

public class InputBottomSheet extends BottomSheetDialogFragment {

    /**
     * Implemented by the host that receives the sheet's results; each call is made just before the
     * sheet dismisses itself.
     */
    public interface InputCallback {
        void onResendRequested(boolean value);

        void onVerificationSubmitted(String verificationCode, String swapId);

        void onSessionDetailsSubmitted(String sessionTitle, String link);

        void onPointsSubmitted(String points);

        void onCancelRequested(boolean value);

        void onWaterTargetSubmitted(String target);
    }

    public InputCallback listener;

    public TextView titleView;
    public TextInputLayout inputLayout;
    public EditText primaryInput;
    public TextInputLayout linkLayout;
    public EditText linkInput;
    public TextView resendText;
    public Button confirmButton, cancelButton;

    /**
     * These are static, so a later newInstance call changes the mode for any sheet that already
     * exists. otpTarget is never assigned in this class, so callers must set it (an empty string
     * is allowed) before a verifyCenter sheet builds its view, because it is compared without a
     * null check.
     */
    public static String mode, otpTarget;

    /**
     * The mode is stored in the static field rather than in fragment arguments, so the returned
     * sheet holds no state of its own.
     */
    public static InputBottomSheet newInstance(String val) {
        mode = val;
        return new InputBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the hosting activity; whichever is used must
        // implement InputCallback, or the cast throws ClassCastException.
        Fragment parentFrag = getParentFragment();
        if (parentFrag != null) {
            listener = (InputCallback) parentFrag;
        } else {
            listener = (InputCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_input,
                container, false);

        // Any exception here, such as a null mode or otpTarget, is caught below and logged, and
        // the rest of the setup is skipped, so later buttons get no click listeners.
        try {
            titleView = rootView.findViewById(R.id.textView);
            inputLayout = rootView.findViewById(R.id.textInputLayout);
            primaryInput = rootView.findViewById(R.id.editText);
            linkLayout = rootView.findViewById(R.id.linkInputLayout);
            linkInput = rootView.findViewById(R.id.linkEditText);
            resendText = rootView.findViewById(R.id.actionButton);
            confirmButton = rootView.findViewById(R.id.buttonYes);
            cancelButton = rootView.findViewById(R.id.buttonCancel);

            //update texts based on mode
            if (mode.equalsIgnoreCase("sessionTitle")) {
                titleView.setText("Add session topic");
                inputLayout.setHint("Enter topic name");
                CommonUtils.showViews(linkLayout);
                CommonUtils.hideViews(resendText,cancelButton);
            } else if (mode.equalsIgnoreCase("verifyCenter")) {
                if(!otpTarget.equalsIgnoreCase(""))
                {
                    titleView.setText("OTP code sent to "+otpTarget);
                }
                else
                {
                    titleView.setText("OTP code sent");
                }

                inputLayout.setHint("Enter OTP");
                primaryInput.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
                CommonUtils.showViews(resendText,cancelButton);
                CommonUtils.hideViews(linkLayout);
            }
            else if( mode.equals("STEPS"))
            {
                // STEPS and SetWaterIntakeTarget are matched case-sensitively, unlike sessionTitle
                // and verifyCenter. The 6-character filter caps the steps target at 999999.
                titleView.setText("Set daily steps target");
                inputLayout.setHint("Enter daily target");
                primaryInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                primaryInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                CommonUtils.hideViews(linkLayout);
            }
            else  if( mode.equals("SetWaterIntakeTarget"))
            {
                titleView.setText("Set daily water intake target");
                inputLayout.setHint("Enter daily target in litres");
                // Decimals such as 2.5 are allowed here, and the decimal point counts toward the
                // 6-character limit.
                primaryInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                primaryInput.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
                CommonUtils.hideViews(linkLayout);
            }
            else if( mode.equals("REWARDS"))
            {
                titleView.setText("Update points");
                inputLayout.setHint("Enter points");
                // Points accept up to 10 digits and no decimal point.
                primaryInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                primaryInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                CommonUtils.hideViews(linkLayout);
            }


            // Resend and cancel both report true and close the sheet without reading the input.
            resendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //resend token
                    listener.onResendRequested(true);
                    dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancelRequested(true);
                    dismiss();
                }
            });

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The mode is read at click time, so the branch follows the static value as it
                    // stands then, not as it was when the view was built.
                    if ( mode.equalsIgnoreCase("sessionTitle")) {
                        // more than 2 characters required
                        if (primaryInput.getText().toString().trim().length() > 2) {
                            // if null or empty string-> no url validation check
                            if (!linkInput.getText().toString().trim().isEmpty() ) {
                                if(!linkInput.getText().toString().trim()
                                        .matches("((http)[s]?(://).*)")) {
                                    linkInput.setError("Invalid meeting link");
                                    return;
                                }
                            }

                            // This runs after the pattern check and rejects an empty link, so a
                            // link is in effect required. A topic of "Yoga" with an empty link
                            // fails here, while any link that passed the pattern is at least 7
                            // characters long.
                            if (linkInput.getText().toString().trim().length() < 2) {
                                linkInput.setError("Invalid meeting link");
                                return;
                            }

                            // Both values are passed untrimmed, even though validation used the
                            // trimmed text.
                            listener.onSessionDetailsSubmitted(primaryInput.
                                            getText().toString(),
                                    linkInput.getText().toString());
                            dismiss();
                            //scenario -> validation failed
                        } else {
                            primaryInput.setError("Enter a valid input in the textbox");
                        }
                    }

                    else if( mode.equals("STEPS"))
                    {
                        // A steps value needs at least 3 characters, so "100" passes and "99" is
                        // rejected. It is reported through onSessionDetailsSubmitted with an empty
                        // link.
                        if (primaryInput.getText().toString().trim().length() > 2)
                        {

                            listener.onSessionDetailsSubmitted(primaryInput.getText().toString(),"");
                            dismiss();
                        }
                        else
                        {
                            primaryInput.setError("Enter a valid input in the textbox");
                        }
                    }

                    else if( mode.equals("SetWaterIntakeTarget"))
                    {
                        // Any non-blank text is accepted; no numeric range is checked.
                        if (!primaryInput.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            listener.onWaterTargetSubmitted(primaryInput.getText().toString());
                            dismiss();
                        }
                        else
                        {
                            primaryInput.setError("Enter a valid input in the textbox");
                        }

                    }

                    else if( mode.equalsIgnoreCase("verifyCenter"))
                    {
                        if (!primaryInput.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            // The swapId sent from this sheet is always "0".
                            listener.onVerificationSubmitted(primaryInput.getText().toString(),"0");
                            dismiss();
                        }
                        else
                        {
                            primaryInput.setError("Enter valid Verification code");
                        }
                    }

                    else if( mode.equalsIgnoreCase("REWARDS"))
                    {
                        // REWARDS is matched case-insensitively here but case-sensitively in
                        // onCreateView.
                        if (!primaryInput.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            listener.onPointsSubmitted(primaryInput.getText().toString());
                            dismiss();
                        }
                        else
                        {
                            // Blank input is not rejected: an empty string is reported and the
                            // sheet still closes.
                            listener.onPointsSubmitted("");
                            dismiss();
                        }
                    }
                }
            });

            CommonUtils.applyFontLight(getContext(),
                    titleView, confirmButton,resendText);

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

        // The root view is returned even when setup failed, so the sheet can still show in a
        // partly configured state.
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
