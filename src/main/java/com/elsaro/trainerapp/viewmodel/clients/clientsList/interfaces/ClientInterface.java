/*
 * Declares Retrofit POST endpoints for a trainer's clients: registration and profile edits, intake
 * and physio forms, measurements, sessions, check-in and check-out, reminders, plan histories,
 * reports, subscriptions and checklists. Every method sends form-encoded fields to a relative
 * path, resolved against the base URL of the Retrofit instance that builds the implementation.
 * Each returns an unexecuted Call<BaseResponseDO> that sends nothing until the caller runs
 * execute() or enqueue(), for example with a Callback<BaseResponseDO> such as CheckoutCallback.
 * The interface holds no state, so callers pass the authorization and content-type header values
 * on every call.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

@SuppressWarnings({"SameParameterValue", "SpellCheckingInspection"})
public interface ClientInterface {

    // Sends a customer's answer about a PT session as three string fields. For example, ids "12"
    // and "7" produce a body starting CustomerUserId=12&SessionId=7, followed by Response with
    // whatever text the caller passed. Nothing here restricts that text.
    @FormUrlEncoded
    @POST("accept-reject-pt-session/")
    Call<BaseResponseDO> acceptRejectPtSession(@Header("Authorization") String auth,
                                               @Header("Content-Type") String contentType,
                                               @Field("CustomerUserId") String CustomerUserId,
                                               @Field("SessionId") String SessionId,
                                               @Field("Response") String Response);


    // Registers a customer under a trainer with eleven fields, sent in declaration order. All of
    // them are Strings, so swapping two adjacent arguments such as firstName and lastName still
    // compiles and sends each value under the other key. Keys are the literal @Field strings:
    // renaming a Java parameter changes nothing on the wire, but editing a key string does.
    @FormUrlEncoded
    @POST("customer-register/")
    Call<BaseResponseDO> addClient(@Header("authorization") String authorization,
                                   @Header("content-type") String contentType,
                                   @Field("TrainerUserId") String trainerUserId,
                                   @Field("FirstName") String firstName,
                                   @Field("LastName") String lastName,
                                   @Field("CustomerMobile") String customerMobile,
                                   @Field("CustomerEmail") String customerEmail,
                                   @Field("CustomerGender") String customerGender,
                                   @Field("DOB") String dob,
                                   @Field("EntryPoint") String entryPoint,
                                   @Field("ApplyOffer") String applyOffer,
                                   @Field("IsdCode") String isdCode,
                                   @Field("RefernceCode") String refernceCode);

    // Submits the customer information form. It carries identity, body figures, goal and level,
    // diet and exercise notes, a run of health screening answers, lifestyle answers, medicine and
    // surgery values and, last, the trainer user id. Java names differ from the keys
    // (drugsQuestion is sent as TakingAnyDrugPrescriptions), so match arguments to @Field strings
    // by position, not by name. Height, weight and waist are plain strings, and nothing here
    // checks units or numeric form.
    @FormUrlEncoded
    @POST("add-customer-info-form/")
    Call<BaseResponseDO> addCustomerDetailsForm(@Header("Authorization") String auth,
                                                @Header("Content-Type") String contentType,
                                                @Field(value = "CustomerUserId") String userId,
                                                @Field(value = "CustomerFirstName") String customerFirstName,
                                                @Field(value = "CustomerLastName") String customerLastName,
                                                @Field(value = "CustomerDOB") String customerDOB,
                                                @Field(value = "CustomerEmail") String customerEmail,
                                                @Field(value = "CustomerWeight") String customerWeight,
                                                @Field(value = "CustomerHeight") String customerHeight,
                                                @Field(value = "CustomerWaist") String customerWaist,
                                                @Field(value = "CustomerGoal") String customerGoal,
                                                @Field(value = "CustomerLevel") String customerLevel,
                                                @Field(value = "DietDetails") String dietDetails,
                                                @Field(value = "ExerciseRoutine") String exerciseRoutine,
                                                @Field(value = "TakingAnyDrugPrescriptions") String drugsQuestion,
                                                @Field(value = "HeartCondition") String heartConditionQuestion,
                                                @Field(value = "PhysicalActivityPain") String physicalActivityQuestion,
                                                @Field(value = "NonPhysicalActivityPain") String nonPhysicalActivityQuestion,
                                                @Field(value = "AnyDizziness") String dizzinessQuestion,
                                                @Field(value = "AnyJointProblem") String jointProblemQuestion,
                                                @Field(value = "DoctorPrescritionForBP") String doctorQuestion,
                                                @Field(value = "OtherReasonPhysicalActivity") String physicalActivityReason,
                                                @Field(value = "Smoking") String smokingQuestion,
                                                @Field(value = "Alcohol") String alcoholQuestion,
                                                @Field(value = "AnyMedicine") String attachedMedicines,
                                                @Field(value = "AnySurgery") String attachedSurgeries,
                                                @Field(value = "Pregnancy") String isPregnancy,
                                                @Field(value = "AnyPreExisitingInjury") String anyPreInjury,
                                                @Field(value = "TrainerUserId") String trainerUserId
    );

    // Posts the physio form. The four image arguments travel as ordinary url-encoded strings, not
    // multipart parts, so each image string adds its full length to the form body. Only one
    // Extension field accompanies the four images.
    @FormUrlEncoded
    @POST("add-physio-form/")
    Call<BaseResponseDO> addPhysioFormInfo(@Header("Authorization") String auth,
                                           @Header("Content-Type") String contentType,
                                           @Field(value = "CustomerUserId") String userId,
                                           @Field(value = "PhysioId") String physioId,
                                           @Field(value = "CheifComplain") String cheifComplain,
                                           @Field(value = "ProblemDuration") String problemDuration,
                                           @Field(value = "HowStart") String startProblem,
                                           @Field(value = "UnknownReason") String unkownReason,
                                           @Field(value = "PainGrade") String painGrade,
                                           @Field(value = "ImageOne") String painImageOne,
                                           @Field(value = "ImageTwo") String painImageTwo,
                                           @Field(value = "ImageThree") String painImageThree,
                                           @Field(value = "ImageFour") String painImageFour,
                                           @Field(value = "Extension") String imageExtension,
                                           @Field(value = "Note") String physioNote,
                                           @Field(value = "TrainerUserId") String trainerUserId
    );

    // Sends a reminder's trainer, customer, date-time, type and id as strings. ReminderDateTime is
    // sent exactly as the caller formatted it. A null ReminderId removes that key from the body
    // entirely instead of sending it blank.
    @FormUrlEncoded
    @POST("add-reminder/")
    Call<BaseResponseDO> addReminderMeasure(@Header("Authorization") String auth,
                                            @Header("Content-Type") String contentType,
                                            @Field(value = "TrainerId") String TrainerId,
                                            @Field(value = "CustomerUserId") String CustomerUserId,
                                            @Field(value = "ReminderDateTime") String ReminderDateTime,
                                            @Field(value = "ReminderType") String ReminderType,
                                            @Field(value = "ReminderId") String ReminderId

    );

    // Posts to add-measurements/, the same path as getClientAddMeasurement, but with fewer keys.
    // It has no VisceralFat, MuscleMass, KPR, extra image or loss fields, and those keys are
    // simply absent from this body. @Field("DeviationNote") and @Field(value = ...) set the same
    // annotation attribute, so the mixed styles produce identical keys.
    @FormUrlEncoded
    @POST("add-measurements/")
    Call<BaseResponseDO> addWeight(@Header("Authorization") String auth,
                                   @Header("Content-Type") String contentType,
                                   @Field(value = "CustomerUserId") String userId,
                                   @Field(value = "WeightKG") String weight,
                                   @Field(value = "RecordDate") String date,
                                   @Field(value = "TrainerId") String trainerId,
                                   @Field(value = "MeasurementId") String MeasurementId,
                                   @Field(value = "HeightFeet") String HeightFeet,
                                   @Field(value = "HeightInch") String HeightInch,
                                   @Field(value = "HeartRate") String heartRate,
                                   @Field(value = "BodyFat") String bodyFat,
                                   @Field(value = "BloodPressure") String bloodPressure,
                                   @Field(value = "Bust") String bust,
                                   @Field(value = "Chest") String chest,
                                   @Field(value = "Waist") String waist,
                                   @Field(value = "Hips") String hips,
                                   @Field(value = "Midway") String midway,
                                   @Field(value = "Thighs") String thighs,
                                   @Field(value = "Knees") String knees,
                                   @Field(value = "Calves") String calves,
                                   @Field(value = "UpperArm") String upperArm,
                                   @Field(value = "Forearm") String forearm,
                                   @Field(value = "Neck") String neck,
                                   @Field(value = "Shoulder") String shoulder,
                                   @Field(value = "Wrist") String wrist,
                                   @Field(value = "UpperAbdomen") String upperAbdomen,
                                   @Field(value = "LowerAbdomen") String lowerAbdomen,
                                   @Field(value = "BMI") String bmi,
                                   @Field(value = "BMR") String bmr,
                                   @Field(value = "MeasureUnit") String measureUnit,
                                   @Field(value = "WeeklyImage") String weeklyImage,
                                   @Field(value = "Extension") String imageExtension,
                                   @Field("DeviationNote") String deviationNote);


    // Fetches the checklist for one appointment, identified by trainer user id, appointment id and
    // customer user id. Even though it reads data, it is a POST with a form body like every method
    // here.
    @FormUrlEncoded
    @POST("fetch-checklist-form/")
    Call<BaseResponseDO> appointmentCheckList(@Header("Authorization") String auth,
                                              @Header("Content-Type") String contentType,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("AppointmentId") String appointmentId,
                                              @Field("CustomerUserId") String customerUserId

    );

    // TotalSession is a String, so the caller converts a count such as 10 to "10" before calling.
    // The session id goes under the key SessionID, the same key clientDeleteSession sends.
    @FormUrlEncoded
    @POST("add-customer-session/")
    Call<BaseResponseDO> clientCreateSession(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field("CustomerUserId") String userId,
                                             @Field("TotalSession") String totalSession,
                                             @Field("TrainerId") String trainerId,
                                             @Field("SessionID") String sessionId


    );

    // Deletes by the single SessionID key. If the caller passes null, Retrofit drops the field and
    // the form body is empty, leaving only the headers in the request.
    @FormUrlEncoded
    @POST("delete-session/")
    Call<BaseResponseDO> clientDeleteSession(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field("SessionID") String sessionId


    );

    // Takes the log entry id under SessionLogID and posts to a different path than
    // clientDeleteSession. Although both take one string, the two methods send different keys and
    // are not interchangeable.
    @FormUrlEncoded
    @POST("delete-session-log/")
    Call<BaseResponseDO> clientDeleteSessionLog(@Header("Authorization") String auth,
                                                @Header("Content-Type") String contentType,
                                                @Field("SessionLogID") String sessionLogId


    );

    // Lists session logs for one customer and trainer. Unlike the paged list calls further down,
    // it takes no PageNo, so the request itself cannot ask for a later page.
    @FormUrlEncoded
    @POST("customer-session-log/")
    Call<BaseResponseDO> clientSessionLists(@Header("Authorization") String auth,
                                            @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String userId,
                                            @Field("TrainerId") String trainerId

    );

    // Feedback is free text. It is percent-encoded in the form body, so characters such as & or =
    // inside it cannot start a new field. CategoryId is the last key and is sent as given.
    @FormUrlEncoded
    @POST("start-customer-session/")
    Call<BaseResponseDO> clientStartSession(@Header("Authorization") String auth,
                                            @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String userId,
                                            @Field("Feedback") String feedBack,
                                            @Field("TrainerId") String trainerId,
                                            @Field("CategoryId") String categoryId

    );

    // PageNo is a primitive int, so it is always sent: Retrofit converts it to text, and page 2
    // becomes PageNo=2. A null SearchPlan is dropped instead, leaving the request without a search
    // term.
    @FormUrlEncoded
    @POST("customer-diet-history/")
    Call<BaseResponseDO> customerDietPlanHistoryList(@Header("Authorization") String auth,
                                                     @Header("Content-Type") String contentType,
                                                     @Field("TrainerUserId") String trainerUserId,
                                                     @Field("SearchPlan") String searchPlan,
                                                     @Field("PageNo") int pageNo,
                                                     @Field("CustomerUserId") String customerUserId

    );

    // Matches customerDietPlanHistoryList field for field, in the same order (TrainerUserId,
    // SearchPlan, PageNo, CustomerUserId), and differs only in path. Argument-building code can
    // therefore be shared between the two.
    @FormUrlEncoded
    @POST("customer-workout-plan-history/")
    Call<BaseResponseDO> customerWorkoutPlanHistoryList(@Header("Authorization") String auth,
                                                        @Header("Content-Type") String contentType,
                                                        @Field("TrainerUserId") String trainerUserId,
                                                        @Field("SearchPlan") String searchPlan,
                                                        @Field("PageNo") int pageNo,
                                                        @Field("CustomerUserId") String customerUserId

    );


    // The lowercase header names here address the same headers as Authorization and Content-Type
    // elsewhere, because HTTP header names are case-insensitive. The client is identified by both
    // the trainer user id and the customer user id.
    @FormUrlEncoded
    @POST("delete-added-client/")
    Call<BaseResponseDO> deleteClient(@Header("authorization") String authorization,
                                      @Header("content-type") String contentType,
                                      @Field(value = "TrainerUserId") String trainerUserId,
                                      @Field(value = "CustomerUserId") String customerUserId);

    // Posts to delete-measurement/ with one key, while deleteWeight posts to delete-measurements/
    // with three more keys. The path chosen decides which server endpoint handles the request.
    @FormUrlEncoded
    @POST("delete-measurement/")
    Call<BaseResponseDO> deleteMeasurement(@Header("authorization") String authorization,
                                           @Header("content-type") String contentType,
                                           @Field(value = "MeasurementId") String MeasurementId);

    // Needs only ReminderId, the same key name addReminderMeasure sends.
    @FormUrlEncoded
    @POST("delete-reminder/")
    Call<BaseResponseDO> deleteReminderMeasure(@Header("Authorization") String auth,
                                               @Header("Content-Type") String contentType,
                                               @Field(value = "ReminderId") String ReminderId);

    // Pairs ScheduleId with a Type string. The interface does not restrict Type, so any value the
    // caller passes goes out unchanged.
    @FormUrlEncoded
    @POST("delete-schedule-workout-diet-history/")
    Call<BaseResponseDO> deleteScheduledPlanHistory(@Header("Authorization") String auth,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("ScheduleId") String ScheduleId,
                                                    @Field("Type") String Type

    );

    // Besides MeasurementId, sends CustomerUserId, LogType and TrainerId. LogType is a free string
    // passed through as is.
    @FormUrlEncoded
    @POST("delete-measurements/")
    Call<BaseResponseDO> deleteWeight(@Header("Authorization") String auth,
                                      @Header("Content-Type") String contentType,
                                      @Field(value = "MeasurementId") String MeasurementId,
                                      @Field(value = "CustomerUserId") String CustomerUserId,
                                      @Field(value = "LogType") String LogType,
                                      @Field(value = "TrainerId") String TrainerId);


    // Sends thirty-one string fields after the two headers, all matched by position. Adjacent
    // fields of the same kind, such as the emergency contact's first and last name, would go under
    // each other's keys if swapped without a compile error. A field left null is omitted, so the
    // caller decides per field whether the server receives an empty value or no key at all.
    @FormUrlEncoded
    @POST("edit-customer-profile/")
    Call<BaseResponseDO> editClientProfile(@Header("authorization") String authorization,
                                           @Header("content-type") String contentType,
                                           @Field(value = "TrainerId") String trainerId,
                                           @Field(value = "TrainerUserId") String trainerUserId,
                                           @Field(value = "CustomerUserId") String customerUserId,
                                           @Field(value = "CustomerFirstName") String customerFirstName,
                                           @Field(value = "CustomerLastName") String customerLastName,
                                           @Field(value = "CustomerEmail") String customerEmail,
                                           @Field(value = "CustomerMobile") String customerMobile,
                                           @Field(value = "CustomerGender") String customerGender,
                                           @Field(value = "CustomerDOB") String customerDob,
                                           @Field(value = "TimeStamp") String timeStamp,
                                           @Field(value = "CustomerStreetAddr1") String customerStreetAddr1,
                                           @Field(value = "CustomerStreetAddr2") String customerStreetAddr2,
                                           @Field(value = "CustomerLandmark") String customerLandmark,
                                           @Field(value = "CustomerCity") String customerCity,
                                           @Field(value = "CustomerState") String customerState,
                                           @Field(value = "CustomerPincode") String customerPincode,
                                           @Field(value = "CustomerCountry") String customerCountry,
                                           @Field(value = "CustomerEmergencyFirstName") String customerEmergencyFirstName,
                                           @Field(value = "CustomerEmergencyLastName") String customerEmergencyLastName,
                                           @Field(value = "CustomerEmergencyPhoneNo") String customerEmergencyPhoneNo,
                                           @Field(value = "CustomerEmergencyEmail") String customerEmergencyEmail,
                                           @Field(value = "CustomerEmergencyRelation") String customerEmergencyRelation,
                                           @Field(value = "CustomerSourceOfPromo") String customerSourceOfPromo,
                                           @Field(value = "CustomerEmploymentStatus") String customerEmploymentStatus,
                                           @Field(value = "CustomerOrganizationName") String customerOrganizationName,
                                           @Field(value = "MotivationStatus") String motivationStatus,
                                           @Field(value = "CustomerFitnessLevel") String customerFitnessLevel,
                                           @Field(value = "CustomerHeight") String customerHeight,
                                           @Field(value = "CustomerWeight") String customerWeight,
                                           @Field(value = "CustomerGoal") String customerGoal,
                                           @Field(value = "RewardPoints") String rewardPoints
    );

    // Fetches session categories for one trainer. TrainerId is the only field, so passing null for
    // it leaves an empty form body.
    @FormUrlEncoded
    @POST("fetch-session-category/")
    Call<BaseResponseDO> fetchCatgoryList(@Header("Authorization") String auth,
                                          @Header("Content-Type") String contentType,
                                          @Field("TrainerId") String TrainerId

    );


    // StartDate and EndDate are posted as the caller formatted them. Nothing here parses them,
    // checks their format or checks that the start comes before the end.
    @FormUrlEncoded
    @POST("cardio-stats/")
    Call<BaseResponseDO> getCardioReport(@Header("authorization") String authorization,
                                         @Header("content-type") String contentType,
                                         @Field(value = "CustomerUserId") String CustomerUserId,
                                         @Field(value = "StartDate") String StartDate,
                                         @Field(value = "EndDate") String EndDate);


    // The widest request here, with fifty form fields. TrainerId is an int and so is always sent
    // (5 becomes TrainerId=5), whereas addWeight sends the same key as a String that can be
    // omitted. Keys such as 1KPR begin with a digit, which is valid as a form key but not as a
    // Java name, hence parameters like KPR1. Adding or removing a field breaks every caller at
    // compile time, but reordering two String fields does not.
    @FormUrlEncoded
    @POST("add-measurements/")
    Call<BaseResponseDO> getClientAddMeasurement(@Header("authorization") String authorization,
                                                 @Header("content-type") String contentType,
                                                 @Field(value = "CustomerUserId") String user_id,
                                                 @Field(value = "TrainerId") int trainer_id,
                                                 @Field(value = "MeasurementId") String measurement_id,
                                                 @Field(value = "HeightFeet") String height_feet,
                                                 @Field(value = "HeightInch") String height_inch,
                                                 @Field(value = "WeightKG") String weight_kg,
                                                 @Field(value = "HeartRate") String heart_rate,
                                                 @Field(value = "BodyFat") String body_fat,
                                                 @Field(value = "BloodPressure") String blood_pressure,
                                                 @Field(value = "Bust") String bust,
                                                 @Field(value = "Chest") String chest,
                                                 @Field(value = "Waist") String waist,
                                                 @Field(value = "Hips") String hips,
                                                 @Field(value = "Midway") String midway,
                                                 @Field(value = "Thighs") String thighs,
                                                 @Field(value = "Knees") String knees,
                                                 @Field(value = "Calves") String calves,
                                                 @Field(value = "UpperArm") String upper_arm,
                                                 @Field(value = "Forearm") String fore_arm,
                                                 @Field(value = "RecordDate") String record_date,
                                                 @Field(value = "Neck") String neck,
                                                 @Field(value = "Shoulder") String shoulder,
                                                 @Field(value = "Wrist") String wrist,
                                                 @Field(value = "UpperAbdomen") String upper_abdomen,
                                                 @Field(value = "LowerAbdomen") String lower_abdomen,
                                                 @Field(value = "BMI") String bmi,
                                                 @Field(value = "BMR") String bmr,
                                                 @Field("VisceralFat") String visceralFat,
                                                 @Field("SubCutaneousFat") String subCutaneousFat,
                                                 @Field("BodyMetabolic") String bodyMetabolic,
                                                 @Field("MuscleMass") String muscleMass,
                                                 @Field(value = "CreatedBy") String createdBy,
                                                 @Field(value = "MeasureUnit") String measureUnit,
                                                 @Field(value = "WeeklyImage") String weekly_image,
                                                 @Field(value = "Extension") String extension,
                                                 @Field(value = "DeviationNote") String deviation_note,
                                                 @Field(value = "1KPR") String KPR1,
                                                 @Field(value = "3KPR") String KPR3,
                                                 @Field(value = "5KPR") String KPR5,
                                                 @Field(value = "10KPR") String KPR10,
                                                 @Field(value = "ImageTwo") String image_two,
                                                 @Field(value = "ImageTwoExtension") String image_two_extension,
                                                 @Field(value = "ImageThree") String image_three,
                                                 @Field(value = "ImageThreeExtension") String image_three_extension,
                                                 @Field(value = "ExcessWeight") String excess_weight,
                                                 @Field(value = "UpperMeasurement") String upper_measurement,
                                                 @Field(value = "MiddleMeasurement") String middle_measurement,
                                                 @Field(value = "LowerMeasurement") String lower_measurement,
                                                 @Field(value = "WeightLoss") String weight_loss,
                                                 @Field(value = "CmsLoss") String cmsLoss);

    // Checks a customer in with only CustomerUserId. getClientCheckOut, by contrast, also sends a
    // CampaignId.
    @FormUrlEncoded
    @POST("trainer-customer-checkin/")
    Call<BaseResponseDO> getClientCheckIn(@Header("Authorization") String auth,
                                          @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String CustomerUserId


    );

    // Its Call<BaseResponseDO> fits the Callback<BaseResponseDO> that CheckoutCallback implements,
    // which reads the reply's status and data. If campaignId is null, only CustomerUserId is sent
    // in the body.
    @FormUrlEncoded
    @POST("check-out/")
    Call<BaseResponseDO> getClientCheckOut(@Header("Authorization") String auth,
                                           @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String CustomerUserId,
                                           @Field("CampaignId") String campaignId);


    // Lists a trainer's clients page by page. Because PageNo is a primitive int, every request
    // names a page. A null ClientListFilter or SearchClient removes that key from the form.
    @FormUrlEncoded
    @POST("fitness-center-trainers-clients/")
    Call<BaseResponseDO> getClientList(@Header("authorization") String authorization,
                                       @Header("content-type") String contentType,
                                       @Field(value = "TrainerId") String trainerId,
                                       @Field(value = "PageNo") int pageNo,
                                       @Field(value = "ClientListFilter") String clientListFilter,
                                       @Field(value = "SearchClient") String searchClient);

    // Sends CustomerUserId, PageNo and UserId, declared together on one line. Arguments therefore
    // go in the order customer id, page number, user id.
    @FormUrlEncoded
    @POST("client-measurements/")
    Call<BaseResponseDO> getClientShowMeasurement(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                                  @Field(value = "CustomerUserId") String CustomerUserId, @Field(value = "PageNo") int pageNo, @Field(value = "UserId") String UserId);

    // Fetches by customer id alone. Unlike getProfileInformation, which adds TrainerId and
    // TrainerUserId, this request sends no trainer key.
    @FormUrlEncoded
    @POST("examplegym-customer-profile/")
    Call<BaseResponseDO> getCustomerDetailForm(@Header("Authorization") String auth,
                                               @Header("Content-Type") String contentType,
                                               @Field(value = "CustomerUserId") String userId
    );


    // Narrows the request to one membership plan of one customer, using CustomerUserId plus
    // MembershipPlanId. getCustomerSubscriptions is the list call keyed by customer and trainers.
    @FormUrlEncoded
    @POST("single-membership-info/")
    Call<BaseResponseDO> getCustomerSubscriptionDetail(@Header("authorization") String authorization,
                                                       @Header("content-type") String contentType,
                                                       @Field(value = "CustomerUserId") String customerUserId,
                                                       @Field(value = "MembershipPlanId") String membershipPlanId);

    // Sends TrainerId and TrainerUserId as separate keys, so callers need both values. The two are
    // adjacent Strings, and the compiler cannot tell them apart if swapped.
    @FormUrlEncoded
    @POST("customer-subscriptions/")
    Call<BaseResponseDO> getCustomerSubscriptions(@Header("authorization") String authorization,
                                                  @Header("content-type") String contentType,
                                                  @Field(value = "CustomerUserId") String customerUserId,
                                                  @Field(value = "TrainerId") String trainerId,
                                                  @Field(value = "TrainerUserId") String trainerUserId);


    // Searches customers with seven fields. Mode, ClientType and BatchId are unconstrained strings
    // passed through as given, and PageNo, being an int, is always present. A null SearchList
    // removes the search key rather than sending an empty search.
    @FormUrlEncoded
    @POST("search-customer/")
    Call<BaseResponseDO> getGymClient(@Header("Authorization") String auth,
                                      @Header("Content-Type") String contentType,
                                      @Field("SearchList") String SearchList,
                                      @Field("PageNo") int PageNo,
                                      @Field("ClientListFilter") String ClientListFilter,
                                      @Field("Mode") String Mode,
                                      @Field("TrainerId") String TrainerId,
                                      @Field("ClientType") String ClientType,
                                      @Field("BatchId") String BatchId);

    // Takes the same ids as clientStartSession except Feedback: customer, trainer and category, in
    // that order.
    @FormUrlEncoded
    @POST("customer-pt-sessions/")
    Call<BaseResponseDO> getPersonalTraining(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field("CustomerUserId") String userId,
                                             @Field("TrainerId") String trainerId,
                                             @Field("CategoryId") String categoryId
    );

    // Keyed only by CustomerUserId. It takes no PhysioId, unlike addPhysioFormInfo, which sends
    // one.
    @FormUrlEncoded
    @POST("physio-form-info/")
    Call<BaseResponseDO> getPhysioFormInfo(@Header("Authorization") String auth,
                                           @Header("Content-Type") String contentType,
                                           @Field(value = "CustomerUserId") String userId
    );


    // Fetches a profile using the customer id and both trainer ids. The last two are adjacent
    // Strings, so their order must follow the @Field declarations.
    @FormUrlEncoded
    @POST("customer-profile/")
    Call<BaseResponseDO> getProfileInformation(@Header("Authorization") String auth,
                                               @Header("Content-Type") String contentType,
                                               @Field(value = "CustomerUserId") String CustomerUserId,
                                               @Field(value = "TrainerId") String trainerId,
                                               @Field(value = "TrainerUserId") String trainerUserId);

    // Uses the same SubscriptionId key as startSessionRequest and getsubscriptionSessionList, with
    // the trainer id placed last.
    @FormUrlEncoded
    @POST("request-pt-session-list/")
    Call<BaseResponseDO> getRequestPTSessionList(@Header("Authorization") String auth,
                                                 @Header("Content-Type") String contentType,
                                                 @Field(value = "CustomerUserId") String CustomerUserId,
                                                 @Field(value = "SubscriptionId") String SubscriptionId,
                                                 @Field(value = "TrainerId") String trainerId

    );


    // Same shape as getCardioReport (customer id plus an unchecked date range) and differs only in
    // path.
    @FormUrlEncoded
    @POST("running-analysis/")
    Call<BaseResponseDO> getRunningReport(@Header("authorization") String authorization,
                                          @Header("content-type") String contentType,
                                          @Field(value = "CustomerUserId") String CustomerUserId,
                                          @Field(value = "StartDate") String StartDate,
                                          @Field(value = "EndDate") String EndDate);


    // The only report call that narrows by BodyPartId, which comes between the customer id and the
    // two range dates. The dates again pass through unchecked.
    @FormUrlEncoded
    @POST("exercise-graph/")
    Call<BaseResponseDO> getWoGraph(@Header("Authorization") String auth,
                                    @Header("Content-Type") String contentType,
                                    @Field("CustomerUserId") String userId,
                                    @Field("BodyPartId") String bodyPartId,
                                    @Field("StartDate") String startDate,
                                    @Field("EndDate") String endDate

    );


    // Date-range statistics for one customer with no body-part key. getWoGraph is the variant that
    // narrows to a single BodyPartId.
    @FormUrlEncoded
    @POST("body-part-stats/")
    Call<BaseResponseDO> getWoReport(@Header("authorization") String authorization,
                                     @Header("content-type") String contentType,
                                     @Field(value = "CustomerUserId") String CustomerUserId,
                                     @Field(value = "StartDate") String StartDate,
                                     @Field(value = "EndDate") String EndDate);


    // Type sits between CustomerUserId and SubscriptionId, so the argument order is customer,
    // type, subscription. Type is not restricted here.
    @FormUrlEncoded
    @POST("pt-session-list/")
    Call<BaseResponseDO> getsubscriptionSessionList(@Header("Authorization") String auth,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("CustomerUserId") String CustomerUserId,
                                                    @Field("Type") String type,
                                                    @Field("SubscriptionId") String SubscriptionId

    );

    // Sends two dates as FirstDate and SecondDate. Nothing here orders them, so dates passed the
    // other way round reach the server swapped.
    @FormUrlEncoded
    @POST("progress-comparison-measurement/")
    Call<BaseResponseDO> measurementProgressComparison(@Header("Authorization") String auth,
                                                       @Header("Content-Type") String contentType,
                                                       @Field("TrainerId") String trainerId,
                                                       @Field("TrainerUserId") String trainerUserId,
                                                       @Field("CustomerUserId") String CustomerUserId,
                                                       @Field("FirstDate") String FirstDate,
                                                       @Field("SecondDate") String SecondDate

    );


    // Identifies the plan by Type and PlanId. The method does not restrict Type, so whatever
    // string the caller passes is sent.
    @FormUrlEncoded
    @POST("notify-customer-about-plan/")
    Call<BaseResponseDO> notifyClient(@Header("authorization") String authorization,
                                      @Header("content-type") String contentType,
                                      @Field(value = "TrainerUserId") String trainerUserId,
                                      @Field(value = "CustomerUserId") String CustomerUserId,
                                      @Field(value = "Type") String Type,
                                      @Field(value = "PlanId") String PlanId);

    // Passing null for CouponCode or SubscriptionId omits that key. An empty string instead sends
    // the key with no value, for example CouponCode= in the body.
    @FormUrlEncoded
    @POST("subscription-order-summary/")
    Call<BaseResponseDO> orderSummary(@Header("authorization") String authorization,
                                      @Header("content-type") String contentType,
                                      @Field(value = "CustomerUserId") String CustomerUserId,
                                      @Field(value = "MembershipPlanId") String MembershipPlanId,
                                      @Field(value = "TrainerId") String TrainerId,
                                      @Field(value = "CouponCode") String CouponCode,
                                      @Field(value = "SubscriptionId") String SubscriptionId);

    // The Java parameter UserId is sent under the key CustomerUserId; the key, not the parameter
    // name, decides what the server receives. PageNo is always sent, while null StartDate or
    // EndDate values are dropped.
    @FormUrlEncoded
    @POST("pt-payment-history/")
    Call<BaseResponseDO> paymentHistory(@Header("Authorization") String auth,
                                        @Header("Content-Type") String contentType,
                                        @Field("TrainerId") String TrainerId,
                                        @Field("CustomerUserId") String UserId,
                                        @Field("PageNo") int PageNo,
                                        @Field("StartDate") String startDate,
                                        @Field("EndDate") String endDate);


    // Uses the same four keys as customerDietPlanHistoryList but in a different order, with the
    // customer id first. Argument lists built for one therefore need their positions changed
    // before use with the other.
    @FormUrlEncoded
    @POST("schedule-diet-history/")
    Call<BaseResponseDO> scheduledDietPlanHistoryList(@Header("Authorization") String auth,
                                                      @Header("Content-Type") String contentType,
                                                      @Field("CustomerUserId") String customerUserId,
                                                      @Field("TrainerUserId") String TrainerUserId,
                                                      @Field("SearchPlan") String SearchPlan, @Field("PageNo") int PageNo

    );

    // Matches scheduledDietPlanHistoryList field for field and order for order; only the path
    // differs.
    @FormUrlEncoded
    @POST("schedule-workout-history/")
    Call<BaseResponseDO> scheduledWorkoutPlanHistoryList(@Header("Authorization") String auth,
                                                         @Header("Content-Type") String contentType,
                                                         @Field("CustomerUserId") String customerUserId,
                                                         @Field("TrainerUserId") String TrainerUserId,
                                                         @Field("SearchPlan") String SearchPlan, @Field("PageNo") int PageNo

    );

    // Needs only CustomerUserId. No field in this request chooses what is sent to the customer.
    @FormUrlEncoded
    @POST("send-app-link/")
    Call<BaseResponseDO> sendAppLink(@Header("authorization") String authorization,
                                     @Header("content-type") String contentType,
                                     @Field(value = "CustomerUserId") String CustomerUserId);


    // Unpaged and keyed only by customer id, while showCustomerBmiList pages the same customer's
    // records with PageNo.
    @FormUrlEncoded
    @POST("customer-bmi-graph/")
    Call<BaseResponseDO> showBmiGraphList(@Header("Authorization") String auth,
                                          @Header("Content-Type") String contentType,
                                          @Field(value = "CustomerUserId") String userId

    );


    // The Java parameter pageno is sent under the key PageNo, the same key the other paged calls
    // use. As an int it is always present, for example PageNo=1.
    @FormUrlEncoded
    @POST("list-customer-bmi/")
    Call<BaseResponseDO> showCustomerBmiList(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field(value = "CustomerUserId") String userId,
                                             @Field(value = "PageNo") int pageno

    );

    // Sends trainer ids, a PlanType string, a date range, PageNo and SearchTerm. Only PageNo is
    // guaranteed to appear, because each String left null is dropped. A call with null dates and
    // null search therefore sends just the ids, the plan type and the page.
    @FormUrlEncoded
    @POST("clients-expiring-plans/")
    Call<BaseResponseDO> showExpiringPlanClientList(@Header("Authorization") String auth,
                                                    @Header("Content-Type") String contentType,
                                                    @Field("TrainerId") String TrainerId,
                                                    @Field("TrainerUserId") String TrainerUserId,
                                                    @Field("PlanType") String PlanType,
                                                    @Field("StartDate") String StartDate,
                                                    @Field("EndDate") String EndDate,
                                                    @Field("PageNo") int PageNo,
                                                    @Field("SearchTerm") String SearchTerm);

    // Keyed only by CustomerUserId, like the weight and BMI graph calls, with no paging or date
    // range.
    @FormUrlEncoded
    @POST("customer-measurement-graphs/")
    Call<BaseResponseDO> showMeasurementGraph(@Header("Authorization") String auth,
                                              @Header("Content-Type") String contentType,
                                              @Field(value = "CustomerUserId") String userId
    );

    // Lists reminders by trainer and customer, the same two keys addReminderMeasure sends first.
    @FormUrlEncoded
    @POST("reminder-list/")
    Call<BaseResponseDO> showReminderMeasure(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field(value = "TrainerId") String TrainerId,
                                             @Field(value = "CustomerUserId") String CustomerUserId
    );

    // Unpaged and keyed by customer id only, unlike showWeightList, which pages.
    @FormUrlEncoded
    @POST("customer-weight-graph/")
    Call<BaseResponseDO> showWeightGraphList(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field(value = "CustomerUserId") String userId);

    // Paged list of weight records. PageNo is an int and so always present.
    @FormUrlEncoded
    @POST("list-customer-weight/")
    Call<BaseResponseDO> showWeightList(@Header("Authorization") String auth,
                                        @Header("Content-Type") String contentType,
                                        @Field(value = "CustomerUserId") String userId,
                                        @Field(value = "PageNo") int PageNo
    );

    // Requests a PT session with six fields. SessionDate is a string formatted by the caller.
    // SubscriptionId and ServiceId are adjacent Strings whose order the compiler cannot check.
    @FormUrlEncoded
    @POST("request-pt-session/ ")
    Call<BaseResponseDO> startSessionRequest(@Header("Authorization") String auth,
                                             @Header("Content-Type") String contentType,
                                             @Field("TrainerId") String TrainerId,
                                             @Field("TrainerUserId") String TrainerUserId,
                                             @Field("CustomerUserId") String CustomerUserId,
                                             @Field("SubscriptionId") String SubscriptionId,
                                             @Field("ServiceId") String ServiceId,
                                             @Field("SessionDate") String SessionDate


    );

    // Sends the same trainer, appointment and customer keys as appointmentCheckList, plus one
    // InputId and one Note per call.
    @FormUrlEncoded
    @POST("submit-checklist-form/")
    Call<BaseResponseDO> submitCheckList(@Header("Authorization") String auth,
                                         @Header("Content-Type") String contentType,
                                         @Field("TrainerUserId") String TrainerUserId,
                                         @Field("AppointmentId") String AppointmentId,
                                         @Field("CustomerUserId") String CustomerUserId,
                                         @Field("InputId") String InputId,
                                         @Field("Note") String Note


    );

}
