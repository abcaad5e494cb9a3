/*
 * Binds one large JSON object to fields through Gson. The fields cover subscription counts,
 * check-in state and times, whether the center is open and when it reopens, live clients,
 * notifications, sponsored items, session and check-in totals, and the trainer's profile and
 * address. Fields mix public and private access, but every field has a getter and a setter that
 * read or write it directly with no conversion. Most values are kept as text; only
 * ActiveSubscriptions and InActiveSubscriptions are Integer. The nested LiveClient type describes
 * each entry of the live-clients array.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainerHomeScreenDO {

@SerializedName("AboutToExpire")
public String aboutToExpire;
/**
 * Integer, not int, so an absent key leaves null, and unboxing it, as in int n =
 * getActiveSubscriptions(), then throws NullPointerException.
 */
@SerializedName("ActiveSubscriptions")
public Integer activeSubscriptions;
/**
 * Private fields such as this one are reachable only through their accessors, while the public
 * ones can also be read directly; Gson fills both kinds alike.
 */
@SerializedName("AllowedGymSubscription")
private String allowedGymSubscription;
@SerializedName("CheckinTime")
public String checkinTime;
/**
 * Held apart from CheckinTime as its own JSON value; nothing here derives one from the other, so
 * each is filled only from its own key or setter.
 */
@SerializedName("CheckinTimeFormated")
public String checkinTimeFormated;
@SerializedName("FeedTitle")
public String feedTitle;
@SerializedName("FitnessCenterName")
public String fitnessCenterName;
/**
 * The Gym-prefixed counts are Strings while ActiveSubscriptions and InActiveSubscriptions are
 * Integer, so comparing them needs a parse, e.g. Integer.parseInt("5") == 5, and an empty or
 * non-numeric string makes parseInt throw NumberFormatException.
 */
@SerializedName("GymAboutToExpire")
private String gymAboutToExpire;
@SerializedName("GymActiveSubscriptions")
private String gymActiveSubscriptions;
@SerializedName("GymInActiveSubscriptions")
private String gymInActiveSubscriptions;
@SerializedName("InActiveSubscriptions")
public Integer inActiveSubscriptions;
/**
 * The keys "isCheckedIn" and "isFCOpen" begin with a lowercase letter, unlike the rest; Gson
 * matches keys exactly, so capitalising them here stops these values from binding.
 */
@SerializedName("isCheckedIn")
public String isCheckedIn;
@SerializedName("isFCOpen")
public String isFCOpen;
/**
 * Starts null, so a response without "LiveClients" makes getLiveClients return null rather than an
 * empty list.
 */
@SerializedName("LiveClients")
public List<LiveClient> liveClients = null;
@SerializedName("MotivationStatus")
public String motivationStatus;
/**
 * Defaults to "", so an absent key reads as an empty string, not null.
 */
@SerializedName("NotAssignCount")
private String notAssignCount = "";
/**
 * The fully qualified element type is the home package's Notifications, not the same-package class
 * that NotificationsDO's list uses. The field starts as an empty ArrayList, so an absent key gives
 * an empty list. Its name begins with a capital N, and the setter tells the field from its
 * parameter only through this.
 */
@SerializedName("Notifications")
private List<com.elsaro.trainerapp.model.home.Notifications> Notifications = new ArrayList<>();
@SerializedName("ReopenTime")
public String reopenTime;
@SerializedName("ScreenName")
public String screenName;
/**
 * A flag held as a String, so callers compare text rather than test a boolean.
 */
@SerializedName("ShowScanQR")
public String showScanQR;
/**
 * Declared as List<Object>, so Gson fills it with generic values: JSON objects become maps,
 * strings stay String and numbers become Double.
 */
@SerializedName("Sponsored")
public List<Object> sponsored = null;
@SerializedName("TodaySession")
public String todaySession;
@SerializedName("TotalCheckins")
public String totalCheckins;
@SerializedName("TotalSessions")
public String totalSessions;
@SerializedName("TrainerAddress1")
private String trainerAddress1;
@SerializedName("TrainerAddress2")
private String trainerAddress2;
@SerializedName("TrainerCity")
private String trainerCity;
@SerializedName("TrainerCountry")
private String trainerCountry;
@SerializedName("TrainerCoverPic")
public String trainerCoverPic;
/**
 * The date of birth stays as the string the JSON sent, and no date parsing happens here.
 */
@SerializedName("TrainerDOB")
public String trainerDob;
@SerializedName("TrainerEmail")
public String trainerEmail;
@SerializedName("TrainerGender")
public String trainerGender;
/**
 * No default, so an absent key leaves null, unlike SignInDO, where TrainerId defaults to "".
 */
