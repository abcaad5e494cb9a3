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
     * @param trainerUserId the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("get-trainer-gyms/")
    Call<BaseResponseDO> getTrainerGymList(@Header("Authorization") String header,
                                           @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId);


    /**
     * Trainer home screen data call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param screenName  the ScreenName information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-home-api/")
    Call<BaseResponseDO> getTrainerHomeScreen(@Header("authorization") String header,
                                              @Header("content-type") String contentType,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("ScreenName") String screenName);


    /**
     * Trainer check in flow list screen data call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param LogType     the LogType information
     * @param PageNo      the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-attendance/")
    Call<BaseResponseDO> getTrainerCheckInList(@Header("Authorization") String header,
                                               @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("LogType") String LogType,
                                               @Field("PageNo") int PageNo);


    /**
     * Trainer end live session call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param trainerUserId  the TrainerUserId information
     * @param trainerId      the TrainerId information
     * @param liveSessionId  the LiveSessionId information
     * @param endTimeStamp   the EndTimeStamp information
     * @return the call
     */
    @FormUrlEncoded
    @POST("end-live-sessions/")
    Call<BaseResponseDO> endLiveSession(@Header("authorization") String header,
                                        @Header("content-type") String contentType,
                                        @Field("TrainerUserId") String trainerUserId,
                                        @Field("TrainerId") String trainerId,
                                        @Field("LiveSessionId") String liveSessionId,
                                        @Field("EndTimeStamp") String endTimeStamp);


    /**
     * Trainer start live session call.
     *
     * @param header             the authToken information
     * @param contentType        the json content type information
     * @param trainerUserId      the TrainerUserId information
     * @param trainerId          the TrainerId information
     * @param subject            the Subject information
     * @param customerUserId     the CustomerUserId information
     * @param liveSessionId      the LiveSessionId information
     * @param batchId            the BatchId information
     * @param startTimeStamp     the StartTimeStamp information
     * @param ExternalLink       the ExternalLink information
     * @return the call
     */
    @FormUrlEncoded
    @POST("start-live-sessions/")
    Call<BaseResponseDO> startLiveSession(@Header("authorization") String header,
                                          @Header("content-type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId,
                                          @Field("TrainerId") String trainerId,
                                          @Field("Subject") String subject,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("LiveSessionId") String liveSessionId,
                                          @Field("BatchId") String batchId,
                                          @Field("StartTimeStamp") String startTimeStamp,
                                          @Field("ExternalLink") String ExternalLink);


    /**
     * Trainer logout call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param trainerId   the TrainerId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("logout-trainer/")
    Call<BaseResponseDO> autoLogoutTrainer(@Header("authorization") String header,
                                           @Header("content-type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("TrainerId") String trainerId);


    /**
     * Trainer add achievement call.
     *
     * @param header          the authToken information
     * @param contentType     the json content type information
     * @param trainerUserId   the TrainerUserId information
     * @param certifiedImage  the CertifiedImage information
     * @param extension       the Extension information
     * @param title           the Title information
     * @param achievementType  the AchivementType information
     * @param Description     the Description information
     * @param AchivementId    the AchivementId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-certificate-awards/")
    Call<BaseResponseDO> getTrainerAddAchievement(@Header("Authorization") String header,
                                                  @Header("Content-Type") String contentType,
                                                  @Field("TrainerUserId") String trainerUserId,
                                                  @Field("CertifiedImage") String certifiedImage,
                                                  @Field("Extension") String extension,
                                                  @Field("Title") String title,
                                                  @Field("AchivementType") String achievementType,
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
     * @param trainerExperienceInYears the TrainerExperienceInYears information
     * @param trainerSpecialisationList the TrainerSpecialisationList information
     * @param motivationStatus       the MotivationStatus information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-edit-profile/")
    Call<BaseResponseDO> getTrainerProfileEdit(@Header("Authorization") String header,
                                               @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String TrainerUserId,
                                               @Field("MotivationStatus") String motivationStatus,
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
                                               @Field("TrainerExperienceInYears") String trainerExperienceInYears,
                                               @Field("TrainerSpecialisationList") String trainerSpecialisationList);


    /**
     * Trainer gym client testimonial call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerId     the TrainerId information
     * @param testimonialType the TestimonialType information
     * @param customerUserId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fitness-center-clients/")
    Call<BaseResponseDO> getTrainerTestimonialsList(@Header("Authorization") String header,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("TrainerId") String trainerId,
                                                    @Field("TestimonialType") String testimonialType,
                                                    @Field("CustomerUserId") String customerUserId);


    /**
     * Trainer add testimonial call.
     *
     * @param header          the authToken information
     * @param contentType     the json content type information
     * @param trainerUserId   the TrainerUserId information
     * @param testimonialImage the TestimonialImage information
     * @param extension       the Extension information
     * @param title           the Title information
     * @param testimonialType the TestimonialType information
     * @param testimonial     the Testimonial information
     * @param testimonialId   the TestimonialId information
     * @param customerUserId  the CustomerUserId information
     * @param ClientName      the ClientName information
     * @param tranValue   the TranValue information
     * @param tranUnit    the TranUnit information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-client-testimonial/")
    Call<BaseResponseDO> getTrainerAddTestimonials(@Header("Authorization") String header,
                                                   @Header("Content-Type") String contentType,
                                                   @Field("TrainerUserId") String trainerUserId,
                                                   @Field("TestimonialImage") String testimonialImage,
                                                   @Field("Extension") String extension,
                                                   @Field("Title") String title,
                                                   @Field("TestimonialType") String testimonialType,
                                                   @Field("Testimonial") String testimonial,
                                                   @Field("TestimonialId") String testimonialId,
                                                   @Field("CustomerUserId") String customerUserId,
                                                   @Field("ClientName") String ClientName,
                                                   @Field("TranValue") String tranValue,
                                                   @Field("TranUnit") String tranUnit);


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
     * @param appointmentPurpose the AppointmentPurpose information
     * @param ToDoTask          the ToDoTask information
     * @param AppointmentDate   the AppointmentDate information
     * @param appointmentStartTime the AppointmentStartTime information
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
                                        @Field("AppointmentPurpose") String appointmentPurpose,
                                        @Field("ToDoTask") String ToDoTask,
                                        @Field("AppointmentDate") String AppointmentDate,
                                        @Field("AppointmentStartTime") String appointmentStartTime,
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
     * @param trainerUserId the TrainerUserId information
     * @param StartDate    the StartDate information
     * @param startTimeStamp the StartTimeStamp information
     * @param EndDate      the EndDate information
     * @param endTimeStamp the EndTimeStamp information
     * @param LeaveId      the LeaveId information
     * @param Reason       the Reason information
     * @param LeaveMode    the LeaveMode information
     * @param LeaveType    the LeaveType information
     * @param currentTimeStamp the CurrentTimeStamp information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-trainer-leave/")
    Call<BaseResponseDO> addLeave(@Header("authorization") String header,
                                  @Header("content-type") String contentType,
                                  @Field("TrainerId") String TrainerId,
                                  @Field("TrainerUserId") String trainerUserId,
                                  @Field("StartDate") String StartDate,
                                  @Field("StartTimeStamp") String startTimeStamp,
                                  @Field("EndDate") String EndDate,
                                  @Field("EndTimeStamp") String endTimeStamp,
                                  @Field("LeaveId") String LeaveId,
                                  @Field("Reason") String Reason,
                                  @Field("LeaveMode") String LeaveMode,
                                  @Field("LeaveType") String LeaveType,
                                  @Field("CurrentTimeStamp") String currentTimeStamp);


    /**
     * get trainer leave list option call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param TrainerId      the TrainerId information
     * @param trainerUserId  the TrainerUserId information
     * @param startDate      the StartDate information
     * @param endDate        the EndDate information
     * @param pageNo         the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("trainer-leave-lists/")
    Call<BaseResponseDO> getTrainerLeaveList(@Header("authorization") String header,
                                             @Header("content-type") String contentType,
                                             @Field("TrainerId") String TrainerId,
                                             @Field("TrainerUserId") String trainerUserId,
                                             @Field("StartDate") String startDate,
                                             @Field("EndDate") String endDate,
                                             @Field("PageNo") int pageNo);


    /**
     * get trainer leave undo option call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param TrainerId   the TrainerId information
     * @param trainerUserId the TrainerUserId information
     * @param LeaveId     the LeaveId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("cancel-trainer-leave/")
    Call<BaseResponseDO> cancelLeave(@Header("authorization") String header,
                                     @Header("content-type") String contentType,
                                     @Field("TrainerId") String TrainerId,
                                     @Field("TrainerUserId") String trainerUserId,
                                     @Field("LeaveId") String LeaveId);


    /**
     * get batch list call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("batch-listing/")
    Call<BaseResponseDO> getBatchList(@Header("authorization") String header,
                                      @Header("content-type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId);


    /**
     * Trainer add batch call.
     *
     * @param header       the authToken information
     * @param contentType  the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param batchId      the BatchId information
     * @param BatchName    the BatchName information
     * @param Capacity     the Capacity information
     * @param RoomName     the RoomName information
     * @param serviceSelected the ServiceSelected information
     * @param daysSelected the DaysSelected information
     * @param startTime    the StartTime information
     * @param endTime      the EndTime information
     * @param genderType   the GenderType information
     * @param batchInfo    the BatchInfo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-batch/")
    Call<BaseResponseDO> addBatch(@Header("authorization") String header,
                                  @Header("content-type") String contentType,
                                  @Field("TrainerUserId") String trainerUserId,
                                  @Field("BatchId") String batchId,
                                  @Field("BatchName") String BatchName,
                                  @Field("Capacity") String Capacity,
                                  @Field("RoomName") String RoomName,
                                  @Field("ServiceSelected") String serviceSelected,
                                  @Field("DaysSelected") String daysSelected,
                                  @Field("StartTime") String startTime,
                                  @Field("EndTime") String endTime,
                                  @Field("GenderType") String genderType,
                                  @Field("BatchInfo") String batchInfo);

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
     * @param customerUserId the CustomerUserId information
     * @param filterStartDate the FilterStartDate information
     * @param filterEndDate the FilterEndDate information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fetch-customer-appointment/")
    Call<BaseResponseDO> getClientAppointments(@Header("authorization") String header,
                                               @Header("content-type") String contentType,
                                               @Field("CustomerUserId") String customerUserId,
                                               @Field("FilterStartDate") String filterStartDate,
                                               @Field("FilterEndDate") String filterEndDate);


    /**
     * get follow up history call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param CustomerUserId the CustomerUserId information
     * @param PageNo         the PageNo information
     * @param trainerUserId  the TrainerUserId information
     * @param filterStartDate the FilterStartDate information
     * @param filterEndDate  the FilterEndDate information
     * @param FollowupType   the FollowUpType information
     * @param followUpResponse the FollowUpResponse information
     * @param convertibility the Convertibility information
     * @return the call
     */
    @FormUrlEncoded
    @POST("follow-ups-history/")
    Call<BaseResponseDO> getFollowUpHistory(@Header("Authorization") String header,
                                            @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String CustomerUserId,
                                            @Field("PageNo") int PageNo,
                                            @Field("TrainerUserId") String trainerUserId,
                                            @Field("FilterStartDate") String filterStartDate,
                                            @Field("FilterEndDate") String filterEndDate,
                                            @Field("FollowUpType") String FollowupType,
                                            @Field("FollowUpResponse") String followUpResponse,
                                            @Field("Convertibility") String convertibility);


    /**
     * add follow up call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param customerUserId the CustomerUserId information
     * @param followUpType  the FollowUpType information
     * @param followUpDate  the FollowUpDate information
     * @param followUpTime  the FollowUpTime information
     * @param followUpResponse the FollowUpResponse information
     * @param convertibility the Convertibility information
     * @param followUpDescription the FollowUpDescription information
     * @param timeStamp     the TimeStamp information
     * @param contactType   the ContactType information
     * @param recordId      the RecordId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("add-follow-ups/")
    Call<BaseResponseDO> addFollowUp(@Header("Authorization") String header,
                                     @Header("Content-Type") String contentType,
                                     @Field("TrainerUserId") String trainerUserId,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("FollowUpType") String followUpType,
                                     @Field("FollowUpDate") String followUpDate,
                                     @Field("FollowUpTime") String followUpTime,
                                     @Field("FollowUpResponse") String followUpResponse,
                                     @Field("Convertibility") String convertibility,
                                     @Field("FollowUpDescription") String followUpDescription,
                                     @Field("TimeStamp") String timeStamp,
                                     @Field("ContactType") String contactType,
                                     @Field("RecordId") String recordId);


    /**
     * get trainer follow up types call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param trainerUserId  the TrainerUserId information
     * @param CustomerUserId the CustomerUserId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("follow-ups-type/")
    Call<BaseResponseDO> getFollowUpsType(@Header("Authorization") String header,
                                          @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId,
                                          @Field("CustomerUserId") String CustomerUserId);


    /**
     * delete follow up info. call.
     *
     * @param header         the authToken information
     * @param contentType    the json content type information
     * @param CustomerUserId the CustomerUserId information
     * @param trainerUserId  the TrainerUserId information
     * @param RecordId       the RecordId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-follow-ups/")
    Call<BaseResponseDO> deleteFollowUp(@Header("Authorization") String header,
                                        @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String CustomerUserId,
                                        @Field("TrainerUserId") String trainerUserId,
                                        @Field("RecordId") String RecordId);


    /**
     * trainer appointment list call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param appointmentPurpose the AppointmentPurpose information
     * @param filterStartDate the FilterStartDate information
     * @param filterEndDate the FilterEndDate information
     * @param appointmentStatus the AppointmentStatus information
     * @return the call
     */
    @FormUrlEncoded
    @POST("fetch-trainer-appointment/")
    Call<BaseResponseDO> getAppointments(@Header("Authorization") String header,
                                         @Header("Content-Type") String contentType,
                                         @Field("TrainerUserId") String trainerUserId,
                                         @Field("AppointmentPurpose") String appointmentPurpose,
                                         @Field("FilterStartDate") String filterStartDate,
                                         @Field("FilterEndDate") String filterEndDate,
                                         @Field("AppointmentStatus") String appointmentStatus);


    /**
     * delete trainer appointment call.
     *
     * @param header      the authToken information
     * @param contentType the json content type information
     * @param trainerUserId the TrainerUserId information
     * @param RecordId    the RecordId information
     * @return the call
     */
    @FormUrlEncoded
    @POST("delete-trainer-appointment/")
    Call<BaseResponseDO> deleteAppointment(@Header("Authorization") String header,
                                           @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("RecordId") String RecordId);


    /**
     * trainer assigned client details call.
     *
     * @param header        the authToken information
     * @param contentType   the json content type information
     * @param TrainerUserId the TrainerUserId information
     * @param PlanId        the PlanId information
     * @param mode          the Mode information
     * @param PageNo        the PageNo information
     * @return the call
     */
    @FormUrlEncoded
    @POST("assigned-plan-members/")
    Call<BaseResponseDO> getAssignClientPlanList(@Header("Authorization") String header,
                                                 @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String TrainerUserId,
                                                 @Field("PlanId") String PlanId,
                                                 @Field("Mode") String mode,
                                                 @Field("PageNo") int PageNo);


}
