/*
 * Feeds an Android adapter view with one row per entry of fifteen parallel string lists, reading
 * each list at the same position. getView reuses or inflates the row layout, attaches a slide-in
 * animation and binds fourteen text views through shared fields. Some values get labels, units or
 * a currency sign around them. It also wires a click on the row's batch section that opens
 * PihaoxiangqingActivity, passing the row's pihao value under the "batchNo" extra. The row count
 * comes from jiage, so every list that getView reads must be at least that long.
 */
package com.prirevex.zhaomianwang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirevex.zhaomianwang.PihaoxiangqingActivity;
import com.prirevex.zhaomianwang.R;

import java.util.List;

public class XianHuoZiYuanAdapter extends BaseAdapter {
	/**
	 * Public lists are read at bind time, so whatever they hold when a row is drawn is what the
	 * row shows.
	 */
	public List<String> pihao;
	public List<String> biaoshi;
	public List<String> zhongliang;
	public List<String> jiage;
	public List<String> diqu;
	public List<String> leixing;
	public List<String> yanse;
	public List<String> changdu;
	public List<String> makelong;
	public List<String> duanliebi;
	public List<String> huichaolv;
	public List<String> hanzalv;
	public List<String> zagongzhiliang;
	public List<String> gongzhong;
	public List<String> maozhong;
	public Activity activity;
	private LinearLayout ll_xianhuoyiyuan_pihao;
	/**
	 * Shared by all rows: it is written from the clicked row just before the intent is built, so
	 * it holds the batch of the last click.
	 */
	private String pihaoString;
	private TextView tv_xianhuoziyuan_shengcanpihao;
	private TextView tv_xianhuoziyuan_zhongliang;
	private TextView tv_xianhuoziyuan_zhiliangbiaoshi2;
	private TextView tv_xianhuoziyuan_jiage;
	private TextView tv_xianhuoziyuan_diqu;
	private TextView tv_xianhuoziyuan_yansedengji;
	private TextView tv_xianhuoziyuan_changdu;
	private TextView tv_xianhuoziyuan_makalongzhi;
	private TextView tv_xianhuoziyuan_duanliebi;
	private TextView tv_xianhuoziyuan_huisulv;
	private TextView tv_xianhuoziyuan_hanzalv;
	private TextView tv_xianhuoziyuan_zagongzhiliang;
	private TextView tv_xianhuoziyuan_gongzhong;
	private TextView tv_xianhuoziyuan_maozhong;

	public XianHuoZiYuanAdapter(List<String> pihao, List<String> biaoshi, List<String> zhongliang, List<String> jiage,
								List<String> diqu, List<String> leixing, List<String> yanse, List<String> changdu, List<String> makelong,
								List<String> duanliebi, List<String> huichaolv, List<String> hanzalv, List<String> zagongzhiliang,
								List<String> gongzhong, List<String> maozhong, Activity activity) {

		this.pihao = pihao;
		this.biaoshi = biaoshi;
		this.zhongliang = zhongliang;
		this.jiage = jiage;
		this.diqu = diqu;
		this.leixing = leixing;
		this.yanse = yanse;
		this.changdu = changdu;
		this.makelong = makelong;
		this.duanliebi = duanliebi;
		this.huichaolv = huichaolv;
		this.hanzalv = hanzalv;
		this.zagongzhiliang = zagongzhiliang;
		this.gongzhong = gongzhong;
		this.maozhong = maozhong;
		this.activity = activity;

	}

	@Override
	public int getCount() {
		// The count is taken from jiage, not pihao, so a shorter pihao or other list throws
		// IndexOutOfBoundsException when its row is bound.
		return jiage.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a row value.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when nothing can be reused; reused rows are fully rebound below.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.xianhuoziyuan_list_item, null);
		}
		
		
		 // X starts at 1.0 of the view's own width and ends at 0, with no vertical movement. A
		 // 400-px-wide row therefore starts 400 px to the right and slides into place over 500
		 // milliseconds, again on every bind.
		 TranslateAnimation translateAnimation = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				 Animation.RELATIVE_TO_SELF, 0.0f);
		 translateAnimation.setDuration(500);
		 translateAnimation.getFillAfter();
		 // slide the item view in from the right
		 convertView.setAnimation(translateAnimation);

		tv_xianhuoziyuan_shengcanpihao = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_shengcanpihao);
		tv_xianhuoziyuan_zhongliang = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_zhongliang);
		tv_xianhuoziyuan_zhiliangbiaoshi2 = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_zhiliangbiaoshi2);
		tv_xianhuoziyuan_jiage = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_jiage);
		tv_xianhuoziyuan_diqu = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_diqu);
		tv_xianhuoziyuan_yansedengji = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_yansedengji);
		tv_xianhuoziyuan_changdu = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_changdu);
		tv_xianhuoziyuan_makalongzhi = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_makalongzhi);
		tv_xianhuoziyuan_duanliebi = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_duanliebi);
		tv_xianhuoziyuan_huisulv = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_huisulv);
		tv_xianhuoziyuan_hanzalv = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_hanzalv);
		tv_xianhuoziyuan_zagongzhiliang = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_zagongzhiliang);
		tv_xianhuoziyuan_gongzhong = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_gongzhong);
		tv_xianhuoziyuan_maozhong = (TextView) convertView.findViewById(R.id.tv_xianhuoziyuan_maozhong);
		
		// Most values are shown as given; only weight, quality mark, location and price get fixed
		// text around them.
		tv_xianhuoziyuan_shengcanpihao.setText(pihao.get(position));
		tv_xianhuoziyuan_zhongliang.setText(zhongliang.get(position)+"吨");
		tv_xianhuoziyuan_zhiliangbiaoshi2.setText("质量标识：" + biaoshi.get(position));
		tv_xianhuoziyuan_diqu.setText("所在地："+ diqu.get(position));
		// The price is wrapped as currency sign, value and per-unit suffix, so an entry "15000"
		// displays as "¥15000/吨".
		tv_xianhuoziyuan_jiage.setText("¥" + jiage.get(position) + "/吨");
		tv_xianhuoziyuan_yansedengji.setText(yanse.get(position));
		tv_xianhuoziyuan_changdu.setText(changdu.get(position));
		tv_xianhuoziyuan_makalongzhi.setText(makelong.get(position));
		tv_xianhuoziyuan_duanliebi.setText(duanliebi.get(position));
		tv_xianhuoziyuan_huisulv.setText(huichaolv.get(position));
		tv_xianhuoziyuan_hanzalv.setText(hanzalv.get(position));
		tv_xianhuoziyuan_zagongzhiliang.setText(zagongzhiliang.get(position));
		tv_xianhuoziyuan_gongzhong.setText(gongzhong.get(position));
		tv_xianhuoziyuan_maozhong.setText(maozhong.get(position));
		
		// Each bind sets a new listener that replaces any earlier one, so a reused row's click
		// follows the position it shows now.
		ll_xianhuoyiyuan_pihao = (LinearLayout) convertView.findViewById(R.id.ll_xianhuoyiyuan_pihao);
		ll_xianhuoyiyuan_pihao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//获取被点击的批号的值。
				Intent intent = new Intent(activity , PihaoxiangqingActivity.class);
				// The position captured when the listener was created is looked up at click time,
				// so the value read is whatever pihao holds at that index when the click happens.
				pihaoString = pihao.get(position);
				intent.putExtra("batchNo", pihaoString);
				// The new screen is started from the hosting activity, and the "batchNo" extra is
				// the only data passed to it.
				activity.startActivity(intent);
			}
		});

		return convertView;
	}
}
