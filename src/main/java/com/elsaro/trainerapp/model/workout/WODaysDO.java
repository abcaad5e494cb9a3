/*
 * Maps a check-in response that Gson decodes from JSON, with each field bound to its JSON key by
 * SerializedName. The outer object holds a check-in time in raw and formatted form plus a list of
 * per-day entries. Each entry is an inner DaysObject holding the day of week, its value, body-part
 * ids and workout names. All values are kept as strings, and no method does more than get or set a
 * field.
 */
package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WODaysDO {

    @SerializedName("CheckinTime")
    private String checkinTime;

    @SerializedName("CheckinTimeFormated")
    private String checkinTimeFormated;

    @SerializedName("CustomerWorkoutData")
    private List<DaysObject> customerWorkoutData = null;

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public List<DaysObject> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public void setCustomerWorkoutData(List<DaysObject> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    /**
     * A non-static inner class, so building one directly in Java code needs an enclosing WODaysDO
     * instance.
     */
    public class DaysObject {

        @SerializedName("BodyPartIds")
        private String ids;

        @SerializedName("CustomerWorkoutNames")
        private String customerWorkoutNames;

        @SerializedName("DayOfWeek")
        private String dayOfWeek;

        @SerializedName("DayOfWeekValue")
        private String dayOfWeekValue;

        public String getCustomerWorkoutNames() {
            return customerWorkoutNames;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDayOfWeekValue() {
            return dayOfWeekValue;
        }

        public String getIds() {
            return ids;
        }

        public void setCustomerWorkoutNames(String customerWorkoutNames) {
            this.customerWorkoutNames = customerWorkoutNames;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDayOfWeekValue(String dayOfWeekValue) {
            this.dayOfWeekValue = dayOfWeekValue;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }
    }
}
