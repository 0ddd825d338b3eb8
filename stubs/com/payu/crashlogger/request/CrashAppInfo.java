// Stand-in for the PayU crash logger's app context details; no details are read here.
package com.payu.crashlogger.request;

public class CrashAppInfo {
}
