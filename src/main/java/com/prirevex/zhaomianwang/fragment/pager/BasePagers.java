/*
 * Base for one pager page: the constructor inflates the base_pager layout into rootView and keeps
 * its title frame, search field and content frame in public fields for subclasses.
 */
package com.prirevex.zhaomianwang.fragment.pager;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.prirevex.zhaomianwang.R;

/**
 * 页面布局基类
 */
public class BasePagers {
    public Activity activity;
    public View rootView;
    public FrameLayout fl_basepager_title;
    public EditText et_basepager_search;
    public FrameLayout fl_base_content;

    public BasePagers(Activity activity) {
        this.activity = activity;
        // initView runs inside this constructor, before any subclass constructor body has run.
        rootView = initView();
    }

    public View initView() {
        View view = View.inflate(activity, R.layout.base_pager, null);
        fl_basepager_title = (FrameLayout) view.findViewById(R.id.fl_basepager_title);
        et_basepager_search = (EditText) view.findViewById(R.id.et_basepager_search);
        fl_base_content = (FrameLayout) view.findViewById(R.id.fl_base_content);
        return view;
    }

    /**
     * Empty hook that subclasses override to fill the frames once rootView exists.
     */
    public void initData() {

    }
}
