/*
 * Turns a board JSON payload into display groups of estate tiles. parseHeader must run first: it
 * stores the "Datas" array and the agency name, phone numbers, phone choice and orientation in
 * fields that getGroups reads later. getGroups builds one TileGroup per Datas entry and hands each
 * entry to parseTiles. parseTiles maps the entry's Tiles array to EstateFilter objects and fills
 * blank tiles with the agency name and the chosen phone. Parse errors are printed and swallowed,
 * so callers get whatever groups and tiles were built before the failure.
 */
package com.evbetia.estatepro.data

import android.text.TextUtils
import android.util.Log
import com.evbetia.estatepro.tile.EstateFilter
import com.evbetia.estatepro.tile.TileImage
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class AgencyTileSet {
    /**
     * Stays null until parseHeader reads "Datas"; while null, getGroups returns an empty list.
     */
    private var datas: JSONArray? = null
    private var agencyName: String = ""

    var cellPhone: String = ""
        private set
    private var phone: String = ""
    /**
     * Holds PhoneEx from the header, or 0 when it is missing; only the PHONE_* values pick a
     * number for blank tiles.
     */
    private var phoneType: Int = 0
    var displayPhone: String = ""
        private set
    private var vertical: Boolean = false

    /**
     * getGroups overwrites every numeric field, so a key missing from the payload leaves -1 rather
     * than these defaults.
     */
    class TileGroup {
        var dur: Int = 4
        var count: Int = 4
        var templateType: Int = 4
        var anim: Int = 0
        var tileAnim: Int = 0
        var colorCode: String? = null
        val tiles = ArrayList<EstateFilter>()
        var special: Boolean = false
    }

    /**
     * Codes the board sends: Anim is the page transition (1-based, as in anim_trans), TileAnim the
     * tile animation (as in anim_tile), and youtube the Count of a group of videos.
     */
    object ItemType {
        val none: Int = 1
        val left: Int = 2
        val bottom: Int = 3
        val fade: Int = 4

        val tileFade: Int = 2
        val tileFlip: Int = 3
        val tileSlide: Int = 4

        val youtube: Int = 2
    }

    fun getGroups(): ArrayList<TileGroup> {
        val groups = ArrayList<TileGroup>()
        try {
            // Calling this before parseHeader lands in the catch below and yields an empty list.
            val data = datas ?: throw NullPointerException()
            var g = 0
            // An exception on one entry stops the loop, and the groups already added are kept.
            while (g < data.length()) {
                val datasJson = data.getJSONObject(g)
                val group = TileGroup().apply {
                    dur = optIntOrMinusOne(datasJson, "Dur")
                    count = optIntOrMinusOne(datasJson, "Count")
                    anim = optIntOrMinusOne(datasJson, "Anim")
                    templateType = optIntOrMinusOne(datasJson, "TemplateType")
                    // TemplateType 5 sends parseTiles down the price formatting branch.
                    special = (templateType == 5)
                    tileAnim = optIntOrMinusOne(datasJson, "TileAnim")
                    colorCode = optText(datasJson, "ColorCode").lowercase(Locale.getDefault())
                    tiles.clear()
                    tiles.addAll(parseTiles(datasJson, this))
                }
                groups += group
                g++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return groups
    }

    /**
     * Reads the header fields stored by parseHeader, so its output depends on that call. A missing
     * Count or TemplateType throws before the loop, and an empty list is returned.
     */
    private fun parseTiles(json: JSONObject, group: TileGroup): ArrayList<EstateFilter> {
        val estates = ArrayList<EstateFilter>()
        try {
            val tiles = json.getJSONArray("Tiles")
            val count = json.getInt("Count")
            json.getInt("TemplateType")

            var i = 0
            while (i < tiles.length()) {
                val item = EstateFilter()
                val tile = tiles.getJSONObject(i)

                // 1. Handle Empty Tile
                if (tile.has("IsEmpty")) {
                    // Placeholder tiles skip all other parsing; an unknown phoneType leaves
                    // dealType unchanged.
                    item.apply {
                        empty = true
                        region = agencyName
                        dealType = when (phoneType) {
                            PHONE_CELL -> cellPhone
                            PHONE_OFFICE -> phone
                            PHONE_NONE -> ""
                            else -> dealType
                        }
                    }
                    estates += item
                    i++
                    continue
                }

                // 2. Base Properties
                if (tile.has("TileID")) item.tileId = optIntOrMinusOne(tile, "TileID")
                if (tile.has("NaverID")) item.minPrice = optIntOrMinusOne(tile, "NaverID")

                item.region = optText(tile, "Text1")
                item.dealType = optText(tile, "Text2")
                // Removes ".00", so "84.00" becomes "84".
                item.city = optText(tile, "Text3").replace("\\.00".toRegex(), "")
                item.district = optText(tile, "Text4")

                val rawText5 = optText(tile, "Text5")
                // Zero means absent. A value that is present but not an int gives -1, which also
                // falls through to the text branch below.
                val premiumPrice = if (tile.has("PremiumPrice")) optIntOrMinusOne(tile, "PremiumPrice") else 0

                // Price Formatting Logic
                if (group.special) {
                    // Example: 12000 becomes "12000", gets a comma three digits from the end as
                    // "12,000", and ends as "P 12,000만".
                    if (premiumPrice > 0) {
                        val sb = StringBuilder("$premiumPrice")
                        if (sb.length > 3) sb.insert(sb.length - 3, ",")
                        sb.insert(0, "P ")
                        sb.append("만")
                        item.street = sb.toString()
                    } else {
                        // Example: "35000원" is cleaned to "35000" and formatted as "35,000만". When
                        // the region text contains "월세", no comma is inserted.
                        val cleaned = rawText5.replace("P", "").replace("원", "").replace("만", "")
                        val sb = StringBuilder(cleaned)
                        if (cleaned.length > 3 && !item.region!!.contains("월세")) {
                            sb.insert(cleaned.length - 3, ",")
                        }
                        sb.append("만")
                        item.street = sb.toString()
                    }
                } else {
                    item.street = rawText5
                }

                // Video URL Parsing
                if (tile.has("MovieUrl")) {
                    try {
                        item.keyword = optText(tile, "MovieUrl")
                        when {
                            // "watch?v=abc&t=5" gives sortBy "abc". The form "…be/abc?t=30" gives
                            // "abc" and totalCount 30. A t value that is not a plain integer
                            // throws into the empty catch, and the id already set is kept.
                            item.keyword.contains("v=") -> item.sortBy = item.keyword.split("v=")[1].split("&")[0]
                            item.keyword.contains("be/") -> {
                                val split = item.keyword.split("be/")[1].split("?")
                                item.sortBy = split[0]
                                Log.d("Tag", "id len ${split.size}")
                                if (split.size > 1) {
                                    item.totalCount = split[1].replace("t=", "").toInt()
                                    Log.d("Tag", "time ${item.totalCount}")
                                }
                            }
                        }
                    } catch (e: Exception) { }
                }

                // 3. Image / Phone Fallback Logic
                if (!vertical) {
                    // When Count is 1, a tile whose five texts are all empty stays non-empty.
                    // Otherwise it becomes an agency placeholder, like an IsEmpty tile.
                    if (count != 1 && TextUtils.isEmpty(item.region) && TextUtils.isEmpty(item.dealType) &&
                        TextUtils.isEmpty(item.city) && TextUtils.isEmpty(item.district) && TextUtils.isEmpty(item.street)) {
                        item.empty = true
                        item.region = agencyName
                        item.dealType = when (phoneType) {
                            PHONE_CELL -> cellPhone
                            PHONE_OFFICE -> phone
                            PHONE_NONE -> ""
                            else -> item.dealType
                        }
                    }
                } else {
                    if (count != 1 && TextUtils.isEmpty(item.region) && TextUtils.isEmpty(item.dealType) &&
                        TextUtils.isEmpty(item.city) && TextUtils.isEmpty(item.district) && TextUtils.isEmpty(item.street)) {
                        item.empty = true
                        item.region = agencyName
                        item.dealType = when (phoneType) {
                            PHONE_CELL -> cellPhone
                            PHONE_OFFICE -> phone
                            PHONE_NONE -> ""
                            else -> item.dealType
                        }
                    }
                }

                // 4. Image URLs
                if (tile.has("ImageUrl")) {
                    val imageUrl = tile.getJSONArray("ImageUrl")
                    for (im in 0 until imageUrl.length()) {
                        val image = TileImage()
                        // Only the URL string is kept, in selectedTags. A missing "Url" throws to
                        // the outer catch, which ends this group's tile list at the tiles already
                        // added.
                        image.url = imageUrl.getJSONObject(im).getString("Url")
                        item.selectedTags.add(image.url)
                    }
                }

                estates += item
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return estates
    }

    // --- Utility Methods ---

    protected fun optIntOrMinusOne(data: JSONObject, name: String): Int =
        try {
            // getInt also accepts numeric strings; anything it rejects gives -1.
            if (data.has(name) && !data.isNull(name)) data.getInt(name) else -1
        } catch (e: Exception) { -1 }

    protected fun optIntOrZero(data: JSONObject, name: String): Int =
        try {
            if (data.has(name) && !data.isNull(name)) data.getInt(name) else 0
        } catch (e: Exception) { 0 }

    /**
     * Returns "" for a missing key, a null value or text that isValidText rejects, so callers
     * never see those placeholder values.
     */
    protected fun optText(json: JSONObject, name: String): String =
        try {
            var text = ""
            if (json.has(name) && !json.isNull(name)) {
                val s = json.getString(name)
                if (isValidText(s)) text = s
            }
            text
        } catch (e: Exception) { "" }

    fun parseHeader(json: JSONObject) {
        try {
            // Read first, so if "Datas" is missing, nothing else in the header is stored.
            datas = json.getJSONArray("Datas")
            agencyName = optText(json, "AgencyName")
            cellPhone = optText(json, "CellPhone")
            phone = optText(json, "Phone")
            optText(json, "Address") // Header address unused but parsed

            phoneType = optIntOrZero(json, "PhoneEx")
            vertical = (optIntOrZero(json, "VerticalType") == 2)

            // The else branch returns from parseHeader, so a missing or unknown PhoneEx leaves
            // displayPhone unchanged; the fields assigned above stay set.
            displayPhone = when (phoneType) {
                PHONE_CELL -> cellPhone
                PHONE_OFFICE -> phone
                PHONE_NONE -> ""
                else -> return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * PhoneEx values: 1 shows cellPhone, 2 the office phone, 3 no number.
         */
        private const val PHONE_CELL = 1
        private const val PHONE_OFFICE = 2
        private const val PHONE_NONE = 3

        val defaultCode = 101

        val TYPE_NONE: Int = 0
        val TYPE_SINGLE: Int = 1
        val TYPE_DOUBLE: Int = 2
        val TYPE_TRIPLE: Int = 3
        val ALIGN_LEFT: Int = 1
        val ALIGN_CENTER: Int = 2
        val ALIGN_RIGHT: Int = 3

        /**
         * Treats empty text, a lone space, "null", the zero-like numbers listed and "선택없음" as
         * missing values.
         */
        fun isValidText(text: String): Boolean {
            return !TextUtils.isEmpty(text) && text != " " && text != "null" &&
                   text != "0" && text != "0.0" && text != ".00" && text != "선택없음" && text != "-1.0"
        }
    }
}
