package com.edmodo.cropper.cropwindow.a;

import android.graphics.Rect;

/**
 * Maps a crop window edge (LEFT, TOP, RIGHT, BOTTOM) to its absolute position on the screen,
 * so that every edge can be handled as a single object.
 */
public enum a {

    /**
     * Enum constants are singletons, so each edge position is process-wide. Two crop windows would
     * share the same four edges.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * Returns the absolute position of the edge.
     */
    public float p() {
        return b;
    }

    /**
     * Sets the absolute position of the edge.
     *
     * @param position absolute position of the edge.
     */
    public void A(float position) {
        b = position;
    }

    /**
     * Calculates the new absolute position of the edge from the other three edges so that the
     * crop window keeps the given aspect ratio.
     *
     * @param aspectRatio aspect ratio
     */
    public void g(float aspectRatio) {

        // The three other edges are read before b is overwritten. The new position never depends
        // on this edge's old value.
        float left = LEFT.p();
        float top = TOP.p();
        float right = RIGHT.p();
        float bottom = BOTTOM.p();
        switch (this) {
            case LEFT:
                b = com.edmodo.cropper.util.AspectRatioUtil.calculateLeft(top, right, bottom, aspectRatio);
                break;

            case TOP:
                b = com.edmodo.cropper.util.AspectRatioUtil.calculateTop(left, right, bottom, aspectRatio);
                break;

            case RIGHT:
                b = com.edmodo.cropper.util.AspectRatioUtil.calculateRight(left, top, bottom, aspectRatio);
                break;

            case BOTTOM:
                b = com.edmodo.cropper.util.AspectRatioUtil.calculateBottom(left, top, right, aspectRatio);
                break;

            default:
                break;
        }
    }

    /**
     * Offsets the absolute position of the edge.
     *
     * @param offset relative amount by which the edge has moved
     */
    public void z(float offset) {
        // The offset is applied without clamping to any bounds or minimum size.
        b += offset;
    }

    /**
     * Snap the edge to the rectangle.
     *
     * @param rect rectangle object
     * @return the signed distance the edge has moved
     */
    public float C(Rect rect) {
        // Returns the signed move. For example, b = 120 snapped to rect.left = 100 returns -20,
        // the same value B gave just before the snap.
        float edgeOrigin = b;
        switch (this) {
            case LEFT:
                b = rect.left;
                break;

            case TOP:
                b = rect.top;
                break;

            case RIGHT:
                b = rect.right;
                break;

            case BOTTOM:
                b = rect.bottom;
                break;

            default:
                break;
        }
        return b - edgeOrigin;
    }

    /**
     * Moves the edge to the given touch position, snapping it to the bounds when it comes closer
     * than the snap radius and otherwise keeping the crop window at least 40px wide and high.
     *
     * @param x           x coordinate of the touch
     * @param y           y coordinate of the touch
     * @param bounds      bounding rectangle
     * @param snapRadius  distance within which the edge snaps to the bounds
     * @param aspectRatio aspect ratio
     */
    public void h(float x, float y, Rect bounds, float snapRadius, float aspectRatio) {
        // Each helper reads the opposite edge's current position, so that edge must already be up
        // to date.
        switch (this) {
            case LEFT:
                b = k(x, bounds, snapRadius, aspectRatio);
                break;

            case TOP:
                b = o(y, bounds, snapRadius, aspectRatio);
                break;

            case RIGHT:
                b = n(x, bounds, snapRadius, aspectRatio);
                break;

            case BOTTOM:
                b = e(y, bounds, snapRadius, aspectRatio);
                break;

            default:
                break;
        }
    }

    /**
     * Adjusts the left edge.
     *
     * @param x           x coordinate of the touch
     * @param rect        image boundaries rectangle
     * @param snapRadius  distance within which the edge snaps to the bounds
     * @param aspectRatio aspect ratio
     * @return x coordinate of the left edge
     */
    private static float k(float x, Rect rect, float snapRadius, float aspectRatio) {
        // Near the left boundary the edge snaps onto it.
        a edge = RIGHT;

        // The snap check runs first. A touch at or past the left bound (x - rect.left negative)
        // always returns rect.left.
        if (x - rect.left < snapRadius) {
            return rect.left;
        } else {
            // Limits start at +Infinity so Math.min ignores them unless a constraint applies.
            float widthLimit = Float.POSITIVE_INFINITY;
            float ratioLimit = Float.POSITIVE_INFINITY;

            // Keep the window at least 40px wide.
            if (x >= edge.p() - 40.0F) {
                widthLimit = edge.p() - 40.0F;
            }

            // Keep the resulting height at least 40px.
            if ((edge.p() - x) / aspectRatio <= 40.0F) {
                ratioLimit = edge.p() - aspectRatio * 40.0F;
            }

            // The smallest candidate wins because moving the left edge further left only widens
            // the window.
            return Math.min(x, Math.min(widthLimit, ratioLimit));
        }
    }

