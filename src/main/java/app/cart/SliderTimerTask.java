/*
 * Timer task that hands each slider step to the home fragment's handler.
 */
package app.cart;

import android.os.Handler;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class SliderTimerTask extends TimerTask {
    public final HomeFragment homeFragment;

    @Override
    public void run() {
        // Runs on the Timer's thread, so the view change is posted to the handler rather than run
        // here. Handler is checked before runnable, and a missing one throws
        // UninitializedPropertyAccessException with its field name.
        Handler handler = homeFragment.handler;
        if (handler != null) {
            Runnable runnable = this.homeFragment.runnable;
            if (runnable != null) {
                handler.post(runnable);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("handler");
        throw null;
    }

    public SliderTimerTask(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
