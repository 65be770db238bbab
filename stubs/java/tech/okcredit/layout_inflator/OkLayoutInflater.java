// Stand-in for tech.okcredit.layout_inflator.OkLayoutInflater (JCenter-only, not served by Maven): inflates a layout off
// the main thread and hands the view to the callback on the main thread; a layout that can't be inflated off the main
// thread is inflated on it (as androidx's AsyncLayoutInflater does).
package tech.okcredit.layout_inflator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OkLayoutInflater {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final LayoutInflater inflater;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkLayoutInflater(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void inflate(int resId, ViewGroup parent, Function1<? super View, Unit> callback) {
        EXECUTOR.execute(() -> {
            View view;
            try {
                view = inflater.inflate(resId, parent, false);
            } catch (RuntimeException e) {
                view = null;
            }
            final View inflated = view;
            mainHandler.post(() -> callback.invoke(inflated != null ? inflated : inflater.inflate(resId, parent, false)));
        });
    }
}
