/*
 * Builds the HTTP addresses the app calls on its REST server: static String fields hold fixed
 * addresses, and static builder methods hold addresses with query values. Every field and method
 * except the APK download address starts from HOST, which host() resolves once at class load from
 * the zhaomianwang.host system property. The builders join their arguments into the text as given,
 * with no encoding, so a null argument appears as the text null and reserved characters pass
 * through unchanged. Every paging builder except setfragment4CaigouxinxiUpRefreshURL(int) adds one
 * to the page number it receives.
 */
package com.prirevex.zhaomianwang.utils;

/**
 * 其中包含很多URL
 * 
 */
public class ConnectionUtils {
	/** The system property zhaomianwang.host (host:port) points every address at another host. */
	public static String host(String given) {
		return System.getProperty("zhaomianwang.host", given);
	}
	/**
	 * Static initializers run in textual order, so HOST must stay above every field that
	 * concatenates it; those fields copy its value once, so reassigning this non-final field later
	 * changes only what the builder methods return.
	 */
	public static String HOST = "http://" + host("203.0.113.10");
//*********************************************    地址    ***************************************************
	// 分页查询最近下单
	// 第一页数据URL
	public static String fragment1DingDanURL = HOST + "/rest/purchase/recent";
	// 优选货源URL
	public static String fragment2XuanHuoZiYuanURL = HOST + "/rest/quotation/search?city=&colorLevel=&cottonType=&lengthLevel=&micronaireLevel=&pageNo=1";
	// 今日焦点URL
	public static String fragment1JinrijiaodianURL1 = HOST + "/rest/get/html/getMz";
	public static String fragment1JinrijiaodianURL2 = HOST + "/rest/get/html/getPrice";
	// 第1页轮播图片URL
	public static String fragment1LunBoTuPianURL1 = HOST + "/images/ppt01.jpg";
	public static String fragment1LunBoTuPianURL2 = HOST + "/images/ppt02.jpg";
	public static String fragment1LunBoTuPianURL3 = HOST + "/images/ppt03.jpg";
	// 第3页上拉刷新默认URL
	public static String fragment3BaoJiaDanURL = HOST + "/rest/account/search?pageNo=1";
	// 彩购信息默认URL
	public static String fragment4CaigouxinxiURL = HOST + "/rest/purchase/search?pageNo=1";
	// 登录URL
	public static String dengluURL = HOST + "/rest/account/login";
	// 注册发送短信URL
	public static String zhuceduanxinURL = HOST + "/rest/register/sms";
	// 注册验证码URL
	public static String zhuceyanzhengmaURL = HOST + "/rest/register/captcha-image";
	// 点击注册URL
	public static String zhuceURL = HOST + "/rest/register/requireMobile";
	// 填写基本信息及上传营业执照URL
	public static String jibenxinxiURL = HOST + "/rest/register/requireInfo";
	// 忘记密码发送验证短信URL（发送短信验证码）
	public static String wangjimimaDuanxinURL = HOST + "/rest/register/smsSetPwd";
	// 上传忘记密码验证短信URL（上传短信验证码）
	public static String wangjimimaShangchuangURL = HOST + "/rest/register/forgetPwd";
	// 上传忘记密码验证新密码URL
	public static String wangjimimaShangchuanmimaURL = HOST + "/rest/register/forgetPwdNew";
	// 委托卖货上传批号含检测URL
	public static String WeituomaihuowupihaoURL = HOST + "/rest/member/product/addBatch";
	// 委托卖货上传无批号含检测URL
	public static String WeituomaihuoyoupihaoURL = HOST + "/rest/member/product/saveSingle";
	// 委托彩购信息上传自已所需棉花品级URL
	public static String WeituocaigouURL = HOST + "/rest/member/purchase/save";
	// 发布报价上传地址URL
	public static String FabubaojiaURL = HOST + "/rest/member/purchase/savePurchase";
	// 发布供货上传地址URL
	public static String FabugonghuoURL = HOST + "/rest/member/supply/save";
	// 获取最新Apk地址URL
	public static String fragment1HunyunURL = "http://downloads.example/app-release.apk";
	//检测版本URL
	public static String JiancebanbenURL = HOST + "/app/update.json";
	//修改个人信息URL
	public static String XiugaigerenxinxiURL = HOST + "/rest/member/account/update";
	//批号查询数量URL
	public static String PihaochaxunShuliangURL = HOST + "/rest/batch/totalcount";
	 //资讯URL
	public static String ZhixunURL = HOST + "/rest/article/searchArticleHyzx";
	/**
	 * 动态设置优选货源搜索条件URL
	 */
	public static String setfragment2XuanHuoZiYuanSouSuoURL1(String area,
			String colorLevel, String cottonType, String lengthLevel,
			String micronaireLevel, String pctAvgStrengthLevel,
			String pctAvgLengthLevel) {
		// Emits the seven values in the order area, colorLevel, cottonType, lengthLevel,
		// micronaireLevel, pctAvgStrengthLevel, pctAvgLengthLevel, always on page 1; an empty
		// argument yields an empty value such as area=&.
		String url = HOST + "/rest/quotation/search?" + "area="
				+ area + "&colorLevel=" + colorLevel + "&cottonType="
				+ cottonType + "&lengthLevel=" + lengthLevel
				+ "&micronaireLevel=" + micronaireLevel
				+ "&pctAvgStrengthLevel=" + pctAvgStrengthLevel
				+ "&pctAvgLengthLevel=" + pctAvgLengthLevel + "&pageNo=" + "1";
		return url;
	}

