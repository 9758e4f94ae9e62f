/*
 * Uploads local files with the OssUploader singleton against the loopback backend and records the
 * callbacks in order. upload idles the main looper until a final callback arrives or a time limit
 * passes, so assertions see the whole sequence. One test checks the object key and the stored
 * bytes of a successful upload. The other checks that a missing file fails without a start, and
 * that an upload with the backend stopped starts and then fails.
 */
package com.elvivan.module.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.LoopbackBackend;

import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploads go to the bucket named by the backend's STS credentials; the callback gives the object's URL. */
@RunWith(RobolectricTestRunner.class)
public class OssUploaderTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        // The second test stops the backend and sets this field to null, so the null check avoids
        // stopping it twice.
        if (backend != null) backend.stop();
    }

    /** What the uploader reported, in order. */
    private static final class Events implements OssUploader.UploadCallback {
        final List<String> seen = new ArrayList<>();
        String url;

        @Override
        public void onStart() {
            seen.add("start");
        }

        @Override
        public void onFailed(String errorMessage) {
            seen.add("failed");
        }

        @Override
        public void onProgress(long current, long total) {
        }

        @Override
        public void onSuccess(String ossUrl) {
            url = ossUrl;
            seen.add("success");
        }

        /**
         * True once either final callback has arrived.
         */
        boolean ended() {
            return seen.contains("failed") || seen.contains("success");
        }
    }

    private static Events upload(String path) throws InterruptedException {
        Events events = new Events();
        OssUploader.getInstance().uploadFile(path, events);
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s in all.
        for (int i = 0; i < 200 && !events.ended(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return events;
    }

    @Test
    public void aPictureIsStoredInTheBucketUnderTheScanFolder() throws Exception {
        File file = new File(ScreenWalker.app().getCacheDir(), "page.jpg");
        byte[] bytes = "a scanned page".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);

        Events events = upload(file.getPath());
        assertEquals(List.of("start", "success"), events.seen);
        assertNotNull(events.url);
        // Skips past the slash, the bucket name and the next slash, then drops any query. For
        // example, with bucket B and URL base/B/scan/a.jpg?e=1, indexOf finds /B/, adding the
        // length 1 plus 2 lands on scan, and the regex leaves scan/a.jpg.
        String key = events.url.substring(events.url.indexOf("/" + LoopbackBackend.BUCKET + "/") + LoopbackBackend.BUCKET.length() + 2)
                .replaceAll("\\?.*$", "");
        assertTrue("the key is in the scan folder with the file's extension: " + key, key.startsWith("scan/") && key.endsWith(".jpg"));
        // The bytes stored under that key must equal the file's bytes exactly.
        assertArrayEquals(bytes, backend.object(key));
    }

    @Test
    public void aMissingFileFailsAtOnceAndNoCredentialsFailAfterTheStart() throws Exception {
        Events missing = upload(new File(ScreenWalker.app().getCacheDir(), "none.jpg").getPath());
        // Exactly one event is expected: the failure arrives with no start before it.
        assertEquals("no start for a file that does not exist", List.of("failed"), missing.seen);

        File file = new File(ScreenWalker.app().getCacheDir(), "page2.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        backend.stop();
        backend = null;
        // the uploader has no credentials yet, so it asks the (now stopped) backend first
        Events offline = upload(file.getPath());
        assertEquals(List.of("start", "failed"), offline.seen);
        assertFalse(offline.seen.contains("success"));
    }
}
