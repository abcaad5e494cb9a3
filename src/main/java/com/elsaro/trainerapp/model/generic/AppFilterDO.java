/*
 * Describes one selectable filter entry with a title, a value, and selected and body-part flags.
 * All four are public and also reachable through accessors. It has the same shape as
 * AppAddExerciseFilterDO without the header and description text.
 */
package com.elsaro.trainerapp.model.generic;

public class AppFilterDO {

    public String title;

    public String value;

    public boolean isSelected;

    public boolean isBodyPart;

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
     * Uses the title as the value and clears the body-part flag, so a title-only filter reports
     * its own title as its value and is not a body part.
     */
    public AppFilterDO(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
        value = title;
        isBodyPart = false;
    }

    public AppFilterDO(String title, boolean isSelected, String value, boolean isBodyPart) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
    }
}
