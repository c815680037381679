/*
 * Binds list rows from twelve parallel lists, one row per index of ids. Each row shows the id with
 * a serial-number prefix and a status badge picked from an Integer code. It also shows the
 * original message, one line joining six attribute fields with labels, and the agent name followed
 * by agent_fixed. Every list must be at least as long as ids. Each status branch sets both badge
 * text and background, so a recycled row never keeps the badge of its previous row.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

import java.util.List;

public class MycaigouAdapter extends BaseAdapter {

	public Activity activity;
	List<String> ids;
	List<Integer> status;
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

	/**
	 * These hold the views of the most recently bound row and are looked up again on each getView
	 * call.
	 */
	private TextView tv_gonghuo_id;
	private TextView tv_gonghuo_zhuangtai;
	private TextView tv_gonghuo_oldcontent;
	private TextView tv_gonghuo_content;
	private TextView tv_gonghuo_namemoble;

	/**
	 * This constructor leaves every list null, while getCount reads ids, so the lists must be set
	 * before the adapter is shown.
	 */
	public MycaigouAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	public MycaigouAdapter(Activity activity, List<String> ids,
			List<Integer> status, List<String> origin_message,
			List<String> producting_area, List<String> description,
			List<String> color_level, List<String> avg_micronaire,
			List<String> weight, List<String> price,
			List<String> avg_pct_strength, List<String> agent_name,
			List<String> agent_fixed) {
		super();
		this.activity = activity;
		this.ids = ids;
		this.status = status;
		this.origin_message = origin_message;
		this.producting_area = producting_area;
		this.description = description;
		this.color_level = color_level;
		this.avg_micronaire = avg_micronaire;
		this.weight = weight;
		this.price = price;
		this.avg_pct_strength = avg_pct_strength;
		this.agent_name = agent_name;
		this.agent_fixed = agent_fixed;
	}

	@Override
	public int getCount() {
		return ids.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns false while isEnabled returns true for every position, so each row still counts as
	 * enabled when the list asks about it one position at a time.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.activity_my_caigou_list, null);
		}

		tv_gonghuo_id = (TextView) convertView
				.findViewById(R.id.tv_gonghuo_id);
		tv_gonghuo_zhuangtai = (TextView) convertView
				.findViewById(R.id.tv_gonghuo_zhuangtai);
		tv_gonghuo_oldcontent = (TextView) convertView
				.findViewById(R.id.tv_gonghuo_oldcontent);
		tv_gonghuo_content = (TextView) convertView
				.findViewById(R.id.tv_gonghuo_content);
		tv_gonghuo_namemoble = (TextView) convertView
				.findViewById(R.id.tv_gonghuo_namemoble);
		// String concatenation turns a null field into the text null instead of throwing. Only a
		// missing index fails here, for example when producting_area holds fewer entries than ids.
		String content = "产地：" + producting_area.get(position) + "  质量标示："
				+ description.get(position) + "  颜色等级："
				+ color_level.get(position) + "  平局马克隆值："
				+ avg_micronaire.get(position) + "  重量："
				+ weight.get(position) + "  价格：" + price.get(position)
				+ "元" + "  平局长度：" + avg_pct_strength.get(position);

		// Unboxing to int throws NullPointerException on a null status. Codes 1 through 6 and 9
		// each have their own label, and 3, 5, 6 and 9 share the mycaigou_jiaoyichenggong
		// background. For example, status 4 shows its label on mycaigou_zhengzaiqiatan.
		int mids = status.get(position);
		tv_gonghuo_id.setText("采购单流水号：" + ids.get(position));
		if (mids == 1) {
			tv_gonghuo_zhuangtai.setText("待审核");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_weishenhe);
		} else if (mids == 2) {
			tv_gonghuo_zhuangtai.setText("审核不通过");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_shenheweitongguo);
		} else if (mids == 3) {
			tv_gonghuo_zhuangtai.setText("审核通过");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		} else if (mids == 4) {
			tv_gonghuo_zhuangtai.setText("正在洽谈");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_zhengzaiqiatan);
		} else if (mids == 5) {
			tv_gonghuo_zhuangtai.setText("等待打款");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		} else if (mids == 6) {
			tv_gonghuo_zhuangtai.setText("交易成功");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		} else if (mids == 9) {
			tv_gonghuo_zhuangtai.setText("已终止");
			tv_gonghuo_zhuangtai.setBackgroundResource(R.drawable.mycaigou_jiaoyichenggong);
		} else {
			// Any other code shows no badge, not the one of the row this view showed before.
			tv_gonghuo_zhuangtai.setText("");
			tv_gonghuo_zhuangtai.setBackgroundResource(0);
		}
		
		tv_gonghuo_oldcontent.setText(origin_message.get(position));
		tv_gonghuo_content.setText(content);
		// The name and the agent_fixed value are joined with no separator between them.
		tv_gonghuo_namemoble.setText(agent_name.get(position)
				+ agent_fixed.get(position));

		return convertView;
	}
}
