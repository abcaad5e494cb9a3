/*
 * Wraps one CustomerSessionId string for Gson; the field is public, so it can be read or written
 * without the accessors.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class CreateClientSessionDO{
 @SerializedName("CustomerSessionId")
  public String customerSessionId;

  public String getCustomerSessionId() {
    return customerSessionId;
  }

  public void setCustomerSessionId(String customerSessionId) {
    this.customerSessionId = customerSessionId;
  }
}
