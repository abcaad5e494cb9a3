/*
 * Declares two Retrofit endpoints for sleep data. Each is a form-encoded POST that takes the
 * authorization and content-type headers from the caller and returns an unexecuted Call for the
 * shared BaseResponseDO wrapper. The caller must enqueue or execute that Call to send anything.
 */
package com.elsaro.trainerapp.viewmodel.clients.sleepTracker.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SleepTrackerInterface {
    /**
     * Reads sleep records for one customer between StartDate and EndDate. Every value, TimeStamp
     * included, is a string, so the caller does all date and time formatting.
     */
    @FormUrlEncoded
    @POST("sleep-tracker/")
    Call<BaseResponseDO> sleepTracker(@Header("authorization") String auth,
                                      @Header("content-type") String contentType,
                                      @Field("CustomerUserId") String customerUserId,
                                      @Field("StartDate") String startDate,
                                      @Field("EndDate") String endDate,
                                      @Field("TimeStamp") String timeStamp);

    /**
     * Records sleep for a single RecordDate. Minutes is a string field, so a numeric duration must
     * be converted before the call.
     */
    @FormUrlEncoded
    @POST("log-sleep-hours/")
    Call<BaseResponseDO> logSleepHours(@Header("authorization") String auth,
                                       @Header("content-type") String contentType,
                                       @Field("CustomerUserId") String customerUserId,
                                       @Field("RecordDate") String recordDate,
                                       @Field("Minutes") String minutes,
                                       @Field("TimeStamp") String timeStamp);

}
