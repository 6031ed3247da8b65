package app.activitybase;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** ComponentActivity as the app's activity bases extend it; s registers a context-available listener. */
public abstract class BaseCompatActivity extends ComponentActivity {

    public final void s(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }
}
