// Stand-in for the ad SDK's click URL callback (outside code).
package com.duapps.ad;

public interface DuClickCallback {
}
