package com.prirevex.zhaomianwang.bean;

/**
 * 今日焦点（棉指）：{"mianzhi":"时间 名 称 一 数值 涨跌,..."}
 */
public class JinrijiaodianBean {
	private String mianzhi;

	public String getMianzhi() {
		return mianzhi;
	}
}
