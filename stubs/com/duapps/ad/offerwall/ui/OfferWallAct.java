// Stand-in for the ad SDK's full offer wall screen (outside code): a plain activity.
package com.duapps.ad.offerwall.ui;

import android.app.Activity;

public class OfferWallAct extends Activity {
}
