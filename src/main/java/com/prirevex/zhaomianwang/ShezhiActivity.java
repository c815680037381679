/*
 * Offers two actions: a version check that compares the server's versionCode with the installed
 * one and offers the returned download link, and a logout that wipes every LOGIN_STATUS preference
 * and brings MainActivity back to the top. Views are filled by xUtils annotation injection, so
 * ViewUtils.inject must run after setContentView and before any listener is attached, or the
 * fields are still null.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置：检测版本、退出登录
 */
public class ShezhiActivity extends Activity {

	@ViewInject(R.id.ll_shezhi_back)
	private LinearLayout ll_shezhi_back;
	@ViewInject(R.id.tv_shezhi_jiancebanben)
	private TextView tv_shezhi_jiancebanben;
	@ViewInject(R.id.tv_shezhi_tuichudenglu)
	private TextView tv_shezhi_tuichudenglu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shezhi);
		// Sets how long the app may stay in the background, one minute here, before analytics
		// counts a new session.
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		ViewUtils.inject(this);
		ll_shezhi_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the normal back handling, so the back row behaves like the hardware back
				// key.
				onBackPressed();
			}
		});
		//检测版本
		tv_shezhi_jiancebanben.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jianceBanben();
			}
		});
		//退出登录：清除登录信息，回到主界面
		tv_shezhi_tuichudenglu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// clear() removes every key in LOGIN_STATUS, not only the cookie, and commit
				// writes synchronously before the user is sent on.
				getSharedPreferences("LOGIN_STATUS", MODE_PRIVATE).edit().clear().commit();
				Toast.makeText(getApplicationContext(), "已退出登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(ShezhiActivity.this, MainActivity.class);
				// With CLEAR_TOP an existing MainActivity in the task has every activity above it,
				// this screen included, removed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MobclickAgent.onEvent(ShezhiActivity.this, "MainActivity");
				startActivity(intent);
				finish();
			}
		});
	}

	private void jianceBanben() {
		new HttpUtils().send(HttpRequest.HttpMethod.GET, ConnectionUtils.JiancebanbenURL, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The reply is parsed loosely as a JsonObject and must carry downloadUrl,
				// versionCode and versionName; a missing key makes get() return null and the
				// following call throw.
				JsonObject banben = new Gson().fromJson(responseInfo.result, JsonObject.class);
				// Read before the comparison and made final so the dialog's button listener can
				// capture it.
				final String downloadUrl = banben.get("downloadUrl").getAsString();
				// Only a strictly greater server code offers the download, for example server 12
				// against installed 11; equal codes, or 11 against 12, show the up-to-date toast.
				if (banben.get("versionCode").getAsInt() > getVersionCode()) {
					new AlertDialog.Builder(ShezhiActivity.this)
							.setTitle("发现新版本" + banben.get("versionName").getAsString())
							.setMessage("是否下载最新版本？")
							.setPositiveButton("下载", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
								}
							})
							.setNegativeButton("取消", null)
							.show();
				} else {
					Toast.makeText(getApplicationContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Any transport failure lands here; no retry is attempted.
				Toast.makeText(getApplicationContext(), "检测版本失败，请检查网络", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Installed versionCode from the package manager; 0 if this package cannot be found, which
	 * makes any positive server code look newer.
	 */
	private int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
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
}
