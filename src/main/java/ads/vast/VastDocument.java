/*
 * Holds a parsed VAST root element: its version attribute, the text of its Error children and the
 * VastAd objects built from its Ad children. Parser creates the two lists, pairs an ErrorCollector
 * and an AdCollector with those tag names, and wraps the filled lists in a new VastDocument. Both
 * collectors share the one pull parser, so each reads from wherever parsing has advanced it. The
 * lists are stored as given, not copied, so equals, hashCode and toString follow their current
 * contents across all three fields.
 */
package ads.vast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ads.vast.model.VastResponse;
import kotlin.Pair;
import kotlin.TuplesKt;
import xml.XmlElementParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class VastDocument implements VastResponse {
   @NotNull
   public static final VastDocument.Parser PARSER = new VastDocument.Parser(null);
   @Nullable
   public final String version;
   @NotNull
   public final List<String> errors;
   @NotNull
   public final List<VastAd> ads;
   /**
    * These are the tag names Parser pairs with the collectors, and the attribute it reads for the
    * version.
    */
   @NotNull
   public static final String ERROR_KEY = "Error";
   @NotNull
   public static final String AD_KEY = "Ad";
   @NotNull
   public static final String VERSION_KEY = "version";

   /**
    * A null errors or ads list throws at once; version may be null.
    */
   public VastDocument(@Nullable String version, @NotNull List<String> errors, @NotNull List<VastAd> ads) {
      Intrinsics.checkNotNullParameter(errors, "errors");
      Intrinsics.checkNotNullParameter(ads, "ads");
      this.version = version;
      this.errors = errors;
      this.ads = ads;
   }

   @Nullable
   @Override
   public String getVersion() {
      return this.version;
   }


   @NotNull
   @Override
   public List<String> getErrors() {
      return this.errors;
   }


   @NotNull
   @Override
   public List<VastAd> getAds() {
      return this.ads;
   }

   /**
    * Returns the same value as getVersion; the class is final, so the two can never differ.
    */
   @Nullable
   public final String getVersionValue() {
      return this.getVersion();
   }

   @NotNull
   public final List<String> getErrorList() {
      return this.getErrors();
   }

   @NotNull
   public final List<VastAd> getAdList() {
      return this.getAds();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof VastDocument)) {
         return false;
      }
      VastDocument that = (VastDocument)other;
      if (!Intrinsics.areEqual(this.getVersion(), that.getVersion())) {
         return false;
      }
      if (!Intrinsics.areEqual(this.getErrors(), that.getErrors())) {
         return false;
      }
      if (!Intrinsics.areEqual(this.getAds(), that.getAds())) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // A null version adds 0, so the result becomes errorsHash*31 + adsHash. List hashes depend
      // on element order, so the same items in a different order usually hash differently.
      int versionHash = this.getVersion() == null ? 0 : this.getVersion().hashCode();
      return (versionHash * 31 + this.getErrors().hashCode()) * 31 + this.getAds().hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      return "VastImpl(version=" + this.getVersion() + ", errors=" + this.getErrors() + ", ads=" + this.getAds() + ")";
   }

   @NotNull
   public final VastDocument copy(@Nullable String version, @NotNull List<String> errors, @NotNull List<VastAd> ads) {
      Intrinsics.checkNotNullParameter(errors, "errors");
      Intrinsics.checkNotNullParameter(ads, "ads");
      return new VastDocument(version, errors, ads);
   }

   /**
    * Each set bit in mask keeps the current field: 1 for version, 2 for errors, 4 for ads. For
    * example, mask 6 replaces only version. Kept lists are the same instances, so the copy and the
    * original share them, and the marker argument is ignored.
    */
   public static VastDocument copy$default(VastDocument document, String version, List errors, List ads, int mask, Object marker) {
      if ((mask & 1) != 0) {
         version = document.getVersion();
      }

      if ((mask & 2) != 0) {
         errors = document.getErrors();
      }

      if ((mask & 4) != 0) {
         ads = document.getAds();
      }

      return document.copy(version, errors, ads);
   }

   @NotNull
   public static VastDocument parse(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
      // A convenience entry that goes through the shared PARSER.
      return PARSER.createFromXmlPullParser(xpp);
   }

   public static final class Parser implements XmlElementParser {
      public Parser() {
      }

      public Parser(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      @Override
      public VastDocument createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
         Intrinsics.checkNotNullParameter(xpp, "xpp");
         // Both lists start empty and only the collectors add to them, so a root with no Error or
         // Ad children yields empty lists, never null.
         ArrayList<String> errors = new ArrayList<>();
         ArrayList<VastAd> ads = new ArrayList<>();
         // The version is read before parseElements, while the parser is still on the root start
         // tag, because XmlPullParser exposes attributes only there.
         String version = getStringAttributeValue(xpp, VERSION_KEY);
         // each child element is handed to the collector registered under its tag name
         parseElements(
            xpp,
            new Pair[]{
               TuplesKt.to(ERROR_KEY, new ErrorCollector(errors, xpp)),
               TuplesKt.to(AD_KEY, new AdCollector(ads, xpp))
            }
         );
         // The lists passed on are the same ones the collectors filled, with no copy between
         // parsing and the result.
         return new VastDocument(version, errors, ads);
      }
   }
}
