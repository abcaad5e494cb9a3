/*
 * Shows a searchable, category-filtered, paged list of food items and recipes, and lets the user
 * add, edit, assign and delete them through bottom sheets and TrainerDietPlanBO requests. onCreate
 * binds the views, starts the unit, category and first-page fetches, and wires the search box, the
 * adapter callbacks and the scroll pager. Results come back through the DietPlanCallback methods,
 * which update shared fields such as dietList, count, pageNumber and index. Fields like type,
 * index and the edit flags are set before a request and read when its response arrives, so they
 * must be set first. The static TrainerDietPlanBO.dietItemListCall is cleared on a list result or
 * on any failure, and the pager only fetches while it is null.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.TedPermission;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.diet.adapter.DietAdapter;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.FoodEntrySheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddFoodItemCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;

/**
 * Lists food items and recipes with search, category filter, paging, add, edit and delete.
 */
public class FoodItemListActivity extends AppCompatActivity implements View.OnClickListener, TrainerDietPlanBO.DietPlanCallback, FoodEntrySheet.FoodSaveListener, AddFoodBottomSheet.FoodAddListener, SelectOptionBottomSheet.OptionSelectListener {

    public static final int INITIAL_INDEX = 0;
    public LinearLayout contentLayout;
    public ImageButton backButton;
    public ImageView filterImage;
    public NestedScrollView nestedScrollView;
    public TextView headerText;
    public TextInputLayout textInputLayout;
    public EditText searchEdit;
    public RecyclerView foodRecyclerView;
    public SpinKitView progress;
    public TextView emptyText;
    public ImageView addImage;
    public RelativeLayout mainFilterRelative;
    public TextView selectedCategoryText;
    public TextView resetButton;
    public SelectOptionBottomSheet categorySheet;
    public DietCategoryDO dietCategory;
    public MealItemUnitsDO mealItemUnits;
    public DietList selectedDietObj;
    /**
     * Row position shared by the assign tap, the delete tap and saveFoodEntry, and read later by
     * onMealItemCreated and onAssignSucceeded to find the row to change.
     */
    public int index;
    public LinearLayoutManager linearLayoutManager;
    public DietAdapter foodAdapter;
    /**
     * Last list response; onAssignSucceeded writes the decremented total back into it.
     */
    public DietItemListDO dietItemList;
    /**
     * Category filter sent with each list request; the reset button puts it back to the empty
     * string.
     */
    public String categoryId = "";
    public boolean isFilterApplied = false;
    /**
     * Set when the filter icon is tapped before categories have loaded, so onCategoriesLoaded
     * opens the sheet once they arrive.
     */
    public boolean openCategoySheet = false;
    public String mealId = "";
    public String deleteItemId = "";
    public boolean isShowRecipe = false;
    public String searchString = "";
    /**
     * Page 1 replaces the rows in onDietItemsLoaded, and later pages are appended.
     */
    public int pageNumber = 1;
    /**
     * Server total parsed from the list response; the pager stops once the adapter holds this many
     * rows.
     */
    public int count = 0;
    public ArrayList<DietList> dietList = new ArrayList<>();
    public String customerId = "";
    public String parentId = "";
    /**
     * Recipe flag passed by saveRecipe to addFoodItemApi.
     */
    public String isRecipe = "1";
    /**
     * Either "foodItem" or "recipe", set by the save methods and read by the success handlers to
     * choose the message wording.
     */
    public String type = "";
    public boolean isRecipeEdit = false;
    public boolean isItemEdit = false;

    /**
     * Static entry point for deleting a master item, used by the adapter's delete tap and by the
     * failure retry. requireNonNull throws before any progress dialog is shown, and the request
     * uses the constructor that also takes the activity's class name.
     */
    public static void deleteMasterMealItem(FoodItemListActivity activity, String itemId) {
        Objects.requireNonNull(activity);
        CommonUtils.showProgress(activity);
        TrainerDietPlanBO bo = new TrainerDietPlanBO(activity, activity.getClass().getName());
        bo.listener = activity;
        bo.deleteFoodItem(itemId);
    }

