/*
 * Static helpers that read a Context's display metrics to size or classify the screen, and that
 * format an amount string for display.
 */
package com.heytap.store.home.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NewBieUtils {
    private static final String TAG = "duandroid";

    /**
     * @Description : 获取手机的像素密度因子
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * @Description : 获取屏幕尺寸
     */
    public static int[] getScreenSize(Context context) {
        int[] wh = new int[2];
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        wh[0] = dm.widthPixels;
        wh[1] = dm.heightPixels;
        return wh;
    }

    /**
     * @Description : 检查模型 0：PHONE / 1：FOLD_PHONE / 2：PAD
     */
    public static int checkMode(Context context) {
        // Width in dp is widthPixels divided by density: 1080 px at density 3.0 gives 360 dp and
        // returns 0, widths up to 1023 dp return 1 and wider ones 2. Only width is tested, so the
        // result can change when the device rotates.
        float density = getDensity(context);
        int[] screenSize = getScreenSize(context);
        float wdp = screenSize[0] / density;
        if (wdp <= 360.0F) {
            return 0;
        } else if (wdp <= 1023.0F) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 格式化金额 保留两位小数，整数金额去掉 ".00"
     *
     * @param money  要格式化的金额
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        String formattedAmount;
        // The pattern rounds to two decimals and groups thousands, so "1234.5" becomes "1,234.50",
        // while "1234" becomes "1,234.00" and is trimmed below to "1,234".
        NumberFormat decimalFormat = new DecimalFormat("#,##0.00");
        try {
            // A non-numeric string makes parseDouble throw, and the catch turns that into an empty
            // result, the same as null or empty input.
            formattedAmount = decimalFormat.format(Double.parseDouble(money));
            if (formattedAmount.endsWith(".00")) {
                formattedAmount = formattedAmount.substring(0, formattedAmount.length() - 3);
            }
            Log.e(TAG, "formattedAmount = " + formattedAmount);
            return formattedAmount;
        }catch (Exception e){
            Log.e(TAG, "formatMoney e = " + e.toString());
            return "";
        }
    }
}
