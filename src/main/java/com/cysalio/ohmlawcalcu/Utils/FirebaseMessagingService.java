/*
 * Turns each incoming message that carries a notification payload into a system notification with
 * its title and body, default sound, vibration, lights and icons, which opens MainActivity when
 * tapped. On Android O and later the channel "default_channel_of_Ohm_law_calculator" is created
 * before posting; onNewToken only stores the token in a field.
 */
package com.cysalio.ohmlawcalcu.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.ohms.law.calculator.R;
import com.cysalio.ohmlawcalcu.Activities.MainActivity;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

   String token ;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and are dropped.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel_of_Ohm_law_calculator")
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setSound(alarmSound)
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ohm32icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ohm24icon))
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs an existing channel; creating one with the same ID
        // again keeps a single channel rather than adding another.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("default_channel_of_Ohm_law_calculator", "Ohm_law_calculator_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Ohm Law Calculator NOTIFICATIONS");
            manager.createNotificationChannel(notificationChannel);

        }
        // The fixed ID 0 makes each new message replace the previous notification instead of
        // stacking.
        manager.notify(0, builder.build());
    }
    @Override
    public void onNewToken(@NonNull String token) {
        this.token = token ;
    }
}
