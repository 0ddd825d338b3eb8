/*
 * Static int fields holding the resource identifiers of four animations, two fades and two zooms.
 */
package com.ixtator.meatsbhavan;

public abstract class Anim {

    public static int fade_in = 2130771998;
    public static int fade_out = 2130837535;
    public static int twitter_zoom_in = 2130772022;
    public static int twitter_zoom_out = 2130772023;
}
