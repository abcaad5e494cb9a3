/*
 * Gson copies the "VerificationCode" key into a public String, which callers read through the
 * getter or the field directly.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the forgot-password (get OTP) response. The field stays null if its key is
 * absent.
 */
public class GetOtpDO {

@SerializedName("VerificationCode")
public String verificationCode;

public String getVerificationCode() {
return verificationCode;
}

public void setVerificationCode(String verificationCode) {
this.verificationCode = verificationCode;
}

}
