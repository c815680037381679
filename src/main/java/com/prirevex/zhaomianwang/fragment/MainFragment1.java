/*
 * Builds the home tab: initView inflates the layout, binds every widget to a field and starts a
 * three-image carousel, and initData then wires the action buttons, fetches two quote feeds and
 * shows either a WebView marquee or an offline image. The request callbacks and click listeners
 * all use the view fields filled in initView, so initView has to run before initData. The saved
 * login string is read once in initDataButton and then checked by the two commission buttons.
 * onResume and onPause bracket each visit with paired analytics page start and end calls.
 */
package com.prirevex.zhaomianwang.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.DengluActivity;
import com.prirevex.zhaomianwang.FragmentAdvertisement;
import com.prirevex.zhaomianwang.HuoyunActivity;
import com.prirevex.zhaomianwang.PihaochaxunActivity;
import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.TFSearchActivity;
import com.prirevex.zhaomianwang.WeituocaigouActivity;
import com.prirevex.zhaomianwang.WeituomaihuoActivity;
import com.prirevex.zhaomianwang.bean.Jinrijiaodian2Bean;
import com.prirevex.zhaomianwang.bean.JinrijiaodianBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.view.ImageCycleView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainFragment1 extends BasePagerFragment {

	private TextView tv_homepager_focusname1;
	private TextView tv_homepager_focusnum1;
	private TextView tv_homepager_focusnumb1;
	private TextView tv_homepager_focusname2;
	private TextView tv_homepager_focusnum2;
	private TextView tv_homepager_focusnumb2;
	private TextView tv_homepager_focusname3;
	private TextView tv_homepager_focusnum3;
	private TextView tv_homepager_focusnumb3;
	private TextView tv_homepager_focusname4;
	private TextView tv_homepager_focusnum4;
	private TextView tv_homepager_focusnumb4;
	private TextView tv_homepager_focusname5;
	private TextView tv_homepager_focusnum5;
	private TextView tv_homepager_focusnumb5;
	private TextView tv_homepager_focusname6;
	private TextView tv_homepager_focusnum6;
	private TextView tv_homepager_focusnumb6;
	private TextView tv_fragment1_jinrijiaodiantime;
	RelativeLayout ap_rl_search;
	PullToRefreshScrollView mPullRefreshScrollView;
	ScrollView mScrollView;
	private Button bt_mainfragment1_weituomaihuo;
	private Button bt_mainfragment1_weituocaigou;
	private Button bt_mainfragment_weituozhaoche;
	private WebView wv_mainfragment1_dingdandongtai;
	private Button bt_mainfragment_pihaochaxun;
	private Button bt_mainfragment_lianxijiaoyiyuan;
	private ImageCycleView mAdView;
	/**
	 * Carousel source list, filled in initView with the three image URLs below; list index 0 to 2
	 * is the position later reported to mAdCycleViewListener.
	 */
	private ArrayList<String> mImageUrl = null;
	private ImageView iv_fragment1_webviewbad;

	private String imageUrl1 = ConnectionUtils.HOST + "/app/4.pic_hd.jpg";
	private String imageUrl2 = ConnectionUtils.HOST + "/app/5.pic_hd.jpg";
	private String imageUrl3 = ConnectionUtils.HOST + "/app/6.pic_hd.jpg";
	/**
	 * Passed through unchanged to ImageCycleView.setImageResources; its meaning lies inside that
	 * view.
	 */
	public int stype = 0;

	/**
	 * 登陆后的cookie session string;
	 */
	private String login;

	ScrollView pull_refresh_scrollview;

	public LinearLayout ll_mainfragment_content;
	/**
	 * Set once at the end of initView to the wall-clock millisecond of inflation; it is not reset
	 * on later resumes.
	 */
	private long startTime;

	/**
	 * Runs before initData: every field that initData and the callbacks touch is assigned here, so
	 * a view added to the layout must also be looked up here or its later setText throws a
	 * NullPointerException.
	 */
	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.main_fragment1, null);
		ll_mainfragment_content = (LinearLayout) view
				.findViewById(R.id.ll_mainfragment_content);

		pull_refresh_scrollview = (ScrollView) view
				.findViewById(R.id.pull_refresh_scrollview);
		tv_homepager_focusnum1 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnum1);

		tv_homepager_focusnumb1 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnumb1);
		tv_homepager_focusnumb2 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnumb2);

		tv_homepager_focusnumb3 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnumb3);
		tv_homepager_focusnumb4 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnumb4);
		tv_homepager_focusnumb5 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnumb5);
		tv_homepager_focusnumb6 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnumb6);

		tv_homepager_focusnum2 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnum2);
		tv_homepager_focusnum3 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnum3);
		tv_homepager_focusnum4 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnum4);
		tv_homepager_focusnum5 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnum5);
		tv_homepager_focusnum6 = (TextView) view
				.findViewById(R.id.tv_homepager_focusnum6);

		tv_homepager_focusname1 = (TextView) view
				.findViewById(R.id.tv_homepager_focusname1);
		tv_homepager_focusname2 = (TextView) view
				.findViewById(R.id.tv_homepager_focusname2);
		tv_homepager_focusname3 = (TextView) view
				.findViewById(R.id.tv_homepager_focusname3);
		tv_homepager_focusname4 = (TextView) view
				.findViewById(R.id.tv_homepager_focusname4);
		tv_homepager_focusname5 = (TextView) view
				.findViewById(R.id.tv_homepager_focusname5);
		tv_homepager_focusname6 = (TextView) view
				.findViewById(R.id.tv_homepager_focusname6);
		tv_fragment1_jinrijiaodiantime = (TextView) view
				.findViewById(R.id.tv_fragment1_jinrijiaodiantime);
		bt_mainfragment1_weituomaihuo = (Button) view
				.findViewById(R.id.bt_mainfragment1_weituomaihuo);
		bt_mainfragment1_weituocaigou = (Button) view
				.findViewById(R.id.bt_mainfragment1_weituocaigou);
		bt_mainfragment_weituozhaoche = (Button) view
				.findViewById(R.id.bt_mainfragment_weituozhaoche);
		wv_mainfragment1_dingdandongtai = (WebView) view
				.findViewById(R.id.wv_mainfragment1_dingdandongtai);
		bt_mainfragment_pihaochaxun = (Button) view
				.findViewById(R.id.bt_mainfragment_pihaochaxun);
		bt_mainfragment_lianxijiaoyiyuan = (Button) view
				.findViewById(R.id.bt_mainfragment_lianxijiaoyiyuan);
		iv_fragment1_webviewbad = (ImageView) view
				.findViewById(R.id.iv_fragment1_webviewbad);

		// The add order fixes carousel positions: imageUrl1 is 0, imageUrl2 is 1, imageUrl3 is 2,
		// which is what onImageClick compares against.
		mImageUrl = new ArrayList<String>();
		mImageUrl.add(imageUrl1);
		mImageUrl.add(imageUrl2);
		mImageUrl.add(imageUrl3);
		mAdView = (ImageCycleView) view.findViewById(R.id.ad_view);
		// The listener field is declared below this method but is initialised when the fragment is
		// constructed, so it is already non-null when initView runs.
		mAdView.setImageResources(mImageUrl, mAdCycleViewListener, stype);

		// 得到进入fragment1的时间点
		startTime = System.currentTimeMillis();
		return view;
	}

	/**
	 * Receives the 0-based index of the tapped carousel image.
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
		@Override
		public void onImageClick(int position, View imageView) {
			// Only positions 0 and 1 open the advertisement screen, with the index in the "ppt"
			// extra; a tap on the third image (position 2) does nothing.
			if (position != 2) {
				Intent intent = new Intent(MainFragment1.this.activity,
						FragmentAdvertisement.class);
				intent.putExtra("ppt", position);
				startActivity(intent);
			}
		}
	};

	/**
	 * Resets the marquee and offline image to their online state first, so a repeated call after
	 * connectivity returns shows the WebView again.
	 */
	@Override
	public void initData() {
		iv_fragment1_webviewbad.setVisibility(View.GONE);
		wv_mainfragment1_dingdandongtai.setVisibility(View.VISIBLE);
		// The buttons and both quote requests are set up in either branch; only the marquee
		// depends on connectivity, and offline the WebView is never loaded and the placeholder
		// image takes its place.
		if (getNetWorkStatus()) {
			initDataButton();
			initDataJiaodian();
			initWebView();
		} else {
			initDataButton();
			initDataJiaodian();
			
			iv_fragment1_webviewbad.setVisibility(View.VISIBLE);
				wv_mainfragment1_dingdandongtai.setVisibility(View.GONE);
			
		}
	}

	// 初始化webview
	private void initWebView() {

		// setInitialScale takes a percentage, so the screen width divided by 4 sets the zoom; for
		// example a 1080 px wide display gives 270 percent, and a 720 px one gives 180 percent.
		wv_mainfragment1_dingdandongtai.setInitialScale(activity
				.getWindowManager().getDefaultDisplay().getWidth() / 4);
		wv_mainfragment1_dingdandongtai
				.setWebViewClient(new MyWebViewClient());
		// Returning true consumes every touch, so the marquee cannot be scrolled, zoomed or tapped
		// and any links inside it are unreachable by the user.
		wv_mainfragment1_dingdandongtai
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
		wv_mainfragment1_dingdandongtai
				.loadUrl("http://www.cotton-market.example/marquee/index.html");
		// With LOAD_CACHE_ELSE_NETWORK any cached copy is used even if stale, and the network is
		// contacted only when nothing is cached.
		wv_mainfragment1_dingdandongtai.getSettings().setJavaScriptEnabled(true);
		wv_mainfragment1_dingdandongtai.getSettings().setCacheMode(
				WebSettings.LOAD_CACHE_ELSE_NETWORK);

	}

	// 网页跳转内部
	public class MyWebViewClient extends WebViewClient {
		/**
		 * Returning true after loading the URL into the same view keeps every navigation inside
		 * this WebView instead of handing it to an external browser.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	
	/**
	 * Opens the search screen on each tap of the search row; it reads ap_rl_search, so that field
	 * must hold the row before this runs.
	 */
	private void initSearch() {
		ap_rl_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainFragment1.this.activity,
						TFSearchActivity.class);
				MainFragment1.this.startActivity(intent);
			}
		});
	}

	ProgressDialog dialog = null;

	// 得到json里面的数据，并更新进入视图
	@SuppressWarnings("deprecation")
	private void initDataJiaodian() {

		// 发送网络请求得到json数据
		HttpUtils httpUtils1 = new HttpUtils();
		// The two GET requests below share one HttpUtils and run independently; either may finish
		// first, and each fills only its own rows (1-2 here, 3-6 in the second request).
		httpUtils1.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.fragment1JinrijiaodianURL1,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 加载成功
						String json = responseInfo.result;
						String jinrijiaodianString1;
						try {
							// The mianzhi string is a comma-separated list of entries, each entry
							// being space-separated tokens; a null result from Gson or getMianzhi
							// throws inside the try and lands in the catch block.
							jinrijiaodianString1 = new Gson().fromJson(json,
									JinrijiaodianBean.class).getMianzhi();

							// 给对应的控件赋值
							String[] jinrijiaodian1 = jinrijiaodianString1
									.split(",");
							// Only the first two comma entries are used, so the payload needs at
							// least two, each with at least six space-separated tokens, or an
							// ArrayIndexOutOfBoundsException sends control to the catch block.
							String temp1 = jinrijiaodian1[0];
							String[] temp11 = temp1.split(" ");

							// Tokens 1 to 3 are joined without separators to form the name; for an
							// entry "T A B C 12 34" this gives name "ABC", num "12", numb "34" and
							// time "T".
							String jinrijiaodianmianzhiname1 = temp11[1]
									+ temp11[2] + temp11[3];
							String jinrijiaodianmianzhinum1 = temp11[4];
							String jinrijiaodianmianzhinumb1 = temp11[5];

							String temp2 = jinrijiaodian1[1];
							String[] temp22 = temp2.split(" ");

							String jinrijiaodianmianzhiname2 = temp22[1]
									+ temp22[2] + temp22[3];
							String jinrijiaodianmianzhinum2 = temp22[4];
							String jinrijiaodianmianzhinumb2 = temp22[5];
							// Only the first entry's token 0 is shown as the timestamp; token 0 of
							// the second entry is ignored. All indexing above finishes before this
							// first setText, so a malformed payload never leaves the rows half
							// updated.
							tv_fragment1_jinrijiaodiantime.setText(temp11[0]);
							tv_homepager_focusname1
									.setText(jinrijiaodianmianzhiname1);
							tv_homepager_focusname1.setTextColor(Color
									.parseColor("#000000"));
							tv_homepager_focusnum1
									.setText(jinrijiaodianmianzhinum1);
							tv_homepager_focusnumb1
									.setText(jinrijiaodianmianzhinumb1);
							tv_homepager_focusname2
									.setText(jinrijiaodianmianzhiname2);
							tv_homepager_focusname2.setTextColor(Color
									.parseColor("#000000"));
							tv_homepager_focusnum2
									.setText(jinrijiaodianmianzhinum2);
							tv_homepager_focusnumb2
									.setText(jinrijiaodianmianzhinumb2);

						} catch (Exception e) {
							// 出现异常则显示正在更新
							tv_homepager_focusname1.setText("正在更新中，请稍后");
							// Any parse or index failure resets rows 1 and 2 to the orange
							// "updating" message, blanks their numbers and clears the timestamp,
							// matching what onFailure shows.
							tv_homepager_focusname1.setTextColor(Color
									.parseColor("#ef631e"));
							tv_homepager_focusnum1.setText("");
							tv_homepager_focusnumb1.setText("");
							tv_homepager_focusname2.setText("正在更新中，请稍后");
							tv_homepager_focusname2.setTextColor(Color
									.parseColor("#ef631e"));
							tv_homepager_focusnum2.setText("");
							tv_homepager_focusnumb2.setText("");
							tv_fragment1_jinrijiaodiantime.setText("");
						}
					}

					// A network or HTTP error shows the same orange placeholder state as the parse
					// failure above, so the user cannot tell the two apart.
					@Override
					public void onFailure(HttpException error, String msg) {
						// 更改UI
						tv_homepager_focusname1.setText("正在更新中，请稍后");
						tv_homepager_focusname1.setTextColor(Color
								.parseColor("#ef631e"));
						tv_homepager_focusnum1.setText("");
						tv_homepager_focusnumb1.setText("");
						tv_homepager_focusname2.setText("正在更新中，请稍后");
						tv_homepager_focusname2.setTextColor(Color
								.parseColor("#ef631e"));
						tv_homepager_focusnum2.setText("");
						tv_homepager_focusnumb2.setText("");
						tv_fragment1_jinrijiaodiantime.setText("");

					}

				});

		// The second feed fills rows 3 to 6 and never touches the timestamp view, so that view
		// reflects only the first request.
		httpUtils1.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.fragment1JinrijiaodianURL2,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 加载成功
						String json = responseInfo.result;
						try {
							// getPrice yields a comma-separated list; a null here throws inside
							// the try and falls through to the placeholder rows.
							String jinrijiaodianString2 = new Gson().fromJson(
									json, Jinrijiaodian2Bean.class).getPrice();

							// Needs at least four comma entries, each with at least four
							// space-separated tokens; unlike the first feed, the name is the
							// single token 1, so "T A 12 34" gives name "A", num "12", numb "34",
							// and token 0 is discarded.
							String[] jinrijiaodian2 = jinrijiaodianString2
									.split(",");
							String temp3 = jinrijiaodian2[0];
							String[] temp33 = temp3.split(" ");

							String jinrijiaodianmianzhiname3 = temp33[1];
							String jinrijiaodianmianzhinum3 = temp33[2];
							String jinrijiaodianmianzhinumb3 = temp33[3];

							String temp4 = jinrijiaodian2[1];
							String[] temp44 = temp4.split(" ");

							String jinrijiaodianmianzhiname4 = temp44[1];
							String jinrijiaodianmianzhinum4 = temp44[2];
							String jinrijiaodianmianzhinumb4 = temp44[3];

							String temp5 = jinrijiaodian2[2];
							String[] temp55 = temp5.split(" ");

							String jinrijiaodianmianzhiname5 = temp55[1];
							String jinrijiaodianmianzhinum5 = temp55[2];
							String jinrijiaodianmianzhinumb5 = temp55[3];

							String temp6 = jinrijiaodian2[3];
							String[] temp66 = temp6.split(" ");

							String jinrijiaodianmianzhiname6 = temp66[1];
							String jinrijiaodianmianzhinum6 = temp66[2];
							String jinrijiaodianmianzhinumb6 = temp66[3];

							// 给对应控件赋值
							tv_homepager_focusname3
									.setText(jinrijiaodianmianzhiname3);
							// Black is set explicitly because a previous failure may have left the
							// name in the orange placeholder colour; the same applies to rows 4 to
							// 6.
							tv_homepager_focusname3.setTextColor(Color
									.parseColor("#000000"));
							tv_homepager_focusnum3
									.setText(jinrijiaodianmianzhinum3);
							tv_homepager_focusnumb3
									.setText(jinrijiaodianmianzhinumb3);

							tv_homepager_focusname4
									.setText(jinrijiaodianmianzhiname4);
							tv_homepager_focusname4.setTextColor(Color
									.parseColor("#000000"));
							tv_homepager_focusnum4
									.setText(jinrijiaodianmianzhinum4);
							tv_homepager_focusnumb4
									.setText(jinrijiaodianmianzhinumb4);

							tv_homepager_focusname5
									.setText(jinrijiaodianmianzhiname5);
							tv_homepager_focusname5.setTextColor(Color
									.parseColor("#000000"));
							tv_homepager_focusnum5
									.setText(jinrijiaodianmianzhinum5);
							tv_homepager_focusnumb5
									.setText(jinrijiaodianmianzhinumb5);

							tv_homepager_focusname6
									.setText(jinrijiaodianmianzhiname6);
							tv_homepager_focusname6.setTextColor(Color
									.parseColor("#000000"));
							tv_homepager_focusnum6
									.setText(jinrijiaodianmianzhinum6);
							tv_homepager_focusnumb6
									.setText(jinrijiaodianmianzhinumb6);
						} catch (Exception e) {
							// Unlike the first feed's fallback, this path leaves the timestamp
							// view as it is.
							tv_homepager_focusname3.setText("正在更新中，请稍后");
							tv_homepager_focusname3.setTextColor(Color
									.parseColor("#ef631e"));
							tv_homepager_focusnum3.setText("");
							tv_homepager_focusnumb3.setText("");

							tv_homepager_focusname4.setText("正在更新中，请稍后");
							tv_homepager_focusname4.setTextColor(Color
									.parseColor("#ef631e"));
							tv_homepager_focusnum4.setText("");
							tv_homepager_focusnumb4.setText("");

							tv_homepager_focusname5.setText("正在更新中，请稍后");
							tv_homepager_focusname5.setTextColor(Color
									.parseColor("#ef631e"));
							tv_homepager_focusnum5.setText("");
							tv_homepager_focusnumb5.setText("");

							tv_homepager_focusname6.setText("正在更新中，请稍后");
							tv_homepager_focusname6.setTextColor(Color
									.parseColor("#ef631e"));
							tv_homepager_focusnum6.setText("");
							tv_homepager_focusnumb6.setText("");

						}
					}

					// Same placeholder state as the parse-failure branch for rows 3 to 6.
					@Override
					public void onFailure(HttpException error, String msg) {
						// 更改UI
						tv_homepager_focusname3.setText("正在更新中，请稍后");
						tv_homepager_focusname3.setTextColor(Color
								.parseColor("#ef631e"));
						tv_homepager_focusnum3.setText("");
						tv_homepager_focusnumb3.setText("");

						tv_homepager_focusname4.setText("正在更新中，请稍后");
						tv_homepager_focusname4.setTextColor(Color
								.parseColor("#ef631e"));
						tv_homepager_focusnum4.setText("");
						tv_homepager_focusnumb4.setText("");

						tv_homepager_focusname5.setText("正在更新中，请稍后");
						tv_homepager_focusname5.setTextColor(Color
								.parseColor("#ef631e"));
						tv_homepager_focusnum5.setText("");
						tv_homepager_focusnumb5.setText("");

						tv_homepager_focusname6.setText("正在更新中，请稍后");
						tv_homepager_focusname6.setTextColor(Color
								.parseColor("#ef631e"));
						tv_homepager_focusnum6.setText("");
						tv_homepager_focusnumb6.setText("");

					}

				});

	}

	// 初始化按钮监听事件
	private void initDataButton() {
		// 初始化SharedPreferences
		SharedPreferences preferences = activity.getSharedPreferences(
				"LOGIN_STATUS", Context.MODE_PRIVATE);
		// An empty string, the default when the key is absent, means not logged in; the value is
		// read once here, so a login completed later is seen only when initDataButton runs again.
		login = preferences.getString("denglucookie", "");
		// 委托买货button监听
		bt_mainfragment1_weituomaihuo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// 检测用户是否登陆
				if ("".equals(login)) {
					// 建立可以显示的弹窗
					AlertDialog.Builder builder = new AlertDialog.Builder(
							MainFragment1.this.activity);
					// Both commission buttons share this flow: with no saved login they show a
					// confirm dialog, otherwise they open their form directly.
					builder.setTitle("您没有登录，登录后才能发布委托消息，是否登录");
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(
											MainFragment1.this.activity,
											DengluActivity.class);
									MobclickAgent.onEvent(
											MainFragment1.this.activity,
											"DengluActivity");
									startActivity(intent);
									// Finishing the host activity after starting the login screen
									// removes it from the back stack, so returning from login does
									// not land on this stale page.
									activity.finish();
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});

					// The cancel button's empty handler just lets the dialog close by default.
					builder.create().show();

				} else {
					Intent intent = new Intent(MainFragment1.this.activity,
							WeituomaihuoActivity.class);
					MobclickAgent.onEvent(MainFragment1.this.activity,
							"WeituomaihuoActivity");
					startActivity(intent);
				}
			}

		});
		// 委托采购button监听
		bt_mainfragment1_weituocaigou.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// 检测用户是否登陆
				if ("".equals(login)) {
					// 建立可以显示的弹窗
					AlertDialog.Builder builder = new AlertDialog.Builder(
							MainFragment1.this.activity);
					builder.setTitle("您没有登录，登录后才能发布委托消息，是否登录");
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(
											MainFragment1.this.activity,
											DengluActivity.class);
									MobclickAgent.onEvent(
											MainFragment1.this.activity,
											"DengluActivity");
									startActivity(intent);
									activity.finish();
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});

					builder.create().show();

				} else {
					Intent intent = new Intent(MainFragment1.this.activity,
							WeituocaigouActivity.class);
					// Four empty extras open the purchase form blank; other callers can presumably
					// prefill the same keys.
					intent.putExtra("pihao", "");
					intent.putExtra("jiage", "");
					intent.putExtra("zhiliangbiaoshi", "");
					intent.putExtra("dunshu", "");
					MobclickAgent.onEvent(MainFragment1.this.activity,
							"WeituocaigouActivity");
					startActivity(intent);
				}

			}

		});
		bt_mainfragment_weituozhaoche
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainFragment1.this.activity,
								HuoyunActivity.class);
						MobclickAgent.onEvent(MainFragment1.this.activity,
								"HuoyunActivity");
						startActivity(intent);
					}
				});
		bt_mainfragment_pihaochaxun
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The batch-lookup screen opens only with an active network; otherwise a
						// short toast asks the user to check the connection.
						if (getNetWorkStatus()) {
							Intent intent = new Intent(MainFragment1.this.activity,
									PihaochaxunActivity.class);
							startActivity(intent);
						} else {
							// No Activity is started in this branch, so repeated taps only repeat
							// the toast.
							Toast.makeText(activity, "网络未连接，请检测网络", Toast.LENGTH_SHORT).show();
						}
						
					}
				});
		bt_mainfragment_lianxijiaoyiyuan
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						View callView = View.inflate(activity,
								R.layout.call_dialog, null);
						// A fresh dialog is built on every tap, and the final local lets the two
						// inner listeners dismiss this exact instance.
						final Dialog dialog = new Dialog(activity,
								R.style.MyDialog);
						dialog.setContentView(callView);

						Button call_button1 = (Button) callView
								.findViewById(R.id.call_button1);
						Button call_button2 = (Button) callView
								.findViewById(R.id.call_button2);

						call_button1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								// ACTION_CALL dials straight away rather than opening the dialer,
								// which requires the app to hold the phone-call permission.
								intent.setAction(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:010-12345678"));
								startActivity(intent);
								dialog.dismiss();
							}
						});
						call_button2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						dialog.show();

					}
				});
	}

	/**
	 * Waits about four seconds on a background thread and then ends the pull-to-refresh spinner;
	 * it fetches no data.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			try {

				// Simulates a background job.
				Thread.sleep(4000);

			} catch (InterruptedException e) {
			}
			// The null result is never read; onPostExecute only uses the call to finish the
			// refresh.
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// onPostExecute runs on the main thread, so the refresh view can be updated here
			// directly.
			mPullRefreshScrollView.onRefreshComplete();

			super.onPostExecute(result);
		}
	}

	private void initScrollView() {
		// Each pull starts a new GetDataTask, which closes the refresh indicator when it
		// completes.
		mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						new GetDataTask().execute();

					}
				});
		mScrollView = mPullRefreshScrollView.getRefreshableView();

		// Scrolls the inner ScrollView to a vertical offset of 20 px.
		mScrollView.smoothScrollTo(0, 20);
	}

	/**
	 * 检测网络
	 */
	private boolean getNetWorkStatus() {
		// Returns true only when an active network exists and reports itself available; with no
		// active network it stays false.
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		cwjManager.getActiveNetworkInfo();
		// getActiveNetworkInfo is queried again for the null test and once more for the value, so
		// each call reads the connection state afresh.
		if (cwjManager.getActiveNetworkInfo() != null) {
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		}

		return netSataus;
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("fragment1"); // 保证 onPageEnd 在onPause 之前调用
		// Pairs with onResume below so the analytics agent can time the session for the host
		// activity.
		MobclickAgent.onPause(activity);

	}

	/**
	 * Starts the "fragment1" page timer before the activity-level resume call, mirroring the order
	 * in onPause where the page end comes first.
	 */
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("fragment1"); // 统计页面
		MobclickAgent.onResume(activity);

	}

}
