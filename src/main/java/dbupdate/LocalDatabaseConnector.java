/*
 * Answers update requests from local files instead of the network. executeRequest finds the
 * request URL in the urls table, then brings the extracted data up to date under a shared lock.
 * Depending on the slot, it returns a file's bytes, copies a database file to the caller's output
 * path, reads a bundled info entry, or builds a license packet from a stored license file.
 * Extracted data comes from a data.zip, either in dataDir or bundled as an asset, whichever
 * carries the newer timestamp; it is unpacked into updateDir. dataDir, updateDir and urls must be
 * set before any request, as the factory does after construction.
 */
package dbupdate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import app.activation.ActivationRequest;
import app.activation.RequestType;
import app.activation.SubscriptionInfo;

import app.license4.LicenseProvider;
import app.license4.PacketFactory;

import app.log.Logger2;

import app.prefs.CommonPreferences;

import app.security3.DexFileHasher;
import app.util4.HexUtils;
import app.security3.VersionUtils;
import app.security3.ZipFileUtils;

import app.util4.BaseFileUtils;
import app.util4.IoUtils;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.rentarex.BaseHttpClient;
import net.rentarex.DataHandler;
import net.rentarex.NativeKeyDataHandler;

import okhttp3.RequestBody;

import okio.Buffer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import crypto.StringDecryptor;

public final class LocalDatabaseConnector extends BaseHttpClient {
    /**
     * Static, so every instance shares it; it serialises syncDataTimestamps, which deletes and
     * replaces updateDir while other requests may be reading from it.
     */
    public static final Object lock = new Object();
    /**
     * Directory searched for an external data.zip that can replace the bundled data when its
     * timestamp is newer.
     */
    public File dataDir;
    /**
     * Root of the extracted data; resolveFile joins relative paths beneath it, and unpackUpdate
     * deletes and recreates it.
     */
    public File updateDir;
    /**
     * Position i answers case i in executeRequest; every entry must be non-null, because the
     * lookup calls a method on each entry it passes.
     */
    public String[] urls;

