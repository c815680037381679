/*
 * Maps a profile reply whose fields sit under a nested data object, so readers go through
 * getData() before reaching id, mobile or companyName.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * 登录返回的个人信息：{"data":{"id","mobile","companyName"}}
 */
public class GerenzhongxinBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String id;
		private String mobile;
		private String companyName;

		public String getId() {
			return id;
		}

		public String getMobile() {
			return mobile;
		}

		public String getCompanyName() {
			return companyName;
		}
	}
}
