// Stand-in for the Toaster library's ToastUtils (com.hjq.toast): shows real android.widget.Toast messages.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts, one at a time (a new one replaces the one on screen), always on the main thread. */
public final class ToastUtils {

    private static Application application;
    private static Toast current;

    private ToastUtils() {}

    /** Keeps the application to make toasts with; without it the running application is looked up. */
    public static void init(Application app) {
        application = app;
    }

    /** Shows {@code text}; null or empty text shows nothing. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        runOnMain(() -> {
            if (current != null) current.cancel();
            current = Toast.makeText(context(), text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    /** Shows the string resource {@code id}; an id that is not a string shows the number itself. */
    public static void show(int id) {
        CharSequence text;
        try {
            text = context().getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    private static Context context() {
        if (application == null) application = Utils.getApp();
        return application;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else new Handler(Looper.getMainLooper()).post(action);
    }
}
