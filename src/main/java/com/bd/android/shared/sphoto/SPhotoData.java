package com.bd.android.shared.sphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.format.DateUtils;

import com.bd.android.shared.BDUtils;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SPhotoData {

    private static final String DEBUG_TAG = "al-sphoto-SPhotoData";
    @SerializedName("file_name")
    String fileName;
    @SerializedName("time")
    long time;
    @SerializedName("uploaded")
    boolean uploaded;
    @SerializedName("show_notification")
    boolean showNotification;
    @SerializedName("app_name")
    String appName;
    @SerializedName("package_name")
    String packageName;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, compared against the file length in isFileTooBig.
     */
    final long maxSize = 3 * 1024 * 1024; // 3 MB

    /**
     * Get rotation from photo metadata.
     * @param imgBytes the image.
     * @return the rotation in degrees.
     */
    private int getImageRotation(byte[] imgBytes) {
        // Any failure to read metadata falls back to 0, so the photo is kept unrotated instead of
        // being dropped.
        int rotationInDegrees = 0;

        Metadata metadata;
        //Get image rotation from metadata info
        try {
            metadata = ImageMetadataReader.readMetadata(new BufferedInputStream(new ByteArrayInputStream(imgBytes)), imgBytes.length);
        } catch (ImageProcessingException | IOException e) {
            BDUtils.reportToFirebase(e);
            return rotationInDegrees;
        }

        ExifIFD0Directory directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
        if ((directory != null) && (directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION))) {
            final int tagOrientation;
            try {
                tagOrientation = directory.getInt(ExifIFD0Directory.TAG_ORIENTATION);
            } catch (MetadataException e) {
                BDUtils.reportToFirebase(e);
                return rotationInDegrees;
            }

            // Only the three pure rotations are mapped. The normal and mirrored orientations all
            // give 0.
            switch (tagOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
                default:
                    break;
            }
        }
        return rotationInDegrees;
    }

    /**
     * Compress a file.
     */
    public void compressFile() {
        // Reads and overwrites the same file in place. Each side is scaled by 0.8, so 1024x768
        // becomes 819x614 after the int cast, about 64% of the pixels. Any size drop comes from
        // that scaling, since the JPEG quality is 100.
        String fn = SPhotoManager.getInstance().getDir() + File.separator + fileName;
        final Bitmap bitmap = BitmapFactory.decodeFile(fn);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), true);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

        try (FileOutputStream fileOutputStream = new FileOutputStream(fn)) {
            byte[] bytes = outStream.toByteArray();
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {

            BDUtils.logDebugError(DEBUG_TAG, "IOException on file compression");
            e.printStackTrace();
        }
    }

    /**
     * Get AppLock application name that has triggered the camera.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Get the corresponding {@link File} file to store image file data.
     *
     * @return the file that we will save the data to.
     */
    public File getFile() {
        // Resolved against the manager's directory on every call, so SPhotoManager must already be
        // initialized.
        return new File(SPhotoManager.getInstance().getDir(), fileName);
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * @return the time in milliseconds when a photo was taken
     */
    public long getTime() {
        return time;
    }

    /**
     * @return the time a photo was taken in a relative String
     * (e.g. "Yesterday", "20 minutes ago", "January 10")
     */
    public String getTimeString(final Context context) {
        // Uses a one-minute resolution. Times older than one day show as a date with a time.
        return DateUtils.getRelativeDateTimeString(
                context, time, DateUtils.MINUTE_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0).toString();
    }

    /**
     * Reports whether the file is larger than {@code maxSize}.
     */
    public boolean isFileTooBig() {
        // A missing file has length 0, so it never counts as too big.
        boolean fileTooBig = getFile().length() > maxSize;
        return fileTooBig;
    }

    /**
     * @return {@code true} if the photo has already been uploaded, {@code false} otherwise.
     */
    public boolean isUploaded() {
        return uploaded;
    }

    /**
     * Save the Image Byte Array into file.
     *
     * @param data the byte array that we will save to file.
     */
    public void saveFile(byte[] data) {
        File pictureFile = getFile();

        // Decoding first rejects bytes that are not an image. In that case the method returns
        // before any file is created.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        BDUtils.logDebugDebug(DEBUG_TAG, "Size of data = " + data.length);
        if ((bitmap == null) || (bitmap.getWidth() <= 0) || (bitmap.getHeight() <= 0)) {
            BDUtils.logDebugError(DEBUG_TAG, "Error : Illegal bitmap dimensions after decode");
            return;
        }

        //Get image rotation from metadata info
        int rotation = getImageRotation(data);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(pictureFile);
            // Re-encoded at quality 65, so the stored file is not the captured byte stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, SPhotoManager.IMG_QUALITY_COMPRESSION , fos);
            fos.flush();
            fos.close();
            BDUtils.logDebugDebug(DEBUG_TAG, "New Image saved:" + pictureFile.getAbsolutePath() +
                    ", with size = " + pictureFile.length());
        } catch (IOException e) {
            BDUtils.logDebugError(DEBUG_TAG, "File" + pictureFile.getAbsolutePath() +
                    "not saved: " + e.getMessage());
            BDUtils.reportToFirebase(e);
        }
    }

    /**
     * Set notify user when AppLock application triggered the camera.
     * @param showNotification boolean.
     */
    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }
}
