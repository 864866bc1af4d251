/*
 * Loads the word and explanation lists from assets into Beldavex entries and shows one entry at a
 * time: the word, its explanation, the verse it comes from and the sura label. The user can search
 * for an entry, swipe to a random one, or share the shown entry as text or as a screenshot.
 * onCreate fills AppData.BeldavexList first, because getAya, the search adapter and the share text
 * all depend on it. getAyaInfo rebuilds the share text by stripping marker characters off the text
 * views, so the markers added in getAya and in the item click listener must match the ones it
 * removes. It also schedules daily notification alarms and asks for notification permission and a
 * battery-optimization exemption.
 */
package com.beldavex.quran;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main extends Activity {
    DelayAutoComplete autoCompleteTxt;
    TextView txtselecword;
    TextView txteexplainWord;
    TextView txtquranAya;
    TextView txtQuranAllah;
    TextView txtsura;
    ImageButton mainExambtn;
    ImageButton mainSettingbtn;
    ImageButton mainShareBtn;
    ImageButton mainfbPagebtn;
    ImageButton mainShareTextBtn;
    ImageButton mainSurahbtn;
    ImageButton aboutAppBtn;
    LinearLayout motionLayout;


    /**
     * Touch start and end coordinates, shared by both swipe listeners, so each ACTION_UP is
     * measured against whichever ACTION_DOWN last set x1 and y1.
     */
    float x1, x2;
    float y1, y2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);


        // BeldavexList is rebuilt on every onCreate, so returning from Setting (which finishes this
        // activity) reloads the word list from the files rather than appending to an old one.
        AppData.BeldavexList = new ArrayList<>();
        // Both files are split on commas, and entry i of explain pairs with entry i of words and
        // of quranAyatIndex. A comma inside an explanation would split it in two and shift every
        // later pair. The loop runs to explain.length, so a shorter words or quranAyatIndex array
        // throws ArrayIndexOutOfBoundsException.
        AppData.explain = Reader.ReadAyat("explain.txt", true, getApplicationContext()).split(",");
        AppData.words = Reader.ReadAyat("words.txt", true, getApplicationContext()).split(",");
        // Computed before AppData.words is nulled below; prepareData keeps each word at the same
        // position as its source.
        AppData.removeTashkel = prepareData(AppData.words);

        for (int i = 0; i < AppData.explain.length; i++) {
            // Both word and explanation get the plain spelling of لله rewritten with diacritics
            // and lose newlines. The explanation also has double quotes turned into spaces and
            // Arabic commas dropped. Integer.parseInt throws NumberFormatException if an index
            // entry is not a plain integer.
            AppData.BeldavexList.add(new Beldavex(AppData.words[i].replace("لله", "للَّه").replace("\n", ""), AppData.explain[i].replace('"', ' ').replace("لله", "للَّه").replace("\n", "").replace("،", ""), "", Integer.parseInt(AppData.quranAyatIndex[i])));
        }
        // The raw arrays are dropped once copied into Beldavex objects; nothing after this point may
        // read AppData.words, explain or quran.
        AppData.words = null;
        AppData.explain = null;
        AppData.quran = null;

        // Runs on every onCreate. Each alarm's PendingIntent reuses request code h + 111, so
        // re-running replaces the earlier alarm for that hour rather than adding a second one.
        setAlarms();
        autoCompleteTxt = findViewById(R.id.autoCompleteTxt);
        txtselecword = findViewById(R.id.txtselecword);
        txteexplainWord = findViewById(R.id.txteexplainWord);
        txtquranAya = findViewById(R.id.txtquranAya);
        txtQuranAllah = findViewById(R.id.txtQuranAllah);
        txtsura = findViewById(R.id.txtsura);
        mainExambtn = findViewById(R.id.mainExambtn);
        mainSettingbtn = findViewById(R.id.settingBtn);
        motionLayout = findViewById(R.id.motionLayout);
        aboutAppBtn = findViewById(R.id.aboutAppBtn);

        mainShareBtn = findViewById(R.id.mainShareBtn);
        mainShareTextBtn = findViewById(R.id.mainShareTextBtn);
        mainfbPagebtn = findViewById(R.id.mainfbPagebtn);
        mainSurahbtn = findViewById(R.id.mainSurahPagebtn);

        Typeface quranFont = Typeface.createFromAsset(getAssets(), "hafs.otf");
        autoCompleteTxt.setTypeface(quranFont);
        txtselecword.setTypeface(quranFont);
        txteexplainWord.setTypeface(quranFont);
        txtquranAya.setTypeface(quranFont);
        txtQuranAllah.setTypeface(quranFont);
        txtsura.setTypeface(quranFont);

        mainShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share writes a new file, because the name is a random UUID, so earlier
                // screenshots are not overwritten.
                Bitmap bitmap = ScreenshotUtils.getScreenShot(motionLayout);
                File dir = ScreenshotUtils.getMainDirectoryName(getApplicationContext());
                File file = ScreenshotUtils.store(bitmap, UUID.randomUUID().toString() + ".jpg", dir);
                shareScreenshot(file);
            }
        });
        mainfbPagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://social.example/app-page";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        mainShareTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText();
            }
        });
        mainSurahbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //navigate to my Activity
                Intent myIntent = new Intent(getApplicationContext(), WordList.class);
                startActivity(myIntent);

            }
        });
        // Lets long verses scroll inside the view; getAya resets the scroll position whenever it
        // loads a new entry.
        txtquranAya.setMovementMethod(new ScrollingMovementMethod());
        Intent intent = getIntent();

        // set onclick listener
        mainExambtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //navigate to my Activity
                Intent myIntent = new Intent(getApplicationContext(), Exam.class);
                startActivity(myIntent);

            }
        });
        mainSettingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //navigate to my Activity
                Intent myIntent = new Intent(getApplicationContext(), Setting.class);
                startActivity(myIntent);
                // Unlike the other buttons, this one finishes Main, so pressing back from Setting
                // does not return to this instance.
                finish();

            }
        });
        aboutAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //navigate to my Activity
                Intent myIntent = new Intent(getApplicationContext(), About.class);
                startActivity(myIntent);

            }
        });
        // The adapter gets a copy of the list, so filtering inside it does not reorder or shrink
        // BeldavexList, which getAya indexes by position.
        CustomAdapter adapter = new CustomAdapter(this, R.layout.listview, new ArrayList<>(AppData.BeldavexList));

        autoCompleteTxt.setAdapter(adapter);

        autoCompleteTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

                // The item comes from the adapter's possibly filtered list, so position is only
                // used to fetch the object. The verse index is read from the object, not from a
                // BeldavexList position.
                Beldavex beldavex = (Beldavex) listView.getItemAtPosition(position);
                txteexplainWord.setText(beldavex.explain.replace('"', ' ').replace("لله", "للَّه").replace("\n", "").replace("،", ""));
                // The word is wrapped in the same two marker characters that getAyaInfo strips
                // before sharing.
                txtselecword.setText("\ufd65" + beldavex.word + "\ufd64");
                AppData.AyaInfo ayaInfo = AppData.getSuraAndAya(beldavex.ayaIndex);
                String aya = Reader.ReadAyat("a_" + beldavex.ayaIndex + ".txt", true, getApplicationContext());
                String allah = " قَالَ اللَّهُ تَعَالَى ".replace("لله", "للَّه").replace("بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ ", "");

                txtQuranAllah.setText("\ufd5f" + allah + " \ufd5e");
                txtquranAya.setText("\ufd71 " + aya.replace("\n", "") + "\ufd70");
                txtsura.setText(ayaInfo.sura.replace(" \ufd72", " - " + ayaInfo.ayanumber + " \ufd72"));
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard once an entry is picked, so the result is not covered.
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        });
        // 6110 is the exclusive upper bound for a random entry; it must not exceed BeldavexList's
        // size or getAya throws IndexOutOfBoundsException.
        int index = new Random().nextInt(6110);
        // A "fromNotification" extra greater than 0 replaces the random index; 0 or a missing
        // extra keeps the random one, so entry 0 cannot be opened this way.
        if (intent.getIntExtra("fromNotification", 0) > 0) {
            index = intent.getIntExtra("fromNotification", 0);
        }

        getAya(index);
        setlistenerForNextAndPrevious();
        ignoreBatteryOptimization();
        try {
            // Asks only while the permission is currently denied, and any exception from the check
            // or request is ignored, so the screen still opens.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs API 23 or later. It opens the system exemption prompt only while the package is not
     * already exempt, so later launches skip it once the user has allowed it.
     */
    private void ignoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }

    /**
     * A release counts as a swipe when the horizontal travel exceeds MIN_DISTANCE (150 px) and the
     * vertical travel stays under 300 px; both directions load a random entry. Example: down at
     * (400,100) and up at (200,150) gives deltaX 200 and deltaY -50, which counts as a swipe.
     */
    private void setlistenerForNextAndPrevious() {


        motionLayout.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();
                        float deltaX = x1 - x2;
                        float deltaY = y1 - y2;

                        //get horizontal swipe
                        if (Math.abs(deltaX) > MIN_DISTANCE && Math.abs(deltaY) < 300) {

                            if (deltaX > 0) {

                                getAya(-1);

                            } else if (deltaX < 0) {

                                getAya(-1);
                            }
                        }

                    }
                }
                // Returning true consumes ACTION_DOWN, which the layout needs in order to keep
                // receiving the matching ACTION_UP.
                return true;
            }

            static final int MIN_DISTANCE = 150;
        });
        txtquranAya.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();
                        float deltaX = x1 - x2;
                        float deltaY = y1 - y2;

                        //get horizontal swipe
                        if (Math.abs(deltaX) > MIN_DISTANCE && Math.abs(deltaY) < 300) {

                            if (deltaX > 0) {

                                getAya(-1);

                            } else if (deltaX < 0) {

                                getAya(-1);
                            }
                        }

                    }
                }
                // Returning false passes each event on to the TextView's own handling, so verse
                // scrolling keeps working alongside swipe detection.
                return false;
            }

            static final int MIN_DISTANCE = 150;
        });
    }

    /**
     * id -1 means pick a random entry; any other id must be a valid BeldavexList position.
     */
    private void getAya(int id) {
        // Resets the scroll offset so a new verse does not open partway down.
        txtquranAya.scrollTo(0, 0);
        if (id == -1) {
            id = new Random().nextInt(6110);

        }
        // id must be a valid BeldavexList position. The explanation gets the same cleanup as at
        // load time and in the item click listener.
        txteexplainWord.setText(AppData.BeldavexList.get(id).explain.replace('"', ' ').replace("لله", "للَّه").replace("\n", "").replace("،", ""));
        txtselecword.setText("\ufd65" + AppData.BeldavexList.get(id).word + "\ufd64");
        // Reads the verse index from quranAyatIndex rather than the Beldavex object; both come from
        // the same position i, so they agree.
        AppData.AyaInfo ayaInfo = AppData.getSuraAndAya(Integer.parseInt(AppData.quranAyatIndex[id]));
        // The verse text lives in its own asset named from the index; ayaIndex 12 reads a_12.txt.
        String aya = Reader.ReadAyat("a_" + AppData.BeldavexList.get(id).ayaIndex + ".txt", true, getApplicationContext());
        String allah = " قَالَ اللَّهُ تَعَالَى ".replace("لله", "للَّه").replace("بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ ", "");

        txtQuranAllah.setText("\ufd5f" + allah + "\ufd5e");
        txtquranAya.setText("\ufd71 " + aya.replace("\n", "") + " \ufd70");
        txtsura.setText(ayaInfo.sura.replace(" \ufd72", " - " + ayaInfo.ayanumber + " \ufd72"));
    }

    public void shareScreenshot(File file) {

        try {

            // The authority string must match the FileProvider declared for the app. If
            // getUriForFile throws, for example for a file outside the provider's configured
            // paths, the outer catch ends the method without sharing.
            Uri uri = FileProvider.getUriForFile(this.getApplicationContext(),
                    "com.beldavex.quran", file);

            // Both branches send the same image and text. The other branch also sets
            // FLAG_GRANT_READ_URI_PERMISSION so the receiving app can open the content Uri, and it
            // puts FLAG_ACTIVITY_NEW_TASK on the chooser rather than on the inner intent.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getAyaInfo());
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(Intent.createChooser(sharingIntent, "غريب القرآن"));
                } catch (Exception e) {
                    // If starting the chooser fails, the exception message is shown as a toast
                    // instead of crashing.
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getAyaInfo());
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                Intent chooser = Intent.createChooser(sharingIntent, "غريب القرآن");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(chooser);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns a new array of the same length and order, each element passed through removeTashkel.
     */
    public String[] prepareData(String[] words) {
        String[] wordsWithoutspecial = new String[words.length];
        for (int i = 0; i < words.length; i++) {
            wordsWithoutspecial[i] = removeTashkel(words[i]);
        }
        return wordsWithoutspecial;
    }

    private void shareText() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getAyaInfo());
        Intent chooser = Intent.createChooser(sharingIntent, "غريب القرآن");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooser);

    }

    /**
     * Builds the share text from what is on screen rather than from a Beldavex, so it always
     * matches the displayed entry. Diacritics are removed from the word, explanation and sura
     * label but not from the verse. The result is "( word )  : explanation", then "قال الله تعالى
     * : " and the verse, then "( sura )", then the signature.
     */
    public String getAyaInfo() {
        String word = AppData.removeTashkeel("( " + txtselecword.getText().toString().replace("\ufd65", "").replace("\ufd64", "") + " )  : "
                + txteexplainWord.getText().toString().replace('"', ' ').replace("لله", "للَّه").
                replace("\n", "").replace("،", ""));
        String allah = "\n\nقال الله تعالى : " + txtquranAya.getText().toString().replace("\ufd71", "").replace("\ufd70", "");
        String sura = txtsura.getText().toString().replace("\ufd73 ", "").replace(" \ufd72", "");
        sura = " \n\n( " + AppData.removeTashkeel(sura) + " )\n\n";
        String sig = "من برنامج #غريب_القرآن" + "\n" +
                "http://link.example/app";

        return word + allah + sura + sig;
    }

    public String removeTashkel(String text) {
        // Keeps only characters in the range آ to ي, plus spaces, before passing the text to
        // AppData.prepare. Diacritics, digits, Latin letters and other punctuation are removed.
        // The pattern is compiled again on every call.
        Pattern punctuations = Pattern.compile("[^آ-ي ]");
        Matcher matcher = punctuations.matcher(text);
        // Replace all symbols
        text = matcher.replaceAll("");
        text = AppData.prepare(text);
        return text;
    }

    /**
     * Picks an hour array from "notify_repeat": 1, 3, 5, 7 and 10 select their own array, the
     * default is 5, and any other value selects hour_15. For each hour h, it sets a daily
     * RTC_WAKEUP alarm at h:15:00.
     */
    private void setAlarms() {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        SharedPreferences getPrefs = this.getSharedPreferences(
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
            Intent myIntent = new Intent(this, MyBroadCastReceiver.class);
            // position (h + 50) and request code (h + 111) both vary with h, so each hour gets its
            // own PendingIntent; duplicate hours in an array would collapse into one alarm.
            myIntent.putExtra("position", h + 50);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(this, h + 111, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(System.currentTimeMillis());
            calendar1.set(Calendar.HOUR_OF_DAY, h);
            calendar1.set(Calendar.MINUTE, 15);
            calendar1.set(Calendar.SECOND, 0);
            // Moves the first trigger to tomorrow once today's h:15:00 has passed. At 14:20, h =
            // 14 goes to tomorrow because 20 > 15, h = 9 goes to tomorrow because 14 > 9, and h =
            // 18 stays today. At exactly 14:15:00, h = 14 stays today.
            if (hours > h) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1);

            } else if (hours == h && minute > 15) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1);

            } else if (hours == h && minute == 15 && seconds > 0) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1);

            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }
}
