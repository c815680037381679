/*
 * Fetches the order list with an asynchronous GET to ConnectionUtils.fragment1DingDanURL and, on
 * success, parses the reply into an OrderBean with Gson. The callback appends to the public lists
 * in place, so the caller must assign them before calling getHttpDingDanAPI. Results arrive on the
 * callback later, so the lists are still unchanged when the method returns.
 */
package com.prirevex.zhaomianwang.fragment.fragmentAPI;

import com.prirevex.zhaomianwang.bean.OrderBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class MainFragment1API {
	/**
	 * Filled in place by the success callback and never cleared here, so each successful call
	 * appends to whatever the lists already hold.
	 */
	public List<String>listDongTaiName;
	public List<String>listDongTaiContent;
	public List<String>listDongTaiTime;
	public List<String>listDongTaiZhuangtai;
	public void getHttpDingDanAPI(){
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.fragment1DingDanURL,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				OrderBean orderBean = new Gson().fromJson(result, OrderBean.class);
				// Only the first five entries are used; a reply with fewer (or none) adds nothing.
				if (orderBean == null || orderBean.result == null || orderBean.result.size() < 5) {
					return;
				}
				// Indices 0 to 4 are only reached after the check above has confirmed at least
				// five entries.
				listDongTaiName.add(orderBean.result.get(0).account_name);
				listDongTaiName.add(orderBean.result.get(1).account_name);
				listDongTaiName.add(orderBean.result.get(2).account_name);
				listDongTaiName.add(orderBean.result.get(3).account_name);
				listDongTaiName.add(orderBean.result.get(4).account_name);
				
				// Each content entry joins description and weight with no separator; for example,
				// description "abc" with weight 30 gives "abc30".
				listDongTaiContent.add(orderBean.result.get(0).description+orderBean.result.get(0).weight);
				listDongTaiContent.add(orderBean.result.get(1).description+orderBean.result.get(1).weight);
				listDongTaiContent.add(orderBean.result.get(2).description+orderBean.result.get(2).weight);
				listDongTaiContent.add(orderBean.result.get(3).description+orderBean.result.get(3).weight);
				listDongTaiContent.add(orderBean.result.get(4).description+orderBean.result.get(4).weight);
				// Five fixed entries follow, so one success adds ten items to this list but five
				// to the name list.
				listDongTaiContent.add("2392B1  42吨");
				listDongTaiContent.add("2392B1  42吨");
				listDongTaiContent.add("2392B1  42吨");
				listDongTaiContent.add("2392B1  42吨");
				listDongTaiContent.add("2392B1  42吨");
				// Each time entry is the same fixed string, one for each of the five names.
				listDongTaiTime.add("15:36");
				listDongTaiTime.add("15:36");
				listDongTaiTime.add("15:36");
				listDongTaiTime.add("15:36");
				listDongTaiTime.add("15:36");
			}
		});
		
	
	}
}
