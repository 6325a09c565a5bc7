// Stand-in for the crash reporting library (not served). The one crash reporter of the app:
// recording an exception logs it here; nothing is sent over the network.
package crash;

import android.util.Log;

public class CrashReporter {
    public static final String TAG = "CrashReporter";
    public static CrashReporter instance;

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void recordException(Throwable e) {
        Log.e(TAG, "Recorded exception", e);
    }

    public void citrus() {}
}
