/*
 * Shows a pull-to-refresh list of price entries that is fetched over HTTP as JSON, parsed with
 * Gson, and spread into six parallel string lists that back a BaojiadanAdapter. There are three
 * ways to query: the plain list, a region chosen from the first popup, or the type checkboxes in
 * the second popup. Pulling down or picking an option rebuilds the list from the first page.
 * Pulling up appends the next page using the stored pageNo. GetDataTask and GetUpTask choose the
 * request the same way: a set filter wins, then a picked region, then the plain list. initData
 * builds everything, but only when a network is available, and tapping a row opens
 * BaojiadanLiebiaoActivity.
 */
package com.prirevex.zhaomianwang.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.BaojiadanLiebiaoActivity;
import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.adapter.BaojiadanAdapter;
import com.prirevex.zhaomianwang.adapter.Mainfragment2PopupwindowAdapter;
import com.prirevex.zhaomianwang.bean.BaojiadanBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.utils.Date_U;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainFragment3 extends BasePagerFragment {
	/**
	 * The six lists are parallel: index i in each list holds one field of the same server row.
	 * Every loader adds to all six in the same order, so they stay the same length.
	 */
	List<String> gongsiname;
	List<String> name;
	List<String> telnumber;
	List<String> leixing;
	List<String> shijian;
	List<String> accountId;
	private PullToRefreshListView lv_fragment_baojiadan;
	private BaojiadanAdapter baojiadanAdapter;
	private TextView tv_mainfragment3_diqu;
	private Mainfragment2PopupwindowAdapter popupwindowAdapter;
	private ListView lv_mainfragment3_popupwindowdiqu3;
	private Button bt_mainfragment3_xinjiang;
	private Button bt_mainfragment3_shandong;
	private Button bt_mainfragment3_hebei;
	private Button bt_mainfragment3_henan;
	private Button bt_mainfragment3_hubei;
	private Button bt_mainfragment3_hunan;
	private Button bt_mainfragment3_anhui;
	private Button bt_mainfragment3_shanxi;
	private Button bt_mainfragment3_shanxi1;
	private Button bt_mainfragment3_gansu;
	private Button bt_mainfragment3_jiangsu;
	private TextView tv_mainfragment3_tiaojian;

	private CheckBox cb_fragment3_popupwindow1;
	private CheckBox cb_fragment3_popupwindow2;
	private CheckBox cb_fragment3_popupwindow3;
	private TextView tv_mainfragment3_OK;

	public RelativeLayout rl_mainfragment_content3;
	private RelativeLayout rl_badrequest0;// 进行网络判断的
	private ImageView iv_loading_image;

	private LinearLayout ll_mainfragment3_content3;

	/**
	 * Each popup is created on its first tap and set back to null by closePopupwindow, so the next
	 * tap builds a new PopupWindow around the same inflated content view.
	 */
	PopupWindow window;
	PopupWindow window1;
	/**
	 * Holds the page number from the last successful response. It starts at 0, is overwritten by
	 * every load and append, and is passed to the three append URL builders.
	 */
	private int pageNo = 0;
	/**
	 * Holds the page count from the server. The starting 100 only matters before the first
	 * response; for example, a pageNo of 0 never equals it, so pull-up stays enabled.
	 */
	private int totalPages = 100;
	/**
	 * Holds the text of the last picked region row, and the filter OK button clears it. While no
	 * checkbox filter is set, a non-empty area sends refreshes and appends to the region requests.
	 */
	private String area = "";
	// 筛选条件，作为查询参数拼接到请求地址中
	private String jcxrm = "";
	private String pgxrm = "";
	private String crm = "";

	@Override
	public View initView() {
		// Only inflates the layout and caches the views. All listeners and data are attached later
		// in initData, which relies on these fields being set first.
		View view = View.inflate(activity, R.layout.main_fragment3, null);
		rl_mainfragment_content3 = (RelativeLayout) view
				.findViewById(R.id.rl_mainfragment_content3);
		lv_fragment_baojiadan = (PullToRefreshListView) view
				.findViewById(R.id.lv_fragment_baojiadan);
		tv_mainfragment3_diqu = (TextView) view
				.findViewById(R.id.tv_mainfragment3_diqu);
		tv_mainfragment3_tiaojian = (TextView) view
				.findViewById(R.id.tv_mainfragment3_tiaojian);
		rl_badrequest0 = (RelativeLayout) view.findViewById(R.id.rl_badrequest0);
		ll_mainfragment3_content3 = (LinearLayout) view.findViewById(R.id.ll_mainfragment3_content3);
		iv_loading_image = (ImageView) view.findViewById(R.id.iv_loading_image);
		return view;
	}

	@Override
	public void initData() {
		// Starts with the list layout visible. The loading branch below swaps in the animation and
		// the offline branch swaps in the error layout.
		ll_mainfragment3_content3.setVisibility(View.VISIBLE);
		rl_badrequest0.setVisibility(View.GONE);
		iv_loading_image.setVisibility(View.GONE);
		// The whole screen is wired only when a network is available. Without one, no pull, popup
		// or row listener is attached.
		boolean netWorkStatus = getNetWorkStatus();
		if (netWorkStatus) {
			// The order of these calls matters. The lists must exist before any request callback
			// adds to them, and initDataPopupwindow finds the province buttons and checkboxes that
			// its own listeners use.
			initDataLists();
			indatelistviewBaoJia();
			initDataPopupwindow();
			listviewPullToRefreshData();
			checkListview();
		}else {
			// Offline case: only the error layout is visible, and nothing is loaded or wired until
			// initData runs again.
			ll_mainfragment3_content3.setVisibility(View.GONE);
			rl_badrequest0.setVisibility(View.VISIBLE);
			iv_loading_image.setVisibility(View.GONE);
		}
			
	}
	
	private void checkListview(){
		// Opens the detail screen for the tapped row.
		lv_fragment_baojiadan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The id and company name are read from the tapped row's own text views, so no
				// position has to be matched against the lists. Both are sent as extras under the
				// keys "baojiadanId" and "baojiadangongsi".
				TextView tv_caigouxinxi_id = (TextView) view.findViewById(R.id.tv_caigouxinxi_id);
				String biaojiadanId = tv_caigouxinxi_id.getText().toString();
				TextView tv_mainfragment3_gongsiname = (TextView) view.findViewById(R.id.tv_mainfragment3_gongsiname);
				String baojiadangongsi = tv_mainfragment3_gongsiname.getText().toString();
				
				Intent intent = new Intent(activity,BaojiadanLiebiaoActivity.class);
				intent.putExtra("baojiadanId", biaojiadanId);
				intent.putExtra("baojiadangongsi", baojiadangongsi);
				// Logs a Umeng analytics event under the target screen's name before the activity
				// starts.
				MobclickAgent.onEvent(activity, "BaojiadanLiebiaoActivity");
				startActivity(intent);
			}
		});
	}

	private void initDataLists() {
		// Creates the empty lists. indatelistviewBaoJia, which runs right after this, assigns new
		// lists again before its request.
		gongsiname = new ArrayList<String>();
		name = new ArrayList<String>();
		telnumber = new ArrayList<String>();
		leixing = new ArrayList<String>();
		shijian = new ArrayList<String>();
		accountId = new ArrayList<String>();
	}
	private void listviewPullToRefreshData() {
		// BOTH lets the user pull down to reload and pull up to append. onLastItemVisible narrows
		// this to pull-down only once the last page is shown.
		lv_fragment_baojiadan.setMode(PullToRefreshBase.Mode.BOTH);
		lv_fragment_baojiadan
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					/*** 下拉刷新 */

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// These labels apply only to the header (the start of the list), because
						// the proxy is asked for start=true, end=false.
						lv_fragment_baojiadan.getLoadingLayoutProxy(true, false)
								.setPullLabel("下拉刷新");
						lv_fragment_baojiadan.getLoadingLayoutProxy(true, false)
								.setRefreshingLabel("正在刷新中...");
						lv_fragment_baojiadan.getLoadingLayoutProxy(true, false)
								.setReleaseLabel("放开刷新");
						// Setting BOTH again turns pull-up back on if the last-page check had
						// switched the list to PULL_FROM_START.
						lv_fragment_baojiadan
								.setMode(PullToRefreshBase.Mode.BOTH);
						// Reloads the first page for the current filter or region after the delay
						// in GetDataTask.
						new GetDataTask().execute();
					}

					/*** 上拉加载 */
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// These labels apply only to the footer loading layout, because the proxy
						// is asked for start=false, end=true.
						lv_fragment_baojiadan.getLoadingLayoutProxy(false, true)
								.setLastUpdatedLabel("上拉加载");
						lv_fragment_baojiadan.getLoadingLayoutProxy(false, true)
								.setRefreshingLabel("正在加载中...");
						lv_fragment_baojiadan.getLoadingLayoutProxy(false, true)
								.setReleaseLabel("放开刷新");
						// 获取更多数据
						new GetUpTask().execute();
					}
				});

		// 监听到底事件
		lv_fragment_baojiadan
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// When the server has reported its last page, pull-up is turned off and a
						// toast is shown. For example, pageNo 3 with totalPages 3 leaves only
						// pull-down.
						if (pageNo == totalPages) {
							lv_fragment_baojiadan
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							Toast.makeText(activity, "加载到最后一项", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}
	/**
	 * Appends the next page after a short pause on a worker thread. The request itself is sent
	 * from onPostExecute on the main thread.
	 */
	private class GetUpTask extends AsyncTask<View, View, View> {
		@Override
		protected View doInBackground(View... params) {
			try {
				// The 1.5 second sleep only keeps the footer loading animation on screen. Its
				// result is always null.
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(View result) {
			// The filter strings are only ever assigned the literal "" or a literal "&...=1", so
			// this is true only when no checkbox is set. For example, with no boxes checked and
			// area set to a picked region, the region append runs; with any box checked, the
			// filtered append runs whatever the area is.
			if (jcxrm=="" && pgxrm=="" && crm=="") {
				if (area!="") {
					listviewDiquUpAddMore();
				}else {
			    listviewUpAddMore();
				}
			}else {
				listviewTiaojianUpAddMore();
			}
			// The refresh indicator is stopped as soon as the request is sent, without waiting for
			// its callback.
			lv_fragment_baojiadan.onRefreshComplete();
		}
	}
	public void listviewUpAddMore() {
		// The 1000 passed to HttpUtils is its connection timeout in milliseconds. pageNo is the
		// last page the server reported, and the URL builder receives it as given.
		HttpUtils httpUtils = new HttpUtils(1000);
		httpUtils.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.setfragment3BaojiadanUpRefreshURL(pageNo),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						BaojiadanBean baojiadanBean = new Gson().fromJson(json,
								BaojiadanBean.class);
						int num1=0;
						int num2=0;
						int num3=0;
						// Each result row adds one entry to each of the six lists. The type label
						// is picked from three flags, and the register time is formatted.
						for (int i = 0; i < baojiadanBean.result.size(); i++) {
							gongsiname.add(baojiadanBean.getResult().get(i)
									.getCompanyName().toString());
							name.add(baojiadanBean.getResult().get(i).getName()
									.toString());
							telnumber.add(baojiadanBean.getResult().get(i)
									.getMobile().toString());
							 num1 = baojiadanBean.getResult().get(i).getCrm();
							 num2 = baojiadanBean.getResult().get(i).getPgxrm();
							 num3 = baojiadanBean.getResult().get(i).getJcxrm();
							// The flags are checked in order crm, pgxrm, jcxrm, and the first one
							// equal to 1 wins. For example, crm=0, pgxrm=1, jcxrm=1 gives "皮辊细绒棉",
							// and all three at 0 gives "".
							if (num1==1)
							{
								leixing.add("长绒棉");
							}
							else if (num2==1)
							{
								leixing.add("皮辊细绒棉");
							}
							else if (num3==1) {
								leixing.add("锯齿细绒棉");
							}else {
								leixing.add("");
							}
							long time = baojiadanBean.getResult().get(i)
									.getRegisterTime();
							// This append formats time with Date_U.times. The other loaders use
							// getDateTimeByMillisecond with "yy-MM-dd".
							String times = Date_U.times(time);
							shijian.add(times);
							accountId.add(baojiadanBean.getResult().get(i)
									.getId().toString());
						}
						
						// The existing adapter is notified instead of replaced, so the appended
						// rows show up below the ones already loaded.
						baojiadanAdapter.notifyDataSetChanged();
						// The page values are updated after the append so that the next pull-up
						// and the last-page check use this response's numbers.
						pageNo = baojiadanBean.getPageNo();
						totalPages = baojiadanBean.getTotalPages();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure the list is hidden behind the error layout. Rows already
						// appended stay in the lists, and pageNo is unchanged.
						ll_mainfragment3_content3.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
	}
	/**
	 * Appends the next page for the chosen region.
	 */
	public void listviewDiquUpAddMore() {
		HttpUtils httpUtils = new HttpUtils(1000);
		// Same parsing and append as listviewUpAddMore, but the URL also carries the picked area.
		httpUtils.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.setfragment3BaojiadanDiquUpRefreshURL(pageNo,area),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						BaojiadanBean baojiadanBean = new Gson().fromJson(json,
								BaojiadanBean.class);
						int num1=0;
						int num2=0;
						int num3=0;
						for (int i = 0; i < baojiadanBean.getResult().size(); i++) {
							gongsiname.add(baojiadanBean.getResult().get(i)
									.getCompanyName().toString());
							name.add(baojiadanBean.getResult().get(i).getName()
									.toString());
							telnumber.add(baojiadanBean.getResult().get(i)
									.getMobile().toString());
							 num1 = baojiadanBean.getResult().get(i).getCrm();
							 num2 = baojiadanBean.getResult().get(i).getPgxrm();
							 num3 = baojiadanBean.getResult().get(i).getJcxrm();
							if (num1==1)
							{
								leixing.add("长绒棉");
							}
							else if (num2==1)
							{
								leixing.add("皮辊细绒棉");
							}
							else if (num3==1) {
								leixing.add("锯齿细绒棉");
							}else{
								leixing.add("");
							}
							long time = baojiadanBean.getResult().get(i)
									.getRegisterTime();
							// The long millisecond value is turned into a string with time + ""
							// because this helper takes the time as text, along with the
							// "yy-MM-dd" pattern.
							String times = Date_U.getDateTimeByMillisecond(time + "",
									"yy-MM-dd");
							shijian.add(times);
							accountId.add(baojiadanBean.getResult().get(i)
									.getId().toString());
						}
						
						baojiadanAdapter.notifyDataSetChanged();
						pageNo = baojiadanBean.getPageNo();
						totalPages = baojiadanBean.getTotalPages();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment3_content3.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
	}
	public void listviewTiaojianUpAddMore() {
		HttpUtils httpUtils = new HttpUtils(1000);
			// Each filter string is either "" or "&name=1", and all three are passed to the URL
			// builder together with pageNo.
			httpUtils.send(HttpRequest.HttpMethod.GET,
					ConnectionUtils.setfragment3BaojiadanTianjianUpRefreshURL(pageNo,jcxrm,pgxrm,crm),
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							BaojiadanBean baojiadanBean = new Gson().fromJson(json,
									BaojiadanBean.class);
							int num1=0;
							int num2=0;
							int num3=0;
							for (int i = 0; i < baojiadanBean.getResult().size(); i++) {
								gongsiname.add(baojiadanBean.getResult().get(i)
										.getCompanyName().toString());
								name.add(baojiadanBean.getResult().get(i).getName()
										.toString());
								telnumber.add(baojiadanBean.getResult().get(i)
										.getMobile().toString());
								 num1 = baojiadanBean.getResult().get(i).getCrm();
								 num2 = baojiadanBean.getResult().get(i).getPgxrm();
								 num3 = baojiadanBean.getResult().get(i).getJcxrm();
								if (num1==1)
								{
									leixing.add("长绒棉");
								}
								else if (num2==1)
								{
									leixing.add("皮辊细绒棉");
								}
								else if (num3==1) {
									leixing.add("锯齿细绒棉");
								}else{
									leixing.add("");
								}
								long time = baojiadanBean.getResult().get(i)
										.getRegisterTime();
								String times = Date_U.getDateTimeByMillisecond(time + "",
										"yy-MM-dd");
								shijian.add(times);
								accountId.add(baojiadanBean.getResult().get(i)
										.getId().toString());
							}
							
							baojiadanAdapter.notifyDataSetChanged();
							// Keeps paging in line with the filtered result, so the last-page
							// check compares the filtered page count.
							pageNo = baojiadanBean.getPageNo();
							totalPages = baojiadanBean.getTotalPages();
						}
						@Override
						public void onFailure(HttpException error, String msg) {
							// Shows the same error layout as the other requests. Rows appended
							// earlier are kept.
							ll_mainfragment3_content3.setVisibility(View.GONE);
							rl_badrequest0.setVisibility(View.VISIBLE);
							iv_loading_image.setVisibility(View.GONE);
						}
					});
	}

	/**
	 * 异步任务执行数据刷新，sleep用来延时动画
	 */

	private class GetDataTask extends AsyncTask<View, View, View> {

		@Override
		protected View doInBackground(View... params) {
			try {
				// The one second sleep only keeps the pull-down animation visible. Any exception
				// is printed and then ignored.
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(View result) {
			// Uses the same choice order as GetUpTask, but each branch replaces the list instead
			// of appending to it.
			if (jcxrm=="" && pgxrm=="" && crm=="") {
				if (area!="") {
					DataDiquRefresh();
				}else {
			    listviewPullRefresh();
				}
			}else {
				PullTiaojianRefresh();
			}
			lv_fragment_baojiadan.onRefreshComplete();
		}

	}

	/**
	 * Reloads the plain, unfiltered first page.
	 */
	public void listviewPullRefresh() {
		indatelistviewBaoJia0();
	}

	private void indatelistviewBaoJia0() {
		// New list objects are assigned before the request, so the rebuilt adapter holds only this
		// response's rows.
		gongsiname = new ArrayList<String>();
		name = new ArrayList<String>();
		telnumber = new ArrayList<String>();
		leixing = new ArrayList<String>();
		shijian = new ArrayList<String>();
		accountId = new ArrayList<String>();
		// Requests the fixed first-page URL with a one second connection timeout. No page, area or
		// filter is added.
		HttpUtils httpUtils = new HttpUtils(1000);
		httpUtils.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.fragment3BaoJiaDanURL,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A successful reload also hides any error layout left by an earlier
						// failed request.
						ll_mainfragment3_content3.setVisibility(View.VISIBLE);
						rl_badrequest0.setVisibility(View.GONE);
						iv_loading_image.setVisibility(View.GONE);
						String json = responseInfo.result;
						BaojiadanBean baojiadanBean = new Gson().fromJson(json,
								BaojiadanBean.class);
						int num1=0;
						int num2=0;
						int num3=0;
						// The first company name is logged only when the result is not empty, so
						// get(0) is never called on an empty list.
						if (baojiadanBean.result.size() > 0)
						Log.e("sssss",baojiadanBean.getResult().get(0)
								.getCompanyName().toString());
						for (int i = 0; i < baojiadanBean.result.size(); i++) {
							gongsiname.add(baojiadanBean.getResult().get(i)
									.getCompanyName().toString());
							name.add(baojiadanBean.getResult().get(i).getName()
									.toString());
							telnumber.add(baojiadanBean.getResult().get(i)
									.getMobile().toString());
							 num1 = baojiadanBean.getResult().get(i).getCrm();
							 num2 = baojiadanBean.getResult().get(i).getPgxrm();
							 num3 = baojiadanBean.getResult().get(i).getJcxrm();
							if (num1==1)
							{
								leixing.add("长绒棉");
							}
							else if (num2==1)
							{
								leixing.add("皮辊细绒棉");
							}
							else if (num3==1) {
								leixing.add("锯齿细绒棉");
							}else {
								leixing.add("");
							}
							long time = baojiadanBean.getResult().get(i)
									.getRegisterTime();
							String times = Date_U.getDateTimeByMillisecond(time + "",
									"yy-MM-dd");
							shijian.add(times);
							accountId.add(baojiadanBean.getResult().get(i)
									.getId().toString());
						}
						// The page values are stored before the adapter is rebuilt, so the next
						// pull-up continues from this first page.
						pageNo = baojiadanBean.getPageNo();
						totalPages = baojiadanBean.getTotalPages();
						// A new adapter is built over the new lists and set on the view. An empty
						// result leaves an empty list.
						baojiadanAdapter = new BaojiadanAdapter(gongsiname, name,
								telnumber, leixing, shijian,accountId,activity);
						lv_fragment_baojiadan.setAdapter(baojiadanAdapter);
						baojiadanAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment3_content3.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
	}

	private void initDataPopupwindow() {
		// There is one city array per province button. The arrays are final so that the click
		// listeners below can capture them.
		final String xinjiangLists[] = { "巴州", "喀什", "哈密", "阿克苏", "和田", "吐鲁番",
				"昌吉", "奎屯", "石河子","博乐","乌苏" };
		final String shandongLists[] = { "菏泽", "东营", "德州", "滨州", "聊城" };
		final String hebeiLists[] = { "邢台", "邯郸", "衡水", "沧州" };
		final String henanLists[] = { "南阳", "周口", "商丘", "许昌" };
		final String hubeiLists[] = { "襄阳", "荆州", "荆门", "随州", "孝感", "天门", "仙桃" };
		final String hunanLists[] = { "常德", "岳阳" };
		final String jiangsuLists[] = { "徐州", "盐城", "南通" };
		final String anhuiLists[] = { "安庆", "铜陵", "芜湖", "蚌埠", "淮北" };
		final String shanxiLists[] = { " 运城" };
		final String shanxi2Lists[] = { "渭南 " };
		final String gansuLists[] = { "瓜州" };

		// The region popup content is inflated once here. Every PopupWindow built later reuses
		// this same view and its buttons.
		final View windowcontent = View.inflate(activity,
				R.layout.mainfragment2_diqu_popupwindow, null);
		lv_mainfragment3_popupwindowdiqu3 = (ListView) windowcontent
				.findViewById(R.id.lv_mainfragment2_popupwindowdiqu2);
		// Must run before the button listeners below, because it assigns the eleven button fields
		// those listeners use.
		setlayoutId(windowcontent);
		Drawable nav_up = getResources().getDrawable(
				R.drawable.xianhuoziyuantriangleblack);
		nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
				nav_up.getMinimumHeight());
		// 显示地区列表
		tv_mainfragment3_diqu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setCompoundDrawables draws a drawable using its bounds, so the bounds are set
				// from the minimum size first. The black arrow and text mark the popup as open.
				Drawable nav_up = getResources().getDrawable(
						R.drawable.xianhuoziyuantriangleblack);
				nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
						nav_up.getMinimumHeight());
				tv_mainfragment3_diqu.setTextColor(Color.parseColor("#000000"));
				tv_mainfragment3_diqu.setCompoundDrawables(null, null, nav_up,
						null);
				// The popup is built only when none exists, meaning on the first tap or after
				// closePopupwindow has cleared it.
				if (window == null) {
					window = new PopupWindow(activity);
					// The height is a fixed 1500 pixels, and the width is twice the label's width
					// at the time of the tap.
					window.setHeight(1500);
					window.setWidth(tv_mainfragment3_diqu.getWidth()*2);
					// With a background drawable set and the popup focusable, a touch outside it
					// or the back key dismisses it, which triggers the dismiss listener.
					window.setBackgroundDrawable(new BitmapDrawable());
					window.setContentView(windowcontent);
					window.setOnDismissListener(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
							// On dismiss, the label goes back to the orange color and the other
							// arrow drawable.
							tv_mainfragment3_diqu.setTextColor(Color
									.parseColor("#ef631e"));
							Drawable nav_up = getResources().getDrawable(
									R.drawable.xianhuoziyuantriangle);
							nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
									nav_up.getMinimumHeight());
							tv_mainfragment3_diqu.setCompoundDrawables(null,
									null, nav_up, null);
						}
					});
					window.setFocusable(true);
				}
				window.showAsDropDown(tv_mainfragment3_diqu, 0, 0);
			}
		});
		// The city list starts out showing the Xinjiang array until a province button is tapped.
		popupwindowAdapter = new Mainfragment2PopupwindowAdapter(xinjiangLists,
				activity);
		lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
		bt_mainfragment3_xinjiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every province button follows the same pattern: clear all highlights, highlight
				// itself in #ececec, then swap in a new adapter over its city array.
				popupwindowColor();
				bt_mainfragment3_xinjiang.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						xinjiangLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_shandong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_shandong.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						shandongLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_hebei.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_hebei.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						hebeiLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_henan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_henan.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						henanLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_hubei.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_hubei.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						hubeiLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_hunan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_hunan.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						hunanLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_anhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_anhui.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						anhuiLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_jiangsu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_jiangsu.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						jiangsuLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_shanxi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_shanxi.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						shanxiLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_shanxi1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_shanxi1.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						shanxi2Lists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});
		bt_mainfragment3_gansu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindowColor();
				bt_mainfragment3_gansu.setBackgroundColor(Color
						.parseColor("#ececec"));
				popupwindowAdapter = new Mainfragment2PopupwindowAdapter(
						gansuLists, activity);
				lv_mainfragment3_popupwindowdiqu3.setAdapter(popupwindowAdapter);
			}
		});

		lv_mainfragment3_popupwindowdiqu3
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Closing both popups first sets their fields to null, so the next tap on
						// either label builds a new popup.
						closePopupwindow();
						lv_fragment_baojiadan
								.setMode(PullToRefreshBase.Mode.BOTH);
						TextView tv_mainfragment_diquname = (TextView) view
								.findViewById(R.id.tv_mainfragment_diquname);
						// The region comes from the row text. A region search is used only while
						// all three checkbox filters are empty, so picking a region clears them.
						area = tv_mainfragment_diquname.getText().toString();
						// setChecked(false) calls a checkbox listener only when the box was
						// checked. That listener then resets its string to "", so all three
						// filters end up empty. A box that was already unchecked had an empty
						// string already.
						cb_fragment3_popupwindow1.setChecked(false);
						cb_fragment3_popupwindow2.setChecked(false);
						cb_fragment3_popupwindow3.setChecked(false);
						// Loads the region's first page right away, without the delay that the
						// pull tasks use.
						DataDiquRefresh();
					}
				});
		// 显示所有条件设置
		final View contentView1 = View.inflate(activity,
				R.layout.mainfragment3_tiaojian_popupwindow, null);
		// The checkboxes and OK label are looked up here, after the region click listener that
		// uses them has been created. That listener can only run on a later tap, by which time
		// these fields are set.
		cb_fragment3_popupwindow1 = (CheckBox) contentView1
				.findViewById(R.id.cb_fragment3_popupwindow1);
		cb_fragment3_popupwindow2 = (CheckBox) contentView1
				.findViewById(R.id.cb_fragment3_popupwindow2);
		cb_fragment3_popupwindow3 = (CheckBox) contentView1
				.findViewById(R.id.cb_fragment3_popupwindow3);
		tv_mainfragment3_OK = (TextView) contentView1
				.findViewById(R.id.tv_mainfragment3_OK);
		tv_mainfragment3_tiaojian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Drawable nav_up = getResources().getDrawable(
						R.drawable.xianhuoziyuantriangleblack);
				nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
						nav_up.getMinimumHeight());
				tv_mainfragment3_tiaojian.setTextColor(Color
						.parseColor("#000000"));
				tv_mainfragment3_tiaojian.setCompoundDrawables(null, null,
						nav_up, null);
				// The filter popup is also built on demand. Its height is the full display height,
				// read from the default display.
				if (window1 == null) {
					window1 = new PopupWindow(activity);
					window1.setHeight(activity.getWindowManager()
							.getDefaultDisplay().getHeight());
					window1.setWidth(tv_mainfragment3_tiaojian.getWidth() * 2);
					window1.setBackgroundDrawable(new BitmapDrawable());
					window1.setContentView(contentView1);
					window1.setFocusable(true);
					window1.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							tv_mainfragment3_tiaojian.setTextColor(Color
									.parseColor("#ef631e"));
							Drawable nav_up = getResources().getDrawable(
									R.drawable.xianhuoziyuantriangle);
							nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
									nav_up.getMinimumHeight());
							tv_mainfragment3_tiaojian.setCompoundDrawables(
									null, null, nav_up, null);
						}
					});
				}
				// The filter popup is placed below the region label, so both popups open from the
				// same place.
				window1.showAsDropDown(tv_mainfragment3_diqu, 0, 0);
			}
		});
		
		// Each checkbox keeps one query fragment: "&name=1" when checked and "" when not. For
		// example, checking boxes 1 and 3 gives jcxrm="&jcxrm=1", pgxrm="" and crm="&crm=1".
		cb_fragment3_popupwindow1
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(
					CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked){
					jcxrm="&jcxrm=1";
				}else {
					jcxrm="";
				}
			}
		});
		cb_fragment3_popupwindow2
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(
					CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked){
					pgxrm="&pgxrm=1";
				}else{
					pgxrm="";
				}
			}
		});
		cb_fragment3_popupwindow3
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(
					CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked){
					crm="&crm=1";
				}else{
					crm="";
				}
			}
		});
		tv_mainfragment3_OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores pull-up before the filtered reload, since a previous list may have
				// reached its last page. The filtered list ignores the region, so it is cleared.
				lv_fragment_baojiadan.setMode(PullToRefreshBase.Mode.BOTH);
				area = "";
				PullTiaojianRefresh();
				closePopupwindow();
			}
		});
	}
	/**
	 * Replaces the list with the first page for the current area. It is called directly when a
	 * region is picked, and from GetDataTask during pull-down.
	 */
	protected void DataDiquRefresh() {
		HttpUtils httpUtils = new HttpUtils(1000);
		httpUtils
				.send(HttpRequest.HttpMethod.GET,
						ConnectionUtils.setfragment3BaojiadanDiquURL(area),
						new RequestCallBack<String>() {
							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								String json = responseInfo.result;
								BaojiadanBean baojiadanBean = new Gson()
										.fromJson(json, BaojiadanBean.class);
								// When totalCount is zero, only a toast is shown. The current
								// rows, adapter and page values stay as they were, even though
								// area already holds the new region.
								if (baojiadanBean.getTotalCount() != 0) {
									// The lists are cleared in place rather than replaced, and
									// then a new adapter is built over them.
									gongsiname.clear();
									name.clear();
									telnumber.clear();
									leixing.clear();
									shijian.clear();
									accountId.clear();
									int num1=0;
									int num2=0;
									int num3=0;
									for (int i = 0; i < baojiadanBean
											.getResult().size(); i++) {
										gongsiname.add(baojiadanBean
												.getResult().get(i)
												.getCompanyName().toString());
										name.add(baojiadanBean.getResult()
												.get(i).getName().toString());
										telnumber.add(baojiadanBean.getResult()
												.get(i).getMobile().toString());
										 num1 = baojiadanBean
												.getResult().get(i).getCrm();
										 num2 = baojiadanBean
												.getResult().get(i).getPgxrm();
										 num3 = baojiadanBean
												.getResult().get(i).getJcxrm();
										if (num1 == 1) {
											leixing.add("长绒棉");
										}
										else if (num2 == 1) {
											leixing.add("皮辊细绒棉");
										}
										else if (num3 == 1) {
											leixing.add("锯齿细绒棉");
										}else{
											leixing.add("");
										}
										long time = baojiadanBean.getResult()
												.get(i).getRegisterTime();
										String times = Date_U
												.getDateTimeByMillisecond(time + "",
														"yy-MM-dd");
										shijian.add(times);
										accountId.add(baojiadanBean.getResult().get(i)
												.getId().toString());
									}
									// The page values come from the region response, so later
									// pull-ups page through this region.
									pageNo = baojiadanBean.getPageNo();
									totalPages = baojiadanBean.getTotalPages();
									baojiadanAdapter = new BaojiadanAdapter(
											gongsiname, name,
											telnumber, leixing,
											shijian,accountId, activity);
									lv_fragment_baojiadan
											.setAdapter(baojiadanAdapter);
									baojiadanAdapter.notifyDataSetChanged();
								} else {
									Toast.makeText(activity, "没有找到对应资源",
											Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								// As with the other requests, the list gives way to the error
								// layout, so it is not paged with a region it does not show.
								Log.e("fragment3_error", msg);
								ll_mainfragment3_content3.setVisibility(View.GONE);
								rl_badrequest0.setVisibility(View.VISIBLE);
								iv_loading_image.setVisibility(View.GONE);
							}
						});
	}
	
	/**
	 * Replaces the list with the first page that matches the three checkbox fragments.
	 */
	protected void PullTiaojianRefresh() {
		HttpUtils httpUtils = new HttpUtils(1000);
		httpUtils
		.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.setfragment3BaojiadanTiaojianURL(jcxrm,
						pgxrm, crm),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// New lists are created only inside the success callback, so a failed
						// request leaves the current rows as they are.
						gongsiname = new ArrayList<String>();
						name = new ArrayList<String>();
						telnumber = new ArrayList<String>();
						leixing = new ArrayList<String>();
						shijian = new ArrayList<String>();
						accountId = new ArrayList<String>();
						String json = responseInfo.result;
						BaojiadanBean baojiadanBean = new Gson()
								.fromJson(json, BaojiadanBean.class);
						int num1=0;
						int num2=0;
						int num3=0;
						for (int i = 0; i < baojiadanBean
								.result.size(); i++) {
							gongsiname.add(baojiadanBean.getResult()
									.get(i).getCompanyName().toString());
							name.add(baojiadanBean.getResult().get(i)
									.getName().toString());
							telnumber.add(baojiadanBean.getResult()
									.get(i).getMobile().toString());
							 num1 = baojiadanBean.getResult()
									.get(i).getCrm();
							 num2 = baojiadanBean.getResult()
									.get(i).getPgxrm();
							 num3 = baojiadanBean.getResult()
									.get(i).getJcxrm();
							if (num1 == 1) {
								leixing.add("长绒棉");
							}
							else if (num2 == 1) {
								leixing.add("皮辊细绒棉");
							}
							else if (num3 == 1) {
								leixing.add("锯齿细绒棉");
							}else{
								leixing.add("");
							}
							long time = baojiadanBean.getResult()
									.get(i).getRegisterTime();
							String times = Date_U
									.getDateTimeByMillisecond(time + "",
											"yy-MM-dd");
							shijian.add(times);
							accountId.add(baojiadanBean.getResult().get(i)
									.getId().toString());
						}
						baojiadanAdapter = new BaojiadanAdapter(
								gongsiname, name,
								telnumber, leixing, shijian,accountId,
								activity);
						lv_fragment_baojiadan
								.setAdapter(baojiadanAdapter);
						baojiadanAdapter.notifyDataSetChanged();
						// The page values are stored after the adapter is set. Nothing between
						// those steps reads them.
						pageNo = baojiadanBean.getPageNo();
						totalPages = baojiadanBean.getTotalPages();
					}
					@Override
					public void onFailure(HttpException error,
							String msg) {
						ll_mainfragment3_content3.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
		
	}
	/**
	 * Dismisses whichever popups exist and sets both fields to null. This is why both label
	 * listeners check for null and rebuild the popup.
	 */
	protected void closePopupwindow() {
		if (window != null) {
			window.dismiss();
			window = null;
		}
		if (window1 != null) {
			window1.dismiss();
			window1 = null;
		}
	}
	/**
	 * Resets all eleven province buttons to #00ffffff, whose alpha of 0 makes them fully
	 * transparent, so only the button tapped next stays highlighted.
	 */
	protected void popupwindowColor() {
		bt_mainfragment3_xinjiang.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_shandong.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_hebei.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_henan.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_hubei.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_hunan.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_anhui.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_jiangsu.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_shanxi.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_shanxi1.setBackgroundColor(Color
				.parseColor("#00ffffff"));
		bt_mainfragment3_gansu.setBackgroundColor(Color
				.parseColor("#00ffffff"));
	}
	/**
	 * Looks up the province buttons inside the popup content view rather than the fragment view.
	 * The layout IDs use the mainfragment2 names.
	 */
	private void setlayoutId(View windowcontent) {
		bt_mainfragment3_xinjiang = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_xinjiang);
		bt_mainfragment3_shandong = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_shandong);
		bt_mainfragment3_hebei = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_hebei);
		bt_mainfragment3_henan = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_henan);
		bt_mainfragment3_hubei = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_hubei);
		bt_mainfragment3_hunan = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_hunan);
		bt_mainfragment3_anhui = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_anhui);
		bt_mainfragment3_shanxi = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_shanxi);
		bt_mainfragment3_shanxi1 = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_shanxi1);
		bt_mainfragment3_gansu = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_gansu);
		bt_mainfragment3_jiangsu = (Button) windowcontent
				.findViewById(R.id.bt_mainfragment2_jiangsu);
	}

	/**
	 * First load: shows the loading animation, then fetches the plain first page and builds the
	 * adapter.
	 */
	private void indatelistviewBaoJia() {
		// 加载动画
		new AsyncTask<View, View, View>() {

			// onPreExecute runs on the thread that calls execute, before doInBackground.
			// doInBackground does nothing, so this task only switches the screen to the loading
			// image.
			@Override
			protected void onPreExecute() {
				ll_mainfragment3_content3.setVisibility(View.GONE);
				rl_badrequest0.setVisibility(View.GONE);
				iv_loading_image.setVisibility(View.VISIBLE);
				// The loading_imager resource is set as the background and then started as an
				// AnimationDrawable. The animation is hidden again by either callback below.
				iv_loading_image
						.setBackgroundResource(R.anim.loading_imager);
				AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading_image
						.getBackground();
				animationDrawable.start();
			}

			@Override
			protected View doInBackground(View... params) {
				return null;
			}
		}.execute();
		gongsiname = new ArrayList<String>();
		name = new ArrayList<String>();
		telnumber = new ArrayList<String>();
		leixing = new ArrayList<String>();
		shijian = new ArrayList<String>();
		accountId = new ArrayList<String>();
		// This first request uses HttpUtils with its default settings, unlike the one second
		// timeout used by the other requests.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.fragment3BaoJiaDanURL,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A successful response swaps the loading image for the list. A failure
						// swaps it for the error layout.
						ll_mainfragment3_content3.setVisibility(View.VISIBLE);
						rl_badrequest0.setVisibility(View.GONE);
						iv_loading_image.setVisibility(View.GONE);
						String json = responseInfo.result;
						BaojiadanBean baojiadanBean = new Gson().fromJson(json,
								BaojiadanBean.class);
						int num1=0;
						int num2=0;
						int num3=0;
						if (baojiadanBean.result.size() > 0)
						Log.e("sssss",baojiadanBean.getResult().get(0)
								.getCompanyName().toString());
						for (int i = 0; i < baojiadanBean.result.size(); i++) {
							gongsiname.add(baojiadanBean.getResult().get(i)
									.getCompanyName().toString());
							name.add(baojiadanBean.getResult().get(i).getName()
									.toString());
							telnumber.add(baojiadanBean.getResult().get(i)
									.getMobile().toString());
							 num1 = baojiadanBean.getResult().get(i).getCrm();
							 num2 = baojiadanBean.getResult().get(i).getPgxrm();
							 num3 = baojiadanBean.getResult().get(i).getJcxrm();
							if (num1==1)
							{
								leixing.add("长绒棉");
							}
							else if (num2==1)
							{
								leixing.add("皮辊细绒棉");
							}
							else if (num3==1) {
								leixing.add("锯齿细绒棉");
							}else {
								leixing.add("");
							}
							long time = baojiadanBean.getResult().get(i)
									.getRegisterTime();
							String times = Date_U.getDateTimeByMillisecond(time + "",
									"yy-MM-dd");
							shijian.add(times);
							accountId.add(baojiadanBean.getResult().get(i)
									.getId().toString());
						}
						pageNo = baojiadanBean.getPageNo();
						totalPages = baojiadanBean.getTotalPages();
						baojiadanAdapter = new BaojiadanAdapter(gongsiname, name,
								telnumber, leixing, shijian,accountId,activity);
						lv_fragment_baojiadan.setAdapter(baojiadanAdapter);
						baojiadanAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ll_mainfragment3_content3.setVisibility(View.GONE);
						rl_badrequest0.setVisibility(View.VISIBLE);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
	}
	/**
	 * Returns true only when there is an active network and it reports itself available. With no
	 * active network, for example when all radios are off, it returns false.
	 */
	private boolean getNetWorkStatus() {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo() != null) {
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		}
		return netSataus;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the Umeng page record for "fragment3" and pauses session tracking. This is paired
		// with the calls in onResume.
		MobclickAgent.onPageEnd("fragment3");
		MobclickAgent.onPause(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the page record under the same "fragment3" name that onPause ends, and resumes
		// session tracking.
		MobclickAgent.onPageStart("fragment3");
		MobclickAgent.onResume(activity);
	}

}
