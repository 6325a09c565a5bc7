/*
 * Remote call that passes the stored Account to the zzg method of the service it gets from the zzi
 * client, wrapping the caller's TaskCompletionSource in a zzaa callback.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzq implements RemoteCall {
    public final Account zzb;
    public final zzab zza;

    public zzq(zzab authImpl, Account account2) {
        this.zza = authImpl;
        this.zzb = account2;
    }

    /**
     * obj must be the zzi client and obj2 the TaskCompletionSource; any other types fail with
     * ClassCastException before the service is reached.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        zzab authImpl = this.zza;
        Account account2 = this.zzb;
        ((zzp) ((zzi) obj).getService()).zzg(new zzaa(authImpl, (TaskCompletionSource) obj2), account2);
    }

    public void citrus() {
    }
}
