/*
 * Gson reads a set of named measurement graphs into three levels of inner classes: the response
 * holds graphs, each graph holds its name and points, and each point holds a measurement id, a
 * record date and a whole-number value.
 */
package com.elsaro.trainerapp.model.clients.measurement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowMeasurementGraphDO {

    /**
     * Null when the MeasurementGraphs key is absent.
     */
    @SerializedName("MeasurementGraphs")
    private List<MeasurementGraph> measurementGraphs = null;

    public List<MeasurementGraph> getMeasurementGraphs() {
        return measurementGraphs;
    }

    public void setMeasurementGraphs(List<MeasurementGraph> measurementGraphs) {
        this.measurementGraphs = measurementGraphs;
    }


    public class MeasurementGraph {

        @SerializedName("Name")
        private String name;
        /**
         * Points keep the order of the JSON array; nothing here sorts them by date.
         */
        @SerializedName("GraphValues")
        private List<GraphValue> graphValues = null;

        public List<GraphValue> getGraphValues() {
            return graphValues;
        }

        public String getName() {
            return name;
        }

        public void setGraphValues(List<GraphValue> graphValues) {
            this.graphValues = graphValues;
        }

        public void setName(String name) {
            this.name = name;
        }

        public class GraphValue {

            @SerializedName("MeasurementId")
            private String measurementId;
            @SerializedName("RecordDate")
            private String recordDate;
            /**
             * A boxed Integer: a missing value stays null, 72 or 72.0 reads as 72, and a
             * fractional number such as 72.5 makes Gson throw rather than round.
             */
            @SerializedName("Value")
            private Integer value;

            public String getMeasurementId() {
                return measurementId;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public Integer getValue() {
                return value;
            }

            public void setMeasurementId(String measurementId) {
                this.measurementId = measurementId;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setValue(Integer value) {
                this.value = value;
            }
        }
    }
}
