/*
 * Maps the JSON keys "IsVerified" and "MobileNumber" to two String fields for Gson; neither has a
 * default, so an absent key leaves null, and the verified flag stays text.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpDO {

@SerializedName("IsVerified")
public String isVerified;
@SerializedName("MobileNumber")
public String mobileNumber;

public String getIsVerified() {
return isVerified;
}

public void setIsVerified(String isVerified) {
this.isVerified = isVerified;
}

public String getMobileNumber() {
return mobileNumber;
}

public void setMobileNumber(String mobileNumber) {
this.mobileNumber = mobileNumber;
}

}
