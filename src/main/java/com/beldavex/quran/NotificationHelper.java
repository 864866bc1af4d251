/*
 * Builds the app's notifications, each showing one verse with a word and its explanation. The
 * constructor registers a high-importance channel on Android O and later, through the
 * NotificationManager that getManager fetches once and caches in mManager. getChannelNotification
 * picks a verse, either in sequence from a saved index or at random, and reads its text from the
 * assets. It returns a configured Notification.Builder that opens Main when tapped; nothing here
 * posts the notification.
 */
package com.beldavex.quran;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

/**
 * Extending ContextWrapper lets getSystemService, getSharedPreferences and getResources be called
 * directly on the helper.
 */
public class NotificationHelper extends ContextWrapper {


    /**
     * The same ID is used both to register the channel and to build O+ notifications, so those
     * notifications land on the channel created in createChannel.
     */
    public static final String channelID = "channelID";
    public static final String channelName = "Channel Name";


    /**
     * The context passed in is used for AppData lookups and the tap Intent, while verse text is
     * read through the application context.
     */
    Context mainbase;
    private  NotificationManager mManager ;

    public NotificationHelper(Context base) {
        super(base);
        mainbase = base;
        // NotificationChannel exists only from API 26 (O), so older devices get their alert
        // behaviour from the builder settings in getChannelNotification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createChannel();
        }
    }


    /**
     * Maps each ASCII digit to its Arabic-Indic form one character at a time and leaves every
     * other character untouched, e.g. "12" becomes "١٢".
     */
    public String convertNumber(String stArabicFamily) {
        return stArabicFamily.replace('1','١').replace('2','٢')
                .replace('3','٣').replace('4','٤')
                .replace('5','٥').replace('6','٦')
                .replace('7','٧').replace('8','٨')
                .replace('9','٩').replace('0','٠');
    }

    /**
     * Strips a fixed set of Arabic diacritic marks with successive replace calls; letters and
     * spaces are kept, so the result is the input minus those marks.
     */
    public String removeTashkeel(String myString) {
        return myString.replace("ِ", "")
                .replace("ْ", "")
                .replace("\u0650\u064e", "")
                .replace("ّ", "")
                .replace("ُ", "")
                .replace("ً", "")
                .replace("ٌ", "")
                .replace("ٍ", "")
                .replace("ً", "")
                .replace("َ", "");
    }


    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // Calling this on every construction is allowed, because registering an existing channel
        // ID again keeps that channel's current user settings.
        NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
         getManager().createNotificationChannel(notificationChannel);
    }

    public  NotificationManager getManager() {
        if (mManager==null)
        {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return  mManager;
    }


    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(int id) {
        AppData.AyaInfo ayaInfo;
        Beldavex curAya;

        // The read index comes from AppData.MY_PREFS_NAME but is written to "beldavex_settings", so
        // the two only line up when those names match.
        SharedPreferences prefs = getSharedPreferences(AppData.MY_PREFS_NAME,  Context.MODE_PRIVATE);
        // With no saved setting, sequential mode is the default.
        boolean showFromStart = prefs.getBoolean("show_aya_from_start", true);
        int index =-1;
        if(showFromStart){
            index = prefs.getInt("indexRead", 0); //0 is the default value

            // Treats a stored -1 like the default, so the sequence starts at entry 0.
            if(index==-1){
                index =0;
            }
            // Any stored index of 6110 or more restarts the sequence at 0, e.g. a stored 6110
            // shows entry 0 and then saves 1.
            if(index<6110) {
                curAya = AppData.getAya(index, mainbase);
            }
            else{
                index =0;
                curAya = AppData.getAya(index, mainbase);
            }
            SharedPreferences.Editor editor = getSharedPreferences("beldavex_settings", Context.MODE_PRIVATE).edit();

            // Saves the entry after the one shown, so the next call continues the sequence;
            // showing entry 5 stores 6. commit writes synchronously, so the new value is on disk
            // before this method returns.
            index = index + 1;

            editor.putInt("indexRead", index);
            editor.commit();
        }
        else {

            // Random mode leaves the saved sequence index untouched, so switching back resumes
            // where it stopped.
            curAya = AppData.getRandomAya(mainbase);
        }


        // Supplies the sura name and aya number used in the suffix of the notification text.
        ayaInfo = AppData.getSuraAndAya(curAya.ayaIndex);


        Intent intent = new Intent(mainbase, Main.class);
        // Carries the word index so Main can tell it was opened from this notification and which
        // word to show.
        intent.putExtra("fromNotification",curAya.wordsIndex);
        // Offsetting id gives each id its own PendingIntent. FLAG_UPDATE_CURRENT replaces the
        // extra on an existing one, and an explicit mutability flag is required on recent Android
        // versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id + 10011, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        Resources res = getResources();

        // Reads the asset file "a_<ayaIndex>.txt"; if it cannot be opened, ReadAyat returns "" and
        // the text shows only the fixed prefix and the sura suffix.
        String aya = Reader.ReadAyat("a_"+curAya.ayaIndex+".txt", true, getApplicationContext());

        // On O and later, sound and importance come from the channel, so this builder sets
        // neither.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            // The title is the word in parentheses followed by its explanation, with quotes turned
            // into spaces and newlines removed, all stripped of diacritics. The body is the verse
            // with a fixed leading phrase removed plus "(sura - number)", repeated in BigTextStyle
            // so the expanded view shows all of it.
            return new Notification.Builder(getApplicationContext(), channelID)
                    .setContentTitle(removeTashkeel("( "+curAya.word+" )  : "+curAya.explain.replace('"',' ').replace("\u0644\u0644\u0647","\u0644\u0644\u0651\u064e\u0647").replace("\n","").replace("،","")))
                    .setContentText("قال الله تعالى : "+aya.replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ","")+
                            " ( "+  removeTashkeel(ayaInfo.sura.replace("\ufd73 ","").replace(" \ufd72","")) + " - " + ayaInfo.ayanumber + " )")
                    .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notifyicon))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setStyle(new Notification.BigTextStyle().bigText("قال الله تعالى : "+aya.replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ","")+
                            " ( "+  removeTashkeel(ayaInfo.sura.replace("\ufd73 ","").replace(" \ufd72","")) + " - " + ayaInfo.ayanumber + " )"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
        }

        // Without channels, the pre-O builder sets the default sound, maximum priority and
        // alert-once behaviour itself.
        return new Notification.Builder(getApplicationContext())
                .setContentTitle(removeTashkeel("( "+curAya.word+" )  : "+curAya.explain.replace('"',' ').replace("\u0644\u0644\u0647","\u0644\u0644\u0651\u064e\u0647").replace("\n","").replace("،","")))
                .setContentText("قال الله تعالى : "+aya.replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ","")+
                        " ( "+  removeTashkeel(ayaInfo.sura.replace("\ufd73 ","").replace(" \ufd72","")) + " - " + ayaInfo.ayanumber + " )")
                .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notifyicon))
                .setSmallIcon(R.drawable.ic_launcher)
                .setStyle(new Notification.BigTextStyle().bigText("قال الله تعالى : "+aya.replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ","")+
                        " ( "+  removeTashkeel(ayaInfo.sura.replace("\ufd73 ","").replace(" \ufd72","")) + " - " + ayaInfo.ayanumber + " )"))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }
}
