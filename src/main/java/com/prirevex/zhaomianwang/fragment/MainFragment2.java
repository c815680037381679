/*
 * Shows a pageable list of cotton lots fetched as JSON. The user can narrow the list by region, by
 * quality conditions or by a keyword, and a tapped row opens a detail screen for that lot.
 * initData checks the network, then wires the search box, both filter popups, the first load,
 * pull-to-refresh and row taps. Each response is parsed with Gson into one bean and unpacked into
 * parallel string lists, which back the main list adapter. The filter strings, pageNo, totalPages
 * and pageMode are shared state: loads that rebuild the list set them, and each pull-up reads them
 * to ask for the next page.
 */
package com.prirevex.zhaomianwang.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.XianhuoziyuanActivity;
import com.prirevex.zhaomianwang.adapter.Mainfragment2PopupwindowAdapter;
import com.prirevex.zhaomianwang.adapter.XianHuoZiYuanAdapter;
import com.prirevex.zhaomianwang.bean.XianhuoziyuanBean;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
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
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面fragment2
 */
public class MainFragment2 extends BasePagerFragment {
	/**
	 * Label that opens the area popup. Its text turns black and its trailing triangle dark while
	 * the popup opens, and the popup's dismiss listener sets the color back to #ef631e with the
	 * other triangle.
	 */
	private TextView tv_mainfragment2_diqu;//地区按钮
	/**
	 * Label that opens the condition popup, restyled on open and dismiss the same way as the area
	 * label.
	 */
	private TextView tv_mainfragment2_tiaojian;//条件按钮
	/**
	 * Right-hand list of the area popup. A province button swaps its adapter, and a tap on one of
	 * its rows starts the area search.
	 */
	private ListView lv_mainfragment2_popupwindowdiqu2;//地区选择listview显示内容
	/**
	 * The province buttons live in the area popup's layout, not the fragment's, and are assigned
	 * by setlayoutId. They stay null until XianhuoPopupWindow has inflated that layout and passed
	 * it in. popupwindowColor makes every one of them transparent before one is highlighted.
	 */
	private Button bt_mainfragment2_xinjiang;//新疆区域
	private Button bt_mainfragment2_shandong;//山东区域
	private Button bt_mainfragment2_hebei;//河北区域
	private Button bt_mainfragment2_henan;//河南区域
	private Button bt_mainfragment2_hubei;//湖北区域
	private Button bt_mainfragment2_hunan;//湖南区域
	private Button bt_mainfragment2_anhui;//安徽区域
	private Button bt_mainfragment2_jiangsu;//江苏区域
	private Button bt_mainfragment2_shanxi1;//陕西区域
	private Button bt_mainfragment2_shanxi;//山西区域
	private Button bt_mainfragment2_gansu;//甘肃区域
	//条件选择按钮
	private RelativeLayout rl_tiaojian_dengji;
	/**
	 * Header rows of the grade and macron sections in the condition popup. A tap on either one
	 * toggles that section's content layout (upcontent1 or upcontent4) and swaps its triangle
	 * image (up1 or up4).
	 */
	private RelativeLayout rl_tiaojian_makalong;
	private ImageView iv_mainfragment2_up1;private ImageView iv_mainfragment2_up4;
	private LinearLayout ll_mainfragment2_upcontent1;private LinearLayout ll_mainfragment2_upcontent4;
	/**
	 * Thirteen grade buttons from the condition popup. Each click handler first resets all
	 * thirteen with dengjibgcolor and dengjitextcolor and then highlights the clicked one, so at
	 * most one grade is shown as chosen.
	 */
	private Button rb_mainfragment_tiaojiao101;private Button rb_mainfragment_tiaojiao102;private Button rb_mainfragment_tiaojiao103;
	private Button rb_mainfragment_tiaojiao104;private Button rb_mainfragment_tiaojiao105;private Button rb_mainfragment_tiaojiao106;
	private Button rb_mainfragment_tiaojiao107;private Button rb_mainfragment_tiaojiao108;private Button rb_mainfragment_tiaojiao109;
	private Button rb_mainfragment_tiaojiao110;private Button rb_mainfragment_tiaojiao111;private Button rb_mainfragment_tiaojiao112;
	private Button rb_mainfragment_tiaojiao113;
	/**
	 * Three type buttons here and five macron buttons on the next lines. Each group uses the same
	 * select-or-deselect handler as the grades, with its own pair of reset helpers.
	 */
	private Button rb_mainfragment_tiaojiao201;private Button rb_mainfragment_tiaojiao202;private Button rb_mainfragment_tiaojiao203;
	private Button rb_mainfragment_tiaojiao401;private Button rb_mainfragment_tiaojiao402;private Button rb_mainfragment_tiaojiao403;
	private Button rb_mainfragment_tiaojiao404;private Button rb_mainfragment_tiaojiao405;
	/**
	 * Tag labels show the current pick in each condition section, and deselecting a button writes
	 * "" into its tag. The seek bars write number text into the length, strength and uniformity
	 * tags.
	 */
	private TextView tv_tag_dengji;//等级标签
	private TextView tv_tag_leixing;//类型标签
	private TextView tv_tag_changdu;//长度标签
	private TextView tv_tag_makalong;//马克龙标签
	private TextView tv_tag_duanliebi;//断裂比
	private TextView tv_tag_changduzhengqidu;//长度整齐度
	
	/**
	 * Submit button of the condition popup; its handler reads the tags and sends the condition
	 * request.
	 */
	private TextView tv_mainfragment_popupwindowbutton;//popupwindow的按钮
	/**
	 * Readouts beside the three seek bars. Each one shows the progress plus that bar's offset,
	 * after a short prefix.
	 */
	private TextView tv_mainfragment2_progress;//进度条的长度显示
	private TextView tv_mainfragment2_progress2;//进度条比强度
	private TextView tv_mainfragment2_progress3;//进度条长度整齐度
	
	/**
	 * Pull-to-refresh list of lots. Its mode decides whether pull-up paging is offered: BOTH
	 * allows it, and PULL_FROM_START turns it off.
	 */
	private PullToRefreshListView lv_fragment_xianhuoziyuan;//listView
	private EditText et_mainfragment2_searchcontent;
	private RadioGroup rg_fragmentmain_navigation;
	private ImageButton ib_mainfragment2_searchbutton1;
	/**
	 * Error screen. initData shows it when there is no network, and so do the failure callbacks
	 * that handle errors; each time the content layout and loading image are hidden.
	 */
	private RelativeLayout rl_badrequest;
	private FrameLayout fl_fragment2_listviewcontent;
	private LinearLayout ll_fragment2_gv;
	
	/**
	 * Holds the last HttpUtils built by an area pick, a submit, a search or a full load. The
	 * paging methods build a local instance instead.
	 */
	private HttpUtils httpUtils;
	private SeekBar sb_mainfragment2_seekbar1;
	private SeekBar sb_mainfragment2_seekbar2;
	private SeekBar sb_mainfragment2_seekbar3;
	/**
	 * Adapter of the area popup's list. Each province button click replaces it with a new one over
	 * that province's place names.
	 */
	private Mainfragment2PopupwindowAdapter mf2pwAdapter=null;
	/**
	 * Most recently parsed response. Every success callback overwrites it before it reads the
	 * count, the rows and the page numbers.
	 */
	private XianhuoziyuanBean xianhuoBean;//现货资源实体类总类
	/**
	 * Adapter of the main list. Loads that rebuild the list create a new one over freshly made
	 * lists; paging keeps the current one and only notifies it after appending.
	 */
	private XianHuoZiYuanAdapter xhzyAdapter;
	private LinearLayout ll_mainfragment_windowcontent;//地区popupwindow的布局
	private LinearLayout ll_mainframent2window_tianjian;//条件弹出Popupwindow布局
	public RelativeLayout rl_mainfragment_content2;
	private View view;
	/**
	 * Area popup, created on first open. closePopupwindow dismisses it and sets it to null, so the
	 * next open builds a new one. A dismissal by an outside touch keeps the object, and the next
	 * open reuses it.
	 */
	PopupWindow window; 
	/**
	 * Condition popup, managed like the area popup. Its content view is inflated once, so choices
	 * made in it survive when a new PopupWindow is built.
	 */
	PopupWindow window1;
	/**
	 * These three fields are overwritten from the tapped row on each row click. They are used only
	 * inside that click's handler and the toggle listener it attaches.
	 */
	private LinearLayout ll_xianghuoziyuan_xiangxi;//每一个item中 现货资源单个详细的总布局解决点击事件导致的点击范围冲突问题的布局
	private LinearLayout ll_xianhuoziyuan_xiangxicontent;//每一个item中的详细内容
	private TextView tv_xianhuoziyuan_shengcanpihao;//生产批号
	//加载网络
	private LinearLayout ll_mainfragment_content2;
	private ImageView iv_loading_image;
	
	/**
	 * Page number from the latest handled response. Every pull-up request sends it, and
	 * onLastItemVisible compares it with totalPages.
	 */
	private int pageNo=0;
	private int totalPages=100;
	// The request that made the shown list, which pull-up pages: 0 all, 1 area/condition, 2 keyword.
	private int pageMode=0;
	
	/**
	 * Parallel per-lot columns. The fill loops add exactly one entry per lot to each list they
	 * fill (the field's text, or "" when reading it threw). Index i of each filled list therefore
	 * describes the same lot, and the adapter can index them by row position.
	 */
	public List<String> pihao;//批号
	public List<String> biaoshi ;//标识
	public List<String> diqu;//地区
	public List<String> zhongliang;//重量
	public List<String> jiage;//价格
	public List<String> leixing ;//类型
	public List<String> yanse ;//颜色
	public List<String> changdu;//长度
	public List<String> makelong;//马克龙 
	public List<String> duanliebi ;//断裂比
	public List<String> huichaolv ;//回潮率
	public List<String> hanzalv;//含杂率
	public List<String> zagongzhiliang;//轧工质量
	public List<String> gongzhong;//公重
	public List<String> maozhong;//毛重
	
	//popupwindow筛选属性
	//地区
		public String  area="";
		//颜色等级
		public String colorLevel = "" ;
		//类型
		public String cottonType = "";
		//长度等级
		public String lengthLevel = "";
		//马凯龙等级
		public String micronaireLevel = "";
		//断裂比
		public String pctAvgStrengthLevel = "";
		//长度整齐度
		public String pctAvgLengthLevel = "";
		//总筛选框
		public String keyword = "";
	
