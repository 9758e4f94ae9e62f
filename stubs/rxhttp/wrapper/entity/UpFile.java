// Stand-in for RxHttp's UpFile: a file to upload under a form key.
package rxhttp.wrapper.entity;

import java.io.File;

public class UpFile {
    private final String key;
    private final File file;
    private final String filename;

    public UpFile(String key, File file) {
        this(key, file, file.getName());
    }

    public UpFile(String key, File file, String filename) {
        this.key = key;
        this.file = file;
        this.filename = filename;
    }

    public String getKey() { return key; }
    public File getFile() { return file; }
    public String getFilename() { return filename; }
}
