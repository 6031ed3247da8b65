/*
 * Static one-line wrappers around framework calls for audio focus, vibration, receiver
 * registration, canvas clipping and strict mode, so callers reach each of those APIs through a
 * single method.
 */
package app.dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;
import android.os.VibrationEffect;

/** Static wrappers around single platform calls. */
public abstract class PlatformApiCompat {

    /** Audio focus request builder for transient focus. */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // The builder starts with transient gain as its focus type.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /** One-shot vibration with default amplitude. */
    public static VibrationEffect createOneShotVibration() {
        // The pulse lasts 25 milliseconds at the device's default strength.
        return VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void noOp() {
        // no-op
    }

    /** Exported broadcast receiver registration. */
    public static void registerExportedReceiver(Context context, billing.PurchasesReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver. Recent platform
        // releases require an explicit exported or not-exported flag for context-registered
        // receivers.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the canvas's current clip, so later drawing skips that area
        // until the clip is restored.
        canvas.clipOutRect(rectF);
    }

    /** Audio focus release. */
    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest focusRequest) {
        // Needs the same request object that was used to gain focus.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        // Only marks unbuffered I/O detection on the builder; it takes effect once the policy is
        // built and set.
        builder.detectUnbufferedIo();
    }

}
