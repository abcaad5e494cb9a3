// Stand-in for Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeet (library not served): holds the default
// conference options that each conference starts from.
package org.jitsi.meet.sdk;

public class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    public static JitsiMeetConferenceOptions getDefaultConferenceOptions() { return defaultConferenceOptions; }

    /**
     * No server URL check here; the SDK throws.
     */
    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) { defaultConferenceOptions = options; }
}
