/*
 * Exposes one shared instance of a Checks subclass with no members.
 */
package app.ads;

import app.main.Checks;

public final class ListFunctionFive extends Checks {
    public static final ListFunctionFive instance = new ListFunctionFive();
}
