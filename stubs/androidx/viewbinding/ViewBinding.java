// Stand-in for androidx.viewbinding:viewbinding's ViewBinding, which can't be had here (only on Google's Maven).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of its layout. */
public interface ViewBinding {
    View getRoot();
}
