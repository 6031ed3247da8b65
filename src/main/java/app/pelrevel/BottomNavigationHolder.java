/*
 * Holds a single BottomNavigationView in a final field that the constructor sets once.
 */
package app.pelrevel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationHolder {
    public final BottomNavigationView bottomNav;

    public BottomNavigationHolder(BottomNavigationView bottomNavigationView) {
        this.bottomNav = bottomNavigationView;
    }
}
