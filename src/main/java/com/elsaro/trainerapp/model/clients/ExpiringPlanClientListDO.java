/*
 * Holds one page of a trainer's client list as parsed by Gson: a list of TrainerClient entries
 * plus the total count and page number sent alongside it. The outer object and each nested entry
 * are plain holders with no logic. The count and page number arrive as strings, so any paging
 * arithmetic has to parse them first.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpiringPlanClientListDO {
    /**
     * The list starts as null and stays null when the response has no TrainerClient key, so a
     * caller iterating it must check for null. An empty JSON array gives an empty list instead.
     */
    @SerializedName("TrainerClient")
    private ArrayList<TrainerClient> trainerClient=null;
    /**
     * TotalCount and PageNo start as "", so Integer.parseInt on them throws NumberFormatException
     * when a response leaves them out.
     */
    @SerializedName("TotalCount")
    private String totalCount="";
    @SerializedName("PageNo")
    private String pageNo="";

    public String getPageNo() {
        return pageNo;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the list object itself, so changes a caller makes to it are seen by every later call
     * on this instance.
     */
    public ArrayList<TrainerClient> getTrainerClient() {
        return trainerClient;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTrainerClient(ArrayList<TrainerClient> trainerClient) {
        this.trainerClient = trainerClient;
    }



    /**
     * TrainerClient is a non-static inner class, so each entry is tied to an enclosing
     * ExpiringPlanClientListDO, and other code can only construct one through outer.new
     * TrainerClient(). Every field is a String, dates and ids included, and none is parsed here.
     */
    public class TrainerClient {
        @SerializedName("ClientLastName")
        private String clientLastName="";
        @SerializedName("ClientFirstName")
        private String clientFirstName="";
        @SerializedName("ClientGoal")
        private String clientGoal="";
        @SerializedName("ClientLevel")
        private String clientLevel="";
        /**
         * ChatId, Id, TrainerId and CustomerUserId arrive as separate keys and are never compared
         * or combined here.
         */
        @SerializedName("ChatId")
        private String chatId="";
        @SerializedName("Id")
        private String id="";
        @SerializedName("Slug")
        private String slug="";
        @SerializedName("TrainerId")
        private String trainerId="";
        @SerializedName("ClientType")
        private String clientType="";
        /**
         * AssignmentDate and ExpiryDate are raw strings, so any date comparison, such as sorting
         * clients by expiry, means parsing them in the server's format first.
         */
        @SerializedName("AssignmentDate")
        private String assignmentDate="";
        @SerializedName("CurrentPlanName")
        private String currentPlanName="";
        @SerializedName("FitnessCenterPreFix")
        private String fitnessCenterPreFix="";
        @SerializedName("CustomerUserId")
        private String customerUserId="";
        @SerializedName("ExpiryDate")
        private String expiryDate="";
        @SerializedName("ClientProfilePic")
        private String clientProfilePic="";

        public String getAssignmentDate() {
            return assignmentDate;
        }

        public String getChatId() {
            return chatId;
        }

        public String getClientFirstName() {
            return clientFirstName;
        }

        public String getClientGoal() {
            return clientGoal;
        }

        public String getClientLastName() {
            return clientLastName;
        }

        public String getClientLevel() {
            return clientLevel;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public String getClientType() {
            return clientType;
        }

        public String getCurrentPlanName() {
            return currentPlanName;
        }

        public String getCustomerUserId() {
            return customerUserId;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getFitnessCenterPreFix() {
            return fitnessCenterPreFix;
        }

        public String getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }

        public String getTrainerId() {
            return trainerId;
        }

        /**
         * Setters replace values without checks, and Gson writes each one under its annotated key
         * when the entry is serialised.
         */
        public void setAssignmentDate(String assignmentDate) {
            this.assignmentDate = assignmentDate;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public void setClientFirstName(String clientFirstName) {
            this.clientFirstName = clientFirstName;
        }

        public void setClientGoal(String clientGoal) {
            this.clientGoal = clientGoal;
        }

        public void setClientLastName(String clientLastName) {
            this.clientLastName = clientLastName;
        }

        public void setClientLevel(String clientLevel) {
            this.clientLevel = clientLevel;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setCurrentPlanName(String currentPlanName) {
            this.currentPlanName = currentPlanName;
        }

        public void setCustomerUserId(String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setFitnessCenterPreFix(String fitnessCenterPreFix) {
            this.fitnessCenterPreFix = fitnessCenterPreFix;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setTrainerId(String trainerId) {
            this.trainerId = trainerId;
        }
    }
}
