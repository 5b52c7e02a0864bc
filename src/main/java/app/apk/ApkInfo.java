/*
 * Wraps an APK file together with an ApkFileInfo built from it and an optional PackageInfo. The
 * PackageInfo starts null and is filled later through setPackageInfo; isInstalled only reports
 * whether that has happened.
 */
package app.apk;

import android.content.pm.PackageInfo;

import apkfile.ApkFileInfo;

import java.io.File;
import java.io.IOException;

public class ApkInfo {
   public final File apkFile;
   public final ApkFileInfo apkFileInfo;
   public PackageInfo packageInfo;

   public ApkInfo(File apkFile) throws IOException {
      this.apkFile = apkFile;
      // ApkFileInfo is built eagerly, so any IOException it raises surfaces from this constructor.
      this.apkFileInfo = new ApkFileInfo(apkFile);
      this.packageInfo = null;
   }

   public File getAPKFile() {
      return this.apkFile;
   }

   public ApkFileInfo getApkFileInfo() {
      return this.apkFileInfo;
   }

   public PackageInfo getPackageInfo() {
      return this.packageInfo;
   }

   public boolean isInstalled() {
      boolean installed;
      // Setting packageInfo back to null makes isInstalled return false again.
      if (this.packageInfo != null) {
         installed = true;
      } else {
         installed = false;
      }

      return installed;
   }

   public void setPackageInfo(PackageInfo packageInfo) {
      this.packageInfo = packageInfo;
   }
}
