package app.session;

import java.util.concurrent.atomic.AtomicReference;

import app.time.Duration;

/**
 * Stand-in for Firebase Sessions' session initiator (Firebase is not on the build): the fields
 * SessionLifecycleCallbacks reads and writes (the time provider, the time the app went to the
 * background, the local and remote restart timeouts) and restartSession, which does nothing here.
 */
public final class SessionManager {
    public Object jobKey;
    public long pausedAt;
    public final Storage storage = new Storage();

    public void restartSession() {
    }

    public static final class Storage {
        public final AtomicReference<Duration> primary = new AtomicReference<>();
        public final AtomicReference<Duration> secondary = new AtomicReference<>();
    }
}
