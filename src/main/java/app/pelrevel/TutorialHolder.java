/*
 * Holds one TutorialActivity reference, which the constructor sets once.
 */
package app.pelrevel;

import com.valdaza.TutorialActivity;

public final class TutorialHolder {

    public final TutorialActivity activity;

    public TutorialHolder(TutorialActivity tutorialActivity) {
        activity =tutorialActivity;
    }
}
