/*
 * Shows a four-page swipeable introduction of fixed images and reveals a next button only on the
 * last page. initUI builds an adapter over viewList, and initData fills that list with one
 * inflated page per drawable before attaching the adapter. The next button records that the guide
 * has been seen, so LauncherActivity skips it on later launches, then opens the main or login
 * screen depending on login state.
 */
package com.melsaren.core.comc.launch;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.DefalutSp;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private List<View> viewList = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    /**
     * One page per entry; onPageSelected uses the array's length to find the last page.
     */
    private int[] drwable = new int[]{R.drawable.img_guide_page1, R.drawable.img_guide_page2,
            R.drawable.img_guide_page3, R.drawable.img_guide_page4};

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initUI() {
        base_title.setVisibility(View.GONE);
        // Pages are built once and kept in viewList; the adapter only attaches and detaches those
        // same views.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
    }

    @Override
    public void initData() {
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        for (int drawable : drwable) {
            View view = inflater.inflate(R.layout.layout_navagation, null);
            ImageView image = view.findViewById(R.id.image);
            image.setImageResource(drawable);
            viewList.add(view);
        }
        // The adapter is set after the loop, so getCount already sees all four pages.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    private void goNext() {
        // Clearing this flag is what LauncherActivity reads as needGuide on the next start.
        DefalutSp.saveNeedGuide(false);
        if (DefalutSp.getIsLogin()) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(GuideActivity.this,LoginWithRegisterActivity.class));
        }
        GuideActivity.this.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With four images only position 3 shows the button; onPageSelected is not called for the
        // first page, so its starting visibility comes from the layout.
        if (position == drwable.length - 1) {
            tv_next.setVisibility(View.VISIBLE);
        } else {
            tv_next.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
