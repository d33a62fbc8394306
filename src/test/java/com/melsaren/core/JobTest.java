package com.melsaren.core;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.MyFragment;
import com.melsaren.core.comc.launch.LauncherActivity;
import com.melsaren.core.comc.user.iFuture.BindListActivity;
import com.melsaren.core.comc.user.iFuture.BindUpdataActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.view.PasswordView;
import com.google.gson.Gson;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ComcServer;
import server.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app (MyApplication from the manifest) runs under Robolectric against
 * the server stand-in, started fresh for each test on the port of the app's base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ComcServer server;
    /** The MainActivity of fromMine. */
    protected MainActivity main;
    /** The activities created and not yet destroyed, the latest last. */
    private final List<Activity> alive = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ComcServer.start(ComcServer.DEFAULT_PORT);
        // Every run passes the launcher, which keeps the server's config (CommonContrl.getSystemConfig).
        DefalutSp.saveSystemConfig(new Gson().fromJson(server.store().data("config"), SystemConfigBean.class));
    }

    /** The app's process runs in the foreground, as on a device (Robolectric lists no process). */
    @Before
    public void foregroundProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { alive.add(activity); }
            @Override public void onActivityDestroyed(Activity activity) { alive.remove(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }

    /**
     * Idles first: ButterKnife re-enables clicks (for every view, app-wide) by a post to the main looper. Then the app
     * ends as its process would: its screens are destroyed (their timers with them), and the next test's screens alone
     * hear events and payments.
     */
    @After
    public void stopServer() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = alive.size() - 1; i >= 0; i--) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(alive.get(i));
        }
        server.stop();
        for (Field instance : new Field[]{EventBus.class.getDeclaredField("defaultInstance"), PayListenerUtils.class.getDeclaredField("instance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's start: LauncherActivity once its 1.5 s splash is over. */
    public static ActivityController<LauncherActivity> launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return controller;
    }

    /** Waits until the activity has started another one, and starts that one as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A registered user, logged in on the phone as LoginFragment leaves it. */
    protected User loggedIn(String phone) {
        User user = server.store().addUser(phone, "123456");
        DefalutSp.putToken(server.store().login(user));
        DefalutSp.putIsLogin(true);
        cacheUser(user);
        return user;
    }

    /** Keeps the user on the phone as the app keeps the user it has read. */
    protected void cacheUser(User user) {
        DefalutSp.saveUserBean(new Gson().fromJson(user.toJson(server.store()), UserBean.class));
    }

    /** An address of the logged-in user, added through the app's own call. */
    protected static AddressBean addAddress() {
        Map<String, Object> address = new HashMap<>();
        address.put("name", "张三");
        address.put("phone", "13900001111");
        address.put("area", "北京市北京市东城区");
        address.put("detail", "东城1号");
        return RetrofitClient.createApi(ComcApi.class).addAddress(JsonPostUtil.getNormalBody(address)).blockingFirst().data;
    }

    /** Puts a picture file in the app's pictures folder and picks it in the picker the screen has just opened. */
    public static File pickPicture(Activity screen, String name) throws IOException {
        Application app = screen.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Files.copy(Paths.get("src/main/res/drawable/head_img1_defauit.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        AdapterView<?> grid = (AdapterView<?>) content.getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (picture.equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        // A multiple pick ends with its 确定 button.
        if (!picker.isFinishing()) content.getChildAt(1).performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picture;
    }

    /** Links the user's account of an ecology app from its row in the ecology list, with the SMS code the app sends. */
    protected void link(BindListActivity list, int row, String mobile, String password, String app) {
        RecyclerView apps = list.findViewById(R.id.base_list);
        waitFor(() -> apps.getAdapter().getItemCount() == 4);
        row(apps, row).performClick();
        BindUpdataActivity bind = next(list, BindUpdataActivity.class);
        ((EditText) bind.findViewById(R.id.ifu_name_et)).setText(mobile);
        bind.findViewById(R.id.code_tx).performClick();
        waitFor(() -> "验证码已经发送到您的手机".equals(toast()));
        ((EditText) bind.findViewById(R.id.ifu_passward_et)).setText(password);
        ((EditText) bind.findViewById(R.id.ifu_code_et)).setText(server.store().lastCode(mobile, app));
        bind.findViewById(R.id.ifu_btn).performClick();
        waitFor(bind::isFinishing);
    }

    /** Gives the user a pay password, on the server and in the cached user, as setting one leaves them. */
    protected void payPassword(User user, String password) {
        user.payPassword = password;
        cacheUser(user);
    }

    /** Types the digits into the pay-password sheet that shows last. */
    public static void typePayPassword(String digits) {
        type(ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view), digits);
    }

    /** Types the digits into a PasswordView (pay passwords, SMS codes), key by key. */
    public static void type(PasswordView password, String digits) {
        for (char digit : digits.toCharArray()) {
            int key = KeyEvent.KEYCODE_0 + digit - '0';
            password.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** The row view at the adapter position, after laying the list out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The Taobao items that a list shows, by item id. */
    public static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (TaobaoItemGood item : ((BaseQuickAdapter<TaobaoItemGood, ?>) list.getAdapter()).getData()) {
            ids.add(item.getNum_iid());
        }
        return ids;
    }

    /** The row at the position, scrolled to and laid out as the list lays it. */
    public static View itemView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at the position once the screen's list has it. */
    public static View rowOf(Activity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        return row(recycler, position);
    }

    /** Clicks, then runs the main looper: ButterKnife takes one click a turn, and re-arms by a post. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Clicks after the main looper has run (ButterKnife takes one click a turn). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the view that shows the text, or its first clickable parent. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        tap(view);
    }

    /** The view under root that shows the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A second on: NoDoubleClickListener's clock is the wall clock. */
    public static void pause() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the dialog that shows last. */
    public static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
    }

    /** MainActivity on its Mine tab (MyFragment): clicks the view of that tab and gives the screen it opens. */
    protected <T extends Activity> T fromMine(int viewId, Class<T> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(5).performClick();
        fragment(main, MyFragment.class).getView().findViewById(viewId).performClick();
        return next(main, type);
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
