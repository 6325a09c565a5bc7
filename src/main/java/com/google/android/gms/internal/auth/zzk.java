/*
 * Binder callback interface whose single method receives a Status together with a Bundle of
 * results.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzk extends IInterface {
    void zzb(Status status, Bundle bundle) throws RemoteException;

    default void citrus() {
    }
}
