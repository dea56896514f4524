/*
 * Wraps chainInfo, a list of ChainItemBean entries, alongside BaseBean's members. The field is
 * typed as ArrayList, so the setter accepts only that implementation.
 */
package com.it.technician.bean;

import java.util.ArrayList;

public class ChainListBean extends BaseBean {
    private ArrayList<ChainItemBean> chainInfo;

    public ArrayList<ChainItemBean> getChainInfo() {
        return chainInfo;
    }

    public void setChainInfo(ArrayList<ChainItemBean> chainInfo) {
        this.chainInfo = chainInfo;
    }
}
