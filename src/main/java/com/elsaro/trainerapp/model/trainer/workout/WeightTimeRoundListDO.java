/*
 * Holds lists of unit choices for weight, time, distance, calories and rounds, each list bound by
 * Gson's @SerializedName to a JSON key. The four unit types share one shape, a name and value pair
 * of strings, but they are separate inner classes, so a list of one cannot stand in for another.
 * RoundUnit instead carries a round name plus a selection flag that has no JSON key declared.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeightTimeRoundListDO {

    /**
     * All five lists start null, so each getter can return null until a value is assigned.
     */
    @SerializedName("WeightUnit")
    private List<WeightUnit> weightUnit = null;

    @SerializedName("TimeUnit")
    private List<TimeUnit> timeUnit = null;

    /**
     * The field distanceUnit binds to the key Distance, and caloriesUnit below binds to Calories,
     * not to keys ending in Unit.
     */
    @SerializedName("Distance")
    private List<DistanceUnit> distanceUnit = null;

    @SerializedName("Calories")
    private List<CaloriesUnit> caloriesUnit = null;

    /**
     * The key is RoundUnit, singular, while the field holds a list of RoundUnit objects.
     */
    @SerializedName("RoundUnit")
    private List<RoundUnit> roundUnit = null;

    public List<CaloriesUnit> getCaloriesUnit() {
        return caloriesUnit;
    }

    public List<DistanceUnit> getDistanceUnit() {
        return distanceUnit;
    }

    public List<RoundUnit> getRoundUnit() {
        return roundUnit;
    }

    public List<TimeUnit> getTimeUnit() {
        return timeUnit;
    }

    public List<WeightUnit> getWeightUnit() {
        return weightUnit;
    }

    public void setCaloriesUnit(List<CaloriesUnit> caloriesUnit) {
        this.caloriesUnit = caloriesUnit;
    }

    public void setDistanceUnit(List<DistanceUnit> distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setRoundUnit(List<RoundUnit> roundUnit) {
        this.roundUnit = roundUnit;
    }

    public void setTimeUnit(List<TimeUnit> timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setWeightUnit(List<WeightUnit> weightUnit) {
        this.weightUnit = weightUnit;
    }

    public class RoundUnit {

        @SerializedName("RoundName")
        private String roundName;

        public boolean isSelected = false;

        public String getRoundName() {
            return roundName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        /**
         * The parameter is named selected, so the bare isSelected here is the field, not the
         * method of the same name.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * WeightTimeRoundListDO.TimeUnit, distinct from ShowRecordExerciseDO.TimeUnit despite the same
     * keys.
     */
    public class TimeUnit {

        @SerializedName("UnitName")
        private String unitName;

        @SerializedName("UnitValue")
        private String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    public class WeightUnit {

        @SerializedName("UnitName")
        private String unitName;

        @SerializedName("UnitValue")
        private String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    public class DistanceUnit {

        @SerializedName("UnitName")
        private String unitName;

        @SerializedName("UnitValue")
        private String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    public class CaloriesUnit {

        @SerializedName("UnitName")
        private String unitName;

        @SerializedName("UnitValue")
        private String unitValue;

        /**
         * Private constructor: only code inside WeightTimeRoundListDO can call it directly, so
         * other code can only get instances some other way, such as by reflection.
         */
        private CaloriesUnit() {}

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }
}
