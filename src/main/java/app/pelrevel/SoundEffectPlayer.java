/*
 * Plays the board screen's sound effects through the activity's SoundPool and passes board
 * resizing on to BoardActivity. A sound plays only when the pool is non-null,
 * ThemeSettings.SoundCollector holds Boolean.TRUE and the sound id is not -1. Any exception from
 * play is caught and dropped.
 */
package app.pelrevel;

import android.media.SoundPool;

import app.main.Checks;
import app.main.ThemeSettings;
import com.valdaza.BoardActivity;

public final class SoundEffectPlayer {

    public final BoardActivity activity;


    public SoundEffectPlayer(BoardActivity boardActivity) {
        super();
        this.activity = boardActivity;
    }

    /**
     * Applies the same three checks as playSoundOf, written out inline for the achievement sound
     * id.
     */
    public void playAchievementSound() {
        BoardActivity mainActivity = this.activity;
        SoundPool soundPlayer = mainActivity.soundPool;

        if (soundPlayer != null) {
            int soundId = mainActivity.soundIds.achievement;

            if (Checks.areEqual(ThemeSettings.SoundCollector.getValue(), Boolean.TRUE) &&
                    soundId != -1) {
                try {
                    // The arguments are left volume 0.99, right volume 0.999, priority 1, loop 0
                    // so the sound plays once, and playback rate 0.99.
                    soundPlayer.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f);
                } catch (Exception ignored) {
                }
            }
        }

    }

    /** The hint sound. */
    public void playHintSound() {
        playSoundOf(this.activity.soundIds.hintFound);
    }

    /** The add-numbers sound. */
    public void playAddNumbersSound() {
        playSoundOf(this.activity.soundIds.addRow);
    }

    /** The sound of a cleared board. */
    public void playWinSound() {
        playSoundOf(this.activity.soundIds.win);
    }

    /**
     * Passes the smoothScroll flag straight through to the static BoardActivity.resizeBoard for
     * this activity.
     */
    public void resizeBoard(boolean smoothScroll) {
        BoardActivity.resizeBoard(this.activity, smoothScroll);
    }

    /**
     * Shared path for the hint, add-numbers and win sounds. A missing pool, sound turned off or an
     * id of -1 each mean silence, never an error.
     */
    private void playSoundOf(int soundId) {
        SoundPool soundPool = this.activity.soundPool;
        if (soundPool != null &&
                Checks.areEqual(ThemeSettings.SoundCollector.getValue(), Boolean.TRUE) &&
                soundId != -1) {
            try {
                soundPool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f);
            } catch (Exception ignored) {
            }
        }
    }
}
