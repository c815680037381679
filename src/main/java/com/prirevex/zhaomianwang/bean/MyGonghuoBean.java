/*
 * Holds one page of the user's supply orders: the page number, the page count and the orders on
 * that page as Result items with getters only. No setter or constructor fills the fields, so until
 * they are bound the list is null and both ints are 0.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

/**
 * 我的供货：分页的供货单
 */
public class MyGonghuoBean {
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

	public static class Result {
		private String id;
		private String origin_purchase_message;
		private String message;
		private String agent_name;
		private String agent_fixed;
		private int status;

		public String getId() {
			return id;
		}

		public String getOrigin_purchase_message() {
			return origin_purchase_message;
		}

		public String getMessage() {
			return message;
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
