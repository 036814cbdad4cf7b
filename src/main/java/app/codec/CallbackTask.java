/*
 * Packs one deferred callback into a Runnable: a constructor records an integer kind and three
 * argument objects, and run later casts them back and performs the matching action. The kinds
 * cover query delegation, playback-queue tracking, audio and video format notices, session errors,
 * source events and two steps on rtsp package classes. The task owns only its four final fields.
 * The trackers, listeners and connections those fields point to are changed in place, so the
 * thread that calls run matters.
 */
package app.codec;

import analytics.Collector;

import audio.AudioListener;

import collect.ArrayFixedList;
import collect.FixedList;

import common.Holder;

import decoder.ReuseEvaluation;

import drm.SessionListener;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.List;
import java.util.Objects;

import loading.LoadListener;

import media.LoadInfo;
import media.Source;
import media.SourceListener;

import player.MediaFormat;
import player.Player;
import player.PlayerImpl;

import util.DeviceInfo;

import video.VideoListener;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run, and each constructor fixes it, such as 1 for the queue update or
     * 8 for video format events.
     */
    public final int type;
    /**
     * The types of these slots depend on type and are cast only in run, so a wrong pairing fails
     * with ClassCastException at run time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        int kind = this.type;
        if (kind == 0) {
            StatementHolder statementHolder = (StatementHolder) this.first;
            String sql = (String) this.second;
            List list = (List) this.third;
            statementHolder.delegate.onQuery(sql, list);
        } else if (kind == 1) {
            PlayerImpl playerImpl = (PlayerImpl) this.first;
            FixedList.Builder builder = (FixedList.Builder) this.second;
            Source.PeriodId periodId = (Source.PeriodId) this.third;
            Collector collector = playerImpl.collector;
            // The builder is built here, at run time, so the queue holds whatever was added up to
            // this point. A built queue [A, B] makes playing A and reading the given period id.
            AbstractCollection collection = builder.build();
            Collector.QueueTracker tracker = collector.queueTracker;
            Player player = collector.player;
            Objects.requireNonNull(player);
            Objects.requireNonNull(tracker);
            tracker.queue = FixedList.copyOf(collection);
            // On an empty queue, playing and reading keep their old values, and periodId must be
            // non-null only when the queue has entries.
            if (!collection.isEmpty()) {
                tracker.playing = (Source.PeriodId) ((ArrayFixedList) collection).get(0);
                Objects.requireNonNull(periodId);
                tracker.reading = periodId;
            }
            // current is resolved only while it is unset, so an existing value is kept across
            // queue changes.
            if (tracker.current == null) {
                tracker.current = Collector.QueueTracker.resolveCurrent(player, tracker.queue, tracker.playing, tracker.period);
            }
            // Runs last so that the tracker sees the new queue, playing and current together with
            // the player's present state.
            tracker.update(player.getState());
        } else if (kind == 2) {
            AudioListener.Dispatcher dispatcher = (AudioListener.Dispatcher) this.first;
            MediaFormat format = (MediaFormat) this.second;
            ReuseEvaluation evaluation = (ReuseEvaluation) this.third;
            AudioListener listener = dispatcher.listener;
            int apiLevel = DeviceInfo.API_LEVEL;
            // Both calls go to the same listener: the format first, then its reuse evaluation.
            listener.onFormat(format);
            dispatcher.listener.onFormatEvaluated(format, evaluation);
        } else if (kind == 3) {
            SessionListener.Dispatcher dispatcher = (SessionListener.Dispatcher) this.first;
            ((SessionListener) this.second).onError(dispatcher.index, dispatcher.periodId, (Exception) this.third);
        } else if (kind == 4) {
            SourceListener.Dispatcher dispatcher = (SourceListener.Dispatcher) this.first;
            ((SourceListener) this.second).onEvent(dispatcher.index, dispatcher.periodId, (LoadInfo) this.third);
        } else if (kind == 5) {
            LoadListener.Dispatcher dispatcher = (LoadListener.Dispatcher) this.first;
            Source.PeriodId periodId = (Source.PeriodId) this.second;
            IOException error = (IOException) this.third;
            Objects.requireNonNull(dispatcher);
            throw null;
        } else if (kind == 6) {
            com.google.android.exoplayer2.source.rtsp.b_2 owner = (com.google.android.exoplayer2.source.rtsp.b_2) this.first;
            String value = (String) this.second;
            com.google.android.exoplayer2.source.rtsp.a_2 entry = (com.google.android.exoplayer2.source.rtsp.a_2) this.third;
            // The target is reached through the owner's Holder. The string is stored on it before
            // the handler check, so it is set on both paths.
            com.google.android.exoplayer2.source.rtsp.f_2.d_2 target = (com.google.android.exoplayer2.source.rtsp.f_2.d_2) ((Holder) owner.c).target;
            target.c = value;
            com.google.android.exoplayer2.source.rtsp.g_2.b_2 handler = entry.r();
            // Only a non-null handler is put into the map under the entry's key, and only then is
            // K set. The i() call below runs either way.
            if (handler != null) {
                com.google.android.exoplayer2.source.rtsp.d_2 connection = target.this$0.u;
                int key = entry.f();
                connection.z.t.put(key, handler);
                target.this$0.K = true;
            }
            target.this$0.i();
        } else if (kind != 7) {
            VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.first;
            MediaFormat format = (MediaFormat) this.second;
            ReuseEvaluation evaluation = (ReuseEvaluation) this.third;
            VideoListener listener = dispatcher.listener;
            int apiLevel = DeviceInfo.API_LEVEL;
            listener.onFormat(format);
            dispatcher.listener.onFormatEvaluated(format, evaluation);
        } else {
            com.google.android.exoplayer2.source.rtsp.g_2.g_3 sender = (com.google.android.exoplayer2.source.rtsp.g_2.g_3) this.first;
            byte[] data = (byte[]) this.second;
            List items = (List) this.third;
            Objects.requireNonNull(sender);
            // Any Exception from writing the bytes is caught here and is not rethrown.
            try {
                sender.r.write(data);
            } catch (Exception e) {
                if (!sender.this$0.w) {
                    Objects.requireNonNull(sender.this$0.r);
                }
            }
        }
    }

    public CallbackTask(com.google.android.exoplayer2.source.rtsp.b_2 owner, String value,
            com.google.android.exoplayer2.source.rtsp.a_2 entry) {
        this.type = 6;
        this.first = owner;
        this.second = value;
        this.third = entry;
    }

    public CallbackTask(com.google.android.exoplayer2.source.rtsp.g_2.g_3 sender, byte[] data, List items) {
        this.type = 7;
        this.first = sender;
        this.second = data;
        this.third = items;
    }

    public CallbackTask(VideoListener.Dispatcher dispatcher, MediaFormat format, ReuseEvaluation evaluation) {
        this.type = 8;
        this.first = dispatcher;
        this.second = format;
        this.third = evaluation;
    }

    public CallbackTask(PlayerImpl playerImpl, FixedList.Builder builder, Source.PeriodId periodId) {
        this.type = 1;
        this.first = playerImpl;
        this.second = builder;
        this.third = periodId;
    }

    public CallbackTask(SourceListener.Dispatcher dispatcher, SourceListener listener, LoadInfo info) {
        this.type = 4;
        this.first = dispatcher;
        this.second = listener;
        this.third = info;
    }

    public CallbackTask(AudioListener.Dispatcher dispatcher, MediaFormat format, ReuseEvaluation evaluation) {
        this.type = 2;
        this.first = dispatcher;
        this.second = format;
        this.third = evaluation;
    }

    public CallbackTask(SessionListener.Dispatcher dispatcher, SessionListener listener, Exception error) {
        this.type = 3;
        this.first = dispatcher;
        this.second = listener;
        this.third = error;
    }
}
