/*
 * Carries one String flag that Gson binds to the snake_case JSON key "is_password_changed"; the
 * value stays text, not a boolean.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

public class SetNewPwdDO {

@SerializedName("is_password_changed")
public String isPasswordChanged;

public String getIsPasswordChanged() {
return isPasswordChanged;
}

public void setIsPasswordChanged(String isPasswordChanged) {
this.isPasswordChanged = isPasswordChanged;
}

}
