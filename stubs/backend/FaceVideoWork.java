// Part of the backend stand-in (LoopbackBackend): the face-swap videos, made with Debian's ffmpeg. A default
// template's video is a short test pattern, made at its first use; a made video is the template's video with the
// uploaded face picture laid over it (no face is swapped).
package backend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

final class FaceVideoWork {
    /** Where the default templates' videos lie in the bucket: TEMPLATES + template id + ".mp4". */
    static final String TEMPLATES = "templates/";

    private FaceVideoWork() {
    }

    /** Two seconds of ffmpeg's test pattern at 240x426, its hue turned by the template's id, as MP4. */
    static byte[] template(long id) throws IOException {
        return ffmpeg(List.of("-f", "lavfi", "-i", "testsrc=size=240x426:rate=10:duration=2,hue=h=" + id * 47 % 360), null, null);
    }

    /** The video with the face picture laid over it: half the video's width, centred, a third of the way down. */
    static byte[] overlay(byte[] video, BufferedImage face) throws IOException {
        return ffmpeg(List.of("-i", "template.mp4", "-i", "face.png", "-filter_complex",
                "[1:v][0:v]scale2ref=w=trunc(iw/4)*2:h=trunc(ow/main_dar/2)*2[f][v];[v][f]overlay=(W-w)/2:(H-h)/3", "-an"), video, face);
    }

    /** Runs ffmpeg on the inputs (in a directory of its own) and gives the H.264 MP4 it writes. */
    private static byte[] ffmpeg(List<String> inputs, byte[] video, BufferedImage face) throws IOException {
        Path dir = Files.createTempDirectory("facevideo");
        try {
            if (video != null) Files.write(dir.resolve("template.mp4"), video);
            if (face != null) ImageIO.write(face, "png", dir.resolve("face.png").toFile());
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
            command.addAll(inputs);
            command.addAll(List.of("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-movflags", "+faststart", "out.mp4"));
            MediaWork.run(dir.toFile(), command);
            return Files.readAllBytes(dir.resolve("out.mp4"));
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
