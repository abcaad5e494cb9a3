/*
 * Routes clicks from many views through one View.OnClickListener: the id fixed at construction
 * picks a branch, which casts target to the type that branch expects and calls into it. Ids 0 to 3
 * share one target type, read its field e and all end with dismiss(); ids 12 to 17 act on one
 * player controls type; ids 18 to 20 act on screen types. Ids 7 to 11 and any other unlisted id
 * throw NullPointerException, and a target of the wrong type throws ClassCastException at click
 * time.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.ui.views.b2
import com.giphy.sdk.ui.views.e1
import com.pierfrancescosoffritti.androidyoutubeplayer.R
import com.swmansion.rnscreens.m0

/**
 * Click listener that runs one of several actions on [target], chosen by [actionId].
 */
class DispatchingClickListener(val actionId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Copies the GIF url to the clipboard
                val dialog = target as com.giphy.sdk.ui.views.c
                val media = dialog.e
                // Each safe call yields null when e or any link in the chain is null, so the clip
                // may carry no url.
                val gifUrl = media?.images?.original?.gifUrl
                // f_2 is nullable; if it is null the cast to ClipboardManager throws before
                // anything is copied, and the dismiss below is not reached.
                val clipboard = dialog.f_2?.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("Giphy", gifUrl))
                (target as com.giphy.sdk.ui.views.c).dismiss()
            }
            1 -> {
                val dialog = target as com.giphy.sdk.ui.views.c
                val callback = dialog.b
                val media = dialog.e
                // The callback is given the id, or null when e is null, and the dismissal follows
                // whatever the callback does.
                callback.invoke(media?.id)
                (target as com.giphy.sdk.ui.views.c).dismiss()
            }
            2 -> {
                val dialog = target as com.giphy.sdk.ui.views.c
                val callback = dialog.a
                val media = dialog.e
                callback.invoke(media?.user?.username)
                (target as com.giphy.sdk.ui.views.c).dismiss()
            }
            3 -> {
                // Opens the media page in a browser
                val dialog = target as com.giphy.sdk.ui.views.c
                val context = dialog.f_2
                // With no context nothing is opened, but the target is still dismissed below.
                if (context != null) {
                    val media = dialog.e
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(media?.url)
                    // FLAG_ACTIVITY_NEW_TASK lets the browser start from a context that may not be
                    // an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                (target as com.giphy.sdk.ui.views.c).dismiss()
            }
            // Ids 4 and 5 do exactly the same thing.
            4 -> {
                (target as com.giphy.sdk.ui.views.d).r(false, false)
            }
            5 -> {
                (target as com.giphy.sdk.ui.views.d).r(false, false)
            }
            6 -> {
                val listener = (target as b2).B
                // Only a listener that is set is touched, and it must be an e1; INVISIBLE hides
                // the view but keeps its layout space, and r(false, false) runs either way.
                if (listener != null) {
                    (listener as e1).a.P.visibility = View.INVISIBLE
                }
                (target as b2).r(false, false)
            }
            12 -> {
                val toggle = (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a).A.m
                // Flag a selects c() when set and b() otherwise.
                if (toggle.a) {
                    toggle.c()
                } else {
                    toggle.b()
                }
            }
            13 -> {
                // Builds the menu popup and shows it below the menu button
                val host = target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a
                val menu = host.a
                val anchorView = host.o
                val inflater = menu.c.getSystemService("layout_inflater") as LayoutInflater
                // Inflating with a null parent means the layout's root params are not applied; the
                // popup's own WRAP_CONTENT size governs instead.
                val menuView = inflater.inflate(R.layout.ayp_player_menu, null)
                val recyclerView: RecyclerView = menuView.findViewById(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(menu.c)
                recyclerView.adapter = com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.defaultMenu.b(menu.c, menu.a)
                recyclerView.setHasFixedSize(true)
                // WRAP_CONTENT for both width and height; the size is set again after construction
                // with the same value.
                val popupWindow = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.contentView = menuView
                popupWindow.isFocusable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The popup is stored on the menu object before it is shown.
                menu.b = popupWindow
                val resources = menu.c.resources
                val offset = R.dimen.ayp_8dp
                // Both offsets are minus twelve times ayp_8dp in pixels; if that dimension is 24
                // px, the popup lands 288 px left of and 288 px above the default drop-down spot
                // under anchorView.
                popupWindow.showAsDropDown(
                    anchorView,
                    -resources.getDimensionPixelSize(offset) * 12,
                    -menu.c.resources.getDimensionPixelSize(offset) * 12
                )
                // The empty check comes after showing, so an empty menu still opens and is only
                // logged.
                if (menu.a.size == 0) {
                    Log.e(
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.defaultMenu.a::class.java.name,
                        "The menu is empty"
                    )
                }
            }
            14 -> {
                val fade = (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a).x
                // Passes 0.0 when flag c is set and 1.0 otherwise.
                fade.h(if (fade.c) 0.0f else 1.0f)
            }
            15 -> {
                val host = (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a)
                // When y is set c() is called at once; otherwise task 13 of DispatchingRunnable,
                // which loads javascript:playVideo() into the player view, is posted through its
                // field c to run later instead of inline.
                if (host.y) {
                    (host.B as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).c()
                } else {
                    val playerView = host.B as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i
                    playerView.c.post(DispatchingRunnable(13, playerView))
                }
            }
            16 -> {
                val host = (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a)
                // Forwards to the listener in v with view r, not the view that was clicked; id 17
                // does the same with w and o.
                host.v.onClick(host.r)
            }
            17 -> {
                val host = (target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a)
                host.w.onClick(host.o)
            }
            18 -> {
                val listener = (target as com.swmansion.rnscreens.b).b
                // The optional listener b gets the clicked view first; l_2.a() runs whether or not
                // b is set.
                listener?.onClick(v)
                (target as com.swmansion.rnscreens.b).l_2.a()
            }
            19 -> {
                // Handles the header back button
                val screenFragment = (target as com.swmansion.rnscreens.t).screenFragment
                if (screenFragment != null) {
                    // When the container from t.a has this fragment's screen as its root screen,
                    // the parent fragment handles the press instead, and only if it is an r; a
                    // null container or any other screen falls to the fragment itself.
                    val container = com.swmansion.rnscreens.t.a(target as com.swmansion.rnscreens.t)
                    if (container != null && container.rootScreen == screenFragment.A()) {
                        val parentFragment = screenFragment.parentFragment
                        if (parentFragment is com.swmansion.rnscreens.r) {
                            // nativeBackButtonDismissalEnabled picks P() over t(); a parent that
                            // is not an r makes the press do nothing.
                            if (parentFragment.A().nativeBackButtonDismissalEnabled) {
                                parentFragment.P()
                            } else {
                                parentFragment.t()
                            }
                        }
                    } else if (screenFragment.A().nativeBackButtonDismissalEnabled) {
                        screenFragment.P()
                    } else {
                        screenFragment.t()
                    }
                }
            }
            20 -> {
                (target as m0).j("onOpen", null)
            }
            else -> throw NullPointerException()
        }
    }
}
