package com.elsaro.trainerapp.utils;

public class SharedInstance {

    /**
     * The instance is created eagerly, so the synchronized getter only returns it.
     */
    public static SharedInstance instance = new SharedInstance();

    public synchronized static SharedInstance getInstance() {
        return instance;
    }
}
