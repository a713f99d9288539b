// Stand-in for Media3's androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView (the fields that the app uses).
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView extends GLSurfaceView {
    public final CopyOnWriteArrayList<Object> videoSurfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SphericalGLSurfaceView(Context context) {
        // Unlike Media3, sets up no renderer or orientation sensors here.
        super(context);
    }
}
