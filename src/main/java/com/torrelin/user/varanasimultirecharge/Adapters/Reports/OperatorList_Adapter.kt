/*
 * Shows operators as rows with a logo, a name and a down marker, and opens the recharge screen
 * when a logo is tapped. RecyclerView inflates a row in onCreateViewHolder, then onBindViewHolder
 * fills it from the list entry at that position and attaches a click handler that forwards that
 * entry's name, image id and category.
 */
package com.torrelin.user.varanasimultirecharge.Adapters.Reports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torrelin.user.varanasimultirecharge.Activities.Home.RechargeActivity
import com.torrelin.user.varanasimultirecharge.ApiTools.ApiInfo
import com.torrelin.user.varanasimultirecharge.MODELS.Reports.OperatorListModel
import com.torrelin.user.varanasimultirecharge.R

class OperatorList_Adapter(private val context: Context, private var list: List<OperatorListModel>) : RecyclerView.Adapter<OperatorList_Adapter.MyViewHolder>() {
    /**
     * Looks up the three row views once per inflated row, so rebinding a reused row needs no new
     * layout search.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var opr_img: ImageView = view.findViewById(R.id.opr_img)
        var header: TextView = view.findViewById(R.id.header)
        var status: TextView = view.findViewById(R.id.status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.operatorlist_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val operatorModel = list[position]
        holder.header.text = operatorModel.operator
         // Only the exact, case-sensitive value "Stop" marks the operator as down; "stop" or any
         // other value shows no marker.
         if (operatorModel.status.equals("Stop")){
            holder.status.text = "(DOWN)"
        }else{
            // Rows are recycled, so without this clear a row that last showed a stopped operator
            // would keep "(DOWN)".
            holder.status.text = ""
        }
           // ApiInfo.IMG_URL plus imgid and ".png", e.g. imgid "12" loads ".../opr-img/12.png".
           Glide.with(context).load(ApiInfo.IMG_URL + operatorModel.imgid + ".png").into(holder.opr_img)

        holder.opr_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val context = view?.context
                val intent = Intent(context, RechargeActivity::class.java)
                val bundle = Bundle()
                // Extras are looked up by key on the receiving side, so these key strings must
                // match there; amount and number go empty and the circle goes as the label "Select
                // Circle".
                bundle.putString("oprname", list[position].operator)
                bundle.putString("imgid", list[position].imgid)
                bundle.putString("category", list[position].category)
                bundle.putString("amt","")
                bundle.putString("num","")
                bundle.putString("circle","Select Circle")
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
