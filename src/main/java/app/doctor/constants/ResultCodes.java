package app.doctor.constants;

/**
 * The fields are public static and not final, so any code can reassign them. They are also not
 * compile-time constants and cannot be used as switch case labels.
 */
public class ResultCodes {
    public static int CODE_27 = 27;
    public static int CODE_85 = 85;
    public static int CODE_28 = 28;
    public static int CODE_86 = 86;
    public static int CODE_29 = 29;
    public static int CODE_87 = 87;
    public static int CODE_30 = 30;
    public static int CODE_88 = 88;
    public static int CODE_31 = 31;
    public static int CODE_89 = 89;
    public static int CODE_32 = 32;
    public static int CODE_90 = 90;
    public static int CODE_33 = 33;
    public static int CODE_91 = 91;
    public static int CODE_34 = 34;
    public static int CODE_92 = 92;
    public static int CODE_35 = 35;
    public static int CODE_93 = 93;
    public static int CODE_36 = 36;
    public static int CODE_94 = 94;
    public static int CODE_37 = 37;
    public static int CODE_95 = 95;
    public static int CODE_38 = 38;
    public static int CODE_96 = 96;
    public static int CODE_39 = 39;
    public static int CODE_97 = 97;
    public static int CODE_40 = 40;
    public static int CODE_98 = 98;
    public static int CODE_41 = 41;
    public static int CODE_99 = 99;
    public static int CODE_42 = 42;
    public static int CODE_100 = 100;
    public static int CODE_43 = 43;
    public static int CODE_101 = 101;
    public static int CODE_44 = 44;
    public static int CODE_102 = 102;
    public static int CODE_45 = 45;
    public static int CODE_103 = 103;
    public static int CODE_46 = 46;
    public static int CODE_104 = 104;
    public static int CODE_47 = 47;
    public static int CODE_105 = 105;
    /**
     * CODE_65 and CODE_65_2 both hold 65, so a handler comparing against the value cannot tell
     * which name was used.
     */
    public static int CODE_65 = 65;
    public static int CODE_106 = 106;
    /**
     * CODE_77 and CODE_77_2 both hold 77 and cannot be told apart by value.
     */
    public static int CODE_77 = 77;
    public static int CODE_107 = 107;
    public static int CODE_48 = 48;
    public static int CODE_108 = 108;
    public static int CODE_49 = 49;
    public static int CODE_109 = 109;
    public static int CODE_50 = 50;
    public static int CODE_110 = 110;
    /**
     * Declaration order is interleaved and says nothing about the values. Each name equals its own
     * number, except the _2 variants, which repeat an existing value.
     */
    public static int CODE_1 = 1;
    public static int CODE_59 = 59;
    public static int CODE_111 = 111;
    public static int CODE_2 = 2;
    public static int CODE_60 = 60;
    public static int CODE_112 = 112;
    public static int CODE_3 = 3;
    public static int CODE_61 = 61;
    public static int CODE_113 = 113;
    public static int CODE_4 = 4;
    public static int CODE_62 = 62;
    public static int CODE_114 = 114;
    public static int CODE_5 = 5;
    public static int CODE_63 = 63;
    public static int CODE_115 = 115;
    public static int CODE_6 = 6;
    public static int CODE_64 = 64;
    public static int CODE_116 = 116;
    public static int CODE_7 = 7;
    public static int CODE_65_2 = 65;
    public static int CODE_117 = 117;
    public static int CODE_8 = 8;
    public static int CODE_66 = 66;
    public static int CODE_118 = 118;
    public static int CODE_9 = 9;
    public static int CODE_67 = 67;
    public static int CODE_119 = 119;
    public static int CODE_10 = 10;
    public static int CODE_68 = 68;
    public static int CODE_120 = 120;
    public static int CODE_11 = 11;
    public static int CODE_69 = 69;
    public static int CODE_121 = 121;
    public static int CODE_12 = 12;
    public static int CODE_70 = 70;
    public static int CODE_122 = 122;
    public static int CODE_13 = 13;
    public static int CODE_71 = 71;
    public static int CODE_123 = 123;
    public static int CODE_14 = 14;
    public static int CODE_72 = 72;
    public static int CODE_124 = 124;
    public static int CODE_15 = 15;
    public static int CODE_73 = 73;
    public static int CODE_125 = 125;
    public static int CODE_16 = 16;
    public static int CODE_74 = 74;
    public static int CODE_126 = 126;
    public static int CODE_17 = 17;
    public static int CODE_75 = 75;
    public static int CODE_127 = 127;
    public static int CODE_18 = 18;
    public static int CODE_76 = 76;
    public static int CODE_19 = 19;
    public static int CODE_77_2 = 77;
    public static int CODE_20 = 20;
    public static int CODE_78 = 78;
    public static int CODE_21 = 21;
    public static int CODE_79 = 79;
    public static int CODE_22 = 22;
    public static int CODE_80 = 80;
    public static int CODE_23 = 23;
    public static int CODE_81 = 81;
    public static int CODE_24 = 24;
    public static int CODE_82 = 82;
    public static int CODE_25 = 25;
    public static int CODE_83 = 83;
    public static int CODE_26 = 26;
    public static int CODE_84 = 84;
}
