// Stand-in for the Facebook SDK's in-app billing helper (reflection over the billing service).
package com.facebook.appevents.iap;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class o {
    public static o a = new o();

    public static ArrayList<String> f(Context context, Object service) {
        return a.a(a.e(context, service, "inapp"));
    }

    public Class<?> b(Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Method c(String name, Class<?> cls) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public ArrayList<String> d(Context context, Object service) {
        // No billing service can be queried here, so the history is empty.
        return new ArrayList<>();
    }

    public ArrayList<String> e(Context context, Object service, String type) {
        // No billing service can be queried here, so there are no purchases.
        return new ArrayList<>();
    }

    public ArrayList<String> a(ArrayList<String> purchases) {
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }
}
