/*
 * Shows image files in a grid. Each bound cell loads its ImageItem's file through an AQuery loader
 * and reports a click, with that item, to an optional ImageClickListener. The loader is created in
 * onCreateViewHolder and shared through a field, so binding depends on at least one holder having
 * been created first.
 */
package com.evbetia.estatepro.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.evbetia.estatepro.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGridAdapter
    extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
  private final ArrayList<ImageItem> items;
  /**
   * Replaced by a new AQuery each time a holder is created, and null until then.
   */
  private AQuery imageLoader;

  public interface ImageClickListener {
    void onItemClick(ImageItem item);
  }

  public final class ImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    public ImageViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "v");
      View imageTextView = view.findViewById(R.id.img);
      Intrinsics.checkExpressionValueIsNotNull(imageTextView, "v.findViewById(R.id.img)");
      imageView = (ImageView) imageTextView;
    }

    public final ImageView getImageView() {
      return imageView;
    }
  }

  /**
   * Optional, and read when a click happens, so setting it after binding still takes effect.
   */
  private ImageClickListener listener;

  public ImageGridAdapter(Context context,
                          ArrayList<ImageItem> arrayItem) {
    super();

    Intrinsics.checkParameterIsNotNull(arrayItem, "arrayItem");
    this.items = arrayItem;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final ImageClickListener getListener() {
    return listener;
  }

  @Override
  public void onBindViewHolder(ImageViewHolder holder,
                               int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");

    Object item = items.get(position);
    Intrinsics.checkExpressionValueIsNotNull(item, "arrayItem[position]");
    final ImageItem imageItem = (ImageItem) item;

    // 로더는 onCreateViewHolder에서 만들어짐
    AQuery imageLoader = this.imageLoader;
    // Throws NullPointerException if a bind runs before any holder was created, since the loader
    // would still be null.
    if (imageLoader == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // id() selects the target view first, and image() and clicked() then act on that view, so this
    // order is required.
    imageLoader.id(holder.getImageView());
    imageLoader.image(new File(imageItem.getPath()), 250);
    // The listener captures the item bound now; binding the holder to another item installs a new
    // one.
    imageLoader.clicked(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            ImageClickListener listener = ImageGridAdapter.this.getListener();
            if (listener != null) {
              listener.onItemClick(imageItem);
            }
          }
        }
    );
  }

  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup parent,
                                            int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");

    Context context = parent.getContext();
    imageLoader = new AQuery(context);

    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.grid_item_image, parent, false
    );
    Intrinsics.checkExpressionValueIsNotNull(view, "v");
    return new ImageViewHolder(view);
  }

  public final void setListener(ImageClickListener listener) {
    this.listener = listener;
  }
}
