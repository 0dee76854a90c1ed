/*
 * Finished downloads reach this class by two paths. Once startMonitor registers the content
 * observer, it passes changed download URIs to handleDownloadUri, and onDownloadComplete takes the
 * completion broadcast. Both paths end in processDownload, which queries the row, checks its
 * status and source URI, and notifies the registered callbacks. handledIds filters repeated
 * observer notifications by id, while completedPackages stops a package from being reported twice,
 * whichever path found it.
 */
package com.duapps.ad.internal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that watches the downloads provider. Once per package, it passes the
 * local path of a finished download to the callbacks, provided its source URI has a packageName
 * query parameter.
 */
public class DownloadMonitor {
    /**
     * 下载Uri
     */
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads");
    private static final String TAG = DownloadMonitor.class.getSimpleName();
    /**
     * Built lazily with double-checked locking; the application context is stored, so no activity
     * is held.
     */
    private static DownloadMonitor instance;
    private Context context;
    /**
     * Packages already reported; entries are never removed, so a package is reported at most once
     * per process.
     */
    private List<String> completedPackages = new ArrayList<String>();
    /**
     * Download ids seen through the observer; the broadcast path neither checks nor adds to this
     * list.
     */
    private List<String> handledIds = new ArrayList<String>();
    private ArrayList<IMonitorCallback> callbacks = new ArrayList<IMonitorCallback>();
    private final Handler handler;
    private final ContentObserver observer;

    private DownloadMonitor(Context context) {
        // Observer callbacks run on this handler, which is bound to the looper of the thread that
        // first calls getInstance.
        handler = new Handler(new DownloadHandlerCallback(this));
        observer = new DownloadContentObserver(this, handler);
        this.context = context;
    }

    private static void closeQuietly(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException ignore) {
            }
        }
    }

    public static DownloadMonitor getInstance(Context context) {
        if (null == instance) {
            synchronized (DownloadMonitor.class) {
                if (null == instance) {
                    instance = new DownloadMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void onDownloadComplete(Intent intent) {
        if (null != intent && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // A missing id extra reads as 0 and is ignored.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (0 != downloadId) {
                processDownload(String.valueOf(downloadId));
            }
        }
    }

    public void registerListener(IMonitorCallback callback) {
        if (!callbacks.contains(callback)) {
            synchronized (callbacks) {
                callbacks.add(callback);
            }
        }
    }

    public void startMonitor() {
        context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, observer);
    }

    public void stopMonitor() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    public void unregisterListener(IMonitorCallback callback) {
        if (callbacks.contains(callback)) {
            synchronized (callbacks) {
                callbacks.remove(callback);
            }
        }
    }

    void handleDownloadUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (null != pathSegments && pathSegments.size() > 1) {
            String id = pathSegments.get(1);
            synchronized (handledIds) {
                if (handledIds.contains(id)) {
                    return;
                }
                handledIds.add(id);
            }
            processDownload(id);
        }
    }

    private void processDownload(String id) {
        Cursor cursor = null;
        try {
            cursor = queryDownloadCursor(id);
            if (cursor == null) {
                return;
            }
            // Columns are read by position (9 for the path, 15 for the source URI). An empty
            // cursor makes the first read throw, and the catch below swallows that like any other
            // failure. Only a finished download (the provider's status 200) is reported.
            cursor.moveToNext();
            if (200 != cursor.getInt(cursor.getColumnIndexOrThrow("status"))) {
                return;
            }
            String path = cursor.getString(9);
            // 获取下载uri
            String uri = cursor.getString(15);
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            // Example: a source URI ending in ?packageName=x.y gives x.y; without that parameter
            // nothing is reported.
            String pkg = Uri.parse(uri).getQueryParameter("packageName");
            if (TextUtils.isEmpty(pkg)) {
                return;
            }
            synchronized (completedPackages) {
                if (completedPackages.contains(pkg)) {
                    return;
                }
                completedPackages.add(pkg);
            }
            // Callbacks run while the callbacks lock is held, so registerListener and
            // unregisterListener wait at their synchronized blocks until the callbacks finish.
            synchronized (callbacks) {
                for (IMonitorCallback callback : callbacks) {
                    callback.handleCallback(pkg, path);
                }
            }
        } catch (Throwable ignore) {
        } finally {
            closeQuietly(cursor);
        }
    }

    private Cursor queryDownloadCursor(String id) {
        return context.getContentResolver().query(Uri.parse("content://downloads/public_downloads/" + id), null, null, null, null);
    }
}
