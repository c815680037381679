/*
 * Shows a searchable, paged list of batch records fetched as JSON over HTTP, and opens a detail
 * screen for a tapped row. onCreate asks for a total count and for page 0 of the list. The search
 * button, pull-down and pull-up then repeat the same fetch-and-append pattern. Six parallel string
 * lists, one per column, hold the rows. initList replaces these lists and binds a fresh adapter,
 * and each non-empty reply appends to them and records pageNo and totalPages from the server. A
 * pull-up asks for page pageNo, and the pulls are switched off once the last row is visible and
 * pageNo equals totalPages.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.adapter.PihaochaxunAdapter;
import com.prirevex.zhaomianwang.bean.PihaochaxunBean;
import com.prirevex.zhaomianwang.bean.PihaochaxunShuliangBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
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

import java.util.ArrayList;
import java.util.List;

/**批号查询
 * 
 * 点击查询之后
 * 根据不同的查询内容
 * 刷新列表
 *
 */
public class PihaochaxunActivity extends Activity
{
	/**
	 * Fields marked ViewInject are filled by ViewUtils.inject in onCreate, so they are null until
	 * that call has run.
	 */
	@ViewInject(R.id.et_pihaochaxun_searchcontent)
	private EditText et_pihaochaxun_searchcontent; //搜索框
	@ViewInject(R.id.ib_pihaochaxun_searchbutton1)
	private ImageButton ib_pihaochaxun_searchbutton1;	//点击查询按钮
	@ViewInject(R.id.ll_activity_pihaochaxun)
	private LinearLayout ll_activity_pihaochaxun;  //最外层布局
	@ViewInject(R.id.iv_loading_image)
	private ImageView iv_loading_image;  //加载中小图片
	@ViewInject(R.id.lv_activity_pihaochaxun)
	private PullToRefreshListView lv_activity_pihaochaxun;  //批号查询详情列表
	@ViewInject(R.id.tv_pihaochaxun_pihaoshuliang)
	private TextView tv_pihaochaxun_pihaoshuliang; //批号数量
	/**
	 * Replaced by initList and by each non-empty reply to a page 0 request. upinitlistview only
	 * notifies whichever adapter is current.
	 */
	private PihaochaxunAdapter adapter;  //批号查询数据适配器
	@ViewInject(R.id.ll_pihaochaxun_back)
	private LinearLayout ll_pihaochaxun_back;  //返回按钮
	
	/**
	 * Empty until the first search. Every page request sends it, including pull-down and pull-up,
	 * so those keep using the last searched text even if the box has been edited since.
	 */
	private String keyword = "";   //查询内容
	
	/**
	 * Page number taken from the last non-empty reply, and 0 before any reply. A pull-up sends it
	 * as the page to fetch.
	 */
	private int pageNo;   //页码
	/**
	 * With -1 here and pageNo at 0, the end-of-list check cannot match before a reply has set both
	 * values.
	 */
	private int totalPages = -1;  //总页数
	
