/*
 * Base for credit API requests. Construction records the time, fills country from ServiceManager's
 * business region and builds a CreditBizHeader whose source summarises the visit path.
 * generateSign later stores the MD5 hex of the string McSignHelper builds from this object.
 * Because sign is a snapshot, generateSign has to be called after every subclass field is set.
 */
package com.platform.usercenter.credits.data.base;

import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.annotation.NoSign;
import com.platform.usercenter.mctools.algorithm.MD5Util;
import com.platform.usercenter.mctools.algorithm.McSignHelper;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tech_support.visit.entity.UcVisitChain;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNode;

@Keep
public abstract class BaseCreditRequest implements ICreditRequest {
    /**
     * 国家/地区
     */
    @NoSign
    protected String country = ServiceManager.getInstance().getBuzRegion();
    //add timestamp
    protected long timestamp;
    /**
     * 附加业务参数
     */
    @NoSign
    protected CreditBizHeader bizHeader;
    @NoSign
    protected String sign;

    /**
     * Setting timestamp here means it already holds a value before any generateSign call can
     * include it.
     */
    public BaseCreditRequest() {
        //这里初始化，签名之前就会放入timeStamp
        this.timestamp = System.currentTimeMillis();
        // generateBizHeader is public and overridable; if a subclass overrides it, the override
        // runs before that subclass's fields are initialised.
        generateBizHeader();
    }

    @Override
    public void generateSign() {
        sign = MD5Util.md5Hex(McSignHelper.signWithAnnotation(this));
    }

    public void generateBizHeader() {
        // CreditBizHeader's constructor already computes a source; it is overwritten right after,
        // so this class's getSource, or a subclass override of it, decides the final value.
        bizHeader = new CreditBizHeader();
        bizHeader.source = getSource();
    }

    /**
     * Joins "sid-pid" entries with commas, keeping the first node and the last four. For 6 nodes,
     * indices 0, 2, 3, 4 and 5 are kept, giving "s0-p0,s2-p2,s3-p3,s4-p4,s5-p5". An empty or
     * missing chain gives "".
     */
    public String getSource() {
        StringBuilder packRecord = new StringBuilder();
        UcVisitChain ucVisitChain = UcVisitAgent.getInstance().getChain(null);
        if (ucVisitChain == null || ucVisitChain.getNodeList() == null
                || ucVisitChain.getNodeList().size() <= 0) {
            return packRecord.toString();
        }
        int size = ucVisitChain.getNodeList().size();
        for (int i = 0; i < size; i++) {
            UcVisitNode node = ucVisitChain.getNodeList().get(i);
            if (!checkNeedRecord(node, i, size)) {
                continue;
            }
            // The comma depends on the index, not on what was already written, so a null first
            // node produces a leading comma, as in ",s2-p2".
            if (i != 0) {
                packRecord.append(",");
            }
            // A null sid still writes the dash, giving "-pid".
            if (node.sid != null) {
                packRecord.append(node.sid);
            }
            packRecord.append("-");
            packRecord.append(node.pid);
        }
        return packRecord.toString();
    }

    /**
     * 检查是否需要记录：非空节点中的首条记录以及最后几条记录
     */
    private boolean checkNeedRecord(UcVisitNode ucVisitNode, int index, int size) {
        // size - index <= 4 keeps the last four indices; with 3 nodes every non-null node is kept.
        return null != ucVisitNode && (0 == index || size - index <= 4);
    }
}
