package app.pelrevel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.main.Checks;

/**
 * Shared base for the activities built on the app's own component, selected by activityId. Their
 * view models come from the component through Checks.activityViewModelFactory.
 */
public abstract class ManagedComponentActivity extends ComponentActivity {
    // Selects the activity served: 0 board, 1 main, 2 payment, 3 settings, any other tutorial.
    public final int activityId;

    @Override // ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.activityId) {
            case 0:
                return Checks.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return Checks.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return Checks.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return Checks.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return Checks.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public ManagedComponentActivity(int i) {
        super();
        this.activityId = i;
    }
}
