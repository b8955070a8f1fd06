/*
 * Binds a list of ListRowState rows into one of two row layouts and forwards every user edit to a
 * ManagerActionListener, keyed by the row's templateId. Rows with templateType 5 get the naver
 * layout and all others the plain one, but both share one ViewHolder whose naver-only views are
 * nullable. Spinners, the show checkbox, a color picker dialog and a delete confirmation dialog
 * each report through the listener. Apart from the color swatches, which repaint their own row at
 * once, the adapter never changes items, so the listener owner must update the backing data and
 * notify the adapter for changes to show.
 */
package com.evbetia.estatepro.listitem

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.evbetia.estatepro.R
import com.evbetia.estatepro.widget.SpinnerCustom

/**
 * 매니저 메인 리스트 어댑터
 * - UI/View 바인딩 담당
 * - 클릭/선택 이벤트를 listener로 전달
 */
class ManagerListAdapter(
    val context: Context,
    datas: List<ListRowState>,
    private val fm: FragmentManager
) : RecyclerView.Adapter<ManagerListAdapter.ViewHolder>() {

    // 행 이동/삭제/설정 변경을 전달받는 콜백 인터페이스
    interface ManagerActionListener {
        /**
         * Called only after the user confirms the delete dialog.
         */
        fun onDelete(templateId: Int)
        fun onMoveUp(templateId: Int)
        fun onMoveDown(templateId: Int)
        /**
         * show is 1 when the checkbox is checked after the click, otherwise 0.
         */
        fun onShowChanged(templateId: Int, show: Int)
        /**
         * count is looked up in the naver_count int array at the picked index, not parsed from the
         * displayed text.
         */
        fun onNaverCountChanged(templateId: Int, count: Int)
        /**
         * color is six hex digits with no leading '#'.
         */
        fun onColorChanged(templateId: Int, color: String)
        /**
         * position is the 1-based index of the picked tile animation.
         */
        fun onTileChanged(templateId: Int, position: Int)
        /**
         * position is the 1-based index of the picked transition.
         */
        fun onTransChanged(templateId: Int, position: Int)
        
        /**
         * key is the picked index plus 5, as a decimal string, so the first entry sends "5".
         */
        fun onDurationChanged(item: ListRowState, key: String) 
        
        /**
         * isNaver is true when the row currently resolves to view type 1.
         */
        fun onEdit(item: ListRowState, isNaver: Boolean)
    }

    /**
     * Null until the host assigns it, and every callback goes through ?., so taps made before then
     * are dropped without notice.
     */
    var listener: ManagerActionListener? = null
    /**
     * Keeps the caller's list, not a copy, so item count and binding follow later changes to it
     * once the adapter is notified.
     */
    private val items: List<ListRowState> = datas
    /**
     * Shared by all rows: it holds the color dialog opened last, and whichever swatch is tapped
     * dismisses that one.
     */
    var dialog: AlertDialog? = null

    /**
     * The seven swatch views of the color dialog opened last, replaced each time a color button is
     * tapped.
     */
    var colorView1: View? = null
    var colorView2: View? = null
    var colorView3: View? = null
    var colorView4: View? = null
    var colorView5: View? = null
    var colorView6: View? = null
    var colorView7: View? = null

    /**
     * Puts a 1 px gap under every row; it takes effect only when the host adds it to the
     * RecyclerView.
     */
    class BottomMarginDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = 1
        }
    }

    /**
     * Stands in while the naver spinner's real listener is not yet set further down in binding.
     */
    private object NoOpSpinnerListener : SpinnerCustom.OnValueSelectListener {
        override fun onSelected(value: String, position: Int) {}
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any row with templateType 5 uses the naver layout (type 1), whatever its isExposed value;
        // every other row uses type 0.
        if (item.isExposed && item.templateType == 5) return 1
        if (!item.isExposed && item.templateType == 5) return 1
        return 0
    }

    /**
     * The same ViewHolder class serves both layouts; views that may be missing are nullable and
     * used through ?..
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            val naverView =
                LayoutInflater.from(context).inflate(R.layout.manager_main_list_item_naver, parent, false)
            ViewHolder(naverView)
        } else {
            val naverView =
                LayoutInflater.from(context).inflate(R.layout.manager_main_list_item, parent, false)
            ViewHolder(naverView)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row data and arrow visibility use holder.adapterPosition. Row 0 hides the up arrow and
        // the last row hides the down arrow, so a one-row list hides both.
        val item = items[holder.adapterPosition]
        val viewHolder = holder

        val bg = if (holder.adapterPosition == 0) View.INVISIBLE else View.VISIBLE
        viewHolder.upButton.setVisibility(bg)
        val end = if (holder.adapterPosition == items.size - 1) View.INVISIBLE else View.VISIBLE
        viewHolder.downButton.setVisibility(end)

        viewHolder.upButton.setOnClickListener {
            // Callbacks get item.templateId, not the adapter position, so the listener resolves the
            // row by its own index.
            listener?.onMoveUp(item.templateId)
        }
        viewHolder.downButton.setOnClickListener {
            listener?.onMoveDown(item.templateId)
        }

        // Color.parseColor throws on a malformed string; the catch then leaves both views with
        // whatever background they already had, which on a recycled holder is the earlier row's
        // color.
        try {
            viewHolder.colorButton?.setBackgroundColor(Color.parseColor(item.colorCode))
            viewHolder.sampleBackground.setBackgroundColor(Color.parseColor(item.colorCode))
        } catch (e: Exception) {
            // 잘못된 색상 문자열은 무시
        }

        val naverCounts = context.resources.getStringArray(R.array.naver_tiles)
        viewHolder.naverSpinner?.setData(naverCounts)
        // A tileCount of 10 shows "10개". Every other value shows "3개".
        if (item.tileCount == 10) viewHolder.naverSpinner?.setText("10개")
        else viewHolder.naverSpinner?.setText("3개")

        viewHolder.naverSpinner?.setListeners(NoOpSpinnerListener, this.fm)

        // The order label is 1-based: position 0 shows "1)".
        viewHolder.orderText.setText((position + 1).toString()+")")

        // Exposed rows hide the count spinner but keep its space.
        viewHolder.naverSpinner?.setVisibility(if (item.isExposed) View.INVISIBLE else View.VISIBLE)
        // Shows isExposed; a tap only reports the new state through onShowChanged and leaves item
        // unchanged.
        viewHolder.showCheck.isChecked = item.isExposed

        
        // The image and the edit button both open the editor, and the view type is worked out
        // again at tap time from the current adapter position.
        viewHolder.sampleImage.setOnClickListener {
            listener?.onEdit(item, getItemViewType(holder.adapterPosition) == 1)
        }

        viewHolder.editButton.setOnClickListener {
            listener?.onEdit(item, getItemViewType(holder.adapterPosition) == 1)
        }

        viewHolder.nameText.setText(item.title)
        // The cast requires bgSample's parent in both layouts to be a ConstraintLayout.
        val layoutParams = viewHolder.sampleBackground.layoutParams as ConstraintLayout.LayoutParams

        if (item.isExposed) {
            // Exposed rows get a 9:16 portrait sample, 100 px wide. Other rows get the 16:9
            // ratio and the width the layout gave the sample.
            layoutParams.dimensionRatio = "9:16"
            layoutParams.width = 100
        } else {
            layoutParams.dimensionRatio = "16:9"
            // sampleWidth was read once when the holder was created, so a recycled row that was
            // last bound as exposed goes back to the layout's own width.
            layoutParams.width = viewHolder.sampleWidth
        }
        // Set back so a recycled row is measured again with these values.
        viewHolder.sampleBackground.layoutParams = layoutParams

        // Glide ties the request to the row view, and loading into the same ImageView replaces any
        // earlier request for a recycled row.
        com.bumptech.glide.Glide.with(holder.itemView).load(item.sampleImage).into(viewHolder.sampleImage)

        val transText = context.resources.getStringArray(R.array.anim_trans)
        viewHolder.transSpinner.setData(transText)
        // item.templateAnim must be a valid 0-based index into anim_trans, or this throws. The
        // callback reports a 1-based value: picking the first entry sends 1.
        viewHolder.transSpinner.setText(transText[item.templateAnim])

        viewHolder.transSpinner.setListeners(object : SpinnerCustom.OnValueSelectListener {
            override fun onSelected(value: String, position: Int) {
                listener?.onTransChanged(item.templateId, position + 1)
            }
        }, fm)

        val tileText = context.resources.getStringArray(R.array.anim_tile)
        viewHolder.tileSpinner.setData(tileText)
        // item.tileAnim must be a valid 0-based index into anim_tile. The callback again sends
        // position + 1.
        viewHolder.tileSpinner.setText(tileText[item.tileAnim])

        viewHolder.tileSpinner.setListeners(object : SpinnerCustom.OnValueSelectListener {
            override fun onSelected(value: String, position: Int) {
                listener?.onTileChanged(item.templateId, position + 1)
            }
        }, fm)

        // The text comes from item.duration in seconds. The callback sends position + 5 as a
        // string, so the first entry sends "5".
        viewHolder.durationSpinner.setText(item.duration.toString() + "초")

        viewHolder.durationSpinner.setData(tileText)

        val duration = context.resources.getStringArray(R.array.duration)
        // The duration array supplies the entries this spinner offers.
        viewHolder.durationSpinner.setData(duration)
        viewHolder.durationSpinner.setListeners(object : SpinnerCustom.OnValueSelectListener {
            override fun onSelected(value: String, position: Int) {
                listener?.onDurationChanged(item, (position + 5).toString())
            }
        }, fm)

        // The checkbox has already toggled when this runs, so its state is the new choice.
        viewHolder.showCheck.setOnClickListener {
            listener?.onShowChanged(item.templateId, if (viewHolder.showCheck.isChecked) 1 else 0)
        }

        // Every tap inflates dlg_color again, rebinds all seven swatches for this row and stores
        // the new dialog in the shared field before showing it.
        viewHolder.colorButton?.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dlg_color, null)
            colorView1 = view.findViewById(R.id.color1)
            colorView1?.setOnClickListener {
                dialog?.dismiss()
                // The listener gets the hex without '#', while the views parse the same value with
                // '#' added; the row repaints at once, before the data is refreshed.
                listener?.onColorChanged(item.templateId, "186ee5")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#186ee5"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#186ee5"))
            }
            colorView2 = view.findViewById(R.id.color2)
            colorView3 = view.findViewById(R.id.color3)
            colorView4 = view.findViewById(R.id.color4)
            colorView5 = view.findViewById(R.id.color5)
            colorView6 = view.findViewById(R.id.color6)
            colorView7 = view.findViewById(R.id.color7)

            colorView2?.setOnClickListener {
                dialog?.dismiss()
                listener?.onColorChanged(item.templateId, "f3743d")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#f3743d"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#f3743d"))
            }
            colorView3?.setOnClickListener {
                dialog?.dismiss()
                listener?.onColorChanged(item.templateId, "ffd71f")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#ffd71f"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#ffd71f"))
            }
            colorView4?.setOnClickListener {
                dialog?.dismiss()
                listener?.onColorChanged(item.templateId, "9c6dfb")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#9c6dfb"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#9c6dfb"))
            }
            colorView5?.setOnClickListener {
                dialog?.dismiss()
                listener?.onColorChanged(item.templateId, "22bae1")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#22bae1"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#22bae1"))
            }
            colorView6?.setOnClickListener {
                dialog?.dismiss()
                listener?.onColorChanged(item.templateId, "ec72a3")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#ec72a3"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#ec72a3"))
            }
            colorView7?.setOnClickListener {
                dialog?.dismiss()
                listener?.onColorChanged(item.templateId, "244765")
                viewHolder.colorButton?.setBackgroundColor(Color.parseColor("#244765"))
                viewHolder.sampleBackground.setBackgroundColor(Color.parseColor("#244765"))
            }
            builder.setTitle("화면 색상 선택")
            builder.setView(view)
            dialog = builder.create()
            dialog?.show()
        }

        // The picked index must also be valid in naver_count, so naver_count must match
        // naver_tiles entry for entry; an index past its end throws.
        viewHolder.naverSpinner?.setListeners(object : SpinnerCustom.OnValueSelectListener {
            override fun onSelected(value: String, position: Int) {
                val naverValue = context.resources.getIntArray(R.array.naver_count)
                listener?.onNaverCountChanged(item.templateId, naverValue[position])
            }
        }, fm)

        // Deletion asks first; "취소" has no handler, so cancelling only closes the dialog.
        viewHolder.deleteButton.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("내용 삭제")
            builder.setMessage("등록되어 있는 홍보 정보가 삭제됩니다.")
            builder.setNegativeButton("취소", null)
            builder.setPositiveButton("삭제") { _, _ ->
                listener?.onDelete(item.templateId)
            }
            builder.show()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every view is looked up once, when the holder is created, and reused on each rebind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val upButton: ImageView = itemView.findViewById(R.id.btnUp)
        val downButton: ImageView = itemView.findViewById(R.id.btnDown)
        val sampleImage: ImageView = itemView.findViewById(R.id.imgSample)
        val orderText: TextView = itemView.findViewById(R.id.textOrder)
        val nameText: TextView = itemView.findViewById(R.id.textName)
        val sampleBackground: View = itemView.findViewById(R.id.bgSample)
        val colorButton: View? = itemView.findViewById(R.id.btnColor)
        /**
         * Read before any binding changes the params, so this is the width from the layout, which
         * may be a layout constant such as MATCH_PARENT or WRAP_CONTENT rather than pixels.
         */
        val sampleWidth: Int = sampleBackground.layoutParams.width

        init {
            // 조회만 하고 사용하지 않음
            val titleNaver: TextView? = itemView.findViewById(R.id.titleNaver)
        }

        /**
         * Null in a layout without spinnerNaver, which is why binding reaches it only through ?..
         */
        val naverSpinner: SpinnerCustom? = itemView.findViewById(R.id.spinnerNaver)
        val showCheck: CheckBox = itemView.findViewById(R.id.checkShow)
        val durationSpinner: SpinnerCustom = itemView.findViewById(R.id.spinnerDuration)
        val transSpinner: SpinnerCustom = itemView.findViewById(R.id.spinnerTrans)
        val tileSpinner: SpinnerCustom = itemView.findViewById(R.id.spinnerTile)
        val editButton: Button = itemView.findViewById(R.id.btnEdit)
        val deleteButton: Button = itemView.findViewById(R.id.btnDel)
    }
}
