/*
 * Adapts the account SDK's AccountAgentInterface onto the app's own UserService, which is looked
 * up once through HTAliasRouter. init only configures AcAccountManager. Login state, user name,
 * token and ssoid queries are forwarded to that service. Re-sign-in and account-settings requests
 * open the service's login or account-center screens. When the service or the context is null,
 * string queries return an empty string, isLogin returns false, and actions are skipped.
 */
package com.heytap.store.context

import android.content.Context
import android.os.Handler
import com.heytap.service.accountsdk.IStatistics
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.context.initializer.AccountSdkInitializer
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.heytap.usercenter.accountsdk.AccountAgentInterface
import com.heytap.usercenter.accountsdk.AccountResult
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.AccountEntity
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.nearme.aidl.UserEntity
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.tools.env.IEnvConstant

class MyAccountWrapper : AccountAgentInterface {

    /**
     * Resolved on first access and then reused. The lookup result is nullable, so each caller uses
     * a safe call with its own fallback.
     */
    private val userService by lazy { HTAliasRouter.getInstance().getService(UserService::class.java) }

    override fun init(context: Context?, statistics: IStatistics?, envConstant: IEnvConstant?) {
        // Only the context and the config built by a fresh AccountSdkInitializer are passed on;
        // statistics and envConstant are not used.
        AcAccountManager.init(context, AccountSdkInitializer().getAcOpenAccountConfig())
    }

    override fun isLogin(context: Context?, extra: String?): Boolean {
        // Reports logged out when no UserService could be resolved.
        return userService?.isLogin() ?: false
    }

    override fun isSupportAccountCountry(context: Context?): Boolean {
        TODO("Not yet implemented")
    }

    override fun reqLogout(context: Context?, extra: String?) {

    }

    override fun reqToken(context: Context?, handler: Handler?, extra: String?) {

    }

    override fun reqReSignin(context: Context?, handler: Handler?, extra: String?) {
        context?.let {
            // The login is tagged with LoginSourceFrom.ACCOUNT so the service can tell where it
            // was started from.
            userService?.login(it, LoginSourceFrom.ACCOUNT.type)
        }
    }

    override fun getSignInAccount(context: Context?, s: String?, reqAccountCallback: AccountNameTask.onReqAccountCallback<SignInAccount>?) {

    }

    override fun getAccountResult(context: Context?, s: String?): AccountResult {
        TODO("Not yet implemented")
    }

    override fun reqSignInAccount(context: Context?, s: String?, reqAccountCallback: AccountNameTask.onReqAccountCallback<SignInAccount>?) {

    }

    override fun getAccountEntity(context: Context?, s: String?): AccountEntity {
        // Each field stays null if the service is missing; the token also needs a non-null
        // context.
        val accountEntity = AccountEntity()
        accountEntity.accountName = userService?.getUserName()
        accountEntity.authToken = context?.let { userService?.getToken(it) }
        accountEntity.ssoid = userService?.getSsoid()

        return accountEntity
    }

    override fun getAccountName(context: Context?, s: String?): String {
        return userService?.getUserName() ?: ""
    }

    override fun reqAccountCountry(context: Context?): String {
        return ""
    }

    override fun sendSingleReqMessage(userEntity: UserEntity?) {

    }

    override fun isVersionUpV320(context: Context?): Boolean {
        TODO("Not yet implemented")
    }

    override fun startAccountSettingActivity(mContext: Context?, mToken: String?) {
        mContext?.let { userService?.startAccountCenter(it) }
    }

    override fun getToken(context: Context?, s: String?): String {
        // For example, a null context skips the service entirely and yields an empty string.
        return context?.let { userService?.getToken(it) } ?: ""
    }

    override fun hasUserCenterApp(context: Context?): Boolean {
        TODO("Not yet implemented")
    }

    override fun getUserName(context: Context?, s: String?): String {
        return userService?.getUserName() ?: ""
    }

}
