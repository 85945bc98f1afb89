/*
 * Service that downloads an APK from the URL in its start intent. onStartCommand reads the URL and
 * stops at once when there is none; otherwise it runs download on a new thread. download streams
 * the body into a file in the external cache directory, or the internal cache when there is none.
 * It posts an event each time the whole percent changes, then posts the finished or failed event
 * and stops the service.
 */
package com.dorrodor.textile.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorrodor.textile.event.UpdateProgressEvent;
import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.tools.FileTools;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK. Progress goes out as UpdateProgressEvent (0 to 100 while loading); a
 * finished download posts progress 200 with the file's uri and name, a failed one progress -1.
 */
public class UpdateService extends Service {

    private static final String KEY_URL = "url";
    /**
     * This lies outside the 0 to 100 range, so a listener can tell the end apart from a progress
     * value.
     */
    public static final int PROGRESS_FINISHED = 200;
    public static final int PROGRESS_FAILED = -1;

    public static Intent getIntent(Context context, String apkUrl) {
        return new Intent(context, UpdateService.class).putExtra(KEY_URL, apkUrl);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra(KEY_URL);
        if (url == null) {
            stopSelf();
            // With START_NOT_STICKY the system does not restart the service with a null intent
            // after killing it.
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String url) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used then.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, FileTools.createDownloadFileName(".apk"));
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no Content-Length, a case the progress formula
            // below handles.
            int total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long loaded = 0;
            int lastProgress = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                loaded += n;
                // An unknown length shows no progress until the end.
                int progress = total > 0 ? (int) (loaded * 100 / total) : 0;
                // Example: with a total of 1,000,000 and a first read of 8,192 bytes, progress is
                // 0. It is posted because lastProgress starts at -1. Later events come only when
                // the whole percent changes, up to 100. The long multiply keeps loaded * 100 from
                // overflowing on large files.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    EventBus.getDefault().post(new UpdateProgressEvent(progress));
                }
            }
            // The streams are closed before the finished event, so the file is complete when a
            // listener opens it. The finally block closes them again quietly.
            out.close();
            in.close();
            EventBus.getDefault().post(new UpdateProgressEvent(PROGRESS_FINISHED, FileTools.getFileUri(this, file), file.getName()));
            stopSelf();
        } catch (Exception e) {
            Logger.error("UpdateService", "download failed: " + url, e);
            EventBus.getDefault().post(new UpdateProgressEvent(PROGRESS_FAILED));
            // Any exception ends up here, including a malformed URL or an HTTP error status, which
            // getInputStream throws.
            stopSelf();
        } finally {
            CloseableUtil.closeQuietly(out);
            CloseableUtil.closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
