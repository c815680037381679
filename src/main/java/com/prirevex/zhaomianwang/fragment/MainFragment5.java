/*
 * Builds the personal-centre page of a pager and wires its entries according to whether a login
 * reply is stored. initView inflates the layout, binds the views and reads the LOGIN_STATUS
 * preferences, parsing the stored login JSON into gerenzhongxinBean and setting isRegister.
 * initData reads those fields, so it must run after initView. When logged in, the page shows a
 * cached avatar, the phone number and the company, and opens the user's own screens; otherwise the
 * title, avatar, caigou and gonghuo entries lead to login. initDataBase adds the entries common to
 * both states, and the pause and resume hooks report page time to MobclickAgent.
 */
package com.prirevex.zhaomianwang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevex.zhaomianwang.DengluActivity;
import com.prirevex.zhaomianwang.GuanyuwomenActivity;
import com.prirevex.zhaomianwang.MyCaigouActivity;
import com.prirevex.zhaomianwang.MyGonghuoActivity;
import com.prirevex.zhaomianwang.R;
import com.prirevex.zhaomianwang.ShezhiActivity;
import com.prirevex.zhaomianwang.bean.GerenzhongxinBean;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MainFragment5 extends BasePagerFragment{
	
	private ImageButton ib_mainfragment5_touxiang;
	private LinearLayout ll_mainfragment5_title;
	private TextView tv_mainfragment5_caigou;
	private TextView tv_mainfragment5_gonghuo;
	private TextView tv_mainfragment5_shezhi;
	private TextView tv_mainfragment5_guanyuwomen;
	private TextView tv_mainfragment5_lianxikefu;
	private SharedPreferences sp;
	private String mobile;
	/**
	 * True only once initView has found a non-empty Login_json; it selects which branch of
	 * initData wires the page.
	 */
	boolean isRegister=false;
	private String json;
	public RelativeLayout rl_mainfragment_content5;
	private GerenzhongxinBean gerenzhongxinBean;
	private TextView tv_fragment5_callnumber;
	private TextView tv_fragment5_gongsi;
	/**
	 * These three are set only in the logged-in branch of initData; for example, mobile "12345"
	 * gives <external storage>/zhaomianwang/cache/12345.png.
	 */
	private String photoSavePath;
	private String photoSaveName;
	private String pathtouxiang;

	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.main_fragment5, null);
		rl_mainfragment_content5 = (RelativeLayout) view.findViewById(R.id.rl_mainfragment_content5);
		ib_mainfragment5_touxiang = (ImageButton) view.findViewById(R.id.ib_mainfragment5_touxiang);
		ll_mainfragment5_title = (LinearLayout) view.findViewById(R.id.ll_mainfragment5_title);
		tv_mainfragment5_caigou = (TextView) view
				.findViewById(R.id.tv_mainfragment5_caigou);
		tv_mainfragment5_gonghuo = (TextView) view.findViewById(R.id.tv_mainfragment5_gonghuo);
		tv_mainfragment5_shezhi = (TextView) view.findViewById(R.id.tv_mainfragment5_shezhi);
		tv_mainfragment5_guanyuwomen = (TextView) view.findViewById(R.id.tv_mainfragment5_guanyuwomen);
		tv_mainfragment5_lianxikefu = (TextView) view.findViewById(R.id.tv_mainfragment5_lianxikefu);
		tv_fragment5_callnumber = (TextView) view.findViewById(R.id.tv_fragment5_callnumber);
		tv_fragment5_gongsi = (TextView) view.findViewById(R.id.tv_fragment5_gongsi);
		//获取是否已经登陆
		sp = activity.getSharedPreferences("LOGIN_STATUS", activity.MODE_PRIVATE);
		// Both values default to empty when they were never stored, and an empty Login_json is
		// what leaves the user treated as logged out.
		mobile = sp.getString("mobile", "");
		json = sp.getString("Login_json", "");//获取登陆返回数据
		if(!json.isEmpty()){
			// The parsed bean is read later in initData through getData(), and only on the
			// isRegister path.
			gerenzhongxinBean = new Gson().fromJson(json, GerenzhongxinBean.class);
			isRegister = true;
		}
		Log.e("asas", json);
		view.refreshDrawableState();
	
		return view;
	}
	
	@Override
	public void initData() {
		if(isRegister){
			photoSavePath = Environment.getExternalStorageDirectory() + "/zhaomianwang/cache/";
	        photoSaveName = mobile+".png";
	        pathtouxiang = photoSavePath+photoSaveName;
	        File mFile = new File(pathtouxiang);
			// The default background is set first so that it stays when no cached avatar file
			// exists; a cached image then replaces it.
			ib_mainfragment5_touxiang.setBackgroundResource(R.drawable.fragment5_title);//显示默认头像背景
			if(mFile.exists()){
				Bitmap bitmap = BitmapFactory.decodeFile(pathtouxiang);
				Drawable drawable = new BitmapDrawable(bitmap);
				ib_mainfragment5_touxiang.setBackgroundDrawable(drawable);
			}
			// This local shadows the mobile field: the avatar file is named from the stored
			// preference value, while the text shown comes from the parsed login reply.
			String mobile = gerenzhongxinBean.getData().getMobile();
			tv_fragment5_callnumber.setText(mobile);
			String companyName = gerenzhongxinBean.getData().getCompanyName();
			tv_fragment5_gongsi.setText(companyName);
			
			tv_mainfragment5_caigou.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MyCaigouActivity.class);
					MobclickAgent.onEvent(activity, "MyCaigouActivity");
					startActivity(intent);
					
					
				}
			});
			tv_mainfragment5_gonghuo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MyGonghuoActivity.class);
					MobclickAgent.onEvent(activity, "MyGonghuoActivity");
					startActivity(intent);
				}
			});
			//跳转到关于我们界面
			initDataBase();
			
			//设置界面跳转
			tv_mainfragment5_shezhi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ShezhiActivity.class);
					MobclickAgent.onEvent(activity, "ShezhiActivity");
					startActivity(intent);
					
				}
			});
			
		}else{//没登陆
			Toast.makeText(activity, "您还未登录，请点击头像登录或注册", Toast.LENGTH_SHORT).show();//提示没登陆
			ib_mainfragment5_touxiang.setBackgroundResource(R.drawable.fragment5_weidenglu_title);//显示没登陆时的背景
			
			//跳转登陆页面
			ll_mainfragment5_title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent2dengluqian = new Intent(activity, DengluActivity.class);
					startActivity(intent2dengluqian);
					MobclickAgent.onEvent(activity, "DengluActivity");
					// Starting login and then finishing the hosting activity takes that activity
					// off the back stack, so backing out of login does not return to it; the
					// avatar, caigou and gonghuo handlers below follow the same pattern.
					activity.finish();
				}
			});
			//跳转登陆页面
			ib_mainfragment5_touxiang.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent2dengluqian = new Intent(activity, DengluActivity.class);
					startActivity(intent2dengluqian);
					MobclickAgent.onEvent(activity, "DengluActivity");
					activity.finish();
				}
			});
			//跳转登陆页面
			tv_mainfragment5_caigou.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent2dengluqian = new Intent(activity, DengluActivity.class);
					startActivity(intent2dengluqian);
					MobclickAgent.onEvent(activity, "DengluActivity");
					activity.finish();
				}
			});
			//跳转登陆页面
			tv_mainfragment5_gonghuo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent2dengluqian = new Intent(activity, DengluActivity.class);
					startActivity(intent2dengluqian);
					MobclickAgent.onEvent(activity, "DengluActivity");
					activity.finish();
				}
			});
			//用户不登陆时的数据获取跳转
			initDataBase();
			//设置界面跳转
			tv_mainfragment5_shezhi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ShezhiActivity.class);
					MobclickAgent.onEvent(activity, "ShezhiActivity");
					startActivity(intent);
				}
			});
		}
	}
	/**
	 * Wires the entries that behave the same in both login states: about opens its screen, and
	 * contact builds a fresh dialog from call_dialog on each tap.
	 */
	private void initDataBase() {
		//跳转到关于我们界面
		tv_mainfragment5_guanyuwomen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, GuanyuwomenActivity.class);
				MobclickAgent.onEvent(activity, "GuanyuwomenActivity");
				startActivity(intent);
				
			}
		});
		
		//联系客服,弹出拨打电话的对话框
		tv_mainfragment5_lianxikefu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final View callView = View.inflate(activity, R.layout.call_dialog, null);
				// A new Dialog is created on every click, and both buttons capture this instance
				// so that either one can dismiss it.
				final Dialog dialog = new Dialog(activity, R.style.MyDialog);
				dialog.setContentView(callView);
				
				
				Button call_button1 = (Button) callView.findViewById(R.id.call_button1);
				final Button call_button2 = (Button) callView.findViewById(R.id.call_button2);
				
				call_button1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						//拨打电话
						Intent intent = new Intent();
			            // ACTION_CALL places the call directly instead of opening the dialer,
			            // which Android allows only when the app holds the CALL_PHONE permission.
			            intent.setAction(Intent.ACTION_CALL);
			            intent.setData(Uri.parse("tel:010-55501234"));
			            //启动
			            startActivity(intent);
				        //关闭对话框
			            dialog.dismiss();
					}
				});
				call_button2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The second button only closes the dialog without calling.
						dialog.dismiss();
					}
				});
				
			
				dialog.show();
				
			}
		});
		
	
	}
	public void onPause() {
		super.onPause();
		// onPageEnd and onPause pair with onPageStart and onResume below, marking the span the
		// "fragment5" page is shown.
		MobclickAgent.onPageEnd("fragment5");
		MobclickAgent.onPause(activity);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("fragment5");
		MobclickAgent.onResume(activity);
	}
}
