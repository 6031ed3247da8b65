package app.main;

import androidx.lifecycle.MutableLiveData;

import app.theme2.GameColor;

import app.settings.BoardFontMedium;
import app.settings.BoardFontSize;

/**
 * Static holders for theme and user settings. Every toggle starts as TRUE and the font starts as
 * BoardFontMedium.
 */
public final class ThemeSettings {

    public static final MutableLiveData boardFont;

    public static final ThemeSettings INSTANCE = new ThemeSettings();

    public static boolean premiumActive;

    public static final MutableLiveData<AppTheme> themeLiveData = new MutableLiveData<>(LightTheme.INSTANCE);

    public static final MutableLiveData soundEnabled;

    public static final MutableLiveData soundEnabledState;

    public static final MutableLiveData musicEnabled;

    public static final MutableLiveData musicEnabledState;

    public static final MutableLiveData vibrationEnabled;

    public static final MutableLiveData vibrationEnabledState;

    public static final MutableLiveData hintsEnabled;

    public static final MutableLiveData boardFontAlias;

    /** The board font setting as BoardView reads it: the same live data as boardFont. */
    public static final MutableLiveData<BoardFontSize> boardFontSizeLiveData;

    public static final MutableLiveData appMuted;

    public static final MutableLiveData appMutedState;

    public static final MutableLiveData timerEnabled;

    public static final MutableLiveData timerEnabledState;

    public static final MutableLiveData highlightEnabled;

    public static final MutableLiveData highlightEnabledState;

    public static final MutableLiveData autoRemoveEnabled;

    public static final MutableLiveData autoRemoveEnabledState;

    public static boolean darkModeEnabled;

    public static boolean adsMuted;

    /**
     * Starts as light colors, in line with themeLiveData starting from LightTheme.
     */
    public static GameColor currentTheme = Checks.lightColors;

    /** The colour set the board reads; setTheme keeps it the same object as currentTheme. */
    public static GameColor ThemeColors = currentTheme;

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
        ThemeColors = currentTheme;

        themeLiveData.setValue(appThemes);
    }

    // Most settings are also exposed through a second field pointing to the same live data.
    static {
        Boolean bool = Boolean.TRUE;
        soundEnabled = new MutableLiveData(bool);
        // This is the same object under a second name, so both names always refer to one instance.
        soundEnabledState = soundEnabled;
        musicEnabled = new MutableLiveData(bool);
        musicEnabledState = musicEnabled;
        vibrationEnabled = new MutableLiveData(bool);
        vibrationEnabledState = vibrationEnabled;
        hintsEnabled = new MutableLiveData(bool);
        boardFont = new MutableLiveData(BoardFontMedium.INSTANCE);
        boardFontAlias = boardFont;
        boardFontSizeLiveData = boardFont;
        appMuted = new MutableLiveData(bool);
        appMutedState = appMuted;
        timerEnabled = new MutableLiveData(bool);
        timerEnabledState = timerEnabled;
        highlightEnabled = new MutableLiveData(bool);
        highlightEnabledState = highlightEnabled;
        autoRemoveEnabled = new MutableLiveData(bool);
        autoRemoveEnabledState = autoRemoveEnabled;
        // Built and dropped here. No field keeps this one.
        new MutableLiveData(bool);
    }

}
