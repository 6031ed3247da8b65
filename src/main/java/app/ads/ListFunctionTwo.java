/*
 * Publishes one static instance of an empty Checks subclass.
 */
package app.ads;

import app.main.Checks;

public final class ListFunctionTwo extends Checks {
    public static final ListFunctionTwo instance = new ListFunctionTwo();
}
