/*
 * Stand-in for the Facebook SDK's ShareDialog (no Facebook artifact is in the build). There is no
 * Facebook app or site to share to: showing content keeps it as what was shared last in this
 * process, read back with getLastSharedContent (which the real dialog lacks).
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    private static ShareLinkContent lastSharedContent;

    public ShareDialog(Activity activity) {
    }

    public void show(ShareLinkContent content, Mode mode) {
        lastSharedContent = content;
    }

    public static ShareLinkContent getLastSharedContent() {
        return lastSharedContent;
    }

    public enum Mode {
        AUTOMATIC
    }
}
