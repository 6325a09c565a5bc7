/*
 * Remote call that sends an Account, a String and a Bundle to the service's zzf method, with a zzw
 * callback that settles the caller's task from the Status and Bundle it gets back.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzr implements RemoteCall {
    public final Account zzb;
    public final Bundle zzd;
    public final zzab zza;
    public final String zzc;

    public zzr(zzab authImpl, Account account2, String str, Bundle bundle) {
        this.zza = authImpl;
        this.zzb = account2;
        this.zzc = str;
        this.zzd = bundle;
    }

    /**
     * Every argument comes from a final field set once in the constructor, so repeated accept
     * calls send the same values; zzab only goes to zzw, which does not keep it.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        zzab authImpl = this.zza;
        Account account2 = this.zzb;
        String str = this.zzc;
        Bundle bundle = this.zzd;
        ((zzp) ((zzi) obj).getService()).zzf(new zzw(authImpl, (TaskCompletionSource) obj2), account2, str, bundle);
    }

    public void citrus() {
    }
}
