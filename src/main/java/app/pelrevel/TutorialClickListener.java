/*
 * Click listener for the tutorial screen. Every index, 0 or any other, plays the activity's sound
 * and then finishes the activity.
 */
package app.pelrevel;

import android.view.View;

import app.main.Checks;
import com.valdaza.TutorialActivity;

public final class TutorialClickListener implements View.OnClickListener {

    public final int index;

    public final TutorialActivity activity;

    public TutorialClickListener(TutorialActivity tutorialActivity, int index) {
        this.index = index;
        activity = tutorialActivity;
    }


    @Override
    public void onClick(View view) {
        int index=this.index;
        TutorialActivity activity=this.activity;

        // The default and case 0 branches run the same steps, so index never changes what a click
        // does.
        switch(index) {
            default:
                int default_id=TutorialActivity.DEFAULT_ID;
                Checks.checkParameter(activity, "this$0");
                // The sound starts before finish, so it is requested while the activity is still
                // running.
                activity.playSound();
                activity.finish();
               return;
            case 0:
                 default_id=TutorialActivity.DEFAULT_ID;
                 Checks.checkParameter(activity, "this$0");
                 activity.playSound();
                 activity.finish();
                 return;
        }
    }
}
