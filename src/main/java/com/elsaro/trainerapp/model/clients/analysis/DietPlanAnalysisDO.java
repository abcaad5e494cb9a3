/*
 * Carries a client's diet-plan summary as Gson-mapped fields: goal, target and consumed calories,
 * logging counts, and two lists, one of calorie breakdown entries and one of per-day intake
 * entries. Counts and calorie figures are all Strings, so callers must parse them before doing
 * arithmetic, and a non-numeric or empty value fails only at that parse.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DietPlanAnalysisDO {

    @SerializedName("CustomerGoal")
    private String customerGoal;
    @SerializedName("CaloriesConsumed")
    private String caloriesConsumed;
    @SerializedName("DailyTargetCalories")
    private String dailyTargetCalories;
    @SerializedName("GoalEndDate")
    private String goalEndDate;
    @SerializedName("MealsLogged")
    private String mealsLogged;
    @SerializedName("DaysLogged")
    private String daysLogged;
    @SerializedName("DaysMissed")
    private String daysMissed;
    @SerializedName("AvgCaloriesPerDay")
    private String avgCaloriesPerDay;
    @SerializedName("CustomerWeeklyWeightTarget")
    private String customerWeeklyWeightTarget;
    /**
     * Starts null, unlike the intake list below, so code reading getCaloriesBreakdown must check
     * for null when the JSON lacks this key or the object was built with new.
     */
    @SerializedName("CaloriesBreakdown")
    private List<CaloriesBreakdown> caloriesBreakdown = null;
    /**
     * Starts as an empty ArrayList, so a fresh object or JSON without this key yields a list that
     * can be iterated at once; an explicit JSON null or setDailyCaloriesIntake(null) replaces it
     * with null.
     */
    @SerializedName("DailyCaloriesIntake")
    private List<DailyCaloriesIntake> dailyCaloriesIntake = new ArrayList<>();


    public String getAvgCaloriesPerDay() {
        return avgCaloriesPerDay;
    }

    public List<CaloriesBreakdown> getCaloriesBreakdown() {
        return caloriesBreakdown;
    }

    public String getCaloriesConsumed() {
        return caloriesConsumed;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerWeeklyWeightTarget() {
        return customerWeeklyWeightTarget;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's data.
     */
    public List<DailyCaloriesIntake> getDailyCaloriesIntake() {
        return dailyCaloriesIntake;
    }

    public String getDailyTargetCalories() {
        return dailyTargetCalories;
    }

    public String getDaysLogged() {
        return daysLogged;
    }

    public String getDaysMissed() {
        return daysMissed;
    }

    public String getGoalEndDate() {
        return goalEndDate;
    }

    public String getMealsLogged() {
        return mealsLogged;
    }

    public void setAvgCaloriesPerDay(String avgCaloriesPerDay) {
        this.avgCaloriesPerDay = avgCaloriesPerDay;
    }

    public void setCaloriesBreakdown(List<CaloriesBreakdown> caloriesBreakdown) {
        this.caloriesBreakdown = caloriesBreakdown;
    }

    public void setCaloriesConsumed(String caloriesConsumed) {
        this.caloriesConsumed = caloriesConsumed;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerWeeklyWeightTarget(String customerWeeklyWeightTarget) {
        this.customerWeeklyWeightTarget = customerWeeklyWeightTarget;
    }

    /**
     * Stores the given list by reference, without copying, so later changes by the caller show up
     * here.
     */
    public void setDailyCaloriesIntake(List<DailyCaloriesIntake> dailyCaloriesIntake) {
        this.dailyCaloriesIntake = dailyCaloriesIntake;
    }

    public void setDailyTargetCalories(String dailyTargetCalories) {
        this.dailyTargetCalories = dailyTargetCalories;
    }

    public void setDaysLogged(String daysLogged) {
        this.daysLogged = daysLogged;
    }

    public void setDaysMissed(String daysMissed) {
        this.daysMissed = daysMissed;
    }

    public void setGoalEndDate(String goalEndDate) {
        this.goalEndDate = goalEndDate;
    }

    public void setMealsLogged(String mealsLogged) {
        this.mealsLogged = mealsLogged;
    }
}
