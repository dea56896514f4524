// Stand-in backend start-up for test runs: a JUnit RunListener (wired into surefire) that starts the stand-in server
// before the first test, so that Constants finds it through the serverUrl System property.
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.ensureStarted();
    }

    @Override
    public void testStarted(Description description) {
        StubServer.ensureStarted();
    }
}
