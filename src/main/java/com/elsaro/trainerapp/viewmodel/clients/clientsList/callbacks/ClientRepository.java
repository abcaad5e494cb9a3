/*
 * Gateway for the client screens' network requests: each method builds a Retrofit Call through the
 * shared clientApi proxy, always passing CalculatorConstants.authToken and the form-urlencoded
 * content type first, fills trainer identifiers from AppPrefs where the endpoint needs them, and
 * enqueues the call with a callback class constructed with this repository. The method returns at
 * once and the request runs asynchronously; results arrive later as events posted by those
 * callbacks, which read className to tag errors. The context and several Call references are
 * static, so every instance shares them and the most recent constructor or loader overwrites them.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import retrofit2.Call;

public class ClientRepository {
    /**
     * Tag that the callbacks attach to error events; it comes from the context's class name or is
     * supplied directly by the second constructor.
     */
    public String className;
    public ClientCallback listener;
    /**
     * Static, so every constructor call replaces it for all instances; the subscription callbacks
     * read it directly rather than through a repository, so they report against the context of
     * whichever repository was constructed last.
     */
    public static Context context;
    /**
     * Held statically so the latest client-list request can be reached from outside; each call to
     * loadClientList replaces it.
     */
    public static Call<BaseResponseDO> clientListCall;
    /**
     * Reassigned on every loadGymClients call, so it refers only to the latest gym-client request.
     */
    public static Call<BaseResponseDO> gymClientCall;
    public static Call<BaseResponseDO> reportCall;
    public static Call<BaseResponseDO> sessionCall;
    public static Call<BaseResponseDO> weightCall;
    public static Call<BaseResponseDO> profileCall;
    /**
     * Reassigned on every loadExpiringPlans call.
     */
    public static Call<BaseResponseDO> expiringPlansCall;
    /**
     * Created once when the class is initialised; Retrofit builds an implementation of
     * ClientInterface whose methods return Call objects that run only when enqueued, and every
     * instance shares this proxy and its RetrofitClient configuration.
     */
    public static ClientInterface clientApi = RetrofitClient.getRetrofit().create(ClientInterface.class);

    /**
     * Result hooks, one per kind of outcome plus onError for a failure message; the listener field
     * is typed as this interface.
     */
    public interface ClientCallback {
        void onPhysioFormSaved(BaseResponseDO eventArgs);

        void onClientDeleted(BaseResponseDO eventArgs);

        void onExpiringPlansLoaded(ExpiringPlanClientListDO expiringPlanClientListDO);

        void onAppLinkSent(BaseResponseDO mBaseResponse);

        void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO eventArgs);

        void onCustomerFormLoaded(CustomerFormDetailsDO eventArgs);

        void onError(String error);

        void onClientEdited(BaseResponseDO eventArgs);

    }

    public ClientRepository(Context context) {
        // Writes the static field through this, so building a second repository changes the
        // context seen by every callback that reads ClientRepository.context.
        this.context = context;
        // Errors from this repository are attributed to the passed context's class; for an
        // activity this is its fully qualified class name.
        className = context.getClass().getName();
    }

    public void loadCategoryList() {

        // When no trainer id is stored, "0" is sent.
        Call<BaseResponseDO> call = clientApi.fetchCatgoryList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_ID", "0"));
        call.enqueue(new ClientTrainerCategoryListCallback(this));

    }

    public void checkIn(String clientId) {
        Call<BaseResponseDO> call = clientApi.getClientCheckIn(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId);
        call.enqueue(new ClientCheckInCallback(this));
    }

    public void checkOut(String clientId) {
        Call<BaseResponseDO> call = clientApi.getClientCheckOut(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, "");
        call.enqueue(new CheckoutCallback(this));
    }

    public void loadClientList(String trainerId, int pageNumber, String clientListFilter, String searchClient) {
        // The trainer id comes from the caller rather than from AppPrefs; the field is assigned
        // before enqueue so it already holds the running request.
        this.clientListCall = clientApi.getClientList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", trainerId, pageNumber, clientListFilter, searchClient);
        this.clientListCall.enqueue(new ClientsListCallback(this));
    }

    public void loadExpiringPlans(String startDate, String endDate, String classOrPrePackage, int pageSize, String query) {
        // Both the stored trainer id and trainer user id go ahead of the date range, falling back
        // to empty strings rather than "0" when absent.
        this.expiringPlansCall = clientApi.showExpiringPlanClientList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID", ""),
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""),
                startDate, endDate, classOrPrePackage, pageSize, query);
        this.expiringPlansCall.enqueue(new ExpiringPlanCallback(this));
    }

    public void getCardioAnalysis(String sinceDate, String toDate, String clientId) {
        // The API takes the client id before the dates, the reverse of this method's parameter
        // order; getWeightTrainingAnalysis and getRunningAnalysis reorder the same way.
        Call<BaseResponseDO> call = clientApi.getCardioReport(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, sinceDate, toDate);
        call.enqueue(new WorkoutReportCallback(this));
    }

    public void getWeightTrainingAnalysis(String sinceDate, String toDate, String clientId) {

        Call<BaseResponseDO> call = clientApi.getWoReport(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, sinceDate, toDate);
        // Same request shape as the cardio report, but the reply goes to WorkoutAnalysisCallback
        // instead of WorkoutReportCallback.
        call.enqueue(new WorkoutAnalysisCallback(this));
    }

    public void getRunningAnalysis(String sinceDate, String toDate, String clientId) {
        Call<BaseResponseDO> call = clientApi.getRunningReport(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, sinceDate, toDate);
        // The reply goes to WorkoutReportCallback2, a different callback class from the one the
        // cardio report uses.
        call.enqueue(new WorkoutReportCallback2(this));
    }

    /**
     * The int fields kpr1, kpr3, kpr5 and kpr10 are sent as strings; for example 12 becomes "12".
     */
    public void saveMeasurement(String customerUserId, int trainerId, String measurementId, String heightFeet,
           String heightInch, String weightKg, String heartRate, String bodyFat, String bloodPressure, String bust,
           String chest, String waist, String hips, String midway, String thighs, String knees, String calves,
           String upperArm, String forearm, String recordDate, String neck, String shoulder, String wrist,
           String upperAbdomen, String lowerAbdomen, String bmi, String bmr, String visceralFat, String subCutaneousFat,
           String bodyMetabolic, String muscleMass, String measureUnit, String weeklyImage, String extension,
           String deviationNote, int kpr1, int kpr3, int kpr5, int kpr10, String imageTwo, String imageTwoExtension,
           String imageThree, String imageThreeExtension, String excessWeight, String upperMeasurement,
           String middleMeasurement, String lowerMeasurement, String weightLoss, String cmsLoss) {
        // The argument order must match the ClientInterface declaration exactly; the trainer user
        // id is placed between muscleMass and measureUnit.
        Call<BaseResponseDO> call = clientApi.getClientAddMeasurement(
                CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, trainerId,
                measurementId,
                heightFeet,
                heightInch,
                weightKg,
                heartRate,
                bodyFat,
                bloodPressure,
                bust,
                chest,
                waist,
                hips,
                midway,
                thighs,
                knees,
                calves,
                upperArm,
                forearm,
                recordDate,
                neck,
                shoulder,
                wrist,
                upperAbdomen,
                lowerAbdomen,
                bmi,
                bmr,
                visceralFat,
                subCutaneousFat,
                bodyMetabolic,
                muscleMass,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                measureUnit,
                weeklyImage,
                extension,
                deviationNote,
                "" + kpr1,
                "" + kpr3,
                "" + kpr5,
                "" + kpr10,
                imageTwo,
                imageTwoExtension,
                imageThree,
                imageThreeExtension,
                excessWeight,
                upperMeasurement,
                middleMeasurement,
                lowerMeasurement,
                weightLoss,
                cmsLoss);
        // ClientAddMeasurementCallback handles the outcome, posting the response data as a
        // ClientAddMeasurementDO on success and only the status text on failure; trainerId is
        // passed to the API as the int it arrives as, unlike the kpr values.
        call.enqueue(new ClientAddMeasurementCallback(this));
    }

    public void loadGymClients(String searchList, int pageNumber, String clientListFilter, String mode, String clientType, String batchId) {
        // The stored trainer id is slotted between mode and clientType, so the API order differs
        // from this method's; "0" is sent when none is stored.
        this.gymClientCall = clientApi.getGymClient(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                searchList, pageNumber, clientListFilter, mode, AppPrefs.getInstance().getString("TRAINER_ID", "0"), clientType, batchId);
        this.gymClientCall.enqueue(new ClientGymListCallback(this));
    }

    public void loadPersonalTraining(String customerId) {
        // The stored trainer id follows the customer id and falls back to an empty string rather
        // than "0".
        Call<BaseResponseDO> call = clientApi.getPersonalTraining(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerId, AppPrefs.getInstance().getString("TRAINER_ID", ""), "");
        call.enqueue(new PersonalTrainingCallback(this));
    }

    /**
     * The API takes customerUserId before sessionId and response, which is not the order of this
     * method's parameters.
     */
    public void acceptOrRejectPtSession(String sessionId, String response, String customerUserId) {
        Call<BaseResponseDO> call = clientApi.acceptRejectPtSession(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, sessionId, response);
        // The reply goes to PersonalTrainingInfoCallback, not the PersonalTrainingCallback that
        // loadPersonalTraining uses.
        call.enqueue(new PersonalTrainingInfoCallback(this));
    }

    public void submitSessionRequest(String customerUserId, String subscriptionId, String serviceId, String sessionDate) {
        // The stored trainer id and trainer user id precede the customer, subscription, service
        // and date values; EventTrackingCallback handles the reply.
        Call<BaseResponseDO> call = clientApi.startSessionRequest(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_ID", ""),
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""), customerUserId,
                subscriptionId, serviceId, sessionDate);
        call.enqueue(new EventTrackingCallback(this));

    }

    public void loadPtSessionRequests(String subscriptionId, String customerUserId) {
        // The customer user id is sent before the subscription id, the reverse of the parameter
        // order, and the stored trainer id, defaulting to "0", comes last.
        Call<BaseResponseDO> call = clientApi.getRequestPTSessionList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerUserId, subscriptionId,
                AppPrefs.getInstance().getString("TRAINER_ID", "0"));
        call.enqueue(new RequestSessionListCallback(this));

    }

    /**
     * Parameters are passed on as measurement id, customer user id, log type, and then the trainer
     * id.
     */
    public void deleteWeight(String measurementId, String logType, String customerUserId) {
        Call<BaseResponseDO> call = clientApi.deleteWeight(CalculatorConstants.authToken, "application/x-www-form-urlencoded", measurementId, customerUserId, logType, AppPrefs.getInstance().getString("TRAINER_ID", "0"));
        call.enqueue(new BaseResponseEventCallback(this));
    }

    public void getMeasurements(String customerId, int pageNo) {
        // The stored trainer user id, not the trainer id, is appended after the page number,
        // defaulting to "0".
        Call<BaseResponseDO> call = clientApi.getClientShowMeasurement(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerId,
                pageNo, AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"));
        call.enqueue(new MeasurementListCallback(this));
    }

    public void loadProfile(String clientId) {
        // Both stored identifiers are appended after the client id, each defaulting to "0" when
        // absent.
        Call<BaseResponseDO> call = clientApi.getProfileInformation(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId, AppPrefs.getInstance().getString("TRAINER_ID", "0"), AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"));
        call.enqueue(new ClientProfileCallback(this));
    }

    public void deleteClient(String clientUserId) {
        // The stored trainer user id is sent before the client's user id.
        Call<BaseResponseDO> call = clientApi.deleteClient(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), clientUserId);
        call.enqueue(new DeleteAddedClientCallback(this));
    }

    public void editClientProfile(String customerUserId, String customerFirstName, String customerLastName,
                  String customerEmail, String customerMobile, String customerGender, String customerDob,
                  String timeStamp, String customerStreetAddr1, String customerStreetAddr2, String customerLandmark,
                  String customerCity, String customerState, String customerPincode, String customerCountry,
                  String customerEmergencyFirstName, String customerEmergencyLastName, String customerEmergencyPhoneNo,
                  String customerEmergencyEmail, String customerEmergencyRelation, String customerSourceOfPromo,
                  String customerEmploymentStatus, String customerOrganizationName, String motivationStatus,
                  String customerFitnessLevel, String customerHeight, String customerWeight, String customerGoal,
                  String rewardPoints) {
        // The stored trainer id and trainer user id are prepended and every remaining argument
        // follows this method's own parameter order, so a profile field added here must be added
        // at the same position in ClientInterface.
        Call<BaseResponseDO> call = clientApi.editClientProfile(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_ID", ""), AppPrefs.getInstance().getString("TRAINER_USER_ID", ""), customerUserId,
                customerFirstName,
                customerLastName,
                customerEmail,
                customerMobile,
                customerGender,
                customerDob,
                timeStamp,
                customerStreetAddr1,
                customerStreetAddr2,
                customerLandmark,
                customerCity,
                customerState,
                customerPincode, customerCountry,
                customerEmergencyFirstName,
                customerEmergencyLastName,
                customerEmergencyPhoneNo,
                customerEmergencyEmail,
                customerEmergencyRelation,
                customerSourceOfPromo,
                customerEmploymentStatus,
                customerOrganizationName,
                motivationStatus,
                customerFitnessLevel,
                customerHeight,
                customerWeight, customerGoal, rewardPoints);
        call.enqueue(new ClientProfileEditCallback(this));
    }

    /**
     * The API receives customerUserId before type, the reverse of this method's parameter order.
     */
    public void notifyClient(Context context, String type, String customerUserId, String planId) {
        // The explicit context argument, which hides the static field, is what
        // NotificationCallback receives, so its toast and error reports use the caller's context.
        Call<BaseResponseDO> call = clientApi.notifyClient(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                customerUserId, type, planId);
        call.enqueue(new NotificationCallback(this, context));
    }

    /**
     * Lets the caller choose the error tag instead of deriving it from the context's class; the
     * static context is still overwritten for all instances.
     */
    public ClientRepository(Context context, String className) {
        this.context = context;
        this.className = className;
    }

}
