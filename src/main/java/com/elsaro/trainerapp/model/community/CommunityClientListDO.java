/*
 * Holds a list of community members parsed from JSON, together with a total and a pending-request
 * count. The allClients field accepts three different JSON keys, so the same class can read more
 * than one response shape. Each entry becomes an AllClient that Gson fills from Member* keys.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityClientListDO {
    @SerializedName("TotalMembers")
    private String totalClients;
    /**
     * Gson fills this field from whichever of Workouts, AllMembers or PendingList appears, and if
     * more than one is present the last one read wins. Serializing writes the key Workouts, and
     * the field stays null when none of the three keys is present.
     */
    @SerializedName(alternate = {"AllMembers", "PendingList"}, value = "Workouts")
    private List<AllClient> allClients = null;
    /**
     * Defaults to "", so a response lacking MemberRequestCount gives an empty string, while
     * totalClients has no default and stays null.
     */
    @SerializedName("MemberRequestCount")
    private String memberRequestCount = "";


    public List<CommunityClientListDO.AllClient> getAllClients() {
        return allClients;
    }

    public String getMemberRequestCount() {
        return memberRequestCount;
    }

    public String getTotalClients() {
        return totalClients;
    }

    public void setAllClients(List<CommunityClientListDO.AllClient> allClients) {
        this.allClients = allClients;
    }

    public void setMemberRequestCount(String memberRequestCount) {
        this.memberRequestCount = memberRequestCount;
    }

    public void setTotalClients(String totalClients) {
        this.totalClients = totalClients;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing list object, as list.new
     * AllClient().
     */
    public class AllClient {
        @SerializedName("MemberCreatedAt")
        private String clientCreatedAt;
        @SerializedName("MemberName")
        private String clientName;
        /**
         * Starts as "" for instances built with new, unlike the other member fields here, which
         * start null.
         */
        @SerializedName("MemberProfilePic")
        private String clientProfilePic = "";
        @SerializedName("MemberUserId")
        private String clientUserId;
        @SerializedName("MutualStatus")
        private String mutualStatus;
        @SerializedName("MemberType")
        private String userType;


        /**
         * getClientCredatedAt returns the clientCreatedAt field, which is filled from
         * MemberCreatedAt, and setClientCredatedAt below writes the same field.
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
