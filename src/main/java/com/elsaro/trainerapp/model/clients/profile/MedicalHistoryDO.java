/*
 * Holds a customer's medical history as Gson reads it from JSON: a free-text notes string and a
 * list of MedicalHistoryPointer items, each with an id, title, description and selection flag.
 * Values are stored and returned as given, and the list starts null.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalHistoryDO {

    @SerializedName("MedicalHistoryPointers")
    private List<MedicalHistoryPointer> medicalHistoryPointers = null;
    @SerializedName("Notes")
    private String notes;

    /**
     * This is an inner (non-static) class, so outside code needs an outer MedicalHistoryDO to
     * create one, written outer.new MedicalHistoryPointer().
     */
    public class MedicalHistoryPointer {
        @SerializedName("Description")
        private String description;
        @SerializedName("Id")
        private String id;
        /**
         * The key starts with a lowercase letter, unlike the others, and the flag is a String
         * rather than a boolean, so checks on it must compare text.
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

    /**
     * This returns null when the payload had no MedicalHistoryPointers key, and otherwise the
     * stored list itself.
     */
    public List<MedicalHistoryPointer> getMedicalHistoryPointers() {
        return medicalHistoryPointers;
    }

    public String getNotes() {
        return notes;
    }

    public void setMedicalHistoryPointers(List<MedicalHistoryPointer> medicalHistoryPointers) {
        this.medicalHistoryPointers = medicalHistoryPointers;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
