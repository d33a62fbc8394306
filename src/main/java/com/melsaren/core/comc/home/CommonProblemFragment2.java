/*
 * Shows the common questions, grouped by category tabs in a flow layout. getTabs loads the tabs,
 * builds them with the first tab selected, and only then calls getQuestions, which loads every
 * question at once. setQuestions filters that list by selectedId and redraws the content, and it
 * runs both when the questions arrive and whenever a tab is selected, so the list follows the last
 * selection. Each question row expands and collapses its answer, and its arrow rotates.
 */
package com.melsaren.core.comc.home;

import android.animation.ObjectAnimator;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.CommonProblemBean;
import com.melsaren.core.common.bean.CommonProblemTab;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CommonProblemFragment2 extends BaseFragment {


    @BindView(R.id.flow_problem)
    TagFlowLayout flowProblem;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_common_problem;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initData() {
        getTabs();
    }

    public void getTabs() {
        RetrofitClient.createApi(ComcApi.class).getCommonProblemTabs()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<CommonProblemTab>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CommonProblemTab> data) {
                        initTabs(data);
                        getQuestions();
                    }
                });
    }

    /**
     * Tag views come from problem_tag. Selecting a tag stores that category's id, colours the tag,
     * and refilters the questions; unselecting a tag restores the plain colour and removes its
     * background.
     */
    private void initTabs(List<CommonProblemTab> data) {
        TagAdapter<CommonProblemTab> tagAdapter =
                new TagAdapter<CommonProblemTab>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, CommonProblemTab o) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.problem_tag, flowProblem, false);
                        tv.setText(o.getName());
                        return tv;
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        TextView tv = (TextView) view;
                        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                        tv.setBackgroundResource(0);
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        selectedId = data.get(position).getId();
                        TextView tv = (TextView) view;
                        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7052F3));
                        tv.setBackgroundResource(R.drawable.shape_7052f3_15);
                        setQuestions();
                    }
                };
        // Marks the first tab as selected before the adapter is attached to the layout.
        tagAdapter.setSelectedList(0);
        flowProblem.setAdapter(tagAdapter);
        flowProblem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap makes the tapped tag the only selected one, which runs the adapter's
                // unSelected and onSelected overrides.
                tagAdapter.setSelectedList(position);
                return false;
            }
        });
    }

    /**
     * Category id of the selected tab; it is matched against each question's cate_id.
     */
    int selectedId;
    /**
     * Every question from the server, all categories together; it is kept so that switching tabs
     * refilters without a new request.
     */
    List<CommonProblemBean> questions;

    public void getQuestions() {
        RetrofitClient.createApi(ComcApi.class).getQuestions()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<CommonProblemBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CommonProblemBean> data) {
                        questions = data;
                        setQuestions();
                    }
                });
    }

    public void setQuestions() {
        // Does nothing until the questions have arrived. A category with no matching questions
        // clears the content and leaves it empty.
        if (EmptyUtils.isNotEmpty(questions)) {
            List<CommonProblemBean> data = new ArrayList<>();
            for (CommonProblemBean question : questions) {
                if (question.getCate_id() == selectedId) {
                    data.add(question);
                }
            }
            setContent(data);
        }
    }

    /**
     * Rebuilds the content from scratch for the given questions. The expanded state is read from
     * and written to each question's isZhanKai flag, so a row keeps its state when the user
     * switches tabs and back.
     */
    private void setContent(List<CommonProblemBean> data) {
        ll_content.removeAllViews();
        for (final CommonProblemBean item : data) {
            View itemview = LayoutInflater.from(mActivity).inflate(R.layout.item_common_problem, null);
            ImageView imageArrow = (ImageView) itemview.findViewById(R.id.img_arrow);
            LinearLayout ll_arrow = (LinearLayout) itemview.findViewById(R.id.ll_arrow);
            TextView tv_problem_answer = (TextView) itemview.findViewById(R.id.tv_problem_answer);
            final ExpandableLayout expanded_menu = (ExpandableLayout) itemview.findViewById(R.id.expanded_menu);
            if (item.isZhanKai()) {
                imageArrow.setImageResource(R.drawable.icon_xiangqing_zhankai1);
            } else {
                imageArrow.setImageResource(R.drawable.icon_xiangqing_zhankai);
            }
            // Sets the starting state without animation, so switching tabs does not replay
            // expansions.
            expanded_menu.setExpanded(item.isZhanKai(), false);
            // Each click flips the stored flag and animates the row to match. The arrow always
            // turns by 180 degrees, so two clicks bring it back to its starting angle.
            ll_arrow.setOnClickListener(new NoDoubleClickListener(500) {
                @Override
                public void onNoDoubleClick(View v) {
                    item.setZhanKai(!item.isZhanKai());
                    if (item.isZhanKai()) {
                        expanded_menu.expand();
                        rotate(imageArrow);
                    } else {
                        expanded_menu.collapse();
                        rotate(imageArrow);
                    }
                }
            });
            TextView tv_problem_name = (TextView) itemview.findViewById(R.id.tv_problem_name);
            tv_problem_name.setText(item.getQuestions());
            tv_problem_answer.setText(item.getAnswers());
            ll_content.addView(itemview);
        }
    }

    /**
     * Animates the view once, over 300 ms, from its current rotation to 180 degrees more. Because
     * it starts from the current angle, repeated calls add up; for example, 0 goes to 180, then
     * 180 goes to 360.
     */
    public void rotate(View view) {
        float start = view.getRotation();
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "rotation", start, start + 180);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }
}
