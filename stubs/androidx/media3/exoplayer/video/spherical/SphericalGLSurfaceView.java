// Stand-in for Media3's androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView (obfuscated field names as the app uses them).
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView extends GLSurfaceView {
    public final CopyOnWriteArrayList<Object> j = new CopyOnWriteArrayList<>();
    public SurfaceTexture p;
    public Surface q;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }
}
