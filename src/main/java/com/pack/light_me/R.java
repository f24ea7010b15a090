package com.pack.light_me;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int anim_a1=0x7f020000;
        public static final int anim_a2=0x7f020001;
        public static final int anim_a3=0x7f020002;
        public static final int anim_a4=0x7f020003;
        public static final int anim_a5=0x7f020004;
        public static final int anim_a6=0x7f020005;
        public static final int anim_a7=0x7f020006;
        public static final int anim_a8=0x7f020007;
        public static final int anim_a9=0x7f020008;
        public static final int anim_b1=0x7f020009;
        public static final int anim_b2=0x7f02000a;
        public static final int anim_b3=0x7f02000b;
        public static final int anim_b4=0x7f02000c;
        public static final int anim_b5=0x7f02000d;
        public static final int anim_b6=0x7f02000e;
        public static final int anim_b7=0x7f02000f;
        public static final int anim_b8=0x7f020010;
        public static final int anim_b9=0x7f020011;
        public static final int anim_c1=0x7f020012;
        public static final int anim_c2=0x7f020013;
        public static final int anim_c3=0x7f020014;
        public static final int anim_c4=0x7f020015;
        public static final int anim_c5=0x7f020016;
        public static final int anim_c6=0x7f020017;
        public static final int anim_c7=0x7f020018;
        public static final int anim_c8=0x7f020019;
        public static final int anim_c9=0x7f02001a;
        public static final int anim_d1=0x7f02001b;
        public static final int anim_d2=0x7f02001c;
        public static final int anim_d3=0x7f02001d;
        public static final int anim_d4=0x7f02001e;
        public static final int anim_d5=0x7f02001f;
        public static final int anim_d6=0x7f020020;
        public static final int anim_d7=0x7f020021;
        public static final int back=0x7f020022;
        public static final int blanc=0x7f020023;
        public static final int bleu=0x7f020024;
        public static final int contour_blanc=0x7f020025;
        public static final int contour_blanc1=0x7f020026;
        public static final int drapeau_anglais=0x7f020027;
        public static final int drapeau_francais=0x7f020028;
        public static final int icone=0x7f020029;
        public static final int jaune=0x7f02002a;
        public static final int orange=0x7f02002b;
        public static final int rond1=0x7f02002c;
        public static final int rond2=0x7f02002d;
        public static final int rond3=0x7f02002e;
        public static final int rond4=0x7f02002f;
        public static final int rond5=0x7f020030;
        public static final int rond_blanc=0x7f020031;
        public static final int rouge=0x7f020032;
        public static final int vert=0x7f020033;
    }
    public static final class id {
        public static final int animat=0x7f050002;
        public static final int bleu=0x7f050005;
        public static final int flash_home=0x7f050009;
        public static final int itemAnglais=0x7f05000b;
        public static final int itemFrancais=0x7f05000a;
        public static final int jaune=0x7f050007;
        public static final int layout=0x7f050000;
        public static final int layout_pub=0x7f050001;
        public static final int orange=0x7f050008;
        public static final int rouge=0x7f050004;
        public static final int vert=0x7f050006;
        public static final int white=0x7f050003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int menu=0x7f040000;
    }
}
