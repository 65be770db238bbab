/*
 * Fetches a domain whitelist from the credit repository at most once per process, guarded by a
 * static flag. It runs only while an app context exists and the app is not the UC package. On a
 * successful response it saves the domains to shared preferences under
 * KEY_CONFIG_JS_DOMAIN_WHITELIST. It also registers each domain with WebProScoreManager at full
 * score in every category. The flag is set only after that succeeds, so a failed or empty response
 * lets a later syncWhiteList call try again.
 */
package com.platform.usercenter.credits.ui.vm;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.heytap.webpro.score.DomainScoreEntity;
import com.heytap.webpro.score.WebProScoreManager;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;
import com.platform.usercenter.credits.data.response.GetWhitelistResponse;
import com.platform.usercenter.credits.respository.CreditRepository;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.json.JsonUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.storage.McSPreferenceCommonHelper;

import java.util.ArrayList;
import java.util.List;

public class ConfigViewModel extends ViewModel {
    public static final String KEY_CONFIG_JS_DOMAIN_WHITELIST = "CONFIG_JS_DOMAIN_WHITELIST";
    private static final String TAG = "SignViewModel";
    /**
     * Static, so it is shared by every ConfigViewModel in the process. It turns true only after a
     * parsed response, so two calls made before that can both start a request.
     */
    private static boolean s_bSetWhite;
    private CreditRepository mCreditRepository;

    /**
     * Creates the repository on first use and reuses it for the life of this ViewModel.
     */
    private CreditRepository getCreditRepository() {
        if (this.mCreditRepository == null) {
            this.mCreditRepository = new CreditRepository();
        }
        return this.mCreditRepository;
    }

    public void syncWhiteList() {
        if (!s_bSetWhite && McBaseApp.getContext() != null && !CreditHelper.isUcPackage(McBaseApp.getContext())) {
            // observeForever needs no LifecycleOwner, so the observer receives every emission,
            // including non-success states, which the status check below filters out.
            getCreditRepository().getWhiteList(new GetWhitelistRequest()).observeForever(new Observer<Resource<String>>() {
                public void onChanged(Resource<String> resource) {
                    // Only a success carrying data is used; any other status leaves the flag
                    // false.
                    if (Resource.isSuccessed(resource.status) && resource.data != null) {
                        GetWhitelistResponse getWhitelistResponse = (GetWhitelistResponse) JsonUtil.stringToClass(resource.data, GetWhitelistResponse.class);
                        if (getWhitelistResponse != null) {
                            McSPreferenceCommonHelper.setStringSet(McBaseApp.getContext(), ConfigViewModel.KEY_CONFIG_JS_DOMAIN_WHITELIST, getWhitelistResponse.domains);
                            List arrayList = new ArrayList();
                            // Each domain becomes one entity with score and all five category
                            // fields set to 100. For example, two domains give a JSON array of two
                            // such entities.
                            for (String domain : getWhitelistResponse.domains) {
                                DomainScoreEntity domainScoreEntity = new DomainScoreEntity();
                                domainScoreEntity.url = domain;
                                domainScoreEntity.score = 100;
                                domainScoreEntity.basicInfo = 100;
                                domainScoreEntity.location = 100;
                                domainScoreEntity.account = 100;
                                domainScoreEntity.data = 100;
                                domainScoreEntity.finance = 100;
                                arrayList.add(domainScoreEntity);
                            }
                            // The whole list is passed as one Gson JSON string, so each sync
                            // replaces the score list rather than adding to it.
                            WebProScoreManager.getInstance().setDomainScoreListString(new Gson().toJson(arrayList));
                            s_bSetWhite = true;
                            McLogUtil.i("UcCreditSdk", "getWhiteListInner SetWhite true");
                        }
                    }
                }
            });
        }
    }
}
