/*
 * Client builder that creates the zzi client, whose getService result the RemoteCall classes cast
 * to zzp, passing the context, looper, settings and both connection listeners straight through.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class zzv extends Api.AbstractClientBuilder {
    public zzv() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be Api.ApiOptions.NoOptions, since any other type makes this cast throw
        // ClassCastException.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        return new zzi(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    public void citrus() {
    }
}
