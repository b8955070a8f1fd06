package com.evbetia.estatepro.data;

public final class SearchFilter {
  public final void setRegion(String str) {
  }
  
  public final void setKeyword(String str) {
  }
  
  public final void setSortOrder(String str) {
  }
  
  public final void setPage(int page) {}
}
