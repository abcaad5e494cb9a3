package com.elsaro.trainerapp.viewmodel.trainer.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for trainer calls.
 */
public interface TrainerInterface {

    /**
     * Trainer gym list call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerId   the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("get-trainer-gyms/")
    Call<BaseResponseDO> getTrainerGymList(@Header("Authorization") String header,
                                           @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerId);


    /**
     * Trainer home screen data call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerId   the TrainerUserId information
     * @param currentDate the ScreenName information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-home-api/")
    Call<BaseResponseDO> getTrainerHomeScreen(@Header("authorization") String header,
                                              @Header("content-type") String contentType,
                                              @Field("TrainerUserId") String trainerId,
                                              @Field("ScreenName") String currentDate);


    /**
     * Trainer check in flow list screen data call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerId   the TrainerUserId information
     * @param LogType     the LogType information
     * @param PageNo      the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-attendance/")
    Call<BaseResponseDO> getTrainerCheckInList(@Header("Authorization") String header,
                                               @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerId,
                                               @Field("LogType") String LogType,
                                               @Field("PageNo") int PageNo);


    /**
     * Trainer end live session call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param trainerId      the TrainerUserId information
     * @param EndTimeStamp   the TrainerId information
     * @param CustomerUserId the LiveSessionId information
     * @param TrainerUserId  the EndTimeStamp information
     * @return the call
     */
    @FormUrlEncoded
    @POST("end-live-sessions/")
    Call<BaseResponseDO> endLiveSession(@Header("authorization") String header,
                                        @Header("content-type") String contentType,
                                        @Field("TrainerUserId") String trainerId,
                                        @Field("TrainerId") String EndTimeStamp,
                                        @Field("LiveSessionId") String CustomerUserId,
                                        @Field("EndTimeStamp") String TrainerUserId);


    /**
     * Trainer start live session call.
     *
     * @param header             the authToken information
     * @param contentType        the json content type information
     * @param TrainerId          the TrainerUserId information
     * @param TrainerUserId      the TrainerId information
     * @param CustomerUserId     the Subject information
     * @param LiveSessionId      the CustomerUserId information
     * @param BatchId            the LiveSessionId information
     * @param StartTimeStamp     the BatchId information
     * @param ExternalVideoLinks the StartTimeStamp information
     * @param ExternalLink       the ExternalLink information
     * @return the call
     */
    @FormUrlEncoded
    @POST("start-live-sessions/")
    Call<BaseResponseDO> startLiveSession(@Header("authorization") String header,
                                          @Header("content-type") String contentType,
                                          @Field("TrainerUserId") String TrainerId,
                                          @Field("TrainerId") String TrainerUserId,
                                          @Field("Subject") String CustomerUserId,
                                          @Field("CustomerUserId") String LiveSessionId,
                                          @Field("LiveSessionId") String BatchId,
                                          @Field("BatchId") String StartTimeStamp,
                                          @Field("StartTimeStamp") String ExternalVideoLinks,
                                          @Field("ExternalLink") String ExternalLink);


