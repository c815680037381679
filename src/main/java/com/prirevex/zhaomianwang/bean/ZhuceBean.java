/*
 * Collects the captcha, mobile number and SMS code for a verification request through three
 * setters; any field left unset stays null.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * 短信验证码校验请求：{"kaptcha","mobile","smsCode"}
 */
public class ZhuceBean {
	private String kaptcha;
	private String mobile;
	private String smsCode;

	public void setKaptcha(String kaptcha) {
		this.kaptcha = kaptcha;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}
}
