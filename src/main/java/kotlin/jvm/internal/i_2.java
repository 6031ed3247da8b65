package kotlin.jvm.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.util.Preconditions;

import app.main.ThemeSettings;
import app.theme2.GameColor;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Argument checks. */
public final class i_2 {
    private i_2() {
    }

    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    public static void e(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }

    /** Colours a chooser option: [selected] in the primary colours, else in the muted ones. */
    public static void k(Context context, MaterialCardView card, ImageView icon, MaterialTextView text, boolean selected) {
        GameColor colors = ThemeSettings.currentTheme;
        int content = context.getColor(selected ? colors.onPrimary : colors.onSurfaceVariant);
        card.setCardBackgroundColor(context.getColor(selected ? colors.primary : colors.surfaceVariant));
        icon.setImageTintList(ColorStateList.valueOf(content));
        text.setTextColor(content);
    }
}
