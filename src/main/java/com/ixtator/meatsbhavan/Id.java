/*
 * Static int identifiers for the views the app looks up, named after their layout ids: a toolbar
 * and back button, message input and send controls, numbered message slots, a swipe container, a
 * progress indicator, a splash background and a chart view. The values are opaque resource numbers
 * and carry no meaning of their own.
 */
package com.ixtator.meatsbhavan;

public abstract class Id {

    /**
     * The fields are not final, so each value is read at run time rather than inlined into callers
     * as a compile-time constant.
     */
    public static int backButton = 2131361890;
    public static int circular_nameView = 2131361983;
    public static int conversation_list = 2131362025;
    public static int eigthMessage = 2131362090;
    public static int fifthMessage = 2131362142;
    public static int first_message = 2131362147;
    public static int header_title = 2131362186;
    public static int header_toolbar = 2131362187;
    public static int main = 2131362364;
    public static int messageContainer = 2131362395;
    public static int messageInput = 2131362396;
    public static int ninthMessage = 2131362446;
    public static int progress_circular = 2131362533;
    public static int screen_iv = 2131362669;
    public static int secondMessage = 2131362690;
    public static int sendButton = 2131362695;
    public static int settingButton = 2131362696;
    public static int seventhMessage = 2131362697;
    public static int shimmer_frame = 2131362701;
    public static int short_name = 2131362702;
    public static int show_message = 2131362707;
    public static int sixthMessage = 2131362710;
    public static int splash_background = 2131362726;
    public static int swipeContainer = 2131362755;
    public static int tenthMessage = 2131362778;
    public static int text_input_layout = 2131362792;
    public static int thirdMessage = 2131362807;
    public static int webChart = 2131363139;
}
