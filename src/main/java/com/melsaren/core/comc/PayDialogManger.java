/*
 * Runs a bottom password-entry dialog and a follow-up prompt dialog for payments. initPayDialog
 * must be called first: it stores the context and creates the input dialog, whose listener passes
 * the entered password to the FinishPwdible callback. showPayDialog opens the input, or the code
 * 1000 prompt when the user has no payment password. initCommonDialog turns a result code into a
 * prompt, or into a toast for other codes. setDestory dismisses the prompt.
 */
package com.melsaren.core.comc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.melsaren.core.comc.user.AuthenActivity;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.myInputDialog.InputPwdView;
import com.melsaren.core.common.view.myInputDialog.MyInputPwdUtil;

public class PayDialogManger {
    private MyInputPwdUtil myInputPwdUtil;
    private CommonDailog commonDailog;
    /**
     * Stored by initPayDialog and used later by showPayDialog, so calling showPayDialog before
     * initPayDialog passes a null context.
     */
    private Context context;


    public void initPayDialog(Context context,FinishPwdible finishPwdible){
        this.context=context;
        myInputPwdUtil = new MyInputPwdUtil(context);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.BottomDialog_Animation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                hidePayDialog();
            }

            @Override
            public void forgetPwd() {

                context.startActivity(new Intent(context, VertifyPhoneActivity.class));
            }

            @Override
            public void finishPwd(String psw) {
                // With a null callback, the entered password is simply dropped.
                if(finishPwdible!=null){
                    finishPwdible.finishPwd(psw);
                }
            }
        });
    }
    /**
     * 1000/1001/1002 弹出对应的提示框，其他 code 直接提示 msg 并关闭密码框
     */
    public void initCommonDialog(Context context, int code, String msg) {
        if (code == 1000 || code == 1001 || code == 1002) {
            // Any prompt still showing is dismissed first, so at most one prompt is on screen at a
            // time.
            if (commonDailog != null && commonDailog.isShowing()) {
                commonDailog.dismiss();
                commonDailog = null;
            }

            commonDailog = new CommonDailog(context);
            commonDailog.setCanceledOnTouchOutside(false);
            commonDailog.show();
            if (code == 1000) {
                commonDailog.setTitle("请设置支付密码");
                commonDailog.setLeft("去设置");
                commonDailog.setRight("退出");
            } else if (code == 1001) {
                // Only the wrong-password prompt can be closed by tapping outside it; the other
                // codes keep the default set just above.
                commonDailog.setCanceledOnTouchOutside(true);
                hidePayDialog();
                commonDailog.setTitle("支付密码错误，请重试");
                commonDailog.setLeft("重新输入");
                commonDailog.setRight("忘记密码");
            } else if (code == 1002) {
                hidePayDialog();
                commonDailog.setTitle("兑换需要实名认证");
                commonDailog.setLeft("去认证");
                commonDailog.setRight("取消");
            }
            commonDailog.setListener(new CommonDailog.CommonListener() {
                @Override
                public void left() {
                    // Both buttons reset the password view first, so a re-shown input starts
                    // empty.
                    myInputPwdUtil.reSetView();
                    if (code == 1000) {
                        //设置支付密码
                        Intent intent = new Intent(context, VertifyPhoneActivity.class);
                        intent.putExtra("isFirst", true);
                        intent.putExtra("scene", "pay-pass");
                        context.startActivity(intent);
                    } else if (code == 1001) {//重新输入
                        myInputPwdUtil.show();
                    } else if (code == 1002) {//去认证
                        context.startActivity(new Intent(context, AuthenActivity.class));
                    }

                }

                @Override
                public void right() {
                    // Only code 1001 gives the right button an action. For 1000 and 1002 it only
                    // resets the input.
                    myInputPwdUtil.reSetView();
                    if (code == 1001) {//忘记密码
                        context.startActivity(new Intent(context, VertifyPhoneActivity.class));
                    }

                }
            });

            // Returning true consumes every key, including back, so the prompt closes only through
            // its buttons, or through an outside tap for code 1001.
            commonDailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
        } else {
            ToastUtils.show(msg);
            hidePayDialog();
        }
    }



    public  void showPayDialog() {
          // If the user has no payment password, the code 1000 prompt appears instead of the input
          // dialog.
          if (!DefalutSp.getUserBean().isPay_pass_status()) {
              initCommonDialog(context, 1000, "");
              return;
          }
          if (myInputPwdUtil != null) {
              myInputPwdUtil.show();
          }
    }

    public void hidePayDialog(){
        if(myInputPwdUtil!=null){
            myInputPwdUtil.hide();
        }
    }
    public MyInputPwdUtil getMyInputPwdUtil() {
        return myInputPwdUtil;
    }

    public CommonDailog getCommonDailog() {
        return commonDailog;
    }
    /**
     * Dismisses only the prompt. The password input dialog is left as it is.
     */
    public void setDestory(){
        if(commonDailog!=null){
            commonDailog.dismiss();
           commonDailog=null;
        }
    }
    public interface FinishPwdible{
        void finishPwd(String psw);
    }

}
