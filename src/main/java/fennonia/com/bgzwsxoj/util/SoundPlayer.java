/*
 * Plays audio files from the KroSound assets folder through a SoundPool limited to three
 * simultaneous streams. loadSound starts an asynchronous load and maps the returned sample ID to
 * the caller's number. When loading completes, the listener looks that number up, plays the sample
 * once at full volume and stores the stream ID under the number. release pauses all streams and
 * frees the pool.
 */
package fennonia.com.bgzwsxoj.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class SoundPlayer {
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIdMap;
    /** 正在加载的音频ID对应的给定编号 */
    private final HashMap<Integer, Integer> loadingNumbers = new HashMap<>();
    private Context context;

    public SoundPlayer(Context context) {
        this.context = context;
        this.soundIdMap = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.soundPool = new SoundPool.Builder().setMaxStreams(3).build();
        } else {
            //noinspection deprecation
            this.soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * 从assets的KroSound目录加载音频，加载完成后播放
     *
     * @param number 要播放的音频的给定编号，用于标识音频
     * @param file   要播放的音频
     */
    public void loadSound(int number, String file) {
        try {
            AssetFileDescriptor afd = context.getAssets().openFd("KroSound" + File.separator + file);
            int soundId = soundPool.load(afd, 0);
            afd.close();
            // The entry is removed when its load completes, so loadingNumbers holds only samples
            // that are still loading.
            loadingNumbers.put(soundId, number);
            // The pool has a single listener, so each call sets it again; every finished sample
            // finds its own number through loadingNumbers.
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> playLoadedSound(sampleId, loadingNumbers.remove(sampleId), soundPool, sampleId, status));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 播放已加载的音频，并按给定编号记录其播放流ID；加载失败时不播放
     *
     * @param soundId  要播放的音频的ID
     * @param number   调用时加载的音频的给定编号
     * @param pool     完成加载的SoundPool
     * @param sampleId 加载完成的音频的ID
     * @param status   加载状态
     */
    private void playLoadedSound(int soundId, int number, SoundPool pool, int sampleId, int status) {
        // A non-zero status means loading failed, so nothing plays and no stream ID is recorded.
        if (status != 0) {
            return;
        }
        // Full volume on both channels, priority 1, no loop, normal rate. A later sound with the
        // same number overwrites the stored stream ID.
        int streamId = pool.play(soundId, 1f, 1f, 1, 0, 1f);
        soundIdMap.put(number, streamId);
    }

    public void release() {
        Log.d("SoundPlayer", "Cleaning resources..");
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
        }
    }
}
