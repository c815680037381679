/*
 * Collects a consignment sale form and posts it as JSON to the server under the session cookie
 * saved at login. When the page opens, initData re-sends the stored login body to refresh that
 * cookie. If the activity already holds a batch number, the form is prefilled with it and its
 * weight and warehouse are fetched. The check button queries the same endpoint: a found batch
 * fills weight and warehouse, and an HTTP error hands the number back to the activity. The submit
 * button reads every field and the price-type radio group, builds the request and closes the
 * activity on success. All login state is shared through the "LOGIN_STATUS" preferences.
 */
package com.prirevex.zhaomianwang.fragment.weituomaihuo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.WeituomaihuoActivity;
import com.prirevex.zhaomianwang.bean.WeituomaihuojianceBean;
import com.prirevex.zhaomianwang.bean.XianhuoziyuanTijiaoBaojiadanBean;
import com.prirevex.zhaomianwang.fragment.BasePagerFragment;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.utils.MyCookieStore;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class WeituomaihuoFragment1 extends BasePagerFragment {

	private EditText et_weituomaihuo1_pihao;
	private EditText et_weituomaihuo1_shuliang;
	private EditText et_weituomaihuo1_changku;
	private EditText et_weituo_jianshu;
	private EditText et_weituomaihuo1_jiage;
	private EditText et_weituo1_zhongliangfangshi;
	private EditText et_weituo1_jiaoyidi;
	private Button bt_weituomaihuo1_jiance;
	private Button bt_weituo1_tijiao;
	private RadioGroup rg_weituo1_jiageleixing;
	/**
	 * These strings are overwritten from the EditTexts on each submit click and passed straight to
	 * the bean constructor. They hold no state between clicks.
	 */
	String batchNo;//批号
	String warehouse; //仓库
	String weight; //重量
	String priceType;  //价格类型
	String paymentMethod; //重量方式
	String deliveryPlace;  //交易地
	String packageNum; //件数
	String price;
	/**
	 * Assigned in judgeLogin and reassigned inside its success callback. The submit handler uses
	 * its own local preferences instance.
	 */
	private SharedPreferences sp;

	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.weituomaihuo_fragment1, null);
		bt_weituomaihuo1_jiance = (Button) view.findViewById(R.id.bt_weituomaihuo1_jiance);
		et_weituomaihuo1_pihao = (EditText) view.findViewById(R.id.et_weituomaihuo1_pihao);
		et_weituomaihuo1_shuliang = (EditText) view.findViewById(R.id.et_weituomaihuo1_shuliang);
		et_weituomaihuo1_changku = (EditText) view.findViewById(R.id.et_weituomaihuo1_changku);
		et_weituo_jianshu = (EditText) view.findViewById(R.id.et_weituo_jianshu);
		et_weituomaihuo1_jiage = (EditText) view.findViewById(R.id.et_weituomaihuo1_jiage);
		et_weituo1_zhongliangfangshi = (EditText) view.findViewById(R.id.et_weituo1_zhongliangfangshi);
		et_weituo1_jiaoyidi = (EditText) view.findViewById(R.id.et_weituo1_jiaoyidi);
		rg_weituo1_jiageleixing = (RadioGroup) view.findViewById(R.id.rg_weituo1_jiageleixing);
		bt_weituo1_tijiao = (Button) view.findViewById(R.id.bt_weituo1_tijiao);
		return view;
	}

	@Override
	public void initData() {
		// The four calls only start requests or register listeners. The login refresh runs
		// asynchronously, so a submit reads whichever cookie value was last committed to
		// preferences.
		judgeLogin();
		tianjiapihao();
		initJiancepihao();
		dataTijiao();
	}

	private void dataTijiao() {
		bt_weituo1_tijiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The connectivity flag comes from the activity. When it is false, nothing is read
				// or sent and a toast is shown.
				if(((WeituomaihuoActivity)activity).getNetWorkStatus()){
					batchNo = et_weituomaihuo1_pihao.getText().toString();
					deliveryPlace = et_weituo1_jiaoyidi.getText().toString();
					packageNum = et_weituo_jianshu.getText().toString();
					//重量方式
					paymentMethod = et_weituo1_zhongliangfangshi.getText().toString();
					//价格
					price = et_weituomaihuo1_jiage.getText().toString();
					//仓库
					warehouse = et_weituomaihuo1_changku.getText().toString();
					//重量
					weight = et_weituomaihuo1_shuliang.getText().toString();
					//价格类型
					priceType = "提货价";
					// This listener is registered on the click itself, so it only affects
					// priceType on later selection changes. The value sent with this click comes
					// from the checked-id lookup below.
					rg_weituo1_jiageleixing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
							switch (checkedId) {
							case R.id.rb_weituo1_tihuojia:
								priceType = "提货价";
								break;
							case R.id.rb_weituo1_chebanjia:
								priceType = "车版价";
								break;
							case R.id.rb_weituo1_songdaojia:
								priceType = "送到价";
								break;
							}
						}
					});
					//以当前选中的价格类型为准
					int checkedPriceType = rg_weituo1_jiageleixing.getCheckedRadioButtonId();
					// A checked id that matches neither of these buttons leaves the default 提货价
					// set above. For example, no selection (-1) or the 提货价 button both send 提货价.
					if (checkedPriceType == R.id.rb_weituo1_chebanjia) {
						priceType = "车版价";
					} else if (checkedPriceType == R.id.rb_weituo1_songdaojia) {
						priceType = "送到价";
					}
					// All eight values are sent as raw strings with no validation. Empty fields
					// are sent as empty strings, and any rejection is left to the server.
					XianhuoziyuanTijiaoBaojiadanBean xianhuoziyuanTijiaoBaojiadanBean = new XianhuoziyuanTijiaoBaojiadanBean(batchNo, deliveryPlace, packageNum, paymentMethod, price, priceType, warehouse, weight);
					String json = new Gson().toJson(xianhuoziyuanTijiaoBaojiadanBean);
					SharedPreferences sp = activity.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
					// If login never stored a cookie, the default string 无法获取数据 is used as the
					// session value in the Cookie header.
					String denglucookie = sp.getString("denglucookie", "无法获取数据");
					RequestParams params = new RequestParams();
					HttpEntity bodyEntity = null;
					try {
						// If the encoding step threw, bodyEntity stays null and is still set on
						// the params.
						bodyEntity = new StringEntity(json,"UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					params.addHeader("Content-Type", "application/json;charset=UTF-8");
					params.setBodyEntity(bodyEntity);
					// The session is passed as an explicit Cookie header because this new
					// HttpUtils does not share the cookie store that the login request filled.
					params.setHeader("Cookie", "JSESSIONID="+denglucookie);
					HttpUtils httpUtils = new HttpUtils();
					Log.e("weituomaihuoJson", json);
					httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.WeituomaihuoyoupihaoURL, params, new RequestCallBack<String>(){

						@Override
						public void onFailure(HttpException error, String msg) {
							Toast.makeText(activity, "输入格式有误，添加失败", Toast.LENGTH_SHORT).show();
							Log.e("Weituomaihuo1", msg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
							Log.e("Weituomaihuo2", responseInfo.result);
							// Success means the server returned a non-error status. The response
							// body is only logged, and the activity is closed right after the
							// toast.
							activity.finish();
						}
					});
				}else {
					Toast.makeText(activity, "当前网络未连接无法提交，请检查网络", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void tianjiapihao() {
		String pihao = ((WeituomaihuoActivity)activity).getPihao();
		// A null batch number from the activity skips both the prefill and the fetch. A non-null
		// one fills the batch field, then asynchronously replaces weight and warehouse with the
		// server values.
		if(pihao != null){
			et_weituomaihuo1_pihao.setText(pihao);
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setWeituomaihuojianceURL(pihao), new RequestCallBack<String>() {
				// Failures here are silent, and the form keeps whatever the user has typed.
				@Override
				public void onFailure(HttpException error, String msg) {
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json = responseInfo.result;
					WeituomaihuojianceBean weituomaihuojianceBean = new Gson().fromJson(json, WeituomaihuojianceBean.class);
					String warehouseName = weituomaihuojianceBean.getWarehouseName();
					String weightPublic = weituomaihuojianceBean.getWeightPublic();
					et_weituomaihuo1_shuliang.setText(weightPublic);
					et_weituomaihuo1_changku.setText(warehouseName);
				}
			});
		}
	}

	private void initJiancepihao(){
		bt_weituomaihuo1_jiance.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(((WeituomaihuoActivity)activity).getNetWorkStatus()){
					// The field text is copied to a final local so that onFailure can pass the
					// exact number that was checked, even if the field is edited while the request
					// is in flight.
					final String batchNo = et_weituomaihuo1_pihao.getText().toString();
					HttpUtils httpUtils = new HttpUtils();
					httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setWeituomaihuojianceURL(batchNo), new RequestCallBack<String>() {
						// A reply with an error status means "not registered": the number is
						// stored in the activity and tiaozhuan() is called. No reply at all is a
						// network fault and says so.
						@Override
						public void onFailure(HttpException error, String msg) {
							if (error.getExceptionCode() == 0) {
								Toast.makeText(activity, "当前网络未连接无法检查，请检查网络", Toast.LENGTH_SHORT).show();
								return;
							}
							Toast.makeText(activity, "该批号没有被注册", Toast.LENGTH_SHORT).show();
							((WeituomaihuoActivity)activity).setPihao(batchNo);
							((WeituomaihuoActivity)activity).tiaozhuan();
						}
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							// The JSON is mapped onto the same bean as the prefill path, and only
							// the public weight and the warehouse name are shown.
							WeituomaihuojianceBean weituomaihuojianceBean = new Gson().fromJson(json, WeituomaihuojianceBean.class);
							String warehouseName = weituomaihuojianceBean.getWarehouseName();
							String weightPublic = weituomaihuojianceBean.getWeightPublic();
							et_weituomaihuo1_shuliang.setText(weightPublic);
							et_weituomaihuo1_changku.setText(warehouseName);
							Toast.makeText(activity, "改批号已被注册，请添加详细内容", Toast.LENGTH_SHORT).show();
							Log.e("pihao", json);
						}
					});
				}else {
					Toast.makeText(activity, "当前网络未连接无法检查，请检查网络", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	@Override
	public void onPause() {
		super.onPause();
		// Page end and pause are reported under the same page name as in onResume, so the two must
		// stay paired and named alike.
		MobclickAgent.onPageEnd("weituomaihuofragment1");  
		MobclickAgent.onPause(activity);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("weituomaihuofragment1");  
		MobclickAgent.onResume(activity);
	}
	private void judgeLogin() {
		sp = activity.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		// loginjson is the request body saved at a previous login. An empty or missing value means
		// no re-login is attempted.
		final String loginjson = sp.getString("loginjson", "");
		final String mobile = sp.getString("mobile", "");
		// The stored body is posted again as-is to the login URL to obtain a fresh session.
		if (!"".equals(loginjson)) {
			RequestParams params = new RequestParams();
			params.addHeader("Content-Type", "application/json");
			try {
				params.setBodyEntity(new StringEntity(loginjson, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			final HttpUtils httpUtils = new HttpUtils();
			httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.dengluURL, params, new RequestCallBack<String>() {
				
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(activity, "获取登录信息失败请检查网络", Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					MobclickAgent.onProfileSignIn(mobile);// 手机
					//保存cookie
					//为全局cookie赋值
					DefaultHttpClient httpClient = (DefaultHttpClient)httpUtils.getHttpClient();
					MyCookieStore.cookieStore = httpClient.getCookieStore();
					//获取登录cookie
					CookieStore cs = httpClient.getCookieStore();
					List<Cookie> cookies = cs.getCookies();
					String denglucookie = null;
					// Only the first cookie named JSESSIONID is taken. If none exists,
					// denglucookie stays null and null is stored.
					for (int i = 0; i < cookies.size(); i++) {
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							denglucookie = cookies.get(i).getValue();
							break;
						}
					}
					String json = responseInfo.result;
					sp = activity.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = sp.edit();
					edit.putString("Login_json", json);
					// The response, the session value and the same login body are committed
					// together, so the next launch can repeat this refresh.
					edit.putString("denglucookie", denglucookie);
					edit.putString("loginjson", loginjson);
					edit.commit();
				}
			});
		}
		
	}

}
