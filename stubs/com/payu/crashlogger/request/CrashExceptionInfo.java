// Stand-in for the PayU crash logger's exception details; no details are read here.
package com.payu.crashlogger.request;

public class CrashExceptionInfo {
}
