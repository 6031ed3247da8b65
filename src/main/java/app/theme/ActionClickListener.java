/*
 * On click, runs a supplied action, then hides the button container and shows the linear progress
 * indicator. The only constructor fixes kind at 1, so every click takes the default branch.
 */
package app.theme;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.functions.Function0;

import com.google.android.material.progressindicator.LinearProgressIndicator;


import app.main.Checks;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 onAction;
    public final LinearLayoutCompat container;
    public final LinearProgressIndicator progressIndicator;

    public ActionClickListener(Function0 action, LinearLayoutCompat buttonAction, LinearProgressIndicator progressAction) {
        // kind is set to 1 here rather than taken as an argument, which selects the default branch
        // in onClick.
        this.kind = 1;
        this.onAction = action;
        this.container = buttonAction;
        this.progressIndicator = progressAction;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        View buttonAction = this.container;
        View progressAction = this.progressIndicator;
        Function0 action = this.onAction;
        // Both branches invoke the action before any visibility change. They differ only in the
        // name given to the null check and in the order of the two visibility calls.
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(action, "$onGiveConsent");
                action.invoke();
                progressAction.setVisibility(View.VISIBLE);
                buttonAction.setVisibility(View.GONE);
                break;
            default:
                Checks.checkNotNullParameter(action, "$onLoadAd");
                // The action runs first, so if it throws, the button stays visible and the
                // progress indicator stays hidden.
                action.invoke();
                buttonAction.setVisibility(View.GONE);
                progressAction.setVisibility(View.VISIBLE);
                break;
        }
    }
}
