/*
 * Gson copies the "Id" key into a public String that the caller reads after adding the option.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the id the server returns after a goal, level, body part or category option is added.
 */
public class AddCustomOptionDO {

    @SerializedName("Id")
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
