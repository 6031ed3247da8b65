/*
 * Handles clicks on four settings choices. Kinds 0 and 1 pass TRUE or FALSE to the shared
 * soundEnabled value in ThemeSettings and report the same Boolean through the callback. Kinds 2
 * and 3 report the light or dark theme object and then pass it to ThemeSettings.setTheme.
 */
package app.theme;

import android.view.View;

import androidx.lifecycle.d0_2;

import functions.Function1;

import app.main.Checks;
import app.main.DarkTheme;
import app.main.LightTheme;
import app.main.ThemeSettings;

import screens.ScreenCallback;

public final class ChangeValueClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onChangeValue;

    /**
     * The ScreenCallback is kept as a plain Function1. kind selects the branch: 0 passes TRUE, 1
     * passes FALSE, 2 picks the light theme, and any other value picks the dark theme.
     */
    public ChangeValueClickListener(int kind, ScreenCallback changeValue) {
        this.kind = kind;
        this.onChangeValue = changeValue;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Function1 onChangeValue = this.onChangeValue;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(onChangeValue, "$onChangeValue");
                ThemeSettings themeSettings = ThemeSettings.INSTANCE;
                d0_2 soundEnabled = ThemeSettings.soundEnabled;
                Boolean enabled = Boolean.TRUE;
                // The Boolean reaches soundEnabled.h before the callback runs, so whatever h does
                // has already happened when onChangeValue sees the value.
                soundEnabled.h(enabled);
                onChangeValue.invoke(enabled);
                break;
            case 1:
                Checks.checkNotNullParameter(onChangeValue, "$onChangeValue");
                ThemeSettings themeSettings2 = ThemeSettings.INSTANCE;
                d0_2 soundEnabled2 = ThemeSettings.soundEnabled;
                Boolean disabled = Boolean.FALSE;
                soundEnabled2.h(disabled);
                onChangeValue.invoke(disabled);
                break;
            case 2:
                Checks.checkNotNullParameter(onChangeValue, "$onChangeValue");
                LightTheme lightTheme = LightTheme.INSTANCE;
                // For themes the order is reversed: the callback receives the theme object before
                // ThemeSettings.setTheme is called with it.
                onChangeValue.invoke(lightTheme);
                ThemeSettings themeSettings3 = ThemeSettings.INSTANCE;
                ThemeSettings.setTheme(lightTheme);
                break;
            // Any kind other than 0, 1 or 2 lands here, dark theme included.
            default:
                Checks.checkNotNullParameter(onChangeValue, "$onChangeValue");
                DarkTheme darkTheme = DarkTheme.INSTANCE;
                onChangeValue.invoke(darkTheme);
                ThemeSettings themeSettings4 = ThemeSettings.INSTANCE;
                ThemeSettings.setTheme(darkTheme);
                break;
        }
    }
}
