/*
 * Describes the device OS; build fingerprint and name have defaults, kernel and version must be
 * supplied.
 */
package com.payu.crashlogger.request

import android.os.Build

data class OsInfo(

        val buildVersion: String = Build.FINGERPRINT,
        val kernelVersion: String,
        val name: String = "Android",
        val version: String
) {
        /**
         * Prints under the label Os, with buildVersion shown as build.
         */
        override fun toString(): String =
                "Os(build=$buildVersion, kernel_version=$kernelVersion, name=$name, version=$version)"
}
