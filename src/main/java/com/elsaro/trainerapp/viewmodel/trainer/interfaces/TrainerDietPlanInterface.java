package com.elsaro.trainerapp.viewmodel.trainer.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for trainer diet plan calls.
 */
public interface TrainerDietPlanInterface {


    /**
     * Diet item list call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the trainerId information
     * @param customerUserId the customerId information
     * @param PageNo      the PageNo information
     * @param searchTerm  the SearchTerm information
     * @param mealId      the MealId information
     * @param dietCategoryId the DietCategoryId information
     * @param isRecipe    the IsRecipe information
     * @return the call
     */
    @FormUrlEncoded
    @POST("diet-item-listing/")
    Call<BaseResponseDO> showDietItemList(@Header("Authorization") String header,
                                          @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("PageNo") int PageNo,
                                          @Field("SearchTerm") String searchTerm,
                                          @Field("MealId") String mealId,
                                          @Field("DietCategoryId") String dietCategoryId,
                                          @Field("IsRecipe") String isRecipe);

    /**
     * Diet plan meal call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param dietPlanId  the DietPlanId information
     * @param DayId       the DayId information
     * @param History     the History information
     * @param dietHistoryId the DiteHistoryID information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-diet-plans-meals/")
    Call<BaseResponseDO> showDietPlanMealList(@Header("Authorization") String header,
                                              @Header("Content-Type") String contentType,
                                              @Field("DietPlanId") String dietPlanId,
                                              @Field("DayId") String DayId,
                                              @Field("History") String History,
                                              @Field("DiteHistoryID") String dietHistoryId);


    /**
     * Fetch level for diet item adding call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @return the call
     */
    @POST("fetch-goal-level/")
    Call<BaseResponseDO> getLevelGoalForPlan(@Header("Authorization") String header,
                                             @Header("Content-Type") String contentType);


    /**
     * Fetch meal item units call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @return the call
     */
    @POST("meal-units/")
    Call<BaseResponseDO> getMealItemUnit(@Header("Authorization") String header,
                                         @Header("Content-Type") String contentType);


