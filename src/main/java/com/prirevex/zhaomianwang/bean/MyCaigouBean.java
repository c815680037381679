/*
 * One page of the user's purchase orders: the page number, page count and a list of Result
 * entries. Only getters are declared, so values are not set through this class.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

/**
 * 我的采购：分页的采购单
 */
public class MyCaigouBean {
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
	 * One order; every field except status is a string, including weight, price and the quality
	 * figures, so numeric use needs parsing first.
	 */
	public static class Result {
		private String id;
		/**
		 * Field names use snake_case, and the getters keep the same spelling, such as
		 * getOrigin_message.
		 */
		private String origin_message;
		private String producting_area;
		private String description;
		private String color_level;
		private String avg_micronaire;
		private String weight;
		private String price;
		private String avg_pct_strength;
		private String agent_name;
		private String agent_fixed;
		/**
		 * status is the only int field of an order.
		 */
		private int status;

		public String getId() {
			return id;
		}

		public String getOrigin_message() {
			return origin_message;
		}

		public String getProducting_area() {
			return producting_area;
		}

		public String getDescription() {
			return description;
		}

		public String getColor_level() {
			return color_level;
		}

		public String getAvg_micronaire() {
			return avg_micronaire;
		}

		public String getWeight() {
			return weight;
		}

		public String getPrice() {
			return price;
		}

		public String getAvg_pct_strength() {
			return avg_pct_strength;
		}

		public String getAgent_name() {
			return agent_name;
		}

		public String getAgent_fixed() {
			return agent_fixed;
		}

		public int getStatus() {
			return status;
		}
	}
}
