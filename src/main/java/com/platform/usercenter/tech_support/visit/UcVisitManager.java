/*
 * Tracks visits as chains of page nodes in one instance shared by the whole process.
 * LifecycleManager gives each resumed page (an activity or fragment, known by its hashCode) its
 * own chain, whose id is that hashCode, and records which chain is shown. ChainManager holds the
 * chains by id and edits their node lists. SessionManager ties page hash codes to chain ids and
 * hands out sessions. The shown chain id is shared state: getChain, getStatisticsMap and
 * onH5PageFinish all read it, so a page must be resumed through LifecycleManager before their
 * results mean anything.
 */
package com.platform.usercenter.tech_support.visit;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.tech_support.visit.entity.UcVisitChain;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNode;
import com.platform.usercenter.tech_support.visit.entity.UcVisitParam;
import com.platform.usercenter.tech_support.visit.entity.UcVisitSession;
import com.platform.usercenter.tech_support.visit.interfaces.IUcDomainChecker;

import java.util.HashMap;
import java.util.Map;

/** Keeps the visit session: its chains, which page belongs to which chain, and the page shown. */
public class UcVisitManager {

    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the same chains.
     */
    private static final UcVisitManager INSTANCE = new UcVisitManager();

    private final SessionManager mSessionManager = new SessionManager();
    private final LifecycleManager mLifecycleManager = new LifecycleManager();
    private UcVisitParam mParam;
    private Application mApplication;
    private IUcDomainChecker mDomainChecker;
    private String mNextFromEventId;

    public static UcVisitManager getInstance() {
        return INSTANCE;
    }

    public void setParam(UcVisitParam param) {
        mParam = param;
    }

    public void setApplication(Application app) {
        mApplication = app;
    }

