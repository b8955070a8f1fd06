/*
 * Lists plain strings as tappable rows of a selection dialog and reports the tapped string
 * together with its index. Rows are inflated from cell_spinner_dlg, and ButterKnife binds their
 * views inside the holder. SpacingItemDecoration can be added to the list to leave a small gap
 * below each row.
 */
package com.evbetia.estatepro.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

public class AdapterDlgSpinnerCustom extends RecyclerView.Adapter<AdapterDlgSpinnerCustom.ViewHolder> {
    /**
     * The constructor replaces this initial list with its argument, so the list in use is the
     * caller's own.
     */
    private ArrayList<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    public AdapterDlgSpinnerCustom(ArrayList<String> i) {
        items = i;
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpacingItemDecoration(Context context) {
            // Converts 0.8 dp to pixels for this display and truncates the result. At density 2.0
            // that is 1.6, which gives a 1 px gap; below density 1.25 the gap becomes 0.
            spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .8f, context.getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so the last row also gets the gap and the first row
            // has none above it.
            outRect.bottom = spacing;
        }
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loBody)
        public LinearLayout loBody;

        @BindView(R.id.text)
        public TextView text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public AdapterDlgSpinnerCustom.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_spinner_dlg, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(String i, int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AdapterDlgSpinnerCustom.ViewHolder holder, int position) {
        final String t = items.get(holder.getAdapterPosition());

        holder.text.setText(t);
        // The click is attached to loBody rather than the holder's root, so only taps inside that
        // layout report. The listener is read at tap time, so a listener set after binding still
        // receives clicks.
        holder.loBody.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(t, position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
