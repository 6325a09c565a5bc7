/*
 * Binder callback interface with a single method taking a Status and a Bundle, declared the same
 * way as zzk.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzo extends IInterface {
    void zzb(Status status, Bundle bundle) throws RemoteException;

    default void citrus() {
    }
}
