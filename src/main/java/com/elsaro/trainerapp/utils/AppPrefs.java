package com.elsaro.trainerapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsaro.trainerapp.application.AppApplication;

public class AppPrefs
{
    public static AppPrefs       instance = null;
    public static SharedPreferences prefs    = null;
    /**
     * prefs is assigned inside this initializer, so both fields are set together when the class
     * loads; AppApplication.appContext must already be set by then. All callers share this one
     * editor.
     */
    public static SharedPreferences.Editor edit = (prefs = AppApplication.appContext.getSharedPreferences("arc_prefs_", Context.MODE_PRIVATE)).edit();

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AppPrefs getInstance()
    {
        if (instance == null)
        {
            instance = new AppPrefs();
        }

        return instance;
    }

    /** The features checklist, stored as JSON by the home's features check. */
    public String getChecklist() {
        return getString("CHECKLIST", "");
    }

    public String getString(String key, String defVal)
    {
        return prefs.getString(key, defVal);
    }

    public boolean getBoolean(String key, boolean defVal)
    {
        return prefs.getBoolean(key, defVal);
    }

    public void putString(String key, String val)
    {
        edit.putString(key, val);
        // commit() writes to disk before returning; its success result is not checked.
        edit.commit();
    }

    public void putBoolean(String key, boolean val)
    {
        edit.putBoolean(key, val);
        edit.commit();
    }

    /**
     * Resets all session data while preserving essential persistent keys.
     * 
     * Preserves: device_token, SELECTED_*_UNIT, FC_NAME, FC_IMAGE
     * Marks the walkthrough and tooltips as shown and clears the login timestamp.
     * Clears: all other keys
     */
    public void resetSession() {
        // Preserve FC name and image if they exist
        String fcName = SharedInstance.getInstance().fcName.equals("") ? AppPrefs.getInstance().getString("FC_NAME", "") : SharedInstance.getInstance().fcName;
        // The value held in SharedInstance wins; the stored pref is used only when that value is
        // the empty string.
        String fcImage = SharedInstance.getInstance().fcImage.equals("") ? AppPrefs.getInstance().getString("FC_IMAGE", "") : SharedInstance.getInstance().fcImage;
        String trainerGymSelect = SharedInstance.getInstance().trainerGymSelect.equals("") ? AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "") : "";
        
        // Preserve device token and unit selections
        String deviceToken = AppPrefs.getInstance().getString("device_token", "");
        // These values are read before the clear, because the clear wipes them.
        String weightUnit = AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "");
        String heightUnit = AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", "");
        String otherUnit = AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "");
        
        // Clear all
        edit.clear();
        
        // Mark walkthrough and tooltips as shown
        AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true);
        AppPrefs.getInstance().putBoolean("IS_CHECKIN_TOOLTIP_SHOWN", true);
        AppPrefs.getInstance().putBoolean("IS_CALCI_TOOLTIP_SHOWN", true);
        AppPrefs.getInstance().putBoolean("IS_STATS_TOOLTIP_SHOWN", true);
        AppPrefs.getInstance().putBoolean("IS_TRAFFIC_TOOLTIP_SHOWN", true);
        
        // Restore device token and unit selections
        AppPrefs.getInstance().putString("device_token", deviceToken);
        // A key that was missing comes back as an empty string, not as absent.
        AppPrefs.getInstance().putString("SELECTED_WEIGHT_UNIT", weightUnit);
        AppPrefs.getInstance().putString("SELECTED_HEIGHT_UNIT", heightUnit);
        AppPrefs.getInstance().putString("SELECTED_OTHER_UNIT", otherUnit);
        
        // Clear the login timestamp
        AppPrefs.getInstance().putString("TRAINER_LOGIN_TIMESTAMP", "");

        // Restore FC name and image
        SharedInstance.getInstance().fcName = fcName;
        // The in-memory fields and the prefs are both reset to the same preserved values, so they
        // stay in step.
        AppPrefs.getInstance().putString("FC_NAME", fcName);
        
        SharedInstance.getInstance().fcImage = fcImage;
        AppPrefs.getInstance().putString("FC_IMAGE", fcImage);
        
        // TRAINER_GYM_SELECT is not restored
        
        // Apply
        edit.commit();
    }
}
