/*
 * Receives the comma-separated facility list picked in the building-detail dialog. It copies the
 * list into the activity's article data, into its facility list as trimmed items, and into its
 * text field with a space after each comma.
 */
package com.evbetia.estatepro;

import com.evbetia.estatepro.dialog.DlgBuildingDetailList;

class InstallEtcListener implements DlgBuildingDetailList.DoneListener {
  final AcvNaverBase activity;

  InstallEtcListener(AcvNaverBase activity) {
    this.activity = activity;
  }

  @Override
  public void onPicked(String result) {
    activity.articleData.zoneKita = result;
    try {
      activity.etcFacilities.clear();
      // Trimming makes "a, b" and "a,b" give the same list. An empty result still adds one empty
      // item, because splitting "" yields one element.
      String[] temp = activity.articleData.zoneKita.split(",");
      for (String item : temp) {
        activity.etcFacilities.add(item.trim());
      }
    } catch (Exception ignored) {}
    activity.etInstallEtc.setText(result.replaceAll(",", ", "));
  }

  @Override
  public void onCancelled() {
  }
}
