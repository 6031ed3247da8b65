package events;

/** The board screen's BoardEventSuccess (app.events) under the name the Java coroutine bodies import. */
public final class BoardEventSuccess {
    public static final app.events.BoardEventSuccess INSTANCE = app.events.BoardEventSuccess.INSTANCE;

    private BoardEventSuccess() {
    }
}
