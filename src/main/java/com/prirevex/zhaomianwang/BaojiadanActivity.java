/*
 * Shows a quotation whose values arrive as string extras on the launching Intent, and lets the
 * user ask for a delegated negotiation on it. onCreate copies the extras into fields, binds views
 * through xUtils, reads a stored login cookie, then fills the text views and sets the click
 * handlers. The negotiate button forwards some of the values, with units added, to
 * WeituocaigouActivity when the cookie is non-empty. Otherwise a dialog offers to open
 * DengluActivity. onResume and onPause report the session to Umeng analytics.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

/**
 * 报价单
 * */
public class BaojiadanActivity extends Activity {

	@ViewInject(R.id.ll_baojiadan_back)
	private LinearLayout ll_baojiadan_back;

	/**
	 * Raw Intent extras; each is null if the caller did not supply that key.
	 */
	private String pihao;
	private String dunshu;
	private String zhiliangbiaoshi;
	private String diqu;
	private String jiage;
	private String cangku;
	private String suozaidi;
	private String fabushijian;
	private String baoshu;
	private String baojialeixing;
	private String jiesuanfangshi;
	@ViewInject(R.id.tv_baojiadan_pihao)
	private TextView tv_baojiadan_pihao;
	@ViewInject(R.id.tv_baojiadan_gongzhong)
	private TextView tv_baojiadan_gongzhong;
	@ViewInject(R.id.tv_baojiadan_zhiliangbiaoshi)
	private TextView tv_baojiadan_zhiliangbiaoshi;
	@ViewInject(R.id.tv_baojiadan_chandi)
	private TextView tv_baojiadan_chandi;
	@ViewInject(R.id.tv_baojiadan_jiage)
	private TextView tv_baojiadan_jiage;
	@ViewInject(R.id.tv_baojiadan_cangku)
	private TextView tv_baojiadan_cangku;
	@ViewInject(R.id.tv_baojiadan_suozaidi)
	private TextView tv_baojiadan_suozaidi;
	@ViewInject(R.id.tv_baojiadan_fabushijian)
	private TextView tv_baojiadan_fabushijian;
	@ViewInject(R.id.tv_baojiadan_baoshu)
	private TextView tv_baojiadan_baoshu;
	@ViewInject(R.id.tv_baojiadan_baojialeixing)
	private TextView tv_baojiadan_baojialeixing;
	@ViewInject(R.id.tv_baojiadan_jiesuanfangshi)
	private TextView tv_baojiadan_jiesuanfangshi;

	@ViewInject(R.id.bt_baojiadan_weituoqiatan)
	private Button bt_baojiadan_weituoqiatan;

	/**
	 * The cookie is read once in onCreate, so logging in elsewhere is not seen until this screen
	 * is created again.
	 */
	private SharedPreferences sp;
	private String cookie;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baojiadan);
		pihao = getIntent().getStringExtra("pihao");
		dunshu = getIntent().getStringExtra("dunshu");
		zhiliangbiaoshi = getIntent().getStringExtra("zhiliangbiaoshi");
		diqu = getIntent().getStringExtra("diqu");
		jiage = getIntent().getStringExtra("jiage");
		cangku = getIntent().getStringExtra("cangku");
		suozaidi = getIntent().getStringExtra("suozaidi");
		fabushijian = getIntent().getStringExtra("fabushijian");
		baoshu = getIntent().getStringExtra("baoshu");
		baojialeixing = getIntent().getStringExtra("baojialeixing");
		jiesuanfangshi = getIntent().getStringExtra("jiesuanfangshi");
		Log.e("Baojiadan", pihao + dunshu + zhiliangbiaoshi + diqu + jiage
				+ cangku + suozaidi + fabushijian + baoshu + baojialeixing
				+ jiesuanfangshi);
		// Must follow setContentView, because injection looks the ids up in that layout, and must
		// precede initdata, back and dataCall, which use the injected views.
		ViewUtils.inject(this);
		sp = this.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		// An empty default marks the user as logged out, which is the test dataCall makes.
		cookie = sp.getString("denglucookie", "");
		// Sets the session-continue window to 60,000 ms (one minute).
		MobclickAgent.setSessionContinueMillis(1000 * 60);

		initdata();

		back();
		dataCall();

	}

	private void dataCall() {
		bt_baojiadan_weituoqiatan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Logged in means any stored cookie other than the empty string.
				if (!"".equals(cookie)) {
					Intent intent = new Intent(getApplicationContext(),
							WeituocaigouActivity.class);
					// Only an empty lot number stops the hand-off with a toast; a missing one is
					// not caught here.
					if("".equals(pihao)) {
						Toast.makeText(BaojiadanActivity.this, "数据有误，无法洽谈", Toast.LENGTH_SHORT).show();
					}else {
					// Units are added here, so a price of 15000 arrives as "15000元/吨" and a
					// tonnage of 30 as "30吨".
					intent.putExtra("pihao", "批号:" + pihao);
					intent.putExtra("jiage", jiage + "元/吨");
					intent.putExtra("zhiliangbiaoshi", zhiliangbiaoshi + "");
					intent.putExtra("dunshu",dunshu+"吨");
					MobclickAgent.onEvent(BaojiadanActivity.this,
							"WeituocaigouActivity");
					startActivity(intent);
					}
				}else {
					AlertDialog.Builder mAlertDialog=new AlertDialog.Builder(BaojiadanActivity.this);
					mAlertDialog.setTitle("您没有登录，登录后才能发布委托消息，是否登录");
					mAlertDialog.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent=new Intent(getApplicationContext(),DengluActivity.class);
							MobclickAgent.onEvent(BaojiadanActivity.this, "DengluActivity");
							startActivity(intent);
							// Closes this screen after starting login, so Back from the login
							// screen does not come back here.
							finish();
						}
					});
					// Cancel only dismisses the dialog.
					mAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
					AlertDialog dialog=mAlertDialog.create();
					dialog.show();
				}

			}
		});
	}

	private void back() {
		ll_baojiadan_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaojiadanActivity.this.onBackPressed();
			}
		});
	}

	private void initdata() {
		tv_baojiadan_pihao.setText(pihao);
		// The gongzhong view is filled with the dunshu extra.
		tv_baojiadan_gongzhong.setText(dunshu);
		tv_baojiadan_zhiliangbiaoshi.setText(zhiliangbiaoshi);
		tv_baojiadan_chandi.setText(diqu);
		tv_baojiadan_jiage.setText(jiage);
		tv_baojiadan_cangku.setText(cangku);
		tv_baojiadan_suozaidi.setText(suozaidi);
		tv_baojiadan_fabushijian.setText(fabushijian);
		tv_baojiadan_baoshu.setText(baoshu);
		tv_baojiadan_baojialeixing.setText(baojialeixing);
		tv_baojiadan_jiesuanfangshi.setText(jiesuanfangshi);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Must be paired with onPause so that Umeng can time the session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
