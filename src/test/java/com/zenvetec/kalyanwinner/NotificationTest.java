/*
 * Covers the Notification screen's switches and bottom bar and the push path through the app's
 * messaging service. The service is found the way the system finds it, by querying this package
 * for services that handle the Firebase messaging event. It is then built and given a
 * RemoteMessage directly. Posting depends on the notification permission: without it nothing is
 * posted, and with it exactly one notification appears, on a channel that exists.
 */
package com.zenvetec.kalyanwinner;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends ServerTest {

    @Test
    public void switchesShowTheirState() {
        Notification screen = Robolectric.setupActivity(Notification.class);
        // ids and names are parallel arrays: switch i must toast names[i] and turn its thumb green
        // when on and grey when off.
        int[] ids = {R.id.switchButton, R.id.switchButton2, R.id.switchButton3};
        String[] names = {"Main", "Starline", "GaliDesawar"};
        for (int i = 0; i < ids.length; i++) {
            SwitchCompat button = screen.findViewById(ids[i]);
            // Each switch starts off, so the first click turns it on.
            button.performClick();
            assertEquals(names[i] + " Notification is ON", ShadowToast.getTextOfLatestToast());
            assertEquals(ContextCompat.getColor(screen, R.color.green), button.getThumbTintList().getDefaultColor());
            button.performClick();
            assertEquals(names[i] + " Notification is OFF", ShadowToast.getTextOfLatestToast());
            assertEquals(ContextCompat.getColor(screen, R.color.grey), button.getThumbTintList().getDefaultColor());
        }
    }

    @Test
    public void barOpensItsScreens() {
        Notification screen = Robolectric.setupActivity(Notification.class);
        tap(screen, R.id.b1, bidd.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(screen, R.id.b3, activityfund.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(screen, R.id.b4, ZENVETECGameRates.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(screen, R.id.homme, ZENVETECMain_Screen.class, FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK);
        // On this screen b2 starts nothing, while the withdraw screen's b2 opens the passbook.
        screen.findViewById(R.id.b2).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pushMessagePostsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Takes the first matching service from the manifest, so the test runs the class actually
        // registered for messaging events.
        String name = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A data-only message whose title and body keys are the ones MessagingService reads from
        // getData().
        RemoteMessage message = new RemoteMessage(Map.of("title", "Result Declared", "body", "Main Bazar 123-68-459"));

        service.onMessageReceived(message);
        // Without POST_NOTIFICATIONS nothing is posted, and the call still returns normally.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onMessageReceived(message);
        List<android.app.Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        android.app.Notification notification = posted.get(0);
        // The notification's channel must exist, and MessagingService creates it on each message
        // before posting.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Result Declared", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals("Main Bazar 123-68-459", notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens the main screen.
        assertEquals(ZENVETECMain_Screen.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