    /**
     * Add food item call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param customerUserId the CustomerUserId  information
     * @param itemId        the ItemId information
     * @param ItemName      the ItemName information
     * @param FoodType      the FoodType information
     * @param FoodSubType   the FoodSubType information
     * @param Quantity      the Quantity information
     * @param QuantityUnits the QuantityUnits information
     * @param Calories      the Calories information
     * @param proteinsInGms the ProtiensInGms information
     * @param fatsInGms     the FatsInGms information
     * @param carbsInGms    the CarbsInGms information
     * @param fibersInGms   the FibersInGms information
     * @param PrimarySource the PrimarySource information
     * @param quantityInGms the QuantityInGms information
     * @param quantityInMl  the QuantityInMl information
     * @param dietCategoryId the DietCategoryId information
     * @param isRecipe      the IsRecipe information
     * @param PrepTime      the PrepTime information
     * @param Notes         the Notes information
     * @param VideoLink     the VideoLink information
     * @param PDFLink       the PDFLink information
     * @param Image         the Image information
     * @param Extension     the Extension information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-master-meal-items/")
    Call<BaseResponseDO> addFoodItemAPI(@Header("Authorization") String header,
                                        @Header("Content-Type") String contentType,
                                        @Field("TrainerUserId") String trainerUserId,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("ItemId") String itemId,
                                        @Field("ItemName") String ItemName,
                                        @Field("FoodType") String FoodType,
                                        @Field("FoodSubType") String FoodSubType,
                                        @Field("Quantity") String Quantity,
                                        @Field("QuantityUnits") String QuantityUnits,
                                        @Field("Calories") String Calories,
                                        @Field("ProtiensInGms") String proteinsInGms,
                                        @Field("FatsInGms") String fatsInGms,
                                        @Field("CarbsInGms") String carbsInGms,
                                        @Field("FibersInGms") String fibersInGms,
                                        @Field("PrimarySource") String PrimarySource,
                                        @Field("QuantityInGms") String quantityInGms,
                                        @Field("QuantityInMl") String quantityInMl,
                                        @Field("DietCategoryId") String dietCategoryId,
                                        @Field("IsRecipe") String isRecipe,
                                        @Field("PrepTime") String PrepTime,
                                        @Field("Notes") String Notes,
                                        @Field("VideoLink") String VideoLink,
                                        @Field("PDFLink") String PDFLink,
                                        @Field("Image") String Image,
                                        @Field("Extension") String Extension);


    /**
     * Add diet meal item call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param MealId        the MealId information
     * @param ItemId        the ItemId information
     * @param ItemName      the ItemName information
     * @param Quantity      the Quantity information
     * @param QuantityUnits the QuantityUnits information
     * @param ProtiensInGms the ProtiensInGms information
     * @param FatsInGms     the FatsInGms information
     * @param CarbsInGms    the CarbsInGms information
     * @param FibersInGms   the FibersInGms information
     * @param Calories      the Calories information
     * @param PrimarySource the PrimarySource information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-meal-items/")
    Call<BaseResponseDO> addAddDietMealItem(@Header("Authorization") String header,
                                            @Header("Content-Type") String contentType,
                                            @Field("MealId") String MealId,
                                            @Field("ItemId") String ItemId,
                                            @Field("ItemName") String ItemName,
                                            @Field("Quantity") String Quantity,
                                            @Field("QuantityUnits") String QuantityUnits,
                                            @Field("ProtiensInGms") String ProtiensInGms,
                                            @Field("FatsInGms") String FatsInGms,
                                            @Field("CarbsInGms") String CarbsInGms,
                                            @Field("FibersInGms") String FibersInGms,
                                            @Field("Calories") String Calories,
                                            @Field("PrimarySource") String PrimarySource);


    /**
     * Add dietItem in plan call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param MealId        the MealId information
     * @param masterItemId  the MasterItemId information
     * @param itemName      the ItemName information
     * @param Quantity      the Quantity information
     * @param QuantityUnits the QuantityUnits information
     * @param Calories      the Calories information
     * @param ProtiensInGms the ProtiensInGms information
     * @param FatsInGms     the FatsInGms information
     * @param CarbsInGms    the CarbsInGms information
     * @param FibersInGms   the FibersInGms information
     * @param PrimarySource the PrimarySource information
     * @param IsVeg         the IsVeg information
     * @param QuantityInML  the QuantityInML information
     * @param QuantityInGms the QuantityInGms information
     * @param ItemId        the ItemId information
     * @param DietCategoryId the DietCategoryId information
     * @param FoodSubType   the FoodSubType information
     * @param ParentItemId  the ParentItemId information
     * @param isAddedByTrainer the IsAddedByTrainer information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-meal-items/")
    Call<BaseResponseDO> addFoodItemInPlan(@Header("Authorization") String header,
                                           @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("MealId") String MealId,
                                           @Field("MasterItemId") String masterItemId,
                                           @Field("ItemName") String itemName,
                                           @Field("Quantity") String Quantity,
                                           @Field("QuantityUnits") String QuantityUnits,
                                           @Field("Calories") String Calories,
                                           @Field("ProtiensInGms") String ProtiensInGms,
                                           @Field("FatsInGms") String FatsInGms,
                                           @Field("CarbsInGms") String CarbsInGms,
                                           @Field("FibersInGms") String FibersInGms,
                                           @Field("PrimarySource") String PrimarySource,
                                           @Field("IsVeg") String IsVeg,
                                           @Field("QuantityInML") String QuantityInML,
                                           @Field("QuantityInGms") String QuantityInGms,
                                           @Field("ItemId") String ItemId,
                                           @Field("DietCategoryId") String DietCategoryId,
                                           @Field("FoodSubType") String FoodSubType,
                                           @Field("ParentItemId") String ParentItemId,
                                           @Field("IsAddedByTrainer") String isAddedByTrainer);


    /**
     * Add dietItem in custom plan call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param trainerUserId  the TrainerUserId information
     * @param MealId         the MealId information
     * @param masterItemId   the MasterItemId information
     * @param itemName       the ItemName information
     * @param Quantity       the Quantity information
     * @param QuantityUnits  the QuantityUnits information
     * @param Calories       the Calories information
     * @param ProtiensInGms  the ProtiensInGms information
     * @param FatsInGms      the FatsInGms information
     * @param CarbsInGms     the CarbsInGms information
     * @param FibersInGms    the FibersInGms information
     * @param PrimarySource  the PrimarySource information
     * @param IsVeg          the IsVeg information
     * @param QuantityInML   the QuantityInML information
     * @param QuantityInGms  the QuantityInGms information
     * @param ItemId         the ItemId information
     * @param DietCategoryId the DietCategoryId information
     * @param FoodSubType    the FoodSubType information
     * @param ParentItemId   the ParentItemId information
     * @param CustomerUserId the CustomerUserId information
     * @param isAddedByTrainer the IsAddedByTrainer information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-customer-meal-items/")
    Call<BaseResponseDO> addFoodItemInCustomPlan(@Header("Authorization") String header,
                                                 @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String trainerUserId,
                                                 @Field("MealId") String MealId,
                                                 @Field("MasterItemId") String masterItemId,
                                                 @Field("ItemName") String itemName,
                                                 @Field("Quantity") String Quantity,
                                                 @Field("QuantityUnits") String QuantityUnits,
                                                 @Field("Calories") String Calories,
                                                 @Field("ProtiensInGms") String ProtiensInGms,
                                                 @Field("FatsInGms") String FatsInGms,
                                                 @Field("CarbsInGms") String CarbsInGms,
                                                 @Field("FibersInGms") String FibersInGms,
                                                 @Field("PrimarySource") String PrimarySource,
                                                 @Field("IsVeg") String IsVeg,
                                                 @Field("QuantityInML") String QuantityInML,
                                                 @Field("QuantityInGms") String QuantityInGms,
                                                 @Field("ItemId") String ItemId,
                                                 @Field("DietCategoryId") String DietCategoryId,
                                                 @Field("FoodSubType") String FoodSubType,
                                                 @Field("ParentItemId") String ParentItemId,
                                                 @Field("CustomerUserId") String CustomerUserId,
                                                 @Field("IsAddedByTrainer") String isAddedByTrainer);


    /**
     * diet category call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fetch-diet-category/")
    Call<BaseResponseDO> getFetchCategory(@Header("Authorization") String header,
                                          @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId);


    /**
     * copy to diet plan call.
     *
     * @param header          the authToken information
     * @param contentType     the json content type information
     * @param trainerUserId   the TrainerUserId information
     * @param copyToDietId    the CopyToDietId information
     * @param copyFromDietId  the CopyFromDietId information
     * @param copyFromMealId  the CopyFromMealId information
     * @param copyToDayId     the CopyToDayId information
     * @param copyFromDayId   the CopyFromDayId information
     * @param toCustUserId    the ToCustUserId information
     * @param copyFrom        the CopyFrom information
     * @return the call
     */
    @FormUrlEncoded
    @POST("copy-to-diet-plan/")
    Call<BaseResponseDO> copyDietPlan(@Header("Authorization") String header,
                                      @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("CopyToDietId") String copyToDietId,
                                      @Field("CopyFromDietId") String copyFromDietId,
                                      @Field("CopyFromMealId") String copyFromMealId,
                                      @Field("CopyToDayId") String copyToDayId,
                                      @Field("CopyFromDayId") String copyFromDayId,
                                      @Field("ToCustUserId") String toCustUserId,
                                      @Field("CopyFrom") String copyFrom);


