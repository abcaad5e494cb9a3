/*
 * Holds an id, an image and a title that Gson binds from the JSON keys Id, Image and Title;
 * TrainerProfileDO uses this one type for both its certificate list and its award list.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class TrainerCertDO {

    @SerializedName("Id")
    private String certId;
    @SerializedName("Image")
    private String image;
    @SerializedName("Title")
    private String title;

    public String getCertId() {
        return certId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