    /**
     * Adjusts the right edge.
     *
     * @param x           x coordinate of the touch
     * @param rect        image boundaries rectangle
     * @param snapRadius  distance within which the edge snaps to the bounds
     * @param aspectRatio aspect ratio
     * @return x coordinate of the right edge
     */
    private static float n(float x, Rect rect, float snapRadius, float aspectRatio) {
        // Near the right boundary the edge snaps onto it.
        a edge = LEFT;

        if (rect.right - x < snapRadius) {
            return rect.right;
        } else {
            // Mirror of the left-edge case. Limits start at -Infinity and Math.max picks the
            // candidate furthest right.
            float widthLimit = Float.NEGATIVE_INFINITY;
            float ratioLimit = Float.NEGATIVE_INFINITY;

            // Keep the window at least 40px wide.
            if (x <= edge.p() + 40.0F) {
                widthLimit = edge.p() + 40.0F;
            }

            // Keep the resulting height at least 40px.
            if ((x - edge.p()) / aspectRatio <= 40.0F) {
                ratioLimit = edge.p() + aspectRatio * 40.0F;
            }

            return Math.max(x, Math.max(widthLimit, ratioLimit));
        }
    }

    /**
     * Adjusts the top edge.
     *
     * @param y           y coordinate of the touch
     * @param rect        image boundaries rectangle
     * @param snapRadius  distance within which the edge snaps to the bounds
     * @param aspectRatio aspect ratio
     * @return y coordinate of the top edge
     */
    private static float o(float y, Rect rect, float snapRadius, float aspectRatio) {
        // Near the top boundary the edge snaps onto it.
        a edge = BOTTOM;

        // Touches at or above the top bound return rect.top.
        if (y - rect.top < snapRadius) {
            return rect.top;
        } else {
            float heightLimit = Float.POSITIVE_INFINITY;
            float ratioLimit = Float.POSITIVE_INFINITY;

            // Keep the window at least 40px high.
            if (y >= edge.p() - 40.0F) {
                heightLimit = edge.p() - 40.0F;
            }

            // Keep the resulting width at least 40px.
            if ((edge.p() - y) * aspectRatio <= 40.0F) {
                // Width is height * aspectRatio. With aspectRatio 2, BOTTOM at 400 and y = 390,
                // this gives 380, but the height limit of 360 is smaller and is the one returned.
                ratioLimit = edge.p() - 40.0F / aspectRatio;
            }

            return Math.min(y, Math.min(heightLimit, ratioLimit));
        }
    }

    /**
     * Adjusts the bottom edge.
     *
     * @param y           y coordinate of the touch
     * @param rect        image boundaries rectangle
     * @param snapRadius  distance within which the edge snaps to the bounds
     * @param aspectRatio aspect ratio
     * @return y coordinate of the bottom edge
     */
    private static float e(float y, Rect rect, float snapRadius, float aspectRatio) {
        // Near the bottom boundary the edge snaps onto it.
        a edge = TOP;

        if (rect.bottom - y < snapRadius) {
            return rect.bottom;
        } else {
            // Mirror of the top-edge case, using -Infinity and Math.max.
            float heightLimit = Float.NEGATIVE_INFINITY;
            float ratioLimit = Float.NEGATIVE_INFINITY;

            // Keep the window at least 40px high.
            if (y <= edge.p() + 40.0F) {
                heightLimit = edge.p() + 40.0F;
            }

            // Keep the resulting width at least 40px.
            if ((y - edge.p()) * aspectRatio <= 40.0F) {
                ratioLimit = edge.p() + 40.0F / aspectRatio;
            }

            return Math.max(y, Math.max(ratioLimit, heightLimit));
        }
    }

    /**
     * Checks if the given window is out of specified bounds.
     *
     * @param bounds image bounding rectangle
     */
    private boolean x(float top,
                      float left,
                      float bottom,
                      float right,
                      Rect bounds) {
        // Comparisons are strict, so a side lying exactly on its bound counts as inside.
        return (top < bounds.top || left < bounds.left || bottom > bounds.bottom || right > bounds.right);
    }

