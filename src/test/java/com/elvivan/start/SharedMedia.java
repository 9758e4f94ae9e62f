package com.elvivan.start;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What a share link leads to in the tests: a short video whose sound speaks (ffmpeg's flite voice), served on loopback. */
public final class SharedMedia {
    private static final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private static HttpServer server;

    private SharedMedia() {
    }

    /** A video (red frames, AAC sound) in the cache that says the English words and carries the title. */
    public static File spokenVideo(String words, String title) throws Exception {
        File clip = new File(ScreenWalker.app().getCacheDir(), "spoken-" + System.nanoTime() + ".mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "flite=voice=slt:text='" + words + "'",
                "-f", "lavfi", "-i", "color=c=red:s=64x64", "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-metadata", "title=" + title,
                clip.getPath()).inheritIO().start();
        if (ffmpeg.waitFor() != 0) throw new AssertionError("ffmpeg could not make the video");
        return clip;
    }

    /** The link at which a loopback web server serves the file (any other path there answers 404). */
    public static synchronized String link(File file) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = served.get(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                exchange.close();
            });
            server.start();
        }
        served.put("/" + file.getName(), Files.readAllBytes(file.toPath()));
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file.getName();
    }
}
