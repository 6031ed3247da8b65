package app.activitybase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** AppCompatActivity as the app's activity bases extend it; s registers a context-available listener. */
public abstract class BaseCompatActivity extends AppCompatActivity {

    public final void s(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }
}
