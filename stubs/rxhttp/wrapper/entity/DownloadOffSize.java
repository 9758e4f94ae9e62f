// Stand-in for RxHttp's DownloadOffSize: the byte offset a resumed download starts at (a request tag).
package rxhttp.wrapper.entity;

public class DownloadOffSize {
    private final long offSize;

    public DownloadOffSize(long offSize) {
        this.offSize = offSize;
    }

    public long getOffSize() {
        return offSize;
    }
}
