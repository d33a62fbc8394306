/*
 * Shows the new version and its notes in an update prompt, and turns its single button into a
 * download, progress, retry or install control. Button clicks go to a VersionListerner set by the
 * caller. The caller reports progress back through showProgressUi, updateProgress and
 * hideProgressUi. When the server marks the version as forced, the close icon is not wired, and
 * outside touches and the back key are ignored.
 */
package com.melsaren.core.common.apkupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsaren.core.common.R;

public class VersionDialog extends Dialog {
    private TextView tvInstall;
    AppVersionBean appVersionBean;
    private LinearLayout ll_progress;
    private TextView tv_progress;
    private ProgressBar pb;

    public VersionDialog(@NonNull Context context, AppVersionBean appVersionBean) {
        super(context);
        this.appVersionBean = appVersionBean;
        // Any positive is_forced counts as forced; zero or negative leaves the dialog closable.
        isForceUpdate = appVersionBean.getIs_forced() > 0;
    }

    private boolean isForceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);// 设置对话框位置//
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去掉对话框默认的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置对话框显示的视图
        setContentView(R.layout.custom_dialog_two_layout);
        // These views exist only after onCreate, which runs on first show(). The progress methods
        // below must not be called before the dialog has been shown.
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView mdMsg = (TextView) findViewById(R.id.md_msg);
        tvInstall = (TextView) findViewById(R.id.versionchecklib_version_dialog_commit);
        ImageView close = (ImageView) findViewById(R.id.img_close);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        pb = (ProgressBar) findViewById(R.id.pb);
        tvTitle.setText("V" + appVersionBean.getVersion());
        mdMsg.setText(appVersionBean.getDescription());
        mdMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // First click hides the button, shows progress and starts the download. updateProgress
        // replaces this listener once the download reaches 100.
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvInstall.setVisibility(View.GONE);
                ll_progress.setVisibility(View.VISIBLE);
                if (listerner != null) {
                    listerner.startDownload();
                }
            }
        });
        // The close icon is wired only for optional updates; for forced ones it keeps the layout's
        // own visibility.
        if (!isForceUpdate) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        setCanceledOnTouchOutside(!isForceUpdate);
        setCancelable(!isForceUpdate);
        if (isForceUpdate) {
            // Consumes back presses so a forced dialog cannot be left; other keys pass through.
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });
        }
    }

    /**
     * Expects 0 to 100. At exactly 100 it calls hideProgressUi, which sets the retry text, and
     * then overwrites that with the install text, so this order must stay. A stream of values that
     * skips 100 leaves the progress view showing.
     */
    public void updateProgress(int progress) {
        tv_progress.setText(progress + "%");
        pb.setProgress(progress);
        if (progress == 100) {
            hideProgressUi();
            tvInstall.setText("安装");
            tvInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.install();
                    }
                }
            });
        }
    }

    /**
     * Null until setListerner is called; clicks before then do nothing.
     */
    VersionListerner listerner;

    public void setListerner(VersionListerner listerner) {
        this.listerner = listerner;
    }

    public interface VersionListerner {
        void startDownload();

        void install();
    }

    public void showProgressUi() {
        tvInstall.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Used both on error and on completion; it sets the retry label, which updateProgress
     * overrides at 100.
     */
    public void hideProgressUi() {
        tvInstall.setText("重新下载");
        tvInstall.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
    }
}
