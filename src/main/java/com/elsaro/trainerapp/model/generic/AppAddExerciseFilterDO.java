/*
 * Describes one selectable filter entry with a title, a value, a selected flag, a body-part flag
 * and optional header and description text. Four constructors cover combinations of these. Those
 * not given a value use the title as the value, and those not given header or description set them
 * to empty strings rather than null.
 */
package com.elsaro.trainerapp.model.generic;

public class AppAddExerciseFilterDO {

    public String title;

    public String value;

    /**
     * This field is public and mutable, and setSelected writes the same field, so selection can be
     * toggled on an instance after construction.
     */
    public boolean isSelected;

    public boolean isBodyPart;

    public String header;

    public String desc;

    public String getDesc() {
        return desc;
    }

    public String getHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isBodyPart() {
        return isBodyPart;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBodyPart(boolean bodyPart) {
        isBodyPart = bodyPart;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Example: new AppAddExerciseFilterDO("Chest", true) gives value "Chest", isBodyPart false,
     * and empty header and desc.
     */
    public AppAddExerciseFilterDO(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
        value = title;
        isBodyPart = false;
        this.header="";
        this.desc="";
    }

    /**
     * Here value is kept apart from title, so the label shown and the value stored can differ.
     */
    public AppAddExerciseFilterDO(String title, boolean isSelected, String value, boolean isBodyPart) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
        this.header="";
        this.desc="";
    }

    /**
     * The header and description passed in are stored as given, with no replacement by empty
     * strings, so a null argument stays null.
     */
    public AppAddExerciseFilterDO(String title, boolean isSelected, String header, String description) {
        this.title = title;
        this.isSelected = isSelected;
        value = title;
        isBodyPart = false;
        this.header=header;
        this.desc=description;
    }

    public AppAddExerciseFilterDO(String title, boolean isSelected, String value, boolean isBodyPart, String header, String description) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
        this.header=header;
        this.desc=description;
    }
}
