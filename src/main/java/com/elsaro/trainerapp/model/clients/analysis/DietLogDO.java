/*
 * Gson fills logs from the "Logs" key; the list stays null when the key is absent, so callers must
 * check for null.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of customer-diet-logs/: the dates on which the customer logged meals.
 */
public class DietLogDO {

    @SerializedName("Logs")
    private List<String> logs = null;

    public List<String> getLogs() {
        return logs;
    }

    public void setLogs(List<String> logs) {
        this.logs = logs;
    }
}
