/*
 * Carries one spot-stock quote for a consignment sale as eight text values, all set once by the
 * constructor.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * 委托卖货提交的现货报价单，字段名即JSON的键
 */
public class XianhuoziyuanTijiaoBaojiadanBean {
	/**
	 * Numbers such as price, weight and package count are kept as strings, exactly as the caller
	 * passed them; the fields are package-private and have no getters.
	 */
	String batchNo, deliveryPlace, packageNum, paymentMethod, price, priceType, warehouse, weight;

	public XianhuoziyuanTijiaoBaojiadanBean(String batchNo, String deliveryPlace, String packageNum,
			String paymentMethod, String price, String priceType, String warehouse, String weight) {
		this.batchNo = batchNo;
		this.deliveryPlace = deliveryPlace;
		this.packageNum = packageNum;
		this.paymentMethod = paymentMethod;
		this.price = price;
		this.priceType = priceType;
		this.warehouse = warehouse;
		this.weight = weight;
	}
}
