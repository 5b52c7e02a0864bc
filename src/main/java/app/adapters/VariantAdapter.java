package app.adapters;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.anrreport.AnrHandler;
import app.crashreport.CrashHandler;
import app.crashshield.CrashGuard;
import app.encoding.DataEncoder;
import app.errorreport.ErrorReportHandler;
import app.exceptions.ExceptionAnalyzer;
import app.keys.Key;
import app.keys.Parameters;
import app.keys.SecretKeyAccess;
import app.mac.AesCmacKey;
import app.mac.AesCmacParameters;
import app.mac.AesCmacProtoSerialization;
import app.mac.HmacKey;
import app.mac.HmacParameters;
import app.mac.HmacProtoSerialization;
import app.primitives.AesCmacPrimitive;
import app.primitives.HmacPrimitive;
import com.google.protobuf.ByteString;
import app.protobuf.ExtensionRegistry;
import app.reportjson.ObjectParser;
import app.reportjson.ReportJsonTransform;
import app.secrets.SecretBytes;
import app.threadcheck.ThreadCheckHandler;

import com.applovin.impl.u3;
import com.applovin.impl.w3;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import app.serialization.HomeFragment;
import app.serialization.InitConfig;
import app.serialization.KeyParsingFunction;
import app.serialization.KeySerializationFunction;
import app.serialization.MessageApi;
import app.serialization.ParametersParsingFunction;
import app.serialization.ParametersSerializationFunction;
import app.serialization.PrimitiveConstructionFunction;

import app.report.EntryMap;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.proto.AesCmacKeyFormatProto;
import app.proto.AesCmacKeyProto;
import app.proto.AesCmacKeyProtoBuilder;
import app.proto.AesCmacParamsProto;
import app.proto.HmacKeyFormatProto;
import app.proto.HmacKeyProto;
import app.proto.KeyMaterialType;
import app.proto.KeyTemplate;

/**
 * One object serves many unrelated callback interfaces, and kind picks the branch inside each
 * method. A method checks only its own kinds, so any other kind silently takes that method's
 * default branch. For example, 16 builds primitives, 17 writes parameters, 18 reads parameters, 19
 * writes keys and 20 reads keys.
 */
