/*
 * Sends the trainer's diet-plan requests and hands each reply to a per-request callback built with
 * this object. Each method passes the auth token from CalculatorConstants and a form-encoded
 * content type string. Many also pass the trainer's user id from AppPrefs, which defaults to "0"
 * when unset. Every method enqueues its call, so replies arrive asynchronously through one shared
 * Retrofit interface. The className field tags the events that DietPlanResponseCallback2 posts.
 * The public listener field holds a DietPlanCallback, the interface that names the result methods.
 */
package com.elsaro.trainerapp.viewmodel.trainer.requests;

import android.content.Context;

import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerDietPlanInterface;

import java.util.Date;

import retrofit2.Call;

public class TrainerDietPlanBO {

    /**
     * Replaced on every loadTrainerDietPlans call. An earlier call is not cancelled here.
     */
    public static Call<BaseResponseDO> dietPlanListCall;
    /**
     * Set by loadDietItemList in the same way, so it holds only the newest item-list call.
     */
    public static Call<BaseResponseDO> dietItemListCall;
    /**
     * Built once when the class loads, so RetrofitClient.getRetrofit() must work before
     * TrainerDietPlanBO is first used. All instances share it.
     */
    public static TrainerDietPlanInterface dietPlanApi = RetrofitClient.getRetrofit().create(TrainerDietPlanInterface.class);
    /**
     * The one-argument constructor sets this to the context's fully qualified class name. The
     * two-argument constructor takes it as given.
     */
    public String className;
    /**
     * No constructor sets this, so it stays null until a caller assigns it.
     */
    public DietPlanCallback listener;

    public TrainerDietPlanBO(Context context) {
        className = context.getClass().getName();
    }

    /**
     * Stores className as given, so events can be tagged with a name other than the context's
     * class.
     */
    public TrainerDietPlanBO(Context context, String className) {
        this.className = className;
    }


    /**
     * Sends a note for one plan day for a customer on the given date. Unlike many requests here,
     * it sends no trainer user id. AddDayMealNotesCallback receives the reply.
     */
    public void addDayNote(String dietPlanId, String dayId, String note, String customerUserId, String date) {
        dietPlanApi.addDayNote(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                dietPlanId, dayId, note, customerUserId, date)
                .enqueue(new AddDayMealNotesCallback(this));
    }


    /**
     * Sends the plan id and the makeRequest value together with the trainer user id and the
     * trainer id. Both ids are read from AppPrefs with "0" as the default.
     */
    public void requestDietPlan(String makeRequest, String dietPlanId) {
        dietPlanApi.requestDietPlan(
                CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                 AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                dietPlanId,
                makeRequest
        ).enqueue(new RequestPlanPublicCallback(this));
    }


