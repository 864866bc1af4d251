/*
 * Static file helpers for the app's text. writeToFile downloads a URL's text on a background
 * thread into an app-private file, and ReadAyat reads a named text file from either the bundled
 * assets or that private file area. checkExist reports whether such a private file is present, so
 * a downloaded copy can be checked for and then read back with inAssetFolder set to false.
 */
package com.beldavex.quran;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

public class Reader {


    static AssetManager mngr;

    /**
     * Returns true as soon as the thread starts, before any download happens; download or write
     * failures inside the thread are only printed, so true does not mean the file exists yet.
     */
    public static boolean writeToFile(final String  webUrl, final Context context , final String fileName)
    {
        try {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String content = "";
                        StringBuilder text = new StringBuilder();
                        URL url = new URL(webUrl);
                        try (BufferedReader reader = new BufferedReader(
                                new InputStreamReader(url.openStream()))) {
                            // readLine drops each line's terminator, so every line is re-ended
                            // with "\n"; "\r\n" input is saved as "\n".
                            for (; (content = reader.readLine())!= null;) {
                                text.append(content + "\n");
                            }
                        }
                        // The file is opened only after the whole download is read, so a failed
                        // download leaves any earlier copy as it was; MODE_PRIVATE replaces an
                        // existing file of the same name.
                        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
                            outputStreamWriter.write(text.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        catch (Exception e) {
            Log.e("Exception", "File write failed: " + e.toString());
            return false;
        }
        return true;
    }


    /**
     * Returns "" when the file cannot be opened, so callers can use the result without a null
     * check.
     */
    public static String ReadAyat(String fileName, boolean inAssetFolder , Context  context) {




        AssetManager assets = context.getAssets();


        InputStream inputStream = null;

        try {
            if(inAssetFolder){

                inputStream = assets.open(fileName);
            }
            else {

                inputStream = context.openFileInput(fileName);


            }

        } catch (final IOException e) {
            e.printStackTrace();

        }


        String line = "";
        String testString = "";

        if (inputStream == null) {
            return testString;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        /*
         * $line is the current line , $testString is the final result that may
         * contain many lines read from your file
         */
        try {
            while ((line = reader.readLine()) != null) {
                // Blank and whitespace-only lines are dropped, and each kept line is prefixed with
                // "\n", so lines "a", "", "b" give "\na\nb".
                if(line.trim().length() > 0){
                    testString += "\n" + line;
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        /*
         * don't forget to close the filereader if you want to properly dispose
         * the file you are opening
         */
        try {
            inputStream.close();
            reader.close();

        } catch (final IOException e) {
            e.printStackTrace();
        }
        return testString;

    }

    /**
     * Looks in getFilesDir, the directory that openFileOutput and openFileInput use, so it finds
     * files written by writeToFile.
     */
    public static boolean checkExist(Context c, String fname){
        File file = new File(c.getFilesDir(), fname);
        return file.exists();
    }

}
