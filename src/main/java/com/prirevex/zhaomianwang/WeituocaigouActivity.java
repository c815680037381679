/*
 * Collects a cotton purchase request, batch number, quality description, price and tonnage, and
 * posts it as JSON with the stored session cookie. Fields may arrive prefilled through Intent
 * extras, and tijiao reads whatever the boxes hold at click time, so the user can change any
 * prefilled value. The activity closes only after the request reports success; on failure it stays
 * open with the input kept.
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
 * 委托采购：填写所需棉花（批号、质量标识、价格、吨数，可由调用方预先填好），带登录cookie提交
 */
public class WeituocaigouActivity extends Activity {

	private LinearLayout ll_weituocaigou_back;
	private EditText et_weituocaigou_pihao;
	private EditText et_weituocaigou_zhiliangbiaoshi;
	private EditText et_weituocaigou_jiage;
	private EditText et_weituocaigou_dunshu;
	private Button bt_weituocaigou_tijiao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weituocaigou);
		ll_weituocaigou_back = (LinearLayout) findViewById(R.id.ll_weituocaigou_back);
		et_weituocaigou_pihao = (EditText) findViewById(R.id.et_weituocaigou_pihao);
		et_weituocaigou_zhiliangbiaoshi = (EditText) findViewById(R.id.et_weituocaigou_zhiliangbiaoshi);
		et_weituocaigou_jiage = (EditText) findViewById(R.id.et_weituocaigou_jiage);
		et_weituocaigou_dunshu = (EditText) findViewById(R.id.et_weituocaigou_dunshu);
		bt_weituocaigou_tijiao = (Button) findViewById(R.id.bt_weituocaigou_tijiao);

		// 由调用方带来的内容，首页进入时为空
		Intent intent = getIntent();
		// setText with a null extra leaves the box empty, so a caller may pass any subset of the
		// four extras.
		et_weituocaigou_pihao.setText(intent.getStringExtra("pihao"));
		et_weituocaigou_zhiliangbiaoshi.setText(intent.getStringExtra("zhiliangbiaoshi"));
		et_weituocaigou_jiage.setText(intent.getStringExtra("jiage"));
		et_weituocaigou_dunshu.setText(intent.getStringExtra("dunshu"));

		ll_weituocaigou_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_weituocaigou_tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tijiao();
			}
		});
	}

	private void tijiao() {
		// Keys are the server's field names while the boxes keep their own: pihao goes out as
		// batchNo, zhiliangbiaoshi as description, jiage as price and dunshu as weight, in that
		// order thanks to LinkedHashMap.
		Map<String, String> weituo = new LinkedHashMap<String, String>();
		weituo.put("batchNo", et_weituocaigou_pihao.getText().toString());
		weituo.put("description", et_weituocaigou_zhiliangbiaoshi.getText().toString());
		// Price and weight are sent as the typed strings with no numeric parsing, so 12.5 goes out
		// as "12.5" and an empty box as "".
		weituo.put("price", et_weituocaigou_jiage.getText().toString());
		weituo.put("weight", et_weituocaigou_dunshu.getText().toString());
		String json = new Gson().toJson(weituo);
		SharedPreferences sp = getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		// Session id saved under the key denglucookie; the empty default is used when nothing has
		// been stored.
		String denglucookie = sp.getString("denglucookie", "");
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json;charset=UTF-8");
		try {
			// UTF-8 is passed explicitly so Chinese text matches the charset declared in the
			// header; the checked exception must still be caught.
			params.setBodyEntity(new StringEntity(json, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The session is sent as a hand-built Cookie header in the form JSESSIONID=<stored value>.
		params.setHeader("Cookie", "JSESSIONID=" + denglucookie);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, ConnectionUtils.WeituocaigouURL, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Toast.makeText(WeituocaigouActivity.this, "委托采购已提交", Toast.LENGTH_SHORT).show();
						// Closing on success returns the user to wherever this screen was opened
						// from.
						finish();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(WeituocaigouActivity.this, "提交失败，请检查后重新提交", Toast.LENGTH_SHORT).show();
						// The failure text goes to the log under the tag weituocaigou; the user
						// sees only the generic toast.
						Log.e("weituocaigou", msg);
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
