/*
 * Turns the account delivered by an account-name request into a JSON object of login state, ids,
 * tokens, name, country and device id, and posts it to the LiveData given at construction. Every
 * result posts exactly one success or one failure response.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import androidx.lifecycle.MutableLiveData

import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.heytap.webpro.common.CommonResponse

import org.json.JSONException
import org.json.JSONObject

class UserEntityCallback(private val liveData: MutableLiveData<CommonResponse<JSONObject>>) : AccountNameTask.onReqAccountCallback<SignInAccount> {
    override fun onReqFinish(userEntity: SignInAccount?) {
        // A null account and an account without user info both take this failure path.
        if (userEntity?.userInfo == null) {
            liveData.postValue(CommonResponse.fail("entity is null"))
        } else {
            val result = JSONObject()
            try {
                result.put("isLogin", userEntity.isLogin)
                result.put("ssoid", userEntity.userInfo?.ssoid)
                result.put("authToken", userEntity.token)
                result.put("secondaryToken", userEntity.token)
                result.put("accountName", userEntity.userInfo?.accountName)
                result.put("country", userEntity.userInfo?.country)
                result.put("deviceId", userEntity.deviceId)
            } catch (e: JSONException) {
                liveData.postValue(CommonResponse.fail(e.message))
                // Returning here keeps a failed build from also posting a success.
                return
            }
            liveData.postValue(CommonResponse.successCreate(result))
        }
    }

    override fun onReqStart() {

    }

    override fun onReqLoading() {

    }
}
