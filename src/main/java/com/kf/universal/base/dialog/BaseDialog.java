/*
 * Makes showing and dismissing a dialog fragment deferred and repeat-proof by routing both through
 * a main-thread Handler. show clears any pending posted work, then posts a step that, if the
 * manager is still alive, dismisses a different dialog registered under the same tag and adds this
 * instance with a state-loss-tolerant commit. dismiss and dismissAllowingStateLoss likewise cancel
 * pending work and post the real dismissal. As a result, a show followed quickly by a dismiss
 * cancels the show, and the reverse also holds.
 */
package com.kf.universal.base.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Per-instance handler on the main looper; its queue holds at most one pending show or
     * dismiss, because every call clears it before posting.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void show(final FragmentManager manager, String tag) {
        //支持Tag 初始值问题
        final String namedTag;
        // A null or empty tag falls back to "dialog", so untagged dialogs share one slot and
        // replace each other.
        if (TextUtils.isEmpty(tag)) {
            namedTag = "dialog";
        } else {
            namedTag = tag;
        }
        //防止重复start
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted step runs, not at call time, because the host may be
                // destroyed in between.
                if (!manager.isDestroyed()) {
                    Fragment prev = manager.findFragmentByTag(namedTag);
                    //同一Tag下已是当前实例时不再重复添加
                    if (prev != BaseDialog.this) {
                        // A different dialog under the same tag is dismissed first, so only one
                        // stays visible per tag; a non-dialog fragment with that tag is left in
                        // place.
                        if (prev != null && prev instanceof androidx.fragment.app.DialogFragment) {
                            ((androidx.fragment.app.DialogFragment) prev).dismissAllowingStateLoss();
                        }

                        FragmentTransaction ft = manager.beginTransaction();
                        ft.add(BaseDialog.this, namedTag);
                        // Tolerates state loss, so showing after the host saved its state does not
                        // throw.
                        ft.commitAllowingStateLoss();
                    }

                }
            }
        });
    }

    @Override
    public void dismissAllowingStateLoss() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Calls the framework dismissal directly, because going through this class's
                    // override would only repost; any exception it throws is swallowed.
                    BaseDialog.super.dismissAllowingStateLoss();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Routed through the deferred path so both dismiss methods behave alike and cancel a
        // pending show.
        dismissAllowingStateLoss();
    }

}
