/*
 * Orders workout day entries in ascending order of their getCustomerRoundUnit value, through that
 * value's compareTo.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.Comparator;

public class OrderByWorkoutExerciseDay implements Comparator<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> {
    @Override
    public int compare(WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO lhsListDO, WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO rhsListDO) {
        // A null round unit on the left entry throws NullPointerException in the middle of a sort.
        return lhsListDO.getCustomerRoundUnit().compareTo(rhsListDO.getCustomerRoundUnit());
    }
}