@SerializedName("TrainerId")
public String trainerId;
@SerializedName("TrainerLandMark")
private String trainerLandMark;
@SerializedName("TrainerMobile")
public String trainerMobile;
/**
 * Kept as text, so a value such as "012345" keeps its leading zero, which an integer field would
 * drop.
 */
@SerializedName("TrainerPincode")
private String trainerPincode;
@SerializedName("TrainerProfilePic")
public String trainerProfilePic;
@SerializedName("TrainerState")
private String trainerState;
@SerializedName("TransformationLink")
public String transformationLink;
@SerializedName("TransformationStep")
private String transformationStep;
/**
 * Unread count as text, separate from the Notifications list; nothing here keeps it equal to that
 * list's size.
 */
@SerializedName("UnReadNotifications")
public String unReadNotifications;

public String getAboutToExpire() {
return aboutToExpire;
}

public void setAboutToExpire(String aboutToExpire) {
this.aboutToExpire = aboutToExpire;
}

public Integer getActiveSubscriptions() {
return activeSubscriptions;
}

public void setActiveSubscriptions(Integer activeSubscriptions) {
this.activeSubscriptions = activeSubscriptions;
}

public String getAllowedGymSubscription() {
return allowedGymSubscription;
}

public void setAllowedGymSubscription(String allowedGymSubscription) {
this.allowedGymSubscription = allowedGymSubscription;
}

public String getCheckinTime() {
return checkinTime;
}

public void setCheckinTime(String checkinTime) {
this.checkinTime = checkinTime;
}

public String getCheckinTimeFormated() {
return checkinTimeFormated;
}

public void setCheckinTimeFormated(String checkinTimeFormated) {
this.checkinTimeFormated = checkinTimeFormated;
}

public String getFeedTitle() {
return feedTitle;
}

public void setFeedTitle(String feedTitle) {
this.feedTitle = feedTitle;
}

public String getFitnessCenterName() {
return fitnessCenterName;
}

public void setFitnessCenterName(String fitnessCenterName) {
this.fitnessCenterName = fitnessCenterName;
}

public String getGymAboutToExpire() {
return gymAboutToExpire;
}

public void setGymAboutToExpire(String gymAboutToExpire) {
this.gymAboutToExpire = gymAboutToExpire;
}

public String getGymActiveSubscriptions() {
return gymActiveSubscriptions;
}

public void setGymActiveSubscriptions(String gymActiveSubscriptions) {
this.gymActiveSubscriptions = gymActiveSubscriptions;
}

public String getGymInActiveSubscriptions() {
return gymInActiveSubscriptions;
}

public void setGymInActiveSubscriptions(String gymInActiveSubscriptions) {
this.gymInActiveSubscriptions = gymInActiveSubscriptions;
}

public Integer getInActiveSubscriptions() {
return inActiveSubscriptions;
}

public void setInActiveSubscriptions(Integer inActiveSubscriptions) {
this.inActiveSubscriptions = inActiveSubscriptions;
}

public String getIsCheckedIn() {
return isCheckedIn;
}

public void setIsCheckedIn(String isCheckedIn) {
this.isCheckedIn = isCheckedIn;
}

public String getIsFCOpen() {
return isFCOpen;
}

public void setIsFCOpen(String isFCOpen) {
this.isFCOpen = isFCOpen;
}

public List<LiveClient> getLiveClients() {
return liveClients;
}

public void setLiveClients(List<LiveClient> liveClients) {
this.liveClients = liveClients;
}

public String getMotivationStatus() {
return motivationStatus;
}

public void setMotivationStatus(String motivationStatus) {
this.motivationStatus = motivationStatus;
}

public String getNotAssignCount() {
return notAssignCount;
}

public void setNotAssignCount(String notAssignCount) {
this.notAssignCount = notAssignCount;
}

/**
 * Returns the list object itself, not a copy, so adding to it changes this object's notifications.
 */
public List<com.elsaro.trainerapp.model.home.Notifications> getNotifications() {
return Notifications;
}

/**
 * Stores the given list as is; passing null replaces the empty default, and getNotifications then
 * returns null.
 */
public void setNotifications(List<com.elsaro.trainerapp.model.home.Notifications> Notifications) {
this.Notifications = Notifications;
}

public String getReopenTime() {
return reopenTime;
}

public void setReopenTime(String reopenTime) {
this.reopenTime = reopenTime;
}

public String getScreenName() {
return screenName;
}

public void setScreenName(String screenName) {
this.screenName = screenName;
}

public String getShowScanQR() {
return showScanQR;
}

public void setShowScanQR(String showScanQR) {
this.showScanQR = showScanQR;
}

