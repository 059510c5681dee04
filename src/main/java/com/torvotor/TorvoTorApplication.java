/*
 * Keeps the process-wide Application object in a static field once onCreate runs, and owns one
 * lazily built Volley RequestQueue. Callers tag requests through addToRequestQueue and can later
 * drop them by tag with cancelAll.
 */
package com.torvotor;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class TorvoTorApplication extends Application {
    public static TorvoTorApplication instance;
    public static final InstanceHolder holder = new InstanceHolder();
    private RequestQueue requestQueue;

    public static final class InstanceHolder {

        /**
         * Returns null until onCreate has set instance; synchronized guards only this read.
         */
        public final synchronized TorvoTorApplication getInstance() {
            return TorvoTorApplication.instance;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

    }

    public final <T> void addToRequestQueue(Request<T> request, String tag) {
        // A null or empty tag falls back to "TorvoTorApplication".
        request.setTag(TextUtils.isEmpty(tag) ? "TorvoTorApplication" : tag);
        this.getRequestQueue().add(request);

    }

    public final void cancelAll(String tag) {
        this.getRequestQueue();
        // Because this goes through getRequestQueue, cancelling before any request has been added
        // still builds the queue.
        this.getRequestQueue().cancelAll(tag);
    }

    public final RequestQueue getRequestQueue() {
        // The first call builds the Volley queue; later calls share it.
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        }
        return this.requestQueue;
    }

}
