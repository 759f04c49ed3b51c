/*
 * Shows a list of strings as single-choice rows: the row at selectedIndex gets the primary colour
 * and every other row gets the primary text colour. A click moves the selection to that row,
 * redraws every row so the old and new selections swap colours, and then reports the position to
 * the listener.
 */
package app.scalping.sessions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.R

class SelectorAdapter(private val context: Context?, items: ArrayList<String>, private var selectedIndex: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

 private val items = ArrayList<String>()
 private var listener: SelectorItemListener? = null

 init{
        this.items.addAll(items)
 }

 interface SelectorItemListener{
  fun onItemSelected(position: Int)
 }

 class SelectorViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
  var container: ViewGroup = itemLayoutView.findViewById(R.id.containerView)
  var titleView: TextView = itemLayoutView.findViewById(butterknife.R.id.title)
 }

 /**
  * A full redraw is used because the previously selected row must lose its colour wherever it is.
  * For example, moving the selection from 1 to 4 recolours both rows.
  */
 private fun onItemClick(position: Int, view: View){
  selectedIndex = position
  notifyDataSetChanged()

  listener?.onItemSelected(position)
 }

 fun bindItem(holder: SelectorViewHolder, position: Int) {

  val s = items[position]

  holder.titleView.text = s

  if(position == selectedIndex) {
   holder.titleView.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
  }else {
   holder.titleView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
  }

  // The lambda captures the position at bind time. Every row is rebound after each click, so the
  // position stays correct as long as items does not change.
  holder.container.setOnClickListener { view ->
   onItemClick(position, view)
  }
 }

 fun setListener(listener: SelectorItemListener?) {
  this.listener = listener
 }

 override fun getItemCount(): Int {
  return items.size
 }

 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  bindItem(holder as SelectorViewHolder, position)
 }

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
  val itemLayoutView = LayoutInflater.from(parent.context).inflate(R.layout.sc_selector_item_row, parent, false)
  return SelectorViewHolder(itemLayoutView)
 }

}
