/*
 * Receives Firebase Cloud Messaging callbacks. On a new registration token it keeps the token in a
 * field and passes it on. On an incoming message that has a notification part, it builds a system
 * notification that opens MainActivity when tapped. On Android O and later, the notification
 * channel is created just before posting, so the builder's channel id names an existing channel.
 * Every post uses id 0, so a newer message replaces the one already shown.
 */
package com.cysalio.ohmlawcalcu;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.cysalio.ohmlawcalcu.Activities.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.ohms.law.calculator.R;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    String recent_token;
    public static final String REG_TOKEN = "REG_TOKEN";
    @Override
    public void onNewToken(String token) {
        recent_token = token;

        sendRegistrationToServer(recent_token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, and so nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this,MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed rather than
        // another copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final Uri alarmsound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // With FLAG_ONE_SHOT, the pending intent can be sent only once.
        PendingIntent pending= PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);

        final NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(this, "default_channel_of_Ohm_law_calculator");


        notificationbuilder.setContentTitle(remoteMessage.getNotification().getTitle());
        // The values alternate wait and vibrate times in milliseconds, starting with a wait: 1000
        // wait, 1000 on, 1000 wait, 1000 on, 1000 wait.
        final long[] VibrationPattern = {1000,1000,1000,1000,1000};

        notificationbuilder.setVibrate(VibrationPattern);
        // Red LED, 3000 ms on then 3000 ms off.
        notificationbuilder.setLights(Color.RED,3000,3000);

        notificationbuilder.setSound(alarmsound);
        notificationbuilder.setContentText(remoteMessage.getNotification().getBody());
        // The notification is dismissed when the user taps it.
        notificationbuilder.setAutoCancel(true);

        notificationbuilder.setSmallIcon(R.drawable.ohm32icon);
        notificationbuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.ohm24icon));
        notificationbuilder.setContentIntent(pending);
        final  NotificationManager notificationmanager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; older versions ignore the builder's channel id.
        if(notificationmanager !=null &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // This id must match the one passed to the builder above.
            final NotificationChannel notificationchannel= new NotificationChannel("default_channel_of_Ohm_law_calculator","Ohm_law_calculator_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationchannel.setDescription("Ohm Law Calculator NOTIFICATIONS");
            notificationmanager.createNotificationChannel(notificationchannel);
        }
        //here notification id is 0
        notificationmanager.notify(0,notificationbuilder.build());
    }


    private  void sendRegistrationToServer(String regtoken){}
}
