/*
 * One page of purchase listings with its paging numbers and a list of CaigouxinxiContentBean
 * entries. Fields have package access and only getters, and no class here sets them.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

/**
 * 采购信息列表的一页：分页数字和采购信息
 */
public class CaigouxinxiBean {

	/**
	 * Package-private, so classes in the bean package can read these fields directly; elsewhere
	 * only the getters reach them.
	 */
	int first;
	int pageNo;
	int totalCount;
	int totalPages;
	List<CaigouxinxiContentBean> result;

	public int getFirst() {
		return first;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public List<CaigouxinxiContentBean> getResult() {
		return result;
	}

	/** 一条采购信息 */
	public static class CaigouxinxiContentBean {
		/**
		 * id is typed Object, so the caller must convert it before using it as a string or number.
		 */
		Object id;
		String description;
		/**
		 * Field names use snake_case, and the getters keep the same spelling, such as
		 * getPurchase_area.
		 */
		String purchase_area;
		String producting_area;
		/**
		 * color_level has no getter and is public, so it is read as a field.
		 */
		public String color_level;
		String avg_length;
		String avg_micronaire;
		String avg_pct_strength;
		String weight;
		String price;
		long create_time;
		int status;

		public Object getId() {
			return id;
		}

		public String getDescription() {
			return description;
		}

		public String getPurchase_area() {
			return purchase_area;
		}

		public String getProducting_area() {
			return producting_area;
		}

		public String getAvg_length() {
			return avg_length;
		}

		public String getAvg_micronaire() {
			return avg_micronaire;
		}

		public String getAvg_pct_strength() {
			return avg_pct_strength;
		}

		public String getWeight() {
			return weight;
		}

		public String getPrice() {
			return price;
		}

		public long getCreate_time() {
			return create_time;
		}

		public int getStatus() {
			return status;
		}
	}
}
