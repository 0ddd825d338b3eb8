// Stand-in for the PayU base SDK's listener of a saved-option delete call.
package com.payu.base.listeners;

public interface OnDeleteSavedOptionListener {
}
