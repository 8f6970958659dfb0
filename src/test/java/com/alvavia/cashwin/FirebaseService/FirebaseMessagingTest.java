/*
 * Checks that an intent for the messaging event, limited to the app's own package, resolves to
 * FirebaseMessaging, and that the service can be created, started and destroyed.
 */
package com.alvavia.cashwin.FirebaseService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    /** The push service is declared for the messaging event and the host can create it. */
    @Test
    public void theDeclaredPushServiceStarts() {
        // setPackage limits resolution to this app's services, so only its own declaration can
        // match.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        assertEquals(FirebaseMessaging.class.getName(), declared.serviceInfo.name);
        Robolectric.buildService(FirebaseMessaging.class, event).create().startCommand(0, 1).destroy();
    }
}
