package com.beldavex.quran;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

/**
 * The word list, the sura table, the notification hours and the text helpers that the screens,
 * the adapters and the notification share.
 */
public class AppData {
    /**
     * SettingTest opens the preferences under this literal name, so renaming it breaks those
     * tests.
     */
    public static final String MY_PREFS_NAME = "beldavex_settings";

    /**
     * Once Main has started, this holds 6236 entries, one for each verse (MainTest checks the
     * count).
     */
    public static ArrayList<Beldavex> BeldavexList = new ArrayList<>();
    public static String[] words, explain, quran, removeTashkel;

    // The hours of the daily notifications, one table for each frequency of the settings.
    public static int[] hour_1 = {9};
    public static int[] hour_3 = {9, 14, 20};
    public static int[] hour_5 = {8, 11, 14, 17, 20};
    public static int[] hour_7 = {8, 10, 12, 14, 16, 18, 20};
    public static int[] hour_10 = {7, 9, 10, 12, 13, 15, 16, 18, 19, 21};
    /**
     * A saved frequency with no table of its own, such as 2, falls back to this table (see
     * MyBroadCastReceiverTest).
     */
    public static int[] hour_15 = {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};

    /**
     * Sura index i here and in suraVerses is the same sura; both hold 114 entries, and the verse
     * counts add up to 6236.
     */
    public static String[] sura = {
            "الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام", "الأعراف", "الأنفال",
            "التوبة", "يونس", "هود", "يوسف", "الرعد", "ابراهيم", "الحجر", "النحل",
            "الإسراء", "الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
            "الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم", "لقمان", "السجدة",
            "الأحزاب", "سبإ", "فاطر", "يس", "الصافات", "ص", "الزمر", "غافر",
            "فصلت", "الشورى", "الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح",
            "الحجرات", "ق", "الذاريات", "الطور", "النجم", "القمر", "الرحمن", "الواقعة",
            "الحديد", "المجادلة", "الحشر", "الممتحنة", "الصف", "الجمعة", "المنافقون", "التغابن",
            "الطلاق", "التحريم", "الملك", "القلم", "الحاقة", "المعارج", "نوح", "الجن",
            "المزمل", "المدثر", "القيامة", "الانسان", "المرسلات", "النبإ", "النازعات", "عبس",
            "التكوير", "الإنفطار", "المطففين", "الإنشقاق", "البروج", "الطارق", "الأعلى", "الغاشية",
            "الفجر", "البلد", "الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق",
            "القدر", "البينة", "الزلزلة", "العاديات", "القارعة", "التكاثر", "العصر", "الهمزة",
            "الفيل", "قريش", "الماعون", "الكوثر", "الكافرون", "النصر", "المسد", "الإخلاص",
            "الفلق", "الناس"};

    // The number of verses of each sura, in the order of sura.
    static int[] suraVerses = {
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98,
            135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88,
            75, 85, 54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29,
            22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31,
            50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8,
            19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6};

    // The assets hold one entry for every verse, in verse order (see tools/make-assets.js), so
    // entry i belongs to verse i + 1.
    public static String[] quranAyatIndex = new String[6236];

    static {
        // The entries hold "1" to "6236"; getAya parses them back, so entry index shows verse
        // index + 1.
        for (int i = 0; i < quranAyatIndex.length; i++) {
            quranAyatIndex[i] = String.valueOf(i + 1);
        }
    }

    public static class SuraRange {
        public int from, to;
    }

    public static class AyaInfo {
        public String sura;
        public int ayanumber;
    }

    /**
     * from is the number of verses before the sura, to its last verse.
     */
    public static SuraRange getSuraRange(int position) {
        SuraRange range = new SuraRange();
        // This walks the whole table before position on every call. A position outside 0..113
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < position; i++) {
            range.from += suraVerses[i];
        }
        // Example: position 1 gives from 7 and to 7 + 286 = 293.
        range.to = range.from + suraVerses[position];
        return range;
    }

    /**
     * verse counts from 1. Verse 0 gives 0, and a verse above 6236 runs past the table and throws.
     * Example: verse 8 is above 7, so it gives 1.
     */
    public static int getSuraIndex(int verse) {
        int position = 0;
        while (verse > getSuraRange(position).to) {
            position++;
        }
        return position;
    }

    public static AyaInfo getSuraAndAya(int verse) {
        int position = getSuraIndex(verse);
        AyaInfo info = new AyaInfo();
        info.sura = "\ufd73 سُورَةُ " + sura[position] + " \ufd72";
        // Example: verse 294 is in sura index 2, whose from is 293, so it is aya 1.
        info.ayanumber = verse - getSuraRange(position).from;
        return info;
    }

    /**
     * The forms that search compares: one alef, ha for ta marbuta and ya for alef maqsura.
     */
    public static String prepare(String text) {
        return text.replace('أ', 'ا').replace('إ', 'ا').replace('آ', 'ا')
                .replace('ة', 'ه').replace('ى', 'ي');
    }

    public static String removeTashkeel(String text) {
        // Drops the vowel signs, the tatweel and the Quranic marks and keeps the letters. Example:
        // "رَيۡبَۛ" becomes "ريب".
        return text.replaceAll("[\u0610-\u061a\u0640\u064b-\u065f\u0670\u06d6-\u06ed]", "");
    }

    /**
     * Reads entry index from the assets, so it works in a process where Main never ran.
     */
    public static Beldavex getAya(int index, Context context) {
        // Both assets are read and split in full on every call. index must be below the entry
        // count of both files.
        String word = Reader.ReadAyat("words.txt", true, context).split(",")[index];
        String explain = Reader.ReadAyat("explain.txt", true, context).split(",")[index];
        // Newlines are stripped. The explanation also loses its quote marks and Arabic commas.
        Beldavex beldavex = new Beldavex(word.replace("لله", "للَّه").replace("\n", ""), explain.replace('"', ' ').replace("لله", "للَّه").replace("\n", "").replace("،", ""), "", Integer.parseInt(quranAyatIndex[index]));
        beldavex.wordsIndex = index;
        return beldavex;
    }

    public static Beldavex getRandomAya(Context context) {
        // Only indexes 0..6109 can come up, so the entries from 6110 on are never picked at
        // random.
        return getAya(new Random().nextInt(6110), context);
    }
}
