/*
 * A compound view that inflates a row layout with a hint title above either an editable text field
 * or a read-only label, plus an optional change button. The constructor reads the XML attributes,
 * picks the mode and sets a hint click handler (InputFocusClickListener) that focuses the field
 * and raises the keyboard. labelMode records the label state and decides whether showError and
 * clearError also recolour the hint. The other methods read the field as trimmed text or as
 * numbers in centimetres, inches, or feet and inches.
 */
package com.elsaro.trainerapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsaro.trainerapp.R;

public class CustomInputLayout extends RelativeLayout {

    public EditText editText;
    public View containerView, separator;
    public TextView hintText, labelText, changeButton;

    public Context context;
    public TypedArray attributes;
    public LayoutInflater layoutInflater;
    public boolean labelMode = false;

    /**
     * When the editable flag (default true) is set, this layout shows an editable text field;
     * otherwise it starts in label mode and shows a fixed value instead.
     */
    public CustomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The attribute values are read into locals before recycle, because the TypedArray must
        // not be used after it is recycled, even though the field still refers to it.
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CustomInputLayout);
        String title = attributes.getString(R.styleable.CustomInputLayout_titleText);
        boolean isInputType = attributes.getBoolean(R.styleable.CustomInputLayout_isInputType, true);
        boolean isChangeBtnEnable = attributes.getBoolean(R.styleable.CustomInputLayout_changeBtnEnable, false);
        attributes.recycle();

        // This throws NullPointerException when the titleText attribute is missing, so every use
        // of this view in XML must set titleText.
        final String mTitle = title.toString();
        // attachToRoot is true, so the row's views become children of this layout and the returned
        // root is this layout; the lookups below search those children.
        View rootView = layoutInflater.inflate(R.layout.lb_input_layout_row, this, true);
        containerView = rootView.findViewById(R.id.containerView);
        changeButton = rootView.findViewById(R.id.changeButton);
        separator = rootView.findViewById(R.id.separator);
        editText = rootView.findViewById(R.id.etInputField);
        hintText = rootView.findViewById(R.id.tvHintText);
        labelText = rootView.findViewById(R.id.tvField);
        CommonUtils.applyFontRegular(this.context, hintText, changeButton);
        CommonUtils.applyFontBold(this.context, editText, labelText);
        // containerView starts hidden, and no method in this class shows it again.
        CommonUtils.hideViews(containerView);
        hintText.setText(mTitle);
        editText.setSelection(editText.getText().length());
        if (isChangeBtnEnable) {
            CommonUtils.showViews(changeButton);
        } else {
            CommonUtils.hideViews(changeButton);
        }
        if (isInputType) {
            labelMode = false;
            editText.setVisibility(VISIBLE);
            labelText.setVisibility(GONE);
        } else {
            showLabelMode();
        }
        // The listener captures the XML editable flag once, so later mode changes do not affect
        // it. setListener replaces it and disableHintClick removes it.
        hintText.setOnClickListener(new InputFocusClickListener(this,isInputType));
    }

    /**
     * Besides returning the trimmed label text, this moves the edit field's cursor to the end.
     */
    public String getLabelValue() {
        editText.setSelection(editText.getText().length());
        return labelText.getText().toString().trim();
    }

    /**
     * This method is used to trim the value of the editText field
     *
     * @return trimmed text value from editText
     */
    public String getValue() {
        return editText.getText().toString().trim();
    }

    public void setButtonListener(View.OnClickListener listener) {
        changeButton.setOnClickListener(listener);

    }

    /**
     * Shows the button even when changeBtnEnable was false in XML.
     */
    public void setChangeBtnTxt(String txt) {
        changeButton.setVisibility(View.VISIBLE);
        changeButton.setText(txt);
    }

    public void setEdtHintTxt(String txt) {
        editText.setHint(txt);
    }

    public void setEdtValue(String value) {
        editText.setText(value);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Passing false also makes the field non-focusable in touch mode; InputFocusClickListener
     * turns touch-mode focus back on when it runs.
     */
    public void setEdtitableHintTxt(boolean isTrue) {
        if (isTrue) {
            editText.setFocusable(true);
        } else editText.setFocusable(false);
    }

    public void setHint(String hintValue) {
        hintText.setText(hintValue);
    }

    /**
     * Switches to the label display but leaves labelMode unchanged, so the hint is recoloured on
     * errors only if showLabelMode was called earlier. It also clears any error on the edit field.
     */
    public void setLabelValue(String value) {
        labelText.setText(value);
        editText.setVisibility(GONE);
        labelText.setVisibility(VISIBLE);
        clearError();
    }

    /**
     * Replaces the hint's focus listener from the constructor, so hint clicks no longer focus the
     * field unless the new listener does that itself.
     */
    public void setListener(View.OnClickListener listener) {
        hintText.setOnClickListener(listener);
        labelText.setOnClickListener(listener);
        setOnClickListener(listener);
    }

    public void setType(int inputType) {
        editText.setInputType(inputType);
    }

    public void showLabelMode() {
        labelMode = true;
        editText.setVisibility(GONE);
        labelText.setVisibility(VISIBLE);
    }

    public void disableHintClick() {
        hintText.setOnClickListener(null);
    }

    public void clearError() {
        editText.setError(null);
        if (labelMode) {
            hintText.setTextColor(getResources().getColor(R.color.lb_txt_color));
        }
    }

    /**
     * The error is always set on the edit field. The hint turns to the error colour only in label
     * mode, where the edit field is hidden.
     */
    public void showError(String error) {
        editText.setError(error);
        if (labelMode)
            hintText.setTextColor(getResources().getColor(R.color.colorError));
    }

    public Double getCmToInches() {
        try {
            // Multiplies by 0.39375, so "10" gives 3.9375. Empty or non-numeric text, or any other
            // exception, gives 0.0 instead of throwing.
            return Double.parseDouble(editText.getText().toString().trim()) * .39375;
        } catch (Exception e) {
            return 0.0;
        }
    }

    public Double getDoubleValue() {
        try {
            // Empty or non-numeric text, such as "" or "abc", gives 0.0.
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * The text is read as feet and inches separated by a dot, and up to two digits after the
     * dot count as inches. For example, "5.11" gives 5*12+11 = 71 and "5.6" gives 66. Text without
     * a dot is treated as feet.
     */
    public Double getInches() {
        double total_inches;
        // The dot is looked for in the untrimmed text, but the split below uses the trimmed text.
        if (editText.getText().toString().contains(".")) {
            // Trailing empty parts are dropped, so "5." splits to one part and gives 60 inches.
            // With a second dot, as in "5.1.2", the third part is ignored and the result is 61.
            String[] value = editText.getText().toString().trim().split("\\.");
            // An empty feet part counts as 0, so ".5" gives 5 inches.
            String feetValue = value[0].length() > 0 ? value[0] : "0";
            // Only the first two digits after the dot count, so "5.123" gives 5*12+12 = 72.
            String inchesValue = value.length > 1 ? value[1].substring(0, Math.min(2, value[1].length())) : "0";
            // Parsing here is not guarded, so text such as "5.a" throws NumberFormatException to
            // the caller.
            total_inches = ((Double.parseDouble(feetValue) * 12) + Double.parseDouble(inchesValue));
        } else {
            // Text without a dot counts as whole feet through getDoubleValue, so "6" gives 72 and
            // non-numeric text gives 0.
            total_inches = (getDoubleValue() * 12);
        }
        return total_inches;
    }
}
