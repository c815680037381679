/*
 * On creation, posts a fixed comma-separated list of IDs as JSON to the quotation comparison
 * endpoint and puts the raw response text into an EditText. Pihaoduibi is the request body; Gson
 * writes its single ids field, so the body is {"ids":"…"}. There is no user input: the request
 * runs once each time the activity is created.
 */
package com.prirevex.zhaomianwang;

import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class DuibipihaoActivity extends Activity {

	private EditText et_duibipihao;

	/**
	 * Gson skips the synthetic outer-instance reference of this inner class and writes only ids.
	 */
	class Pihaoduibi {
		String ids;

		public String getIds() {
			return ids;
		}

		public void setIds(String ids) {
			this.ids = ids;
		}

		public Pihaoduibi(String ids) {
			this.ids = ids;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duibipihao);
		et_duibipihao = (EditText) findViewById(R.id.et_duibipihao);
		// The IDs are joined into one string, not sent as a JSON array.
		String pihao = "65595141266,65224151041,65224151040";
		Pihaoduibi pihaoduibi = new Pihaoduibi(pihao);
		String json = new Gson().toJson(pihaoduibi);
		RequestParams params = new RequestParams();
		StringEntity entity = null;
		try {
			// No charset is given, so HttpCore's default is used; the body here is digits, commas
			// and JSON punctuation, which encode the same either way.
			entity = new StringEntity(json);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.addHeader("Content-Type", "application/json");
		params.setBodyEntity(entity);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://" + ConnectionUtils.host("platform.example") + "/rest/quotation/comparison", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("onSuccess", responseInfo.result);
						// xUtils delivers callbacks on the main thread, so the view can be updated
						// directly.
						et_duibipihao.setText(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Failures are only logged; the field stays empty.
						Log.e("onFailure", msg);
					}
				});
	}

}
