package com.landatec.dr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.landatec.dr.activity.StartPageActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start, as the host would do it: the backend stand-in runs, the application is created, the manifest's
 * launcher activity is launched, the splash runs out, and the screen reached is written to target/start.png.
 * Run with: mvn -B test -Dtest=StartExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = BaseApplication.instance.getPackageManager()
                .getLaunchIntentForPackage(BaseApplication.instance.getPackageName());
        Activity splash = start(StartPageActivity.class, launch);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Activity reached = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        settle();
        View root = reached.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + reached.getClass().getSimpleName() + "; screen written to " + png.getAbsolutePath());
    }
}
