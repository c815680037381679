/*
 * Shows the signed-in user's purchase records in a pull-to-refresh list, paged from the server.
 * onCreate takes the user id from the saved login JSON. If a network is available, it loads page 0
 * and wires the back button, the pull handlers and the row taps; without one it shows only the
 * error layout. Each record is spread over twelve parallel lists that the adapter reads by the
 * same index: pulling down rebuilds them from page 0, and pulling up appends the page held in
 * pageNo. The pageNo and totalPages fields, updated after each non-empty response, decide which
 * page is fetched next and when pull-up is switched off.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prirevex.zhaomianwang.adapter.MycaigouAdapter;
import com.prirevex.zhaomianwang.bean.GerenzhongxinBean;
import com.prirevex.zhaomianwang.bean.MyCaigouBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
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

public class MyCaigouActivity extends Activity {

	
	@ViewInject(R.id.mycaigou_list)
	private PullToRefreshListView mycaigou_list;
	
	@ViewInject(R.id.ll_mycaigou_back)
	private LinearLayout ll_mycaigou_back;
	
	@ViewInject(R.id.rl_badrequestcaigou)
	private RelativeLayout rl_badrequestcaigou;
	
	private MycaigouAdapter adapter;
	private String id;
	/**
	 * Parallel lists: index i of each list holds one field of the same record, so every response
	 * must add to all twelve in the same order to keep rows consistent.
	 */
	List<String> ids;
	List<String> origin_message;
	List<String> producting_area;
	List<String> description;
	List<String> color_level;
	List<String> avg_micronaire;
	List<String> weight;
	List<String> price;
	List<String> avg_pct_strength;
	List<String> agent_name;
	List<String> agent_fixed;
	List<Integer> status;
	/**
	 * Page number last reported by the server; pull-up requests this page, while the first load
	 * and pull-down always ask for page 0.
	 */
	private int pageNo = 0;
	/**
	 * Holds 100 only until the first non-empty response replaces it; pull-up is switched off only
	 * when pageNo equals it.
	 */
	private int totalPages=100;  //总页数
	private String phone;
	private String name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_caigou);
		//注册方法
		ViewUtils.inject(this);
		// 1000*60*1 = 60000 ms, one minute, passed to the analytics library as the session
		// continue time.
		MobclickAgent.setSessionContinueMillis(1000*60*1);
		// The user id comes from the login JSON saved under LOGIN_STATUS / Login_json and is sent
		// with every page request below.
		SharedPreferences sp_my=getSharedPreferences("LOGIN_STATUS", MODE_PRIVATE);
		String jsonmy=sp_my.getString("Login_json", "");
		Gson gson_my=new Gson();
		GerenzhongxinBean gerenzhongxinBean=gson_my.fromJson(jsonmy, GerenzhongxinBean.class);
		id=gerenzhongxinBean.getData().getId();
		
		rl_badrequestcaigou.setVisibility(View.GONE);
		mycaigou_list.setVisibility(View.VISIBLE);
		
		// Listeners are attached only when online; offline, the list is hidden, the error layout
		// is shown and nothing is fetched.
		if(getNetWorkStatus()){
			getjson();
			dataBack();
			initPullToRefreshListView();
			checkListview();
		}else{
			rl_badrequestcaigou.setVisibility(View.VISIBLE);
			mycaigou_list.setVisibility(View.GONE);
		}
		
	}
	
	
	private void checkListview() {
		mycaigou_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Rows are matched as position minus one, so tapping position 3 reads index 2 of
				// the agent lists; the values are kept in fields because the dialog's confirm
				// button reads phone later.
				phone=agent_fixed.get(position-1);
				name=agent_name.get(position-1);
				AlertDialog.Builder builder = new AlertDialog.Builder(MyCaigouActivity.this); 
				builder.setTitle("确定拨打交易员电话"); 
				builder.setMessage("跟进交易员："+name+"\n电话："+phone); 
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent=new Intent();
						// ACTION_CALL places the call directly rather than opening the dialer, so
						// the dialog above is the only confirmation; Android requires the
						// CALL_PHONE permission for it.
						intent.setAction(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:"+phone));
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
		
		//设置上拉下拉刷新
		mycaigou_list.setMode(PullToRefreshBase.Mode.BOTH);
		// Pull-down reloads from page 0 through getjson after a 2-second wait; pull-up fetches the
		// page in pageNo and appends it.
		mycaigou_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mycaigou_list.getLoadingLayoutProxy(true, false).setPullLabel(
						"下拉刷新");
				mycaigou_list.getLoadingLayoutProxy(true, false)
						.setRefreshingLabel("正在刷新中...");
				mycaigou_list.getLoadingLayoutProxy(true, false)
						.setReleaseLabel("放开刷新");
				// Restores pull-up, which onLastItemVisible may have switched off after the last
				// page.
				mycaigou_list.setMode(PullToRefreshBase.Mode.BOTH);
				// 刷新数据
				new GetDataTask().execute();

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				mycaigou_list.getLoadingLayoutProxy(false, true).setPullLabel(
						"上拉加载");
				mycaigou_list.getLoadingLayoutProxy(false, true)
						.setRefreshingLabel("正在加载中...");
				mycaigou_list.getLoadingLayoutProxy(false, true)
						.setReleaseLabel("放开加载");
				// 加载更多数据
				new GetUpTask().execute();

			}
		});

		mycaigou_list
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// Example: with totalPages 3, once a response reports pageNo 3, reaching
						// the last row shows the toast and leaves only pull-down enabled.
						if (pageNo == totalPages) {
							Toast.makeText(MyCaigouActivity.this, "加载到最后一项",
									Toast.LENGTH_SHORT).show();
							mycaigou_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}

					}
				});

	}
	
	/**
	 * Replaces all twelve lists together, so they start empty and stay the same length as records
	 * are added.
	 */
	private void initlist(){
		ids=new ArrayList<String>();
		origin_message=new ArrayList<String>();
		producting_area=new ArrayList<String>();
		description=new ArrayList<String>();
		color_level=new ArrayList<String>();
		avg_micronaire=new ArrayList<String>();
		weight=new ArrayList<String>();
		price=new ArrayList<String>();
		avg_pct_strength=new ArrayList<String>();
		agent_name=new ArrayList<String>();
		agent_fixed=new ArrayList<String>();
		status=new ArrayList<Integer>();
	}
	//获取服务的数据
		private void getjson(){
			// A refresh starts from fresh empty lists, so pulling down replaces the rows instead
			// of appending to them; the list shows these new lists at once, so a tap or a
			// pull-up never reads rows that it does not show.
			initlist();
			adapter=new MycaigouAdapter(MyCaigouActivity.this, ids, status, origin_message, producting_area, description, color_level, avg_micronaire, weight, price, avg_pct_strength, agent_name, agent_fixed);
			mycaigou_list.setAdapter(adapter);

			HttpUtils utils=new HttpUtils();
			// Always asks for page 0, whatever pageNo holds; the callback runs later, after
			// getjson has already returned.
			utils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setMycaigouURL(id,0), new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json=responseInfo.result;
					Gson gson=new Gson();
					MyCaigouBean myCaigouBean=gson.fromJson(json, MyCaigouBean.class);
					
					// An empty page leaves the list empty and pageNo and totalPages unchanged.
					if(myCaigouBean.getResult().size()!=0){
					
					for(int i=0;i<myCaigouBean.getResult().size();i++){
						
						ids.add(myCaigouBean.getResult().get(i).getId());
						origin_message.add(myCaigouBean.getResult().get(i).getOrigin_message());
						producting_area.add(myCaigouBean.getResult().get(i).getProducting_area());
						description.add(myCaigouBean.getResult().get(i).getDescription());
						color_level.add(myCaigouBean.getResult().get(i).getColor_level());
						avg_micronaire.add(myCaigouBean.getResult().get(i).getAvg_micronaire());
						weight.add(myCaigouBean.getResult().get(i).getWeight());
						price.add(myCaigouBean.getResult().get(i).getPrice());
						avg_pct_strength.add(myCaigouBean.getResult().get(i).getAvg_pct_strength());
						agent_name.add(myCaigouBean.getResult().get(i).getAgent_name());
						agent_fixed.add(myCaigouBean.getResult().get(i).getAgent_fixed());
						status.add(myCaigouBean.getResult().get(i).getStatus());
					}
					
					// A new adapter is built over the now-filled lists and set on the list, so the
					// shown rows match the fetched page.
					adapter=new MycaigouAdapter(MyCaigouActivity.this, ids, status, origin_message, producting_area, description, color_level, avg_micronaire, weight, price, avg_pct_strength, agent_name, agent_fixed);
					mycaigou_list.setAdapter(adapter);
					// These server values drive the next pull-up request and the last-page check.
					pageNo=myCaigouBean.getPageNo();
					totalPages=myCaigouBean.getTotalPages();
					}else{
						Toast.makeText(getApplicationContext(), "暂无采购信息", Toast.LENGTH_SHORT).show();
					}
				}
				// When a request fails, the list stays empty and no message is shown.
				@Override
				public void onFailure(HttpException error, String msg) {
				}
			});
		}
	/*
	 * 返回
	 * */
	private void dataBack() {
		// Tapping the back layout behaves like the system back key.
		ll_mycaigou_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyCaigouActivity.this.onBackPressed();
			}
		});
	}
	
	/**
	 * The background step only sleeps 2000 ms and returns null; onPostExecute then runs the reload
	 * on the main thread.
	 */
	class GetDataTask extends AsyncTask<View, View, View> {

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
			// 重新加载数据
			getjson();
			// Runs right after getjson sends its request; the rows change later, when the response
			// arrives.
			mycaigou_list.onRefreshComplete();

		}
	}

	/**
	 * 上拉更新
	 * 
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
			
			HttpUtils utils=new HttpUtils();
			// Requests the page held in pageNo with the same user id; each record in the response
			// is appended to the existing lists.
			utils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setMycaigouURL(id,pageNo), new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json=responseInfo.result;
					Gson gson=new Gson();
					MyCaigouBean myCaigouBean=gson.fromJson(json, MyCaigouBean.class);
					
					if(myCaigouBean.getResult().size()!=0){
					
					for(int i=0;i<myCaigouBean.getResult().size();i++){
						
						ids.add(myCaigouBean.getResult().get(i).getId());
						origin_message.add(myCaigouBean.getResult().get(i).getOrigin_message());
						producting_area.add(myCaigouBean.getResult().get(i).getProducting_area());
						description.add(myCaigouBean.getResult().get(i).getDescription());
						color_level.add(myCaigouBean.getResult().get(i).getColor_level());
						avg_micronaire.add(myCaigouBean.getResult().get(i).getAvg_micronaire());
						weight.add(myCaigouBean.getResult().get(i).getWeight());
						price.add(myCaigouBean.getResult().get(i).getPrice());
						avg_pct_strength.add(myCaigouBean.getResult().get(i).getAvg_pct_strength());
						agent_name.add(myCaigouBean.getResult().get(i).getAgent_name());
						agent_fixed.add(myCaigouBean.getResult().get(i).getAgent_fixed());
						status.add(myCaigouBean.getResult().get(i).getStatus());
					}
					
					// Unlike getjson, keeps the current adapter and only tells it the lists grew;
					// an empty page or a failed request leaves everything as it was.
					adapter.notifyDataSetChanged();
					pageNo=myCaigouBean.getPageNo();
					totalPages=myCaigouBean.getTotalPages();
					}
				}
				@Override
				public void onFailure(HttpException error, String msg) {
				}
			});
			mycaigou_list.onRefreshComplete();
		}
	}
	/*
	 * 监测网络
	 * 
	 * */
	private boolean getNetWorkStatus(){
		// Returns true only when an active network exists and reports itself available; with no
		// active network it stays false.
		boolean netSataus=false;
		
		ConnectivityManager cwjManager=(ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo()!=null) {
			netSataus=cwjManager.getActiveNetworkInfo().isAvailable();
		}
		return netSataus;
	}
	
	public void onResume() {
	    super.onResume();
	    // Paired with onPause below so the analytics library can time each visit to this screen.
	    MobclickAgent.onResume(this);
	}
	
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	  }
	
}
