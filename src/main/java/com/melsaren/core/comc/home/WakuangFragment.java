/*
 * Runs a mining screen: it loads collectable ore items into WakuangView, shows the wallet's power
 * and ore balances, and lets the user collect items one at a time or all at once, with looping
 * decorative animations. Tapped item ids pile up in ids and go to the server in one batch, either
 * 3 seconds after a tap (recevieKuangshi) or on pull-to-refresh (refreshWukuang); only ids from a
 * batch the server accepts with code 0 leave the queue. One-key collecting (commitOneKey) depends
 * on the day count loaded by getResidueDay, and isOneKey blocks single taps from its start until
 * its "+sum" animation ends or the request fails. A day value of -1 starts a two-step guide: the
 * first guide triggers a one-key collect, and the end of that collect's animation shows the
 * second.
 */
package com.melsaren.core.comc.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.PowerMineralDialog;
import com.melsaren.core.comc.PowerSecretActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.TaskActivity;
import com.melsaren.core.comc.user.wallet.KuangliDetailActivity;
import com.melsaren.core.comc.user.wallet.KuangshiDetailActivity;
import com.melsaren.core.comc.user.wallet.WalletControl;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.BaseResponse2;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.UserWallet;
import com.melsaren.core.common.bean.WukuangBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.FrameAnimation;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.view.CommonDailog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 矿场
 */
public class WakuangFragment extends BaseFragment {

