/*
 * Restarts the session when the app comes back after too long away. A pause stores the current
 * elapsed-realtime reading, as a duration, in the manager's pausedAt field. A resume subtracts
 * that value from a fresh reading and calls restartSession only when the gap exceeds the
 * configured timeout. The other lifecycle callbacks only check that their arguments are non-null.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import app.main.AdLog;
import app.main.Checks;
import app.time.Duration;
import app.time.DurationParts;
import app.time.DurationUnit;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionManager manager;

    public SessionLifecycleCallbacks(SessionManager sessionManager) {
        this.manager = sessionManager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkParameterIsNotNull(activity, "activity");
        SessionManager sessionManager = this.manager;
        ((app.jobs.JobKey) sessionManager.jobKey).getClass();
        int companion = Duration.COMPANION;
        // Elapsed realtime is used, so wall-clock changes do not affect the measured gap; each
        // pause overwrites the previous reading.
        sessionManager.pausedAt = AdLog.fromLong(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkParameterIsNotNull(activity, "activity");
        SessionManager sessionManager = this.manager;
        ((app.jobs.JobKey) sessionManager.jobKey).getClass();
        int companion = Duration.COMPANION;
        long fromLong = AdLog.fromLong(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
        long pausedAt = sessionManager.pausedAt;
        int partsCompanion = DurationParts.COMPANION;
        // Time spent in background: now plus the negated pause time
        fromLong = Duration.plus(fromLong, (-(pausedAt >> 1) << 1) + ((int) pausedAt & 1));
        app.time.Duration primary = sessionManager.storage.primary.get();
        long timeout;
        // A stored timeout counts only if it is present, positive and finite, and the primary one
        // takes precedence over the secondary.
        if (primary != null && primary.rawValue > 0L && !Duration.isInfinite(primary.rawValue)) {
            timeout = primary.rawValue;
        } else {
            app.time.Duration secondary = sessionManager.storage.secondary.get();
            if (secondary != null && secondary.rawValue > 0L && !Duration.isInfinite(secondary.rawValue)) {
                timeout = secondary.rawValue;
            } else {
                // Neither configured timeout is usable, fall back to 30 minutes
                timeout = AdLog.fromInt(30, DurationUnit.MINUTES);
            }
        }
        // The gap must be strictly longer than the timeout; a gap exactly equal to it keeps the
        // current session.
        if (Duration.compareTo(fromLong, timeout) > 0) {
            sessionManager.restartSession();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParameterIsNotNull(activity, "activity");
        Checks.checkParameterIsNotNull(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkParameterIsNotNull(activity, "activity");
    }
}