    public void setUcDomainChecker(IUcDomainChecker checker) {
        mDomainChecker = checker;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    public LifecycleManager getLifecycleManager() {
        return mLifecycleManager;
    }

    /** A null chainId asks for the chain of the page shown now. */
    public UcVisitChain getChain(Integer chainId) {
        // An id with no chain gives null. In the null case the id is the one last resumed, or
        // UcVisitConstant.NOT_EXIST after the shown fragment paused.
        return mSessionManager.mChainManager.mChains.get(chainId == null ? mSessionManager.mResumeChainId : chainId);
    }

    public void setNextFromEventId(String event) {
        mNextFromEventId = event;
    }

    /** The H5 page of the shown chain has finished: its last node is left. */
    public void onH5PageFinish(String android) {
        // Acts on whichever chain is shown at the time of the call. With no chain or an empty node
        // list nothing changes; for example, nodes [a, b, c] become [a, b].
        UcVisitChain chain = getChain(mSessionManager.getResumeChainId());
        if (chain != null && !chain.getNodeList().isEmpty()) {
            chain.getNodeList().remove(chain.getNodeList().size() - 1);
        }
    }

    public HashMap<String, String> getStatisticsMap() {
        HashMap<String, String> map = new HashMap<>();
        // The chain id is always put, even when nothing is shown; it is then
        // String.valueOf(UcVisitConstant.NOT_EXIST). The from-event id is put only after
        // setNextFromEventId gave a non-null one, and it stays until it is set again.
        map.put(UcVisitConstant.STATISTIC_KEY_CHAIN_ID, String.valueOf(mSessionManager.getResumeChainId()));
        if (mNextFromEventId != null) {
            map.put(UcVisitConstant.STATISTIC_KEY_FROM_EVENT_ID, mNextFromEventId);
        }
        return map;
    }

    /**
     * Holds the page-to-chain map and the shown chain id. LifecycleManager writes these private
     * fields directly, which Java allows within one top-level class.
     */
    public static class SessionManager {
        private final ChainManager mChainManager = new ChainManager();
        /**
         * Keys are page hashCode values. onResumePage stores each key as its own chain id, so
         * pages registered that way map to themselves.
         */
        private final Map<Integer, Integer> mChainIdByHashCode = new HashMap<>();
        private int mResumeChainId = UcVisitConstant.NOT_EXIST;

        public int getChainIdByActivityHashCode(int activityHashCode) {
            Integer id = mChainIdByHashCode.get(activityHashCode);
            // A page that was never resumed gives ACTIVITY_HASH_CODE_NOT_EXIST rather than null;
            // onResumePage tests for this value to decide whether to make a chain.
            return id == null ? UcVisitConstant.ACTIVITY_HASH_CODE_NOT_EXIST : id;
        }

        public int getResumeChainId() {
            return mResumeChainId;
        }

        public UcVisitSession getSession() {
            // Each call returns a new session with its own list, but the chains in it are the live
            // objects, so changing their nodes changes the manager's state.
            UcVisitSession session = new UcVisitSession();
            session.chains.addAll(mChainManager.mChains.values());
            return session;
        }

        public UcVisitSession getSessionByActivityHashCode(int hashCode) {
            UcVisitSession session = new UcVisitSession();
            // An unknown page gives an empty session, not null.
            UcVisitChain chain = mChainManager.mChains.get(getChainIdByActivityHashCode(hashCode));
            if (chain != null) {
                session.chains.add(chain);
            }
            return session;
        }

        public ChainManager getChainManager() {
            return mChainManager;
        }
    }

    /**
     * Chains by id. A second chain with the same id replaces the first one, together with its
     * nodes.
     */
    public static class ChainManager {
        private final Map<Integer, UcVisitChain> mChains = new HashMap<>();

        public void addChain(UcVisitChain chain) {
            // HashMap.put overwrites, so adding a chain under an existing id drops the old chain's
            // nodes.
            mChains.put(chain.chainId, chain);
        }

        public void updateChain(UcVisitChain chain) {
            // Unlike addChain, an unknown id is ignored, so this never creates a chain.
            if (mChains.containsKey(chain.chainId)) {
                mChains.put(chain.chainId, chain);
            }
        }

        public boolean addNode(int chainId, UcVisitNode node) {
            UcVisitChain chain = mChains.get(chainId);
            // Returns false when the chain is missing or already holds NODE_LIST_MAX_VALUE nodes;
            // the node is then dropped, not kept for later.
            if (chain == null || chain.getNodeList().size() >= UcVisitConstant.NODE_LIST_MAX_VALUE) {
                return false;
            }
            return chain.getNodeList().add(node);
        }

        /** Replaces the chain's current (last) node. */
        public boolean updateNode(int chainId, UcVisitNode node) {
            UcVisitChain chain = mChains.get(chainId);
            // An empty chain has no current node to replace, so the result is false.
            if (chain == null || chain.getNodeList().isEmpty()) {
                return false;
            }
            chain.getNodeList().set(chain.getNodeList().size() - 1, node);
            return true;
        }
    }

    /**
     * A non-static inner class, so it reaches the singleton's mSessionManager through the
     * enclosing instance.
     */
    public class LifecycleManager {
        /** A page came to the front: its chain (a new one for a new page) becomes the shown one. */
        public void onResumePage(Object o) {
            // The hashCode is both the lookup key and the new chain id. Example: a page with
            // hashCode 123 is resumed twice. The first call adds chain 123 and maps 123 to 123;
            // the second finds 123 and only marks it shown.
            int hashCode = o.hashCode();
            SessionManager sessions = mSessionManager;
            int chainId = sessions.getChainIdByActivityHashCode(hashCode);
            if (chainId == UcVisitConstant.ACTIVITY_HASH_CODE_NOT_EXIST) {
                UcVisitChain chain = new UcVisitChain();
                chain.chainId = hashCode;
                sessions.mChainManager.addChain(chain);
                sessions.mChainIdByHashCode.put(hashCode, hashCode);
                chainId = hashCode;
            }
            sessions.mResumeChainId = chainId;
        }

        public void onResumeFragment(Fragment fragment) {
            onResumePage(fragment);
        }

        public void onPauseFragment(Fragment fragment) {
            // The shown id is cleared only when the paused fragment's chain is the shown one. A
            // pause that arrives after another page has resumed therefore leaves the newer page
            // shown.
            if (mSessionManager.mResumeChainId == mSessionManager.getChainIdByActivityHashCode(fragment.hashCode())) {
                mSessionManager.mResumeChainId = UcVisitConstant.NOT_EXIST;
            }
        }
    }
}
