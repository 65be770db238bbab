/*
 * Builds DomainScoreEntity lists with every score field set to 100, either from built-in default
 * domains or from a caller-supplied set of URLs.
 */
package com.platform.usercenter.mws.util;

import com.heytap.webpro.score.DomainScoreEntity;
import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 默认的域名组列表
 */
public class MwsScoreHelper {

    /**
     * All six numeric fields share the value 100, so no domain built here is rated differently
     * from another.
     */
    private static DomainScoreEntity buildScoreEntity(String url) {
        DomainScoreEntity entity = new DomainScoreEntity();
        entity.url = url;
        entity.score = 100;
        entity.basicInfo = 100;
        entity.location = 100;
        entity.account = 100;
        entity.data = 100;
        entity.finance = 100;
        return entity;
    }

    public static List<DomainScoreEntity> getDefaultList() {
        List<DomainScoreEntity> list = new ArrayList<>();

        list.add(buildScoreEntity(McCommonXor8Provider.getNormalStrByDecryptXOR8(
                "`l&gxxg{`gx&kf")));

        list.add(buildScoreEntity(McCommonXor8Provider.getNormalStrByDecryptXOR8(
                "x`g|gxiz|q&gxxg{`gx&kf")));

        // the `heytap.sdk.host` setting, when set, is where the member web's services are (the stand-in server sets it)
        String host = System.getProperty("heytap.sdk.host");
        // Appended only when the property exists; otherwise the default list holds just two
        // entries.
        if (host != null) {
            list.add(buildScoreEntity(host));
        }
        return list;
    }

    public static List<DomainScoreEntity> parseSet2List(Set<String> set) {
        List<DomainScoreEntity> list = new ArrayList<>();
        // A null set gives an empty list instead of failing; entry order follows the set's
        // iterator.
        if (set != null) {
            for (String url : set) {
                list.add(buildScoreEntity(url));
            }
        }
        return list;
    }
}