    /**
     * delete food item call.
     *
     * @param header       the authToken information
     * @param contentType  the json content type information
     * @param MasterItemId the MasterItemId information
     * @param trainerUserId the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-master-meal-items/")
    Call<BaseResponseDO> deleteFoodItem(@Header("Authorization") String header,
                                        @Header("Content-Type") String contentType,
                                        @Field("MasterItemId") String MasterItemId,
                                        @Field("TrainerUserId") String trainerUserId);


    /**
     * add meal call.
     *
     * @param header           the authToken information
     * @param contentType      the json content type information
     * @param DietPlanId       the DietPlanId information
     * @param MealName         the MealName information
     * @param MealTime         the MealTime information
     * @param MealId           the MealId information
     * @param DayId            the DayId information
     * @param Notes            the Notes information
     * @param showMealToCustomer the ShowMealToCustomer information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-meal/")
    Call<BaseResponseDO> addMealPlan(@Header("Authorization") String header,
                                     @Header("Content-Type") String contentType,
                                     @Field("DietPlanId") String DietPlanId,
                                     @Field("MealName") String MealName,
                                     @Field("MealTime") String MealTime,
                                     @Field("MealId") String MealId,
                                     @Field("DayId") String DayId,
                                     @Field("Notes") String Notes,
                                     @Field("ShowMealToCustomer") String showMealToCustomer);


    /**
     * add edit meal time api call.
     *
     * @param header           the authToken information
     * @param contentType      the json content type information
     * @param dietPlanId       the DietPlanId information
     * @param mealName         the MealName information
     * @param mealTime         the MealTime information
     * @param mealId           the MealId information
     * @param customerUserId   the CustomerUserId information
     * @param recordDate       the RecordDate information
     * @param dayId            the DayId information
     * @param Notes            the Notes information
     * @param showMealToCustomer the ShowMealToCustomer information
     * @return the call
     */
    @FormUrlEncoded
    @POST("change-meal-info/")
    Call<BaseResponseDO> addEditCustomMealSchedule(@Header("Authorization") String header,
                                                   @Header("Content-Type") String contentType,
                                                   @Field("DietPlanId") String dietPlanId,
                                                   @Field("MealName") String mealName,
                                                   @Field("MealTime") String mealTime,
                                                   @Field("MealId") String mealId,
                                                   @Field("CustomerUserId") String customerUserId,
                                                   @Field("RecordDate") String recordDate,
                                                   @Field("DayId") String dayId,
                                                   @Field("Notes") String Notes,
                                                   @Field("ShowMealToCustomer") String showMealToCustomer);

