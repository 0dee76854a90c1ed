// Stand-in for the ad SDK's log switch (outside code): the stand-ins' own log lines are what a run
// shows, so it switches nothing.
package com.duapps.ad.base;

public class LogHelper {

    public static void setLogEnabled(boolean enabled) {
    }
}
