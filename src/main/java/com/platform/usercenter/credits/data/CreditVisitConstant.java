/*
 * Holds string keys for visit tracking data; CREDIT_SIGN_RULE is its only entry.
 */
package com.platform.usercenter.credits.data;

public class CreditVisitConstant {

    /* ================================================访达数据定义开始==================================================== */
    public final static String CREDIT_SIGN_RULE = "credit_sign_rule";
}
