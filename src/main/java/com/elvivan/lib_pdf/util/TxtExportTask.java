/*
 * Saves a string as a UTF-8 .txt file via ExportRunner. Success yields the absolute path, and any
 * thrown exception yields false and null.
 */
package com.elvivan.lib_pdf.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import callback.ExportCallback;

/**
 * Writes text into "<dir>/<name>.txt" (UTF-8) and reports the file through the callback.
 */
public class TxtExportTask {
    private final String dir;
    private final String name;
    private final String text;
    private final ExportCallback callback;

    public TxtExportTask(String dir, String name, String text, ExportCallback callback) {
        this.dir = dir;
        this.name = name;
        this.text = text;
        this.callback = callback;
    }

    public void execute() {
        ExportRunner.run(callback, () -> {
            File file = ExportRunner.target(dir, name, ".txt");
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                // A null text still produces an empty file, and an existing file of the same name
                // is truncated.
                writer.write(text == null ? "" : text);
            }
            return file;
        });
    }
}
