/*
 * Drives a swipe from the raw touch stream. onInterceptTouchEvent remembers the row under
 * ACTION_DOWN and claims the gesture once a horizontal drag passes the touch slop. onTouchEvent
 * then moves the row's button with the finger and settles it on release. Both handlers feed one
 * shared VelocityTracker, which is cleared on each down.
 */
package ij;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a row be swiped sideways to open by its holder's open width, revealing its buttons. On
 * release the row settles open or closed: a fling faster than swipeEscapeVelocity decides by its
 * direction, otherwise the row opens when dragged past half its open width. Open rows are kept in
 * recoverAnimations until they are closed.
 */
public class SwipeItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public interface SwipeableViewHolder {
        View getTouchableButton();

        View getTouchableText();

        float getOpenWidth();
    }

    public static final class RecoverAnimation {
        public final RecyclerView.ViewHolder viewHolder;

        public RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    /**
     * Must be set before any child detaches, because the detach callback reads it.
     */
    public RecyclerView recyclerView;
    public final ItemTouchHelperCallback callback;
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public VelocityTracker velocityTracker;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int touchSlop;
    public int actionState;
    private RecyclerView.ViewHolder swiped;
    private float downX;
    private float downY;
    private float startTranslation;

    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            track(e);
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                swiped = null;
                // A row that is not a SwipeableViewHolder leaves swiped null, so its later moves
                // are never intercepted.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                if (holder instanceof SwipeableViewHolder) {
                    swiped = holder;
                    // Starting from the current offset lets an open row be dragged further or back
                    // closed from where it sits.
                    startTranslation = ((SwipeableViewHolder) holder).getTouchableButton().getTranslationX();
                }
                // Down is never claimed, so taps and vertical scrolls still reach the list and its
                // rows.
                return false;
            }
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE && swiped != null) {
                float dx = e.getX() - downX;
                // Claims only a mostly horizontal drag: with a slop of 8, a move of 10 across and
                // 4 down is claimed, but 10 across and 12 down is not.
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY);
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            track(e);
            SwipeableViewHolder holder = (SwipeableViewHolder) swiped;
            if (holder == null) {
                return;
            }
            float open = holder.getOpenWidth();
            // Clamps the offset between -open and 0: with open at 200 and the row at 0, dragging
            // 300 left gives -200, and dragging right stays at 0.
            float translation = Math.max(-open, Math.min(0, startTranslation + e.getX() - downX));
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                holder.getTouchableButton().setTranslationX(translation);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                float velocity = velocityTracker.getXVelocity();
                // With open at 200 and an escape velocity of 1000, a fling at -1500 opens and one
                // at 1500 closes; a slow release at -120 opens because 120 exceeds 100, and one at
                // -80 closes.
                boolean opened = Math.abs(velocity) > swipeEscapeVelocity ? velocity < 0 : -translation > open / 2;
                settle(swiped, opened);
                swiped = null;
            }
        }
    };

    public SwipeItemTouchHelper(ItemTouchHelperCallback callback) {
        this.callback = callback;
    }

    private void track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && velocityTracker != null) {
            velocityTracker.clear();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    public void settle(RecyclerView.ViewHolder holder, boolean opened) {
        // Dropping any old entry first keeps each holder in the list at most once.
        removeRecover(holder);
        if (opened) {
            ((SwipeableViewHolder) holder).getTouchableButton().setTranslationX(-((SwipeableViewHolder) holder).getOpenWidth());
            recoverAnimations.add(new RecoverAnimation(holder));
        } else {
            callback.clearView(holder);
        }
    }

    public void closeAll() {
        // Iterates over a copy because settle removes entries from the list being walked.
        for (RecoverAnimation animation : new ArrayList<>(recoverAnimations)) {
            settle(animation.viewHolder, false);
        }
    }

    private void removeRecover(RecyclerView.ViewHolder holder) {
        recoverAnimations.removeIf(animation -> animation.viewHolder == holder);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A row leaving the window is closed, so a recycled holder does not come back open.
        settle(recyclerView.getChildViewHolder(view), false);
    }
}