    /**
     * add note api call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param DayId       the DayId information
     * @param Notes       the Notes information
     * @param DietPlanId  the DietPlanId information
     * @param customerUserId the CustomerUserId information
     * @param PDFLink     the PDFLink information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-day-meal-notes/")
    Call<BaseResponseDO> addDayNote(@Header("Authorization") String header,
                                    @Header("Content-Type") String contentType,
                                    @Field("DayId") String DayId,
                                    @Field("Notes") String Notes,
                                    @Field("DietPlanId") String DietPlanId,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("PDFLink") String PDFLink);

    /**
     * delete meal api call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param MealId      the MealId information
     * @param customerUserId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-customer-meal/")
    Call<BaseResponseDO> deleteMealSchedule(@Header("Authorization") String header,
                                            @Header("Content-Type") String contentType,
                                            @Field("TrainerUserId") String trainerUserId,
                                            @Field("MealId") String MealId,
                                            @Field("CustomerUserId") String customerUserId);

    /**
     * delete food api call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param ItemId      the ItemId information
     * @param customerUserId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-customer-meal-item/")
    Call<BaseResponseDO> deleteFood(@Header("Authorization") String header,
                                    @Header("Content-Type") String contentType,
                                    @Field("TrainerUserId") String trainerUserId,
                                    @Field("ItemId") String ItemId,
                                    @Field("CustomerUserId") String customerUserId);


    /**
     * add custom diet plan call.
     *
     * @param header             the authToken information
     * @param contentType        the json content type information
     * @param TrainerUserId      the TrainerUserId information
     * @param TrainerId          the TrainerId information
     * @param CustomerId         the CustomerUserId information
     * @param DietPlanName       the DietPlanName information
     * @param Days               the NumberOfDays information
     * @param GoalId             the GoalId information
     * @param LevelId            the LevelId information
     * @param DietDays           the DietDays information
     * @param IsDeleteAfterDays  the IsDeleteAfterTotalDays information
     * @param IsDeleteAfterTotal the NumberOfDays information
     * @return the call
     */
    @FormUrlEncoded
    @POST("create-trainer-custom-diet-plan/")
    Call<BaseResponseDO> createClientCustomDietPlan(@Header("Authorization") String header,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("TrainerUserId") String TrainerUserId,
                                                    @Field("TrainerId") String TrainerId,
                                                    @Field("CustomerUserId") String CustomerId,
                                                    @Field("DietPlanName") String DietPlanName,
                                                    @Field("NumberOfDays") String Days,
                                                    @Field("GoalId") String GoalId,
                                                    @Field("LevelId") String LevelId,
                                                    @Field("DietDays") String DietDays,
                                                    @Field("IsDeleteAfterTotalDays") String IsDeleteAfterDays,
                                                    @Field("NumberOfDays") String IsDeleteAfterTotal);


