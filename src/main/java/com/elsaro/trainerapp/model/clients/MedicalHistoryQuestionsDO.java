package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.b;

/**
 * One medical-history question. None of the fields has a default, so any key missing from the JSON
 * reads as null.
 */
public class MedicalHistoryQuestionsDO {
    @b("Description")
    private String description;
    @b("Id")
    private String id;
    /**
     * The key is lowercase "isSelected", unlike the other keys, and the value is a String rather
     * than a boolean.
     */
    @b("isSelected")
    private String isSelected;
    @b("Title")
    private String title;
    public String getDescription() {
        return description;
    }


    public String getId() {
        return id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
