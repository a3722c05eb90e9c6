/*
 * Checks the update flow against the test server. A newer offered version makes UpdateManager
 * download the apk into the app's files directory and post two Slot events. The same version only
 * shows the up-to-date toast. ApkInstaller builds a view intent with a content URI and a read
 * grant.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yy.moto.server.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest extends ServerTest {
    List<Slot> slots = new ArrayList<>();

    @Subscribe
    public void onSlot(Slot slot) {
        slots.add(slot);
    }

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a new manager for each test, so no state
        // from an earlier check carries over.
        UpdateManager.instance = null;
    }

    @Test
    public void newerVersionIsDownloadedAndAnnounced() throws Exception {
        // The second test treats 200 as current, so 201 counts as newer.
        server.setVersion(201);
        UpdateManager.getInstance().checkUpdate(false);
        await(() -> slots.size() == 2);
        // Two slots arrive in order: index 2 first, then index 0, which carries the downloaded
        // file's path.
        assertEquals(2, slots.get(0).getIndex());
        assertEquals(0, slots.get(1).getIndex());
        File apk = new File(slots.get(1).getPath().getText());
        // The file is named after the offered version, moto-201.apk, and holds the 1024 bytes the
        // server sends.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "moto-201.apk"), apk);
        assertEquals(1024, apk.length());
        assertTrue(UpdateManager.getInstance().isApkReady());
    }

    @Test
    public void sameVersionAnnouncesNothing() throws Exception {
        server.setVersion(200);
        // With true, the check reports an up-to-date result by a toast, and no slot is posted.
        UpdateManager.getInstance().checkUpdate(true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(slots.isEmpty());
    }

    @Test
    public void installIntentCarriesContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "moto-201.apk");
        // Two bytes are enough for the file to exist; only the intent is checked, not the apk.
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        ApkInstaller.install(app, apk);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Expected form: the fileprovider authority, then the apk path name, then the file name.
        assertEquals("content://org.yy.moto.fileprovider/apk/moto-201.apk", intent.getData().toString());
        // The installing app can read the content URI only through this grant flag.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
