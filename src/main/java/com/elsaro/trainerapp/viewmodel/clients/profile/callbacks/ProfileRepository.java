/*
 * Starts client-profile network requests without returning their results. Each load, set or upload
 * method reads the auth token from CalculatorConstants, fixes the content type to form encoding,
 * and enqueues a ProfileInterface call with a callback built around this repository. The API proxy
 * and the Context are static, so every instance shares them, and so do callbacks such as
 * MedicalHistoryCallback2. Each constructor overwrites that Context.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.clients.profile.interfaces.ProfileInterface;

import java.util.List;

public class ProfileRepository {

    public String userId;

    /**
     * Callbacks are handed this repository, so they can reach the public listener field that the
     * caller sets.
     */
    public interface ProfileListener {
        void onStringListLoaded(List<String> stats);

        void onDietPlanAnalysisLoaded(DietPlanAnalysisDO data);

        void onError(String message);

        void onWorkoutVolumeLoaded(WorkoutVolumeGraphDO data);

        void onBaseResponse(BaseResponseDO data);
    }

    /**
     * Created once at class initialization from the shared Retrofit client and reused by every
     * request.
     */
    public static ProfileInterface profileApi = RetrofitClient.getRetrofit().create(ProfileInterface.class);
    /**
     * Static and replaced on each construction, so after several repositories are built, all
     * callbacks see the Context passed most recently. It stays null until the first construction.
     */
    public static Context appContext;

    public ProfileListener listener;

    public ProfileRepository(Context context) {
        appContext = context;
    }

    public ProfileRepository(Context context, String userId) {
        appContext = context;
        this.userId = userId;
    }

    public void loadDietPlanAnalysis(String customerUserId, String startDate, String endDate) {
        profileApi.dietPlanAnalysis(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, startDate, endDate).enqueue(new DietPlanAnalysisCallback(this));
    }

    /**
     * Arguments are reordered for the interface, which takes customer id, log type and category id
     * in that sequence.
     */
    public void loadCategoryWiseStats(String categoryId, String logType, String customerUserId, String filterStartDate, String filterEndDate) {
        profileApi.getCategoryWiseDetailedStats(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, logType, categoryId,filterStartDate,filterEndDate).enqueue(new CategoryStatsCallback(this));
    }

    public void loadDetailedStats(String bodyPartId, String logType, String customerUserId, String filterStartDate, String filterEndDate) {
        profileApi.getDetailedStats(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, bodyPartId, logType,filterStartDate, filterEndDate).enqueue(new DetailedStatsCallback(this));
    }

    public void loadDetailedWorkoutStats(String statType, String logType, String customerUserId, String filterStartDate, String filterEndDate) {
        profileApi.getDetailedWOStats(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, statType, logType,filterStartDate, filterEndDate).enqueue(new WorkoutStatsCallback(this));
    }

    /**
     * Reads the trainer id under "TRAINER_ID", while the uploads read "TRAINER_USER_ID"; a missing
     * preference sends "0".
     */
    public void setTargetSteps(String customerUserId, String stepsTarget) {
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_ID", "0");
        profileApi.setTargetSteps(CalculatorConstants.authToken, "application/x-www-form-urlencoded", trainerUserId, customerUserId, stepsTarget).enqueue(new ErrorLogCallback(this));
    }

    /**
     * For an extension of ".jpg" the server receives "jpg". An empty extension throws
     * StringIndexOutOfBoundsException before any request is enqueued.
     */
    public void uploadCoverPic(String coverPic, String extension) {
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // the extension is sent without its first character
        profileApi.uploadCoverPic(CalculatorConstants.authToken, "application/x-www-form-urlencoded", coverPic, extension.substring(1), trainerUserId).enqueue(new ReportingCallback(this));
    }

    /**
     * Trims the extension the same way as the cover upload, but sends to uploadPic, and
     * ErrorToastCallback handles the result.
     */
    public void uploadTrainerPic(String profilePic, String extension) {
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        profileApi.uploadPic(CalculatorConstants.authToken, "application/x-www-form-urlencoded", profilePic, extension.substring(1), trainerUserId).enqueue(new ErrorToastCallback(this));
    }

    /**
     * Uses the given customer id instead of a stored trainer id. The extension still loses its
     * first character, so ".png" becomes "png".
     */
    public void uploadClientPic(String profilePic, String extension, String customerUserId) {
        profileApi.uploadClientPic(CalculatorConstants.authToken, "application/x-www-form-urlencoded", profilePic, extension.substring(1), customerUserId).enqueue(new UploadCallback(this));
    }
}
