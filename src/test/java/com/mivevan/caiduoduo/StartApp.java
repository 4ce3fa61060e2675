package com.mivevan.caiduoduo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (not a test; left out of the default test run): the
 * backend stand-in starts on 127.0.0.1 and the app's "url" preference points at it, the device is
 * placed in the delivery area of data.json (StandIn.placeDevice), the launcher intent of the
 * manifest opens the splash, which goes on to the main tabs; prints the screen's activity and
 * visible texts and saves it as target/start.png.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class StartApp {
    @Test
    public void run() throws Exception {
        Activity screen = launch(RuntimeEnvironment.getApplication());
        Intent over = follow(screen);
        if (over != null) {
            System.out.println("it opens over itself: " + over + " " + over.getExtras());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("with a dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(png));
        FileOutputStream out = new FileOutputStream(new File("target/start.png"));
        png.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved target/start.png");
    }

    /** Starts the app from the launcher intent, follows the splash and answers the screen it opens. */
    public static Activity launch(Application app) throws Exception {
        StandIn.pointApp(app);
        StandIn.placeDevice(app);
        return open(follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the screen's timers and background calls run for up to 10 s; the activity it starts, if any. */
    private static Intent follow(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** The texts the screen shows, in the order of its views. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
