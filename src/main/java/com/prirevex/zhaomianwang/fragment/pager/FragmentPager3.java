/*
 * Third page: initData hides the search field and adds a white 333 title to the title frame and a
 * red 333 label to the content frame.
 */
package com.prirevex.zhaomianwang.fragment.pager;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class FragmentPager3 extends BasePagers {

    public FragmentPager3(Activity activity) {
        super(activity);
    }

    @Override
    public void initData() {
        super.initData();
        // The frames and search field are set by initView during construction, so they are not
        // null here.
        et_basepager_search.setVisibility(View.GONE);

        TextView titletv = new TextView(activity);
        titletv.setText("333");
        titletv.setTextColor(Color.WHITE);
        titletv.setTextSize(30);
        titletv.setGravity(Gravity.CENTER);
        fl_basepager_title.addView(titletv);
        TextView tv = new TextView(activity);
        tv.setText("333");
        tv.setTextColor(Color.RED);
        tv.setTextSize(30);
        tv.setGravity(Gravity.CENTER);
        // Being appended after the title, this label has no link to it beyond sharing rootView.
        fl_base_content.addView(tv);
    }

}
