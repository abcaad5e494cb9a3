/*
 * Gson maps one checklist entry from the InputId, Label and Value keys. Each getter returns the
 * stored String unchanged, and a missing key leaves it null.
 */
package com.elsaro.trainerapp.model.clients.checkList;

import com.google.gson.annotations.SerializedName;

/**
 * One item of an appointment checklist form: its label, its input id and its value ("1" = ticked).
 */
public class CheckList {

    @SerializedName("InputId")
    private String inputId;
    @SerializedName("Label")
    private String label;
    @SerializedName("Value")
    private String value;

    public String getInputId() {
        return inputId;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The value is a String, so a caller checks for a ticked item by text comparison, as in
     * "1".equals(getValue()), which also copes with null.
     */
    public String getValue() {
        return value;
    }

    public void setInputId(String inputId) {
        this.inputId = inputId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
