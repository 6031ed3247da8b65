/*
 * One listener class serves two unrelated buttons, using the action code to pick both the behavior
 * and the real types of its Object fields. Action 0 takes a HomeFragment, a LinearLayoutCompat
 * panel and a FloatingActionButton, and toggles the panel while turning the button. Any other
 * action takes a UnaryFunction and a Context, runs that close callback on the stored view, then
 * opens the payment activity.
 */
package app.goal;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdaza.PaymentActivity;

import app.function.UnaryFunction;
import app.main.Checks;

public final class ToggleOrPaymentClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Cast in each branch, so objects of the wrong type for the action fail with
     * ClassCastException on click.
     */
    public final Object target;
    public final View view;
    public final Object extra;

    public ToggleOrPaymentClickListener(Object target, View view, KeyEvent.Callback extra, int action) {
        this.action = action;
        this.target = target;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.action) {
            case 0: {
                HomeFragment fragment = (HomeFragment) this.target;
                View panel = (LinearLayoutCompat) this.view;
                View button = (FloatingActionButton) this.extra;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
                panel.setVisibility(panel.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                // Visibility is read after it was set, so a shown panel gives -90 and a hidden one
                // gives 90.
                button.setRotation((float) (panel.getVisibility() == View.VISIBLE ? -90 : 90));
                break;
            }
            default: {
                UnaryFunction onClose = (UnaryFunction) this.target;
                Context context = (Context) this.extra;
                Checks.checkParameterIsNotNull(onClose, "$onClose");
                Checks.checkParameterIsNotNull(context, "$context");
                View anchor = this.view;
                Checks.checkExpressionValueIsNotNull(anchor, "view");
                onClose.invoke(anchor);
                context.startActivity(new Intent(context, PaymentActivity.class));
            }
        }
    }
}
