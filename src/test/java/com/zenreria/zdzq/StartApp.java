/*
 * Native graphics make view.draw produce real pixels, and the fixed 360 by 720 dp screen gives the
 * picture the same size on every run.
 */
package com.zenreria.zdzq;

import android.view.View;

import com.zenreria.zdzq.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: prints what the launcher shows and writes target/start.png.
 * Not a test (the default test run leaves it out); see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        Screens.texts(screen).forEach(System.out::println);
        // FileOutputStream does not create folders, so the target folder must exist or this
        // throws.
        Screens.png(screen, "target/start.png");
        System.out.println("picture: target/start.png");
    }
}
