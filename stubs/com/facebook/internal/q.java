// Stand-in for the Facebook SDK's feature names.
package com.facebook.internal;

public enum q {
    ModelRequest
}
