package com.prirevex.zhaomianwang;

import android.app.Activity;

/** 首页搜索：只有未调用的 MainFragment1.initSearch 引用它 */
public class TFSearchActivity extends Activity {
}
