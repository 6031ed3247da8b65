/*
 * Holds a view container and an integer index together, both final, as an implementation of
 * ContainerCallback.
 */
package app.goal;

import android.view.ViewGroup;

import app.ui.ContainerCallback;

public final class ContainerHolder implements ContainerCallback {
    public final int index;
    public final ViewGroup container;

    public ContainerHolder(ViewGroup container, int index) {
        this.index = index;
        this.container = container;
    }
}
