/*
 * Exposes one shared instance of an AdLog subclass with no members.
 */
package app.ads;

import app.main.AdLog;

public final class DismissAction extends AdLog {
    public static final DismissAction instance = new DismissAction();
}
