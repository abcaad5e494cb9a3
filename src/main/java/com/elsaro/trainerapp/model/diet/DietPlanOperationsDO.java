/*
 * Pairs an operation id and a name with a CalculatorConstants.PlanAction value and is built only
 * through its single constructor, which always overwrites the "" initializers. The fields are
 * public, so they can be changed directly as well as through the setters.
 */
package com.elsaro.trainerapp.model.diet;

import com.elsaro.trainerapp.utils.CalculatorConstants;

public class DietPlanOperationsDO {

    public String operationId = "";
    public String OperationName = "";
    public CalculatorConstants.PlanAction link;

    public DietPlanOperationsDO(String operationId, String operationName, CalculatorConstants.PlanAction link) {
        this.operationId = operationId;
        // No this. prefix is needed because the field OperationName differs in case from the
        // parameter operationName.
        OperationName = operationName;
        this.link = link;
    }

    public CalculatorConstants.PlanAction getLink() {
        return link;
    }

    public void setLink(CalculatorConstants.PlanAction link) {
        this.link = link;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationName() {
        return OperationName;
    }

    public void setOperationName(String operationName) {
        OperationName = operationName;
    }

}
