/*
 * Holds the list of exercise filter names read from JSON. Each name is wrapped in an inner object
 * that has one string field.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseFilterDO {

    /**
     * The key is spelled "AvaliableFilters" and must match the JSON exactly for Gson to fill it.
     * Otherwise the list stays null.
     */
    @SerializedName("AvaliableFilters")
    private List<AvaliableFilter> avaliableFilters = null;

    public List<AvaliableFilter> getAvaliableFilters() {
        return avaliableFilters;
    }

    public void setAvaliableFilters(List<AvaliableFilter> avaliableFilters) {
        this.avaliableFilters = avaliableFilters;
    }

    public class AvaliableFilter {

        @SerializedName("ExerciseFilter")
        private String exerciseFilter;

        public String getExerciseFilter() {
            return exerciseFilter;
        }

        public void setExerciseFilter(String exerciseFilter) {
            this.exerciseFilter = exerciseFilter;
        }

    }
}
