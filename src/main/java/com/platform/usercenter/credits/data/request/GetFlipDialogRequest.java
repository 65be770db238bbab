/*
 * Request body naming the scene whose dialog is wanted. The token field starts null and is
 * assigned separately.
 */
package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseCreditRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 弹框信息 of one page, e.g. "CREDITS_SIGN_PAGE".
 */
@Keep
public class GetFlipDialogRequest extends BaseCreditRequest {
    public String token;
    public String scene;

    public GetFlipDialogRequest(String scene) {
        this.scene = scene;
    }
}
