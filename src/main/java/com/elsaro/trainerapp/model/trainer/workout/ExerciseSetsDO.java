/*
 * getSets returns the live list, so adding blank sets through it changes this object. setSets
 * replaces the list as a whole, and a null argument would make getSets return null.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds the sets stored for one exercise. The list starts empty, so a new instance can be filled
 * with blank sets.
 */
public class ExerciseSetsDO {

    @SerializedName("Sets")
    public ArrayList<ExerciseSet> sets = new ArrayList<>();

    public ArrayList<ExerciseSet> getSets() {
        return sets;
    }

    public void setSets(ArrayList<ExerciseSet> sets) {
        this.sets = sets;
    }

}
