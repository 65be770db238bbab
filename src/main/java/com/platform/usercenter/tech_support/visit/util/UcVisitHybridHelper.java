/*
 * Bridge calls from H5 pages that read and edit the visit chains held by UcVisitManager. A chainId
 * in the JSON picks the chain; without one, the chain shown now is used.
 */
package com.platform.usercenter.tech_support.visit.util;

import com.platform.usercenter.tech_support.visit.UcVisitManager;
import com.platform.usercenter.tech_support.visit.entity.UcVisitChain;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNode;

import org.json.JSONException;
import org.json.JSONObject;

/** What an H5 page asks of the visit tracker through the JS bridge. */
public class UcVisitHybridHelper {

    public static JSONObject getVisitSession(int keepChainId, JSONObject hybrid) {
        JSONObject result = new JSONObject();
        // A missing chain gives nodeCount 0 instead of failing.
        UcVisitChain chain = UcVisitManager.getInstance().getChain(keepChainId);
        // A put that throws is swallowed, leaving the result with fewer keys rather than raising
        // an error.
        try {
            result.put("chainId", keepChainId);
            result.put("nodeCount", chain == null ? 0 : chain.getNodeList().size());
        } catch (JSONException ignored) {
        }
        return result;
    }

    /** type 0 adds a chain with the hybrid's chainId, any other type drops its nodes. */
    public static void operateVisitChain(int type, JSONObject hybrid) {
        UcVisitChain chain = new UcVisitChain();
        // optInt falls back to the shown chain id when chainId is absent or not a number. Example:
        // {} while chain 42 is shown gives 42.
        chain.chainId = hybrid.optInt("chainId", UcVisitManager.getInstance().getSessionManager().getResumeChainId());
        if (type == 0) {
            // addChain overwrites, so type 0 on an existing id also empties that chain.
            UcVisitManager.getInstance().getSessionManager().getChainManager().addChain(chain);
        } else {
            // The replacement is a new empty chain, which is why the nodes are dropped; an unknown
            // id is ignored.
            UcVisitManager.getInstance().getSessionManager().getChainManager().updateChain(chain);
        }
    }

    /** type 0 adds a node to the hybrid's chain, any other type replaces its current node. */
    public static void operateVisitNode(int type, JSONObject hybrid) {
        int chainId = hybrid.optInt("chainId", UcVisitManager.getInstance().getSessionManager().getResumeChainId());
        UcVisitManager.ChainManager chains = UcVisitManager.getInstance().getSessionManager().getChainManager();
        if (type == 0) {
            // The node is blank, with sid and pid null. addNode refuses once the chain holds
            // NODE_LIST_MAX_VALUE nodes.
            chains.addNode(chainId, new UcVisitNode());
        } else {
            chains.updateNode(chainId, new UcVisitNode());
        }
    }
}
