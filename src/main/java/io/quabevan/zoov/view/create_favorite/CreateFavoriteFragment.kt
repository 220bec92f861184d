package io.quabevan.zoov.view.create_favorite

import android.content.Context
import androidx.fragment.app.Fragment
import io.quabevan.zoov.R
import io.quabevan.zoov.network.model.place.FavoritePlace

/**
 * Names the place picked from the favourite search (the createFavoriteFragment destination).
 */
class CreateFavoriteFragment : Fragment() {

    /**
     * Which favourite is being created: its FavoritePlace type and the label used when none is typed.
     */
    enum class OpenMode(val type: FavoritePlace.Type, val defaultLabelResId: Int?) {
        FAVORITE_HOME(FavoritePlace.Type.HOME, R.string.shortcut_home),
        FAVORITE_OFFICE(FavoritePlace.Type.OFFICE, R.string.shortcut_work),
        FAVORITE_OTHER(FavoritePlace.Type.PLACE, null)
    }
}

/**
 * Returns null when the mode has no defaultLabelResId, so the caller may get no label at all.
 */
fun CreateFavoriteFragment.OpenMode.getLabel(context: Context) =
    defaultLabelResId?.let { context.getString(it) }