		/**
		 * Values the seek bars compute for the request, kept apart from the tag text. Only the
		 * condition submit sends them, and an area pick sends "" in their place. They keep their
		 * last values until a bar moves again.
		 */
		private String mLensgthLevel="";//长度值
		private String mPctAvgStrengthLevel="";//比强度值
		private String mPctAvgLengthLevel="";//长度整齐度值
		
		
	/**
	 * Inflates the fragment layout and looks up its views. It has to run before initData, which
	 * reads the fields that initMyId assigns from its first lines.
	 */
	@Override
	public View initView() {
		view = View.inflate(activity, R.layout.main_fragment2, null);
		rl_mainfragment_content2 = (RelativeLayout) view.findViewById(R.id.rl_mainfragment_content2);
		initMyId();
		return view;
	}

	// 初始化布局 得到控件id 
	private void initMyId() {
		// Only views of the fragment's own layout are found here. Popup views are looked up when
		// XianhuoPopupWindow inflates the popups.
		et_mainfragment2_searchcontent = (EditText) view.findViewById(R.id.et_mainfragment2_searchcontent);
		rg_fragmentmain_navigation = (RadioGroup) view.findViewById(R.id.rg_fragmentmain_navigation);
		ib_mainfragment2_searchbutton1 = (ImageButton) view.findViewById(R.id.ib_mainfragment2_searchbutton1);
		lv_fragment_xianhuoziyuan = (PullToRefreshListView) view.findViewById(R.id.lv_fragment_xianhuoziyuan);
		// A null divider removes the line drawn between rows of the wrapped ListView.
		lv_fragment_xianhuoziyuan.getRefreshableView().setDivider(null);
		tv_mainfragment2_diqu = (TextView) view.findViewById(R.id.tv_mainfragment2_diqu);
		tv_mainfragment2_tiaojian = (TextView) view.findViewById(R.id.tv_mainfragment2_tiaojian);
		ll_mainframent2window_tianjian = (LinearLayout) view.findViewById(R.id.ll_mainframent2window_tianjian);
		fl_fragment2_listviewcontent = (FrameLayout) view.findViewById(R.id.fl_fragment2_listviewcontent);
		rl_badrequest = (RelativeLayout) view.findViewById(R.id.rl_badrequest0);
		ll_mainfragment_content2=(LinearLayout) view.findViewById(R.id.ll_mainfragment_content2);
		iv_loading_image=(ImageView) view.findViewById(R.id.iv_loading_image);
	}

