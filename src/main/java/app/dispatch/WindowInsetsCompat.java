/*
 * Static wrappers that build WindowInsets through WindowInsets.Builder, starting either empty or
 * from existing insets. They set the builder's system window, stable, gesture and tappable element
 * insets. The file also clears a WebView's render process client and saves a CoordinatorLayout's
 * styleable attribute data.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fourshape.numbermatch.R;

/**
 * Static wrappers around WindowInsets.Builder setters and a few other single platform calls.
 */
public abstract class WindowInsetsCompat {

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        // The method name is shorter than the framework setter it calls,
        // setMandatorySystemGestureInsets.
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        // Starts with no insets set; only the types set afterwards carry values into the built
        // result.
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        // Copies every inset type from the given insets, so later setters replace only the types
        // they name.
        return new WindowInsets.Builder(insets);
    }

    /** Clears the WebView's render process client. */
    public static void clearWebViewRenderProcessClient(WebView webView) {
        // Passing null removes any client set earlier, so render process callbacks no longer reach
        // it.
        webView.setWebViewRenderProcessClient(null);
    }

    /** Saves the layout's attribute data for the coordinatorLayoutStyle default style attribute. */
    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout layout, Context context,
                                                int[] attrs, AttributeSet attrSet, TypedArray a) {
        // Passes coordinatorLayoutStyle as the default style attribute and 0 as the default style
        // resource, so no fallback style resource is named.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
