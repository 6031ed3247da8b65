package app.main;

public final class PrimaryMode extends DisplayMode {

    /**
     * Shared instance. This class adds no state and no equals override.
     */
    public static final PrimaryMode INSTANCE = new PrimaryMode();

}
