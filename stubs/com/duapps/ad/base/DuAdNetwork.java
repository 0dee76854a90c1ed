// Stand-in for the ad SDK's network setup (outside code, an ad service not rebuilt here). It keeps the
// placement ids listed in the config that init gets, and holds the one rule of every stand-in ad: a listed
// placement loads, any other fails. Each try is logged under the tag "DuAd".
package com.duapps.ad.base;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DuAdNetwork {
    public static final String TAG = "DuAd";
    private static final Set<String> placements = new HashSet<>();
    private static boolean initialized;

    public static void init(Context context, String json) {
        placements.clear();
        try {
            JSONObject config = new JSONObject(json);
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                JSONArray list = config.optJSONArray(keys.next());
                for (int i = 0; list != null && i < list.length(); i++) {
                    placements.add(list.getJSONObject(i).getString("pid"));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "init: bad config", e);
        }
        initialized = true;
        Log.i(TAG, "init: placements " + placements);
    }

    public static void setEnvironment(String environment) {
        Log.i(TAG, "environment " + environment);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean load(String ad, int pid) {
        boolean listed = placements.contains(String.valueOf(pid));
        Log.i(TAG, ad + " " + pid + (listed ? " loaded" : " failed"));
        return listed;
    }
}
