/*
 * Parses the article-type list returned by the server into SearchFilter entries and appends them,
 * after one header entry, to the shared EstateApp.companion.items list.
 */
package com.evbetia.estatepro

import com.evbetia.estatepro.data.SearchFilter
import com.evbetia.estatepro.util.PayloadEncoder

import com.androidquery.callback.AjaxCallback
import com.androidquery.callback.AjaxStatus

import org.json.JSONObject

class ArticleTypeRequest : AjaxCallback<String> {
    internal constructor() : super()

    override fun callback(url: String, resp: String, status: AjaxStatus) {
        super.callback(url, resp, status)
        val item: SearchFilter = SearchFilter()
        item.setSortOrder("매물종류")
        // The header is added before decoding, so the shared list is non-empty even if decoding or
        // parsing then throws.
        com.evbetia.estatepro.data.EstateApp.companion.items.add(item)
        val decodedStr = PayloadEncoder.decode(resp)
        val jobj = JSONObject(decodedStr)

        val list = jobj.getJSONArray("ArticleTypeB")
        val length = list.length()
        var i = 0
        while (i < length) {
            val obj = list.getJSONObject(i)
            val sf = SearchFilter()
            // Each element maps ArticleType to keyword, ArticleTypeB to sort order, OptionString
            // to region and PK_ID to page.
            sf.setKeyword(obj.getString("ArticleType"))
            sf.setSortOrder(obj.getString("ArticleTypeB"))
            sf.setRegion(obj.getString("OptionString"))
            sf.setPage(obj.getInt("PK_ID"))
            com.evbetia.estatepro.data.EstateApp.companion.items.add(sf)
            i++
        }
    }
}
