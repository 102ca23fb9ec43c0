/*
 * Robolectric tests of MainActivity. They check that each home button starts its matching screen.
 * They also check that MyNotificationManager, once the activity has made the channel, posts one
 * replacing notification that carries the given title and text and opens MainActivity when tapped.
 */
package com.melvitra.onlybelievesongbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // click just before it started.
        activity.findViewById(R.id.btn_hymns).performClick();
        assertEquals(HymnsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_meetings).performClick();
        assertEquals(MeetingListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_post_meeting).performClick();
        assertEquals(PostMeetingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationReplacesTheLastOneAndOpensTheApp() {
        // setupActivity runs onCreate, which creates the channel the notification must use.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        MyNotificationManager.getInstance(activity).displayNotification("First", "One");
        MyNotificationManager.getInstance(activity).displayNotification("Revival", "Tonight at seven");

        // Both posts must use the same id, 1, so the second replaces the first and only its title
        // and text remain.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        // The channel is looked up by the notification's own channel id, which checks that it uses
        // the channel MainActivity created.
        NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
        assertEquals(Constants.CHANNEL_NAME, channel.getName());
        assertEquals(Constants.CHANNEL_DESC, channel.getDescription());
        assertEquals("Revival", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tonight at seven", notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved in the PendingIntent shows which screen a tap opens.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
