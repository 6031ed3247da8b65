/*
 * Provides a single shared instance of an empty Checks subclass.
 */
package app.ads;

import app.main.Checks;

public final class ListFunctionFour extends Checks {
    public static final ListFunctionFour instance = new ListFunctionFour();
}
