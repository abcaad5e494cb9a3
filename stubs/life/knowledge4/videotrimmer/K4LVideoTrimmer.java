// Stand-in for K4L video trimmer's life.knowledge4.videotrimmer.K4LVideoTrimmer (library not served):
// shows the video with Cancel and Save. Save hands the listener the video itself when it is no
// longer than the maximum duration, else a copy cut to its first maxDuration seconds (made with
// the served mp4parser, as the library does); Cancel calls cancelAction().
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView videoView;
    private final TextView infoText;
    private Uri src;
    private int maxDurationMs = 0;
    private String destinationPath;
    private OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public K4LVideoTrimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(context);
        column.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        infoText = new TextView(context);
        column.addView(infoText);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                if (listener != null) listener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { onSaveClicked(); }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The longest video kept, in seconds. */
    public void setMaxDuration(int maxDuration) {
        maxDurationMs = maxDuration * 1000;
        showInfo();
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) { listener = onTrimVideoListener; }

    public void setDestinationPath(String finalPath) { destinationPath = finalPath; }

    public void setVideoURI(Uri videoURI) {
        src = videoURI;
        videoView.setVideoURI(videoURI);
        videoView.requestFocus();
        showInfo();
    }

    private void showInfo() {
        if (src == null) return;
        infoText.setText(new File(String.valueOf(src.getPath())).getName() + " (" + durationMs() / 1000 + " s, max " + maxDurationMs / 1000 + " s)");
    }

    private long durationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), src);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private void onSaveClicked() {
        if (src == null || listener == null) return;
        videoView.pause();
        final long duration = durationMs();
        // There is no range for the user to choose here: a video longer than the maximum always
        // keeps its first maxDuration seconds, while the library lets the user drag a start and an
        // end on a timeline and keeps that span.
        if (maxDurationMs <= 0 || duration <= maxDurationMs) {
            listener.getResult(src);
            return;
        }
        final File source = new File(String.valueOf(src.getPath()));
        final File target = new File(destinationFolder(), "trimmedVideo_" + System.currentTimeMillis() + ".mp4");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cutToStart(source, target, maxDurationMs / 1000.0);
                    main.post(new Runnable() {
                        @Override
                        public void run() { listener.getResult(Uri.fromFile(target)); }
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() { listener.cancelAction(); }
                    });
                }
            }
        }, "K4LVideoTrimmer").start();
    }

    private File destinationFolder() {
        if (destinationPath != null) return new File(destinationPath);
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return dir != null ? dir : getContext().getCacheDir();
    }

    /** Writes the first seconds of the mp4 source to target. */
    static void cutToStart(File source, File target, double seconds) throws IOException {
        FileDataSourceImpl dataSource = new FileDataSourceImpl(source.getAbsolutePath());
        try {
            Movie movie = MovieCreator.build(dataSource);
            List<Track> tracks = new ArrayList<>(movie.getTracks());
            movie.setTracks(new ArrayList<Track>());
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations();
                double time = 0;
                int end = 0;
                // The cut ends after whole samples that reach the given seconds and is not moved
                // to a sync sample, whereas the library's trim moves its bounds to sync samples.
                while (end < durations.length && time < seconds) {
                    time += (double) durations[end] / track.getTrackMetaData().getTimescale();
                    end++;
                }
                movie.addTrack(new CroppedTrack(track, 0, end));
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            Container out = new DefaultMp4Builder().build(movie);
            try (FileOutputStream fos = new FileOutputStream(target)) {
                out.writeContainer(fos.getChannel());
            }
        } finally {
            dataSource.close();
        }
    }
}
