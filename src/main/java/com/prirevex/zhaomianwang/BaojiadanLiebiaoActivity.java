/*
 * Shows the entries of one quotation, whose id and company name arrive as Intent extras, and opens
 * a detail screen for a tapped entry. onCreate injects the views and creates the lists.
 * initListview then fetches the first page over HTTP while a frame animation plays, and Gson
 * parses the JSON into eleven parallel string lists. Index i in each list describes the same
 * entry. Pulling up from the list end runs GetDataTask, which after a two-second pause requests
 * the page held in pageNo and appends it to the same lists. The adapter sees only five of the
 * lists; the other six go only into the Intent for BaojiadanActivity.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.adapter.BaojiadanLiebiaoAdapter;
import com.prirevex.zhaomianwang.bean.BaojiadanLiebiaoBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.prirevex.zhaomianwang.utils.Date_U;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价单列表
 * 
 */
public class BaojiadanLiebiaoActivity extends Activity {
	@ViewInject(R.id.lv_activity_baojiadanliebiao)
	private PullToRefreshListView lv_activity_baojiadanliebiao;
	/**
	 * Overwritten with the page number the server reports after each successful response; the next
	 * request sends that value unchanged.
	 */
	int pageNo = 0;// 初始为0，listview上拉加载时用
	int totalPages = -1;// listview列表总页数,赋值为-1，用来判断滑动到底部后，总页数得到结果后，判断是否加载数据
	private BaojiadanLiebiaoAdapter adapter;

	@ViewInject(R.id.iv_loading_image)
	private ImageView iv_loading_image;

	// 报价单ID
	private String baojiadanId;
	// 报价单公司
	private String baojiadangongsi;
	// 报价单名
	@ViewInject(R.id.tv_baojiadanliebiao_gongsi)
	private TextView tv_baojiadanliebiao_gongsi;

	// 报价单引用的list条目
	List<String> pihao;
	List<String> dunshu;
	List<String> zhiliangbiaoshi;
	List<String> diqu;
	List<String> jiage;

	// 新数据
	List<String> cangku;
	List<String> suozaidi;
	List<String> fabushijian;
	List<String> baoshu;
	List<String> baojialeixing;
	List<String> jiesuanfangshi;

