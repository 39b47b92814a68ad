/*
 * Robolectric test that launches the app through its launcher intent and selects each bottom
 * navigation item in turn. For each screen it checks which fragment fills the main container and
 * saves a PNG of the whole window. The Config qualifiers fix the screen at 411 by 891 dp, and
 * native graphics mode makes draw produce real pixels.
 */
package com.brivilio.runplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivilio.runplanner.ui.planner.PlannerFragment;
import com.brivilio.runplanner.ui.profile.ProfileFragment;
import com.brivilio.runplanner.ui.races.RacesFragment;
import com.brivilio.runplanner.ui.today.TodayFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as the launcher does, opens each screen from the bar and writes its screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppScreensTest {

    @Test
    public void launcherOpensEachScreenFromTheBar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof RunPlannerApplication);
        // Checks that the package's launcher entry resolves to MainActivity before building that
        // activity from the same intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        // items, screens and names are matched by index, so all three arrays must keep the same
        // length and order.
        int[] items = {R.id.navigation_today, R.id.navigation_planner, R.id.navigation_races, R.id.navigation_profile};
        Class<?>[] screens = {TodayFragment.class, PlannerFragment.class, RacesFragment.class, ProfileFragment.class};
        String[] names = {"today", "planner", "races", "profile"};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            TestData.settle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertTrue(names[i], screens[i].isInstance(shown));
            screenshot(activity.getWindow().getDecorView(), names[i]);
        }
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its laid-out size and writes it under
     * target/screenshots, relative to the working directory. Any earlier file of the same name is
     * replaced.
     */
    static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = new File("target/screenshots");
        // mkdirs returns false when the folder already exists, and that result is ignored here.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
