package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.d0_2;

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

    public static final MutableLiveData<AppTheme> themeLiveData = new d0_2<>(LightTheme.INSTANCE);

    public static final d0_2 soundEnabled;

    public static final MutableLiveData soundEnabledState;

    public static final MutableLiveData<Boolean> timerVisible;

    public static final MutableLiveData vibrationEnabled;

    public static final MutableLiveData vibrationEnabledState;

    public static final MutableLiveData<Boolean> scoreVisible;

    public static final MutableLiveData boardFontAlias;

    public static final MutableLiveData appMuted;

    public static final MutableLiveData appMutedState;

    public static final MutableLiveData<Boolean> stepsVisible;

    public static final MutableLiveData<Boolean> solvedNumbersVisible;

    public static final MutableLiveData<Boolean> scoreAnimation;

    /**
     * The names the start (PaymentStateUpdate) pushes the stored sound, vibration and board font
     * under, each the same object as one setting above.
     */
    public static final d0_2 soundState;

    public static final MutableLiveData vibrationState;

    public static final MutableLiveData boardTextSizeState;

    public static boolean darkModeEnabled;

    public static boolean adsMuted;

    /**
     * Starts as light colors, in line with themeLiveData starting from LightTheme.
     */
    public static GameColor currentTheme = Checks.lightColors;

    /** The colour set the board reads; setTheme keeps it the same object as currentTheme. */
    public static GameColor ThemeColors = currentTheme;

    /** The premium plans screen's name of the current colour set, kept with ThemeColors. */
    public static GameColor palette = currentTheme;

    /** The colour set under the name ClickActionListener reads; setTheme keeps it current too. */
    public static GameColor theme = currentTheme;

    /** Cleared when the ad consent is revoked (ClickActionListener mode 1). */
    public static boolean adConsentObtained;

    /** The current colour set, for Kotlin callers (a static field gives them no getter). */
    public static GameColor getCurrentTheme() {
        return currentTheme;
    }

    /** The current colour set by the achievements tab's colour names. */
    public static final ThemeColorNames themeColors = new ThemeColorNames();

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
        palette = currentTheme;
        theme = currentTheme;

        themeLiveData.setValue(appThemes);
    }

    // Most settings are also exposed through a second field pointing to the same live data.
    static {
        Boolean bool = Boolean.TRUE;
        soundEnabled = new d0_2(bool);
        // This is the same object under a second name, so both names always refer to one instance.
        soundEnabledState = soundEnabled;
        timerVisible = new MutableLiveData(bool);
        vibrationEnabled = new MutableLiveData(bool);
        vibrationEnabledState = vibrationEnabled;
        scoreVisible = new MutableLiveData(bool);
        boardFont = new MutableLiveData(BoardFontMedium.INSTANCE);
        boardFontAlias = boardFont;
        appMuted = new MutableLiveData(bool);
        appMutedState = appMuted;
        stepsVisible = new MutableLiveData(bool);
        solvedNumbersVisible = new MutableLiveData(bool);
        scoreAnimation = new MutableLiveData(bool);
        // Built and dropped here. No field keeps this one.
        new MutableLiveData(bool);
        soundState = soundEnabled;
        vibrationState = vibrationEnabled;
        boardTextSizeState = boardFont;
    }

    // Settings (SettingsScreenViewModel's jobs, SettingsActivity) and their readers: one live value
    // per setting, the objects above; the names below are the callers' other names for them, and
    // each update* setter sets its object's value (the view model's jobs store it).
    /** The board screen's name of the theme. */
    public static final MutableLiveData<AppTheme> boardTheme = themeLiveData;
    public static final MutableLiveData<AppTheme> appTheme = themeLiveData;
    /** The theme dialog's name of the theme (its close button removes the dialog's observer). */
    public static final d0_2<AppTheme> themeState = (d0_2<AppTheme>) themeLiveData;

    /** Whether the hint button shows its indicator on the board screen. */
    public static boolean isHintDisplayed;

    public static final MutableLiveData<Boolean> audioEffectsEnabled = soundEnabled;
    public static final MutableLiveData<Boolean> soundLiveData = soundEnabled;
    public static final MutableLiveData<Boolean> SoundCollector = soundEnabled;
    public static final MutableLiveData<Boolean> soundCollector = soundEnabled;
    public static final MutableLiveData<Boolean> isSoundOn = soundEnabled;
    public static final MutableLiveData<Boolean> sound = soundEnabled;

    public static final MutableLiveData<Boolean> adsMutedState = appMuted;

    public static final MutableLiveData<app.settings.BoardFontSize> boardFontSize = boardFont;
    public static final MutableLiveData<app.settings.BoardFontSize> boardFontSizeLiveData = boardFont;
    public static final MutableLiveData<app.settings.BoardFontSize> textSizeLiveData = boardFont;
    public static final MutableLiveData<app.settings.BoardFontSize> boardTextSize = boardFont;

    public static void updateSoundEnabledState(boolean enabled) {
        soundEnabled.setValue(enabled);
    }

    public static void updateAdsMutedState(boolean muted) {
        appMuted.setValue(muted);
    }

    public static void updateScoreVisibility(boolean visible) {
        scoreVisible.setValue(visible);
    }

    public static void updateTimerVisibility(boolean visible) {
        timerVisible.setValue(visible);
    }

    public static void updateStepsVisibility(boolean visible) {
        stepsVisible.setValue(visible);
    }

    public static void updateScoreAnimation(boolean enabled) {
        scoreAnimation.setValue(enabled);
    }

    public static void updateSolvedNumbersVisibility(boolean visible) {
        solvedNumbersVisible.setValue(visible);
    }

    public static void updateTextSize(app.settings.BoardFontSize size) {
        boardFont.setValue(size);
    }

    public static void updateTheme(AppTheme theme) {
        setTheme(theme);
    }
}
