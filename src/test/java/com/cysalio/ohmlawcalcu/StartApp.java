package com.cysalio.ohmlawcalcu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

// The app's start, not a test (mvn test leaves it out): mvn -q test -Dtest=StartApp
// Robolectric has created MyApplication; this starts the launcher activity as Android would and
// writes a picture of its screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * NATIVE graphics mode makes draw() produce real pixels in the picture.
     */
    @Test
    public void start() throws Exception {
        // Robolectric creates no provider of the manifest: this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest's launch intent, so this starts whatever activity
        // the app declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on so the activity sees what Android would give it. setup
        // takes it through resume to visible, which lays the window out.
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();

        // createBitmap throws on a zero width or height, so the decor view must be laid out by
        // now.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, which is the project folder under Maven.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints what the ads stub logged under "Ads" during start-up.
        ShadowLog.getLogsForTag("Ads").forEach(log -> System.out.println(log.msg));
        System.out.println("Main screen: " + file.getAbsolutePath());
    }
}
