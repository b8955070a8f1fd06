/*
 * Click listener whose onClick ignores every click.
 */
package com.evbetia.estatepro

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
