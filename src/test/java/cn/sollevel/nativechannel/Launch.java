/*
 * Starts the app as the launcher would and prints the URL the WebView loaded; the launch activity
 * must be MainActivity or a subclass of it. With -Dcall it finds the bridge's public
 * @JavascriptInterface method with the given name and string count. It calls that method on a
 * thread named JavaBridge, off the main thread as WebView calls are. It then drains the main
 * looper, waits for any new non-daemon threads and drains again. Finally it prints the last
 * javascript: answer and the first activity started.
 */
package cn.sollevel.nativechannel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android's launcher would and prints the URL its WebView loaded;
 * with -Dcall=method,arg,... it calls that bridge method as the page would (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> type = Class.forName(launch.getComponent().getClassName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(type.asSubclass(MainActivity.class), launch)
                .setup().get();
        System.out.println("loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        String call = System.getProperty("call", "");
        if (call.isEmpty())
            return;
        // The -1 keeps trailing empty fields. For example, "cjInit," gives ["cjInit", ""], which
        // calls cjInit with an empty string.
        String[] words = call.split(",", -1);
        Object bridge = shadowOf(activity.webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
        Method method = null;
        // Only strings are passed, so methods are matched by name and parameter count; if several
        // match, the last one found is used.
        for (Method candidate : bridge.getClass().getMethods())
            if (candidate.getName().equals(words[0]) && candidate.getParameterCount() == words.length - 1
                    && candidate.isAnnotationPresent(JavascriptInterface.class))
                method = candidate;
        if (method == null)
            throw new IllegalArgumentException("no bridge method " + words[0] + " with " + (words.length - 1) + " strings");
        System.out.println("called: " + call);
        Method called = method;
        // A snapshot that tells which threads the call starts.
        Set<Thread> before = Set.copyOf(Thread.getAllStackTraces().keySet());
        Thread page = new Thread(() -> {
            try {
                called.invoke(bridge, (Object[]) Arrays.copyOfRange(words, 1, words.length));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, "JavaBridge");
        page.start();
        page.join();
        shadowOf(getMainLooper()).idle();
        // Waits up to 10 seconds for each thread the call started, so that work they post to the
        // main looper is drained by the next idle.
        for (Thread worker : Thread.getAllStackTraces().keySet())
            if (!before.contains(worker) && !worker.isDaemon())
                worker.join(10000);
        shadowOf(getMainLooper()).idle();
        String last = shadowOf(activity.webView).getLastLoadedUrl();
        // Only the latest load is printed, and only if it is a javascript: call; earlier answers
        // are not shown.
        if (last.startsWith("javascript:"))
            System.out.println("answered: " + last);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null)
            System.out.println("started: " + started.toUri(0));
    }
}
