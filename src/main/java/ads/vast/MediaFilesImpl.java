/*
 * Holds the parsed children of a VAST MediaFiles element and builds them from XML.
 * Companion.createFromXmlPullParser gives parseElements one callback per child tag name. MediaFile
 * entries are appended to a list, Mezzanine and InteractiveCreativeFile are stored in
 * ValueDelegate slots keyed by delegatedProperties, and ClosedCaptionFiles starts a nested
 * parseElements for its ClosedCaptionFile children. Every callback reads from the same
 * XmlPullParser, so each one parses from wherever the parser stands when it is invoked. The result
 * is a value object whose equals, hashCode and toString cover all four properties.
 */
package ads.vast;

import ads.vast.model.MediaFiles;
import app.common.util.ValueDelegate;
import com.naver.ads.internal.video.ClosedCaptionFileImpl;
import com.naver.ads.internal.video.InteractiveCreativeFileImpl;
import com.naver.ads.internal.video.MediaFileImpl;
import com.naver.ads.internal.video.MezzanineImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import xml.XmlElementParser;

public final class MediaFilesImpl implements MediaFiles {

    @NotNull
    public static final String TAG_MEDIA_FILE = "MediaFile";
    @NotNull
    public static final String TAG_MEZZANINE = "Mezzanine";
    @NotNull
    public static final String TAG_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile";
    @NotNull
    public static final String TAG_CLOSED_CAPTION_FILES = "ClosedCaptionFiles";
    @NotNull
    public static final String TAG_CLOSED_CAPTION_FILE = "ClosedCaptionFile";

    @NotNull
    public static final Companion PARSER = new Companion(null);

    /**
     * Filled by the parser with one entry per MediaFile element, in the order the callbacks run.
     */
    @NotNull
    public final List<MediaFileImpl> mediaFiles;

    /**
     * Nullable so that a MediaFiles element with no Mezzanine child can still be represented.
     */
    @Nullable
    public final MezzanineImpl mezzanine;

    @Nullable
    public final InteractiveCreativeFileImpl interactiveCreativeFile;

    /**
     * Holds the ClosedCaptionFile elements found inside the ClosedCaptionFiles wrapper as one flat
     * list, not a list of wrappers.
     */
    @NotNull
    public final List<ClosedCaptionFileImpl> closedCaptionFiles;

    public MediaFilesImpl(@NotNull List<MediaFileImpl> mediaFile,
                          @Nullable MezzanineImpl mezzanine,
                          @Nullable InteractiveCreativeFileImpl interactiveCreativeFile,
                          @NotNull List<ClosedCaptionFileImpl> closedCaptionFiles) {
        // The lists are stored as given, without copying, so later changes made through the
        // caller's references show through this object.
        this.mediaFiles = mediaFile;
        this.mezzanine = mezzanine;
        this.interactiveCreativeFile = interactiveCreativeFile;
        this.closedCaptionFiles = closedCaptionFiles;
    }

    // each set bit of mask keeps the current value of the matching argument
    public static MediaFilesImpl copy$default(MediaFilesImpl mediaFiles, List mediaFile, MezzanineImpl mezzanine,
                                              InteractiveCreativeFileImpl interactiveCreativeFile,
                                              List closedCaptionFiles, int mask, Object marker) {
        // Example: mask 6 sets bits 2 and 4, so mezzanine and interactiveCreativeFile keep this
        // instance's values, while both lists come from the arguments.
        return mediaFiles.copy((mask & 1) != 0 ? mediaFiles.getMediaFile() : mediaFile,
                (mask & 2) != 0 ? mediaFiles.getMezzanine() : mezzanine,
                (mask & 4) != 0 ? mediaFiles.getInteractiveCreativeFile() : interactiveCreativeFile,
                (mask & 8) != 0 ? mediaFiles.getClosedCaptionFiles() : closedCaptionFiles);
    }

