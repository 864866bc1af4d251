package com.beldavex.quran;

public final class R {
    private R() {}

    public static final class color {
        public static int colorAccent = 0x7f050029;
        public static int colorPrimary = 0x7f05002a;
        public static int colorPrimaryDark = 0x7f05002b;
        public static int pickerColor = 0x7f050044;

        private color() {}
    }

    public static final class drawable {
        public static int action = 0x7f07004f;
        public static int ayashadow = 0x7f070050;
        public static int back = 0x7f070051;
        public static int bg = 0x7f070052;
        public static int book = 0x7f070053;
        public static int bordercomplete = 0x7f070054;
        public static int button_bg_round = 0x7f07005d;
        public static int buttonshape = 0x7f07005e;
        public static int card_background = 0x7f07005f;
        public static int card_background_selector = 0x7f070060;
        public static int card_state_pressed = 0x7f070061;
        public static int copy = 0x7f070062;
        public static int fb = 0x7f070063;
        public static int gy = 0x7f070064;
        public static int ic_launcher = 0x7f070065;
        public static int list = 0x7f070066;
        public static int notifyicon = 0x7f070073;
        public static int paper = 0x7f070074;
        public static int question = 0x7f070075;
        public static int questiontextcolor = 0x7f070076;
        public static int rightanswer = 0x7f070077;
        public static int rightayashadow = 0x7f070078;
        public static int search = 0x7f070079;
        public static int setting = 0x7f07007a;
        public static int share = 0x7f07007b;
        public static int tempshow = 0x7f07007c;
        public static int tts = 0x7f07007f;

        private drawable() {}
    }

    public static final class id {
        public static int aboutAppBtn = 0x7f080006;
        public static int aboutBackBtn = 0x7f080007;
        public static int aboutTitle = 0x7f080008;
        public static int aboutTxt = 0x7f080009;
        public static int answer1Btn = 0x7f080041;
        public static int answer2Btn = 0x7f080042;
        public static int answer3Btn = 0x7f080043;
        public static int autoCompleteTxt = 0x7f080045;
        public static int chk1 = 0x7f08004d;
        public static int chk10 = 0x7f08004e;
        public static int chk15 = 0x7f08004f;
        public static int chk3 = 0x7f080050;
        public static int chk5 = 0x7f080051;
        public static int chk7 = 0x7f080052;
        public static int chkFromstart = 0x7f080053;
        public static int chkRandom = 0x7f080054;
        public static int container = 0x7f080057;
        public static int examBackBtn = 0x7f080062;
        public static int examTitle = 0x7f080063;
        public static int examtxtQuranAllah = 0x7f080064;
        public static int examtxtquranAya = 0x7f080065;
        public static int examtxtselecword = 0x7f080066;
        public static int examtxtsura = 0x7f080067;
        public static int footer = 0x7f08006a;
        public static int imageView1 = 0x7f080074;
        public static int layoutPrint = 0x7f080077;
        public static int lblAyaTxt = 0x7f080078;
        public static int lblExplainTxt = 0x7f080079;
        public static int lblWordCount = 0x7f08007a;
        public static int lblwordTxt = 0x7f08007b;
        public static int mainExambtn = 0x7f080080;
        public static int mainShareBtn = 0x7f080081;
        public static int mainShareTextBtn = 0x7f080082;
        public static int mainSurahPagebtn = 0x7f080083;
        public static int mainfbPagebtn = 0x7f080084;
        public static int motionLayout = 0x7f080087;
        public static int settingBtn = 0x7f0800a6;
        public static int settingSaveBtn = 0x7f0800a7;
        public static int settingStartlbl = 0x7f0800a8;
        public static int settingTitle = 0x7f0800a9;
        public static int settinglblTimes = 0x7f0800aa;
        public static int surahListView = 0x7f0800b7;
        public static int surahScreenTitle = 0x7f0800b8;
        public static int surahShareBtn = 0x7f0800b9;
        public static int surahShareTextBtn = 0x7f0800ba;
        public static int surahSpinner = 0x7f0800bb;
        public static int surahautoCompleteTxt = 0x7f0800bc;
        public static int surahexamBackBtn = 0x7f0800bd;
        public static int surahlblsurahTxt = 0x7f0800be;
        public static int surahlblwordTxt = 0x7f0800bf;
        public static int surahmotionLayout = 0x7f0800c0;
        public static int suralblsuraTxt = 0x7f0800c1;
        public static int txtQuranAllah = 0x7f0800da;
        public static int txtWord = 0x7f0800db;
        public static int txteexplainWord = 0x7f0800dc;
        public static int txtquranAya = 0x7f0800dd;
        public static int txtrightResult = 0x7f0800de;
        public static int txtselecword = 0x7f0800df;
        public static int txtsura = 0x7f0800e0;
        public static int txtwrongResult = 0x7f0800e1;
        public static int wordsListView = 0x7f0800eb;

        private id() {}
    }

    public static final class layout {
        public static int about = 0x7f0b001c;
        public static int exam = 0x7f0b001e;
        public static int listadapter = 0x7f0b001f;
        public static int listview = 0x7f0b0020;
        public static int main = 0x7f0b0021;
        public static int setting = 0x7f0b002b;
        public static int surah = 0x7f0b002d;
        public static int surahlist = 0x7f0b002e;
        public static int wordslist = 0x7f0b002f;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f0c001b;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f0d0005;

        private style() {}
    }

    public static final class xml {
        public static int provider_paths = 0x7f0f0000;

        private xml() {}
    }
}
