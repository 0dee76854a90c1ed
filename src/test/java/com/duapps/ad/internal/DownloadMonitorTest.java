/*
 * Registers a Downloads provider under the downloads authority and drives DownloadMonitor in two
 * ways: content-change notices on download URIs and ACTION_DOWNLOAD_COMPLETE intents. The provider
 * answers every query with one row built from the URI's last segment, so the id alone decides the
 * status, path and package. The assertions check that each package reaches the registered
 * callbacks only once, and that a callback removed before startMonitor hears nothing.
 */
package com.duapps.ad.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The download monitor, over a downloads provider standing in for Android's. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMonitorTest {

	/**
	 * Row id: column 9 is the local path, column 15 the source URI (id 3 has no packageName), column 7 the
	 * status, 192 (running) for the id in {@code running}, else 200 (done).
	 */
	public static class Downloads extends ContentProvider {
		/**
		 * Static, so the test can change it between notices; while it is null, every id is done.
		 */
		static String running;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			String id = uri.getLastPathSegment();
			// Every column is named c plus its index, except column 7, which is named status;
			// cells left unset stay null.
			String[] columns = new String[16];
			for (int i = 0; i < columns.length; i++) {
				columns[i] = "c" + i;
			}
			columns[7] = "status";
			Object[] row = new Object[16];
			row[7] = id.equals(running) ? 192 : 200;
			row[9] = "/sdcard/download/" + id + ".apk";
			// Apart from id 3, id 44 names pkg.b and every other id names pkg.a, so ids 42 and 43
			// share one package.
			row[15] = "3".equals(id) ? "http://ads.test/app.apk"
					: "http://ads.test/app.apk?packageName=" + ("44".equals(id) ? "pkg.b" : "pkg.a");
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(row);
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void eachPackageIsToldOnceToRegisteredCallbacks() {
		Context context = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(Downloads.class, "downloads");
		List<String> heard = new ArrayList<>();
		List<String> unregisteredHeard = new ArrayList<>();
		IMonitorCallback unregistered = (pkg, path) -> unregisteredHeard.add(pkg);
		DownloadMonitor monitor = DownloadMonitor.getInstance(context);
		monitor.registerListener((pkg, path) -> heard.add(pkg + " " + path));
		// Registering and then unregistering must leave this callback silent.
		monitor.registerListener(unregistered);
		monitor.unregisterListener(unregistered);
		monitor.startMonitor();

		// Id 3 has no package, 42 is done with pkg.a, and 44 is still running. After idling the
		// main looper, only the pkg.a line for 42 has arrived.
		context.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/3"), null);
		context.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/42"), null);
		Downloads.running = "44";
		context.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/44"), null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("pkg.a /sdcard/download/42.apk"), heard);
		Downloads.running = null;
		// Id 43 is done but names pkg.a, which was already reported, so it adds nothing. Id 44 is
		// done now and adds pkg.b.
		monitor.onDownloadComplete(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 43L));
		monitor.onDownloadComplete(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 44L));

		assertEquals(List.of("pkg.a /sdcard/download/42.apk", "pkg.b /sdcard/download/44.apk"), heard);
		assertEquals(List.of(), unregisteredHeard);
	}
}
