/*
 * Turns incoming Firebase push messages that carry a notification payload into a system
 * notification that opens MainActivity. onMessageReceived takes the body, the title and the webURL
 * data entry and passes them through handleMessage to showNotification. showNotification puts the
 * URL into an intent extra, wraps that intent in a pending intent and posts the notification.
 */
package com.obmelia.application.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obmelia.application.Common.Config;
import com.obmelia.application.MainActivity;
import com.obmelia.application.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part, so they are dropped here and never shown.
        if (remoteMessage.getNotification() == null) return;
        // The URL is read from the data map under STR_KEY and is null when the sender left it out.
        handleMessage(remoteMessage.getNotification().getBody(),
                remoteMessage.getData().get(Config.STR_KEY),
                remoteMessage.getNotification().getTitle());
    }

    private void handleMessage(String message, String weburl, String title){

        showNotification(title,message,weburl);
    }

    private void showNotification(String title,String text,String weburl){
        try {
            Intent intent = new Intent(this.getBaseContext(), MainActivity.class);
            intent.putExtra(Config.STR_KEY, weburl);
            // SINGLE_TOP lets a MainActivity already on top receive this intent instead of a new
            // instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 0 with FLAG_ONE_SHOT: the pending intent fires at most once, and all
            // notifications share this one request slot; FLAG_UPDATE_CURRENT puts this push's URL in it.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    this.getBaseContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
            );

            Notification.Builder notification = new Notification.Builder(this.getBaseContext());
            notification.setAutoCancel(true);
            notification.setWhen(System.currentTimeMillis());
            notification.setDefaults(Notification.DEFAULT_ALL);
            // Lollipop and later get the dedicated notification icon tinted with the app colour,
            // while older versions use the launcher icon.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                notification.setSmallIcon(R.drawable.icon_notification);
                notification.setColor(getResources().getColor(R.color.colorNotification));

            }else{
                notification.setSmallIcon(R.mipmap.ic_launcher);

            }

            notification.setContentTitle(title);
            notification.setContentText(text);
            notification.setContentIntent(contentIntent);

            NotificationManager nm = (NotificationManager) this.getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Each push is posted under the fixed id 1, so it replaces the previous notification
            // rather than stacking.
            nm.notify(1, notification.build());
        }
        catch (Exception ex) {}
    }
}
