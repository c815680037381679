/*
 * A form page for a consignment-selling flow collects fifteen text fields describing a batch and
 * posts them as JSON. When data is set up, it re-posts saved login JSON to refresh the session
 * cookie in the "LOGIN_STATUS" preferences. It then pre-fills the batch-number field from the host
 * activity and wires the add button. On click, the fields are copied into a bean, sent with the
 * stored JSESSIONID cookie, and on success the batch number is handed back to the host activity.
 * The login refresh is asynchronous, so a click made before it returns sends whatever cookie was
 * stored earlier.
 */
package com.prirevex.zhaomianwang.fragment.weituomaihuo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.WeituomaihuoActivity;
import com.prirevex.zhaomianwang.bean.WeituomaihuowupihaoBean;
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

/*
 * 委托卖货填写批号信息模块
 * 
 * 
 * */
public class WeituomaihuoFragment2 extends BasePagerFragment {
	/**
	 * Input fields bound in initView; each one feeds exactly one constructor argument of the bean
	 * built on click.
	 */
	private EditText et_weituo2_pihao;
	private EditText et_weituo2_yanse;
	private EditText et_weituo_changdu;
	private EditText et_weituo_hanzhalv;
	private EditText et_weituo_huichaolv;
	private EditText et_weituo_maozhong;
	private EditText et_weituo_zhiliangbiaoshi;
	private EditText et_weituo_makelongzhi;
	private EditText et_weituo_gongzhong;
	private EditText et_weituo_jingzhong;
	private EditText et_weituo_duanliebiqiangdu;
	private EditText et_weituo_changduzhengqidu;
	private EditText et_weituo_chandi;
	private EditText et_weituo_changku;
	private EditText et_weituo_jiagongchang;

	private Button bt_weituo2_tianjia;
	/**
	 * Snapshot of the form text taken at click time; batch_no is also read in onSuccess, so the
	 * activity receives the value that was actually submitted.
	 */
	String batch_no;
	String company_produce_zh;
	String description;
	String main_color_level_zh;
	String main_length_level;
	String main_micronaire_level;
	String pct_avg_length_d;
	String pct_avg_strength;
	String percent_dust;
	String percent_wet;
	String producting_area;
	String warehouse_name;
	String weight_gross;
	String weight_net_package_d;
	String weight_public;
	 
