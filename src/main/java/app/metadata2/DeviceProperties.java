package app.metadata2;

import android.location.Location;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import network.NetworkType;

public interface DeviceProperties {

  @Nullable
  String getCountry();

  @Nullable
  String getDeviceModel();

  @Nullable
  Float getDisplayMetricsDensity();

  @Nullable
  String getLanguage();

  @Nullable
  Locale getLocale();

  @Nullable
  Location getLocation();

  @Nullable
  String getManufacturer();

  @Nullable
  String getNetworkCarrierName();

  /**
   * Network type is the only reference getter that never returns null; the others may.
   */
  @NotNull
  NetworkType getNetworkType();

  @Nullable
  String getOsVersion();

  /**
   * Height and width are boxed so an unknown size comes back as null rather than zero.
   */
  @Nullable
  Integer getScreenHeight();

  @Nullable
  Integer getScreenWidth();

  boolean isDeviceRooted();

  boolean isEmulator();
}
