/*
 * Seeds one recipe row in the backend's food-items table, signs in, and opens the recipe details
 * screen with only the recipe's id in the intent. The screen fetches the recipe itself, so the
 * test waits for the name to appear before it reads the other fields. Calories given as "0.0" must
 * show as 0, and the empty fat value must also show as 0. Protein and preparation time show as
 * given.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A recipe's details, fetched by its id. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsTest {

    /**
     * Reads a TextView's text by id. A missing view or a view of another type ends the test with
     * an exception.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recipeOpenedByIdShowsItsNutritionWithZeroFallbacks() {
        String tag = Ui.unique();
        Map<String, String> recipe = Ui.rec("MasterItemId", Ui.newId(), "ItemName", "Paneer bowl " + tag, "IsRecipe", "1",
                "IsVeg", "1", "PrepTime", "15", "Calories", "0.0", "ProtiensInGms", "18", "CarbsInGms", "22",
                "FatsInGms", "", "FibersInGms", "3", "Image", "", "VideoLink", "", "PDFLink", "", "Notes", "");
        // The row must be in the backend before the screen opens, since the screen fetches it by
        // id.
        backend().table("food-items").add(recipe);
        AppHarness.nextStarted(AppHarness.signIn());

        // As a row of the recipe list starts it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailsActivity.class)
                .putExtra("recipeId", recipe.get("MasterItemId"));
        RecipeDetailsActivity screen = AppHarness.launch(RecipeDetailsActivity.class, open);
        // The name only changes once the fetch answers. The unique tag keeps a recipe left by
        // another run from matching.
        await(() -> text(screen, R.id.tvRecipeName).equals("Paneer bowl " + tag));

        assertEquals("Preparation time: 15 Mins", text(screen, R.id.tvPrepTime));
        assertEquals("0 Kcal", text(screen, R.id.tvCalories));
        assertEquals("18 gm", text(screen, R.id.tvProtein));
        assertEquals("0 gm", text(screen, R.id.tvFats));
    }
}
