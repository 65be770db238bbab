/*
 * Header object whose source string summarises the current visit chain. It is computed in the
 * constructor from the first non-null node and the last four nodes, in the same format as
 * BaseCreditRequest.getSource.
 */
package com.platform.usercenter.credits.data.base;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tech_support.visit.entity.UcVisitChain;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNode;

@Keep
public class CreditBizHeader {

    public String source;

    public CreditBizHeader() {
        // getSource is public and overridable, so a subclass override runs here before that
        // subclass's fields are initialised.
        this.source = getSource();
    }

    /**
     * Each kept node adds "sid-pid", with a comma before every index other than 0. For 2 nodes the
     * result is "s0-p0,s1-p1", and an empty or missing chain gives "".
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
            if (i != 0) {
                packRecord.append(",");
            }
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
        // For 10 nodes, only indices 0, 6, 7, 8 and 9 pass, and null nodes never pass.
        return null != ucVisitNode && (0 == index || size - index <= 4);
    }
}
