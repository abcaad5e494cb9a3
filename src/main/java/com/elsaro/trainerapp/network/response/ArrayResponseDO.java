/*
 * Gson model for a response that carries one JSON array, which the server may send under any of
 * several key names; whichever key appears fills the same untyped list.
 */
package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrayResponseDO {

    /**
     * Gson takes the value from "MembershipPlans" or any alternate name. If several are present,
     * the last one read wins. Elements arrive as Gson's generic maps, lists, strings, Double
     * numbers or booleans.
     */
    @SerializedName(value = "MembershipPlans",
            alternate = {
                    "NoticeList", "RulesList", "CustomerWorkoutData",
                    "CustomerSubscriptions", "Blogs", "Traffic",
                    "Exercise List", "LiveTrainers","FitnessCenterList",
                    "TrainersList","ClientTestimonial","MembershipsCategory",
                    "NotificationList","WorkoutPlans","DietPlanList","SignInSliders",
                    "MedicalHistoryPointers"
            })
    private List<Object> arrayOfObjects;

    public ArrayResponseDO() {
        // Stays null when none of the keys is present, so callers must check before iterating.
        arrayOfObjects = null;
    }

    public List<Object> getObjectsArray() {
        return arrayOfObjects;
    }

    public void setObjectsArray(List<Object> arrayOfObjects) {
        this.arrayOfObjects = arrayOfObjects;
    }

}
