/*
 * Bundles an app id, log environment and Android app info, and adds the running device's model, OS
 * release and a fixed session SDK version string to its text form and hash.
 */
package com.google.firebase.sessions

import android.os.Build

data class ApplicationInfo(
    val appId: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo
) {

    override fun toString(): String {
        return "ApplicationInfo(appId=${appId}, " +
                "deviceModel=${Build.MODEL}, " +
                "sessionSdkVersion=2.0.7, " +
                "osVersion=${Build.VERSION.RELEASE}, " +
                "logEnvironment=${logEnvironment}, " +
                "androidAppInfo=${androidAppInfo})"
    }

    /**
     * Decided by appId, reference identity of logEnvironment and equals on androidAppInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApplicationInfo) {
            return false
        }
        if (this.appId != other.appId) return false
        if (Build.MODEL != Build.MODEL) return false
        if (Build.VERSION.RELEASE != Build.VERSION.RELEASE) return false
        if (this.logEnvironment !== other.logEnvironment) return false
        return this.androidAppInfo == other.androidAppInfo
    }

    /**
     * The Build values and the version string are the same for all instances in one process, so
     * they shift the hash but never tell two instances apart.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + (Build.MODEL.hashCode())
        // Session SDK version
        result = 31 * result + ("2.0.7".hashCode())
        result = 31 * result + (Build.VERSION.RELEASE.hashCode())
        result = 31 * result + (logEnvironment.hashCode())
        result = 31 * result + (androidAppInfo.hashCode())
        return result
    }
}
