/*
 * Checks the app's entry path under Robolectric: the splash screen creates a notification channel
 * and then routes either to the intro screen or, when a user is stored, to home. next drives the
 * splash by advancing the main looper clock and sleeping briefly in turns, until the splash
 * finishes or the rounds run out. It then returns whatever the splash started. The intro screen's
 * two buttons are checked to start the login and register screens.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** The screen the splash moves on to, once its update check has failed (no Play Store here). */
    public static Intent next(Activity splash) throws InterruptedException {
        // At most 100 rounds, each advancing simulated time by 100 ms (up to 10 s in all) and
        // sleeping 10 ms of real time so that work off the main thread can post its result.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Null if the splash started nothing within the rounds.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshStartMakesTheChannelAndReachesIntro() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NotificationManager manager = splash.getSystemService(NotificationManager.class);
        // The splash creates the notification channel while it is being set up.
        assertTrue(manager.getNotificationChannel("arise.cash") != null);
        assertEquals(IntroActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void storedUserReachesHome() throws Exception {
        // Only user_id is set; a stored user with just an id is enough for the splash to route to
        // home.
        UserCrediential user = new UserCrediential();
        user.setUser_id("1");
        CurrentUser.Companion.save(user, RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void introOpensLoginAndRegister() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(ViewIds.btn_login).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // register screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        intro.findViewById(ViewIds.btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
