package com.taltalix.youtime.record.beans;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A video recorded in parts: one mp4 file per part, in recording order. The last part is the
 * current one; it is open from buildMediaPart until stopRecord.
 */
public class MediaObject {

    private final List<MediaPart> parts = new ArrayList<>();

    public static class MediaPart {
        public String path;
        /** SystemClock.uptimeMillis() at the start and at the end of the part (endTime 0 while it records). */
        public long startTime;
        public long endTime;
        /** Marked by a first tap on delete; a second tap removes the part. */
        public boolean remove;

        /** Length in ms; a part still recording counts up to now. */
        public int getDuration() {
            return (int) ((endTime > 0 ? endTime : SystemClock.uptimeMillis()) - startTime);
        }
    }

    public MediaPart buildMediaPart(String path) {
        MediaPart part = new MediaPart();
        part.path = path;
        part.startTime = SystemClock.uptimeMillis();
        parts.add(part);
        return part;
    }

    /** Closes the current part of mediaObject. */
    public void stopRecord(Context context, MediaObject mediaObject) {
        MediaPart part = mediaObject.getCurrentPart();
        if (part != null && part.endTime == 0) {
            part.endTime = SystemClock.uptimeMillis();
        }
    }

    public List<MediaPart> getMediaParts() {
        return parts;
    }

    public MediaPart getCurrentPart() {
        return parts.isEmpty() ? null : parts.get(parts.size() - 1);
    }

    public void removePart(MediaPart part, boolean deleteFile) {
        parts.remove(part);
        if (deleteFile) {
            new File(part.path).delete();
        }
    }

    /** Total length of the parts in ms. */
    public int getDuration() {
        int duration = 0;
        for (MediaPart part : parts) {
            duration += part.getDuration();
        }
        return duration;
    }

    /**
     * Joins the parts, in order, into one mp4 beside the first part and returns its path; a single
     * part is returned as it is, and null when there is none or the join fails.
     */
    public String mergeVideo() {
        if (parts.isEmpty()) {
            return null;
        }
        if (parts.size() == 1) {
            return parts.get(0).path;
        }
        File first = new File(parts.get(0).path);
        String output = new File(first.getParentFile(), "merge_" + System.currentTimeMillis() + ".mp4").getPath();
        MediaMuxer muxer = null;
        MediaExtractor probe = null, extractor = null;
        try {
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = -1, audioTrack = -1;
            // the tracks come from the first part; the parts are recorded with the same settings
            probe = new MediaExtractor();
            probe.setDataSource(first.getPath());
            for (int i = 0; i < probe.getTrackCount(); i++) {
                MediaFormat format = probe.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") && videoTrack < 0) {
                    videoTrack = muxer.addTrack(format);
                } else if (mime.startsWith("audio/") && audioTrack < 0) {
                    audioTrack = muxer.addTrack(format);
                }
            }
            probe.release();
            probe = null;
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long offset = 0;
            for (MediaPart part : parts) {
                extractor = new MediaExtractor();
                extractor.setDataSource(part.path);
                long last = 0;
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                    int track = mime.startsWith("video/") ? videoTrack : mime.startsWith("audio/") ? audioTrack : -1;
                    if (track < 0) {
                        continue;
                    }
                    extractor.selectTrack(i);
                    while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                        info.offset = 0;
                        info.presentationTimeUs = offset + extractor.getSampleTime();
                        info.flags = extractor.getSampleFlags();
                        muxer.writeSampleData(track, buffer, info);
                        last = Math.max(last, extractor.getSampleTime());
                        extractor.advance();
                    }
                    extractor.unselectTrack(i);
                    extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                }
                extractor.release();
                extractor = null;
                offset += last + 33000;
            }
            muxer.stop();
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (probe != null) {
                probe.release();
            }
            if (extractor != null) {
                extractor.release();
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
