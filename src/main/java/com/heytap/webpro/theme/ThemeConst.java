/*
 * Holds the JavaScript bridge object name and three javascript: URL snippets that call the page's
 * night-mode hooks to apply, remove or refresh them.
 */
package com.heytap.webpro.theme;

public interface ThemeConst {
    interface ObjectName {
        String JS_INTERFACE_THEME = "HeytapTheme";
    }

    /**
     * Each snippet first checks that the window function exists, so a page without that hook
     * simply ignores it.
     */
    interface Function {
        /**
         * 原生通知网页已切换为暗黑模式的js模板函数
         */
        String JS_TEMPLATE_NOTIFY_NIGHT_MODE
                = "javascript:if(window.applyNightMode){window.applyNightMode();}";

        /**
         * 原生通知网页已切换为普通模式的js模板函数
         */
        String JS_TEMPLATE_NOTIFY_DAY_MODE
                = "javascript:if(window.removeNightMode){window.removeNightMode();}";

        /**
         * 原生通知网页已切换暗度的js模板函数
         */
        String JS_TEMPLATE_NOTIFY_DARK_LEVEL_MODE
                = "javascript:if(window.refreshNightMode){window.refreshNightMode();}";
    }
}
