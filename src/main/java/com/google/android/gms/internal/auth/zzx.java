/*
 * Status-only callback created by zzt that settles that call's TaskCompletionSource, where a
 * successful Status gives the task a null result and a failed one gives it an ApiException.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzx extends IStatusCallback.Stub {
    final TaskCompletionSource zza;

    /**
     * The zzab argument is discarded, leaving the completion source as the only state.
     */
    public zzx(zzab authImpl, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    public void citrus() {
    }

    /**
     * The reply carries no result, so null goes to TaskUtil.trySetResultOrApiException.
     */
    @Override
    public final void onResult(Status status) {
        TaskUtil.trySetResultOrApiException(status, null, this.zza);
    }
}
