/*
 * Checks that the service the manifest registers for the MESSAGING_EVENT action turns a
 * notification message into a posted notification that opens MainActivity, and that a message
 * without a notification part posts nothing.
 */
package com.cysalio.ohmlawcalcu.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cysalio.ohmlawcalcu.Activities.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    @Test
    public void theRegisteredServicePostsTheMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own components; if none matches,
        // resolveService returns null and reading serviceInfo fails the test.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String registered = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        // The unqualified FirebaseMessagingService is the class in this test's Utils package,
        // because the Firebase class of that name is not imported. asSubclass therefore requires
        // the registered service to be that class or a subclass of it. setupService creates the
        // service and runs onCreate before the direct onMessageReceived call.
        Robolectric.setupService(Class.forName(registered).asSubclass(FirebaseMessagingService.class))
                .onMessageReceived(new RemoteMessage("Sale", "Ads removal at half price"));

        // The test expects the notification under id 0; getNotification returns null for any other
        // id, and the next line would then throw.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ads removal at half price", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("default_channel_of_Ohm_law_calculator", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        // This covers both app classes named FirebaseMessagingService, the one in Utils and the
        // one in com.cysalio.ohmlawcalcu. The no-argument RemoteMessage is a data-only message
        // whose getNotification() returns null.
        Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage());
        Robolectric.setupService(com.cysalio.ohmlawcalcu.FirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage());
        // size() counts every notification posted in this test, so zero shows that neither service
        // posted one.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).size());
    }
}
