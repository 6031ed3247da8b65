package app.activitybase;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.pelrevel.ManagedComponentActivity;

/** Injects the activity once its context is available; tag names the activity (its id + 1). */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final ManagedComponentActivity activity;
    public final int tag;

    public ContextAvailableCallback(ManagedComponentActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
