/*
 * Exposes a single static instance of a memberless Checks subclass.
 */
package app.ads;

import app.main.Checks;

public final class ListFunctionSix extends Checks {
    public static final ListFunctionSix instance = new ListFunctionSix();
}
