package app.metadata2;

import org.jetbrains.annotations.Nullable;

/**
 * Every getter may return null, so callers must handle missing app metadata.
 */
public interface ApplicationProperties {

  @Nullable
  String getInstallerPackageName();

  @Nullable
  String getName();

  @Nullable
  String getPackageName();

  @Nullable
  String getVersion();
}