	//数据集和
	List<String> pihaos;
	/**
	 * The six lists run in parallel: index i of each holds one column of row i, so every append
	 * adds to all six in the same order to keep rows aligned.
	 */
	List<String> diqus;
	List<String> zhiliangbiaoshis;
	List<String> leixings;
	List<String> makelongs;
	List<String> dengjis;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pihaochaxun);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  // 阻止键盘弹出
		// The injection must come after setContentView, because it finds the views by id in that
		// layout, and before any of the fields are used below.
		ViewUtils.inject(this);    //ViewUtils
		
		// The content stays visible until initlistview hides it behind the loading animation.
		iv_loading_image.setVisibility(View.GONE); //隐藏loading界面
		ll_activity_pihaochaxun.setVisibility(View.VISIBLE); //显示最外部布局
		
		initback();  //返回
		// init only starts the requests; their results arrive later through callbacks, after the
		// listeners below are set.
		init();  //界面数据加载初始化
		listviewPullToRefreshData();  //列表上拉下拉刷新
		initSearch();  //查询按钮初始化
		checkListview();  //列表监听事件
	}
	
	/**列表监听事件
	 * 
	 */
	private void checkListview()
	{
		lv_activity_pihaochaxun.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				// The batch number is read back from the row's own text view, so the extra carries
				// whatever the adapter put into that view.
				TextView tv_pihaochaxunlist_pihao = (TextView) view.findViewById(R.id.tv_pihaochaxunlist_pihao);
				String batchNo = tv_pihaochaxunlist_pihao.getText().toString();
				
				// PihaoxiangqingActivity reads this same "batchNo" key from its Intent in
				// onCreate.
				Intent intent = new Intent(PihaochaxunActivity.this, PihaoxiangqingActivity.class);
				intent.putExtra("batchNo", batchNo);
				startActivity(intent);
			}
		});
	}
	
	/**查询按钮初始化
	 * 
	 */
	private void initSearch()
	{
		ib_pihaochaxun_searchbutton1.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				 // The keyboard is closed before the request, so it does not cover the list that
				 // follows.
				 InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
				 inputmanger.hideSoftInputFromWindow(et_pihaochaxun_searchcontent.getWindowToken(), 0); 
				 
				 keyword = et_pihaochaxun_searchcontent.getText().toString();  //获取搜索框内容
				
				 // A new search pages again from its first page, even after an earlier list
				 // reached its last page and turned the pulls off.
				 totalPages = -1;
				 lv_activity_pihaochaxun.setMode(Mode.BOTH);
				 // initList empties the lists and binds an empty adapter first, so rows of the
				 // previous keyword are gone before page 0 of the new one is fetched.
				 initList();   //初始化数据列表
				 initlistview();     //修改数据列表
				 if (pageNo==totalPages) {
						lv_activity_pihaochaxun.setMode(Mode.DISABLED);     //禁用刷新功能
					}
				
			}
		});
	}
	
	/**列表上拉下拉刷新
	 * 
	 */
	private void listviewPullToRefreshData()
	{
		// BOTH enables pull-down from the top, which reloads page 0, and pull-up from the bottom,
		// which loads the next page.
		lv_activity_pihaochaxun.setMode(Mode.BOTH);  //可上拉可下拉
		lv_activity_pihaochaxun.setOnRefreshListener(new OnRefreshListener2()
		{

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView)
			{
				// getLoadingLayoutProxy(true, false) targets only the header shown on pull-down;
				// the pull-up handler below uses (false, true) for the footer.
				lv_activity_pihaochaxun.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
				lv_activity_pihaochaxun.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新中...");
				lv_activity_pihaochaxun.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新");
				// The reload starts in GetDataTask, which waits one second off the main thread and
				// then calls listviewPullRefresh.
				lv_activity_pihaochaxun.setMode(Mode.BOTH);
				// Do work to refresh the list here.
				new GetDataTask().execute();
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView)
			{
				lv_activity_pihaochaxun.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
				lv_activity_pihaochaxun.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载中...");
				lv_activity_pihaochaxun.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新");
				// GetUpTask waits 2.5 seconds, then upinitlistview asks for page pageNo and
				// appends the rows.
				new GetUpTask().execute();
			}
		});
		
		lv_activity_pihaochaxun.setOnLastItemVisibleListener(new OnLastItemVisibleListener()
		{
			@Override
			public void onLastItemVisible()
			{
				// Example: after a reply with pageNo 3 and totalPages 3, scrolling to the last row
				// shows the toast and disables both pulls until a new search sets BOTH again.
				if(totalPages == pageNo)
				{
					Toast.makeText(PihaochaxunActivity.this, "加载到最后一项", Toast.LENGTH_SHORT).show();
					lv_activity_pihaochaxun.setMode(Mode.DISABLED);
				}
			}
		});
	}

	/**界面数据加载初始化
	 * 
	 */
	private void init()
	{
		// The count request is separate from the list request, so the two replies may arrive in
		// either order.
		HttpUtils httpUtils = new HttpUtils();//XUtils
		httpUtils.send(HttpMethod.GET, ConnectionUtils.PihaochaxunShuliangURL,   //通过URL连接
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)    //URL连接成功
					{
						String json = responseInfo.result;  //获取数据
						PihaochaxunShuliangBean shuliangBean = new Gson().fromJson(json, PihaochaxunShuliangBean.class);  //解析数据
						String totalCount = shuliangBean.getTotalCount();  //获取批号数量
						tv_pihaochaxun_pihaoshuliang.setText(totalCount);  //设置批号数量
					}
				@Override
				public void onFailure(HttpException error, String msg) {
					// A failed count request shows "0" rather than leaving the label's earlier
					// text.
					tv_pihaochaxun_pihaoshuliang.setText("0");  //设置批号数量
				}
				});
		// The lists are replaced before the first fetch, as a search does, so the list view has an
		// adapter before any reply arrives.
		initList();   //初始化数据列表
		initlistview();     //修改数据列表
	}
	
	/**修改数据列表
	 * 
	 */
	private void initlistview()
	{
		// Only onPreExecute does work here. It runs during execute(), so the content is hidden and
		// the frame animation started before the request below is sent.
		new AsyncTask<View, View, View>()
		{
			@Override
			protected void onPreExecute()
			{
				ll_activity_pihaochaxun.setVisibility(View.GONE); //隐藏最外部布局
				iv_loading_image.setVisibility(View.VISIBLE);
				// The background must be an AnimationDrawable resource, or the cast below throws
				// ClassCastException.
				iv_loading_image.setBackgroundResource(R.anim.loading_imager); //引入动态loading小图片
				AnimationDrawable animationDrawable = (AnimationDrawable)iv_loading_image.getBackground();
				animationDrawable.start();
			};

			@Override
			protected View doInBackground(View... params)
			{
				return null;
			}
		}.execute();
		
		HttpUtils httpUtils = new HttpUtils();//XUtils
		// Always asks for page 0 with the current keyword. The reply's rows are appended to the
		// lists that initList has just emptied.
		httpUtils.send(HttpMethod.GET, ConnectionUtils.setPihaochaxunURL(0, keyword),   //通过URL连接
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)    //URL连接成功
					{
						// The loading view is hidden before parsing, so an empty reply also
						// returns to the content layout.
						iv_loading_image.setVisibility(View.GONE);
						ll_activity_pihaochaxun.setVisibility(View.VISIBLE); //显示最外部布局
						String json = responseInfo.result;  //获取数据
						PihaochaxunBean pihaochaxunBean = new Gson().fromJson(json, PihaochaxunBean.class);  //解析数据
						
						// An empty result only shows a toast over the empty list; pageNo and
						// totalPages keep their previous values.
						if (pihaochaxunBean.getResult().size()!=0) {
							// Each result's six fields go into the six lists at the same index.
							for (int i = 0; i < pihaochaxunBean.getResult().size(); i++) {
								PihaochaxunBean.pihaochaxunContentBean bean = pihaochaxunBean.getResult().get(i);
								String pihao = bean.getBatchNo(); //批号
								String diqu = bean.getProductingArea();  //地区
								String zhiliangbiaoshi = bean.getDescription(); //质量标识
								String leixing = bean.getCottonTypeZh();  //类型
								String makelong = bean.getMainMicronaireLevel();  //马克隆
								String dengji = bean.getMainColorLevel();  //等级
								pihaos.add(pihao);
								diqus.add(diqu);
								zhiliangbiaoshis.add(zhiliangbiaoshi);
								leixings.add(leixing);
								makelongs.add(makelong);
								dengjis.add(dengji);
							}
							// The next pull-up sends this pageNo as its page argument, and the
							// last-item check compares it with totalPages.
							pageNo = pihaochaxunBean.getPageNo();
							totalPages = pihaochaxunBean.getTotalPages();
							
							// A new adapter over the same lists is bound, replacing the one
							// initList set.
							adapter = new PihaochaxunAdapter(pihaos,diqus,zhiliangbiaoshis,leixings,makelongs,dengjis,PihaochaxunActivity.this);  //加载列表
							adapter.notifyDataSetChanged();
							lv_activity_pihaochaxun.setAdapter(adapter);   //加载列表
						}
						else {
							Toast.makeText(PihaochaxunActivity.this, "查询结果为空", Toast.LENGTH_SHORT).show();
						}
					
					}
				@Override
				public void onFailure(HttpException error, String msg) {
					// On failure the loading view is hidden over the empty list that initList set.
					iv_loading_image.setVisibility(View.GONE);
					ll_activity_pihaochaxun.setVisibility(View.VISIBLE); //显示最外部布局
				}
				});
	}
	
	
	/**下拉刷新列表
	 * 
	 */
	private void downinitlistview()
	{
		HttpUtils httpUtils = new HttpUtils();//XUtils
		// Like initlistview, this asks for page 0, but it shows no loading image and reports a
		// failure with a toast. listviewPullRefresh has already emptied the lists.
		httpUtils.send(HttpMethod.GET, ConnectionUtils.setPihaochaxunURL(0, keyword),   //通过URL连接
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)    //URL连接成功
					{
						String json = responseInfo.result;  //获取数据
						PihaochaxunBean pihaochaxunBean = new Gson().fromJson(json, PihaochaxunBean.class);  //解析数据
						
						if (pihaochaxunBean.getResult().size()!=0) {
							for (int i = 0; i < pihaochaxunBean.getResult().size(); i++) {
								PihaochaxunBean.pihaochaxunContentBean bean = pihaochaxunBean.getResult().get(i);
								String pihao = bean.getBatchNo(); //批号
								String diqu = bean.getProductingArea();  //地区
								String zhiliangbiaoshi = bean.getDescription(); //质量标识
								String leixing = bean.getCottonTypeZh();  //类型
								String makelong = bean.getMainMicronaireLevel();  //马克隆
								String dengji = bean.getMainColorLevel();  //等级
								pihaos.add(pihao);
								diqus.add(diqu);
								zhiliangbiaoshis.add(zhiliangbiaoshi);
								leixings.add(leixing);
								makelongs.add(makelong);
								dengjis.add(dengji);
							}
							pageNo = pihaochaxunBean.getPageNo();
							totalPages = pihaochaxunBean.getTotalPages();
							adapter = new PihaochaxunAdapter(pihaos,diqus,zhiliangbiaoshis,leixings,makelongs,dengjis,PihaochaxunActivity.this);  //加载列表
							adapter.notifyDataSetChanged();
							lv_activity_pihaochaxun.setAdapter(adapter);   //加载列表
						}
						else {
							Toast.makeText(PihaochaxunActivity.this, "查询结果为空", Toast.LENGTH_SHORT).show();
						}
					
					}
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(PihaochaxunActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
				});
	}
	
	/**上拉加载列表
	 * 
	 */
	private void upinitlistview()
	{
		HttpUtils httpUtils = new HttpUtils();//XUtils
		// Asks for the page number the last non-empty reply gave. Its rows are added after those
		// already shown.
		httpUtils.send(HttpMethod.GET, ConnectionUtils.setPihaochaxunURL(pageNo, keyword),   //通过URL连接
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)    //URL连接成功
					{
						String json = responseInfo.result;  //获取数据
						PihaochaxunBean pihaochaxunBean = new Gson().fromJson(json, PihaochaxunBean.class);  //解析数据
						
						if (pihaochaxunBean.getResult().size()!=0) {
							for (int i = 0; i < pihaochaxunBean.getResult().size(); i++) {
								PihaochaxunBean.pihaochaxunContentBean bean = pihaochaxunBean.getResult().get(i);
								String pihao = bean.getBatchNo(); //批号
								String diqu = bean.getProductingArea();  //地区
								String zhiliangbiaoshi = bean.getDescription(); //质量标识
								String leixing = bean.getCottonTypeZh();  //类型
								String makelong = bean.getMainMicronaireLevel();  //马克隆
								String dengji = bean.getMainColorLevel();  //等级
								pihaos.add(pihao);
								diqus.add(diqu);
								zhiliangbiaoshis.add(zhiliangbiaoshi);
								leixings.add(leixing);
								makelongs.add(makelong);
								dengjis.add(dengji);
							}
							pageNo = pihaochaxunBean.getPageNo();
							totalPages = pihaochaxunBean.getTotalPages();
							
							// No new adapter is built here; rows are appended to the current lists
							// and the adapter that initList set on them is notified.
							adapter.notifyDataSetChanged();
						}
						else {
							// An empty page leaves pageNo and totalPages as they were, so the
							// end-of-list check still uses the previous page's values.
							Toast.makeText(PihaochaxunActivity.this, "查询结果为空", Toast.LENGTH_SHORT).show();
						}
					
					}
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(PihaochaxunActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
				});
	}
	
	/**
	 * 下拉刷新数据
	 */
	public void listviewPullRefresh()  
	{
		// Clears by creating new lists, which the list shows at once (initList).
		initList();   //初始化数据列表
		downinitlistview();  //下拉刷新
		
	}
	
	/**初始化数据列表
	 * 
	 */
	private void initList()
	{
		// New lists are created rather than cleared, so anything still holding the old lists keeps
		// the old rows.
		pihaos = new ArrayList<String>();
		diqus = new ArrayList<String>();
		zhiliangbiaoshis = new ArrayList<String>();
		leixings = new ArrayList<String>();
		makelongs = new ArrayList<String>();
		dengjis = new ArrayList<String>();
		// The list shows the new lists at once, so no earlier rows stay shown over lists that a
		// pull-up then fills unseen.
		adapter = new PihaochaxunAdapter(pihaos,diqus,zhiliangbiaoshis,leixings,makelongs,dengjis,PihaochaxunActivity.this);
		lv_activity_pihaochaxun.setAdapter(adapter);
	}
	
	/**返回
	 * 
	 */
	private void initback()
	{
		ll_pihaochaxun_back.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Routes through onBackPressed, so the back button and this bar behave the same.
				PihaochaxunActivity.this.onBackPressed();
			}
		});
	}
	
	
	/**
	 * Runs a pull-down. doInBackground sleeps on a worker thread, then onPostExecute on the main
	 * thread starts the page 0 reload and closes the refresh header.
	 */
	private class GetDataTask extends AsyncTask<View, View, String> {

		@Override
		protected String doInBackground(View... params) {
			// Simulates a background job.
			try {
				// An interrupt only prints the trace, and the reload still runs afterwards.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			listviewPullRefresh();    //调用刷新列表
			// onRefreshComplete runs as soon as the request is sent, so the header closes before
			// the new rows arrive.
			lv_activity_pihaochaxun.onRefreshComplete();  //刷新完成
		}
	}

	/**
	 * Runs a pull-up the same way as GetDataTask, with a 2500 ms wait before upinitlistview.
	 */
	private 
	
	class GetUpTask extends AsyncTask<View, View, String> {

		@Override
		protected String doInBackground(View... params) {
			// Simulates a background job.
			try {
				Thread.sleep(2500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			upinitlistview();
			// As with pull-down, the footer closes right after the request is sent, not when its
			// reply arrives.
			lv_activity_pihaochaxun.onRefreshComplete();
		}
	}
}
