/*
 * Gson maps one medical-history row from the keys Description, Id, isSelected and Title into four
 * String fields. Every getter returns the stored value unchanged, so callers must handle null and
 * compare text themselves.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

/**
 * One saved medical-history entry. None of the fields has a default, so any key missing from the JSON
 * reads as null.
 */
public class MedicalHistoryListDO {
    @SerializedName("Description")
    private String description;
    @SerializedName("Id")
    private String id;
    /**
     * The key is lowercase "isSelected", unlike the other keys, and the value is a String rather
     * than a boolean.
     */
    @SerializedName("isSelected")
    private String isSelected;
    @SerializedName("Title")
    private String title;
    public String getDescription() {
        return description;
    }


    public String getId() {
        return id;
    }

    /**
     * Returns the raw String, not a boolean, so a caller must compare it as text and treat null as
     * its own case when the key is missing.
     */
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
