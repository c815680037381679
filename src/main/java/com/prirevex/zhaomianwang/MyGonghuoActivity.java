/*
 * Loads the signed-in user's records from a paged server endpoint into a pull-to-refresh list, and
 * a tap on a row offers to call the agent stored with that row. onCreate reads the user id from
 * the login JSON saved in shared preferences. When a network is available it fetches page 0 and
 * wires the pull-down and pull-up handlers; otherwise it shows a fallback layout. Six parallel
 * lists each hold one column and share one index per row, and the adapter reads these same list
 * objects, so rows appended to them show after notifyDataSetChanged. pageNo and totalPages,
 * updated from each response, decide which page the next pull-up asks for and when the list stops
 * offering pull-up.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prirevex.zhaomianwang.adapter.MygonghuoAdapter;
import com.prirevex.zhaomianwang.bean.GerenzhongxinBean;
import com.prirevex.zhaomianwang.bean.MyGonghuoBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyGonghuoActivity extends Activity {
	@ViewInject(R.id.ll_mygonghuo_back)
	private LinearLayout ll_mygonghuo_back;
	@ViewInject(R.id.mygonghuo_list)
	private PullToRefreshListView mygonghuo_list;
	@ViewInject(R.id.rl_badrequestgonghuo)
	private RelativeLayout rl_badrequestgonghuo;
	/**
	 * Parallel per-row columns: index i in each list belongs to the same result row, and every
	 * response loop appends to all six together, so their sizes stay equal.
	 */
	List<String> ids;
	List<String> origin_purchase_message;
	List<String> message;
	List<Integer> status;
	List<String> agent_name;
	List<String> agent_fixed;
	private MygonghuoAdapter adapter;
	private String id;
	/**
	 * Page number taken from the latest response's getPageNo and sent as the page for the next
	 * pull-up request; it starts at 0, the page the first request asks for.
	 */
	int pageNo = 0;
	/**
	 * Placeholder bound until a response replaces it with getTotalPages; once pageNo equals it,
	 * the last-item listener turns pull-up off.
	 */
	int totalPages = 100;
	private String phone;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_gonghuo);
		MobclickAgent.setSessionContinueMillis(60000);//一分钟后生成新的session
		ViewUtils.inject(this);
		// The user id read from this saved login record keys every request, so the screen depends
		// on a login having been stored under this key first.
		SharedPreferences sharedPreferences = getSharedPreferences("LOGIN_STATUS", MODE_PRIVATE);
		String json = sharedPreferences.getString("Login_json", "");
		Gson gson = new Gson();
		GerenzhongxinBean gerenzhongxin = gson.fromJson(json, GerenzhongxinBean.class);
		id = gerenzhongxin.getData().getId();
		dataBack();

		// Both views are set before the network check so that only one of the list or the
		// no-network layout is visible.
		mygonghuo_list.setVisibility(View.VISIBLE);
		rl_badrequestgonghuo.setVisibility(View.GONE);
		if (getNetWorkStatus()) {
			dataHttp();
			initPullToRefreshListView();
			checkListview();
		} else {
			mygonghuo_list.setVisibility(View.GONE);
			rl_badrequestgonghuo.setVisibility(View.VISIBLE);
		}
		checkListview();
	}

	private void checkListview() {
		mygonghuo_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The pull-to-refresh list counts its refresh header as position 0, so position 1
				// maps to list index 0; the phone field keeps the number for the dialog's confirm
				// button.
				phone = agent_fixed.get(position - 1);
				name = agent_name.get(position - 1);
				AlertDialog.Builder builder = new AlertDialog.Builder(MyGonghuoActivity.this);
				builder.setTitle("确定拨打交易员电话");
				builder.setMessage("跟进交易员：" + name + "\n电话：" + phone);

				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						// ACTION_CALL places the call directly instead of opening the dialer,
						// which requires the CALL_PHONE permission.
						intent.setAction(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:" + phone));
						startActivity(intent);
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.create().show();
			}
		});

	}

	private void initPullToRefreshListView() {

		// BOTH turns on pull-down for a full reload and pull-up for the next page.
		mygonghuo_list.setMode(PullToRefreshBase.Mode.BOTH);
		mygonghuo_list.setOnRefreshListener(new OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {

				mygonghuo_list.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
				mygonghuo_list.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新中...");
				mygonghuo_list.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新");
				// Brings pull-up back in case the last-item listener had limited the list to
				// PULL_FROM_START.
				mygonghuo_list.setMode(PullToRefreshBase.Mode.BOTH);
				new GetDataTask().execute();
			}

			// 上拉
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {

				mygonghuo_list.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
				mygonghuo_list.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载中...");
				mygonghuo_list.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载");

				// Example: after a response reporting pageNo 2, this pull-up requests page 2 and
				// appends its rows below the current ones.
				new GetUpTask().execute();

			}
		});
		mygonghuo_list.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Example: once a response reports pageNo 3 and totalPages 3, reaching the last
				// row shows the toast and leaves only pull-down, until a pull-down sets BOTH
				// again.
				if (pageNo == totalPages) {
					Toast.makeText(MyGonghuoActivity.this, "加载到最后一项", Toast.LENGTH_SHORT).show();
					mygonghuo_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			}

		});
	}

	/**
	 * Replaces all six columns with new empty lists, so any adapter built earlier still points at
	 * the old lists and must be rebuilt on these.
	 */
	private void initList() {
		ids = new ArrayList<String>();
		origin_purchase_message = new ArrayList<String>();
		message = new ArrayList<String>();
		status = new ArrayList<Integer>();
		agent_name = new ArrayList<String>();
		agent_fixed = new ArrayList<String>();

	}

	private void dataHttp() {
		// A full reload starts from fresh lists and page 0, and the list shows them at once, so a
		// tap or a pull-up never reads rows that it does not show; the adapter is rebuilt on
		// them once the response arrives.
		initList();
		adapter = new MygonghuoAdapter(ids, origin_purchase_message, message, status, agent_name, agent_fixed, MyGonghuoActivity.this);
		mygonghuo_list.setAdapter(adapter);
		HttpUtils utils = new HttpUtils();
		// Always requests page 0 for this user id, so a pull-down restarts paging from the
		// beginning.
		utils.send(HttpMethod.GET, ConnectionUtils.setMygonghuoURL(id, 0), new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				Gson gson = new Gson();
				MyGonghuoBean myGonghuo = gson.fromJson(json, MyGonghuoBean.class);
				// An empty result shows only a toast and keeps pageNo and totalPages from before,
				// while the lists stay empty.
				if (myGonghuo.getResult().size() != 0) {
					for (int i = 0; i < myGonghuo.getResult().size(); i++) {
						ids.add(myGonghuo.getResult().get(i).getId());
						origin_purchase_message.add(myGonghuo.getResult().get(i).getOrigin_purchase_message());
						message.add(myGonghuo.getResult().get(i).getMessage());
						status.add(myGonghuo.getResult().get(i).getStatus());
						agent_name.add(myGonghuo.getResult().get(i).getAgent_name());
						agent_fixed.add(myGonghuo.getResult().get(i).getAgent_fixed());
					}
					Log.e("id", ids.toString());
					adapter = new MygonghuoAdapter(ids, origin_purchase_message, message, status, agent_name, agent_fixed, MyGonghuoActivity.this);
					mygonghuo_list.setAdapter(adapter);
					// These counters feed the next pull-up request and the end-of-list check.
					pageNo = myGonghuo.getPageNo();
					totalPages = myGonghuo.getTotalPages();

				} else {
					Toast.makeText(getApplicationContext(), "暂无供货信息", Toast.LENGTH_SHORT).show();
				}
			}

			// A failed request leaves the list empty and the page counters as they were.
			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});

	}

	/**
	 * Waits two seconds on a background thread, then on the main thread starts a full reload and
	 * closes the pull-down indicator.
	 */
	class GetDataTask extends AsyncTask<View, View, String> {
		@Override
		protected String doInBackground(View... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			dataHttp();
			// Runs as soon as the request is sent, so the indicator closes before the new rows
			// arrive.
			mygonghuo_list.onRefreshComplete();
		}

	}

	/**
	 * Waits two seconds in the background, then on the main thread requests the page in pageNo and
	 * appends its rows.
	 */
	class GetUpTask extends AsyncTask<View, View, View> {
		@Override
		protected View doInBackground(View... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(View result) {
			HttpUtils utils = new HttpUtils();
			// The request uses pageNo as it stands when the two-second wait ends; a response
			// raises it for the following pull-up.
			utils.send(HttpMethod.GET, ConnectionUtils.setMygonghuoURL(id, pageNo), new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json = responseInfo.result;
					Gson gson = new Gson();
					MyGonghuoBean myGonghuo = gson.fromJson(json, MyGonghuoBean.class);
					if (myGonghuo.getResult().size() != 0) {
						for (int i = 0; i < myGonghuo.getResult().size(); i++) {
							ids.add(myGonghuo.getResult().get(i).getId());
							origin_purchase_message.add(myGonghuo.getResult().get(i).getOrigin_purchase_message());
							message.add(myGonghuo.getResult().get(i).getMessage());
							status.add(myGonghuo.getResult().get(i).getStatus());
							agent_name.add(myGonghuo.getResult().get(i).getAgent_name());
							agent_fixed.add(myGonghuo.getResult().get(i).getAgent_fixed());
						}
						Log.e("id", ids.toString());
						// The rows were appended to the lists given to the adapter in dataHttp.
						adapter.notifyDataSetChanged();
						// Stores the server's page position and total so the last-item check can
						// compare them.
						pageNo = myGonghuo.getPageNo();
						totalPages = myGonghuo.getTotalPages();

					} else {
						Toast.makeText(getApplicationContext(), "暂无供货信息", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {

				}
			});

			// Closes the pull-up indicator right after sending, without waiting for the response.
			mygonghuo_list.onRefreshComplete();
		}

	}

	/**
	 * Makes the header's back area behave like the system back button.
	 */
	private void dataBack() {
		ll_mygonghuo_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	/**
	 * Returns true only when there is an active network and it reports itself available; with no
	 * active network it returns false.
	 */
	private boolean getNetWorkStatus() {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo() != null) {
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		}
		return netSataus;
	}
	//友盟统计代码
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call so the analytics SDK can time how long this screen stays in
		// the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}   
	
}
