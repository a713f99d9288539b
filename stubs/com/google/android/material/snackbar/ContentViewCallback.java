// Stand-in for Material's com.google.android.material.snackbar.ContentViewCallback (type only).
package com.google.android.material.snackbar;

public interface ContentViewCallback {
}
