/*
 * Caches images on the IntentService worker thread. An intent with an image URL and action 4 opens
 * that URL twice through the ContentResolver and passes both streams to
 * ThumbnailCache.cacheScaledStream. processingUrls holds the URLs in progress, so a URL already
 * being processed is skipped. onDestroy kills the whole process when that set is empty.
 */
package com.drarivo.suite.lockscreen.i18n.theme.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.base.android.common.log.LogHelper;
import com.drarivo.suite.lockscreen.i18n.theme.util.ThumbnailCache;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageProcessService extends IntentService {

    /**
     * Guards the check-then-add in processUrl and the emptiness check in onDestroy so that neither
     * interleaves with the other.
     */
    private Object lock = new Object();
    private Handler handler;
    private Set processingUrls;

    public ImageProcessService() {
        super("Image");
    }

    public ImageProcessService(String name) {
        super(name);
    }

    /**
     * Opens two streams on the same URI and hands both to the cache; if opening throws
     * FileNotFoundException, the trace is printed and the URL is still removed. A null main stream
     * caches nothing.
     */
    private void processUrl(final String url) {
        synchronized (lock) {
            if (this.processingUrls.contains(url)) return;
            this.processingUrls.add(url);
        }

        Uri imageUri = Uri.parse(url);
        ContentResolver cr = this.getContentResolver();
        try {
            InputStream inputStream = cr.openInputStream(imageUri);
            InputStream boundsStream = cr.openInputStream(imageUri);

            if (inputStream != null) {
                ThumbnailCache.cacheScaledStream(getBaseContext(), url, inputStream, boundsStream);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        System.gc();
        System.runFinalization();

        this.processingUrls.remove(url);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.log("ImageProcessOnCreate........");
        handler = new Handler(Looper.getMainLooper());
        // A synchronized set, because processUrl and onDestroy both read it.
        this.processingUrls = Collections.synchronizedSet(new HashSet());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.log("ImageProcessOnDestroy......"+this.processingUrls.size());
        synchronized (this.lock) {
            if (this.processingUrls.size() == 0) {
                LogHelper.log("kill process:"+android.os.Process.myPid());
                // Killing the process ends every component running in it, not only this service.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String imgUrl = intent.getStringExtra("extra_image_url");
        LogHelper.log("ImageProcessOnHandleIntent:"+imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            // A missing extra defaults to 0, which, like every value except 4, is ignored.
            int action = intent.getIntExtra("extra_action", 0);

            switch (action) {
                case 4:
                    processUrl(imgUrl);
                    break;
            }
        }
    }
}
