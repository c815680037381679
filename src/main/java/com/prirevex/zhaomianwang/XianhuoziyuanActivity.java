/*
 * Shows the details of one cotton lot, looked up by the batch number passed in the intent extra
 * "xianhuoziyuan". onCreate reads the saved login cookie from the LOGIN_STATUS preferences and
 * then starts an asynchronous GET. On success the JSON is parsed with Gson, the first record of
 * its result list fills the text views, and price, quality description and tonnage are kept in
 * fields. Only then does the consult button get its listener. That listener either forwards those
 * fields to WeituocaigouActivity when a cookie exists, or offers to open DengluActivity. Umeng
 * session timing follows onResume and onPause.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.bean.XianhuoziyuanBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class XianhuoziyuanActivity extends Activity {
	private String pihao;
	/**
	 * jiage, zhiliangbiaoshi and dunshu are written only in the success callback and read later by
	 * the consult button's listener, so they hold the last response's values or "" for any value
	 * that could not be read.
	 */
	private String jiage;
	private String zhiliangbiaoshi;
	private String dunshu;
	private SharedPreferences sp;
	/**
	 * An empty string here means no login; the consult button checks for exactly "".
	 */
	private String cookie;

	@ViewInject(R.id.ll_ziyuanmingxi_back)
	private LinearLayout ll_ziyuanmingxi_back;// 返回
	@ViewInject(R.id.tv_xianhuoziyuan_pihao)
	private TextView tv_xianhuoziyuan_pihao;// 批号
	@ViewInject(R.id.tv_xianhuoziyuan_chandi)
	private TextView tv_xianhuoziyuan_chandi;// 产地
	@ViewInject(R.id.tv_xianhuoziyuan_changku)
	private TextView tv_xianhuoziyuan_changku;// 仓库
	@ViewInject(R.id.tv_xianhuoziyuan_suozaidi)
	private TextView tv_xianhuoziyuan_suozaidi;// 所在地
	@ViewInject(R.id.tv_xianhuoziyuan_jiagongchang)
	private TextView tv_xianhuoziyuan_jiagongchang;// 加工厂
	@ViewInject(R.id.tv_xianhuoziyuan_mianhualeixing)
	private TextView tv_xianhuoziyuan_mianhualeixing;// 棉花类型
	@ViewInject(R.id.tv_xianhuoziyuan_baoshu)
	private TextView tv_xianhuoziyuan_baoshu;// 包数
	@ViewInject(R.id.tv_xianhuoziyuan_gongzhong)
	private TextView tv_xianhuoziyuan_gongzhong;// 公重
	@ViewInject(R.id.tv_xianhuoziyuan_maozhong)
	private TextView tv_xianhuoziyuan_maozhong;// 毛重
	@ViewInject(R.id.tv_xianhuoziyuan_jingzhong)
	private TextView tv_xianhuoziyuan_jingzhong;// 净重
	@ViewInject(R.id.tv_xianhuoziyuan_zhagongzhiliang)
	private TextView tv_xianhuoziyuan_zhagongzhiliang;// 轧工质量
	@ViewInject(R.id.tv_xianhuoziyuan_yansejibie)
	private TextView tv_xianhuoziyuan_yansejibie;// 颜色级别
	@ViewInject(R.id.tv_xianhuoziyuan_changdu)
	private TextView tv_xianhuoziyuan_changdu;// 长度
	@ViewInject(R.id.tv_xianhuoziyuan_makelongzhi)
	private TextView tv_xianhuoziyuan_makelongzhi;// 马克隆值
	@ViewInject(R.id.tv_xianhuoziyuan_duanliebiqiangdu)
	private TextView tv_xianhuoziyuan_duanliebiqiangdu;// 断裂比强度
	@ViewInject(R.id.tv_xianhuoziyuan_changduzhengqidu)
	private TextView tv_xianhuoziyuan_changduzhengqidu;// 长度整齐度
	@ViewInject(R.id.tv_xianhuoziyuan_huichaolv)
	private TextView tv_xianhuoziyuan_huichaolv;// 回潮率
	@ViewInject(R.id.tv_xianhuoziyuan_hanzalv)
	private TextView tv_xianhuoziyuan_hanzalv;// 含杂率
	@ViewInject(R.id.bt_xianhuoziyuan_weituoqiatan)
	private Button bt_xianhuoziyuan_weituoqiatan;// 委托洽谈

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xianhuoziyuan);
		ViewUtils.inject(this);
		// 1000 * 60 = 60,000 ms, so a return within one minute counts as the same analytics
		// session.
		MobclickAgent.setSessionContinueMillis(1000 * 60);// 设置超时时间
		// getStringExtra returns null when the extra is absent; the same value is used to build
		// the request URL, is shown in the batch view, and is forwarded by the consult button.
		pihao = getIntent().getStringExtra("xianhuoziyuan");
		sp = getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		// Defaults to "" when no login cookie was ever stored, which the consult button treats as
		// logged out.
		cookie = sp.getString("denglucookie", "");
		// initIntent only queues the request and returns at once, so the back handler is installed
		// before any data arrives.
		initIntent();
		xianhuoziyuanBack();
	}

	private void xianhuoziyuanBack() {
		// 返回
		ll_ziyuanmingxi_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 点击传批号后在新界面显示数据
	 */
	private void initIntent() {
		HttpUtils httpUtils = new HttpUtils();
		// The request is asynchronous. On failure a toast says so: the views keep their layout
		// defaults and the button never gets a click listener.
		httpUtils.send(HttpMethod.GET,
				ConnectionUtils.setfragment2XianhuoziyuanSousuoKuangURL(pihao),
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(XianhuoziyuanActivity.this, "获取详情失败，请检查网络", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Gson gson = new Gson();
						// Every read below is wrapped in its own try block, so a null bean, an
						// empty result list or a null field leaves only that one value as "" and
						// the others are still shown.
						XianhuoziyuanBean bean = gson.fromJson(result, XianhuoziyuanBean.class);
						// 批号
						try {
							tv_xianhuoziyuan_pihao.setText(pihao);
						} catch (Exception e) {
							tv_xianhuoziyuan_pihao.setText("");
						}
						// 产地
						String producting_area = "";
						try {
							// Each value is taken from element 0 of the result list; any further
							// records in the response are ignored.
							producting_area = bean.getResult().get(0).getProducting_area().toString();
						} catch (Exception e) {
						}
						// 仓库
						String warehouse = "";
						try {
							warehouse = bean.getResult().get(0).getWarehouse().toString();
						} catch (Exception e) {
						}
						// 所在地
						String delivery_place = "";
						try {
							delivery_place = bean.getResult().get(0).getDelivery_place().toString();
						} catch (Exception e) {
						}
						// 加工厂
						String company_produce_zh = "";
						try {
							company_produce_zh = bean.getResult().get(0).getCompany_produce_zh().toString();
						} catch (Exception e) {
						}
						// 包数
						String package_num = "";
						try {
							package_num = bean.getResult().get(0).getPackage_num().toString();
						} catch (Exception e) {
						}
						// 公重
						String weight_public = "";
						try {
							weight_public = bean.getResult().get(0).getWeight_public().toString();
						} catch (Exception e) {
						}
						// 毛重
						String weight_gross = "";
						try {
							weight_gross = bean.getResult().get(0).getWeight_gross().toString();
						} catch (Exception e) {
						}
						// 净重
						String weight_net_package_d = "";
						try {
							weight_net_package_d = bean.getResult().get(0).getWeight_net_package_d().toString();
						} catch (Exception e) {
						}
						// 颜色级别
						String main_color_level_zh = "";
						try {
							main_color_level_zh = bean.getResult().get(0).getMain_color_level_zh().toString();
						} catch (Exception e) {
						}
						// 长度
						String main_length_level = "";
						try {
							main_length_level = bean.getResult().get(0).getMain_length_level().toString();
						} catch (Exception e) {
						}
						// 马克隆值
						String main_micronaire_level = "";
						try {
							main_micronaire_level = bean.getResult().get(0).getMain_micronaire_level().toString();
						} catch (Exception e) {
						}
						// 断裂比强度
						String pct_avg_strength = "";
						try {
							pct_avg_strength = bean.getResult().get(0).getPct_avg_strength().toString();
						} catch (Exception e) {
						}
						// 长度整齐度
						String pct_avg_length_d = "";
						try {
							pct_avg_length_d = bean.getResult().get(0).getPct_avg_length_d().toString();
						} catch (Exception e) {
						}
						// 回潮率
						String percent_wet = "";
						try {
							percent_wet = bean.getResult().get(0).getPercent_wet().toString();
						} catch (Exception e) {
						}
						// 含杂率
						String percent_dust = "";
						try {
							percent_dust = bean.getResult().get(0).getPercent_dust().toString();
						} catch (Exception e) {
						}
						// 质量标识
						try {
							// These three are stored in fields rather than locals because the
							// consult button listener reads them after this callback returns; each
							// is reset to "" on failure so it never keeps a value from an earlier
							// response.
							zhiliangbiaoshi = bean.getResult().get(0).getDescription().toString();
						} catch (Exception e) {
							zhiliangbiaoshi = "";
						}
						// 价格
						try {
							jiage = bean.getResult().get(0).getPrice().toString();
						} catch (Exception e) {
							jiage = "";
						}
						// 吨数
						try {
							dunshu = bean.getResult().get(0).getWeight().toString();
						} catch (Exception e) {
							dunshu = "";
						}

						// 页面
						tv_xianhuoziyuan_chandi.setText(producting_area);// 产地
						// Color.parseColor("#000000") is opaque black; every filled view gets this
						// colour right after its text is set.
						tv_xianhuoziyuan_chandi.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_changku.setText(warehouse);// 仓库
						tv_xianhuoziyuan_changku.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_suozaidi.setText(delivery_place);// 所在地
						tv_xianhuoziyuan_suozaidi.setTextColor(Color.parseColor("#000000"));

						tv_xianhuoziyuan_jiagongchang.setText(company_produce_zh);// 加工厂
						tv_xianhuoziyuan_jiagongchang.setTextColor(Color.parseColor("#000000"));

						// The cotton type is a fixed string and is not taken from the response.
						tv_xianhuoziyuan_mianhualeixing.setText("锯齿细绒棉");// 棉花类型
						tv_xianhuoziyuan_mianhualeixing.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_baoshu.setText(package_num);// 包数
						tv_xianhuoziyuan_baoshu.setTextColor(Color.parseColor("#000000"));

						tv_xianhuoziyuan_gongzhong.setText(weight_public);// 公重
						tv_xianhuoziyuan_gongzhong.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_maozhong.setText(weight_gross);// 毛重
						tv_xianhuoziyuan_maozhong.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_jingzhong.setText(weight_net_package_d);// 净重
						tv_xianhuoziyuan_jingzhong.setTextColor(Color.parseColor("#000000"));

						// The ginning quality is the fixed text "p1" and is not taken from the
						// response.
						tv_xianhuoziyuan_zhagongzhiliang.setText("p1");// 轧工质量
						tv_xianhuoziyuan_zhagongzhiliang.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_yansejibie.setText(main_color_level_zh);// 颜色级别
						tv_xianhuoziyuan_yansejibie.setTextColor(Color.parseColor("#000000"));

						tv_xianhuoziyuan_changdu.setText(main_length_level);// 长度
						tv_xianhuoziyuan_changdu.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_makelongzhi.setText(main_micronaire_level);// 马克隆值
						tv_xianhuoziyuan_makelongzhi.setTextColor(Color.parseColor("#000000"));

						tv_xianhuoziyuan_duanliebiqiangdu.setText(pct_avg_strength);// 断裂比强度
						tv_xianhuoziyuan_duanliebiqiangdu.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_changduzhengqidu.setText(pct_avg_length_d);// 长度整齐度
						tv_xianhuoziyuan_changduzhengqidu.setTextColor(Color.parseColor("#000000"));

						tv_xianhuoziyuan_huichaolv.setText(percent_wet);// 回潮率
						tv_xianhuoziyuan_huichaolv.setTextColor(Color.parseColor("#000000"));
						tv_xianhuoziyuan_hanzalv.setText(percent_dust);// 含杂率
						tv_xianhuoziyuan_hanzalv.setTextColor(Color.parseColor("#000000"));

						// The listener is attached only here, so the button does nothing until a
						// response has been parsed successfully.
						bt_xianhuoziyuan_weituoqiatan.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// 委托洽谈
								if (!"".equals(cookie)) {// 如果有登录
									Intent intent = new Intent(getApplicationContext(), WeituocaigouActivity.class);
									// An empty batch number stops the hand-off and shows a toast
									// instead of opening the next screen.
									if ("".equals(pihao)) {
										Toast.makeText(XianhuoziyuanActivity.this, "数据有误，无法洽谈", Toast.LENGTH_SHORT)
												.show();
									} else {
										// The extras carry ready-to-show strings with their labels
										// and units added here; for example, jiage "15000" becomes
										// "15000元/吨", and an empty jiage becomes just "元/吨".
										intent.putExtra("pihao", "批号:" + pihao);
										intent.putExtra("jiage", jiage + "元/吨");
										intent.putExtra("zhiliangbiaoshi", zhiliangbiaoshi + "");
										intent.putExtra("dunshu", dunshu + "吨");
										// The Umeng event id is the name of the screen being
										// opened, the same pattern used for the login event below.
										MobclickAgent.onEvent(XianhuoziyuanActivity.this, "WeituocaigouActivity");
										startActivity(intent);
									}
								} else {
									AlertDialog.Builder builder = new AlertDialog.Builder(XianhuoziyuanActivity.this);
									builder.setTitle("您没有登录，登录后才能发布委托消息，是否登录");
									builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(getApplicationContext(), DengluActivity.class);
											MobclickAgent.onEvent(XianhuoziyuanActivity.this, "DengluActivity");
											startActivity(intent);
											// finish removes this detail screen, so pressing back
											// on the login screen does not return here.
											finish();
										}
									});
									// The cancel handler is empty; the AlertDialog closes itself
									// when either button is pressed, which leaves the user on this
									// screen.
									builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									AlertDialog dialog = builder.create();
									dialog.show();
								}
							}
						});

					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so Umeng can measure time spent on this
		// screen.
		MobclickAgent.onResume(XianhuoziyuanActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(XianhuoziyuanActivity.this);
	}

}
