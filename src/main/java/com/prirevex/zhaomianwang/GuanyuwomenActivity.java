/*
 * Static about-us screen: onCreate binds four TextViews and textContent fills each with a fixed
 * paragraph. Apart from that, it only reports Umeng session timing.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class GuanyuwomenActivity extends Activity {
	@ViewInject(R.id.guanyuwomen_text1)
	private TextView guanyuwomen_text1;

	@ViewInject(R.id.guanyuwomen_text2)
	private TextView guanyuwomen_text2;

	@ViewInject(R.id.guanyuwomen_text3)
	private TextView guanyuwomen_text3;

	@ViewInject(R.id.guanyuwomen_text4)
	private TextView guanyuwomen_text4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanyuwomen);
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		// Binding must follow setContentView and precede textContent, or the fields would still be
		// null.
		ViewUtils.inject(this);

		textContent();

	}

	private void textContent() {
		// Each paragraph starts with two full-width spaces as an indent in Chinese text.
		guanyuwomen_text1.setText("　　示例网（platform.example），棉花全产业链一站式服务平台 。");

		guanyuwomen_text2.setText("　　总部位于示例市，致力于打造中国最高效的棉花全产业链服务平台，降低棉纺行业上下游企业交易成本和风险，提高效率和企业利润。");

		guanyuwomen_text3
				.setText("　　示例网的产品包括示例网Web网站、示例网APP、示例物流APP。示例网提供批次查询，采购单或报价单发布，行业资讯，交易员免费撮合，物流货运、货物仓储及金融等一站式棉花交易服务。");

		guanyuwomen_text4.setText("　　示例网目前业务合作已覆盖到了全国各地，并在积极筹建新疆、河南等省份办事处，为全国棉纺上下游企业提供直达身边的服务。");

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
