/*
 * Builds and posts a notification that opens MainActivity when tapped, using one process-wide
 * instance created lazily by getInstance.
 */
package com.melvitra.onlybelievesongbook;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class MyNotificationManager {

    private Context mContext;
    /**
     * Keeps the Context from the first getInstance call; later calls return this instance and
     * ignore their context argument.
     */
    private static MyNotificationManager mInstance;

    private MyNotificationManager(Context context){
        mContext = context;
    }

    public static synchronized MyNotificationManager getInstance(Context context){
        if(mInstance == null){
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }

    public void displayNotification(String title, String body){
        // The channel id is only honoured on devices with notification channels if a channel with
        // that id exists.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, Constants.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(body);

        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call,
        // updating it instead of creating another.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext,
                0 , resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationManager != null){
            // The fixed id 1 means each new notification replaces the previous one rather than
            // stacking.
            notificationManager.notify(1, mBuilder.build()); // this is the displaying notification process
        }

    }
}
