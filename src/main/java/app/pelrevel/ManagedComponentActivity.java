/*
 * Base activity for five screens, where the int given to the constructor picks which screen's
 * casts and callback index are used. The constructor stores that id and at once passes a
 * ContextAvailableCallback to s, so the id must already be set by then. getComponentManager builds
 * one ActivityComponentManager per instance with double-checked locking on lock, and
 * generatedComponent reads its component. inject then casts that component to the injector type
 * that matches the id, at most once per instance because of the injected flag. The view model
 * factory is wrapped by Checks.activityViewModelFactory in the same way for every id.
 */
package app.pelrevel;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.activitybase.BaseCompatActivity;
import app.activitybase.ContextAvailableCallback;
import app.generated.ComponentHolder;
import app.main.Checks;
import com.valdaza.BoardActivity;
import com.valdaza.MainActivity;
import com.valdaza.PaymentActivity;
import com.valdaza.SettingsActivity;
import com.valdaza.TutorialActivity;
import app.pelrevel.ActivityComponentManager;

public abstract class ManagedComponentActivity extends BaseCompatActivity implements ComponentHolder {
    /**
     * Written only inside the lock but first read outside it; volatile makes a manager assigned by
     * one thread visible to other threads that skip the synchronized block.
     */
    public volatile ActivityComponentManager componentManager;
    // Selects the activity served: 0 board, 1 main, 2 payment, 3 settings, any other tutorial.
    public final int activityId;
    public final Object lock = new Object();
    /**
     * Set before the component is fetched, so a second inject call does nothing even if the first
     * one threw during a cast.
     */
    public boolean injected = false;

    /**
     * Each branch casts generatedComponent() to its screen's injector and this to the matching
     * activity class. If activityId does not match the real subclass or component type, the cast
     * throws ClassCastException. With id 1, for example, a component that is not a
     * MainActivityInjector fails at the first cast.
     */
    public final void inject() {
        switch (this.activityId) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    BoardActivityInjector injector = (BoardActivityInjector) generatedComponent();
                    BoardActivity activity = (BoardActivity) this;
                    // getClass() dereferences the injector, so a null component throws
                    // NullPointerException here.
                    injector.getClass();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                    injector.getClass();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    PaymentActivityInjector injector = (PaymentActivityInjector) generatedComponent();
                    PaymentActivity activity = (PaymentActivity) this;
                    injector.getClass();
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    SettingsActivityInjector injector = (SettingsActivityInjector) generatedComponent();
                    SettingsActivity activity = (SettingsActivity) this;
                    injector.getClass();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    TutorialActivityInjector injector = (TutorialActivityInjector) generatedComponent();
                    TutorialActivity activity = (TutorialActivity) this;
                    injector.getClass();
                }
                break;
        }
    }

    /**
     * Every branch is the same: it goes through getComponentManager, which builds the manager on
     * first use, and returns that manager's generated component.
     */
    @Override // ComponentHolder
    public final Object generatedComponent() {
        switch (this.activityId) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Every id takes the same path: it hands this activity and the superclass default factory to
     * Checks.activityViewModelFactory and returns the result.
     */
    @Override // BaseCompatActivity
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

    /**
     * The first, unlocked null check skips the lock once the manager exists. The second check
     * inside the lock stops two threads that both saw null from building two managers.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Maps each id to a callback index one higher. For example, id 2 passes 3, and any id outside
     * 0 to 3 passes 5.
     */
    public final void addOnContextAvailableListener() {
        switch (this.activityId) {
            case 0:
                s(new ContextAvailableCallback(this, 1));
                break;
            case 1:
                s(new ContextAvailableCallback(this, 2));
                break;
            case 2:
                s(new ContextAvailableCallback(this, 3));
                break;
            case 3:
                s(new ContextAvailableCallback(this, 4));
                break;
            default:
                s(new ContextAvailableCallback(this, 5));
                break;
        }
    }

    /**
     * Builds a new manager every time it is called. Only the lock-guarded paths store the result
     * in componentManager.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.activityId) {
            case 0:
                return new ActivityComponentManager((Activity) this);
            case 1:
                return new ActivityComponentManager((Activity) this);
            case 2:
                return new ActivityComponentManager((Activity) this);
            case 3:
                return new ActivityComponentManager((Activity) this);
            default:
                return new ActivityComponentManager((Activity) this);
        }
    }

    /**
     * Cases 0 to 3 inline the same double-checked locking that lazyComponentManager does for the
     * default case, so every id ends up with one manager per activity instance.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.activityId) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 3:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            default:
                return lazyComponentManager();
        }
    }

    /**
     * activityId is assigned before addOnContextAvailableListener runs because that method
     * switches on it. If it ran earlier, it would see the default 0 and pass index 1 for every
     * screen.
     */
    public ManagedComponentActivity(int i) {
        super();
        this.activityId = i;
        addOnContextAvailableListener();
    }
}
