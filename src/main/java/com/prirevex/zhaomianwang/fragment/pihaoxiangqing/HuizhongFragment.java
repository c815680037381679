/*
 * Fetches one batch's detail record over HTTP and fills a fixed set of labels with it. initData
 * reads the batch number from the hosting activity's intent extra "batchNo" and calls initList,
 * which sends an asynchronous GET to the URL ConnectionUtils builds from that number. On success
 * the body is parsed with Gson into a PihaoxiangqingBean, and each getter result goes into one
 * label: some get a unit suffix, and many level and share values show "-" when they equal "0.00".
 * On failure only a short toast appears. The label fields written by initView are the state the
 * callback reads, so initView must have bound them before a response arrives.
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

/**
 * Fragment shown inside a pager; it relies on the inherited activity field for inflating, reading
 * the intent and showing toasts, and on BasePagerFragment invoking initView and initData.
 */
public class HuizhongFragment extends BasePagerFragment {
	/**
	 * Each TextView field below is assigned once in initView from the view with the same id and
	 * written only from onSuccess, so any field left null would make its setText call fail.
	 */
	private TextView tv_pihaohuizong_pihao;
	private TextView tv_pihaohuizong_baoshu;
	private TextView tv_pihaohuizong_hejimaozhong;
	private TextView tv_pihaohuizong_hejipizhong;
	private TextView tv_pihaohuizong_hejijingzhong;
	private TextView tv_pihaohuizong_zhiliangbiaoshi;
	private TextView tv_pihaohuizong_pingjunhuichao;
	private TextView tv_pihaohuizong_pingjunhanza;
	private TextView tv_pihaohuizong_hejigongzhong;
	private TextView tv_pihaohuizong_zhutiyanseji;
	/**
	 * These five labels and the level labels after them use the "0.00" placeholder rule in
	 * onSuccess, unlike the weight and percentage labels above.
	 */
	private TextView tv_pihaohuizong_baimianyiji;
	private TextView tv_pihaohuizong_baimianerji;
	private TextView tv_pihaohuizong_baimiansanji;
	private TextView tv_pihaohuizong_baimiansiji;
	private TextView tv_pihaohuizong_baimianwuji;
	private TextView tv_pihaohuizong_dandianwumianyiji;
	private TextView tv_pihaohuizong_dandianwumianerji;
	private TextView tv_pihaohuizong_dandianwumiansanji;
	private TextView tv_pihaohuizong_danhuangranmianyiji;
	private TextView tv_pihaohuizong_danhuangranmianerji;
	private TextView tv_pihaohuizong_danhuangranmiansanji;
	private TextView tv_pihaohuizong_huangranmianyiji;
	private TextView tv_pihaohuizong_huangranmianerji;
	private TextView tv_pihaohuizong_changduzhengqiduzuixiaozhi;
	private TextView tv_pihaohuizong_changduzhengqiduzuidazhi;
	private TextView tv_pihaohuizong_changduzhengqidupingjunzhi;
	private TextView tv_pihaohuizong_bjiapingjunzhi;
	private TextView tv_pihaohuizong_rbpingjunzhi;
	private TextView tv_pihaohuizong_zhutichangduji;
	private TextView tv_pihaohuizong_changdupingjunzhi;
	/**
	 * The eight length labels run from 32 down to 25 and pair one to one with getMm32LengthD
	 * through getMm25LengthD.
	 */
	private TextView tv_pihaohuizong_changdu32;
	private TextView tv_pihaohuizong_changdu31;
	private TextView tv_pihaohuizong_changdu30;
	private TextView tv_pihaohuizong_changdu29;
	private TextView tv_pihaohuizong_changdu28;
	private TextView tv_pihaohuizong_changdu27;
	private TextView tv_pihaohuizong_changdu26;
	private TextView tv_pihaohuizong_changdu25;
	private TextView tv_pihaohuizong_makelongzhutiji;
	private TextView tv_pihaohuizong_makelongzhipingjunzhi;
	/**
	 * The five labels c1, b1, a, b2 and c2 pair with the getMicronaireLevel getters carrying the
	 * same letters.
	 */
	private TextView tv_pihaohuizong_makelongc1;
	private TextView tv_pihaohuizong_makelongb1;
	private TextView tv_pihaohuizong_makelonga;
	private TextView tv_pihaohuizong_makelongb2;
	private TextView tv_pihaohuizong_makelongc2;
	private TextView tv_pihaohuizong_duanliebizuixiaozhi;
	private TextView tv_pihaohuizong_duanliebizuidazhi;
	private TextView tv_pihaohuizong_duanliebipingjunzhi;
	/**
	 * Set in initData from the intent and read only by initList, so initData must assign it before
	 * the request URL is built; it stays null if the intent lacks the extra.
	 */
	private String batchNo;

