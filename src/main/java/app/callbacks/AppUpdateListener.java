package app.callbacks;

import android.content.IntentSender;
import android.os.Handler;

import com.alvavia.cashwin.Activity.SplashActivity;

/**
 * Handles the update info on the splash screen. It starts an update flow when one is offered and
 * otherwise moves on after a delay.
 */
public final class AppUpdateListener<ResultT> implements c.f.a.f.a.h.b {
    public final SplashActivity activity;

    public AppUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void c(Object obj) {
        c.f.a.f.a.a.a appUpdateInfo = (c.f.a.f.a.a.a) obj;
        if (appUpdateInfo != null) {
            // The flow starts only when the status field is 2 and the lookup with 1 returns a
            // value. Every other case takes the delayed navigation below.
            if (((c.f.a.f.a.a.p_2) appUpdateInfo).c == 2 && appUpdateInfo.a(c.f.a.f.a.a.c_2.a(1)) != null) {
                try {
                    c.f.a.f.a.a.b manager = this.activity.appUpdateManager;
                    if (manager != null) {
                        // The activity's updateRequestCode lets its result handler match the
                        // outcome of this flow.
                        manager.c(appUpdateInfo, 1, this.activity, this.activity.updateRequestCode);
                        InstallStateListener listener = InstallStateListener.INSTANCE;
                        c.f.a.f.a.a.b manager2 = this.activity.appUpdateManager;
                        if (manager2 != null) {
                            manager2.b(listener);
                            c.f.a.f.a.a.b manager3 = this.activity.appUpdateManager;
                            if (manager3 != null) {
                                manager3.d(listener);
                            } else {
                                r.j.b.b.d();
                                throw null;
                            }
                        } else {
                            r.j.b.b.d();
                            throw null;
                        }
                    } else {
                        r.j.b.b.d();
                        throw null;
                    }
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                }
            } else {
                // SplashNavigateRunnable runs after 5000 ms (5 s). new Handler() binds to the
                // current thread's looper, so this must run on a looper thread.
                new Handler().postDelayed(new SplashNavigateRunnable(this.activity), 5000L);
            }
        } else {
            r.j.b.b.e("appUpdateInfo");
            throw null;
        }
    }
}
