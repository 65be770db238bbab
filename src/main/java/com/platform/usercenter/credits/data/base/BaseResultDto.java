/*
 * Empty base type for result DTOs, carrying the Keep annotation.
 */
package com.platform.usercenter.credits.data.base;

import com.platform.usercenter.mcbasic.annotation.Keep;

@Keep
public abstract class BaseResultDto {
    public BaseResultDto() {
    }
}
