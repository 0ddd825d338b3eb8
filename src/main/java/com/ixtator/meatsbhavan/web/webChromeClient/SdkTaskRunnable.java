/*
 * Holds a task number and, when run, does the work for that number in one switch. Cases 0 and 1
 * answer the geolocation callback held in MainActivity's static fields. Cases 2 to 16 drive
 * com.facebook app-event, purchase, session, model, integrity and ANR routines. Cases 17 to 20 and
 * the default touch PayU and datatransport classes. Many cases share one guard: a block runs only
 * while its class is absent from CrashShieldHandler.a, and any Throwable it raises goes to
 * CrashShieldHandler.handleThrowable with that class instead of leaving run(). All state lives in
 * static fields of the classes called, so an instance holds only taskId, and whoever posts the
 * runnable decides when each task runs.
 */
package com.ixtator.meatsbhavan.web.webChromeClient;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.facebook.appevents.f;
import com.facebook.appevents.iap.d;
import com.facebook.appevents.iap.r;
import com.facebook.appevents.j;
import com.facebook.appevents.k;
import com.facebook.appevents.l;
import com.facebook.appevents.m;
import com.facebook.appevents.o;
import com.facebook.internal.a0;
import com.facebook.internal.f0;
import com.facebook.internal.g;
import com.facebook.internal.h0;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.q;
import com.facebook.internal.v;
import com.facebook.internal.x;
import com.facebook.w;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.facebook.appevents.internal.SessionInfo;
import com.payu.ui.model.managers.HashManager;
import com.payu.ui.model.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.t;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several small tasks, chosen by taskId.
public final class SdkTaskRunnable implements Runnable {
    /**
     * Values 0 to 20 select a case. Any other value, negatives included, falls to the default
     * branch.
     */
    public final int taskId;

