/*
 * Adapter for the formula suggestion list. Each row shows one function's name and syntax, and a
 * row's position doubles as its item id. getItem indexes the list directly, so the list must not
 * change while shown.
 */
package com.example.myapplication

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.sheet.FormulaFunction

class FormulaHintAdapter(
    private val matchingFormulas: List<FormulaFunction>,
    private val inflater: LayoutInflater
) : BaseAdapter() {

    override fun getCount(): Int = matchingFormulas.size
    override fun getItem(position: Int): FormulaFunction = matchingFormulas[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled rows are reused. Both text fields are set every time, so a row never keeps an
        // earlier function's text.
        val view = convertView ?: inflater.inflate(R.layout.item_formula_suggestion, parent, false)
        val formula = getItem(position)

        view.findViewById<TextView>(R.id.tvRowFormulaName).text = formula.name
        view.findViewById<TextView>(R.id.tvRowFormulaSyntax).text = formula.syntax

        return view
    }
}
