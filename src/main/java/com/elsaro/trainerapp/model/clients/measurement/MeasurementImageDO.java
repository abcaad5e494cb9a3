/*
 * Both fields are set once by the constructor and can be swapped later through the setters. A
 * screen can therefore replace a stored photo's URL with a picked bitmap without creating a new
 * object.
 */
package com.elsaro.trainerapp.model.clients.measurement;

import android.graphics.Bitmap;

/**
 * One of the three measurement photos on the add-measurement screen: the stored image's URL, or
 * empty with the bitmap shown in its place (a picked photo or a placeholder).
 */
public class MeasurementImageDO {

    private String imageUrl;
    private Bitmap bitmap;

    /**
     * Nothing is checked here: either argument may be null or empty, and the caller decides which
     * one the view shows.
     */
    public MeasurementImageDO(String imageUrl, Bitmap bitmap) {
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
