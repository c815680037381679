/*
 * Shows one purchase listing received through Intent extras and lets the user post a supply offer
 * against it. onCreate binds the views, keeps the purchaseId extra in a field and wires the back
 * and publish buttons. fabu later combines that id with the typed message and the JSESSIONID value
 * kept in the LOGIN_STATUS preferences, and posts them asynchronously through xUtils HttpUtils.
 * The screen closes only when the request reports success.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * 采购信息详情：显示所选采购信息，填写供货说明后带登录cookie发布供货
 */
public class CaigouxinxiActivity extends Activity {

	private LinearLayout ll_caigouxinxiactivity_back;
	private TextView tv_caigouxinxiactivity_jibenxinxi;
	private TextView tv_caigouxinxiactivity_chandi;
	private TextView tv_caigouxinxiactivity_dunshu;
	private TextView tv_caigouxinxiactivity_jiage;
	private EditText et_caigouxinxiactivity_message;
	private Button bt_caigouxinxiactivity_fabu;
	/**
	 * Read once in onCreate and sent unchanged by fabu; it is null when the caller did not supply
	 * the extra.
	 */
	private String purchaseId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caigouxinxi);
		ll_caigouxinxiactivity_back = (LinearLayout) findViewById(R.id.ll_caigouxinxiactivity_back);
		tv_caigouxinxiactivity_jibenxinxi = (TextView) findViewById(R.id.tv_caigouxinxiactivity_jibenxinxi);
		tv_caigouxinxiactivity_chandi = (TextView) findViewById(R.id.tv_caigouxinxiactivity_chandi);
		tv_caigouxinxiactivity_dunshu = (TextView) findViewById(R.id.tv_caigouxinxiactivity_dunshu);
		tv_caigouxinxiactivity_jiage = (TextView) findViewById(R.id.tv_caigouxinxiactivity_jiage);
		et_caigouxinxiactivity_message = (EditText) findViewById(R.id.et_caigouxinxiactivity_message);
		bt_caigouxinxiactivity_fabu = (Button) findViewById(R.id.bt_caigouxinxiactivity_fabu);

		Intent intent = getIntent();
		purchaseId = intent.getStringExtra("purchaseId");
		// Each label is a fixed caption plus its extra; an absent extra is appended as the text
		// "null" by Java string concatenation.
		tv_caigouxinxiactivity_jibenxinxi.setText("基本信息：" + intent.getStringExtra("jibenxinxi"));
		tv_caigouxinxiactivity_chandi.setText("产地：" + intent.getStringExtra("chandi"));
		tv_caigouxinxiactivity_dunshu.setText("吨数：" + intent.getStringExtra("dunshu"));
		tv_caigouxinxiactivity_jiage.setText("价格：" + intent.getStringExtra("jiage"));

		ll_caigouxinxiactivity_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back simply closes this screen; nothing typed is kept.
				finish();
			}
		});
		bt_caigouxinxiactivity_fabu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fabu();
			}
		});
	}

	// 发布供货：采购信息id和供货说明
	private void fabu() {
		// LinkedHashMap keeps put order, so Gson writes the body as
		// {"purchaseId":"...","message":"..."} with purchaseId first.
		Map<String, String> gonghuo = new LinkedHashMap<String, String>();
		gonghuo.put("purchaseId", purchaseId);
		gonghuo.put("message", et_caigouxinxiactivity_message.getText().toString());
		String json = new Gson().toJson(gonghuo);
		SharedPreferences sp = getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		// Session id saved under the key denglucookie; the empty default is used when nothing has
		// been stored.
		String denglucookie = sp.getString("denglucookie", "");
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json;charset=UTF-8");
		try {
			// UTF-8 is passed explicitly so Chinese text in the message matches the charset
			// declared in the Content-Type header; the checked exception must be caught even
			// though every Java runtime supports UTF-8.
			params.setBodyEntity(new StringEntity(json, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The session travels as a hand-built Cookie header rather than through a cookie store, in
		// the form JSESSIONID=<stored value>.
		params.setHeader("Cookie", "JSESSIONID=" + denglucookie);
		// send returns at once; the result arrives later through one of the two callbacks below.
		new HttpUtils().send(HttpRequest.HttpMethod.POST, ConnectionUtils.FabugonghuoURL, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Toast.makeText(CaigouxinxiActivity.this, "供货信息已发布", Toast.LENGTH_SHORT).show();
						// Closing on success returns the user to the previous screen, while a
						// failure keeps the screen open with the typed message intact for another
						// try.
						finish();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(CaigouxinxiActivity.this, "发布失败，请检查后重新发布", Toast.LENGTH_SHORT).show();
						// The failure text goes to the log under the tag caigouxinxi; the user
						// sees only the generic toast.
						Log.e("caigouxinxi", msg);
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause so analytics counts only the time this screen is in
		// front.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
