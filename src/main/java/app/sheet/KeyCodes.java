/*
 * Holds named Compose key values for the keys that other code checks, built from Android native
 * key codes when the class is first initialized. Each long field holds the result of
 * Key_androidKt.Key for one code, and areEqual compares two such values.
 */
package app.sheet;

import androidx.compose.ui.input.key.Key_androidKt;

public abstract class KeyCodes {
    /**
     * Unlike the long fields, this is an int assigned directly, not the result of a Key call.
     */
    public static final int KEY_UNKNOWN;
    /**
     * Stored as long because Compose's Key is an inline value class over a long, which Java sees
     * unwrapped; the D-pad fields come from codes 19 (up), 20 (down), 21 (left), 22 (right) and 23
     * (center).
     */
    public static final long KEY_DPAD_UP;
    public static final long KEY_DPAD_DOWN;
    public static final long KEY_DPAD_LEFT;
    public static final long KEY_DPAD_RIGHT;
    public static final long KEY_DPAD_CENTER;
    /**
     * Source codes for the other fields: back 4, tab 61, enter 66, escape 111, numpad enter 160,
     * page up 92, page down 93.
     */
    public static final long KEY_BACK;
    public static final long KEY_TAB;
    public static final long KEY_ENTER;
    public static final long KEY_ESCAPE;
    public static final long KEY_NUMPAD_ENTER;
    public static final long KEY_PAGE_UP;
    public static final long KEY_PAGE_DOWN;

    static {
        // The static initializer runs once, on first use of the class, and assigns every final
        // field before any code can read it.
        KEY_UNKNOWN = 0;
        Key_androidKt.Key(0);
        Key_androidKt.Key(1);
        Key_androidKt.Key(2);
        Key_androidKt.Key(3);
        KEY_BACK = Key_androidKt.Key(4);
        ModifierLocalUtils.createKeys(259, 260, 261, 262, 263);
        ModifierLocalUtils.createKeys(280, 281, 282, 283, 5);
        Key_androidKt.Key(6);
        KEY_DPAD_UP = Key_androidKt.Key(19);
        KEY_DPAD_DOWN = Key_androidKt.Key(20);
        KEY_DPAD_LEFT = Key_androidKt.Key(21);
        KEY_DPAD_RIGHT = Key_androidKt.Key(22);
        KEY_DPAD_CENTER = Key_androidKt.Key(23);
        ModifierLocalUtils.createKeys(268, 269, 270, 271, 24);
        ModifierLocalUtils.createKeys(25, 26, 27, 28, 7);
        ModifierLocalUtils.createKeys(8, 9, 10, 11, 12);
        ModifierLocalUtils.createKeys(13, 14, 15, 16, 81);
        ModifierLocalUtils.createKeys(69, 17, 70, 18, 29);
        ModifierLocalUtils.createKeys(30, 31, 32, 33, 34);
        ModifierLocalUtils.createKeys(35, 36, 37, 38, 39);
        ModifierLocalUtils.createKeys(40, 41, 42, 43, 44);
        ModifierLocalUtils.createKeys(45, 46, 47, 48, 49);
        ModifierLocalUtils.createKeys(50, 51, 52, 53, 54);
        ModifierLocalUtils.createKeys(55, 56, 57, 58, 59);
        Key_androidKt.Key(60);
        KEY_TAB = Key_androidKt.Key(61);
        Key_androidKt.Key(62);
        Key_androidKt.Key(63);
        Key_androidKt.Key(64);
        Key_androidKt.Key(65);
        KEY_ENTER = Key_androidKt.Key(66);
        Key_androidKt.Key(67);
        Key_androidKt.Key(112);
        KEY_ESCAPE = Key_androidKt.Key(111);
        ModifierLocalUtils.createKeys(113, 114, 115, 116, 117);
        ModifierLocalUtils.createKeys(118, 119, 120, 121, 122);
        ModifierLocalUtils.createKeys(123, 124, 277, 278, 279);
        ModifierLocalUtils.createKeys(68, 71, 72, 76, 73);
        ModifierLocalUtils.createKeys(74, 75, 77, 78, 79);
        Key_androidKt.Key(80);
        Key_androidKt.Key(82);
        Key_androidKt.Key(83);
        Key_androidKt.Key(84);
        KEY_PAGE_UP = Key_androidKt.Key(92);
        KEY_PAGE_DOWN = Key_androidKt.Key(93);
        ModifierLocalUtils.createKeys(94, 95, 96, 97, 98);
        ModifierLocalUtils.createKeys(99, 100, 101, 102, 103);
        ModifierLocalUtils.createKeys(104, 105, 106, 107, 108);
        ModifierLocalUtils.createKeys(109, 110, 188, 189, 190);
        ModifierLocalUtils.createKeys(191, 192, 193, 194, 195);
        ModifierLocalUtils.createKeys(196, 197, 198, 199, 200);
        ModifierLocalUtils.createKeys(201, 202, 203, 125, 131);
        ModifierLocalUtils.createKeys(132, 133, 134, 135, 136);
        ModifierLocalUtils.createKeys(137, 138, 139, 140, 141);
        ModifierLocalUtils.createKeys(142, 143, 144, 145, 146);
        ModifierLocalUtils.createKeys(147, 148, 149, 150, 151);
        ModifierLocalUtils.createKeys(152, 153, 154, 155, 156);
        Key_androidKt.Key(157);
        Key_androidKt.Key(158);
        Key_androidKt.Key(159);
        KEY_NUMPAD_ENTER = Key_androidKt.Key(160);
        ModifierLocalUtils.createKeys(161, 162, 163, 126, 127);
        ModifierLocalUtils.createKeys(85, 86, 130, 87, 88);
        ModifierLocalUtils.createKeys(89, 90, 128, 222, 129);
        ModifierLocalUtils.createKeys(226, 272, 273, 274, 275);
        ModifierLocalUtils.createKeys(91, 164, 165, 166, 167);
        ModifierLocalUtils.createKeys(168, 169, 170, 171, 172);
        ModifierLocalUtils.createKeys(173, 174, 175, 176, 177);
        ModifierLocalUtils.createKeys(178, 179, 180, 181, 182);
        ModifierLocalUtils.createKeys(183, 184, 185, 186, 187);
        ModifierLocalUtils.createKeys(204, 205, 206, 207, 208);
        ModifierLocalUtils.createKeys(209, 210, 211, 212, 213);
        ModifierLocalUtils.createKeys(214, 215, 216, 217, 218);
        ModifierLocalUtils.createKeys(219, 220, 221, 223, 224);
        ModifierLocalUtils.createKeys(276, 225, 229, 230, 231);
        ModifierLocalUtils.createKeys(232, 233, 234, 235, 236);
        ModifierLocalUtils.createKeys(237, 238, 239, 240, 241);
        ModifierLocalUtils.createKeys(242, 243, 244, 245, 246);
        ModifierLocalUtils.createKeys(247, 248, 249, 250, 251);
        ModifierLocalUtils.createKeys(252, 253, 254, 255, 256);
        ModifierLocalUtils.createKeys(257, 258, 264, 265, 266);
        ModifierLocalUtils.createKeys(267, 284, 285, 286, 287);
        Key_androidKt.Key(288);
    }

    /**
     * Takes longs rather than Key objects because Java sees the unwrapped form. It compares the
     * raw values, so two results of Key for the same code are equal, and areEqual(KEY_ENTER,
     * KEY_ENTER) is true.
     */
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }
}
