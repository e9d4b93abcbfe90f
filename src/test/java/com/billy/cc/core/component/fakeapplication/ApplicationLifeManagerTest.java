/*
 * Checks under Robolectric that the shared ApplicationLifeManager singleton forwards each
 * lifecycle dispatch to every registered fake application, and which registrations it keeps. Each
 * Component registers itself when constructed and appends a token per callback, so tests compare
 * the joined call strings of their own components.
 */
package com.billy.cc.core.component.fakeapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLifeManagerTest {

    /**
     * Every test gives its components distinct names, so ones still registered from earlier tests
     * cannot replace them.
     */
    private final ApplicationLifeManager manager = ApplicationLifeManager.getInstance();

    /** Registers itself and records its calls; a null name throws. The manager outlives each test. */
    private class Component implements IFakeApplication {
        final String name;
        String calls = "";

        Component(String name) {
            this.name = name;
            manager.registerFakeApplication(this);
        }

        public String getName() {
            if (name == null) throw new IllegalStateException("no name");
            return name;
        }

        /**
         * A context other than the Robolectric application appends "?", which fails the create
         * test's equality.
         */
        public void onCreate(Context context) { calls += context == RuntimeEnvironment.getApplication() ? "create " : "?"; }

        public void onLogin() { calls += "login "; }

        public void onExitLogin() { calls += "exit "; }

        public void onTerminate() { calls += "terminate "; }
    }

    private void assertBothGet(String call, Runnable dispatch) {
        // Two names, e.g. "login A" and "login B", so both stay registered; one dispatch should
        // give "login login ".
        Component a = new Component(call + "A"), b = new Component(call + "B");
        dispatch.run();
        assertEquals(call + call, a.calls + b.calls);
    }

    @Test
    public void dispatchOnCreate() {
        assertBothGet("create ", () -> manager.dispatchOnCreate(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void dispatchLogin() {
        assertBothGet("login ", manager::dispatchLogin);
    }

    @Test
    public void dispatchExitLogin() {
        assertBothGet("exit ", manager::dispatchExitLogin);
    }

    @Test
    public void dispatchOnTerminal() {
        assertBothGet("terminate ", manager::dispatchOnTerminal);
    }

    @Test
    public void registerLeavesOutNullEmptyAndThrowingNamesAndKeepsTheLastOfOneName() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard error to check that the throwing name's message was printed instead of
        // propagated.
        System.setErr(new PrintStream(printed));
        manager.registerFakeApplication(null);
        Component before = new Component("before"), empty = new Component(""),
                throwing = new Component(null), first = new Component("same"),
                last = new Component("same"), after = new Component("after");
        // Restores the real stream before asserting.
        System.setErr(err);
        assertTrue(printed.toString().contains("no name"));
        manager.dispatchLogin();
        assertEquals("", empty.calls + throwing.calls + first.calls);
        // Of the two "same" registrations, only the last receives the login.
        assertEquals("login login login ", before.calls + last.calls + after.calls);
    }
}
