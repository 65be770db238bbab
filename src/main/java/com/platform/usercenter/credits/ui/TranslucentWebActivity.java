/*
 * Hosts a web fragment in a full-screen translucent window. It sets up the bars and theme,
 * requires a "url" extra and finishes without it, then builds the fragment arguments from fixed
 * defaults plus the incoming extras before placing the fragment in the container.
 */
package com.platform.usercenter.credits.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.garberex.appcompat.theme.COUIThemeOverlay;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.core.base.CreditWebExtFragment;
import com.platform.usercenter.credits.util.ScreenUtil;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mctools.ui.NavigationUtils;
import com.platform.usercenter.support.util.TranslucentBarUtil;

/**
 * 透明webview Activity
 */
public class TranslucentWebActivity extends AppCompatActivity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TranslucentWebActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the exit animation, so the translucent page closes without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Rotation is set before super.onCreate, as in the market activity.
        ScreenUtil.setScreenRotate(this);
        super.onCreate(savedInstanceState);
        TranslucentBarUtil.generateTranslucentBarFullscreen(this);
        TranslucentBarUtil.setStatusBarTextColor(getWindow(), true);
        COUIThemeOverlay.getInstance().applyThemeOverlays(this);
        setContentView(R.layout.activity_translucent_web);
        // Only when Version.hasS() is true and gesture navigation is on is the navigation bar
        // tinted white.
        if (Version.hasS()) {
            if (NavigationUtils.isGestureNavMode(McBaseApp.getContext())) {
                NavigationUtils.tintNavigationColor(this, Color.WHITE);
            }
        }
        String url = getIntent().getStringExtra("url");
        // Without a url there is nothing to load, so the activity finishes and returns before any
        // fragment is created.
        if (TextUtils.isEmpty(url)) {
            McLogUtil.e("UcCreditSdk", "TranslucentWebActivity url is null");
           finish();
           return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("layout_type_key", "layout_type_normal");
        bundle.putInt("toolbar_type", 1);
        bundle.putBoolean("is_loading_default", false);
        bundle.putBoolean("translucent_key", true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The incoming extras are merged after the defaults, so a caller can override
            // layout_type_key, toolbar_type, is_loading_default or translucent_key.
            bundle.putAll(getIntent().getExtras());
        }
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, for a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_web_container, CreditWebExtFragment.newInstance(bundle)).commitAllowingStateLoss();
    }
}
