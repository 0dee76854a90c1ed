// Stand-in for the ad SDK's more-games screen (outside code): a plain activity.
package com.duapps.ad.games;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
