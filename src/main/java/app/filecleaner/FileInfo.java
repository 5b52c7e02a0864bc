/*
 * Mutable record describing one file found for cleaning: its size, path, modification time, type,
 * check flag and optional bucket name, id and display name. Every shorter constructor passes
 * through the masked constructor, which swaps marked arguments for defaults before the full
 * constructor assigns the fields; getSize exposes size through Sized.
 */
package app.filecleaner;

import java.io.File;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileInfo implements Sized {
   @Nullable public String bucketName;
   /**
    * checked is written by the list items when the user toggles them.
    */
   public boolean checked;   public long lastModified;
   public long size;   @Nullable public String name;
   @Nullable public String path;
   @Nullable public FileType type;
   @Nullable  public Long id;

   @Override
   public long getSize() {
      return size;
   }

   public enum FileType {
      Image, Video, Audio, Document, App, Unknown;

      @NotNull public static EnumEntries<FileType> getEntries() {
         return entries;
      }

      private static final EnumEntries<FileType> entries = EnumEntriesKt.enumEntries(values());
   }

   public FileInfo(long size, @Nullable String path, long lastModified, @Nullable FileType type) {
      // Mask 240 sets bits 16, 32, 64 and 128, so checked becomes false and bucketName, id and
      // name become null; 224, 192 and 128 default fewer of them in turn.
      this(size, path, lastModified, type, false, null, null, null, 240, null);
   }

   public FileInfo(long size, @Nullable String path, long lastModified, @Nullable FileType type, boolean checked) {
      this(size, path, lastModified, type, checked, null, null, null, 224, null);
   }

   public FileInfo(long size, @Nullable String path, long lastModified, @Nullable FileType type, boolean checked, @Nullable String bucketName) {
      this(size, path, lastModified, type, checked, bucketName, null, null, 192, null);
   }

   public FileInfo(long size, @Nullable String path, long lastModified, @Nullable FileType type, boolean checked, @Nullable String bucketName, @Nullable Long id) {
      this(size, path, lastModified, type, checked, bucketName, id, null, 128, null);
   }

   public FileInfo(long size, @Nullable String path, long lastModified, @Nullable FileType type, boolean checked, @Nullable String bucketName, @Nullable Long id, @Nullable String name) {
      this.size = size;
      this.path = path;
      this.lastModified = lastModified;
      this.type = type;
      this.checked = checked;
      this.bucketName = bucketName;
      this.id = id;
      this.name = name;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public FileInfo(long size, String path, long lastModified, FileInfo.FileType type, boolean checked, String bucketName, Long id, String name, int mask, DefaultConstructorMarker marker) {
      // Only bits 16 to 128 are tested, so size, path, lastModified and type always pass through
      // unchanged.
      this(size, path, lastModified, type,
              (mask & 16) != 0 ? false : checked,
              (mask & 32) != 0 ? null : bucketName,
              (mask & 64) != 0 ? null : id,
              (mask & 128) != 0 ? null : name);
   }

   public FileInfo(@NotNull File file, @Nullable FileInfo.FileType type) {
      // Mask 112 defaults checked, bucketName and id but keeps name as the file's name; checkFile
      // runs as the first argument, so a null file fails its check before length or
      // getAbsolutePath is called.
      this(checkFile(file).length(), file.getAbsolutePath(), file.lastModified(), type, false, null, null, file.getName(), 112, null);
   }

   private static File checkFile(File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return file;
   }
}