    /**
     * Trainer logout call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerId   the TrainerUserId information
     * @param logType     the TrainerId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("logout-trainer/")
    Call<BaseResponseDO> autoLogoutTrainer(@Header("authorization") String header,
                                           @Header("content-type") String contentType,
                                           @Field("TrainerUserId") String trainerId,
                                           @Field("TrainerId") String logType);


    /**
     * Trainer add achievement call.
     *
     * @param header          the authToken information
     * @param contentType     the json content type information
     * @param trainerId       the TrainerUserId information
     * @param certifiedImage  the CertifiedImage information
     * @param extension       the Extension information
     * @param CategoryType    the Title information
     * @param AchievementType the AchivementType information
     * @param Description     the Description information
     * @param AchivementId    the AchivementId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-certificate-awards/")
    Call<BaseResponseDO> getTrainerAddAchievement(@Header("Authorization") String header,
                                                  @Header("Content-Type") String contentType,
                                                  @Field("TrainerUserId") String trainerId,
                                                  @Field("CertifiedImage") String certifiedImage,
                                                  @Field("Extension") String extension,
                                                  @Field("Title") String CategoryType,
                                                  @Field("AchivementType") String AchievementType,
                                                  @Field("Description") String Description,
                                                  @Field("AchivementId") String AchivementId);


    /**
     * Trainer delete achievement call.
     *
     * @param header       the authToken information
     * @param contentType  the json content type information
     * @param AchivementId the AchivementId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-trainer-certificate-awards/")
    Call<BaseResponseDO> getTrainerDeleteAchievement(@Header("Authorization") String header,
                                                     @Header("Content-Type") String contentType,
                                                     @Field("AchivementId") String AchivementId);

    /**
     * Trainer profile update call.
     *
     * @param header                 the authToken information
     * @param contentType            the json content type information
     * @param TrainerUserId          the TrainerUserId information
     * @param TrainerFirstName       the TrainerFirstName information
     * @param TrainerLastName        the TrainerLastName information
     * @param TrainerDOB             the TrainerDOB information
     * @param TrainerGender          the TrainerGender information
     * @param TrainerEmailId         the TrainerEmailId information
     * @param TrainerStreetAddr1     the TrainerStreetAddr1 information
     * @param TrainerStreetAddr2     the TrainerStreetAddr2 information
     * @param TrainerLandmark        the TrainerLandmark information
     * @param TrainerPincode         the TrainerPincode information
     * @param TrainerCity            the TrainerCity information
     * @param TrainerState           the TrainerState information
     * @param TrainerCountry         the TrainerCountry information
     * @param TrainerExperience      the TrainerExperienceInYears information
     * @param TrainerSpecialisation  the TrainerSpecialisationList information
     * @param trainerMotivationValue the MotivationStatus information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-edit-profile/")
    Call<BaseResponseDO> getTrainerProfileEdit(@Header("Authorization") String header,
                                               @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String TrainerUserId,
                                               @Field("MotivationStatus") String trainerMotivationValue,
                                               @Field("TrainerFirstName") String TrainerFirstName,
                                               @Field("TrainerLastName") String TrainerLastName,
                                               @Field("TrainerDOB") String TrainerDOB,
                                               @Field("TrainerGender") String TrainerGender,
                                               @Field("TrainerEmailId") String TrainerEmailId,
                                               @Field("TrainerStreetAddr1") String TrainerStreetAddr1,
                                               @Field("TrainerStreetAddr2") String TrainerStreetAddr2,
                                               @Field("TrainerLandmark") String TrainerLandmark,
                                               @Field("TrainerPincode") String TrainerPincode,
                                               @Field("TrainerCity") String TrainerCity,
                                               @Field("TrainerState") String TrainerState,
                                               @Field("TrainerCountry") String TrainerCountry,
                                               @Field("TrainerExperienceInYears") String TrainerExperience,
                                               @Field("TrainerSpecialisationList") String TrainerSpecialisation);


    /**
     * Trainer gym client testimonial call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerId     the TrainerId information
     * @param CategoryType  the TestimonialType information
     * @param CustomerEusId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fitness-center-clients/")
    Call<BaseResponseDO> getTrainerTestimonialsList(@Header("Authorization") String header,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("TrainerId") String trainerId,
                                                    @Field("TestimonialType") String CategoryType,
                                                    @Field("CustomerUserId") String CustomerEusId);


    /**
     * Trainer add testimonial call.
     *
     * @param header          the authToken information
     * @param contentType     the json content type information
     * @param trainerId       the TrainerUserId information
     * @param testimonial     the TestimonialImage information
     * @param extension       the Extension information
     * @param CategoryType    the Title information
     * @param AchievementType the TestimonialType information
     * @param Description     the Testimonial information
     * @param AchivementId    the TestimonialId information
     * @param CId             the CustomerUserId information
     * @param ClientName      the ClientName information
     * @param Value       the TranValue information
     * @param Unit        the TranUnit information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-client-testimonial/")
    Call<BaseResponseDO> getTrainerAddTestimonials(@Header("Authorization") String header,
                                                   @Header("Content-Type") String contentType,
                                                   @Field("TrainerUserId") String trainerId,
                                                   @Field("TestimonialImage") String testimonial,
                                                   @Field("Extension") String extension,
                                                   @Field("Title") String CategoryType,
                                                   @Field("TestimonialType") String AchievementType,
                                                   @Field("Testimonial") String Description,
                                                   @Field("TestimonialId") String AchivementId,
                                                   @Field("CustomerUserId") String CId,
                                                   @Field("ClientName") String ClientName,
                                                   @Field("TranValue") String Value,
                                                   @Field("TranUnit") String Unit);


    /**
     * Trainer delete testimonial call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TestimonialId the TestimonialId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-trainer-client-testimonial/")
    Call<BaseResponseDO> getTrainerDeleteTestimonials(@Header("Authorization") String header,
                                                      @Header("Content-Type") String contentType,
                                                      @Field("TestimonialId") String TestimonialId);


    /**
     * Trainer get appointment options.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerUserId the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fetch-purpose-status-appointments/")
    Call<BaseResponseDO> getAppointmentsOptions(@Header("Authorization") String header,
                                                @Header("Content-Type") String contentType,
                                                @Field("TrainerUserId") String trainerUserId);


    /**
     * Trainer add appointment call.
     *
     * @param header            the authToken information
     * @param contentType       the json content type information
     * @param TrainerUserId     the TrainerUserId information
     * @param CustomerUserId    the CustomerUserId information
     * @param AppointmentPut    the AppointmentPurpose information
     * @param ToDoTask          the ToDoTask information
     * @param AppointmentDate   the AppointmentDate information
     * @param AppointmentSttime the AppointmentStartTime information
     * @param AppointmentEndTime the AppointmentEndTime information
     * @param AppointmentStatus the AppointmentStatus information
     * @param NotifyClient      the NotifyClient information
     * @param RecordId          the RecordId information
     * @param StartTimeStamp    the StartTimeStamp information
     * @param EndTimeStamp      the EndTimeStamp information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-appointment/")
    Call<BaseResponseDO> addAppointment(@Header("Authorization") String header,
                                        @Header("Content-Type") String contentType,
                                        @Field("TrainerUserId") String TrainerUserId,
                                        @Field("CustomerUserId") String CustomerUserId,
                                        @Field("AppointmentPurpose") String AppointmentPut,
                                        @Field("ToDoTask") String ToDoTask,
                                        @Field("AppointmentDate") String AppointmentDate,
                                        @Field("AppointmentStartTime") String AppointmentSttime,
                                        @Field("AppointmentEndTime") String AppointmentEndTime,
                                        @Field("AppointmentStatus") String AppointmentStatus,
                                        @Field("NotifyClient") String NotifyClient,
                                        @Field("RecordId") String RecordId,
                                        @Field("StartTimeStamp") String StartTimeStamp,
                                        @Field("EndTimeStamp") String EndTimeStamp);


    /**
     * Trainer add leave call.
     *
     * @param header       the authToken information
     * @param contentType  the json content type information
     * @param TrainerId    the TrainerId information
     * @param TrainerStaff the TrainerUserId information
     * @param StartDate    the StartDate information
     * @param StartTime    the StartTimeStamp information
     * @param EndDate      the EndDate information
     * @param EndTime      the EndTimeStamp information
     * @param LeaveId      the LeaveId information
     * @param Reason       the Reason information
     * @param LeaveMode    the LeaveMode information
     * @param LeaveType    the LeaveType information
     * @param CurrentTime  the CurrentTimeStamp information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-leave/")
    Call<BaseResponseDO> addLeave(@Header("authorization") String header,
                                  @Header("content-type") String contentType,
                                  @Field("TrainerId") String TrainerId,
                                  @Field("TrainerUserId") String TrainerStaff,
                                  @Field("StartDate") String StartDate,
                                  @Field("StartTimeStamp") String StartTime,
                                  @Field("EndDate") String EndDate,
                                  @Field("EndTimeStamp") String EndTime,
                                  @Field("LeaveId") String LeaveId,
                                  @Field("Reason") String Reason,
                                  @Field("LeaveMode") String LeaveMode,
                                  @Field("LeaveType") String LeaveType,
                                  @Field("CurrentTimeStamp") String CurrentTime);


    /**
     * get trainer leave list option call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param TrainerId      the TrainerId information
     * @param TrainerStaffId the TrainerUserId information
     * @param CustomerUserId the StartDate information
     * @param StartDate      the EndDate information
     * @param EndDate        the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-leave-lists/")
    Call<BaseResponseDO> getTrainerLeaveList(@Header("authorization") String header,
                                             @Header("content-type") String contentType,
                                             @Field("TrainerId") String TrainerId,
                                             @Field("TrainerUserId") String TrainerStaffId,
                                             @Field("StartDate") String CustomerUserId,
                                             @Field("EndDate") String StartDate,
                                             @Field("PageNo") int EndDate);


    /**
     * get trainer leave undo option call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param TrainerId   the TrainerId information
     * @param StaffId     the TrainerUserId information
     * @param LeaveId     the LeaveId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("cancel-trainer-leave/")
    Call<BaseResponseDO> cancelLeave(@Header("authorization") String header,
                                     @Header("content-type") String contentType,
                                     @Field("TrainerId") String TrainerId,
                                     @Field("TrainerUserId") String StaffId,
                                     @Field("LeaveId") String LeaveId);


    /**
     * get batch list call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param TrainerId   the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("batch-listing/")
    Call<BaseResponseDO> getBatchList(@Header("authorization") String header,
                                      @Header("content-type") String contentType,
                                      @Field("TrainerUserId") String TrainerId);


    /**
     * Trainer add batch call.
     *
     * @param header       the authToken information
     * @param contentType  the json content type information
     * @param TrainerId    the TrainerUserId information
     * @param batchId      the BatchId information
     * @param BatchName    the BatchName information
     * @param Capacity     the Capacity information
     * @param RoomName     the RoomName information
     * @param ServiceId    the ServiceSelected information
     * @param ServiceDays  the DaysSelected information
     * @param ServiceTime  the StartTime information
     * @param QuantityMl   the EndTime information
     * @param BatchGender  the GenderType information
     * @param CatCategorie the BatchInfo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-batch/")
    Call<BaseResponseDO> addBatch(@Header("authorization") String header,
                                  @Header("content-type") String contentType,
                                  @Field("TrainerUserId") String TrainerId,
                                  @Field("BatchId") String batchId,
                                  @Field("BatchName") String BatchName,
                                  @Field("Capacity") String Capacity,
                                  @Field("RoomName") String RoomName,
                                  @Field("ServiceSelected") String ServiceId,
                                  @Field("DaysSelected") String ServiceDays,
                                  @Field("StartTime") String ServiceTime,
                                  @Field("EndTime") String QuantityMl,
                                  @Field("GenderType") String BatchGender,
                                  @Field("BatchInfo") String CatCategorie);

    /**
     * delete trainer batch option call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param batchId     the BatchId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-batch/")
    Call<BaseResponseDO> deleteBatch(@Header("authorization") String header,
                                     @Header("content-type") String contentType,
                                     @Field("BatchId") String batchId);


    /**
     * get client appointments call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerId     the CustomerUserId information
     * @param CustomerUseId the FilterStartDate information
     * @param RecordId      the FilterEndDate information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fetch-customer-appointment/")
    Call<BaseResponseDO> getClientAppointments(@Header("authorization") String header,
                                               @Header("content-type") String contentType,
                                               @Field("CustomerUserId") String TrainerId,
                                               @Field("FilterStartDate") String CustomerUseId,
                                               @Field("FilterEndDate") String RecordId);


    /**
     * get follow up history call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param CustomerUserId the CustomerUserId information
     * @param PageNo         the PageNo information
     * @param TrainerId      the TrainerUserId information
     * @param StartDate      the FilterStartDate information
     * @param EndDate        the FilterEndDate information
     * @param FollowupType   the FollowUpType information
     * @param FollowResponse the FollowUpResponse information
     * @param IsConvertible  the Convertibility information
     * @return the call
     */
    @FormUrlEncoded
    @POST("follow-ups-history/")
    Call<BaseResponseDO> getFollowUpHistory(@Header("Authorization") String header,
                                            @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String CustomerUserId,
                                            @Field("PageNo") int PageNo,
                                            @Field("TrainerUserId") String TrainerId,
                                            @Field("FilterStartDate") String StartDate,
                                            @Field("FilterEndDate") String EndDate,
                                            @Field("FollowUpType") String FollowupType,
                                            @Field("FollowUpResponse") String FollowResponse,
                                            @Field("Convertibility") String IsConvertible);


