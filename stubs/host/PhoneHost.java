// Stand-in for the phone's own part of running the app (Robolectric records startService and
// startActivity; a phone would carry them out): it creates TransferService and hands it each
// intent the app sends, builds each activity the app starts, delivers broadcasts and posted work,
// gives the phone a Wi-Fi link and
// its media provider (MediaStoreProvider). It also starts the stand-in servers on this machine.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.photocraft.services.TransferService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import standin.CloudServer;
import standin.PcProgram;
import standin.WebServer;

public class PhoneHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
    public ServiceController<TransferService> service;
    public CloudServer cloud;
    public PcProgram pc;
    public WebServer web;
    /** The status the app asked the JVM to exit with, or null. */
    public static volatile Integer exitStatus;
    private int startId;

    static {
        // The app ends its process with System.exit; here that would end the host, so the app's
        // exit is noted instead.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.tencent.photocraft.")) {
                        exitStatus = status;
                        throw new SecurityException("exit " + status);
                    }
                }
            }
        });
    }

    /** Starts the cloud server, the PC program and the web servers on this machine, and turns Wi-Fi on. */
    public PhoneHost startServers() throws Exception {
        pc = new PcProgram();
        cloud = new CloudServer(443, pc);
        web = new WebServer(80, 443, 1000, "photocraft", "2.0", "apk".getBytes());
        setWifi(true);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        return this;
    }

    public void stopServers() {
        if (web != null) web.stop();
        if (cloud != null) cloud.stop();
        if (pc != null) pc.stop();
    }

    public void setWifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Launches an activity as the launcher or the system would. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        activities.add(controller);
        controller.setup();
        return controller.get();
    }

    /** Carries out what the app asked for until nothing is left, for about the given time. */
    public void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = true;
            while (busy) {
                busy = false;
                Intent next;
                while ((next = shadowOf(app).getNextStartedService()) != null) {
                    deliver(next);
                    busy = true;
                }
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    open(next);
                    busy = true;
                }
                shadowOf(Looper.getMainLooper()).idle();
                closeFinished();
            }
            Thread.sleep(50);
            // The looper's clock stands still unless moved: move it as the time passes, so that
            // the app's delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        } while (System.currentTimeMillis() < end);
    }

    /** Pumps until the condition holds, for at most the given time; says whether it held. */
    public boolean pumpUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pump(100);
        }
        return true;
    }

    private void deliver(Intent intent) {
        if (service == null) {
            service = Robolectric.buildService(TransferService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private void open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (ActivityController<? extends Activity> c : activities) {
                if (c.get().getClass() == cls && !c.get().isFinishing()) {
                    activities.remove(c);
                    activities.add(c);
                    c.newIntent(intent);
                    c.pause().resume();
                    return;
                }
            }
        }
        launch(cls, intent);
    }

    private void closeFinished() {
        for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(activities)) {
            if (c.get().isFinishing()) {
                activities.remove(c);
                c.pause().stop().destroy();
            }
        }
    }

    /** The activity on top: the last one started that is still open. */
    public Activity current() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The texts that the screen on top shows. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        Activity top = current();
        if (top != null) {
            collect(top.getWindow().getDecorView(), out);
        }
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