	//初始化数据
	@Override
	public void initData() {
		// Starts with the content visible and both the error screen and loading image hidden.
		// listviewData then swaps in the loading animation while its first request runs.
		ll_mainfragment_content2.setVisibility(View.VISIBLE);
		rl_badrequest.setVisibility(View.GONE);
		iv_loading_image.setVisibility(View.GONE);
		//界面加在完成
		if (getNetWorkStatus()) {
			// listinitData must run before listviewData, because the first load appends to the
			// lists without creating them. All listeners are wired only on this branch, so
			// starting without a network leaves the search button, popups, pull-to-refresh and
			// rows without handlers.
			listinitData();//集合数据初始化
			//搜索现货资源数据，展示
			searchXianhuo();
			//点击地区的popupwindow，加载popupwindow布局，展示
			XianhuoPopupWindow();
			//listview数据展示
			listviewData();
			//listview数据上啦下啦刷新
			listviewPullToRefreshData();
			//进入现货资源详情页面
			listviewInitClick();
		} else {
			// No active network: hide the content and show only the error screen.
			ll_mainfragment_content2.setVisibility(View.GONE);
			rl_badrequest.setVisibility(View.VISIBLE);
			iv_loading_image.setVisibility(View.GONE);
		}
	}
	//listview console列表中的点击事件，进入现货资源详情页
	private void listviewInitClick() {
		// A row click does two things. It attaches a toggle to that row's detail header, and it
		// immediately opens the detail screen for the row's batch number.
		lv_fragment_xianhuoziyuan.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// The toggle listener is attached during a row click, so a header does not respond
				// until its row has been clicked once. Each later click on the row attaches a
				// fresh listener to the same header. The row view parameter is final so that the
				// inner listener can find the detail layout inside it.
				ll_xianghuoziyuan_xiangxi = (LinearLayout) view
						.findViewById(R.id.ll_xianghuoziyuan_xiangxi);// 每一个items中 现货资源单个详细的总布局解决点击事件导致的点击范围冲突问题的布局
				// 点击对应item中的布局，展开或收起详细内容
				ll_xianghuoziyuan_xiangxi.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Switches between GONE and VISIBLE; a layout in the INVISIBLE state is
						// left as it is.
						ll_xianhuoziyuan_xiangxicontent = (LinearLayout) view.findViewById(R.id.ll_xianhuoziyuan_xiangxicontent);
						// 判断当前的详细内容是否显示，就是是否显示 生产批号等详细内容
						if (ll_xianhuoziyuan_xiangxicontent.getVisibility() == View.GONE) {
							ll_xianhuoziyuan_xiangxicontent.setVisibility(View.VISIBLE);
						} else if (ll_xianhuoziyuan_xiangxicontent
								.getVisibility() == View.VISIBLE) {
							ll_xianhuoziyuan_xiangxicontent
									.setVisibility(View.GONE);
						}

					}
				});
				tv_xianhuoziyuan_shengcanpihao = (TextView) view.findViewById(R.id.tv_xianhuoziyuan_shengcanpihao);// 批号
								
				// The batch number is read from the text the row view shows, not from the pihao
				// list. An empty value gets a toast instead of navigation.
				String pihaolog = tv_xianhuoziyuan_shengcanpihao.getText().toString();
				if ("".equals(pihaolog)) {
					Toast.makeText(activity, "该数据有误，无法查看详情，请谅解", Toast.LENGTH_SHORT).show();
				}else {
					// The detail activity receives the batch number under the extra key
					// "xianhuoziyuan". An analytics event is counted before the activity starts.
					Intent intent = new Intent(activity, XianhuoziyuanActivity.class);
					// 放进入批号
					intent.putExtra("xianhuoziyuan", pihaolog);
					MobclickAgent.onEvent(activity, "XianhuoziyuanActivity");
					startActivity(intent);

				}

			}
		});

	}
	// 现货资源界面listview上拉下拉刷新数据

	private void listviewPullToRefreshData() {
		// 最开始执行
		// 设置上拉下拉属性
		lv_fragment_xianhuoziyuan.setMode(Mode.BOTH);
		// Pull-down and pull-up each set their loading labels and then start an AsyncTask that
		// waits before loading. The task's onPostExecute, not this listener, calls
		// onRefreshComplete.
		lv_fragment_xianhuoziyuan
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					// 下拉刷新

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// getLoadingLayoutProxy(true, false) reaches the top (pull-down) loading
						// layout only. The pull-up branch passes (false, true) to reach the bottom
						// one.
						lv_fragment_xianhuoziyuan.getLoadingLayoutProxy(true,
								false).setPullLabel("下拉刷新");
						lv_fragment_xianhuoziyuan.getLoadingLayoutProxy(true,
								false).setRefreshingLabel("正在刷新中...");
						lv_fragment_xianhuoziyuan.getLoadingLayoutProxy(true,
								false).setReleaseLabel("放开刷新");
						// Setting Mode.BOTH here brings pull-up back after onLastItemVisible
						// restricted the list to pull-down.
						lv_fragment_xianhuoziyuan.setMode(Mode.BOTH);
						
						new GetDataTask().execute();

					}

					// 上拉加载
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						lv_fragment_xianhuoziyuan.getLoadingLayoutProxy(false,
								true).setLastUpdatedLabel("上拉加载");
						lv_fragment_xianhuoziyuan.getLoadingLayoutProxy(false,
								true).setRefreshingLabel("正在加载中...");
						lv_fragment_xianhuoziyuan.getLoadingLayoutProxy(false,
								true).setReleaseLabel("放开刷新");
						 // GetUpTask picks which request supplies the next page, based on
						 // pageMode.
						 new GetUpTask().execute();

					}
				});
		// 调用这个的前提，按钮必须设定好，只有上拉下拉或者只有上拉，只有下拉
		lv_fragment_xianhuoziyuan
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// Paging stops only when pageNo equals totalPages exactly. Switching to
						// PULL_FROM_START hides pull-up. Pull-down, an area pick and a condition
						// submit each set Mode.BOTH again. totalPages starts at 100 and is
						// replaced by each full load, area pick, condition submit and search.
						if (pageNo==totalPages){
							// Example: a response with pageNo 5 and totalPages 5 shows this toast
							// when the last row becomes visible and turns off pull-up. With pageNo
							// 4 the mode stays BOTH.
							Toast.makeText(activity, "加载到最后一项", Toast.LENGTH_SHORT).show();
							lv_fragment_xianhuoziyuan.setMode(Mode.PULL_FROM_START);
						}


					}
				});
	}
	
	/**
	 * Replaces each list with a new empty one instead of clearing the old ones. Any load that
	 * calls it must build a new adapter afterwards, because the current adapter was given the old
	 * list objects.
	 */
	private void listinitData() {
		pihao= new ArrayList<String>();	
		biaoshi= new ArrayList<String>();	
		diqu= new ArrayList<String>();
		zhongliang= new ArrayList<String>();
		jiage= new ArrayList<String>();
		leixing= new ArrayList<String>();
		yanse= new ArrayList<String>();
		changdu= new ArrayList<String>();
		makelong= new ArrayList<String>();
		duanliebi= new ArrayList<String>();
		huichaolv= new ArrayList<String>();
		hanzalv= new ArrayList<String>();
		zagongzhiliang= new ArrayList<String>();
		gongzhong= new ArrayList<String>();
		maozhong= new ArrayList<String>();
	}

	//地区以及条件筛选功能实现，浮动界面
		private void XianhuoPopupWindow() {
			// In each array the first entry is the province name and the rest are places in it. A
			// province button shows its array in the popup list, and a tapped row's text becomes
			// the area filter.
			final String[] xinjiangLists={"新疆","巴州","喀什","哈密","阿克苏","和田","吐鲁番","昌吉","奎屯","石河子","博乐","乌苏",};
			final String[] shandongLists={"山东","菏泽","东营","德州","滨州","聊城"};
			final String[] hebeiLists={"河北","邢台","邯郸","衡水","沧州"};
			final String[] henanLists={"河南","南阳","周口","商丘","许昌"};
			final String[] hubeiLists={"湖北","襄阳","荆州","荆门","随州","孝感","天门","仙桃"};
			final String[] hunanLists={"湖南","常德","岳阳"};
			final String[] jiangsuLists={"江苏","徐州","盐城","南通"};
			final String[] anhuiLists={"安徽","安庆","铜陵","芜湖","蚌埠","淮北"};
			final String[] shanxiLists={"山西"," 运城"};
			final String[] shanxi2Lists={"陕西 ","渭南 "};
			final String[] gansuLists={"甘肃","瓜州"};
			//获取地区弹出的popupwindow的布局id
			final View windowcontent=View.inflate(activity, R.layout.mainfragment2_diqu_popupwindow, null);
			ll_mainfragment_windowcontent=(LinearLayout) windowcontent.findViewById(R.id.ll_mainfragment_windowcontent);//地区popupwindow的布局
			lv_mainfragment2_popupwindowdiqu2=(ListView) windowcontent.findViewById(R.id.lv_mainfragment2_popupwindowdiqu2);//listview显示内容
			
			// Must run before the province listeners below are attached, since it assigns the
			// button fields they use.
			setlayoutId(windowcontent);
			//得到地区上的小三角形
			Drawable nav_up=getResources().getDrawable(R.drawable.xianhuoziyuantriangleblack);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
			
			//点击地区按钮由此进入
			tv_mainfragment2_diqu.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Drawable nav_up=getResources().getDrawable(R.drawable.xianhuoziyuantriangleblack);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					
					tv_mainfragment2_diqu.setTextColor(Color.parseColor("#000000"));
					tv_mainfragment2_diqu.setCompoundDrawables(null, null, nav_up, null);
					
					// Lazy creation. The width is twice the area label's width at the moment of
					// the first open, and the height is a fixed 1500 pixels.
					if (window == null) {
						window = new PopupWindow(activity);
						window.setWidth(tv_mainfragment2_diqu.getWidth()*2);
						window.setHeight(1500);
						// A background drawable together with setFocusable(true) lets an outside
						// touch or the back key dismiss the popup, which then runs the dismiss
						// listener.
						window.setBackgroundDrawable(new BitmapDrawable());
						window.setContentView(windowcontent);
						window.setOnDismissListener(new PopupWindow.OnDismissListener() {
							
							@Override
							public void onDismiss() {
								tv_mainfragment2_diqu.setTextColor(Color.parseColor("#ef631e"));

								Drawable nav_up = getResources().getDrawable(R.drawable.xianhuoziyuantriangle);
								nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
								tv_mainfragment2_diqu.setCompoundDrawables(null, null, nav_up, null);
								
							}
						});
						window.setFocusable(true);// 加上两件套

					}
					// Anchored directly below the area label with no offset, every time the label
					// is clicked.
					window.showAsDropDown(tv_mainfragment2_diqu, 0, 0);

				}
			});
			//listview中显示的数据
			mf2pwAdapter = new Mainfragment2PopupwindowAdapter(xinjiangLists, activity);
			// The popup opens with the first array's places listed, before any province button has
			// been pressed.
			lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
			
			// Each province button follows the same three steps: clear every province highlight,
			// paint its own background #ececec, and show its own places in the right-hand list.
			// Only the list changes; no request is sent until a place is tapped.
			bt_mainfragment2_xinjiang.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popupwindowColor();
					bt_mainfragment2_xinjiang.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(xinjiangLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
					
				}
			});
			//山东省
			bt_mainfragment2_shandong.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_shandong.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(shandongLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//河北
			bt_mainfragment2_hebei.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_hebei.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(hebeiLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//河南
			bt_mainfragment2_henan.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_henan.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(henanLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//湖北
			bt_mainfragment2_hubei.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_hubei.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(hubeiLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//湖南
			bt_mainfragment2_hunan.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_hunan.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(hunanLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//安徽
			bt_mainfragment2_anhui.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_anhui.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(anhuiLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//江苏
			bt_mainfragment2_jiangsu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_jiangsu.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(jiangsuLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//山西省
			bt_mainfragment2_shanxi.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_shanxi.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(shanxiLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//陕西
			bt_mainfragment2_shanxi1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_shanxi1.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(shanxi2Lists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//甘肃
			bt_mainfragment2_gansu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					popupwindowColor();
					bt_mainfragment2_gansu.setBackgroundColor(Color.parseColor("#ececec"));
					mf2pwAdapter = new Mainfragment2PopupwindowAdapter(gansuLists, activity);
					lv_mainfragment2_popupwindowdiqu2.setAdapter(mf2pwAdapter);
				}
			});
			//给listview添加单击事件，地区菜单弹出后的显示  关键词搜索（all（地区，条件（颜色，类型，长度，马克龙值，断裂比，长度整齐度）））
			lv_mainfragment2_popupwindowdiqu2.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Closing first means window is set to null, so the next tap on the area label
					// builds a new popup over the same content view.
					closePopupwindow();
					//给listview每次点击重新加载所有现货数据，并加上了上拉刷新的地图
					//设置上拉下拉时间配置
					lv_fragment_xianhuoziyuan.setMode(Mode.BOTH);
					// Example: tapping a row that reads 巴州 sets area to 巴州. The request then
					// carries it with the grade, type, length, macron, strength and uniformity
					// strings from the last submit, all "" if nothing has been submitted yet.
					TextView tv_mainfragment_diquname = (TextView) view.findViewById(R.id.tv_mainfragment_diquname);
					//所筛选的值area
					area=tv_mainfragment_diquname.getText().toString();
					//搜索请求
					Log.e("fragment2url", ConnectionUtils.setfragment2XuanHuoZiYuanSouSuoURL(area, colorLevel, cottonType, lengthLevel, micronaireLevel, pctAvgStrengthLevel, pctAvgLengthLevel,"","",""));
					// Nothing on this path shows the loading image or the error screen, so the old
					// list stays on screen while the request runs.
					httpUtils = new HttpUtils(1000);

					// This request sends the new area with the condition fields from the last
					// submit. The three slider values are passed as "", because only the condition
					// submit sends them.
					httpUtils.send(HttpMethod.GET, ConnectionUtils
							.setfragment2XuanHuoZiYuanSouSuoURL(area, colorLevel, cottonType, lengthLevel, micronaireLevel, pctAvgStrengthLevel, pctAvgLengthLevel,"","",""),
					new RequestCallBack<String>() {// 返回数据使用GSON解析

								@Override
								public void onLoading(long total, long current,
										boolean isUploading) {
								}
								
								// 请求加载成功
								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									String json = responseInfo.result;// 获取得到的数据

									// Gson maps the JSON into XianhuoziyuanBean, and totalCount
									// decides whether anything changes. With a count of 0 only a
									// toast appears, and the old rows, adapter, pageNo, totalPages
									// and pageMode stay as they were.
									xianhuoBean = new Gson().fromJson(json,
											XianhuoziyuanBean.class);// 解析数据
									if (xianhuoBean.getTotalCount() == 0) {
										Toast.makeText(activity, "没有找到对应的数据",
												Toast.LENGTH_SHORT).show();
									} else {
										// Fresh lists are needed because the current adapter still
										// holds the old ones. The loop then fills every list in
										// step.
										listinitData();// 集合初始化
										// 文本赋值
										for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
											// Each field has its own try, so a null value in one
											// field adds "" for that field alone and the lists
											// stay the same length. Example: a lot whose price is
											// null adds "" to jiage, while its batch number and
											// other fields still come through.
											try {
												pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
											} catch (Exception e) {
												pihao.add("");
											}
											try {
												// 现货标识
												biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
											} catch (Exception e) {
												biaoshi.add("");
											}
											try {
												// 地区
												diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
											} catch (Exception e) {
												diqu.add("");
											}

											try {
												// 重量
												zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
											} catch (Exception e) {
												zhongliang.add("");
											}

											try {
												// 加个
												jiage.add(xianhuoBean.result.get(i).getPrice().toString());
											} catch (Exception e) {
												jiage.add("");
											}
											try {
												// 颜色
												yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
											} catch (Exception e) {
												yanse.add("");
											}
											try {
												// 长度
												changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
											} catch (Exception e) {
												changdu.add("");
											}
											try {
												// 马克龙
												makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
											} catch (Exception e) {
												makelong.add("");
											}
											try {
												duanliebi
														.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
											} catch (Exception e) {
												duanliebi.add("");
											}
											try {
												// 回潮率
												huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
											} catch (Exception e) {
												huichaolv.add("");
											}

											try {
												// 含杂率

												hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
											} catch (Exception e) {
												hanzalv.add("");
											}

											// This column gets the fixed text "p1" for every lot;
											// it is not read from the response.
											try {
												// ZP
												zagongzhiliang.add("p1");
											} catch (Exception e) {
												zagongzhiliang.add("");
											}

											try {
												// 公扦

												gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
											} catch (Exception e) {
												gongzhong.add("");
											}
											try {
												// 毛重
												maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
											} catch (Exception e) {
												maozhong.add("");
											}

										}
										// Arguments follow the adapter constructor's parameter
										// order, which puts weight and price before the region
										// list, not the order of the field declarations.
										xhzyAdapter = new XianHuoZiYuanAdapter(pihao, biaoshi,
												zhongliang, jiage, diqu, leixing, yanse, changdu, makelong,
												duanliebi, huichaolv, hanzalv, zagongzhiliang, gongzhong, maozhong,activity);
										// 获取到值
										lv_fragment_xianhuoziyuan.setAdapter(xhzyAdapter);
										xhzyAdapter.notifyDataSetChanged();
										// The filtered paging request reads pageNo, and pageMode 1
										// routes the next pull-up to listviewUpAddMore1.
										pageNo=xianhuoBean.getPageNo();
										totalPages=xianhuoBean.getTotalPages();
										pageMode=1;
									}
								}
							
							@Override
							public void onFailure(HttpException error,
									String msg) {
								// A failed area search only writes a log line. The list, the
								// content layout and the paging state stay as they were.
								Log.e("fragment2_error", msg);
							}

						});

				}
			});
			//条件界面按钮实现功能
			final View windowcontent1 = View.inflate(activity, R.layout.mainfragment2_tiaojian_listitem, null);
			rl_tiaojian_dengji= (RelativeLayout) windowcontent1.findViewById(R.id.rl_tiaojian_dengji);
			rl_tiaojian_makalong= (RelativeLayout) windowcontent1.findViewById(R.id.rl_tiaojian_makalong);
			iv_mainfragment2_up1=(ImageView) windowcontent1.findViewById(R.id.iv_mainfragment2_up1);
			iv_mainfragment2_up4=(ImageView) windowcontent1.findViewById(R.id.iv_mainfragment2_up4);
			ll_mainfragment2_upcontent1=(LinearLayout) windowcontent1.findViewById(R.id.ll_mainfragment2_upcontent1);
			ll_mainfragment2_upcontent4=(LinearLayout) windowcontent1.findViewById(R.id.ll_mainfragment2_upcontent4);
			//等级按钮
			rb_mainfragment_tiaojiao101=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao101);//白棉1级
			rb_mainfragment_tiaojiao102=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao102);//白棉2级
			rb_mainfragment_tiaojiao103=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao103);//白棉3级
			rb_mainfragment_tiaojiao104=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao104);//白棉4级
			rb_mainfragment_tiaojiao105=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao105);//白棉5级
			
			rb_mainfragment_tiaojiao106=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao106);//淡点污棉1级
			rb_mainfragment_tiaojiao107=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao107);//淡点污棉2级
			rb_mainfragment_tiaojiao108=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao108);//淡点污棉3级
			
			rb_mainfragment_tiaojiao109=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao109);//淡黄染棉1级
			rb_mainfragment_tiaojiao110=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao110);//淡黄染棉2级
			rb_mainfragment_tiaojiao111=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao111);//淡黄染棉3级
			
			rb_mainfragment_tiaojiao112=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao112);//黄染棉1级
			rb_mainfragment_tiaojiao113=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao113);//黄染棉2级
			//类型按钮
			rb_mainfragment_tiaojiao201=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao201);//锯齿细绒棉
			rb_mainfragment_tiaojiao202=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao202);//皮辊细绒棉
			rb_mainfragment_tiaojiao203=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao203);//长绒棉
			//马克龙按钮
			rb_mainfragment_tiaojiao401=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao401);//A
			rb_mainfragment_tiaojiao402=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao402);//B1
			rb_mainfragment_tiaojiao403=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao403);//B2
			rb_mainfragment_tiaojiao404=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao404);//C1
			rb_mainfragment_tiaojiao405=(Button) windowcontent1.findViewById(R.id.rb_mainfragment_tiaojiao405);//C2
			
			
			//等级标签
			tv_tag_dengji=(TextView) windowcontent1.findViewById(R.id.tv_tag_dengji);//等级标签
			tv_tag_leixing=(TextView) windowcontent1.findViewById(R.id.tv_tag_leixing);//类型标签
			tv_tag_changdu=(TextView) windowcontent1.findViewById(R.id.tv_tag_changdu);//长度标签
			tv_tag_makalong=(TextView) windowcontent1.findViewById(R.id.tv_tag_makalong);//马克龙标签
			tv_tag_duanliebi=(TextView) windowcontent1.findViewById(R.id.tv_tag_duanliebi);//断裂比
			tv_tag_changduzhengqidu=(TextView) windowcontent1.findViewById(R.id.tv_tag_changduzhengqidu);//长度整齐度
			//条件按钮
			tv_mainfragment_popupwindowbutton=(TextView) windowcontent1.findViewById(R.id.tv_mainfragment_popupwindowbutton);//提交的按钮
			
			sb_mainfragment2_seekbar1=(SeekBar) windowcontent1.findViewById(R.id.sb_mainfragment2_seekbar1);//长度
			tv_mainfragment2_progress=(TextView) windowcontent1.findViewById(R.id.tv_mainfragment2_progress);//长度值
			
			sb_mainfragment2_seekbar2=(SeekBar) windowcontent1.findViewById(R.id.sb_mainfragment2_seekbar2);//比强度
			tv_mainfragment2_progress2=(TextView) windowcontent1.findViewById(R.id.tv_mainfragment2_progress2);//比强度值
			
			sb_mainfragment2_seekbar3=(SeekBar) windowcontent1.findViewById(R.id.sb_mainfragment2_seekbar3);//长度整齐度
			tv_mainfragment2_progress3=(TextView) windowcontent1.findViewById(R.id.tv_mainfragment2_progress3);//整齐度值
			
			tv_mainfragment2_tiaojian.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Drawable nav_up=getResources().getDrawable(R.drawable.xianhuoziyuantriangleblack);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					
					tv_mainfragment2_tiaojian.setTextColor(Color.parseColor("#000000"));
					tv_mainfragment2_tiaojian.setCompoundDrawables(null, null, nav_up, null);
					
					// Same lazy pattern as the area popup, including focusable plus a background
					// drawable so an outside touch dismisses it.
					if (window1 == null) {
						window1 = new PopupWindow(activity);
						 window1.setWidth(tv_mainfragment2_tiaojian.getWidth()*2);
						 // The height is taken from the default display, so the popup is as tall
						 // as the screen.
						 window1.setHeight(activity.getWindowManager().getDefaultDisplay().getHeight());
						window1.setBackgroundDrawable(new BitmapDrawable());
						window1.setContentView(windowcontent1);
						window1.setFocusable(true);// 加上两件套
						window1.setOnDismissListener(new PopupWindow.OnDismissListener() {

							@Override
							public void onDismiss() {
								tv_mainfragment2_tiaojian.setTextColor(Color.parseColor("#ef631e"));
								// 得到对应的drawable
								Drawable nav_up = getResources().getDrawable(R.drawable.xianhuoziyuantriangle);
								nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
								// 给图标上颜色
								tv_mainfragment2_tiaojian.setCompoundDrawables(null, null, nav_up, null);

							}
						});
					}
					// This popup is also anchored below the area label, not below the condition
					// label.
					window1.showAsDropDown(tv_mainfragment2_diqu, 0, 0);

				}
			});
			
			//等级按钮
			rl_tiaojian_dengji.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The visibility check reads the section's current state, so the first tap
					// works from whatever visibility the layout gave the section.
					if (ll_mainfragment2_upcontent1.getVisibility()==View.GONE) {
						ll_mainfragment2_upcontent1.setVisibility(View.VISIBLE);
						iv_mainfragment2_up1.setImageDrawable(getResources().getDrawable(R.drawable.tiaojianheisanjiao));
					}else{
						ll_mainfragment2_upcontent1.setVisibility(View.GONE);
						iv_mainfragment2_up1.setImageDrawable(getResources().getDrawable(R.drawable.tiaojianhongsanjiao));
					}
					
				}
			});
			//马克龙按钮
			rl_tiaojian_makalong.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Same toggle for the macron section, with its own content layout and
					// triangle.
					if (ll_mainfragment2_upcontent4.getVisibility()==View.GONE) {
						ll_mainfragment2_upcontent4.setVisibility(View.VISIBLE);
						iv_mainfragment2_up4.setImageDrawable(getResources().getDrawable(R.drawable.tiaojianheisanjiao));
					}else{
						ll_mainfragment2_upcontent4.setVisibility(View.GONE);
						iv_mainfragment2_up4.setImageDrawable(getResources().getDrawable(R.drawable.tiaojianhongsanjiao));
					}
					
				}
			});
			
			//等级按钮监听
			rb_mainfragment_tiaojiao101.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Grade button pattern: reset all grade backgrounds and text colors, give this
					// button the selected background and white text, then compare with the tag.
					// Example: tapping 白棉1级 with an empty tag writes 白棉1级 into the tag. Tapping it
					// again finds the same text, clears every highlight and empties the tag, so no
					// grade is chosen. Tapping 白棉2级 instead replaces the tag.
					dengjibgcolor();
					rb_mainfragment_tiaojiao101.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao101.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("白棉1级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao101.getText().toString());
					}
				}
			});
			
			// Same toggle keyed on 白棉2级. A second tap deselects only when this literal equals the
			// text the button wrote into the tag.
			rb_mainfragment_tiaojiao102.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao102.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao102.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("白棉2级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao102.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao103.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao103.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao103.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("白棉3级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao103.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao104.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao104.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao104.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("白棉4级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao104.getText().toString());
					}
				}
			});
			rb_mainfragment_tiaojiao105.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao105.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao105.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("白棉5级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao105.getText().toString());
					}
				}
			});
			
			// The 淡点污棉 grades use the same handler. Choosing one of them clears a 白棉 choice,
			// because every grade shares the single tag.
			rb_mainfragment_tiaojiao106.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao106.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao106.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("淡点污棉1级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao106.getText().toString());
					}
				}
			});
			rb_mainfragment_tiaojiao107.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao107.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao107.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("淡点污棉2级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao107.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao108.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao108.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao108.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("淡点污棉3级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao108.getText().toString());
					}
				}
			});
			
			// The 淡黄染棉 grades, handled like the others and sharing the grade tag.
			rb_mainfragment_tiaojiao109.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao109.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao109.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("淡黄染棉1级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao109.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao110.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao110.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao110.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("淡黄染棉2级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao110.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao111.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao111.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao111.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("淡黄染棉3级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao111.getText().toString());
					}
				}
			});
			
			// The 黄染棉 grades, the last two of the thirteen, handled the same way.
			rb_mainfragment_tiaojiao112.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao112.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao112.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("黄染棉1级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao112.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao113.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dengjibgcolor();
					rb_mainfragment_tiaojiao113.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					dengjitextcolor();
					rb_mainfragment_tiaojiao113.setTextColor(Color.parseColor("#ffffff"));
					
					// 判断当前标签等级中是否有这个等级,并将对应的添加或者删除
					if ("黄染棉2级".equals(tv_tag_dengji.getText().toString())) {
						dengjitextcolor();
						dengjibgcolor();
						tv_tag_dengji.setText("");
					} else {
						tv_tag_dengji.setText(rb_mainfragment_tiaojiao113.getText().toString());
					}
				}
			});
			
			
			//类型
			rb_mainfragment_tiaojiao201.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Type buttons use the grade toggle with leixingbgcolor and leixingtextcolor
					// as their reset helpers, so at most one type is chosen and a second tap
					// clears tv_tag_leixing.
					leixingbgcolor();
					rb_mainfragment_tiaojiao201.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					leixingtextcolor();
					rb_mainfragment_tiaojiao201.setTextColor(Color.parseColor("#ffffff"));
					
					if ("锯齿细绒棉".equals(tv_tag_leixing.getText().toString())) {
						leixingbgcolor();
						leixingtextcolor();
						tv_tag_leixing.setText("");
					} else {
						tv_tag_leixing.setText(rb_mainfragment_tiaojiao201.getText().toString());
					}
				}
			});
			rb_mainfragment_tiaojiao202.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					leixingbgcolor();
					rb_mainfragment_tiaojiao202.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					leixingtextcolor();
					rb_mainfragment_tiaojiao202.setTextColor(Color.parseColor("#ffffff"));
					
					if ("皮辊细绒棉".equals(tv_tag_leixing.getText().toString())) {
						leixingbgcolor();
						leixingtextcolor();
						tv_tag_leixing.setText("");
					} else {
						tv_tag_leixing.setText(rb_mainfragment_tiaojiao202.getText().toString());
					}
				}
			});
			rb_mainfragment_tiaojiao203.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					leixingbgcolor();
					rb_mainfragment_tiaojiao203.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					leixingtextcolor();
					rb_mainfragment_tiaojiao203.setTextColor(Color.parseColor("#ffffff"));
					
					if ("长绒棉".equals(tv_tag_leixing.getText().toString())) {
						leixingbgcolor();
						leixingtextcolor();
						tv_tag_leixing.setText("");
					} else {
						tv_tag_leixing.setText(rb_mainfragment_tiaojiao203.getText().toString());
					}
				}
			});
			
			
			
			//长度按钮回调
			sb_mainfragment2_seekbar1.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				//进度条进度变化
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Progress is offset by 24 for both the display and the request. Example:
					// progress 4 shows 28 in the tag and the readout and sets mLensgthLevel to
					// "28". The listener also runs for changes the user did not make, since
					// fromUser is not checked.
					tv_tag_changdu.setText((progress+24)+"");
					tv_mainfragment2_progress.setText("长度为："+(progress+24));	
					mLensgthLevel=(progress+24+"");
				}
			});
			//马克龙按钮监听
			rb_mainfragment_tiaojiao401.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Macron buttons share tv_tag_makalong and the makalong reset helpers; a
					// second tap on the chosen one clears the tag.
					makalongbgcolor();
					rb_mainfragment_tiaojiao401.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					makalongtextcolor();
					rb_mainfragment_tiaojiao401.setTextColor(Color.parseColor("#ffffff"));
					
					if ("A".equals(tv_tag_makalong.getText().toString())) {
						makalongbgcolor();
						makalongtextcolor();
						tv_tag_makalong.setText("");
					} else {
						tv_tag_makalong.setText(rb_mainfragment_tiaojiao401.getText().toString());
					}
				}
			});
	
			rb_mainfragment_tiaojiao402.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					makalongbgcolor();
					rb_mainfragment_tiaojiao402.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					makalongtextcolor();
					rb_mainfragment_tiaojiao402.setTextColor(Color.parseColor("#ffffff"));

					if ("B1".equals(tv_tag_makalong.getText().toString())) {
						makalongbgcolor();
						makalongtextcolor();
						tv_tag_makalong.setText("");
					} else {
						tv_tag_makalong.setText(rb_mainfragment_tiaojiao402.getText().toString());
					}
				}
			});
			
			rb_mainfragment_tiaojiao403.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					makalongbgcolor();
					rb_mainfragment_tiaojiao403.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					makalongtextcolor();
					rb_mainfragment_tiaojiao403.setTextColor(Color.parseColor("#ffffff"));

					if ("B2".equals(tv_tag_makalong.getText().toString())) {
						makalongbgcolor();
						makalongtextcolor();
						tv_tag_makalong.setText("");
					} else {
						tv_tag_makalong.setText(rb_mainfragment_tiaojiao403.getText().toString());
					}
				}
			});
			rb_mainfragment_tiaojiao404.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					makalongbgcolor();
					rb_mainfragment_tiaojiao404.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					makalongtextcolor();
					rb_mainfragment_tiaojiao404.setTextColor(Color.parseColor("#ffffff"));

					if ("C1".equals(tv_tag_makalong.getText().toString())) {
						makalongbgcolor();
						makalongtextcolor();
						tv_tag_makalong.setText("");
					} else {
						tv_tag_makalong.setText(rb_mainfragment_tiaojiao404.getText().toString());
					}
				}
			});
			rb_mainfragment_tiaojiao405.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					makalongbgcolor();
					rb_mainfragment_tiaojiao405.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg1);
					makalongtextcolor();
					rb_mainfragment_tiaojiao405.setTextColor(Color.parseColor("#ffffff"));

					if ("C2".equals(tv_tag_makalong.getText().toString())) {
						makalongbgcolor();
						makalongtextcolor();
						tv_tag_makalong.setText("");
					} else {
						tv_tag_makalong.setText(rb_mainfragment_tiaojiao405.getText().toString());
					}
				}
			});
			//断裂比强度回调
			sb_mainfragment2_seekbar2.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				//进度条进度变化
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// The tag shows the integer progress + 24, while mPctAvgStrengthLevel adds
					// 24.9 as a double. Example: progress 6 gives tag "30" and value "30.9". On
					// submit the tag text becomes pctAvgStrengthLevel, and both are sent.
					tv_tag_duanliebi.setText((progress+24)+"");
					tv_mainfragment2_progress2.setText("断裂比强度为："+(progress+24));
					mPctAvgStrengthLevel=(progress+24.9+"");
				}
			});
			//整齐度按钮回调
			sb_mainfragment2_seekbar3.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				//进度条进度变化
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Same scheme with offsets 77 and 77.9. Example: progress 3 gives tag "80" and
					// value "80.9".
					tv_tag_changduzhengqidu.setText((progress+77)+"");
					tv_mainfragment2_progress3.setText("长度整齐度为："+(progress+77));
					mPctAvgLengthLevel=(progress+77.9+"");
				}
			});
			//弹出选择按钮的点击效果
			 tv_mainfragment_popupwindowbutton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						//给listview每次点击重新加载所有现货数据，并加上了上拉刷新的地图
						//设置上拉下拉时间配置
						lv_fragment_xianhuoziyuan.setMode(Mode.BOTH);

						// The tag texts are copied into the filter fields only on submit. These
						// fields persist: later area picks and filtered paging read them until the
						// next submit.
						colorLevel = tv_tag_dengji.getText().toString();
						cottonType = tv_tag_leixing.getText().toString();
						lengthLevel = tv_tag_changdu.getText().toString();
						micronaireLevel = tv_tag_makalong.getText().toString();
						pctAvgStrengthLevel = tv_tag_duanliebi.getText().toString();
						pctAvgLengthLevel = tv_tag_changduzhengqidu.getText().toString();

						
						// Built like the area pick's request, but with area "" and the three seek
						// bar values as the last three arguments.
						httpUtils = new HttpUtils(1000);
						Log.e("fragment2", ConnectionUtils.setfragment2XuanHuoZiYuanSouSuoURL("", colorLevel, cottonType, lengthLevel, micronaireLevel, pctAvgStrengthLevel, pctAvgLengthLevel, mLensgthLevel,  mPctAvgStrengthLevel, mPctAvgLengthLevel));

						// The condition request sends area as "", so a submit searches all regions
						// even if an area was picked before. A submit with rows clears the area
						// field too, so that filtered paging asks for the same rows.
						httpUtils.send(HttpMethod.GET, ConnectionUtils.setfragment2XuanHuoZiYuanSouSuoURL("", colorLevel, cottonType, lengthLevel, micronaireLevel, pctAvgStrengthLevel, pctAvgLengthLevel, mLensgthLevel,  mPctAvgStrengthLevel, mPctAvgLengthLevel),
								new RequestCallBack<String>() {// 返回数据使用GSON解析

							@Override
							public void onLoading(long total, long current, boolean isUploading) {
							}

							// 请求加载成功
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								String json = responseInfo.result;// 获取得到的数据

								xianhuoBean = new Gson().fromJson(json, XianhuoziyuanBean.class);// 解析数据
								// As with the other loads, a count of 0 only shows a toast and
								// leaves the current list, paging state and area unchanged.
								if (xianhuoBean.getTotalCount() == 0) 
								{
									Toast.makeText(activity, "没有找到对应的数据", Toast.LENGTH_SHORT).show();
								} 
								else 
								{
									listinitData();// 集合初始化
									// 文本赋值
									for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
										try {
											pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
										} catch (Exception e) {
											pihao.add("");
										}

										try {
											// 现货标识
											biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
										} catch (Exception e) {
											biaoshi.add("");
										}

										try {
											// 地区
											diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
										} catch (Exception e) {
											diqu.add("");
										}

										try {
											// 重量
											zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
										} catch (Exception e) {
											zhongliang.add("");
										}

										try {
											// 加个
											jiage.add(xianhuoBean.result.get(i).getPrice().toString());
										} catch (Exception e) {
											jiage.add("");
										}

										try {
											// 颜色
											yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
										} catch (Exception e) {
											yanse.add("");
										}
										try {
											// 长度
											changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
										} catch (Exception e) {
											changdu.add("");
										}

										try {
											// 马克龙
											makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
										} catch (Exception e) {
											makelong.add("");
										}
										try {
											// 断裂比
											duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
										} catch (Exception e) {
											duanliebi.add("");
										}
										try {
											// 回潮率
											huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
										} catch (Exception e) {
											huichaolv.add("");
										}

										try {
											// 含杂率

											hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
										} catch (Exception e) {
											hanzalv.add("");
										}
										try {
											// ZP

											zagongzhiliang.add("p1");
										} catch (Exception e) {
											zagongzhiliang.add("");
										}
										try {
											// 公扦

											gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
										} catch (Exception e) {
											gongzhong.add("");
										}
										try {
											// 毛重

											maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
										} catch (Exception e) {
											maozhong.add("");
										}
										

									}
									xhzyAdapter = new XianHuoZiYuanAdapter(pihao, biaoshi,
											zhongliang, jiage, diqu, leixing, yanse, changdu, makelong,
											duanliebi, huichaolv, hanzalv, zagongzhiliang, gongzhong,
											maozhong, activity);
									// 获取到值
									lv_fragment_xianhuoziyuan.setAdapter(xhzyAdapter);
									xhzyAdapter.notifyDataSetChanged();
									// pageMode 1 sends the next pull-up through
									// listviewUpAddMore1. That request repeats area, grade, type,
									// length and macron, but not the strength, uniformity or seek
									// bar values.
									pageNo=xianhuoBean.getPageNo();
									totalPages=xianhuoBean.getTotalPages();
									pageMode=1;
									area="";
								}
							}
							
							@Override
							public void onFailure(HttpException error,
									String msg) {
								//加载网络
								ll_mainfragment_content2.setVisibility(View.GONE);
								rl_badrequest.setVisibility(View.VISIBLE);
								iv_loading_image.setVisibility(View.GONE);
								Log.e("fragment2", msg);
							}

						});
						// Runs right after the request is queued, not when its response arrives,
						// so the popup closes at once.
						closePopupwindow();
					}
				});
		}
		//根据选择马克龙的按钮，更改对应的按钮颜色与文字颜色
		protected void makalongtextcolor() {
			// Sets all five macron buttons to gray #696969 text; the click handler then turns the
			// chosen one white.
			rb_mainfragment_tiaojiao401.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao402.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao403.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao404.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao405.setTextColor(Color.parseColor("#696969"));
		}
		protected void makalongbgcolor() {
			// Gives all five macron buttons the unselected background; the click handler then
			// applies the selected one to the chosen button.
			rb_mainfragment_tiaojiao401.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao402.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao403.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao404.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao405.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
		}

		
		//根据选择类型，更改对应按钮的颜色和文字的颜色
		protected void leixingtextcolor() {

			// Gray text for all three type buttons before the chosen one is turned white.
			rb_mainfragment_tiaojiao201.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao202.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao203.setTextColor(Color.parseColor("#696969"));
			
		}
		protected void leixingbgcolor() {
			rb_mainfragment_tiaojiao201.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao202.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao203.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
		}
		//根据选择的等级按钮，更改对应的颜色
		protected void dengjitextcolor() {
			// Gray text for all thirteen grade buttons; dengjibgcolor below resets their
			// backgrounds the same way.
			rb_mainfragment_tiaojiao101.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao102.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao103.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao104.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao105.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao106.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao107.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao108.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao109.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao110.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao111.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao112.setTextColor(Color.parseColor("#696969"));
			rb_mainfragment_tiaojiao113.setTextColor(Color.parseColor("#696969"));
		}
		protected void dengjibgcolor() {
			rb_mainfragment_tiaojiao101.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao102.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao103.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao104.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao105.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			
			rb_mainfragment_tiaojiao106.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao107.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao108.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			
			rb_mainfragment_tiaojiao109.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao110.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao111.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			
			rb_mainfragment_tiaojiao112.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
			rb_mainfragment_tiaojiao113.setBackgroundResource(R.drawable.mainfragment2_tiaojian_popupwindowbg);
		}
		protected void popupwindowColor() {
			// #00ffffff has alpha 0, so each province button becomes fully transparent before the
			// chosen one is painted #ececec.
			bt_mainfragment2_xinjiang.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_shandong.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_hebei.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_henan.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_hubei.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_hunan.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_anhui.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_jiangsu.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_shanxi.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_shanxi1.setBackgroundColor(Color.parseColor("#00ffffff"));
			bt_mainfragment2_gansu.setBackgroundColor(Color.parseColor("#00ffffff"));
			
		}
		//恢复当前窗口的透明度
		protected void setWindowBG() {
			// Sets the activity window's alpha back to fully opaque, 1.0.
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 1.0f;
			activity.getWindow().setAttributes(lp);

		}
		protected void closePopupwindow(){
			// Only a showing popup is dismissed and dropped. One that is already hidden keeps its
			// reference and is reused on the next open.
			if (window != null && window.isShowing()) {
				window.dismiss();// 如果已经显示，则关闭
				window = null;
			}
			if (window1 != null && window1.isShowing()) {
				window1.dismiss();// 如果已经显示，则关闭
				window1 = null;
			}
			
		}
	/**
	 * Dismiss listener whose only action is to restore the window alpha through setWindowBG.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			setWindowBG();
		}
	}
	/**
	 * Looks up the eleven province buttons in the view passed in, which must be the inflated area
	 * popup content.
	 */
	private void setlayoutId(View windowcontent) {
		bt_mainfragment2_xinjiang=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_xinjiang);
		bt_mainfragment2_shandong=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_shandong);
		bt_mainfragment2_hebei=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_hebei);
		bt_mainfragment2_henan=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_henan);
		bt_mainfragment2_hubei=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_hubei);
		bt_mainfragment2_hunan=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_hunan);
		bt_mainfragment2_anhui=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_anhui);
		bt_mainfragment2_shanxi=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_shanxi);
		bt_mainfragment2_shanxi1=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_shanxi1);
		bt_mainfragment2_gansu=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_gansu);
		bt_mainfragment2_jiangsu=(Button) windowcontent.findViewById(R.id.bt_mainfragment2_jiangsu);
	}
	//现货资源console的现货资源加载
		private void listviewData() {
			//listview 的加载页面
			new AsyncTask<View, View, View>() {

				// execute() runs onPreExecute on the calling thread before it returns, so the
				// loading animation is already showing when the request below is sent.
				// doInBackground does no work.
				@Override
				protected void onPreExecute() {
					ll_mainfragment_content2.setVisibility(View.GONE);
					rl_badrequest.setVisibility(View.GONE);
					iv_loading_image.setVisibility(View.VISIBLE);
					// The animation resource is set as the background and started through a cast
					// to AnimationDrawable, which requires that resource to be an animation list.
					iv_loading_image.setBackgroundResource(R.anim.loading_imager);
					AnimationDrawable animationDrawable=(AnimationDrawable) iv_loading_image.getBackground();
					animationDrawable.start();
				}

				@Override
				protected View doInBackground(View... params) {

					return null;
				}
			}.execute();
			Log.e("aaaaaa", "操作listview 通过索引从服务器获取数据 默认加载全部");
			// This first load uses the default HttpUtils constructor, unlike the other requests
			// here.
			httpUtils=new HttpUtils();
				httpUtils.send(HttpMethod.GET, ConnectionUtils.fragment2XuanHuoZiYuanURL,
						new RequestCallBack<String>() {// 返回数据使用GSON解析

							@Override
							public void onLoading(long total, long current,	boolean isUploading) {
							}
							
							// 请求加载成功
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								// Success hides the loading image and shows the content before the
								// count is checked, so a count of 0 shows the content area with a
								// toast.
								lv_fragment_xianhuoziyuan.setVisibility(View.VISIBLE);
								ll_mainfragment_content2.setVisibility(View.VISIBLE);
								rl_badrequest.setVisibility(View.GONE);
								iv_loading_image.setVisibility(View.GONE);
								String json = responseInfo.result;// 获取得到的数据

								xianhuoBean = new Gson().fromJson(json,XianhuoziyuanBean.class);// 解析数据
								if (xianhuoBean.getTotalCount() == 0) {
									Toast.makeText(activity, "没有找到对应的数据",Toast.LENGTH_SHORT).show();
								} else {
									// 文本赋值
									for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
										// No listinitData here: rows are appended, so this first
										// load depends on initData having created the lists just
										// before.
										try {
											pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
										} catch (Exception e) {
											pihao.add("");
										}
										try {
											// 现货标识
											biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
										} catch (Exception e) {
											biaoshi.add("");
										}
										try {
											// 地区
											diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
										} catch (Exception e) {
											diqu.add("");
										}
										try {
											// 重量
											zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
										} catch (Exception e) {
											zhongliang.add("");
										}
										try {
											// 加个
											jiage.add(xianhuoBean.result.get(i).getPrice().toString());
										} catch (Exception e) {
											jiage.add("");
										}
										try {
											// 颜色
											yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
										} catch (Exception e) {
											yanse.add("");
										}
										try {
											// 长度
											changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
										} catch (Exception e) {
											changdu.add("");
										}
										try {
											// 马克龙
											makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
										} catch (Exception e) {
											makelong.add("");
										}
										try {
											// 断裂比
											duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
										} catch (Exception e) {
											duanliebi.add("");
										}
										try {
											// 回潮率
											huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
										} catch (Exception e) {
											huichaolv.add("");
										}
										try {
											// 含杂率

											hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
										} catch (Exception e) {
											hanzalv.add("");
										}

										try {
											// ZP
											zagongzhiliang.add("p1");
										} catch (Exception e) {
											zagongzhiliang.add("");
										}

										try {
											// 公扦

											gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
										} catch (Exception e) {
											gongzhong.add("");
										}
										try {
											// 毛重
											maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
										} catch (Exception e) {
											maozhong.add("");
										}

									}
									xhzyAdapter = new XianHuoZiYuanAdapter(pihao, biaoshi,zhongliang, jiage, diqu, leixing, 
											yanse, changdu, makelong,	duanliebi, huichaolv, hanzalv,
									 zagongzhiliang, gongzhong, maozhong,	activity);
									// 获取到值
									lv_fragment_xianhuoziyuan.setAdapter(xhzyAdapter);
									xhzyAdapter.notifyDataSetChanged();
									// Every full load sets both pageNo and totalPages. This is
									// the starting point for the last-page check.
									pageNo=xianhuoBean.getPageNo();
									// pageMode is not set here, so on the first load it keeps its
									// initial 0 and pull-up pages the unfiltered list.
									totalPages=xianhuoBean.getTotalPages();

								}
							}
										
								@Override
								public void onFailure(HttpException error,
										String msg) {
									//加载网络
									ll_mainfragment_content2.setVisibility(View.GONE);
									rl_badrequest.setVisibility(View.VISIBLE);
									iv_loading_image.setVisibility(View.GONE);

								}
			
							});

			
		}
		//现货资源console的现货资源加载
				private void listviewData0() {
					// Pull-down variant of the full load. It shows no loading animation and
					// records pageMode 0. It appends, so listviewPullRefresh replaces the lists
					// before calling it.
					httpUtils=new HttpUtils(1000);
						httpUtils.send(HttpMethod.GET, ConnectionUtils.fragment2XuanHuoZiYuanURL,
								new RequestCallBack<String>() {// 返回数据使用GSON解析

									@Override
									public void onLoading(long total, long current,	boolean isUploading) {
									}
									
									// 请求加载成功
									@Override
									public void onSuccess(ResponseInfo<String> responseInfo) {
										lv_fragment_xianhuoziyuan.setVisibility(View.VISIBLE);
										ll_mainfragment_content2.setVisibility(View.VISIBLE);
										rl_badrequest.setVisibility(View.GONE);
										iv_loading_image.setVisibility(View.GONE);
										String json = responseInfo.result;// 获取得到的数据

										xianhuoBean = new Gson().fromJson(json,XianhuoziyuanBean.class);// 解析数据
										if (xianhuoBean.getTotalCount() == 0) {
											Toast.makeText(activity, "没有找到对应的数据",Toast.LENGTH_SHORT).show();
										} else {
											// 文本赋值
											for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
												try {
													pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
												} catch (Exception e) {
													pihao.add("");
												}
												try {
													// 现货标识
													biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
												} catch (Exception e) {
													biaoshi.add("");
												}
												try {
													// 地区
													diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
												} catch (Exception e) {
													diqu.add("");
												}
												try {
													// 重量
													zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
												} catch (Exception e) {
													zhongliang.add("");
												}
												try {
													// 加个
													jiage.add(xianhuoBean.result.get(i).getPrice().toString());
												} catch (Exception e) {
													jiage.add("");
												}
												try {
													// 颜色
													yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
												} catch (Exception e) {
													yanse.add("");
												}
												try {
													// 长度
													changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
												} catch (Exception e) {
													changdu.add("");
												}
												try {
													// 马克龙
													makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
												} catch (Exception e) {
													makelong.add("");
												}
												try {
													// 断裂比
													duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
												} catch (Exception e) {
													duanliebi.add("");
												}
												try {
													// 回潮率
													huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
												} catch (Exception e) {
													huichaolv.add("");
												}
												try {
													// 含杂率

													hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
												} catch (Exception e) {
													hanzalv.add("");
												}

												try {
													// ZP
													zagongzhiliang.add("p1");
												} catch (Exception e) {
													zagongzhiliang.add("");
												}

												try {
													// 公扦

													gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
												} catch (Exception e) {
													gongzhong.add("");
												}
												try {
													// 毛重
													maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
												} catch (Exception e) {
													maozhong.add("");
												}

											}
											xhzyAdapter = new XianHuoZiYuanAdapter(pihao, biaoshi,zhongliang, jiage, diqu, leixing, 
													yanse, changdu, makelong,	duanliebi, huichaolv, hanzalv,
											 zagongzhiliang, gongzhong, maozhong,	activity);
											// 获取到值
											lv_fragment_xianhuoziyuan.setAdapter(xhzyAdapter);
											xhzyAdapter.notifyDataSetChanged();
											pageNo=xianhuoBean.getPageNo();
											totalPages=xianhuoBean.getTotalPages();
											// Paging returns to the unfiltered request even when
											// filter strings or a keyword are still stored.
											pageMode=0;

										}
									}
												
										@Override
										public void onFailure(HttpException error,
												String msg) {
											//加载网络
											ll_mainfragment_content2.setVisibility(View.GONE);
											rl_badrequest.setVisibility(View.VISIBLE);
											iv_loading_image.setVisibility(View.GONE);

										}
					
									});

					
				}
		/**
		 * Appends the next page of the unfiltered list. The current adapter is kept and only
		 * notified, because the lists passed to its constructor are the ones being appended to.
		 */
		private void listviewUpAddMore() {
			// The URL is built twice from the same pageNo, once for the log and once for the
			// request.
			Log.e("fragment2", ConnectionUtils.setfragment2XianhuoziyuanUpRefreshURL(pageNo));
			HttpUtils httpUtils = new HttpUtils(1000);
			httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setfragment2XianhuoziyuanUpRefreshURL(pageNo), new RequestCallBack<String>() {

				@Override
				public void onLoading(long total, long current,	boolean isUploading) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json = responseInfo.result;// 获取得到的数据
					xianhuoBean = new Gson().fromJson(json,XianhuoziyuanBean.class);// 解析数据
					// A zero count on a page request only shows a toast; rows already shown stay,
					// and pageNo does not move.
					if (xianhuoBean.getTotalCount() == 0) {
						Toast.makeText(activity, "没有找到对应的数据",Toast.LENGTH_SHORT).show();
					} else {
						// 文本赋值
						for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
							// Same per-field unpacking as the full loads, so each lot adds one
							// entry to each filled list and the row indexes stay aligned.
							try {
								pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
							} catch (Exception e) {
								pihao.add("");
							}

							try {
								// 现货标识
								biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
							} catch (Exception e) {
								biaoshi.add("");
							}

							try {
								// 地区
								diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
							} catch (Exception e) {
								diqu.add("");
							}

							try {
								// 重量
								zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
							} catch (Exception e) {
								zhongliang.add("");
							}

							try {
								// 加个
								jiage.add(xianhuoBean.result.get(i).getPrice().toString());
							} catch (Exception e) {
								jiage.add("");
							}

							try {
								// 颜色
								yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
							} catch (Exception e) {
								yanse.add("");
							}
							try {
								// 长度
								changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
							} catch (Exception e) {
								changdu.add("");
							}

							try {
								// 马克龙
								makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
							} catch (Exception e) {
								makelong.add("");
							}
							try {
								// 断裂比
								duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
							} catch (Exception e) {
								duanliebi.add("");
							}
							try {
								// 回潮率
								huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
							} catch (Exception e) {
								huichaolv.add("");
							}

							try {
								// 含杂率

								hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
								// percent_dust
							} catch (Exception e) {
								hanzalv.add("");
							}
							try {
								// ZP

								zagongzhiliang.add("p1");
							} catch (Exception e) {
								zagongzhiliang.add("");
							}
							try {
								// 公扦

								gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
							} catch (Exception e) {
								gongzhong.add("");
							}
							try {
								// 毛重

								maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
							} catch (Exception e) {
								maozhong.add("");
							}

						}
						// 获取到值
						xhzyAdapter.notifyDataSetChanged();
							// pageNo advances to the page number in the response. totalPages is
							// left as it is here; only the full loads set it.
							pageNo=xianhuoBean.getPageNo();





					}
				}
				

				// A failed page hides the whole list behind the error screen, not just the footer.
				@Override
				public void onFailure(HttpException error, String msg) {
					//加载网络
					ll_mainfragment_content2.setVisibility(View.GONE);
					rl_badrequest.setVisibility(View.VISIBLE);
					iv_loading_image.setVisibility(View.GONE);
				}
			});
		}
		
		/**
		 * Pages the filtered list using area, grade, type, length, macron and the current pageNo.
		 * The strength, length uniformity and seek bar values are not part of this request.
		 */
		private void listviewUpAddMore1() {
			HttpUtils httpUtils = new HttpUtils(1000);
			httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setfragment2XianhuoziyuanUpRefreshURL1(area, colorLevel, cottonType, lengthLevel, micronaireLevel, pageNo), new RequestCallBack<String>() {

				@Override
				public void onLoading(long total, long current,	boolean isUploading) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json = responseInfo.result;// 获取得到的数据
					xianhuoBean = new Gson().fromJson(json,XianhuoziyuanBean.class);// 解析数据
					if (xianhuoBean.getTotalCount() == 0) {
						Toast.makeText(activity, "没有找到对应的数据",Toast.LENGTH_SHORT).show();
					} else {
						// 文本赋值
						for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
							try {
								pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
							} catch (Exception e) {
								pihao.add("");
							}

							try {
								// 现货标识
								biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
							} catch (Exception e) {
								biaoshi.add("");
							}

							try {
								// 地区
								diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
							} catch (Exception e) {
								diqu.add("");
							}

							try {
								// 重量
								zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
							} catch (Exception e) {
								zhongliang.add("");
							}

							try {
								// 加个
								jiage.add(xianhuoBean.result.get(i).getPrice().toString());
							} catch (Exception e) {
								jiage.add("");
							}

							try {
								// 颜色
								yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
							} catch (Exception e) {
								yanse.add("");
							}
							try {
								// 长度
								changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
							} catch (Exception e) {
								changdu.add("");
							}

							try {
								// 马克龙
								makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
							} catch (Exception e) {
								makelong.add("");
							}
							try {
								// 断裂比
								duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
							} catch (Exception e) {
								duanliebi.add("");
							}
							try {
								// 回潮率
								huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
							} catch (Exception e) {
								huichaolv.add("");
							}

							try {
								// 含杂率

								hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
								// percent_dust
							} catch (Exception e) {
								hanzalv.add("");
							}
							try {
								// ZP

								zagongzhiliang.add("p1");
							} catch (Exception e) {
								zagongzhiliang.add("");
							}
							try {
								// 公扦

								gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
							} catch (Exception e) {
								gongzhong.add("");
							}
							try {
								// 毛重

								maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
							} catch (Exception e) {
								maozhong.add("");
							}

						}
						// 获取到值
						xhzyAdapter.notifyDataSetChanged();
						// Only pageNo moves; totalPages keeps the value from the filtered load
						// that set pageMode 1.
						pageNo=xianhuoBean.getPageNo();



					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					//加载网络
					ll_mainfragment_content2.setVisibility(View.GONE);
					rl_badrequest.setVisibility(View.VISIBLE);
					iv_loading_image.setVisibility(View.GONE);
				}
			});
		}
		/**
		 * Pages the keyword search with the stored keyword and pageNo, appending to the lists of
		 * the current adapter.
		 */
		private void listviewUpAddMore2() {

			HttpUtils httpUtils = new HttpUtils(1000);
			httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setfragment2XianhuoziyuanUpRefreshURL2(keyword,pageNo), new RequestCallBack<String>() {

				@Override
				public void onLoading(long total, long current,
						boolean isUploading) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json = responseInfo.result;// 获取得到的数据

					xianhuoBean = new Gson().fromJson(json,
							XianhuoziyuanBean.class);// 解析数据
					if (xianhuoBean.getTotalCount() == 0) {
						Toast.makeText(activity, "没有找到对应的数据",Toast.LENGTH_SHORT).show();
					} else {
						// 文本赋值
						for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
							try {
								pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
							} catch (Exception e) {
								pihao.add("");
							}

							try {
								// 现货标识
								biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
							} catch (Exception e) {
								biaoshi.add("");
							}

							try {
								// 地区
								diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
							} catch (Exception e) {
								diqu.add("");
							}

							try {
								// 重量
								zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
							} catch (Exception e) {
								zhongliang.add("");
							}

							try {
								// 加个
								jiage.add(xianhuoBean.result.get(i).getPrice().toString());
							} catch (Exception e) {
								jiage.add("");
							}

							try {
								// 颜色
								yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
							} catch (Exception e) {
								yanse.add("");
							}
							try {
								// 长度
								changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
							} catch (Exception e) {
								changdu.add("");
							}

							try {
								// 马克龙
								makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
							} catch (Exception e) {
								makelong.add("");
							}
							try {
								// 断裂比
								duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
							} catch (Exception e) {
								duanliebi.add("");
							}
							try {
								// 回潮率
								huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
							} catch (Exception e) {
								huichaolv.add("");
							}

							try {
								// 含杂率

								hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
								// percent_dust
							} catch (Exception e) {
								hanzalv.add("");
							}
							try {
								// ZP

								zagongzhiliang.add("p1");
							} catch (Exception e) {
								zagongzhiliang.add("");
							}
							try {
								// 公扦

								gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
							} catch (Exception e) {
								gongzhong.add("");
							}
							try {
								// 毛重

								maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
							} catch (Exception e) {
								maozhong.add("");
							}

						}
						// 获取到值
						xhzyAdapter.notifyDataSetChanged();
						// Only pageNo is updated; totalPages keeps the value from the last
						// full load.
						pageNo=xianhuoBean.getPageNo();
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					//加载网络
					ll_mainfragment_content2.setVisibility(View.GONE);
					rl_badrequest.setVisibility(View.VISIBLE);
					iv_loading_image.setVisibility(View.GONE);
				}
			});
		}

		/**
		 * Pull-down always reloads the unfiltered list. The area, condition and keyword fields are
		 * not reset; the next pull-up pages the unfiltered list.
		 */
		private void listviewPullRefresh() {
			// Replacing the lists first makes listviewData0 rebuild the list from its response
			// instead of appending to the rows already shown.
			listinitData();
			listviewData0();
		}

		/**
		 * 搜索现货资源
		 */

		private void searchXianhuo() {
			// The handler reads the box only when the button is pressed; typing alone sends
			// nothing.
			ib_mainfragment2_searchbutton1.setOnClickListener(new OnClickListener() {
				// 点击放大镜

				@Override
				public void onClick(View v) {
					// The keyword is kept for keyword paging. Searching with an empty box sets it
					// back to "", which pages every lot.
					keyword=et_mainfragment2_searchcontent.getText().toString();
					Log.e("fragment2", keyword);
					// As with the area pick, a zero-count or failed search keeps the lists and
					// the adapter that shows them; only a search with rows replaces them. Pull-up
					// is turned on again, as an area pick does.
					lv_fragment_xianhuoziyuan.setMode(Mode.BOTH);
					//搜索执行
					httpUtils = new HttpUtils(1000);
					// The keyword text is handed to the URL builder exactly as typed.
					httpUtils.send(HttpMethod.GET, ConnectionUtils.setfragment2XianhuoziyuanSousuoKuangURL(keyword),
							new RequestCallBack<String>() {// 返回数据使用GSON解析

								@Override
								public void onLoading(long total, long current, boolean isUploading) {
								}
								
								// 请求加载成功
								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									String json = responseInfo.result;// 获取得到的数据
									Log.e("fragment2_json", json);
									xianhuoBean = new Gson().fromJson(json, XianhuoziyuanBean.class);// 解析数据
									
									// With a count of 0 the previous list, adapter, pageNo and
									// pageMode all stay as they were.
									if (xianhuoBean.getTotalCount() == 0) {
										Toast.makeText(activity, "没有找到对应的数据", Toast.LENGTH_SHORT).show();
									} else {
										listinitData();// 集合初始化
										// 文本赋值
										for (int i = 0; i < xianhuoBean.getResult().size(); i++) {
											try {
												pihao.add(xianhuoBean.result.get(i).getBatch_no().toString());
											} catch (Exception e) {
												pihao.add("");
											}

											try {
												// 现货标识
												biaoshi.add(xianhuoBean.result.get(i).getDescription().toString());
											} catch (Exception e) {
												biaoshi.add("");
											}

											try {
												// 地区
												diqu.add(xianhuoBean.result.get(i).getDelivery_place().toString());
											} catch (Exception e) {
												diqu.add("");
											}
											try {
												// 重量
												zhongliang.add(xianhuoBean.result.get(i).getWeight().toString());
											} catch (Exception e) {
												zhongliang.add("");
											}
											try {
												// 加个
												jiage.add(xianhuoBean.result.get(i).getPrice().toString());
											} catch (Exception e) {
												jiage.add("");
											}
											try {
												// 颜色
												yanse.add(xianhuoBean.getResult().get(i).main_color_level_zh.toString());
											} catch (Exception e) {
												yanse.add("");
											}
											try {
												// 长度
												changdu.add(xianhuoBean.getResult().get(i).main_length_level.toString());
											} catch (Exception e) {
												changdu.add("");
											}
											try {
												// 马克龙
												makelong.add(xianhuoBean.getResult().get(i).main_micronaire_level.toString());
											} catch (Exception e) {
												makelong.add("");
											}
											try {
												// 断裂比
												duanliebi.add(xianhuoBean.getResult().get(i).pct_avg_strength.toString());
											} catch (Exception e) {
												duanliebi.add("");
											}
											try {
												// 回潮率
												huichaolv.add(xianhuoBean.getResult().get(i).percent_wet.toString());
											} catch (Exception e) {
												huichaolv.add("");
											}
											try {
												// 含杂率

												hanzalv.add(xianhuoBean.getResult().get(i).percent_dust.toString());
											} catch (Exception e) {
												hanzalv.add("");
											}
											try {
												// ZP

												zagongzhiliang.add("p1");
											} catch (Exception e) {
												zagongzhiliang.add("");
											}
											try {
												// 公扦

												gongzhong.add(xianhuoBean.getResult().get(i).weight_public.toString());
											} catch (Exception e) {
												gongzhong.add("");
											}
											try {
												// 毛重

												maozhong.add(xianhuoBean.getResult().get(i).weight_gross.toString());
											} catch (Exception e) {
												maozhong.add("");
											}
											

										}
										xhzyAdapter = new XianHuoZiYuanAdapter(pihao, biaoshi,
												zhongliang, jiage, diqu, leixing, yanse, changdu, makelong,
												duanliebi, huichaolv, hanzalv, zagongzhiliang, gongzhong,
												maozhong, activity);
										// 获取到值
										lv_fragment_xianhuoziyuan.setAdapter(xhzyAdapter);
										// After a search the list is rebuilt, and pageNo and
										// totalPages follow the response.
										xhzyAdapter.notifyDataSetChanged();
										//得到当前页码，并设置给当前的
										pageNo=xianhuoBean.getPageNo();
										totalPages=xianhuoBean.getTotalPages();
										// pageMode 2 routes the next pull-up to listviewUpAddMore2
										// with this keyword.
										pageMode=2;
									}
								}

								@Override
								public void onFailure(HttpException error,String msg) {
									//加载网络
									ll_mainfragment_content2.setVisibility(View.GONE);
									// A failed search hides the list and shows the error screen.
									rl_badrequest.setVisibility(View.VISIBLE);
									iv_loading_image.setVisibility(View.GONE);
								}

							});
				}
			});
		}
		
	//异步任务，对listview上下拉刷新事件处理
		private class GetDataTask extends AsyncTask<View, View, String> {

			/**
			 * Waits one second on a background thread before the reload. An interruption is only
			 * printed, and the reload still runs.
			 */
			@Override
			protected String doInBackground(View... params) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				// onPostExecute runs on the main thread. The reload request is only started here,
				// so onRefreshComplete hides the header before the new rows arrive.
				listviewPullRefresh();
				// 停止刷新
				lv_fragment_xianhuoziyuan.onRefreshComplete();
			}
		}
		private class GetUpTask extends AsyncTask<View, View, String> {

			@Override
			protected String doInBackground(View... params) {
				// Pull-up waits 2.5 seconds on a background thread before the next page is
				// requested.
				try {
					Thread.sleep(2500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
					Log.e("keyword", keyword+"");
					// Pull-up pages the request that made the shown list: the filtered request
					// after an area pick or condition submit, the keyword request after a search,
					// and the unfiltered request after a full load.
					if (pageMode==1) {
						listviewUpAddMore1();
						Log.e("tag", "1");
					}
					else if (pageMode==2) {
						listviewUpAddMore2();
						Log.e("tag", "2");
					}
					else {
						Log.e("tag", "3");
						// Any pageMode other than 1 or 2, including the initial 0, falls back to
						// unfiltered paging.
						listviewUpAddMore();
					}
				// 停止刷新
				lv_fragment_xianhuoziyuan.onRefreshComplete();
			}
		}
		/**
		 * Returns true only when there is an active network and it reports itself available. With
		 * no active network the result stays false.
		 */
		private boolean getNetWorkStatus() {
			boolean netSataus = false;
			ConnectivityManager cwjManager = (ConnectivityManager) activity
					.getSystemService(activity.CONNECTIVITY_SERVICE);
			// The result of this first call is discarded; the check below queries the manager
			// again.
			cwjManager.getActiveNetworkInfo();
			if (cwjManager.getActiveNetworkInfo() != null) {
				netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
			}

			return netSataus;
		}
		@Override
		public void onPause() {
			// The page name "fragment2" is ended on pause and started again on resume, so
			// analytics time the page between each resume and pause.
			super.onPause();
			MobclickAgent.onPageEnd("fragment2"); // 统计页面
			MobclickAgent.onPause(activity);
		}

		@Override
		public void onResume() {
			// Pairs with onPause: start page timing and session tracking for the activity.
			super.onResume();
			MobclickAgent.onPageStart("fragment2");
			MobclickAgent.onResume(activity);
		}
}
