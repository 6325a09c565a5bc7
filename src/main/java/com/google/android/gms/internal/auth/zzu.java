package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the String to zzh. zzy relays the returned Status and Bundle to TaskUtil.trySetResultOrApiException for obj2's task.
 */
public final class zzu implements RemoteCall {
    public final zzab zza;
    public final String zzb;

    public zzu(zzab authImpl, String str) {
        this.zza = authImpl;
        this.zzb = str;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((zzp) ((zzi) obj).getService()).zzh(new zzy(this.zza, (TaskCompletionSource) obj2), this.zzb);
    }

    public void citrus() {
    }
}
