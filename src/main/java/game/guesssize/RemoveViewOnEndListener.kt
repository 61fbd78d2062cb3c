/*
 * When an animation ends, removes the given view from the holder's animation container, but only
 * if shouldRemove is exactly true.
 */
package game.guesssize

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RemoveViewOnEndListener(
    private val shouldRemove: Boolean?,
    private val holder: GameGuessSizeBaseViewHolder,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // A null flag counts as false and keeps the view.
        if (shouldRemove == true) {
            holder.viewBinding.animContainer.removeView(view)
        }
    }
}
