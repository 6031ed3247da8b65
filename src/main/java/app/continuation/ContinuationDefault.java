package app.continuation;

import app.events.ThemeDialogEvent;

/** The home event NavigationClickListener dispatches under this name: the day/dark chooser. */
public final class ContinuationDefault {
    public static final ThemeDialogEvent INSTANCE = ThemeDialogEvent.INSTANCE;

    private ContinuationDefault() {
    }
}