    /**
     * Copies a file from updateDir to targetPath. If the file is still absent after a forced sync,
     * nothing is written and no error is raised, so the caller's output file is left as it was.
     */
    public final void copyDbFile(String assetName, String targetPath) throws IOException {
        try {
            File sourceFile = this.resolveFile(assetName);
            // A missing file forces a sync that ignores the last recorded local stamp, so the data
            // is extracted again even when the stamps say it is current.
            if (sourceFile != null && !sourceFile.exists()) {
                synchronized (lock) {
                    this.syncDataTimestamps(true);
                }
            }

            File targetFile = new File(targetPath);
            if (sourceFile != null && sourceFile.exists()) {
                FileInputStream inputStream = null;
                FileOutputStream fos = null;
                try {
                    inputStream = new FileInputStream(sourceFile);
                    fos = new FileOutputStream(targetFile);
                    BaseFileUtils.copyStream(inputStream, fos);
                } finally {
                    IoUtils.safeClose(inputStream);
                    IoUtils.safeClose(fos);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, checked ones included, propagates unchanged to the caller.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void disconnect() {

    }

    /**
     * Turns an encoded ActivationRequest into a response packet. Only the ACTIVATED_INFORMATION
     * header is answered; it reads license.aly from updateDir, hex-decodes and decrypts it into
     * XML, and takes the start and end dates from it. From these it builds a SubscriptionInfo,
     * wrapped by PacketFactory. Any other header throws NullPointerException.
     */
    public final byte[] buildLicensePacket(byte[] bytes) {
        try {
            ActivationRequest request = ActivationRequest.parseFrom(bytes);
            switch (request.getHeader()) {
                case ACTIVATED_INFORMATION: {
                    RequestType type = request.getHeader();
                    File file = new File(this.updateDir, "license.aly");
                    // A missing license file surfaces as NullPointerException, rethrown to whoever
                    // called executeRequest.
                    if (!file.exists()) {
                        throw new NullPointerException();
                    }

                    InputStream inputStream = new FileInputStream(file);
                    long fileSize = file.length();
                    byte[] licenseData;
                    // Files of at most 10 bytes are read in 1024-byte chunks until end of stream;
                    // larger ones go into an array sized exactly to the file length.
                    if (fileSize <= 10L) {
                        byte[] buffer = new byte[1024];
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                        int byteRead;
                        while ((byteRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, byteRead);
                        }

                        outputStream.flush();
                        licenseData = outputStream.toByteArray();
                        outputStream.close();
                    } else {
                        int size = (int) fileSize;
                        licenseData = new byte[size];
                        int offset = 0;
                        while (offset != fileSize) {
                            int read = inputStream.read(licenseData, offset, size - offset);
                            if (read == -1) {
                                continue;
                            }
                            offset += read;
                        }
                    }

                    // An empty license file stops here, before any decoding is attempted.
                    if (licenseData == null || licenseData.length == 0) {
                        throw new Exception("data is Null");
                    }

                    String license = new String(licenseData, "utf-8");
                    // The trimmed file text is a hex string; it becomes bytes, and decrypting
                    // those bytes yields the XML read below.
                    String decryptLicense = new StringDecryptor().getDecryptString(HexUtils.HexToBytes(license.trim()));
                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(new StringReader(decryptLicense));
                    int eventType = parser.getEventType();
                    // Dates have day precision and parse to midnight in the device's default time
                    // zone.
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String tagName = null;
                    long startTime = 0L;
                    long endTime = 0L;

                    // Reads the start_date and end_date elements of the decrypted license
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        // 2, 3 and 4 are XmlPullParser's START_TAG, END_TAG and TEXT events. The
                        // tag name is cleared at each end tag and after each text event, so only
                        // the first text directly inside start_date or end_date is read.
                        switch (eventType) {
                            case 2:
                                tagName = parser.getName();
                                break;
                            case 3:
                                tagName = null;
                                break;
                            case 4:
                                if (tagName != null) {
                                    if (tagName.equals("start_date")) {
                                        startTime = formatter.parse(parser.getText()).getTime();
                                    } else if (tagName.equals("end_date")) {
                                        endTime = formatter.parse(parser.getText()).getTime();
                                    }
                                }

                                tagName = null;
                        }

                        // Parsing stops early once both dates are known; a date that parses to
                        // zero or earlier leaves its value at 0, so the loop runs to the end of
                        // the document.
                        if (startTime > 0L && endTime > 0L) {
                            break;
                        }

                        eventType = parser.next();
                    }

                    Pair<Long, Long> datePair = Pair.create(startTime, endTime);

                    long now = System.currentTimeMillis();
                    // A whole day is added to the truncated day count while now lies in [start,
                    // end); otherwise the count is 0. For example, with the end 36 hours away,
                    // toDays gives 1, so remainDays is 2. With a missing end date (0), end > now
                    // fails and the result is 0.
                    int remainDays = datePair.first <= now && datePair.second > now
                            ? (int) TimeUnit.MILLISECONDS.toDays(datePair.second - now) + 1 : 0;
                    // The subscription is always marked activated and not on regular, whatever
                    // remainDays turns out to be.
                    ByteString subscriptionInfo = SubscriptionInfo.newBuilder().setEndDate(datePair.second)
                            .setStartDate(datePair.first).setRemainDays(remainDays).setIsActivated(true)
                            .setIsOnRegular(false).build().toByteString();
                    return PacketFactory.createPacket(this.context, type, subscriptionInfo).toByteArray();
                }
                default:
                    throw new NullPointerException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final byte[] executeRequest(String url, boolean flag, String dbOutFilePath, DataHandler dataHandler, int reuestCode) {
        try {
            // Entries 11 and 13 are matched as prefixes, all others exactly
            int index = -1;
            if (!TextUtils.isEmpty(url)) {
                for (int i = 0; i < this.urls.length; i++) {
                    // The comparison ignores case, and the first matching slot wins, so an exact
                    // match in a lower slot takes precedence over a prefix slot.
                    boolean matched = i != 11 && i != 13 ? this.urls[i].equalsIgnoreCase(url) : url.startsWith(this.urls[i]);
                    if (matched) {
                        index = i;
                        break;
                    }
                }
            }

            // An empty or unknown URL is reported as an exception rather than an empty reply.
            if (index == -1) {
                throw new Exception("not found url : " + url);
            }

            // Every request first checks the stamps under the shared lock, so data is extracted
            // only when a newer source is found.
            synchronized (lock) {
                this.syncDataTimestamps(false);
            }

            try {
                switch (index) {
                    case 0:
                        return this.readFileBytes("db/ver.aly");
                    case 1:
                        this.copyDbFile("db/whitedb/normal/white.dat", dbOutFilePath);
                        return null;
                    case 2:
                        this.copyDbFile("db/blackdb/normal/black.dat", dbOutFilePath);
                        return null;
                    case 3:
                        this.copyDbFile("db/scanpatterndb/normal/scanpattern.dat", dbOutFilePath);
                        return null;
                    case 4:
                        return this.readFileBytes("dbpopup/dbpopup.dat");
                    case 5:
                        this.copyDbFile("db/smishingdb/normal/selveza.dat", dbOutFilePath);
                        return null;
                    case 6:
                        return this.readFileBytes("selveza/ver.aly");
                    case 7:
                        this.copyDbFile("selveza/regular.aly", dbOutFilePath);
                        return null;
                    case 8:
                        this.copyDbFile("selveza/exRegular.aly", dbOutFilePath);
                        return null;
                    case 9:
                        this.copyDbFile("dexdb/normal/ver.aly", dbOutFilePath);
                        return null;
                    case 10:
                        this.copyDbFile("dexdb/normal/update.aly", dbOutFilePath);
                        return null;
                    case 11:
                        // Whatever follows the dex base URL is appended under dexdb/normal/; the
                        // base is recomputed here from the current license rather than read from
                        // slot 11.
                        this.copyDbFile("dexdb/normal/" + url.substring(AYCSourceWrapper.getDexDBURL(LicenseProvider.getLicense(this.context).isFreeVersion()).length()), dbOutFilePath);
                        return null;
                    case 12: {
                        // The request body built by dataHandler for this request code is written
                        // to text so its rawData form field can be pulled out.
                        RequestBody requestBody = dataHandler.makeRequestData(reuestCode);
                        String requestString = "did not work";
                        try {
                            Buffer writeTo = new Buffer();
                            requestBody.writeTo(writeTo);
                            requestString = writeTo.readUtf8();
                        } catch (IOException e) {
                            // the placeholder text is kept when the body cannot be written
                        }

                        String rawData = "";
                        if (!TextUtils.isEmpty(requestString)) {
                            // Takes the text between rawData= and the first &. For example,
                            // rawData=AB%2B&x=1 gives AB%2B, which URL-decodes to AB+. With no
                            // rawData field, an empty string goes on to decrypt.
                            int startIndex = requestString.indexOf("rawData=");
                            if (startIndex != -1) {
                                startIndex += "rawData=".length();
                                int endIndex = requestString.indexOf("&");
                                rawData = endIndex == -1 ? requestString.substring(startIndex) : requestString.substring(startIndex, endIndex);
                            }
                        }

                        // The decoded field is decrypted by the same handler that built the
                        // request, and the resulting license packet becomes the reply.
                        return this.buildLicensePacket(dataHandler.decrypt(URLDecoder.decode(rawData, "utf-8").getBytes()));
                    }
                    case 13:
                        return this.readInfoEntry();
                    default:
                        throw new Exception("not found url : " + url);
                }
            } catch (IOException e) {
                e.toString();
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final byte[] executePost(String url, byte[] postData, boolean flag, String serialCode, DataHandler handler) {
        return new byte[0];
    }

    /**
     * Splits the path on the file separator and joins each part under updateDir; for example,
     * db/ver.aly becomes updateDir/db/ver.aly. An empty or null path gives null.
     */
    public final File resolveFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            String[] pathParts = path.split(File.separator);
            File assetFile = this.updateDir;

            for (String pathPart : pathParts) {
                assetFile = new File(assetFile, pathPart);
            }

            return assetFile;
        }
    }

    /**
     * Like copyDbFile, it forces a sync when the file is missing and then returns the file's
     * contents.
     */
    public final byte[] readFileBytes(String relativePath) throws IOException {
        File file = this.resolveFile(relativePath);
        if (file != null && !file.exists()) {
            synchronized (lock) {
                this.syncDataTimestamps(true);
            }
        }

        return ZipFileUtils.readFile(file);
    }

    /**
     * Compares three stamps. zipStamp is read from timestamp.dat inside dataDir/data.zip and is -1
     * when that file is missing or unreadable. assetStamp comes from the bundled
     * data.timestamp.dat and is 0 when that cannot be read. localStamp is the last extracted stamp
     * and is -1 when forced. For example, with zip 5, asset 7 and local 6, the bundled zip is
     * unpacked and 7 is stored. With zip 9, asset 7 and local 6, the external zip is unpacked and
     * 9 is stored.
     */
    public final void syncDataTimestamps(boolean forceCopy) {
        try {
            Context context = this.context;
            File zipFile = new File(this.dataDir, "data.zip");
            boolean exists = zipFile.exists();
            long localStamp = -1L;
            long zipStamp;

            if (exists && zipFile.exists()) {
                try {
                    ZipFile zip = new ZipFile(zipFile);
                    ZipEntry entry = zip.getEntry("timestamp.dat");
                    if (entry == null) {
                        zip.close();
                        zipStamp = -1L;
                    } else {
                        InputStream stream = zip.getInputStream(entry);
                        if (stream != null) {
                            zipStamp = readTimestamp(stream);
                            stream.close();
                            zip.close();
                        } else {
                            zip.close();
                            zipStamp = -1L;
                        }
                    }
                } catch (IOException ex) {
                    Logger2.exception(ex);
                    zipStamp = -1L;
                }
            } else {
                zipStamp = -1L;
            }

            // A forced sync ignores the timestamp of the last local update
            if (!forceCopy) {
                localStamp = CommonPreferences.INSTANCE.getLastLocalUpdateDataTimeStamp();
            }

            long assetStamp;
            try {
                InputStream assetStream = context.getAssets().open("data.timestamp.dat");
                if (assetStream != null) {
                    assetStamp = readTimestamp(assetStream);
                    assetStream.close();
                } else {
                    assetStamp = 0L;
                }
            } catch (Exception ignored) {
                assetStamp = 0L;
            }

            // The bundled asset is used only when it is strictly newer than the external zip; on a
            // tie the external zip branch runs.
            if (zipStamp < assetStamp) {
                if (localStamp < assetStamp) {
                    File tempZip = null;
                    InputStream assetStream = null;
                    FileOutputStream outStream = null;
                    try {
                        assetStream = context.getAssets().open("data.zip");
                        tempZip = new File(context.getFilesDir(), "data.zip");
                        // Any earlier copy is removed so the stream writes a fresh file.
                        if (tempZip.exists()) tempZip.delete();
                        outStream = new FileOutputStream(tempZip);
                        BaseFileUtils.copyStream(assetStream, outStream);
                    } catch (IOException ex) {
                        Logger2.exception(ex);
                        tempZip = null;
                    } finally {
                        IoUtils.safeClose(assetStream);
                        IoUtils.safeClose(outStream);
                    }
                    // After a failed copy nothing is unpacked and the stamp stays, so the next
                    // request tries again.
                    if (tempZip != null) {
                        File targetDir = this.unpackUpdate(tempZip);
                        if (targetDir != null && targetDir.exists()) {
                            // The stamp is stored only after a successful unpack, so a failed
                            // extraction is retried on a later call.
                            CommonPreferences.INSTANCE.setLastLocalUpdateDataTimeStamp(assetStamp);
                        }
                    }
                }
            } else {
                if (localStamp < zipStamp) {
                    // unpackUpdate deletes the zip it unpacked, so the external data.zip is
                    // consumed by a successful run.
                    File targetDir = this.unpackUpdate(zipFile);
                    if (targetDir != null && targetDir.exists()) {
                        CommonPreferences.INSTANCE.setLastLocalUpdateDataTimeStamp(zipStamp);
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final byte[] readInfoEntry() throws Exception {
        Context context = this.context;
        InputStream assetStream = context.getAssets().open("info");
        byte[] encryptedInfo = ZipFileUtils.read(assetStream);
        assetStream.close();
        byte[] decryptInfo = (new NativeKeyDataHandler(context)).decrypt(encryptedInfo);
        String decryptedInfo = new String(decryptInfo);
        String[] versionInfo = decryptedInfo.split("\n");
        String netActiveVersion = VersionUtils.getNetVersionCode(context);
        String dexInfo = versionInfo[0];
        if (!dexInfo.equals(netActiveVersion)) {
            throw new PackageManager.NameNotFoundException();
        } else {
            ApplicationInfo appInfo = context.getApplicationInfo();
            File appDir = new File(appInfo.sourceDir);
            byte[] apkHash = DexFileHasher.getInstance().getDexFileInfo(appDir);
            dexInfo = HexUtils.ByteToHex(apkHash);
            String netDexInfo = versionInfo[1];
            if (netDexInfo.equals(dexInfo)) {
                throw new PackageManager.NameNotFoundException();
            } else {
                return versionInfo[2].getBytes();
            }
        }
    }

    /**
     * Unzips into update_temp first, so if unzipping fails, it returns null and leaves updateDir
     * untouched. On success the old updateDir is deleted, the temp directory is renamed onto it,
     * and the source zip is removed. The rename result is not checked here; callers test whether
     * the returned directory exists.
     */
    public final File unpackUpdate(File zipFile) {
        File tempDir = new File(this.context.getFilesDir(), "update_temp");
        if (tempDir.exists()) BaseFileUtils.delete(tempDir);
        try {
            ZipFileUtils.unzip(zipFile.getAbsolutePath(), tempDir.getAbsolutePath());
        } catch (IOException ex) {
            Logger2.exception(ex);
            return null;
        }
        File targetDir = this.updateDir;
        if (targetDir.exists()) BaseFileUtils.delete(targetDir);
        tempDir.renameTo(targetDir);
        zipFile.delete();
        return targetDir;
    }

    /**
     * True only when the root of the app's assets lists a data.zip; a null context, an empty
     * listing or a read error all give false.
     */
    public static boolean isCloseNetworkVersion(Context context) {
        if (context == null) {
            return false;
        }
        try {
            String[] files = context.getApplicationContext().getAssets().list("");
            if (files != null && files.length != 0) {
                return Arrays.asList(files).contains("data.zip");
            }
            return false;
        } catch (IOException e) {
            Logger2.exception(e);
            return false;
        }
    }

    /**
     * Parses the stream's first line as a decimal long; for example, a first line of 12345 gives
     * 12345. An empty stream, a non-numeric line or any read error gives -1.
     */
    public static long readTimestamp(InputStream inputStream) {
        long timestamp;
        DataInputStream dataStream = null;
        try {
            dataStream = new DataInputStream(inputStream);
            String line = dataStream.readLine();
            timestamp = Long.parseLong(line);
            dataStream.close();
        } catch (Exception e) {
            Logger2.exception(e);
            timestamp = -1L;
        }
        return timestamp;
    }

    /**
     * dataDir, updateDir and urls stay null here; the creator must set them before any request.
     */
    public LocalDatabaseConnector(Context context) {
        super(context);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
