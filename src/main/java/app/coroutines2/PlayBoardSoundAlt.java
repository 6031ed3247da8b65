/*
 * Follows the same path as PlayBoardSound and differs only in reading soundIds.addRow instead of
 * hintFound. The sound setting is read from ThemeSettings.SoundCollector on each run, so a change
 * to it applies on the next invocation without recreating this body.
 */
package app.coroutines2;

import android.media.SoundPool;

import app.pelrevel.SoundEffectPlayer;
import app.main.AdLog;
import app.main.Checks;
import app.main.ThemeSettings;
import com.valdaza.BoardActivity;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that plays the add-numbers sound rather than the hint sound through the board
 * activity's SoundPool. It plays only when a pool exists, the sound setting compares equal to TRUE
 * and the id is not -1.
 */
public final class PlayBoardSoundAlt extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BoardActivityViewModel viewModel;

  public PlayBoardSoundAlt(BoardActivityViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new PlayBoardSoundAlt(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((PlayBoardSoundAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Unit unit;
    AdLog.throwOnFailure(obj);
    // The holder is savedBoard, not savedSolution, which the show and hide board actions read.
    SoundEffectPlayer soundEffectPlayer = this.viewModel.savedBoard;
    if (soundEffectPlayer != null) {
      BoardActivity boardActivity = soundEffectPlayer.activity;
      SoundPool soundPool = boardActivity.soundPool;
      if (soundPool != null) {
        int soundId = boardActivity.soundIds.addRow;
        if (Checks.areEqual(ThemeSettings.SoundCollector.getValue(), Boolean.TRUE) && soundId != -1) {
          try {
            // The play arguments are the same as for the hint sound. A thrown Exception is
            // swallowed and the body still ends with Unit, so a playback failure never stops the
            // coroutine.
            soundPool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f);
          } catch (Exception ignored) {
          }
        }
      }
      unit = Unit.INSTANCE;
    } else {
      // A null savedBoard gives a null result and no sound.
      unit = null;
    }
    return unit;
  }
}
