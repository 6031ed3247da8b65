/*
 * Routes taps on home-screen navigation controls by the action code fixed at construction. Action
 * 0 switches the bottom navigation to the plans item, 1 and 2 dispatch the navigate and
 * volume-update continuations to the host's view model, and any other value dispatches the default
 * continuation. Every branch plays the click sound before acting. Only action 0 changes the UI
 * directly instead of going through the view model.
 */
package app.goal;

import android.view.View;

import com.fourshape.numbermatch.R;

import app.pelrevel.BottomNavigationHolder;
import app.continuation.ContinuationDefault;
import app.continuation.ContinuationNavigate;
import app.continuation.UpdateVolumeContinuation;
import app.main.Checks;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment host;

    public NavigationClickListener(HomeFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HomeFragment fragment = this.host;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                BottomNavigationHolder holder = fragment.bottomNavigation;
                // Without bottomNavigation, the click only plays the sound.
                if (holder != null) {
                    // Setting the selected item id goes through the bottom navigation's own
                    // item-selection path rather than swapping screens here.
                    holder.bottomNav.setSelectedItemId(R.id.nav_plans);
                    break;
                }
                break;
            }
            case 1: {
                HomeFragment fragment = this.host;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                // Singleton continuation objects are passed, so the view model decides what each
                // one does; this class only picks which one to send.
                fragment.getViewModel().dispatch(ContinuationNavigate.INSTANCE);
                break;
            }
            case 2: {
                HomeFragment fragment = this.host;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                fragment.getViewModel().dispatch(UpdateVolumeContinuation.INSTANCE);
                break;
            }
            default: {
                HomeFragment fragment = this.host;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                fragment.getViewModel().dispatch(ContinuationDefault.INSTANCE);
            }
        }
    }
}
