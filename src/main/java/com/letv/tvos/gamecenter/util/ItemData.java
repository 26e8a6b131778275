package com.letv.tvos.gamecenter.util;

/**
 * A plain holder. sortOrder and fileSize default to 0 until set.
 */
public final class ItemData {

  private long fileSize;

  private String iconUrl;
  private String version;

  public String title;

  public final int getSortOrder() {
    return this.sortOrder;
  }

  public final void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  private int sortOrder;

  public final void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public final void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public final String getIconUrl() {
    return this.iconUrl;
  }

  public final void setVersion(String version) {
    this.version = version;
  }

  public final String getVersion() {
    return this.version;
  }

  /**
   * The primitive is boxed on return, so the result is never null.
   */
  public final Long getFileSize() {
    return this.fileSize;
  }
}
