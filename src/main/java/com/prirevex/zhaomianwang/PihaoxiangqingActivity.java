/*
 * Shows the detail screen for one batch. onCreate copies the "batchNo" Intent extra into a static
 * field and fills the frame with XiangqingFragment. Checking the radio group then swaps between
 * that fragment and HuizhongFragment in the same frame.
 */
package com.prirevex.zhaomianwang;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.prirevex.zhaomianwang.fragment.pihaoxiangqing.HuizhongFragment;
import com.prirevex.zhaomianwang.fragment.pihaoxiangqing.XiangqingFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PihaoxiangqingActivity extends FragmentActivity
{
	@ViewInject(R.id.ll_pihaoxiangqing_back)
	private LinearLayout ll_pihaoxiangqing_back;  //返回
	@ViewInject(R.id.rg_pihaoxiangqing_navigation)
	private RadioGroup rg_pihaoxiangqing_navigation;  //RadioGroup
	
	/**
	 * Public and static, so fragments can read it without the Intent. Each onCreate overwrites it,
	 * so it holds the batch of the most recently created screen, or null if the extra was absent.
	 */
	public static String batchNo;  //批号
	
	
	private FragmentTransaction transaction; //片段事务
	/**
	 * Both fragments are added under this one tag, so a lookup by it returns whichever fragment is
	 * currently shown.
	 */
	private static final String XIANGQING = "xiangqing";    //详情标签
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pihaoxiangqing);
		
		batchNo = getIntent().getStringExtra("batchNo"); //获取批号
		
		// Injection comes after setContentView, so the views exist when they are looked up by id.
		ViewUtils.inject(this); 
		
		initBack();   //返回
		
		FragmentManager fragmentManager = getSupportFragmentManager();   //获取片段管理
		transaction = fragmentManager.beginTransaction();  //片段事务
		// The first fragment is shown directly here, because the listener below only reacts to
		// later changes in the selection.
		transaction.replace(R.id.fl_pihaoxiangqing_fragment, new XiangqingFragment(), XIANGQING);  //替换FrameLayout,xiangqingFragment
		transaction.commit();
		transactionFragment();  //片段事务切换
	}
	
	/**片段事务切换
	 * 
	 */
	private void transactionFragment()
	{
		rg_pihaoxiangqing_navigation.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				switch (checkedId)
				{
				// Each selection builds a new fragment instance, and replace removes the one
				// currently in the frame.
				case R.id.rb_pihaoxiangqing_xiangqing:
					FragmentManager fragmentManager = getSupportFragmentManager();   //获取片段管理
					transaction = fragmentManager.beginTransaction();  //片段事务
					transaction.replace(R.id.fl_pihaoxiangqing_fragment, new XiangqingFragment(), XIANGQING);  //替换FrameLayout,xiangqingFragment
					transaction.commit();
					break;

				case R.id.rb_pihaoxiangqing_huizong:
					FragmentManager fragmentManager1 = getSupportFragmentManager(); 
					transaction = fragmentManager1.beginTransaction();  //片段事务
					transaction.replace(R.id.fl_pihaoxiangqing_fragment, new HuizhongFragment(), XIANGQING);  //替换FrameLayout,HuizhongFragment
					transaction.commit();
					break;
				default:
					break;
				}
			}
		});
	}
	

	/**返回
	 * 
	 */
	private void initBack()
	{
		ll_pihaoxiangqing_back.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Uses the default back handling, the same as the system back key.
				onBackPressed();  //返回
			}
		});
	}
}
