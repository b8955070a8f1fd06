/*
 * Edits a grid of property tiles that is split into pages of columnCount items, shown by
 * Tile2Fragment and switched with up to five tab buttons. onCreate parses the DATA extra into
 * managerMainData, builds the fragment and calls setupTabs, which sets pageCount and wires the
 * tabs. Edits reach the grid through showEditPopup, openGallery and the activity results they
 * start. Each change is posted to the server by updateTiles, which clears the tiles' changed flags
 * on success. selectedIndex is the page-relative tile index shared between the call that starts a
 * picker and the handler that applies its result, and flat grid positions are (currentPage - 1) *
 * columnCount + index.
 */
package com.evbetia.estatepro

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.androidquery.AQuery
import com.evbetia.estatepro.data.EstateApp
import com.evbetia.estatepro.data.GridConfig
import com.evbetia.estatepro.fragment.EditFragment2
import com.evbetia.estatepro.fragment.Tile2Fragment
import com.evbetia.estatepro.listitem.ListItemDetail
import com.evbetia.estatepro.tile.EstateFilter
import com.evbetia.estatepro.util.DebugLog
import com.evbetia.estatepro.widget.ButtonTabPage
import com.koushikdutta.ion.Ion
import org.json.JSONObject
import java.io.File

open class AcvTile2 : com.evbetia.estatepro.TemplateSyncActivity() {
    /**
     * Template object for this screen: first the DATA extra, later replaced by the matching entry
     * that loadTileData returns.
     */
    lateinit var json: JSONObject
    /**
     * Layout resource from the LAYOUT extra, defaulting to frag_tile_10, and handed to every
     * Tile2Fragment created here.
     */
    var layoutId: Int = 0
        private set
    lateinit var tileFragment: Tile2Fragment
    lateinit var editPopupFragment: EditFragment2
    /**
     * Page-relative index of the tile being edited. openGallery and showEditPopup set it before
     * starting a picker, and onActivityResult and onUploadResult read it when the result comes
     * back.
     */
    private var selectedIndex: Int = 0

    protected lateinit var tabPage1: ButtonTabPage
    protected lateinit var tabPage2: ButtonTabPage
    protected lateinit var tabPage3: ButtonTabPage
    protected lateinit var tabPage4: ButtonTabPage
    protected lateinit var tabPage5: ButtonTabPage
    /**
     * Filled with tabPage1 to tabPage5 in that order in onCreate before setupTabs runs, because
     * setupTabs indexes it by page number.
     */
    protected val tabPages = ArrayList<ButtonTabPage>()

