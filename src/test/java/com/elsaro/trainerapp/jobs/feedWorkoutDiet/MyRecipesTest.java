package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.diet.MyRecipesActivity;
import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.diet.adapter.DietAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** D3: the trainer's recipe list; a recipe opens its details. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {

    @Test
    public void recipesAreListedWithServingAndPrepTimeAndOpenTheirDetails() {
        String tag = Ui.unique();
        Map<String, String> recipe = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Dal soup " + tag, "IsRecipe", "1",
                "Quantity", "1", "QuantityUnits", "bowl", "PrepTime", "20", "Calories", "180");
        backend().table("food-items").add(0, recipe);
        AppHarness.nextStarted(AppHarness.signIn());

        // As the diet plans screen's recipes button starts it.
        MyRecipesActivity screen = AppHarness.launch(MyRecipesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecipesActivity.class));
        await(() -> Ui.row(screen.recipeRecycler, "Dal soup " + tag) != null);

        DietAdapter.FoodHolder row = (DietAdapter.FoodHolder) Ui.holder(screen.recipeRecycler, "Dal soup " + tag);
        assertEquals("1 bowl - 20", row.itemDetailText.getText().toString());
        row.itemView.performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(RecipeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(recipe.get("MasterItemId"), next.getStringExtra("recipeId"));
    }
}