	/** 动态设置优选货源搜索条件URL（含长度、强力、整齐度区间） */
	public static String setfragment2XuanHuoZiYuanSouSuoURL(String area,
			String colorLevel, String cottonType, String lengthLevel,
			String micronaireLevel, String pctAvgStrengthLevel,
			String pctAvgLengthLevel, String mLensgthLevel,
			String mPctAvgStrengthLevel, String mPctAvgLengthLevel) {
		// Each ranged filter becomes an s/m pair: lengthLevel fills sLensgthLevel and
		// mLensgthLevel fills mLensgthLevel, and likewise pctAvgStrengthLevel and
		// pctAvgLengthLevel fill their s names while the m-prefixed arguments fill the m names.
		String url = HOST + "/rest/quotation/search?" + "area="
				+ area + "&colorLevel=" + colorLevel + "&cottonType="
				+ cottonType + "&micronaireLevel=" + micronaireLevel
				+ "&sLensgthLevel=" + lengthLevel + "&mLensgthLevel="
				+ mLensgthLevel + "&sPctAvgStrengthLevel="
				+ pctAvgStrengthLevel + "&mPctAvgStrengthLevel="
				+ mPctAvgStrengthLevel + "&sPctAvgLengthLevel="
				+ pctAvgLengthLevel + "&mPctAvgLengthLevel="
				+ mPctAvgLengthLevel + "&pageNo=" + "1";
		return url;
	}

	/** 填写地区默认URL */
	public static String setfragment3BaojiadanDiquURL(String area) {
		// The area argument is sent as the city parameter, after a fixed page 1.
		String areaUrl = HOST + "/rest/account/search?pageNo=1"
				+ "&city=" + area;
		return areaUrl;
	}

	/**
	 * 动态设置报价单查询条件URL，三个条件直接拼接在pageNo之后
	 */
	public static String setfragment3BaojiadanTiaojianURL(String jcxrm,
			String pgxrm, String crm) {
		// The three strings follow pageNo=1 with no separator, so each must carry its own leading
		// &name= or be empty; for example jcxrm "&x=1" with the others empty gives pageNo=1&x=1.
		String fragment3BaojiadanTiaojianURL = HOST + "/rest/account/search?"
				+ "pageNo=1" + jcxrm + pgxrm + crm;
		return fragment3BaojiadanTiaojianURL;
	}

	/** 彩购信息上拉刷新URL */
	public static String setfragment4CaigouxinxiUpRefreshURL(int pageNo) {
		// This builder uses pageNo unchanged, so 3 yields pageNo=3.
		String fragment4CaigouxinxiUpRefreshURL = HOST + "/rest/purchase/search?"
				+ "pageNo=" + pageNo;
		return fragment4CaigouxinxiUpRefreshURL;
	}

	/** 线上货源上拉刷新URL */
	public static String setfragment2XianhuoziyuanUpRefreshURL(int pageNo) {
		// Turns the page the caller holds into the next one: 1 becomes pageNo=2.
		pageNo = pageNo + 1;
		String fragment2XianhuoziyuanUpURL = HOST + "/rest/quotation/search?city=&colorLevel=&cottonType=&lengthLevel=&micronaireLevel="
				+ "&pageNo=" + pageNo;
		return fragment2XianhuoziyuanUpURL;
	}

	/** 线上货源上拉刷新URL显示筛选结果数据 */
	public static String setfragment2XianhuoziyuanUpRefreshURL1(String area,
			String colorLevel, String cottonType, String lengthLevel,
			String micronaireLevel, int pageNo) {
		pageNo = pageNo + 1;
		// Strength and average-length filters are sent empty here, under the single-value keys
		// rather than the s/m pairs.
		String fragment2XianhuoziyuanUpURL1 = HOST + "/rest/quotation/search?area="
				+ area
				+ "&colorLevel="
				+ colorLevel
				+ "&cottonType="
				+ cottonType
				+ "&lengthLevel="
				+ lengthLevel
				+ "&micronaireLevel="
				+ micronaireLevel
				+ "&pctAvgStrengthLevel=&pctAvgLengthLevel=&pageNo="
				+ pageNo;
		return fragment2XianhuoziyuanUpURL1;
	}

	/** 线上货源搜索框上拉刷新URL2 */
	public static String setfragment2XianhuoziyuanUpRefreshURL2(String keyword,
			int pageNo) {
		pageNo = pageNo + 1;
		// Keyword abc on page 2 gives keyword=abc&pageNo=3.
		String fragment2XianhuoziyuanUpURL2 = HOST + "/rest/quotation/search?keyword="
				+ keyword + "&pageNo=" + pageNo;
		return fragment2XianhuoziyuanUpURL2;
	}

