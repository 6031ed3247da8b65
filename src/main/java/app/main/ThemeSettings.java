package app.main;

import androidx.lifecycle.d0_2;

import app.theme2.GameColor;

import fonts.BoardFontMedium;

/**
 * Static holders for theme and user settings. Every toggle starts as TRUE and the font starts as
 * BoardFontMedium.
 */
public final class ThemeSettings {

    public static final d0_2 boardFont;

    public static final ThemeSettings INSTANCE = new ThemeSettings();

    public static boolean premiumActive;

    public static final d0_2 themeLiveData = new d0_2(LightTheme.INSTANCE);

    public static final d0_2 soundEnabled;

    public static final d0_2 soundEnabledState;

    public static final d0_2 musicEnabled;

    public static final d0_2 musicEnabledState;

    public static final d0_2 vibrationEnabled;

    public static final d0_2 vibrationEnabledState;

    public static final d0_2 hintsEnabled;

    public static final d0_2 boardFontAlias;

    public static final d0_2 appMuted;

    public static final d0_2 appMutedState;

    public static final d0_2 timerEnabled;

    public static final d0_2 timerEnabledState;

    public static final d0_2 highlightEnabled;

    public static final d0_2 highlightEnabledState;

    public static final d0_2 autoRemoveEnabled;

    public static final d0_2 autoRemoveEnabledState;

    public static boolean darkModeEnabled;

    public static boolean adsMuted;

    /**
     * Starts as light colors, in line with themeLiveData starting from LightTheme.
     */
    public static GameColor currentTheme = Checks.lightColors;

    /**
     * currentTheme is set before themeLiveData.h is called, so code reached through that call sees
     * the new colors. A theme that is neither light nor dark keeps the old colors but is still
     * passed on.
     */
    public static void setTheme(AppTheme appThemes) {

        Checks.checkNotNullParameter(appThemes, "appThemes");

        if (appThemes instanceof LightTheme) {

            currentTheme = Checks.lightColors;
        }
        else if (appThemes instanceof DarkTheme) {

            currentTheme = Checks.darkColors;
        }

        themeLiveData.h(appThemes);
    }

    // Most settings are also exposed through a second field pointing to the same live data.
    static {
        Boolean bool = Boolean.TRUE;
        soundEnabled = new d0_2(bool);
        // This is the same object under a second name, so both names always refer to one instance.
        soundEnabledState = soundEnabled;
        musicEnabled = new d0_2(bool);
        musicEnabledState = musicEnabled;
        vibrationEnabled = new d0_2(bool);
        vibrationEnabledState = vibrationEnabled;
        hintsEnabled = new d0_2(bool);
        boardFont = new d0_2(BoardFontMedium.INSTANCE);
        boardFontAlias = boardFont;
        appMuted = new d0_2(bool);
        appMutedState = appMuted;
        timerEnabled = new d0_2(bool);
        timerEnabledState = timerEnabled;
        highlightEnabled = new d0_2(bool);
        highlightEnabledState = highlightEnabled;
        autoRemoveEnabled = new d0_2(bool);
        autoRemoveEnabledState = autoRemoveEnabled;
        // Built and dropped here. No field keeps this one.
        new d0_2(bool);
    }

}
