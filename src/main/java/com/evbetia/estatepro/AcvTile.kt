/*
 * Lets a user edit a paged grid of listing tiles and saves each change to a server. onCreate
 * parses the template JSON from the launching intent into managerMainData, shows it in a
 * TileFragment and builds the page tabs through refreshTabs. showEditPopup opens an EditFragment
 * whose actions lead to the gallery (request code 0), a listing picker (request code 1) or a save.
 * Results return through onActivityResult and onUploadResult, which write into the tile at
 * selectedIndex on currentPage and then call updateTile. updateTile posts the grid and clears
 * every changed flag on success; with backMode it also finishes the activity. Tabs, page deletion
 * and index math all take columnCount items per page, with pages numbered from 1.
 */
package com.evbetia.estatepro

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.androidquery.AQuery
import com.evbetia.estatepro.data.EstateApp
import com.evbetia.estatepro.data.GridConfig
import com.evbetia.estatepro.dialog.ProgressDialog
import com.evbetia.estatepro.fragment.EditFragment
import com.evbetia.estatepro.fragment.TileFragment
import com.evbetia.estatepro.listitem.ListItemDetail
import com.evbetia.estatepro.tile.EstateFilter
import com.evbetia.estatepro.widget.ButtonTabPage
import java.io.File
import org.json.JSONObject

/**
 * Screen for editing a paged tile grid. Pages hold managerMainData.columnCount items each, in page
 * order, and at most five page tabs exist.
 */
open class AcvTile : TemplateSyncActivity() {


    /**
     * The five page tabs are found in onCreate and added to tabList in this order, so tabList[i]
     * stands for page i + 1.
     */
    protected lateinit var tabFirst: ButtonTabPage

    protected lateinit var tabSecond: ButtonTabPage

    protected lateinit var tabThird: ButtonTabPage

    protected lateinit var tabFourth: ButtonTabPage

    protected lateinit var tabFifth: ButtonTabPage
    /**
     * Raw template JSON, first from the DATA extra and later replaced by the matching entry that
     * loadTileInfo receives.
     */
    lateinit var tileData: JSONObject

    /**
     * Comes from the LAYOUT extra and is handed to every TileFragment this screen builds.
     */
    var layoutId = 0
        private set
    /**
     * Rebuilt by loadTileInfo; tab and popup listeners read this field when they fire, so they use
     * whichever fragment is current.
     */
    lateinit var fragTileView: TileFragment

    /**
     * Replaced by a new fragment on each showEditPopup call.
     */
    lateinit var fragEditPopup: EditFragment

    /**
     * Page-relative index of the tile being edited, set before another activity opens so that
     * onUploadResult and request code 1 know which tile to fill on return.
     */
    private var selectedIndex = 0

    /**
     * Created in onCreate, shown when updateTile starts and dismissed in its callback on both
     * success and failure.
     */
    var progressDialog: ProgressDialog? = null
        private set

    protected val tabList = ArrayList<ButtonTabPage>()
    /**
     * Stores the index before the permission check, then opens AcvGallery with request code 0;
     * without permissions only a toast is shown.
     */
    fun openGallery(index: Int) {
        selectedIndex = index
        if (!checkPermissions()) {
            Toast.makeText(this, "갤러리와 카메라 권한이 없습니다", Toast.LENGTH_SHORT).show()
            return
        }
        val bundle = Bundle()
        // The gallery gets X 3, Y 2 and FIX true on a vertical screen with template type 4, and 1,
        // 1 and false otherwise.
        val isGallery = isVertical && managerMainData.templateType == 4
        bundle.putInt("X", if (isGallery) 3 else 1)
        bundle.putInt("Y", if (isGallery) 2 else 1)
        bundle.putBoolean("FIX", isGallery)
        startActivityWithExtras(
            AcvGallery::class.java,
            0,
            bundle
        )
    }


