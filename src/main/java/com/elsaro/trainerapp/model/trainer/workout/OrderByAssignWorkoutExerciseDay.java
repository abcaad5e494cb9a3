/*
 * Orders assigned workout exercise entries in ascending order of the value getCustomerRoundUnit
 * returns, using that value's own compareTo.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.Comparator;

public class OrderByAssignWorkoutExerciseDay implements Comparator<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> {
    @Override
    public int compare(AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList lhsListDO,
                       AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList rhsListDO) {
        // Throws NullPointerException when the left entry's round unit is null, because compareTo
        // is called on it.
        return lhsListDO.getCustomerRoundUnit().compareTo(rhsListDO.getCustomerRoundUnit());
    }
}
