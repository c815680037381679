/*
 * Holds one total count as a String, set through the constructor or setter and returned unparsed,
 * null included.
 */
package com.prirevex.zhaomianwang.bean;

public class PihaochaxunShuliangBean {

    String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public PihaochaxunShuliangBean(String totalCount) {
        this.totalCount = totalCount;
    }
}
