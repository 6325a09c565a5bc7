// Stand-in for the licence verification library's obfuscator (that library is not served).
// It only keeps what it is built with; nothing here is read by a check that could allow.
package licensing;

public class AESObfuscator {
    public final byte[] salt;
    public final String packageName;
    public final String deviceId;

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }

    public void citrus() {}
}
