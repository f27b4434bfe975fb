package app.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bbraun.bkc.R
import de.zenlevo.bkc.util.Helpers.dpToPx

class PageIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val inactivePaint = Paint()
        .apply{
            style = Paint.Style.FILL
            color = context.getColor(R.color.news_pager_inactive)
        }
    private val activePaint = Paint()
        .apply{
            style = Paint.Style.FILL
            color = context.getColor(R.color.news_pager_active)
        }

    private val indicators = ArrayList<PageIndicatorDecoration.Indicator>()
    /** The parent width and item count that the positions were built for. */
    private var builtFor = Pair(0, 0)

    private val radius = 4f.dpToPx()
    private val gap = 10f.dpToPx()
    private val edgeOffset = 22f.dpToPx()
    private val topOffset = 56.dpToPx()

    private data class Indicator(val centerX: Float, val centerY: Float)

    private var currentPosition = 0

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Positions are built from the parent width and item count, and built anew when either
        // changes.
        val size = Pair(parent.width, parent.adapter?.itemCount ?: 0)
        if (builtFor != size) {
            builtFor = size
            indicators.clear()

            // Build the positions for up to 10 indicators, stacked downwards near the right edge
            var startX = parent.width - radius - edgeOffset
            var startY = topOffset
            var itemCount = parent.adapter?.itemCount ?: 0

            // But don't show more than 10 dots
            val dotsToDraw = Math.min(itemCount, 10)
            for (i in 0 until dotsToDraw) {
                if (i != 0) {
                    // Centres step down by one diameter plus the gap (gap + 2 * radius).
                    startY = startY + gap + radius * 2
                }

                indicators.add(PageIndicatorDecoration.Indicator(startX, startY))
            }
        }

        if (parent.adapter != null) {

            // Draw a background circle for all
            for (indicator in indicators) {
                canvas.drawCircle(indicator.centerX, indicator.centerY, radius, inactivePaint)
            }

            // Then one foreground circle for the current item
            val layoutManager = (parent.layoutManager as LinearLayoutManager)
            val firstVisible = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            // The adapter position is wrapped onto the dots
            val position = if (firstVisible == null) -1 else layoutManager.getPosition(firstVisible)

            // With no visible item, the previous position is kept.
            if (position >= 0) {
                // Position 12 maps to dot 2.
                currentPosition = position % 10
            }

            // With fewer than 10 dots the wrapped index can exceed the list, so no dot is
            // highlighted then.
            if (currentPosition < indicators.size) {
                val active = indicators[currentPosition]
                canvas.drawCircle(active.centerX, active.centerY, radius, activePaint)
            }
        }
    }

}
