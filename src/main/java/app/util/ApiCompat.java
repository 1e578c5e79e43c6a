/*
 * Static one-line wrappers around Android framework setters on VpnService.Builder, View, Window
 * and RenderNode. Each one passes its argument straight through or passes a fixed false.
 */
package app.util;

public abstract class ApiCompat {
    /**
     * Always marks the VPN as unmetered, whatever the builder held before.
     */
    public static void setVpnMetered(android.net.VpnService.Builder builder) {
        builder.setMetered(false);
    }

    /**
     * Always opts this view out of force dark, so the system does not darken it automatically.
     */
    public static void setForceDarkAllowed(android.view.View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Always turns off the contrast the system enforces behind the status bar for this window.
     */
    public static void setStatusBarContrastEnforced(android.view.Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setNodeElevation(android.graphics.RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static void setNodeSpotShadowColor(android.graphics.RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void setNodeAlpha(android.graphics.RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void setNodeTranslationX(android.graphics.RenderNode node, float tx) {
        node.setTranslationX(tx);
    }

    public static void setNodeTranslationY(android.graphics.RenderNode node, float ty) {
        node.setTranslationY(ty);
    }

    /**
     * Moves the node's top and bottom by offset pixels, adding to the current position, unlike the
     * translation setters, which replace a value.
     */
    public static void offsetNodeTopAndBottom(android.graphics.RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void setNodePivotY(android.graphics.RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    /**
     * Rotation about the Z axis turns the node within the screen plane, while rotation about X
     * tilts it in depth, which the camera distance set below affects.
     */
    public static void setNodeRotationZ(android.graphics.RenderNode node, float rotZ) {
        node.setRotationZ(rotZ);
    }

    public static void setNodeRotationX(android.graphics.RenderNode node, float rotX) {
        node.setRotationX(rotX);
    }

    public static void setNodeScaleX(android.graphics.RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void setNodeAmbientShadowColor(android.graphics.RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setNodeCameraDistance(android.graphics.RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    /**
     * When clip is true, drawing outside the node's bounds is cut off.
     */
    public static void setNodeClipToBounds(android.graphics.RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }
}
