package com.zzhoujay.richtext.callback;

import java.util.List;

/** Stand-in for RichText's OnImageClickListener. */
public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
