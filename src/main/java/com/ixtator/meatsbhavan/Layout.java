/*
 * Static int identifiers for seven layout resources; DataBinderMapperImpl reads activity_chat and
 * activity_splash_screen from here.
 */
package com.ixtator.meatsbhavan;

public abstract class Layout {

    public static int activity_chat = 2131558429;
    public static int activity_main = 2131558434;
    public static int activity_pay_uactivity = 2131558437;
    public static int activity_splash_screen = 2131558439;
    public static int chat_item_left = 2131558471;
    public static int chat_item_right = 2131558472;
    public static int chat_item_shimmer = 2131558473;
}
