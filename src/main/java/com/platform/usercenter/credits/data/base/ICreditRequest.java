/*
 * Single-method contract implemented by both request bases, in which generateSign fills the
 * request's sign field.
 */
package com.platform.usercenter.credits.data.base;

import com.platform.usercenter.mcbasic.annotation.Keep;

@Keep
public interface ICreditRequest {
    void generateSign();
}
