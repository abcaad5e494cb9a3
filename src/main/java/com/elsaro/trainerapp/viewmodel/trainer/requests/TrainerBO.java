/*
 * Issues the trainer's REST requests through a shared Retrofit service and reports each outcome
 * asynchronously. Every method builds a call from CalculatorConstants.authToken, a form-urlencoded
 * content type, trainer ids read from AppPrefs and its own arguments, then enqueues it. Results
 * leave by one of two routes. Most methods post a success event keyed by a model class, or an
 * error tagged with activityName, through CommonUtils; the leave, logout and batch methods call
 * the TrainerResultListener instead. The service and appContext are static, so all instances share
 * them, and each new instance replaces the context.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.clients.AssignPlanClientListDO;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpTypeDO;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;

public class TrainerBO {

    /**
     * Created once when the class is first loaded and shared by every instance; every request in
     * this class goes through it.
     */
    public static TrainerInterface trainerService = RetrofitClient.getRetrofit().create(TrainerInterface.class);
    /**
     * Fully qualified class name of the context given to the constructor, passed with each
     * CommonUtils error post from this instance and from AppointmentListCallback.
     */
    public String activityName;
    /**
     * Static, so it holds the context of whichever instance was constructed last; some error paths
     * use it while others use AppApplication.appContext.
     */
    public static Context appContext;
    /**
     * Each construction overwrites the static appContext for all instances and records this
     * context's class name; a null context throws here.
     */
    public TrainerBO(Context context){
        appContext = context;
        activityName = context.getClass().getName();
    }


    /**
     * Receives the results of getTrainerLeaveList, cancelLeave, addLeave, autoLogoutTrainer and
     * loadBatchList; those callbacks call it without a null check, so it must be set before those
     * requests are enqueued.
     */
    public TrainerResultListener listener;

    /**
     * Prints the arguments to standard output, then forwards to startLiveSessionApi with an empty
     * recording link; the argument order changes, with batchIds moving to fourth place after the
     * recording link.
     */
    public void startLiveSession(String subject, String customerIds, String batchIds, String timeStamp, String meetingLink){
        System.out.println("START LIVE SESSION API CALL");
        System.out.println("SUBJECT : "+subject);
        System.out.println("CUSTOMER USER ID : "+customerIds);
        System.out.println("BATCH ID : "+batchIds);
        System.out.println("MEETING LINK : "+meetingLink);
        System.out.println("TIME STAMP : "+timeStamp);
        // E.g. subject "Yoga", customers "12" and batches "3" become the arguments "Yoga", "12",
        // "", "3", followed by the timestamp and the meeting link.
        startLiveSessionApi(subject, customerIds, "", batchIds, timeStamp, meetingLink);
    }

    /**
     * Ends a live session; a successful response posts nothing, so callers only hear about
     * failures, as error events.
     */
    public void endLiveSession(String meetingId, String eventId){
        trainerService.endLiveSession(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                meetingId, eventId)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            // Only a non-success status is acted on; a null body throws here and
                            // is reported by the catch.
                            if (!response.body().getStatus().equals("success")) {
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                    }
                });
    }
    /**
     * Sends the session details along with TRAINER_USER_ID and TRAINER_ID from AppPrefs, each
     * defaulting to "0"; a "success" status posts the data as a StartLiveDO event.
     */
    public void startLiveSessionApi(String subject, String customerIds, String recordingLink, String batchIds, String timeStamp, String meetingLink){
        trainerService.startLiveSession(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),AppPrefs.getInstance().getString("TRAINER_ID","0"),
                subject, customerIds, recordingLink, batchIds, timeStamp, meetingLink)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            // Only the exact, case-sensitive string "success" counts as success;
                            // any other status, e.g. "Success", takes the error branch.
                            if (response.body().getStatus().equals("success")) {
                                // Both log lines call toString on the data, so a response with
                                // null data is handled by the catch rather than by either branch.
                                System.out.println("LIVE SESSION API SUCCESS : "+response.body().getData().toString());
                                CommonUtils.postSuccessEvent(StartLiveDO.class, response.body().getData());
                            }
                            else {
                                System.out.println("LIVE SESSION API FAILURE : "+response.body().getData().toString());
                                // postErrorResponseWithContext receives the whole body, including
                                // its status and message.
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            // Exceptions raised while handling the body, such as one from a null
                            // body, are reported by their message under the same activity name.
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        // A transport failure, e.g. no network or a timeout, arrives here instead
                        // of onResponse.
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                    }
                });
    }

    /**
     * Fetches the follow-up types for a lead status; data from a "success" response is posted as a
     * FollowUpTypeDO event.
     */
    public void getFollowUpsTypes(String leadStatusId){
        trainerService.getFollowUpsType(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                leadStatusId)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Followups Type: "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                CommonUtils.postSuccessEvent(FollowUpTypeDO.class, response.body().getData());
                            }
                            else {
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        // Uses the static appContext, the context of the most recently constructed
                        // instance, rather than AppApplication.appContext.
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, appContext, true);
                    }
                });
    }

    /**
     * appointmentPurpose and appointmentStatus are used only for the trainer's own appointments.
     * filterStartDate and filterEndDate are sent on both paths.
     */
    public void loadAppointments(String appointmentPurpose, String appointmentStatus, String customerUserId, String filterStartDate, String filterEndDate){
        // Declared outside the branches so that one enqueue below serves both endpoints, and both
        // get the same AppointmentListCallback handling.
        Call<BaseResponseDO> call;
        // a given customer id loads that client's appointments, otherwise the trainer's own
        if(customerUserId != null && !customerUserId.equalsIgnoreCase("")){
            // E.g. customerUserId "C42" takes this branch, while null or "" uses the trainer's id
            // from TRAINER_USER_ID instead. Comparing with "" while ignoring case is just an
            // emptiness test, so a value of only spaces still counts as given.
            call = trainerService.getClientAppointments(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded",
                    customerUserId, filterStartDate, filterEndDate);
        }
        else{
            call = trainerService.getAppointments(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded",
                    AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                    appointmentPurpose, filterStartDate, filterEndDate, appointmentStatus);
        }
        // The callback reads activityName from this instance when it reports errors.
        call.enqueue(new AppointmentListCallback(this));
    }

    /**
     * Deletes one appointment; on success the whole response, not just its data, is posted as a
     * BaseResponseDO event.
     */
    public void deleteAppointment(String appoinmentRecordId){
        trainerService.deleteAppointment(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                appoinmentRecordId)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Delete Appointment "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                            }
                            else {
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, appContext, true);

                    }
                });
    }

    /**
     * Requests one page of the trainer's leaves between the two dates; pageNo is passed unchanged.
     */
    public void getTrainerLeaveList(String startDate, String endDate, int pageNo){
        trainerService.getTrainerLeaveList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID","0"),
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                startDate, endDate, pageNo)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Trainer Leave List "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                Gson gson = new Gson();
                                // Round-trips the untyped data through JSON to turn it into a
                                // TrainerLeaveListDO; data of a shape that does not fit throws,
                                // and the catch reports it as a failure.
                                TrainerLeaveListDO tlldo = gson.fromJson(gson.toJson(response.body().getData()), TrainerLeaveListDO.class);
                                // Called on the thread Retrofit uses for callbacks, which on
                                // Android is the main thread.
                                listener.onTrainerLeaveListLoaded(tlldo);
                            }
                            else {
                                // Failures pass only the endpoint name, so the listener cannot
                                // tell a server rejection, a parse error and a network failure
                                // apart.
                                listener.onRequestFailed("trainer-leave-lists/");
                            }
                        } catch (Exception e) {
                            listener.onRequestFailed("trainer-leave-lists/");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        listener.onRequestFailed("trainer-leave-lists/");
                    }
                });
    }

    /**
     * Cancels one leave by id; success gives the listener a copy of the full response, and failure
     * reports "cancel-trainer-leave/".
     */
    public void cancelLeave(String trainerLeaveId){
        // Unlike most calls here, the ids fall back to an empty string rather than "0" when the
        // preferences are unset.
        trainerService.cancelLeave(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID",""),
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""),
                trainerLeaveId)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Cancel Leave "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                Gson gson = new Gson();

                                // Serializing the body and reading it back gives the listener a
                                // separate BaseResponseDO object with the same fields.
                                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                                listener.onLeaveCancelled(brdo);
                            }
                            else {
                                listener.onRequestFailed("cancel-trainer-leave/");
                            }
                        } catch (Exception e) {
                            listener.onRequestFailed("cancel-trainer-leave/");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        listener.onRequestFailed("cancel-trainer-leave/");
                    }
                });
    }

    /**
     * Arguments are forwarded in declared order after the two ids, so swapping any two of these
     * strings changes what the server receives without a compile error.
     */
    public void addLeave(String startDate,String startTimeStamp,String endDate,String endTimeStamp,String leaveId,String reason,
                         String leaveMode, String leaveType, String currentTimeStamp){
        trainerService.addLeave(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID",""),
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""),
                startDate, startTimeStamp,  endDate, endTimeStamp, leaveId,reason, leaveMode, leaveType, currentTimeStamp)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Add Leave "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                Gson gson = new Gson();

                                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                                // Success hands the listener a copy of the full response; failure
                                // reports "add-trainer-leave/".
                                listener.onLeaveAdded(brdo);
                            }
                            else {
                                listener.onRequestFailed("add-trainer-leave/");
                            }
                        } catch (Exception e) {
                            listener.onRequestFailed("add-trainer-leave/");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        listener.onRequestFailed("add-trainer-leave/");
                    }
                });
    }

    /**
     * Logs the trainer out on the server using the stored user and trainer ids; no local state is
     * changed here, and the listener decides what follows.
     */
    public void autoLogoutTrainer(){
        trainerService.autoLogoutTrainer(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                AppPrefs.getInstance().getString("TRAINER_ID","0"))
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Auto Logout Trainer "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                Gson gson = new Gson();

                                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                                // onLogoutSuccess gets a JSON copy of the full response, not just
                                // its data.
                                listener.onLogoutSuccess(brdo);
                            }
                            else {
                                listener.onRequestFailed("logout-trainer/");
                            }
                        } catch (Exception e) {
                            listener.onRequestFailed("logout-trainer/");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        listener.onRequestFailed("logout-trainer/");
                    }
                });
    }

    /**
     * Loads the batches for the stored trainer user id and converts the data to a BatchListDO for
     * the listener.
     */
    public void loadBatchList(){
        trainerService.getBatchList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"))
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Batch List "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                Gson gson = new Gson();

                                // As with the leave list, the data is read back from JSON into the
                                // typed BatchListDO; data of a shape that does not fit throws and
                                // is reported as "batch-listing/".
                                BatchListDO bldo = gson.fromJson(gson.toJson(response.body().getData()), BatchListDO.class);
                                listener.onBatchListLoaded(bldo);
                            }
                            else {
                                listener.onRequestFailed("batch-listing/");
                            }
                        } catch (Exception e) {
                            listener.onRequestFailed("batch-listing/");
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        listener.onRequestFailed("batch-listing/");
                    }
                });
    }

    /**
     * planId and mode are strings but pageNo is an int. All three are passed as given.
     */
    public void getAssignedClientPlans(String planId, String mode, int pageNo){
        // Success posts the data as an AssignPlanClientListDO event; errors go through CommonUtils
        // with activityName.
        trainerService.getAssignClientPlanList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                planId, mode, pageNo)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            // A null body throws on getStatus, and the catch reports it as an API
                            // error.
                            if (response.body().getStatus().equals("success")) {
                                CommonUtils.postSuccessEvent(AssignPlanClientListDO.class, response.body().getData());
                            }
                            else {
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, appContext, true);
                    }
                });
    };


    /**
     * Values reach the server only through their positions in the service call below, after the
     * auth token, content type and trainer user id; the annotations here do not affect that call.
     */
    public void addAppointment(String userUniqueId, String appointmentTitle,
                               @Field("ToDoTask") String toDoTask,
                               @Field("AppointmentDate") String appointmentDate,
                               @Field("AppointmentStartTime") String appointmentStartTime,
                               @Field("AppointmentEndTime") String appointmentEndTime,
                               @Field("AppointmentStatus") String appointmentStatus,
                               String location,
                               @Field("RecordId") String appointmentRecordId,
                               @Field("StartTimeStamp") String startTimeStamp,
                               @Field("EndTimeStamp") String endTimeStamp){
        // The trainer's own id comes from TRAINER_USER_ID, with "0" when unset; userUniqueId is a
        // separate value supplied by the caller.
        trainerService.addAppointment(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                userUniqueId,
                appointmentTitle,
                toDoTask,
                appointmentDate,
                appointmentStartTime,
                appointmentEndTime,
                appointmentStatus,
                location,
                appointmentRecordId,
                startTimeStamp,
                endTimeStamp)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Add Appointment "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                // A "success" status with status_code "400" posts the whole
                                // response as a BaseResponseDO event; any other code posts the
                                // data as an IdResponseDO. E.g. status "success" with code "200"
                                // yields an IdResponseDO event.
                                if(response.body().getStatus_code().equalsIgnoreCase("400")){
                                    CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                                }
                                else{
                                    CommonUtils.postSuccessEvent(IdResponseDO.class, response.body().getData());
                                }

                            }
                            else {
                                // A non-success status both shows the server message as a toast
                                // and posts the error event.
                                CommonUtils.showErrorToast(appContext, response.body().getMessage());
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            // Inside the catch the body may be null, so it is checked before its
                            // message is shown.
                            if (response.body() != null) {
                                CommonUtils.showErrorToast(appContext, response.body().getMessage());
                            }
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, appContext, true);
                    }
                });

    };

    /**
     * pageNo is an int while logType is a string. The result arrives as a
     * TrainerCheckInDO event.
     */
    public void getTrainerCheckInList(String logType, int pageNo){
        trainerService.getTrainerCheckInList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                logType,
                pageNo)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            // Logging getData first means a null body throws here, and the catch
                            // reports it as an API error.
                            AppLog.logError("R:// api call res "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                // The page's raw data is posted as a TrainerCheckInDO event.
                                CommonUtils.postSuccessEvent(TrainerCheckInDO.class, response.body().getData());
                            }
                            else {
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                    }
                });
    }

    /**
     * followupType is sent before the trainer user id, unlike the other calls, where the id comes
     * first; success posts the full response as a BaseResponseDO event.
     */
    public void deleteFollowUp(String followupType, String followupTypeId){
        trainerService.deleteFollowUp(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                followupType,
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                followupTypeId)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            AppLog.logError("Delete follow Ups: "+response.body().getData());
                            if (response.body().getStatus().equals("success")) {
                                CommonUtils.postSuccessEvent(BaseResponseDO.class, response.body());
                            }
                            else {
                                CommonUtils.postErrorResponseWithContext(response.body(), activityName, AppApplication.appContext, true);
                            }
                        } catch (Exception e) {
                            CommonUtils.postApiErrorForClassWithContext(e.getLocalizedMessage(), activityName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        CommonUtils.postApiErrorForClassWithContext(t.getLocalizedMessage(), activityName, appContext, true);
                    }
                });

    };






    /**
     * Callback surface for the listener-based calls. onRequestFailed receives an endpoint name such as
     * "batch-listing/" rather than a server message.
     */
    public interface TrainerResultListener{
        void onDataReceived(BaseResponseDO data);
        void onTrainerLeaveListLoaded(TrainerLeaveListDO data);
        void onBatchListLoaded(BatchListDO data);
        void onResponseReceived(BaseResponseDO data);
        /**
         * Called with "trainer-leave-lists/", "cancel-trainer-leave/", "add-trainer-leave/",
         * "logout-trainer/" or "batch-listing/", depending on which method failed.
         */
        void onRequestFailed(String endpoint);
        /**
         * onLeaveAdded, onLeaveCancelled and onLogoutSuccess each receive a JSON copy of the full
         * response.
         */
        void onLeaveAdded(BaseResponseDO data);
        void onLeaveCancelled(BaseResponseDO data);
        void onLogoutSuccess(BaseResponseDO data);

    }
}
