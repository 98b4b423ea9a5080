/*
 * Scroll listener that asks its subclass for the next page once the user nears the end of a linear
 * list. It skips the request while a load is in progress or after the last page.
 */
package app.ui.adapters

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    abstract fun getVisibleThreshold(): Int
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        Log.d("CHATDEBUG", "page visibleItemCount: $visibleItemCount, totalItemCount: $totalItemCount, firstVisibleItemPosition: $firstVisibleItemPosition, " +
                "remainingNumOfItemToLoadNextPage: ${getVisibleThreshold()}, isLoading: ${isLoading()}, isLastPage: ${isLastPage()}")

        // This runs on every scroll event, so isLoading is the only guard against repeated
        // loadMoreItems calls until the load finishes.
        if (!isLoading() && !isLastPage()) {
            // With 10 visible rows starting at position 85 of 100 and a threshold of 5, 95 >= 95
            // triggers a load. A first position of -1 means no visible item and blocks it.
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount - getVisibleThreshold()) && firstVisibleItemPosition >= 0) {
                Log.d("CHATDEBUG", "page loadMoreItems")
                loadMoreItems()
            }
        }
    }
}
