/*
 * Groups named int values in public static fields. Each field starts at the number written here
 * when the class loads and is read through the class on every use.
 */
package com.ixtator.meatsbhavan;

public abstract class Drawable {

    /**
     * Not final, so each use reads the field at run time, and reassigning one changes every later
     * lookup.
     */
    public static int background_left = 2131230884;
    public static int background_right = 2131230885;
    public static int chat_box_border_bg = 2131230932;
    public static int ic_arrow_back = 2131230993;
    public static int ic_launcher_background = 2131231011;
    public static int ic_launcher_foreground = 2131231012;
    public static int ic_send = 2131231030;
    public static int ic_stat = 2131231031;
    public static int screen = 2131231410;
    public static int splash = 2131231418;
}
