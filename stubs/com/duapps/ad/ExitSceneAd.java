// Stand-in for the ad SDK's exit-scene ad (outside code, an ad service not rebuilt here): it loads when
// DuAdNetwork's config lists its placement, and shows as a plain dialog with Exit, Cancel and More Games.
package com.duapps.ad;

import android.app.Activity;
import android.app.AlertDialog;

import com.duapps.ad.base.DuAdNetwork;

public class ExitSceneAd {

    public interface ExitSceneAdListener {
        void onAdLoaded();

        void onAdFail(int code);

        void onAdPresent();

        void onAdDismissed();

        void onEnterMoreGames();

        void onAdClicked();

        void onCancel();

        void onExit();
    }

    private final Activity activity;
    private final int pid;
    private ExitSceneAdListener listener;
    private boolean loaded;
    private AlertDialog dialog;

    public ExitSceneAd(Activity activity, int pid) {
        this.activity = activity;
        this.pid = pid;
    }

    public void setAdListener(ExitSceneAdListener listener) {
        this.listener = listener;
    }

    public void fill() {
        DuAdNetwork.load("ExitSceneAd.fill", pid);
    }

    public void load() {
        loaded = DuAdNetwork.load("ExitSceneAd", pid);
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFail(AdError.NO_FILL);
        }
    }

    /** Returns false when no ad is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Exit the game?")
                .setPositiveButton("Exit", (d, which) -> listener.onExit())
                .setNegativeButton("Cancel", (d, which) -> listener.onCancel())
                .setNeutralButton("More Games", (d, which) -> listener.onEnterMoreGames())
                .setOnDismissListener(d -> listener.onAdDismissed())
                .show();
        listener.onAdPresent();
        return true;
    }

    /** Closes the panel without reporting a dismissal. */
    public void close() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        loaded = false;
    }
}
