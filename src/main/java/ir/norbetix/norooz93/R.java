package ir.norbetix.norooz93;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    public static final class anim {
        public static final int activity_open_enter=0x7f040000;
        public static final int activity_open_exit=0x7f040001;
        public static final int bottom_in=0x7f040002;
        public static final int cycle_7=0x7f040003;
        public static final int enter_dropin=0x7f040004;
        public static final int enter_scalein=0x7f040005;
        public static final int enter_slidein=0x7f040006;
        public static final int enter_to=0x7f040007;
        public static final int exit_dropout=0x7f040008;
        public static final int exit_scaleout=0x7f040009;
        public static final int exit_slideout=0x7f04000a;
        public static final int fade=0x7f04000b;
        public static final int fadein_alphascale=0x7f04000c;
        public static final int fide_in=0x7f04000d;
        public static final int layout_bottom_to_top_slide=0x7f04000e;
        public static final int layout_grid_fade=0x7f04000f;
        public static final int layout_grid_inverse_fade=0x7f040010;
        public static final int layout_wave_scale=0x7f040011;
        public static final int left_in=0x7f040012;
        public static final int push_left_in=0x7f040013;
        public static final int push_left_out=0x7f040014;
        public static final int right_in=0x7f040015;
        public static final int slide_out_back=0x7f040016;
        public static final int slide_right=0x7f040017;
        public static final int top_to_down=0x7f040018;
        public static final int wave_scale=0x7f040019;
        public static final int zoom_enter=0x7f04001a;
        public static final int zoom_exit=0x7f04001b;
    }
    public static final class array {
        public static final int TextTimeValue=0x7f070002;
        public static final int TimeValue=0x7f070004;
        public static final int calculateRequest=0x7f070003;
        public static final int themeKeys=0x7f070001;
        public static final int themeNames=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int back=0x7f090001;
        public static final int blue=0x7f090002;
        public static final int waith=0x7f090000;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int a2=0x7f020002;
        public static final int a3=0x7f020003;
        public static final int a4=0x7f020004;
        public static final int actionbar_shadow=0x7f020005;
        public static final int background_rain_day_bg=0x7f020006;
        public static final int background_rain_night_bg=0x7f020007;
        public static final int call=0x7f020008;
        public static final int carp=0x7f020009;
        public static final int complate=0x7f02000a;
        public static final int d1=0x7f02000b;
        public static final int d2=0x7f02000c;
        public static final int d3=0x7f02000d;
        public static final int d4=0x7f02000e;
        public static final int d5=0x7f02000f;
        public static final int dash=0x7f020010;
        public static final int day=0x7f020011;
        public static final int erg=0x7f020012;
        public static final int error=0x7f020013;
        public static final int fla=0x7f020014;
        public static final int ghelghelak=0x7f020015;
        public static final int gw_weather_21_bg=0x7f020016;
        public static final int h=0x7f020017;
        public static final int hava=0x7f020018;
        public static final int i=0x7f020019;
        public static final int ic_action_search=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int magicsms=0x7f02001c;
        public static final int mar=0x7f02001d;
        public static final int meili=0x7f02001e;
        public static final int messages=0x7f02001f;
        public static final int miwhite_theme_med=0x7f020020;
        public static final int n1=0x7f020021;
        public static final int n2=0x7f020022;
        public static final int n3=0x7f020023;
        public static final int n4=0x7f020024;
        public static final int n5=0x7f020025;
        public static final int night=0x7f020026;
        public static final int note=0x7f020027;
        public static final int notifi=0x7f020028;
    }
    public static final class id {
        public static final int NOTE=0x7f0b000b;
        public static final int a=0x7f0b0020;
        public static final int about=0x7f0b003b;
        public static final int about_layout=0x7f0b0000;
        public static final int ad=0x7f0b003f;
        public static final int ads=0x7f0b003e;
        public static final int ashpaz=0x7f0b0021;
        public static final int ashpaztext=0x7f0b0022;
        public static final int call=0x7f0b000a;
        public static final int calltext=0x7f0b0009;
        public static final int carp=0x7f0b000e;
        public static final int carpp=0x7f0b0010;
        public static final int carpt=0x7f0b000f;
        public static final int chronometernow=0x7f0b0028;
        public static final int day=0x7f0b0032;
        public static final int day2=0x7f0b0033;
        public static final int eidi=0x7f0b003d;
        public static final int emil=0x7f0b0004;
        public static final int etitle=0x7f0b0003;
        public static final int flash=0x7f0b0008;
        public static final int flatext=0x7f0b0007;
        public static final int gh=0x7f0b0014;
        public static final int ghelghalak=0x7f0b0015;
        public static final int ghtxt=0x7f0b0016;
        public static final int h=0x7f0b0023;
        public static final int hair=0x7f0b0024;
        public static final int hairtext=0x7f0b0025;
        public static final int hava=0x7f0b0011;
        public static final int havash=0x7f0b0012;
        public static final int havashtxt=0x7f0b0013;
        public static final int hour=0x7f0b0034;
        public static final int hour2=0x7f0b0035;
        public static final int i=0x7f0b001d;
        public static final int imageView1=0x7f0b0030;
        public static final int imageView2=0x7f0b002b;
        public static final int imageView3=0x7f0b002c;
        public static final int imageView4=0x7f0b002d;
        public static final int info=0x7f0b003a;
        public static final int istgah=0x7f0b001e;
        public static final int istgahtext=0x7f0b001f;
        public static final int license=0x7f0b0002;
        public static final int logotitle=0x7f0b0001;
        public static final int m=0x7f0b001a;
        public static final int meli=0x7f0b001b;
        public static final int melitext=0x7f0b001c;
        public static final int min=0x7f0b0036;
        public static final int min2=0x7f0b0037;
        public static final int mytitle=0x7f0b0005;
        public static final int notee=0x7f0b000d;
        public static final int notetext=0x7f0b000c;
        public static final int other=0x7f0b0006;
        public static final int relativeLayout1=0x7f0b0027;
        public static final int rl=0x7f0b0026;
        public static final int s=0x7f0b0017;
        public static final int sec=0x7f0b0038;
        public static final int sec2=0x7f0b0039;
        public static final int set=0x7f0b003c;
        public static final int sms=0x7f0b0018;
        public static final int smstxt=0x7f0b0019;
        public static final int tag=0x7f0b0029;
        public static final int textView1=0x7f0b002e;
        public static final int textView2=0x7f0b002f;
        public static final int textsec=0x7f0b002a;
        public static final int wall=0x7f0b0031;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int pay=0x7f030002;
        public static final int year=0x7f030003;
    }
    public static final class raw {
        public static final int music=0x7f060000;
    }
    public static final class string {
        public static final int Phone_title=0x7f08000b;
        public static final int about=0x7f08000e;
        public static final int app_name=0x7f080000;
        public static final int ashpazbashi=0x7f080013;
        public static final int ashpaztext=0x7f080014;
        public static final int call=0x7f080019;
        public static final int callmanager=0x7f08001a;
        public static final int car=0x7f080024;
        public static final int carr=0x7f080025;
        public static final int coment=0x7f08001b;
        public static final int dayleft=0x7f080001;
        public static final int e=0x7f080005;
        public static final int email_addrese=0x7f08000c;
        public static final int emil_title=0x7f08000a;
        public static final int error=0x7f080004;
        public static final int flash=0x7f080017;
        public static final int flashlight=0x7f080018;
        public static final int gheghelak=0x7f08000f;
        public static final int ghelghelaktext=0x7f080010;
        public static final int hair=0x7f080015;
        public static final int hairtext=0x7f080016;
        public static final int havash=0x7f080023;
        public static final int havashtxt=0x7f080022;
        public static final int info=0x7f08000d;
        public static final int istgahpayam=0x7f080011;
        public static final int istgahtext=0x7f080012;
        public static final int meli=0x7f08001e;
        public static final int melitxt=0x7f08001f;
        public static final int menu_settings=0x7f080002;
        public static final int my_title=0x7f08001c;
        public static final int noteTITILE=0x7f080027;
        public static final int notetext=0x7f080026;
        public static final int off=0x7f080007;
        public static final int on=0x7f080006;
        public static final int otherp=0x7f08001d;
        public static final int secto=0x7f080009;
        public static final int sms=0x7f080020;
        public static final int smsssss=0x7f080028;
        public static final int smstxt=0x7f080021;
        public static final int title_activity_main=0x7f080003;
        public static final int wellcome=0x7f080008;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0000;
    }
    public static final class xml {
        public static final int security_preferences=0x7f050000;
    }
}
