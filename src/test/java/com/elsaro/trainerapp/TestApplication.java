/*
 * The app's own Application, given Robolectric's per-test hooks. Only the after-test hook acts: it
 * passes AppHarness.settle a "Class.method" label, for example "StartTest.signInOpensTheHome".
 */
package com.elsaro.trainerapp;

import com.elsaro.trainerapp.application.AppApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's own AppApplication, with the one hook Robolectric gives at each test's end
 * (robolectric.properties names it): AppHarness.settle.
 */
public class TestApplication extends AppApplication implements TestLifecycleApplication {

    /**
     * Nothing needs preparing before a test, so both before-hooks are left empty.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppHarness.settle(method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
