package com.prirevex.zhaomianwang;

import android.app.Activity;

/** Placeholder until its issue writes the screen. */
public class ZhuCeActivity extends Activity {
}
