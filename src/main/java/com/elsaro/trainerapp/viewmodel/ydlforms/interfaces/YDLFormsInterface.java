package com.elsaro.trainerapp.viewmodel.ydlforms.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for a client's custom forms: the form with its answers for a record date, the
 * answers sent back, and the dates on which the form was filled.
 */
public interface YDLFormsInterface {

    // Loads the questions of a form type with the values saved for the record date.
    @FormUrlEncoded
    @POST("fetch-custom-form/")
    Call<BaseResponseDO> getCustomForm(@Header("Authorization") String auth,
                                       @Header("Content-Type") String contentType,
                                       @Field("CustomerUserId") String customerUserId,
                                       @Field("TrainerUserId") String trainerUserId,
                                       @Field("TrainerId") String trainerId,
                                       @Field("FormType") String formType,
                                       @Field("RecordDate") String recordDate);

    // Sends the answers of a form as one JSON field.
    @FormUrlEncoded
    @POST("submit-custom-form/")
    Call<BaseResponseDO> submitCustomForm(@Header("Authorization") String auth,
                                          @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("Answers") String answers,
                                          @Field("TrainerUserId") String trainerUserId,
                                          @Field("TrainerId") String trainerId,
                                          @Field("FormType") String formType,
                                          @Field("RecordDate") String recordDate,
                                          @Field("TimeStamp") String timeStamp);

    // Lists the dates on which the client's custom form was filled.
    @FormUrlEncoded
    @POST("custom-form-history/")
    Call<BaseResponseDO> getClientCustomFormHistory(@Header("Authorization") String auth,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("CustomerUserId") String customerUserId,
                                                    @Field("TrainerUserId") String trainerUserId);
}
