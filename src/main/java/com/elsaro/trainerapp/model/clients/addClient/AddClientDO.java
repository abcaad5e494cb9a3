/*
 * Holds the customer record used when adding a client, as a plain bean that Gson maps to and from
 * JSON through the SerializedName keys, so each field's wire name is its annotation string and not
 * its Java name. Every value, the mobile number and user id included, is kept as a String, and
 * nothing here validates or converts it.
 */
package com.elsaro.trainerapp.model.clients.addClient;

import com.google.gson.annotations.SerializedName;

public class AddClientDO {

    @SerializedName("CustomerUserId")
    private String customerUserId;

    @SerializedName("CustomerFirstName")
    private String customerFirstName;

    @SerializedName("CustomerLastName")
    private String customerLastName;

    @SerializedName("CustomerGender")
    private String customerGender;

    @SerializedName("CustomerMobile")
    private String customerMobile;

    @SerializedName("CustomerEmail")
    private String customerEmail;

    @SerializedName("CustomerProfilePic")
    private String customerProfilePic;

    @SerializedName("CustomerCoverPic")
    private String customerCoverPic;

    /**
     * The only field with a default: a new instance carries "" here while the others start null.
     * With Gson's default settings null fields are left out when writing JSON, so an untouched
     * object still sends DemoUserId as an empty string but omits the other keys.
     */
    @SerializedName("DemoUserId")
    private String demoUserId="";

    @SerializedName("MotivationStatus")
    private String motivationStatus;


    public String getCustomerCoverPic() {
        return customerCoverPic;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getDemoUserId() {
        return demoUserId;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }

    public void setCustomerCoverPic(String customerCoverPic) {
        this.customerCoverPic = customerCoverPic;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    /**
     * Passing null here drops the "" default, so the DemoUserId key is then left out of Gson
     * output like the other unset fields.
     */
    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    public void setMotivationStatus(String motivationStatus) {
        this.motivationStatus = motivationStatus;
    }
}