	@Override
	public View initView() {
		View view = View.inflate(activity,
				R.layout.fragment_pihaoxiangqing_huizong, null);
		tv_pihaohuizong_pihao = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_pihao);
		tv_pihaohuizong_baoshu = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_baoshu);
		tv_pihaohuizong_hejimaozhong = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_hejimaozhong);
		tv_pihaohuizong_hejipizhong = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_hejipizhong);
		tv_pihaohuizong_hejijingzhong = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_hejijingzhong);
		tv_pihaohuizong_zhiliangbiaoshi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_zhiliangbiaoshi);
		tv_pihaohuizong_pingjunhuichao = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_pingjunhuichao);
		tv_pihaohuizong_pingjunhanza = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_pingjunhanza);
		tv_pihaohuizong_hejigongzhong = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_hejigongzhong);
		tv_pihaohuizong_zhutiyanseji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_zhutiyanseji);
		tv_pihaohuizong_baimianyiji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_baimianyiji);
		tv_pihaohuizong_baimianerji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_baimianerji);
		tv_pihaohuizong_baimiansanji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_baimiansanji);
		tv_pihaohuizong_baimiansiji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_baimiansiji);
		tv_pihaohuizong_baimianwuji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_baimianwuji);
		tv_pihaohuizong_dandianwumianyiji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_dandianwumianyiji);
		tv_pihaohuizong_dandianwumianerji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_dandianwumianerji);
		tv_pihaohuizong_dandianwumiansanji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_dandianwumiansanji);
		tv_pihaohuizong_danhuangranmianyiji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_danhuangranmianyiji);
		tv_pihaohuizong_danhuangranmianerji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_danhuangranmianerji);
		tv_pihaohuizong_danhuangranmiansanji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_danhuangranmiansanji);
		tv_pihaohuizong_huangranmianyiji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_huangranmianyiji);
		tv_pihaohuizong_huangranmianerji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_huangranmianerji);
		tv_pihaohuizong_changduzhengqiduzuixiaozhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changduzhengqiduzuixiaozhi);
		tv_pihaohuizong_changduzhengqiduzuidazhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changduzhengqiduzuidazhi);
		tv_pihaohuizong_changduzhengqidupingjunzhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changduzhengqidupingjunzhi);
		tv_pihaohuizong_bjiapingjunzhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_bjiapingjunzhi);
		tv_pihaohuizong_rbpingjunzhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_rbpingjunzhi);
		tv_pihaohuizong_zhutichangduji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_zhutichangduji);
		tv_pihaohuizong_changdupingjunzhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdupingjunzhi);
		tv_pihaohuizong_changdu32 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu32);
		tv_pihaohuizong_changdu31 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu31);
		tv_pihaohuizong_changdu30 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu30);
		tv_pihaohuizong_changdu29 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu29);
		tv_pihaohuizong_changdu28 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu28);
		tv_pihaohuizong_changdu27 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu27);
		tv_pihaohuizong_changdu26 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu26);
		tv_pihaohuizong_changdu25 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_changdu25);
		tv_pihaohuizong_makelongzhutiji = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelongzhutiji);
		tv_pihaohuizong_makelongzhipingjunzhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelongzhipingjunzhi);
		tv_pihaohuizong_makelongc1 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelongc1);
		tv_pihaohuizong_makelongb1 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelongb1);
		tv_pihaohuizong_makelonga = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelonga);
		tv_pihaohuizong_makelongb2 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelongb2);
		tv_pihaohuizong_makelongc2 = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_makelongc2);
		tv_pihaohuizong_duanliebizuixiaozhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_duanliebizuixiaozhi);
		tv_pihaohuizong_duanliebizuidazhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_duanliebizuidazhi);
		tv_pihaohuizong_duanliebipingjunzhi = (TextView) view
				.findViewById(R.id.tv_pihaohuizong_duanliebipingjunzhi);

		return view;
	}

	/**
	 * Reads the batch number first and only then starts the request, because initList builds its
	 * URL from batchNo; a missing extra gives null, which is passed on unchanged to
	 * ConnectionUtils.
	 */
	@Override
	public void initData() {
		batchNo = activity.getIntent().getStringExtra("batchNo");
		initList();
	}

	/**
	 * Creates a new HttpUtils for each call and returns at once; the labels change later, from the
	 * callback. Each call sends a separate request, and every successful response overwrites all
	 * labels again.
	 */
	private void initList() {
		HttpUtils httpUtils = new HttpUtils();

		// GET with no body; the batch number reaches the server only through the URL that
		// ConnectionUtils.setPihaochaxunxiangqingURL returns.
		httpUtils.send(HttpRequest.HttpMethod.GET,
				ConnectionUtils.setPihaochaxunxiangqingURL(batchNo),
				new RequestCallBack<String>() {

					// A network or HTTP error says so; the labels keep their layout defaults.
					@Override
					public void onFailure(HttpException error, String msg) {
						// Neither the exception nor msg is shown or logged; the user sees the same
						// short message for any failure.
						Toast.makeText(activity, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
					}

					// Writes the labels in a single pass from top to bottom, so if any step throws
					// partway, the labels above it already show the new values and those below
					// keep their old text.
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The response body must be a JSON object that maps onto
						// PihaoxiangqingBean. There is no null check on pihaoxiangqingBean, and every getter
						// result below is dereferenced or displayed directly.
						String json = responseInfo.result;
						Gson gson = new Gson();
						// Malformed JSON makes Gson throw JsonSyntaxException out of this
						// callback, since nothing here catches it. Keys absent from the body leave
						// the matching bean fields unset.
						PihaoxiangqingBean pihaoxiangqingBean = gson.fromJson(json,
								PihaoxiangqingBean.class);

						tv_pihaohuizong_pihao
								.setText(pihaoxiangqingBean.getBatchNo());
						// Joins two values with a slash, for example 200 and 180 give "200/180";
						// no unit is added.
						tv_pihaohuizong_baoshu.setText(pihaoxiangqingBean
								.getNumberProduceL()
								+ "/"
								+ pihaoxiangqingBean.getNumberCheckedL());
						// Appends a unit as plain text without conversion: gross weight gets "t",
						// and tare and net weight get "kg", so 12.5 shows as "12.5t". A null value
						// would show as "nullt".
						tv_pihaohuizong_hejimaozhong.setText(pihaoxiangqingBean
								.getWeightGross() + "t");
						tv_pihaohuizong_hejipizhong.setText(pihaoxiangqingBean
								.getWeightTareD() + "kg");
						tv_pihaohuizong_hejijingzhong.setText(pihaoxiangqingBean
								.getWeightNetPackageD() + "kg");
						// Shown as returned, with no suffix and no placeholder.
						tv_pihaohuizong_zhiliangbiaoshi.setText(pihaoxiangqingBean
								.getDescription());
						// Both averages get a "%" suffix, so 8.5 shows as "8.5%"; the public
						// weight below goes back to the "t" suffix.
						tv_pihaohuizong_pingjunhuichao.setText(pihaoxiangqingBean
								.getPercentWetD() + "%");
						tv_pihaohuizong_pingjunhanza.setText(pihaoxiangqingBean
								.getPercentDustD() + "%");
						tv_pihaohuizong_hejigongzhong.setText(pihaoxiangqingBean
								.getWeightPublic() + "t");
						// The main level and every value compared with "0.00" are passed straight
						// to setText, so each of these getters must return a String for this code
						// to compile as written.
						tv_pihaohuizong_zhutiyanseji.setText(pihaoxiangqingBean
								.getMainColorLevel());
						// The comparison is an exact string match and nothing is rounded, so
						// "0.00" shows as "-", while "0", "0.0" or "0.000" show as they are and
						// "12.50" shows as "12.50". Calling equals on the getter result requires
						// it to be non-null.
						if (pihaoxiangqingBean.getWhiteLevel1D().equals("0.00")) {
							tv_pihaohuizong_baimianyiji.setText("-");
						} else {
							tv_pihaohuizong_baimianyiji.setText(pihaoxiangqingBean
									.getWhiteLevel1D());
						}
						if (pihaoxiangqingBean.getWhiteLevel2D().equals("0.00")) {
							tv_pihaohuizong_baimianerji.setText("-");
						} else {
							tv_pihaohuizong_baimianerji.setText(pihaoxiangqingBean
									.getWhiteLevel2D());
						}
						if (pihaoxiangqingBean.getWhiteLevel3D().equals("0.00")) {
							tv_pihaohuizong_baimiansanji.setText("-");
						} else {
							tv_pihaohuizong_baimiansanji.setText(pihaoxiangqingBean
									.getWhiteLevel3D());
						}
						if (pihaoxiangqingBean.getWhiteLevel4D().equals("0.00")) {
							tv_pihaohuizong_baimiansiji.setText("-");
						} else {
							tv_pihaohuizong_baimiansiji.setText(pihaoxiangqingBean
									.getWhiteLevel4D());
						}
						if (pihaoxiangqingBean.getWhiteLevel5D().equals("0.00")) {
							tv_pihaohuizong_baimianwuji.setText("-");
						} else {
							tv_pihaohuizong_baimianwuji.setText(pihaoxiangqingBean
									.getWhiteLevel5D());
						}

						// The three LessDty levels follow the same "0.00" to "-" rule as the white
						// levels above.
						if (pihaoxiangqingBean.getLessDtyLevel1D().equals("0.00")) {
							tv_pihaohuizong_dandianwumianyiji.setText("-");
						} else {
							tv_pihaohuizong_dandianwumianyiji.setText(pihaoxiangqingBean
									.getLessDtyLevel1D());
						}
						if (pihaoxiangqingBean.getLessDtyLevel2D().equals("0.00")) {
							tv_pihaohuizong_dandianwumianerji.setText("-");
						} else {
							tv_pihaohuizong_dandianwumianerji.setText(pihaoxiangqingBean
									.getLessDtyLevel2D());
						}
						if (pihaoxiangqingBean.getLessDtyLevel3D().equals("0.00")) {
							tv_pihaohuizong_dandianwumiansanji.setText("-");
						} else {
							tv_pihaohuizong_dandianwumiansanji
									.setText(pihaoxiangqingBean.getLessDtyLevel3D());
						}

						// The three LightYel levels and the two Yellow levels below use the same
						// exact-match placeholder rule.
						if (pihaoxiangqingBean.getLightYelLevel1D().equals("0.00")) {
							tv_pihaohuizong_danhuangranmianyiji.setText("-");
						} else {
							tv_pihaohuizong_danhuangranmianyiji
									.setText(pihaoxiangqingBean.getLightYelLevel1D());
						}
						if (pihaoxiangqingBean.getLightYelLevel2D().equals("0.00")) {
							tv_pihaohuizong_danhuangranmianerji.setText("-");
						} else {
							tv_pihaohuizong_danhuangranmianerji
									.setText(pihaoxiangqingBean.getLightYelLevel2D());
						}
						if (pihaoxiangqingBean.getLightYelLevel3D().equals("0.00")) {
							tv_pihaohuizong_danhuangranmiansanji.setText("-");
						} else {
							tv_pihaohuizong_danhuangranmiansanji
									.setText(pihaoxiangqingBean.getLightYelLevel3D());
						}
						if (pihaoxiangqingBean.getYellowLevel1D().equals("0.00")) {
							tv_pihaohuizong_huangranmianyiji.setText("-");
						} else {
							tv_pihaohuizong_huangranmianyiji.setText(pihaoxiangqingBean
									.getYellowLevel1D());
						}
						if (pihaoxiangqingBean.getYellowLevel2D().equals("0.00")) {
							tv_pihaohuizong_huangranmianerji.setText("-");
						} else {
							tv_pihaohuizong_huangranmianerji.setText(pihaoxiangqingBean
									.getYellowLevel2D());
						}
						// The length consistency min, max and average, the Plusb and Rd averages,
						// the main length level and the average length are all shown raw, so a
						// zero here appears as digits rather than "-".
						tv_pihaohuizong_changduzhengqiduzuixiaozhi
								.setText(pihaoxiangqingBean.getPctMinLengthD());
						tv_pihaohuizong_changduzhengqiduzuidazhi
								.setText(pihaoxiangqingBean.getPctMaxLengthD());
						tv_pihaohuizong_changduzhengqidupingjunzhi
								.setText(pihaoxiangqingBean.getPctAvgLengthD());
						tv_pihaohuizong_bjiapingjunzhi.setText(pihaoxiangqingBean
								.getPctAvgPlusbD());
						tv_pihaohuizong_rbpingjunzhi.setText(pihaoxiangqingBean
								.getPctAvgRdD());
						tv_pihaohuizong_zhutichangduji.setText(pihaoxiangqingBean
								.getMainLengthLevel());
						tv_pihaohuizong_changdupingjunzhi.setText(pihaoxiangqingBean
								.getAvgLength());
						// The eight per-length shares, 32 down to 25, each show "-" for exactly
						// "0.00" and otherwise the received text.
						if (pihaoxiangqingBean.getMm32LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu32.setText("-");
						} else {
							tv_pihaohuizong_changdu32.setText(pihaoxiangqingBean
									.getMm32LengthD());
						}
						if (pihaoxiangqingBean.getMm31LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu31.setText("-");
						} else {
							tv_pihaohuizong_changdu31.setText(pihaoxiangqingBean
									.getMm31LengthD());
						}
						if (pihaoxiangqingBean.getMm30LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu30.setText("-");
						} else {
							tv_pihaohuizong_changdu30.setText(pihaoxiangqingBean
									.getMm30LengthD());
						}
						if (pihaoxiangqingBean.getMm29LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu29.setText("-");
						} else {
							tv_pihaohuizong_changdu29.setText(pihaoxiangqingBean
									.getMm29LengthD());
						}
						if (pihaoxiangqingBean.getMm28LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu28.setText("-");
						} else {
							tv_pihaohuizong_changdu28.setText(pihaoxiangqingBean
									.getMm28LengthD());
						}
						if (pihaoxiangqingBean.getMm27LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu27.setText("-");
						} else {
							tv_pihaohuizong_changdu27.setText(pihaoxiangqingBean
									.getMm27LengthD());
						}
						if (pihaoxiangqingBean.getMm26LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu26.setText("-");
						} else {
							tv_pihaohuizong_changdu26.setText(pihaoxiangqingBean
									.getMm26LengthD());
						}
						if (pihaoxiangqingBean.getMm25LengthD().equals("0.00")) {
							tv_pihaohuizong_changdu25.setText("-");
						} else {
							tv_pihaohuizong_changdu25.setText(pihaoxiangqingBean
									.getMm25LengthD());
						}
						// The main micronaire level and the average value are shown without the
						// placeholder rule, matching the other main-level and average fields.
						tv_pihaohuizong_makelongzhutiji.setText(pihaoxiangqingBean
								.getMainMicronaireLevel());
						tv_pihaohuizong_makelongzhipingjunzhi
								.setText(pihaoxiangqingBean.getAvgMicronaireValue());

						// The five micronaire grades are checked in the same c1, b1, a, b2, c2
						// order as their labels, each with the "0.00" to "-" rule.
						if (pihaoxiangqingBean.getMicronaireLevelc1D().equals("0.00")) {
							tv_pihaohuizong_makelongc1.setText("-");
						} else {
							tv_pihaohuizong_makelongc1.setText(pihaoxiangqingBean
									.getMicronaireLevelc1D());
						}
						if (pihaoxiangqingBean.getMicronaireLevelb1D().equals("0.00")) {
							tv_pihaohuizong_makelongb1.setText("-");
						} else {
							tv_pihaohuizong_makelongb1.setText(pihaoxiangqingBean
									.getMicronaireLevelb1D());
						}
						if (pihaoxiangqingBean.getMicronaireLevelaD().equals("0.00")) {
							tv_pihaohuizong_makelonga.setText("-");
						} else {
							tv_pihaohuizong_makelonga.setText(pihaoxiangqingBean
									.getMicronaireLevelaD());
						}
						if (pihaoxiangqingBean.getMicronaireLevelb2D().equals("0.00")) {
							tv_pihaohuizong_makelongb2.setText("-");
						} else {
							tv_pihaohuizong_makelongb2.setText(pihaoxiangqingBean
									.getMicronaireLevelb2D());
						}
						if (pihaoxiangqingBean.getMicronaireLevelc2D().equals("0.00")) {
							tv_pihaohuizong_makelongc2.setText("-");
						} else {
							tv_pihaohuizong_makelongc2.setText(pihaoxiangqingBean
									.getMicronaireLevelc2D());
						}

						// The strength minimum, maximum and average close the mapping and are
						// shown raw; being the last writes, they are also the only labels left
						// unchanged if an earlier step throws.
						tv_pihaohuizong_duanliebizuixiaozhi
								.setText(pihaoxiangqingBean.getPctMinStrengthD());
						tv_pihaohuizong_duanliebizuidazhi
								.setText(pihaoxiangqingBean.getPctMaxStrengthD());
						tv_pihaohuizong_duanliebipingjunzhi
								.setText(pihaoxiangqingBean.getPctAvgStrength());

					}

				});
	}
}
