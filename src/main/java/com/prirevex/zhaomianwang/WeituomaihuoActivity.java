/*
 * Hosts a two-step sell flow in one content frame: tiaozhuan2 shows WeituomaihuoFragment1 when the
 * activity starts, and tiaozhuan swaps in WeituomaihuoFragment2. The pihao field, with its public
 * getter and setter, is the shared slot through which a batch number passes from one step to the
 * other via the activity. getNetWorkStatus is a public helper that checks for an available
 * connection.
 */
package com.prirevex.zhaomianwang;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.prirevex.zhaomianwang.fragment.weituomaihuo.WeituomaihuoFragment1;
import com.prirevex.zhaomianwang.fragment.weituomaihuo.WeituomaihuoFragment2;

/**
 * 委托卖货：先显示填写报价的WeituomaihuoFragment1，批号未注册时换成填写检测数据的WeituomaihuoFragment2
 */
public class WeituomaihuoActivity extends FragmentActivity {

	private LinearLayout ll_weituomaihuo_back;
	// 两个页面之间传递的批号
	private String pihao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weituomaihuo);
		ll_weituomaihuo_back = (LinearLayout) findViewById(R.id.ll_weituomaihuo_back);
		ll_weituomaihuo_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The first step is shown on every onCreate, so a recreated activity starts again at the
		// quote form.
		tiaozhuan2();
	}

	public String getPihao() {
		return pihao;
	}

	public void setPihao(String pihao) {
		this.pihao = pihao;
	}

	/** 显示填写批号检测数据的页面 */
	public void tiaozhuan() {
		show(new WeituomaihuoFragment2());
	}

	/** 显示填写报价的页面 */
	public void tiaozhuan2() {
		show(new WeituomaihuoFragment1());
	}

	private void show(Fragment fragment) {
		// replace without addToBackStack, so the back key leaves the activity instead of returning
		// to the first step.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_weituomaihuo_content, fragment).commit();
	}

	/**
	 * Returns true only when an active network exists and reports itself available; with no active
	 * network it returns false.
	 */
	public boolean getNetWorkStatus() {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cwjManager.getActiveNetworkInfo() != null) {
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		}
		return netSataus;
	}

}
