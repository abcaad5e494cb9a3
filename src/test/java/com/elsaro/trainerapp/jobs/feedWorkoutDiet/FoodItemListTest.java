package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.elsaro.trainerapp.view.dashboard.diet.adapter.DietAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** D1: the food item list of a meal; showing and deleting master items. */
@RunWith(RobolectricTestRunner.class)
public class FoodItemListTest {

    private static DietAdapter.FoodHolder holder(RecyclerView list, String name) {
        return (DietAdapter.FoodHolder) Ui.holder(list, name);
    }

    @Test
    public void foodsShowTheirMacrosAndAnOwnItemCanBeDeleted() {
        String tag = Ui.unique();
        String client = Ui.newId();
        Map<String, String> oatsItem = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Oats " + tag, "Quantity", "40", "QuantityUnits", "gm",
                "Calories", "150", "ProtiensInGms", "5", "FatsInGms", "", "CarbsInGms", "27", "FibersInGms", "4",
                "IsLogged", "1", "IsSelfAdded", "0");
        Map<String, String> shake = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Home shake " + tag, "Quantity", "1", "QuantityUnits", "glass",
                "Calories", "220", "ProtiensInGms", "20", "FatsInGms", "6", "CarbsInGms", "18", "FibersInGms", "1",
                "IsLogged", "0", "IsSelfAdded", "1");
        backend().table("food-items").add(0, oatsItem);
        backend().table("food-items").add(0, shake);
        AppHarness.nextStarted(AppHarness.signIn());

        // As a meal's "add food" row of the diet plan starts it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FoodItemListActivity.class)
                .putExtra("mealId", "77").putExtra("clientId", client).putExtra("customerUserId", client);
        FoodItemListActivity screen = AppHarness.launch(FoodItemListActivity.class, open);
        RecyclerView list = screen.foodRecyclerView;
        await(() -> Ui.row(list, "Oats " + tag) != null && Ui.row(list, "Home shake " + tag) != null);

        DietAdapter.FoodHolder oats = holder(list, "Oats " + tag);
        assertEquals("40 gm - Added", oats.itemDetailText.getText().toString());
        assertEquals("--", oats.fatsText.getText().toString());
        assertTrue(oats.deleteIcon.getVisibility() != View.VISIBLE);

        DietAdapter.FoodHolder shakeRow = holder(list, "Home shake " + tag);
        assertEquals(View.VISIBLE, shakeRow.deleteIcon.getVisibility());
        shakeRow.deleteIcon.performClick();
        await(() -> Ui.row(list, "Home shake " + tag) == null);
        assertTrue(backend().table("food-items").stream().noneMatch(f -> shake.get("MasterItemId").equals(f.get("MasterItemId"))));
    }
}
