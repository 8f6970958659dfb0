/*
 * Splash screen that registers the notification channel and then checks for an app update through
 * the Play Core AppUpdateManager. Both listeners run on the main thread. A successful check goes
 * to AppUpdateListener, which receives the activity. A failed check posts SplashNavigateRunnable
 * after 5000 ms, so navigation on from the splash happens in one of these two paths.
 */
package com.alvavia.cashwin.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AppUpdateListener;
import app.callbacks.SplashNavigateRunnable;

import com.alvavia.cashwin.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class SplashActivity extends AppCompatActivity {

    public AppUpdateManager appUpdateManager;

    /**
     * Not read anywhere in this class.
     */
    public final int updateRequestCode = 20;
    /**
     * Used as the ID of the channel created in onCreate.
     */
    public final String channelId = "arise.cash";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // NotificationChannel exists only from API 26 (Android O), so older devices skip channel
        // setup entirely. Creating a channel whose ID already exists does not fail, so this runs
        // on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel =
                    new NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        // The application context is used so the manager does not hold on to this activity.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        AppUpdateListener listener = new AppUpdateListener<>(this);
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        // A failed check (no Play Store) moves on after the same delay as "no update".
        appUpdateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> new Handler().postDelayed(new SplashNavigateRunnable(this), 5000L));
    }
}
