/*
 * Callback created by zzs that settles the caller's TaskCompletionSource with the
 * AccountChangeEventsResponse when the Status succeeds, or with an ApiException otherwise.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzz extends zzl {
    final TaskCompletionSource zza;

    /**
     * The zzab argument is dropped, so each zzz serves one task, and the try-set call ignores any
     * reply that comes after the task is already complete.
     */
    public zzz(zzab authImpl, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public void citrus() {
    }

    /**
     * The response goes to TaskUtil.trySetResultOrApiException in place of a Bundle, with the same completion source.
     */
    @Override
    public final void zzb(Status status, AccountChangeEventsResponse accountChangeEventsResponse) {
        TaskUtil.trySetResultOrApiException(status, accountChangeEventsResponse, this.zza);
    }
}
