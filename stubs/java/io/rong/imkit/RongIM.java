// Stand-in for RongCloud's IM kit (an outside chat service): no chat here; it records the session
// state and the last conversation asked for in public static fields a run can read.
package io.rong.imkit;

import android.content.Context;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    /** Whether the app has logged out of chat since start. */
    public static boolean loggedOut;
    /** The last private chat asked for: the other user's id and the title shown. */
    public static String lastTargetId;
    public static String lastTitle;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Would open the chat screen with targetUserId; here it only records the request. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        lastTargetId = targetUserId;
        lastTitle = title;
    }

    public void logout() {
        loggedOut = true;
    }
}