    public SdkTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                Log.w("GeolocationChromeClient", "Location settings check timed out");
                // Nothing is invoked unless both static fields are non-null. Case 0 passes false
                // and case 1 passes true as the second argument, and both pass false as the third.
                if (MainActivity.geoCallback != null && MainActivity.geoOrigin != null) {
                    MainActivity.geoCallback.invoke(MainActivity.geoOrigin, false, false);
                }
                return;
            case 1:
                if (MainActivity.geoCallback != null && MainActivity.geoOrigin != null) {
                    MainActivity.geoCallback.invoke(MainActivity.geoOrigin, true, false);
                }
                return;
            case 2:
                com.facebook.appevents.c.a();
                return;
            case 3:
                // The whole block is skipped once j.class is in the crash set. Case 3 clears j.c
                // first, then calls j.d(o.TIMER) unless the value from
                // com.google.firebase.crashlytics.b.i() equals l.EXPLICIT_ONLY.
                if (!CrashShieldHandler.a.contains(j.class)) {
                    try {
                        j.c = null;
                        String ignored = m.c;
                        if (com.google.firebase.crashlytics.b.i() != l.EXPLICIT_ONLY) {
                            j.d(o.TIMER);
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, j.class);
                    }
                }
                return;
            case 4:
                if (!CrashShieldHandler.a.contains(j.class)) {
                    try {
                        // The current j.a is passed to k.i before the field is replaced with a new
                        // f. Swapping these two lines would pass the new object instead.
                        k.i(j.a);
                        j.a = new f();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, j.class);
                    }
                }
                return;
            case 5: {
                // The ids are gathered into a set first, so a0.k is called once per distinct
                // application id. No ids are read when the guard skips or the lookup throws.
                HashSet applicationIds = new HashSet<>();
                Set keys = new HashSet<>();
                if (!CrashShieldHandler.a.contains(j.class)) {
                    try {
                        // keys starts as an empty set, so when the guard skips or e() throws, both
                        // loops below run zero times.
                        keys = j.a.e();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, j.class);
                    }
                }
                // For example, three keys whose a fields are X, X and Y leave the set holding X
                // and Y, so a0.k runs twice.
                for (com.facebook.appevents.b key : (Set<com.facebook.appevents.b>) keys) {
                    applicationIds.add(key.a);
                }
                for (String applicationId : (HashSet<String>) applicationIds) {
                    a0.k(applicationId, true);
                }
                return;
            }
            case 6: {
                Set crashingObjects = CrashShieldHandler.a;
                if (!crashingObjects.contains(com.facebook.appevents.aam.a.class)) {
                    try {
                        // The rules are loaded only when g.a returns null or an object whose e
                        // field is false.
                        com.facebook.internal.b identifiers = g.a(w.a());
                        if (identifiers == null || !identifiers.e) {
                            com.facebook.appevents.aam.a manager = com.facebook.appevents.aam.a.a;
                            // This inner guard checks the manager instance itself, not its class,
                            // against the crash set.
                            if (!crashingObjects.contains(manager)) {
                                try {
                                    x settings = a0.k(w.b(), false);
                                    if (settings != null) {
                                        String rules = settings.j;
                                        if (rules != null) {
                                            try {
                                                // The collection is cleared before the rules are
                                                // parsed. If the rules text is malformed, it stays
                                                // empty rather than keeping the previous rules.
                                                com.facebook.appevents.aam.c.a().clear();
                                                t.b(new JSONObject(rules));
                                            } catch (JSONException e) {
                                                // malformed rules are ignored
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashShieldHandler.handleThrowable(e, manager);
                                }
                            }
                            // The flag is set whenever the identifier test passed, even when no
                            // settings or rules were found or the inner block threw.
                            com.facebook.appevents.aam.a.b = true;
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.aam.a.class);
                    }
                }
                return;
            }
            case 7: {
                Context context = w.a();
                // The fallback to purchase history applies only when the first list is empty.
                ArrayList purchases = com.facebook.appevents.iap.o.f(context, d.g);
                if (purchases.isEmpty()) {
                    Object billingService = d.g;
                    ArrayList history = null;
                    if (!CrashShieldHandler.a.contains(com.facebook.appevents.iap.o.class)) {
                        try {
                            ArrayList emptyList = new ArrayList<>();
                            if (billingService != null) {
                                com.facebook.appevents.iap.o billingHelper = com.facebook.appevents.iap.o.a;
                                Class serviceClass = billingHelper.b(context, "com.android.vending.billing.IInAppBillingService");
                                // History is read only when both the service class and its
                                // getPurchaseHistory method are found. Otherwise an empty list is
                                // used.
                                if (serviceClass != null && billingHelper.c("getPurchaseHistory", serviceClass) != null) {
                                    history = billingHelper.a(billingHelper.d(context, billingService));
                                } else {
                                    history = emptyList;
                                }
                            } else {
                                history = emptyList;
                            }
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, com.facebook.appevents.iap.o.class);
                        }
                    }
                    // When the guard skips or the lookup throws, history is still null here, so
                    // purchases becomes null before d.a.
                    purchases = history;
                }
                d.a(context, purchases, false);
                return;
            }
            case 8: {
                Context context = w.a();
                // Case 8 calls d.a twice. The first call passes the o.f list with false, and the
                // second passes the "subs" list with true.
                d.a(context, com.facebook.appevents.iap.o.f(context, d.g), false);
                Object billingService = d.g;
                ArrayList subsList = null;
                if (!CrashShieldHandler.a.contains(com.facebook.appevents.iap.o.class)) {
                    try {
                        com.facebook.appevents.iap.o billingHelper = com.facebook.appevents.iap.o.a;
                        // subsList stays null if the guard skips or this line throws, and d.a
                        // still receives it.
                        subsList = billingHelper.a(billingHelper.e(context, billingService, "subs"));
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.iap.o.class);
                    }
                }
                d.a(context, subsList, true);
                return;
            }
            case 9:
                r.d();
                return;
            case 10:
                // A session already held in d.g is never replaced. The stored values are read only
                // while the field is null.
                if (com.facebook.appevents.internal.d.g == null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(w.a());
                    long sessionStartTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long sessionEndTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String sessionId = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    SessionInfo sessionInfo = null;
                    // All three stored values must be present, or d.g is set to null. For example,
                    // a start of 1000 with an end of 0 gives no session.
                    if (sessionStartTime != 0L && sessionEndTime != 0L && sessionId != null) {
                        sessionInfo = new SessionInfo(Long.valueOf(sessionStartTime), Long.valueOf(sessionEndTime));
                        sessionInfo.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences sourcePreferences = PreferenceManager.getDefaultSharedPreferences(w.a());
                        com.facebook.appevents.internal.o sourceApplicationInfo = null;
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean openedByApplink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApplicationInfo = new com.facebook.appevents.internal.o(callingPackage, 0, openedByApplink);
                        }
                        sessionInfo.sourceApplicationInfo = sourceApplicationInfo;
                        sessionInfo.diskRestoreTime = System.currentTimeMillis();
                        // A stored id that is not UUID text makes fromString throw. No guard
                        // covers this case, so the exception leaves run().
                        sessionInfo.sessionId = UUID.fromString(sessionId);
                    }
                    com.facebook.appevents.internal.d.g = sessionInfo;
                }
                return;
            case 11: {
                com.facebook.appevents.ml.g modelManager = com.facebook.appevents.ml.g.a;
                if (!CrashShieldHandler.a.contains(com.facebook.appevents.ml.g.class)) {
                    try {
                        SharedPreferences sharedPreferences = w.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String storedModels = sharedPreferences.getString("models", null);
                        // A missing or empty stored string gives an empty object. An empty object
                        // then has length 0, which forces a fetch below.
                        JSONObject models = (storedModels == null || storedModels.length() == 0) ? new JSONObject() : new JSONObject(storedModels);
                        long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        // Cached models are reused for up to three days
                        if (!com.facebook.internal.t.b(q.ModelRequest) || models.length() == 0 || CrashShieldHandler.a.contains(modelManager) || requestTimestamp == 0 || System.currentTimeMillis() - requestTimestamp >= 259200000) {
                            JSONObject fetchedModels = modelManager.c();
                            // If the fetch returns null, the task ends without saving anything or
                            // calling a and b, so the old cache stays as it was.
                            if (fetchedModels == null) {
                                return;
                            }
                            // The models and the timestamp are written in one edit, so the cache
                            // age always matches the stored models.
                            sharedPreferences.edit().putString("models", fetchedModels.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            models = fetchedModels;
                        }
                        modelManager.a(models);
                        modelManager.b();
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.g.class);
                    }
                }
                return;
            }
            case 12:
                if (!CrashShieldHandler.a.contains(com.facebook.appevents.ml.g.class)) {
                    try {
                        com.facebook.appevents.suggestedevents.d.a();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.g.class);
                    }
                }
                return;
            case 13: {
                Set crashingObjects = CrashShieldHandler.a;
                if (!crashingObjects.contains(com.facebook.appevents.ml.g.class)) {
                    try {
                        if (!crashingObjects.contains(com.facebook.appevents.integrity.c.class)) {
                            try {
                                // The flag b is set before c is assigned, so it stays true even if
                                // v.b throws.
                                com.facebook.appevents.integrity.c.b = true;
                                com.facebook.appevents.integrity.c.c = v.b("FBSDKFeatureIntegritySample", w.b(), false);
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, com.facebook.appevents.integrity.c.class);
                            }
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.g.class);
                    }
                }
                return;
            }
            case 14:
                if (!CrashShieldHandler.a.contains(com.facebook.appevents.suggestedevents.d.class)) {
                    try {
                        AtomicBoolean atomicBoolean = com.facebook.appevents.suggestedevents.d.b;
                        // The flag is set before d.a.b runs, so later runs of this task find it
                        // true and skip the call.
                        if (!atomicBoolean.get()) {
                            atomicBoolean.set(true);
                            com.facebook.appevents.suggestedevents.d.a.b();
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.suggestedevents.d.class);
                    }
                }
                return;
            case 15: {
                AtomicBoolean running = h0.c;
                if (!CrashShieldHandler.a.contains(h0.class)) {
                    try {
                        try {
                            ArrayList listeners = h0.b;
                            // The size is read once, so listeners added during the loop are not
                            // called in this pass.
                            int size = listeners.size();
                            for (int i = 0; i < size; i++) {
                                ((f0) listeners.get(i)).a(true);
                            }
                        } finally {
                            // The finally block clears the running flag even when a listener
                            // throws. The error then goes to handleThrowable.
                            running.set(false);
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, h0.class);
                    }
                }
                return;
            }
            case 16:
                if (!CrashShieldHandler.a.contains(com.facebook.internal.instrument.anrreport.a.class)) {
                    try {
                        com.facebook.internal.instrument.anrreport.a.a((ActivityManager) w.a().getSystemService(Context.ACTIVITY_SERVICE));
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.internal.instrument.anrreport.a.class);
                    }
                }
                return;
            case 17: {
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 18: {
                com.payu.otpassist.apis.ApiCaller otpApi = com.payu.otpassist.apis.ApiCaller.INSTANCE;
                // The attempt count and last response are both reset before pendingRequest is
                // sent, so the send starts with both cleared.
                com.payu.otpassist.apis.ApiCaller.attempts = 0;
                com.payu.otpassist.apis.ApiCaller.lastResponse = null;
                otpApi.send(com.payu.otpassist.apis.ApiCaller.pendingRequest);
                return;
            }
            case 19:
                HashManager.a();
                return;
            case 20:
                ViewUtils.b();
                return;
            default:
                ViewUtils.d();
                return;
        }
    }
}