    @NotNull
    public final MediaFilesImpl copy(@NotNull List<MediaFileImpl> mediaFile,
                                     @Nullable MezzanineImpl mezzanine,
                                     @Nullable InteractiveCreativeFileImpl interactiveCreativeFile,
                                     @NotNull List<ClosedCaptionFileImpl> closedCaptionFiles) {

        // Unlike copy$default, every argument is used exactly as passed; nothing falls back to
        // this instance's values.
        return new MediaFilesImpl(mediaFile, mezzanine, interactiveCreativeFile, closedCaptionFiles);
    }

    @NotNull
    public final List<MediaFileImpl> mediaFileList() {
        // This method and the three following it return the same references as the matching
        // getters.
        return getMediaFile();
    }

    @Nullable
    public final MezzanineImpl mezzanineValue() {
        return getMezzanine();
    }

    @Nullable
    public final InteractiveCreativeFileImpl interactiveCreativeFileValue() {
        return getInteractiveCreativeFile();
    }

    @NotNull
    public final List<ClosedCaptionFileImpl> closedCaptionFilesValue() {
        return getClosedCaptionFiles();
    }

    @Override
    @Nullable
    public InteractiveCreativeFileImpl getInteractiveCreativeFile() {
        return this.interactiveCreativeFile;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares the four properties in declaration order with null-safe Intrinsics.areEqual.
        // The lists compare through List.equals, so the same files in a different order make the
        // objects unequal.
        if (this == other) return true;
        if (!(other instanceof MediaFilesImpl)) return false;
        if (!Intrinsics.areEqual(this.getMediaFile(), ((MediaFilesImpl)other).getMediaFile())) return false;
        if (!Intrinsics.areEqual(this.getMezzanine(), ((MediaFilesImpl)other).getMezzanine())) return false;
        if (!Intrinsics.areEqual(this.getInteractiveCreativeFile(), ((MediaFilesImpl)other).getInteractiveCreativeFile())) return false;
        if (!Intrinsics.areEqual(this.getClosedCaptionFiles(), ((MediaFilesImpl)other).getClosedCaptionFiles())) return false;
        return true;
    }

    @Override
    @Nullable
    public MezzanineImpl getMezzanine() {
        return this.mezzanine;
    }

    @Override
    @NotNull
    public List<ClosedCaptionFileImpl> getClosedCaptionFiles() {
        return this.closedCaptionFiles;
    }

    @Override
    @NotNull
    public List<MediaFileImpl> getMediaFile() {
        return this.mediaFiles;
    }

    @Override
    public int hashCode() {
        int result = this.getMediaFile().hashCode();
        // Each step multiplies by 31 and adds the next hash, with 0 for a null property. With
        // mediaFile hash h1, both nullable fields null and caption hash h4, the result is h1*29791
        // + h4.
        result = result * 31 + (this.getMezzanine() == null ? 0 : this.getMezzanine().hashCode());
        result = result * 31 + (this.getInteractiveCreativeFile() != null ? this.getInteractiveCreativeFile().hashCode() : 0);
        result = result * 31
                + this.getClosedCaptionFiles().hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "MediaFilesImpl(mediaFile=" + this.getMediaFile() + ", mezzanine=" + this.getMezzanine() +
                ", interactiveCreativeFile=" + this.getInteractiveCreativeFile() + ", closedCaptionFiles=" + this.getClosedCaptionFiles() + ")";
    }

    @NotNull
    public static MediaFilesImpl parse(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
        // Delegates to the single PARSER; the companion has no fields, so one instance serves
        // every call.
        return PARSER.createFromXmlPullParser(xpp);
    }

    /**
     * Each call to createFromXmlPullParser builds fresh collectors, so one parse never sees
     * another parse's results.
     */
    public static final class Companion implements XmlElementParser {

        public Companion(DefaultConstructorMarker marker) {
            // This overload is used only by the PARSER initializer and just forwards to the
            // no-argument constructor.
            this();
        }

        public Companion() {
        }

