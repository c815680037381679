/*
 * One page of quoting companies: the page number, page count, total count and a list of Result
 * entries. Only getters are declared, so values are not set through this class.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

/**
 * 报价单：分页的报价公司
 */
public class BaojiadanBean {
	private int pageNo;
	private int totalPages;
	private int totalCount;
	/**
	 * Public as well as readable through getResult.
	 */
	public List<Result> result;

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List<Result> getResult() {
		return result;
	}

	/**
	 * One company: id and contacts as strings, three int flags for the cotton types and a long
	 * register time.
	 */
	public static class Result {
		private String id;
		private String companyName;
		private String name;
		private String mobile;
		// 经营的棉花类型，0/1：长绒棉、皮辊细绒棉、锯齿细绒棉
		private int crm;
		private int pgxrm;
		private int jcxrm;
		private long registerTime;

		public String getId() {
			return id;
		}

		public String getCompanyName() {
			return companyName;
		}

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public int getCrm() {
			return crm;
		}

		public int getPgxrm() {
			return pgxrm;
		}

		public int getJcxrm() {
			return jcxrm;
		}

		public long getRegisterTime() {
			return registerTime;
		}
	}
}
