/*
 * Declares the Retrofit endpoints for diary data: deleting an item, loading a page of items,
 * adding or editing an item, and attaching a trainer note. Each method is a form-encoded POST that
 * takes the Authorization and Content-Type headers first and returns a Call wrapping the shared
 * BaseResponseDO envelope, which the caller must enqueue or execute before anything is sent.
 */
package com.elsaro.trainerapp.viewmodel.diary.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DiaryInterface {

    /**
     * Sends only the DiaryId field; the path is relative, so the full URL depends on the base URL
     * of the Retrofit instance that creates this interface.
     */
    @FormUrlEncoded
    @POST("delete-diary-item/")
    Call<BaseResponseDO> deleteDairy(@Header("Authorization") String authorization,
                                     @Header("Content-Type") String contentType,
                                     @Field("DiaryId") String diaryId);

    /**
     * PageNo is an int that Retrofit sends as its decimal text, for example 2 becomes "2";
     * CheckInId and Type travel as extra form fields beside CustomerUserId.
     */
    @FormUrlEncoded
    @POST("load-diary/")
    Call<BaseResponseDO> diaryList(@Header("Authorization") String authorization,
                         @Header("Content-Type") String contentType,
                         @Field("CustomerUserId") String customerUserId,
                         @Field("PageNo") int page_no,
                         @Field("CheckInId") String checkInId,
                         @Field("Type") String type);



    /**
     * Each String parameter becomes one form field of the given name, and Retrofit leaves out any
     * field whose value is null, so callers can pass null for links or notes they do not have;
     * IsNoteEdit is sent as text, not a boolean.
     */
    @FormUrlEncoded
    @POST("add-new-item-in-diary/")
    Call<BaseResponseDO> addDiaryNote(@Header("Authorization") String authorization,
                                      @Header("Content-Type") String contentType,
                                      @Field("CustomerUserId") String customerUserId,
                                      @Field("DiaryId") String diaryId,
                                      @Field("ImageLink") String imageLink,
                                      @Field("VideoLink") String videoLink,
                                      @Field("PDFLink") String pdfLink,
                                      @Field("Name") String name,
                                      @Field("CustomerNote") String customerNote,
                                      @Field("Date") String date,
                                      @Field("IsNoteEdit") String isNoteEdit,
                                      @Field("CheckInId") String checkInId,
                                      @Field("TrainerId") String trainerId,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("DietActivityRecall") String dietActivityRecall,
                                      @Field("SignSymtoms") String signSymtoms,
                                      @Field("FoodAllowedOrNot") String foodAllowedOrNot,
                                      @Field("MedicalReport") String medicalReport,
                                      @Field("MiscellaneousNotes") String miscellaneousNotes,
                                      @Field("Type") String type);


    /**
     * Posts a trainer's note against an existing DiaryId at a separate path from the customer-side
     * add call above.
     */
    @FormUrlEncoded
    @POST("add-dairy-note/")
    Call<BaseResponseDO> addNote(@Header("Authorization") String authorization,
                                 @Header("Content-Type") String contentType,
                                 @Field("TrainerUserId") String trainerUserId,
                                 @Field("DiaryId") String diaryId,
                                 @Field("TrainerNote") String trainerNote);
}