	/**
	 * Batch number obtained from the host activity, used only to pre-fill the first field.
	 */
	private String batchNo = "";
	private SharedPreferences sp;
	/**
	 * Every view lookup happens here, and initData dereferences these fields, so the base class
	 * must call this before initData.
	 */
	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.weituomaihuo_fragment2,
				null);
		et_weituo2_pihao = (EditText) view.findViewById(R.id.et_weituo2_pihao);
		et_weituo2_yanse = (EditText) view.findViewById(R.id.et_weituo2_yanse);
		et_weituo_changdu = (EditText) view
				.findViewById(R.id.et_weituo_changdu);
		et_weituo_hanzhalv = (EditText) view
				.findViewById(R.id.et_weituo_hanzhalv);
		et_weituo_huichaolv = (EditText) view
				.findViewById(R.id.et_weituo_huichaolv);
		et_weituo_maozhong = (EditText) view
				.findViewById(R.id.et_weituo_maozhong);
		et_weituo_zhiliangbiaoshi = (EditText) view
				.findViewById(R.id.et_weituo_zhiliangbiaoshi);
		et_weituo_makelongzhi = (EditText) view
				.findViewById(R.id.et_weituo_makelongzhi);
		et_weituo_gongzhong = (EditText) view
				.findViewById(R.id.et_weituo_gongzhong);
		et_weituo_jingzhong = (EditText) view
				.findViewById(R.id.et_weituo_jingzhong);
		et_weituo_duanliebiqiangdu = (EditText) view
				.findViewById(R.id.et_weituo_duanliebiqiangdu);
		et_weituo_changduzhengqidu = (EditText) view
				.findViewById(R.id.et_weituo_changduzhengqidu);
		et_weituo_chandi = (EditText) view.findViewById(R.id.et_weituo_chandi);
		et_weituo_changku = (EditText) view
				.findViewById(R.id.et_weituo_changku);
		et_weituo_jiagongchang = (EditText) view
				.findViewById(R.id.et_weituo_jiagongchang);

		bt_weituo2_tianjia = (Button) view
				.findViewById(R.id.bt_weituo2_tianjia);

		return view;
	}
	/**
	 * judgeLogin only starts a request and returns, so pre-filling and listener setup run without
	 * waiting for the login reply.
	 */
	@Override
	public void initData() {
		judgeLogin();
		// 添加批号
		tianjiapihao();
		tianjia();
	}
	private void tianjia() {
		bt_weituo2_tianjia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no network the host activity reports false, and only a toast is shown; no
				// request is built.
				if(((WeituomaihuoActivity) activity).getNetWorkStatus() == true){
					batch_no = et_weituo2_pihao.getText().toString();
					company_produce_zh = et_weituo_jiagongchang.getText().toString();
					description = et_weituo_zhiliangbiaoshi.getText().toString();
					main_color_level_zh = et_weituo2_yanse.getText().toString();
					main_length_level = et_weituo_changdu.getText().toString();
					main_micronaire_level = et_weituo_makelongzhi.getText().toString();
					pct_avg_length_d = et_weituo_changduzhengqidu.getText().toString();
					pct_avg_strength = et_weituo_duanliebiqiangdu.getText().toString();
					percent_dust = et_weituo_hanzhalv.getText().toString();
					percent_wet = et_weituo_huichaolv.getText().toString();
					producting_area = et_weituo_chandi.getText().toString();
					warehouse_name = et_weituo_changku.getText().toString(); 
					weight_gross = et_weituo_maozhong.getText().toString();
					weight_net_package_d = et_weituo_jingzhong.getText().toString();
					weight_public = et_weituo_gongzhong.getText().toString();
					// Arguments are positional, so their order must match the bean constructor's
					// parameter order; an untouched field contributes an empty string, not null.
					WeituomaihuowupihaoBean bean = new WeituomaihuowupihaoBean(batch_no,company_produce_zh,description,main_color_level_zh,main_length_level,main_micronaire_level,pct_avg_length_d,pct_avg_strength,percent_dust,percent_wet,producting_area,warehouse_name,weight_gross,weight_net_package_d,weight_public);
					Gson g = new Gson();
					String json = g.toJson(bean);
					Log.e("weituo2", json);
					// The cookie is read from preferences at each click, so a value written later
					// by judgeLogin's callback is picked up by the next click.
					SharedPreferences sp = activity.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
					String denglucookie = sp.getString("denglucookie", "无法获取数据");
					RequestParams params = new RequestParams();
					HttpEntity entity = null;
					try {
						// The JSON is encoded as UTF-8 to match the charset declared in the
						// Content-Type header below.
						entity = new StringEntity(json, "UTF-8");
					} catch (UnsupportedEncodingException e2) {
						e2.printStackTrace();
					} 
					params.addHeader("Content-Type", "application/json;charset=UTF-8");
					params.setBodyEntity(entity);
					// The session is passed by building the Cookie header by hand from the stored
					// JSESSIONID value, not through an HTTP client cookie store.
					params.setHeader("Cookie", "JSESSIONID=" + denglucookie);
					HttpUtils httpUtils = new HttpUtils();
					httpUtils.send(HttpRequest.HttpMethod.POST,
							ConnectionUtils.WeituomaihuowupihaoURL, params, new RequestCallBack<String>() {
								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									// Success is decided by the transport alone; the response body
									// is not inspected.
									Toast.makeText(activity, "添加批号成功", Toast.LENGTH_SHORT).show();
									((WeituomaihuoActivity) activity).tiaozhuan2();
									((WeituomaihuoActivity) activity).setPihao(batch_no);
									((WeituomaihuoActivity) activity).tiaozhuan2();
								}
								@Override
								public void onFailure(HttpException error,
										String msg) {
									// Every failure path shows the same input-format message,
									// whatever the cause; the detail goes only to the log.
									Toast.makeText(activity, "输入格式有误，请重新输入", Toast.LENGTH_SHORT).show();
									Log.e("weituomaihuo", msg);
								}
							});
				}else{
					Toast.makeText(activity, "当前网络未连接无法添加，请检查网络", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * Pulls the batch number the host activity currently holds so that returning to this page
	 * shows it in the first field.
	 */
	private void tianjiapihao() {
		batchNo = ((WeituomaihuoActivity) activity).getPihao();
		if (batchNo != "") {
			et_weituo2_pihao.setText(batchNo);
		}
	}
	/**
	 * Ends the analytics page session opened in onResume under the same page name; the two names
	 * must stay identical.
	 */
	@Override
	public void onPause() { 
		super.onPause();
		MobclickAgent.onPageEnd("weituomaihuofragment2");
		MobclickAgent.onPause(activity);
	}
	@Override
	public void onResume() { 
		super.onResume();
		MobclickAgent.onPageStart("weituomaihuofragment2");
		MobclickAgent.onResume(activity);
	}
	/**
	 * Replays the login request saved in preferences to obtain a fresh session, then stores the
	 * new cookie and response for later requests.
	 */
	private void judgeLogin() {
		sp = activity.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		final String loginjson = sp.getString("loginjson", "");
		final String mobile = sp.getString("mobile", "");
		// 去服务器验证用户名密码是否正确
		if (loginjson != "") {
			RequestParams params = new RequestParams();
			params.addHeader("Content-Type", "application/json");
			try {
				params.setBodyEntity(new StringEntity(loginjson, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Declared final so the callback can reach this instance's HTTP client and read the
			// cookies it received.
			final HttpUtils httpUtils = new HttpUtils();
			httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.dengluURL, params,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							MobclickAgent.onProfileSignIn(mobile);
							// 获取cookie
							DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils
									.getHttpClient();
							// Publishes the whole cookie store through a shared static, so other
							// code can reuse this session.
							MyCookieStore.cookieStore = httpClient.getCookieStore();
							CookieStore cs = httpClient.getCookieStore();
							List<Cookie> cookies = cs.getCookies();
							String denglucookie = null;
							// Scans for the first cookie named JSESSIONID; if the server sets
							// none, denglucookie stays null and null is what gets stored.
							for (int i = 0; i < cookies.size(); i++) {
								if ("JSESSIONID".equals(cookies.get(i).getName())) {
									denglucookie = cookies.get(i).getValue();
									break;
								}
							}
							// 将登录后的数据保存
							String json = responseInfo.result;
							sp = activity.getSharedPreferences("LOGIN_STATUS",
									Context.MODE_PRIVATE);
							SharedPreferences.Editor edit = sp.edit();
							// The server's reply goes under "Login_json", a key separate from
							// "loginjson", which holds the request body that is replayed.
							edit.putString("Login_json", json);
							edit.putString("denglucookie", denglucookie);
							edit.putString("loginjson", loginjson);
							// commit writes synchronously, so the cookie is in preferences before
							// the callback returns.
							edit.commit();
	
						}
						@Override
						public void onFailure(HttpException error, String msg) {
							// On failure only a toast appears; any previously stored cookie and
							// login data are left unchanged.
							Toast.makeText(activity, "获取登录信息失败请检查网络", Toast.LENGTH_SHORT)
									.show();
						}
					});
		}
	}

}
