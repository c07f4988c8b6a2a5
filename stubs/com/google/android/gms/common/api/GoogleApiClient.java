// Stand-in (Google Play services): device service, so connect() succeeds at once.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * connect() calls onConnected synchronously with a null hint, unlike the real client, which
 * connects asynchronously.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    private ConnectionCallbacks callbacks;
    private boolean connected;

    private GoogleApiClient(Context context) { this.context = context; }
    public boolean isConnected() { return connected; }
    public void disconnect() { connected = false; }
    public void connect() {
        connected = true;
        callbacks.onConnected(null);
    }

    public static class Builder {
        private final GoogleApiClient client;
        public Builder(Context context) { client = new GoogleApiClient(context); }
        public Builder addApi(Object api) { return this; }
        public Builder addConnectionCallbacks(ConnectionCallbacks c) { client.callbacks = c; return this; }
        /**
         * Listener ignored: connecting never fails.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { return this; }
        public GoogleApiClient build() { return client; }
    }
}
