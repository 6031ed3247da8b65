package events;

/** The board screen's BoardEventReset (app.events) under the name the Java coroutine bodies import. */
public final class BoardEventReset {
    public static final app.events.BoardEventReset INSTANCE = app.events.BoardEventReset.INSTANCE;

    private BoardEventReset() {
    }
}
