/*
 * A visitor that collects each visited view, group or plain, whose on-screen bounds contain a
 * fixed point. Matches go into a doubly linked list held by a ProductHeaderUpdate. Views that are
 * not VISIBLE or not attached to a window are skipped. Entries are appended at the tail, so the
 * list follows the walker's visit order.
 */
package app.events;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class ViewHitCollector implements ProductListPresenter.ViewVisitor {
    public final ProductHeaderUpdate headerUpdate;
    public final int targetX;
    public final int targetY;

    /**
     * Coordinates are screen pixels, compared against getLocationOnScreen.
     */
    public ViewHitCollector(int i, int i2, ProductHeaderUpdate productHeaderUpdate) {
        this.targetX = i;
        this.targetY = i2;
        this.headerUpdate = productHeaderUpdate;
    }

    @Override // app.events.ProductListPresenter.ViewVisitor
    public final void visitGroup(@NonNull ViewGroup viewGroup) {
        checkHit(viewGroup);
    }

    @Override // app.events.ProductListPresenter.ViewVisitor
    public final void visitView(@NonNull View view) {
        checkHit(view);
    }

    // Appends the view to the collected list when it is visible, attached and contains the target point.
    public final void checkHit(@NonNull View view) {
        // 0 is View.VISIBLE, so INVISIBLE and GONE views never match even when their bounds hold
        // the point.
        if (view.getVisibility() != 0) {
            return;
        }
        int[] iArr = new int[2];
        // Fills iArr with the view's left and top edges in screen coordinates.
        view.getLocationOnScreen(iArr);
        int width = view.getWidth();
        int height = view.getHeight();
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = this.targetX;
        // Both ends are inclusive: a view 100 wide at x 50 matches targetX from 50 through 150,
        // and y works the same way with the height.
        if (i3 >= i && i3 <= i + width) {
            int i4 = this.targetY;
            if (i4 < i2 || i4 > i2 + height) {
                return;
            }
            WeakHashMap<View, androidx.core.view.Z_2> viewMap = androidx.core.view.M_2.a;
            // A detached view can still report bounds that contain the point, so it is dropped
            // here.
            boolean isAttachedToWindow = view.isAttachedToWindow();
            if (isAttachedToWindow) {
                ProductHeaderUpdate productHeaderUpdate = this.headerUpdate;
                ProductHeaderUpdate.CategoryViewHolder categoryViewHolder = new ProductHeaderUpdate.CategoryViewHolder<>(view);
                // Appends at the tail: the old tail becomes the new node's previous, and on an
                // empty list the new node is also the head.
                ProductHeaderUpdate.CategoryViewHolder categoryViewHolder2 = productHeaderUpdate.tail;
                productHeaderUpdate.tail = categoryViewHolder;
                if (categoryViewHolder2 == null) {
                    productHeaderUpdate.head = categoryViewHolder;
                } else {
                    categoryViewHolder.previous = categoryViewHolder2;
                    categoryViewHolder2.next = categoryViewHolder;
                }
            }
        }
    }
}
