package com.landato.EscalaFolga;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue3 = 2131034146;
        public static int blue_br = 2131034147;
        public static int blue_ttl = 2131034148;
        public static int gnt_black = 2131034209;
        public static int gray = 2131034210;
        public static int green1 = 2131034211;
        public static int green_br = 2131034212;
        public static int green_ttl = 2131034213;
        public static int orange = 2131034872;
        public static int pink = 2131034873;
        public static int purple_200 = 2131034882;
        public static int purple_500 = 2131034883;
        public static int purple_700 = 2131034884;
        public static int red = 2131034885;
        public static int teal_200 = 2131034898;
        public static int teal_700 = 2131034899;
        public static int today = 2131034900;
        public static int white = 2131034905;
        public static int work = 2131034906;
        public static int yellow1 = 2131034907;

        private color() {}
    }

    public static final class drawable {
        public static int add = 2131165304;
        public static int baseline_access_time_filled_24 = 2131165307;
        public static int baseline_add_24_2 = 2131165308;
        public static int baseline_add_box_24 = 2131165309;
        public static int baseline_av_timer_24 = 2131165310;
        public static int baseline_beach_access_24 = 2131165311;
        public static int baseline_browser_updated_24 = 2131165312;
        public static int baseline_bug_report_24 = 2131165313;
        public static int baseline_build_24 = 2131165314;
        public static int baseline_build_circle_24 = 2131165315;
        public static int baseline_calendar_month_24 = 2131165316;
        public static int baseline_change_circle_24 = 2131165317;
        public static int baseline_check_24 = 2131165318;
        public static int baseline_circle_24_black = 2131165319;
        public static int baseline_circle_24_blue = 2131165320;
        public static int baseline_circle_24_green = 2131165321;
        public static int baseline_circle_24_red = 2131165322;
        public static int baseline_circle_24_yellow = 2131165323;
        public static int baseline_close_24 = 2131165324;
        public static int baseline_comment_24 = 2131165325;
        public static int baseline_dark_mode_24 = 2131165326;
        public static int baseline_edit_24 = 2131165327;
        public static int baseline_edit_24_2 = 2131165328;
        public static int baseline_emoji_people_24_blue = 2131165329;
        public static int baseline_emoji_people_24_gray = 2131165330;
        public static int baseline_emoji_people_24_pink = 2131165331;
        public static int baseline_favorite_24 = 2131165332;
        public static int baseline_favorite_border_24 = 2131165333;
        public static int baseline_home_work_24 = 2131165334;
        public static int baseline_how_to_reg_24 = 2131165335;
        public static int baseline_info_24 = 2131165336;
        public static int baseline_light_mode_24 = 2131165337;
        public static int baseline_local_drink_24 = 2131165338;
        public static int baseline_local_drink_24_selected = 2131165339;
        public static int baseline_minimize_24 = 2131165340;
        public static int baseline_settings_24 = 2131165341;
        public static int baseline_share_24 = 2131165342;
        public static int baseline_share_24_2 = 2131165343;
        public static int baseline_stars_24 = 2131165344;
        public static int baseline_stars_24_2 = 2131165345;
        public static int baseline_table_rows_24 = 2131165346;
        public static int baseline_textsms_24 = 2131165347;
        public static int baseline_warning_24 = 2131165348;
        public static int baseline_water_drop_24_green = 2131165349;
        public static int baseline_water_drop_24_red = 2131165350;
        public static int baseline_water_drop_24_yellow = 2131165351;
        public static int bigode = 2131165352;
        public static int black_btn = 2131165353;
        public static int border = 2131165354;
        public static int bottle = 2131165355;
        public static int bottle_selected = 2131165356;
        public static int btn_scale = 2131165365;
        public static int circle = 2131165366;
        public static int circle_bg = 2131165367;
        public static int circle_feriado = 2131165368;
        public static int close_btn = 2131165369;
        public static int cup_bg = 2131165370;
        public static int cup_bg_selected = 2131165371;
        public static int current_day_border = 2131165372;
        public static int current_day_border_light = 2131165373;
        public static int ic_baseline_arrow_back_ios_24 = 2131165380;
        public static int ic_baseline_arrow_back_ios_24_3 = 2131165381;
        public static int ic_baseline_arrow_forward_ios_24 = 2131165382;
        public static int ic_baseline_arrow_forward_ios_24_2 = 2131165383;
        public static int ic_baseline_beach_access_24 = 2131165384;
        public static int ic_baseline_bug_report_24_2 = 2131165385;
        public static int ic_baseline_format_paint_24 = 2131165386;
        public static int ic_launcher_background = 2131165396;
        public static int ic_launcher_foreground = 2131165397;
        public static int laco = 2131165407;
        public static int q = 2131165480;
        public static int water_drop_progress = 2131165484;
        public static int white_btn = 2131165485;

        private drawable() {}
    }

    public static final class id {
        public static int _250ml = 2131230734;
        public static int add = 2131230791;
        public static int add_hrx = 2131230792;
        public static int add_hx = 2131230793;
        public static int amarelo = 2131230799;
        public static int apply = 2131230805;
        public static int atualizar = 2131230809;
        public static int azul = 2131230814;
        public static int b1 = 2131230815;
        public static int b10 = 2131230816;
        public static int b2 = 2131230817;
        public static int b3 = 2131230818;
        public static int b4 = 2131230819;
        public static int b5 = 2131230820;
        public static int b6 = 2131230821;
        public static int b7 = 2131230822;
        public static int b8 = 2131230823;
        public static int b9 = 2131230824;
        public static int back = 2131230825;
        public static int bottle = 2131230832;
        public static int bug = 2131230838;
        public static int button_next = 2131230840;
        public static int button_previous = 2131230841;
        public static int calendar_view_a = 2131230843;
        public static int cancel = 2131230845;
        public static int change_theme = 2131230856;
        public static int close = 2131230865;
        public static int counter = 2131230880;
        public static int crescente = 2131230883;
        public static int cup = 2131230884;
        public static int cwb_uniforme_img_hj = 2131230889;
        public static int cwb_uniforme_txt_hj = 2131230890;
        public static int datCom = 2131230891;
        public static int dataHJ = 2131230892;
        public static int data_btn = 2131230893;
        public static int data_view_hx = 2131230894;
        public static int dayText = 2131230896;
        public static int decrescente = 2131230900;
        public static int delete = 2131230902;
        public static int dom = 2131230918;
        public static int escalas = 2131230941;
        public static int exit = 2131230943;
        public static int fav = 2131230948;
        public static int feriado = 2131230949;
        public static int feriados = 2131230950;
        public static int feriadosTxt = 2131230951;
        public static int frases = 2131230966;
        public static int horarios = 2131230985;
        public static int horasTrabalhadas = 2131230986;
        public static int hrf_btn = 2131230988;
        public static int hri_btn = 2131230989;
        public static int hrsx_rec = 2131230990;
        public static int icon = 2131230991;
        public static int infoDC = 2131231001;
        public static int infos = 2131231002;
        public static int ipms = 2131231006;
        public static int l = 2131231012;
        public static int l1 = 2131231013;
        public static int l2 = 2131231014;
        public static int l3 = 2131231015;
        public static int linearLayout = 2131231024;
        public static int ll = 2131231027;
        public static int ll_cv = 2131231028;
        public static int llcwb = 2131231029;
        public static int llrec = 2131231030;
        public static int llvsa = 2131231031;
        public static int main = 2131231033;
        public static int mais_escalas = 2131231034;
        public static int menu = 2131231060;
        public static int min = 2131231063;
        public static int minTrabalhadas = 2131231064;
        public static int minha_escala = 2131231065;
        public static int ml = 2131231067;
        public static int mudar_escala = 2131231098;
        public static int noDC = 2131231110;
        public static int noH = 2131231111;
        public static int nomeDC = 2131231114;
        public static int nov = 2131231121;
        public static int obs = 2131231122;
        public static int obsEdt = 2131231123;
        public static int paint = 2131231353;
        public static int phrase = 2131231155;
        public static int progress_edit_product = 2131231162;
        public static int pular = 2131231164;
        public static int qua = 2131231165;
        public static int qui = 2131231166;
        public static int radioAMBOS = 2131231168;
        public static int radioCWB = 2131231169;
        public static int radioVSA = 2131231170;
        public static int rdg = 2131231172;
        public static int recyclerDC = 2131231174;
        public static int recycler_view_calendar = 2131231175;
        public static int report = 2131231176;
        public static int rg = 2131231179;
        public static int rl = 2131231184;
        public static int rosa = 2131231185;
        public static int roxo = 2131231188;
        public static int s0 = 2131231189;
        public static int s0e = 2131231190;
        public static int s1 = 2131231191;
        public static int s1e = 2131231192;
        public static int s2 = 2131231193;
        public static int s2e = 2131231194;
        public static int sab = 2131231195;
        public static int save = 2131231196;
        public static int save_edit = 2131231197;
        public static int sc = 2131231201;
        public static int scale_name = 2131231203;
        public static int scalesRv = 2131231204;
        public static int scrollView2 = 2131231210;
        public static int seg = 2131231222;
        public static int selected_scale = 2131231225;
        public static int settings = 2131231227;
        public static int sex = 2131231228;
        public static int share = 2131231229;
        public static int spinner_horarios = 2131231247;
        public static int status = 2131231264;
        public static int storage0 = 2131231266;
        public static int storage1 = 2131231267;
        public static int storage2 = 2131231268;
        public static int ter = 2131231287;
        public static int text_month_year = 2131231298;
        public static int timer = 2131231306;
        public static int tools = 2131231311;
        public static int ttl = 2131231326;
        public static int uniformes = 2131231329;
        public static int uniformes_hj = 2131231330;
        public static int uniformes_tabela = 2131231331;
        public static int utilitarios = 2131231335;
        public static int verde = 2131231336;
        public static int vermDC = 2131231337;
        public static int vermelho = 2131231338;
        public static int voltar = 2131231348;
        public static int vsa_uniforme_img_hj = 2131231349;
        public static int vsa_uniforme_txt_hj = 2131231350;
        public static int warn = 2131231351;
        public static int water = 2131231352;

        private id() {}
    }

    public static final class layout {
        public static int activity_add_hrx = 2131427356;
        public static int activity_data_comemorativas = 2131427357;
        public static int activity_edit_hrx = 2131427358;
        public static int activity_escalas = 2131427359;
        public static int activity_horarios = 2131427360;
        public static int activity_hrsx = 2131427361;
        public static int activity_main_page = 2131427362;
        public static int activity_pag_cal = 2131427363;
        public static int activity_splash = 2131427364;
        public static int activity_tabela_uniforme_cwb = 2131427365;
        public static int activity_uniformes_menu = 2131427366;
        public static int activity_utilitarios = 2131427367;
        public static int calendar_day_cell = 2131427369;
        public static int data_comemorativa = 2131427371;
        public static int dialog_colors = 2131427387;
        public static int dialog_edit_product = 2131427388;
        public static int dialog_set_meta_water = 2131427389;
        public static int dialog_uniformes_hj = 2131427390;
        public static int dialog_water = 2131427391;
        public static int dialog_water_config = 2131427392;
        public static int dialog_water_edit_slot = 2131427393;
        public static int dialog_water_slot = 2131427394;
        public static int latout_compromissos_simple = 2131427397;
        public static int select_scales = 2131427458;
        public static int view_calendar = 2131427460;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {}
    }

    public static final class style {
        public static int MyMaterialTheme = 2131755321;
        public static int Theme_EscalasTrabalho = 2131755563;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {}
    }
}
