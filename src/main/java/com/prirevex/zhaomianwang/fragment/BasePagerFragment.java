/*
 * Gives page fragments a two-step start: onCreateView stores the host activity and returns
 * whatever initView builds, then onActivityCreated calls initData once that view exists.
 * Subclasses override both hooks.
 */
package com.prirevex.zhaomianwang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面Fragment基类：activity在initView之前设置，视图建好后调用initData
 */
public class BasePagerFragment extends Fragment {
	public Activity activity;

	public BasePagerFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// The default initView returns null, so a subclass that does not override it gets a
		// fragment with no view.
		return initView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	public View initView() {
		return null;
	}

	public void initData() {
	}
}
