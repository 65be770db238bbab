/*
 * Singleton facade over UcVisitManager that records visit chains, nodes and sessions and exposes
 * them to native code and to H5 pages. Builder.create first stores the parameters, then runs the
 * one-time init that hands them and the Application to the manager, and finally sets a domain
 * checker. Until init runs, most calls return a default (null, false, an empty map or the
 * not-exist id) because the manager reference is still null. The H5 helper methods and
 * getResumeChainId skip that check and go straight to static helpers.
 */
package com.platform.usercenter.tech_support.visit;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.tech_support.visit.entity.UcVisitChain;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNode;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNodeStrategyEnum;
import com.platform.usercenter.tech_support.visit.entity.UcVisitParam;
import com.platform.usercenter.tech_support.visit.entity.UcVisitSession;
import com.platform.usercenter.tech_support.visit.interfaces.IUcDomainChecker;
import com.platform.usercenter.tech_support.visit.util.UcVisitHybridHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * @Description 最外层代理类，部分接口暴露给H5
 */
public class UcVisitAgent {

    /**
     * Null until init runs; most methods check it and return a default while it is unset.
     */
    private UcVisitManager mVisitManager;

    /**
     * Read only by the first successful init, so setParam must be called before init to take
     * effect.
     */
    private UcVisitParam mParam;

    /**
     * Flips to true once; compareAndSet lets only the first init call configure the manager.
     */
    private volatile AtomicBoolean mInit = new AtomicBoolean(false);

    public UcVisitAgent() {
    }

    /**
     * @param app
     * @Description 初始化
     */
    @Deprecated
    public void init(WeakReference<Application> app) {
        // Unwraps the reference and delegates; a cleared reference passes null on to the manager.
        init(app.get());
    }

    public void init(Application app) {
        // Later calls from any thread do nothing, so a second Builder.create cannot change the
        // parameters or the application.
        if (mInit.compareAndSet(false, true)) {
            mVisitManager = UcVisitManager.getInstance();
            mVisitManager.setParam(mParam);
            mVisitManager.setApplication(app);
        }

    }

    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, and the JVM
     * makes that class initialisation thread safe.
     */
    public static UcVisitAgent getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取ChainId
     *
     * @param activityHashCode
     * @return chainId
     */
    public int getChainId(int activityHashCode) {
        // Before init this returns the not-exist id, which is -1 as initialised.
        if (mVisitManager == null) return UcVisitConstant.ACTIVITY_HASH_CODE_NOT_EXIST;
        return mVisitManager.getSessionManager().getChainIdByActivityHashCode(activityHashCode);
    }

    /**
     * 获取当前显示的ChainId
     *
     * @return ChainId
     */
    public int getResumeChainId() {
        // No init check here; it asks the manager singleton directly.
        return UcVisitManager.getInstance().getSessionManager().getResumeChainId();
    }

    /**
     * @param hashCode
     * @param type     UcVisitConstant.SESSION_INFO_TYPE_RESUME/SESSION_INFO_TYPE_ALL
     * @return UcVisitSession
     */
    public UcVisitSession getSessionInfo(int hashCode, String type) {
        if (mVisitManager == null) return null;
        // Any type other than "all", including null, returns the session for the given activity
        // hash code.
        if (UcVisitConstant.SESSION_INFO_TYPE_ALL.equals(type)) {
            return mVisitManager.getSessionManager().getSession();
        } else {
            return mVisitManager.getSessionManager().getSessionByActivityHashCode(hashCode);
        }
    }

    /**
     * 新增一条链
     *
     * @param chain
     */
    public void addChain(UcVisitChain chain) {
        if (mVisitManager == null) return;
        mVisitManager.getSessionManager().getChainManager().addChain(chain);
    }

    /**
     * 更新节点信息
     * 如果想要修改多个节点信息，建议使用updateChain
     *
     * @param chainId
     * @param node
     * @return 是否更新成功
     */
    public boolean updateNode(int chainId, UcVisitNode node) {
        if (mVisitManager == null) return false;
        return mVisitManager.getSessionManager().getChainManager().updateNode(chainId, node);
    }

    /**
     * 更新链的数据
     *
     * @param resolveChain
     */
    public void updateChain(UcVisitChain resolveChain) {
        if (mVisitManager == null) return;
        mVisitManager.getSessionManager().getChainManager().updateChain(resolveChain);
    }

    /**
     * 新增节点
     *
     * @param chainId
     * @param node
     */
    public boolean addNode(int chainId, UcVisitNode node) {
        if (mVisitManager == null) return false;
        return mVisitManager.getSessionManager().getChainManager().addNode(chainId, node);
    }

