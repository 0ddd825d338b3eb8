/*
 * Holds the app build, identifier and version for a crash report.
 */
package com.payu.crashlogger.request

data class AppInfo (
    val appBuild : String,
    val appIdentifier : String,
    val appVersion : String
) {
    /**
     * Prints snake_case keys under the label App.
     */
    override fun toString(): String =
        "App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
}
