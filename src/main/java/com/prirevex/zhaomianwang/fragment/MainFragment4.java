/*
 * Shows a paged list of purchase entries fetched as JSON from a server, with pull-down to reload
 * and pull-up to append the next page. Each successful load parses the reply with Gson and appends
 * every result item to a set of parallel per-row lists, which a CaigouxinxiAdapter renders.
 * Tapping a row either opens CaigouxinxiActivity with that row's fields or asks the user to log
 * in. The row lists, the adapter and the paging counters pageNo and totalPages are shared by every
 * load path. initView must run before initData, because every later step reads the views it looks
 * up.
 */
package com.prirevex.zhaomianwang.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.CaigouxinxiActivity;
import com.prirevex.zhaomianwang.DengluActivity;
import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.adapter.CaigouxinxiAdapter;
import com.prirevex.zhaomianwang.bean.CaigouxinxiBean;
import com.prirevex.zhaomianwang.bean.XianhuoziyuanBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.utils.Date_U;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//首页采购信息fragment
public class MainFragment4 extends BasePagerFragment {
	/**
	 * Content container. In each visibility block of this class exactly one of this layout,
	 * rl_badrequest0 and iv_loading_image is made VISIBLE: content, error or loading.
	 */
	private LinearLayout ll_mainfragment_content4;
	// 首页采购信息fragment
	public RelativeLayout rl_mainfragment_content4;
	// 采购信息列表PullToRefreshListView
	private PullToRefreshListView lv_fragment_caigouxinxi;

	/**
	 * pageNo starts at 0 and is overwritten by the page number in each successful reply; pull-up
	 * then requests pageNo + 1.
	 */
	private int pageNo = 0;
	/**
	 * Starts at 100 and is replaced by the server's page count after a load, so the last-item
	 * check below compares against real data.
	 */
	private int totalPages = 100;
	private int totalCount = 100;
	/**
	 * Sent with the search-page request in listviewUpSearchRefresh; this class only ever sets it
	 * to the empty string.
	 */
	private String keyword = "";

	/**
	 * Parallel row lists: in each load loop, index i of every list it fills comes from the same
	 * result item. The adapter receives seven of them, not bianhao or ids, while the click handler
	 * reads ids, jibenxinxi, diqu, jiage and zhongliang by the same index.
	 */
	List<String> bianhao;
	List<String> diqu;
	List<String> dengji;
	List<String> zhongliang;
	List<String> jiage;
	List<String> shijian;
	List<Integer> zhuangtai;
	List<String> ids;
	List<String> jibenxinxi;

	/**
	 * Holds the getFirst value from the latest successful reply.
	 */
	private int first;
	// 采购信息适配器
	private CaigouxinxiAdapter caigouxinxiAdapter;
	// 无网络时和服务器错误时布局
	private RelativeLayout rl_badrequest0;
	private ImageView iv_loading_image;

