/*
 * Feeds a string array into a list, one row per entry: each row inflates
 * mainfragment2_popupwindow_item and shows the entry in its TextView. The row position also serves
 * as the item id.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

/**
 * 地区弹窗中城市列表的适配器
 */
public class Mainfragment2PopupwindowAdapter extends BaseAdapter {
	private String[] items;
	private Activity activity;

	public Mainfragment2PopupwindowAdapter(String[] items, Activity activity) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is and only its text is replaced; inflating with a null
		// parent leaves its layout params to the list.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.mainfragment2_popupwindow_item, null);
		}
		TextView tv_mainfragment_diquname = (TextView) convertView
				.findViewById(R.id.tv_mainfragment_diquname);
		// The position must be below items.length, which getCount guarantees for rows the list
		// asks for.
		tv_mainfragment_diquname.setText(items[position]);
		return convertView;
	}
}
