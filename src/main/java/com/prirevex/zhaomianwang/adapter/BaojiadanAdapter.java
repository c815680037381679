/*
 * Binds list rows from six parallel string lists. For each position, getView takes the entry at
 * that index from every list and writes it into one text view of a newly inflated or recycled row.
 * The row count comes from name alone, so every other list must be at least as long. Each time a
 * row is bound it also gets a fresh slide-in animation.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirevex.zhaomianwang.R;

import java.util.List;

public class BaojiadanAdapter extends BaseAdapter {
	  /**
	   * These hold the views of whichever row getView bound last; each call looks them up again in
	   * its own row, so they carry nothing from one call to the next.
	   */
	  private TextView tv_mainfragment3_gongsiname;
	  private TextView tv_mainfragment3_name;
	  private TextView tv_mainfragment3_telnumber;
	  private TextView tv_mainfragment3_leixing;
	  private TextView tv_mainfragment3_shijian;
	  private TextView tv_caigouxinxi_id;
	  List<String> gongsiname;
	  List<String> name;
	List<String> telnumber;
	List<String> leixing;
	List<String> shijian;
	List<String> accountId;
	  
	  Activity activity;

	  /**
	   * The given lists are stored by reference, so later changes to them show once the list view
	   * refreshes.
	   */
	  public BaojiadanAdapter(List<String> gongsiname, List<String> name,
			List<String> telnumber, List<String> leixing,
			List<String> shijian, List<String> accountId, Activity activity) {
		super();
		this.gongsiname = gongsiname;
		this.name = name;
		this.telnumber = telnumber;
		this.leixing = leixing;
		this.shijian = shijian;
		this.accountId = accountId;
		this.activity = activity;
	}
	public int getCount() {
		return name.size();
	}
	
	/**
	 * Returns the boxed position, not the row's data; getItemId likewise uses the position as the
	 * id.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = View.inflate(activity, R.layout.baojiadan_list_item, null);
		}
		TranslateAnimation sa;
		// The row starts one full own-width to the right and ends in place, so over 500 ms it
		// slides in from the right; setAnimation lets it run when the row is next drawn.
		sa = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        sa.setDuration(500);
        sa.getFillAfter();
        convertView.setAnimation(sa);
      
		 tv_mainfragment3_gongsiname = (TextView) convertView.findViewById(R.id.tv_mainfragment3_gongsiname);
		 tv_mainfragment3_name = (TextView) convertView.findViewById(R.id.tv_mainfragment3_name);
		 tv_mainfragment3_telnumber = (TextView) convertView.findViewById(R.id.tv_mainfragment3_telnumber);
		 tv_mainfragment3_leixing = (TextView) convertView.findViewById(R.id.tv_mainfragment3_leixing);
		 tv_mainfragment3_shijian = (TextView) convertView.findViewById(R.id.tv_mainfragment3_shijian);
		 tv_caigouxinxi_id = (TextView) convertView.findViewById(R.id.tv_caigouxinxi_id);
		// Each lookup throws IndexOutOfBoundsException if its list is shorter than name, and
		// toString throws on a null entry.
		tv_mainfragment3_gongsiname.setText(gongsiname.get(position).toString());
		tv_mainfragment3_name.setText(name.get(position).toString());
		tv_mainfragment3_telnumber.setText(telnumber.get(position).toString());
		tv_mainfragment3_leixing.setText(leixing.get(position).toString());
		tv_mainfragment3_shijian.setText(shijian.get(position).toString());
		tv_caigouxinxi_id.setText(accountId.get(position).toString()); 
		return convertView;
	}
  
}
