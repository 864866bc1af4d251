/*
 * Builds list rows for Beldavex entries and shares them. Each row shows the word between two fixed
 * characters, its explanation, the aya text read from an asset file named by ayaIndex, and the
 * sura name with the aya number, all in the hafs.otf font. getView reads the aya text once per
 * row, and both click handlers capture that text. The image button renders the row to a bitmap,
 * stores it as a randomly named .jpg and passes it to shareScreenshot. The text button calls
 * shareText. Both share paths build their message through getAyaInfo.
 */
package com.beldavex.quran;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Adapter that builds each row from its Beldavex entry and wires two share buttons: one sends plain
 * text, the other sends a screenshot of the row plus the same text.
 */
public class WordListAdapater extends ArrayAdapter<Beldavex> {

    /**
     * Kept as an Activity because getView uses its layout inflater and assets, and both share
     * paths start the chooser from it.
     */
    private final Activity context;
    /**
     * Same list handed to ArrayAdapter; getView and the click handlers index it by position.
     */
    private final ArrayList<Beldavex> beldavex;
    final int layout;

    public WordListAdapater(Activity context, ArrayList<Beldavex> beldavex, int layout) {
        super(context, layout, beldavex);
        this.layout = layout;
        this.context = context;
        this.beldavex = beldavex;
    }

    /**
     * One view type per item, so the list never hands back a recycled row built for another
     * position; getView ignores the passed view and inflates anew anyway. An empty list still has
     * one type, as the list view requires.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, from 0 to count-1, which stays below the value
        // getViewTypeCount returns.
        return position;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the passed view is never reused, so each row
        // owns its listeners and captured values.
        final View rowView = context.getLayoutInflater().inflate(layout, null, true);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "hafs.otf");
        TextView wordTxt = rowView.findViewById(R.id.lblwordTxt);
        TextView suraTxt = rowView.findViewById(R.id.suralblsuraTxt);
        LinearLayout printLayout = rowView.findViewById(R.id.layoutPrint);

        ImageButton shareTextBtn = rowView.findViewById(R.id.surahShareTextBtn);
        ImageButton shareBtn = rowView.findViewById(R.id.surahShareBtn);

        wordTxt.setTypeface(typeface);
        TextView explainTxt = rowView.findViewById(R.id.lblExplainTxt);
        explainTxt.setTypeface(typeface);
        suraTxt.setTypeface(typeface);
        TextView ayaTxt = rowView.findViewById(R.id.lblAyaTxt);
        ayaTxt.setTypeface(typeface);

        wordTxt.setText("\ufd65" + beldavex.get(position).word + "\ufd64");
        explainTxt.setText(beldavex.get(position).explain);
        // ayaInfo feeds the sura label here and the sura line of the shared text.
        AppData.AyaInfo ayaInfo = AppData.getSuraAndAya(beldavex.get(position).ayaIndex);
        // Reads "a_" plus ayaIndex plus ".txt", so ayaIndex 12 reads a_12.txt. The variable is
        // final so both anonymous listeners below can capture it.
        final String aya = Reader.ReadAyat("a_" + beldavex.get(position).ayaIndex + ".txt", true, context);
        // Line breaks and one fixed phrase are removed before display. Both click handlers repeat
        // these two replacements, so the shared aya text matches the displayed one without its
        // fixed prefix and closing character.
        ayaTxt.setText(" \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649 : \ufd71 " + aya.replace("\n", "").replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ", "") + "\ufd70");
        suraTxt.setText(ayaInfo.sura.replace(" \ufd72", " - " + ayaInfo.ayanumber + " \ufd72"));
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure while capturing, storing or sharing is ignored, and nothing is shown
                // to the user.
                try {
                    // Captures rowView as it looks at click time, so the image matches what is on
                    // screen.
                    Bitmap bitmap = ScreenshotUtils.getScreenShot(rowView, true);
                    File imagePath = ScreenshotUtils.getMainDirectoryName(context);
                    // A random UUID name makes each share write a new file instead of overwriting
                    // an earlier screenshot.
                    File newFile = ScreenshotUtils.store(bitmap, UUID.randomUUID().toString() + ".jpg", imagePath);
                    shareScreenshot(newFile, beldavex.get(position).word, beldavex.get(position).explain, aya.replace("\n", "").replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ", ""), ayaInfo);
                } catch (Exception ex) {
                }

            }
        });

        shareTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareText(beldavex.get(position).word, beldavex.get(position).explain
                        , aya.replace("\n", "").replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ", ""), ayaInfo);

            }
        });

        return rowView;
    }

    /**
     * Builds the share message from these parts: the word in parentheses and its explanation, the
     * fixed phrase with the aya text, the sura name and aya number in parentheses, and two fixed
     * closing lines. Used by both share paths, so text and image shares carry the same message.
     */
    public String getAyaInfo(String word, String explain, String ayaText, AppData.AyaInfo ayaInfo) {
        String str = "( " + word + " )  : " + explain + "\n\n";
        // Applied only to the word and explanation part; ayaText is appended afterwards and does
        // not pass through removeTashkeel.
        str = AppData.removeTashkeel(str);

        str += "قال الله تعالى : " + ayaText + "\n\n";
        // The two ornament characters are stripped before the sura name goes through
        // removeTashkeel.
        str += "( " + AppData.removeTashkeel(ayaInfo.sura.replace("\ufd73", "").replace("\ufd72", "")) + " - " + ayaInfo.ayanumber + " )\n\n";
        str += "من برنامج #غريب_القرآن\n";
        str += "http://link.example/app";
        return str;
    }


    /**
     * Sends getAyaInfo's text as text/plain through a chooser. The new-task flag is set on the
     * chooser intent, not on sendIntent.
     */
    private void shareText(String word, String explain, String ayaText, AppData.AyaInfo ayaInfo) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getAyaInfo(word, explain, ayaText, ayaInfo));
        Intent shareIntent = Intent.createChooser(sendIntent, "غريب القرآن");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }


    /**
     * Shares the image through a FileProvider URI under the authority "com.beldavex.quran", with the
     * same text as shareText attached. Exceptions are swallowed.
     */
    public void shareScreenshot(File imgFile, String word, String explain, String ayaText, AppData.AyaInfo ayaInfo) {
        try {
            Uri photoURI = FileProvider.getUriForFile(
                    context,
                    "com.beldavex.quran",
                    imgFile);
            // Only the permission flag differs between the branches. Above M, meaning API 24 and
            // later, no read-URI grant flag is added. On API 23 and below the flag is added, so a
            // device on 23 takes the else branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getAyaInfo(word, explain, ayaText, ayaInfo));
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                context.startActivity(Intent.createChooser(shareIntent, "غريب القرآن"));
            } else {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getAyaInfo(word, explain, ayaText, ayaInfo));
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                Intent shareIntent2 = Intent.createChooser(shareIntent, "غريب القرآن");
                context.startActivity(shareIntent2);
            }

        } catch (Exception ex) {
        }
    }


}
