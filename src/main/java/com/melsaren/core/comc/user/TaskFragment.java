/*
 * Builds a task-center screen: it fetches the user's daily and novice task lists and renders each
 * list as rows in its own container, and above them shows a carousel of ads with a row of
 * indicator dots. The task lists are fetched from initData, firstLoad, onVisible and
 * resumeRefresh, and again after a successful sign-in. Every fetch clears a container before
 * filling it, so repeated fetches replace rows instead of stacking them. Tapping a row's status
 * label sends the task's trigger string to dealTask, which opens another screen, posts a tab
 * switch over EventBus, or sends a sign-in request. The banner's page listener and initIndicator
 * share the imageViews list, and the dot at index j belongs to ad j.
 */
package com.melsaren.core.comc.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.InviteFriendActivity;
import com.melsaren.core.comc.user.acount.WriteInviteActivity;
import com.melsaren.core.comc.user.iFuture.BindListActivity;
import com.melsaren.core.comc.user.setting.UserInfoActivity;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.AllTaskBean;
import com.melsaren.core.common.bean.BaseResponse2;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TaskBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.widgets.BaseTitleBar;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_kuangli)
    LinearLayout llKuangli;
    @BindView(R.id.ll_content_new)
    LinearLayout llContentNew;
    @BindView(R.id.ll_content_day)
    LinearLayout llContentDay;
    @BindView(R.id.task_title)
    BaseTitleBar task_title;

    @BindView(R.id.top_banner_view)
    BannerViewPager banner;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private boolean isScoll;
    private boolean isShowFloatImage=true;
    /**
     * Indicator dots, one per ad, in ad order; initIndicator rebuilds this list and the
     * page-change listener reads it to highlight the current dot.
     */
    private List<ImageView> imageViews=new ArrayList<>();
    @Override
    public int getContentLayout() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initUi() {
        task_title.setDefalutTtitle("任务中心");
    }

    @Override
    public void initData() {
        // getTasks is also called from firstLoad and onVisible, so the task list can be requested
        // more than once as the fragment first appears; each response rebuilds its containers, so
        // the rows end up the same.
        getTasks();
        initBanner();
    }

    private void getTasks() {
        RetrofitClient.createApi(ComcApi.class).getTasks()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AllTaskBean>(rxManager) {
                    @Override
                    protected void onSuccess(AllTaskBean data) {
                        // A section is made visible only when its list is non-empty. An empty or
                        // null list skips both addTask and the visibility change, so a section
                        // shown by an earlier fetch keeps its old rows.
                        if (EmptyUtils.isNotEmpty(data.getDaily())){
                            addTask(llKuangli,data.getDaily());
                            llContentDay.setVisibility(View.VISIBLE);
                        }
                        if (EmptyUtils.isNotEmpty(data.getNovice())){
                            addTask(llNew,data.getNovice());
                            llContentNew.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    /**
     * Public entry point for code outside the fragment to reload the task lists.
     */
    public void resumeRefresh(){
        getTasks();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getTasks();
    }

    @Override
    public boolean needLazyload() {
        // Returns true so the fragment uses lazy loading, with firstLoad and onVisible as the
        // points where tasks are fetched.
        return true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getTasks();
    }

    /**
     * Clears ll and adds one item_task row, 75dp high, per task, in list order. A completed task
     * gets the done label, a grey dot and a disabled label. Any other task gets a purple dot and a
     * label chosen by trigger: one for real-name auth, one for sign-in, and a generic one for the
     * rest.
     */
    public void addTask(LinearLayout ll, List<TaskBean> data) {
        ll.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final TaskBean item = data.get(i);
            // The row is inflated with no parent, so its layout params come from lp when it is
            // added at the end of the loop.
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_task, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(75));
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            TextView tv_detail = itemView.findViewById(R.id.tv_detail);
            TextView tv_status = itemView.findViewById(R.id.tv_status);
            ImageView img_status = itemView.findViewById(R.id.img_status);
            ProgressBar pb_task = itemView.findViewById(R.id.pb_task);
            View line = itemView.findViewById(R.id.line);
            tv_title.setText(item.getName());
            tv_detail.setText(item.getDesc());
            tv_status.setEnabled(!item.isCompleted());
            // The progress bar starts hidden for every row and is shown only by the
            // repeatable-task branch below.
            pb_task.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            if (item.isCompleted()){
                tv_status.setText("已完成");
                img_status.setImageResource(R.drawable.shape_cccccc_dot);
            }else {
                img_status.setImageResource(R.drawable.shape_7052f3_dot);
                if ("real:name:auth".equals(item.getTrigger())) {
                    tv_status.setText("去认证");
                } else if ("sign:in".equals(item.getTrigger())) {
                    tv_status.setText("签到");
                } else {
                    tv_status.setText("去完成");
                }
            }
            // Only the last row hides its divider; with three tasks, rows 0 and 1 show a line and
            // row 2 does not.
            if (i == data.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            TaskBean.NoteBean note = item.getNote();
            // repeatable tasks show their progress instead of a button
            if (!"one-off".equals(item.getType()) && !"sign:in".equals(item.getTrigger())
                    && !item.isCompleted()) {
                tv_status.setBackgroundResource(0);
                tv_status.setEnabled(true);
                tv_status.setTextColor(Color.parseColor("#7052f3"));
                int currentPogress = note == null ? 0 : note.getProgress();
                tv_status.setText(currentPogress + "/" + item.getNumber());
                pb_task.setVisibility(View.VISIBLE);
                pb_task.setMax(item.getNumber());
                pb_task.setProgress(currentPogress);

            }

            // Every row gets the listener, but a completed row's label is disabled, and a disabled
            // view does not deliver clicks, so done tasks never reach dealTask.
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dealTask(item);
                }
            });
            ll.addView(itemView, lp);

        }
    }

    /**
     * Compares the trigger against fixed strings and takes the first match; a trigger that matches
     * none of them does nothing. Most matches open a screen. The shopping and share triggers post
     * a tab-0 selection and finish the host activity. Sign-in sends its request from this fragment
     * without leaving it.
     */
    private void dealTask(TaskBean item) {
        String trigger = item.getTrigger();
        if ("fill:invite:code".equals(trigger)) {
            mActivity.startNewActivity(WriteInviteActivity.class);
        } else if ("bind:ifutrue".equals(trigger)) {
            mActivity.startNewActivity(BindListActivity.class);
        } else if ("bind:imeet".equals(trigger)) {
            mActivity.startNewActivity(BindListActivity.class);
        } else if ("bind:ifutrue2".equals(trigger)) {
            mActivity.startNewActivity(BindListActivity.class);
        } else if ("perfect:info".equals(trigger)) {
            mActivity.startNewActivity(UserInfoActivity.class);
        }else if ("real:name:auth".equals(trigger)) {
            mActivity.startNewActivity(AuthenActivity.class);
        }else if ("shoping".equals(trigger)) {
            // Posts MainSeleteTab(0) on the default EventBus, then finishes the activity that
            // hosts this fragment.
            EventBus.getDefault().post(new EventBusBean.MainSeleteTab(0));
            getActivity().finish();
        }else if ("share:goods".equals(trigger)) {
            EventBus.getDefault().post(new EventBusBean.MainSeleteTab(0));
            getActivity().finish();
        }else if ("invite:friend".equals(trigger)) {
            startActivity(new Intent(mActivity, InviteFriendActivity.class));
        } else if ("sign:in".equals(trigger)) {
            signIn();
        }else if ("bind:ifutrue2".equals(trigger)){
            mActivity.startNewActivity(BindListActivity.class);
        }else if ("bind:imeet".equals(trigger)){
            mActivity.startNewActivity(BindListActivity.class);
        }
    }

    /**
     * Uses rxIo instead of handleResult, so the raw response code is checked here. Only code 0
     * shows the success message and reloads tasks, so the sign-in row can show as done. Any other
     * code is ignored, and errors are only logged.
     */
    public void signIn() {
        RetrofitClient.createApi(ComcApi.class).signIN()
                .compose(RxHelper.rxIo())
                .subscribe(new Consumer<BaseResponse2>() {
                    @Override
                    public void accept(BaseResponse2 baseResponse2) throws Exception {
                        if (baseResponse2.code == 0) {
                            showMessage("签到成功");
                            getTasks();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The empty-string concatenation turns a null message into the text "null"
                        // before it is logged.
                        LogUtils.e("" + throwable.getMessage());
                    }
                });

    }

    /**
     * Fetches the ads for this fixed placement tag and hands a successful result to initBeanData.
     */
    private void initBanner(){
        String tag = "app:task:top";
        BannerUtils.getBanner(tag).subscribe(new BaseObserver<List<AdBean>>(rxManager) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                initBeanData(data);
            }
        });
    }
    public void initBeanData(final List<AdBean> list) {
        // An empty or null ad list returns at once, leaving the banner and dots as they were.
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        // Neighbouring pages are drawn with MzTransformer and a 10dp gap between pages.
        banner.setPageTransformer(false, new MzTransformer());
        banner.setPageMargin(DensityUtil.dp2px(10));
        PageBean pageBean = new PageBean
                .Builder<AdBean>()
                .setDataObjects(list)
                .builder();
        banner.setPageListener(pageBean, R.layout.item_explore_ad, new PageHelperListener<AdBean>() {

            @Override
            public void getItemView(View view, final AdBean adBean) {
                RoundedImageView img_ad = (RoundedImageView) view.findViewById(R.id.banner_img);
                GlideUtils.loadImage(img_ad, adBean.getImage(), mActivity);
                img_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BannerUtils.setClick(adBean, getActivity());
                    }
                });
            }
        });
        // Auto-scrolling starts only when there is more than one ad; a single ad stays still.
        if (list.size() > 1) {
            banner.startAnim();
        }
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The position modulo the ad count gives the dot index. With 3 ads, position 7
                // gives dot 1; that dot gets the active image and every other dot gets the
                // inactive one.
                int temp=i%list.size();
                LogUtils.e(""+temp);
                for (int j = 0; j < imageViews.size(); j++) {
                    if (temp==j){
                        imageViews.get(temp).setImageResource(R.drawable.img_home_lunbo1);
                    }else {
                        imageViews.get(j).setImageResource(R.drawable.img_home_lunbo2);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The dots are built after the listener is registered; this works because the listener
        // reads imageViews only when a page is selected.
        initIndicator(list);
    }
    /**
     * Clears both the dot list and its container, then adds one dot per ad with a 5dp right
     * margin. Dot 0 starts active to match the banner's first page.
     */
    private void initIndicator(List<AdBean> list) {
        imageViews.clear();
        ll_indicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            // Each dot also gets a 5dp right margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dp2px(5);
            if (i==0){
                imageView.setImageResource(R.drawable.img_home_lunbo1);
            }else {
                imageView.setImageResource(R.drawable.img_home_lunbo2);
            }
            imageViews.add(imageView);
            ll_indicator.addView(imageView, layoutParams);
        }
    }
}
