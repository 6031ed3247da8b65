/*
 * Holds one static instance of a Checks subclass that adds nothing.
 */
package app.ads;

import app.main.Checks;

public final class ListFunctionOne extends Checks {
    public static final ListFunctionOne instance = new ListFunctionOne();
}
