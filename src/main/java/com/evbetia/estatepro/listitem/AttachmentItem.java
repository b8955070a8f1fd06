/*
 * Holds an attachment's name, path and thumbnail file. The constructor sets each value once and
 * the getters only read them back.
 */
package com.evbetia.estatepro.listitem;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentItem {
  private String name;
  private String path;
  private File   thumbnail;

  /**
   * A null argument throws from the Kotlin parameter check before any field is assigned.
   */
  public AttachmentItem(String name, String path,
                        File thumbnail) {
    super();
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
    this.name = name;
    this.path = path;
    this.thumbnail = thumbnail;
  }

  public final String getName() {
    return name;
  }

  public final String getPath() {
    return path;
  }

  public final File getThumbnail() {
    return thumbnail;
  }
}
