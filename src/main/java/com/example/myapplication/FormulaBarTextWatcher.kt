package com.example.myapplication

import android.text.Editable
import android.text.TextWatcher

class FormulaBarTextWatcher(private val activity: FormulaPracticeActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Formula Bar မှ ရိုက်နှိပ်မှုကို Grid Cell သို့ တိုက်ရိုက်သွယ်တန်းပေးသည့် Function
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Re-entrancy ကာကွယ်သည့် Logic (hasPendingEdit) ကို ဤနေရာတွင်လည်း စစ်ဆေးပါသည်
        if (activity.hasPendingEdit || !activity.etFormulaBar.hasFocus()) return

        val formulaText = s.toString()
        val targetInput = activity.activeCellInput ?: return
        val coordinate = targetInput.tag.toString()

        // Re-entrancy ကာကွယ်သည့် Gatekeeper Lock ကို ခဏ ပိတ်ပြီး အဆင့်ဆင့် Sync လုပ်ပါမည်
        activity.hasPendingEdit = true

        // ၁။ Grid Cell ထဲသို့ ရိုက်နှိပ်မှုကို တိုက်ရိုက် ချက်ချင်း ပို့ဆောင်ပါမည်
        targetInput.setText(formulaText)

        // ၂။ Memory ပိုင်းသို့ Sync လုပ်ပြီး Formula ဖြစ်လျှင် တွက်ချက်ပါမည်
        if (formulaText.startsWith("=")) {
            val calculatedValue = activity.evaluateFormula(formulaText, coordinate)
            activity.cellModels[coordinate] = FormulaPracticeActivity.CellModel(calculatedValue, formulaText)
        } else {
            activity.cellModels[coordinate] = FormulaPracticeActivity.CellModel(formulaText, "")
        }

        // ၃။ ဖော်မြူလာ Range ကို Highlight ဖော်ပြပါမည်
        activity.highlightFormulaRange(formulaText)

        // Lock ကို ပြန်ဖွင့်ပါမည်
        activity.hasPendingEdit = false
    }

    override fun afterTextChanged(s: Editable?) {}
}
