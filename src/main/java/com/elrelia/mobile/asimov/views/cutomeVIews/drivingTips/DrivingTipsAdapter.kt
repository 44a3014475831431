/*
 * Feeds a list of driving tips into a RecyclerView, one HTML-formatted message per item. Each
 * holder parses the tip's HTML into styled text and swaps every default bullet for an
 * ImprovedBulletSpan sized in dp. It then shows the text in a TextView inside a ScrollView, while
 * keeping the layout's WebView hidden.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.drivingTips

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.utilities.htmlHelpers.ImprovedBulletSpan
import com.yariksoffice.lingver.Lingver

class DrivingTipsAdapter(
    private val tips: List<DrivingTipEntity>) : RecyclerView.Adapter<DrivingTipsAdapter.ViewPagerViewHolder>() {

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        // position is within 0 to tips.size - 1, as reported by getItemCount.
        holder.bind(tips[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.driving_tips_pager_item, parent, false))

    override fun getItemCount() = tips.size

    class ViewPagerViewHolder( itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions make holder creation fail at once if the layout lacks any of
         * these ids.
         */
        private val webView: WebView = itemView.findViewById(R.id.webview)!!
        private val scrollView: ScrollView = itemView.findViewById(R.id.scroller)!!
        private val tipMSg: TextView = itemView.findViewById(R.id.tips)!!

        init {
            webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

            // Applies the locale held by Lingver to the WebView's context each time a holder is
            // created.
            Lingver.getInstance().setLocale(webView.context, Lingver.getInstance().getLocale());
        }

        /**
         * Converts dp to pixels, truncating; at density 2.0, 3 dp gives 6 px and 8 dp gives 16 px.
         */
        private fun dip(context: Context?,value: Int): Int{
            val metrics = context?.resources?.displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value.toFloat(), metrics).toInt()
        }

        fun bind(tip: DrivingTipEntity) {
            // Flag 0 is legacy HTML mode; this two-argument overload needs API 24.
            var html = Html.fromHtml(tip.msg, 0)
            webView.setVisibility(View.GONE)
            scrollView.setVisibility(View.VISIBLE)

            // The Spanned returned by fromHtml is copied into a mutable builder so its spans can
            // be replaced.
            var strBuilder = SpannableStringBuilder(html)

            // Replace the default bullets with ones that have custom radius and gap
            var bulletSpans = strBuilder.getSpans(0, strBuilder.length, BulletSpan::class.java)
            // The span array is taken before the loop, so spans added inside it are not revisited.
            for(bulletSpan in bulletSpans) {
                var start = strBuilder.getSpanStart(bulletSpan)
                var end = strBuilder.getSpanEnd(bulletSpan)
                // Start and end are read before removal, because a removed span no longer reports
                // a position.
                strBuilder.removeSpan(bulletSpan)
                // SPAN_INCLUSIVE_EXCLUSIVE extends the bullet over text inserted at its start but
                // not at its end.
                strBuilder.setSpan(
                        ImprovedBulletSpan(dip(itemView.context, 3), dip(itemView.context, 8)),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tipMSg.setText(strBuilder)
        }

    }
}
