/*
 * Binder callback interface whose one method hands back a Status together with an
 * AccountChangeEventsResponse, the same reply shape that zzz relays to its task.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;

public interface zzm extends IInterface {
    void zzb(Status status, AccountChangeEventsResponse accountChangeEventsResponse) throws RemoteException;

    default void citrus() {
    }
}
