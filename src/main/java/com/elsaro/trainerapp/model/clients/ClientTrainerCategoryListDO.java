/*
 * Gson fills the "CategoryList" key into a list of service id and name pairs. Because the class
 * has a no-argument constructor, the field initializer runs, so a reply without the key leaves an
 * empty list rather than null.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The trainer's session categories (services) from fetch-session-category/.
 */
public class ClientTrainerCategoryListDO {

    @SerializedName("CategoryList")
    private ArrayList<CategoryListDO> categoryListDOS = new ArrayList<>();

    public ArrayList<CategoryListDO> getCategoryListDOS() {
        return categoryListDOS;
    }

    public void setCategoryListDOS(ArrayList<CategoryListDO> categoryListDOS) {
        this.categoryListDOS = categoryListDOS;
    }

    /**
     * One category, with its id and name kept as Strings exactly as the JSON carries them; a
     * missing key leaves either field null.
     */
    public static class CategoryListDO {
        @SerializedName("ServiceId")
        private String serviceId;
        @SerializedName("ServiceName")
        private String serviceName;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
