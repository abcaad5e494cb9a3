/*
 * Starts the trainer's workout-related HTTP requests on one Retrofit interface shared by every
 * instance. Each method reads the current auth token from CalculatorConstants and uses a
 * form-urlencoded content type; addCustomExercise uses multipart instead. Many methods also read
 * the trainer user id from AppPrefs. Each then enqueues a request-specific callback that receives
 * this instance, so results go back through the public listener and contextClassName fields.
 * Several methods choose between two endpoints depending on whether a plan or set id is empty. A
 * few calls are kept in static fields, so the latest request of those kinds can be reached from
 * anywhere.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerWorkoutInterface;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TrainerWorkoutBo {

    /**
     * Result sink that the callback objects can reach through the public listener field. Assign it
     * before starting requests whose callbacks report to it.
     */
    public interface TrainerWorkoutListener {
        void onSetsLoaded(ExerciseSetsDO sets);
        void onSetAdded(com.elsaro.trainerapp.model.trainer.workout.AddSetDO add);
        void onDeleted(com.elsaro.trainerapp.network.response.BaseResponseDO del);
        void onUpdated(com.elsaro.trainerapp.network.response.BaseResponseDO res);
        void onSuccess(com.elsaro.trainerapp.network.response.BaseResponseDO res);
        void onError(String msg);

        void onBodyPartCategoryExercises(BodyPartCategoryExerciseListDO cat);
    }

    /**
     * Declares no methods, so a host set through setHost can only be identified or stored, not
     * called.
     */
    public interface ViewHost {
    }

    /**
     * Static call handles are shared by all instances, and each new request of that kind
     * overwrites the previous reference. Only the most recent call is held.
     */
    public static retrofit2.Call<BaseResponseDO> workoutPlanListCall;

    /**
     * Created once when the class loads, from the Retrofit instance that RetrofitClient returns.
     */
    public static TrainerWorkoutInterface api = RetrofitClient.getRetrofit().create(TrainerWorkoutInterface.class);
    public static retrofit2.Call<BaseResponseDO> exerciseSearchCall;
    public static retrofit2.Call<BaseResponseDO> customExerciseCall;
    public static retrofit2.Call<BaseResponseDO> pendingCall;

    public TrainerWorkoutListener listener;
    public ViewHost host;
    /**
     * Callbacks such as CustomExerciseListCallback use this to tag the API errors they post, so
     * errors can be routed to the screen that started the request.
     */
    public String contextClassName;

    /**
     * Static and overwritten by every constructor call, so it always holds the context of the most
     * recently created instance.
     */
    public static android.content.Context appContext;

    public TrainerWorkoutBo(android.content.Context context) {
        TrainerWorkoutBo.appContext = context;
        this.contextClassName = context.getClass().getName();
    }

    public void setHost(ViewHost host) {
        this.host = host;
    }

    public void getBodyPartCategoryExercise() {
        // The token is read on every call rather than cached, so a token updated after
        // construction takes effect on the next request.
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        // When the preference is missing, the value "0" is sent.
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        String currentTrainerId = AppPrefs.getInstance().getString("TRAINER_ID", "0");
        api.getBodyPartCategoryExercise(token, content, trainerUserId, currentTrainerId)
                .enqueue(new BodyPartCategoryCallback(this));
    }

    public void getWeightTimeRoundUnit() {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        api.getWeightTimeRoundUnit(token, content).enqueue(new WeightTimeRoundCallback(this));
    }

    /**
     * Only one request is sent. With a null or empty workoutPlanId, the general search is enqueued
     * and includes categoryId. With a value such as "12", the custom-plan search replaces it: it
     * sends the plan id and drops categoryId. Either way the enqueued call is stored in
     * exerciseSearchCall.
     */
    public void searchExercises(String search, String categoryId, String filter, int page, String bodyPartId, String filterType, String workoutPlanId) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        exerciseSearchCall = api.getSearchExerciseList(token, content, trainerUserId, search, categoryId, filter, page, bodyPartId, filterType);
        if (workoutPlanId != null && !workoutPlanId.equals("")) {
            exerciseSearchCall = api.searchExercisesForCustomPlan(token, content, workoutPlanId, trainerUserId, search, filter, page, bodyPartId, filterType);
        }
        exerciseSearchCall.enqueue(new ExerciseSearchCallback(this));
    }

    /**
     * setId only selects the endpoint and is never sent; planDayId is the only id in the request.
     * A non-empty setId uses getSetInfo, and null or "" uses getWorkoutSetInfo.
     */
    public void getSetInfo(String planDayId, String setId) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        retrofit2.Call<BaseResponseDO> call = (setId != null && !setId.equals(""))
                ? api.getSetInfo(token, content, planDayId)
                : api.getWorkoutSetInfo(token, content, planDayId);
        call.enqueue(new ExerciseSetsCallback(this));
    }

    /**
     * Positional arguments must follow the order of the interface method's parameters, because all
     * values are Strings and a swap would still compile.
     */
    public void addSet(String exerciseId, String reps, String weight, String weightType, String time, String timeType,
                       String rounds, String roundType, String planId, String restType, String restTime, String distance,
                       String distanceType, String description, String muscle, String muscleCategory, String timeOp, String pauseType) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");

        // With a null or empty planId, the set goes to addWorkoutPlanSet without a plan id.
        // Otherwise addSet is used with planId inserted after the trainer user id.
        retrofit2.Call<BaseResponseDO> call =
                (planId == null || planId.equals(""))
                        ? api.addWorkoutPlanSet(token, content, trainerUserId, exerciseId, reps, weight, weightType, time, timeType, rounds, roundType, restType, restTime, distance, distanceType, description, muscle, muscleCategory, timeOp, pauseType)
                        : api.addSet(token, content, trainerUserId, planId, exerciseId, reps, weight, weightType, time, timeType, rounds, roundType, restType, restTime, distance, distanceType, description, muscle, muscleCategory, timeOp, pauseType);

        call.enqueue(new AddSetCallback(this));
    }

    /**
     * The branch is the reverse of addSet's: a non-empty planId selects deleteSet, and null or ""
     * selects workoutDeleteSet. Only setId is sent either way.
     */
    public void deleteSet(String setId, String planId) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        retrofit2.Call<com.elsaro.trainerapp.network.response.BaseResponseDO> call =
                (planId != null && !planId.equals(""))
                        ? api.deleteSet(token, content, setId)
                        : api.workoutDeleteSet(token, content, setId);
        call.enqueue(new DeleteSetCallback(this));
    }

    public void addNotes(String notes, String workoutPlanId, String daysCount, String customerUserId) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        api.addNotes(token, content, notes, workoutPlanId, daysCount, customerUserId)
                .enqueue(new AddNoteCallback(this));
    }

    public void deleteExercise(String customerWorkoutId, String customerUserId) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        // The arguments go to the API in swapped order: customerUserId first, then customerWorkoutId.
        api.removeExercise(token, content, customerUserId, customerWorkoutId)
                .enqueue(new SimpleResponseCallback2(this));
    }

    /**
     * Loads goals and levels for the trainer stored under TRAINER_USER_ID, "0" if unset.
     */
    public void getLevelGoalForPlan() {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.getLevelGoalForPlan(token, content, trainerUserId).enqueue(new GoalLevelWorkoutPlanCallback(this));
    }

    /**
     * canAutoPlay is sent exactly as the caller passes it, so its textual form has to be what the
     * server expects.
     */
    public void autoPlayExercise(String customerUserId, String workoutPlanId, String daysCount, String canAutoPlay) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        api.autoPlayExercise(token, content, customerUserId, workoutPlanId, daysCount, canAutoPlay)
                .enqueue(new AutoPlayExerciseCallback(this));
    }

    /**
     * The call is stored in the static workoutPlanListCall before being enqueued. This lets code
     * elsewhere reach the request currently in flight, for example to cancel it while the user
     * keeps typing a search.
     */
    public void getTrainerWorkoutPlanList(String searchPlan, int page) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        workoutPlanListCall = api.getTrainerWorkoutPlanList(token, content, trainerUserId, searchPlan, page);
        workoutPlanListCall.enqueue(new TrainerWorkoutListCallback(this));
    }

    /**
     * type is passed along with planId unchanged; this method does no local checking or branching
     * on it.
     */
    public void deleteWorkoutPlan(String planId, String type) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        api.getDeletWorkoutPlan(token, content, planId, type).enqueue(new BaseResponseSimpleCallback(this));
    }

    /**
     * typeId, name and type are forwarded unchanged together with the trainer user id.
     */
    public void addGoalLevel(String typeId, String name, String type) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.addGoalLevel(token, content, trainerUserId, typeId, name, type)
                .enqueue(new AddGoalLevelCallback(this));
    }

    public void deleteGoalLevel(String typeId, String type) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        api.deleteGoalLevel(token, content, typeId, type).enqueue(new DeleteGoalLevelCallback(this));
    }

    /**
     * startDate and workoutDays are forwarded as the caller formats them; no conversion happens
     * here.
     */
    public void assignWorkoutPlan(String customerUserId, String workoutPlanId, String workoutDays, String startDate, String batchId) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.getTrainerAssignWorkoutPlan(token, content, trainerUserId, customerUserId, workoutPlanId, workoutDays, startDate, batchId)
                .enqueue(new WorkoutOptionResponseCallback(this));
    }

    /**
     * The parameter named content is a form value, so the header value goes in contentType to
     * avoid hiding it. Mixing the two would send the form value as the Content-Type header.
     */
    public void copyWorkoutPlanDay(String type, String content, String planId, String planDayId, String newPlanId, String dayName, String newPlanName) {
        String token = CalculatorConstants.authToken;
        String contentType = "application/x-www-form-urlencoded";
        String trainerUserId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.copyWorkoutPlanDay(token, contentType, trainerUserId, type, content, planId, planDayId, newPlanId, dayName, newPlanName)
                .enqueue(new BaseResponseDataCallback(this));
    }

    public void addTrainerWorkoutExercise(String clientId, String exerciseId, String reps, String weight, String weightType, String time, String timeType, String rounds, String roundType, String restTime, String restType, String distance, String distanceType, String description, String planId, String dayId, String timeOp, String exerciseName) {
        String token = CalculatorConstants.authToken;
        String content = "application/x-www-form-urlencoded";
        // A non-empty planId targets the custom-plan endpoint, which sends planId and dayId and
        // drops clientId. Otherwise the client endpoint sends clientId and drops planId and dayId.
        retrofit2.Call<com.elsaro.trainerapp.network.response.BaseResponseDO> addExerciseCall = (planId != null && !planId.equals(""))
                ? api.addTrainerWorkoutExerciseInCustomPlan(token, content, planId, exerciseId, reps, weight, weightType, time, timeType, rounds, roundType, restTime, restType, distance, distanceType, description, dayId, timeOp, exerciseName)
                : api.addTrainerWorkoutExercise(token, content, clientId, exerciseId, reps, weight, weightType, time, timeType, rounds, roundType, restTime, restType, distance, distanceType, description, timeOp, exerciseName);
        addExerciseCall.enqueue(new AddExerciseInfoCallback(this));
    }

    /**
     * Builds a multipart upload: each text argument becomes its own part, and multipartFile goes
     * along as the file part. Every String argument must be non-null, because OkHttp's
     * RequestBody.create reads the string's bytes.
     */
    public void addCustomExercise(String name, String bodyPartId, String categoryTypeId, String exerciseFilter, String description, String tips, String instructions, String image, String extension, String exerciseId, String videoLink, String videoThumbnail, String isSingleExercise, MultipartBody.Part multipartFile, String thirdPartyVideoLink) {
        String token = CalculatorConstants.authToken;
        String contentType = "multipart/form-data";

        String userId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");

        RequestBody userBody = RequestBody.create(MediaType.parse(contentType), userId);
        RequestBody nameBody = RequestBody.create(MediaType.parse(contentType), name);
        RequestBody bodyPartBody = RequestBody.create(MediaType.parse(contentType), bodyPartId);
        RequestBody categoryBody = RequestBody.create(MediaType.parse(contentType), categoryTypeId);
        RequestBody filterBody = RequestBody.create(MediaType.parse(contentType), exerciseFilter);
        RequestBody descriptionBody = RequestBody.create(MediaType.parse(contentType), description);
        RequestBody tipsBody = RequestBody.create(MediaType.parse(contentType), tips);
        RequestBody instructionsBody = RequestBody.create(MediaType.parse(contentType), instructions);
        RequestBody imageBody = RequestBody.create(MediaType.parse(contentType), image);
        RequestBody extensionBody = RequestBody.create(MediaType.parse(contentType), extension);
        RequestBody exerciseIdBody = RequestBody.create(MediaType.parse(contentType), exerciseId);
        RequestBody videoBody = RequestBody.create(MediaType.parse(contentType), videoLink);
        RequestBody videoThumbBody = RequestBody.create(MediaType.parse(contentType), videoThumbnail);
        // ThumbnailExtension is always ".jpg" whatever the extension argument says; that argument
        // is sent only as "Extension".
        RequestBody jpgExtBody = RequestBody.create(MediaType.parse(contentType), ".jpg");
        RequestBody singleExerciseBody = RequestBody.create(MediaType.parse(contentType), isSingleExercise);
        RequestBody thirdPartyVideoBody = RequestBody.create(MediaType.parse(contentType), thirdPartyVideoLink);

        // The map keys are the form field names sent to the server. Because this is a HashMap,
        // parts are sent in hash order, not insertion order.
        HashMap<String, RequestBody> formMap = new HashMap<>();
        formMap.put("TrainerUserId", userBody);
        formMap.put("ExerciseName", nameBody);
        formMap.put("BodyPartId", bodyPartBody);
        formMap.put("CategoryTypeId", categoryBody);
        formMap.put("ExerciseFilter", filterBody);
        formMap.put("Description", descriptionBody);
        formMap.put("Tips", tipsBody);
        formMap.put("Instructions", instructionsBody);
        formMap.put("Image", imageBody);
        formMap.put("Extension", extensionBody);
        formMap.put("ExerciseId", exerciseIdBody);
        formMap.put("VideoLink", videoBody);
        formMap.put("VideoThumbnail", videoThumbBody);
        formMap.put("ThumbnailExtension", jpgExtBody);
        formMap.put("IsSingleExercise", singleExerciseBody);
        formMap.put("ThirdPartyVideoLink", thirdPartyVideoBody);

        // The global flag is set before the request is sent, so it stays true even if the upload
        // later fails.
        AppApplication.canAddNotes = true;

        // Kept in the static customExerciseCall so the latest upload can be reached from elsewhere
        // while it runs.
        customExerciseCall = api.addCustomizeExercise(token, formMap, multipartFile);
        customExerciseCall.enqueue(new UploadVideoCallback(this));
    }

}
