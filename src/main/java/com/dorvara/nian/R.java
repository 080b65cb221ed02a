package com.dorvara.nian;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int accent_blue = 0x7f050019;
        public static int accent_yellow = 0x7f05001c;
        public static int bg_card = 0x7f050023;
        public static int bg_main = 0x7f050024;
        /**
         * 按钮颜色
         */
        public static int btn_quit = 0x7f05002b;
        public static int btn_shuffle = 0x7f05002c;
        public static int cell_bg = 0x7f050035;
        public static int cell_border = 0x7f050036;
        public static int cell_center = 0x7f050037;
        public static int cell_center_selected_fill = 0x7f050038;
        public static int cell_center_selected_stroke = 0x7f050039;
        public static int cell_center_stroke = 0x7f05003a;
        public static int cell_normal = 0x7f05003b;
        public static int cell_selected_fill = 0x7f05003c;
        public static int cell_selected_stroke = 0x7f05003d;
        public static int text_primary = 0x7f0502f3;
        public static int text_secondary = 0x7f0502f4;
        public static int tile_absent = 0x7f0502f5;
        public static int tile_absent_text = 0x7f0502f6;
        public static int tile_border = 0x7f0502f7;
        public static int tile_correct = 0x7f0502f8;
        public static int tile_present = 0x7f0502f9;
        public static int timer_normal = 0x7f0502fa;
        public static int timer_urgent = 0x7f0502fb;
    }

    public static final class dimen {
        private dimen() {
        }

        /**
         * 放弃弹窗按钮文字大小
         */
        public static int btn_abort_text = 0x7f060052;
        public static int btn_dialog_height = 0x7f060053;
        /**
         * 弹窗正文
         */
        public static int text_dialog_body = 0x7f060301;
        /**
         * 弹窗按钮文字
         */
        public static int text_dialog_button = 0x7f060302;
        /**
         * 弹窗标题
         */
        public static int text_dialog_title = 0x7f060303;
        public static int text_found_words = 0x7f060304;
        public static int text_help_title = 0x7f060305;
        public static int text_hint = 0x7f060306;
        public static int text_word_count = 0x7f060307;
    }

    public static final class drawable {
        private drawable() {
        }

        /**
         * 空心按钮
         */
        public static int btn_outline = 0x7f07007d;
        public static int cell_center = 0x7f070082;
        public static int cell_center_selected = 0x7f070083;
        public static int cell_normal = 0x7f070084;
        public static int cell_selected = 0x7f070085;
        public static int ic_back = 0x7f07008c;
        public static int ic_exit = 0x7f070095;
        public static int ic_help = 0x7f070096;
        public static int ic_launcher_background = 0x7f070098;
        public static int ic_launcher_foreground = 0x7f070099;
        public static int ic_settings = 0x7f0700a2;
        public static int word_display_bg = 0x7f0700ed;
    }

    public static final class id {
        private id() {
        }

        public static int btnAbort = 0x7f080062;
        public static int btnAbortNo = 0x7f080063;
        public static int btnAbortYes = 0x7f080064;
        public static int btnBack = 0x7f080065;
        public static int btnBackspace = 0x7f080066;
        public static int btnDeleteHistory = 0x7f080067;
        public static int btnEndNewGame = 0x7f080068;
        public static int btnEndQuit = 0x7f080069;
        public static int btnFemman = 0x7f08006a;
        public static int btnHelp = 0x7f08006b;
        public static int btnHelpBack = 0x7f08006c;
        public static int btnHistory = 0x7f08006d;
        public static int btnNewGame = 0x7f08006e;
        public static int btnQuit = 0x7f08006f;
        public static int btnSettings = 0x7f080070;
        public static int btnSexan = 0x7f080071;
        public static int btnSexton = 0x7f080072;
        public static int btnShuffle = 0x7f080073;
        public static int btnSubmit = 0x7f080074;
        public static int gridEndGame = 0x7f0800de;
        /**
         * 键盘
         */
        public static int keyboard = 0x7f0800f8;
        public static int legendContainer = 0x7f0800fe;
        public static int letterGrid = 0x7f0800ff;
        public static int llHistoryList = 0x7f080105;
        public static int rbVibLight = 0x7f08016d;
        public static int rbVibOff = 0x7f08016e;
        public static int rbVibStandard = 0x7f08016f;
        public static int rbVibStrong = 0x7f080170;
        public static int rgVibration = 0x7f080173;
        /**
         * 开关切换
         */
        public static int switchDailyMode = 0x7f0801c5;
        public static int switchDarkTheme = 0x7f0801c6;
        public static int tileGrid = 0x7f0801e5;
        public static int tvCurrentWord = 0x7f0801f6;
        public static int tvDailyBadge = 0x7f0801f7;
        public static int tvEmpty = 0x7f0801f8;
        public static int tvEndMessage = 0x7f0801f9;
        public static int tvEndTitle = 0x7f0801fa;
        public static int tvFoundWords = 0x7f0801fb;
        /**
         * 帮助对话框控件
         */
        public static int tvHelpFemmanIntro = 0x7f0801fc;
        public static int tvHelpRest = 0x7f0801fd;
        public static int tvHelpSource = 0x7f0801fe;
        public static int tvTitle = 0x7f0801ff;
        public static int tvWordCount = 0x7f080200;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_femman = 0x7f0b001c;
        public static int activity_game = 0x7f0b001d;
        public static int activity_history = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_settings = 0x7f0b0020;
        public static int activity_sexan = 0x7f0b0021;
        public static int activity_sexton = 0x7f0b0022;
        public static int dialog_abort = 0x7f0b0033;
        public static int dialog_end_game = 0x7f0b0034;
        public static int dialog_end_game_femman = 0x7f0b0035;
        public static int dialog_end_game_sexan = 0x7f0b0036;
        public static int dialog_help = 0x7f0b0037;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class string {
        private string() {
        }

        public static int abort = 0x7f0f001b;
        public static int abort_message = 0x7f0f001c;
        public static int abort_title = 0x7f0f001d;
        public static int already_found = 0x7f0f001e;
        /**
         * 应用名称
         */
        public static int app_name = 0x7f0f0020;
        public static int back = 0x7f0f0022;
        public static int back_to_menu = 0x7f0f0023;
        public static int backspace = 0x7f0f0024;
        public static int cancel = 0x7f0f0032;
        public static int clear = 0x7f0f0036;
        public static int close = 0x7f0f0038;
        public static int congratulations = 0x7f0f0039;
        public static int daily_badge = 0x7f0f003a;
        public static int delete = 0x7f0f003b;
        public static int enter_word = 0x7f0f003c;
        public static int excellent = 0x7f0f003f;
        public static int femman_lost = 0x7f0f0043;
        public static int femman_won = 0x7f0f0044;
        public static int found_words_end = 0x7f0f0045;
        public static int found_words_label = 0x7f0f0046;
        public static int game_over = 0x7f0f0047;
        public static int game_won = 0x7f0f0048;
        public static int good_word = 0x7f0f0049;
        public static int help = 0x7f0f004a;
        public static int help_femman_intro = 0x7f0f004b;
        public static int help_legend_absent = 0x7f0f004c;
        public static int help_legend_correct = 0x7f0f004d;
        public static int help_legend_present = 0x7f0f004e;
        public static int help_source_label = 0x7f0f004f;
        public static int help_text_rest = 0x7f0f0050;
        public static int help_title = 0x7f0f0051;
        public static int history_daily_badge = 0x7f0f0053;
        public static int history_delete = 0x7f0f0054;
        public static int history_delete_confirm = 0x7f0f0055;
        public static int history_empty = 0x7f0f0056;
        public static int history_not_solved = 0x7f0f0057;
        public static int history_puzzle_word = 0x7f0f0058;
        public static int history_solved = 0x7f0f0059;
        public static int history_title = 0x7f0f005a;
        public static int history_won = 0x7f0f005b;
        public static int missed_words = 0x7f0f0083;
        public static int missing_center = 0x7f0f0084;
        public static int new_game = 0x7f0f00c3;
        public static int no = 0x7f0f00c4;
        public static int not_a_word = 0x7f0f00c5;
        public static int not_in_list = 0x7f0f00c6;
        public static int ok = 0x7f0f00c7;
        public static int play_femman = 0x7f0f00cd;
        public static int play_nian = 0x7f0f00ce;
        public static int play_sexan = 0x7f0f00cf;
        public static int play_sexton = 0x7f0f00d0;
        public static int quit = 0x7f0f00d1;
        /**
         * 设置界面
         */
        public static int settings_daily_mode = 0x7f0f00d6;
        public static int settings_daily_mode_hint = 0x7f0f00d7;
        public static int settings_dark_theme = 0x7f0f00d8;
        public static int settings_title = 0x7f0f00d9;
        public static int settings_vib_hint = 0x7f0f00da;
        public static int settings_vib_light = 0x7f0f00db;
        public static int settings_vib_off = 0x7f0f00dc;
        public static int settings_vib_standard = 0x7f0f00dd;
        public static int settings_vib_strong = 0x7f0f00de;
        public static int settings_vibration = 0x7f0f00df;
        public static int sexan_game_over = 0x7f0f00e0;
        public static int sexan_lost = 0x7f0f00e1;
        public static int sexan_won = 0x7f0f00e2;
        public static int shuffle = 0x7f0f00e3;
        public static int subtitle = 0x7f0f00e7;
        public static int time_up = 0x7f0f00e8;
        public static int too_short = 0x7f0f00e9;
        public static int too_short_femman = 0x7f0f00ea;
        public static int too_short_sexan = 0x7f0f00eb;
        public static int word_count = 0x7f0f00ec;
        public static int wrong_letters = 0x7f0f00ed;
        public static int yes = 0x7f0f00ee;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Nian = 0x7f100268;
        /**
         * 通用按钮样式
         */
        public static int Widget_Nian_Button = 0x7f10044d;
        public static int Widget_Nian_IconButton = 0x7f10044e;
    }
}
