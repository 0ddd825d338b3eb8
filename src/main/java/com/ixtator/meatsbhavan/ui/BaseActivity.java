/*
 * Adds nothing to Activity; the chat and PayU screens extend it.
 */
package com.ixtator.meatsbhavan.ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}
