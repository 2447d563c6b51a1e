/*
 * Runs the first launch as a user would. It goes from the splash screen through both introduction
 * pages, the last-period pick and the thank-you dialog, then on to the main screen's today,
 * calendar and profile views. After each step, save draws the window and writes the picture to
 * disk. The helpers idle, follow and tapDay come from StartFlowTest, and settle comes from
 * MainScreenTest.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.activity;

import static com.galnelor.everyday.periodtracker.periodcalendar.activity.StartFlowTest.follow;
import static com.galnelor.everyday.periodtracker.periodcalendar.activity.StartFlowTest.idle;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The README's start command: launches the app from SplashViewActivity inside Robolectric, goes
 * through the first launch as a user does, and saves each screen as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    /**
     * Counts saved pictures and is incremented before use, so the first file is 1-splash.png and
     * the files sort in the order the steps ran. JUnit builds a new instance for each test method,
     * so the count starts at zero.
     */
    private int shot;

    /**
     * Calls idle(500) before drawing, so whatever that step has left pending appears in the
     * picture.
     */
    private void save(Activity activity, String what) throws Exception {
        idle(500);
        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode on the class is what lets draw produce real pixels. createBitmap
        // throws if the decor view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Paths are relative to the working directory; for example, the third call with
        // "introduction-2" writes target/screens/3-introduction-2.png.
        File file = new File("target/screens", (++shot) + "-" + what + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getSimpleName() + ": " + what + " -> " + file);
    }

    @Test
    public void start() throws Exception {
        // Runs AsyncTask work on the calling thread, so its results exist before the next step
        // reads the screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashViewActivity splash = Robolectric.buildActivity(SplashViewActivity.class).setup().get();
        save(splash, "splash");
        // Gives the splash screen time before follow looks for the IntroduceActivity it starts.
        idle(2000);
        IntroduceActivity intro = follow(splash, IntroduceActivity.class);
        save(intro, "introduction");
        intro.findViewById(R.id.btn_view_custom_information_app__start).performClick();
        save(intro, "introduction-2");
        // The same start button is clicked a second time, which moves on from the second
        // introduction page to the last-period picker.
        intro.findViewById(R.id.btn_view_custom_information_app__start).performClick();
        Calendar lastPeriod = Calendar.getInstance();
        // Sets the last period ten days before today; for example, on the 20th of a month it is
        // the 10th.
        lastPeriod.add(Calendar.DAY_OF_MONTH, -10);
        StartFlowTest.tapDay(intro.calendarView, lastPeriod);
        save(intro, "last-period");
        intro.findViewById(R.id.btn_introduce__done).performClick();
        idle(500);
        // Tapping done opens a dialog, and its OK button is what leads on to MainActivity.
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.btn_dialog_thank_import__ok).performClick();
        MainActivity main = follow(intro, MainActivity.class);
        MainScreenTest.settle(main);
        save(main, "today");
        main.findViewById(R.id.txv_bottom_navigation__calendar).performClick();
        MainScreenTest.settle(main);
        save(main, "calendar");
        // The profile icon is looked up inside dayPagerView, not from the activity's root view.
        main.dayPagerView.findViewById(R.id.imv_todayview__profile).performClick();
        idle(1000);
        save(main, "profile");
    }
}