    /**
     * Posts the stored phone number and reloads the grid from the first Datas entry whose
     * TemplateType equals the current one. A reply without Datas, or with no matching entry,
     * leaves the screen as it was; parse errors are only printed.
     */
    protected fun loadTileInfo() {
        val parameters = JSONObject()
        // If putting the phone fails, the request still goes out with an empty object.
        try {
            parameters.put("Phone", AppPrefs.getPhone(this))
        } catch (e: Exception) {
        }
        Log.d("Tag", "param $parameters")
        val url = "https://service.example/disp/getinfo_admin.php"
        Log.d("Tag", "url $url")
        val req = object : com.androidquery.callback.AjaxCallback<String>() {
            override fun callback(requestUrl: String, objects: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(requestUrl, objects, status)
                try {
                    // Long responses are logged in 200-character chunks
                    val chunkSize = 200
                    var res = JSONObject(objects).toString()
                    if (res.length > chunkSize) {
                        var i = 0
                        // For example, a 450-character reply gives total 2 and logs characters 0
                        // to 199, 200 to 399 and 400 to 449.
                        val total = res.length / chunkSize
                        while (i <= total) {
                            Log.d("Tag", "chunk " + i + " of " + total + ":" +
                                if ((i + 1) * chunkSize >= res.length) res.substring(i * chunkSize) else res.substring(
                                    i * chunkSize,
                                    (i + 1) * chunkSize
                                )
                            )
                            i++
                        }
                    } else {
                        Log.d("Tag", " res $res")
                    }
                } catch (e: Exception) {
                }
                try {
                    // A reply that is not a JSON object throws here and ends in the catch below.
                    val jo = JSONObject(objects)
                    if (!jo.has("Datas")) return
                    val jArr = jo.getJSONArray("Datas")
                    val rows = managerMainData.templateType
                    var i = 0
                    val l = jArr.length()
                    while (i < l) {
                        val oj = jArr.getJSONObject(i)
                        if (oj.getInt("TemplateType") == rows) {
                            tileData = oj
                            // The parsed template replaces managerMainData, and a new fragment is
                            // swapped into loFrag so it shows the new data; tabs are then
                            // recounted with init true.
                            managerMainData = this@AcvTile.parseTemplate(oj)
                            fragTileView = TileFragment.companion.create(
                                this@AcvTile,
                                layoutId,
                                managerMainData
                            )
                            val pageTransaction = supportFragmentManager.beginTransaction()
                            pageTransaction.replace(R.id.loFrag, fragTileView)
                            pageTransaction.commit()
                            refreshTabs(true)
                            break
                        }
                        i++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        req.method(AQuery.METHOD_POST)
        req.url(url)
        req.type(String::class.java)
        req.timeout(15000)
        req.param("%entity", parameters.toString())
        requestQueue!!.ajax(req)
    }

    /**
     * pageNo goes to buildUpdateJson, and the callback runs when the POST finishes. On a null body
     * or a status other than 200, it dismisses the dialog, shows a failure toast and leaves every
     * changed flag set.
     */
    fun updateTile(pageNo: Int, backMode: Boolean) {
        progressDialog?.show()
        val req = object : com.androidquery.callback.AjaxCallback<String>() {
            override fun callback(requestUrl: String, objects: String?, status: com.androidquery.callback.AjaxStatus) {
                super.callback(requestUrl, objects, status)
                if (objects == null || status.code != 200) {
                    progressDialog?.dismiss()
                    Toast.makeText(this@AcvTile, "수정에 실패했습니다", Toast.LENGTH_SHORT).show()
                    return
                }
                Toast.makeText(this@AcvTile, "수정되었습니다~!", Toast.LENGTH_SHORT).show()
                // Items are marked unchanged only after a successful save.
                for (mainItem in managerMainData.gridItems)
                    mainItem.changed = false

                progressDialog?.dismiss()
                // Without backMode the result is set and the screen stays open; with it, the
                // activity finishes with RESULT_OK.
                if (!backMode) {
                    setResult(RESULT_OK)
                    return
                }
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        req.method(AQuery.METHOD_POST)
        req.url("https://service.example/disp/tileupdate.php")
        req.type(String::class.java)
        req.timeout(15000)
        req.param("%entity", buildUpdateJson(pageNo))
        requestQueue!!.ajax(req)
    }


    /**
     * Resets all five tabs to disabled, unselected add buttons, then enables pageCount numbered
     * tabs and, when fewer than five, one add tab after them. With init true pageCount is
     * recounted from the items; with no items it keeps its current value. The first tab ends up
     * selected whatever page was current.
     */
    fun refreshTabs(init: Boolean) {
        for (tab in tabList) {
            tab.showAddButton()
            tab.isSelected = false
            tab.isEnabled = false
        }
        if (managerMainData.gridItems.size > 0) {
            if (init) {
                // Full pages plus one for a partial page, unless four are already full. For
                // example, 10 items in 3 columns gives 3 + 1 = 4 pages. 13 items gives 4, because
                // pageCount is already 4.
                pageCount = (managerMainData.gridItems.size / managerMainData.columnCount).toInt()
                if (managerMainData.gridItems.size % managerMainData.columnCount != 0 && pageCount < 4) {
                    pageCount++
                }
            }
        }
        tabFirst.isEnabled = true
        tabFirst.isSelected = true
        for (i in 0 until pageCount) {
            val b = tabList[i]
            b.showNumber()
            b.isEnabled = true
            // Each numbered tab's listener captures its own button b, so a tap highlights only
            // that tab, sets currentPage and shows pageNo.
            b.setOnButtonListener(object : ButtonTabPage.ButtonTabPageListener {
                override fun onSelect(pageNo: Int) {
                    for (tab in tabList) {
                        tab.isSelected = false
                    }
                    currentPage = (pageNo)
                    b.isSelected = true
                    fragTileView.showPage(pageNo)
                }

                override fun onDelete(pageNo: Int) {
                }
            })
        }
        if (pageCount < 5) {
            // The tab right after the last page serves as the add button.
            tabList[pageCount].isEnabled = true
            tabList[pageCount].setOnButtonListener(object : ButtonTabPage.ButtonTabPageListener {
                override fun onSelect(pageNo: Int) {
                    // A tap on the add tab grows pageCount by one, up to five, redraws the tabs,
                    // enables the next add tab if room remains and selects the new last tab.
                    val isAllEmpty = fragTileView.isAllEmpty
                    if (pageCount < 5) pageCount++
                    refreshTabs(false)
                    for (tab in tabList) {
                        tab.isSelected = false
                    }
                    if (pageCount < 5) tabList[pageCount].isEnabled = true
                    tabList[pageCount - 1].isSelected = true
                    currentPage = (pageNo)
                    // Fills any partial last page, then appends one page of blank items, indexed
                    // from the old size. For example, 6 items in 3 columns adds indices 6, 7 and 8.
                    val firstIdx = managerMainData.gridItems.size
                    // A partial last page is filled too: 7 items in 3 columns gives (9 / 3 + 1) *
                    // 3 = 12, so indices 7 to 11 are added.
                    val lastIdx = ((managerMainData.gridItems.size + managerMainData.columnCount - 1) / managerMainData.columnCount + 1) * managerMainData.columnCount
                    for (idx in firstIdx until lastIdx) {
                        val mi = EstateFilter()
                        mi.pageIndex = idx
                        mi.empty = true
                        mi.changed = true
                        managerMainData.gridItems.add((mi))
                    }
                    fragTileView.showPage(pageNo)
                    // The new blank items are flagged changed and saved at once, without backMode,
                    // so the screen stays open.
                    updateTile(0, false)
                }

                override fun onDelete(pageNo: Int) {}
            })
        }
        tabList[0].isSelected = true
    }

    /**
     * After confirmation, clears the text fields of the items on page pageNo, counted from 1, and
     * saves with backMode true, so the activity finishes once the save succeeds. The items stay in
     * the list, so the list size does not shrink.
     */
    fun showDeletePageDialog(pageNo: Int) {
        val alert = AlertDialog.Builder(this)
        alert.setTitle("페이지 삭제")
        alert.setMessage("페이지를 삭제하시겠습니까?")
        alert.setNegativeButton("취소", null)
        alert.setPositiveButton("삭제", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // For example, pageNo 2 with 3 columns and 5 items clears indices 3 and 4; minOf
                // keeps a short last page within the list.
                val delStart = (pageNo - 1) * managerMainData.columnCount
                val delEnd = minOf(pageNo * managerMainData.columnCount, managerMainData.gridItems.size)
                for (idx in delStart until delEnd) {
                    val item = managerMainData.gridItems[idx]
                    Log.d("Tag", "idx " + idx)
                    item.street = ("")
                    item.region = ("")
                    item.dealType = ("")
                    item.city = ("")
                    item.district = ("")
                    item.empty = (false)
                    item.changed = true
                }
                // The save uses currentPage rather than pageNo; the clear button passes
                // currentPage, so both are the same on that path.
                updateTile(currentPage, true)
            }
        })
        alert.show()
    }

    /**
     * Opens an EditFragment for the tile at index on currentPage in loFragEdit, on the back stack
     * so Back closes it. Done redraws the tile and saves, load opens AcvManagerMineList with
     * request code 1, and picture goes through openGallery.
     */
    fun showEditPopup(index: Int) {
        selectedIndex = index
        val t = currentPage - 1
        // Converts the page-relative index into a list position. For example, currentPage 2, 3
        // columns and index 1 gives 3 * 1 + 1 = 4.
        val rows = managerMainData.columnCount * t + index
        val item = managerMainData.gridItems[rows]
        fragEditPopup = EditFragment.factory.newInstance(this, item)
        fragEditPopup.setListener(object : EditFragment.OnActionListener {
            override fun onDone() {
                fragTileView.refreshTile(index)
                updateTile(0, false)
            }

            override fun onLoad() {
                val bundle = Bundle()
                bundle.putBoolean("IS_VERTICAL", isVertical)
                startActivityWithExtras(AcvManagerMineList::class.java, 1, bundle)
            }

            override fun onPic() {
                openGallery(index)
            }
        })
        val pageTransaction = supportFragmentManager.beginTransaction()
        pageTransaction.replace(R.id.loFragEdit, fragEditPopup)
        pageTransaction.addToBackStack("")
        pageTransaction.commit()
    }

    /**
     * Builds the image URL from the stored phone and the returned ImageName and shows it in the
     * tile at selectedIndex at once; a reply without ImageName throws from getString.
     */
    override fun onUploadResult(jsonResult: String) {
        super.onUploadResult(jsonResult)
        val jo = JSONObject(jsonResult)
        val imageUrl: String = (("https://images.example:8443/images/"
                + AppPrefs.getPhone(this)) + "/tile/") + jo.getString("ImageName")
        fragTileView.setTileImage(selectedIndex, imageUrl)
        // The upload is only saved when the item is not empty. Otherwise the toast is shown
        // and nothing is saved.
        if (managerMainData.gridItems[managerMainData.columnCount * (currentPage - 1) + selectedIndex].empty) {
            Toast.makeText(this, "내용을 입력 후 이미지를 표시 가능합니다", Toast.LENGTH_SHORT).show()
        } else {
            updateTile(0, false)
        }
    }

    /**
     * Each request code matches one kind of launch: 0 is the gallery, 1 is the listing picker and
     * 2 is a result carrying a JSON string. A result other than RESULT_OK is ignored in every
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode != RESULT_OK) return
            // The picked file is uploaded and the back stack is popped, which removes the edit
            // popup added by showEditPopup.
            val file: File = File(data!!.getStringExtra("PATH")!!)
            this@AcvTile.uploadImage(file)
            supportFragmentManager.popBackStack()
        } else if (requestCode == 1) {
            if (resultCode != RESULT_OK) return
            // The picked ListItemDetail fills the tile at selectedIndex and is saved without
            // leaving the screen.
            val item = data?.getSerializableExtra("ITEM") as ListItemDetail?
            fragTileView.setTileItem(selectedIndex, item)
            this@AcvTile.updateTile(0, false)
        } else if (requestCode == 2) {
            if (resultCode != RESULT_OK) return
            // RESULT_OK is set whatever the extra holds; only a non-empty JSON string triggers a
            // reload from the server.
            setResult(RESULT_OK)
            val isViewAll = data!!.getStringExtra("JSON")!!
            if (isViewAll.length > 0) {
                loadTileInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image request manager is set before any request or fragment is built.
        EstateApp.companion.setGlide(com.bumptech.glide.Glide.with(this))
        // A DATA extra that is not a JSON object string throws from the JSONObject constructor
        // before the layout is set.
        tileData = JSONObject(intent.getStringExtra("DATA"))
        managerMainData = GridConfig.GridType()
        managerMainData = (parseTemplate(tileData))
        // A vertical screen is locked to portrait; isVertical also decides the gallery sizing and
        // is passed on to the listing picker.
        isVertical = (intent.getBooleanExtra("IS_VERTICAL", false))
        if (isVertical) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        layoutId = (intent.getIntExtra("LAYOUT", R.layout.frag_tile_10))
        setContentView(R.layout.acv_tiles)
        // updateTile uses both requestQueue and progressDialog, and loadTileInfo uses
        // requestQueue, so both are set before any tab or popup can start a request.
        requestQueue = (com.androidquery.AQuery(this))
        progressDialog = (ProgressDialog.create(this))
        tabFirst = findViewById(R.id.tab1)
        tabSecond = findViewById(R.id.tab2)
        tabThird = findViewById(R.id.tab3)
        tabFourth = findViewById(R.id.tab4)
        tabFifth = findViewById(R.id.tab5)
        val btnBack = findViewById<Button>(R.id.btnBack)
        // Back finishes without saving and without setting a result here.
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        val btnAll: Button = findViewById(R.id.btnClear)
        btnAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showDeletePageDialog(currentPage)
            }
        })

        // The order of tabList is the page order; refreshTabs indexes it by page and by pageCount.
        tabList.add(tabFirst)
        tabList.add(tabSecond)
        tabList.add(tabThird)
        tabList.add(tabFourth)
        tabList.add(tabFifth)
        // requireNotNull is inline, so the return in its block leaves onCreate: with null data the
        // toast shows, the activity finishes and no fragment is built.
        requireNotNull(managerMainData) {
            Toast.makeText(
                this@AcvTile,
                "데이터를 받아오지 못했습니다. 앱을 다시 실행해 보세요",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        // The fragment is created before refreshTabs because the tab listeners use fragTileView
        // when tapped.
        fragTileView = TileFragment.companion.create(this, layoutId, managerMainData)
        val pageTransaction = supportFragmentManager.beginTransaction()
        pageTransaction.replace(R.id.loFrag, fragTileView)
        pageTransaction.commit()
        refreshTabs(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The base class handles the permission result first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == getPermissionRequestCode()) {
            for (result in grantResults) {
            }
        }
    }
}
