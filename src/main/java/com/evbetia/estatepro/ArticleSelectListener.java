/*
 * Implements the list adapter's item callback while declaring no members of its own.
 */
package com.evbetia.estatepro;

import com.evbetia.estatepro.listitem.NaverListAdapter;

public final class ArticleSelectListener implements NaverListAdapter.NaverItemCallback {
    ArticleSelectListener() {}
}
