/*
 * Logs a user in by posting the typed mobile number and password as JSON, then keeps the session
 * and opens the main screen. onCreate wires three controls: register and forgot-password each
 * start their own activity, and login serializes a DengluBean with Gson and sends it through an
 * xUtils HttpUtils. The success callback copies that client's cookie store into the static
 * MyCookieStore.cookieStore and saves the JSESSIONID value, the number, the response body and the
 * request JSON under LOGIN_STATUS before starting MainActivity. The back key also leads to
 * MainActivity instead of the previous screen.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.bean.DengluBean;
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

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class DengluActivity extends Activity {

	private Button bt_dengluactivity_zhuce;

	private TextView tv_dengluactivity_wangjimima;

	private EditText et_dengluactivity_zhanghao;

	private EditText et_dengluactivity_mima;

	private Button bt_dengluactivity_denglu;

	/**
	 * Set on each login click and read again later by onSuccess, so a second click before the
	 * response arrives replaces the value the callback will save.
	 */
	private String mobile;

	private String password;

	private DengluBean dengluBean;

	/**
	 * JSON request body, also stored under the "loginjson" key after a successful login.
	 */
	private String loginjson;

	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_denglu);
		// 1000 * 60 = 60,000 ms: a return to the app within a minute counts as the same Umeng
		// session.
		MobclickAgent.setSessionContinueMillis(1000 * 60);

		bt_dengluactivity_zhuce = (Button) findViewById(R.id.bt_dengluactivity_zhuce);
		bt_dengluactivity_zhuce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						ZhuCeActivity.class);
				MobclickAgent.onEvent(DengluActivity.this, "ZhuCeActivity");
				startActivity(intent);
			}
		});
		tv_dengluactivity_wangjimima = (TextView) findViewById(R.id.tv_dengluactivity_wangjimima);
		tv_dengluactivity_wangjimima.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						WangjimimaActivity.class);
				MobclickAgent
						.onEvent(DengluActivity.this, "WangjimimaActivity");
				startActivity(intent);
			}
		});
		et_dengluactivity_zhanghao = (EditText) findViewById(R.id.et_dengluactivity_zhanghao);
		et_dengluactivity_mima = (EditText) findViewById(R.id.et_dengluactivity_mima);
		bt_dengluactivity_denglu = (Button) findViewById(R.id.bt_dengluactivity_denglu);
		bt_dengluactivity_denglu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The fields are read on every click, so the latest text is sent; empty fields are
				// posted as empty strings.
				mobile = et_dengluactivity_zhanghao.getText().toString();
				password = et_dengluactivity_mima.getText().toString();

				dengluBean = new DengluBean();
				dengluBean.setMobile(mobile);
				dengluBean.setPassword(password);
				loginjson = new Gson().toJson(dengluBean);

				RequestParams params = new RequestParams();
				// Declares the body as JSON, and UTF-8 keeps non-ASCII input intact in the body
				// bytes.
				params.addHeader("Content-Type", "application/json");
				try {
					params.setBodyEntity(new StringEntity(loginjson, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Final so the callback can reach this same instance, whose HttpClient holds the
				// cookies the login response set.
				final HttpUtils httpUtils = new HttpUtils();
				httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.dengluURL,
						params, new RequestCallBack<String>() {

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {

								MobclickAgent.onProfileSignIn(mobile);

								Toast.makeText(DengluActivity.this, "登录成功",
										Toast.LENGTH_SHORT).show();
								DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils
										.getHttpClient();
								// Publishes the whole store through a static field that any class
								// can read.
								MyCookieStore.cookieStore = httpClient
										.getCookieStore();// 获取httpClient中的CookieStore
								CookieStore cs = httpClient.getCookieStore();
								List<Cookie> cookies = cs.getCookies();
								// Stays null if the response set no JSESSIONID cookie, and that
								// null is what gets written to preferences below.
								String denglucookie = null;
								for (int i = 0; i < cookies.size(); i++) {
									if ("JSESSIONID".equals(cookies.get(i)
											.getName())) {

										denglucookie = cookies.get(i).getValue();
										break;
									}
								}
								String json = responseInfo.result;
								sp = getSharedPreferences("LOGIN_STATUS",
										Context.MODE_PRIVATE);
								SharedPreferences.Editor edit = sp.edit();
								edit.putString("mobile", mobile);
								edit.putString("Login_json", json);
								edit.putString("denglucookie", denglucookie);
								edit.putString("loginjson", loginjson);
								// commit writes synchronously, so the values are on disk before
								// MainActivity starts.
								edit.commit();
								try {
									Thread.sleep(500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								Intent intent = new Intent(
										getApplicationContext(),
										MainActivity.class);
								MobclickAgent.onEvent(DengluActivity.this,
										"MainActivity");
								startActivity(intent);
								// Finishing removes the login screen from the back stack, so back
								// from the main screen does not return here.
								finish();
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								// Every failure xUtils reports gets this same credentials message;
								// the detail goes only to the log.
								Toast.makeText(DengluActivity.this,
										"用户名或密码不正确", Toast.LENGTH_SHORT).show();
								Log.e("onFailure", msg);
							}
						});
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first back press, not on auto-repeats while the key is held, and
		// returning true consumes the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent(this, MainActivity.class);
			MobclickAgent.onEvent(DengluActivity.this, "MainActivity");
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Must pair with MobclickAgent.onPause so Umeng can time each visit to this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
