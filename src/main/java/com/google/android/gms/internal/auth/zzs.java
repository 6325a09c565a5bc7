package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the AccountChangeEventsRequest to zze. zzz then hands the Status and the response to
 * TaskUtil.trySetResultOrApiException for obj2's task.
 */
public final class zzs implements RemoteCall {
    public final zzab zza;
    public final AccountChangeEventsRequest zzb;

    public zzs(zzab authImpl, AccountChangeEventsRequest accountChangeEventsRequest) {
        this.zza = authImpl;
        this.zzb = accountChangeEventsRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((zzp) ((zzi) obj).getService()).zze(new zzz(this.zza, (TaskCompletionSource) obj2), this.zzb);
    }

    public void citrus() {
    }
}
