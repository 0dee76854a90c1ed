// Stand-in for the ad SDK's process helper (outside code): the keep-alive (KA) process is any process
// of the app other than its main one, which is named after the package.
package com.android.apps.pros;

import android.app.Application;
import android.content.Context;

public class LocalManagers {

    public static boolean isKAProcess(Context context) {
        return !context.getPackageName().equals(Application.getProcessName());
    }
}
