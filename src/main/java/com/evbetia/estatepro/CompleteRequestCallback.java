package com.evbetia.estatepro;

/** The answer to the request that reports a listing as dealt (IA111): as NaverDetailSubmitCallback, with its own toast. */
class CompleteRequestCallback extends NaverDetailSubmitCallback {

  CompleteRequestCallback(AcvNaverDetail activity) {
    super(activity);
  }

  @Override
  String doneMessage() {
    return "완료 요청됐습니다";
  }
}
