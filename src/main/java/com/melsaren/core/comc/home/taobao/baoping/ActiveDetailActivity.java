/*
 * Shows one activity entry passed through the intent, asks the server for its share code and link,
 * and lets the user copy the text or open the link. initUI reads the entry and styles the page.
 * initData reads that same entry to build the request, so it depends on initUI having run first.
 * The copy text and the go button's tap action exist only after the request succeeds.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.TaobaoHotTypeAdapter;
import com.melsaren.core.comc.widgets.TaoBaoUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class ActiveDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    TaoBaoHomeBean.Active active;

    /**
     * The entry travels as a Serializable extra under the key active, and initUI reads it back
     * with the same key.
     */
    public static void toActiveDetailActivity(Context context, TaoBaoHomeBean.Active active) {
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        intent.putExtra("active", active);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_active_detail;
    }

    @Override
    public void initUI() {
        active = (TaoBaoHomeBean.Active) getIntent().getSerializableExtra("active");
        base_title.setDefalutTtitle(active.getName());
        GlideUtils.loadImage(imgBg, active.getBg_img(),mActivity);
        String bg_color = active.getBg_color();
        // An empty colour keeps the layout's default background. A non-empty value must be a form
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        if (EmptyUtils.isNotEmpty(bg_color)) {
            flBg.setBackgroundColor(Color.parseColor(bg_color));
        }
        TaobaoHotTypeAdapter.setAnimaton(imgGo);
        tvCopy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Copies whatever tvTitle holds now, which before a successful response is the
                // layout's initial text. A message shows only when the copy call reports success.
                if (DeviceUtils.copyClipboard(tvTitle.getText().toString(),mActivity)) {
                    showMessage("复制成功");
                }
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("client", "android");
        String target_id = active.getTarget_id();
        // Without a target id no request is sent: an error is shown and the go button gets no tap
        // action.
        if (EmptyUtils.isEmpty(target_id)) {
            showError("请配置target_id");
            return;
        }
        params.put("activityId", target_id);
        // The description is sent as text and is also put in front of the returned code in
        // onSuccess.
        params.put("text", active.getDesc());
        RetrofitClient.createApi(ComcApi.class).getActiveTBK(JsonPostUtil.getNormalBody(params)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, String>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, String> data) {
                // Both values are looked up by key in the response map, so a missing key yields
                // null.
                String tbk_pwd = data.get("tbk_pwd");
                String activity_link = data.get("activity_link");
                tvTitle.setText(active.getDesc() + tbk_pwd);
                // The tap action is attached only here, so imgGo does nothing until a response
                // arrives.
                imgGo.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        TaoBaoUtils.openByUrl(mActivity, activity_link);
                    }
                });
            }
        });

    }
}
