/*
 * Carries a mobile number with a new password and its repeated confirmation; only the constructor
 * sets them, and nothing here reads them back.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * 设置新密码请求：{"mobile","password","querenpassword"}
 */
public class XiugaimimaBean {
	private String mobile;
	private String password;
	private String querenpassword;

	public XiugaimimaBean(String mobile, String password, String querenpassword) {
		this.mobile = mobile;
		this.password = password;
		this.querenpassword = querenpassword;
	}
}
