package com.evbetia.estatepro;

/** The answer to the request that cancels a listing's verification (IA113): as NaverDetailSubmitCallback, with its own toast. */
class CancelRequestCallback extends NaverDetailSubmitCallback {

  CancelRequestCallback(AcvNaverDetail activity) {
    super(activity);
  }

  @Override
  String doneMessage() {
    return "취소 요청됐습니다";
  }
}
