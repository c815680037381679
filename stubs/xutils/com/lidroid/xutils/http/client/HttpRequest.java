/* Stand-in for the xUtils 2 library's HttpRequest: its method names. */
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}
}
