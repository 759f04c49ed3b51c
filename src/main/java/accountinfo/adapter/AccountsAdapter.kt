/*
 * Shows the accounts from the current AccountsInfoItem's otherAccountsStatusList as RecyclerView
 * rows, one inflated exchange_account_info_row per item. updateAccounts swaps in a whole new info
 * object and redraws every row. Both the item count and each bind read the list through the
 * unselectedAccounts getter, so they always follow the latest info. Taps on a row and on its
 * options button go to an optional listener set through setListener.
 */
package accountinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import app.util.MarketFormatUtils

class AccountsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks receive the bound InfoAccountItem itself, not its adapter position.
     */
    interface AccountActionListener {
        fun onAccountClicked(account: InfoAccountItem)
        fun onOptionsClicked(account: InfoAccountItem)
    }

    /**
     * Looks up every row view once, when the holder is created, so binding only assigns values.
     */
    class AccountViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val accountContainer: ViewGroup = itemView.findViewById(R.id.accountContainer)
        val brokerImage: ImageView = itemView.findViewById(R.id.brokerImage)
        val accountName: TextView = itemView.findViewById(R.id.accountName)
        private val activeContainer: ViewGroup = itemView.findViewById(R.id.activeContainer)
        private val activeTitle: TextView = itemView.findViewById(R.id.activeTitle)
        private val activeStatusImage: ImageView = itemView.findViewById(R.id.activeStatusImage)
        val apiKeyShortValue: TextView = itemView.findViewById(R.id.apiKeyShortValue)
        val commentValue: TextView = itemView.findViewById(R.id.commentValue)
        val optionsButton: ImageView = itemView.findViewById(R.id.optionsButton)
    }

    /**
     * Stays null until setListener is called, and a null listener makes taps do nothing because of
     * the safe calls in bindAccount.
     */
    private var listener: AccountActionListener? = null
    /**
     * Only updateAccounts replaces this object, and the adapter never changes its contents.
     */
    private var accountsInfo = AccountsInfoItem()

    fun setListener(listener: AccountActionListener?) {
        this.listener = listener
    }

    /**
     * Read again from accountsInfo on every access, so it cannot go stale after updateAccounts.
     */
    private val unselectedAccounts: ArrayList<InfoAccountItem>
        get() {
            return accountsInfo.otherAccountsStatusList
        }

    override fun getItemCount(): Int {
        return unselectedAccounts.size
    }

    fun updateAccounts(accountsInfo: AccountsInfoItem) {
        this.accountsInfo = accountsInfo
        // Rebinds all rows without diffing, because the whole info object may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds an AccountViewHolder for every
        // viewType.
        bindAccount(holder as AccountViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = R.layout.exchange_account_info_row
        // attachToRoot is false because RecyclerView attaches the row itself, and passing parent
        // still gives the row correct layout params.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return AccountViewHolder(view)
    }

    fun bindAccount(holder: AccountViewHolder, position: Int) {

        val unselectedAccounts = this.unselectedAccounts
        // Position must be inside the list, or the lookup throws IndexOutOfBoundsException.
        val accountItem = unselectedAccounts[position]
        holder.accountName.text = accountItem.accountName

        // Both branches set visibility because a recycled holder keeps whatever the previous
        // account set.
        if (accountItem.isBroker) {
            holder.brokerImage.visibility = View.VISIBLE
        } else {
            holder.brokerImage.visibility = View.GONE
        }

        holder.apiKeyShortValue.text = accountItem.accountLabel
        // Shows "-" whenever MarketFormatUtils.hasText rejects the comment.
        holder.commentValue.text =
            if (MarketFormatUtils.hasText(accountItem.accountComment)) accountItem.accountComment else "-"


        // The click handlers are set again on each bind, so a recycled row reports the item it now
        // shows. The listener is read at click time, so a later setListener also applies.
        holder.accountContainer.setOnClickListener {
            listener?.onAccountClicked(accountItem)
        }

        holder.optionsButton.setOnClickListener {
            listener?.onOptionsClicked(accountItem)
        }
    }
}
