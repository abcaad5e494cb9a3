/*
 * Pairs a person name with a contact number, both set by the only constructor; that constructor
 * replaces the empty-string defaults, so passing null stores null.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

public class YdlMembershipContactDO {

    private String personName = "";
    private String conatcNo = "";

    public YdlMembershipContactDO(String personName, String conatcNo) {
        this.personName = personName;
        this.conatcNo = conatcNo;
    }

    public String getConatcNo() {
        return conatcNo;
    }

    public String getPersonName() {
        return personName;
    }

    public void setConatcNo(String conatcNo) {
        this.conatcNo = conatcNo;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
