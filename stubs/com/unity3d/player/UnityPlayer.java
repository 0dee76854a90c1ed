// Stand-in for the Unity engine's player view (outside code, not rebuilt here): an empty view whose quit()
// finishes the activity it runs in, and whose UnitySendMessage writes one log line (tag "Unity").
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public void quit() {
        ((Activity) getContext()).finish();
    }

    /**
     * Only logs; Unity calls the named method on the named GameObject.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + "(" + message + ")");
    }
}
