/*
 * Adapter with exactly one item that always shows the view it was built with. The caller's binder
 * fills it in on each bind, so content changes without replacing the adapter.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows one given view as its only item; binder is called on each bind. */
class SingleViewAdapter(
    private val view: View,
    private val binder: (RecyclerView.ViewHolder, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    /**
     * The id is the position, so the only item always has id 0.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binder(holder, position)
    }
}
