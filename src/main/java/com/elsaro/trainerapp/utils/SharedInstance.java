package com.elsaro.trainerapp.utils;

public class SharedInstance {

    /**
     * The instance is created eagerly, so the synchronized getter only returns it.
     */
    public static SharedInstance instance = new SharedInstance();

    /** Values held in memory across a session reset: gym selection, FC name and FC image. */
    public String trainerGymSelect = "", fcName = "", fcImage = "";

    public synchronized static SharedInstance getInstance() {
        return instance;
    }
}
