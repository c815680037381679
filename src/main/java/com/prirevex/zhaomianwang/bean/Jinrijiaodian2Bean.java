package com.prirevex.zhaomianwang.bean;

/**
 * 今日焦点（价格）：{"price":"x 名称 数值 涨跌,..."}
 */
public class Jinrijiaodian2Bean {
	private String price;

	public String getPrice() {
		return price;
	}
}
