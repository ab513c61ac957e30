package com.ixmeria.android.goldwar;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int addhp=0x7f040000;
        public static final int enemy1=0x7f040001;
        public static final int enemy2=0x7f040002;
        public static final int enemy3=0x7f040003;
        public static final int enemy4=0x7f040004;
        public static final int enemy5=0x7f040005;
        public static final int heroboom=0x7f040006;
        public static final int herolove=0x7f040007;
        public static final int heromoney=0x7f040008;
        public static final int heroshoot=0x7f040009;
        public static final int heroskill=0x7f04000a;
        public static final int herozhao=0x7f04000b;
        public static final int music_boss=0x7f04000c;
        public static final int music_stage=0x7f04000d;
        public static final int music_story=0x7f04000e;
        public static final int music_title=0x7f04000f;
        public static final int sheep1=0x7f040010;
        public static final int sheep2=0x7f040011;
        public static final int sheep3=0x7f040012;
        public static final int sheep4=0x7f040013;
        public static final int sheep5=0x7f040014;
        public static final int sheepkan=0x7f040015;
        public static final int sheepshoot=0x7f040016;
        public static final int wolfkan=0x7f040017;
        public static final int wolfshoot=0x7f040018;
        public static final int wolfshootagain=0x7f040019;
        public static final int wolftank1=0x7f04001a;
        public static final int wolftank2=0x7f04001b;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
