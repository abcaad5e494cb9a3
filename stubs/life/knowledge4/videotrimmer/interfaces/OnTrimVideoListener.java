// Stand-in for K4L video trimmer's life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener (library not served).
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri);

    void cancelAction();
}
