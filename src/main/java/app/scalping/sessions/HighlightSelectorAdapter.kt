/*
 * Shows a list of strings as rows whose text colour marks their role: the row at selectedIndex
 * gets the primary colour, rows listed in highlighted get the theme's negative red, and all others
 * get the primary text colour. selectedIndex is fixed at construction, so a click does not move
 * the colouring and only reports its position to the listener.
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

class HighlightSelectorAdapter(private val context: Context?, options: ArrayList<String>, private val selectedIndex: Int = -1, highlighted: ArrayList<Int>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

 /**
  * These are copies of the constructor lists, so later changes to the caller's lists do not reach
  * the rows. A null highlighted argument leaves this list empty.
  */
 private val options = ArrayList<String>()
 private val highlighted = ArrayList<Int>()
 private var listener: SelectorItemListener? = null

 init{
  this.options.addAll(options)

  highlighted?.let{
   this.highlighted.addAll(it)
  }
 }

 interface SelectorItemListener{
  fun onItemSelected(position: Int)
 }

 class SelectorViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
  var container: ViewGroup = itemLayoutView.findViewById(R.id.containerView)
  var titleView: TextView = itemLayoutView.findViewById(butterknife.R.id.title)
 }

 private fun onItemClick(position: Int, view: View){
  listener?.onItemSelected(position)
 }

 fun bindItem(holder: SelectorViewHolder, position: Int) {

  val s = options[position]

  holder.titleView.text = s

  // The selected colour takes precedence over the highlight. With selectedIndex 2 and highlighted
  // [2, 5], row 2 is drawn in colorPrimary and row 5 in red. The default of -1 matches no row.
  if(position == selectedIndex) {
   holder.titleView.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
  }else if(highlighted.contains(position)){
   holder.titleView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
  }else {
   holder.titleView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
  }

  holder.container.setOnClickListener { view ->
   onItemClick(position, view)
  }
 }

 fun setListener(listener: SelectorItemListener?) {
  this.listener = listener
 }

 override fun getItemCount(): Int {
  return options.size
 }

 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  bindItem(holder as SelectorViewHolder, position)
 }

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
  val itemLayoutView = LayoutInflater.from(parent.context).inflate(R.layout.sc_selector_item_row, parent, false)
  return SelectorViewHolder(itemLayoutView)
 }

}