    /**
     * add follow up call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerId     the TrainerUserId information
     * @param CustomerId    the CustomerUserId information
     * @param FollowDate    the FollowUpType information
     * @param AppoinmentId  the FollowUpDate information
     * @param FollowRes     the FollowUpTime information
     * @param IsConvertible the FollowUpResponse information
     * @param FollowDes     the Convertibility information
     * @param TimeStamp     the FollowUpDescription information
     * @param ContactType   the TimeStamp information
     * @param RecordId      the ContactType information
     * @param recordId      the RecordId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-follow-ups/")
    Call<BaseResponseDO> addFollowUp(@Header("Authorization") String header,
                                     @Header("Content-Type") String contentType,
                                     @Field("TrainerUserId") String TrainerId,
                                     @Field("CustomerUserId") String CustomerId,
                                     @Field("FollowUpType") String FollowDate,
                                     @Field("FollowUpDate") String AppoinmentId,
                                     @Field("FollowUpTime") String FollowRes,
                                     @Field("FollowUpResponse") String IsConvertible,
                                     @Field("Convertibility") String FollowDes,
                                     @Field("FollowUpDescription") String TimeStamp,
                                     @Field("TimeStamp") String ContactType,
                                     @Field("ContactType") String RecordId,
                                     @Field("RecordId") String recordId);


    /**
     * get trainer follow up types call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param TrainerId      the TrainerUserId information
     * @param CustomerUserId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("follow-ups-type/")
    Call<BaseResponseDO> getFollowUpsType(@Header("Authorization") String header,
                                          @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String TrainerId,
                                          @Field("CustomerUserId") String CustomerUserId);


    /**
     * delete follow up info. call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param CustomerUserId the CustomerUserId information
     * @param TrainerId      the TrainerUserId information
     * @param RecordId       the RecordId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-follow-ups/")
    Call<BaseResponseDO> deleteFollowUp(@Header("Authorization") String header,
                                        @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String CustomerUserId,
                                        @Field("TrainerUserId") String TrainerId,
                                        @Field("RecordId") String RecordId);


    /**
     * trainer appointment list call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerId     the TrainerUserId information
     * @param AppoinmentId  the AppointmentPurpose information
     * @param AppointmentON the FilterStartDate information
     * @param PurposeStatus the FilterEndDate information
     * @param PEnd          the AppointmentStatus information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fetch-trainer-appointment/")
    Call<BaseResponseDO> getAppointments(@Header("Authorization") String header,
                                         @Header("Content-Type") String contentType,
                                         @Field("TrainerUserId") String TrainerId,
                                         @Field("AppointmentPurpose") String AppoinmentId,
                                         @Field("FilterStartDate") String AppointmentON,
                                         @Field("FilterEndDate") String PurposeStatus,
                                         @Field("AppointmentStatus") String PEnd);


    /**
     * delete trainer appointment call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param TrainerId   the TrainerUserId information
     * @param RecordId    the RecordId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-trainer-appointment/")
    Call<BaseResponseDO> deleteAppointment(@Header("Authorization") String header,
                                           @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String TrainerId,
                                           @Field("RecordId") String RecordId);


    /**
     * trainer assigned client details call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerUserId the TrainerUserId information
     * @param PlanId        the PlanId information
     * @param PlanType      the Mode information
     * @param PageNo        the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("assigned-plan-members/")
    Call<BaseResponseDO> getAssignClientPlanList(@Header("Authorization") String header,
                                                 @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String TrainerUserId,
                                                 @Field("PlanId") String PlanId,
                                                 @Field("Mode") String PlanType,
                                                 @Field("PageNo") int PageNo);


}
