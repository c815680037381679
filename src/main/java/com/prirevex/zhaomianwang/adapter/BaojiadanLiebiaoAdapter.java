/*
 * Binds list rows from five parallel string lists, one row per index. Each row shows the batch
 * number, a quality label, the weight with a tonnage unit, the region and the price per ton; a
 * null quality or region entry shows a dash placeholder. Each row fades in when bound. Tapping its
 * batch area opens PihaoxiangqingActivity with that row's batch number in the extra batchNo. The
 * row count comes from pihao, so the other lists must be at least as long.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirevex.zhaomianwang.PihaoxiangqingActivity;
import com.prirevex.zhaomianwang.R;

import java.util.List;

public class BaojiadanLiebiaoAdapter extends BaseAdapter {

	  Activity activity;
	  List<String> pihao;
	  List<String> dunshu;
	  List<String> zhiliangbiaoshi;
	  List<String> diqu;
	  List<String> jiage;
	  /**
	   * Set on each tap just before it goes into the intent, so it only carries the value for that
	   * one call.
	   */
	  private String pihhaoString;

	  /**
	   * Only the activity is set and the lists stay null, while getCount and getView read them, so
	   * the lists must be assigned before the adapter is used.
	   */
	  public BaojiadanLiebiaoAdapter(Activity activity) {
		  
		  this.activity = activity;
		  
	}
	  
	    public  BaojiadanLiebiaoAdapter(List<String> pihao,List<String> dunshu,List<String> zhiliangbiaoshi,List<String> diqu,List<String> jiage, Activity activity) {
	    	this.pihao = pihao;
	    	this.dunshu = dunshu;
	    	this.zhiliangbiaoshi = zhiliangbiaoshi;
	    	this.diqu = diqu;
	    	this.jiage = jiage;
	        this.activity = activity;
	    }
	    
	    public int getCount() {
	        return pihao.size();
	    }
	    
	    public Object getItem(int position) {
	        return position;
	    }
	    
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(activity,
						R.layout.baojiadan_liebiao_item, null);
			}

			// The row goes from fully transparent to opaque over 800 ms, and setFillAfter keeps
			// the final, opaque state after the animation ends.
			AlphaAnimation aa = new AlphaAnimation(0, 1);
			aa.setDuration(800);
			aa.setFillAfter(true);
			convertView.setAnimation(aa);

			TextView tv_baojiadanliebiao_shengcanpihao = (TextView) convertView
					.findViewById(R.id.tv_baojiadanliebiao_shengcanpihao);
			TextView tv_baojiadanliebiao_zhiliangbiaoshi2 = (TextView) convertView
					.findViewById(R.id.tv_baojiadanliebiao_zhiliangbiaoshi2);
			TextView tv_baojiadanliebiao_zhongliang = (TextView) convertView
					.findViewById(R.id.tv_baojiadanliebiao_zhongliang);
			TextView tv_baojiadanliebiao_diqu = (TextView) convertView
					.findViewById(R.id.tv_baojiadanliebiao_diqu);
			TextView tv_baojiadanliebiao_jiage = (TextView) convertView
					.findViewById(R.id.tv_baojiadanliebiao_jiage);
			LinearLayout ll_baojiadanliebiao_pihao = (LinearLayout) convertView
					.findViewById(R.id.ll_baojiadanliebiao_pihao);
			tv_baojiadanliebiao_shengcanpihao.setText(pihao.get(position));

			// A null entry shows the placeholder instead of the text null that string
			// concatenation would produce.
			if (zhiliangbiaoshi.get(position) == null) {
				tv_baojiadanliebiao_zhiliangbiaoshi2.setText("质量标识："+"--");
			} else {
				tv_baojiadanliebiao_zhiliangbiaoshi2.setText("质量标识："+zhiliangbiaoshi.get(position));
			}

			// Weight and price have no null check, so a null entry shows as null followed by the
			// unit.
			tv_baojiadanliebiao_zhongliang.setText(dunshu.get(position) + "吨");
			if (diqu.get(position) == null) {
				tv_baojiadanliebiao_diqu.setText("产地："+"--");
			} else {
				tv_baojiadanliebiao_diqu.setText("产地："+diqu.get(position));
			}
			tv_baojiadanliebiao_jiage.setText(jiage.get(position) + "元/吨");
			// Each time a recycled row is bound, a new listener replaces the old one. It captures
			// this call's final position, so a tap opens the batch the row shows now.
			ll_baojiadanliebiao_pihao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// open the batch detail screen for the clicked batch number
					pihhaoString = pihao.get(position);
					Intent intent = new Intent(activity,
							PihaoxiangqingActivity.class);
					intent.putExtra("batchNo", pihhaoString);
					activity.startActivity(intent);
				}
			});
			return convertView;
	 }
	    
}
