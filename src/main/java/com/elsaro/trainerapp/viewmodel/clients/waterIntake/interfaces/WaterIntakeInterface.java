/*
 * Declares three Retrofit endpoints for water intake: reading history over a date range, setting a
 * customer's target, and logging a consumed quantity for a date. Each is a form-encoded POST with
 * caller-supplied authorization and content-type headers and returns an unexecuted Call for
 * BaseResponseDO. Results reach the UI through the water callbacks.
 */
package com.elsaro.trainerapp.viewmodel.clients.waterIntake.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WaterIntakeInterface {
    @FormUrlEncoded
    @POST("water-intake-tracker/")
    Call<BaseResponseDO> waterIntakeTracker(@Header("authorization") String auth,
                                            @Header("content-type") String contentType,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("StartDate") String startDate,
                                            @Field("EndDate") String endDate);

    /**
     * Sends both the customer id and a TrainerUserId. WaterTarget travels as a string, so the
     * caller formats the number.
     */
    @FormUrlEncoded
    @POST("set-water-target/")
    Call<BaseResponseDO> setWaterIntakeTarget(@Header("authorization") String auth,
                                              @Header("content-type") String contentType,
                                              @Field("CustomerUserId") String customerUserId,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("WaterTarget") String waterTarget);

    /**
     * Sends one ConsumptionQty amount for RecordDate. The request carries no unit field.
     */
    @FormUrlEncoded
    @POST("log-water-intake/")
    Call<BaseResponseDO> logWaterIntake(@Header("authorization") String auth,
                                        @Header("content-type") String contentType,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("ConsumptionQty") String consumptionQty,
                                        @Field("RecordDate") String recordDate);
}
