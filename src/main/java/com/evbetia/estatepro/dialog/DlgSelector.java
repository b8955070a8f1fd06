package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

/**
 * List dialog whose entries come from a string-array resource; the title is set only when it is
 * not empty.
 */
public class DlgSelector extends androidx.fragment.app.c_2 {
    private AcvBase activity;
    private ItemSelectListener listener;
    private String[] items;
    private String title;

    @BindView
    public RecyclerView list;

    public static DlgSelector newInstance(AcvBase activity, String title, int arrayRes) {
        DlgSelector dlgSelector = new DlgSelector();

        dlgSelector.activity = activity;
        dlgSelector.title = title;
        // Items are read once here, so the activity must be non-null when newInstance is called.
        dlgSelector.items = activity.getResources().getStringArray(arrayRes);

        return dlgSelector;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog y1(Bundle savedInstanceState) {
        b_2.a builder = new b_2.a(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.dlg_selector, null);
        ButterKnife.c(this, content);

        list.setLayoutManager(new LinearLayoutManager(h()));
        list.i(new SpacingDecoration(activity));
        list.setAdapter(new Adapter());

        if (App.isNotEmpty(title)) {
            builder.m(title);
        }

        builder.n(content);

        return builder.a();
    }

    public class Adapter extends RecyclerView.g_2<Adapter.ViewHolder> {
        @Override
        public int c() {
            return items.length;
        }

        @Override
        public void m(Adapter.ViewHolder holder, int position) {
            // The index comes from holder.j() at bind time, and again at click time for the
            // reported position.
            String item = items[holder.j()];

            holder.text.setText(item);

            // The listener is read at click time, so setListener may be called after the dialog is
            // shown.
            holder.rootView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item, holder.j());
                }
            });
        }

        @Override
        public ViewHolder o(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selector, parent, false));
        }

        public class ViewHolder extends RecyclerView.d0 {
            public View rootView;

            @BindView
            public TextView text;

            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.c(this, itemView);

                rootView = itemView;
            }
        }
    }

    /**
     * title is the tapped item's text, not the dialog's title.
     */
    public interface ItemSelectListener {
        void onItemClick(String title, int position);
    }

    public static class SpacingDecoration extends RecyclerView.n {
        int spacing;

        /**
         * 1 dip converted to pixels, e.g. 3 px at density 3.0.
         */
        public SpacingDecoration(Context context) {
            spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        }

        @Override
        public void e(Rect outRect, View view, RecyclerView parent, RecyclerView.a0 state) {
            parent.e0(view);
            // Every item, the last included, gets the same bottom gap and no right gap.
            outRect.bottom = spacing;
            outRect.right = 0;
        }
    }
}
