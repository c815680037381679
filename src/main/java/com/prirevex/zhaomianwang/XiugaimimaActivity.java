/*
 * Sets a new password for the phone number passed in the intent extra "mobile", using the session
 * id passed in "wangjimimacookie". When the button is pressed, the two password fields are
 * compared. If they match, the values are wrapped in XiugaimimaBean, turned into JSON, and POSTed
 * with a JSESSIONID cookie header through the shared MyCookieStore cookie store. Success shows a
 * toast and closes the screen, while failure shows a toast and logs the message.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prirevex.zhaomianwang.bean.XiugaimimaBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.utils.MyCookieStore;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class XiugaimimaActivity  extends Activity {
	private String mobile;
	private String password;
	private String querenpassword;
	private String cookie;

	@ViewInject(R.id.et_xiugaimima_password)
	private EditText et_xiugaimima_password;// 新密码
	@ViewInject(R.id.et_xiugaimima_querenpassword)
	private EditText et_xiugaimima_querenpassword;// 确认密码
	@ViewInject(R.id.bt_xiugaimima_xiugaimima)
	private Button bt_xiugaimima_xiugaimima;// 修改密码
	@ViewInject(R.id.ll_xiugaimima_back)
	private LinearLayout ll_xiugaimima_back;// 返回

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiugaimima);
		ViewUtils.inject(this);//在activity中使用
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		// initPassword runs before the click listener is set, so mobile and cookie are filled in
		// before any submit can read them.
		initPassword();
		dataPassword();
		initback();
	}

	private void initback() {
		// 返回
		ll_xiugaimima_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 两次输入的密码一致时提交新密码
	 */
	private void dataPassword() {
		bt_xiugaimima_xiugaimima.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				password = et_xiugaimima_password.getText().toString();// 新密码
				querenpassword = et_xiugaimima_querenpassword.getText().toString();// 确认密码
				// 如果密码和确认密码一致
				if (password.equals(querenpassword)) {
					XiugaimimaBean bean = new XiugaimimaBean(mobile, password, querenpassword);
					String json = new Gson().toJson(bean);
					RequestParams params = new RequestParams();
					StringEntity entity = null;
					try {
						// The JSON is encoded as UTF-8 so non-ASCII characters in the password
						// survive; this matches the application/json header set next.
						entity = new StringEntity(json, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					params.addHeader("Content-Type", "application/json");
					params.setBodyEntity(entity);
					// The session id handed over by the previous screen is sent as JSESSIONID so
					// the server ties this change to that session.
					params.setHeader("Cookie", "JSESSIONID=" + cookie);
					HttpUtils httpUtils = new HttpUtils();
					// 使用xutils保存cookie
					httpUtils.configCookieStore(MyCookieStore.cookieStore);
					httpUtils.send(HttpMethod.POST, ConnectionUtils.wangjimimaShangchuanmimaURL, params,
							new RequestCallBack<String>() {
								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									Toast.makeText(XiugaimimaActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
									// The screen closes only on success; on failure it stays open
									// with the entered text so the user can try again.
									finish();
								}

								@Override
								public void onFailure(HttpException error, String msg) {
									Toast.makeText(XiugaimimaActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
									// String.valueOf makes the log line read "null" when no
									// message is given.
									Log.e("xiugaimima", String.valueOf(msg));
								}
							});
				} else {
					Toast.makeText(XiugaimimaActivity.this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void initPassword() {
		mobile = getIntent().getStringExtra("mobile");
		cookie = getIntent().getStringExtra("wangjimimacookie");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(XiugaimimaActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(XiugaimimaActivity.this);
	}

}
