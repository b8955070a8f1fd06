/*
 * Lists PDF documents found through MediaStore and shows their title and path in a RecyclerView.
 * Tapping a row returns its path and name as the "PATH" and "NAME" extras with RESULT_OK, then
 * finishes. The file list is a static field shared with the static Adapter, which reads it for its
 * size and rows. setupList attaches the adapter before loadPdfFiles fills the list and calls
 * notifyDataSetChanged.
 */
package com.evbetia.estatepro;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AcvNaverPdfExplorer extends AcvBase {
    @BindView(R.id.textNoResult) public TextView textNoResult;
    @BindView(R.id.list) public RecyclerView list;

    /**
     * Static, so it outlives any one screen and is shared by every instance; loadPdfFiles clears
     * it before filling so reopening the screen does not duplicate rows.
     */
    private static ArrayList<PdfFile> pdfFiles = new ArrayList<>();
    private Adapter adapter = new Adapter();

    /**
     * name holds the MediaStore TITLE, which is both what the row shows and what comes back as
     * "NAME".
     */
    private class PdfFile {
        public String path, name;

        public PdfFile(String _path, String _name) {
            path = _path;
            name = _name;
        }
    }

    /**
     * Queries the external files collection for rows whose MIME_TYPE equals the type MimeTypeMap
     * gives for the pdf extension, then reads DATA as the path and TITLE as the name of each row.
     */
    private void loadPdfFiles() {
        pdfFiles.clear();

        ContentResolver resolver = getContentResolver();
        Uri collection = MediaStore.Files.getContentUri("external");
        String[] projection = new String[] {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DISPLAY_NAME
        };
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        String[] selectionArgs = new String[] { mime };

        Cursor cursor = resolver.query(collection, projection, selection, selectionArgs, null);

        // A null cursor or zero rows shows the no-result text and returns early, closing the
        // cursor when there is one.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            textNoResult.setVisibility(View.VISIBLE);
            return;
        }

        while (cursor.moveToNext()) {
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            String mediaTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            pdfFiles.add(new PdfFile(filePath, mediaTitle));
        }
        // The rows were already copied into PdfFile objects, so the cursor can be closed once the
        // adapter is told.
        adapter.notifyDataSetChanged();
        cursor.close();
    }

    // 리스트 셋업
    private void setupList() {
        // LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        list.addItemDecoration(new SpacingDecoration(this));

        // Adapter
        adapter.setOnItemClickListener((pdfFile) -> {
            Bundle result = new Bundle();
            result.putString("PATH", pdfFile.path);
            result.putString("NAME", pdfFile.name);

            Intent intent = new Intent();
            intent.putExtras(result);
            setResult(RESULT_OK, intent);
            finish();
        });

        // bind
        list.setAdapter(adapter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_pdf_explorer);
        ButterKnife.bind(this);
        setupList();
        loadPdfFiles();
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            @BindView(R.id.textTitle) public TextView textTitle;
            @BindView(R.id.textPath) public TextView textPath;

            public ViewHolder(View convertView) {
                super(convertView);
                itemView = convertView;
                ButterKnife.bind(this, itemView);
            }
        }

        public interface OnItemClickListener {
            public void onItemClick(PdfFile pdfFile);
        }

        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pdf, parent, false);
            return new ViewHolder(view);
        }

        @Override public int getItemCount() {
            return pdfFiles.size();
        }

        @Override public void onBindViewHolder(ViewHolder holder, int position) {
            // The item is captured in the click lambda, so a tap returns the file that was bound
            // to this row.
            PdfFile item = pdfFiles.get(holder.getAdapterPosition());
            holder.textTitle.setText(item.name);
            holder.textPath.setText(item.path);

            holder.itemView.setOnClickListener(view -> {
                if (listener != null) listener.onItemClick(item); });
        }
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        /**
         * Converts 1 dp to pixels with the screen density and truncates; for example, density 2.75
         * gives 2.75 and a 2-pixel gap.
         */
        public SpacingDecoration(Context context) {
            spacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1, context.getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge is offset, so every row, including the last, gets one gap below
            // it.
            outRect.bottom = spacing;
        }
    }
}
