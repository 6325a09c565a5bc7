package server;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the test classes that need the app's two hosts: the stub server runs for the whole class
 * (ThemeApp fetches the manifest as each test's app starts).
 */
public abstract class ServedTest {
    public static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(new File("stubs/server/files"));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
