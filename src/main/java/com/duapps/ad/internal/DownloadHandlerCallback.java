/*
 * Returning false for every message leaves each one to the Handler's own handleMessage, as
 * Handler.Callback specifies, so this callback changes no delivery.
 */
package com.duapps.ad.internal;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of the Handler that delivers DownloadMonitor's observer changes. The monitor sends no
 * messages of its own, so none is handled here.
 */
class DownloadHandlerCallback implements Handler.Callback {
		final DownloadMonitor monitor;

		DownloadHandlerCallback(DownloadMonitor monitor) {
			this.monitor = monitor;
		}

		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	}
