/*
 * Accepts region, keyword, sort order and page values through four setters whose bodies are empty.
 */
package com.evbetia.estatepro.data;

public final class SearchFilter {
  public final void setRegion(String region) {
  }
  
  public final void setKeyword(String keyword) {
  }
  
  public final void setSortOrder(String sortOrder) {
  }
  
  public final void setPage(int page) {}
}
