// Stand-in for the licence verification library's result callback (that library is not served).
package licensing;

public interface LicenseCheckerCallback {
    // Allow: the licence server said the app is licensed.
    void a(int reason);

    // Don't allow: the licence server refused.
    void b(int reason);

    // Application error: the check could not be made.
    void c(int reason);

    default void citrus() {}
}