	/**
	 * Inflates main_fragment4 and stores the four views the rest of the class toggles and fills.
	 * initData dereferences these fields, so it depends on this having run first.
	 */
	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.main_fragment4, null);

		rl_mainfragment_content4 = (RelativeLayout) view
				.findViewById(R.id.rl_mainfragment_content4);
		lv_fragment_caigouxinxi = (PullToRefreshListView) view
				.findViewById(R.id.lv_fragment_caigouxinxi);
		ll_mainfragment_content4 = (LinearLayout) view
				.findViewById(R.id.ll_mainfragment_content4);
		rl_badrequest0 = (RelativeLayout) view
				.findViewById(R.id.rl_badrequest0);
		iv_loading_image = (ImageView) view
				.findViewById(R.id.iv_loading_image);
		return view;
	}

	/**
	 * Resets to the content state, then either starts the first load and attaches the pull and tap
	 * listeners, or shows only the error layout. When offline, no listeners are attached, so
	 * pulling and tapping do nothing until initData runs again.
	 */
	@Override
	public void initData() {

		ll_mainfragment_content4.setVisibility(View.VISIBLE);
		rl_badrequest0.setVisibility(View.GONE);
		iv_loading_image.setVisibility(View.GONE);

		// Checked once here; the later load paths do not recheck connectivity and fall back to the
		// error layout through onFailure.
		if (getNetWorkStatus()) {
			initDataListview();
			listviewPullToRefreshData();
			checkListview();
		} else {

			ll_mainfragment_content4.setVisibility(View.GONE);
			rl_badrequest0.setVisibility(View.VISIBLE);
			iv_loading_image.setVisibility(View.GONE);

		}

	}

	// PullToRefreshListView的点击监听
	private void checkListview() {
		lv_fragment_caigouxinxi
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The status decision uses the text the adapter drew in the row's status
						// TextView, not the zhuangtai integers, so it follows whatever label the
						// adapter sets for each status.
						TextView tv_caigouxinxi_zhuangtai = (TextView) view
								.findViewById(R.id.tv_caigouxinxi_zhuangtai);
						String status = tv_caigouxinxi_zhuangtai.getText()
								.toString();
						
						// Login is judged only by whether a non-empty cookie is stored under
						// "denglucookie". A missing key yields the "" default and counts as logged
						// out.
						SharedPreferences sp = activity.getSharedPreferences(
								"LOGIN_STATUS", activity.MODE_PRIVATE);
						// 获取cookie
						String cookie = sp.getString("denglucookie", "");
						
						if (!"".equals(cookie)) {
							// 判断采购信息状态为我要供货
							if ("我要供货".equals(status)) {
								// 获取当前项的id
								String purchaseId = ids.get(position - 1);
								String jibenxinxi1 = jibenxinxi.get(position - 1);
								String diqu1 = diqu.get(position - 1);
								String jiage1 = jiage.get(position - 1);
								String zhongliang1 = zhongliang.get(position - 1);

								Intent intent = new Intent(activity,
										CaigouxinxiActivity.class);
								// Concatenating with "" turns a null field into the text "null"
								// rather than a null extra.
								intent.putExtra("jibenxinxi", ""
										+ jibenxinxi1);
								intent.putExtra("chandi", "" + diqu1);
								intent.putExtra("dunshu", "" + zhongliang1);
								intent.putExtra("jiage", "" + jiage1);
								intent.putExtra("purchaseId", purchaseId);
								MobclickAgent.onEvent(activity,
										"CaigouxinxiActivity");
								startActivity(intent);
							} else {
								Toast.makeText(activity, "交易已完成", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									activity);
							builder.setTitle("您没有登录，登录后才能发布委托消息，是否登录");
							builder.setPositiveButton("登录",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent intent = new Intent(activity,
													DengluActivity.class);
											MobclickAgent.onEvent(activity,
													"DengluActivity");
											startActivity(intent);
											// The host activity is finished after the login screen
											// is started, so this fragment and its lists are torn
											// down with it.
											activity.finish();
										}
									});
							builder.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									});
							builder.create().show();
						}
					}
				});
	}

	// 实现PullToRefresh下拉刷新上啦加载更多
	private void listviewPullToRefreshData() {
		// 设置模式
		lv_fragment_caigouxinxi.setMode(Mode.BOTH);

		// Pull-down and pull-up each start a short delay task whose onPostExecute, on the UI
		// thread, sends the request and closes the refresh header.
		lv_fragment_caigouxinxi.setOnRefreshListener(new OnRefreshListener2() {

			int i = 1;

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// 分别对应下拉刷新，正在刷新，释放刷新的提示文字
				lv_fragment_caigouxinxi.getLoadingLayoutProxy(true, false)
						.setPullLabel("下拉刷新");
				lv_fragment_caigouxinxi.getLoadingLayoutProxy(true, false)
						.setRefreshingLabel("正在刷新中...");
				lv_fragment_caigouxinxi.getLoadingLayoutProxy(true, false)
						.setReleaseLabel("放开刷新");// 释放刷新
				// Restores pull-up after the last-item listener has limited the list to
				// PULL_FROM_START, because a reload starts paging over from the first page.
				lv_fragment_caigouxinxi.setMode(Mode.BOTH);

				// GetDataTask waits 2 seconds, then reloads page one. The header closes as soon as
				// the request is sent, not when its reply arrives.
				GetDataTask gt = new GetDataTask();
				gt.execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// 上拉更新。。。。。
				lv_fragment_caigouxinxi.getLoadingLayoutProxy(false, true)
						.setPullLabel("上拉加载");// 刚刚下拉，但是没有到刷新条件
				lv_fragment_caigouxinxi.getLoadingLayoutProxy(false, true)
						.setRefreshingLabel("正在加载中...");// 正在刷新
				lv_fragment_caigouxinxi.getLoadingLayoutProxy(false, true)
						.setReleaseLabel("放开加载");// 释放加载

				// GetUpTask waits 1.5 seconds, then requests the next page through
				// listviewUpRefresh.
				GetUpTask gt = new GetUpTask();
				gt.execute();

			}
		});

		// 设置拉到底的监听
		lv_fragment_caigouxinxi
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// Example: after a reply with pageNo 5 and totalPages 5, reaching the
						// bottom shows the toast and turns off pull-up. The next pull-down sets
						// BOTH again.
						if (pageNo == totalPages) {
							Toast.makeText(activity, "加载到最后一项", Toast.LENGTH_SHORT)
									.show();
							// 当前页已经是最后一页，设置只支持下拉刷新模式
							lv_fragment_caigouxinxi
									.setMode(Mode.PULL_FROM_START);
						}
					}
				});
	}

	/**
	 * First load. Fresh lists are created, a loading animation is shown, and the first-page
	 * request is sent. On success the adapter is built from the filled lists and the paging
	 * counters are set.
	 */
	private void initDataListview() {

		bianhao = new ArrayList<String>();
		diqu = new ArrayList<String>();
		dengji = new ArrayList<String>();
		zhongliang = new ArrayList<String>();
		jiage = new ArrayList<String>();
		shijian = new ArrayList<String>();
		zhuangtai = new ArrayList<Integer>();
		ids = new ArrayList<String>();
		jibenxinxi = new ArrayList<String>();

		// execute() runs onPreExecute synchronously on the calling thread, so the loading image is
		// visible before the HTTP request below is sent. doInBackground only sleeps, and the
		// request does not wait for it.
		new AsyncTask<View, View, View>() {
			@Override
			protected void onPreExecute() {

				ll_mainfragment_content4.setVisibility(View.GONE);
				rl_badrequest0.setVisibility(View.GONE);
				iv_loading_image.setVisibility(View.VISIBLE);

				// The cast below requires R.anim.loading_imager to be a frame-animation drawable;
				// any other drawable type makes it throw.
				iv_loading_image.setBackgroundResource(R.anim.loading_imager);

				AnimationDrawable loadingImager = (AnimationDrawable) iv_loading_image
						.getBackground();
				loadingImager.start();
			}

			// 耗时操作运行在子线程
			@Override
			protected View doInBackground(View... params) {

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				return null;
			}
		}.execute();

		// Requests the first page. The callbacks run on the UI thread, which lets them touch the
		// views directly.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.GET, ConnectionUtils.fragment4CaigouxinxiURL,
				new RequestCallBack<String>() {
					// 成功时调用的方法
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						ll_mainfragment_content4.setVisibility(View.VISIBLE);
						rl_badrequest0.setVisibility(View.GONE);
						iv_loading_image.setVisibility(View.GONE);

						// 返回值为json串
						String json = responseInfo.result;
						// 将json串转换为可用bean文件
						Gson gson = new Gson();
						CaigouxinxiBean caigouxinxiBean = gson.fromJson(json,
								CaigouxinxiBean.class);

						// Appends one entry per result item to each of the nine lists. color_level
						// is read as a field, and create_time is formatted by Date_U.times1.
						for (int i = 0; i < caigouxinxiBean.getResult().size(); i++) {
							bianhao.add(caigouxinxiBean.getResult().get(i)
									.getDescription());
							diqu.add(caigouxinxiBean.getResult().get(i)
									.getPurchase_area());
							dengji.add(caigouxinxiBean.getResult().get(i).color_level);
							zhongliang.add(caigouxinxiBean.getResult().get(i)
									.getWeight());
							jiage.add(caigouxinxiBean.getResult().get(i)
									.getPrice());
							// 时间的转换
							long times = caigouxinxiBean.getResult().get(i)
									.getCreate_time();
							String shijiantime = Date_U.times1(times);
							shijian.add(shijiantime);

							zhuangtai.add(caigouxinxiBean.getResult().get(i)
									.getStatus());
							ids.add(caigouxinxiBean.getResult().get(i).getId()
									.toString());
							jibenxinxi.add(caigouxinxiBean.getResult().get(i)
									.getProducting_area());
						}
						// 设置适配器
						caigouxinxiAdapter = new CaigouxinxiAdapter(
								jibenxinxi, diqu, dengji, zhongliang, jiage,
								shijian, zhuangtai, activity);
						lv_fragment_caigouxinxi.setAdapter(caigouxinxiAdapter);
						caigouxinxiAdapter.notifyDataSetChanged();

						// Paging state comes from the first-page reply, so the next pull-up asks
						// for getPageNo() + 1.
						first = caigouxinxiBean.getFirst();
						pageNo = caigouxinxiBean.getPageNo();
						totalPages = caigouxinxiBean.getTotalPages();
					}

					// A failed request hides both the list and the loading image and shows the
					// error layout.
					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment_content4.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});

	}

	/**
	 * Reloads the first page for pull-down refresh. The lists are reassigned to new empty
	 * instances, which the list shows at once, so a tap until the reply lands reads no row that
	 * is gone; on success the adapter is rebuilt from them instead of only being notified.
	 */
	public void initDataListview0() {
		bianhao = new ArrayList<String>();
		diqu = new ArrayList<String>();
		dengji = new ArrayList<String>();
		zhongliang = new ArrayList<String>();
		jiage = new ArrayList<String>();
		shijian = new ArrayList<String>();
		zhuangtai = new ArrayList<Integer>();
		ids = new ArrayList<String>();
		jibenxinxi = new ArrayList<String>();
		caigouxinxiAdapter = new CaigouxinxiAdapter(jibenxinxi, diqu, dengji,
				zhongliang, jiage, shijian, zhuangtai, activity);
		lv_fragment_caigouxinxi.setAdapter(caigouxinxiAdapter);

		// 通过网络请求，获取json数据
		HttpUtils httpUtils = new HttpUtils(1000);
		httpUtils.send(HttpMethod.GET, ConnectionUtils.fragment4CaigouxinxiURL,
				new RequestCallBack<String>() {
					// 成功时调用的方法
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						ll_mainfragment_content4.setVisibility(View.VISIBLE);
						rl_badrequest0.setVisibility(View.GONE);
						iv_loading_image.setVisibility(View.GONE);

						// 返回值为json串
						String json = responseInfo.result;
						// 将json串转换为可用bean文件
						Gson gson = new Gson();
						CaigouxinxiBean caigouxinxiBean = gson.fromJson(json,
								CaigouxinxiBean.class);

						// Same mapping as the first load. The lists were just replaced by empty
						// ones, so the result holds only this page.
						for (int i = 0; i < caigouxinxiBean.getResult().size(); i++) {
							bianhao.add(caigouxinxiBean.getResult().get(i)
									.getDescription());
							diqu.add(caigouxinxiBean.getResult().get(i)
									.getPurchase_area());
							dengji.add(caigouxinxiBean.getResult().get(i).color_level);
							zhongliang.add(caigouxinxiBean.getResult().get(i)
									.getWeight());
							jiage.add(caigouxinxiBean.getResult().get(i)
									.getPrice());
							// 时间的转换
							long times = caigouxinxiBean.getResult().get(i)
									.getCreate_time();
							String shijiantime = Date_U.times1(times);
							shijian.add(shijiantime);

							zhuangtai.add(caigouxinxiBean.getResult().get(i)
									.getStatus());
							ids.add(caigouxinxiBean.getResult().get(i).getId()
									.toString());
							jibenxinxi.add(caigouxinxiBean.getResult().get(i)
									.getProducting_area());
						}
						// 设置适配器
						caigouxinxiAdapter = new CaigouxinxiAdapter(
								jibenxinxi, diqu, dengji, zhongliang, jiage,
								shijian, zhuangtai, activity);
						lv_fragment_caigouxinxi.setAdapter(caigouxinxiAdapter);
						caigouxinxiAdapter.notifyDataSetChanged();

						// Resets paging to the reloaded first page, so the following pull-up asks
						// for page two again.
						first = caigouxinxiBean.getFirst();
						pageNo = caigouxinxiBean.getPageNo();
						totalPages = caigouxinxiBean.getTotalPages();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment_content4.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});

	}

	/**
	 * Delay-only task. Its result is always null, and an interrupt simply ends the sleep early.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			try {
				Thread.sleep(2 * 1000);// 表示睡眠2000毫秒后继续执行程序
			} catch (InterruptedException e) {

			}
			return null;
		}

		// 结束后执行
		@Override
		protected void onPostExecute(String result) {

			initDataListview0();
			lv_fragment_caigouxinxi.onRefreshComplete();

		}

	}

	/**
	 * Same delay pattern as GetDataTask, with 1.5 seconds before loading the next page.
	 */
	private class GetUpTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {

			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			listviewUpRefresh();
			lv_fragment_caigouxinxi.onRefreshComplete();

		}

	}

	/**
	 * Requests page pageNo itself, not pageNo + 1, with keyword, and parses the reply as
	 * XianhuoziyuanBean. The new entries are appended to the existing lists rather than replacing
	 * them.
	 */
	public void listviewUpSearchRefresh() {

		HttpUtils httpUtils = new HttpUtils(1000);
		// 进行分页加载
		httpUtils.send(HttpMethod.GET,
				ConnectionUtils.setfragment4CaigouxinxiUpRefreshURL(keyword, pageNo),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 返回值为json串
						String json = responseInfo.result;
						// 将json串转换为可用bean文件
						Gson gson = new Gson();
						XianhuoziyuanBean xianhuoBean = gson.fromJson(json,
								XianhuoziyuanBean.class);
						for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
							bianhao.add((xianhuoBean.getResult().get(i).getDescription()
									.toString()));
							diqu.add(xianhuoBean.getResult().get(i)
									.getDelivery_place().toString());
							dengji.add(xianhuoBean.getResult().get(i)
									.getMain_color_level_zh().toString());
							// Only this path adds a "吨" suffix to the weight, so a weight of 20 is
							// stored as "20吨". The other loads store getWeight unchanged.
							zhongliang.add(xianhuoBean.getResult().get(i)
									.getWeight().toString() + "吨");
							jiage.add(xianhuoBean.getResult().get(i).getPrice()
									.toString());
							// 时间的转换
							long times = xianhuoBean.getResult().get(i)
									.getCreate_time();
							String shijiantime = Date_U.times1(times);
							shijian.add(shijiantime);

							int status = xianhuoBean.getResult().get(i)
									.getStatus();

							zhuangtai.add(status);
							ids.add(xianhuoBean.getResult().get(i).getId()
									.toString());

						}
						// Works only if caigouxinxiAdapter was built from these same list objects
						// by an earlier load; no new adapter is created here.
						caigouxinxiAdapter.notifyDataSetChanged();
						first = xianhuoBean.getFirst();
						pageNo = xianhuoBean.getPageNo();
						totalPages = xianhuoBean.getTotalPages();
						// The counters advance only on success, so a failed request leaves pageNo
						// unchanged.
						totalCount = xianhuoBean.getTotalCount();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment_content4.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Appends the next page. Example: after a first-page reply with pageNo 1, this requests page 2
	 * and then stores 2 from the reply.
	 */
	public void listviewUpRefresh() {

		HttpUtils httpUtils = new HttpUtils(1000);
		// 进行分页加载
		httpUtils.send(HttpMethod.GET,
				ConnectionUtils.setfragment4CaigouxinxiUpRefreshURL(pageNo + 1),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 返回值为json串
						String json = responseInfo.result;
						// 将json串转换为可用bean文件
						Gson gson = new Gson();
						CaigouxinxiBean caigouxinxiBean = gson.fromJson(json,
								CaigouxinxiBean.class);
						for (int i = 0; i < caigouxinxiBean.getResult().size(); i++) {
							// On this path bianhao is three averages joined by single spaces, so
							// values 28, 29 and 4.2 give "28 29 4.2". The first load stores
							// getDescription instead.
							bianhao.add(caigouxinxiBean.getResult().get(i)
									.getAvg_length()
									+ " "
									+ caigouxinxiBean.getResult().get(i)
											.getAvg_pct_strength()
									+ " "
									+ caigouxinxiBean.getResult().get(i)
											.getAvg_micronaire());
							diqu.add(caigouxinxiBean.getResult().get(i)
									.getPurchase_area());
							dengji.add(caigouxinxiBean.getResult().get(i).color_level);
							zhongliang.add(caigouxinxiBean.getResult().get(i)
									.getWeight());
							jiage.add(caigouxinxiBean.getResult().get(i)
									.getPrice());

							long times = caigouxinxiBean.getResult().get(i)
									.getCreate_time();
							String shijiantime = Date_U.times1(times);
							shijian.add(shijiantime);

							zhuangtai.add(caigouxinxiBean.getResult().get(i)
									.getStatus());
							ids.add(caigouxinxiBean.getResult().get(i).getId()
									.toString());
							jibenxinxi.add(caigouxinxiBean.getResult().get(i)
									.getProducting_area());
						}
						caigouxinxiAdapter.notifyDataSetChanged();
						first = caigouxinxiBean.getFirst();
						// Taking pageNo from the reply keeps repeated pulls moving forward one
						// page at a time. After a failure the same page is requested again.
						pageNo = caigouxinxiBean.getPageNo();
						totalPages = caigouxinxiBean.getTotalPages();
						totalCount = caigouxinxiBean.getTotalCount();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment_content4.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Returns false when there is no active network; otherwise returns that network's
	 * isAvailable() result.
	 */
	private boolean getNetWorkStatus() {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(activity.CONNECTIVITY_SERVICE);
		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo() != null) {
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		}
		return netSataus;
	}

	/**
	 * The page name "fragment4" must match the one passed to onPageStart in onResume, so the
	 * analytics agent pairs the two calls.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("fragment4");
		MobclickAgent.onPause(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("fragment4");
		MobclickAgent.onResume(activity);
	}

}