public List<Object> getSponsored() {
return sponsored;
}

public void setSponsored(List<Object> sponsored) {
this.sponsored = sponsored;
}

public String getTodaySession() {
return todaySession;
}

public void setTodaySession(String todaySession) {
this.todaySession = todaySession;
}

public String getTotalCheckins() {
return totalCheckins;
}

public void setTotalCheckins(String totalCheckins) {
this.totalCheckins = totalCheckins;
}

public String getTotalSessions() {
return totalSessions;
}

public void setTotalSessions(String totalSessions) {
this.totalSessions = totalSessions;
}

public String getTrainerAddress1() {
return trainerAddress1;
}

public void setTrainerAddress1(String trainerAddress1) {
this.trainerAddress1 = trainerAddress1;
}

public String getTrainerAddress2() {
return trainerAddress2;
}

public void setTrainerAddress2(String trainerAddress2) {
this.trainerAddress2 = trainerAddress2;
}

public String getTrainerCity() {
return trainerCity;
}

public void setTrainerCity(String trainerCity) {
this.trainerCity = trainerCity;
}

public String getTrainerCountry() {
return trainerCountry;
}

public void setTrainerCountry(String trainerCountry) {
this.trainerCountry = trainerCountry;
}

public String getTrainerCoverPic() {
return trainerCoverPic;
}

public void setTrainerCoverPic(String trainerCoverPic) {
this.trainerCoverPic = trainerCoverPic;
}

public String getTrainerDob() {
return trainerDob;
}

public void setTrainerDob(String trainerDob) {
this.trainerDob = trainerDob;
}

public String getTrainerEmail() {
return trainerEmail;
}

public void setTrainerEmail(String trainerEmail) {
this.trainerEmail = trainerEmail;
}

public String getTrainerGender() {
return trainerGender;
}

public void setTrainerGender(String trainerGender) {
this.trainerGender = trainerGender;
}

public String getTrainerId() {
return trainerId;
}

public void setTrainerId(String trainerId) {
this.trainerId = trainerId;
}

public String getTrainerLandMark() {
return trainerLandMark;
}

public void setTrainerLandMark(String trainerLandMark) {
this.trainerLandMark = trainerLandMark;
}

public String getTrainerMobile() {
return trainerMobile;
}

public void setTrainerMobile(String trainerMobile) {
this.trainerMobile = trainerMobile;
}

public String getTrainerPincode() {
return trainerPincode;
}

public void setTrainerPincode(String trainerPincode) {
this.trainerPincode = trainerPincode;
}

public String getTrainerProfilePic() {
return trainerProfilePic;
}

public void setTrainerProfilePic(String trainerProfilePic) {
this.trainerProfilePic = trainerProfilePic;
}

public String getTrainerState() {
return trainerState;
}

public void setTrainerState(String trainerState) {
this.trainerState = trainerState;
}

public String getTransformationLink() {
return transformationLink;
}

public void setTransformationLink(String transformationLink) {
this.transformationLink = transformationLink;
}

public String getTransformationStep() {
return transformationStep;
}

public void setTransformationStep(String transformationStep) {
this.transformationStep = transformationStep;
}

public String getUnReadNotifications() {
return unReadNotifications;
}

public void setUnReadNotifications(String unReadNotifications) {
this.unReadNotifications = unReadNotifications;
}

/**
 * Each element of the "LiveClients" array becomes one LiveClient, with names, picture, status and
 * ids as text. As a non-static inner class, it must be created in code as outer.new LiveClient().
 */
public class LiveClient {

@SerializedName("ClientFirstName")
public String clientFirstName;
@SerializedName("ClientLastName")
public String clientLastName;
@SerializedName("ClientProfilePic")
public String clientProfilePic;
/**
 * ClientStatus is free text, and no set of allowed values is enforced here.
 */
@SerializedName("ClientStatus")
public String clientStatus;
@SerializedName("CustomerUserId")
public String customerUserId;
/**
 * Each entry brings three ids, Id, CustomerUserId and TrainerId; nothing here checks that this
 * TrainerId matches the outer object's trainerId.
 */
@SerializedName("Id")
public String id;
@SerializedName("TrainerId")
public String trainerId;

    public String getClientFirstName() {
        return clientFirstName;
    }

    public void setClientFirstName(String clientFirstName) {
        this.clientFirstName = clientFirstName;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public void setClientLastName(String clientLastName) {
        this.clientLastName = clientLastName;
    }

    public String getClientProfilePic() {
        return clientProfilePic;
    }

    public void setClientProfilePic(String clientProfilePic) {
        this.clientProfilePic = clientProfilePic;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(String clientStatus) {
        this.clientStatus = clientStatus;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

}
}