    /**
     * Checks whether the current edge is blocked by the other edge, i.e. whether bringing the
     * other edge back inside the bounds while keeping the aspect ratio would move the window out
     * of bounds.
     *
     * @param otherEdge another edge of the crop window
     * @param rect image
     * @param mAspectRatio aspect ratio
     * @return TRUE if the current edge is blocked by the other edge
     */
    public boolean w(a otherEdge, Rect rect, float mAspectRatio) {

        float potentialTop, potentialLeft, potentialBottom, potentialRight;

        a left, top, right, bottom;
        left = LEFT;
        top = TOP;
        right = RIGHT;
        bottom = BOTTOM;

        // Distance needed to bring the other edge inside bounds.
        float otherEdgeAdjust = otherEdge.B(rect);


        // Only a perpendicular other edge is tested. The same edge or its opposite returns true at
        // once. The other edge is placed on its bound, and this edge is recomputed with the helper
        // g() uses for it.
        switch (this) {
            case LEFT:
                if (otherEdge.equals(top)) {
                    potentialTop = rect.top;
                    potentialBottom = bottom.p() - otherEdgeAdjust;
                } else if (otherEdge.equals(bottom)) {
                    potentialBottom = rect.bottom;
                    potentialTop = top.p() - otherEdgeAdjust;
                } else {
                    return true;
                }
                potentialRight = right.p();
                potentialLeft = com.edmodo.cropper.util.AspectRatioUtil.calculateLeft(potentialTop,
                        potentialRight, potentialBottom, mAspectRatio);
                break;
            case TOP:
                if (otherEdge.equals(left)) {
                    potentialLeft = rect.left;
                    potentialRight = right.p() - otherEdgeAdjust;
                } else if (otherEdge.equals(right)) {
                    potentialRight = rect.right;
                    potentialLeft = left.p() - otherEdgeAdjust;
                } else {
                    return true;
                }
                potentialBottom = bottom.p();
                potentialTop = com.edmodo.cropper.util.AspectRatioUtil.calculateTop(potentialLeft,
                        potentialRight, potentialBottom, mAspectRatio);
                break;
            case RIGHT:
                if (otherEdge.equals(top)) {
                    potentialTop = rect.top;
                    potentialBottom = bottom.p() - otherEdgeAdjust;
                } else if (otherEdge.equals(bottom)) {
                    potentialBottom = rect.bottom;
                    potentialTop = top.p() - otherEdgeAdjust;
                } else {
                    return true;
                }
                potentialLeft = left.p();
                potentialRight = com.edmodo.cropper.util.AspectRatioUtil.calculateRight(potentialLeft, potentialTop,
                        potentialBottom, mAspectRatio);
                break;
            case BOTTOM:
                if (otherEdge.equals(left)) {
                    potentialLeft = rect.left;
                    potentialRight = right.p() - otherEdgeAdjust;
                } else if (otherEdge.equals(right)) {
                    potentialRight = rect.right;
                    potentialLeft = left.p() - otherEdgeAdjust;
                } else {
                    return true;
                }
                potentialTop = top.p();
                potentialBottom = com.edmodo.cropper.util.AspectRatioUtil.calculateBottom(potentialLeft,
                        potentialTop, potentialRight, mAspectRatio);
                break;
            default:
                return true;
        }

        // Check if the bounds are now valid.
        return x(potentialTop,
                potentialLeft, potentialBottom,
                potentialRight, rect);
    }

    /**
     * Checks whether this edge is closer than the given distance to the matching side of the
     * rectangle.
     *
     * @param rect     bounds
     * @param distance distance to compare with
     * @return TRUE if closer.
     */
    public boolean y(Rect rect, float distance) {
        // Distances are measured inward from the matching side, so an edge outside the bounds
        // gives a negative length and counts as closer. For example, LEFT at 105 with rect.left
        // 100 and distance 10 returns true.
        float currentEdgeLength;
        boolean edgeTooSmall = false;
        switch (this) {
            case LEFT:
                currentEdgeLength = b - rect.left;
                if (currentEdgeLength < distance) {
                    edgeTooSmall = true;
                }
                break;

            case TOP:
                currentEdgeLength = b - rect.top;
                if (currentEdgeLength < distance) {
                    edgeTooSmall = true;
                }
                break;

            case RIGHT:
                currentEdgeLength = rect.right - b;
                if (currentEdgeLength < distance) {
                    edgeTooSmall = true;
                }
                break;

            case BOTTOM:
                currentEdgeLength = rect.bottom - b;
                if (currentEdgeLength < distance) {
                    edgeTooSmall = true;
                }
                break;

            default:
                break;
        }
        return edgeTooSmall;
    }

    /**
     * Gets the signed difference between the corresponding side of the bounds and this edge.
     *
     * @param bounds the confining rectangle
     * @return signed difference between parent rectangle and edge
     */
    public float B(Rect bounds) {
        // The sign depends on the side. LEFT at 90 with bounds.left 100 gives +10 (outside), while
        // RIGHT at 290 with bounds.right 300 also gives +10 (inside).
        float position = b;
        float diff = position;
        switch (this) {
            case LEFT:
                diff = bounds.left;
                break;

            case TOP:
                diff = bounds.top;
                break;

            case RIGHT:
                diff = bounds.right;
                break;

            case BOTTOM:
                diff = bounds.bottom;
                break;

            default:
                break;
        }

        return diff - position;
    }

    /**
     * Height from the current TOP and BOTTOM. It is negative if the edges have crossed, and t() is
     * the matching width.
     */
    public static float s() {
        return BOTTOM.p() - TOP.p();
    }

    public static float t() {
        return RIGHT.p() - LEFT.p();
    }

    // Member Variables /////////////////////////////////////////////////////////////////////////////

    // The current absolute position of this edge.
    private float b;

}
