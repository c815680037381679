/*
 * A ListView that adds pull-down-to-refresh and scroll-to-bottom load-more. It hides a header part
 * and a footer by giving them a negative top padding equal to their measured height. onTouchEvent
 * follows a downward drag at the top of the list and moves the header's padding with it. It steps
 * currentStatus through pull, release and refreshing, and refreshViewState updates the arrow,
 * progress bar and text to match. The scroll listener shows the footer and sets isLoadingMore.
 * Both paths call OnRefreshListener, and the caller must then call onRefreshFinish to hide the
 * header or footer again.
 */
package com.prirevex.zhaomianwang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView {
	private static final String TAG = "RefreshListView";

	private LinearLayout headerView;

	/**
	 * Measured height of pull_down_refresh; a top padding of minus this value hides it exactly,
	 * and onTouchEvent measures drag distance from this baseline.
	 */
	private int headerViewHeigth;

	private int footViewHeight;

	private ImageView iv_arrow;

	private ProgressBar pb_progressbar;

	private TextView tv_status;

	private TextView tv_uptime;

	private RotateAnimation upAnim;

	private RotateAnimation donwnAnim;

	private int listViewOnScreenLocationY;
	private int topnewsOnScreenLocationY;

	/**
	 * Drag states: 0 while the header is only partly pulled out, 1 once it is pulled past its full
	 * height, and 2 from release until onRefreshFinish resets it to 0.
	 */
	public static final int PULL_DONW_REFRESH = 0;
	public static final int RELSEASE_REFRESH = 1;
	public static final int REFRESHING = 2;

	/**
	 * Zero means no start point is recorded yet; ACTION_MOVE takes its first Y as the start in
	 * that case.
	 */
	private float startY = 0;
	private int currentStatus = PULL_DONW_REFRESH;

	private View pull_down_refresh;

	private View footView;
	/**
	 * 是否正在加载更多
	 */
	private boolean isLoadingMore = false;

	public RefreshListView(Context context) {
		super(context);
		initHeaderView(context);
		initFooterView(context);
		initAnimation();
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeaderView(context);
		initFooterView(context);
		initAnimation();
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeaderView(context);
		initFooterView(context);
		initAnimation();
	}

	/**
	 * 初始化脚布局
	 * 
	 * @param context
	 */
	private void initFooterView(Context context) {
		footView = View.inflate(context, R.layout.refresh_listview_footer, null);
		// measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural height before it
		// is attached.
		footView.measure(0, 0);
		footViewHeight = footView.getMeasuredHeight();
		footView.setPadding(0, -footViewHeight, 0, 0);
		
		this.addFooterView(footView);
		
		// AbsListView keeps a single scroll listener, so a later setOnScrollListener call would
		// replace this one and stop load-more.
		setOnScrollListener(new MyOnScrollListener());
		
	}

	class MyOnScrollListener implements OnScrollListener{
		/**
		 * 滚动时的状态发生变化时调用
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			//空闲状态或者快速滑动
			if(scrollState == OnScrollListener.SCROLL_STATE_FLING||scrollState==OnScrollListener.SCROLL_STATE_IDLE){
				//是否显示到最后一个条目（正在加载更多时不再重复加载）
				if(getLastVisiblePosition()==(getCount()-1) && !isLoadingMore){
					//显示加载更多的布局
					//脚布局原位移 
					footView.setPadding(0,0,0,0);
					
					//是否正在加载更多
					isLoadingMore = true;
					
					//滑动到底部条目
					setSelection(getCount());
					
					//刷新数据
					if(onRefreshListener!=null){
						onRefreshListener.onLoadingMore();
					}
				}
			}
		}
		/**
		 * 滚动时调用
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
		}
	}
	

	/**
	 * 初始化头布局
	 * 
	 * @param context
	 */
	private void initHeaderView(Context context) {
		headerView = (LinearLayout) View.inflate(context,
				R.layout.refresh_listview_header, null);
		iv_arrow = (ImageView) headerView
				.findViewById(R.id.iv_refresh_listview_arrow);
		pb_progressbar = (ProgressBar) headerView
				.findViewById(R.id.pb_refresh_listview_progressbar);
		tv_status = (TextView) headerView
				.findViewById(R.id.tv_refresh_header_status);
		tv_uptime = (TextView) headerView
				.findViewById(R.id.tv_refresh_header_uptime);

		// 获取下拉刷新的头布局
		pull_down_refresh = headerView.findViewById(R.id.pull_down_refresh);
		// 手动测量
		pull_down_refresh.measure(0, 0);
		// 测量后的高度
		headerViewHeigth = pull_down_refresh.getMeasuredHeight();
		pull_down_refresh.setPadding(0, -headerViewHeigth, 0, 0);

		this.addHeaderView(headerView);

	}

	/**
	 * 初始化动画
	 */
	private void initAnimation() {
		// 箭头向上动画
		upAnim = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// setFillAfter keeps the arrow at its end angle; the down animation runs from -180 to
		// -360, which turns it back to its starting direction.
		upAnim.setDuration(500);
		upAnim.setFillAfter(true);

		// 箭头向下动画
		donwnAnim = new RotateAnimation(-180, -360, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		donwnAnim.setDuration(500);
		donwnAnim.setFillAfter(true);
	}

	/**
	 * 刷新结束
	 * @param isSucess
	 */
	public void onRefreshFinish(boolean isSucess) {
		// The load-more flag decides which indicator is reset; the header is only reset when no
		// load-more is in progress.
		if(isLoadingMore){
			//正在加载更多
			footView.setPadding(0, -footViewHeight, 0, 0);  //隐藏脚布局
			
			//正在加载更多设为false
			isLoadingMore = false;
		}else{
			//下拉刷新
			currentStatus = PULL_DONW_REFRESH;
			iv_arrow.setVisibility(View.VISIBLE);
			pb_progressbar.setVisibility(View.GONE);
			tv_status.setText("下拉刷新...");
			
			pull_down_refresh.setPadding(0, -headerViewHeigth, 0, 0);
			

			// 刷新成功
			if (isSucess) {
				tv_uptime.setText(getSysteTime());
			}
		}
	}

	public String getSysteTime() {
		// A new formatter is made on each call, using the default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date());
	}

	private OnRefreshListener onRefreshListener;

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public interface OnRefreshListener {
		void onPulldownRefresh();
		void onLoadingMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean consumed = true;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			startY = 0;
			// On release, a drag short of full height snaps the header hidden, while a drag past
			// it pins the header fully open at padding 0 and starts the refresh; both then pass
			// the event to super.
			if (currentStatus == PULL_DONW_REFRESH) {
				// 隐藏刷新
				pull_down_refresh.setPadding(0, -headerViewHeigth, 0, 0);
			} else if (currentStatus == RELSEASE_REFRESH) {
				// 正在刷新
				pull_down_refresh.setPadding(0, 0, 0, 0);
				currentStatus = REFRESHING;
				refreshViewState();

				// 开始刷新数据
				if (onRefreshListener != null) {
					onRefreshListener.onPulldownRefresh();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Covers a move arriving with no recorded ACTION_DOWN, so distance counts from here
			// instead of from 0.
			if (startY == 0) {
				startY = ev.getY();
			}
			float endY = ev.getY();
			float distanceY = endY - startY;

			// Upward drags, drags during a refresh and drags while the list is not at its top go to
			// super, so the list scrolls normally.
			if (currentStatus == REFRESHING || distanceY <= 0 || getFirstVisiblePosition() != 0) {
				break;
			}
			// E.g. a 100px header with a 60px drag gives -40 and stays in pull state, while a
			// 130px drag gives 30 and switches to release state; the status checks make each
			// crossing start its animation once.
			int paddintTop = (int) (-headerViewHeigth + distanceY);
			if (paddintTop > 0 && currentStatus != RELSEASE_REFRESH) {
				// 松开刷新
				currentStatus = RELSEASE_REFRESH;
				refreshViewState();

				Log.e(TAG, "手松刷新了......");
			} else if (paddintTop < 0 && currentStatus != PULL_DONW_REFRESH) {
				currentStatus = PULL_DONW_REFRESH;
				refreshViewState();
				Log.e(TAG, "下拉刷新了......");
			}

			pull_down_refresh.setPadding(0, paddintTop, 0, 0);
			// Returns without calling super, so the list does not scroll while the header is being
			// dragged.
			return consumed;

		}
		consumed = super.onTouchEvent(ev);
		return consumed;
	}

	/**
	 * 刷新状态
	 */
	private void refreshViewState() {
		switch (currentStatus) {
		case PULL_DONW_REFRESH: // 下拉刷新
			iv_arrow.startAnimation(donwnAnim);
			tv_status.setText("下拉刷新...");
			break;
		case RELSEASE_REFRESH: // 手松刷新
			iv_arrow.startAnimation(upAnim);
			tv_status.setText("手松后刷新...");
			break;
		case REFRESHING: // 正在刷新
			tv_status.setText("正在刷新...");
			// Clears the arrow's fill-after rotation before hiding it; onRefreshFinish makes the
			// arrow visible again and hides the progress bar.
			iv_arrow.clearAnimation();
			iv_arrow.setVisibility(View.GONE);
			pb_progressbar.setVisibility(View.VISIBLE);
			break;
		}
	}
}
