/*
 * Copies the message of each item ShadowLog holds for the tag, in logging order; a tag with
 * nothing logged gives an empty list.
 */
package com.bellaren.my;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The lines logged under one tag in this test: what the app and the stand-ins did. */
public class Logs {

	public static List<String> of(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}
}
