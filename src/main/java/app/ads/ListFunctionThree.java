/*
 * Gives one shared instance of a Checks subclass with no members.
 */
package app.ads;

import app.main.Checks;

public final class ListFunctionThree extends Checks {
    public static final ListFunctionThree instance = new ListFunctionThree();
}
