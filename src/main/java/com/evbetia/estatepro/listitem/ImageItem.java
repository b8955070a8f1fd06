/*
 * Holds one grid image's file path; the constructor requires both arguments to be non-null and
 * keeps only the path.
 */
package com.evbetia.estatepro.listitem;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem {
  private String path;

  public ImageItem(String name, String path) {
    super();

    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(path, "path");

    this.path  = path;
  }

  public final String getPath() {
    return path;
  }
}
