package com.evbetia.estatepro.data;

public class BadgeCounts extends ApiBase {
    /**
     * All counts stay 0 until parseJsonObject runs. The reads below use the inherited json, so the
     * base parse must run first.
     */
    public int noticeCount = 0;	// 공지사항 카운트
    public int alrimCount = 0;	// 알림 카운트
    public int echoCount = 0;	// 메아리 카운트

    public int myArticleRCount = 0;	// 내 매물에 대한 상대방의 미팅요청 횟수
    public int articleSCount = 0;		// 내가 신청한 상대방 매물에 대한 진행상황
    public int echoRCount = 0;		//동료들의 메아리에 대한 댓글, 좋아요

    public int echoSCount = 0;		//메아리 안읽은 리스트
    public int nCount = 0;		    //팜에코 안읽은 리스트

    @Override
    public void parseJsonObject(String res) {
        super.parseJsonObject(res);

        noticeCount = getIntOrZero(json, "NoticeCount");
        alrimCount = getIntOrZero(json, "AlrimCount");
        echoCount = getIntOrZero(json, "EchoCount");
        myArticleRCount = getIntOrZero(json, "MyArticleRCount");
        articleSCount = getIntOrZero(json, "ArticleSCount");
        echoRCount = getIntOrZero(json, "EchoRCount");
        echoSCount = getIntOrZero(json, "EchoSCount");
        nCount = getIntOrZero(json, "NCount");
    }

    /**
     * Plain int sum of all eight counts. Example: 3 notices plus 2 alrims, all others 0, gives 5.
     */
    public int getTotalCount() {
        return noticeCount + alrimCount + echoCount + myArticleRCount + articleSCount + echoRCount + echoSCount + nCount;
    }
}