    @BindView(R.id.image_search)
    ImageView image_search;
    @BindView(R.id.img_star)
    ImageView img_star;
    @BindView(R.id.wakuang_view)
    WakuangView wakuangView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_shouqu)
    TextView tvShouqu;
    @BindView(R.id.tv_shouqu_status)
    TextView tv_shouqu_status;
    @BindView(R.id.tv_kuangli)
    TextView tvKuangli;
    AnimationDrawable animationDrawable;
    /**
     * Queue of tapped item ids not yet accepted by the server; filled by the item listener,
     * drained by recevieKuangshi, refreshWukuang and commitOneKey.
     */
    List<Integer> ids = new ArrayList();
    @BindView(R.id.tv_kuangshi)
    TextView tvKuangshi;

    @BindView(R.id.tv_kuangli_rank)
    TextView tvKuangliRank;
    @BindView(R.id.view_block)
    View viewBlock;
    @BindView(R.id.img_shouqu)
    ImageView imgShouqu;
    @BindView(R.id.img_meteor)
    ImageView img_meteor;
    /**
     * Tap sound for single collects; it is null if MediaPlayer.create fails or after onDestroy
     * releases it, and playMp3 then does nothing.
     */
    MediaPlayer mPlayer;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Counts meteor launches; its value modulo 3 picks the horizontal offset in meteorAnimaton.
     */
    private int tempIndex;
    /**
     * Main-thread handler for the delayed batch sends and the delayed one-key follow-up.
     */
    Handler mHander = new Handler();
    private boolean flag = true;
    UserWallet userWallet;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.miji)
    TextView miji;
    PowerMineralDialog dialog;
    /**
     * Subscription of the meteor ticker, kept so onDestroy can stop it.
     */
    Disposable mDisposable = null;
    /**
     * Remaining one-key days from getResidueDay; 0 sends the user to the purchase page, -1 starts
     * the guide.
     */
    private int day;
    /**
     * True while a one-key collect is in progress.
     */
    private boolean isOneKey;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wakuang;
    }

    @Override
    public void initUi() {
        // When AppbarUtils reports a usable status bar, the spacer view is hidden.
        if (AppbarUtils.setUseSatusbar()) {
            viewBlock.setVisibility(View.GONE);
        }
        wakuangView.setOnItemClickListener(new WakuangView.OnItemClickListener() {
            @Override
            public void itemClick(WukuangBean value) {
                // During a one-key collect the item clicks made by commitOneKey land here and
                // return at once, so they neither play the tap sound nor queue ids.
                if (isOneKey) {
                    return;
                }
                playMp3();
                // The balance update needs userWallet already loaded by getWallet; until then only
                // the id is queued. The new ore balance is shown at once, before the server has
                // confirmed the collect.
                double sum = Double.valueOf(value.getNum8());
                // With no wallet loaded yet the old balance counts as 0, but the label is updated
                // only for "CT" items with a loaded wallet.
                double old = userWallet == null ? 0 : Double.valueOf(userWallet.getOre().getAmount());
                sum = DoubleUtil.sum(sum, old);
                if (userWallet != null && "CT".equals(value.getSymbol())) {
                    userWallet.getOre().setAmount(sum + "");
                    tvKuangshi.setText("EOC " + sum);
                }
                // Each tap schedules its own delayed send; the first run to fire sends every id
                // queued so far, and a run that finds the queue empty returns at once.
                ids.add(value.getId());

                mHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recevieKuangshi();
                    }
                }, 3000);
                // After the last item is taken, the list and wallet reload so new items can
                // appear.
                if (wakuangView.getmViews().size() == 0) {
                    refreshWukuang();
                }
                // Items carrying an ad open an ad dialog on top of the collect.
                if (value.getAd() != null) {
                    WaKuangAdDialog dialog = new WaKuangAdDialog(getActivity(), value);
                    dialog.show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshWukuang();
            }
        });
        img_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void playMp3() {
        if (mPlayer == null) {
            return;
        }
        // A stopped MediaPlayer must be prepared again before start, so a tap during playback
        // restarts the sound from its beginning instead of being ignored.
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
            try {
                mPlayer.prepare();
                mPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mPlayer.start();
        }
    }


    private void refreshWukuang() {
        // The pull indicator closes at once; it does not wait for the requests below.
        refreshLayout.finishRefresh();
        if (EmptyUtils.isNotEmpty(ids)) {
            // A snapshot is sent, so ids tapped while the request is in flight stay queued after
            // the accepted ones are removed.
            final List<Integer> sent = new ArrayList<>(ids);
            RetrofitClient.createApi(ComcApi.class).receviceKuangshi(sent)
                    .compose(RxHelper.rxIo())
                    .subscribe(new Observer<BaseResponse2>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse2 baseResponse2) {
                            // The sent ids are removed only on code 0, so a rejected batch stays
                            // queued for the next send. The list and wallet reload whatever the
                            // code.
                            if (baseResponse2.code == 0) {
                                ids.removeAll(sent);
                            }
                            getWakuangList();
                            getWallet();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // With nothing queued, the refresh only reloads the list and wallet.
            getWakuangList();
            getWallet();
        }
    }

    private void getWallet() {
        // The wallet is cached in userWallet, which the item listener and the balance label click
        // handlers read.
        WalletControl.getWallet(rxManager, new WalletControl.WalletListener() {
            @Override
            public void result(UserWallet data) {
                userWallet = data;
                tvKuangli.setText("矿力 " + ConvertUtils.subToTwo(data.getPower().getAmount()));
                tvKuangshi.setText("EOC " + ConvertUtils.removeZero(data.getOre().getAmount()));
            }
        });
    }

    @Override
    public boolean needLazyload() {
        return false;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
    }

    @Override
    public void initData() {
        // MediaPlayer.create returns an already prepared player, so playMp3 can call start
        // directly the first time.
        mPlayer = MediaPlayer.create(mActivity, R.raw.wakuang_music);
        FrameAnimation frameAnimation = new FrameAnimation(image_search, getRes(), 20, true);

        // Star twinkle: alpha goes 0 to 1 and back to 0 every 3000 ms, repeating for as long as
        // the view lives.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img_star, "alpha", 0f, 1f, 0f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(3000);
        objectAnimator.start();
        // Initial load order: item list, wallet, meteor ticker, then the one-key day count.
        getWakuangList();
        getWallet();
        meteorAnimaton();
        getResidueDay();
        tvKuangli.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both balance labels ignore taps until getWallet has filled userWallet.
                if (userWallet == null) {
                    return;
                }
                KuangliDetailActivity.toKuangliDetailActivity(mActivity, userWallet.getPower().getAmount(), "");
            }
        });
        tvKuangshi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (userWallet == null) {
                    return;
                }
                KuangshiDetailActivity.toKuangshiDetailActivity(mActivity, userWallet.getOre().getAmount(), userWallet.getOre().getWaited_total());
            }
        });
        imgShouqu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no days left, a tap goes to the purchase page instead of collecting.
                if (day == 0) {
                    CollectionActivity.toCollectionActivity(mActivity, "0");
                    return;
                }
                if (EmptyUtils.isEmpty(wakuangView.getmViews())) {
                    showError("没有可收取的矿石");
                    return;
                }
                // This flag is reset when the +sum animation in showOneKeyAnim ends or the request
                // fails.
                isOneKey = true;
                commitOneKey();
            }
        });
        imgShouqu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener above.
                CollectionActivity.toCollectionActivity(mActivity, day + "");
                return true;
            }
        });
    }

    /**
     * Asks the server to collect everything at once; the returned map's "sum" entry is the amount
     * shown in the "+sum" animation.
     */
    private void commitOneKey() {
        RetrofitClient.createApi(ComcApi.class).oresAll()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {

                    @Override
                    protected void onSuccess(final Map<String, String> data) {
                        // The server has collected everything, so any ids still queued from single
                        // taps are dropped rather than sent again.
                        ids.clear();
                        // A second player plays the one-key sound and releases itself when done;
                        // the screen's own tap player is left alone.
                        MediaPlayer mPlay = MediaPlayer.create(mActivity, R.raw.onekey_shouqu);
                        if (mPlay != null) {
                            mPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            mPlay.start();
                        }
                        List<View> views = wakuangView.getmViews();
                        // The items are clicked from last to first, which keeps the remaining
                        // indexes valid if a click takes its view out of the list.
                        for (int i = views.size() - 1; i >= 0; i--) {
                            views.get(i).performClick();
                        }
                        // After 800 ms the wallet reloads and the "+sum" animation starts; a day
                        // of -1 is fetched again to learn the count that now applies.
                        mHander.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getWallet();
                                showOneKeyAnim(data.get("sum"));
                                if (day == -1) {
                                    getResidueDay();
                                }
                            }
                        }, 800);

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // A failed request unblocks single taps right away, since no animation
                        // will run to do it.
                        isOneKey = false;
                        // Code 1003 sets day to 0, so the label reads "剩余0天" and the next tap on
                        // the button goes straight to the purchase page; the dialog offers that
                        // page now.
                        if (code == 1003) {
                            day = 0;
                            tvShouqu.setText("剩余" + day + "天");
                            final CommonDailog dailog = new CommonDailog(mActivity);
                            dailog.show();
                            dailog.setTitle("一键收取服务到期了,是否购买?");
                            dailog.setLeft("取消");
                            dailog.setRight("购买");
                            dailog.setListener(new CommonDailog.CommonListener() {
                                @Override
                                public void left() {

                                }

                                @Override
                                public void right() {
                                    CollectionActivity.toCollectionActivity(mActivity, "0");
                                }
                            });
                        }
                    }

                });
    }


    /**
     * 一键收取动画
     */
    public void showOneKeyAnim(String num) {
        // The label fades in while sliding from 50 px below to its place in 300 ms, waits 1500 ms,
        // then fades out while rising 50 px in another 300 ms, about 2.1 s in all.
        tv_shouqu_status.setText("+" + ConvertUtils.removeZero(num));
        tv_shouqu_status.setVisibility(View.VISIBLE);
        tv_shouqu_status.setAlpha(0);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(tv_shouqu_status, "alpha", 0f, 1f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tv_shouqu_status, "translationY", 50f, 0f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(alpha1).with(objectAnimator2);
        animatorSet.start();

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tv_shouqu_status, "translationY", 0f, -50f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(tv_shouqu_status, "alpha", 1f, 0f);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(300);
        // The delay counts from when the first set ends, because the listener at the bottom starts
        // this set only then.
        animatorSet2.setStartDelay(1500);
        animatorSet2.play(alpha2).with(objectAnimator1);
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv_shouqu_status.setVisibility(View.GONE);
                // showTip2 is set only by the first guide's click, so the second guide follows
                // only a guided one-key collect.
                if (showTip2) {
                    showGuide2();
                }
                // Clearing isOneKey here, at the very end, keeps single taps blocked for the whole
                // animation.
                isOneKey = false;
                wakuangView.showDefaultView();
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet2.start();
            }
        });

    }


    /**
     * A tick every 2000 ms launches one meteor on the main thread; ticks are skipped while the
     * activity is finishing or the app is in the background, and skipped ticks do not advance
     * tempIndex.
     */
    public void meteorAnimaton() {
        Observable.interval(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        if (UIUtils.isBackground(mActivity)) {
                            return;
                        }
                        int rx = 0;
                        // Offsets repeat in a cycle of three: tempIndex 0 gives -50 dp, 1 gives
                        // +50 dp, 2 gives 0 dp, then 3 gives -50 dp again.
                        if (tempIndex % 3 == 1) {
                            rx = DensityUtil.dp2px(50);
                        } else if (tempIndex % 3 == 0) {
                            rx = -DensityUtil.dp2px(50);
                        }
                        ComcAnimationUtils.meteorAnim(img_meteor, rx);
                        tempIndex++;
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getWakuangList() {
        // The server is asked to sync first. The item list is fetched only if that sync returns
        // code 0; otherwise its message is shown, and a failed sync shows the default view.
        RetrofitClient.createApi(ComcApi.class).synWukuang()
                .compose(RxHelper.<BaseResponse2>rxIo())
                .subscribe(new Consumer<BaseResponse2>() {
                    @Override
                    public void accept(BaseResponse2 baseResponse2) throws Exception {
                        if (baseResponse2.code == 0) {
                            RetrofitClient.createApi(ComcApi.class).getWukuang()
                                    .compose(RxHelper.<List<WukuangBean>>handleResult())
                                    .subscribe(new BaseObserver<List<WukuangBean>>(rxManager) {
                                        @Override
                                        protected void onSuccess(List<WukuangBean> data) {
                                            // An empty result shows the default view instead of an
                                            // empty list.
                                            if (EmptyUtils.isNotEmpty(data)) {
                                                wakuangView.hideDefaultView();
                                                wakuangView.setList(data);
                                            } else {
                                                wakuangView.showDefaultView();
                                            }

                                        }

                                        @Override
                                        protected void onFailure(String message, int code) {
                                            super.onFailure(message, code);
                                            wakuangView.showDefaultView();
                                        }
                                    });
                        } else {
                            showError(baseResponse2.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        wakuangView.showDefaultView();
                    }
                });
    }

    /**
     * Sends the queued ids without reloading the list or wallet; errors are ignored and leave
     * every id queued.
     */
    public synchronized void recevieKuangshi() {
        if (EmptyUtils.isEmpty(ids)) {
            return;
        }
        final List<Integer> sent = new ArrayList<>(ids);
        RetrofitClient.createApi(ComcApi.class).receviceKuangshi(sent)
                .compose(RxHelper.rxIo())
                .subscribe(new Observer<BaseResponse2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse2 baseResponse2) {
                        if (baseResponse2.code == 0) {
                            ids.removeAll(sent);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private int[] getRes() {
        // Reads the frame resource ids from the wakuang array resource for the search icon
        // animation; an entry that is not a resource becomes -1.
        TypedArray ta = getResources().obtainTypedArray(R.array.wakuang);
        int n = ta.length();
        int[] resId = new int[n];
        for (int i = 0; i < n; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        // The TypedArray must be recycled after use; the ids were already copied into the plain
        // array.
        ta.recycle();
        return resId;
    }


    /**
     * ButterKnife routes clicks on these three views here; the rank dialog is kept in the dialog
     * field.
     */
    @OnClick({R.id.tv_kuangli_rank, R.id.tv_task, R.id.miji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kuangli_rank:
                dialog = new PowerMineralDialog(mActivity);
                dialog.show();
                break;
            case R.id.tv_task:
                startActivity(new Intent(mActivity, TaskActivity.class));
                break;
            case R.id.miji:
                startActivity(new Intent(mActivity, PowerSecretActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        // Disposing stops the meteor ticker, which would otherwise keep firing after the fragment
        // is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mPlayer != null) {
            // Nulling the player makes any later playMp3 call return early instead of using a
            // released player.
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Days bought on the purchase page (PayCollectionSuccess) count here at once.
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.PayCollectionSuccess) {
            // Reloading the day count updates the label and the one-key gate in the button click
            // handler.
            getResidueDay();
        }
    }

    public void resumeRefresh() {
    }

    public void getResidueDay() {
        RetrofitClient.createApi(ComcApi.class).getCollectionDays()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Integer>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Integer> data) {
                        if (data == null) {
                            return;
                        }
                        // A value of -1 starts the guide and leaves the label unchanged; any other
                        // value is shown, e.g. 5 gives "剩余5天".
                        day = data.get("day");
                        if(day==-1) {
                            showTip= true;
                            showGuide();
                        }else {
                            tvShouqu.setText("剩余" + day + "天");
                        }
                    }
                });
    }

    /**
     * Controller of the guide shown last, so either guide's click handler or resetGuide can remove
     * it.
     */
    Controller controller;
    /**
     * Set while the first guide is up, cleared when it is tapped.
     */
    public boolean showTip;
    /**
     * Set by tapping the first guide and read when the one-key animation ends to show the second
     * guide.
     */
    public boolean showTip2;
    /**
     * The first guide highlights the one-key button and cannot be dismissed by tapping elsewhere;
     * tapping the highlight removes it and clicks the button, which with day -1 goes on to a
     * one-key collect if items exist.
     */
    private void showGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.view_guide_simple,
                        Gravity.LEFT, 30))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (controller != null) {
                            controller.remove();
                        }
                        showTip = false;
                        showTip2 = true;
                        imgShouqu.performClick();
                    }
                }).build();
        controller = NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(imgShouqu, HighLight.Shape.ROUND_RECTANGLE,
                                DensityUtil.dp2px(10), 0, options).setEverywhereCancelable(false)).alwaysShow(true).build();
        controller.show();
    }

    /**
     * The second guide highlights the same button after the guided collect; it can be dismissed
     * anywhere, and onRemoved clears both flags however it is closed.
     */
    private void showGuide2() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.view_guide_simple2,
                        Gravity.LEFT, 30))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (controller != null) {
                            controller.remove();
                        }
                        showTip = false;
                        showTip2 = false;
                    }
                }).build();
        controller = NewbieGuide.with(getActivity())
                .setLabel("guide2")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(imgShouqu, HighLight.Shape.ROUND_RECTANGLE,
                                DensityUtil.dp2px(10), 0, options).setEverywhereCancelable(true))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showTip = false;
                        showTip2 = false;
                    }
                }).alwaysShow(true)
                .build();
        controller.show();
    }

    /**
     * Removes whichever guide controller was built last, if any.
     */
    public void resetGuide() {
        if (controller != null) {
            controller.remove();
        }
    }
}
