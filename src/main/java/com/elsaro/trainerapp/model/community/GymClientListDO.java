/*
 * Holds a member list parsed from JSON, with a total count from TotalMembers and AllClient entries
 * from AllMembers, each entry filled from Member* keys. Unlike CommunityClientListDO, it reads
 * only the AllMembers key and has no request count and no empty-string defaults.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GymClientListDO {
    @SerializedName("TotalMembers")
    private String totalClients;
    /**
     * Stays null when AllMembers is absent, so callers must check before iterating.
     */
    @SerializedName("AllMembers")
    private List<AllClient> allClients = null;


    public List<GymClientListDO.AllClient> getAllClients() {
        return allClients;
    }

    public String getTotalClients() {
        return totalClients;
    }

    public void setAllClients(List<GymClientListDO.AllClient> allClients) {
        this.allClients = allClients;
    }

    public void setTotalClients(String totalClients) {
        this.totalClients = totalClients;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing GymClientListDO, as
     * list.new AllClient(); every field here starts null.
     */
    public class AllClient {
        @SerializedName("MemberCreatedAt")
        private String clientCreatedAt;
        @SerializedName("MemberName")
        private String clientName;
        @SerializedName("MemberProfilePic")
        private String clientProfilePic;
        @SerializedName("MemberUserId")
        private String clientUserId;
        /**
         * MutualStatus and MemberType are kept as raw strings, and the class does not interpret
         * them.
         */
        @SerializedName("MutualStatus")
        private String mutualStatus;
        @SerializedName("MemberType")
        private String userType;


        /**
         * Reads clientCreatedAt, which is filled from MemberCreatedAt, and setClientCredatedAt
         * below writes the same field.
         */
        public String getClientCredatedAt() {
            return clientCreatedAt;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public String getClientUserId() {
            return clientUserId;
        }

        public String getMutualStatus() {
            return mutualStatus;
        }

        public String getUserType() {
            return userType;
        }

        public void setClientCredatedAt(String clientCreatedAt) {
            this.clientCreatedAt = clientCreatedAt;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public void setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
        }

        public void setMutualStatus(String mutualStatus) {
            this.mutualStatus = mutualStatus;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }


    }
}
