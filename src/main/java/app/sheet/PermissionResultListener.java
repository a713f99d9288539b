/*
 * Receives the request code, permissions and grant results of a permission request.
 */
package app.sheet;

public interface PermissionResultListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