    /**
     * add create meal plan for client call.
     *
     * @param header                   the authToken information
     * @param contentType              the json content type information
     * @param trainerUserId            the TrainerUserId information
     * @param dietPlanName             the DietPlanName information
     * @param goalId                   the GoalId information
     * @param levelId                  the LevelId information
     * @param totalDays                the TotalDays information
     * @param DietPlanId               the DietPlanId information
     * @param IsDeleteAfterTotalDays   the IsDeleteAfterTotalDays information
     * @param numberOfDays             the NumberOfDays information
     * @param Notes                    the Notes information
     * @param PDFLink                  the PDFLink information
     * @return the call
     */
    @FormUrlEncoded
    @POST("create-meal-plan/")
    Call<BaseResponseDO> addDietPlan(@Header("Authorization") String header,
                                     @Header("Content-Type") String contentType,
                                     @Field("TrainerUserId") String trainerUserId,
                                     @Field("DietPlanName") String dietPlanName,
                                     @Field("GoalId") String goalId,
                                     @Field("LevelId") String levelId,
                                     @Field("TotalDays") String totalDays,
                                     @Field("DietPlanId") String DietPlanId,
                                     @Field("IsDeleteAfterTotalDays") String IsDeleteAfterTotalDays,
                                     @Field("NumberOfDays") String numberOfDays,
                                     @Field("Notes") String Notes,
                                     @Field("PDFLink") String PDFLink);


    /**
     * update diet goal info. call.
     *
     * @param header              the authToken information
     * @param contentType         the json content type information
     * @param customerUserId      the CustomerUserId information
     * @param goalId              the GoalId information
     * @param currentWeight       the CurrentWeight information
     * @param targetWeight        the TargetWeight information
     * @param totalCalorieBudget  the TotalCalorieBudget information
     * @param recordId            the RecordId information
     * @param Protiens            the Protiens information
     * @param Fats                the Fats information
     * @param Fibers              the Fibers information
     * @param Carbs               the Carbs information
     * @param WeeklyWeightTarget  the WeeklyWeightTarget information
     * @param ActivityLevel       the ActivityLevel information
     * @param ActivityLevelTitle  the ActivityLevelTitle information
     * @param goalEndDate         the GoalEndDate information
     * @param directTracking      the DirectTracking information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-calorie-budget/")
    Call<BaseResponseDO> addDietGoalCalories(@Header("Authorization") String header,
                                             @Header("Content-Type") String contentType,
                                             @Field("CustomerUserId") String customerUserId,
                                             @Field("GoalId") String goalId,
                                             @Field("CurrentWeight") String currentWeight,
                                             @Field("TargetWeight") String targetWeight,
                                             @Field("TotalCalorieBudget") String totalCalorieBudget,
                                             @Field("RecordId") String recordId,
                                             @Field("Protiens") String Protiens,
                                             @Field("Fats") String Fats,
                                             @Field("Fibers") String Fibers,
                                             @Field("Carbs") String Carbs,
                                             @Field("WeeklyWeightTarget") String WeeklyWeightTarget,
                                             @Field("ActivityLevel") String ActivityLevel,
                                             @Field("ActivityLevelTitle") String ActivityLevelTitle,
                                             @Field("GoalEndDate") String goalEndDate,
                                             @Field("DirectTracking") String directTracking);


    /**
     * delete trainer diet plan list call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param deleteId    the DeleteId information
     * @param typePlan    the TypePlan information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-workout-diet-plans/")
    Call<BaseResponseDO> getDeletDietPlan(@Header("Authorization") String header,
                                          @Header("Content-Type") String contentType,
                                          @Field("DeleteId") String deleteId,
                                          @Field("TypePlan") String typePlan);


    /**
     * delete client diet plan call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param deleteId    the DeleteId information
     * @param typePlan    the TypePlan information
     * @param customerUserId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-workout-diet-plans/")
    Call<BaseResponseDO> deleteClientDietPlan(@Header("Authorization") String header,
                                              @Header("Content-Type") String contentType,
                                              @Field("DeleteId") String deleteId,
                                              @Field("TypePlan") String typePlan,
                                              @Field("CustomerUserId") String customerUserId);


    /**
     * call for trainer request a diet plan.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerUserId the TrainerUserId information
     * @param trainerProfileId the TrainerProfileId information
     * @param DietPlanId    the DietPlanId information
     * @param MakeRequest   the MakeRequest information
     * @return the call
     */
    @FormUrlEncoded
    @POST("request-to-make-diet-public/")
    Call<BaseResponseDO> requestDietPlan(@Header("Authorization") String header,
                                         @Header("Content-Type") String contentType,
                                         @Field("TrainerUserId") String TrainerUserId,
                                         @Field("TrainerProfileId") String trainerProfileId,
                                         @Field("DietPlanId") String DietPlanId,
                                         @Field("MakeRequest") String MakeRequest);


