// Stand-in for ReadMoreTextView's com.borjabravo.readmoretextview.ReadMoreTextView (library not
// served): text longer than the trim length shows cut with "Read more"; a tap shows it whole with
// "Read less", and back.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {
    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final String ELLIPSIZE = "... ";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean readMore = true;
    private int trimLength = DEFAULT_TRIM_LENGTH;
    private boolean ready = false;

    public ReadMoreTextView(Context context) { this(context, null); }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        // In this stub, attrs go only to the superclass; the library also reads its trim length
        // and link texts from them.
        super(context, attrs);
        ready = true;
        // A tap anywhere on the view toggles here; the library toggles only on the trailing link
        // text.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readMore = !readMore;
                show();
            }
        });
        fullText = getText();
        show();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        show();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        if (ready) show();
        else super.setText(text, type);
    }

    private void show() {
        CharSequence text = fullText == null ? "" : fullText;
        if (text.length() <= trimLength) {
            super.setText(text, bufferType);
        } else if (readMore) {
            super.setText(text.subSequence(0, trimLength) + ELLIPSIZE + "Read more", bufferType);
        } else {
            super.setText(text + " Read less", bufferType);
        }
    }
}