	/** 报价单列表上拉刷新URL */
	public static String setfragment3BaojiadanUpRefreshURL(int pageNo) {
		pageNo = pageNo + 1;
		String fragment3BaojiadanUpRefreshURL = HOST + "/rest/account/search?"
				+ "pageNo=" + pageNo;
		return fragment3BaojiadanUpRefreshURL;
	}

	/**
	 * 报价单查询条件上拉刷新URL
	 */
	public static String setfragment3BaojiadanTianjianUpRefreshURL(int pageNo,
			String jcxrm, String pgxrm, String crm) {
		pageNo = pageNo + 1;
		// Adds one to the page, then appends the three condition strings straight after the
		// number, so each needs its own leading & as in setfragment3BaojiadanTiaojianURL.
		String fragment3BaojiadanTianjianUpRefreshURL = HOST + "/rest/account/search?pageNo="
				+ pageNo + jcxrm + pgxrm + crm;
		return fragment3BaojiadanTianjianUpRefreshURL;
	}

	/** 报价单地区条件上拉刷新URL */
	public static String setfragment3BaojiadanDiquUpRefreshURL(int pageNo,
			String city) {
		pageNo = pageNo + 1;
		// Page 1 with city X gives pageNo=2&city=X.
		String fragment3BaojiadanDiquUpRefreshURL = HOST + "/rest/account/search?"
				+ "pageNo=" + pageNo + "&city=" + city;
		return fragment3BaojiadanDiquUpRefreshURL;
	}

	/** 线上货源首页搜索框输入物品名称URL*/
	public static String setfragment2XianhuoziyuanSousuoKuangURL(String keyword) {
		String fragment2XianhuoziyuanSousuoKuangURL = HOST + "/rest/quotation/search?keyword="
				+ keyword + "&pageNo=" + "1";
		return fragment2XianhuoziyuanSousuoKuangURL;
	}

	/** 彩购信息搜索框输入物品名称URL*/
	public static String setfragment4CaigouxinxiSousuokuangURL(String keyword) {
		String fragment3CaigouxinxiSousuokuangURL = HOST + "/rest/purchase/search?keyword="
				+ keyword + "&pageNo=" + "1";
		return fragment3CaigouxinxiSousuokuangURL;
	}

	/** 彩购信息上拉刷新搜索框URL*/
	public static String setfragment4CaigouxinxiUpRefreshURL(String keyword,
			int pageNo) {
		pageNo = pageNo + 1;
		// Increments the page and builds on the quotation search path with only keyword and
		// pageNo.
		String fragment4CaigouxinxiUpRefreshUR = HOST + "/rest/quotation/search?keyword="
				+ keyword + "&pageNo=" + pageNo;
		return fragment4CaigouxinxiUpRefreshUR;
	}

	/** 点击我的供货URL*/
	public static String setMygonghuoURL(String id, int pageNo) {
		pageNo = pageNo + 1;
		// id goes in as the id query value; page 0 is sent as pageNo=1.
		String MycaigouURL = HOST + "/rest/member/supply/getSupplyByAccountId?id="
				+ id + "&pageNo=" + pageNo;
		return MycaigouURL;
	}

	/** 点击我的彩购URL*/
	public static String setMycaigouURL(String id, int pageNo) {
		pageNo = pageNo + 1;
		// Same shape as setMygonghuoURL but on the admin purchase path.
		String MycaigouURL = HOST + "/rest/admin/purchase/getPurchaseByAccountId?id="
				+ id + "&pageNo=" + pageNo;
		return MycaigouURL;
	}

	/** 委托卖货检测URL*/
	public static String setWeituomaihuojianceURL(String pihao) {
		// The batch number becomes the last path segment, not a query value, so it is inserted
		// into the path as given.
		String WeituomaihuojianceURL = HOST + "/rest/quotation/batch/"+ pihao;
		return WeituomaihuojianceURL;
	}

	/** 报价单列表URL*/
	public static String setBaojiadanliebiaoURL(String accountId, int pageNo) {
	pageNo = pageNo + 1;
	// pageNo comes before accountId; page 1 with account a gives pageNo=2&accountId=a.
	String BaojiadanliebiaoURL = HOST + "/rest/company/quotation?"
			+ "pageNo="
			+ pageNo
			+ "&accountId=" + accountId;
	return BaojiadanliebiaoURL;
	}

	/** 批号查询URL */
	public static String setPihaochaxunURL(int pageNo,String keyword) {
		pageNo += 1;
		// Page 0 with keyword k gives pageNo=1&keyword=k.
		String PihaochaxunURL = HOST + "/rest/batch/search?pageNo="+pageNo+"&keyword="+keyword;
		return PihaochaxunURL;
	}
	/** 批号查询详情URL */
	public static String setPihaochaxunxiangqingURL(String batchNo) {
		String PihaochaxunxiangqingURL = HOST + "/rest/batch/fetch?batchNo="+batchNo;
		return PihaochaxunxiangqingURL;
	}

}
