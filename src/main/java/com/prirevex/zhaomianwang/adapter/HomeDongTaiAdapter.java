/*
 * Feeds a list that reports Integer.MAX_VALUE rows but cycles through four parallel string lists,
 * so scrolling past the last entry starts again at the first. Each row shows a name, content, a
 * status label chosen from a numeric status string, and a time.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

import java.util.List;

public class HomeDongTaiAdapter extends BaseAdapter {
	public Activity activity;
	public List<String> listName;
	public List<String> listContent;
	public List<String> listZhuangTai;
	public List<String> listTime;
	
	public HomeDongTaiAdapter(Activity activity, List<String> listName,
			List<String> listContent,List<String> listZhuangTai, List<String> listTime) {
		super();
		this.activity = activity;
		this.listName = listName;
		this.listContent = listContent;
		this.listZhuangTai = listZhuangTai;
		this.listTime = listTime;
	}

	// endless list; getView wraps the position around the data
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private TextView tv_dondtainame;
	private TextView tv_dondtaicontent;
	private TextView tv_dondtaizhuangtai;
	private TextView tv_dondtaitime;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Wraps any position into the data range: with three names, position 7 gives 7 % 3 = 1,
		// the second entry. An empty listName makes the modulo throw ArithmeticException, and the
		// other lists must be at least as long as listName.
		int pos = position % listName.size();
		String name = listName.get(pos);
		String content = listContent.get(pos);
		String zhuangtai = listZhuangTai.get(pos);
		String time = listTime.get(pos);
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listviewcontent_dingdandongtai, null);
		}
		
		tv_dondtainame = (TextView) convertView.findViewById(R.id.tv_dondtainame);
		tv_dondtaicontent = (TextView) convertView.findViewById(R.id.tv_dondtaicontent);
		tv_dondtaizhuangtai = (TextView) convertView.findViewById(R.id.tv_dondtaizhuangtai);
		tv_dondtaitime = (TextView) convertView.findViewById(R.id.tv_dondtaitime);

		tv_dondtainame.setText(name);
		tv_dondtaicontent.setText(content);

		// Integer.valueOf parses the status string and throws NumberFormatException on non-numeric
		// text. Status 6 gets the first label in #ef631e, and any other value gets the second
		// label in black. Both color and text are reset on every bind.
		if (Integer.valueOf(zhuangtai) == 6) {
			tv_dondtaizhuangtai.setTextColor(Color.parseColor("#ef631e"));
			tv_dondtaizhuangtai.setText("交易成功");
		}
		
		if (Integer.valueOf(zhuangtai) != 6) {
			tv_dondtaizhuangtai.setTextColor(Color.BLACK);
			tv_dondtaizhuangtai.setText("正在洽谈");
		}
		
		tv_dondtaitime.setText(time);
		
		return convertView;
	}

}
