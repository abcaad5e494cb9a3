/*
 * Declares the fitness-center calls as a Retrofit service: membership plans and their categories,
 * center info, rules and notices, a trainer profile, adding a subscription, sending a payment
 * result, and trainer check-in. Each method only describes an HTTP POST relative to the base URL
 * of the Retrofit instance that builds the proxy. Nothing is sent until the returned Call is
 * executed or enqueued, and every reply is parsed into BaseResponseDO. The caller passes the
 * authorization and content-type header values on every call. Every parameter is a String, so the
 * server receives each value exactly as the caller formatted it.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/*
 Interface methods will return BaseResponseDO format only
 */

public interface FCInterface {
    /**
     * Sends CustomerUserId, CategoryId and TrainerId as form fields. Retrofit leaves any field
     * whose argument is null out of the body, so a null removes that key rather than sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST("membership-plans/")
    Call<BaseResponseDO> getFCMemberShips(@Header("authorization") String authorization,
                                          @Header("content-type") String contentType,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("CategoryId") String categoryId,
                                          @Field("TrainerId") String trainerId);

    /**
     * Takes the same three fields as getFCMemberShips, but TrainerId comes before CategoryId in
     * the parameter list. Both are Strings, so swapped arguments still compile and send the wrong
     * ids.
     */
    @FormUrlEncoded
    @POST("fitness-center-subscription-category/")
    Call<BaseResponseDO> getFCMemberShipsCategory(@Header("authorization") String authorization,
                                          @Header("content-type") String contentType,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("TrainerId") String trainerId,
                                          @Field("CategoryId") String categoryId);

    @POST("fitness-center-info/")
    Call<BaseResponseDO> getFitnessCenterInfo(@Header("authorization") String authKey,
                                              @Header("content-type") String contentType);
    /**
     * Resolves a sub-path of fitness-center-info against the same base URL and returns the same
     * BaseResponseDO wrapper, so the caller must know which data shape to read.
     */
    @POST("fitness-center-info/rules/")
    Call<BaseResponseDO> getFCRules(@Header("authorization") String authKey,
                                    @Header("content-type") String contentType);

    /**
     * Differs from getFCRules only in the final path segment.
     */
    @POST("fitness-center-info/notices/")
    Call<BaseResponseDO> getFCNotices(@Header("authorization") String authKey,
                                      @Header("content-type") String contentType);
    /**
     * Sends the TrainerId of the requested profile together with the CustomerUserId.
     */
    @FormUrlEncoded
    @POST("fitness-center-trainer-profile/")
    Call<BaseResponseDO> getTrainer(@Header("authorization") String authorization,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("TrainerId") String trainerId);

    @FormUrlEncoded
    @POST("add-subscription/")
    Call<BaseResponseDO> addSubscription(@Header("authorization") String authorization,
                                         @Header("content-type") String contentType,
                                         @Field("CustomerUserId") String CustomerUserId,
                                         @Field("MembershipPlanId") String MembershipPlanId,
                                         @Field("PaymentType") String PaymentType,
                                         @Field("TrainerId") String TrainerId,
                                         @Field("CouponCodeApplied") String CouponCodeApplied,
                                         @Field("ClassId") String ClassId,
                                         @Field("ClassMembershipType") String ClassMembershipType,
                                         @Field("SubscriptionStartDate") String SubscriptionStartDate,
                                         @Field("SubscriptionEndDate") String SubscriptionEndDate,
                                         @Field("TimeStamp") String TimeStamp,
                                         @Field("AppointmentId") String AppointmentId,
                                         @Field("SlotId") String SlotId,
                                         @Field("SlotStartTime") String SlotStartTime,
                                         @Field("SlotEndTime") String SlotEndTime,
                                         @Field("RecordDate") String RecordDate,
                                         @Field("CartNote") String CartNote,
                                         @Field("AddressId") String AddressId,
                                         @Field("AssignedBy") String assignedBy,
                                         @Field("CustomerLevel") String level
    );
    /**
     * Sends fifteen form fields. The slot, appointment, start date, timestamp and AssignedBy keys
     * are the same keys addSubscription uses, and every value goes out as the caller's string.
     */
    @FormUrlEncoded
    @POST("make-payment/")
    Call<BaseResponseDO> sendPaymentStatus(@Header("authorization") String authorization,
                                           @Header("content-type") String contentType,
                                           @Field("CustomerUserId") String CustomerUserId,
                                           @Field("SubscriptionId") String SubscriptionId,
                                           @Field("TransactionNo") String TransactionNo,
                                           @Field("InstallmentTranxId") String InstallmentTranxId,
                                           @Field("PaymentStatus") String PaymentStatus,
                                           @Field("RazorPayPaymentId") String RazorPayPaymentId,
                                           @Field("BatchId") String BatchId,
                                           @Field("SubscriptionStartDate") String SubscriptionStartDate,
                                           @Field("TimeStamp") String TimeStamp,
                                           @Field("SlotId") String SlotId,
                                           @Field("SlotStartTime") String SlotStartTime,
                                           @Field("SlotEndTime") String SlotEndTime,
                                           @Field("RecordDate") String RecordDate,
                                           @Field("AppointmentId") String AppointmentId,
                                           @Field("AssignedBy") String AssignedBy

    );

    /**
     * Uses the same path as autoCheckin. The two differ only in whether QR_Code or AutoCheckIn is
     * sent next to TrainerUserId. The capitalised header names here make no difference, because
     * HTTP header names are case-insensitive.
     */
    @FormUrlEncoded
    @POST("trainer-check-In-check-out/")
    Call<BaseResponseDO> checkin(@Header("Authorization") String authKey,
                                  @Header("Content-Type") String contentType,
                                  @Field("TrainerUserId") String userId,
                                  @Field("QR_Code") String QRCode);

    /**
     * Sends an AutoCheckIn field instead of a scanned QR_Code, using whatever string the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("trainer-check-In-check-out/")
    Call<BaseResponseDO> autoCheckin(@Header("Authorization") String authKey,
                                 @Header("Content-Type") String contentType,
                                 @Field("TrainerUserId") String userId,
                                 @Field("AutoCheckIn") String autoCheckIn);

}
