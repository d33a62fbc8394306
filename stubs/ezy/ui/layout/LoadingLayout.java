// Stand-in for LoadingLayout (ezy.ui.layout): a FrameLayout that shows its content child or, over
// it, a loading, an empty (image and text) or an error page.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private View content;
    private final View loadingPage;
    private final LinearLayout emptyPage;
    private final ImageView emptyImage;
    private final TextView emptyText;
    private final LinearLayout errorPage;
    private final ImageView errorImage;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        FrameLayout loading = new FrameLayout(context);
        loading.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingPage = loading;
        emptyPage = page(context);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setTextColor(Color.GRAY);
        emptyPage.addView(emptyImage);
        emptyPage.addView(emptyText);
        errorPage = page(context);
        errorImage = new ImageView(context);
        TextView errorText = new TextView(context);
        errorText.setTextColor(Color.GRAY);
        errorText.setText("加载失败");
        errorPage.addView(errorImage);
        errorPage.addView(errorText);
    }

    private static LinearLayout page(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        return page;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(loadingPage);
        addView(emptyPage);
        addView(errorPage);
        showContent();
    }

    public void setEmptyImage(int drawableRes) {
        emptyImage.setImageResource(drawableRes);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setErrorImage(int drawableRes) {
        errorImage.setImageResource(drawableRes);
    }

    public void showLoading() {
        show(loadingPage);
    }

    public void showEmpty() {
        show(emptyPage);
    }

    public void showError() {
        show(errorPage);
    }

    public void showContent() {
        show(content);
    }

    private void show(View page) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == page ? VISIBLE : GONE);
        }
    }
}
