/*
 * Keeps one process-wide instance holding at most one recorder and one player. startRecording
 * writes an AMR clip to a new millisecond-named file under the app directory on external storage,
 * and stopRecording hands back its path, so the two are called in that order. play loads a file or
 * URL asynchronously. Starting either kind of work first ends the one already running, and release
 * ends both.
 */
package com.it.technician.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import com.it.technician.api.Constants;

import java.io.File;

/**
 * Records voice clips into the app directory and plays clips (files or URLs), one at a time.
 */
public class RecordUtils {
    private static RecordUtils instance;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordPath;

    public static synchronized RecordUtils getInstance() {
        if (instance == null) {
            instance = new RecordUtils();
        }
        return instance;
    }

    public void startRecording() {
        // A recording still running is ended first and its path dropped, though its file stays on
        // disk.
        stopRecording();
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + Constants.appDir);
            dir.mkdirs();
            recordPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            recordPath = null;
        }
    }

    /**
     * Ends the recording and gives the clip's path, or "" when nothing was recorded.
     */
    public String stopRecording() {
        if (recorder == null) {
            return "";
        }
        String path = recordPath;
        try {
            // MediaRecorder.stop throws when no audio was captured, e.g. right after start; the
            // clip then counts as empty.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            path = "";
        }
        releaseRecorder();
        recordPath = null;
        return path;
    }

    public void play(String url) {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            // prepareAsync returns at once; playback starts from this callback when the source is
            // ready.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
        stopRecording();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
