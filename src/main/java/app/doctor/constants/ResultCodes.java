/*
 * Provides plain int codes: first CODE_n fields, each holding its own number n over 1 to 50 and 59
 * to 127, then named event codes. The named codes are set during class initialisation in
 * declaration order, so an entry that reuses a CODE_n field takes whatever that field holds at
 * that moment. Since the codes are plain ints, any two fields with equal values compare equal.
 * There are no methods and no instance state; every member is static.
 */
package app.doctor.constants;

/**
 * The fields are public static and not final, so any code can reassign them. Only CODE_97,
 * CODE_105, CODE_106, CODE_107 and CODE_114 are final, because switch statements use them as case
 * labels. The named event codes at the end hold values from 1001 up, clear of the CODE_n values,
 * except those that name a CODE_n event (science videos, group, patient and doctor pages, medical
 * records), which share its value.
 */
public class ResultCodes {
    /**
     * Declarations interleave low and high numbers, but every CODE_n field holds exactly n, so the
     * order of the lines carries no meaning.
     */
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
    /**
     * As a compile-time constant, CODE_97 is copied into each class that reads it, so changing
     * this value needs those classes recompiled. The non-final fields are read at run time
     * instead.
     */
    public static final int CODE_97 = 97;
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
    public static final int CODE_105 = 105;
    /**
     * CODE_65 and CODE_65_2 both hold 65, and CODE_77 and CODE_77_2 both hold 77. Code comparing
     * numbers treats each pair as one code.
     */
    public static int CODE_65 = 65;
    public static final int CODE_106 = 106;
    public static int CODE_77 = 77;
    public static final int CODE_107 = 107;
    public static int CODE_48 = 48;
    public static int CODE_108 = 108;
    public static int CODE_49 = 49;
    public static int CODE_109 = 109;
    public static int CODE_50 = 50;
    public static int CODE_110 = 110;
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
    public static final int CODE_114 = 114;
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

    public static int ACCOUNT_REFRESH = 1001;
    public static int BASICS_CHANGED = 1002;
    /**
     * The alias copies CODE_70 when the class initialises, giving 70. If code later assigns
     * CODE_70 = 200, CANCEL_PUBLISH still holds 70, and the reverse holds too.
     */
    public static int CANCEL_PUBLISH = CODE_70;
    /**
     * Numbers such as 1003 and 1014 stay unused. They match the places of entries that take a
     * CODE_n value instead of a fresh number.
     */
    public static int CHAT_HISTORY_CLEARED = 1004;
    public static int CHAT_SETTINGS_CHANGED = 1005;
    public static int CLOSE_CHAT = 1006;
    public static int CODE_TEAM_MESSAGE_READ = 1007;
    public static int COMMON_PHRASES_ADDED = 1008;
    public static int COMMON_PHRASES_CHANGED = 1009;
    public static int COMMON_PHRASES_DELETED = 1010;
    public static int COMMON_PHRASES_EDITED = 1011;
    public static int COMMON_PHRASES_SAVED = 1012;
    public static int COMMON_PHRASES_UPDATED = 1013;
    public static int COPYWRITING_UPDATED = CODE_63;
    public static int DATA_SUMMARY_REFRESH = 1015;
    public static int DOCTOR_INFO_CHANGED = 1016;
    public static int EDIT_TEAM_NAME = 1017;
    public static int END_RECOMMEND = 1018;
    public static int EVENT_ACCEPT_INVITE_AND_JOIN = 1019;
    public static int EVENT_HANG_UP = 1020;
    public static int EVENT_ROOM_CLOSED = 1021;
    public static int EXIT_CHAT = 1022;
    public static int FINISH_LOGIN = 1023;
    public static int HIDE_CHAT_TOOLS = 1024;
    public static int HIDE_MEDICAL_RECORD = 1025;
    public static int HISTORY_CHANGED = 1026;
    public static int IM_LOGIN_SUCCESS = 1027;
    public static int INQUIRY_WAIT_RECEPT = 1028;
    public static int MEDICAL_RECORD_ADDED = 1029;
    public static int MEMBER_INFO_CHANGED = 1030;
    public static int MESSAGE_DATA_LOADED = 1031;
    public static int MESSAGE_LOADED = 1032;
    public static int MESSAGE_TEXT = 1033;
    public static int NETWORK_STOP_PUBLISH = 1034;
    public static int PATIENT_INFO_CHANGED = 1035;
    public static int PATIENT_REMARK_CHANGED = CODE_93;
    public static int PHONE_REBOUND = 1037;
    public static int PROHIBITION_CHANGED = CODE_101;
    /**
     * PUBLISH_SUCCESS copies CODE_59 and UPLOAD_PROGRESS copies CODE_60, so any check against 59
     * or 60 also matches these events.
     */
    public static int PUBLISH_SUCCESS = CODE_59;
    public static int RECEPTION_STARTED = 1040;
    public static int RECEPT_ACCEPTED = 1041;
    public static int REFRESH_CHAT = 1042;
    public static int REFRESH_MESSAGE_LIST = 1043;
    public static int REFRESH_TEAM_DATA = 1044;
    public static int REFRESH_TEAM_SESSION = 1045;
    public static int REFRESH_TITLE_BAR = 1046;
    /**
     * RESUMABLE_UPLOAD_FAILED and VIDEO_UPLOAD_FAILED both copy CODE_72. A handler receiving 72
     * cannot tell which was meant, and it also matches CODE_72 itself.
     */
    public static int RESUMABLE_UPLOAD_FAILED = CODE_72;
    public static int SCROLLED_POSITION = 1048;
    public static int SCROLLED_POSITION_CHANGED = 1049;
    public static int SCROLL_POSITION = 1050;
    public static int SELECTED_PATIENT = CODE_82;
    public static int SELECT_DOCTOR = CODE_33;
    public static int SELECT_PATIENT = 1070;
    public static int SEND_RECORD_TO_PATIENT = CODE_76;
    public static int SESSION_NOTIFY = 1055;
    public static int STOP_VIDEO_PUBLISH = CODE_73;
    public static int TEAM_DATA_LOADED = 1057;
    public static int TEAM_MEMBER_ADDED = 1058;
    public static int TEAM_MEMBER_REMOVED = CODE_103;
    public static int TEAM_MESSAGE_NOTIFY = 1060;
    public static int TEAM_REMARK_CHANGED = 1061;
    public static int TEAM_SETTINGS_CHANGED = 1062;
    public static int TOP_CHAT_CHANGED = 1063;
    public static int UPDATE_TEAM_NAME = 1064;
    public static int UPLOAD_PROGRESS = CODE_60;
    public static int USER_INFO = 1066;
    public static int USER_INFO_CHANGED = CODE_100;
    public static int USER_INFO_UPDATED = 1068;
    public static int USER_NAME_UPDATED = 1069;
    public static int USER_PATIENT_SELECTED = 1070;
    public static int VIDEO_DELETED = CODE_69;
    public static int VIDEO_REMOVED_NOTICE = CODE_84;
    public static int VIDEO_UPLOAD_FAILED = CODE_72;
    public static int VOICE_ROOM_CHANGED = 1074;
    public static int VOICE_ROOM_JOINED = 1075;
    public static int WX_AUTH_CODE = 1076;
    /**
     * The highest fresh number in use is 1077, so a new code above it collides with no named field
     * here.
     */
    public static int WX_USER_INFO = 1077;
}
