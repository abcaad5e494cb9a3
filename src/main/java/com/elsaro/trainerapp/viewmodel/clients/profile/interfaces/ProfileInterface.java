/*
 * Declares the Retrofit endpoints for client profile, diet, medical history, notification, stats
 * and picture features. Every method is a form-encoded POST that returns an unexecuted Call of
 * BaseResponseDO. The caller passes the authorization token and a content type as headers, and the
 * remaining parameters go out as named form fields in declaration order. Relative paths resolve
 * against the base URL of the Retrofit instance that creates the proxy, which ProfileRepository
 * does once in a static field. A null String argument leaves its field out of the body, while int
 * parameters are always sent.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfileInterface {

    /**
     * Fetches the diet plan for a single RecordDate; ShowDietPlan is forwarded as whatever string
     * the caller gives.
     */
    @FormUrlEncoded
    @POST("customer-diet-plan/")
    Call<BaseResponseDO> getDietPlan(@Header("Authorization") String authorization,
                                     @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("RecordDate") String recordDate, @Field("ShowDietPlan") String showDietPlan);

    /**
     * ProfileRepository.loadDietPlanAnalysis calls this with its start and end dates, and
     * DietPlanAnalysisCallback handles the response.
     */
    @FormUrlEncoded
    @POST("customer-diet-plan-analysis/")
    Call<BaseResponseDO> dietPlanAnalysis(@Header("Authorization") String authorization,
                                          @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("StartDate") String startDate, @Field("EndDate") String endDate);

    /**
     * Names its range fields FilterStartDate and FilterEndDate, unlike the analysis endpoint's
     * StartDate and EndDate.
     */
    @FormUrlEncoded
    @POST("customer-diet-logs/")
    Call<BaseResponseDO> dietLogs(@Header("Authorization") String authorization,
                                  @Header("Content-Type") String contentType,
                                  @Field("CustomerUserId") String customerUserId,
                                  @Field("FilterStartDate") String filterStartDate, @Field("FilterEndDate") String filterEndDate);


    /**
     * These header names are lower case; HTTP header names are case-insensitive, so they match the
     * capitalised ones. PageNo is an int, so it is sent even when it is zero.
     */
    @FormUrlEncoded
    @POST("trainer-notifications/")
    Call<BaseResponseDO> getNotifications(@Header("authorization") String authorization,
                                          @Header("content-type") String contentType,
                                          @Field("TrainerUserId") String TrainerUserId,
                                          @Field("PageNo") int PageNo);

    /**
     * Sends both trainer and customer ids; the pointers, submit and delete endpoints below send
     * the same pair.
     */
    @FormUrlEncoded
    @POST("medical-history-list/")
    Call<BaseResponseDO> getMedicalHistoryList(@Header("authorization") String authorization,
                                               @Header("content-type") String contentType,
                                               @Field("TrainerUserId") String TrainerUserId,
                                               @Field("CustomerUserId") String customerUserId);

    /**
     * Sends the same fields as the history list; only the path differs.
     */
    @FormUrlEncoded
    @POST("medical-history-pointers/")
    Call<BaseResponseDO> getMedicalHistoryPointers(@Header("authorization") String authorization,
                                                   @Header("content-type") String contentType,
                                                   @Field("TrainerUserId") String TrainerUserId,
                                                   @Field("CustomerUserId") String customerUserId);

    /**
     * Sends the selected MedicalId together with a free-text Note for the customer.
     */
    @FormUrlEncoded
    @POST("medical-history-submit-details/")
    Call<BaseResponseDO> submitMedicalHistroy(@Header("authorization") String authorization,
                                              @Header("content-type") String contentType,
                                              @Field("TrainerUserId") String TrainerUserId,
                                              @Field("CustomerUserId") String customerUserId,
                                              @Field("MedicalId") String MedicalId,
                                              @Field("Note") String Note);


    /**
     * Removes one entry identified by MedicalHistoryId, scoped by the trainer and customer ids.
     */
    @FormUrlEncoded
    @POST("delete-medical-history-list/")
    Call<BaseResponseDO> deleteMEdHistroy(@Header("authorization") String authorization,
                                          @Header("content-type") String contentType,
                                          @Field("TrainerUserId") String TrainerUserId,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("MedicalHistoryId") String medicalHistoryId);


    /**
     * Sends the picture as the string field ProfilePic in the form body.
     * ProfileRepository.uploadTrainerPic passes the extension with its first character removed.
     */
    @FormUrlEncoded
    @POST("trainer-profile-pic-upload/")
    Call<BaseResponseDO> uploadPic(@Header("Authorization") String authorization,
                                   @Header("Content-Type") String contenttype,
                                   @Field("ProfilePic") String profilePic,
                                   @Field("Extension") String extension, @Field("TrainerUserId") String trainerUserId);

    /**
     * Matches uploadPic but posts the CoverPic field to the cover endpoint.
     */
    @FormUrlEncoded
    @POST("trainer-cover-pic-upload/")
    Call<BaseResponseDO> uploadCoverPic(@Header("Authorization") String authorization,
                                        @Header("Content-Type") String contenttype,
                                        @Field("CoverPic") String coverPic,
                                        @Field("Extension") String extension, @Field("TrainerUserId") String trainerUserId);


    /**
     * Sends only the customer id, with no date range.
     */
    @FormUrlEncoded
    @POST("customer-profile-stats/")
    Call<BaseResponseDO> getStats(@Header("authorization") String authorization,
                                  @Header("content-type") String contenttype,
                                  @Field("CustomerUserId") String customerUserId);

    /**
     * ExerciseIds is a single string field, so any set of ids is sent as the one string the caller
     * builds. PageNo is sent as a number.
     */
    @FormUrlEncoded
    @POST("exercise-graph/")
    Call<BaseResponseDO> getWoGraph(@Header("Authorization") String authorization,
                                    @Header("Content-Type") String contenttype,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("BodyPartId") String bodyPartId,
                                    @Field("StartDate") String startDate,
                                    @Field("EndDate") String endDate, @Field("ExerciseIds") String exerciseIds,
                                    @Field("PageNo") int pageNo
    );

    /**
     * ProfileRepository.loadDetailedStats passes customer id, body part id and log type in this
     * order.
     */
    @FormUrlEncoded
    @POST("bodypart-date-logs/")
    Call<BaseResponseDO> getDetailedStats(@Header("authorization") String authorization,
                                          @Header("content-type") String contenttype,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("BodyPartId") String bodyPartId,
                                          @Field("LogType") String LogType,
                                          @Field("FilterStartDate") String filterStartDate,
                                          @Field("FilterEndDate") String filterEndDate);


    /**
     * Sends LogType before CategoryId, and ProfileRepository.loadCategoryWiseStats supplies them
     * in that order.
     */
    @FormUrlEncoded
    @POST("category-checkin-logs/")
    Call<BaseResponseDO> getCategoryWiseDetailedStats(@Header("authorization") String authorization,
                                                      @Header("content-type") String contenttype,
                                                      @Field("CustomerUserId") String customerUserId,
                                                      @Field("LogType") String logType,
                                                      @Field("CategoryId") String CategoryId,
                                                      @Field("FilterStartDate") String filterStartDate,
                                                      @Field("FilterEndDate") String filterEndDate);


    /**
     * Selects check-in logs by StatType and LogType over a filter date range;
     * ProfileRepository.loadDetailedWorkoutStats calls it.
     */
    @FormUrlEncoded
    @POST("checkin-logs/")
    Call<BaseResponseDO> getDetailedWOStats(@Header("authorization") String authorization,
                                            @Header("content-type") String contenttype,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("StatType") String statType,
                                            @Field("LogType") String LogType,
                                            @Field("FilterStartDate") String filterStartDate,
                                            @Field("FilterEndDate") String filterEndDate);

    /**
     * Sent as LogType, StatType and CategoryId in that order.
     */
    @FormUrlEncoded
    @POST("workout-date-logs/")
    Call<BaseResponseDO> getWOStats(@Header("authorization") String authorization,
                                    @Header("content-type") String contenttype,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("LogType") String logType,
                                    @Field("StatType") String statType,
                                    @Field("CategoryId") String categoryId);

    /**
     * Uploads a customer picture, keyed by CustomerUserId instead of TrainerUserId.
     */
    @FormUrlEncoded
    @POST("customer-profile-pic-upload/")
    Call<BaseResponseDO> uploadClientPic(@Header("authorization") String authorization,
                                         @Header("content-type") String contenttype,
                                         @Field("ProfilePic") String profilePic,
                                         @Field("Extension") String extension,
                                         @Field("CustomerUserId") String customerUserId);


    /**
     * Sends the trainer as TrainerId, which ProfileRepository.setTargetSteps fills from the
     * "TRAINER_ID" preference.
     */
    @FormUrlEncoded
    @POST("set-steps-target/")
    Call<BaseResponseDO> setTargetSteps(@Header("Authorization") String authorization,
                                        @Header("Content-Type") String contentType,
                                        @Field("TrainerId") String TrainerId,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("StepsTarget") String stepsTarget);

    /**
     * Every goal value, including weights, macros, calorie budget and end date, is a String, so
     * formatting and units are left to the caller. TrainerId and TrainerUserId are both sent
     * alongside RecordId.
     */
    @FormUrlEncoded
    @POST("add-calorie-budget/")
    Call<BaseResponseDO> addDietGoalCalories(@Header("Authorization") String authorization,
                                       @Header("Content-Type") String contentType,
                                       @Field("TrainerId") String TrainerId,
                                       @Field("TrainerUserId") String TrainerUserId,
                                       @Field("CustomerUserId") String customerUserId,
                                       @Field("GoalId") String GoalId,
                                       @Field("CurrentWeight") String CurrentWeight,
                                       @Field("TargetWeight") String TargetWeight,
                                       @Field("TotalCalorieBudget") String TotalCalorieBudget,
                                       @Field("RecordId") String RecordId,
                                       @Field("Protiens") String Protiens,
                                       @Field("Fats") String Fats,
                                       @Field("Fibers") String Fibers,
                                       @Field("Carbs") String Carbs,
                                       @Field("WeeklyWeightTarget") String WeeklyWeightTarget,
                                       @Field("GoalEndDate") String GoalEndDate);
}
