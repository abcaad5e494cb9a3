/*
 * Gson reads a target weight and a list of graph points into this object, taking the points and
 * their values under either the weight keys or the Bmi keys.
 */
package com.elsaro.trainerapp.model.clients.logweight;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerWeightGraphDO {

    @SerializedName("TargetWeightKg")
    private String targetWeight;
    /**
     * An absent key leaves this null; when writing, Gson uses the WeightGraph key.
     */
    @SerializedName(value = "WeightGraph", alternate = "BmiGraph")
    private List<WeightGraph> weightGraph = null;

    public String getTargetWeight() {
        return targetWeight;
    }

    public List<WeightGraph> getWeightGraph() {
        return weightGraph;
    }


    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }


    public void setWeightGraph(List<WeightGraph> weightGraph) {
        this.weightGraph = weightGraph;
    }

    public class WeightGraph {

        /**
         * Boxed, so a missing value stays null and must be checked before unboxing.
         */
        @SerializedName(value = "WeightKG", alternate = "Bmi")
        private Float weightKG;


        public Float getWeightKG() {
            return weightKG;
        }

        public void setWeightKG(Float weightKG) {
            this.weightKG = weightKG;
        }

    }

}
