package com.elvivan.implement_module_scanner.ui.function.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import com.elvivan.module.common.util.AppStorageDirs;

/** The scanner module's MD5 tool: a picked video is copied with extra bytes, so the copy hashes differently. */
@RunWith(RobolectricTestRunner.class)
public class ToolsMd5ActivityTest {

    @Test
    public void theCopyOfAVideoGetsANewMd5() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        byte[] content = "not really a video, but bytes all the same".getBytes("UTF-8");
        Files.write(video.toPath(), content);
        // 1 GB free where the copy goes (the screen refuses below 200 MB)
        ShadowStatFs.registerStats(AppStorageDirs.getExternalVideoDir(), 262144, 262144, 262144);
        ToolsMd5Activity screen = (ToolsMd5Activity) ScreenWalker.start(new Intent(ScreenWalker.app(), ToolsMd5Activity.class));

        screen.processFile(video.getAbsolutePath()); // what the picker's result hands on
        ScreenWalker.settle();

        File copy = new File(screen.filePath);
        String shown = ((TextView) screen.findViewById(R.id.file_path_text)).getText().toString();
        assertEquals("the copy's MD5 is shown", EncryptUtils.encryptMD5File2String(copy), shown);
        assertNotEquals(EncryptUtils.encryptMD5File2String(video), shown);
        byte[] copied = Files.readAllBytes(copy.toPath());
        assertTrue("bytes are only appended", copied.length > content.length);
        assertArrayEquals(content, Arrays.copyOf(copied, content.length));
    }
}
