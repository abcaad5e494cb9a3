/*
 * Declares the Retrofit endpoints that the trainer workout screens use to read and change
 * exercises, body parts and categories, goals and levels, workout plans, customer workouts, sets
 * and recorded exercise results. Each method maps to one POST path relative to the client's base
 * URL. Each returns an unexecuted Call whose reply Retrofit converts to BaseResponseDO, so nothing
 * is sent until the caller executes or enqueues it. Every method takes the Authorization header
 * from the caller, and all but the multipart upload also take a Content-Type header. All but two
 * send their arguments as form fields, and parallel endpoint families exist for reusable plans and
 * for one customer's custom plan, each with its own id fields.
 */
package com.elsaro.trainerapp.viewmodel.trainer.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface TrainerWorkoutInterface {

    /**
     * This method has no body parameters, so Retrofit sends the POST with an empty body, and the
     * Content-Type argument only labels that empty body. No id field is sent, so the only thing
     * identifying the caller is the token.
     */
    @POST("weight-time-round-unit/")
    Call<BaseResponseDO> getWeightTimeRoundUnit(@Header("Authorization") String authorization,
                                                @Header("Content-Type") String contentType);

    /**
     * Posts to body-part-list with both the trainer user id and the trainer id. It takes no body
     * part, category or search value, so the reply can vary only by which trainer asks.
     */
    @FormUrlEncoded
    @POST("body-part-list/")
    Call<BaseResponseDO> getBodyPartCategoryExercise(@Header("Authorization") String authorization,
                                                     @Header("Content-Type") String contentType,
                                                     @Field("TrainerUserId") String TrainerUserId,
                                                     @Field("TrainerId") String TrainerId);

    /**
     * Reads the goal and level data for one trainer, sending only the TrainerUserId field.
     */
    @FormUrlEncoded
    @POST("fetch-goal-level/")
    Call<BaseResponseDO> getLevelGoalForPlan(@Header("Authorization") String authorization,
                                             @Header("Content-Type") String contentType,
                                             @Field("TrainerUserId") String TrainerUserId);

    /**
     * Returns a paged list of the trainer's custom exercises. PageNo is an int that Retrofit
     * writes in decimal. BodyPartId, CategoryId and SearchExercise narrow the list, and any of
     * them passed as null is left out of the form.
     */
    @FormUrlEncoded
    @POST("custom-exercise-list/")
    Call<BaseResponseDO> showCustomExerciseList(@Header("Authorization") String authorization,
                                                @Header("Content-Type") String contentType,
                                                @Field("TrainerUserId") String TrainerUserId,
                                                @Field("PageNo") int PageNo,
                                                @Field("BodyPartId") String BodyPartId,
                                                @Field("CategoryId") String CategoryId,
                                                @Field("SearchExercise") String SearchExercise);

    /**
     * Lists exercises for a body part and category within one plan day, with WorkoutDay and
     * WorkoutPlanId tying the result to that day. Filters travels as a single string, so a list of
     * filters has to be joined into one value by the caller before the call.
     */
    @FormUrlEncoded
    @POST("exercise-by-cat-bodypart/")
    Call<BaseResponseDO> getBodyPartCategoryExerciseList(@Header("Authorization") String authorization,
                                                         @Header("Content-Type") String contentType,
                                                         @Field("BodyPartId") String BodyPartId,
                                                         @Field("CategoryId") String CategoryId,
                                                         @Field("WorkoutDay") String WorkoutDay,
                                                         @Field("WorkoutPlanId") String WorkoutPlanId,
                                                         @Field("Filters") String Filters,
                                                         @Field("TrainerUserId") String TrainerUserId);

    /**
     * Switches auto play for one customer's plan day. CanAutoPlay is a string, so the caller
     * decides how the on or off value is written. The plan key here is WorkOutPlanId with a
     * capital O, unlike the WorkoutPlanId of other calls, and each call must keep its own
     * spelling.
     */
    @FormUrlEncoded
    @POST("toggle-auto-play/")
    Call<BaseResponseDO> autoPlayExercise(@Header("authorization") String authorization,
                                          @Header("content-type") String content_type,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("WorkOutPlanId") String WorkOutPlanId,
                                          @Field("DaysCount") String DaysCount,
                                          @Field("CanAutoPlay") String CanAutoPlay);

    /**
     * Runs a paged exercise search inside a reusable plan. Filters and BodyPartFilters are
     * separate strings sent side by side. The day key is WorkoutDays, plural, rather than the
     * WorkoutDay of getBodyPartCategoryExerciseList.
     */
    @FormUrlEncoded
    @POST("search-exercise/")
    Call<BaseResponseDO> getSearchExerciseList(
            @Header("authorization") String authorization,
            @Header("content-type") String content_type,
            @Field("TrainerUserId") String TrainerUserId,
            @Field("SearchExercise") String SearchExercise,
            @Field("WorkoutPlanId") String WorkoutPlanId,
            @Field("WorkoutDays") String WorkoutDays,
            @Field("PageNo") int PageNo,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters);

    /**
     * Has the same search shape as getSearchExerciseList, but for a customer's custom plan.
     * CustomerUserId replaces WorkoutPlanId, and the request posts to search-customer-exercise.
     */
    @FormUrlEncoded
    @POST("search-customer-exercise/")
    Call<BaseResponseDO> searchExercisesForCustomPlan(
            @Header("authorization") String authorization,
            @Header("content-type") String content_type,
            @Field("CustomerUserId") String CustomerUserId,
            @Field("TrainerUserId") String TrainerUserId,
            @Field("SearchExercise") String SearchExercise,
            @Field("WorkoutDays") String WorkoutDays,
            @Field("PageNo") int PageNo,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters);

    /**
     * Form-encoded variant of the create-custom-exercise call. Image is a plain text field with a
     * separate Extension, so any picture must already be turned into text by the caller.
     * VideoLink, ExistingVideoUrl and ThirdPartyVideoLink are separate fields, and
     * IsSingleExercise is a string flag.
     */
    @FormUrlEncoded
    @POST("create-custom-exercise/")
    Call<BaseResponseDO> addCustomizeExercise(@Header("Authorization") String authorization,
                                              @Header("Content-Type") String contentType,
                                              @Field("TrainerUserId") String TrainerUserId,
                                              @Field("ExerciseName") String ExerciseName,
                                              @Field("BodyPartId") String BodyPartId,
                                              @Field("CategoryTypeId") String CategoryTypeId,
                                              @Field("ExerciseFilter") String ExerciseFilter,
                                              @Field("Description") String Description,
                                              @Field("Tips") String Tips,
                                              @Field("Instructions") String Instructions,
                                              @Field("Image") String Image,
                                              @Field("Extension") String Extension,
                                              @Field("ExerciseId") String ExerciseId,
                                              @Field("VideoLink") String VideoLink,
                                              @Field("ExistingVideoUrl") String ExistingVideoUrl,
                                              @Field("IsSingleExercise") String IsSingleExercise,
                                              @Field("ThirdPartyVideoLink") String ThirdPartyVideoLink);


    @Multipart
    @POST("create-custom-exercise/")
    Call<BaseResponseDO> addCustomizeExercise(@Header("Authorization") String authorization,
                                              @PartMap Map<String, RequestBody> postDataParams,
                                              @Part MultipartBody.Part filePart);

    /**
     * Adds an exercise to a day of a reusable plan, addressed by WorkoutPlanId plus DaysCount,
     * with Seq as its order value. Reps and MaxReps, MinWeight and MaxWeight, and the unit fields
     * are all separate strings, so the caller formats every number and keeps each value next to
     * its unit.
     */
    @FormUrlEncoded
    @POST("add-single-customer-workout/")
    Call<BaseResponseDO> addTrainerWorkoutExercise(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("WorkoutPlanId") String WorkoutPlanId,
            @Field("ExerciseId") String ExerciseId,
            @Field("Reps") String Reps,
            @Field("Sets") String Sets,
            @Field("Time") String Time,
            @Field("TimeUnits") String TimeUnits,
            @Field("DaysCount") String DaysCount,
            @Field("Seq") String seq,
            @Field("CustomerWorkoutId") String CustomerWorkoutId,
            @Field("MaxReps") String MaxReps,
            @Field("MinWeight") String MinWeight,
            @Field("MaxWeight") String MaxWeight,
            @Field("WeightUnit") String WeightUnit,
            @Field("RoundUnit") String RoundUnit,
            @Field("SetType") String SetType,
            @Field("Notes") String Notes);

    /**
     * Copies one plan day onto another, with each side given by a workout id, a day and a round.
     * The destination round key is CopytoRound with a lower-case t, and that exact key is what
     * gets sent.
     */
    @FormUrlEncoded
    @POST("copy-from-day-to-day/")
    Call<BaseResponseDO> copyWorkoutPlanDay(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("TrainerId") String TrainerId,
            @Field("CopyToWorkoutId") String CopyToWorkoutId,
            @Field("CopyToDay") String CopyToDay,
            @Field("CopyFromWorkoutId") String CopyFromWorkoutId,
            @Field("CopyFromDay") String CopyFromDay,
            @Field("CustomerUserId") String CustomerUserId,
            @Field("CopyFromRound") String CopyFromRound,
            @Field("CopytoRound") String CopytoRound);


    /**
     * Custom-plan counterpart of addTrainerWorkoutExercise. It posts to single-customer-workout
     * and names the customer instead of a plan. It locates the day with both
     * CustomerWorkoutDayCount and CustomerWorkoutDayValue, rather than the single DaysCount.
     */
    @FormUrlEncoded
    @POST("single-customer-workout/")
    Call<BaseResponseDO> addTrainerWorkoutExerciseInCustomPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String CustomerUserId,
            @Field("ExerciseId") String ExerciseId,
            @Field("Reps") String Reps,
            @Field("Sets") String Sets,
            @Field("Time") String Time,
            @Field("TimeUnits") String TimeUnits,
            @Field("CustomerWorkoutDayCount") String CustomerWorkoutDayCount,
            @Field("Seq") String seq,
            @Field("CustomerWorkoutId") String CustomerWorkoutId,
            @Field("MaxReps") String MaxReps,
            @Field("MinWeight") String MinWeight,
            @Field("MaxWeight") String MaxWeight,
            @Field("WeightUnit") String WeightUnit,
            @Field("RoundUnit") String RoundUnit,
            @Field("CustomerWorkoutDayValue") String CustomerWorkoutDayValue,
            @Field("SetType") String SetType,
            @Field("Notes") String Notes);

    /**
     * Fetches the workout days of one customer, keyed only by CustomerUserId.
     */
    @FormUrlEncoded
    @POST("fetch-customer-workout-days/")
    Call<BaseResponseDO> getTrainerAssignWorkoutDayPlanList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String CustomerUserId);


    /**
     * Reads the exercises of one day of a customer's workout, with CustomerWorkoutDay choosing the
     * day.
     */
    @FormUrlEncoded
    @POST("fetch-customer-workout-exercise/")
    Call<BaseResponseDO> getTrainerAssignWorkoutDaywiseExerciseList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String CustomerUserId,
            @Field("CustomerWorkoutDay") String CustomerWorkoutDay);

    /**
     * Deletes one custom exercise by its id alone. No trainer or customer id is sent with it.
     */
    @FormUrlEncoded
    @POST("custom-exercise-delete/")
    Call<BaseResponseDO> deleteCustomExerciseList(@Header("Authorization") String authorization,
                                                  @Header("Content-Type") String contentType,
                                                  @Field("CustomExerciseId") String customExerciseId);

    /**
     * Removes one exercise entry from a customer's workout by CustomerWorkoutId, sending the
     * customer id with it.
     */
    @FormUrlEncoded
    @POST("delete-single-customer-workout/")
    Call<BaseResponseDO> removeExercise(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String content_type,
            @Field("CustomerUserId") String CustomerUserId,
            @Field("CustomerWorkoutId") String CustomerWorkoutId);

    /**
     * Creates a reusable plan. The form also carries a WorkoutPlanId, and NumberOfDays and
     * TotalDays are separate fields. IsDeleteAfterTotalDays is a string flag, and the link key is
     * PDFLink in capitals, unlike the PdfLink field of addWorkoutPdfLink.
     */
    @FormUrlEncoded
    @POST("create-workout-plan/")
    Call<BaseResponseDO> addTrainerWorkoutPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("TrainerUserId") String TrainerUserId,
            @Field("WorkoutPlanName") String WorkoutPlanName,
            @Field("GoalId") String GoalId,
            @Field("LevelId") String LevelId,
            @Field("NumberOfDays") String NumberOfDays,
            @Field("TotalDays") String TotalDays,
            @Field("WorkoutPlanId") String WorkoutPlanId,
            @Field("IsDeleteAfterTotalDays") String IsDeleteAfterTotalDays,
            @Field("Notes") String Notes,
            @Field("PDFLink") String PDFLink);



    /**
     * Builds a plan for one customer and carries both the trainer and the customer ids. It sends
     * WorkoutDays where addTrainerWorkoutPlan sends TotalDays, and it has no plan id or PDF field.
     */
    @FormUrlEncoded
    @POST("create-customer-workout-plan/")
    Call<BaseResponseDO> createCustomWOPlan(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("TrainerUserId") String trainerUserId,
            @Field("CustomerUserId") String customerUserId,
            @Field("WorkoutPlanName") String workoutPlanName,
            @Field("NumberOfDays") String numberOfDays,
            @Field("WorkoutDays") String WorkoutDays,
            @Field("GoalId") String GoalId,
            @Field("LevelId") String LevelId,
            @Field("IsDeleteAfterTotalDays") String IsDeleteAfterTotalDays,
            @Field("Notes") String Notes);

    /**
     * Returns a paged, searchable list of a trainer's plans. A null SearchPlan is left out of the
     * form, and PageNo is written in decimal.
     */
    @FormUrlEncoded
    @POST("trainer-workout-plans/")
    Call<BaseResponseDO> getTrainerWorkoutPlanList(@Header("Authorization") String authorization,
                                                   @Header("Content-Type") String contentType,
                                                   @Field("TrainerUserId") String TrainerUserId,
                                                   @Field("SearchPlan") String SearchPlan,
                                                   @Field("PageNo") int PageNo);

    /**
     * Reads the exercises of one plan, keyed only by WorkoutPlanId.
     */
    @FormUrlEncoded
    @POST("workout-plans-exercises/")
    Call<BaseResponseDO> getTrainerDaysWorkoutPlanList(@Header("Authorization") String authorization,
                                                       @Header("Content-Type") String contentType,
                                                       @Field("WorkoutPlanId") String WorkoutPlanId);

    /**
     * Despite the get prefix, this posts to assign-workout-plans, sending a plan id, a customer
     * id, WorkoutDays, a StartDate and a BatchId. StartDate is a plain string, so its format is
     * set entirely by the caller.
     */
    @FormUrlEncoded
    @POST("assign-workout-plans/")
    Call<BaseResponseDO> getTrainerAssignWorkoutPlan(@Header("Authorization") String authorization,
                                                     @Header("Content-Type") String contentType,
                                                     @Field("TrainerUserId") String TrainerUserId,
                                                     @Field("CustomerUserId") String CustomerUserId,
                                                     @Field("WorkoutPlanId") String WorkoutPlanId,
                                                     @Field("WorkoutDays") String WorkoutDays,
                                                     @Field("StartDate") String StartDate,
                                                     @Field("BatchId") String BatchId);

    /**
     * Records a set for an exercise in a customer's custom plan. Every measure, whether weight,
     * reps, time, distance, secondary distance and time, speed or pace, is a string with its unit
     * in a separate field, so each value must stay paired with its unit. The secondary time keys
     * are spelled SecondayTime and SecondayTimeUnits, and only that spelling is sent.
     */
    @FormUrlEncoded
    @POST("custom-add-sets/")
    Call<BaseResponseDO> addSet(
            @Header("authorization") String authorization,
            @Header("content-type") String content_type,
            @Field("TrainerUserId") String TrainerUserId,
            @Field("CustomerUserId") String CustomerUserId,
            @Field("RecordId") String RecordId,
            @Field("SetNo") String SetNo,
            @Field("Weight") String Weight,
            @Field("WeightUnits") String WeightUnits,
            @Field("Reps") String Reps,
            @Field("Time") String Time,
            @Field("TimeUnits") String TimeUnits,
            @Field("CustomerWorkoutId") String CustomerWorkoutId,
            @Field("Distance") String Distance,
            @Field("DistanceUnit") String DistanceUnit,
            @Field("ExerciseName") String ExerciseName,
            @Field("SecondaryDistance") String SecondaryDistance,
            @Field("SecondaryDistanceUnits") String SecondaryDistanceUnits,
            @Field("SecondayTime") String SecondayTime,
            @Field("SecondayTimeUnits") String SecondayTimeUnits,
            @Field("SpeedValue") String SpeedValue,
            @Field("Pace") String Pace);

    /**
     * Plan-side twin of addSet. It posts to plan-add-sets with the same fields minus
     * CustomerUserId, and the set is still keyed by RecordId and CustomerWorkoutId.
     */
    @FormUrlEncoded
    @POST("plan-add-sets/")
    Call<BaseResponseDO> addWorkoutPlanSet(@Header("authorization") String authorization,
                                          @Header("content-type") String content_type,
                                          @Field("TrainerUserId") String TrainerUserId,
                                          @Field("RecordId") String RecordId,
                                          @Field("SetNo") String SetNo,
                                          @Field("Weight") String Weight,
                                          @Field("WeightUnits") String WeightUnits,
                                          @Field("Reps") String Reps,
                                          @Field("Time") String Time,
                                          @Field("TimeUnits") String TimeUnits,
                                          @Field("CustomerWorkoutId") String CustomerWorkoutId,
                                          @Field("Distance") String Distance,
                                          @Field("DistanceUnit") String DistanceUnit,
                                          @Field("ExerciseName") String ExerciseName,
                                          @Field("SecondaryDistance") String SecondaryDistance,
                                          @Field("SecondaryDistanceUnits") String SecondaryDistanceUnits,
                                          @Field("SecondayTime") String SecondayTime,
                                          @Field("SecondayTimeUnits") String SecondayTimeUnits,
                                          @Field("SpeedValue") String SpeedValue,
                                          @Field("Pace") String Pace);

    /**
     * Reads the sets of a plan exercise from fetch-plan-sets; getSetInfo is the match for
     * custom-plan sets.
     */
    @FormUrlEncoded
    @POST("fetch-plan-sets/")
    Call<BaseResponseDO> getWorkoutSetInfo(@Header("authorization") String authorization,
                                           @Header("content-type") String content_type,
                                           @Field("CustomerWorkoutId") String CustomerWorkoutId);

    /**
     * Reads the sets of a custom-plan exercise from fetch-custom-sets, the path paired with the
     * custom-add-sets used by addSet.
     */
    @FormUrlEncoded
    @POST("fetch-custom-sets/")
    Call<BaseResponseDO> getSetInfo(@Header("authorization") String authorization,
                                    @Header("content-type") String content_type,
                                    @Field("CustomerWorkoutId") String CustomerWorkoutId);

    /**
     * Deletes one plan set by RecordId. deleteSet posts to a different path for custom-plan sets,
     * so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("delete-plan-sets/")
    Call<BaseResponseDO> workoutDeleteSet(@Header("authorization") String authorization,
                                          @Header("content-type") String content_type,
                                          @Field("RecordId") String RecordId);

    /**
     * Deletes one custom-plan set by RecordId.
     */
    @FormUrlEncoded
    @POST("delete-custom-sets/")
    Call<BaseResponseDO> deleteSet(@Header("authorization") String authorization,
                                   @Header("content-type") String content_type,
                                   @Field("RecordId") String RecordId);

    /**
     * Sends the same two fields as removeExercise but posts to delete-customer-workout, so the two
     * calls reach different endpoints.
     */
    @FormUrlEncoded
    @POST("delete-customer-workout/")
    Call<BaseResponseDO> deleteWorkout(@Header("authorization") String authorization,
                                       @Header("content-type") String content_type,
                                       @Field("CustomerUserId") String CustomerUserId,
                                       @Field("CustomerWorkoutId") String CustomerWorkoutId);

    /**
     * Clears the exercises of one plan day, given WorkOutPlanId and DayCount.
     */
    @FormUrlEncoded
    @POST("delete-all-workout-exercise/")
    Call<BaseResponseDO> deleteAllExercise(@Header("Authorization") String Authorization, @Header("Content-Type") String Contenttype,
                                           @Field("WorkOutPlanId") String WorkOutPlanId, @Field("DayCount") String DayCount);

    /**
     * Adds or edits a recorded exercise result for a customer, with RecordId naming the entry.
     * Poundage and Time each travel with their own unit field, and RecordDate is a string
     * formatted by the caller. The trainer id and CheckinId are sent too.
     */
    @FormUrlEncoded
    @POST("record-exercise/")
    Call<BaseResponseDO> getAddEditRecordExercise(@Header("Authorization") String Authorization, @Header("Content-Type") String Contenttype,
                                                  @Field("TrainerId") String TrainerId, @Field("CustomerUserId") String CustomerUserId,
                                                  @Field("ExerciseId") String ExerciseId, @Field("RecordId") String RecordId,
                                                  @Field("Reps") String Reps, @Field("Poundage") String Poundage,
                                                  @Field("Time") String Time, @Field("CheckinId") String CheckinId,
                                                  @Field("RecordDate") String RecordDate, @Field("PoundageUnit") String PoundageUnit,
                                                  @Field("TimeUnit") String TimeUnit);

    /**
     * Reads the recorded logs for one exercise of one customer, keyed by trainer, customer and
     * exercise ids.
     */
    @FormUrlEncoded
    @POST("record-exercise-logs/")
    Call<BaseResponseDO> getShowRecordExercise(@Header("Authorization") String Authorization, @Header("Content-Type") String Contenttype,
                                               @Field("TrainerId") String TrainerId, @Field("CustomerUserId") String CustomerUserId,
                                               @Field("ExerciseId") String ExerciseId);

    /**
     * Deletes one recorded exercise entry by RecordId.
     */
    @FormUrlEncoded
    @POST("record-exercise-delete/")
    Call<BaseResponseDO> getDeleteRecordExercise(@Header("Authorization") String Authorization, @Header("Content-Type") String Contenttype,
                                                 @Field("RecordId") String RecordId);

    /**
     * Checks a customer out, sending the CampaignId along with the customer id.
     */
    @FormUrlEncoded
    @POST("check-out/")
    Call<BaseResponseDO> getClientCheckOut(@Header("Authorization") String Authorization, @Header("Content-Type") String Contenttype,
                                           @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId);

    /**
     * Despite its name, this posts to delete-workout-diet-plans. It sends the id to remove as
     * DeleteId, together with a TypePlan value.
     */
    @FormUrlEncoded
    @POST("delete-workout-diet-plans/")
    Call<BaseResponseDO> getDeletWorkoutPlan(@Header("Authorization") String Authorization, @Header("Content-Type") String Contenttype,
                                             @Field("DeleteId") String DeleteId, @Field("TypePlan") String TypePlan);

    /**
     * Saves notes for one plan day of a customer, with the day given by WorkOutPlanId and
     * DaysCount.
     */
    @FormUrlEncoded
    @POST("add-day-notes/")
    Call<BaseResponseDO> addNotes(@Header("authorization") String authorization,
                                  @Header("content-type") String content_type,
                                  @Field("Notes") String Notes,
                                  @Field("WorkOutPlanId") String WorkOutPlanId,
                                  @Field("DaysCount") String DaysCount,
                                  @Field("CustomerUserId") String CustomerUserId);

    /**
     * Renames a plan day by sending a SecondaryName for the given DayCount of that plan.
     */
    @FormUrlEncoded
    @POST("workout-secondary-name/")
    Call<BaseResponseDO> getChangeWorkoutDayName(@Header("Authorization") String authorization,
                                                 @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String TrainerUserId,
                                                 @Field("WorkOutPlanId") String WorkOutPlanId,
                                                 @Field("SecondaryName") String SecondaryName,
                                                 @Field("DayCount") String DayCount);

    /**
     * Sets the PDF link of a plan. IsAutoGenerate is a string flag sent next to PdfLink, and the
     * call carries the trainer id, the trainer user id and a customer id.
     */
    @FormUrlEncoded
    @POST("update-workout-pdf/")
    Call<BaseResponseDO> addWorkoutPdfLink(@Header("authorization") String authorization,
                                           @Header("content-type") String content_type,
                                           @Field("TrainerId") String TrainerId,
                                           @Field("TrainerUserId") String TrainerUserId,
                                           @Field("WorkoutPlanId") String WorkoutPlanId,
                                           @Field("PdfLink") String PdfLink,
                                           @Field("IsAutoGenerate") String IsAutoGenerate,
                                           @Field("CustomerUserId") String CustomerUserId);

    /**
     * Posts a request to make a plan public. MakeRequest is a string flag, and both the trainer
     * user id and the trainer profile id are sent.
     */
    @FormUrlEncoded
    @POST("request-to-make-it-public/")
    Call<BaseResponseDO> requestWorkoutPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String content_type,
            @Field("TrainerUserId") String TrainerUserId,
            @Field("TrainerProfileId") String TrainerProfileId,
            @Field("WorkoutPlanId") String WorkoutPlanId,
            @Field("MakeRequest") String MakeRequest);

    /**
     * Reads the exercise filter choices for a trainer, keyed only by TrainerUserId.
     */
    @FormUrlEncoded
    @POST("exercise-filter/")
    Call<BaseResponseDO> getFilterList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String content_type,
            @Field("TrainerUserId") String TrainerUserId);

    /**
     * Deletes an entry on the body part and category path, sending its TypeId together with a Type
     * value.
     */
    @FormUrlEncoded
    @POST("delete-bodypart-category/")
    Call<BaseResponseDO> deleteBodyPartCategory(
            @Header("authorization") String authorization,
            @Header("content-type") String content_type,
            @Field("TypeId") String TypeId,
            @Field("Type") String Type);

    /**
     * Adds an entry named Name on the body part and category path for the trainer. It shares the
     * TypeId and Type pair of deleteBodyPartCategory.
     */
    @FormUrlEncoded
    @POST("add-bodypart-category/")
    Call<BaseResponseDO> addBodyPartCategory(@Header("authorization") String authorization,
                                             @Header("content-type") String content_type,
                                             @Field("TrainerUserId") String TrainerUserId,
                                             @Field("TypeId") String TypeId,
                                             @Field("Name") String Name,
                                             @Field("Type") String Type);

    /**
     * Goal and level counterpart of deleteBodyPartCategory, taking the same TypeId and Type
     * fields.
     */
    @FormUrlEncoded
    @POST("delete-goal-level/")
    Call<BaseResponseDO> deleteGoalLevel(
            @Header("authorization") String authorization,
            @Header("content-type") String content_type,
            @Field("TypeId") String TypeId,
            @Field("Type") String Type);

    /**
     * Goal and level counterpart of addBodyPartCategory, taking the same four fields.
     */
    @FormUrlEncoded
    @POST("add-goal-level/")
    Call<BaseResponseDO> addGoalLevel(@Header("authorization") String authorization,
                                      @Header("content-type") String content_type,
                                      @Field("TrainerUserId") String TrainerUserId,
                                      @Field("TypeId") String TypeId,
                                      @Field("Name") String Name,
                                      @Field("Type") String Type);

}
