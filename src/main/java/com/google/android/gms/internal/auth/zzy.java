/*
 * Callback that completes one TaskCompletionSource from a Status and Bundle reply, built like zzw
 * but extending zzj rather than zzn.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzy extends zzj {
    final TaskCompletionSource zza;

    /**
     * Only the completion source is kept, and the zzab argument is ignored.
     */
    public zzy(zzab authImpl, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public void citrus() {
    }

    /**
     * Relays Status and Bundle unchanged to TaskUtil.trySetResultOrApiException with this call's completion source.
     */
    @Override
    public final void zzb(Status status, Bundle bundle) {
        TaskUtil.trySetResultOrApiException(status, bundle, this.zza);
    }
}
