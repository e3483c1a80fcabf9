/*
 * Starts the app the way a launcher would. It resolves the launch intent from the package manager,
 * loads that activity class by name and starts it with the same intent. It then prints the visible
 * texts and asserts that the login fields are shown. It draws the decor view into a bitmap and
 * saves it as a PNG. Native graphics mode makes the drawing real pixels.
 */
package com.zenvotro.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stub server runs, the app is pointed at it, and the manifest's launcher activity
 * starts. Prints the texts the first screen shows and writes target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        // The component comes from the manifest's launcher entry, so the test fails if the entry
        // stops pointing at the login screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvotro.ms");
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = start(cls, launch);

        List<String> texts = new ArrayList<>();
        // Collects texts from the whole decor view, so titles outside the content view are
        // included.
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[start] stub server: " + server.baseUrl());
        System.out.println("[start] " + cls.getSimpleName() + " shows: " + texts);
        assertEquals("LoginActivity", cls.getSimpleName());
        assertTrue(activity.findViewById(R.id.et_phone).isShown());
        assertTrue(activity.findViewById(R.id.et_password).isShown());

        View root = activity.getWindow().getDecorView();
        // The qualifiers give a 720 × 1280 px screen (360 dp and 640 dp at xhdpi's factor 2), and
        // the decor view already has that size because setup() laid it out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates the target/screenshots folder if missing; the path is relative to the working
        // directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when it cannot encode, which fails the test instead of
            // leaving an empty file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown, or sits under a hidden parent, is skipped together with its
        // children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field is listed by its hint in parentheses, so the printed list tells
            // inputs from labels.
            if (t != null && t.length() > 0) texts.add(t.toString());
            else if (hint != null && hint.length() > 0) texts.add("(" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
