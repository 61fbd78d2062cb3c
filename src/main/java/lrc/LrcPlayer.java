/*
 * Lyric clock of the anchor's background music: load takes the music file, reads the lyrics from
 * the .lrc file beside it ("[mm:ss.xx]text" lines), says whether lyrics were found and asks the
 * host to start the music. A main-thread clock then hands on the current lyric line, the progress
 * through that line, and the end of the music (the time of the last line, or the file's length
 * when it can be read). pause and resume hold and restart the clock; release stops everything.
 */
package lrc;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the lyrics of a music file in time.
 */
public class LrcPlayer {

    /**
     * Receives the lyric clock's events.
     */
    public interface Callback {
        /** The music at {@code path} should start playing. */
        void onMusicStart(String path);

        /** The progress through the current line, from 0 to 1. */
        void onProgress(float percent);

        /** Whether lyrics were found for the music. */
        void onLrcResult(boolean hasLrc);

        /** The current lyric line. */
        void onLrcText(String lrc);

        /** The music ended ({@code reason} "end"). */
        void onMusicEnd(String reason);
    }

    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]([^\\[]*)");
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private Callback callback;
    private long durationMs;
    private long elapsedMs;
    private long resumedAt;
    private boolean running;
    private int lineIndex = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = elapsedMs + SystemClock.uptimeMillis() - resumedAt;
            update(now);
            if (durationMs > 0 && now >= durationMs) {
                running = false;
                if (callback != null) {
                    callback.onMusicEnd("end");
                }
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Sets the receiver of the events. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Loads the lyrics of the music at {@code path}, asks for the music to start and starts the clock. */
    public void load(String path) {
        stop();
        times.clear();
        lines.clear();
        lineIndex = -1;
        readLyrics(new File(path.replaceAll("\\.[^./]*$", "") + ".lrc"));
        durationMs = readDuration(path);
        if (durationMs <= 0 && !times.isEmpty()) {
            durationMs = times.get(times.size() - 1);
        }
        if (callback != null) {
            callback.onLrcResult(!lines.isEmpty());
            callback.onMusicStart(path);
        }
        elapsedMs = 0;
        resume();
    }

    private void readLyrics(File file) {
        if (!file.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = LINE.matcher(line);
                List<Long> pending = new ArrayList<>();
                String text = "";
                while (m.find()) {
                    String fraction = m.group(3) == null ? "0" : m.group(3);
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000
                            + Math.round(Long.parseLong(fraction) * Math.pow(10, 3 - fraction.length()));
                    pending.add(ms);
                    text = m.group(4).trim();
                    if (!text.isEmpty()) {
                        for (long t : pending) {
                            addLine(t, text);
                        }
                        pending.clear();
                    }
                }
                for (long t : pending) {
                    addLine(t, text);
                }
            }
        } catch (IOException e) {
            times.clear();
            lines.clear();
        }
    }

    private void addLine(long ms, String text) {
        int at = 0;
        while (at < times.size() && times.get(at) <= ms) {
            at++;
        }
        times.add(at, ms);
        lines.add(at, text);
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    /** Hands on the line at {@code now} and the progress through it. */
    private void update(long now) {
        if (callback == null || times.isEmpty()) {
            return;
        }
        int index = -1;
        while (index + 1 < times.size() && times.get(index + 1) <= now) {
            index++;
        }
        if (index < 0) {
            return;
        }
        if (index != lineIndex) {
            lineIndex = index;
            callback.onLrcText(lines.get(index));
        }
        long start = times.get(index);
        long end = index + 1 < times.size() ? times.get(index + 1) : Math.max(durationMs, start);
        callback.onProgress(end > start ? Math.min(1f, (now - start) / (float) (end - start)) : 1f);
    }

    /** Holds the clock. */
    public void pause() {
        if (running) {
            elapsedMs += SystemClock.uptimeMillis() - resumedAt;
            stop();
        }
    }

    /** Restarts the clock where it was held. */
    public void resume() {
        if (!running) {
            running = true;
            resumedAt = SystemClock.uptimeMillis();
            handler.post(tick);
        }
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Stops the clock and drops the callback. */
    public void release() {
        stop();
        callback = null;
    }
}
