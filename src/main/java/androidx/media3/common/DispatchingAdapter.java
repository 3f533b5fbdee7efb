/*
 * A single adapter class implements many callback and factory interfaces, and its immutable kind
 * field selects the behaviour in three methods: apply, createExtractors and onIterationFinished.
 * The other callbacks either do nothing, return a constant, return this, or pass the call on to an
 * interface default or a MediaParser-based factory, whatever the kind. The same instance can
 * therefore be handed to any of these interfaces, and its kind settles what it does there.
 */
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.exoplayer.mediacodec.CodecTask;
import androidx.media3.exoplayer.mediacodec.ScoreProvider;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractorFactory;
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;
import androidx.media3.exoplayer.trackselection.InvalidationCallback;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.session.SessionTask;

import collect.ListFactory;
import event.IterationFinishedCallback;
import function.Mapper;
import model.BundledValue;
import androidx.media3.common.text.Cue;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DispatchingAdapter implements Mapper, IterationFinishedCallback, DrmSessionReference, HlsExtractorFactory, ScoreProvider, CodecTask, InvalidationCallback, ProgressiveMediaExtractorFactory, Consumer, ExtractorsFactory, SessionTask {

    /** Selects which behaviour this instance performs in the multi-purpose callbacks. */
    public final int kind;

    /**
     * The kind value is not range-checked, so any value not listed in a switch takes that switch's
     * default branch.
     */
    public DispatchingAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object object) {
    }

    @Override
    public void onInvalidated() {
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call builds a new adapter for the given player id, whatever the kind.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List<Format> list, TimestampAdjuster timestampAdjuster, Map<String, List<String>> map, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
        // All arguments pass through unchanged to the MediaParser-backed HLS factory, so the kind
        // has no effect here.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 19 returns whatever the empty factory produces, and kinds 22 to 26 use the matching
        // AC-3, AC-4, ADTS, PS or TS factory. Any other value, such as 0 or 20, falls through to
        // the fragmented MP4 factory.
        switch (this.kind) {
            case 19:
                 return ExtractorsFactory.EMPTY.createExtractors();
            case 22:
                 return Ac3Extractor.FACTORY.createExtractors();
            case 23:
                 return Ac4Extractor.FACTORY.createExtractors();
            case 24:
                 return AdtsExtractor.FACTORY.createExtractors();
            case 25:
                 return PsExtractor.FACTORY.createExtractors();
            case 26:
                 return TsExtractor.FACTORY.createExtractors();
            default:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
        }
    }

    @Override
    public int getScore(Object object) {
        // Every object scores zero, so a caller ranking by this score sees no difference between
        // candidates.
        return 0;
    }

    /**
     * This method and the two overrides below only call the inherited interface defaults, so they
     * behave as if they were not overridden.
     */
    @Override
    public HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitles) {
        return HlsExtractorFactory.super.experimentalParseSubtitlesDuringExtraction(parseSubtitles);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(enabled);
    }

    @Override
    public Format getOutputTextFormat(Format format) {
        return HlsExtractorFactory.super.getOutputTextFormat(format);
    }

    @Override
    public void onIterationFinished(Object object, FlagSet flagSet) {
        // Kind 1 accepts any object. For every other kind, only a null object passes, and a
        // non-null object such as an empty string throws ClassCastException.
        switch (this.kind) {
            case 1:
                break;
            default:
                if (object != null) {
                  throw new ClassCastException();
                }
                break;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and header map go to the interface default, which does not use kind.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public DispatchingAdapter setSubtitleParserFactory(SubtitleParser.Factory factory) {
        // The factory is not stored, and returning this lets builder-style call chains continue.
        return this;
    }

    @Override
    public DispatchingAdapter experimentalSetCodecsToParseWithinGopSampleDependencies(int codecs) {
        return this;
    }

    @Override
    public Object apply(Object object) {

        // Each branch casts its argument to the type that kind expects, so a mismatched argument
        // throws ClassCastException. For example, kind 13 returns a track group's type field, and
        // kind 2 wraps a chunk stream's primary track type in a one-element list. The default
        // branch returns the argument itself after checking that it is a Track, and a null
        // argument passes through.
        switch (this.kind) {
            case 0:
                return BundledValue.fromBundle((Bundle) object);
            case 2:
                return ListFactory.ofSingle(((ChunkSampleStream) object).primaryTrackType);
            case 11:
                return ((MediaPeriod) object).getTrackGroups().getTrackTypes();
            case 13:
                return ((TrackGroup) object).type;
            case 14:
                return ((TrackGroup) object).toBundle();
            case 15:
                return TrackGroup.fromBundle((Bundle) object);
            case 20:
                return ((Cue) object).toSerializableBundle();
            default:
                return (Track) object;
        }
    }
}
