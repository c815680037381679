/*
 * Holds the mobile and password of a login request; only setters exist, so the values cannot be
 * read back through this class.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * 登录请求：{"mobile","password"}
 */
public class DengluBean {
	private String mobile;
	private String password;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
