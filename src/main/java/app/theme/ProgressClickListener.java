/*
 * On click, shows a circular progress indicator, hides the main container, and starts a consent
 * request through ConsentManager with the captured context. Two ClickDispatcher objects, built
 * from the same close callback and view with kinds 0 and 1, go to the request as its two
 * callbacks.
 */
package app.theme;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;


import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdaza.BoardActivity;

import kotlin.jvm.functions.Function1;

import app.main.Checks;
import app.main.ConsentManager;

public final class ProgressClickListener implements View.OnClickListener {
    public final CircularProgressIndicator progressCircular;
    public final LinearLayoutCompat mainContainer;
    public final Context context;
    public final Function1 onClose;
    public final View view;

    /**
     * The board activity is stored only as a Context, which is all the click handler passes on.
     */
    public ProgressClickListener(CircularProgressIndicator progressIndicator, LinearLayoutCompat mainTheme, BoardActivity boardActivity, Function1 function1, View view) {
        this.progressCircular = progressIndicator;
        this.mainContainer = mainTheme;
        this.context = boardActivity;
        this.onClose = function1;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        View progressCircular = this.progressCircular;
        Checks.checkNotNullParameter(progressCircular, "$progressCircular");
        View mainContainer = this.mainContainer;
        Checks.checkNotNullParameter(mainContainer, "$mainContainer");
        Context context = this.context;
        Checks.checkNotNullParameter(context, "$context");
        Function1 onClose = this.onClose;
        Checks.checkNotNullParameter(onClose, "$onClose");
        // The visibility changes come before requestConsent, so the progress indicator is already
        // showing while the request runs.
        progressCircular.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        View view = this.view;
        // Each dispatcher shares onClose and the captured view and differs only by kind, 0 for the
        // first callback slot and 1 for the second.
        ClickDispatcher clickDispatcher = new ClickDispatcher(onClose, view, 0);
        ClickDispatcher clickDispatcher2 = new ClickDispatcher(onClose, view, 1);
        ConsentManager.requestConsent(context, true, clickDispatcher, clickDispatcher2);
    }
}
