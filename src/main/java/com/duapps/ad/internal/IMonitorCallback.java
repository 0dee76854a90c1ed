/*
 * Receives a package name and the download's local path, for example pkg.a and
 * /sdcard/download/42.apk.
 */
package com.duapps.ad.internal;

/**
 * Told once per package of each finished download that DownloadMonitor sees.
 */
public interface IMonitorCallback {
    void handleCallback(String pkg, String path);
}
