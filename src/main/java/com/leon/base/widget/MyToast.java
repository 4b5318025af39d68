/*
 * Shows a message as a short-duration toast from the given context.
 */
package com.leon.base.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示
 */
public class MyToast {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
