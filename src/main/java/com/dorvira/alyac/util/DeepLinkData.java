package com.dorvira.alyac.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A deep link split into its host and its path segments: "scheme://host/a/b" gives host "host"
 * and segments [a, b].
 */
public class DeepLinkData {
    public String host;
    public final List<String> segments = new ArrayList<>();
}
