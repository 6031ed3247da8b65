package app.continuation;

import app.events.HomeLoadEvent;

/** The home event NavigationClickListener dispatches under this name: START (the start dialog). */
public final class ContinuationNavigate {
    public static final HomeLoadEvent INSTANCE = HomeLoadEvent.INSTANCE;

    private ContinuationNavigate() {
    }
}
