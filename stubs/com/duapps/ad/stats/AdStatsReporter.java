// Stand-in for the ad SDK's stats reporter (outside code): a report is one log line.
package com.duapps.ad.stats;

import android.content.Context;
import android.util.Log;

import com.duapps.ad.base.DuAdNetwork;

public class AdStatsReporter {

    public static void reportShow(Context context, int adType, String impressionType) {
        Log.i(DuAdNetwork.TAG, "reportShow " + adType + " " + impressionType);
    }
}
