package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.b;

import java.util.ArrayList;

/**
 * One page of clients with expiring plans. Paging values arrive as strings and are not parsed
 * here.
 */
public class ExpiringPlanClientListDO {
    /**
     * This stays null, not empty, when the key is missing, so callers must null-check it before
     * iterating.
     */
    @b("TrainerClient")
    private ArrayList<TrainerClient> trainerClient=null;
    /**
     * TotalCount and PageNo are kept as text. Callers comparing page numbers must convert them
     * first.
     */
    @b("TotalCount")
    private String totalCount="";
    @b("PageNo")
    private String pageNo="";

    public String getPageNo() {
        return pageNo;
    }

    public String getTotalCount() {
        return totalCount;
    }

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
     * This is a non-static inner class, so each instance holds a hidden reference to an outer
     * list. Gson can still fill it during deserialization, but building one by hand needs an outer
     * instance, as in list.new TrainerClient().
     */
    public class TrainerClient {
        @b("ClientLastName")
        private String clientLastName="";
        @b("ClientFirstName")
        private String clientFirstName="";
        @b("ClientGoal")
        private String clientGoal="";
        @b("ClientLevel")
        private String clientLevel="";
        @b("ChatId")
        private String chatId="";
        /**
         * Id and CustomerUserId are separate keys. Nothing here says they refer to the same
         * entity, so one should not stand in for the other.
         */
        @b("Id")
        private String id="";
        @b("Slug")
        private String slug="";
        @b("TrainerId")
        private String trainerId="";
        @b("ClientType")
        private String clientType="";
        /**
         * AssignmentDate and ExpiryDate are raw strings in whatever format the server sends. No
         * date parsing or validation happens in this class.
         */
        @b("AssignmentDate")
        private String assignmentDate="";
        @b("CurrentPlanName")
        private String currentPlanName="";
        @b("FitnessCenterPreFix")
        private String fitnessCenterPreFix="";
        @b("CustomerUserId")
        private String customerUserId="";
        @b("ExpiryDate")
        private String expiryDate="";
        @b("ClientProfilePic")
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
