package com.oplus.community.jsbridge.base

/**
 * @description: the class that implements this interface reflects the field and needs to be excluded from proguard scrambling
 */
interface NoProguard
