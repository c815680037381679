/*
 * Shows the detail record for one batch number. initData reads the "batchNo" extra from the
 * hosting activity's intent, and initList sends a GET for that batch. A successful reply is parsed
 * with Gson into a PihaoxiangqingBean, and its fifteen getters are copied one-to-one into the
 * fifteen TextViews. The TextView fields are filled in initView, so the view must be built before
 * the reply arrives, or the callback has nothing to write into.
 */
package com.prirevex.zhaomianwang.fragment.pihaoxiangqing;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.bean.PihaoxiangqingBean;
import com.prirevex.zhaomianwang.fragment.BasePagerFragment;
import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class XiangqingFragment extends BasePagerFragment {

	/**
	 * Set once in initData from the intent extra and only read by initList to build the request
	 * URL. It is null if the activity was started without a "batchNo" extra.
	 */
	private String batchNo;
	private TextView tv_pihaoxiangqing_pihao;
	private TextView tv_pihaoxiangqing_chandi;
	private TextView tv_pihaoxiangqing_zhiliangbiaoshi;
	private TextView tv_pihaoxiangqing_mianhualeixing;
	private TextView tv_pihaoxiangqing_jiaoyan;
	private TextView tv_pihaoxiangqing_jiagongchang;
	private TextView tv_pihaoxiangqing_cangku;
	private TextView tv_pihaoxiangqing_baoshu;
	private TextView tv_pihaoxiangqing_gongzhong;
	private TextView tv_pihaoxiangqing_maozhong;
	private TextView tv_pihaoxiangqing_changdu;
	private TextView tv_pihaoxiangqing_makelong;
	private TextView tv_pihaoxiangqing_yanshe;
	private TextView tv_pihaoxiangqing_duanliebi;
	private TextView tv_pihaoxiangqing_changduzhengqidu;

	@Override
	public View initView() {
		// Each findViewById result is kept in a field so that the asynchronous success callback
		// can reach the views after this method has returned.
		View view = View.inflate(activity, R.layout.fragment_pihaoxinagqing_xiangqing, null);
		tv_pihaoxiangqing_pihao = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_pihao);
		tv_pihaoxiangqing_chandi = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_chandi);
		tv_pihaoxiangqing_zhiliangbiaoshi = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_zhiliangbiaoshi);
		tv_pihaoxiangqing_mianhualeixing = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_mianhualeixing);
		tv_pihaoxiangqing_jiaoyan = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_jiaoyan);
		tv_pihaoxiangqing_jiagongchang = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_jiagongchang);
		tv_pihaoxiangqing_cangku = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_cangku);
		tv_pihaoxiangqing_baoshu = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_baoshu);
		tv_pihaoxiangqing_gongzhong = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_gongzhong);
		tv_pihaoxiangqing_maozhong = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_maozhong);
		tv_pihaoxiangqing_changdu = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_changdu);
		tv_pihaoxiangqing_makelong = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_makelong);
		tv_pihaoxiangqing_yanshe = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_yanshe);
		tv_pihaoxiangqing_duanliebi = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_duanliebi);
		tv_pihaoxiangqing_changduzhengqidu = (TextView) view.findViewById(R.id.tv_pihaoxiangqing_changduzhengqidu);
		return view;
	}

	@Override
	public void initData() {
		//获取批号数据
		batchNo = activity.getIntent().getStringExtra("batchNo");
		// The request is asynchronous, so initData returns at once and the labels stay as the
		// layout defines them until onSuccess runs.
		initList();
	}
	private void initList() {
		HttpUtils httpUtils = new HttpUtils();
		// A fresh HttpUtils is made per call with no shared cookies or headers, so this GET
		// carries no login state. The batch number goes only into the URL built by
		// ConnectionUtils.
		httpUtils.send(HttpRequest.HttpMethod.GET, ConnectionUtils.setPihaochaxunxiangqingURL(batchNo), new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed request only shows a toast. The labels keep their layout values, and no
				// retry is made.
				Toast.makeText(activity, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				// The callback delivers the whole body as one string and Gson maps it onto the
				// bean by field name. Each setText then copies one bean value into its matching
				// label in a fixed pairing, so adding a field means adding a TextView, a lookup in
				// initView and a line here.
				PihaoxiangqingBean pihaoxiangqingBean = new Gson().fromJson(json, PihaoxiangqingBean.class);
				tv_pihaoxiangqing_pihao.setText(pihaoxiangqingBean.getBatchNo());
				tv_pihaoxiangqing_chandi.setText(pihaoxiangqingBean.getProductingArea());
				tv_pihaoxiangqing_zhiliangbiaoshi.setText(pihaoxiangqingBean.getDescription());
				tv_pihaoxiangqing_mianhualeixing.setText(pihaoxiangqingBean.getCottonTypeZh());
				tv_pihaoxiangqing_jiaoyan.setText(pihaoxiangqingBean.getCompanyCheck());
				tv_pihaoxiangqing_jiagongchang.setText(pihaoxiangqingBean.getCompanyProduceZh());
				tv_pihaoxiangqing_cangku.setText(pihaoxiangqingBean.getCompanyStorageZh());
				tv_pihaoxiangqing_baoshu.setText(pihaoxiangqingBean.getNumberProduceL());
				tv_pihaoxiangqing_gongzhong.setText(pihaoxiangqingBean.getWeightPublic());
				tv_pihaoxiangqing_maozhong.setText(pihaoxiangqingBean.getWeightGross());
				tv_pihaoxiangqing_changdu.setText(pihaoxiangqingBean.getAvgLength());
				tv_pihaoxiangqing_makelong.setText(pihaoxiangqingBean.getAvgMicronaireValue());
				tv_pihaoxiangqing_yanshe.setText(pihaoxiangqingBean.getMainColorLevel());
				tv_pihaoxiangqing_duanliebi.setText(pihaoxiangqingBean.getPctAvgStrength());
				tv_pihaoxiangqing_changduzhengqidu.setText(pihaoxiangqingBean.getPctAvgLengthD());
			}
		});
	}

}