    /**
     * Forwards a food entry from FoodEntrySheet to saveFood. mealItemId and meal are not passed
     * on, and rowPosition is only stored.
     */
    @Override
    public void saveFoodEntry(
            String sessionId, String itemId, String cal, String qty,
            String unit, String prot, String carb, String fat, String fiber,
            String mealItemId, String masterItemId, int rowPosition, int meal, String source,
            String isVeg, String qtyInMl, String qtyInGms, String itemName,
            String categoryId, String subType) {
        // The row position, passed through the sheet as its day number, is kept in index, which
        // onMealItemCreated later uses to mark a row as logged.
        index = rowPosition;
        saveFood(sessionId, itemId, cal, qty, unit, prot, carb, fat,
                fiber, masterItemId, source, isVeg, qtyInMl, qtyInGms, itemName,
                categoryId, subType);
    }

    /**
     * Saves a new or edited recipe from the sheet through addFoodItemApi, with an empty first
     * argument and isRecipe as the recipe flag. type and isRecipeEdit are set before the call
     * because the success handlers read them to word the message.
     */
    @Override
    public void saveRecipe(
            String itemId, String itemName, String foodType, String foodSubType, String quantity,
            String quantityUnits, String calories, String protein, String fats, String carbs,
            String fibers, String primarySource, String quantityInGms, String quantityInMl,
            String categoryId, String prepTime, String notes, String videoLink, String pdfLink,
            String image, String extension) {
        type = "recipe";
        CommonUtils.showProgress(this);
        TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
        bo.listener = this;
        // A non-empty item id marks this as an edit, which chooses the "updated" wording in the
        // success message.
        isRecipeEdit = !itemId.equals("");
        bo.addFoodItemApi(
                "", itemId, itemName, foodType, foodSubType, quantity, quantityUnits, calories, protein,
                fats, carbs, fibers, primarySource, quantityInGms, quantityInMl,
                categoryId, prepTime, notes, videoLink, pdfLink, isRecipe, image, extension);
    }

    /**
     * Adds a food entry to a plan, scoped by parentId and customerId from the intent. It does not
     * set isItemEdit, so the message uses whatever value that flag holds; the success and failure
     * handlers reset it to false.
     */
    public final void saveFood(
            String sessionId, String itemId, String cal, String qty, String unit,
            String prot, String carb, String fat, String fiber, String masterItemId,
            String source, String isVeg, String qtyInMl, String qtyInGms,
            String itemName, String categoryId, String subType) {
        type = "foodItem";
        CommonUtils.showProgress(this);
        TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
        bo.listener = this;
        bo.addFoodToPlan(
                sessionId, masterItemId, cal, qty, unit, prot, carb, fat, fiber,
                source, isVeg, qtyInMl, qtyInGms, itemName,
                itemId, categoryId, subType, parentId, customerId);
    }

