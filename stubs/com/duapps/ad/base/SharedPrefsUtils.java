// Stand-in for the ad SDK's preferences (outside code): the priority policy JSON stored for a slot in
// the SDK's SharedPreferences, "" when there is none.
package com.duapps.ad.base;

import android.content.Context;

public class SharedPrefsUtils {
    public static final String PREFS_NAME = "du_ad_sdk";

    public static String getPriorityPolicy(Context context, int slotId) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString("priority_policy_" + slotId, "");
    }
}
