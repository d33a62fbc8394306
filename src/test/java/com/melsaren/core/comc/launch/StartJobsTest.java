/*
 * Startup tests: the splash, the guide on a first run, the cached boot ads on later runs, and that
 * leaving the splash or the ads stops any further screen from starting. Each screen reached goes
 * through screen(), which prints its class name, so a run lists the screens in the order they
 * appear. The looper clock is moved by hand to pass the splash and ad delays.
 */
package com.melsaren.core.comc.launch;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;
import com.melsaren.core.common.tool.DefalutSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, and the start command of the README: prints the screens the app goes through. */
public class StartJobsTest extends JobTest {

    private static <T> T screen(T activity) {
        // Prints the simple class name and returns the argument unchanged, so calls can wrap any
        // activity or fragment.
        System.out.println("[app] " + activity.getClass().getSimpleName());
        return activity;
    }

    @Test
    public void firstRunShowsTheGuideThenLogIn() {
        LauncherActivity launcher = screen(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertNull("the splash shows first", shadowOf(launcher).peekNextStartedActivity());
        // The guide starts only after 1.5 s on the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        GuideActivity guide = screen(next(launcher, GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View go = guide.findViewById(R.id.tv_next);
        assertEquals(4, pager.getAdapter().getCount());
        // The go button stays hidden until the last of the four guide pages.
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        screen(next(guide, LoginWithRegisterActivity.class));
        // Finishing the guide clears the guide flag, so later starts skip it.
        assertFalse(DefalutSp.getNeedGuide());
    }

    @Test
    public void laterRunShowsTheCachedBootAdsThenMovesOn() {
        DefalutSp.saveNeedGuide(false);
        // The first start has no cached ads, so it goes straight to login and fetches the boot ads
        // into the launchBoot preference.
        LauncherActivity first = screen(launch().get());
        screen(next(first, LoginWithRegisterActivity.class));
        // The second start can show ads only after this cache holds them.
        waitFor(() -> DefalutSp.getString("launchBoot").contains("boot2.png"));

        ActivityController<LauncherActivity> controller = launch();
        LauncherActivity launcher = screen(controller.get());
        ADFragment ad = (ADFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.fl_contain);
        screen(ad);
        // The banner's first child is the pager of ad pages.
        ViewPager pages = (ViewPager) ((ViewGroup) ad.getView().findViewById(R.id.launcher_guide_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertNull("an ad without a link opens nothing", shadowOf(launcher).peekNextStartedActivity());
        TextView skip = ad.getView().findViewById(R.id.launcher_guide_text);
        // After 4 s the skip text is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().endsWith("跳过"));
        // The second ad carries a link to a product, which opens its detail page.
        pages.getChildAt(1).performClick();
        Intent goods = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), goods.getComponent().getClassName());
        controller.pause();
        // While paused, the 3.1 s that would otherwise move on to login pass without any new
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull("no move on while the ad's product shows", shadowOf(launcher).peekNextStartedActivity());
        controller.resume();
        // On resume the launcher moves on to login and finishes itself.
        screen(next(launcher, LoginWithRegisterActivity.class));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void leavingTheBootAdsEndsThem() {
        DefalutSp.saveNeedGuide(false);
        next(launch().get(), LoginWithRegisterActivity.class);
        waitFor(() -> DefalutSp.getString("launchBoot").contains("boot2.png"));
        ActivityController<LauncherActivity> controller = launch();
        // The ad start is torn down before its timers run out.
        controller.pause().stop().destroy();
        ActivityController<LauncherActivity> splash = Robolectric.buildActivity(LauncherActivity.class).setup();
        splash.pause().stop().destroy();
        // 7 s passes both screens' delays; neither may start anything after being destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        assertNull("leaving the splash ends it", shadowOf(splash.get()).peekNextStartedActivity());
    }
}
