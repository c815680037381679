/*
 * Holds one page of results: paging counters plus a list of records of the inner content type. The
 * counters are independent ints set one at a time, and no method derives one from another, so
 * keeping them consistent is the job of whoever fills the bean. Each content record keeps most
 * values as Object, so their runtime type depends on what was assigned and readers must check or
 * cast. Building a content record needs an existing outer instance, because the inner class is not
 * static.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

public class XianhuoziyuanBean {

	/**
	 * All seven counters default to 0 until set. Setting pageNo to 3, for example, leaves offset,
	 * first and totalPages unchanged.
	 */
	int first;
	int limit;
	int offset;
	int pageNo;
	int pageSize;
	/**
	 * The result list is public, so it can be read or replaced without the accessors. It stays
	 * null until something assigns it, so an empty page can show up as either null or an empty
	 * list, and callers must handle both.
	 */
	public List<XianhuoziyuanContentBean> result;

	int totalCount;
	int totalPages;

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * The same list reference is returned, so any change the caller makes to it shows up in this
	 * bean.
	 */
	public List<XianhuoziyuanBean.XianhuoziyuanContentBean> getResult() {
		return result;
	}

	/**
	 * The given list itself is stored, not a copy, so the caller and the bean share it from then
	 * on.
	 */
	public void setResult(List<XianhuoziyuanBean.XianhuoziyuanContentBean> result) {
		this.result = result;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * The value is returned as it was set; it is not calculated from totalCount and pageSize.
	 */
	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	/**
	 * As a non-static inner class, each instance keeps a hidden reference to an outer
	 * XianhuoziyuanBean and must be created through one, as in outer.new
	 * XianhuoziyuanContentBean().
	 */
	public class XianhuoziyuanContentBean {
		/**
		 * Typing these fields as Object means a number or a string can sit in the same field, so
		 * code reading them must use instanceof or String.valueOf rather than assume one type.
		 */
		public Object account_fixed;
		public Object account_id;
		public Object account_name;
		public Object b_producting_area;
		public Object batch_no;
		public Object company_name;
		public Object company_produce_zh;
		/**
		 * The time is a primitive long, so it cannot be null and reads as 0 when never set, unlike
		 * the Object fields beside it.
		 */
		public long create_time;
		public Object delivery_place;
		public Object description;
		public Object id;
		public Object main_color_level_zh;
		public Object main_length_level;
		public Object main_micronaire_level;
		public Object package_num;
		public Object payment_method;
		public Object pct_avg_length_d;
		public Object pct_avg_strength;
		public Object percent_dust;
		public Object percent_wet;
		/**
		 * The price is an Object like most fields, so comparing or adding prices needs a
		 * conversion based on its actual runtime type.
		 */
		public Object price;
		public Object price_type;
		public Object producting_area;
		/**
		 * The status is a primitive int and defaults to 0 when never set, so an unset status
		 * cannot be told apart from a status that was set to 0.
		 */
		public int status;
		public Object warehouse;
		public Object weight;
		public Object weight_gross;
		public Object weight_net_package_d;
		public Object weight_public;

		public Object getAccount_fixed() {
			return account_fixed;
		}

		public void setAccount_fixed(Object account_fixed) {
			this.account_fixed = account_fixed;
		}

		public Object getAccount_id() {
			return account_id;
		}

		public void setAccount_id(Object account_id) {
			this.account_id = account_id;
		}

		public Object getAccount_name() {
			return account_name;
		}

		public void setAccount_name(Object account_name) {
			this.account_name = account_name;
		}

		public Object getB_producting_area() {
			return b_producting_area;
		}

		public void setB_producting_area(Object b_producting_area) {
			this.b_producting_area = b_producting_area;
		}

		public Object getBatch_no() {
			return batch_no;
		}

		public void setBatch_no(Object batch_no) {
			this.batch_no = batch_no;
		}

		public Object getCompany_name() {
			return company_name;
		}

		public void setCompany_name(Object company_name) {
			this.company_name = company_name;
		}

		public Object getCompany_produce_zh() {
			return company_produce_zh;
		}

		public void setCompany_produce_zh(Object company_produce_zh) {
			this.company_produce_zh = company_produce_zh;
		}

		/**
		 * The primitive value is returned directly, so there is no null to check for, only 0 when
		 * the time was never set.
		 */
		public long getCreate_time() {
			return create_time;
		}

		public void setCreate_time(long create_time) {
			this.create_time = create_time;
		}

		public Object getDelivery_place() {
			return delivery_place;
		}

		public void setDelivery_place(Object delivery_place) {
			this.delivery_place = delivery_place;
		}

		public Object getDescription() {
			return description;
		}

		public void setDescription(Object description) {
			this.description = description;
		}

		public Object getId() {
			return id;
		}

		public void setId(Object id) {
			this.id = id;
		}

		public Object getMain_color_level_zh() {
			return main_color_level_zh;
		}

		public void setMain_color_level_zh(Object main_color_level_zh) {
			this.main_color_level_zh = main_color_level_zh;
		}

		public Object getMain_length_level() {
			return main_length_level;
		}

		public void setMain_length_level(Object main_length_level) {
			this.main_length_level = main_length_level;
		}

		public Object getMain_micronaire_level() {
			return main_micronaire_level;
		}

		public void setMain_micronaire_level(Object main_micronaire_level) {
			this.main_micronaire_level = main_micronaire_level;
		}

		public Object getPackage_num() {
			return package_num;
		}

		public void setPackage_num(Object package_num) {
			this.package_num = package_num;
		}

		public Object getPayment_method() {
			return payment_method;
		}

		public void setPayment_method(Object payment_method) {
			this.payment_method = payment_method;
		}

		public Object getPct_avg_length_d() {
			return pct_avg_length_d;
		}

		public void setPct_avg_length_d(Object pct_avg_length_d) {
			this.pct_avg_length_d = pct_avg_length_d;
		}

		public Object getPct_avg_strength() {
			return pct_avg_strength;
		}

		public void setPct_avg_strength(Object pct_avg_strength) {
			this.pct_avg_strength = pct_avg_strength;
		}

		public Object getPercent_dust() {
			return percent_dust;
		}

		public void setPercent_dust(Object percent_dust) {
			this.percent_dust = percent_dust;
		}

		public Object getPercent_wet() {
			return percent_wet;
		}

		public void setPercent_wet(Object percent_wet) {
			this.percent_wet = percent_wet;
		}

		public Object getPrice() {
			return price;
		}

		public void setPrice(Object price) {
			this.price = price;
		}

		public Object getPrice_type() {
			return price_type;
		}

		public void setPrice_type(Object price_type) {
			this.price_type = price_type;
		}

		public Object getProducting_area() {
			return producting_area;
		}

		public void setProducting_area(Object producting_area) {
			this.producting_area = producting_area;
		}

		/**
		 * Callers must handle 0, since that is also what an unset status returns.
		 */
		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public Object getWarehouse() {
			return warehouse;
		}

		public void setWarehouse(Object warehouse) {
			this.warehouse = warehouse;
		}

		public Object getWeight() {
			return weight;
		}

		public void setWeight(Object weight) {
			this.weight = weight;
		}

		public Object getWeight_gross() {
			return weight_gross;
		}

		public void setWeight_gross(Object weight_gross) {
			this.weight_gross = weight_gross;
		}

		public Object getWeight_net_package_d() {
			return weight_net_package_d;
		}

		public void setWeight_net_package_d(Object weight_net_package_d) {
			this.weight_net_package_d = weight_net_package_d;
		}

		public Object getWeight_public() {
			return weight_public;
		}

		public void setWeight_public(Object weight_public) {
			this.weight_public = weight_public;
		}

		@Override
		public String toString() {
			// Lists all 29 fields in declaration order. String concatenation prints any null
			// Object field as the text "null", so printing a partly filled record does not throw.
			return "XianhuoziyuanContentBean [account_fixed=" + account_fixed + ", account_id=" + account_id
					+ ", account_name=" + account_name + ", b_producting_area=" + b_producting_area + ", batch_no="
					+ batch_no + ", company_name=" + company_name + ", company_produce_zh=" + company_produce_zh
					+ ", create_time=" + create_time + ", delivery_place=" + delivery_place + ", description="
					+ description + ", id=" + id + ", main_color_level_zh=" + main_color_level_zh
					+ ", main_length_level=" + main_length_level + ", main_micronaire_level=" + main_micronaire_level
					+ ", package_num=" + package_num + ", payment_method=" + payment_method + ", pct_avg_length_d="
					+ pct_avg_length_d + ", pct_avg_strength=" + pct_avg_strength + ", percent_dust=" + percent_dust
					+ ", percent_wet=" + percent_wet + ", price=" + price + ", price_type=" + price_type
					+ ", producting_area=" + producting_area + ", status=" + status + ", warehouse=" + warehouse
					+ ", weight=" + weight + ", weight_gross=" + weight_gross + ", weight_net_package_d="
					+ weight_net_package_d + ", weight_public=" + weight_public + "]";
		}
	}
}
