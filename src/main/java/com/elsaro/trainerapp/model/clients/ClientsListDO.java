/*
 * Holds a trainer's client list as parsed by Gson: a top-level object with PageNo, TotalCount and
 * flag strings, plus one list of TrainerClientData rows and one list of SortList name/value pairs.
 * Each JSON key is bound to a field through @SerializedName, so a Java field can be renamed
 * freely, but an annotation string must match the server's key exactly, including case. Every
 * scalar, including counts and flags, is kept as a String, so callers parse numbers themselves and
 * must allow for null.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClientsListDO{
   /**
    * Gson builds this class through its implicit no-argument constructor, so initializers such as
    * "5" here and "0" on CanAddClient are in place before parsing. They survive only when the key
    * is missing from the JSON; an explicit JSON null overwrites them with null.
    */
   @SerializedName("AssignMemberPlanCount")
   private String assignMemberPlanCount="5";
   @SerializedName("CanAddClient")
   private String canAddClient="0";
   /**
    * Starts as an empty list, so callers can loop over it without a null check when the
    * TrainerClient key is absent. A JSON null, or a null passed to the setter, still leaves it
    * null.
    */
   @SerializedName("TrainerClient")
   private ArrayList <TrainerClientData> trainerClientDataArrayList = new ArrayList<>();
   /**
    * PageNo and TotalCount have no initializer and stay null when the response omits them, so
    * Integer.parseInt on either needs a null guard first or it throws NumberFormatException.
    */
   @SerializedName("PageNo")
   private String pageNo;
   @SerializedName("TotalCount")
   private String totalCount;
   @SerializedName("SortList")
   private ArrayList <SortList> sortListArrayList = new ArrayList<>();


    public String getAssignMemberPlanCount() {
        return assignMemberPlanCount;
    }

    public String getCanAddClient() {
        return canAddClient;
    }

    public String getPageNo() {
        return pageNo;
    }

    public ArrayList <SortList> getSortListArrayList() {
        return sortListArrayList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so rows added or removed through it
     * change what later callers of this getter see.
     */
    public ArrayList <TrainerClientData> getTrainerClientDataArrayList() {
        return trainerClientDataArrayList;
    }

    public void setAssignMemberPlanCount(String assignMemberPlanCount) {
        this.assignMemberPlanCount = assignMemberPlanCount;
    }

    public void setCanAddClient(String canAddClient) {
        this.canAddClient = canAddClient;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setSortListArrayList(ArrayList <SortList> sortListArrayList) {
        this.sortListArrayList = sortListArrayList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list show through this
     * object.
     */
    public void setTrainerClientDataArrayList(ArrayList <TrainerClientData> trainerClientDataArrayList) {
        this.trainerClientDataArrayList = trainerClientDataArrayList;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing ClientsListDO
     * instance, written as outer.new SortList().
     */
    public class SortList{
        @SerializedName("Name")
        private String name;
        @SerializedName("Value")
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

  /**
   * Also a non-static inner class, built with outer.new TrainerClientData(); each instance fills
   * its fields from the keys named in the annotations below.
   */
  public class TrainerClientData{

      @SerializedName("AppInstallStatus")
       private String appInstallStatus;
      @SerializedName("ChatId")
       private String chatId;
      @SerializedName("ClientFirstName")
       private String clientFirstName;
      @SerializedName("ClientGoal")
       private String clientGoal;
      @SerializedName("ClientLastName")
       private String clientLastName;
      @SerializedName("ClientLevel")
       private String clientLevel;
      @SerializedName("ClientProfilePic")
       private String clientProfilePic;
      /**
       * Id and CustomerUserId are separate keys bound to separate fields, so getId and
       * getClientUserId are not interchangeable.
       */
      @SerializedName("Id")
       private String id;
      /**
       * The JSON key is CustomerUserId while the field and accessors use clientUserId, so
       * searching for the key name will not find getClientUserId.
       */
      @SerializedName("CustomerUserId")
       private String clientUserId;
      @SerializedName("IsActive")
       private String isActive;
      @SerializedName("IsCheckedIn")
       private String isCheckedIn;
      @SerializedName("PlanPeriodLength")
       private String planPeriodLength;
      @SerializedName("PlanPeriodUnits")
       private String planPeriodUnits;
      @SerializedName("PlanStartDate")
       private String planStartDate;
      @SerializedName("TrainerId")
       private String trainerId;
      /**
       * This is the only field in this inner class with an initializer, an empty string when the
       * object is built with new. Its accessors keep the lowercase p, as getpTSubscriptionCount
       * and setpTSubscriptionCount.
       */
      @SerializedName("PTSubscriptionCount")
       private String pTSubscriptionCount ="";

      public String getAppInstallStatus() {
          return appInstallStatus;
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

      public String getClientUserId() {
          return clientUserId;
      }

      public String getId() {
          return id;
      }

      public String getIsActive() {
          return isActive;
      }

      public String getIsCheckedIn() {
          return isCheckedIn;
      }

      public String getPlanPeriodLength() {
          return planPeriodLength;
      }

      public String getPlanPeriodUnits() {
          return planPeriodUnits;
      }

      public String getPlanStartDate() {
          return planStartDate;
      }

      public String getTrainerId() {
          return trainerId;
      }

      public String getpTSubscriptionCount() {
          return pTSubscriptionCount;
      }

      public void setAppInstallStatus(String appInstallStatus) {
          this.appInstallStatus = appInstallStatus;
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

      public void setClientUserId(String clientUserId) {
          this.clientUserId = clientUserId;
      }

      public void setId(String id) {
          this.id = id;
      }

      public void setIsActive(String isActive) {
          this.isActive = isActive;
      }

      public void setIsCheckedIn(String isCheckedIn) {
          this.isCheckedIn = isCheckedIn;
      }

      public void setPlanPeriodLength(String planPeriodLength) {
          this.planPeriodLength = planPeriodLength;
      }

      public void setPlanPeriodUnits(String planPeriodUnits) {
          this.planPeriodUnits = planPeriodUnits;
      }

      public void setPlanStartDate(String planStartDate) {
          this.planStartDate = planStartDate;
      }

      public void setTrainerId(String trainerId) {
          this.trainerId = trainerId;
      }

      public void setpTSubscriptionCount(String pTSubscriptionCount) {
          this.pTSubscriptionCount = pTSubscriptionCount;
      }
  }

}
