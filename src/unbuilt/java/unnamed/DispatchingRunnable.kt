/*
 * Bundles many small tasks into one Runnable: the id fixed at construction picks a branch that
 * casts target and calls into it. Tasks 0 to 4 chain into each other, with task 0 scheduling task
 * 2 and task 1 queuing task 3 on an executor; tasks 5 to 7 report an argument error through a
 * callback; tasks 9 to 13 act on the player view, and task 13 is posted by
 * DispatchingClickListener id 15. An unlisted id throws NullPointerException.
 */
package unnamed

import com.giphy.sdk.ui.views.a0
import com.google.android.exoplayer2.y0
import com.google.android.exoplayer2.y3
import java.util.concurrent.TimeUnit

/**
 * Runnable that runs one of several tasks on [target], chosen by [taskId].
 */
class DispatchingRunnable(val taskId: Int, val target: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                com.giphy.sdk.analytics.batching.b.a(target as com.giphy.sdk.analytics.batching.b)
                val collector = target as com.giphy.sdk.analytics.batching.b
                if (collector.d != null) {
                    // cancel(false) lets a run already in progress finish; cancelling the pending
                    // task and scheduling a new one pushes task 2 back on each run, so runs of
                    // task 0 at 0 s and 4 s leave one task 2, due at 14 s.
                    if (!collector.d!!.isCancelled) {
                        collector.d!!.cancel(false)
                    }
                }
                // The handle is kept in d so the next run of task 0 can cancel it.
                collector.d = collector.a_3.schedule(DispatchingRunnable(2, collector), 10000L, TimeUnit.MILLISECONDS)
            }
            1 -> {
                com.giphy.sdk.analytics.batching.b.a(target as com.giphy.sdk.analytics.batching.b)
                com.giphy.sdk.analytics.batching.b.b(target as com.giphy.sdk.analytics.batching.b)
                val queue = (target as com.giphy.sdk.analytics.batching.b).l_2
                // Task 3 calls d.a on the queue, on the queue's c_3 executor rather than the
                // current thread.
                queue.c_3.execute(DispatchingRunnable(3, queue))
            }
            2 -> {
                com.giphy.sdk.analytics.batching.b.b(target as com.giphy.sdk.analytics.batching.b)
            }
            3 -> {
                com.giphy.sdk.analytics.batching.d.a(target as com.giphy.sdk.analytics.batching.d)
            }
            4 -> {
                com.giphy.sdk.analytics.batching.d.a(target as com.giphy.sdk.analytics.batching.d)
            }
            5 -> {
                (target as com.giphy.sdk.core.network.api.d).b
                    .a(null, IllegalArgumentException("gifId must not be blank"))
            }
            6 -> {
                (target as com.giphy.sdk.core.network.api.e).b
                    .a(null, IllegalArgumentException("gifIds must not be empty"))
            }
            7 -> {
                (target as com.giphy.sdk.core.network.api.f).b
                    .a(null, IllegalArgumentException("gifId must not be blank"))
            }
            8 -> {
                // Updates the video controls with the current playback position
                val player = (target as a0).a.l_2
                // The outer test passes when there is no player or S() returns true, and the
                // re-read below then skips a null player, so only a player with S() true moves the
                // position.
                if (player == null || (player as y0).S()) {
                    val currentPlayer = (target as a0).a.l_2
                    if (currentPlayer != null) {
                        val currentPosition = (currentPlayer as y3).currentPosition
                        val videoPlayerView = (target as a0).a.a_3
                        // videoPlayerView may be null, in which case the position is dropped.
                        if (videoPlayerView != null) {
                            videoPlayerView.v.k.s.e.setPosition(currentPosition)
                        }
                    }
                }
            }
            9 -> {
                val core = target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g
                // Every listener of the player view is called with its instance; task 10 does the
                // same through f.
                for (listener in (core.b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners) {
                    listener.c((core.b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance)
                }
            }
            10 -> {
                val core = target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g
                for (listener in (core.b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners) {
                    listener.f((core.b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance)
                }
            }
            11 -> {
                val playerView = (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i
                val initListener = playerView.a
                initListener.invoke(playerView)
            }
            12 -> {
                (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).loadUrl("javascript:pauseVideo()")
            }
            13 -> {
                (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).loadUrl("javascript:playVideo()")
            }
            14 -> {
                (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.b).h(0.0f)
            }
            15 -> {
                (target as com.swmansion.rnscreens.n).i()
            }
            16 -> {
                // A null target is allowed here and the task then does nothing, as it does when
                // A() returns null.
                val fragment: com.swmansion.rnscreens.o? = target as com.swmansion.rnscreens.r?
                fragment?.A()?.bringToFront()
            }
            else -> throw NullPointerException()
        }
    }
}
