/*
 * Holds static values shared across the app: three parallel arrays describing eleven health
 * calculators, mutable static strings and a flag that any class can read or write, and an enum of
 * plan actions. Index i in calculatorNames, calculatorIconIds and calculatorEmbedHtml refers to
 * the same calculator, so all three must keep the same order and length. Because these are plain
 * static fields, they live only as long as the process and return to the initial values shown here
 * after it restarts.
 */
package com.elsaro.trainerapp.utils;

import com.elsaro.trainerapp.R;

public abstract class CalculatorConstants {

    /**
     * Seven short names starting with Sunday at index 0 and ending with Saturday at 6. They line
     * up with Calendar.DAY_OF_WEEK minus one; for example, Calendar.MONDAY (2) gives index 1,
     * "Mon".
     */
    public static final String[] weekDayNames = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * Eleven display names. Each one matches the header text inside the HTML at the same index;
     * for example, index 0 is the BMI calculator. The array is not final, so any code can replace
     * it, and a replacement must keep the other two arrays aligned.
     */
    public static String[] calculatorNames = new String[]{
            "BMI Calculator - Body Mass Index",
            "Body Fat Calculator",
            "Ideal Weight Calculator",
            "Lean Body Mass Calculator",
            "Body Shape Calculator",
            "Caffeine Calculator",
            "Water Intake Calculator",
            "Sleep Calculator",
            "Egg boiling calculator",
            "Pregnancy Weight Gain Calculator",
            "Period Calculator"};

    /**
     * Drawable resource ids in the same order as calculatorNames; for example, index 4 is
     * R.drawable.body_shape for the Body Shape Calculator. Adding a calculator means adding an
     * icon at the same position here.
     */
    public static int[] calculatorIconIds = new int[]{
            R.drawable.bmi,
            R.drawable.body_fat,
            R.drawable.iw,
            R.drawable.lbm,
            R.drawable.body_shape,
            R.drawable.coffee,
            R.drawable.wt,
            R.drawable.sleep,
            R.drawable.egg,
            R.drawable.pwg,
            R.drawable.period
    };

    /**
     * Each entry is an HTML fragment for the calculator at the same index. It has a div whose
     * data-calculator attribute names the calculator (index 0 uses "health/bmi"), a header with
     * the display name, a footer with a logo image, and a script tag loaded asynchronously from an
     * external host. Shown in a WebView, that script runs only if JavaScript is enabled and the
     * host can be reached.
     */
    public static String[] calculatorEmbedHtml = new String[]{
            "<div class=\"omni-calculator\" data-calculator=\"health/bmi\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637709345\">\n" +
                    "  <div class=\"omni-calculator-header\">BMI Calculator - Body Mass Index</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/body-fat\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637850294\">\n" +
                    "  <div class=\"omni-calculator-header\">Body Fat Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/ideal-weight\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637940785\">\n" +
                    "  <div class=\"omni-calculator-header\">Ideal Weight Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/lean-body-mass\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637968544\">\n" +
                    "  <div class=\"omni-calculator-header\">Lean Body Mass Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/body-shape\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638000009\">\n" +
                    "  <div class=\"omni-calculator-header\">Body Shape Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/caffeine\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638057331\">\n" +
                    "  <div class=\"omni-calculator-header\">Caffeine Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/water-intake\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638078066\">\n" +
                    "  <div class=\"omni-calculator-header\">Water Intake Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/sleep\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638110848\">\n" +
                    "  <div class=\"omni-calculator-header\">Sleep Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"food/egg-boiling\" data-width=\"100*\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638164137\">\n" +
                    "  <div class=\"omni-calculator-header\">Egg boiling calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/pregnancy-weight-gain\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638240523\">\n" +
                    "  <div class=\"omni-calculator-header\">Pregnancy Weight Gain Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
            "<div class=\"omni-calculator\" data-calculator=\"health/period\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638263907\">\n" +
                    "  <div class=\"omni-calculator-header\">Period Calculator</div>\n" +
                    "  <div class=\"omni-calculator-footer\">\n" +
                    "  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
                    "  </div>\n" +
                    "</div>\n" +
                    "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>"

    };

    /**
     * Starts false. Any class can set or read it, so its meaning depends on the code that uses it.
     */
    public static boolean flag=false;

    /** The API key sent as the Authorization header, set from R.string.API_KEY at start. */
    public static String authToken;
    /**
     * None of these has an initializer, so all start null, and readers must allow for null until
     * some code assigns them.
     */
    public static String gymId, DRKEY, ANKEY, QRCODE_DESIGN_PATTERN;
    /**
     * These start as empty strings, so a read before assignment gives "" rather than null.
     */
    public static String collageLink = "", collageSteps = "";
    /**
     * thirdValue is the only one of the seven without an initializer, so it starts null while the
     * other six start as "". Check it for null before calling methods on it.
     */
    public static String firstValue="",secondValue="",thirdValue,fourthValue="",fifthValue="",sixthValue="",seventhValue="";

    /**
     * Fourteen plan actions. Code that stores or compares ordinal() values depends on this order,
     * so add new constants at the end rather than between existing ones.
     */
    public enum PlanAction {
        PDF,PLAN_NOTE,DAY_NOTE,COPY_FROM_TEMPLATE,COPY_FROM_SELF, ADD_MEAL, VIEW_ASSIGNEES, VIEW_DIET_HISTORY,
        CHANGE_PLAN, ASSIGN_THIS_PLAN, VIEW_DIET_ANALYSIS, SAVE_N_NOTIFY, SAVE_AS_TEMPLATE,ALLOW_PDF
    }
}
