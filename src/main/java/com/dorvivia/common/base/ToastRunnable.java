package com.dorvivia.common.base;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast (kind 1 long, else short) on the thread that runs it. */
public final class ToastRunnable implements Runnable {
    private final Context context;
    private final String msg;
    private final int kind;

    public ToastRunnable(Context context, String msg, int kind) {
        this.context = context;
        this.msg = msg;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(context, msg, kind == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
