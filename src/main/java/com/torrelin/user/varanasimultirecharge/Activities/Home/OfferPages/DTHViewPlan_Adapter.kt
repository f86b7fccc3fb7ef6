package com.torrelin.user.varanasimultirecharge.Activities.Home.OfferPages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrelin.user.varanasimultirecharge.Activities.Home.RechargeActivity
import com.torrelin.user.varanasimultirecharge.R

/**
 * Shows one row per plan; a null list, as DTHViewPlan hands over when the first answer has no
 * plans, shows nothing. A tap opens RechargeActivity filled from the row.
 */
class DTHViewPlan_Adapter(private val context: Context, private var list: List<RechargeViewOffers_Contacts>?) : RecyclerView.Adapter<DTHViewPlan_Adapter.MyViewHolder>() {
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var amount: TextView = view.findViewById(R.id.amount)
        var plan_name: TextView = view.findViewById(R.id.plan_name)
        var description: TextView = view.findViewById(R.id.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.dthviewplan_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val plan = list!![position]
        holder.amount.text = plan.amount
        holder.plan_name.text = plan.plan_name
        holder.description.text = plan.description

        holder.itemView.setOnClickListener {
            val intent = Intent(context, RechargeActivity::class.java)
            val bundle = Bundle()
            bundle.putString("oprname", plan.opr_name)
            bundle.putString("imgid", plan.opr_id)
            bundle.putString("category", plan.cat)
            bundle.putString("amt", plan.amount)
            bundle.putString("num", plan.num)
            bundle.putString("circle", plan.circle)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

}