    /**
     * get chain
     *
     * @param chainId
     * @return
     */
    public UcVisitChain getChain(Integer chainId) {
        if (mVisitManager == null) return null;
        return mVisitManager.getChain(chainId);
    }

    /**
     * H5获取map
     *
     * @return HashMap<String, String>
     */
    public HashMap<String, String> getStatisticsMap() {
        // Before init this returns a fresh empty map, not null.
        if (mVisitManager == null) return new HashMap<>(0);
        return mVisitManager.getStatisticsMap();
    }

    /**
     * H5获取session信息
     *
     * @param keepChainId
     * @param hybrid      当前hybrid的json对象
     * @return
     */
    public JSONObject getVisitSession(int keepChainId, JSONObject hybrid) {
        // Delegates without checking whether init has run.
        return UcVisitHybridHelper.getVisitSession(keepChainId, hybrid);
    }

    /**
     * H5操作链
     *
     * @param type   操作类型
     * @param hybrid 当前hybrid的json对象
     */
    public void operateVisitChain(int type, JSONObject hybrid) {
        UcVisitHybridHelper.operateVisitChain(type, hybrid);
    }

    /**
     * H5操作节点
     *
     * @param type   操作类型
     * @param hybrid 当前hybrid的json对象
     */
    public void operateVisitNode(int type, JSONObject hybrid) {
        UcVisitHybridHelper.operateVisitNode(type, hybrid);
    }

    public static class Builder {
        Application application;
        UcVisitParam param;
        IUcDomainChecker checker;

        @Deprecated
        public Builder(WeakReference<Application> app) {
            // Stores whatever the reference holds at this moment, which may be null.
            application = app.get();
            param = new UcVisitParam();
        }

        public Builder(Application app) {
            application = app;
            param = new UcVisitParam();
        }

        /**
         * Order matters: the parameters are set before init so the manager receives them. The
         * checker is set on every create call, even when init already ran and the new parameters
         * are ignored.
         */
        public UcVisitAgent create() {
            UcVisitAgent ucVisitAgent = UcVisitAgent.getInstance();
            ucVisitAgent.setParam(this.param);
            ucVisitAgent.init(application);
            UcVisitManager ucVisitManager = UcVisitManager.getInstance();
            ucVisitManager.setUcDomainChecker(checker);
            return ucVisitAgent;
        }

        /**
         * These setters only fill the builder's param object; nothing reaches the manager until
         * create.
         */
        public Builder setOpenLog(boolean openLog) {
            param.setOpenLogStatus(openLog);
            return this;
        }

        public Builder setDebug(boolean debug) {
            param.setDebug(debug);
            return this;
        }

        public Builder setNodeStrategy(UcVisitNodeStrategyEnum strategyEnum) {
            param.setStrategyEnum(strategyEnum);
            return this;
        }

        public Builder setUcDomainChecker(IUcDomainChecker checker) {
            this.checker = checker;
            return this;
        }
    }

    private static class SingletonHolder {
        private static UcVisitAgent INSTANCE = new UcVisitAgent();

        static UcVisitAgent getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Has no effect on the manager once init has run.
     */
    public void setParam(UcVisitParam param) {
        mParam = param;
    }

    public boolean isInit() {
        return mInit.get();
    }

    /**
     * notify resume of page/activity/fragment
     *
     * @param o page/activity/fragment
     */
    public void onResumePage(Object o) {
        if (mVisitManager == null) return;
        mVisitManager.getLifecycleManager().onResumePage(o);
    }

    /**
     * set from event id for all
     *
     * @param event from event id
     */
    public void setNextFromEventId(String event) {
        if (mVisitManager == null) return;
        mVisitManager.setNextFromEventId(event);
    }

    /**
     * when page finish notify visit
     *
     * @param android
     */
    public void onH5PageFinish(String android) {
        if (mVisitManager != null) {
            mVisitManager.onH5PageFinish(android);
        }
    }

    /**
     * reserve
     *
     * @param fragment
     */
    @Deprecated
    public void onResumeFragment(Fragment fragment) {
        if (mVisitManager != null) {
            mVisitManager.getLifecycleManager().onResumeFragment(fragment);
        }
    }

    /**
     * reserve
     *
     * @param fragment
     */
    @Deprecated
    public void onPauseFragment(Fragment fragment) {
        if (mVisitManager == null) return;
        mVisitManager.getLifecycleManager().onPauseFragment(fragment);
    }
}
