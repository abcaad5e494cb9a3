/*
 * Checks that fixed numeric ids in the built resources resolve to the expected entry names and
 * types. It runs with a plain Application, so none of the app's own startup code runs.
 */
package com.elsaro.trainerapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code looks resources up by the numbers of the given tables; the built apk must hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void givenNumbersNameTheGivenResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Both the entry name and the type are checked, so an id that moved to another type fails
        // too.
        assertEquals("API_KEY", res.getResourceEntryName(2131886080));
        assertEquals("string", res.getResourceTypeName(2131886080));
        assertEquals("AFRIKAANS", res.getResourceEntryName(0x7f0a0000));
        assertEquals("zxing_viewfinder_view", res.getResourceEntryName(0x7f0a0d3b));
        // Also ties the generated R constant to the same number, so code using the literal and
        // code using R agree.
        assertEquals(R.id.zxing_viewfinder_view, 0x7f0a0d3b);
    }
}
