/*
 * Shows a task center with two sections, novice tasks and daily tasks, and reloads both from the
 * server each time the screen resumes. Each task becomes an inflated row showing its title,
 * description, a status label and, for repeatable unfinished tasks, a progress bar. Tapping a
 * row's status label sends it to dealTask, which picks a target from the task's trigger string.
 * The target is either another screen, or a tab-switch event posted on EventBus followed by
 * closing this screen.
 */
package com.melsaren.core.comc.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.InviteFriendActivity;
import com.melsaren.core.comc.user.acount.WriteInviteActivity;
import com.melsaren.core.comc.user.iFuture.BindListActivity;
import com.melsaren.core.comc.user.setting.UserInfoActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AllTaskBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TaskBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskCenterActivity extends BaseActivity {

    /**
     * llNew and llKuangli hold the task rows; llContentNew and llContentDay wrap them and are
     * hidden when their list is empty.
     */
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_kuangli)
    LinearLayout llKuangli;
    @BindView(R.id.ll_content_new)
    LinearLayout llContentNew;
    @BindView(R.id.ll_content_day)
    LinearLayout llContentDay;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("任务中心");
    }

    /**
     * Left empty because loading happens in onResume, which also runs on first display.
     */
    @Override
    public void initData() {

    }

    /**
     * Fetches both task lists; daily tasks fill llKuangli and novice tasks fill llNew.
     */
    private void getTasks() {
        RetrofitClient.createApi(ComcApi.class).getTasks().compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AllTaskBean>(rxManager) {
                    @Override
                    protected void onSuccess(AllTaskBean response) {
                        // An empty list clears its rows and hides its section.
                        if (EmptyUtils.isNotEmpty(response.getDaily())) {
                            addTask(llKuangli, response.getDaily());
                            llContentDay.setVisibility(View.VISIBLE);
                        } else {
                            llKuangli.removeAllViews();
                            llContentDay.setVisibility(View.GONE);
                        }
                        if (EmptyUtils.isNotEmpty(response.getNovice())) {
                            addTask(llNew, response.getNovice());
                            llContentNew.setVisibility(View.VISIBLE);
                        } else {
                            llNew.removeAllViews();
                            llContentNew.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes progress after the user returns from a task's target
        // screen.
        getTasks();
    }

    /**
     * Rebuilds a section from scratch: it clears the parent first so repeated resumes don't stack
     * duplicate rows, then adds one 50dp-high, full-width row per task in list order.
     */
    public void addTask(LinearLayout parent, List<TaskBean> data) {
        parent.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TaskBean item = data.get(i);
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_task, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50));
            TextView tv_title, tvDetail, tvStatus;
            ProgressBar pb_task;
            View line;
            tv_title = itemView.findViewById(R.id.tv_title);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvStatus = itemView.findViewById(R.id.tv_status);
            pb_task = itemView.findViewById(R.id.pb_task);
            line = itemView.findViewById(R.id.line);
            tv_title.setText(item.getName());
            tvDetail.setText(item.getDesc());
            // The status label starts enabled only for unfinished tasks; completed tasks show a
            // disabled label.
            tvStatus.setEnabled(!item.isCompleted());
            pb_task.setVisibility(View.GONE);
            if (item.isCompleted()) {
                tvStatus.setText("已完成");
            } else {
                // Among unfinished tasks, only the real-name trigger gets its own label text; all
                // others share the generic one.
                if("real:name:auth".equals(item.getTrigger())){
                    tvStatus.setText("去认证");
                }else{
                    tvStatus.setText("去完成");
                }
            }
            // The divider is hidden on the last row only, so a one-item list shows none.
            if (i == data.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            TaskBean.NoteBean note = item.getNote();
            // Unfinished tasks whose type is not "one-off" replace the label with a count and show
            // the bar; for example, note progress 2 and number 5 display "2/5" with the bar at 2
            // of 5, and a missing note gives "0/5".
            if (!"one-off".equals(item.getType()) && !item.isCompleted()) {
                // Clearing the background and forcing the label enabled gives the progress label
                // the same style whatever the earlier steps set.
                tvStatus.setBackgroundResource(0);
                tvStatus.setEnabled(true);
                tvStatus.setTextColor(Color.parseColor("#fecc47"));
                int currentPogress;
                if (note == null) {
                    currentPogress = 0;
                } else {
                    currentPogress = note.getProgress();
                }
                tvStatus.setText(currentPogress + "/" + item.getNumber());
                pb_task.setVisibility(View.VISIBLE);
                pb_task.setMax(item.getNumber());
                pb_task.setProgress(currentPogress);
            }
            // The listener captures this row's item so each label opens the action for its own
            // task.
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealTask(item);
                }
            });
            parent.addView(itemView, params);
        }
    }

    /**
     * Triggers with no match do nothing; "shoping" and "share:goods" both post a request to select
     * tab 0 and then close this screen.
     */
    private void dealTask(TaskBean item) {
        String trigger = item.getTrigger();
        if ("fill:invite:code".equals(trigger)) {
            startNewActivity(WriteInviteActivity.class);
        } else if ("bind:ifutrue".equals(trigger)) {
            startNewActivity(BindListActivity.class);
        } else if ("perfect:info".equals(trigger)) {
            startNewActivity(UserInfoActivity.class);
        } else if ("real:name:auth".equals(trigger)) {
            startNewActivity(AuthenActivity.class);
        } else if ("shoping".equals(trigger)) {
            EventBus.getDefault().post(new EventBusBean.MainSeleteTab(0));
            finish();
        }else if ("share:goods".equals(trigger)) {
            EventBus.getDefault().post(new EventBusBean.MainSeleteTab(0));
            finish();
        } else if ("invite:friend".equals(trigger)) {
            startActivity(new Intent(mActivity, InviteFriendActivity.class));
        }
    }
}
