// Stand-in for Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeetConferenceOptions (library not served):
// server, room, subject, token, user and feature flags of a conference; parcelable so that
// JitsiMeetActivity.launch can pass it.
package org.jitsi.meet.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

public class JitsiMeetConferenceOptions implements Parcelable {
    private URL serverURL;
    private String room;
    private String subject;
    private String token;
    private JitsiMeetUserInfo userInfo;
    private Bundle featureFlags = new Bundle();

    private JitsiMeetConferenceOptions() { }

    public URL getServerURL() { return serverURL; }
    public String getRoom() { return room; }
    public String getSubject() { return subject; }
    public String getToken() { return token; }
    public JitsiMeetUserInfo getUserInfo() { return userInfo; }
    public Bundle getFeatureFlags() { return featureFlags; }

    /** These options with the unset parts taken from the defaults. */
    JitsiMeetConferenceOptions withDefaults(JitsiMeetConferenceOptions defaults) {
        if (defaults == null) return this;
        JitsiMeetConferenceOptions o = new JitsiMeetConferenceOptions();
        o.serverURL = serverURL != null ? serverURL : defaults.serverURL;
        o.room = room != null ? room : defaults.room;
        o.subject = subject != null ? subject : defaults.subject;
        o.token = token != null ? token : defaults.token;
        o.userInfo = userInfo != null ? userInfo : defaults.userInfo;
        o.featureFlags = new Bundle(defaults.featureFlags);
        o.featureFlags.putAll(featureFlags);
        return o;
    }

    /**
     * Only the server, room, subject, token, user and feature flags can be set here; the SDK's
     * builder also sets more, such as audio and video muting.
     */
    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL url) { options.serverURL = url; return this; }
        public Builder setRoom(String room) { options.room = room; return this; }
        public Builder setSubject(String subject) { options.subject = subject; return this; }
        public Builder setToken(String token) { options.token = token; return this; }
        public Builder setUserInfo(JitsiMeetUserInfo userInfo) { options.userInfo = userInfo; return this; }
        public Builder setFeatureFlag(String flag, boolean value) { options.featureFlags.putBoolean(flag, value); return this; }
        public Builder setFeatureFlag(String flag, String value) { options.featureFlags.putString(flag, value); return this; }
        public Builder setFeatureFlag(String flag, int value) { options.featureFlags.putInt(flag, value); return this; }

        public JitsiMeetConferenceOptions build() {
            JitsiMeetConferenceOptions built = new JitsiMeetConferenceOptions();
            built.serverURL = options.serverURL;
            built.room = options.room;
            built.subject = options.subject;
            built.token = options.token;
            built.userInfo = options.userInfo;
            built.featureFlags = new Bundle(options.featureFlags);
            return built;
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverURL == null ? null : serverURL.toString());
        dest.writeString(room);
        dest.writeString(subject);
        dest.writeString(token);
        dest.writeBundle(userInfo == null ? null : userInfo.asBundle());
        dest.writeBundle(featureFlags);
    }

    public static final Creator<JitsiMeetConferenceOptions> CREATOR = new Creator<JitsiMeetConferenceOptions>() {
        @Override
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
            JitsiMeetConferenceOptions o = new JitsiMeetConferenceOptions();
            String url = in.readString();
            try {
                o.serverURL = url == null ? null : new URL(url);
            } catch (MalformedURLException e) {
                o.serverURL = null;
            }
            o.room = in.readString();
            o.subject = in.readString();
            o.token = in.readString();
            Bundle user = in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader());
            o.userInfo = user == null ? null : new JitsiMeetUserInfo(user);
            Bundle flags = in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader());
            o.featureFlags = flags == null ? new Bundle() : flags;
            return o;
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) { return new JitsiMeetConferenceOptions[size]; }
    };
}
