/*
 * Keeps a process-wide list of domain entries and answers, for a page URL, which entry covers it
 * and whether it may run an annotated executor. Lists are only ever appended, from objects or from
 * a JSON array, into a copy-on-write list. This lets lookups iterate while another thread adds
 * entries. Every lookup reduces both the URL and each entry's url to a lowercased host and returns
 * the first entry whose host matches. checkPermission builds on that lookup, and
 * BasicInfoInterceptor uses getDomainScore directly.
 */
package com.heytap.webpro.score;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.basic.utils.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the domains that may call JS APIs and their scores, and decides whether a page may run an
 * executor marked with SecurityExecutor.
 */
public class WebProScoreManager {
    private static final String TAG = "WebProScoreManager";
    private static final WebProScoreManager INSTANCE = new WebProScoreManager();

    private final List<DomainScoreEntity> mDomainScoreList = new CopyOnWriteArrayList<>();

    public static WebProScoreManager getInstance() {
        return INSTANCE;
    }

    public void addDomainScoreList(List<DomainScoreEntity> domainScoreList) {
        if (domainScoreList != null) {
            // Entries are appended, never replaced, so a domain added twice keeps its first entry
            // for lookups.
            mDomainScoreList.addAll(domainScoreList);
        }
    }

    /** A JSON array of DomainScoreEntity. */
    public void setDomainScoreListString(String domainScoreListString) {
        if (TextUtils.isEmpty(domainScoreListString)) return;
        try {
            // A malformed string is logged and ignored, leaving the existing list unchanged.
            List<DomainScoreEntity> list = new Gson().fromJson(domainScoreListString,
                    new TypeToken<List<DomainScoreEntity>>() {
                    }.getType());
            addDomainScoreList(list);
        } catch (Exception e) {
            Logger.e(TAG, "setDomainScoreListString failed", e);
        }
    }

    /** The entry whose host is the url's host or a parent domain of it. */
    public DomainScoreEntity getDomainScore(String url) {
        String host = hostOf(url);
        if (host == null) return null;
        for (DomainScoreEntity entity : mDomainScoreList) {
            String domain = hostOf(entity.url);
            // Example: entry "a.com" matches host "a.com" and "m.a.com"; the "." prefix keeps
            // "xa.com" from matching. The list is scanned in order, so an earlier parent domain
            // wins over a later, more specific entry.
            if (domain != null && (host.equals(domain) || host.endsWith("." + domain))) {
                return entity;
            }
        }
        return null;
    }

    /** The domain's overall score, 0 when the domain is not listed. */
    public int getScoreByUrl(String url) {
        DomainScoreEntity entity = getDomainScore(url);
        return entity == null ? 0 : entity.score;
    }

    public boolean isAvailableDomain(String url) {
        return getDomainScore(url) != null;
    }

    /** An executor without SecurityExecutor may run anywhere. */
    public boolean checkPermission(String url, Class<?> executorClass) {
        SecurityExecutor security = executorClass == null ? null : executorClass.getAnnotation(SecurityExecutor.class);
        // A requirement of score 0 with no group passes everywhere. A positive score or a group
        // makes the domain lookup apply.
        if (security == null || (security.score() <= 0 && security.permissionType() == DomainScoreEntity.PERMISSION_NONE)) {
            return true;
        }
        DomainScoreEntity entity = getDomainScore(url);
        if (entity == null) return false;
        // The required score is checked against both the overall and the group score. Example:
        // requiring 60 with PERMISSION_ACCOUNT, an entry with score 80 and account 50 is refused;
        // with PERMISSION_NONE both checks read the overall score.
        return entity.score >= security.score() && entity.scoreOf(security.permissionType()) >= security.score();
    }

    private static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) return null;
        String host = Uri.parse(url.contains("://") ? url : "https://" + url).getHost();
        return host == null ? null : host.toLowerCase();
    }
}
