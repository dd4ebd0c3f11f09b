/*
 * Runs an interactive Android session on the JVM. main starts a platform server with start(0)
 * unless sdk.base.url is already set, then runs Session as a JUnit test under Robolectric and
 * exits with 0 or 1 according to the result. Session keeps its own stack of activity controllers
 * in place of the system back stack. launch pushes onto it or, for singleTask, unwinds it;
 * hostStep starts every activity the app asked for, destroys finished ones and grants permission
 * requests; settle pumps the main looper against the wall clock and calls hostStep along the way.
 * Lines from stdin are read on a separate thread and reach the session through a queue, so the
 * looper keeps moving while no input arrives.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.telrotia.adcallbacks.AppActivity;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.model.HsSdkConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.PlatformServer;
import java.util.function.BiConsumer;

/**
 * The host's part of a run: Robolectric plays Android. Starts the platform server stand-in, points
 * {@code sdk.base.url} at it, boots the app from its manifest, launches the launcher activity and
 * every activity the app then starts, and reads commands on stdin (see README).
 */
public class HostConsole {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Only when no URL is given is a server started here and the fail hook placed in the
        // system properties.
        if (System.getProperty("sdk.base.url") == null) {
            System.setProperty("sdk.base.url", PlatformServer.start(0));
            // The session runs in Robolectric's class loader, with its own copy of the server class:
            // "fail" reaches the running server through this hook.
            System.getProperties().put("console.failNext", (BiConsumer<String, String>) PlatformServer::failNext);
        }
        System.out.println("server: " + System.getProperty("sdk.base.url"));
        // JUnitCore runs Session as a test so that RobolectricTestRunner can set up the Android
        // environment around it. The process exit code follows the result.
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println("console failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One session of the app, from the launcher to {@code quit} or the end of stdin. */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        /**
         * Activities from bottom to top. The last entry is what top() returns and what the
         * commands act on.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * Requests already granted. getLastRequestedPermission keeps reporting the same request,
         * and this list stops it being answered again.
         */
        private final List<Object> answeredRequests = new ArrayList<>();
        /**
         * Number of toasts already printed, compared with ShadowToast's running total so each new
         * latest toast is printed once.
         */
        private int toasts;
        private Application app;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // When the package manager gives no launch intent, one is built for the activity found
            // by launcherName.
            if (launcher == null) {
                launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(new ComponentName(app, launcherName()));
            }
            launch(launcher);
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                    // Each stdin line is queued for the looper thread. At end of input or on a
                    // read error, quit is queued so the main loop ends.
                    for (String l; (l = in.readLine()) != null; ) lines.add(l);
                } catch (IOException ignored) {
                }
                lines.add("quit");
            }, "console-stdin");
            // A daemon thread, so a reader blocked on stdin cannot keep the JVM alive.
            reader.setDaemon(true);
            // String.valueOf turns a missing main_activity entry into "null", which matches no
            // class name, so the wait below then runs its full count.
            String main = String.valueOf(app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("main_activity"));
            // Up to 100 rounds of settle(100), at least 10 s in all, waiting for the main_activity
            // class to reach the top of the stack.
            for (int i = 0; i < 100 && (stack.isEmpty() || !top().get().getClass().getName().equals(main)); i++) {
                settle(100);
            }
            settle(1000);
            System.out.println("ready: type a JS call (e.g. showBannerAd onBanner), pause, resume, back,"
                    + " start <Activity>, channel <1|2>, example <name>, fail <path> <message>, quit");
            // The reader starts only now, so lines typed during startup wait in stdin until the
            // app is ready.
            reader.start();
            // The app keeps running between commands: the looper moves with the clock while stdin is read.
            while (true) {
                // poll does not block. With no line waiting, the looper gets another 100 ms and
                // the queue is checked again.
                String line = lines.poll();
                if (line == null) {
                    settle(100);
                    continue;
                }
                String[] words = line.trim().split("\\s+");
                // A blank line splits into a single empty word and is skipped.
                if (words[0].isEmpty()) continue;
                if (words[0].equals("quit")) break;
                System.out.println("> " + line.trim());
                try {
                    command(words);
                } catch (Throwable t) {
                    // Methods called by reflection in jsCall wrap the app's exception in
                    // InvocationTargetException, so its cause is printed instead.
                    Throwable cause = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
                    System.out.println("error: " + cause);
                }
                // Every command is followed by at least a second of looper time, so its effects
                // are printed before the next command runs.
                settle(1000);
            }
            // On quit, the remaining activities are paused, stopped and destroyed from the top
            // down.
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                c.pause().stop().destroy();
            }
        }

        private void command(String[] w) throws Exception {
            // The words after the command become its arguments. A missing one throws when indexed,
            // and the loop prints that as an error.
            String[] args = Arrays.copyOfRange(w, 1, w.length);
            switch (w[0]) {
                case "pause":
                    top().pause().stop();
                    break;
                case "resume":
                    // The task list is updated before the lifecycle calls, so any ActivityManager
                    // query during restart or resume already reports this activity on top.
                    showTask(top().get().getComponentName());
                    top().restart().start().resume();
                    break;
                case "back":
                    top().get().onBackPressed();
                    break;
                case "start":
                    launch(new Intent().setComponent(new ComponentName(app, activityNamed(args[0]))));
                    break;
                case "channel": {
                    // adCallbackConfig is read with get(null), as a static field, and passed to a
                    // fresh SDK init with the channel number given.
                    Field config = AppActivity.class.getDeclaredField("adCallbackConfig");
                    config.setAccessible(true);
                    SDKPlatform.getInstance().init(appActivity(), (HsSdkConfig) config.get(null), Integer.parseInt(args[0]));
                    System.out.println("channel: " + args[0]);
                    break;
                }
                case "example":
                    Examples.run(args);
                    break;
                case "fail": {
                    // The server stand-in answers the next request to that path with an error.
                    @SuppressWarnings("unchecked")
                    BiConsumer<String, String> failNext = (BiConsumer<String, String>) System.getProperties().get("console.failNext");
                    // The words after the path are joined back into the message with single
                    // spaces.
                    failNext.accept(args[0], String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
                    System.out.println("server: the next " + args[0] + " fails");
                    break;
                }
                default:
                    // Any other first word is taken as the name of a JS bridge method.
                    jsCall(w[0], args);
            }
        }

        /** Calls AppActivity's static JS bridge method of that name with the given arguments. */
        private void jsCall(String name, String[] args) throws Exception {
            for (int i = 0; i < args.length; i++) {
                // Splitting on whitespace can never produce an empty word, so a literal "" is the
                // only way to pass an empty string.
                if (args[i].equals("\"\"")) args[i] = ""; // "" stands for an empty argument
            }
            for (Method m : AppActivity.class.getDeclaredMethods()) {
                // The first static method with a matching name and argument count is called. Every
                // argument is passed as a String.
                if (m.getName().equals(name) && m.getParameterCount() == args.length
                        && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                    m.setAccessible(true);
                    Object out = m.invoke(null, (Object[]) args);
                    // Void methods print nothing; any other method prints its result, null
                    // included.
                    if (m.getReturnType() != void.class) System.out.println("return: " + out);
                    return;
                }
            }
            System.out.println("unknown command: " + name + " with " + args.length + " argument(s)");
        }

        private Activity appActivity() {
            // Searched from the bottom of the stack, so the lowest AppActivity is returned.
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get() instanceof AppActivity) return c.get();
            }
            throw new IllegalStateException("AppActivity is not running");
        }

        private ActivityController<? extends Activity> top() {
            return stack.get(stack.size() - 1);
        }

        /**
         * Runs the main looper in step with the clock for a while, doing the host's part on the way,
         * and on while a task is due within a few seconds (a splash on screen), up to 15 s.
         */
        private void settle(long millis) throws InterruptedException {
            long start = System.currentTimeMillis();
            // && binds tighter than ||, so the loop runs for at least millis. After that it
            // continues only while a task is queued (a zero time means none), that task is due
            // less than 3.5 s ahead of the looper clock, and less than 15 s have passed since the
            // start. For example, a splash that posts its next step 3 s ahead keeps settle(100)
            // running until that step has run.
            while (System.currentTimeMillis() < start + millis || System.currentTimeMillis() < start + 15000
                    && !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()
                    && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 3500) {
                // Moves the looper clock 50 ms and runs whatever falls due, then sleeps 50 ms of
                // real time, so the looper clock roughly keeps pace with the wall clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                hostStep();
                Thread.sleep(50);
            }
        }

        private void hostStep() {
            Intent next;
            // Every pending intent is drained, but only those with an explicit component are
            // launched.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // A permission request goes to the system's dialog, answered below as the host.
                if (next.getComponent() != null) launch(next);
            }
            // Walks from the top down, so removing index i leaves the lower indexes valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    // Read before the removal, because stack.size() shrinks afterwards.
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    c.pause().stop().destroy();
                    System.out.println("finished: " + c.get().getClass().getSimpleName());
                    // Only when the finished activity was on top is the one beneath brought back,
                    // restarted and resumed as after a back press.
                    if (wasTop && !stack.isEmpty()) {
                        showTask(top().get().getComponentName());
                        top().restart().start().resume();
                    }
                }
            }
            if (!stack.isEmpty()) {
                Activity a = top().get();
                ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
                if (request != null && !answeredRequests.contains(request)) {
                    answeredRequests.add(request);
                    String[] perms = request.requestedPermissions;
                    // Grants every requested permission, then reports back to the activity with an
                    // all-granted result array of the same length.
                    shadowOf(app).grantPermissions(perms);
                    int[] results = new int[perms.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    System.out.println("permissions granted: " + String.join(", ", perms));
                    a.onRequestPermissionsResult(request.requestCode, perms, results);
                }
            }
            // When the total has grown, only the latest toast's text is printed and the new total
            // recorded.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }

        /** Starts the intent's activity as Android would, honouring singleTask and activity aliases. */
        private void launch(Intent intent) {
            try {
                ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
                // For an activity alias, targetActivity names the real class, and that class is
                // the one built.
                String name = info.targetActivity != null ? info.targetActivity : info.name;
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                System.out.println("started: " + cls.getSimpleName());
                // The task list is set before the activity is built, so during its setup it is
                // already reported on top.
                showTask(new ComponentName(app, name));
                // singleTask: if an instance is already in the stack, every activity above it is
                // destroyed, and it receives the intent through newIntent, then restarts and
                // resumes. For example, launching singleTask A on stack [A, B, C] destroys C, then
                // B, and resumes A.
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    for (int i = 0; i < stack.size(); i++) {
                        if (cls.isInstance(stack.get(i).get())) {
                            while (stack.size() > i + 1) {
                                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                                above.pause().stop().destroy();
                                System.out.println("finished: " + above.get().getClass().getSimpleName());
                            }
                            top().newIntent(intent).restart().start().resume();
                            return;
                        }
                    }
                }
                // Follows Android's order: the old top pauses, the new activity goes through
                // setup, and only then is the one beneath it stopped.
                if (!stack.isEmpty()) top().pause();
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
                stack.add(c);
                c.setup();
                if (stack.size() > 1) stack.get(stack.size() - 2).stop();
            } catch (Exception e) {
                System.out.println("cannot start " + intent + ": " + e);
                e.printStackTrace(System.out);
            }
        }

        /** The task list that ActivityManager reports: this task, with the activity coming to the top. */
        private void showTask(ComponentName top) {
            // Replaces the shadow ActivityManager's task list with a single task. Its base is the
            // bottom of the stack, or top itself when the stack is empty, and numActivities is
            // stack.size() plus one.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top;
            task.baseActivity = stack.isEmpty() ? top : stack.get(0).get().getComponentName();
            task.numActivities = stack.size() + 1;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        }

        private String launcherName() throws Exception {
            // Returns the first manifest activity that answers a MAIN/LAUNCHER intent addressed to
            // it by class name.
            for (ActivityInfo a : packageInfo().activities) {
                Intent probe = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, a.name);
                if (!app.getPackageManager().queryIntentActivities(probe, 0).isEmpty()) return a.name;
            }
            throw new IllegalStateException("no launcher activity");
        }

        private String activityNamed(String simpleName) throws Exception {
            for (ActivityInfo a : packageInfo().activities) {
                // Matched by the suffix after a dot, so start Foo picks the first manifest
                // activity whose name ends in .Foo.
                if (a.name.endsWith("." + simpleName)) return a.name;
            }
            throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
        }

        private PackageInfo packageInfo() throws Exception {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        }
    }
}
