// Stand-in for chromium's WebView support-library settings boundary interface.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setSafeBrowsingEnabled(boolean enabled);

    void setForceDark(int forceDarkMode);
}
