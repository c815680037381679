/*
 * Binds list rows from seven parallel lists: six of strings and one of Integer status codes.
 * getView writes each entry at the row's index into its own text view and puts a location prefix
 * before the region. It appends a per-ton unit to the price unless the price is the negotiable
 * marker. It turns the status code into one of two labels with a matching background. Each bound
 * row slides in from the right.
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

public class CaigouxinxiAdapter extends BaseAdapter {
	  /**
	   * These hold the views of the most recently bound row; getView finds them again in its own
	   * row on every call.
	   */
	  private TextView tv_caigouxinxi_bianhao;
	  private TextView tv_caigouxinxi_didian;
	  private TextView tv_caigouxinxi_dengji;
	  private TextView tv_caigouxinxi_zhongliang;
	  private TextView tv_caigouxinxi_jiage;
	  private TextView tv_caigouxinxi_shijian;
	  private TextView tv_caigouxinxi_zhuangtai;
	  List<String> bianhao;
	  List<String> diqu;
	  List<String> dengji;
	  List<String> zhongliang;
	  List<String> jiage;
	  List<String> shijian;
	  List<Integer> zhuangtai;
	  
	  Activity activity;

	  public  CaigouxinxiAdapter(List<String> bianhao,List<String> diqu,List<String> dengji,List<String> zhongliang,List<String> jiage,List<String> shijian,List<Integer> zhuangtai, Activity activity) {
		  this.diqu = diqu;
		  this.bianhao=bianhao;
		  this.zhongliang = zhongliang;
		  this.jiage = jiage;
		  this.shijian = shijian;
		  this.zhuangtai = zhuangtai;
		  this.dengji = dengji;
	      this.activity = activity;
	  }
	  
	  /**
	   * The count comes from zhongliang's size; any shorter list makes getView throw
	   * IndexOutOfBoundsException for the positions it lacks.
	   */
	  public int getCount() {
	        return zhongliang.size();
	    }
	    
	    public Object getItem(int position) {
	        return position;
	    }
	    
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(activity,
						R.layout.caigouxinxi_list_item, null);
			}
			TranslateAnimation sa;
			// The row starts one own-width to the right and reaches its place after 500 ms;
			// setAnimation runs it when the row is next drawn.
			sa = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f);
			sa.setDuration(500);
			sa.getFillAfter();
			convertView.setAnimation(sa);

			tv_caigouxinxi_bianhao = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_bianhao);
			tv_caigouxinxi_didian = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_didian);
			tv_caigouxinxi_dengji = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_dengji);
			tv_caigouxinxi_zhongliang = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_zhongliang);
			tv_caigouxinxi_jiage = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_jiage);
			tv_caigouxinxi_shijian = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_shijian);
			tv_caigouxinxi_zhuangtai = (TextView) convertView
					.findViewById(R.id.tv_caigouxinxi_zhuangtai);

			tv_caigouxinxi_bianhao.setText(bianhao.get(position));
			tv_caigouxinxi_didian.setText("所在地：" + diqu.get(position));
			tv_caigouxinxi_dengji.setText(dengji.get(position));
			tv_caigouxinxi_zhongliang.setText(zhongliang.get(position));

			// a negotiable price is shown as is, without the unit
			if (jiage.get(position).equals("电议")) {
				tv_caigouxinxi_jiage.setText(jiage.get(position));
			} else {
				// Any other value, such as 5200, becomes 5200 with the per-ton unit appended; a
				// null entry has already thrown at the equals call.
				tv_caigouxinxi_jiage.setText(jiage.get(position) + "元/吨");
			}
			tv_caigouxinxi_shijian.setText(shijian.get(position));
			// Comparing with int literals unboxes each Integer. Codes 3 and 4 get the first label
			// on caigouxinxi_hong_bg, and any other code gets the second label on
			// caigouxinxi_lan_bg. Both branches set text and background, so a recycled row keeps
			// nothing from its earlier state. A null entry throws NullPointerException.
			if (zhuangtai.get(position) == 3
					|| zhuangtai.get(position) == 4) {
				tv_caigouxinxi_zhuangtai.setText("我要供货");
				tv_caigouxinxi_zhuangtai
						.setBackgroundResource(R.drawable.caigouxinxi_hong_bg);
			} else {
				tv_caigouxinxi_zhuangtai.setText("交易完成");
				tv_caigouxinxi_zhuangtai
						.setBackgroundResource(R.drawable.caigouxinxi_lan_bg);
			}
			return convertView;
	    }
	     
}