        @NotNull
        @Override
        public MediaFilesImpl createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            // The four collectors are captured by the callbacks below and read back once
            // parseElements returns.
            List<MediaFileImpl> mediaFiles = new ArrayList<>();
            ValueDelegate mezzanine = new ValueDelegate();
            ValueDelegate interactiveCreativeFile = new ValueDelegate();
            List<ClosedCaptionFileImpl> closedCaptionFiles = new ArrayList<>();
            // The MediaFile and ClosedCaptionFile callbacks append, so repeated elements
            // accumulate. Mezzanine and InteractiveCreativeFile each write to one slot through a
            // setter.
            parseElements(xpp, TuplesKt.to(TAG_MEDIA_FILE, new AddMediaFileAction(mediaFiles, xpp)),
                    TuplesKt.to(TAG_MEZZANINE, new ParseMezzanineAction(xpp, mezzanine)),
                    TuplesKt.to(TAG_INTERACTIVE_CREATIVE_FILE, new ParseInteractiveCreativeFileAction(xpp, interactiveCreativeFile)),
                    TuplesKt.to(TAG_CLOSED_CAPTION_FILES, new ParseClosedCaptionFilesAction(xpp, closedCaptionFiles)));
            // The two slots are read back through the same delegatedProperties keys that were used
            // when storing.
            return new MediaFilesImpl(mediaFiles, mezzanine(mezzanine), interactiveCreativeFile(interactiveCreativeFile), closedCaptionFiles);
        }

