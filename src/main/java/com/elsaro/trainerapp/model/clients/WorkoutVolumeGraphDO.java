/*
 * Holds volume graph data parsed by Gson: a total count string and a list of graphs, each with a
 * name, a PR string, a body-weight marker and a list of dated points. The nesting is three levels
 * deep, and each level is a non-static inner class of the one above, so objects come from Gson or
 * through an enclosing instance. Nothing beyond accessors is defined.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutVolumeGraphDO {
    @SerializedName("TotalCount")
    private String totalCount="";
    /**
     * Null when the response has no VolumeGraphs key; an empty array gives an empty list.
     */
    @SerializedName("VolumeGraphs")
    private List<VolumeGraph> volumeGraphs = null;

    public String getTotalCount() {
        return totalCount;
    }

    public List<VolumeGraph> getVolumeGraphs() {
        return volumeGraphs;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setVolumeGraphs(List<VolumeGraph> volumeGraphs) {
        this.volumeGraphs = volumeGraphs;
    }

    public class VolumeGraph {
        @SerializedName("PR")
        private String pr="";
        @SerializedName("Name")
        private String name="";
        /**
         * IsBodyWeight holds the server's text rather than a boolean and starts as "0", so checks
         * on it must compare strings.
         */
        @SerializedName("IsBodyWeight")
        private String isBodyWeight="0";

        public String getIsBodyWeight() {
            return isBodyWeight;
        }

        public String getName() {
            return name;
        }

        public String getPr() {
            return pr;
        }

        public List<VolumeGraphValues> getVolumeGraphValues() {
            return volumeGraphValues;
        }

        public void setIsBodyWeight(String isBodyWeight) {
            this.isBodyWeight = isBodyWeight;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public void setVolumeGraphValues(List<VolumeGraphValues> volumeGraphValues) {
            this.volumeGraphValues = volumeGraphValues;
        }

        /**
         * Null until set or read from the VolumeGraphValues key; each graph carries its own list
         * of points.
         */
        @SerializedName("VolumeGraphValues")
        private List<VolumeGraphValues> volumeGraphValues = null;


            public class VolumeGraphValues {
                @SerializedName("Unit")
                private String unit;
                @SerializedName("VolumeId")
                private String volumeId;
                /**
                 * Reps and Value are Integers, so a decimal in either key makes Gson throw a
                 * JsonSyntaxException for the whole response. A missing key gives null, which
                 * fails if unboxed.
                 */
                @SerializedName("Reps")
                private Integer reps;
                @SerializedName("Value")
                private Integer value;
                /**
                 * RecordDate is kept as the raw string, so ordering points by date means parsing
                 * it first.
                 */
                @SerializedName("RecordDate")
                private String recordDate;

                /**
                 * getMeasurementId and getVolumeId return the same volumeId field, and
                 * setMeasurementId and setVolumeId both assign it, so a value set through either
                 * setter is read back through either getter. The JSON key stays VolumeId either
                 * way.
                 */
                public String getMeasurementId() {
                    return volumeId;
                }

                public String getRecordDate() {
                    return recordDate;
                }

                public Integer getReps() {
                    return reps;
                }

                public String getUnit() {
                    return unit;
                }

                public Integer getValue() {
                    return value;
                }

                public String getVolumeId() {
                    return volumeId;
                }

                public void setMeasurementId(String volumeId) {
                    this.volumeId = volumeId;
                }

                public void setRecordDate(String recordDate) {
                    this.recordDate = recordDate;
                }

                public void setReps(Integer reps) {
                    this.reps = reps;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setValue(Integer value) {
                    this.value = value;
                }

                public void setVolumeId(String volumeId) {
                    this.volumeId = volumeId;
                }
            }

    }
}
