package app.continuation;

import app.events.SoundDialogEvent;

/** The home event NavigationClickListener dispatches under this name: the sound on/off chooser. */
public final class UpdateVolumeContinuation {
    public static final SoundDialogEvent INSTANCE = SoundDialogEvent.INSTANCE;

    private UpdateVolumeContinuation() {
    }
}
