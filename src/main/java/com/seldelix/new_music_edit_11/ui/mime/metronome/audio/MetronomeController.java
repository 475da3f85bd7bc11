/*
 * Ties the click thread to persisted settings and to the screen. init reads preferences, starts a
 * new ClickTrackThread with the saved tempo and loudness, and loads the saved sound; play, pause
 * and stop then drive the thread and toggle the keep-screen-on window flag. Beat callbacks for the
 * UI come from a separate Rx timer on the main thread, restarted on each play, and not from the
 * audio thread's messages. init must run before any call that touches the thread, and stop
 * finishes the thread, so playing again needs another init; the context must be an Activity for
 * the window calls.
 */
package com.seldelix.new_music_edit_11.ui.mime.metronome.audio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.seldelix.new_music_edit_11.ui.mime.metronome.ProfilePreferences;
import com.seldelix.new_music_edit_11.ui.mime.metronome.ScoreBundle;
import com.seldelix.new_music_edit_11.ui.mime.metronome.ScoreParser;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * metronome controller.
 */
public class MetronomeController {

    /**
     * Holds the current beat timer so it can be cancelled before a new one starts or when playback
     * halts.
     */
    Disposable subscription;
    private Context context;

    private ClickTrackThread thread;
    private ProfilePreferences settings;
    /**
     * Records whether the controller last started playback; the tempo and meter setters use it to
     * resume after a change.
     */
    public boolean playing = false;
    private boolean started = false;
    private Handler handler;
    private int bufferLength;
    private ScoreParser parser;
    private boolean keepScreen;
    private BeatListener beatListener;
    private boolean louder = false;

    public MetronomeController(Context context) {
        this.context = context;
    }

    private void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    private void subscribeBeats() {
        disposeSubscription();
        // The period is whole milliseconds per beat: 120 bpm gives 500 ms and 7 bpm gives 8571 ms.
        // The zero initial delay fires beat 0 at once, and bpm must be positive.
        Observable.interval(0, 60000 / getBpm(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored when the subscription starts so that disposeSubscription can
                        // cancel this timer.
                        subscription = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The tick counter modulo beats-per-bar gives the beat index: with 3
                        // beats, ticks 0, 1, 2, 3, 4 give 0, 1, 2, 0, 1.
                        if (beatListener != null)
                            beatListener.onBeat((int) (aLong % getBeatsPerBar()));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public int getBpm() {
        return thread.getBpm();
    }

    public void setBeatsPerBar(int beatsPerMeasure) {
        // Pausing first stops the thread writing before the meter changes; play then rebuilds the
        // bar and restarts both the count and the beat timer from beat 0.
        if (playing)
            thread.pause();
        thread.setBeatsPerBar(beatsPerMeasure);
        if (playing)
            play();
    }

    public void stop() {
        // Blocks until the audio thread ends, then frees the track.
        thread.release();
        playing = false;
        disposeSubscription();
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void init() {
        this.settings = new ProfilePreferences(context);
        this.keepScreen = this.settings.isKeepScreen();
        this.louder = this.settings.isSoundBooster();
        this.parser = new ScoreParser(context);
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Returning false passes each message on to the Handler's own handleMessage, which
                // this plain Handler leaves empty; the beat UI is driven from subscribeBeats
                // instead.
                return false;
            }
        });
        this.bufferLength = this.parser.getBufferLength(settings.getAudio());
        // A live thread from an earlier init is shut down before the new one is made.
        if (thread != null && thread.isAlive())
            thread.release();
        this.thread = new ClickTrackThread(handler);
        this.thread.setBpm(this.settings.getBpm());
        // Settings reach the thread before it starts, so the first bar already uses them.
        this.thread.setLouder(louder);
        this.thread.start();
        loadScore(settings.getAudio());
    }

    public int getBeatsPerBar() {
        return thread.getBeatsPerBar();
    }

    public void saveBpm() {
        settings.setBpm(thread.getBpm());
    }

    public void reloadScore() {
        // Before init there are no settings, so the call does nothing.
        if (settings != null)
            loadScore(settings.getAudio());
    }

    public void loadScore(String scoreName) {
        try {
            ScoreBundle bundle = this.parser.parse(scoreName);
            thread.setClickSample(bundle.getClickSample());
            thread.setAccentSample(bundle.getAccentSample());
            // The sound name is saved only after both samples reach the thread. On a parse or read
            // failure the previous samples and the saved name stay as they were, and the error
            // message is shown as a toast.
            settings.setAudio(scoreName);
        } catch (ScoreParser.ScoreParseException e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void setBeatListener(BeatListener beatListener) {
        this.beatListener = beatListener;
    }

    public void play() {
        // The audio starts before the beat timer. Each play resubscribes, so the UI beat restarts
        // at 0 together with the audio bar.
        thread.play();
        playing = true;
        subscribeBeats();
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void pause() {
        thread.pause();
        playing = false;
        disposeSubscription();
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setBpm(int bpm) {
        if (playing)
            thread.pause();
        thread.setBpm(bpm);
        // Uses the same pause, change and play sequence as setBeatsPerBar, so the beat timer is
        // rebuilt with the new period.
        if (playing)
            play();
    }

    public interface BeatListener {
        void onBeat(int beat);
    }
}
