package app.main;

public final class SecondaryMode extends DisplayMode {

    /**
     * Shared instance. This class adds no state and no equals override.
     */
    public static final SecondaryMode INSTANCE = new SecondaryMode();

}
