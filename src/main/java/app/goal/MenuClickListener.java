/*
 * Routes taps on the home screen's menu items by the action code fixed at construction: 0 opens
 * the tutorial activity, 1 shares a fixed promotional text through Checks.shareText, and any other
 * value opens the settings activity. Each branch plays the host fragment's click sound first. It
 * then uses the stored context, not the fragment, to launch or share.
 */
package app.goal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdaza.SettingsActivity;
import com.valdaza.TutorialActivity;

import app.main.Checks;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Source of the Intents for both activity launches and the context passed to the share call.
     */
    public final Context context;
    public final int action;
    public final HomeFragment host;

    public MenuClickListener(HomeFragment host, Context context, int action) {
        this.action = action;
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HomeFragment fragment = this.host;
                Context ctx = this.context;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                ctx.startActivity(new Intent(ctx, TutorialActivity.class));
                break;
            }
            case 1: {
                HomeFragment fragment = this.host;
                Context ctx = this.context;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                // Only the share branch checks the context for null before using it; the launch
                // branches call startActivity on it directly.
                Checks.checkExpressionValueIsNotNull(ctx, "context");
                Checks.shareText(ctx, "Share Game Link", "Play Number Match Puzzle Game and nourish your brain capabilities.\n\nGet it on Google Play Store:\nhttps://play.google.com/store/apps/details?id=com.example.numbermatch");
                break;
            }
            default: {
                HomeFragment fragment = this.host;
                Context ctx = this.context;
                int flag = HomeFragment.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                ctx.startActivity(new Intent(ctx, SettingsActivity.class));
            }
        }
    }
}