    /**
     * Stores the units used by every add and edit sheet. A null response is stored as null, so the
     * next add or edit tap fetches them again.
     */
    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
        CommonUtils.dismissProgress(this);
        try {
            mealItemUnits = response;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows no progress dialog of its own, although onCategoriesLoaded still dismisses one.
     */
    public final void fetchDietCategories() {
        TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
        bo.listener = this;
        bo.loadFoodCategories();
    }

    /**
     * Loads one page of the list with the inline spinner instead of the progress dialog. Callers
     * pass the current fields, so the page, search, meal and category always travel together.
     */
    public final void fetchDietItems(int page, String query, String mealId, String categoryId) {
        CommonUtils.hideViews(emptyText);
        CommonUtils.showViews(progress);
        TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
        bo.listener = this;
        // Cancel a still running list request before starting the next one
        Call<BaseResponseDO> pendingCall = TrainerDietPlanBO.dietItemListCall;
        if (pendingCall != null) {
            pendingCall.cancel();
            // Clearing the shared slot lets the pager treat the list as idle until the new request
            // is tracked.
            TrainerDietPlanBO.dietItemListCall = null;
        }
        // customerId comes from the intent and is an empty string when none was given.
        bo.loadDietItemList(customerId, page, query, mealId, categoryId, "");
    }

    public final void fetchMealUnits() {
        TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
        bo.listener = this;
        bo.loadMealItemUnits();
    }

    /**
     * Shows a snackbar whose RETRY repeats the failed request, chosen by the endpoint path. An
     * endpoint not listed gives a RETRY that does nothing. It clears the list-call slot so the
     * pager can fire again and resets isItemEdit, but it leaves isRecipeEdit as it was.
     */
    @Override
    public void onRequestFailed(String endpoint) {
        isItemEdit = false;
        TrainerDietPlanBO.dietItemListCall = null;
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showSnackbarWithAction(contentLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> {
                if (endpoint.equalsIgnoreCase("meal-units/")) {
                    fetchMealUnits();
                } else if (endpoint.equalsIgnoreCase("diet-item-listing/")) {
                    // Retries the current pageNumber; a failed scroll load has already incremented
                    // it, so page 3 failing retries page 3.
                    fetchDietItems(pageNumber, searchString, mealId, categoryId);
                } else if (endpoint.equalsIgnoreCase("delete-master-meal-items/")) {
                    // deleteItemId was stored by the adapter's delete tap before the first
                    // attempt.
                    deleteMasterMealItem(FoodItemListActivity.this, deleteItemId);
                } else if (endpoint.equalsIgnoreCase("fetch-diet-category/")) {
                    fetchDietCategories();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemCreated(CreateMealItemDO response) {
        CommonUtils.dismissProgress(this);
        try {
            String message = "";
            // type comes from the save method that ran last.
            if (type.equalsIgnoreCase("foodItem")) {
                message = isItemEdit ? "Food item has been updated successfully" : "Food item added successfully.";
            } else {
                message = isRecipeEdit ? "Recipe has been updated successfully" : "Recipe added successfully.";
            }
            // The flags are reset so the next plain add is not worded as an update.
            isItemEdit = false;
            isRecipeEdit = false;
            // index is the row last set through saveFoodEntry or by tapping assign, so the wrong
            // row gets marked if index is stale. With an empty list, get throws and the catch
            // below suppresses the success toast too.
            dietList.get(index).setIsLogged("1");
            foodAdapter.notifyItemChanged(index);
            CommonUtils.showMessageToast(this, message);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Removes the assigned row, using the index set by the assign tap.
     */
    @Override
    public void onAssignSucceeded(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            dietList.remove(index);
            foodAdapter.notifyDataSetChanged();
            // Keeps the total in step with the list so the pager's itemCount < count check still
            // holds. For example, with 20 of 20 loaded, the list and the total both become 19.
            count--;
            dietItemList.setTotalCount(String.valueOf(count));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the categories and, if a filter tap is waiting, opens the sheet. An empty result
     * refetches and keeps the flag set, so the sheet opens only once a non-empty list arrives. A
     * null category list inside the response throws, and the catch below handles it.
     */
    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategory) {
        CommonUtils.dismissProgress(this);
        try {
            this.dietCategory = dietCategory;
            if (openCategoySheet) {
                if (dietCategory == null || dietCategory.getDietCategory().size() <= 0) {
                    openCategoySheet = true;
                    fetchDietCategories();
                } else {
                    openCategoySheet = false;
                    categorySheet = SelectOptionBottomSheet.newDietCategories("filterFoodCategory", this.dietCategory);
                    categorySheet.show(getSupportFragmentManager(), "");
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the chosen category, clears the rows and reloads from page 1 with the current search
     * text kept.
     */
    @Override
    public void onOptionSelected(String name, String id, String imageUrl, String extra, int position) {
        try {
            categoryId = id;
            selectedCategoryText.setText("Selected Category " + name);
            dietList.clear();
            foodAdapter.notifyDataSetChanged();
            pageNumber = 1;
            fetchDietItems(pageNumber, searchString, mealId, categoryId);
            // Set after the fetch starts, but still before its response is handled, so
            // onDietItemsLoaded shows the filter-applied icon and banner.
            isFilterApplied = true;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addFoodImg:
                // Until the first units response arrives, or if units are loaded but empty, the
                // tap only refetches them and the user must tap again.
                if (mealItemUnits != null && mealItemUnits.getMealUnits() != null && mealItemUnits.getMealUnits().size() > 0) {
                    CommonUtils.showConfirmDialogWithOptions(
                            this, "", "Select an Option", "Add Food", "Add Recipe",
                            (dialog, which) -> {
                                // The positive button is the "Add Food" choice; any other
                                // button opens the recipe form.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // A new food item starts from an empty DietList with the
                                    // "foodList" form type.
                                    ArrayList<MealItemUnitsDO.MealUnit> mealUnits = mealItemUnits.getMealUnits();
                                    ArrayList<MealItemUnitsDO.PrimarySource> primarySources = mealItemUnits.getPrimarySource();
                                    DietList dietItem = new DietList();
                                    DietCategoryDO category = dietCategory;
                                    DialogFragment sheet = FoodEntrySheet.newInstance(
                                            mealUnits, primarySources, "add", "foodList", category, dietItem);
                                    sheet.setCancelable(false);
                                    sheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                                } else {
                                    // Any other dialog button opens the recipe form, again with an
                                    // empty DietList.
                                    DialogFragment sheet = FoodEntrySheet.newInstance(
                                            mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(),
                                            "add", "showRecipe", dietCategory, new DietList());
                                    sheet.setCancelable(false);
                                    sheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                                }
                            }, true, true);
                } else {
                    fetchMealUnits();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.filterImg:
                // Same check as onCategoriesLoaded: without categories, it fetches them and lets
                // the callback open the sheet.
                if (dietCategory == null || dietCategory.getDietCategory().size() <= 0) {
                    openCategoySheet = true;
                    fetchDietCategories();
                } else {
                    openCategoySheet = false;
                    categorySheet = SelectOptionBottomSheet.newDietCategories("filterFoodCategory", dietCategory);
                    categorySheet.show(getSupportFragmentManager(), "");
                }
                break;
            // Clears only the category filter; the search text is kept for the reload.
            case R.id.dietResetFilter:
                isFilterApplied = false;
                dietList.clear();
                foodAdapter.notifyDataSetChanged();
                categoryId = "";
                pageNumber = 1;
                fetchDietItems(pageNumber, searchString, mealId, categoryId);
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the screen, reads the intent and starts the first fetches. The search box, list and
     * controls are hidden until the first list response shows them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        if (AppApplication.isLiveBuild) {
            // FLAG_SECURE on the window keeps the screen out of screenshots and non-secure
            // displays, and it is applied only to live builds so debug builds can still be captured.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_food_item_list);
        try {
            contentLayout = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            filterImage = findViewById(R.id.filterImg);
            nestedScrollView = findViewById(R.id.scrollView);
            headerText = findViewById(R.id.formTitleTV_id);
            textInputLayout = findViewById(R.id.foodSearchInputLayout);
            searchEdit = findViewById(R.id.dietFoodSearchEdit);
            foodRecyclerView = findViewById(R.id.dietFoodRecycler);
            progress = findViewById(R.id.loadMore);
            emptyText = findViewById(R.id.noDataLbl);
            addImage = findViewById(R.id.addFoodImg);
            mainFilterRelative = findViewById(R.id.filterLayout);
            selectedCategoryText = findViewById(R.id.dietFilterCategoryText);
            resetButton = findViewById(R.id.dietResetFilter);
            backButton.setOnClickListener(this);
            addImage.setOnClickListener(this);
            filterImage.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            CommonUtils.applyFontLight(this, headerText, resetButton);
            CommonUtils.applyFontRegular(this, selectedCategoryText);
            CommonUtils.hideViews(textInputLayout, foodRecyclerView, progress, emptyText, addImage, mainFilterRelative, filterImage);
            // Units and categories are requested up front so the add, edit and filter taps usually
            // find them ready.
            fetchMealUnits();
            fetchDietCategories();
            // A missing or empty mealId both become the empty string.
            if (getIntent().getStringExtra("mealId") == null || getIntent().getStringExtra("mealId").equalsIgnoreCase("")) {
                mealId = "";
            } else {
                mealId = getIntent().getStringExtra("mealId");
            }
            String selectedDate = "";
            if (getIntent().getStringExtra("recordDate") == null || getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                selectedDate = CommonUtils.formatDate(new Date(), "YYYY/MM/dd");
            } else {
                selectedDate = getIntent().getStringExtra("recordDate");
            }
            // Missing parentId and customerUserId extras become empty strings before they are sent
            // with requests.
            parentId = getIntent().getStringExtra("parentId");
            if (parentId == null) {
                parentId = "";
            }
            customerId = getIntent().getStringExtra("customerUserId");
            if (customerId == null) {
                customerId = "";
            }
            // This first fetch runs only after mealId, parentId and customerId have been read, so
            // it is scoped like every later one.
            fetchDietItems(pageNumber, searchString, mealId, categoryId);
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // One character triggers nothing; two or more, or clearing the box, reloads
                    // page 1. For example, typing "a" sends nothing, "ap" fetches, deleting back
                    // to "a" keeps the "ap" results, and clearing to "" fetches the unfiltered
                    // list.
                    if (s.length() >= 2) {
                        dietList.clear();
                        foodAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchString = String.valueOf(s);
                        fetchDietItems(pageNumber, searchString, mealId, categoryId);
                    } else if (s.length() == 0) {
                        dietList.clear();
                        foodAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchString = String.valueOf(s);
                        fetchDietItems(pageNumber, searchString, mealId, categoryId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The adapter reports row actions through ShareSender: assign through
            // sendWorkoutDetails, delete through sendProgress and edit through sendDietPlan. The
            // other methods are left empty.
            foodAdapter = new DietAdapter(this, mealId, dietList, new ShareSender() {
                @Override
                public void sendWorkoutDetails(Context context, String id, String action, String type, String name, String category, String sets, String reps, String duration, String imageUrl, String rest, String weight, boolean isAssign, int position, int mealIndex) {
                    if (isAssign) {
                        // The assign sheet gets its data through these static fields, all set
                        // before show. dayNumber carries the row position, which comes back as
                        // rowPosition in saveFoodEntry.
                        index = position;
                        DietList selectedItem = dietList.get(position);
                        AddFoodBottomSheet.dietItem = selectedItem;
                        AddFoodBottomSheet.sessionId = id;
                        AddFoodBottomSheet.dayNumber = position;
                        AddFoodBottomSheet.mealNumber = mealIndex;
                        AddFoodBottomSheet.sourceType = "food";
                        new AddFoodBottomSheet().show(getSupportFragmentManager(), "FILTER_SHEET");
                    }
                }

                @Override
                public void sendProgress(Context context, String id, int position, int total) {
                    // Stores the row and id so a failed delete can be retried through
                    // onRequestFailed.
                    index = position;
                    deleteItemId = id;
                    deleteMasterMealItem(FoodItemListActivity.this, id);
                }

                @Override
                public void sendDietPlan(Context context, String id, DietList dietItem) {
                    String formType;
                    selectedDietObj = dietItem;
                    // An item whose isRecipe is "1" opens the recipe form; anything else, null
                    // included, opens the food form.
                    if (dietItem.getIsRecipe() != null && dietItem.getIsRecipe().equalsIgnoreCase("1")) {
                        formType = "showRecipe";
                    } else {
                        formType = "foodList";
                    }
                    // Every sheet below, the permission listener's too, needs the units; until
                    // they have arrived the tap only fetches them.
                    if (mealItemUnits == null) {
                        fetchMealUnits();
                        return;
                    }
                    // Food items open in "edit" mode with the tapped item preloaded.
                    if (formType.equalsIgnoreCase("foodList")) {
                        ArrayList<MealItemUnitsDO.MealUnit> mealUnits = mealItemUnits.getMealUnits();
                        ArrayList<MealItemUnitsDO.PrimarySource> primarySources = mealItemUnits.getPrimarySource();
                        DietCategoryDO category = dietCategory;
                        DialogFragment sheet = FoodEntrySheet.newInstance(mealUnits, primarySources, "edit", formType, category, dietItem);
                        sheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                    } else if (isShowRecipe) {
                        ArrayList<MealItemUnitsDO.MealUnit> mealUnits = mealItemUnits.getMealUnits();
                        ArrayList<MealItemUnitsDO.PrimarySource> primarySources = mealItemUnits.getPrimarySource();
                        DietCategoryDO category = dietCategory;
                        DialogFragment sheet = FoodEntrySheet.newInstance(mealUnits, primarySources, formType, "showRecipe", category, dietItem);
                        sheet.setCancelable(false);
                        sheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                    } else {
                        // Otherwise, a recipe edit first asks for image and camera permissions
                        // through TedPermission, and FoodItemPermissionListener receives the
                        // result.
                        FoodItemPermissionListener listener = new FoodItemPermissionListener(FoodItemListActivity.this);
                        // From API 33 on, Android grants gallery access through READ_MEDIA_IMAGES
                        // instead of READ_EXTERNAL_STORAGE, so the requested permission set
                        // depends on the SDK level.
                        if (Build.VERSION.SDK_INT >= 33) {
                            TedPermission.Builder builder = TedPermission.with(FoodItemListActivity.this);
                            builder.setPermissionListener(listener);
                            builder.setDeniedTitle("Permission denied");
                            builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                            builder.setGotoSettingButtonText("Go To Settings");
                            builder.setPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"});
                            builder.check();
                        } else {
                            TedPermission.Builder builder = TedPermission.with(FoodItemListActivity.this);
                            builder.setPermissionListener(listener);
                            builder.setDeniedTitle("Permission denied");
                            builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                            builder.setGotoSettingButtonText("Go To Settings");
                            builder.setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
                            builder.check();
                        }
                    }
                }

                // These ShareSender callbacks are not used by this screen.
                @Override
                public void sendWorkout(Context context, String name, String desc, String id, String imageUrl, String duration, String weight, int sets, int reps) {
                }

                @Override
                public void sendMessage(Context context, String message) {
                }

                @Override
                public void sendSchedule(Context context, String date, int position, String planId) {
                }

                @Override
                public void sendContact(Context context, String id, String action, String name, String userId, String gender) {
                }
            });
            foodRecyclerView.setAdapter(foodAdapter);
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            foodRecyclerView.setLayoutManager(linearLayoutManager);
            foodRecyclerView.setHasFixedSize(true);
            // With nested scrolling off, the NestedScrollView does the scrolling, so paging is
            // driven by its scroll listener and not by the RecyclerView.
            foodRecyclerView.setNestedScrollingEnabled(false);
            // Load the next page once scrolled down to the end of the content
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldX, int oldY) {
                    // Goes on only when scrolled to the bottom while moving down. For example,
                    // with a last child 3000 px tall in a 1000 px view, it fires only once scrollY
                    // is at least 2000 and greater than oldY.
                    View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    if (child == null || scrollY < child.getMeasuredHeight() - scrollView.getMeasuredHeight() || scrollY <= oldY) {
                        return;
                    }
                    int childCount = linearLayoutManager.getChildCount();
                    int itemCount = linearLayoutManager.getItemCount();
                    int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    // Fetches the next page only while fewer rows than the server total are loaded
                    // and no list request is tracked in the shared slot. For example, with 20 of
                    // 45 loaded, page 2 is requested.
                    if (itemCount < count && childCount + firstVisible >= itemCount && TrainerDietPlanBO.dietItemListCall == null) {
                        pageNumber++;
                        fetchDietItems(pageNumber, searchString, mealId, categoryId);
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles each list page: it clears the shared call slot, shows the controls, updates the
     * filter icon and banner, and fills or extends the list.
     */
    @Override
    public void onDietItemsLoaded(DietItemListDO response) {
        TrainerDietPlanBO.dietItemListCall = null;
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(progress);
        try {
            CommonUtils.showViews(headerText, textInputLayout, addImage, filterImage);
            dietItemList = response;
            // A total that is not a number throws here; the catch then leaves the views shown but
            // the rows unchanged.
            count = Integer.parseInt(response.getTotalCount());
            if (isFilterApplied) {
                filterImage.setImageResource(R.drawable.diet_filter_applied);
                CommonUtils.showViews(mainFilterRelative);
            } else {
                filterImage.setImageResource(R.drawable.diet_filter_none);
                CommonUtils.hideViews(mainFilterRelative);
            }
            // An empty first page shows the empty message. An empty later page adds nothing and
            // leaves the rows as they are.
            if (response.getDietList().size() == 0 && pageNumber == 1) {
                CommonUtils.hideViews(foodRecyclerView);
                CommonUtils.showViews(emptyText);
                emptyText.setText("No food item found.");
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(foodRecyclerView);
                // Page 1 replaces whatever rows are held, such as rows from an earlier attempt, so
                // a reload does not duplicate them.
                if (pageNumber == 1) {
                    dietList.clear();
                }
                dietList.addAll(response.getDietList());
                foodAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Runs after a save succeeds. It words the message from type and the edit flags, resets the
     * flags, and on Ok reloads from page 1 so the saved item shows in the list.
     */
    @Override
    public void onCopySucceeded(BaseResponseDO response) {
        CommonUtils.hideKeyboard(this, contentLayout);
        CommonUtils.dismissProgress(this);
        String message;
        if (type.equalsIgnoreCase("foodItem")) {
            message = isItemEdit ? "Food item has been updated successfully" : "Food item added successfully.";
        } else {
            message = isRecipeEdit ? "Recipe has been updated successfully" : "Recipe added successfully.";
        }
        isItemEdit = false;
        isRecipeEdit = false;
        try {
            CommonUtils.showConfirmDialog(this, message, "Successful", "Ok", "", (dialog, which) -> {
                dialog.dismiss();
                dietList.clear();
                foodAdapter.notifyDataSetChanged();
                pageNumber = 1;
                fetchDietItems(pageNumber, searchString, mealId, categoryId);
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Adds or updates a master food item by calling the API directly, with the trainer id from
     * prefs, defaulting to "0", and the customerId from the intent. A non-empty itemId marks an
     * update for the message wording. The trailing arguments are fixed constants.
     */
    @Override
    public void saveFood(
            String itemId, String itemName, String foodType, String foodSubType, String quantity,
            String quantityUnits, String calories, String protein, String fats, String carbs,
            String fibers, String primarySource, String quantityInGms, String quantityInMl,
            String categoryId) {
        type = "foodItem";
        CommonUtils.showProgress(this);
        TrainerDietPlanBO bo = new TrainerDietPlanBO(this);
        bo.listener = this;
        isItemEdit = !itemId.equals("");
        // bo, with this activity as its listener, is handed to AddFoodItemCallback to receive the
        // response.
        TrainerDietPlanBO.dietPlanApi.addFoodItemAPI(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), customerId, itemId, itemName,
                foodType, foodSubType, quantity, quantityUnits, calories, protein, fats, carbs, fibers, primarySource, quantityInGms,
                quantityInMl, categoryId, "0", "", "", "", "", "", "").enqueue(new AddFoodItemCallback(bo));
    }

    /**
     * These DietPlanCallback methods are required by the interface and do nothing here.
     */
    @Override
    public void onDietPlanDaysLoaded(DietPlanDaysDO response) {
    }

    @Override
    public void onRequestSucceeded(BaseResponseDO response) {
    }

    @Override
    public void onDeleteSucceeded(BaseResponseDO response) {
    }

    /**
     * Empty override of the Activity pointer-capture hook.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
