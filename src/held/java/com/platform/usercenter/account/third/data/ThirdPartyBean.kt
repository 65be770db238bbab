/*
 * Wraps a nullable AuthorizedBean and prints it in toString under the label ThirdBean.
 */
package com.platform.usercenter.account.third.data

class ThirdPartyBean(var authorizedBean: AuthorizedBean?) {
    override fun toString(): String {
        return "ThirdBean{" +
                "authorizedBean=" + authorizedBean +
                '\''.toString() + '}'.toString()
    }
}
