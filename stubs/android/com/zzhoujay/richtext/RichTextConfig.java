package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for RichText's RichTextConfig: only its builder. */
public final class RichTextConfig {

    private RichTextConfig() {
    }

    /** Renders the HTML with android.text.Html; a tap on an image reports all image sources and its index. */
    public static final class RichTextConfigBuild {
        private final String source;
        private OnImageClickListener imageClickListener;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Images keep the size Html gives them. */
        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            imageClickListener = listener;
            return this;
        }

        public void into(TextView textView) {
            // No ImageGetter is passed, so each img shows Html's placeholder drawable, while
            // RichText itself downloads and shows the images.
            SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            if (imageClickListener != null && images.length > 0) {
                List<String> sources = new ArrayList<>();
                for (ImageSpan image : images) {
                    sources.add(image.getSource());
                }
                for (int i = 0; i < images.length; i++) {
                    final int position = i;
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            imageClickListener.imageClicked(sources, position);
                        }
                    }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(text);
        }
    }
}