	// 返回报价单列表
	@ViewInject(R.id.ll_baojiadanliebiao_back)
	private LinearLayout ll_baojiadanliebiao_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_baojiadan_liebiao);
		baojiadanId = getIntent().getStringExtra("baojiadanId");
		baojiadangongsi = getIntent().getStringExtra("baojiadangongsi");
		// Fills the @ViewInject fields from the layout set above, so it must follow setContentView
		// and come before every use of those views below.
		ViewUtils.inject(this);

		// These visibilities are flipped at once by initListview, whose loading task hides the
		// list and shows the animation in onPreExecute.
		lv_activity_baojiadanliebiao.setVisibility(View.VISIBLE);
		iv_loading_image.setVisibility(View.GONE);

		// 设置会话间隔时间（毫秒为单位），超过这个时间后，app被重新打开后会认为是一个新的会话。
		MobclickAgent.setSessionContinueMillis(60 * 1000);

		// Order matters: initList creates the six detail lists that initListview's response
		// callbacks append to, and dataName uses baojiadangongsi read above.
		initList();
		dataName();
		initback();

		initListview();

		listviewPullToRefreshData();

		listviewCheck();
	}
	
	/**
	 * 初始化list
	 */
	private void initList() {
		// These six lists are created here rather than in initListview and are never given to the
		// adapter; each must stay as long as pihao so a click index reads matching values.
		cangku = new ArrayList<String>();
		suozaidi = new ArrayList<String>();
		fabushijian = new ArrayList<String>();
		baoshu = new ArrayList<String>();
		baojialeixing = new ArrayList<String>();
		jiesuanfangshi = new ArrayList<String>();
	}

	/**
	 * 点击每个list，然后进入详情页面
	 */
	private void listviewCheck() {
		lv_activity_baojiadanliebiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is one ahead of the list index, matching the leading row
				// the pull-to-refresh list puts before the data; position 1 reads index 0 of every
				// parallel list.
				String pihao1 = pihao.get(position - 1);
				String dunshu1 = dunshu.get(position - 1);
				String zhiliangbiaoshi1 = zhiliangbiaoshi.get(position - 1);
				String diqu1 = diqu.get(position - 1);
				String jiage1 = jiage.get(position - 1);
				String cangku1 = cangku.get(position - 1);
				String suozaidi1 = suozaidi.get(position - 1);
				String fabushijian1 = fabushijian.get(position - 1);
				String baoshu1 = baoshu.get(position - 1);
				String baojialeixing1 = baojialeixing.get(position - 1);
				String jiesuanfangshi1 = jiesuanfangshi.get(position - 1);

				Intent intent = new Intent(BaojiadanLiebiaoActivity.this,
						BaojiadanActivity.class);
				intent.putExtra("pihao", pihao1);
				intent.putExtra("dunshu", dunshu1);
				intent.putExtra("zhiliangbiaoshi", zhiliangbiaoshi1);
				intent.putExtra("diqu", diqu1);
				intent.putExtra("jiage", jiage1);
				intent.putExtra("cangku", cangku1);
				intent.putExtra("suozaidi", suozaidi1);
				intent.putExtra("fabushijian", fabushijian1);
				intent.putExtra("baoshu", baoshu1);
				intent.putExtra("baojialeixing", baojialeixing1);
				intent.putExtra("jiesuanfangshi", jiesuanfangshi1);
				// Logs an analytics event under the name "BaojiadanActivity" before the detail
				// screen starts.
				MobclickAgent.onEvent(BaojiadanLiebiaoActivity.this,"BaojiadanActivity");
				startActivity(intent);
			}

		});
	}

	/**
	 * listview上拉，更新数据
	 */
	private void listviewPullToRefreshData() {
		// Only pulling up from the end is enabled, so onPullDownToRefresh below is not reached in
		// this mode.
		lv_activity_baojiadanliebiao.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv_activity_baojiadanliebiao
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					/**
					 * 下拉刷新
					 */
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					/**
					 * 上拉加载更多调用
					 */
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 上拉保留end，下拉保留start
						lv_activity_baojiadanliebiao
								.getLoadingLayoutProxy(false, true)
								.setPullLabel("上拉加载");// 上拉的时候显示的label
						lv_activity_baojiadanliebiao
								.getLoadingLayoutProxy(false, true)
								.setRefreshingLabel("正在加载中...");// 正在加载的时候显示的label
						lv_activity_baojiadanliebiao
								.getLoadingLayoutProxy(false, true)
								.setReleaseLabel("放开加载");// 释放加载时显示的label

						// 上拉调用网络更新数据
						new GetDataTask().execute();
					}
				});

		lv_activity_baojiadanliebiao
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// Stops further pulling once the last page reported by the server reaches
						// the total. With pageNo 3 and totalPages 3 it shows the toast and sets
						// DISABLED; with pageNo 1 and totalPages 3 nothing happens. Nothing in
						// this class sets the mode back.
						if (pageNo >= totalPages) {
							Toast.makeText(BaojiadanLiebiaoActivity.this,
									"加载到最后一项", Toast.LENGTH_SHORT).show();
							lv_activity_baojiadanliebiao
									.setMode(PullToRefreshBase.Mode.DISABLED);
						}
					}
				});

	}

	/**
	 * 初始化listview数据
	 */
	private void initListview() {

		// The five lists the adapter shows are created here, while the six detail lists come from
		// initList.
		pihao = new ArrayList<String>();
		dunshu = new ArrayList<String>();
		zhiliangbiaoshi = new ArrayList<String>();
		diqu = new ArrayList<String>();
		jiage = new ArrayList<String>();

		// 加载数据前，加载动画
		new AsyncTask<View, View, View>() {
			@Override
			protected void onPreExecute() {
				// 设置listview隐藏
				lv_activity_baojiadanliebiao.setVisibility(View.GONE);
				// 显示加载动画
				iv_loading_image.setVisibility(View.VISIBLE);
				// 设置播放加载图片
				iv_loading_image.setBackgroundResource(R.anim.loading_imager);
				// The background loaded from R.anim.loading_imager is cast to AnimationDrawable,
				// so that resource has to be a frame animation.
				AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading_image
						.getBackground();
				animationDrawable.start();

			};

			// 模拟加载网络数据
			@Override
			protected View doInBackground(View... params) {
				// No onPostExecute is defined, so this pause does not decide when the list
				// reappears; the HTTP callbacks below do that.
				try {
					// xx秒后加载数据
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();

		// Runs alongside the loading task and asks for page pageNo, which is still 0 on the first
		// load.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setBaojiadanliebiaoURL(
				baojiadanId, pageNo), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// 设置listview显示
				lv_activity_baojiadanliebiao.setVisibility(View.VISIBLE);
				// 设置加载动画隐藏
				iv_loading_image.setVisibility(View.GONE);

				String json = responseInfo.result;
				// Gson解析JSON数据
				Gson gson = new Gson();
				BaojiadanLiebiaoBean baojiadanLiebiaoBean = gson.fromJson(json,
						BaojiadanLiebiaoBean.class);

				// Each result item is appended to all eleven lists in the same order, keeping the
				// index-for-index match the click handler relies on.
				for (int i = 0; i < baojiadanLiebiaoBean.getResult().size(); i++) {

					pihao.add(baojiadanLiebiaoBean.getResult().get(i)
							.getBatchNo());
					dunshu.add(baojiadanLiebiaoBean.getResult().get(i)
							.getWeight());
					zhiliangbiaoshi.add(baojiadanLiebiaoBean.getResult()
							.get(i).getDescription());
					diqu.add(baojiadanLiebiaoBean.getResult().get(i)
							.getProductingArea());
					jiage.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPrice());

					cangku.add(baojiadanLiebiaoBean.getResult().get(i)
							.getWarehouse());
					suozaidi.add(baojiadanLiebiaoBean.getResult().get(i)
							.getDeliveryPlace());

					// The creation time comes as a long and is stored as the string returned by
					// Date_U.times.
					long create = baojiadanLiebiaoBean.getResult().get(i)
							.getCreateTime();
					String cr = Date_U.times(create);
					fabushijian.add(cr);

					// The package count is turned into a string by joining it with an empty
					// string.
					baoshu.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPackageNum() + "");
					baojialeixing.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPriceType());
					jiesuanfangshi.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPaymentMethod());
				}
				// 把pageNo和totalpages初始化
				pageNo = baojiadanLiebiaoBean.getPageNo();
				totalPages = baojiadanLiebiaoBean.getTotalPages();

				// 定义适配器
				adapter = new BaojiadanLiebiaoAdapter(pihao, dunshu,
						zhiliangbiaoshi, diqu, jiage,
						BaojiadanLiebiaoActivity.this);
				// 设置适配器
				lv_activity_baojiadanliebiao.setAdapter(adapter);
				// The initial load creates the adapter here or in onFailure. The pull-up loader calls
				// notifyDataSetChanged on it.
				adapter.notifyDataSetChanged();

			}

			// On failure the list is shown empty, with pageNo still 0 and totalPages still -1.
			@Override
			public void onFailure(HttpException error, String msg) {
				// 设置listview显示
				lv_activity_baojiadanliebiao.setVisibility(View.VISIBLE);
				// 设置加载动画隐藏
				iv_loading_image.setVisibility(View.GONE);
				// An empty list for the pull-up loader to append the first page to.
				adapter = new BaojiadanLiebiaoAdapter(pihao, dunshu,
						zhiliangbiaoshi, diqu, jiage,
						BaojiadanLiebiaoActivity.this);
				lv_activity_baojiadanliebiao.setAdapter(adapter);
			}
		});
	}

	/**
	 * listview上拉，添加数据
	 */
	public void listviewUpSearchRefresh() {
		// Appends the page named by pageNo to all eleven lists and refreshes the adapter assigned
		// in initListview's callbacks, so one of those callbacks must have run before a response
		// arrives here.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setBaojiadanliebiaoURL(
				baojiadanId, pageNo), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				// Gson解析JSON数据
				Gson gson = new Gson();
				BaojiadanLiebiaoBean baojiadanLiebiaoBean = gson.fromJson(json,
						BaojiadanLiebiaoBean.class);

				for (int i = 0; i < baojiadanLiebiaoBean.getResult().size(); i++) {

					pihao.add(baojiadanLiebiaoBean.getResult().get(i)
							.getBatchNo());
					dunshu.add(baojiadanLiebiaoBean.getResult().get(i)
							.getWeight());
					zhiliangbiaoshi.add(baojiadanLiebiaoBean.getResult()
							.get(i).getDescription());
					diqu.add(baojiadanLiebiaoBean.getResult().get(i)
							.getProductingArea());
					jiage.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPrice());

					cangku.add(baojiadanLiebiaoBean.getResult().get(i)
							.getWarehouse());
					suozaidi.add(baojiadanLiebiaoBean.getResult().get(i)
							.getDeliveryPlace());

					long create = baojiadanLiebiaoBean.getResult().get(i)
							.getCreateTime();
					String cr = Date_U.times(create);
					fabushijian.add(cr);

					baoshu.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPackageNum() + "");
					baojialeixing.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPriceType());
					jiesuanfangshi.add(baojiadanLiebiaoBean.getResult().get(i)
							.getPaymentMethod());
				}
				// 把pageNo和totalpages初始化，接下来加载时用到
				pageNo = baojiadanLiebiaoBean.getPageNo();
				totalPages = baojiadanLiebiaoBean.getTotalPages();

				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Nothing is appended, and pageNo and totalPages keep their values, so the next
				// pull asks for the same page again.
				Toast.makeText(BaojiadanLiebiaoActivity.this,
						"网络不给力，请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 上拉加载 异步类
	private class GetDataTask extends AsyncTask<View, View, View> {
		/**
		 * Waits two seconds on a background thread; the result is always null and only signals
		 * that onPostExecute may run.
		 */
		@Override
		protected View doInBackground(View... params) {
			// Simulates a background job.
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Starts the page request and ends the refresh indicator at once, before the response
		 * arrives; the new rows appear later, when listviewUpSearchRefresh calls
		 * notifyDataSetChanged.
		 */
		@Override
		protected void onPostExecute(View result) {

			// 上拉调用网络更新数据
			listviewUpSearchRefresh();
			// 上拉
			lv_activity_baojiadanliebiao.onRefreshComplete();
		}
	}

	/**
	 * Shows the company name from the Intent extra, so onCreate must have read baojiadangongsi and
	 * injected the TextView first.
	 */
	private void dataName() {
		tv_baojiadanliebiao_gongsi.setText(baojiadangongsi);
	}

	/**
	 * 点击返回
	 */
	private void initback() {
		ll_baojiadanliebiao_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back row does the same as the system back key.
				onBackPressed();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		// umengAnalytics
		// activity统计
		// 在onResume中调用onResume，有利于根据SessionContinueMillis时间设置来判断是否生成新的session。
		MobclickAgent.onResume(BaojiadanLiebiaoActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the MobclickAgent.onResume call, so the analytics session is judged against
		// the 60-second continuation window set in onCreate.
		MobclickAgent.onPause(BaojiadanLiebiaoActivity.this);
	}
}
