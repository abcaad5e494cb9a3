/*
 * Holds workout report rows that Gson can read from two response shapes, because every key has an
 * alternate name. The list comes from BodyPartSession or CardioSessions, and each row's fields
 * come from either body-part keys or equipment and session keys. A caller has to know which shape
 * was parsed: for the cardio shape, getTotalReps returns TotalTime and getTotalVolume returns
 * TotalDistance.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutReportDO {
    /**
     * If both names appear in one response, Gson keeps the value of whichever comes last in the
     * JSON.
     */
    @SerializedName(value="BodyPartSession", alternate = "CardioSessions")
    private List<BodyPartSession> bodyPartSession = null;


    public List<BodyPartSession> getBodyPartSession() {
        return bodyPartSession;
    }

    public void setBodyPartSession(List<BodyPartSession> bodyPartSession) {
        this.bodyPartSession = bodyPartSession;
    }   

                /**
                 * BodyPartSession is a non-static inner class, so each row is bound to an
                 * enclosing WorkoutReportDO.
                 */
                public class BodyPartSession {
                
                @SerializedName(value = "BodyPartName",alternate = "EqiupmentName")
                private String bodyPartName;
                @SerializedName(value = "BodyPartId",alternate = "SessionId")
                private String bodyPartId;
                /**
                 * CustomerSessions is an Integer and the three totals are Floats, so TotalTime,
                 * TotalCalories and TotalDistance are also read as Floats. A missing key leaves
                 * null, which throws when unboxed.
                 */
                @SerializedName(value = "CustomerSessions",alternate = "TotalSessions")
                private Integer customerSessions;
                @SerializedName(value = "TotalReps",alternate = "TotalTime")
                private Float totalReps;
                @SerializedName(value = "TotalSets",alternate = "TotalCalories")
                private Float totalSets;
                @SerializedName(value = "TotalVolume",alternate = "TotalDistance")
                private Float totalVolume;

                public int getColorCode() {
                    return colorCode;
                }

                public void setColorCode(int colorCode) {
                    this.colorCode = colorCode;
                }

                /**
                 * colorCode has no annotation, so by default Gson reads and writes it under the
                 * key "colorCode". When that key is absent it stays 0 until setColorCode assigns
                 * it.
                 */
                private int colorCode;

                public String getBodyPartName() {
                    return bodyPartName;
                }

                public void setBodyPartName(String bodyPartName) {
                    this.bodyPartName = bodyPartName;
                }

                public String getBodyPartId() {
                    return bodyPartId;
                }

                public void setBodyPartId(String bodyPartId) {
                    this.bodyPartId = bodyPartId;
                }

                public Integer getCustomerSessions() {
                    return customerSessions;
                }

                public void setCustomerSessions(Integer customerSessions) {
                    this.customerSessions = customerSessions;
                }

                public Float getTotalReps() {
                    return totalReps;
                }

                public void setTotalReps(Float totalReps) {
                    this.totalReps = totalReps;
                }

                public Float getTotalSets() {
                    return totalSets;
                }

                public void setTotalSets(Float totalSets) {
                    this.totalSets = totalSets;
                }

                public Float getTotalVolume() {
                    return totalVolume;
                }

                public void setTotalVolume(Float totalVolume) {
                    this.totalVolume = totalVolume;
                }

                }
}
