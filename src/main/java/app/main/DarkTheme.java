package app.main;

public final class DarkTheme extends AppTheme {
    /**
     * Shared instance. setTheme checks only the type, so any DarkTheme behaves alike.
     */
    public static final DarkTheme INSTANCE = new DarkTheme();

    public DarkTheme() {
        super(11);
    }

}
