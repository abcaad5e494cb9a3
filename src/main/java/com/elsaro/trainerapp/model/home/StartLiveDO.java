/*
 * Carries live-session data read by Gson: session id, subject and room name, plus token, domain,
 * paid-flag and API-key strings under Jitsi-named keys.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class StartLiveDO {
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * sessionId, subject and roomName are public, so other code may read or write them without the
     * accessors; they are null when their keys are absent.
     */
    @SerializedName("LiveSessionId")
    public String  sessionId;
    @SerializedName("Subject")
    public String subject;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @SerializedName("RoomName")
    public String roomName;
    /**
     * The four private fields default to "", so a missing key reads as empty text rather than
     * null.
     */
    @SerializedName("JWTToken")
    private String jwtToken="";
    @SerializedName("JitsiDomain")
    private String jitsiDomain="";
    /**
     * A flag kept as a string whose default is "" rather than "0".
     */
    @SerializedName("IsPaidJitsi")
    private String isPaidJitsi="";
    @SerializedName("APIKeyJitsi")
    private String apiKeyJitsi="";

    public String getApiKeyJitsi() {
        return apiKeyJitsi;
    }

    public void setApiKeyJitsi(String apiKeyJitsi) {
        this.apiKeyJitsi = apiKeyJitsi;
    }

    public String getIsPaidJitsi() {
        return isPaidJitsi;
    }

    public void setIsPaidJitsi(String isPaidJitsi) {
        this.isPaidJitsi = isPaidJitsi;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getJitsiDomain() {
        return jitsiDomain;
    }

    public void setJitsiDomain(String jitsiDomain) {
        this.jitsiDomain = jitsiDomain;
    }
}
