/*
 * Shows a single screen whose only button asks the system to open the logistics app download
 * address from ConnectionUtils with ACTION_VIEW, which any app registered for that URI can handle.
 * Resume and pause are reported to MobclickAgent like on the other screens.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 委托找车：货运由物流APP办理，按钮打开它的最新APK下载地址
 */
public class HuoyunActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huoyun);
		findViewById(R.id.bt_huoyun_xiazai).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The address is parsed as given, with no check before the Intent is sent.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConnectionUtils.fragment1HunyunURL));
				startActivity(intent);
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
}
