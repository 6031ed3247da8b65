/*
 * Launches MainActivity through the test application and checks the start-up sequence. Splash
 * views show first. Once start-up work posted to the main looper has run, the bottom navigation
 * replaces them with home selected.
 */
package com.valdaza;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.fourshape.numbermatch.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.main.PrimaryMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

  @Test public void launchShowsSplashThenMainScreen() throws Exception {
    NumberMatchApplication app = (NumberMatchApplication) RuntimeEnvironment.getApplication();
    assertNotNull(app.getComponent());
    // Only create and start have run, so the splash is still up and bottom_navigation does not
    // exist yet.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
    MainActivity activity = controller.get();
    assertNotNull("splash first", activity.findViewById(R.id.app_iv));
    assertNotNull(activity.findViewById(R.id.progress_linear));
    assertNull(activity.findViewById(R.id.bottom_navigation));
    controller.resume().visible();

    BottomNavigationView navigation = null;
    // Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper each
    // round so work posted from other threads gets to run.
    for (int i = 0; i < 100 && navigation == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      navigation = activity.findViewById(R.id.bottom_navigation);
    }
    assertNotNull("main screen after the start-up checks", navigation);
    // The navigation state is the PrimaryMode object itself, hence assertSame.
    assertSame(PrimaryMode.INSTANCE, activity.getMainViewModel().getNavigationState().getValue());
    assertEquals(R.id.nav_home, navigation.getSelectedItemId());
    assertNull(activity.findViewById(R.id.app_iv));
  }
}
