/*
 * Remote call that hands a zzbw request to the service's zzd method, while the zzx callback
 * settles the caller's task from the returned Status alone, with a null result.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzt implements RemoteCall {
    public final zzab zza;
    public final zzbw zzb;

    public zzt(zzab authImpl, zzbw authRequest) {
        this.zza = authImpl;
        this.zzb = authRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((zzp) ((zzi) obj).getService()).zzd(new zzx(this.zza, (TaskCompletionSource) obj2), this.zzb);
    }

    public void citrus() {
    }
}
