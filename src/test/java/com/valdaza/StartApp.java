/*
 * Builds MainActivity fully, prints which screen shows first, then polls until the bottom
 * navigation appears and prints the selected destination's resource name. It then lays out the
 * window at 480 by 800, draws it into a bitmap and saves it as PNG. Native graphics mode makes the
 * canvas draw real pixels rather than recording calls.
 */
package com.valdaza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.fourshape.numbermatch.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app in Robolectric through its own Application, waits
 * for the main screen, prints what it shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("screen: " + (activity.findViewById(R.id.app_iv) != null ? "splash" : "other"));
    BottomNavigationView navigation = null;
    // Up to 100 rounds of 50 ms, idling the main looper each time. If the navigation never
    // appears, the run still goes on and prints splash with destination none.
    for (int i = 0; i < 100 && navigation == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      navigation = activity.findViewById(R.id.bottom_navigation);
    }
    System.out.println("screen: " + (navigation != null ? "main" : "splash") + ", destination: "
        + (navigation != null ? activity.getResources().getResourceEntryName(navigation.getSelectedItemId()) : "none"));
    View root = activity.getWindow().getDecorView();
    // The decor view is measured and laid out by hand at exactly the bitmap's 480 by 800, so the
    // drawing fills the image.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/start.png");
    // PNG is lossless, so the quality 100 is ignored. The relative path resolves against the
    // working directory, and try-with-resources closes the stream.
    try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("window: " + file.getAbsolutePath());
  }
}