        // rethrows checked parser exceptions from inside the element callbacks
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // At call sites written as throw sneakyThrow(t), T is inferred as RuntimeException, so
            // the erased cast lets a checked XmlPullParserException or IOException leave invoke
            // unchanged. The method never returns normally.
            throw (T) throwable;
        }

        /**
         * Handles the ClosedCaptionFiles wrapper by running a nested parse that reacts only to
         * ClosedCaptionFile children.
         */
        private static final class ParseClosedCaptionFilesAction extends Lambda<Unit> implements Function0<Unit> {
            private final XmlPullParser xpp;
            private final List<ClosedCaptionFileImpl> closedCaptionFiles;

            ParseClosedCaptionFilesAction(XmlPullParser xpp, List<ClosedCaptionFileImpl> closedCaptionFiles) {
                super(0);
                this.xpp = xpp;
                this.closedCaptionFiles = closedCaptionFiles;
            }

            public final void parseClosedCaptionFiles() {
                try {
                    // The call goes through PARSER because parseElements is an instance method and
                    // this class is static.
                    PARSER.parseElements(xpp, TuplesKt.to(TAG_CLOSED_CAPTION_FILE, new ParseClosedCaptionFileAction(closedCaptionFiles, xpp)));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Unit invoke() {
                parseClosedCaptionFiles();
                // Function0 needs a return value, so every callback returns Unit.INSTANCE once its
                // work is done.
                return Unit.INSTANCE;
            }

            /**
             * Appends each parsed ClosedCaptionFile to the list shared with the outer parse.
             */
            private static final class ParseClosedCaptionFileAction extends Lambda<Unit> implements Function0<Unit> {
                private final List<ClosedCaptionFileImpl> closedCaptionFiles;
                private final XmlPullParser xpp;

                ParseClosedCaptionFileAction(List<ClosedCaptionFileImpl> closedCaptionFiles, XmlPullParser xpp) {
                    super(0);
                    this.closedCaptionFiles = closedCaptionFiles;
                    this.xpp = xpp;
                }

                public final void addClosedCaptionFile() {
                    try {
                        // Any parser exception is rethrown as is rather than wrapped, so the
                        // caller of createFromXmlPullParser receives the original type.
                        closedCaptionFiles.add(ClosedCaptionFileImpl.Companion.createFromXmlPullParser(xpp));
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public Unit invoke() {
                    addClosedCaptionFile();
                    return Unit.INSTANCE;
                }
            }
        }

        /**
         * Parses one InteractiveCreativeFile and stores it in slot 1 of delegatedProperties.
         */
        private static final class ParseInteractiveCreativeFileAction extends Lambda<Unit> implements Function0<Unit> {
            private final XmlPullParser xpp;
            private final ValueDelegate interactiveCreativeFile;

            ParseInteractiveCreativeFileAction(XmlPullParser xpp, ValueDelegate interactiveCreativeFile) {
                super(0);
                this.xpp = xpp;
                this.interactiveCreativeFile = interactiveCreativeFile;
            }

            public final void parseInteractiveCreativeFile() {
                try {
                    setInteractiveCreativeFile(interactiveCreativeFile, InteractiveCreativeFileImpl.Companion.createFromXmlPullParser(xpp));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Unit invoke() {
                parseInteractiveCreativeFile();
                return Unit.INSTANCE;
            }
        }

        /**
         * Parses one Mezzanine and stores it in slot 0 of delegatedProperties.
         */
        private static final class ParseMezzanineAction extends Lambda<Unit> implements Function0<Unit> {
            private final XmlPullParser xpp;
            private final ValueDelegate mezzanine;

            ParseMezzanineAction(XmlPullParser xpp, ValueDelegate mezzanine) {
                super(0);
                this.xpp = xpp;
                this.mezzanine = mezzanine;
            }

            public final void parseMezzanine() {
                try {
                    setMezzanine(mezzanine, MezzanineImpl.Companion.createFromXmlPullParser(xpp));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Unit invoke() {
                parseMezzanine();
                return Unit.INSTANCE;
            }
        }

        /**
         * Appends one parsed MediaFile to the outer list each time a MediaFile tag is handled.
         */
        private static final class AddMediaFileAction extends Lambda<Unit> implements Function0<Unit> {
            private final List<MediaFileImpl> mediaFiles;
            private final XmlPullParser xpp;

            AddMediaFileAction(List<MediaFileImpl> mediaFiles, XmlPullParser xpp) {
                super(0);
                this.mediaFiles = mediaFiles;
                this.xpp = xpp;
            }

            public final void addMediaFile() {
                try {
                    mediaFiles.add(MediaFileImpl.COMPANION.createFromXmlPullParser(xpp));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Unit invoke() {
                addMediaFile();
                return Unit.INSTANCE;
            }
        }

        public static final MezzanineImpl mezzanine(final ValueDelegate valueDelegate) {
            // The receiver is null because the property reference is not bound to an instance;
            // only the KProperty key selects the slot.
            return (MezzanineImpl) valueDelegate.getValue(null, delegatedProperties[0]);
        }

        public static final void setMezzanine(final ValueDelegate valueDelegate, final MezzanineImpl mezzanine) {
            // The public setter forwards to storeMezzanine, which performs the actual write.
            storeMezzanine(valueDelegate, mezzanine);
        }

        public static final InteractiveCreativeFileImpl interactiveCreativeFile(final ValueDelegate valueDelegate) {
            return (InteractiveCreativeFileImpl) valueDelegate.getValue(null, delegatedProperties[1]);
        }

        public static final void setInteractiveCreativeFile(final ValueDelegate valueDelegate,
                                                            final InteractiveCreativeFileImpl interactiveCreativeFile) {
            storeInteractiveCreativeFile(valueDelegate, interactiveCreativeFile);
        }

        public static final void storeMezzanine(final ValueDelegate valueDelegate, final MezzanineImpl mezzanine) {
            valueDelegate.setValue(null, delegatedProperties[0], mezzanine);
        }

        public static final void storeInteractiveCreativeFile(final ValueDelegate valueDelegate,
                                                              final InteractiveCreativeFileImpl interactiveCreativeFile) {
            // This must use index 1, the same index that interactiveCreativeFile reads from.
            valueDelegate.setValue(null, delegatedProperties[1], interactiveCreativeFile);
        }

        /**
         * Index 0 keys the mezzanine slot and index 1 the interactiveCreativeFile slot. The
         * getters and store helpers use these fixed indexes, so reordering the array would swap
         * the two values.
         */
        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
                Reflection.mutableProperty0(
                        new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "mezzanine", "<v#0>")
                ),
                Reflection.mutableProperty0(
                        new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "interactiveCreativeFile", "<v#1>")
                )
        };
    }
}
