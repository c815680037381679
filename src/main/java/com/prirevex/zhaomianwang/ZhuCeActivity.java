/*
 * Registers a phone number in two requests that run in one server session. Tapping the code button
 * posts the number; on success the client's cookie store is kept in MyCookieStore and its
 * JSESSIONID value in zhucecookie. The register button then sends the number and SMS code with
 * that same store plus an explicit JSESSIONID header. On an HTTP 200 reply the session value and
 * number are handed to XiugaimimaActivity for setting the password. TimeCount locks the code
 * button for 60 seconds after each successful send.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 注册：手机号收短信验证码，验证通过后到修改密码界面设置密码
 */
public class ZhuCeActivity extends Activity {

	@ViewInject(R.id.ll_zhuce_back)
	private LinearLayout ll_zhuce_back;
	@ViewInject(R.id.et_zhuceactivity_shoujihao)
	private EditText et_zhuceactivity_shoujihao;
	@ViewInject(R.id.et_zhuceactivity_yanzhengma)
	private EditText et_zhuceactivity_yanzhengma;
	@ViewInject(R.id.bt_zhuceactivity_yanzhengma)
	private Button bt_zhuceactivity_yanzhengma;
	@ViewInject(R.id.bt_zhuceactivity_zhuce)
	private Button bt_zhuceactivity_zhuce;
	/**
	 * Created once in duanxinData and started after each successful code send.
	 */
	TimeCount time;
	private String mobile;
	/**
	 * Null until a code send succeeds with a JSESSIONID cookie; reset to null at each successful
	 * send before the cookies are searched.
	 */
	String zhucecookie;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuce);
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		ViewUtils.inject(this);
		//发送短信
		duanxinData();
		//注册
		zhuceData();
		//返回
		ll_zhuce_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void duanxinData() {
		// 60000 ms in total with 1000 ms ticks gives the countdown label from 59 down on the
		// button.
		time = new TimeCount(60000, 1000);
		bt_zhuceactivity_yanzhengma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phon = et_zhuceactivity_shoujihao.getText().toString();
				// Only emptiness is checked here; the format of the number is not validated before
				// sending.
				if (phon.isEmpty()) {
					Toast.makeText(getApplicationContext(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				//发送短信验证码
				String json = new Gson().toJson(new Duanxinyanzheng(phon));
				RequestParams params = new RequestParams();
				// No charset is given, so StringEntity(String) uses its default ISO-8859-1 content
				// charset; the body holds only the number.
				params.addHeader("Content-Type", "application/json");
				try {
					params.setBodyEntity(new StringEntity(json));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// final so the callback can read the cookies of this same client after the reply.
				final HttpUtils httpUtils = new HttpUtils();
				httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.zhuceduanxinURL, params, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 保存会话，注册请求沿用这个会话
						DefaultHttpClient httpClient = (DefaultHttpClient) httpUtils.getHttpClient();
						// Stored statically so the register request, made with a different
						// HttpUtils, reuses the same store.
						MyCookieStore.cookieStore = httpClient.getCookieStore();
						List<Cookie> cookies = httpClient.getCookieStore().getCookies();
						zhucecookie = null;
						// Takes the first cookie named JSESSIONID and stops; if there is none,
						// zhucecookie stays null.
						for (int i = 0; i < cookies.size(); i++) {
							if ("JSESSIONID".equals(cookies.get(i).getName())) {
								zhucecookie = cookies.get(i).getValue();
								break;
							}
						}
						Toast.makeText(getApplicationContext(), "短信发送成功", Toast.LENGTH_SHORT).show();
						// The countdown starts only after a successful send, so a failed request
						// leaves the button clickable.
						time.start();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "号码有误或已被注册", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	private void zhuceData() {
		bt_zhuceactivity_zhuce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Kept in a field because the success callback puts it into the next Intent.
				mobile = et_zhuceactivity_shoujihao.getText().toString();
				ZhuceBean zhuceBean = new ZhuceBean();
				zhuceBean.setMobile(mobile);
				zhuceBean.setSmsCode(et_zhuceactivity_yanzhengma.getText().toString());
				String json = new Gson().toJson(zhuceBean);
				RequestParams params = new RequestParams();
				params.addHeader("Content-Type", "application/json");
				try {
					params.setBodyEntity(new StringEntity(json));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// If no code was sent first, zhucecookie is null and the header reads
				// JSESSIONID=null.
				params.setHeader("Cookie", "JSESSIONID=" + zhucecookie);
				HttpUtils httpUtils = new HttpUtils();
				// Reuses the store kept by the code send so this request runs in that session.
				httpUtils.configCookieStore(MyCookieStore.cookieStore);
				httpUtils.send(HttpRequest.HttpMethod.POST, ConnectionUtils.zhuceURL, params, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Only status 200 proceeds; any other code that reaches onSuccess shows
						// the server's body followed by a prompt to request a new code.
						if (responseInfo.statusCode == 200) {
							// 到修改密码界面设置密码
							Intent intent = new Intent(ZhuCeActivity.this, XiugaimimaActivity.class);
							// Passed under the extra name wangjimimacookie so the password screen
							// can continue in the same session.
							intent.putExtra("wangjimimacookie", zhucecookie);
							intent.putExtra("mobile", mobile);
							MobclickAgent.onEvent(ZhuCeActivity.this, "XiugaimimaActivity");
							startActivity(intent);
							// Finishing here keeps back on the password screen from returning to
							// this form.
							ZhuCeActivity.this.finish();
						} else {
							Toast.makeText(getApplicationContext(), responseInfo.result + "请重新点击获取", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "验证失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * An inner class so the timer can reach the code button directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends the label changes and taps are accepted again.
			bt_zhuceactivity_yanzhengma.setText("重新验证");
			bt_zhuceactivity_yanzhengma.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// setClickable(false) on every tick keeps the button locked for the whole countdown;
			// with 59999 ms left the label shows 59秒, since integer division drops the remainder.
			bt_zhuceactivity_yanzhengma.setClickable(false);
			bt_zhuceactivity_yanzhengma.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
