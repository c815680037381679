package com.prirevex.zhaomianwang;

import android.support.v4.app.FragmentActivity;

/** Placeholder until its issue writes the screen. */
public class WeituomaihuoActivity extends FragmentActivity {
}
