/*
 * Holds the number that ZhuCeActivity serializes with Gson as the body of its code request.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * 发送短信验证码请求：{"mobile"}
 */
public class Duanxinyanzheng {
	private String mobile;

	public Duanxinyanzheng(String mobile) {
		this.mobile = mobile;
	}
}
