package q9;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.i_2;

/** The day/dark chooser's option styler: the same as the sound chooser's (i_2.k). */
public final class o_2 {
    private o_2() {
    }

    public static void L(Context context, MaterialCardView card, ImageView icon, MaterialTextView text, boolean selected) {
        i_2.k(context, card, icon, text, selected);
    }
}
