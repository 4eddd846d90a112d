/*
 * Gives a View getters via findViewById: four nullable plain views and a non-null RecyclerView.
 * The nullable ones return null when their id is absent, so callers need ?. or a null check.
 */
package kotlinx.android.synthetic.main.view_room_exit_dialog.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.room.R

/** The views of layout view_room_exit_dialog, by id. */
val View.ctlRoomExitDialogContainer: View? get() = findViewById(R.id.ctlRoomExitDialogContainer)
val View.imageView4: View? get() = findViewById(R.id.imageView4)
val View.imageView5: View? get() = findViewById(R.id.imageView5)
val View.imageView6: View? get() = findViewById(R.id.imageView6)
/**
 * Non-null type, unlike the getters above it.
 */
val View.rcvRoomList: RecyclerView get() = findViewById(R.id.rcvRoomList)
