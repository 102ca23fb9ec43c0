/*
 * Sets up the home screen. On Android 8.0 and later it registers the app's notification channel,
 * then wires three buttons that each start another screen.
 */
package com.melvitra.onlybelievesongbook;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: creates the notification channel and leads to the hymns, the meetings and the
 * meeting form.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every creation. Creating a channel whose id already exists only updates
            // its name and description, so repeats still leave one channel.
            NotificationChannel channel = new NotificationChannel(Constants.CHANNEL_ID,
                    Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Constants.CHANNEL_DESC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        openOnClick(R.id.btn_hymns, HymnsActivity.class);
        openOnClick(R.id.btn_meetings, MeetingListActivity.class);
        openOnClick(R.id.btn_post_meeting, PostMeetingActivity.class);
    }

    //BUTTONS
    private void openOnClick(int buttonId, final Class<?> screen){
        // The id must be in activity_main, or findViewById gives null and this call throws.
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because plain this is the anonymous listener, and
                // screen is final so the listener can capture it.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