    /**
     * Posts buildUpdateJson(tileNo) as the %entity form parameter with a 15 second timeout. With
     * closeOnSuccess true, a successful save finishes the activity with RESULT_OK. With false, the
     * activity stays open but RESULT_OK is still set, so the caller sees a change once any save
     * succeeds.
     */
    fun updateTiles(tileNo: Int, closeOnSuccess: Boolean) {
        val stringRequest = object : com.androidquery.callback.AjaxCallback<String>() {
            override fun callback(url: String, objects: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(url, objects, status)
                // Any status outside 200..299 leaves every changed flag set, so the same tiles
                // stay marked as changed for the next save.
                if (status.code !in 200..299) {
                    Toast.makeText(this@AcvTile2, "저장하지 못했습니다. 다시 시도해 주세요", Toast.LENGTH_SHORT).show()
                    return
                }
                Toast.makeText(this@AcvTile2, "수정되었습니다~!", Toast.LENGTH_SHORT).show()
                // After a successful save every tile's changed flag is cleared, including the
                // blank tiles added for a new page.
                for (tile in managerMainData!!.gridItems) {
                    tile.changed = false
                }
                if (!closeOnSuccess) {
                    setResult(RESULT_OK)
                    return
                }
                val resultIntent = Intent()
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        stringRequest.method(AQuery.METHOD_POST)
        stringRequest.url("https://api.tiles.example/disp/tileupdate.php")
        stringRequest.type(String::class.java)
        stringRequest.timeout(15000)
        stringRequest.param("%entity", buildUpdateJson(tileNo))
        requestQueue!!.ajax(stringRequest)
    }

    /**
     * Every tab is first reset to a disabled, unselected add button. Only tabs below pageCount, plus
     * the next one, are then re-enabled.
     */
    fun setupTabs(findFirst: Boolean) {
        for (tab in tabPages) {
            tab.showAddButton()
            tab.isSelected = false
            tab.isEnabled = false
        }

        // Page count is items divided by columns, rounded up only while fewer than 4 full pages
        // exist. With 12 items and 5 columns, pageCount is 2 and then 3. With 23 items and 5 columns,
        // pageCount stays 4. When findFirst is false, pageCount is kept as already set.
        if (managerMainData!!.gridItems.size > 0 && findFirst) {
            val pageSize = managerMainData!!.columnCount
            pageCount = managerMainData!!.gridItems.size / pageSize
            if (managerMainData!!.gridItems.size % pageSize != 0 && pageCount < 4) {
                pageCount += 1
            }
        }

        // When pageCount is 0, the add tab below is tabPages[0], which is tab 1 itself, so tab 1
        // is enabled either way.
        tabPage1.isEnabled = true
        tabPage1.isSelected = true

        // tabPages index i is page i + 1, which is why the add tab below sits at index pageCount.
        for (i in 0 until pageCount) {
            val btn = tabPages[i]
            btn.showNumber()
            btn.isEnabled = true

            // Each numbered tab gets its own listener. onSelect moves the selection to this tab
            // and shows page no, which also becomes currentPage for edits and page deletion.
            btn.setOnButtonListener(object : com.evbetia.estatepro.widget.ButtonTabPage.ButtonTabPageListener {
                override fun onDelete(pageNo: Int) {
                }

                override fun onSelect(no: Int) {
                    for (tab in tabPages) {
                        tab.isSelected = false
                    }
                    currentPage = no
                    btn.isSelected = true
                    tileFragment.showPage(no)
                }
            })
        }

        // tabPages has five entries, so index pageCount is valid only while pageCount is below 5.
        if (pageCount < 5) {
            tabPages[pageCount].isEnabled = true
            tabPages[pageCount].setOnButtonListener(object : com.evbetia.estatepro.widget.ButtonTabPage.ButtonTabPageListener {
                override fun onDelete(pageNo: Int) {
                }

                override fun onSelect(no: Int) {
                    tileFragment.isAllEmpty()
                    // pageCount is raised before setupTabs(false) so the rebuild shows the new page as
                    // a numbered tab and not as the add button.
                    if (pageCount < 5) pageCount += 1
                    setupTabs(false)

                    // setupTabs(false) leaves tab 1 selected, so all selections are cleared and
                    // the tab for the new page, at index pageCount - 1, is selected instead.
                    for (tab in tabPages) {
                        tab.isSelected = false
                    }
                    if (pageCount < 5) tabPages[pageCount].isEnabled = true
                    tabPages[pageCount - 1].isSelected = true

                    currentPage = no
                    // Appends one page of blank tiles after the current items. With 10 items and 5
                    // columns, tiles 10 to 14 are added with pageIndex set to their flat position
                    // and changed set to true, so the updateTiles call below sends them.
                    for (i in managerMainData!!.gridItems.size until managerMainData!!.gridItems.size + managerMainData!!.columnCount) {
                        val tile = com.evbetia.estatepro.tile.EstateFilter()
                        tile.pageIndex = i
                        tile.empty = true
                        tile.changed = true
                        managerMainData!!.gridItems.add(tile)
                    }

                    tileFragment.showPage(no)
                    updateTiles(0, false)
                }
            })
        }

        tabPages[0].isSelected = true
    }

    /**
     * Asks for confirmation before blanking every tile of the given page.
     */
    fun confirmDeletePage(page: Int) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle("페이지 삭제")
        builder.setMessage("페이지를 삭제하시겠습니까?")
        // A null listener makes the cancel button only dismiss the dialog.
        builder.setNegativeButton("취소", null)
        builder.setPositiveButton("삭제", object : DialogInterface.OnClickListener {
            public override fun onClick(di: DialogInterface, i: Int) {
                // page is the 1-based currentPage. With page 2 and 6 columns this clears items 6 to
                // 11. The tiles are blanked, not removed, so later pages keep their positions.
                var i2 = (page - 1) * managerMainData!!.columnCount
                val end = page * managerMainData!!.columnCount
                while (i2 < end) {
                    val item = managerMainData!!.gridItems[i2]
                    Log.d("Tag", "idx " + i2)
                    item.region = ""
                    item.dealType = ""
                    item.city = ""
                    item.district = ""
                    item.street = ""
                    item.empty = false
                    item.changed = true
                    i2++
                }
                // Saves with closeOnSuccess true, so a successful clear ends the activity with
                // RESULT_OK. On failure, the blanked tiles stay in memory with changed set.
                this@AcvTile2.updateTiles(currentPage, true)
            }
        })
        builder.show()
    }

    /**
     * Fetches the tile data for the stored phone number. On success, it rebuilds this screen from
     * the entry whose TemplateType matches the current template. Nothing changes if the response
     * has no Datas array or no matching entry.
     */
    protected fun loadTileData() {
        val entity = JSONObject()
        try {
            entity.put("Phone", AppPrefs.getPhone(this))
        } catch (ex: Exception) {
        }

        val req = Ion.with(this)
            .load("https://api.tiles.example/disp/getinfo_admin.php")
            .setStringBody(entity.toString())

        req.asString().setCallback(object : com.koushikdutta.async.future.FutureCallback<String> {
            public override fun onCompleted(e: Exception?, result: String?) {
                // A request error is only printed. Any failure to parse result below is caught by
                // the try blocks.
                e?.printStackTrace()
                try {
                    val res = JSONObject(result).toString()
                    if (res.length > 200) {
                        // Logs the response in 200-character pieces. With 450 characters,
                        // chunkCount is 2: chunks 0 and 1 hold 200 characters each and chunk 2
                        // holds the last 50.
                        val chunkCount = res.length / 200
                        for (i in 0..chunkCount) {
                            if ((i + 1) * 200 >= res.length) {
                                DebugLog.logDebug("Tag", "chunk " + i + " of " + chunkCount + ":" + res.substring(i * 200))
                            } else {
                                DebugLog.logDebug("Tag", "chunk " + i + " of " + chunkCount + ":" + res.substring(i * 200, (i + 1) * 200))
                            }
                        }
                    } else {
                        DebugLog.logDebug("Tag", " res " + res)
                    }
                } catch (ex: Exception) {
                }

                try {
                    val jsonTopMenu = JSONObject(result)
                    if (!jsonTopMenu.has("Datas")) return
                    val jSTmp = jsonTopMenu.getJSONArray("Datas")
                    for (i in 0 until jSTmp.length()) {
                        val obj = jSTmp.getJSONObject(i)
                        // Only the first matching entry is used. The return stops the loop once
                        // the fragment and tabs are rebuilt.
                        if (obj.getInt("TemplateType") == managerMainData!!.templateType) {
                            json = obj
                            managerMainData = parseTemplate(json)
                            // A new fragment replaces the old one because managerMainData has just
                            // been reassigned from parseTemplate. setupTabs(true) then recomputes
                            // pageCount from it.
                            tileFragment = Tile2Fragment.companion.create(this@AcvTile2, layoutId, managerMainData!!)
                            val ft = supportFragmentManager.beginTransaction()
                            ft.replace(R.id.loFrag, tileFragment)
                            ft.commit()
                            setupTabs(true)
                            return
                        }
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EstateApp.companion.setGlide(com.bumptech.glide.Glide.with(this))
        // DATA must hold a JSON object string. A missing or malformed extra makes this constructor
        // throw before any view is set.
        json = JSONObject(intent.getStringExtra("DATA"))
        managerMainData = GridConfig.GridType()
        // A null result from parseTemplate is handled further down, after the tabs are bound.
        managerMainData = parseTemplate(json)

        // isVertical holds the IS_VERTICAL extra: true locks portrait, false locks landscape.
        isVertical = intent.getBooleanExtra("IS_VERTICAL", false)
        if (isVertical) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        layoutId = intent.getIntExtra("LAYOUT", R.layout.frag_tile_10)
        setContentView(R.layout.acv_tiles)

        // Created before any save can run, since updateTiles sends its request through
        // requestQueue.
        requestQueue = com.androidquery.AQuery(this)

        tabPage1 = findViewById(R.id.tab1)
        tabPage2 = findViewById(R.id.tab2)
        tabPage3 = findViewById(R.id.tab3)
        tabPage4 = findViewById(R.id.tab4)
        tabPage5 = findViewById(R.id.tab5)

        findViewById<Button>(R.id.btnEdit).setOnClickListener(EditClickListener)
        findViewById<Button>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        findViewById<Button>(R.id.btnClear).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    confirmDeletePage(currentPage)
                }
            })

        tabPages.add(tabPage1)
        tabPages.add(tabPage2)
        tabPages.add(tabPage3)
        tabPages.add(tabPage4)
        tabPages.add(tabPage5)

        // Checked only after orientation, layout and tabs are set. With no template data, the
        // activity closes before any fragment or tab listener is built.
        if (managerMainData == null) {
            Toast.makeText(this, "데이터를 받아오지 못했습니다. 앱을 다시 실행해 보세요", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        tileFragment = Tile2Fragment.companion.create(this, layoutId, managerMainData!!)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.loFrag, tileFragment)
        fragmentTransaction.commit()

        setupTabs(true)
    }

    private object EditClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            for (result in grantResults) {
            }
        }
    }

    protected override fun onUploadResult(response: String) {
        super.onUploadResult(response)
        // The response must be JSON with an ImageName field. The image URL joins the stored phone
        // number and that name under the tile folder.
        val json = JSONObject(response)
        val url = ("https://images.tiles.example:8443/images/" + AppPrefs.getPhone(
            this
        ) + "/tile/" + json.getString("ImageName"))
        tileFragment.setTileImage(selectedIndex, url)

        // With currentPage 2, 5 columns and selectedIndex 3, this reads grid item 8.
        val item = managerMainData!!.gridItems[(currentPage - 1) * managerMainData!!.columnCount + selectedIndex]
        // An empty tile only gets a notice here. Saving happens only when empty
        // is false.
        if (item.empty) Toast.makeText(this, "내용을 입력 후 이미지를 표시 가능합니다", Toast.LENGTH_SHORT).show()
        else updateTiles(0, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 comes from openGallery and code 1 from the listing screen opened by the
        // edit popup's onLoad. Code 2 reloads tile data from the server when the JSON extra is not
        // empty.
        when (requestCode) {
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(File(data?.getStringExtra("IMG_PATH")))
                    // Pops the edit popup that showEditPopup added to the back stack.
                    supportFragmentManager.popBackStack()
                }
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val item = data?.getSerializableExtra("ITEM") as ListItemDetail?
                    Log.d("Tag", "item type " + item?.tradeClass)
                    // Applies the chosen listing to the tile at selectedIndex and saves without
                    // closing the activity.
                    tileFragment.setTileItem(selectedIndex, item)
                    updateTiles(0, false)
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK)
                    val json = data?.getStringExtra("JSON")
                    if (json!!.length > 0) loadTileData()
                }
            }
        }
    }

    fun openGallery(index: Int) {
        // 배열 인덱스
        selectedIndex = index
        if (checkPermissions()) {
            // X, Y and FIX default to 1, 1 and false. Only a vertical screen with template type 4
            // sends 3, 2 and true to AcvGallery, whose result comes back under request code 0.
            var x = 1
            var fix = false
            var y = 1
            if (isVertical && managerMainData!!.templateType == 4) {
                y = 2
                x = 3
                fix = true
            }
            val args = Bundle()
            args.putInt("X", x)
            args.putInt("Y", y)
            args.putBoolean("FIX", fix)
            startActivityWithExtras(AcvGallery::class.java, 0, args)
        } else {
            Toast.makeText(this, "갤러리와 카메라 권한이 없습니다", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens EditFragment2 over the grid for the tile at index on the current page.
     */
    fun showEditPopup(index: Int) {
        // 배열 인덱스
        selectedIndex = index
        // currentPage is 1-based and index is relative to the page. With currentPage 3, 4 columns and
        // index 1, the flat position is 9.
        val page = (this.currentPage - 1)
        val tile = managerMainData!!.gridItems[page * managerMainData!!.columnCount + index]
        editPopupFragment = EditFragment2.factory.create(this, tile)
        // onPicture reuses the same page-relative index. onLoad opens the listing picker under
        // request code 1, and onDone redraws the tile and saves without closing.
        editPopupFragment.setListener(object : com.evbetia.estatepro.fragment.EditFragment2.EditListener {
            override fun onPicture() {
                openGallery(index)
            }

            override fun onLoad() {
                val args = Bundle()
                args.putBoolean("IS_VERTICAL", isVertical)
                startActivityWithExtras(AcvManagerMineList::class.java, 1, args)
            }

            override fun onDone() {
                tileFragment.refreshTile(index)
                updateTiles(0, false)
            }
        })
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.loFragEdit, editPopupFragment)
        // Adding the popup to the back stack lets popBackStack in onActivityResult, or the back
        // key, remove it.
        fragmentTransaction.addToBackStack("")
        fragmentTransaction.commit()
    }
}
