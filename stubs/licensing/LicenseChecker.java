// Stand-in for the licence verification library's checker (that library is not served).
// The licence server it stands for always refuses: every check ends in the callback's b() with
// the not-licensed reason. Nothing - no key, setting, date or flag - leads to a().
package licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    // Reason given with a refusal: not licensed (291 would mean retry).
    public static final int NOT_LICENSED = 561;

    public final Context context;
    public final ServerManagedPolicy policy;
    public final String key;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LicenseCheckerCallback callback;
    public Runnable pending;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String key) {
        this.context = context;
        this.policy = policy;
        this.key = key;
    }

    // Posts the refusal to the main thread, as a server answer would arrive.
    public void checkAccess(LicenseCheckerCallback callback) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        this.callback = callback;
        pending = new Runnable() {
            public void citrus() {}

            @Override
            public void run() {
                LicenseCheckerCallback answer = LicenseChecker.this.callback;
                LicenseChecker.this.callback = null;
                pending = null;
                if (answer != null) {
                    answer.b(NOT_LICENSED);
                }
            }
        };
        handler.post(pending);
    }

    // Releases what the check holds: the answer not yet delivered and the callback.
    public void onDestroy() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        callback = null;
    }

    public void citrus() {}
}
