/*
 * Receives the update-check result for SplashActivity and chooses between an immediate update flow
 * and moving on. When the flow is allowed, it starts through the activity's appUpdateManager with
 * updateRequestCode, so the outcome comes back to the activity as an activity result. In every
 * other case, including a SendIntentException, SplashNavigateRunnable is posted to run after 5000
 * ms, which is five seconds. appUpdateManager must be set before this runs, or a
 * NullPointerException follows.
 */
package app.callbacks;

import android.content.IntentSender;
import android.os.Handler;

import com.alvavia.cashwin.Activity.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public AppUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo != null) {
            // The flow starts only when the status field is 2 and the lookup with 1 returns a
            // value. Every other case, and a flow that fails to start, takes the delayed navigation.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    AppUpdateManager manager = this.activity.appUpdateManager;
                    if (manager != null) {
                        // Control passes to the update screen, and its outcome returns to the
                        // activity under updateRequestCode.
                        manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this.activity, this.activity.updateRequestCode);
                        // The same shared INSTANCE goes to both calls, so unregisterListener
                        // removes exactly the listener just added.
                        InstallStateListener listener = InstallStateListener.INSTANCE;
                        AppUpdateManager manager2 = this.activity.appUpdateManager;
                        if (manager2 != null) {
                            manager2.registerListener(listener);
                            AppUpdateManager manager3 = this.activity.appUpdateManager;
                            if (manager3 != null) {
                                manager3.unregisterListener(listener);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // The update could not start, so the splash moves on as without an update.
                    new Handler().postDelayed(new SplashNavigateRunnable(this.activity), 5000L);
                }
            } else {
                // Navigation is posted only here and in the catch; when the flow starts, nothing
                // from this listener moves the splash on. new Handler() binds to the calling
                // thread's Looper, which exists on the main thread where success listeners run by
                // default.
                new Handler().postDelayed(new SplashNavigateRunnable(this.activity), 5000L);
            }
        } else {
            // A null info fails the parameter check and ends in an exception, with no navigation
            // scheduled.
            Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
            throw null;
        }
    }
}
