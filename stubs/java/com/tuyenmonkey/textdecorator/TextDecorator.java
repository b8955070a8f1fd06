/*
 * Stand-in for TextDecorator (com.tuyenmonkey.textdecorator), a builder that puts spans on a
 * TextView's text. The app calls it under obfuscated names; its calls (a static decorate(TextView,
 * String), colour by range or by text part, a style by text parts, build) and the package's place
 * in the obfuscated ordering identify it. No registry reachable here serves it. Only the members the
 * app calls: decorate keeps the content, each setter adds spans to it, and build() sets the
 * decorated content as the TextView's text. A range outside the content throws
 * IndexOutOfBoundsException; a text part not in the content is skipped.
 */
package com.tuyenmonkey.textdecorator;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextDecorator {

    private final TextView textView;
    private final String content;
    private final SpannableString decoratedContent;

    private TextDecorator(TextView textView, String content) {
        this.textView = textView;
        this.content = content;
        this.decoratedContent = new SpannableString(content);
    }

    public static TextDecorator decorate(TextView textView, String content) {
        return new TextDecorator(textView, content);
    }

    public TextDecorator setTextColor(int resColorId, int start, int end) {
        checkIndexOutOfBoundsException(start, end);
        decoratedContent.setSpan(new ForegroundColorSpan(color(resColorId)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TextDecorator setTextColor(int resColorId, String... texts) {
        for (String text : texts) {
            int index = content.indexOf(text);
            if (index >= 0) {
                decoratedContent.setSpan(new ForegroundColorSpan(color(resColorId)), index,
                        index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /** style is a Typeface style such as Typeface.BOLD. */
    public TextDecorator setTextStyle(int style, String... texts) {
        for (String text : texts) {
            int index = content.indexOf(text);
            if (index >= 0) {
                decoratedContent.setSpan(new StyleSpan(style), index, index + text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public void build() {
        textView.setText(decoratedContent);
    }

    private int color(int resColorId) {
        return ContextCompat.getColor(textView.getContext(), resColorId);
    }

    private void checkIndexOutOfBoundsException(int start, int end) {
        if (start < 0 || end > content.length() || start > end) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", length " + content.length());
        }
    }
}