    /**
     * call to assign a diet plan to client.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param customerUserId the CustomerUserId information
     * @param DietPlanId  the DietPlanId information
     * @param trainerUserId the TrainerUserId information
     * @param DietDays    the DietDays information
     * @param startDate   the StartDate information
     * @param BatchId     the BatchId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("assign-diet-plans/")
    Call<BaseResponseDO> assignClientDietPlan(@Header("Authorization") String header,
                                              @Header("Content-Type") String contentType,
                                              @Field("CustomerUserId") String customerUserId,
                                              @Field("DietPlanId") String DietPlanId,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("DietDays") String DietDays,
                                              @Field("StartDate") String startDate,
                                              @Field("BatchId") String BatchId);


    /**
     * update client diet plan list call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param customerUserId the CustomerUserId information
     * @param recordDate  the RecordDate information
     * @param DayId       the DayId information
     * @param logDate     the LogDate information
     * @param showDietPlan the ShowDietPlan information
     * @return the call
     */
    @FormUrlEncoded
    @POST("customer-diet-plan/")
    Call<BaseResponseDO> assignClientDietPlanList(@Header("Authorization") String header,
                                                  @Header("Content-Type") String contentType,
                                                  @Field("CustomerUserId") String customerUserId,
                                                  @Field("RecordDate") String recordDate,
                                                  @Field("DayId") String DayId,
                                                  @Field("LogDate") String logDate,
                                                  @Field("ShowDietPlan") String showDietPlan);


    /**
     * trainer diet days call call.
     *
     * @param header             the authToken information
     * @param contentType        the json content type information
     * @param DietPlanId         the DietPlanId information
     * @param customerUserId     the CustomerUserId information
     * @param AllowPdfOption     the AllowPdfOption information
     * @param History            the History information
     * @param dietHistoryId      the DiteHistoryID information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-diet-days/")
    Call<BaseResponseDO> getDietPlanDaysList(@Header("Authorization") String header,
                                             @Header("Content-Type") String contentType,
                                             @Field("DietPlanId") String DietPlanId,
                                             @Field("CustomerUserId") String customerUserId,
                                             @Field("AllowPdfOption") String AllowPdfOption,
                                             @Field("History") String History,
                                             @Field("DiteHistoryID") String dietHistoryId);


    /**
     * recipe details call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param masterItemId the MasterItemId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("reciepe-details/")
    Call<BaseResponseDO> recipeDetails(@Header("Authorization") String header,
                                       @Header("Content-Type") String contentType,
                                       @Field("MasterItemId") String masterItemId);

    /**
     * trainer get trainer diet plan list call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerUserId the TrainerUserId information
     * @param searchPlan    the SearchPlan information
     * @param PageNo        the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-diet-plans/")
    Call<BaseResponseDO> getTrainerDietPlanList(@Header("Authorization") String header,
                                                @Header("Content-Type") String contentType,
                                                @Field("TrainerUserId") String TrainerUserId,
                                                @Field("SearchPlan") String searchPlan,
                                                @Field("PageNo") int PageNo);


}
