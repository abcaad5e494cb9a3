/*
 * Describes one day of a plan: an id, name, count and notes, all strings that start as "", plus a
 * list of MealPlanList entries.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DaysPlanList{
	@SerializedName("DayId")
	private String dayId="";

	@SerializedName("DayName")
	private String dayName="";

	@SerializedName("DayCount")
	private String dayCount="";

	@SerializedName("DayNotes")
	private String dayNotes="";
	@SerializedName("MealPlanList")
	private List<MealPlanList> mealPlanList;

	/**
	 * Starts the meal list empty, so a day whose JSON has no "MealPlanList" key still has a usable
	 * empty list. A JSON null for that key replaces the list with null.
	 */
	public DaysPlanList() {
		mealPlanList=new ArrayList<>();
	}

	public String getDayCount(){
		return dayCount;
	}

	public String getDayId(){
		return dayId;
	}

	public String getDayName(){
		return dayName;
	}

	public String getDayNotes(){
		return dayNotes;
	}

	public List<MealPlanList> getMealPlanList(){
		return mealPlanList;
	}

	public void setDayCount(String dayCount){
		this.dayCount = dayCount;
	}

	public void setDayId(String dayId){
		this.dayId = dayId;
	}

	public void setDayName(String dayName){
		this.dayName = dayName;
	}

	public void setDayNotes(String dayNotes){
		this.dayNotes = dayNotes;
	}

	public void setMealPlanList(List<MealPlanList> mealPlanList){
		this.mealPlanList = mealPlanList;
	}

}
