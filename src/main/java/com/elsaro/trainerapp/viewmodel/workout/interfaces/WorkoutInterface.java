/*
 * Declares Retrofit endpoints as form-encoded POSTs that each return Call<BaseResponseDO>, so
 * callers enqueue the call and receive the common status-and-data envelope. Every method takes the
 * authorization token and content type as explicit header arguments, followed by form fields named
 * by @Field. WorkoutRepository creates its instance once with RetrofitClient.getRetrofit().create
 * and passes CalculatorConstants.authToken and "application/x-www-form-urlencoded". The paths are
 * relative and resolve against the Retrofit base URL.
 */
package com.elsaro.trainerapp.viewmodel.workout.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation at runtime, and the server sees only the path and field
 * keys, not the Java method names, which is why several methods here share one path.
 */
public interface WorkoutInterface {
    @FormUrlEncoded
    @POST("fitness-home-screen-api/")
    Call<BaseResponseDO> getFitnessHomePageData(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * This is the same shape as the home-page call, with a ScreenName field sent alongside the
     * customer id.
     */
    @FormUrlEncoded
    @POST("blogs/")
    Call<BaseResponseDO> getBlogs(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ScreenName") String screenName
    );

    /**
     * TipType is passed through as given, and the values it accepts are decided by the server.
     */
    @FormUrlEncoded
    @POST("tips/")
    Call<BaseResponseDO> getWOTips(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("TipType") String tipType
    );

    /**
     * This method and acceptTerms spell the headers "Authorization" and "Content-Type", while the
     * rest use lowercase; HTTP header names are case-insensitive, so both spellings reach the
     * server as the same headers.
     */
    @FormUrlEncoded
    @POST("terms-conditions-list/")
    Call<BaseResponseDO> getTerms(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ScreenType") String ScreenType
    );

    /**
     * Sends the customer's answer as the Input field, together with the same ScreenType key that
     * getTerms uses.
     */
    @FormUrlEncoded
    @POST("terms-conditions-acceptance/")
    Call<BaseResponseDO> acceptTerms(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ScreenType") String ScreenType,
            @Field("Input") String Input
    );

    // region Other Fitness

    @FormUrlEncoded
    @POST("other-fitness/")
    Call<BaseResponseDO> getOFDetails(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("CategoryId") String categoryId,
            @Field("CheckedInId") String checkedInId
    );

    /**
     * This shares the other-fitness/ path with getOFDetails, and on the wire the two requests
     * differ only by the added StartTime and EndTime fields.
     */
    @FormUrlEncoded
    @POST("other-fitness/")
    Call<BaseResponseDO> logOFTimer(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("CategoryId") String categoryId,
            @Field("CheckedInId") String checkedInId,
            @Field("StartTime") String startTime,
            @Field("EndTime") String endTime
    );

    // region Workout library

    @FormUrlEncoded
    @POST("fetch-customer-workout-days/")
    Call<BaseResponseDO> getWorkoutDays(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * fetch-exercise/ is also used by getWorkouts and getExercisesToLog, and only this variant
     * also sends CheckInId. Filters and BodyPartFilters are plain strings, so the caller has to
     * serialize any list into them.
     */
    @FormUrlEncoded
    @POST("fetch-exercise/")
    Call<BaseResponseDO> getExercises(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("BodyPartId") String bodyPartId,
            @Field("CheckInId") String checkInId,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    /**
     * Sends only the customer id, with no filter fields.
     */
    @FormUrlEncoded
    @POST("fetch-exercisetype-bodyparts/")
    Call<BaseResponseDO> getBodyParts(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * The only key is CustomerWorkoutExerciseId, and unlike most calls here no CustomerUserId is
     * sent.
     */
    @FormUrlEncoded
    @POST("single-workout/")
    Call<BaseResponseDO> getWorkoutDetails(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerWorkoutExerciseId") String customerWorkoutExerciseId
    );

    /**
     * Uses the same filter pair as getExercises, but is scoped by CustomerWorkoutDay instead of
     * BodyPartId.
     */
    @FormUrlEncoded
    @POST("fetch-customer-workout-exercise/")
    Call<BaseResponseDO> getPersonlizedExercises(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("CustomerWorkoutDay") String customerWorkoutDay,
            @Field("CheckInId") String checkInId,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    /**
     * Sends only the customer id, like getWorkoutDays and getBodyParts.
     */
    @FormUrlEncoded
    @POST("fetch-customer-workout/")
    Call<BaseResponseDO> getWorkoutList(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * The workout to delete is identified by CustomerWorkoutId together with CustomerUserId.
     */
    @FormUrlEncoded
    @POST("delete-customer-workout/")
    Call<BaseResponseDO> deleteWorkout(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("CustomerWorkoutId") String customerWorkoutId
    );

    /**
     * This matches getExercisesToLog field for field and posts to the same path, so both build
     * identical requests from the same arguments.
     */
    @FormUrlEncoded
    @POST("fetch-exercise/")
    Call<BaseResponseDO> getWorkouts(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("BodyPartId") String bodyPartId,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    /**
     * WorkoutDays and WorkoutStartDate are plain strings sent exactly as the caller formats them,
     * and nothing here checks their format.
     */
    @FormUrlEncoded
    @POST("assign-workout-plans/")
    Call<BaseResponseDO> assignWOPlan(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("WorkoutPlanId") String workoutPlanId,
            @Field("WorkoutDays") String workoutDays,
            @Field("WorkoutStartDate") String workoutStartDate
    );

    // endregion

    // region log workout

    @FormUrlEncoded
    @POST("trainer-workout-plans/")
    Call<BaseResponseDO> getWOPlans(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * The method name belongs to the logging flow, but the request is the same as getWorkouts, so
     * a field change meant for both must be made in both.
     */
    @FormUrlEncoded
    @POST("fetch-exercise/")
    Call<BaseResponseDO> getExercisesToLog(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("BodyPartId") String bodyPartId,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    @FormUrlEncoded
    @POST("previous-record-exercise/")
    Call<BaseResponseDO> getWOLogDetails(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ExerciseId") String exerciseId,
            @Field("CheckInId") String checkInId
    );

    /**
     * Only the customer id is sent, and the mixed-case path goes out exactly as written.
     */
    @FormUrlEncoded
    @POST("trainer-check-In-check-out/")
    Call<BaseResponseDO> checkout(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * Sends seven form fields, where TrainerUserId and TrainerId are separate keys.
     * ShowNotification is a string rather than a boolean, so the caller chooses its text form.
     */
    @FormUrlEncoded
    @POST("customer-checkout-details/")
    Call<BaseResponseDO> checkoutDetails(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("CheckedInId") String checkedInId,
            @Field("CampaignId") String campaignId,
            @Field("PerformanceFlow") String performanceFlow,
            @Field("TrainerUserId") String TrainerUserId,
            @Field("TrainerId") String trainerId,
            @Field("ShowNotification") String showNotification
    );

    /**
     * Sends only the customer id, and the path is used exactly as written.
     */
    @FormUrlEncoded
    @POST("record-seesion-n-bodypart/")
    Call<BaseResponseDO> recordWOList(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * Posts to record-exercise/ like addExerciseSetData, but this variant adds TrainerId and
     * leaves out the distance and calorie fields. The key here is spelled CheckinId, not
     * CheckInId, and keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("record-exercise/")
    Call<BaseResponseDO> addSetData(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ExerciseId") String exerciseId,
            @Field("RecordId") String recordId,
            @Field("Reps") String reps,
            @Field("Poundage") String poundage,
            @Field("Time") String time,
            @Field("CheckinId") String CheckInId,
            @Field("RecordDate") String RecordDate,
            @Field("PoundageUnit") String PoundageUnit,
            @Field("TimeUnit") String TimeUnit,
            @Field("TrainerId") String TrainerId
    );

    /**
     * Carries every addSetData field except TrainerId, and adds Distance and Calories, each paired
     * with its own unit field and all sent as strings.
     */
    @FormUrlEncoded
    @POST("record-exercise/")
    Call<BaseResponseDO> addExerciseSetData(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ExerciseId") String exerciseId,
            @Field("RecordId") String recordId,
            @Field("Reps") String reps,
            @Field("Poundage") String poundage,
            @Field("Time") String time,
            @Field("CheckinId") String CheckInId,
            @Field("RecordDate") String RecordDate,
            @Field("PoundageUnit") String PoundageUnit,
            @Field("TimeUnit") String TimeUnit,
            @Field("Distance") String distance,
            @Field("Calories") String Calories,
            @Field("DistanceUnits") String DistanceUnits,
            @Field("CaloriesUnits") String CaloriesUnits
    );

    /**
     * WorkoutRepository.deleteSetRecord uses this call, and RecordId names the set record to
     * remove.
     */
    @FormUrlEncoded
    @POST("record-exercise-delete/")
    Call<BaseResponseDO> deleteSet(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("RecordId") String recordId
    );

    /**
     * WorkoutRepository.logWorkout uses this call with LogWorkoutCallback. A "success" status
     * posts the whole BaseResponseDO as a success event, while any other status, or an exception
     * while reading the body, posts an error tagged with the repository's className.
     */
    @FormUrlEncoded
    @POST("log-bodypart/")
    Call<BaseResponseDO> logWO(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("CheckedInId") String checkedInId,
            @Field("BodyPartId") String bodyPartId,
            @Field("CategoryId") String categoryId
    );
    //endregion

    // region others

    @FormUrlEncoded
    @POST("announcements/")
    Call<BaseResponseDO> getSponsoredFeeds(
            @Header("authorization") String authorization,
            @Header("content-type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ScreenName") String screenName
    );

    // endregion
}
