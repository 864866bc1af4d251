/*
 * Handles two kinds of broadcast. After boot it re-registers the daily alarms, because alarms set
 * through AlarmManager do not survive a reboot. Each alarm broadcast instead posts a notification
 * built by NotificationHelper, using the "position" extra both as its argument and as the
 * notification id. Each hour therefore replaces its own earlier notification rather than stacking
 * a new one.
 */
package com.beldavex.quran;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;

public class MyBroadCastReceiver extends BroadcastReceiver {
    int count = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarm intents carry only a component and an extra, no action, so a null action routes
        // them to the notification branch. Any non-null action other than BOOT_COMPLETED does
        // nothing.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                // Set the alarm here.
                setAlarms(context);
            }
        } else {
            // Falls back to 1 when the extra is missing; setAlarms always sends h + 50.
            int position = intent.getIntExtra("position", 1);
            NotificationHelper notificationHelper = new NotificationHelper(context);
            Notification.Builder nb = notificationHelper.getChannelNotification(position);
            NotificationManager manager = notificationHelper.getManager();
            manager.notify(position, nb.build());
        }
    }

    /**
     * Duplicates Main.setAlarms using android.icu Calendar; any change to hours, the :15 minute,
     * extras or request codes must be made in both or reboots will schedule differently.
     */
    private void setAlarms(Context context) {
        // android.icu.util.Calendar exists from API 24, unlike the java.util.Calendar that Main
        // uses.
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        SharedPreferences getPrefs = context.getSharedPreferences(
                "beldavex_settings", Context.MODE_PRIVATE);
        int notifyRepeat = getPrefs.getInt("notify_repeat", 5);
        int hour[];
        if (notifyRepeat == 1) {
            hour = AppData.hour_1;
        } else if (notifyRepeat == 3) {
            hour = AppData.hour_3;
        } else if (notifyRepeat == 5) {
            hour = AppData.hour_5;
        } else if (notifyRepeat == 7) {
            hour = AppData.hour_7;
        } else if (notifyRepeat == 10) {
            hour = AppData.hour_10;
        } else {
            hour = AppData.hour_15;
        }
        for (int i = 0; i < hour.length; i++) {
            int h = hour[i];
            Intent myIntent = new Intent(context, MyBroadCastReceiver.class);
            myIntent.putExtra("position", h + 50);
            // Request code h + 111 and FLAG_UPDATE_CURRENT match Main, so an alarm rescheduled
            // after boot replaces the same PendingIntent instead of adding a second one.
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, h + 111, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(System.currentTimeMillis());
            calendar1.set(Calendar.HOUR_OF_DAY, h);
            calendar1.set(Calendar.MINUTE, 15);
            calendar1.set(Calendar.SECOND, 0);
            if (hours > h) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1);

            } else if (hours == h && minute > 15) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1);

            } else if (hours == h && minute == 15 && seconds > 0) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1);

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }
}
