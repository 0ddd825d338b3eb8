// Stand-in for PayU OTP Assist's JavaScript-interface callback; what it runs is up to the subclass.
package com.payu.otpassist.javascriptinterface;

public abstract class CallbackRunnable implements Runnable {
}
