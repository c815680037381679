/*
 * Drives a forgot-password screen in two network steps. The code button posts the entered phone
 * number as JSON to the SMS endpoint. It stores the JSESSIONID cookie from the reply in a field
 * and in the shared MyCookieStore, and starts a 60-second countdown that blocks resending. The
 * submit button then posts the phone number and the typed code, sending that session ID in a
 * Cookie header along with the shared cookie store, so the server can match the code to the SMS
 * session. On a 200 reply it hands the session ID and phone number to XiugaimimaActivity and
 * closes itself.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prirevex.zhaomianwang.bean.Duanxinyanzheng;
import com.prirevex.zhaomianwang.bean.ZhuceBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.utils.MyCookieStore;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class WangjimimaActivity extends Activity {

	@ViewInject(R.id.ll_mainfragment5_wangjimimaback)
	private LinearLayout ll_mainfragment5_wangjimimaback;
	@ViewInject(R.id.et_wangjimimaactivity_yanzhegnma)
	private EditText et_wangjimimaactivity_yanzhegnma;
	@ViewInject(R.id.et_wangjimimaactivity_shoujihao)
	private EditText et_wangjimimaactivity_shoujihao;
	@ViewInject(R.id.bt_wangjimimaactivity_yanzhengma)
	private Button bt_wangjimimaactivity_yanzhengma;
	@ViewInject(R.id.bt_wangjimimaactivity_gaimima)
	private Button bt_wangjimimaactivity_gaimima;
	/**
	 * Countdown for the SMS button. duanxinData creates it during onCreate, so it already exists
	 * when onDestroy cancels it.
	 */
	TimeCount time;
	private String smsCode;
	private String mobile;
	/**
	 * Holds the JSESSIONID value from the SMS reply. It stays null until that reply arrives, or if
	 * the reply had no such cookie, and then the submit header is built from null.
	 */
	String wangjimimacookie;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangjimima);
		// 该方法统计时长的定时发送
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		//将所有的控件转换成对象
		ViewUtils.inject(this);
		//修改密码
		dataMima();
		//发送短信
		duanxinData();
		//返回
		initBack();
	}

	private void dataMima() {
		//提交短信验证码进行校验
			bt_wangjimimaactivity_gaimima.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both fields are read at click time, so what is submitted is the current
					// text. mobile is kept in a field so the success callback can pass it on.
					smsCode = et_wangjimimaactivity_yanzhegnma.getText().toString();
					mobile = et_wangjimimaactivity_shoujihao.getText().toString();
					ZhuceBean zhuceBean = new ZhuceBean();
					zhuceBean.setKaptcha("6259");
					zhuceBean.setMobile(mobile);
					zhuceBean.setSmsCode(smsCode);
					Gson gson = new Gson();
					// Holds the ZhuceBean JSON with the fixed kaptcha, the mobile number and the
					// SMS code. It is final so the failure callback can log it.
					final String json = gson.toJson(zhuceBean);
					final RequestParams params = new RequestParams();
					 HttpEntity entity = null;
					 
						try {
							entity = new StringEntity(json);
						} catch (UnsupportedEncodingException e1) {

							e1.printStackTrace();
						}
					 params.addHeader("Content-Type", "application/json");
					 params.setBodyEntity(entity);
					 // Ties this request to the server session that issued the SMS code, using the
					 // value captured in duanxinData.
					 params.setHeader("Cookie", "JSESSIONID="+wangjimimacookie);
					 // A new client is made for each click. It is final so onSuccess can read the
					 // cookies of this same client.
					 final HttpUtils httpUtils= new HttpUtils();
					 // 使用保存的cookieStore
					 httpUtils.configCookieStore(MyCookieStore.cookieStore);
					 httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.wangjimimaShangchuangURL, params, new RequestCallBack<String>() {

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								
								// Only status 200 moves on. Any other status shows the response
								// body with a prompt to request the code again.
								if (responseInfo.statusCode == 200) {
									// The cast assumes HttpUtils is backed by a DefaultHttpClient.
									// Its cookie store replaces the shared one so later requests
									// reuse this session.
									DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils.getHttpClient();
									MyCookieStore.cookieStore = httpClient.getCookieStore();
									CookieStore cs = httpClient.getCookieStore();
									List<Cookie> cookies = cs.getCookies();
									// This local shadows the field. It takes the first JSESSIONID
									// in this reply, or stays null if there is none, and that
									// value goes to the next screen.
									String wangjimimacookie=null;
									for (int i = 0; i < cookies.size(); i++) {
										final String JsessionID = cookies.get(i).getName();
										if ("JSESSIONID".equals(JsessionID)) {
											wangjimimacookie = cookies.get(i).getValue();
											break;
										}
									}
									// Passes the session and phone number forward. finish removes
									// this screen, so going back from the next screen skips it.
									Intent intent =  new Intent(WangjimimaActivity.this, XiugaimimaActivity.class);
									intent.putExtra("wangjimimacookie", wangjimimacookie);
									intent.putExtra("mobile", mobile);
									MobclickAgent.onEvent(WangjimimaActivity.this, "XiugaimimaActivity");
									startActivity(intent);
									WangjimimaActivity.this.finish();
								} else {
									// 展示服务器返回的信息
									Toast.makeText(getApplicationContext(), responseInfo.result+"请重新点击获取", Toast.LENGTH_SHORT).show();
								}
								
							}
							@Override
							public void onFailure(HttpException error, String msg) {
								// 服务器连接失败
								Toast.makeText(getApplicationContext(), "验证失败", Toast.LENGTH_SHORT).show();
								// Logs with msg as the tag and the sent JSON followed by msg as
								// the text.
								Log.e(msg, json+msg);
								
							}
						});
				}
			});
	}

	private void duanxinData() {
		// The timer runs 60000 ms in total and ticks every 1000 ms.
		time = new TimeCount(60000, 1000);
		
		bt_wangjimimaactivity_yanzhengma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//判断电话号码是否为空
				String phon = et_wangjimimaactivity_shoujihao.getText().toString();
				// Only an empty field is rejected. Any other text is sent as typed.
				if (phon.isEmpty()) {
					Toast.makeText(getApplicationContext(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
				} else {
					//发送短信验证码
					Duanxinyanzheng duanxinyanzheng = new Duanxinyanzheng(phon);

					Gson gson = new Gson();
					final String json = gson.toJson(duanxinyanzheng);
					RequestParams params = new RequestParams();
					// 设置Content-Type
					params.addHeader("Content-Type", "application/json");
					try {
						params.setBodyEntity(new StringEntity(json));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Unlike the submit request, this client has no cookie store configured, so
					// its own store supplies the cookie captured below.
					final HttpUtils httpUtils= new HttpUtils();
					httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.wangjimimaDuanxinURL, params, new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							
							DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils.getHttpClient();
							MyCookieStore.cookieStore = httpClient.getCookieStore();
							CookieStore cs = httpClient.getCookieStore();
							List<Cookie> cookies = cs.getCookies();
							 // Reset before the search so that a reply without JSESSIONID leaves
							 // null rather than an earlier session.
							 wangjimimacookie=null;
							for (int i = 0; i < cookies.size(); i++) {
								final String JsessionID = cookies.get(i).getName();
								if ("JSESSIONID".equals(JsessionID)) {
									wangjimimacookie = cookies.get(i).getValue();
									break;
								}
							}
							// The toast and the timer start run on every onSuccess, whatever the
							// status code and whether or not a session cookie was found.
							Log.e("devlog", "比较sessionid");
							Toast.makeText(getApplicationContext(), "短信发送成功", Toast.LENGTH_SHORT).show();
							//启动定时器，时间为60秒
							time.start();
						}

						// The timer is not started here, so the button stays clickable for another
						// try.
						@Override
						public void onFailure(HttpException error, String msg) {
							// 服务器连接失败
							Toast.makeText(getApplicationContext(), "号码有误或未被注册", Toast.LENGTH_SHORT).show();
							
						}
					});
				}
			}
		});
	}

	private void initBack() {
		ll_mainfragment5_wangjimimaback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back area acts the same as the system back key.
				onBackPressed();
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// 该方法统计时长的定时发送
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// 停止计时，不再更新已关闭页面的按钮
		time.cancel();
		super.onDestroy();
	}
	
	/**
	 * An inner class so it can reach the activity's code button directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			// After the full 60 s the button becomes clickable again with a retry label.
			bt_wangjimimaactivity_yanzhengma.setText("重新验证");
			bt_wangjimimaactivity_yanzhengma.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished){//计时过程显示
			//限制点击
			bt_wangjimimaactivity_yanzhengma.setClickable(false);
			// Shows whole seconds left using integer division, e.g. 59400 ms shows "59秒". The
			// button is set unclickable on every tick, so it stays disabled for the whole
			// countdown.
			bt_wangjimimaactivity_yanzhengma.setText(millisUntilFinished / 1000 + "秒");
		}

	}
}
