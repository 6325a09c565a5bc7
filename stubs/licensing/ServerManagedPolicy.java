// Stand-in for the licence verification library's server-managed policy (that library is not
// served). It only keeps what it is built with; the stand-in checker refuses whatever it holds.
package licensing;

import android.content.Context;

public class ServerManagedPolicy {
    public final Context context;
    public final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }

    public void citrus() {}
}
