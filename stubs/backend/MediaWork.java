// Part of the backend stand-in (LoopbackBackend): the sound and video work of link and audio to text and of
// watermark removal. The link a shared text names is fetched over HTTP; Debian's ffprobe tells a video and its
// title, and ffmpeg takes its cover (its first frame); the words spoken in a file's sound are recognised by Debian's
// ffmpeg (its asr filter, with pocketsphinx's US-English model from the `pocketsphinx-en-us` package), so only
// English speech is understood.
package backend;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MediaWork {
    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us/";
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\u4e00-\u9fa5]+");

    private MediaWork() {
    }

    /** The first http(s) link in a shared text (it ends at a space or a Chinese character), or null. */
    static String link(String shared) {
        Matcher link = LINK.matcher(shared == null ? "" : shared);
        return link.find() ? link.group() : null;
    }

    /** What a GET of the url answers, or null when it is no http(s) url or answers no file. */
    static byte[] fetch(String url) {
        if (url == null || !url.startsWith("http")) return null;
        try (InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The title a video (with or without sound) carries ("" when none), or null when the file holds no video. */
    static String videoTitle(byte[] media) {
        String probe = run(media, "ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format_tags=title", "-of", "default=nw=1");
        if (probe == null || !probe.contains("codec_type=video")) return null;
        Matcher title = Pattern.compile("TAG:title=(.*)").matcher(probe);
        return title.find() ? title.group(1).trim() : "";
    }

    /** The video's first frame as a JPEG (the cover the server gives a video post), or null when ffmpeg takes none. */
    static byte[] cover(byte[] video) {
        File dir = null;
        try {
            dir = Files.createTempDirectory("cover").toFile();
            Files.write(new File(dir, "video").toPath(), video);
            run(dir, java.util.List.of("ffmpeg", "-nostdin", "-loglevel", "error", "-i", "video", "-frames:v", "1", "cover.jpg"));
            return Files.readAllBytes(new File(dir, "cover.jpg").toPath());
        } catch (IOException e) {
            return null;
        } finally {
            for (File file : dir == null ? new File[0] : dir.listFiles()) file.delete();
            if (dir != null) dir.delete();
        }
    }

    /**
     * The words spoken in the file's sound, one line an utterance; null when it has no sound that ffmpeg can read or
     * no words are heard. One second of silence is put after the sound, so that the last utterance ends.
     */
    static String speech(byte[] media) {
        String printed = run(media, "ffmpeg", "-nostats", "-loglevel", "error", "-i", null, "-vn", "-af", "apad=pad_dur=1,asr=hmm="
                + MODEL + "en-us:dict=" + MODEL + "cmudict-en-us.dict:lm=" + MODEL + "en-us.lm.bin,"
                + "ametadata=mode=print:key=lavfi.asr.text:file=-", "-f", "null", "-");
        StringBuilder words = new StringBuilder();
        for (String line : printed == null ? new String[0] : printed.split("\n")) {
            String heard = line.startsWith("lavfi.asr.text=") ? line.substring(15).trim() : "";
            if (!heard.isEmpty()) words.append(words.length() > 0 ? "\n" : "").append(heard);
        }
        return words.length() > 0 ? words.toString() : null;
    }

    /**
     * Runs the program on the bytes, written to a file whose path stands in the command where it has null (else
     * last); what it prints, or null when there are no bytes or it fails.
     */
    private static String run(byte[] input, String... command) {
        File file = null;
        if (input == null) return null;
        try {
            file = File.createTempFile("media", ".bin");
            Files.write(file.toPath(), input);
            java.util.List<String> args = new java.util.ArrayList<>(java.util.Arrays.asList(command));
            if (args.contains(null)) args.set(args.indexOf(null), file.getPath());
            else args.add(file.getPath());
            return run(null, args);
        } catch (IOException e) {
            return null;
        } finally {
            if (file != null) file.delete();
        }
    }

    /**
     * Runs a Debian program in the directory (null: this one) and gives what it prints; IOException when it cannot
     * start, fails or takes over a minute.
     */
    static String run(File dir, java.util.List<String> command) throws IOException {
        Process process = new ProcessBuilder(command).directory(dir).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) return printed;
            process.destroyForcibly();
            throw new IOException(command.get(0) + " failed");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
