/*
 * Runnable that bundles ten deferred calls behind one mode number, each taking the stored first
 * and second values cast to the types its method expects. Modes 0 through 8 each map to one fixed
 * call across the inmobi, SDK init, v7 and vungle classes. Every other value runs the last call,
 * on a vungle ui object and a WebView. Both fields are plain Object, so a mismatch between mode
 * and stored types surfaces only as a ClassCastException when run executes.
 */
package app.dispatch;

import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.inmobi.media.b8_2;
import com.inmobi.media.f_2;
import com.inmobi.media.m3_2;
import com.inmobi.media.t1_2;
import com.inmobi.media.t5_2;
import com.inmobi.media.u1_2;
import com.inmobi.media.w9_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.xa;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.io.Serializable;
import java.util.Map;

import k0.a_2;

public final class MultiTargetRunner implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public MultiTargetRunner(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Mode 0 expects insets first and a context second; modes 3 through 6 each pair an object
        // with a String, in different positions.
        switch (mode) {
            case 0:
                m3_2.a((WindowInsets) first, (Context) second);
                return;
            case 1:
                t1_2.a((t1_2) first, (u1_2) second);
                return;
            case 2:
                t5_2.a((t5_2) first, (b8_2) second);
                return;
            case 3:
                w9_2.a((w9_2) first, (String) second);
                return;
            case 4:
                x0_2.b((f_2) first, (String) second);
                return;
            case 5:
                xa.b((String) first, (Map) second);
                return;
            case 6:
                // Here first must be the init listener and second a String; reversing them fails
                // the cast.
                InMobiSdk.c((SdkInitializationListener) first, (String) second);
                return;
            case 7:
                v7.b_2.a((v7.b_2) first, (Serializable) second);
                return;
            case 8:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) first, (a_2) second);
                return;
            // The default branch has no return, but as the last statement of run it ends the same
            // way as the others.
            default:
                com.vungle.ads.internal.ui.k_2.b((com.vungle.ads.internal.ui.k_2) first, (WebView) second);
        }
    }
}
