/*
 * Forwards each change notification that has a non-null URI to DownloadMonitor.handleDownloadUri,
 * on the handler given at construction, after making the super call.
 */
package com.duapps.ad.internal;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class DownloadContentObserver extends ContentObserver {
		final DownloadMonitor monitor;

		DownloadContentObserver(DownloadMonitor monitor,Handler handler) {
			super(handler);
			this.monitor = monitor;
		}

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			super.onChange(selfChange, uri);
			if (uri != null) {
				monitor.handleDownloadUri(uri);
			}
		}
	}
