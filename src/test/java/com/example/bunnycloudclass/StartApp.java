/*
 * Launches the activity named by the package manager's launch intent, as a device would, so the
 * run follows the manifest rather than a fixed class. It then lets main-thread work and server
 * replies run, draws the window into a PNG and writes every shown text line to a file and to
 * standard output.
 */
package com.example.bunnycloudclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's start (README): launches the manifest's launcher activity as a phone would, against
 * the server replacement, and writes target/start/screen.png and target/start/texts.txt.
 * Not part of the normal test run (run it with -Dtest=StartApp).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Three seconds gives the first requests time to reach the test server and their replies
        // time to be posted back and bound before anything is captured.
        settle(3000);

        View decor = activity.getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size, and the class-level native graphics mode
        // makes the draw render actual pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // mkdirs does not fail when the directory already exists, and FileOutputStream truncates,
        // so repeat runs overwrite both files.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = String.join("\n", texts(decor));
        Files.write(new File(dir, "texts.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println("Started " + activity.getClass().getName() + "; screen: target/start/screen.png\n" + texts);
    }
}
