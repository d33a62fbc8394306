/*
 * Pager tab title that shows an indicator drawable beneath its text while selected and clears it
 * when deselected, after running the parent's own selection handling.
 */
package com.melsaren.core.common.widgets.tab;

import android.content.Context;

import com.melsaren.core.common.R;
import com.melsaren.core.common.utils.UIUtils;

public class TaobaoPageTitleView extends ScaleTransitionPagerTitleView {

    public TaobaoPageTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
         // The fourth slot is the bottom one, so the image sits under the text.
         setCompoundDrawables(null, null, null, UIUtils.getCompoundDrawables(getContext(), R.drawable.xm_img_top_tab));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Nulling every slot removes the indicator.
        setCompoundDrawables(null, null, null, null);
    }
}