    /**
     * Fetches food categories for the trainer. DietCategoryCallback receives the reply.
     */
    public void loadFoodCategories() {
        dietPlanApi.getFetchCategory(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))
                .enqueue(new DietCategoryCallback(this));
    }

    /**
     * Sends only the token and the content type. MealUnitsCallback receives the reply.
     */
    public void loadMealItemUnits() {
        dietPlanApi.getMealItemUnit(CalculatorConstants.authToken, "application/x-www-form-urlencoded")
                .enqueue(new MealUnitsCallback(this));
    }

    /**
     * Fetches one page of diet items for a plan, filtered by the search text and category and
     * ordered by sortBy and sortDate. pageNo is sent as an int.
     */
    public void loadDietItemList(String dietPlanId, int pageNo, String searchStr, String category, String sortBy, String sortDate) {
        dietItemListCall = dietPlanApi.showDietItemList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), dietPlanId, pageNo, searchStr, category,
                sortBy, sortDate);
        // The call is stored in the static field before it is enqueued, which replaces any earlier
        // item-list call.
        dietItemListCall.enqueue(new DietItemListCallback(this));

    }

    /**
     * Chooses the endpoint by customerId. A non-empty id loads the customer's assigned meals;
     * otherwise the plan's own meal list is loaded. Each branch drops the other's arguments: the
     * customer branch ignores dietPlanId, filterType and planType, and the plan branch ignores
     * customerId, categoryId and date.
     */
    public void loadDietPlanMeals(String dietPlanId, String customerId, String mealCategoryId, String categoryId, String date, String filterType, String planType) {
        Call<BaseResponseDO> call;

        // Null and "" both count as no customer.
        if (customerId != null && !customerId.equals("")) {
            // The first date sent is always today, formatted yyyy-MM-dd. The date argument goes
            // separately as the last value.
            call = dietPlanApi.assignClientDietPlanList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    customerId, CommonUtils.formatDate(new Date(), "yyyy-MM-dd"),
                    mealCategoryId, categoryId, date);
        } else {
            call = dietPlanApi.showDietPlanMealList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    dietPlanId, mealCategoryId, filterType, planType);
        }

        call.enqueue(new DietPlanMealsCallback(this));
    }

    /**
     * All ids, the date and both filter values are forwarded unchanged, including a null or empty
     * customerId.
     */
    public void loadDietPlanDays(String dietPlanId, String customerId, String date, String filterType, String planType) {
        dietPlanApi.getDietPlanDaysList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                dietPlanId, customerId, date, filterType, planType)
                .enqueue(new DietPlanDaysCallback(this));
    }


    /**
     * Assigns a plan to one customer for dietDays from startDate within a batch. The trainer's
     * user id is inserted between the plan id and the day count.
     */
    public void assignClientDietPlan(String customerUserId, String dietPlanId, String dietDays, String startDate, String batchId) {
        dietPlanApi.assignClientDietPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, dietPlanId,
                        AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), dietDays, startDate, batchId)
                .enqueue(new DietPlanResponseCallback(this));
    }


    /**
     * Calls the same interface method as the customer branch of loadDietPlanMeals. Here dayId and
     * logDate fill the two slots after today's date, showDietPlan goes last, and
     * AssignDietPlanCallback receives the reply.
     */
    public void assignDietPlanToClients(String customerUserId, String logDate, String dayId, String showDietPlan) {
        dietPlanApi.assignClientDietPlanList(
                        CalculatorConstants.authToken,
                        "application/x-www-form-urlencoded",
                        customerUserId,
                        CommonUtils.formatDate(new Date(), "yyyy-MM-dd"),
                        dayId,
                        logDate,
                        showDietPlan)
                .enqueue(new AssignDietPlanCallback(this));
    }

    /**
     * Adds a food to a meal. The values go out in the interface's order, not the parameter order:
     * itemName comes ahead of quantity, and fatsInGms ahead of carbsInGms.
     */
    public void addFoodToPlan(String mealId, String masterItemId, String calories, String quantity, String quantityUnits, String proteinsInGms, String carbsInGms, String fatsInGms, String fibersInGms, String primarySource, String isVeg, String quantityInMl, String quantityInGms, String itemName, String itemId, String dietCategoryId, String foodSubType, String parentItemId, String customerId) {
        AppLog.logFatal("R:// Add food in plan CID = " + customerId);
        Call<BaseResponseDO> call;

        // Check if customerId is non-null and valid
        if (customerId != null && !customerId.equals("")) {
            call = dietPlanApi.addFoodItemInCustomPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                    mealId, masterItemId, itemName, quantity, quantityUnits, calories, proteinsInGms, fatsInGms, carbsInGms, fibersInGms, primarySource, isVeg, quantityInMl, quantityInGms, itemId, dietCategoryId, foodSubType, parentItemId, customerId, "1");
        } else {
            call = dietPlanApi.addFoodItemInPlan(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                    mealId, masterItemId, itemName, quantity, quantityUnits, calories, proteinsInGms, fatsInGms, carbsInGms, fibersInGms, primarySource, isVeg, quantityInMl, quantityInGms, itemId, dietCategoryId, foodSubType, parentItemId, "1");
        }

        call.enqueue(new AddMealItemCallback(this));
    }

    public void copyDietPlan(String toDietId, String fromDietId, String fromMealId, String toDayId, String fromDayId, String toCustomerUserId, String copyFrom) {
        // Copies a meal or day between plans, days or customers, with copyFrom sent as the last
        // value. Each id is printed to standard output before the call is enqueued.
        Call<BaseResponseDO> call = dietPlanApi.copyDietPlan(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                toDietId, fromDietId, fromMealId, toDayId, fromDayId, toCustomerUserId, copyFrom);
        System.out.println("DIET PLAN ID : " + toDietId);
        System.out.println("COPY PLAN ID : " + fromDietId);
        System.out.println("COPY MEAL ID : " + fromMealId);
        System.out.println("DAY ID : " + toDayId);
        System.out.println("COPY FROM DAY ID : " + fromDayId);
        System.out.println("TO CUSTOMER USER ID : " + toCustomerUserId);
        System.out.println("COPY FROM : " + copyFrom);
        System.out.println("TRAINER USER ID : " + AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"));
        // BaseResponseCallback receives the reply.
        call.enqueue(new BaseResponseCallback(this));
    }


    public void deleteFoodItem(String foodItemId) {
        // Deletes one food item. The trainer's user id follows the item id, and
        // DeleteFoodItemCallback receives the reply.
        dietPlanApi.deleteFoodItem(CalculatorConstants.authToken, "application/x-www-form-urlencoded", foodItemId,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))
                .enqueue(new DeleteFoodItemCallback(this));
    }


    // With a customer id a single meal or food entry is removed, otherwise the whole plan.
    public void deleteMealOrFood( String itemId, String mode, String userId) {
        Call<BaseResponseDO> call;
        if (userId != null && !userId.equals("")) {
            // mode is compared to "meal" ignoring case, so "MEAL" removes a meal schedule and any
            // other value removes a food. A null mode throws here.
            call = mode.equalsIgnoreCase("meal") ?
                    dietPlanApi.deleteMealSchedule(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                            AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), itemId, userId) :
                    dietPlanApi.deleteFood(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                            AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), itemId, userId);
        }else{
            // In this branch, mode is forwarded as is to the plan-delete endpoint, and no trainer
            // user id is sent.
            call = dietPlanApi.getDeletDietPlan(
                    CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded",
                    itemId,mode);
            System.out.println("DELETE WORKOUT PLAN ID : " + itemId);
            System.out.println("MODE : " + mode);
            System.out.println("CUSTOMER ID : " + userId);
        }
        // Both branches report through DietPlanResponseCallback2, which posts events tagged with
        // className.
        call.enqueue(new DietPlanResponseCallback2(this));
    }


    public void loadTrainerDietPlans(String searchPlan, int pageNo) {
        TrainerDietPlanInterface trainerService = TrainerDietPlanBO.dietPlanApi;
        // The search text and the int page number are sent. The call is kept in the static
        // field so it stays reachable after enqueue.
        dietPlanListCall = trainerService.getTrainerDietPlanList(
                CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                searchPlan,
                pageNo
        );
        // DietPlanListCallback receives the reply.
        dietPlanListCall.enqueue(new DietPlanListCallback(this));
    }


    /**
     * Creates a food or recipe item for a customer, along with an image and its extension. In the
     * call, isRecipe goes right after dietCategoryId, ahead of prepTime, notes and the two links,
     * unlike the parameter list.
     */
    public void addFoodItemApi(String customerUserId, String itemId, String itemName, String foodType, String foodSubType, String quantity, String quantityUnits, String calories, String proteinsInGms, String fatsInGms,String carbsInGms, String fibersInGms, String primarySource, String quantityInGms, String quantityInMl, String dietCategoryId, String prepTime, String notes, String videoLink, String pdfLink, String isRecipe, String image, String extension) {
        dietPlanApi.addFoodItemAPI(
                CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                customerUserId,
                itemId,
                itemName,
                foodType,
                foodSubType,
                quantity,
                quantityUnits,
                calories,
                proteinsInGms,
                fatsInGms,
                carbsInGms,
                fibersInGms,
                primarySource,
                quantityInGms,
                quantityInMl,
                dietCategoryId,
                isRecipe,
                prepTime,
                notes,
                videoLink,
                pdfLink,
                image,
                extension
        ).enqueue(new AddRecipeCallback(this));
    }

    /**
     * Result methods for diet-plan requests: one per loaded data type, several success methods
     * that receive a BaseResponseDO, and onRequestFailed, which takes a string naming the
     * endpoint.
     */
    public interface DietPlanCallback{

        void onDietPlanDaysLoaded(DietPlanDaysDO response);

        void onMealItemUnitsLoaded(MealItemUnitsDO data);

        void onAssignSucceeded(BaseResponseDO data);

        void onRequestFailed(String endpoint);

        void onRequestSucceeded(BaseResponseDO data);

        void onMealItemCreated(CreateMealItemDO data);

        void onCopySucceeded(BaseResponseDO data);

        void onCategoriesLoaded(DietCategoryDO response);

        void onDietItemsLoaded(DietItemListDO data);

        void onDeleteSucceeded(BaseResponseDO data);
    }

}
