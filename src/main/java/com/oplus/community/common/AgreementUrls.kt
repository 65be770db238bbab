/*
 * Holds a set of agreement and policy link strings; each defaults to empty, so callers supply only
 * the ones they have.
 */
package com.oplus.community.common

class AgreementUrls(
    val privacyPolicy: String = "",
    val simplePrivacyPolicy: String = "",
    val userAgreement: String = "",
    val analyticsCollectionAgreement: String = "",
    val personalInformationList: String = "",
    val thirdPartyInformationList: String = "",
    val termConditions: String = "",
    val termsConditionsDesc: String = "",
    val appPermission: String = "",
    val accountFaq: String = "",
    val accountUrl: String = "",
)
