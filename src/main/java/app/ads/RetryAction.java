/*
 * Exposes one shared instance of an AdLog subclass that adds nothing.
 */
package app.ads;

import app.main.AdLog;

public final class RetryAction extends AdLog {
    public static final RetryAction instance = new RetryAction();
}
