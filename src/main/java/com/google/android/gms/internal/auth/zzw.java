/*
 * Callback that completes one TaskCompletionSource from a Status and Bundle reply; zzr creates a
 * new one per call, so each remote request settles its own task.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzw extends zzn {
    final TaskCompletionSource zza;

    /**
     * The zzab argument is not stored, so only the completion source is kept.
     */
    public zzw(zzab authImpl, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public void citrus() {
    }

    /**
     * Forwards Status and Bundle unchanged to TaskUtil.trySetResultOrApiException.
     */
    @Override
    public final void zzb(Status status, Bundle bundle) {
        TaskUtil.trySetResultOrApiException(status, bundle, this.zza);
    }
}
