/*
 * Shows a paged recipe list with search, load-on-scroll and an add flow that opens a food-entry
 * bottom sheet. Startup fires three separate requests: a recipe page, meal units and categories.
 * Each request goes through a new TrainerDietPlanBO whose listener is this activity, so every
 * result returns to a callback below. Pages are appended to the shared recipes list, and page 1
 * replaces it. The add button needs permission first, and the sheet needs both units and
 * categories, so pendingFilterSheet defers opening it until a missing load finishes. A saved
 * recipe triggers onCopySucceeded, which reloads from page 1.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import com.android.tools.r8.StringOps;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.diet.adapter.RecipeAdapter;
import com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.FoodEntrySheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyRecipesActivity extends AppCompatActivity implements View.OnClickListener, TrainerDietPlanBO.DietPlanCallback, FoodEntrySheet.FoodSaveListener {

    public ImageButton backButton;
    public TextView titleView;
    public Button addButton;
    public EditText searchEditText;
    public NestedScrollView scrollView;
    public RecyclerView recipeRecycler;
    public TextView emptyView;
    public SpinKitView loader;

    public RecipeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public DietItemListDO dietItemList;
    public MealItemUnitsDO mealItemUnits;
    public DietCategoryDO dietCategory;
    public DietList dietList;
    public FoodEntrySheet filterSheet;

    /**
     * Sent unchanged as the recipe type in every saveRecipe call.
     */
    public String recipeType = "1";
    /**
     * Set to "add" by the add button. The permission callback reads it to choose between a blank
     * DietList and dietList.
     */
    public String action = "";

    /**
     * Becomes true only in the permission callback. After that, add taps skip the permission
     * request.
     */
    public boolean permissionGranted = false;
    /**
     * Derived in saveRecipe from whether itemId is empty, read by onCopySucceeded to choose the
     * toast text, then reset there.
     */
    public boolean isUpdating = false;

    public String searchQuery = "";
    /**
     * Not assigned in this class, so every loadRecipes call here sends an empty type and cuisine
     * filter.
     */
    public String typeFilter = "";
    public String cuisineFilter = "";

    /**
     * Index removed by onAssignSucceeded. Apart from its initial 0, it is not assigned in this
     * class.
     */
    public int selectedPosition = 0;
    /**
     * One-based page sent to loadRecipes. It resets to 1 on search and reload and grows by one per
     * scroll-triggered page.
     */
    public int pageNumber = 1;
    /**
     * Total reported by the server, not the number held in recipes. Paging stops once the loaded
     * rows reach it.
     */
    public int totalCount = 0;

    /**
     * Passed to the adapter at creation. Each change made here is followed by
     * notifyDataSetChanged.
     */
    public ArrayList<DietList> recipes = new ArrayList<>();

    // Set when the sheet should open as soon as the missing data has loaded
    public boolean pendingFilterSheet = false;

    // Set while a further page requested on scroll is still loading
    private boolean isLoadingPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window on live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_my_recipes);
        try {
            RelativeLayout headerContainer = findViewById(R.id.headerContainer);
            backButton = findViewById(R.id.backButton);
            titleView = findViewById(R.id.titleView);
            addButton = findViewById(R.id.addButton);
            searchEditText = findViewById(R.id.searchEditText);
            scrollView = findViewById(R.id.scrollView);
            recipeRecycler = findViewById(R.id.itemRecycler);
            emptyView = findViewById(R.id.emptyView);
            loader = findViewById(R.id.loader);
            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
            titleView.setText("Recipes");
            titleView.setGravity(Gravity.CENTER);
            CommonUtils.applyFontLight(this, titleView, addButton);
            CommonUtils.applyFontRegular(this, emptyView);
            // Starts the first page, units and categories requests before the adapter is built.
            // Results come back through onDietItemsLoaded, onMealItemUnitsLoaded and
            // onCategoriesLoaded.
            loadRecipes(pageNumber, searchQuery, cuisineFilter, typeFilter);
            loadMealUnits();
            loadCategories();
            // The listener declares no methods, so this empty anonymous class is all the adapter
            // gets.
            adapter = new RecipeAdapter(MyRecipesActivity.this, recipes, new DietItemListener() {
            });
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recipeRecycler.setLayoutManager(layoutManager);
            // The NestedScrollView does the scrolling, so the end of the list is detected on its
            // scroll events below rather than on the RecyclerView's.
            recipeRecycler.setNestedScrollingEnabled(false);
            recipeRecycler.setHasFixedSize(true);
            recipeRecycler.setAdapter(adapter);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page when scrolling down near the end of the list
                    if (StringOps.getChildFromEnd(nestedScrollView, -1) != null && scrollY >= StringOps.getChildHeightFromEnd(nestedScrollView, -1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        // Needs both conditions: fewer rows than the server total, and the last
                        // row on screen. For example, with totalCount 25 and 20 rows loaded, page
                        // 2 is requested. At 25 rows no further page is asked for.
                        if (!isLoadingPage && totalItemCount < totalCount && visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Guards against repeat scroll events asking for the same page again.
                            // It is cleared in onDietItemsLoaded, onError and onRequestFailed.
                            isLoadingPage = true;
                            // The page number advances when the request is sent, not when it
                            // succeeds.
                            pageNumber = pageNumber + 1;
                            loadRecipes(pageNumber, searchQuery, cuisineFilter, typeFilter);
                        }
                    }
                }
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A single character sends nothing and leaves the previous results on screen.
                    // Example: typing "c" sends nothing, "ch" loads page 1 for "ch", deleting back
                    // to "c" keeps the "ch" rows, and clearing to "" reloads without a search
                    // term.
                    if (s.length() >= 2) {
                        // Clears the old rows at once so results for the earlier term are not
                        // mixed with the new ones.
                        recipes.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = String.valueOf(s);
                        loadRecipes(pageNumber, searchQuery, cuisineFilter, typeFilter);
                    } else if (s.length() == 0) {
                        recipes.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = "";
                        loadRecipes(pageNumber, searchQuery, cuisineFilter, typeFilter);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged, which can leave the screen partly wired.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void loadRecipes(int pageNumber, String searchQuery, String cuisineFilter, String typeFilter) {
        // The loader is hidden again only in onDietItemsLoaded.
        CommonUtils.showViews(loader);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(MyRecipesActivity.this);
        trainerDietPlanBO.listener = MyRecipesActivity.this;
        // Cancel a list request that is still running
        if (TrainerDietPlanBO.dietItemListCall != null) {
            // dietItemListCall is static, so this new instance can cancel a call started by an
            // earlier one. A fresh search therefore replaces a page request still running, and the
            // reverse. onDietItemsLoaded sets it back to null.
            TrainerDietPlanBO.dietItemListCall.cancel();
            TrainerDietPlanBO.dietItemListCall = null;
        }
        // The empty first argument and the trailing "1" are sent unchanged on every list request.
        trainerDietPlanBO.loadDietItemList("", pageNumber, searchQuery, cuisineFilter, typeFilter, "1");
    }

    public final void loadMealUnits() {
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(MyRecipesActivity.this);
        trainerDietPlanBO.listener = MyRecipesActivity.this;
        trainerDietPlanBO.loadMealItemUnits();
    }

    public final void loadCategories() {
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(MyRecipesActivity.this);
        trainerDietPlanBO.listener = MyRecipesActivity.this;
        trainerDietPlanBO.loadFoodCategories();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means onError and onSuccessEvent
        // receive only events posted while the activity is started.
        EventBus.getDefault().register(MyRecipesActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(MyRecipesActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog so it does not outlive the activity.
        CommonUtils.dismissProgress(this);
    }

    /**
     * Releases the paging guard so a later scroll can request a page again.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        isLoadingPage = false;
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) {
        CommonUtils.dismissProgress(this);
        try {
            mealItemUnits = mealItemUnitsDO;
            // Opens the sheet deferred by onClick or the permission callback, passing whatever
            // dietCategory holds now. The flag is cleared afterwards so a later units load does
            // not reopen it.
            if (pendingFilterSheet) {
                filterSheet = FoodEntrySheet.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), action, "showRecipe", dietCategory, new DietList());
                filterSheet.setCancelable(false);
                filterSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                pendingFilterSheet = false;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {
        // The call has finished, so the next loadRecipes has nothing to cancel.
        TrainerDietPlanBO.dietItemListCall = null;
        isLoadingPage = false;
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(loader);
        try {
            dietItemList = dietItemListDO;
            // A non-numeric total throws here. The catch below then leaves the list unchanged,
            // while the loader is already hidden.
            totalCount = Integer.parseInt(dietItemListDO.getTotalCount());
            // An empty later page falls to the else branch and adds nothing. Example: an empty
            // page 3 keeps the rows from pages 1 and 2 and leaves the empty view hidden.
            if (dietItemList.getDietList().size() == 0 && pageNumber == 1) {
                CommonUtils.hideViews(recipeRecycler);
                CommonUtils.showViews(emptyView);
                emptyView.setText("No recipes found");
            } else {
                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(recipeRecycler);
                // Page 1 replaces the list, which covers the first load as well as search and
                // reload results.
                if (pageNumber == 1) {
                    this.recipes.clear();
                }
                this.recipes.addAll(dietItemListDO.getDietList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestSucceeded(BaseResponseDO baseResponseDO) {
    }

    /**
     * Uses mealItemUnits without a null check. onClick defers to this path only when units are
     * loaded and categories are not.
     */
    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategoryDO) {
        CommonUtils.dismissProgress(this);
        try {
            dietCategory = dietCategoryDO;
            if (pendingFilterSheet) {
                filterSheet = FoodEntrySheet.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), action, "showRecipe", dietCategory, new DietList());
                filterSheet.setCancelable(false);
                filterSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                pendingFilterSheet = false;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietPlanDaysLoaded(DietPlanDaysDO dietPlanDaysDO) {
    }

    /**
     * Removes the row at selectedPosition and keeps totalCount in step, so the paging check in the
     * scroll listener still compares like with like. Example: total 25 with 20 loaded becomes 24
     * with 19, and page 2 is still requested. An out-of-range index or a null dietItemList throws
     * and is only logged.
     */
    @Override
    public void onAssignSucceeded(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            recipes.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            totalCount = totalCount - 1;
            dietItemList.setTotalCount(String.valueOf(totalCount));
            if (recipes.size() > 0) {
                CommonUtils.showViews(recipeRecycler);
                CommonUtils.hideViews(emptyView);
            } else {
                CommonUtils.hideViews(recipeRecycler);
                CommonUtils.showViews(emptyView);
                emptyView.setText("No recipe found.");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDeleteSucceeded(BaseResponseDO baseResponseDO) {
    }

    /**
     * Shows a toast chosen by isUpdating, then drops the search term and reloads from page 1. The
     * text in the search box is left as it is.
     */
    @Override
    public void onCopySucceeded(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showMessageToast(this, isUpdating ? "Recipe has been updated successfully" : "Recipe added successfully");
            recipes.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            searchQuery = "";
            loadRecipes(pageNumber, searchQuery, cuisineFilter, typeFilter);
            // Reset only after the toast has read it.
            isUpdating = false;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemCreated(CreateMealItemDO createMealItemDO) {
    }

    /**
     * Only releases the paging guard. The message is not shown, and the loader stays as it is.
     */
    @Override
    public void onRequestFailed(String message) {
        isLoadingPage = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.addButton) {
            // Set before the permission check so the permission callback also sees "add".
            action = "add";
            if (permissionGranted) {
                // The sheet needs both units and categories. If units are missing, only units are
                // loaded. If only categories are missing, only categories are loaded. Either way
                // the matching callback opens the sheet.
                if (mealItemUnits == null || dietCategory == null) {
                    if (mealItemUnits == null) {
                        pendingFilterSheet = true;
                        loadMealUnits();
                    } else {
                        pendingFilterSheet = true;
                        loadCategories();
                    }
                } else {
                    // Both are loaded, so the sheet opens at once with a blank DietList.
                    pendingFilterSheet = false;
                    filterSheet = FoodEntrySheet.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), action, "showRecipe", dietCategory, new DietList());
                    filterSheet.setCancelable(false);
                    filterSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
                }
            } else {
                // The sheet opens from the permission callback once permission is granted, without
                // the null check on dietCategory made above.
                requestStoragePermission();
            }
        }
    }

    public final void requestStoragePermission() {
        // Shared by both permission requests below. A denial only shows a toast and leaves
        // permissionGranted false, so the next add tap asks again.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionDenied(ArrayList<String> list) {
                Toast.makeText(MyRecipesActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                permissionGranted = true;
                // Without units the sheet cannot be built, so it is deferred to
                // onMealItemUnitsLoaded.
                if (mealItemUnits == null) {
                    pendingFilterSheet = true;
                    loadMealUnits();
                    return;
                }
                // "add" gets a blank item. Any other action passes the dietList field, which is
                // not assigned in this class.
                if (action.equalsIgnoreCase("add")) {
                    filterSheet = FoodEntrySheet.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), action, "showRecipe", dietCategory, new DietList());
                } else {
                    filterSheet = FoodEntrySheet.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), action, "showRecipe", dietCategory, dietList);
                }
                filterSheet.setCancelable(false);
                filterSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
            }
        };

        // From API 33 (Android 13), image access is requested as READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE. Camera is requested in both branches.
        if (Build.VERSION.SDK_INT >= 33) {
            TedPermission.Builder permissionBuilder = TedPermission.with(this);
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"});
            // Shows the system prompt if needed and reports the result to permissionListener.
            permissionBuilder.check();
        } else {
            TedPermission.Builder permissionBuilder = TedPermission.with(this);
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
            permissionBuilder.check();
        }
    }

    /**
     * An event-bus MealItemUnitsDO only dismisses progress. It does not update mealItemUnits or
     * open a pending sheet.
     */
    @Subscribe
    public void onSuccessEvent(MealItemUnitsDO mealItemUnitsDO) {
        CommonUtils.dismissProgress(this);
    }

    /**
     * Left empty, because this screen saves through saveRecipe.
     */
    @Override
    public void saveFood(String itemId, String itemName, String foodType, String foodSubType, String quantity, String quantityUnits, String calories, String protein, String fats, String carbs, String fibers, String primarySource, String quantityInGms, String quantityInMl, String categoryId) {
    }

    /**
     * Sends the sheet's fields plus recipeType to addFoodItemApi under a progress dialog. Success
     * arrives in onCopySucceeded.
     */
    @Override
    public void saveRecipe(String itemId, String itemName, String foodType, String foodSubType, String quantity, String quantityUnits, String calories, String protein, String fats, String carbs, String fibers, String primarySource, String quantityInGms, String quantityInMl, String categoryId, String prepTime, String notes, String videoLink, String pdfLink, String image, String extension) {
        CommonUtils.showProgress(this);
        TrainerDietPlanBO trainerDietPlanBO = new TrainerDietPlanBO(MyRecipesActivity.this);
        trainerDietPlanBO.listener = MyRecipesActivity.this;
        // An empty itemId means a new recipe, so the toast reads "Recipe added successfully". Any
        // other id means an update. A null itemId throws here.
        isUpdating = !itemId.equals("");
        trainerDietPlanBO.addFoodItemApi("", itemId, itemName, foodType, foodSubType, quantity, quantityUnits, calories, protein, fats, carbs, fibers, primarySource, quantityInGms, quantityInMl, categoryId, prepTime, notes, videoLink, pdfLink, recipeType, image, extension);
    }
}
