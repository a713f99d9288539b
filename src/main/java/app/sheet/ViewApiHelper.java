/*
 * Static one-line wrappers around View and graphics calls added in Android 12 (API 31):
 * content-info builders, view translation values, rounded display corners and render effects.
 * Callers need to check the SDK level before calling them. The two translation helpers read and
 * write the same "android:text" key, so text sent for translation is read back under that key.
 */
package app.sheet;

import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApiHelper {
    /**
     * source is one of ContentInfo's SOURCE_ constants, such as SOURCE_CLIPBOARD or
     * SOURCE_DRAG_AND_DROP.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        ContentInfo.Builder builder = new ContentInfo.Builder(clipData, source);
        return builder;
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    /**
     * getRoundedCorner returns null when the display has no rounded corner at that position, and
     * the same holds for the top-right variant.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * virtualChildId names a virtual child inside the view that has this autofill id.
     */
    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    /**
     * This setter and the two that follow change the builder in place and drop the builder each
     * one returns.
     */
    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    public static void noOp() {
    }

    /**
     * Passing null removes any render effect from the node; the View variant below does the same
     * for a view.
     */
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
