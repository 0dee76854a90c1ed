// Stand-in for the AppsFlyer SDK's properties (outside code, a tracking service): it keeps what it is told.
package com.appsflyer;

public class AppsFlyerProperties {
    private static final AppsFlyerProperties instance = new AppsFlyerProperties();
    boolean logOutputDisabled;

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    public void disableLogOutput(boolean disable) {
        logOutputDisabled = disable;
    }
}
