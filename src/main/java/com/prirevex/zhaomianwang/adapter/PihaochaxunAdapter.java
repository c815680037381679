/*
 * Feeds an Android adapter view with rows built from six parallel string lists, each row showing
 * the entry of every list at the same position. The size of pihaos sets the row count. getView
 * reuses or inflates the row layout and rebinds six text views through shared fields. It then
 * attaches a fade-in to the row's container on every bind, so rows fade in as they scroll into
 * view.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

import java.util.List;

public class PihaochaxunAdapter extends BaseAdapter {
	List<String> pihaos;
	List<String> diqus;
	List<String> zhiliangbiaoshis;
	List<String> leixings;
	List<String> makelongs;
	List<String> dengjis;
	Activity activity;
	/**
	 * Like the text view fields below, this is reassigned on each getView and refers to the last
	 * bound row only.
	 */
	private LinearLayout ll_pihaochaxun_item;
	private TextView tv_pihaochaxunlist_pihao;
	private TextView tv_pihaochaxunlist_diqu;
	private TextView tv_pihaochaxunlist_zhiliangbiaoshi;
	private TextView tv_pihaochaxunlist_leixing;
	private TextView tv_pihaochaxunlist_makelong;
	private TextView tv_pihaochaxunlist_dengji;
	public PihaochaxunAdapter(List<String> pihaos, List<String> diqus, List<String> zhiliangbiaoshis,
							  List<String> leixings, List<String> makelongs, List<String> dengjis,
							  Activity activity) {

		this.pihaos = pihaos;
		this.diqus = diqus;
		this.zhiliangbiaoshis = zhiliangbiaoshis;
		this.leixings = leixings;
		this.makelongs = makelongs;
		this.dengjis = dengjis;
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Every other list must hold at least this many entries, or get throws
		// IndexOutOfBoundsException for the extra rows.
		return pihaos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when there is no row to reuse; a reused row keeps its old text until the
		// setText calls below replace it.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.pihaochxun_list_item, null);
		}
		ll_pihaochaxun_item = (LinearLayout) convertView.findViewById(R.id.ll_pihaochaxun_item);
		tv_pihaochaxunlist_pihao = (TextView) convertView
				.findViewById(R.id.tv_pihaochaxunlist_pihao);
		tv_pihaochaxunlist_diqu = (TextView) convertView
				.findViewById(R.id.tv_pihaochaxunlist_diqu);
		tv_pihaochaxunlist_zhiliangbiaoshi = (TextView) convertView
				.findViewById(R.id.tv_pihaochaxunlist_zhiliangbiaoshi);
		tv_pihaochaxunlist_leixing = (TextView) convertView
				.findViewById(R.id.tv_pihaochaxunlist_leixing);
		tv_pihaochaxunlist_makelong = (TextView) convertView
				.findViewById(R.id.tv_pihaochaxunlist_makelong);
		tv_pihaochaxunlist_dengji = (TextView) convertView
				.findViewById(R.id.tv_pihaochaxunlist_dengji);
		tv_pihaochaxunlist_pihao.setText(pihaos.get(position));
		tv_pihaochaxunlist_diqu.setText(diqus.get(position));
		tv_pihaochaxunlist_zhiliangbiaoshi.setText(zhiliangbiaoshis.get(position));
		tv_pihaochaxunlist_leixing.setText(leixings.get(position));
		tv_pihaochaxunlist_makelong.setText(makelongs.get(position));
		tv_pihaochaxunlist_dengji.setText(dengjis.get(position));
		

		///渐变动画
		 AlphaAnimation aa = new AlphaAnimation(0 , 1); 
		 // The fade runs from alpha 0, fully transparent, to alpha 1, fully opaque, over 750
		 // milliseconds.
		 aa.setDuration(750); 

		 // setAnimation attaches the animation without a set start time, so it begins on the
		 // container's next drawn frame. Because this runs on every bind, reused rows fade in
		 // again too.
		 ll_pihaochaxun_item.setAnimation(aa);

		return convertView;
	}
}
