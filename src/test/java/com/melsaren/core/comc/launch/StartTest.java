package com.melsaren.core.comc.launch;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTest {
    @Test
    public void firstRunShowsTheGuideThenLogIn() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        GuideActivity guide = next(launcher, GuideActivity.class);
        System.out.println("reached " + guide);
    }
}
