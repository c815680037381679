/* Stand-in for the xUtils 2 library's HttpException. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private int exceptionCode;

	public HttpException(String message) {
		super(message);
	}

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	/** The reply's status code; 0 when no reply came. */
	public int getExceptionCode() {
		return exceptionCode;
	}
}
