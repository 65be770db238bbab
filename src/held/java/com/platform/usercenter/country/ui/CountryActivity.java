/*
 * Hosts SelectCountryPanelFragment and returns the picked country to the caller as an activity
 * result. It makes sure an SDK config exists and reads display flags from the launch intent. It
 * then closes with no transition once the panel reports a choice or a dismissal.
 */
package com.platform.usercenter.country.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.ui.BarUtils;

public class CountryActivity extends AppCompatActivity {

    public final static String KEY_EXTRA_IS_EXP = "KEY_EXTRA_IS_EXP";

    public final static String KEY_EXTRA_ONLY_SHOW_AREA_NAME = "KEY_EXTRA_ONLY_SHOW_AREA_NAME";

    // 是否以模态方式打开
    public final static String KEY_EXTRA_LAUNCHER_IN_MODAL = "EXTRA_OPEN_IN_MODAL";

    public final static String KEY_EXTRA_NEED_HIDE_NAVIGATION_BAR = "KEY_EXTRA_NEED_HIDE_NAVIGATION_BAR";

    public static String COUNTRY_NAME = "Country_name";
    public static String COUNTRY_CODE = "Country_code";
    public static String COUNTRY_LANGUAGE = "Country_language";

    private Intent mIntent;
    private boolean mIsOpenInModal;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A default config is installed when the host app has not called init.
        if (SelectCountrySdkClient.get().getSelectCountrySdkConfig() == null) {
            SelectCountrySdkClient.get().init(new SelectCountrySdkConfig.Builder().create());
        }
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        boolean isHideNavigationBar = false;
        // If reading these extras throws, both flags keep their default of false.
        try {
            mIsOpenInModal = getIntent().getBooleanExtra(KEY_EXTRA_LAUNCHER_IN_MODAL, false);
            isHideNavigationBar = getIntent().getBooleanExtra(KEY_EXTRA_NEED_HIDE_NAVIGATION_BAR, false);
        } catch (Exception e) {
        }
        // The exp flag falls back to the runtime's global exp value when the extra is absent.
        SelectCountryPanelFragment.showPanelFragment(this, new SelectCountryPanelFragment(getIntent().getBooleanExtra(KEY_EXTRA_IS_EXP, UCRuntimeEnvironment.sIsExp),
                getIntent().getBooleanExtra(KEY_EXTRA_ONLY_SHOW_AREA_NAME, false),
                country -> {

            // 返回国家信息
            mIntent = new Intent();
            // A null country finishes with no result set, so the caller gets the default
            // RESULT_CANCELED.
            if (country != null) {
                // The COUNTRY_CODE extra is filled from mobilePrefix, and COUNTRY_LANGUAGE from
                // language.
                mIntent.putExtra(COUNTRY_NAME, country.name)
                        .putExtra(COUNTRY_CODE, country.mobilePrefix)
                        .putExtra(COUNTRY_LANGUAGE, country.language);
                setResult(Activity.RESULT_OK, mIntent);
            }
            finish();
        }), getSupportFragmentManager(), isHideNavigationBar);
    }
}
