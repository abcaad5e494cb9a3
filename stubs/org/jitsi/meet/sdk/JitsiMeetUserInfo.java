// Stand-in for Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeetUserInfo (library not served): the name,
// e-mail and avatar shown for the local user.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.MalformedURLException;
import java.net.URL;

public class JitsiMeetUserInfo {
    private String displayName;
    private String email;
    private URL avatar;

    public JitsiMeetUserInfo() { }

    public JitsiMeetUserInfo(Bundle b) {
        if (b == null) return;
        displayName = b.getString("displayName");
        email = b.getString("email");
        String avatarURL = b.getString("avatarURL");
        if (avatarURL != null && !avatarURL.isEmpty()) {
            try {
                avatar = new URL(avatarURL);
            } catch (MalformedURLException ignored) {
                // an unusable avatar address is left out, as the SDK does
            }
        }
    }

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public URL getAvatar() { return avatar; }
    public void setAvatar(URL avatar) { this.avatar = avatar; }

    Bundle asBundle() {
        Bundle b = new Bundle();
        if (displayName != null) b.putString("displayName", displayName);
        if (email != null) b.putString("email", email);
        if (avatar != null) b.putString("avatarURL", avatar.toString());
        return b;
    }
}
