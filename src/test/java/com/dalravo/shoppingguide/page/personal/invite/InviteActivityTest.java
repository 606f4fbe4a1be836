/*
 * Checks, under Robolectric, InviteActivity against a separate local server process that serves
 * the JSON held in a temp file. startServer writes the data, starts the server and waits for its
 * port. restoreData rewrites the data before each test, since some tests replace or delete it.
 * await idles the main looper while polling, so results posted back to the main thread are
 * delivered and the screen updates.
 */
package com.dalravo.shoppingguide.page.personal.invite;

import static com.dalravo.shoppingguide.ModuleTestSupport.glideModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app1450236.R;
import com.dtk.lib_base.util.ShareUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    /**
     * The data every test starts from: invite code A1B2C3, a download address and two poster image
     * addresses on port 18093.
     */
    private static final String POSTERS = "{\"inviteCode\":\"A1B2C3\",\"downloadAddress\":\"http://127.0.0.1:18093/download\","
            + "\"posterList\":[\"http://127.0.0.1:18093/p1.png\",\"http://127.0.0.1:18093/p2.png\"]}";
    private static File data;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = File.createTempFile("invite-poster", ".json");
        write(POSTERS);
        // Runs the server source file directly in a new JVM from the test's own java.home, passing
        // the data file path and port 18093. inheritIO sends the server's output to the test
        // console.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/InviteApiServer.java", data.getPath(), "18093").inheritIO().start();
        // Retries a TCP connection every 100 ms for up to 30 seconds. After the deadline the last
        // connection error is rethrown and the whole class fails.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", 18093)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void restoreData() throws Exception {
        write(POSTERS);
    }

    private static void write(String json) throws Exception {
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Checks the condition, then sleeps 20 ms and idles the main looper so posted callbacks run.
     * It fails with timed out once 10 seconds pass.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private InviteActivity launch() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity is started through the app's launch intent, so InviteActivity must stay the
        // activity that intent resolves to.
        assertEquals(InviteActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
    }

    private InviteActivity launchLoaded() throws InterruptedException {
        InviteActivity activity = launch();
        // Only showSuccess hides the status view, so GONE means the data loaded.
        await(() -> activity.load_status_view.getVisibility() == View.GONE);
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static File[] savedPosters() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles((d, name) -> name.startsWith("dtk_invite_") && name.endsWith(".jpg"));
        // listFiles gives null when the Pictures folder does not exist, and that counts as no
        // saved posters.
        return files == null ? new File[0] : files;
    }

    @Test
    public void openShowsCodePostersAndActions() throws Exception {
        InviteActivity activity = launch();
        // Right after setup the status view shows its progress bar, before any answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_load_status).getVisibility());
        await(() -> activity.load_status_view.getVisibility() == View.GONE);
        assertEquals("A1B2C3", activity.tv_invite_code.getText().toString());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:18093/p1.png", glideModel(activity.image));
        // The QR image counts as ready once its tag is set. The action row shows only when posters
        // are present.
        await(() -> activity.qr_img.getTag() != null);
        assertEquals(View.VISIBLE, activity.layout_action.getVisibility());
    }

    @Test
    public void emptyPosterListKeepsActionsHidden() throws Exception {
        write("{\"inviteCode\":\"A1B2C3\",\"downloadAddress\":\"http://127.0.0.1:18093/download\",\"posterList\":[]}");
        InviteActivity activity = launchLoaded();
        assertEquals("A1B2C3", activity.tv_invite_code.getText().toString());
        assertEquals(View.GONE, activity.layout_action.getVisibility());
    }

    @Test
    public void apiErrorShowsErrorStateAndRetryFetchesAgain() throws Exception {
        // Deleting the data file makes the server's answer fail, which must bring up the retry
        // view.
        assertTrue(data.delete());
        InviteActivity activity = launch();
        View retry = activity.findViewById(R.id.tv_load_status_retry);
        await(() -> retry.getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.tv_copy));
        // Before any data arrives, copying puts nothing on the clipboard.
        assertFalse(clipboard().hasPrimaryClip());

        write(POSTERS);
        // Retry switches back to loading and fetches again, now that the file exists.
        click(retry);
        await(() -> activity.load_status_view.getVisibility() == View.GONE);
        assertEquals("A1B2C3", activity.tv_invite_code.getText().toString());
    }

    @Test
    public void bothCopyButtonsPutTheCodeOnTheClipboard() throws Exception {
        InviteActivity activity = launchLoaded();
        click(activity.findViewById(R.id.tv_copy));
        assertEquals("A1B2C3", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        clipboard().clearPrimaryClip();
        click(activity.findViewById(R.id.tv_copy1));
        assertEquals("A1B2C3", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareHandsTheCardToTheShareServiceAndShowsItsAnswer() throws Exception {
        // commit() writes the flag at once, so it is already set when the activity launches and
        // the share button is tapped.
        RuntimeEnvironment.getApplication().getSharedPreferences(ShareUtil.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(ShareUtil.KEY_SHARE_ENABLED, true).commit();
        InviteActivity activity = launchLoaded();
        click(activity.tv_share);
        // With no app able to receive the image, the answer appears as a toast and no poster file
        // is written.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("No app on this device shares images"));
        assertEquals(0, savedPosters().length);
    }

    @Test
    public void saveAsksForStorageAndSavesTheCardOnlyWhenGranted() throws Exception {
        InviteActivity activity = launchLoaded();
        click(activity.tv_share);
        // In this test the share button first asks for storage permissions, with
        // WRITE_EXTERNAL_STORAGE expected second in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // Waits and idles so that any background save would have finished before checking that
        // nothing was written without permission.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, savedPosters().length);

        // Once both storage permissions are granted, a second tap must write exactly one
        // dtk_invite_ JPEG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.tv_share);
        await(() -> savedPosters().length == 1);
    }

    @Test
    public void posterSettlingAtTheCentreLoadsIntoTheCard() throws Exception {
        InviteActivity activity = launchLoaded();
        activity.recyclerView.smoothScrollToPosition(1);
        for (int i = 0; i < 20; i++) {
            // Twenty idles of 100 ms advance the main looper by 2 seconds, which is enough for the
            // smooth scroll to settle on poster 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("http://127.0.0.1:18093/p2.png", glideModel(activity.image));
    }

    @Test
    public void backButtonClosesTheScreen() throws Exception {
        InviteActivity activity = launch();
        // The top bar's first child is taken as the back button, so it must be added before any
        // other view.
        click(activity.topBar.getChildAt(0));
        assertTrue(activity.isFinishing());
    }
}
