/*
 * One page of a single company's quotes: the page number, page count and a list of Result entries.
 * Only getters are declared, so values are not set through this class.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

/**
 * 报价单列表：一个公司分页的报价
 */
public class BaojiadanLiebiaoBean {
	private int pageNo;
	private int totalPages;
	private List<Result> result;

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public List<Result> getResult() {
		return result;
	}

	/**
	 * One quote; weight and price are strings rather than numbers, so any arithmetic must parse
	 * them first, while createTime is a long and packageNum an int.
	 */
	public static class Result {
		/**
		 * All quote fields are private and exposed only by the matching getter below.
		 */
		private String batchNo;
		private String weight;
		private String description;
		private String productingArea;
		private String price;
		private String warehouse;
		private String deliveryPlace;
		private String priceType;
		private String paymentMethod;
		private long createTime;
		private int packageNum;

		public String getBatchNo() {
			return batchNo;
		}

		public String getWeight() {
			return weight;
		}

		public String getDescription() {
			return description;
		}

		public String getProductingArea() {
			return productingArea;
		}

		public String getPrice() {
			return price;
		}

		public String getWarehouse() {
			return warehouse;
		}

		public String getDeliveryPlace() {
			return deliveryPlace;
		}

		public String getPriceType() {
			return priceType;
		}

		public String getPaymentMethod() {
			return paymentMethod;
		}

		public long getCreateTime() {
			return createTime;
		}

		public int getPackageNum() {
			return packageNum;
		}
	}
}
