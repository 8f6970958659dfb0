package com.alvavia.cashwin.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AppUpdateListener;
import c.f.a.f.a.a.b;
import c.f.a.f.a.a.g;
import c.f.a.f.a.a.r_2;
import c.f.a.f.a.a.s_2;
import c.f.a.f.a.h.d;
import c.f.a.f.a.h.o_2;

import com.alvavia.cashwin.R;

import n.t.u_2;

public final class SplashActivity extends AppCompatActivity {

    public b appUpdateManager;

    public final int updateRequestCode = 20;
    /**
     * Notifications must post to this same id to use the channel created below.
     */
    public final String channelId = "arise.cash";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Notification channels exist only from Android O (API 26). Creating a channel again with
        // the same id on a later launch does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel =
                    new NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        Context applicationContext = getApplicationContext();
        s_2 updateComponent;
        // Builds the shared update component once
        synchronized (r_2.class) {
            // The check and the assignment both run under the class lock, so two callers cannot
            // each build a component.
            if (r_2.a == null) {
                // If the application context is null, the context that was passed in is used
                // instead.
                Context appContext = applicationContext.getApplicationContext();
                g module = new g(appContext != null ? appContext : applicationContext);
                u_2.Z(module, g.class);
                r_2.a = new s_2(module);
            }
            updateComponent = r_2.a;
        }
        appUpdateManager = updateComponent.f.a();

        o_2<c.f.a.f.a.a.a> appUpdateInfo = appUpdateManager.a();
        AppUpdateListener listener = new AppUpdateListener<>(this);
        // The update info is delivered to a listener that holds this activity.
        appUpdateInfo.b(d.a, listener);
    }
}
