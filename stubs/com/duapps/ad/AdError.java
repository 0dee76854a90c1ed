// Stand-in for the ad SDK's ad error (outside code).
package com.duapps.ad;

public class AdError {
    public static final int NO_FILL = 1001;
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
