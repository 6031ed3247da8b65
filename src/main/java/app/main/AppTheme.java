package app.main;

/**
 * Base for themes. setTheme tells subclasses apart by type, not by themeId.
 */
public abstract class AppTheme {

    public final int themeId;

    public AppTheme(int id) {
        themeId = id;
    }
}
