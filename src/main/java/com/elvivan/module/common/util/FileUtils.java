/*
 * Static file helpers: an uppercase hex MD5 of a file's contents, free external-storage space in
 * megabytes with a threshold check, and writing a string to a file in a chosen charset, with UTF-8
 * as a shortcut. Failures are caught and become null, 0 or no write.
 */
package com.elvivan.module.common.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FileUtils {
    /**
     * Each byte becomes two uppercase digits, high nibble first. Masking before the shift avoids
     * sign extension, so (byte) 0xFF gives "FF" rather than a negative index.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            sb.append(HEX_DIGITS[(bytes[index] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[(bytes[index] & 0x0f)]);
        }
        return sb.toString();
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * reqSize is in megabytes; when storage is not mounted the available size is 0, so only a
     * request of 0 or less passes.
     */
    public static boolean hasEnoughSpace(int reqSize) {
        return reqSize <= getAvailableSpaceMb();
    }

    public static long getAvailableSpaceMb() {
        long availaleSize = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long availCount = sf.getAvailableBlocks();
                // Example: 262144 free blocks of 4096 bytes is 1073741824 bytes, or 1024 MB; the
                // division truncates.
                availaleSize = availCount * blockSize / 1024 / 1024;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return availaleSize;
    }

    /**
     * Streams the file through MD5 in 1 KB chunks and returns 32 hex characters, or null if the
     * file can't be opened or read.
     */
    public static String md5(String path) {
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            try (InputStream inputStream = new FileInputStream(path)) {
            byte[] buffer = new byte[1024];
            int length = 0;

            while ((length = inputStream.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, length);
            }
            }
        } catch (Exception e1) {
            System.out.println("error");
            return null;
        }
        return bytesToHex(messagedigest.digest());
    }

    public static void writeString(String content, OutputStream output, Charset charset) throws IOException {
        if (content != null) {
            output.write(content.getBytes(charset));
        }
    }

    /**
     * With isAppend false the file is truncated first; null content still opens the file and
     * writes nothing, and IO errors are only printed.
     */
    public static void writeFile(File file, String content, Charset charset, boolean isAppend) {
        try (OutputStream output = new FileOutputStream(file, isAppend)) {
            writeString(content, output, charset);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public static void writeFileUtf8(File file, String content, boolean isAppend) {
        writeFile(file, content, StandardCharsets.UTF_8, isAppend);
    }
}
