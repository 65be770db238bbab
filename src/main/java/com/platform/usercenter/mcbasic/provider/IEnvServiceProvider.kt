/*
 * Lets an ARouter-registered provider also act as the IEnvService.
 */
package com.platform.usercenter.mcbasic.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IEnvServiceProvider : IProvider, IEnvService
