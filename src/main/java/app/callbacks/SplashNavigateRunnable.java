/*
 * Routes away from the splash screen. It checks for a stored user when it runs, not when it is
 * created, so a user saved in between is taken into account.
 */
package app.callbacks;

import android.content.Intent;

import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Activity.IntroActivity;
import com.alvavia.cashwin.Activity.SplashActivity;
import com.alvavia.cashwin.Models.CurrentUser;

public final class SplashNavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    // Opens the home screen for a stored user, the intro otherwise.
    @Override
    public final void run() {
        Intent intent;
        if (CurrentUser.Companion.getCurrentUser(this.activity.getApplicationContext()) != null) {
            intent = new Intent(this.activity, HomeActivity.class);
        } else {
            intent = new Intent(this.activity, IntroActivity.class);
        }
        this.activity.startActivity(intent);
        // Finishing the splash activity after starting the next one removes it from the back
        // stack, so Back does not return to it.
        this.activity.finish();
    }
}