final public class VariantAdapter implements Bundleable.Creator, u3.b_2, com.facebook.internal.n_2,
        ListenerSet.IterationFinishedEvent, TrackSelector.InvalidationListener,
        androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener, PrimitiveConstructionFunction,
        ParametersSerializationFunction, ParametersParsingFunction, KeySerializationFunction, KeyParsingFunction,
        ObjectParser {
    // selects which of the implemented callbacks this instance serves
    public final int kind;

    public VariantAdapter(int kind){
        this.kind = kind;
    }

    /**
     * The argument is cast to Long without a check, so any other type throws ClassCastException.
     */
    @Override
    public final Object a(Object value){
        return w3.b((Long) value);
    }
	
    /**
     * Kind 16 expects an AesCmacKey. Every other kind casts to HmacKey, so a mismatched key throws
     * ClassCastException, not GeneralSecurityException.
     */
    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (kind){
            case 16: {
                AesCmacKey aesCmacKey = (AesCmacKey)key;
                return new AesCmacPrimitive(aesCmacKey);
            }
            default: {
                HmacKey hmacKey = (HmacKey)key;
                return new HmacPrimitive(hmacKey);
            }
        }
    }

    /**
     * Kinds 0 to 7 restore the listed types. Any other kind, including a negative one, restores
     * AudioAttributes.
     */
    @Override
    public final Bundleable fromBundle(Bundle b){
        switch (kind){
                case 0: {
                    return Rating.a(b);
                }
                case 1: {
                    return StarRating.b(b);
                }
                case 2: {
                    return ThumbRating.b(b);
                }
                case 3: {
                    return Timeline.a(b);
                }
                case 4: {
                    return Timeline.Period.a(b);
                }
                case 5: {
                    return Timeline.Window.a(b);
                }
                case 6: {
                    return Tracks.a(b);
                }
                case 7: {
                    return Tracks.Group.a(b);
                }
                default: {
                    return AudioAttributes.a(b);
                }
        }
    }

    /**
     * This ignores kind, and the listener must be an AnalyticsListener.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags){
        DefaultAnalyticsCollector.g((AnalyticsListener)listener, flags);
    }

    /**
     * Nothing is enabled when the flag is false. For kind 9, the crash handler is enabled before
     * its feature-gated extras are checked, so the extras never run without it.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        switch (kind){
            case 9:{
                if (enabled){
                    CrashHandler.Companion.enable();
                    if (com.facebook.internal.s_2.isEnabled(com.facebook.internal.o.CrashShield)){
                        ExceptionAnalyzer.enable();
                        CrashGuard.enable();
                    }
                    if (com.facebook.internal.s_2.isEnabled(com.facebook.internal.o.ThreadCheck)){
                        ThreadCheckHandler.enable();
                    }
                }
                break;
            }
            case 10: {
                if (enabled){
                    AnrHandler.enable();
                }
                break;
            }
            default: {
                if (enabled){
                    ErrorReportHandler.enable();
                }
                break;
            }
        }
    }

    /**
     * Kind 13 uses the exoplayer2 helper, and every other kind uses the media3 one.
     */
    @Override
    public final void onTrackSelectionsInvalidated(){
        switch (kind){
            case 13:{
                DownloadHelper.d();
                break;
            }
            default: {
                androidx.media3.exoplayer.offline.DownloadHelper.b();
                break;
            }
        }
    }

    /**
     * Kinds 26 to 28 read one JSON object each, and every other kind reads a frame. Unknown keys
     * are skipped and missing keys leave the builder field unset.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        switch (kind){
            case 26:{
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                EntryMap.FilesPayload.File.Builder builder = EntryMap.FilesPayload.File.builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String s = reader.nextName();
                    if (s.equals("filename")) {
                        builder.setFilename(reader.nextString());
                    } else if (s.equals("contents")) {
                        // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws
                        // IllegalArgumentException, which is not an IOException and escapes this
                        // method.
                        builder.setContents(Base64.decode(reader.nextString(), 2));
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                EntryMap.FilesPayload.File file = builder.build();
                return file;

            }
            case 27:{
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                EntryMap.Session.Event.Application.Execution.Thread.Builder threadBuilder = EntryMap.Session.Event.Application.Execution.Thread.builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String it = reader.nextName();
                    // A matched name consumes its value and uses continue to skip the skipValue
                    // below. If continue became break, the next name would be skipped and the
                    // object read out of step.
                    switch (it){
                        case "importance":{
                            threadBuilder.setImportance(reader.nextInt());
                            continue;
                        }
                        case "name":{
                            threadBuilder.setName(reader.nextString());
                            continue;
                        }
                        case "frames":{
                            // Each frame is read by a kind-29 adapter, which reaches the
                            // frame-parsing fallback at the end of this method.
                            threadBuilder.setFrames(ReportJsonTransform.parseArray(reader, new VariantAdapter(29)));
                            continue;
                        }
                    }
                    reader.skipValue();
                }
                reader.endObject();
                EntryMap.Session.Event.Application.Execution.Thread build = threadBuilder.build();
                return build;

            }
            case 28:{
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                EntryMap.Session.Event.Application.Execution.BinaryImage.Builder imageBuilder = EntryMap.Session.Event.Application.Execution.BinaryImage.builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    // Here break is safe because skipping unknown values happens only in the
                    // default branch.
                    switch (nextName){
                        case "name":{
                            imageBuilder.setName(reader.nextString());
                            break;
                        }
                        case "baseAddress":{
                            imageBuilder.setBaseAddress(reader.nextLong());
                            break;
                        }
                        case "uuid":{
                            byte[] decode = null;
                            // The uuid arrives as Base64 text and is stored as raw bytes.
                            decode = Base64.decode(reader.nextString(), 2);
                            imageBuilder.setUuidFromUtf8Bytes(decode);
                            break;
                        }
                        case "size":{
                            imageBuilder.setSize(reader.nextLong());
                            break;
                        }
                        default:{
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                EntryMap.Session.Event.Application.Execution.BinaryImage build = imageBuilder.build();
                return build;
            }
        }
        // This is reached by every kind except 26, 27 and 28, including 29.
        return ReportJsonTransform.parseFrame(reader);
    }

    /**
     * Kind 20 reads an AES-CMAC key, and every other kind reads HMAC. The serialization must be a
     * HomeFragment. A wrong type URL throws IllegalArgumentException before the try block. Proto
     * or builder failures inside the try become GeneralSecurityException.
     */
    @Override
    public final Key parseKey(MessageApi serialization, SecretKeyAccess access) throws GeneralSecurityException {
        int n = kind;
        HomeFragment ref = (HomeFragment) serialization;
        switch (n){
            case 20:{
                if (!ref.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(ref.getValue(), ExtensionRegistry.getEmptyRegistry());
                    // Only version 0 keys are accepted.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The key size comes from the stored key bytes, so a 32-byte key value yields
                    // a key size of 32.
                    AesCmacParameters parameters = AesCmacParameters.builder().setKeySizeBytes(keyProto.getKeyValue().size())
                            .setTagSizeBytes(keyProto.getParams().getTagSize())
                            .setVariant(AesCmacProtoSerialization.toVariant(ref.getOutputPrefixType()))
                            .build();
                    // Copying the secret bytes requires the access token, and the id requirement
                    // may be null.
                    return AesCmacKey.builder().setParameters(parameters)
                            .setAesKeyBytes(SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access)))
                            .setIdRequirement(ref.getIdRequirementOrNull()).build();

                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                } catch (IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            }
        }
        // From here the HMAC path mirrors the AES-CMAC branch and also restores the hash type.
        if (!ref.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            HmacKeyProto keyProto = HmacKeyProto.parseFrom(ref.getValue(), ExtensionRegistry.getEmptyRegistry());
            if(keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(keyProto.getKeyValue().size())
                    .setTagSizeBytes(keyProto.getParams().getTagSize())
                    .setHashType(HmacProtoSerialization.toHashType(keyProto.getParams().getHash()))
                    .setVariant(HmacProtoSerialization.toVariant(ref.getOutputPrefixType())).build();
            return HmacKey.builder().setParameters(parameters)
                    .setKeyBytes(SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access)))
                    .setIdRequirement(ref.getIdRequirementOrNull()).build();
        } catch (InvalidProtocolBufferException ex) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }  catch (IllegalArgumentException ex) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    /**
     * Kind 18 reads AES-CMAC parameters, and every other kind reads HMAC. The HMAC format must be
     * version 0, while the AES-CMAC branch reads no version.
     */
    @Override
    public final Parameters parseParameters(MessageApi serialization) throws GeneralSecurityException {
        InitConfig m = (InitConfig) serialization;
        switch (kind){
            case 18:{
                if (!m.getKeyTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    // The error message carries the rejected type URL.
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters: " + m.getKeyTemplate().getTypeUrl());
                }
                AesCmacKeyFormatProto format = null;
                try {
                    format = AesCmacKeyFormatProto.parseFrom(m.getKeyTemplate().getValue(), ExtensionRegistry.getEmptyRegistry());
                } catch (InvalidProtocolBufferException exception) {
                    // The parse cause is kept on the exception.
                    throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", exception);
                }
                return AesCmacParameters.builder().setKeySizeBytes(format.getKeySize())
                        .setTagSizeBytes(format.getParams().getTagSize())
                        .setVariant(AesCmacProtoSerialization.toVariant(m.getKeyTemplate().getOutputPrefixType())).build();
            }
        }
        if (!m.getKeyTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: " + m.getKeyTemplate().getTypeUrl());
        }
        HmacKeyFormatProto format = null;
        try {
            format = HmacKeyFormatProto.parseFrom(m.getKeyTemplate().getValue(), ExtensionRegistry.getEmptyRegistry());
        } catch (InvalidProtocolBufferException exception) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: ", exception);
        }
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
        }
        return HmacParameters.builder().setKeySizeBytes(format.getKeySize())
                .setTagSizeBytes(format.getParams().getTagSize())
                .setHashType(HmacProtoSerialization.toHashType(format.getParams().getHash()))
                .setVariant(HmacProtoSerialization.toVariant(m.getKeyTemplate().getOutputPrefixType())).build();
    }

    /**
     * Kind 19 writes an AES-CMAC key, and every other kind writes HMAC. Reading the key bytes
     * requires the access token.
     */
    @Override
    public final MessageApi serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (kind){
            case 19:{
                AesCmacKey aesCmacKey = (AesCmacKey)key;
                AesCmacKeyProtoBuilder builder = AesCmacKeyProto.newBuilder();
                AesCmacParameters parameters = aesCmacKey.getParameters();
                // The cryptographic tag size is stored here, and parseKey reads it back as the tag
                // size.
                AesCmacKeyProto keyProto = (AesCmacKeyProto) builder.setParams((AesCmacParamsProto) AesCmacParamsProto.newBuilder()
                        .setTagSize(parameters.getCryptographicTagSizeBytes()).build())
                        .setKeyValue(ByteString.copyFrom(aesCmacKey.getAesKey().toByteArray(SecretKeyAccess.requireAccess(secretKeyAccess)))).build();
                // The output prefix type follows the variant, and the id requirement is carried
                // over unchanged.
                return HomeFragment.create("type.googleapis.com/google.crypto.tink.AesCmacKey", keyProto.toByteString(), KeyMaterialType.SYMMETRIC, AesCmacProtoSerialization.toOutputPrefixType(aesCmacKey.getParameters().getVariant()), aesCmacKey.getIdRequirementOrNull());
            }
        }
        HmacKey hmacKey = (HmacKey)key;
        HmacKeyProto keyProto = (HmacKeyProto) HmacKeyProto.newBuilder().setParams(HmacProtoSerialization.toParamsProto(hmacKey.getParameters()))
                .setKeyValue(ByteString.copyFrom(hmacKey.getKeyBytes().toByteArray(SecretKeyAccess.requireAccess(secretKeyAccess)))).build();
        return HomeFragment.create("type.googleapis.com/google.crypto.tink.HmacKey", keyProto.toByteString(), KeyMaterialType.SYMMETRIC, HmacProtoSerialization.toOutputPrefixType(hmacKey.getParameters().getVariant()), hmacKey.getIdRequirementOrNull());
    }

    /**
     * Kind 17 writes AES-CMAC parameters, and every other kind writes HMAC. No secret access is
     * needed because no key bytes are involved.
     */
    @Override
    public final MessageApi serializeParameters(Parameters parameters){
        switch (kind){
            case 17:{
                AesCmacParameters aesCmacParameters = (AesCmacParameters)parameters;
                // The format carries the key size and tag size but no key material.
                return InitConfig.create((KeyTemplate) KeyTemplate.newBuilder()
                        .setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey")
                        .setValue(((AesCmacKeyFormatProto) AesCmacKeyFormatProto.newBuilder()
                        .setParams((AesCmacParamsProto) AesCmacParamsProto.newBuilder().setTagSize(aesCmacParameters.getCryptographicTagSizeBytes())
                        .build()).setKeySize(aesCmacParameters.getKeySizeBytes()).build()).toByteString())
                        .setOutputPrefixType(AesCmacProtoSerialization.toOutputPrefixType(aesCmacParameters.getVariant())).build());
            }
        }
        HmacParameters hmacParameters = (HmacParameters)parameters;
        return InitConfig.create((KeyTemplate) KeyTemplate.newBuilder()
                .setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey")
                .setValue(((HmacKeyFormatProto) HmacKeyFormatProto.newBuilder().setParams(HmacProtoSerialization.toParamsProto(hmacParameters)).setKeySize(hmacParameters.getKeySizeBytes())
                .build()).toByteString()).setOutputPrefixType(HmacProtoSerialization.toOutputPrefixType(hmacParameters.getVariant())).build());
    }

}
