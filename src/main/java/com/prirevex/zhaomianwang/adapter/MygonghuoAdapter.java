/*
 * Feeds an Android adapter view with one row per entry of six parallel lists, all read at the same
 * position. The size of ids sets the row count, so every other list must be at least that long.
 * getView inflates or reuses a row layout and looks up five text views into shared fields. It then
 * turns the integer status code into a label and a background drawable, and fills the other texts
 * from the string lists. The adapter only keeps references to the caller's lists.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

import java.util.List;

public class MygonghuoAdapter extends BaseAdapter {
	/**
	 * These view fields are overwritten on every getView call, so they point at the views of
	 * whichever row was bound last, not at any fixed position.
	 */
	private TextView tv_mygonghuo_id;
	private TextView tv_mygonghuo_zhuangtai;
	private TextView tv_gonghuo_content;
	private TextView tv_gonghuo_content1;
	private TextView tv_gonghuo_namemoble;

	public Activity activity;
	List<String> ids;
	List<String> origin_purchase_message;
	List<String> message;
	List<Integer> status;
	List<String> agent_name;
	List<String> agent_fixed;
	public MygonghuoAdapter(List<String> ids, List<String> origin_purchase_message, List<String> message, List<Integer> status, List<String> agent_name, List<String> agent_fixed,
			Activity activity) {
		super();
		this.ids = ids;
		this.origin_purchase_message = origin_purchase_message;
		this.message = message;
		this.status = status;
		this.agent_name = agent_name;
		this.agent_fixed = agent_fixed;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The row count comes from ids alone, so a shorter list among the others throws
		// IndexOutOfBoundsException when its row is drawn.
		return ids.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a list element, so getItem(3) yields the Integer
		// 3.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means no row is available for reuse, so a new one is inflated;
		// otherwise the reused row's views are rebound below.
		if (convertView == null){
			convertView = View.inflate(activity, R.layout.activity_my_gonghuo_list, null);
		}
		tv_mygonghuo_id = (TextView) convertView.findViewById(R.id.tv_mygonghuo_id);
		tv_mygonghuo_zhuangtai = (TextView) convertView.findViewById(R.id.tv_mygonghuo_zhuangtai);
		tv_gonghuo_content = (TextView) convertView.findViewById(R.id.tv_gonghuo_content);
		tv_gonghuo_content1 = (TextView) convertView.findViewById(R.id.tv_gonghuo_content1);
		tv_gonghuo_namemoble = (TextView) convertView.findViewById(R.id.tv_gonghuo_namemoble);


		// This unboxes the status, so a null entry in the status list throws NullPointerException
		// here.
		int status1 = status.get(position);
		// Codes 1, 2 and 4 each get their own drawable, while 3, 5, 6 and 9 share one; status 5,
		// for example, skips the first four branches and gets the shared drawable. Any other code,
		// such as 7, sets neither text nor background, so the reused row keeps what it showed
		// before.
		if (status1==1) {
			tv_mygonghuo_zhuangtai.setText("待审核");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_weishenhe);
		}else if (status1 ==2) {
			tv_mygonghuo_zhuangtai.setText("审核不通过");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_shenheweitongguo);
		}else if (status1 ==3) {
			tv_mygonghuo_zhuangtai.setText("审核通过");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		}else if (status1 ==4) {
			tv_mygonghuo_zhuangtai.setText("正在洽谈");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_zhengzaiqiatan);
		} else if (status1 ==5) {
			tv_mygonghuo_zhuangtai.setText("等待打款");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		} else if (status1 ==6) {
			tv_mygonghuo_zhuangtai.setText("交易成功");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		} else if (status1 ==9) {
			tv_mygonghuo_zhuangtai.setText("已终止");
			tv_mygonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		}
		
		tv_mygonghuo_id.setText("供货单流水号："+ids.get(position));
		tv_gonghuo_content.setText(origin_purchase_message.get(position));
		tv_gonghuo_content1.setText(message.get(position));
		// The two values are joined with no separator, so "A" and "123" display as "A123".
		tv_gonghuo_namemoble.setText(agent_name.get(position)+ agent_fixed.get(position));
		return convertView;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list ask isEnabled row by row; here every row answers true.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
