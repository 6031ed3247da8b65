package app.main;

public final class LightTheme extends AppTheme {
    /**
     * Shared instance. ThemeSettings builds themeLiveData from it when the class loads.
     */
    public static final LightTheme INSTANCE = new LightTheme();

    public LightTheme() {
        super(10);
    }

}
