// The start command (README): starts the app as the phone would, under Robolectric, with the
// stand-in servers running on this machine: AlbumCrossApplication from the manifest, the launcher
// activity Welcome, TransferService when Welcome starts it. It prints what the screen it lands on
// shows and the service's progress (its log), then stops.
package host;

import android.content.Intent;
import android.os.Environment;

import com.tencent.photocraft.client.Welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            host.pump(Long.getLong("start.seconds", 8) * 1000);
            System.out.println("== Screen: " + host.current().getClass().getSimpleName());
            System.out.println(host.screenText());
            System.out.println("== Service log");
            File log = new File(Environment.getExternalStorageDirectory(), "com.tencent.photocraft.services.txt");
            System.out.println(log.exists() ? new String(Files.readAllBytes(log.toPath())) : "(none)");
        } finally {
            host.stopServers();
        }
    }
}
