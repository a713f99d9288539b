// Stand-in for androidx.core.content.FileProvider: gives a file a content:// URI under the provider's authority, as
// <authority>/<folder>/<file name>.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        String folder = file.getParentFile() != null ? file.getParentFile().getName() : "";
        return new Uri.Builder().scheme("content").authority(authority).appendPath(folder).appendPath(file.getName()).build();
    }
}
