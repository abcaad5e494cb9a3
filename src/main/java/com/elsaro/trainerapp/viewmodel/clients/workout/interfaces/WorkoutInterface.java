/*
 * Declares the Retrofit endpoints for workouts: the fitness home screen, session and body-part
 * lists, exercise lists and single-workout detail, recording and deleting sets, other-fitness
 * timing, tips and trainer plans. Every method is a form-encoded POST that takes the authorization
 * and content-type headers from the caller. Each returns an unexecuted Call for the common
 * BaseResponseDO wrapper and leaves parsing of its data to the caller. All field values are
 * strings, so numbers, dates and units must be formatted beforehand.
 */
package com.elsaro.trainerapp.viewmodel.clients.workout.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WorkoutInterface {
    /**
     * Loads home screen data for one customer, and CustomerUserId is its only form field.
     */
    @FormUrlEncoded
    @POST("fitness-home-screen-api/")
    Call<BaseResponseDO> getFitnessHomePageData(@Header("authorization") String auth,
                                                @Header("content-type") String contentType,
                                                @Field("CustomerUserId") String customerUserId);

    /**
     * Fetches recorded sessions and body parts for a customer. The path string is sent verbatim,
     * so it must stay exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("record-seesion-n-bodypart/")
    Call<BaseResponseDO> recordWOList(@Header("authorization") String auth,
                                      @Header("content-type") String contentType,
                                      @Field("CustomerUserId") String customerUserId);

    /**
     * Logs a body part for a customer against the check-in given by CheckedInId, together with a
     * CategoryId.
     */
    @FormUrlEncoded
    @POST("log-bodypart/")
    Call<BaseResponseDO> logWO(@Header("authorization") String auth,
                               @Header("content-type") String contentType,
                               @Field("CustomerUserId") String customerUserId,
                               @Field("CheckedInId") String checkedInId,
                               @Field("BodyPartId") String bodyPartId,
                               @Field("CategoryId") String categoryId);

    /**
     * Posts to the same other-fitness/ path as logOFTimer but sends only the customer, CategoryId
     * and CheckedInId fields, without StartTime or EndTime.
     */
    @FormUrlEncoded
    @POST("other-fitness/")
    Call<BaseResponseDO> getOFDetails(@Header("authorization") String auth,
                                      @Header("content-type") String contentType,
                                      @Field("CustomerUserId") String customerUserId,
                                      @Field("CategoryId") String categoryId,
                                      @Field("CheckedInId") String checkedInId);

    /**
     * Requests tips for a customer, with TipType being a free string chosen by the caller.
     */
    @FormUrlEncoded
    @POST("tips/")
    Call<BaseResponseDO> getWOTips(@Header("authorization") String auth,
                                   @Header("content-type") String contentType,
                                   @Field("CustomerUserId") String customerUserId,
                                   @Field("TipType") String tipType);

    /**
     * Lists the customer's workouts, and the only field sent is CustomerUserId.
     */
    @FormUrlEncoded
    @POST("fetch-customer-workout/")
    Call<BaseResponseDO> getWorkoutList(@Header("authorization") String auth,
                                        @Header("content-type") String contentType,
                                        @Field("CustomerUserId") String customerUserId);

    /**
     * Fetches trainer workout plans for the given customer.
     */
    @FormUrlEncoded
    @POST("trainer-workout-plans/")
    Call<BaseResponseDO> getWOPlans(@Header("authorization") String auth,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerUserId") String customerUserId);

    /**
     * Deletes one recorded set selected by RecordId; addSetData sends a RecordId field too.
     */
    @FormUrlEncoded
    @POST("record-exercise-delete/")
    Call<BaseResponseDO> deleteSet(@Header("authorization") String auth,
                                   @Header("content-type") String contentType,
                                   @Field("CustomerUserId") String customerUserId,
                                   @Field("RecordId") String recordId);

    /**
     * Lists exercises for the customer and the body part given by BodyPartId.
     */
    @FormUrlEncoded
    @POST("fetch-exercise/")
    Call<BaseResponseDO> getWorkouts(@Header("authorization") String auth,
                                     @Header("content-type") String contentType,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("BodyPartId") String bodyPartId);

    /**
     * Unlike the other workout calls, this one sends no CustomerUserId, so the exercise is
     * identified only by CustomerWorkoutExerciseId.
     */
    @FormUrlEncoded
    @POST("single-workout/")
    Call<BaseResponseDO> getWorkoutDetails(@Header("authorization") String auth,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerWorkoutExerciseId") String customerWorkoutExerciseId);

    /**
     * Records one set of an exercise. Reps, Poundage and Time go as strings, with separate
     * PoundageUnit and TimeUnit fields, plus RecordId and RecordDate. The check-in field is named
     * CheckinId here, unlike CheckedInId and CheckInId in other calls, and each name is sent
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("record-exercise/")
    Call<BaseResponseDO> addSetData(@Header("authorization") String auth,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("ExerciseId") String exerciseId,
                                    @Field("RecordId") String recordId,
                                    @Field("Reps") String reps,
                                    @Field("Poundage") String poundage,
                                    @Field("Time") String time,
                                    @Field("CheckinId") String checkinId,
                                    @Field("RecordDate") String recordDate,
                                    @Field("PoundageUnit") String poundageUnit,
                                    @Field("TimeUnit") String timeUnit);

    /**
     * Fetches earlier records of an exercise for the given customer, sending the check-in under
     * the field name CheckInId.
     */
    @FormUrlEncoded
    @POST("previous-record-exercise/")
    Call<BaseResponseDO> getWOLogDetails(@Header("authorization") String auth,
                                         @Header("content-type") String contentType,
                                         @Field("CustomerUserId") String customerUserId,
                                         @Field("ExerciseId") String exerciseId,
                                         @Field("CheckInId") String checkInId);


    /**
     * Sends StartTime and EndTime to other-fitness/. The Java parameter checkInId goes out under
     * the field name CheckedInId.
     */
    @FormUrlEncoded
    @POST("other-fitness/")
    Call<BaseResponseDO> logOFTimer(@Header("authorization") String auth,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("CategoryId") String categoryId,
                                    @Field("CheckedInId") String checkInId,
                                    @Field("StartTime") String startTime,
                                    @Field("EndTime") String endTime);

    /**
     * Fetches exercise types and body parts for a customer in one request.
     */
    @FormUrlEncoded
    @POST("fetch-exercisetype-bodyparts/")
    Call<BaseResponseDO> getBodyParts(@Header("authorization") String auth,
                                      @Header("content-type") String contentType,
                                      @Field("CustomerUserId") String customerUserId);

    /**
     * Deletes the customer workout given by CustomerWorkoutId for the stated customer.
     */
    @FormUrlEncoded
    @POST("delete-customer-workout/")
    Call<BaseResponseDO> deleteWorkout(@Header("authorization") String auth,
                                       @Header("content-type") String contentType,
                                       @Field("CustomerUserId") String customerUserId,
                                       @Field("CustomerWorkoutId") String customerWorkoutId);
}
