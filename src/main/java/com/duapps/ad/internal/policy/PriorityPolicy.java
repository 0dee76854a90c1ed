/*
 * Holds, for each ad slot, the ordered list of ad sources and the wait time for each. load uses
 * the policy JSON saved in shared preferences for the slot, and falls back to createDefault when
 * none is saved or the saved value does not parse. createDefault picks the sources from useNet and
 * the ad type.
 */
package com.duapps.ad.internal.policy;

import android.content.Context;
import android.text.TextUtils;

import com.duapps.ad.base.SharedPrefsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位优先级策略
 */

public class PriorityPolicy implements Serializable {

    public static final String PRIORITY_FB = "facebook";

    public static final String PRIORITY_AM = "admob";

    public static final String PRIORITY_AMIS = "admobis";

    public static final String PRIORITY_IM = "inmobi";

    public static final String PRIORITY_DLH = "dlh";

    public static final String PRIORITY_ONLINE = "online";

    public static final String PRIORITY_DOWNLOAD = "download";

    public int slotId;

    /**
     * Source names in the order given by the JSON or by createDefault.
     */
    public List<String> priorityList = new ArrayList<>();

    /**
     * Wait time in ms for each source name.
     */
    public Map<String, Long> waitTimes = new HashMap<>();


    /**
     * A source not in the map, such as one missing from the list, gets the same 2000 ms default.
     */
    public long getWaitTime(String priority) {
        if (waitTimes.containsKey(priority)) {
            return waitTimes.get(priority);
        }
        return 2 * 1000L;
    }

    public static PriorityPolicy fromJson(JSONObject object) {
        PriorityPolicy policy = new PriorityPolicy();
        // A missing or non-numeric sid gives slot 0.
        policy.slotId = object.optInt("sid");
        JSONArray priorities = object.optJSONArray("priority");
        if (null != priorities && priorities.length() > 0) {
            int size = priorities.length();
            for (int i = 0; i < size; i++) {
                // Entries are kept as strings in JSON order, with duplicates included.
                policy.priorityList.add(priorities.optString(i));
            }
        }
        // Each listed source takes its "wt" value, or 2000 ms if absent or if there is no "wt".
        // Entries in "wt" for sources that are not listed are ignored.
        JSONObject wt = object.optJSONObject("wt");
        for (String priority : policy.priorityList) {
            policy.waitTimes.put(priority, null == wt ? 2 * 1000L : wt.optLong(priority, 2 * 1000L));
        }
        return policy;
    }

    /**
     * useNet and adType matter only when no usable policy is saved.
     */
    public static PriorityPolicy load(Context context, int slotId, boolean useNet, String adType) {
        String json = SharedPrefsUtils.getPriorityPolicy(context, slotId);
        try {
            // An empty or missing saved value, or one that is not valid JSON, falls back to the
            // default.
            if (!TextUtils.isEmpty(json)) {
                return fromJson(new JSONObject(json));
            }
        } catch (JSONException ignore) {
        }
        return createDefault(slotId, useNet, adType);
    }

    public static PriorityPolicy createDefault(int slotId, boolean useNet, String adType) {
        PriorityPolicy policy = new PriorityPolicy();
        policy.slotId = slotId;
        // Example: useNet true with adType banner gives facebook, download, admob, dlh, online,
        // inmobi, each waiting 2000 ms; useNet false leaves only facebook and download.
        List<String> priorities = new ArrayList<>(2);
        policy.priorityList = priorities;
        priorities.add(PRIORITY_FB);
        priorities.add(PRIORITY_DOWNLOAD);
        if (useNet) {
            priorities.add(PRIORITY_AM);
            priorities.add(PRIORITY_DLH);
            priorities.add(PRIORITY_ONLINE);
            priorities.add(PRIORITY_IM);
        }

        Map<String, Long> waitTimes = new HashMap<>(2);
        policy.waitTimes = waitTimes;
        waitTimes.put(PRIORITY_FB, 2 * 1000L);
        waitTimes.put(PRIORITY_DOWNLOAD, 2 * 1000L);
        if (useNet) {
            waitTimes.put(PRIORITY_DLH, 2 * 1000L);
            waitTimes.put(PRIORITY_IM, 2 * 1000L);
            waitTimes.put(PRIORITY_ONLINE, 2 * 1000L);
            waitTimes.put(PRIORITY_AM, 2 * 1000L);
        }

        //插屏广告
        if (TextUtils.equals(adType, "interstitial")) {
            // These clears empty the same list and map that priorities and waitTimes point to,
            // so the adds below refill the policy. The interstitial order is admob, admobis,
            // facebook, download, whatever useNet is.
            policy.priorityList.clear();
            policy.waitTimes.clear();

            priorities.add(PRIORITY_AM);
            priorities.add(PRIORITY_AMIS);
            priorities.add(PRIORITY_FB);
            priorities.add(PRIORITY_DOWNLOAD);

            waitTimes.put(PRIORITY_AM, 2 * 1000L);
            waitTimes.put(PRIORITY_AMIS, 2 * 1000L);
            waitTimes.put(PRIORITY_FB, 2 * 1000L);
            waitTimes.put(PRIORITY_DOWNLOAD, 2 * 1000L);
        }

        //推荐位
        if (TextUtils.equals(adType, "offerwall")) {
            // An offerwall policy ends with no sources and no wait times.
            policy.priorityList.clear();
            policy.waitTimes.clear();
        }

        return policy;
    }
}
