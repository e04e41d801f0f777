package com.calrevex.LuniSolarCalendar;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int aya_array = 2130903040;
        public static final int fontcolor = 2130903041;
        public static final int imageIDs = 2130903042;
        public static final int intArray = 2130903043;
        public static final int month_array = 2130903044;
        public static final int zone_array = 2130903045;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int colorAccent = 2131099695;
        public static final int colorPrimary = 2131099696;
        public static final int colorPrimaryDark = 2131099697;
        public static final int colorPrimaryLink = 2131099698;
        public static final int foreground_material = 2131099744;
        public static final int foreground_material_light = 2131099746;
        public static final int grey_font = 2131099748;
        public static final int light_font = 2131099751;
        public static final int purple_200 = 2131100236;
        public static final int purple_500 = 2131100237;
        public static final int purple_700 = 2131100238;
        public static final int teal_200 = 2131100252;
        public static final int teal_700 = 2131100253;
        public static final int text_shadow = 2131100257;
        public static final int text_shadow_black = 2131100258;
        public static final int text_shadow_white = 2131100259;
        public static final int white = 2131100262;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int fab_margin = 2131165332;
        public static final int font_size = 2131165336;
        public static final int font_size_button = 2131165337;
        public static final int font_size_date = 2131165338;
        public static final int font_size_date2 = 2131165339;
        public static final int font_size_small = 2131165340;
        public static final int nav_header_height = 2131165746;
        public static final int nav_header_vertical_spacing = 2131165747;
        public static final int widget_margin = 2131165793;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a1 = 2131230727;
        public static final int a10 = 2131230728;
        public static final int a100 = 2131230729;
        public static final int a101 = 2131230730;
        public static final int a11 = 2131230731;
        public static final int a12 = 2131230732;
        public static final int a13 = 2131230733;
        public static final int a14 = 2131230734;
        public static final int a15 = 2131230735;
        public static final int a16 = 2131230736;
        public static final int a17 = 2131230737;
        public static final int a18 = 2131230738;
        public static final int a19 = 2131230739;
        public static final int a2 = 2131230740;
        public static final int a20 = 2131230741;
        public static final int a21 = 2131230742;
        public static final int a22 = 2131230743;
        public static final int a23 = 2131230744;
        public static final int a24 = 2131230745;
        public static final int a25 = 2131230746;
        public static final int a26 = 2131230747;
        public static final int a27 = 2131230748;
        public static final int a28 = 2131230749;
        public static final int a29 = 2131230750;
        public static final int a3 = 2131230751;
        public static final int a30 = 2131230752;
        public static final int a31 = 2131230753;
        public static final int a32 = 2131230754;
        public static final int a33 = 2131230755;
        public static final int a34 = 2131230756;
        public static final int a35 = 2131230757;
        public static final int a36 = 2131230758;
        public static final int a37 = 2131230759;
        public static final int a38 = 2131230760;
        public static final int a39 = 2131230761;
        public static final int a4 = 2131230762;
        public static final int a40 = 2131230763;
        public static final int a41 = 2131230764;
        public static final int a42 = 2131230765;
        public static final int a43 = 2131230766;
        public static final int a44 = 2131230767;
        public static final int a45 = 2131230768;
        public static final int a46 = 2131230769;
        public static final int a47 = 2131230770;
        public static final int a48 = 2131230771;
        public static final int a49 = 2131230772;
        public static final int a5 = 2131230773;
        public static final int a50 = 2131230774;
        public static final int a51 = 2131230775;
        public static final int a52 = 2131230776;
        public static final int a53 = 2131230777;
        public static final int a54 = 2131230778;
        public static final int a55 = 2131230779;
        public static final int a56 = 2131230780;
        public static final int a57 = 2131230781;
        public static final int a58 = 2131230782;
        public static final int a59 = 2131230783;
        public static final int a6 = 2131230784;
        public static final int a60 = 2131230785;
        public static final int a61 = 2131230786;
        public static final int a62 = 2131230787;
        public static final int a63 = 2131230788;
        public static final int a64 = 2131230789;
        public static final int a65 = 2131230790;
        public static final int a66 = 2131230791;
        public static final int a67 = 2131230792;
        public static final int a68 = 2131230793;
        public static final int a69 = 2131230794;
        public static final int a7 = 2131230795;
        public static final int a70 = 2131230796;
        public static final int a71 = 2131230797;
        public static final int a72 = 2131230798;
        public static final int a73 = 2131230799;
        public static final int a74 = 2131230800;
        public static final int a75 = 2131230801;
        public static final int a76 = 2131230802;
        public static final int a77 = 2131230803;
        public static final int a78 = 2131230804;
        public static final int a79 = 2131230805;
        public static final int a8 = 2131230806;
        public static final int a80 = 2131230807;
        public static final int a81 = 2131230808;
        public static final int a82 = 2131230809;
        public static final int a83 = 2131230810;
        public static final int a84 = 2131230811;
        public static final int a85 = 2131230812;
        public static final int a86 = 2131230813;
        public static final int a87 = 2131230814;
        public static final int a88 = 2131230815;
        public static final int a89 = 2131230816;
        public static final int a9 = 2131230817;
        public static final int a90 = 2131230818;
        public static final int a91 = 2131230819;
        public static final int a92 = 2131230820;
        public static final int a93 = 2131230821;
        public static final int a94 = 2131230822;
        public static final int a95 = 2131230823;
        public static final int a96 = 2131230824;
        public static final int a97 = 2131230825;
        public static final int a98 = 2131230826;
        public static final int a99 = 2131230827;
        public static final int example_appwidget_preview = 2131230923;
        public static final int ic_launcher_background = 2131230927;
        public static final int ic_launcher_foreground = 2131230928;
        public static final int ic_location_marker = 2131230929;
        public static final int ic_navigate_next = 2131230937;
        public static final int ic_open = 2131230938;
        public static final int logo = 2131230939;
        public static final int unsplash2 = 2131230987;

        private drawable() {
        }
    }

    public static final class font {
        public static final int adamina = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int action_exlinks = 2131361853;
        public static final int action_settings = 2131361860;
        public static final int addBtn = 2131361865;
        public static final int button = 2131361895;
        public static final int button1 = 2131361896;
        public static final int cardview1 = 2131361901;
        public static final int date_picker = 2131361942;
        public static final int dialog_btn_abort = 2131361955;
        public static final int dialog_btn_save = 2131361956;
        public static final int dialog_et_foreign = 2131361958;
        public static final int dialog_et_native = 2131361959;
        public static final int divider2 = 2131361967;
        public static final int divider3 = 2131361968;
        public static final int gifImageview = 2131362014;
        public static final int guideline1 = 2131362022;
        public static final int guideline2 = 2131362023;
        public static final int imageView = 2131362039;
        public static final int layout = 2131362050;
        public static final int monthmode = 2131362093;
        public static final int monthname = 2131362094;
        public static final int moonAge = 2131362095;
        public static final int newDate = 2131362131;
        public static final int newmoonBtn = 2131362132;
        public static final int nightmode = 2131362133;
        public static final int reBtn = 2131362169;
        public static final int relativeLayout = 2131362172;
        public static final int seekBar = 2131362201;
        public static final int settings = 2131362207;
        public static final int tableLayout = 2131362250;
        public static final int tableLayout0 = 2131362251;
        public static final int tableLayout1 = 2131362252;
        public static final int tableLayout121 = 2131362253;
        public static final int tableLayout1210 = 2131362254;
        public static final int tableLayout122 = 2131362255;
        public static final int tableLayout123 = 2131362256;
        public static final int tableLayout1230 = 2131362257;
        public static final int tableLayout133 = 2131362258;
        public static final int tableLayout2 = 2131362259;
        public static final int tableLayout21 = 2131362260;
        public static final int tableLayout22 = 2131362261;
        public static final int tableLayout23 = 2131362262;
        public static final int textView = 2131362287;
        public static final int textView0 = 2131362288;
        public static final int textView10 = 2131362289;
        public static final int textView11 = 2131362290;
        public static final int textView2 = 2131362291;
        public static final int textView5 = 2131362292;
        public static final int textViewDay = 2131362293;
        public static final int textViewOPSun = 2131362294;
        public static final int textViewSun = 2131362295;
        public static final int textViewSunT = 2131362296;
        public static final int time_picker = 2131362308;
        public static final int timezone = 2131362309;
        public static final int vollmoonBtn = 2131362340;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int app_widget = 2131558429;
        public static final int dialog_input = 2131558448;
        public static final int settings_activity = 2131558525;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_adaptive_back = 2131689473;
        public static final int ic_launcher_adaptive_fore = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Cancel = 2131820544;
        public static final int Continue = 2131820545;
        public static final int ILLUM = 2131820546;
        public static final int OPsun_position = 2131820547;
        public static final int SetStyle = 2131820548;
        public static final int South = 2131820549;
        public static final int _55_5 = 2131820550;
        public static final int action_settings = 2131820578;
        public static final int age = 2131820579;
        public static final int age00 = 2131820580;
        public static final int app_name = 2131820582;
        public static final int appwidget_text = 2131820584;
        public static final int auto_style = 2131820585;
        public static final int aya = 2131820586;
        public static final int change_backgroundColors = 2131820589;
        public static final int change_barColor = 2131820590;
        public static final int change_cardColor = 2131820591;
        public static final int change_navColor = 2131820592;
        public static final int change_textColor = 2131820593;
        public static final int darkMode = 2131820600;
        public static final int day_zodiac = 2131820601;
        public static final int even_month = 2131820603;
        public static final int exLink = 2131820604;
        public static final int get_date = 2131820609;
        public static final int head_postion = 2131820610;
        public static final int link55_5 = 2131820615;
        public static final int menu_exlinks = 2131820651;
        public static final int messages_header = 2131820652;
        public static final int metonic = 2131820653;
        public static final int midnight = 2131820654;
        public static final int moon_age = 2131820655;
        public static final int new_moon = 2131820692;
        public static final int nightMode = 2131820693;
        public static final int now = 2131820695;
        public static final int odd_month = 2131820696;
        public static final int opsun_zodiac = 2131820697;
        public static final int pos = 2131820703;
        public static final int southhalf = 2131820706;
        public static final int sun = 2131820709;
        public static final int sun_position = 2131820710;
        public static final int sun_zodiac = 2131820711;
        public static final int sync_header = 2131820712;
        public static final int test1 = 2131820713;
        public static final int test2 = 2131820714;
        public static final int test3 = 2131820715;
        public static final int timezone = 2131820716;
        public static final int voll_moon = 2131820719;

        private string() {
        }
    }

    public static final class style {
        public static final int AppCompatAlertDialogStyle = 2131886088;
        public static final int AppTheme = 2131886089;
        public static final int AppTheme_AppBarOverlay = 2131886090;
        public static final int AppTheme_PopupOverlay = 2131886091;
        public static final int Dialog = 2131886357;
        public static final int NegativeButtonStyle = 2131886378;
        public static final int PositiveButtonStyle = 2131886393;

        private style() {
        }
    }

    public static final class xml {
        public static final int app_widget_info = 2132017152;
        public static final int root_preferences = 2132017153;

        private xml() {
        }
    }
}
