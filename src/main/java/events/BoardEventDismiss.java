package events;

/** The board screen's BoardEventDismiss (app.events) under the name the Java coroutine bodies import. */
public final class BoardEventDismiss {
    public static final app.events.BoardEventDismiss INSTANCE = app.events.BoardEventDismiss.INSTANCE;

    private BoardEventDismiss() {
    }
}
