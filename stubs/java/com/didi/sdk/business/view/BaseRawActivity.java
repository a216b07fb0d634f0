// Replacement of the embedded SDK's base activity: a FragmentActivity that keeps the registry of live
// activities (the app's one top activity), puts a plain title bar above the layout, and hands
// permission results to ServiceProviderHolder.
package com.didi.sdk.business.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.ServiceProviderHolder;
import com.didi.sdk.business.view.titlebar.TitleBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseRawActivity extends FragmentActivity {

    /** Live activities in create/resume order; the last one is the top activity. */
    private static final List<Activity> LIVE = new CopyOnWriteArrayList<>();

    private Config config = new Config.Builder().build();
    private ActivityConfig activityConfig = new ActivityConfig.Builder().build();
    private TitleBar titleBar;

    public static Activity getTopActivity() {
        // Activities of an earlier Application belong to a process that is gone.
        Context app = ContextProviderService.getInstance().getContext();
        LIVE.removeIf(activity -> activity.getApplication() != app);
        return LIVE.isEmpty() ? null : LIVE.get(LIVE.size() - 1);
    }

    /** The dialog waiting to be shown over the next page; nothing in the app sets one. */
    public static Dialog getPendingDialog() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LIVE.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LIVE.remove(this);
        LIVE.add(this);
    }

    @Override
    protected void onDestroy() {
        LIVE.remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        if (activityConfig.titleBarEnabled) {
            root.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!config.statusBarEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.setContentView(root);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ServiceProviderHolder.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public ActivityConfig getActivityConfig() {
        return activityConfig;
    }

    public void setActivityConfig(ActivityConfig activityConfig) {
        this.activityConfig = activityConfig;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public static class Config {
        final boolean statusBarEnabled;

        Config(boolean statusBarEnabled) {
            this.statusBarEnabled = statusBarEnabled;
        }

        public static class Builder {
            private boolean statusBarEnabled = true;

            public Builder setStatusBarEnabled(boolean enabled) {
                statusBarEnabled = enabled;
                return this;
            }

            public Config build() {
                return new Config(statusBarEnabled);
            }
        }
    }

    public static class ActivityConfig {
        final boolean titleBarEnabled;

        ActivityConfig(boolean titleBarEnabled) {
            this.titleBarEnabled = titleBarEnabled;
        }

        public static class Builder {
            private boolean titleBarEnabled = true;

            public Builder titleBarEnabled(boolean enabled) {
                titleBarEnabled = enabled;
                return this;
            }

            public ActivityConfig build() {
                return new ActivityConfig(titleBarEnabled);
            }
        }
    }
}
