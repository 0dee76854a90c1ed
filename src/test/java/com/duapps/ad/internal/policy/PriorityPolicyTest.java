/*
 * Writes policy JSON straight into the SDK's shared preferences under priority_policy_ plus the
 * slot id, then checks what PriorityPolicy.load makes of it. A stored policy is used as it is. A
 * missing or unparsable one gives defaults chosen by the useNet flag and the ad type.
 */
package com.duapps.ad.internal.policy;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.duapps.ad.base.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The priority policy of an ad slot. */
@RunWith(RobolectricTestRunner.class)
public class PriorityPolicyTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private void store(int slotId, String json) {
		// commit writes before it returns, so the load that follows reads the new value.
		context.getSharedPreferences(SharedPrefsUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("priority_policy_" + slotId, json).commit();
	}

	@Test
	public void storedPolicyWins() {
		store(7, "{\"sid\":7,\"priority\":[\"inmobi\",\"facebook\"],\"wt\":{\"inmobi\":500,\"admob\":900}}");
		PriorityPolicy policy = PriorityPolicy.load(context, 7, false, "interstitial");
		assertEquals(7, policy.slotId);
		assertEquals(Arrays.asList("inmobi", "facebook"), policy.priorityList);
		assertEquals(500, policy.getWaitTime("inmobi"));
		// Facebook has no wt entry, so it gets the default 2000.
		assertEquals(2000, policy.getWaitTime("facebook"));
		// The size is 2 because admob's wait is kept even though admob is not in the priority
		// list.
		assertEquals(2, policy.waitTimes.size());
		store(8, "{\"sid\":8,\"priority\":[\"inmobi\"]}");
		PriorityPolicy noWaits = PriorityPolicy.load(context, 8, false, "native");
		assertEquals(Arrays.asList("inmobi"), noWaits.priorityList);
		// Without wt, every channel gets the default 2000.
		assertEquals(2000, noWaits.getWaitTime("inmobi"));
	}

	@Test
	public void defaultsByUseNetAndAdType() {
		assertEquals(Arrays.asList("facebook", "download"), PriorityPolicy.load(context, 1, false, "native").priorityList);
		PriorityPolicy net = PriorityPolicy.load(context, 1, true, "native");
		// With useNet set, native grows to six channels, each with its own wait entry.
		assertEquals(Arrays.asList("facebook", "download", "admob", "dlh", "online", "inmobi"), net.priorityList);
		assertEquals(6, net.waitTimes.size());
		// The interstitial list is the same whether useNet is set or not.
		for (boolean useNet : new boolean[] { false, true }) {
			assertEquals(Arrays.asList("admob", "admobis", "facebook", "download"),
					PriorityPolicy.load(context, 1, useNet, "interstitial").priorityList);
		}
		PriorityPolicy offerwall = PriorityPolicy.load(context, 1, true, "offerwall");
		// An offerwall gets no channels but still answers the default wait.
		assertEquals(Collections.emptyList(), offerwall.priorityList);
		assertEquals(2000, offerwall.getWaitTime("facebook"));
	}

	@Test
	public void storedTextThatIsNotJsonGivesTheDefaults() {
		store(3, "not json");
		PriorityPolicy policy = PriorityPolicy.load(context, 3, false, "native");
		// The slot id comes from the argument even when the stored text cannot be parsed.
		assertEquals(3, policy.slotId);
		assertEquals(Arrays.asList("facebook", "download"), policy.priorityList);
	}
}
