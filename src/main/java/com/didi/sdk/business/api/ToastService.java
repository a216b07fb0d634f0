/*
 * Keeps the ToastConfig passed to init and shows short toasts with its application as context.
 * init must run before showToast, which reads config without a null check.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;

/**
 * Toasts with the application given by the start's ToastConfig.
 */
public class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    private ToastConfig config;

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public void showToast(int resId) {
        Toast.makeText(config.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
