/*
 * Defines three separate static instances of one empty AdLog subclass, told apart only by object
 * identity.
 */
package app.ads;

import app.main.AdLog;

public final class AdDefaultActions extends AdLog {
    public static final AdDefaultActions emptyAction = new AdDefaultActions();
    public static final AdDefaultActions logAction = new AdDefaultActions();
    public static final AdDefaultActions clearAction = new AdDefaultActions();
}
