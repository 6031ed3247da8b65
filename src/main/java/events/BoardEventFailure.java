package events;

/**
 * No ad consent for a feature that needs an ad (PostBoardFlagLambda): the board screen asks for
 * consent (app.events.BoardEventAdConsent).
 */
public final class BoardEventFailure {
    public static final app.events.BoardEventAdConsent INSTANCE = app.events.BoardEventAdConsent.INSTANCE;

    private BoardEventFailure() {
    }
}
