/*
 * Holds the ClientTestimonial array of a JSON response as a list of inner ClientTestimonial
 * objects, each a set of String values bound by SerializedName. The fields are public and also
 * have getters and setters, so both paths read and write the same storage. The outer list starts
 * as an empty ArrayList, so a freshly constructed instance can be iterated without a null check
 * until setClientTestimonials replaces it.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainerTesimonialDO {
    @SerializedName("ClientTestimonial")
    public ArrayList<ClientTestimonial> clientTestimonials = new ArrayList<>();

    public ArrayList<ClientTestimonial> getClientTestimonials() {
        return clientTestimonials;
    }

    public void setClientTestimonials(ArrayList<ClientTestimonial> clientTestimonials) {
        this.clientTestimonials = clientTestimonials;
    }

    /**
     * ClientTestimonial is a non-static inner class, so creating one directly needs an enclosing
     * instance, as in outer.new ClientTestimonial().
     */
    public class ClientTestimonial {
        @SerializedName("AppendData")
        public String appendData;
        @SerializedName("ClientName")
        public String clientName;
        @SerializedName("Gif")
        public String gif;
        @SerializedName("Id")
        public String id;
        @SerializedName("Image")
        public String image;
        /**
         * IsExternalLink is a String rather than a boolean, so a check on it compares text.
         */
        @SerializedName("IsExternalLink")
        public String isExternalLink;
        @SerializedName("ShortDescription")
        public String shortDescription;
        /**
         * subTitle is the only field here with a default, so a ClientTestimonial made with new
         * returns an empty string from getSubTitle while the other getters return null.
         */
        @SerializedName("SubTitle")
        public String subTitle = "";
        @SerializedName("Title")
        public String title;
        /**
         * TranUnit and TranValue are separate Strings, so combining them for display, or reading
         * TranValue as a number, is left to the caller.
         */
        @SerializedName("TranUnit")
        public String tranUnit;
        @SerializedName("TranValue")
        public String tranValue;
        @SerializedName("WebURL")
        public String webURL;

        public String getAppendData() {
            return appendData;
        }

        public void setAppendData(String appendData) {
            this.appendData = appendData;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIsExternalLink() {
            return isExternalLink;
        }

        public void setIsExternalLink(String isExternalLink) {
            this.isExternalLink = isExternalLink;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTranUnit() {
            return tranUnit;
        }

        public void setTranUnit(String tranUnit) {
            this.tranUnit = tranUnit;
        }

        public String getTranValue() {
            return tranValue;
        }

        public void setTranValue(String tranValue) {
            this.tranValue = tranValue;
        }

        public String getWebURL() {
            return webURL;
        }

        public void setWebURL(String webURL) {
            this.webURL = webURL;
        }
    }
}
